/*
 * Snaps a collapsing app bar fully open or fully closed when the user lifts a finger and the bar
 * is left partway. The offset listener records each offset, and an EventBus touch-release event
 * starts a poll every 10 ms on the main thread. The poll stops once two samples in a row match,
 * and setExpanded then moves the bar to the nearer end. The constructor registers with EventBus,
 * and the owner must call unRegisterTouchListener to stop delivery, since EventBus holds the
 * instance until then.
 */
package com.talrinia.common.util;

import android.os.Handler;

import androidx.lifecycle.LifecycleObserver;

import com.talrinia.common.events.OnTouchReleaseEvent;
import com.google.android.material.appbar.AppBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppBarForceExpandCollapseHandler implements AppBarLayout.OnOffsetChangedListener,LifecycleObserver {

    private AppBarLayout appBarLayout = null;
    /**
     * Poll period in milliseconds between offset samples while waiting for the bar to stop moving.
     */
    private static final long INTERVAL_CHECKING_APP_BAR_SCROLL = 10;
    private Handler handler;
    /**
     * The previous poll sample, compared with currentAppBarOffSet to tell whether the bar is still
     * moving. It keeps its value between polls.
     */
    private int lastAppBarOffSet;
    private int currentAppBarOffSet = 0;
    private int maxAppBarOffSet;

    /**
     * Handles auto collapsing and expanding of an app bar when it halts midway
     * according to the user's scroll.
     */
    public AppBarForceExpandCollapseHandler(AppBarLayout appBarLayout) {

        // With a null layout the object attaches to nothing, neither the offset listener nor
        // EventBus.
        if (appBarLayout==null) return;
        this.appBarLayout = appBarLayout;
        this.appBarLayout.addOnOffsetChangedListener(this);
        registerTouchListener();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        currentAppBarOffSet = i;
    }

    /**
     * listens to touch release events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTouchUpEvent(OnTouchReleaseEvent event) {
        // The scroll range is read again on each release, so the latest total range is used both
        // for the check and for the halfway split.
        maxAppBarOffSet = appBarLayout.getTotalScrollRange();
        if (appBarLayout!=null && currentAppBarOffSet != 0 && currentAppBarOffSet != maxAppBarOffSet) {
            startListeningForAppBarScrollEnd();
        }
    }

    /**
     * periodically check if the app bar is still moving or not. If not then take action on the
     * same.
     */
    private void startListeningForAppBarScrollEnd() {
        if (handler!=null){
            // Cancels any poll still pending, so only one polling loop runs at a time.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // A Handler created without a Looper binds to the current thread's Looper. Because the
        // event arrives on ThreadMode.MAIN, the runnable also runs on the main thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // While the offset keeps changing, the poll reschedules itself. Two equal samples
                // 10 ms apart are taken to mean the bar has stopped.
                if (currentAppBarOffSet != lastAppBarOffSet){
                    lastAppBarOffSet = currentAppBarOffSet;
                    handler.postDelayed(this, INTERVAL_CHECKING_APP_BAR_SCROLL);
                } else {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                    adjustAppBarScroll();
                }
            }
        }, INTERVAL_CHECKING_APP_BAR_SCROLL);
    }

    /**
     * take action as per the app bar is still or not
     */
    private void adjustAppBarScroll() {
        // AppBarLayout offsets are 0 when fully expanded and negative while collapsing, hence
        // Math.abs. With a range of 200, offset -80 gives 80 < 100 and the bar expands, while
        // offset -150 gives 150 >= 100 and it collapses.
        if (appBarLayout!=null && currentAppBarOffSet != 0 && currentAppBarOffSet != maxAppBarOffSet) {
            if (appBarLayout!=null)
            appBarLayout.setExpanded(Math.abs(currentAppBarOffSet) < maxAppBarOffSet / 2);
        }
    }

    public void registerTouchListener(){
        EventBus.getDefault().register(this);
    }

    public void unRegisterTouchListener(){
        EventBus.getDefault().unregister(this);
    }
}
