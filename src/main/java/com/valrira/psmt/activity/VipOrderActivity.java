/*
 * Lists the user's VIP orders on the shared info screen. An ArrayAdapter over vipOrders is
 * attached first; the orders request then adds only orders whose kind is vip, and the adapter is
 * told to redraw.
 */
package com.valrira.psmt.activity;

import android.widget.ArrayAdapter;

import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.OrderBean;
import com.valrira.psmt.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 会员订单：开通会员的订单及其状态
 */
public class VipOrderActivity extends InfoActivity {
    public List<String> vipOrders = new ArrayList<>();

    @Override
    public String title() {
        return "会员订单";
    }

    @Override
    public void initData() {
        tvEmpty.setText("暂无会员订单");
        // The adapter holds vipOrders itself, so adding to that list and then notifying is enough
        // to show new rows.
        lvItems.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, vipOrders));
        apiService.getOrders(0).enqueue(new HttpCallback<BaseResponse<List<OrderBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<OrderBean>>> call, BaseResponse<List<OrderBean>> response) {
                for (OrderBean order : response.getData()) {
                    // Putting the constant first means an order with a null kind is skipped rather
                    // than throwing.
                    if ("vip".equals(order.getKind())) {
                        // Each row joins title, price and status text, for example "Annual  ¥198
                        // paid".
                        vipOrders.add(order.getTitle() + "  ¥" + order.getPrice() + "  " + order.getStatus_text());
                    }
                }
                ((ArrayAdapter) lvItems.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // On error the empty-state text shows the server's message instead.
                tvEmpty.setText(msg);
            }
        });
    }
}
