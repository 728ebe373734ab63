/*
 * Base for the app's fragments. onAttach keeps the context and gets an API service and the shared
 * image loader. onCreateView then calls the subclass's four hooks. One ProgressDialog is created
 * on first use and reused for later loading messages. onDestroyView closes that dialog and
 * releases the view bindings.
 */
package base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.psmt.net.ApiService;
import com.valrira.psmt.net.RetrofitClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import utils.ImageManager;

/**
 * Every tab and page: the view from createView, its views bound, then initViews, initData and
 * initListeners in that order.
 */
public abstract class BaseFragment extends Fragment {
    public Context context;
    public ApiService apiService;
    public ImageManager imageLoader;
    public Unbinder unbinder;
    public ProgressDialog loadingDialog;

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews(View view);

    public abstract void initData();

    public abstract void initListeners();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Both are set in onAttach, which runs before onCreateView, so initData and initListeners
        // can already use them.
        apiService = RetrofitClient.create();
        imageLoader = ImageManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container);
        // Binding happens before initViews so the @BindView fields are filled when subclass code
        // first reads them. The Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        initData();
        initListeners();
        return view;
    }

    public void showLoadingDialog(String message) {
        // The dialog is built once, with the attached context and outside touches not dismissing
        // it. Later calls only change the message and show it again.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Closes a dialog that is still showing, so it does not outlive the fragment's view.
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
