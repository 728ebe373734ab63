/*
 * Shows one membership package, picked by the sid extra, and lets the user open it. initData reads
 * sid, fetches all packages as a map, and scans its values for the package whose numeric id, as
 * text, equals sid. The match fills the info line and shows an action that starts VipOpenActivity
 * with the package's id, title and price.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.VipPackageBean;
import com.valrira.psmt.callback.HttpCallback;

import java.util.Map;

import retrofit2.Call;

/**
 * 套餐详情：sid 指定的套餐，可开通
 */
public class PackageDetailActivity extends InfoActivity {
    public String sid;

    @Override
    public String title() {
        return "套餐详情";
    }

    @Override
    public void initData() {
        sid = getIntent().getStringExtra("sid");
        apiService.getVipPackageInfo().enqueue(new HttpCallback<BaseResponse<Map<String, VipPackageBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Map<String, VipPackageBean>>> call, BaseResponse<Map<String, VipPackageBean>> response) {
                for (final VipPackageBean bean : response.getData().values()) {
                    // The comparison is by string, so sid "12" matches id 12, while a null sid
                    // never matches and ends on the not-found text.
                    if (String.valueOf(bean.getId()).equals(sid)) {
                        tvInfo.setText(bean.getTitle() + "  ¥" + bean.getPrice());
                        showAction("立即开通", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, VipOpenActivity.class);
                                Bundle bundle = new Bundle();
                                // The extras go into a Bundle under productId, productTitle and
                                // productPrice, the keys the purchase screen is given.
                                bundle.putInt("productId", bean.getId());
                                bundle.putString("productTitle", bean.getTitle());
                                bundle.putInt("productPrice", bean.getPrice());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        // Returning here keeps the not-found text below from overwriting the
                        // match.
                        return;
                    }
                }
                tvInfo.setText("套餐不存在");
            }

            @Override
            public void onError(int code, String msg) {
                tvInfo.setText(msg);
            }
        });
    }
}
