/*
 * Runs a self-advancing image carousel. setSliderImages fills the ViewPager with three layouts
 * through SliderPagerAdapter, draws one dot per page and starts a timer; each tick is posted to a
 * Handler that moves the pager one page forward. The page-change listener writes each selected
 * position back into currentPage and redraws the dots, so swipes and timer steps share one
 * counter.
 */
package com.talrinia.login.autoslider;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talrinia.login.R;

import java.util.Timer;
import java.util.TimerTask;

public class SliderHandler {

    private Context context;
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds this
     * object; the Timer thread hands its ticks to it.
     */
    private final Handler mHandler = new Handler();
    private final Timer timer = new Timer();
    private int currentPage = 0;
    private int[] layouts;

    public SliderHandler(Context context, ViewPager viewPager, LinearLayout dotsLayout) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotsLayout = dotsLayout;
    }

    private void addBottomDots(int currentPage) {
        // layouts must already be set, which setSliderImages does before its first call, and
        // currentPage must be below layouts.length.
        TextView[] dots = new TextView[layouts.length];

        dotsLayout.removeAllViews();
        int colorsActive = context.getResources().getColor(R.color.active_dot_color);
        int colorsInactive = context.getResources().getColor(R.color.inactive_dot_color);

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(context);
            dots[i].setText(Html.fromHtml("&#8226;"));
            // getDimension already returns pixels, so the size is applied in pixel units to avoid
            // scaling it a second time.
            dots[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._15ssp));
            dots[i].setTextColor(colorsInactive);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive);
    }

    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            if (viewPager.getAdapter() != null) {
                int NUM_PAGES = viewPager.getAdapter().getCount();
                // Wraps to the first page after the last; with three pages currentPage goes 0, 1,
                // 2, 0.
                currentPage = (currentPage + 1) % NUM_PAGES;
                viewPager.setCurrentItem(currentPage);
            }

        }
    };

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Keeps the counter in step with swipes: after a swipe to page 2 the next tick wraps
            // to page 0.
            currentPage = position;
            addBottomDots(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public void setSliderImages() {
        layouts = new int[]{
                R.layout.layout_login_slider_image_1,
                R.layout.layout_login_slider_image_2,
                R.layout.layout_login_slider_image_3};

        addBottomDots(0);
        SliderPagerAdapter myViewPagerAdapter = new SliderPagerAdapter(context, layouts);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        // First tick after 2.5 s, then every 2.5 s, until stopSlider cancels the timer.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(mUpdateResults);
            }
        }, 2500, 2500);

    }

    /** Cancels the timer; the host calls it when it is destroyed. */
    public void stopSlider() {
        // A cancelled Timer throws IllegalStateException if scheduled again, so setSliderImages
        // cannot restart ticking on this object.
        timer.cancel();
    }
}
