/*
 * Binds twelve views of a NewHostFragment's layout to its fields and later clears them, in the
 * ButterKnife Unbinder pattern. The constructor looks up each view by id in the source view and
 * casts it to the field's type. unbind sets the same fields back to null, so the fragment keeps no
 * views once its view is gone. Each binding can be unbound once: a second unbind throws.
 */
package com.valrira.psmt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.psmt.view.TabLayout.TabLayout;

public class NewHostFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  public NewHostFragment target;

  @UiThread
  public NewHostFragment_ViewBinding(NewHostFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the quoted text, when the id is missing
    // from source or the view is of another type, so a layout change that breaks a binding shows
    // up here at bind time.
    target.ivToAiStudy = Utils.findRequiredViewAsType(source, R.id.iv_to_ai_study, "field 'ivToAiStudy'", ImageView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_customer_service, "field 'ivService'", ImageView.class);
    target.tvCustomServiceNum = Utils.findRequiredViewAsType(source, R.id.iv_customer_service_num, "field 'tvCustomServiceNum'", TextView.class);
    target.ivCashback = Utils.findRequiredViewAsType(source, R.id.iv_cashback, "field 'ivCashback'", ImageView.class);
    target.pic_grade_course = Utils.findRequiredViewAsType(source, R.id.pic_grade_course, "field 'pic_grade_course'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.cb_fragment_my_index, "field 'banner'", ConvenientBanner.class);
    target.rvTasteCourse = Utils.findRequiredViewAsType(source, R.id.rv_taste_course, "field 'rvTasteCourse'", RecyclerView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.clSnackbar = Utils.findRequiredViewAsType(source, R.id.cl_snackbar, "field 'clSnackbar'", CoordinatorLayout.class);
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", TabLayout.class);
    // vpCourse is bound from the can_scroll_view id, not an id named after the field, so renaming
    // either side means updating this pair together.
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.can_scroll_view, "field 'vpCourse'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHostFragment target = this.target;
    // The target is read and cleared before the fields are, so a repeated call finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here; a new binding needs a matching line
    // in both places.
    target.ivToAiStudy = null;
    target.ivService = null;
    target.tvCustomServiceNum = null;
    target.ivCashback = null;
    target.pic_grade_course = null;
    target.banner = null;
    target.rvTasteCourse = null;
    target.crlRefresh = null;
    target.canRefreshHeader = null;
    target.clSnackbar = null;
    target.tabCourse = null;
    target.vpCourse = null;
  }
}
