/*
 * Lets the user pick a grade and a VIP package, then go on to ordering or paying. initViews wires
 * two adapters to the shared gradeList and packageList and registers for RefreshEvent. initData
 * then starts three independent asynchronous requests that fill the grade list, the package list
 * and the membership status text. Taps on either list update gradeId, or productId and
 * selectedPackageIndex, which the two confirm buttons read: one submits an order and opens
 * ConfirmOrderActivity with the returned id, the other opens VipOpenActivity with the chosen
 * package. A RefreshEvent reloads only the membership status, and onDetach unregisters from the
 * bus.
 */
package com.valrira.psmt.activity;

import bus.BusEvent;
import bus.EventBus;
import bus.Subscriber;
import bus.RefreshEvent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.adapter.RvSelectionGradeAdapter;
import com.valrira.psmt.adapter.RvSelectionTimeAdapter;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.SelectionGradeBean;
import com.valrira.psmt.bean.SubmitOrderBean;
import com.valrira.psmt.bean.VipPackageBean;
import com.valrira.psmt.bean.VipVerifyBean;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.view.IconTextView;

import statusbar.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import base.BaseFragment;

import retrofit2.Call;

import util.RequestParamUtil;

import listener.RecyclerItemClickListener;

public class SelectionCenterFragment extends BaseFragment implements Subscriber<RefreshEvent> {
    @BindView(R.id.rv_selection_grade)
    public RecyclerView rvGrade;

    @BindView(R.id.rv_selection_time)
    public RecyclerView rvTime;

    @BindView(R.id.tv_selection_grade_confirm)
    public TextView tvGradeConfirm;

    @BindView(R.id.tv_selection_time_confirm)
    public TextView tvTimeConfirm;

    @BindView(R.id.itv_back)
    public IconTextView itvBack;

    /**
     * Replaced by the server list when the grade request returns a non-empty list, so the adapter
     * must be handed the new list afterwards.
     */
    public List<SelectionGradeBean> gradeList = new ArrayList<>();

    public RvSelectionGradeAdapter gradeAdapter;
    public RvSelectionTimeAdapter timeAdapter;

