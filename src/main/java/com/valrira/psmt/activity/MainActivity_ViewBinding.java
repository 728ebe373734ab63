/*
 * Connects MainActivity's bound fields to views in a given root: the constructor looks up each id
 * under that root and assigns the result to the matching field on the target. unbind sets every
 * field and the stored target back to null, so it can only succeed once per instance.
 */
package com.valrira.psmt.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.psmt.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", LinearLayout.class);
        target.llMyCourse = Utils.findRequiredViewAsType(source, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
        target.llOrbit = Utils.findRequiredViewAsType(source, R.id.ll_orbit, "field 'llOrbit'", LinearLayout.class);
        target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
        // These two are plain View fields, so no type cast is needed.
        target.viewRead = Utils.findRequiredView(source, R.id.view_read, "field 'viewRead'");
        target.viewStatusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'viewStatusBarPlace'");
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
        target.ivHost = Utils.findRequiredViewAsType(source, R.id.iv_host, "field 'ivHost'", ImageView.class);
        target.tvHost = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'tvHost'", TextView.class);
        target.ivMyCourse = Utils.findRequiredViewAsType(source, R.id.iv_my_course, "field 'ivMyCourse'", ImageView.class);
        target.tvMyCourse = Utils.findRequiredViewAsType(source, R.id.tv_my_course, "field 'tvMyCourse'", TextView.class);
        target.ivOrbit = Utils.findRequiredViewAsType(source, R.id.iv_orbit, "field 'ivOrbit'", ImageView.class);
        target.tvOrbit = Utils.findRequiredViewAsType(source, R.id.tv_orbit, "field 'tvOrbit'", TextView.class);
        target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the instance counts as unbound from this
        // point on.
        this.target = null;

        target.llHost = null;
        target.llMyCourse = null;
        target.llOrbit = null;
        target.llMine = null;
        target.viewRead = null;
        target.viewStatusBarPlace = null;
        target.flContainer = null;
        target.ivHost = null;
        target.tvHost = null;
        target.ivMyCourse = null;
        target.tvMyCourse = null;
        target.ivOrbit = null;
        target.tvOrbit = null;
        target.ivMine = null;
        target.tvMine = null;
    }
}
