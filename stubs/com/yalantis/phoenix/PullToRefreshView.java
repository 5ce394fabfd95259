// Stands in for com.yalantis.phoenix.PullToRefreshView (Phoenix pull-to-refresh, not served): pulls to refresh through an inner SwipeRefreshLayout.
package com.yalantis.phoenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullToRefreshView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final SwipeRefreshLayout swipeRefreshLayout;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        if (target != null) {
            ViewGroup.LayoutParams params = target.getLayoutParams();
            removeView(target);
            swipeRefreshLayout.addView(target, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    params != null ? params.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        super.addView(swipeRefreshLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener != null ? listener::onRefresh : null);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        swipeRefreshLayout.setEnabled(enabled);
    }
}
