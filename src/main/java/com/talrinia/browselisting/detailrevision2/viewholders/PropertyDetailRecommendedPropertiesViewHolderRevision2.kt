/*
 * Shows a horizontal row of recommended listings in a detail-page item, switching between a
 * loader, an error text and the list. The first bind that carries an adapter installs it on the
 * RecyclerView together with a margin decoration and the layout manager. Later binds only push the
 * new property list into that kept adapter. The visibility of the three views is recomputed on
 * every bind from the model's flags, and taps on the error text go to the listener.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.MultiLangMarginItemDecoration

open class PropertyDetailRecommendedPropertiesViewHolderRevision2  (private val view: View,private val listener: DetailRecommendedClickListener?) :
    PropertyDetailViewHolderBaseRevision2(view) {
    private var clMain: ConstraintLayout? = null
    private var tvSectionTitle: AppCompatTextView? = null
    private var progressBar: ProgressBar? = null
    private var tvError: TextView? = null
    private var rvRecommendedProperties: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var recommendedPropertiesAdapter: MultiViewListingAdapter? = null

    init {
        clMain = view.findViewById(R.id.cl_main)
        tvSectionTitle = view.findViewById(R.id.tv_section_title)
        progressBar = view.findViewById(R.id.progress_bar)
        tvError = view.findViewById(R.id.tv_error)
        rvRecommendedProperties = view.findViewById(R.id.rv_recommended_listing)
        // Built once per holder as horizontal and not reversed; it is attached to the RecyclerView
        // only in the setup branch of bind.
        layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            //end is to handle the right margin too
            p.marginStart = left
            p.marginEnd = right
            view.requestLayout()
        }
    }

    fun bind(
        recommendedPropertiesUiModel: RecommendedPropertiesUiModel
    ) {

        // The held adapter decides between first-time setup and a data refresh, so the model's
        // adapter and preference handler are read only until an adapter has been kept.
        if (recommendedPropertiesAdapter == null) {
            val decoration: MultiLangMarginItemDecoration =
                MultiLangMarginItemDecoration(
                    view.resources.getDimension(R.dimen.detail_page_recommended_properties_start_margin)
                        .toInt(),
                    view.resources.getDimension(R.dimen.detail_page_recommended_properties_end_margin).toInt(),
                    recommendedPropertiesUiModel.preferenceHandler,
                    )
            // Guarding on the count keeps repeated setup from stacking start and end margins on
            // the items; any decoration already present, of whatever kind, also blocks this one.
            if (rvRecommendedProperties!!.itemDecorationCount == 0) {
                rvRecommendedProperties!!.addItemDecoration(decoration)
            }

            rvRecommendedProperties?.layoutManager = layoutManager
            // If the model's adapter is null here, the next bind takes this branch again but does
            // not add another decoration.
            recommendedPropertiesAdapter = recommendedPropertiesUiModel.adapter
            rvRecommendedProperties?.adapter = recommendedPropertiesAdapter
        } else if (recommendedPropertiesAdapter != null) {
                // Refreshes the kept adapter in place with this model's list; the adapter field of
                // later models is not looked at.
                recommendedPropertiesAdapter!!.updateDataSet(recommendedPropertiesUiModel.recommendedProperties)
        }
        // The click listener is set again on each bind; with a null listener a tap on the error
        // text does nothing.
        tvError?.setOnClickListener { listener?.onErrorClick() }
        // The loader wins over the error: with showLoader and showError both true only the
        // progress bar shows, and with both false only the list shows.
        if (recommendedPropertiesUiModel.showLoader) {
            rvRecommendedProperties?.visibility = View.GONE
            tvError?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
        } else if (recommendedPropertiesUiModel.showError) {
            rvRecommendedProperties?.visibility = View.GONE
            tvError?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
        } else {
            rvRecommendedProperties?.visibility = View.VISIBLE
            tvError?.visibility = View.GONE
            progressBar?.visibility = View.GONE
        }


    }




    data class RecommendedPropertiesUiModel (
        var showError: Boolean,
        var showLoader: Boolean,
        var recommendedProperties: List<PropertyInfo>,
        var adapter: MultiViewListingAdapter?,
        var preferenceHandler: PreferenceHandler)

    interface DetailRecommendedClickListener{
        fun onErrorClick()
    }
}
