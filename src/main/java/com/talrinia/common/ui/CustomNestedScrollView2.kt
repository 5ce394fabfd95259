/*
 * Scroll container that, while the attached app bar's last reported offset is 0, moves itself
 * ahead of a nested RecyclerView. For positive dy it scrolls itself until its content bottom is
 * reached. For negative dy it scrolls itself once the list is back at its first item. In every
 * other case the nested pre-scroll goes to the parent class unchanged.
 */
package com.talrinia.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import app.res.DimenRes

class CustomNestedScrollView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView2(context, attrs) {

    /**
     * Set from the app bar listener as abs(offset) > 0, so it is true whenever the bar is offset
     * at all. It starts true before any offset arrives.
     */
    private var isAppBarExpanded = true

    private fun isScrolledToBottom(): Boolean {
        val nestedScrollView = getChildAt(0)
        // Example: scrollY 300 and height 1000 against a 1300-pixel child give 1300 >= 1300, so
        // the view counts as at the bottom. With no child the right side is 0 and the result is
        // always true.
        return scrollY + height >= (nestedScrollView?.height ?: 0)
    }

    fun attachAppBar(appBarLayout: AppBarLayout) {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            isAppBarExpanded = abs(verticalOffset) > 0
        })
    }

    fun isRecyclerViewAtTop(rv: RecyclerView): Boolean {
        // Any layout manager other than LinearLayoutManager counts as at top.
        val lm = rv.layoutManager as? LinearLayoutManager ?: return true
        val pos = lm.findFirstVisibleItemPosition()
        val v = lm.findViewByPosition(pos)
        // Treated as at top only when the first item is visible and its top is at most half the
        // threshold above the list's top padding; a missing view counts as top 0.
        return pos == 0 && (v?.top ?: 0) >= rv.paddingTop - resources.getDimensionPixelSize(DimenRes.scrollThreshold) / 2
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (target is RecyclerView && !isAppBarExpanded) {
            val shouldScrollUp = dy < 0
            when {
                dy > 0 && !isScrolledToBottom() -> {
                    val oldScrollY = scrollY
                    scrollBy(0, dy)
                    // Records the change actually made to scrollY, so any part of dy this view did
                    // not scroll stays with the RecyclerView.
                    consumed[1] = scrollY - oldScrollY
                }
                shouldScrollUp && isRecyclerViewAtTop(target) -> {
                    scrollBy(0, dy)
                    // Here the whole dy is reported as consumed, whatever scrollBy actually moved.
                    consumed[1] = dy
                }
                else -> super.onNestedPreScroll(target, dx, dy, consumed, type)
            }
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }
}
