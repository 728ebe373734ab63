/*
 * Connects MineFragment's view fields to the inflated layout: the constructor looks up each
 * field's view by id and casts it to the field's type. unbind sets the same fields back to null so
 * the fragment stops holding the views. One instance covers one bind and unbind cycle, and a
 * second unbind fails.
 */
package com.valrira.psmt.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.psmt.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; null marks bindings as already cleared.
     */
    public MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted field description is used in that error message.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.llMyCourse = Utils.findRequiredViewAsType(source, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
        target.rlQuestionbank = Utils.findRequiredViewAsType(source, R.id.rl_questionbank, "field 'rlQuestionbank'", RelativeLayout.class);
        target.rlMyCoupon = Utils.findRequiredViewAsType(source, R.id.rl_my_coupon, "field 'rlMyCoupon'", RelativeLayout.class);
        target.ivMyOrder = Utils.findRequiredViewAsType(source, R.id.iv_my_order, "field 'ivMyOrder'", ImageView.class);
        target.rlMyOrder = Utils.findRequiredViewAsType(source, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
        target.ivContactUs = Utils.findRequiredViewAsType(source, R.id.iv_contact_us, "field 'ivContactUs'", ImageView.class);
        target.rlContactUs = Utils.findRequiredViewAsType(source, R.id.rl_contact_us, "field 'rlContactUs'", RelativeLayout.class);
        target.ivVipOrder = Utils.findRequiredViewAsType(source, R.id.iv_vip_order, "field 'ivVipOrder'", ImageView.class);
        target.rlVipOrder = Utils.findRequiredViewAsType(source, R.id.rl_vip_order, "field 'rlVipOrder'", RelativeLayout.class);
        target.rlMyWallet = Utils.findRequiredViewAsType(source, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
        target.ivFindMore = Utils.findRequiredViewAsType(source, R.id.iv_mine_find_more, "field 'ivFindMore'", ImageView.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        target.rlCashBack = Utils.findRequiredViewAsType(source, R.id.rl_cash_back, "field 'rlCashBack'", RelativeLayout.class);
        target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        target.tvContracUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_unread_num, "field 'tvContracUnreadNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind call throws here instead of silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 17 fields assigned in the constructor is cleared here, so a field added to
        // or removed from one list must be changed in the other too.
        target.ivAvatar = null;
        target.tvUserNick = null;
        target.llMyCourse = null;
        target.rlQuestionbank = null;
        target.rlMyCoupon = null;
        target.ivMyOrder = null;
        target.rlMyOrder = null;
        target.ivContactUs = null;
        target.rlContactUs = null;
        target.ivVipOrder = null;
        target.rlVipOrder = null;
        target.rlMyWallet = null;
        target.ivFindMore = null;
        target.ivSetting = null;
        target.rlCashBack = null;
        target.llVip = null;
        target.tvContracUnreadNum = null;
    }
}
