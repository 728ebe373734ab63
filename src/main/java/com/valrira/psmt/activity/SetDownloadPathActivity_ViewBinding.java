/*
 * Binds the activity's top bar and storage list fields to their views, and clears both on unbind.
 */
package com.valrira.psmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;
import com.valrira.psmt.view.TopBar;

public class SetDownloadPathActivity_ViewBinding implements Unbinder {
    public SetDownloadPathActivity target;

    @UiThread
    public SetDownloadPathActivity_ViewBinding(SetDownloadPathActivity target) {
        // Without an explicit root, views are looked up in the window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetDownloadPathActivity_ViewBinding(SetDownloadPathActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        // Throws when either id is missing from the layout or the view has another type.
        target.listViewStorage = Utils.findRequiredViewAsType(source, R.id.listView_storage, "field 'listViewStorage'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetDownloadPathActivity target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.listViewStorage = null;
    }
}
