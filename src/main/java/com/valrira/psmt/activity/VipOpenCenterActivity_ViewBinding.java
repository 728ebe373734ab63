/*
 * Connects VipOpenCenterActivity's annotated view fields to the views of its inflated layout and
 * clears them again. The constructor looks up each id under the given root and assigns the cast
 * view to the matching public field. unbind nulls the same sixteen fields and drops the target, so
 * it works only once per binding.
 */
package com.valrira.psmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;
import com.valrira.psmt.view.IconTextView;

public class VipOpenCenterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a second
     * call.
     */
    public VipOpenCenterActivity target;

    @UiThread
    public VipOpenCenterActivity_ViewBinding(VipOpenCenterActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipOpenCenterActivity_ViewBinding(VipOpenCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent under source or the view is not of
        // the given class; the quoted field name only appears in that error message.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvVipDays = Utils.findRequiredViewAsType(source, R.id.tv_vip_days, "field 'tvVipDays'", TextView.class);
        target.rlVipInfo = Utils.findRequiredViewAsType(source, R.id.rl_vip_info, "field 'rlVipInfo'", RelativeLayout.class);
        target.llPrivilege = Utils.findRequiredViewAsType(source, R.id.ll_privilege, "field 'llPrivilege'", LinearLayout.class);
        target.llFreeclasee = Utils.findRequiredViewAsType(source, R.id.ll_freeclasee, "field 'llFreeclasee'", LinearLayout.class);
        target.llVideoStatics = Utils.findRequiredViewAsType(source, R.id.ll_video_statics, "field 'llVideoStatics'", LinearLayout.class);
        target.llPracticeStatics = Utils.findRequiredViewAsType(source, R.id.ll_practice_statics, "field 'llPracticeStatics'", LinearLayout.class);
        target.rvVipPackage = Utils.findRequiredViewAsType(source, R.id.rv_vip_package, "field 'rvVipPackage'", RecyclerView.class);
        target.iconWechatpay = Utils.findRequiredViewAsType(source, R.id.icon_wechatpay, "field 'iconWechatpay'", IconTextView.class);
        target.iconWechatpayCheck = Utils.findRequiredViewAsType(source, R.id.icon_wechatpay_check, "field 'iconWechatpayCheck'", IconTextView.class);
        target.layoutWechatpay = Utils.findRequiredViewAsType(source, R.id.layout_wechatpay, "field 'layoutWechatpay'", RelativeLayout.class);
        target.iconAlipay = Utils.findRequiredViewAsType(source, R.id.icon_alipay, "field 'iconAlipay'", IconTextView.class);
        target.iconAlipayCheck = Utils.findRequiredViewAsType(source, R.id.icon_alipay_check, "field 'iconAlipayCheck'", IconTextView.class);
        target.layoutAlipay = Utils.findRequiredViewAsType(source, R.id.layout_alipay, "field 'layoutAlipay'", RelativeLayout.class);
        target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipOpenCenterActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field removes the activity's references to its views once bindings are
        // released.
        target.ivAvatar = null;
        target.tvNick = null;
        target.tvVipDays = null;
        target.rlVipInfo = null;
        target.llPrivilege = null;
        target.llFreeclasee = null;
        target.llVideoStatics = null;
        target.llPracticeStatics = null;
        target.rvVipPackage = null;
        target.iconWechatpay = null;
        target.iconWechatpayCheck = null;
        target.layoutWechatpay = null;
        target.iconAlipay = null;
        target.iconAlipayCheck = null;
        target.layoutAlipay = null;
        target.tvOpenVip = null;
    }
}
