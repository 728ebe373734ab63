package fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.psmt.R;

import base.BaseFragment;

/**
 * A page of a pager that shows a list, with a text when the list is empty.
 */
public abstract class PagerFragment extends BaseFragment {
    @BindView(R.id.lv_items)
    public ListView lvItems;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void initViews(View view) {
        lvItems.setEmptyView(tvEmpty);
    }

    @Override
    public void initListeners() {
    }
}
