/*
 * Keeps the project details list and the sticky list in step by replaying horizontal scroll from
 * one onto the other. While one list is being scrolled, this listener detaches itself from the
 * other list and reattaches once scrolling is idle, so the replayed scroll does not echo back.
 */
package com.ixrotor.main.browselisting.ui

import androidx.recyclerview.widget.RecyclerView

class ProjectDetailsScrollListener(private val fragment: ProjectsSearchResultFragment) :RecyclerView.OnScrollListener() {
    var autoScrollingRecyclerView: RecyclerView? = null
    private fun findAutoScrollingRecyclerView(recyclerView: RecyclerView) {
        // Whichever list fired the event, the other list becomes the follower.
        autoScrollingRecyclerView  = if (recyclerView.id == fragment.rvProjectDetails?.id) {
            fragment.rvProjectDetailsSticky
        } else {
            fragment.rvProjectDetails
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        findAutoScrollingRecyclerView(recyclerView)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            autoScrollingRecyclerView?.removeOnScrollListener(this)
        } else {
            autoScrollingRecyclerView?.addOnScrollListener(this)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (autoScrollingRecyclerView == null) {
            findAutoScrollingRecyclerView(recyclerView)
        }
        autoScrollingRecyclerView?.scrollBy(dx, 0)
    }

}
