/*
 * Lets the user pick a recharge amount, either from a three-column grid of fixed sums or by typing
 * one, and passes it on to the payment screen. The amount lives in the static selectedMoney, and
 * whichever input was used last sets it. Both inputs show the same number in the total label and
 * in the "超级币" label. Picking a grid entry empties the text box, and every edit of the box resets
 * the grid selection to -1, so each input resets the other. The pay button forwards the amount
 * only when it is above zero.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.adapter.RvRechargeMoneyAdapter;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.view.TopBar;

import decoration.GridSpaceItemDecoration;

import app.ui.TextHelper;

public class OnlineRechargeActivity extends BaseActivity implements RvRechargeMoneyAdapter.OnMoneySelectListener {
    /**
     * Indexed by the grid's selected position in onMoneySelected, so position 0 is 100 and
     * position 8 is 6000; a position outside 0 to 8 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] moneyOptions = {100, 300, 500, 1000, 2000, 3000, 4000, 5000, 6000};
    /**
     * Static, so the amount is shared by all instances; each new screen starts it at zero. Zero
     * means nothing is chosen.
     */
    public static int selectedMoney;
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.btn_pay)
    public Button btnPay;
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.tv_totalmoney)
    public TextView tvTotalmoney;
    @BindView(R.id.tv_supermoney)
    public TextView tvSupermoney;
    @BindView(R.id.paybar)
    public RelativeLayout paybar;
    @BindView(R.id.iv_online_recharge)
    public ImageView ivOnlineRecharge;
    @BindView(R.id.tv_introduction)
    public TextView tvIntroduction;
    @BindView(R.id.rv_recharge_money)
    public RecyclerView rvRechargeMoney;
    @BindView(R.id.et_recharge)
    public EditText etRecharge;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    public RvRechargeMoneyAdapter moneyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_onlinerecharge;
    }

    @Override
    public void initViews() {
        //设置列表
        rvRechargeMoney.setLayoutManager(new GridLayoutManager(context, 3));
        moneyAdapter = new RvRechargeMoneyAdapter(context);
        moneyAdapter.setOnMoneySelectListener(this);
        rvRechargeMoney.setAdapter(moneyAdapter);
        rvRechargeMoney.addItemDecoration(new GridSpaceItemDecoration(context));
        // -1 stands for no grid entry; together with the zero amount below, the screen starts with
        // nothing chosen.
        moneyAdapter.setSelectedPosition(-1);
        setSelectedMoney(0);
    }

    @Override
    public void initListeners() {

        //设置点击支付事件
        btnPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //选中金额大于0才能提交
                if (getSelectedMoney() > 0) {

                    //intent后面带着选中金额的信息
                    Intent intent = new Intent(OnlineRechargeActivity.this, PayActivity.class);
                    // The amount travels as an int extra under "payMoney".
                    intent.putExtra("payMoney", getSelectedMoney());
                    startActivity(intent);


                } else if (getSelectedMoney() == 0) {

                    //没有选中或输入金额时提示
                    Toast.makeText(context, "请选择或输入金额", Toast.LENGTH_SHORT).show();
                }
            }
        });
        etRecharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the clearing done by onMoneySelected, so typing
                // or erasing an amount always drops the grid selection.
                moneyAdapter.setSelectedPosition(-1);
                //输入不为空时，把输入的设为选中金额
                if (!TextHelper.isEmpty(etRecharge.getText().toString())) {
                    // Integer.parseInt accepts only a whole decimal number within int range; other
                    // text throws NumberFormatException. Typing 250 sets the amount to 250 and
                    // shows "250元" and "(250超级币)".
                    setSelectedMoney(Integer.parseInt(String.valueOf(etRecharge.getText())));
                    tvTotalmoney.setText(etRecharge.getText() + "元");
                    tvSupermoney.setText(String.format("(%s超级币)", etRecharge.getText()));
                } else {
                    // An emptied box sets the amount back to zero, so the pay button then shows
                    // the prompt toast instead of opening the payment screen.
                    setSelectedMoney(0);
                    tvTotalmoney.setText("");
                    tvSupermoney.setText("");
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onMoneySelected(int position, int selectedPosition) {

        // Clearing the box fires the text watcher, which zeroes the amount and blanks both labels;
        // the lines below must follow it to overwrite that with the grid value.
        etRecharge.setText(null);
        // The amount comes from selectedPosition; for example 4 gives 2000, shown as "2000元" and
        // "(2000超级币)".
        selectedMoney = moneyOptions[selectedPosition];
        tvTotalmoney.setText(selectedMoney + "元");
        tvSupermoney.setText(String.format("(%s超级币)", selectedMoney));
    }


    public static int getSelectedMoney() {
        return selectedMoney;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static int setSelectedMoney(int selectedMoney) {
        OnlineRechargeActivity.selectedMoney = selectedMoney;
        return selectedMoney;
    }

}
