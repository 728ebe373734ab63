/*
 * Lists the titles of purchased courses. initData attaches an adapter over the courses list, then
 * fetches orders asynchronously and appends the title of each order whose kind is "course". The
 * adapter holds this same list object, so adding to it and then calling notifyDataSetChanged is
 * what refreshes the screen.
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
 * 我的课程：已购买的年级课程
 */
public class MyCourseActivity extends InfoActivity {
    public List<String> courses = new ArrayList<>();

    @Override
    public String title() {
        return "我的课程";
    }

    @Override
    public void initData() {
        tvEmpty.setText("还没有课程，快去选课中心看看吧");
        lvItems.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, courses));
        apiService.getOrders(2).enqueue(new HttpCallback<BaseResponse<List<OrderBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<OrderBean>>> call, BaseResponse<List<OrderBean>> response) {
                for (OrderBean order : response.getData()) {
                    // Orders of any other kind are skipped, and because equals is called on the
                    // literal, a null kind is simply not matched.
                    if ("course".equals(order.getKind())) {
                        courses.add(order.getTitle());
                    }
                }
                ((ArrayAdapter) lvItems.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                tvEmpty.setText(msg);
            }
        });
    }
}
