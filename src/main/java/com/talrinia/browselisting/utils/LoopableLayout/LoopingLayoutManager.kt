package com.talrinia.browselisting.utils.LoopableLayout

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out in one row (or column) that never ends: after the last item comes the first
 * again, in both directions. Each adapter position is shown at most once at a time, so a list
 * shorter than the viewport leaves a gap instead of repeating items. With reverseLayout the items
 * run from the end edge towards the start edge.
 */
class LoopingLayoutManager @JvmOverloads constructor(
    context: Context,
    val orientation: Int = RecyclerView.HORIZONTAL,
    val reverseLayout: Boolean = false
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    /** Adapter position of the view at the leading edge. */
    private var anchorPosition = 0

    /** Distance of that view's leading edge from the leading padding edge; zero or negative. */
    private var anchorOffset = 0

    private var pendingScrollPosition = RecyclerView.NO_POSITION

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollHorizontally(): Boolean = orientation == RecyclerView.HORIZONTAL

    override fun canScrollVertically(): Boolean = orientation == RecyclerView.VERTICAL

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        if (pendingScrollPosition != RecyclerView.NO_POSITION) {
            anchorPosition = pendingScrollPosition
            anchorOffset = 0
            pendingScrollPosition = RecyclerView.NO_POSITION
        } else if (childCount > 0) {
            val first = leadingChild()!!
            anchorPosition = getPosition(first)
            anchorOffset = leadingEdgeOf(first) - leadingLimit()
        }
        anchorPosition = LoopableIntExtensionsKt.loop(anchorPosition, 0, itemCount)
        detachAndScrapAttachedViews(recycler)

        var position = anchorPosition
        var edge = leadingLimit() + anchorOffset
        var placed = 0
        while (edge < trailingLimit() && placed < itemCount) {
            val size = addAndLayout(recycler, position, edge, atTrailingEnd = true)
            if (size <= 0) break
            edge += size
            position = LoopableIntExtensionsKt.loopedIncrement(position, itemCount)
            placed++
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return scrollBy(dx, recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return scrollBy(dy, recycler)
    }

    /**
     * Moves the content by delta (positive towards the trailing items), adds the items that come
     * into view on the other side and recycles the ones that left it. The whole delta is always
     * consumed, as the row has no ends.
     */
    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        if (itemCount == 0 || childCount == 0 || delta == 0) return 0
        val shift = if (reverseLayout) delta else -delta
        if (orientation == RecyclerView.HORIZONTAL) offsetChildrenHorizontal(shift) else offsetChildrenVertical(shift)

        if (delta > 0) {
            var last = trailingChild()
            while (last != null && trailingEdgeOf(last) < trailingLimit()) {
                if (childCount >= itemCount) {
                    val first = leadingChild()!!
                    if (first === last || trailingEdgeOf(first) > leadingLimit()) break
                    removeAndRecycleView(first, recycler)
                }
                val position = LoopableIntExtensionsKt.loopedIncrement(getPosition(last), itemCount)
                if (addAndLayout(recycler, position, trailingEdgeOf(last), atTrailingEnd = true) <= 0) break
                last = trailingChild()
            }
            recycleOutside(recycler)
        } else {
            var first = leadingChild()
            while (first != null && leadingEdgeOf(first) > leadingLimit()) {
                if (childCount >= itemCount) {
                    val last = trailingChild()!!
                    if (last === first || leadingEdgeOf(last) < trailingLimit()) break
                    removeAndRecycleView(last, recycler)
                }
                val position = LoopableIntExtensionsKt.loopedDecrement(getPosition(first), itemCount)
                if (addAndLayout(recycler, position, leadingEdgeOf(first), atTrailingEnd = false) <= 0) break
                first = leadingChild()
            }
            recycleOutside(recycler)
        }
        return delta
    }

    private fun recycleOutside(recycler: RecyclerView.Recycler) {
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i) ?: continue
            if (trailingEdgeOf(child) <= leadingLimit() || leadingEdgeOf(child) >= trailingLimit()) {
                removeAndRecycleView(child, recycler)
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        pendingScrollPosition = position
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val scroller = LinearSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /**
     * Points towards the trailing items when the target lies after the leading view, otherwise
     * towards the leading ones.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        val first = leadingChild() ?: return null
        val direction = if (targetPosition < getPosition(first)) -1f else 1f
        return if (orientation == RecyclerView.HORIZONTAL) PointF(direction, 0f) else PointF(0f, direction)
    }

    /**
     * Adds the view for position with one edge at edge: its leading edge when it goes after the
     * others, its trailing edge when it goes before them. Returns its size along the row.
     */
    private fun addAndLayout(recycler: RecyclerView.Recycler, position: Int, edge: Int, atTrailingEnd: Boolean): Int {
        val view = recycler.getViewForPosition(position)
        if (atTrailingEnd) addView(view) else addView(view, 0)
        measureChildWithMargins(view, 0, 0)
        val size = if (orientation == RecyclerView.HORIZONTAL) getDecoratedMeasuredWidth(view) else getDecoratedMeasuredHeight(view)
        val crossSize = if (orientation == RecyclerView.HORIZONTAL) getDecoratedMeasuredHeight(view) else getDecoratedMeasuredWidth(view)
        val leading = if (atTrailingEnd) edge else edge - size
        // Positions along the row are kept in "leading" terms; reversed rows mirror them.
        val start = if (reverseLayout) mainAxisEnd() - (leading + size) + mainAxisStart() else leading
        if (orientation == RecyclerView.HORIZONTAL) {
            layoutDecoratedWithMargins(view, start, paddingTop, start + size, paddingTop + crossSize)
        } else {
            layoutDecoratedWithMargins(view, paddingLeft, start, paddingLeft + crossSize, start + size)
        }
        return size
    }

    private fun mainAxisStart(): Int = if (orientation == RecyclerView.HORIZONTAL) paddingLeft else paddingTop

    private fun mainAxisEnd(): Int =
        if (orientation == RecyclerView.HORIZONTAL) width - paddingRight else height - paddingBottom

    private fun leadingLimit(): Int = mainAxisStart()

    private fun trailingLimit(): Int = mainAxisEnd()

    private fun decoratedStart(view: View): Int =
        if (orientation == RecyclerView.HORIZONTAL) getDecoratedLeft(view) else getDecoratedTop(view)

    private fun decoratedEnd(view: View): Int =
        if (orientation == RecyclerView.HORIZONTAL) getDecoratedRight(view) else getDecoratedBottom(view)

    private fun leadingEdgeOf(view: View): Int =
        if (reverseLayout) mainAxisEnd() - decoratedEnd(view) + mainAxisStart() else decoratedStart(view)

    private fun trailingEdgeOf(view: View): Int =
        if (reverseLayout) mainAxisEnd() - decoratedStart(view) + mainAxisStart() else decoratedEnd(view)

    /** Children are kept in row order: index 0 is the leading view. */
    private fun leadingChild(): View? = if (childCount == 0) null else getChildAt(0)

    private fun trailingChild(): View? = if (childCount == 0) null else getChildAt(childCount - 1)
}
