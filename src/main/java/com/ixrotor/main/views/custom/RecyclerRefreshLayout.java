package com.ixrotor.main.views.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.ixrotor.main.views.custom.customrefreshview.ElasticPullConverter;
import com.ixrotor.main.views.custom.customrefreshview.ProgressConverter;
import com.ixrotor.main.views.custom.customrefreshview.PullRefreshCallback;

/**
 * Pull-to-refresh container for one scrolling child (usually a RecyclerView). A refresh view
 * set with setRefreshView sits above the child; pulling down while the child is at its top moves
 * both by the distance the ProgressConverter gives. Releasing past the trigger distance keeps
 * the refresh view open and calls the OnRefreshListener; setRefreshing(false) closes it again.
 * A refresh view that implements PullRefreshCallback is told about every stage.
 */
public class RecyclerRefreshLayout extends ViewGroup {

    /** Called once each time a pull is released past the trigger distance. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int ANIMATE_DURATION = 300;
    private static final int DEFAULT_TRIGGER_DP = 70;

    private View target;
    private View refreshView;
    private OnRefreshListener onRefreshListener;
    private final ProgressConverter progressConverter = new ElasticPullConverter();

    private final int touchSlop;
    private float refreshTargetOffset;
    private float currentOffset;
    private float initialDownY;
    private float initialMotionY;
    private boolean isBeingDragged;
    private boolean refreshing;
    private boolean pullToRefreshNotified;
    private ValueAnimator offsetAnimator;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshTargetOffset = DEFAULT_TRIGGER_DP * context.getResources().getDisplayMetrics().density;
        setChildrenDrawingOrderEnabled(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /**
     * Replaces the refresh view. Its measured height, when larger than the default, becomes the
     * distance to pull before a release refreshes.
     */
    public void setRefreshView(View view, ViewGroup.LayoutParams layoutParams) {
        if (view == null || view == refreshView) return;
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        addView(refreshView, layoutParams);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Opening from code shows the refresh view without calling the listener; closing animates it
     * away and tells the refresh view the refresh is complete.
     */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) return;
        this.refreshing = refreshing;
        if (refreshing) {
            callback(Stage.REFRESHING);
            animateOffsetTo(refreshTargetOffset, null);
        } else {
            callback(Stage.COMPLETE);
            animateOffsetTo(0f, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback(Stage.RESET);
                }
            });
        }
    }

    private void ensureTarget() {
        if (target != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshView) {
                target = child;
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (refreshView != null) {
            measureChild(refreshView, widthMeasureSpec, heightMeasureSpec);
            refreshTargetOffset = Math.max(refreshTargetOffset, refreshView.getMeasuredHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int offset = (int) currentOffset;
        if (target != null) {
            target.layout(left, top + offset, left + width, top + offset + target.getMeasuredHeight());
        }
        if (refreshView != null) {
            int refreshWidth = refreshView.getMeasuredWidth();
            int refreshLeft = left + (width - refreshWidth) / 2;
            int refreshBottom = top + offset;
            refreshView.layout(refreshLeft, refreshBottom - refreshView.getMeasuredHeight(),
                    refreshLeft + refreshWidth, refreshBottom);
        }
    }

    private boolean canChildScrollUp() {
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!isEnabled() || refreshing || canChildScrollUp() || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isBeingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialDownY;
                if (dy > touchSlop && !isBeingDragged) {
                    cancelAnimation();
                    isBeingDragged = true;
                    initialMotionY = initialDownY + touchSlop;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                break;
            default:
                break;
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isBeingDragged = false;
                initialDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isBeingDragged) {
                    if (ev.getY() - initialDownY <= touchSlop) return true;
                    cancelAnimation();
                    isBeingDragged = true;
                    initialMotionY = initialDownY + touchSlop;
                }
                float scrolled = Math.max(0f, ev.getY() - initialMotionY);
                moveTo(progressConverter.convert(scrolled, refreshTargetOffset));
                if (refreshView instanceof PullRefreshCallback) {
                    ((PullRefreshCallback) refreshView).pullProgress(scrolled, refreshTargetOffset);
                }
                if (currentOffset >= refreshTargetOffset && !pullToRefreshNotified) {
                    pullToRefreshNotified = true;
                    callback(Stage.PULL_TO_REFRESH);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    finishPull();
                }
                return false;
            default:
                return true;
        }
    }

    /**
     * A release past the trigger distance starts the refresh and calls the listener once; a
     * shorter pull springs back.
     */
    private void finishPull() {
        pullToRefreshNotified = false;
        if (currentOffset >= refreshTargetOffset) {
            callback(Stage.RELEASE_TO_REFRESH);
            refreshing = true;
            callback(Stage.REFRESHING);
            animateOffsetTo(refreshTargetOffset, null);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            animateOffsetTo(0f, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback(Stage.RESET);
                }
            });
        }
    }

    private void moveTo(float offset) {
        currentOffset = Math.max(0f, offset);
        requestLayout();
    }

    private void cancelAnimation() {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
            offsetAnimator = null;
        }
    }

    private void animateOffsetTo(float end, AnimatorListenerAdapter endListener) {
        cancelAnimation();
        offsetAnimator = ValueAnimator.ofFloat(currentOffset, end);
        offsetAnimator.setDuration(ANIMATE_DURATION);
        offsetAnimator.setInterpolator(new DecelerateInterpolator());
        offsetAnimator.addUpdateListener(animation -> moveTo((float) animation.getAnimatedValue()));
        if (endListener != null) {
            offsetAnimator.addListener(endListener);
        }
        offsetAnimator.start();
    }

    private enum Stage { PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, COMPLETE, RESET }

    private void callback(Stage stage) {
        if (!(refreshView instanceof PullRefreshCallback)) return;
        PullRefreshCallback callback = (PullRefreshCallback) refreshView;
        switch (stage) {
            case PULL_TO_REFRESH:
                callback.pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                callback.releaseToRefresh();
                break;
            case REFRESHING:
                callback.refreshing();
                break;
            case COMPLETE:
                callback.refreshComplete();
                break;
            case RESET:
                callback.reset();
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
