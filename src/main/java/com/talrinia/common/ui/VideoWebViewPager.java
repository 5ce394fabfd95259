/*
 * Extends a ViewPager over a PhotoAndVideoSliderAdapter so that the selected page's video starts
 * in a shared VideoWebViewHandler. The constructor installs an internal page-change listener that
 * calls checkVideoToPlay and then forwards every event to the single listener stored by
 * addOnPageChangeListener. Three events start playback: page selection, onResume, and a 10 ms
 * delayed check after the first child view is added. Swiping can be switched off with
 * setPagingEnabled, which makes both touch handlers decline all events.
 */
package com.talrinia.common.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talrinia.common.util.VideoWebViewHandler;

public class VideoWebViewPager extends ViewPager {
    VideoWebViewHandler videoWebViewHandler = VideoWebViewHandler.getInstance();
    PhotoAndVideoSliderAdapter adapter;
    ViewPager.OnPageChangeListener listener;
    /**
     * This flag makes only the first added child schedule the initial check; setFirstViewNotAdded
     * re-arms it.
     */
    boolean firstviewAdded = false;
    Handler handler = new Handler();
    private boolean scrollPagingEnabled = true;
    private boolean isVirtual360 = false;

    public VideoWebViewPager(Context context) {
        this(context, null);
    }

    public VideoWebViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors come through here, so every instance hooks page selection and starts
        // videos on page change.
        super.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                checkVideoToPlay(position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Pages are matched by tag: position 3 is found through a child tagged with the string "3".
     * Every child must carry a tag, since a null tag would throw here. The method returns null
     * when no child matches.
     */
    private View getChildAtPosition(int position) {

        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getTag().equals("" + position)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * With no adapter set, nothing plays.
     */
    public void checkVideoToPlay(int position) {

        if (adapter == null) return;
        isVirtual360 = adapter.isVirtual360(position);
        LinearLayout videoViewContainer = adapter.getContainerForWebViewAtPosition(getChildAtPosition(position), position);
        if (videoViewContainer != null) {
            // A 360 page only plays once its container is visible.
            if (isVirtual360) {
                if (videoViewContainer.getVisibility() != View.VISIBLE) {
                    return;
                }
            }
            // The container is bound before its content URL is loaded into the shared handler.
            videoWebViewHandler.bindWebView(videoViewContainer);
            VideoWebViewHandler.getInstance().loadURLContent(adapter.getVideoContent(position));
        }
    }

    public void onDestroy() {
        VideoWebViewHandler.getInstance().destroy();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.scrollPagingEnabled) {
            try {
                // An IllegalArgumentException from the superclass is swallowed, and the event is
                // reported as not intercepted.
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }

    public void onResume() {
        checkVideoToPlay(getCurrentItem());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.scrollPagingEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        if (!firstviewAdded) {
            firstviewAdded = true;
            // The 10 ms delay lets the child tagged with the current position exist before the
            // container lookup.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkVideoToPlay(getCurrentItem());
                }
            }, 10);
        }

    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The adapter must be a PhotoAndVideoSliderAdapter, or this cast throws before the
        // superclass sees it.
        this.adapter = (PhotoAndVideoSliderAdapter) adapter;
        super.setAdapter(adapter);

    }

    public void setFirstViewNotAdded() {
        this.firstviewAdded = false;
    }


    public void setPagingEnabled(boolean enabled) {
        this.scrollPagingEnabled = enabled;
    }
}
