/*
 * Holds the home search row and forwards a tap on it to the listener's onCommuteSearchClick.
 */
package com.ixrotor.main.scenes.home.viewholders

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bayut.bayuteg.R
import listeners.HomeItemSelectListener

class SearchViewHolder(view: View,val onHomeItemSelectListener: HomeItemSelectListener?) : RecyclerView.ViewHolder(view) {
    private val clSearchView : ConstraintLayout? = view.findViewById(R.id.cl_search_view)
    fun bindData() {
        // If the view or the listener is missing, the tap goes unhandled.
        clSearchView?.setOnClickListener { onHomeItemSelectListener?.onCommuteSearchClick() }
    }
}
