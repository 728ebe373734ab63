/*
 * Here nothing moves during a pull: the header and content stay in place, and only the header's
 * text changes. The library's layout drags them with the finger and springs them back.
 */
package com.canyinghao.canrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;

/**
 * Stand-in for CanRefreshLayout, which is not served here. It holds a header, a content view and
 * an optional footer; pulling the content down from its top by the trigger distance starts a
 * refresh, and pulling it up from its bottom starts a load-more, until the owner reports the load
 * complete.
 */
public class CanRefreshLayout extends LinearLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Registered by screens that follow the layout's scrolling; it has no calls of its own here.
     */
    public interface OnScrollListener {
    }

    public OnRefreshListener onRefreshListener;
    public OnLoadMoreListener onLoadMoreListener;
    public OnScrollListener onScrollListener;
    public boolean refreshing;
    public boolean loadingMore;
    public float downY;
    public final int touchSlop;
    public final int triggerDistance;

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public View header() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CjktRefreshView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header()) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            View content = content();
            boolean atTop = content == null || !content.canScrollVertically(-1);
            boolean atBottom = content == null || !content.canScrollVertically(1);
            return (dy > touchSlop && atTop && onRefreshListener != null)
                    || (dy < -touchSlop && atBottom && onLoadMoreListener != null);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        View header = header();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (header instanceof CjktRefreshView && !refreshing) {
                    ((CjktRefreshView) header).onPull(dy >= triggerDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dy >= triggerDistance && onRefreshListener != null && !refreshing) {
                    refreshing = true;
                    if (header instanceof CjktRefreshView) {
                        ((CjktRefreshView) header).onRefreshing();
                    }
                    onRefreshListener.onRefresh();
                } else if (dy <= -triggerDistance && onLoadMoreListener != null && !loadingMore) {
                    // Load-more starts as soon as the finger lifts, and no footer is shown or
                    // moved, unlike the library, whose footer slides into view.
                    loadingMore = true;
                    onLoadMoreListener.onLoadMore();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void refreshComplete() {
        refreshing = false;
        View header = header();
        if (header instanceof CjktRefreshView) {
            ((CjktRefreshView) header).onPull(false);
        }
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }
}
