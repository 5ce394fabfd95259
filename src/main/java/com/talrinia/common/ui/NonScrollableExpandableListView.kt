package com.talrinia.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

class NonScrollableExpandableListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ExpandableListView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure with the largest allowed height so every item is laid out and the list never scrolls itself
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)

        // Writing the measured height into the layout params makes a parent scroll view give the
        // list its full height instead of a scrolling window.
        val params = layoutParams
        params.height = measuredHeight
    }
}
