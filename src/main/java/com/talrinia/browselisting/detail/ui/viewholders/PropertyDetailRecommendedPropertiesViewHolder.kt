/*
 * Binds the recommended-properties block of a property detail list. Its views are looked up once
 * when the holder is created. Each bind shows one of three states from the model flags: loading,
 * error or the list. When the V1 flag is on, loading shows a shimmer placeholder and the list is a
 * two-column grid; otherwise loading shows a progress bar and the list is a vertical list. All the
 * work is gated on the model's isChanged flag, which bind clears, so the model must set it again
 * before a new state will show.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talrinia.browselisting.R
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.facebook.shimmer.ShimmerFrameLayout

open class PropertyDetailRecommendedPropertiesViewHolder(
    private val view: View,
    private val listener: DetailRecommendedClickListener?,
    private val isRecommendedV1Enabled: Boolean
) : PropertyDetailViewHolderBase(view) {

    private var clMain: ConstraintLayout? = null
    private var tvSectionTitle: TextView? = null
    private var progressBar: ProgressBar? = null
    private var tvError: TextView? = null
    private var rvRecommendedProperties: RecyclerView? = null
    private var mShimmerViewContainer: ShimmerFrameLayout? = null
    private var recommendedPropertiesAdapter: MultiViewListingAdapter? = null

    init {
        clMain = view.findViewById(R.id.cl_main)

        tvSectionTitle = view.findViewById(R.id.tv_section_title)
        progressBar = view.findViewById(R.id.progress_bar)
        tvError = view.findViewById(R.id.tv_error)
        rvRecommendedProperties = view.findViewById(R.id.rv_recommended_listing)
        mShimmerViewContainer = view.findViewById(R.id.layout_shimmer_recommended_properties)
    }

    private fun setMargins(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams =
                view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(left, top, right, bottom)
            layoutParams.marginStart = left
            layoutParams.marginEnd = right
            view.requestLayout()
        }
    }

    fun bind(recommendedPropertiesUiModel: RecommendedPropertiesUiModel) {
        // GridLayoutManager is a subclass of LinearLayoutManager, so either choice fits this
        // declared type; with the V1 flag the grid has two columns.
        val linearLayoutManager : LinearLayoutManager
        if (isRecommendedV1Enabled) {
            linearLayoutManager = GridLayoutManager(itemView.context, 2)
        } else {
            linearLayoutManager =
                LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        }
        // A model whose flag is already false leaves the views as they were, so repeated binds of
        // the same unchanged model cost nothing.
        if (recommendedPropertiesUiModel.isChanged) {
            recommendedPropertiesUiModel.isChanged = false

            // The list is set up only once per holder; later binds keep the first model's adapter
            // even if a newer model carries a different one.
            if (recommendedPropertiesAdapter == null) {
                if (isRecommendedV1Enabled) {
                    // The V1 grid gets equal start and end margins from the _9sdp dimension. The
                    // non-V1 path keeps whatever margins the layout defines.
                    val params =
                        (rvRecommendedProperties?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            marginStart = itemView.resources.getDimensionPixelSize(R.dimen._9sdp)
                            marginEnd = itemView.resources.getDimensionPixelSize(R.dimen._9sdp)
                        }
                    rvRecommendedProperties?.layoutParams = params
                }
                (rvRecommendedProperties?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
                    false
                // This manager is used only on this first setup; the ones built on later binds are
                // dropped.
                rvRecommendedProperties?.layoutManager = linearLayoutManager
                recommendedPropertiesAdapter = recommendedPropertiesUiModel.adapter
                rvRecommendedProperties?.adapter = recommendedPropertiesAdapter
            }

            // The listener is nullable, so when none is passed, taps on the error text do nothing.
            tvError?.setOnClickListener {
                listener?.onErrorClick()
            }

            // showLoader is checked first, so a model with both showLoader and showError true
            // shows the loading state and not the error.
            if (recommendedPropertiesUiModel.showLoader) {
                rvRecommendedProperties?.visibility = View.GONE
                tvError?.visibility = View.GONE
                if (isRecommendedV1Enabled) {
                    mShimmerViewContainer?.startShimmer()
                    mShimmerViewContainer?.visibility = View.VISIBLE
                } else {
                    progressBar?.visibility = View.VISIBLE
                }
            } else {
                // The error state and the list state both stop the shimmer or hide the progress
                // bar, so nothing from the loading state is left behind.
                if (recommendedPropertiesUiModel.showError) {
                    rvRecommendedProperties?.visibility = View.GONE
                    tvError?.visibility = View.VISIBLE
                    if (isRecommendedV1Enabled) {
                        mShimmerViewContainer?.stopShimmer()
                        mShimmerViewContainer?.visibility = View.GONE
                    } else {
                        progressBar?.visibility = View.GONE
                    }
                } else {
                    rvRecommendedProperties?.visibility = View.VISIBLE
                    tvError?.visibility = View.GONE
                    if (isRecommendedV1Enabled) {
                        mShimmerViewContainer?.stopShimmer()
                        mShimmerViewContainer?.visibility = View.GONE
                    } else {
                        progressBar?.visibility = View.GONE
                    }
                }
            }
        }
    }

    interface DetailRecommendedClickListener {
        fun onErrorClick()
    }

    /**
     * isChanged is declared in the class body, not the constructor, so equals, hashCode and copy
     * ignore it; a copy always starts with it set to true.
     */
    data class RecommendedPropertiesUiModel(
        var showError: Boolean,
        var showLoader: Boolean,
        var recommendedProperties: List<PropertyInfo>,
        var adapter: MultiViewListingAdapter?
    ) {
        var isChanged: Boolean = true
    }
}
