/*
 * Shows the account's phone-binding state and opens the phone-change and password screens. The
 * number comes from the "phoneNum" extra and is masked for display. initViews also subscribes to
 * PhoneMessage events on the bus; onEvent then shows a newly bound number, and onDestroy
 * unsubscribes. phoneNumber is passed as "oldPhone" to the phone settings screen, so after an
 * event the next change starts from the new number.
 */
package com.valrira.psmt.activity;

import bus.BusEvent;
import bus.Subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import message.PhoneMessage;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.view.IconTextView;

import bus.EventBus;

import app.ui.PhoneValidator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountSafeActivity extends BaseActivity implements Subscriber<PhoneMessage> {
    @BindView(R.id.tv_bind)
    public TextView tvBind;
    @BindView(R.id.tv_phonenum)
    public TextView tvPhonenum;
    @BindView(R.id.btn_bind)
    public Button btnBind;
    @BindView(R.id.layout_phone)
    public RelativeLayout layoutPhone;
    @BindView(R.id.icon_changepasw_set)
    public IconTextView iconChangepaswSet;
    @BindView(R.id.layout_changepasw)
    public RelativeLayout layoutChangepasw;

    public String phoneNumber;
    /**
     * Set to 1 when the number is bound and 0 when it is not, and written only by this class.
     */
    public int bindStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initListeners() {
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSafeActivity.this, PhoneSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("oldPhone", phoneNumber);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        layoutChangepasw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSafeActivity.this, PassWordSetting.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Registration happens before the extras are read, so a number change is seen even while
        // this screen is open.
        EventBus.getInstance().register(this, PhoneMessage.class);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras must exist and hold a number of at least three characters, otherwise
        // getExtras or substring fails.
        phoneNumber = bundle.getString("phoneNum");
        // A number starting with "160" is treated as not bound, even if it passes validation.
        boolean is160 = phoneNumber.substring(0, 3).equals("160");
        // There are three outcomes: a valid number without the prefix shows as bound, a "160"
        // number shows as unbound, and any other value leaves the layout's texts unchanged.
        if (PhoneValidator.getInstance().isValidPhone(phoneNumber) && (!is160)) {
            tvBind.setText("已绑定");
            // Keeps the first three and last four digits of an eleven-digit run, so "13812345678"
            // is shown as "138****5678".
            Pattern p = Pattern.compile("(\\d{3})\\d{4}(\\d{4})");
            Matcher m = p.matcher(phoneNumber);
            String replaceStr = m.replaceAll("$1****$2");

            tvPhonenum.setText(replaceStr);
            btnBind.setText("更换号码");
            bindStatus = 1;
        } else if (is160) {
            tvBind.setText("未绑定");
            btnBind.setText("绑定手机");
            bindStatus = 0;
        }
    }

    /**
     * 手机号变更后刷新显示的号码
     */
    @Override
    public void onEvent(BusEvent<PhoneMessage> event) {
        String phone = event.payload.getPhone();
        // Any incoming number is shown as bound, with no validity or "160" check.
        Pattern p = Pattern.compile("(\\d{3})\\d{4}(\\d{4})");
        Matcher m = p.matcher(phone);
        String replacedPhone = m.replaceAll("$1****$2");
        tvPhonenum.setText(replacedPhone);
        // The new number is bound, and the next change starts from it.
        phoneNumber = phone;
        tvBind.setText("已绑定");
        btnBind.setText("更换号码");
        bindStatus = 1;
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before the activity is torn down stops the bus from delivering events to
        // dead views.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

}
