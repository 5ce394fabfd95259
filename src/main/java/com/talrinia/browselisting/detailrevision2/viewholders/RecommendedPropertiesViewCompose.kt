/*
 * Hosts an inflated XML layout inside Compose to show a horizontal list of recommended properties,
 * with a loader and a tappable error message. The factory inflates the layout. The update block
 * runs again on each recomposition. It rebinds the RecyclerView's margin decoration, layout
 * manager and the adapter carried by RecommendedSectionUiModel, and wires the error text to the
 * listener's onErrorClick. Visibility is then chosen from the model flags, and showLoader wins
 * over showError.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.common.util.MultiLangMarginItemDecoration

@Composable
fun RecommendedPropertisViewCompose(
    modifier: Modifier,
    recommendedPropertiesUiModel: RecommendedSectionUiModel,
    listener: RecommendedSectionClickListener
) {
    // The context is captured from the composition so the update block can read the start and end
    // margin dimensions for the item decoration.
    val context = LocalContext.current
    AndroidView(
        factory = {
            LayoutInflater.from(it)
                .inflate(R.layout.property_detail_recommended_view_rev_2, null)
        },
        modifier = modifier.padding(vertical = dimensionResource(id = R.dimen._15sdp)),
        update = { view ->
            val cl_main = view.findViewById<ConstraintLayout>(R.id.cl_main)
            val tv_section_title = view.findViewById<AppCompatTextView>(R.id.tv_section_title)
            val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
            val tv_error = view.findViewById<TextView>(R.id.tv_error)
            val rv_recommended_property_list = view.findViewById<RecyclerView>(R.id.rv_recommended_listing)

            val llm = LinearLayoutManager(
                view.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val marginItemDecoration = MultiLangMarginItemDecoration(
                context.resources.getDimension(R.dimen.detail_page_recommended_properties_start_margin).toInt(),
                context.resources.getDimension(R.dimen.detail_page_recommended_properties_end_margin).toInt(),
                preferenceHandler = recommendedPropertiesUiModel.preferenceHandler
            )
            rv_recommended_property_list?.let { rv ->
                for (i in rv.itemDecorationCount - 1 downTo 0) {
                    // This walks backwards so that removing index i does not shift the indices
                    // still to visit. For example, with decorations [A, M], i=1 removes M and then
                    // i=0 checks A. Clearing old MultiLangMarginItemDecoration instances before
                    // adding the new one stops margins from stacking on each update.
                    if (rv.getItemDecorationAt(i) is MultiLangMarginItemDecoration) rv.removeItemDecorationAt(i)
                }
            }
            rv_recommended_property_list?.addItemDecoration(marginItemDecoration)
            if (rv_recommended_property_list?.layoutManager == null) {
                // The layout manager is only set while none is attached, so later updates do not
                // replace the existing manager and its scroll state. The new LinearLayoutManager
                // built on those passes is simply dropped.
                rv_recommended_property_list?.layoutManager = llm
            }
            rv_recommended_property_list?.adapter =
                recommendedPropertiesUiModel.adapter
            tv_error?.setOnClickListener { listener.onErrorClick() }

            if (recommendedPropertiesUiModel.showLoader) {
                // Loading state: only the progress bar shows, even if showError is also true.
                rv_recommended_property_list?.visibility = View.GONE
                tv_error?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
            } else if (recommendedPropertiesUiModel.showError) {
                // Error state: the list and loader are hidden, and tapping the error text calls
                // onErrorClick.
                rv_recommended_property_list?.visibility = View.GONE
                tv_error?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
            } else {
                // Content state: neither flag is set, so only the list is shown.
                rv_recommended_property_list?.visibility = View.VISIBLE
                tv_error?.visibility = View.GONE
                progressBar?.visibility = View.GONE
            }
        }
    )
}
