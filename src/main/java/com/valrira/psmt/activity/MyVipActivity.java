/*
 * Shows the user's membership state and an action that opens the membership center. The action is
 * shown first with the open label. The asynchronous verify call later rewrites the info text and,
 * for current members, relabels the action to renew, while the click target stays the same.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.view.View;

import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.VipVerifyBean;
import com.valrira.psmt.callback.HttpCallback;

import retrofit2.Call;

/**
 * 我的会员：会员状态，开通或续费入口
 */
public class MyVipActivity extends InfoActivity {
    @Override
    public String title() {
        return "我的会员";
    }

    @Override
    public void initData() {
        showAction("开通会员", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, VipOpenCenterActivity.class));
            }
        });
        apiService.vipVerifyInfo().enqueue(new HttpCallback<BaseResponse<VipVerifyBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VipVerifyBean>> call, BaseResponse<VipVerifyBean> response) {
                VipVerifyBean vip = response.getData();
                if (vip.isIs_vip()) {
                    tvInfo.setText("会员剩余" + vip.getDays() + "天");
                    tvAction.setText("续费会员");
                } else {
                    // Non-members are split by whether they ever purchased: true gives the expired
                    // text and false gives the not-yet-a-member text.
                    tvInfo.setText(vip.isPurchased() ? "会员已过期" : "还不是会员");
                }
            }

            @Override
            public void onError(int code, String msg) {
                tvInfo.setText(msg);
            }
        });
    }
}