    public List<VipPackageBean> packageList = new ArrayList<>(); //套餐详情
    /**
     * Id of the selected package; it is set to the first package after each load and again on each
     * tap on the package grid.
     */
    public int productId;
    public String gradeId; //年级Id
    /**
     * Index into packageList of the selected package, read by the package confirm button; it is
     * reset to 0 after each load, even when the list is empty.
     */
    public int selectedPackageIndex;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_selection_center,container,false);
    }

    @Override
    public void initViews(View view) {
        // Paired with the unregister in onDetach; from here on every RefreshEvent triggers
        // onEvent.
        EventBus.getInstance().register(this, RefreshEvent.class);
        gradeAdapter = new RvSelectionGradeAdapter(context,gradeList);
        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        rvGrade.setLayoutManager(manager);
        rvGrade.setAdapter(gradeAdapter);

        timeAdapter = new RvSelectionTimeAdapter(context,packageList);
        GridLayoutManager layoutManager = new GridLayoutManager(context,4,GridLayoutManager.VERTICAL,false);
        rvTime.setLayoutManager(layoutManager);
        rvTime.setAdapter(timeAdapter);

        // Arguments are present when the fragment is launched from SelectionCenterActivity, which
        // shows the back button. Without them the context is cast to MainActivity, so the fragment
        // must then be hosted by one.
        if(getArguments() != null){
            StatusBarUtil.setStatusBarColor(getActivity(),ContextCompat.getColor(context,R.color.white));
            itvBack.setVisibility(View.VISIBLE);
        }else{
            ((MainActivity)context).setStatusBarVisible(true);
            ((MainActivity)context).setStatusBarColor(Color.WHITE);
            StatusBarUtil.setStatusBarColor(getActivity(),ContextCompat.getColor(context,R.color.white));
        }
    }

    @Override
    public void initListeners() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        tvGradeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current gradeId, which stays null until a grade list loads or a grade
                // is tapped.
                submitOrder(gradeId);
            }
        });

        tvTimeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VipOpenActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productId",productId); //商品id
                // Title and price come from the entry at selectedPackageIndex, so packageList must
                // be non-empty here or get throws IndexOutOfBoundsException.
                bundle.putString("productTitle",packageList.get(selectedPackageIndex).getTitle());
                bundle.putInt("productPrice",packageList.get(selectedPackageIndex).getPrice());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        rvGrade.addOnItemTouchListener(new RecyclerItemClickListener(rvGrade) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position indexes gradeList directly, the same list last passed to
                // gradeAdapter.
                gradeId = gradeList.get(vh.getAdapterPosition()).getId();
                gradeAdapter.setSelectedPosition(vh.getAdapterPosition());
            }
        });

        rvTime.addOnItemTouchListener(new RecyclerItemClickListener(rvTime) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Records both the package id passed to VipOpenActivity and the index used to read
                // that package's title and price.
                productId = packageList.get(vh.getAdapterPosition()).getId();
                selectedPackageIndex = vh.getAdapterPosition();
                timeAdapter.setSelectedPosition(vh.getAdapterPosition());
            }
        });
    }

    /**
     * Posts an order for the given grade id and, on success, opens ConfirmOrderActivity with the
     * returned order id. On failure the server message is shown as a short toast.
     */
    private void submitOrder(String type) {
        String userId = "";
        apiService.postSubmitOrder(userId,type,"")
                .enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                        // The order id is passed on as a String under the key "id".
                        final String id = String.valueOf(response.getData().getId());
                        Intent intent = new Intent(context,ConfirmOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id",id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();

                    }
                });
    }

    @Override
    public void initData() {
        loadGradeList();
        // The verify and package calls both call dismissLoading. The indicator goes away when the
        // first of them finishes, and grade loading does not wait for it.
        loadVipVerifyInfo();
        loadVipPackages();
    }

    private void selectFirstGrade(){
        // an empty grade list leaves the current selection unchanged
        if(!gradeList.isEmpty()){
            // Preselects the first grade so the grade confirm button has an id without a tap.
            gradeId = gradeList.get(0).getId();
        }
        // Needed because loadGradeList may have replaced gradeList with a new list object that
        // gradeAdapter has not seen yet.
        gradeAdapter.setData(gradeList);
    }

    private void loadGradeList() {
        // Loads grades with parameters built from the context; errors are ignored and leave the
        // current list and selection as they are.
        apiService.getSelectionGrade(RequestParamUtil.getGradeParam(context)).enqueue(new HttpCallback<BaseResponse<List<SelectionGradeBean>>>(){

            @Override
            public void onSuccess(Call<BaseResponse<List<SelectionGradeBean>>> call, BaseResponse<List<SelectionGradeBean>> response) {
                List<SelectionGradeBean> temp = response.getData();
                // A null or empty response keeps the previous gradeList, yet selectFirstGrade
                // still runs and rebinds the adapter.
                if(temp != null && temp.size() != 0){
                    gradeList = temp;
                }
                selectFirstGrade();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private void loadVipPackages(){
        apiService.getVipPackageInfo().enqueue(new HttpCallback<BaseResponse<Map<String, VipPackageBean>>>() {

            @Override
            public void onSuccess(Call<BaseResponse<Map<String, VipPackageBean>>> call, BaseResponse<Map<String, VipPackageBean>> response) {
                Map<String,VipPackageBean> temp = response.getData();
                // The list is cleared and refilled in place rather than replaced, so packageList
                // stays the same object that was passed to timeAdapter at construction.
                if(packageList.size() != 0){
                    packageList.clear();
                }
                if(temp != null){
                    // Package order follows the iteration order of the returned Map's values; the
                    // keys are discarded.
                    for (VipPackageBean vip:temp.values()) {
                        packageList.add(vip);
                    }
                }

                // Runs after a null map too, leaving an empty list with selectedPackageIndex at 0.
                selectFirstPackage();
                dismissLoading();
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoading();
            }
        });
    }

    private void selectFirstPackage(){
        // an empty package list leaves the current selection unchanged
        if(!packageList.isEmpty()){
            productId = packageList.get(0).getId();
        }
        selectedPackageIndex = 0;
        timeAdapter.setData(packageList);
    }

    private void loadVipVerifyInfo(){
        apiService.vipVerifyInfo().enqueue(new HttpCallback<BaseResponse<VipVerifyBean>>() {

            @Override
            public void onSuccess(Call<BaseResponse<VipVerifyBean>> call, BaseResponse<VipVerifyBean> response) {
                VipVerifyBean vipVerifyBean = response.getData();

                // Null data leaves the button text as it was, but the loading indicator is still
                // dismissed below.
                if(vipVerifyBean != null){
                    boolean is_vip = vipVerifyBean.isIs_vip();
                    int days = vipVerifyBean.getDays();
                    if(is_vip){ //判断是否为Vip会员
                        // More than three days left shows the expiry date; for example, days 10
                        // gives the date ten days from today. Three days or fewer shows a renewal
                        // prompt with the day count, and a non-member gets an expired, renew-now
                        // prompt.
                        if(days > 3){
                            String expiryDate = formatDateAfterDays(days);
                            tvTimeConfirm.setText("会员到期时间：" + expiryDate);
                        }else {
                            tvTimeConfirm.setText("会员还有" + days + "天到期，立即续费");
                        }
                    }else{
                        tvTimeConfirm.setText("会员已过期，立即续费");
                    }
                }
                dismissLoading();
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoading();
            }
        });
    }

    /**
     * 获取days天后的年月日
     */
    private String formatDateAfterDays(int days){
        // Adds the days to the current local time with Calendar, which rolls over month and year
        // ends. It then formats as yyyy-MM-dd and swaps the hyphens for dots, giving yyyy.MM.dd.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date).replace("-",".");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restores the white status bar whenever the fragment is shown again; the cast requires a
        // MainActivity host.
        if(!hidden){
            ((MainActivity)context).setStatusBarVisible(true);
            StatusBarUtil.setStatusBarColor(getActivity(),ContextCompat.getColor(context,R.color.white));
        }
    }

    @Override
    public void onEvent(BusEvent<RefreshEvent> event) {
        // Only the membership status text is refreshed; grades and packages are not reloaded.
        loadVipVerifyInfo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops RefreshEvent delivery once the fragment leaves its activity.
        EventBus.getInstance().unregister(this);
    }
}
