/*
 * Holds the footer row of a sticky-header grid and makes its bound progress bar visible as soon as
 * the holder is created.
 */
package com.talrinia.pm.mylistings.adapters.viewholders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ProgressBarBinding
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

class FooterListingViewHolder(view: View?) : StickyHeaderGridAdapter.ItemViewHolder(view) {
    private val binding: ProgressBarBinding? = DataBindingUtil.bind(view!!)
    init {
        binding?.progressBar?.visibility = View.VISIBLE
    }
}
