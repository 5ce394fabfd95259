/*
 * Binds one horizontal rail of off-plan listings inside the main listing list. Each bindData call
 * builds a fresh OffPlanListingsAdapter whose item, badge and view-all callbacks forward to the
 * shared ListingAdapter.OnClickListener. It then installs a SpeedLayoutManager with a bounce edge
 * effect and decides from the first item's variant whether the view-all footer shows. It also sets
 * a heading from the searched locations, restores or seeds the scroll position, and swaps in a
 * scroll listener. The OffPlanListingsModel keeps the rail's scroll state and animation flag
 * across binds.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.OffPlanItem
import com.talrinia.browselisting.listing.model.OffPlanListingsModel
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.adapter.OffPlanListingsAdapter
import com.talrinia.browselisting.utils.HorizontalBounceFactory
import com.talrinia.browselisting.utils.SpeedLayoutManager
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration

import com.bumptech.glide.request.RequestOptions

class InlineOffPlanListingsViewHolder(itemView: View, multiLangMarginItemDecoration: RecyclerView.ItemDecoration) :
    RecyclerView.ViewHolder(itemView) {

    var tvLocationHeading: TextView? = itemView.findViewById(R.id.tv_heading_off_plan)
    var recyclerOffPlanListings: RecyclerView? =
        itemView.findViewById(R.id.recycler_offplan_listings)
    var viewAllOffPlan: FrameLayout? =
        itemView.findViewById(R.id.view_all_offplan)

    var offPlanListingsModel: OffPlanListingsModel? = null
    var offPlanListingsAdapter: OffPlanListingsAdapter? = null
    var flowType: String = ""
    /**
     * Holds the listener added by the previous bind so the next bind can remove it first;
     * otherwise a recycled holder would keep listeners that write to earlier models.
     */
    private var railScrollListener: RecyclerView.OnScrollListener? = null

    init {
        // Added once per holder here because bindData runs again on every reuse, and adding it
        // there would stack the margins.
        recyclerOffPlanListings?.addItemDecoration(multiLangMarginItemDecoration)
    }

    fun bindData(
        offPlanListingsModel: OffPlanListingsModel,
        propertyInfoList: MutableList<OffPlanItem>,
        currencyUtils: CurrencyRepository,
        areaRepository: AreaRepository,
        propertySearchQueryModel: PropertySearchQueryModel,
        imageOptions: RequestOptions,
        onClickListener: ListingAdapter.OnClickListener,
        flowType: String
    ) {
        this.offPlanListingsModel = offPlanListingsModel
        this.flowType = flowType
        // A new adapter is built on every bind, so item state lives in the model and list passed
        // in, not in this holder.
        offPlanListingsAdapter = OffPlanListingsAdapter(
            propertyInfoList,
            currencyUtils,
            areaRepository,
            propertySearchQueryModel,
            imageOptions,
            object : OffPlanListingsAdapter.OnOffPlanItemClickListener {
                override fun onOffPlanItemClick(propertyInfo: PropertyInfo, position: Int) = onClickListener.onOffPlanListingClick(propertyInfo, position)
                override fun onOffPlanBadgeClick(propertyInfo: PropertyInfo?, position: Int) = onClickListener.onOffPlanBadgeClick(propertyInfo, position)
                override fun onViewAllOffPlanClick(
                    railPosition: Int,
                    value: String,
                    flowType: String
                ) = onClickListener.onViewAllOffPlanClick(railPosition, value, flowType)
            },
            flowType,
            offPlanListingsModel
        )
        layoutManager = SpeedLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, 70f)
        recyclerOffPlanListings?.layoutManager = layoutManager
        recyclerOffPlanListings?.edgeEffectFactory = HorizontalBounceFactory()
        recyclerOffPlanListings?.isNestedScrollingEnabled = false
        // Index 0 is read, so offPlanListingList must hold at least one item; only VARIANT_4 or
        // VARIANT_5 on that first item count as the inline layout, which hides the footer.
        val inlineLayoutVariant =
            offPlanListingsModel.offPlanListingList[0].variant == GADataLayerEnums.VARIANT_4.getValue() || offPlanListingsModel.offPlanListingList[0].variant == GADataLayerEnums.VARIANT_5.getValue()
        if (inlineLayoutVariant.not()) {
            viewAllOffPlan?.visibility = View.VISIBLE
            // Any variant that is neither empty nor CONTROL gets a 7sdp top margin on the footer;
            // empty or CONTROL keeps the margin from the layout file.
            if (offPlanListingsModel.offPlanListingList[0].variant != "" && offPlanListingsModel.offPlanListingList[0].variant != GADataLayerEnums.CONTROL.getValue()) {
                viewAllOffPlan?.let { view ->
                    (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin =
                            itemView.context.resources.getDimension(R.dimen._7sdp)
                                .toInt()
                        view.layoutParams = this
                    }
                }
            }
            viewAllOffPlan?.setOnClickListener {
                offPlanListingsModel.let {
                    // The footer reports the rail's position with the BELOW value, separate from
                    // the adapter's own view-all callback.
                    onClickListener.onViewAllOffPlanClick(
                        it.railPosition,
                        GADataLayerEnums.BELOW.getValue(),
                        flowType
                    )
                }
            }
        } else {
            viewAllOffPlan?.visibility = View.GONE
        }

        // The heading joins each location's title in the current language with ", ", so locations
        // A and B give "A, B"; with no locations it falls back to STR_COUNTRY.
        val sMultipleTypedCommonLocations =
            StringBuilder()
        val locationsInfos: List<LocationInfo> = propertySearchQueryModel.locationList
        if (locationsInfos.isNotEmpty()) {
            sMultipleTypedCommonLocations.append(locationsInfos.joinToString(", ") {
                it.getTitle(Configuration.getLanguageEnum(currencyUtils.preferenceHandler).value)
            })
        }
        if (sMultipleTypedCommonLocations.isEmpty()) {
            sMultipleTypedCommonLocations.append(itemView.context.getString(R.string.STR_COUNTRY))
        }

        tvLocationHeading?.text =
            String.format(
                itemView.context.getString(R.string.lbl_inline_offplan),
                sMultipleTypedCommonLocations.toString()
            )
        // A saved state wins; otherwise the rail starts at index 2 when there are three or more
        // items, else at the last one, so two items start at index 1.
        if (offPlanListingsModel.scrollState != null) {
            layoutManager.onRestoreInstanceState(offPlanListingsModel.scrollState)
        } else {
            if (offPlanListingsModel.offPlanListingList.size >= 3) {
                layoutManager.scrollToPosition(2)
            } else {
                layoutManager.scrollToPosition(offPlanListingsModel.offPlanListingList.size - 1)
            }
        }
        railScrollListener?.let { recyclerOffPlanListings?.removeOnScrollListener(it) }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a user drag sets initAnimation; it is never cleared here, so it stays true
                // for that model once set.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) if (offPlanListingsModel.initAnimation.not()) offPlanListingsModel.initAnimation = true
            }
        }
        railScrollListener = scrollListener
        recyclerOffPlanListings?.addOnScrollListener(scrollListener)
        // The adapter is attached last, after the layout manager, edge effect and listener are in
        // place.
        recyclerOffPlanListings?.adapter = offPlanListingsAdapter
    }

    /**
     * Assigned in bindData, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Smoothly scrolls back to the first item from the position seeded or restored in bindData.
     */
    fun scrollToInitPosition() {
        recyclerOffPlanListings?.smoothScrollToPosition(0)
    }
}
