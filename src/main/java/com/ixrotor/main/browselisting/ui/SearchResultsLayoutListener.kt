/*
 * One-shot layout listener that sizes the search results list and the error panel once the nested
 * scroll view has a height. The list gets the scroll view's full height. The error panel runs from
 * the scroll view's top on screen to its bottom, minus a fixed dimension. The listener removes
 * itself after the first pass with a positive height.
 */
package com.ixrotor.main.browselisting.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrinia.common.ui.CustomNestedScrollView2
import com.talrinia.login.R

class SearchResultsLayoutListener(
    private val nsv: CustomNestedScrollView2,
    private val fragment: ProjectsSearchResultFragment,
    private val mView: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layout passes that run before the scroll view is measured are ignored and leave the
        // listener attached.
        if (nsv.height > 0) {
            val scrollViewLocation = IntArray(2)
            nsv.getLocationOnScreen(scrollViewLocation)
            val fistElementTop = scrollViewLocation[scrollViewLocation.size - 1]
            fragment.recyclerSearchResults?.apply {
                (layoutParams as ViewGroup.LayoutParams).let {
                    it.height = nsv.height
                    layoutParams = it
                }

            }

            val constraintError = mView.findViewById<ConstraintLayout>(R.id.constraint_error)
            constraintError?.apply {
                (layoutParams as ViewGroup.LayoutParams).let {
                    it.height = nsv.bottom - fistElementTop - fragment.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._84sdp)
                    layoutParams = it
                }
            }
            nsv.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
