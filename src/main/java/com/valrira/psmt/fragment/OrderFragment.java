/*
 * Shows one page of the user's order list, holding the orders of a single type passed in through
 * the fragment arguments. newInstance stores the type. initData reads it back, hangs a simple text
 * adapter on the orders list and runs the first load. refreshOrders fetches that type's orders
 * from the backend and rewrites the list in place. lvItems, tvEmpty, context and apiService come
 * from the PagerFragment base.
 */
package com.valrira.psmt.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.OrderBean;
import com.valrira.psmt.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import fragment.PagerFragment;
import retrofit2.Call;

/**
 * 订单列表的一页：当前用户某一状态（type）的订单
 */
public class OrderFragment extends PagerFragment {
    /**
     * The order screen refreshes the pages that an order change touches, in these groups of
     * list indices.
     */
    public interface OrderRefreshListener {
        void refreshOrdersGroupA();

        void refreshOrdersGroupB();

        void refreshOrdersGroupC();

        void refreshOrdersGroupD();
    }

    public int type;
    /**
     * The adapter wraps this very list, so it is cleared and refilled in place rather than
     * replaced; assigning a new list would leave the adapter showing the old rows.
     */
    public final List<String> orders = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // getArguments holds the type only for instances made through newInstance.
        type = getArguments().getInt("type");
        tvEmpty.setText("暂无订单");
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, orders);
        lvItems.setAdapter(adapter);
        // The first load runs only after the adapter is set, since the success callback calls
        // notifyDataSetChanged on it.
        refreshOrders();
    }

    /**
     * Loads this page's orders again; a page whose view is gone loads when it is shown next.
     */
    public void refreshOrders() {
        // lvItems is null while the page has no view, so a refresh requested then does nothing and
        // the page loads in initData instead.
        if (lvItems == null) {
            return;
        }
        apiService.getOrders(type).enqueue(new HttpCallback<BaseResponse<List<OrderBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<OrderBean>>> call, BaseResponse<List<OrderBean>> response) {
                orders.clear();
                for (OrderBean order : response.getData()) {
                    // Each order becomes one text row: title, price after ¥, then status text, for
                    // example "数学  ¥99  已支付".
                    orders.add(order.getTitle() + "  ¥" + order.getPrice() + "  " + order.getStatus_text());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the old rows stay and the server's message replaces the empty-list
                // text set in initData.
                tvEmpty.setText(msg);
            }
        });
    }
}
