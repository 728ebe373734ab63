/*
 * Single-choice list of recharge amounts copied from OnlineRechargeActivity.moneyOptions, each
 * labelled with the amount in yuan. A tap tells the listener first and then highlights the tapped
 * row.
 */
package com.valrira.psmt.adapter;

import android.content.Context;
import android.view.View;

import com.valrira.psmt.activity.OnlineRechargeActivity;

import java.util.ArrayList;

/**
 * 充值金额：OnlineRechargeActivity 提供的金额，点选后通知监听者
 */
public class RvRechargeMoneyAdapter extends RvChoiceAdapter<Integer> {
    public interface OnMoneySelectListener {
        /**
         * Both arguments receive the same tapped position.
         */
        void onMoneySelected(int position, int selectedPosition);
    }

    public OnMoneySelectListener listener;

    public RvRechargeMoneyAdapter(Context context) {
        super(context, new ArrayList<Integer>());
        // The amounts are copied once, at construction, so later changes to moneyOptions do not
        // appear here.
        for (int money : OnlineRechargeActivity.moneyOptions) {
            data.add(money);
        }
    }

    public void setOnMoneySelectListener(OnMoneySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public String label(Integer item) {
        // For example, 50 becomes "50元".
        return item + "元";
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each bind sets a new click listener, replacing the one left from the row's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener clears the input field, whose watcher drops the highlight, so the
                // tapped row is highlighted after it.
                int tapped = holder.getAdapterPosition();
                // Without a listener the row is still highlighted.
                if (listener != null) {
                    listener.onMoneySelected(tapped, tapped);
                }
                setSelectedPosition(tapped);
            }
        });
    }
}
