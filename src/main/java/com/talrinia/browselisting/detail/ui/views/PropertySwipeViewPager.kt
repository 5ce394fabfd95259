package com.talrinia.browselisting.detail.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Pager of the swipeable property detail screen. Swiping between listings can be switched off,
 * for example while a detail bottom sheet is expanded.
 */
class PropertySwipeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var isScrollDisabled = false

    fun disableScroll(disable: Boolean) {
        isScrollDisabled = disable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !isScrollDisabled && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return !isScrollDisabled && super.onTouchEvent(ev)
    }
}
