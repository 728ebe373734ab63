package com.valrira.psmt.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.view.TopBar;

/**
 * The page of the small account screens: a title bar, a line of text, a list with its empty text
 * and an action button, each screen using what it needs.
 */
public abstract class InfoActivity extends BaseActivity {
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.tv_info)
    public TextView tvInfo;
    @BindView(R.id.lv_items)
    public ListView lvItems;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.tv_action)
    public TextView tvAction;

    public abstract String title();

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    public void initViews() {
        topbar.setTitle(title());
        lvItems.setEmptyView(tvEmpty);
    }

    @Override
    public void initListeners() {
    }

    /**
     * Shows the action button with this label, running the action on a tap.
     */
    public void showAction(String label, View.OnClickListener action) {
        tvAction.setText(label);
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setOnClickListener(action);
    }
}
