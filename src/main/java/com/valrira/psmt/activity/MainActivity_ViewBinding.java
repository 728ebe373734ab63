package com.valrira.psmt.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.psmt.R;

import h.i_2;
import h.u0_2;

import y0.e_2;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @u0_2
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the decor view as the source, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @u0_2
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup is by id in source. The quoted field name and, where given, the class are
        // passed along with it.
        target.llHost = e_2.c(source, R.id.ll_host, "field 'llHost'", LinearLayout.class);
        target.llMyCourse = e_2.c(source, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
        target.llOrbit = e_2.c(source, R.id.ll_orbit, "field 'llOrbit'", LinearLayout.class);
        target.llMine = e_2.c(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
        target.viewRead = e_2.a(source, R.id.view_read, "field 'viewRead'");
        target.viewStatusBarPlace = e_2.a(source, R.id.view_status_bar_place, "field 'viewStatusBarPlace'");
        target.flContainer = e_2.c(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
        target.ivHost = e_2.c(source, R.id.iv_host, "field 'ivHost'", ImageView.class);
        target.tvHost = e_2.c(source, R.id.tv_host, "field 'tvHost'", TextView.class);
        target.ivMyCourse = e_2.c(source, R.id.iv_my_course, "field 'ivMyCourse'", ImageView.class);
        target.tvMyCourse = e_2.c(source, R.id.tv_my_course, "field 'tvMyCourse'", TextView.class);
        target.ivOrbit = e_2.c(source, R.id.iv_orbit, "field 'ivOrbit'", ImageView.class);
        target.tvOrbit = e_2.c(source, R.id.tv_orbit, "field 'tvOrbit'", TextView.class);
        target.ivMine = e_2.c(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        target.tvMine = e_2.c(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        MainActivity target = this.target;
        // unbind may run only once. target is cleared before the fields, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All view fields are set to null so the activity keeps no references to the views after
        // unbinding.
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
