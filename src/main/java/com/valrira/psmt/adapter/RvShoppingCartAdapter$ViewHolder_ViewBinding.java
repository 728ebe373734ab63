/*
 * Looks up each view field of the shopping-cart row holder in a row view, and later clears them
 * again. The constructor fills all eleven fields from source by resource id, checking each view's
 * class. unbind nulls the same fields so the holder stops referencing the row's views. The calls
 * pair up as one construction followed by at most one unbind.
 */
package com.valrira.psmt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

public class RvShoppingCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the bindings as cleared.
   */
  public RvShoppingCartAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class. The
   * quoted field name goes into that error message, so it points at the holder field rather than
   * only the id.
   */
  @UiThread
  public RvShoppingCartAdapter$ViewHolder_ViewBinding(RvShoppingCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNameItemShoppingcart = Utils.findRequiredViewAsType(source, R.id.tv_name_item_shoppingcart, "field 'tvNameItemShoppingcart'", TextView.class);
    target.tvSnameItemShoppingcart = Utils.findRequiredViewAsType(source, R.id.tv_sname_item_shoppingcart, "field 'tvSnameItemShoppingcart'", TextView.class);
    target.ivShoppingcartSelect = Utils.findRequiredViewAsType(source, R.id.iv_shoppingcart_select, "field 'ivShoppingcartSelect'", ImageView.class);
    target.ivItemShoppingcart = Utils.findRequiredViewAsType(source, R.id.iv_item_shoppingcart, "field 'ivItemShoppingcart'", ImageView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYprice = Utils.findRequiredViewAsType(source, R.id.tv_yprice, "field 'tvYprice'", TextView.class);
    target.tvYpriceLine = Utils.findRequiredViewAsType(source, R.id.tv_yprice_line, "field 'tvYpriceLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before nulling the fields makes a second unbind hit the null check and
    // throw, instead of silently running twice.
    RvShoppingCartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameItemShoppingcart = null;
    target.tvSnameItemShoppingcart = null;
    target.ivShoppingcartSelect = null;
    target.ivItemShoppingcart = null;
    target.tvCourseNum = null;
    target.tvVideoNum = null;
    target.rl = null;
    target.tvQuestionNum = null;
    target.tvPrice = null;
    target.tvYprice = null;
    target.tvYpriceLine = null;
  }
}
