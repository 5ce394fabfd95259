/*
 * Renders one recent-search entry of an activity log as a card. The card has a headline built from
 * property type, purpose and locations, and below it a row of chips, one for each active filter,
 * cut to fit a pixel width with a "+N" chip for the rest. bindData either shows a shimmer
 * placeholder or resets the reused state and runs the set* helpers in a fixed order.
 * setPropertyType and setPurpose fill the propertyType and purpose strings that setLocations
 * reads, and the other helpers append labels to the shared filters list, which addFiltersTextViews
 * then turns into chips. Some helpers write converted values back into the query model, so the
 * model handed to the click listener carries the converted prices, currency, area unit and
 * resolved property type.
 */
package com.ixrotor.main.adapters.adapterviewholder

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.viewmodels.ActivityLogViewModel
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ActivityLogSearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import java.util.Locale

/**
 * Holds the card's views plus scratch state for one bind. RecyclerView reuses holders, so every
 * content bind goes through clearEverything before the helpers fill that state again.
 */
class RecentSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mainFilters: TextView = itemView.findViewById(R.id.tv_main_filters)
    private val propertyTypeIcon: ImageView = itemView.findViewById(R.id.iv_property_type)
    private val linearLayout: LinearLayout = itemView.findViewById(R.id.ll_filters)
    private val filtersSubText: TextView = itemView.findViewById(R.id.tv_searched_based_on)
    /**
     * Counts the chips actually placed in linearLayout by addFiltersTextViews. Comparing it with
     * filters.size gives the number shown in the "+N" overflow chip.
     */
    private var totalFiltersAdded = 0
    /**
     * Chip labels in the order the helpers appended them. That order is the display order, so
     * labels added earlier in bindData get space first when the width runs out.
     */
    private val filters = mutableListOf<String>()
    /**
     * Localized phrases that setLocations inserts into the headline. They stay empty when the
     * model matches no known purpose or type, and the headline's trim removes the spare spaces
     * this leaves.
     */
    private var purpose: String = ""
    private var propertyType: String = ""
    /**
     * The card's height is rewritten by clearEverything (85sdp) and by setDefaultStateForSale
     * (72sdp).
     */
    private val cardView: MaterialCardView =
        itemView.findViewById(com.talrinia.pm.R.id.item_card_listing)
    private val recentSearchesLayout: ConstraintLayout = cardView
        .findViewById(R.id.activity_log_recent_searches_layout)
    /**
     * Placeholder shown instead of recentSearchesLayout while the view model is still loading.
     */
    private var shimmerLayout: ShimmerFrameLayout =
        cardView.findViewById(R.id.layout_shimmer_activity_log)

    fun bindData(
        propertySearchQueryModel: ActivityLogSearchQueryModel,
        languageEnum: LanguageEnum,
        propertyTypeDrawableUtils: PropertyTypeDrawableUtilsBase,
        currencyRepository: CurrencyRepository,
        areaRepository: AreaRepository,
        propertyTypesRepository: PropertyTypesRepository,
        activityLogViewModel: ActivityLogViewModel,
        listener: MultiViewListingAdapter.OnClickListener?,
        maxWidth: Int,
    ) {

        // Until every item is loaded, and unless the screen was reached by a back press, only the
        // shimmer is shown. This early return also skips the reset and the click listener setup.
        if (!activityLogViewModel.isAllDataLoaded && !activityLogViewModel.onActivityBackPress) {
            showHideShimmer(true)
            return
        }
        // Must run before the helpers, because they append to filters and the previous bind's
        // chips are still inside linearLayout.
        clearEverything()
        // Locale built from the language value and passed to each String.format call, so numbers
        // follow the chosen language.
        val languageCode = Locale(languageEnum.value)
        showHideShimmer(false)

        // Must run before setLocations, which formats the propertyType and purpose fields these
        // two calls fill.
        setPropertyType(
            propertySearchQueryModel,
            propertyTypesRepository,
            propertyTypeDrawableUtils,
            languageEnum
        )
        setPurpose(propertySearchQueryModel)
        setLocations(propertySearchQueryModel, languageCode, languageEnum)
        // Each of these calls appends at most one label to filters, so the order of the calls is
        // the order of the chips.
        setBeds(propertySearchQueryModel, languageCode)
        setBaths(propertySearchQueryModel, languageCode)
        setPrice(propertySearchQueryModel, currencyRepository, languageCode, languageEnum)
        setRentalFrequency(propertySearchQueryModel)
        setArea(propertySearchQueryModel, areaRepository, languageEnum, languageCode)
        setCompletionStatus(propertySearchQueryModel, languageCode)
        setFurnishingStatus(propertySearchQueryModel, languageCode)
        setAdvancedFilters(propertySearchQueryModel)

        // Extra chips only for off-plan searches for sale. They are appended after all the general
        // filters, so they are the first to fall into the "+N" overflow.
        if (propertySearchQueryModel.purpose?.slug == PurposeEnum.for_sale.slug
            && propertySearchQueryModel.completionStatus == CompletionStatusEnum.OFF_PLAN.value
        ) {
            setHandoverDate(propertySearchQueryModel)
            setPaymentPlan(propertySearchQueryModel)
            setCompletionPercentage(propertySearchQueryModel)
        }

        // Runs after every filter helper, since it reacts to filters still being empty.
        setDefaultStateForSale(propertySearchQueryModel)

        // maxWidth is the pixel budget for the whole chip row.
        addFiltersTextViews(maxWidth)
        // The listener receives the model as modified by the helpers above, and adapterPosition is
        // read when the click happens, not when the holder is bound.
        itemView.setOnClickListener {
            listener?.onRecentSearchesClick(
                propertySearchQueryModel,
                adapterPosition
            )
        }
    }


    /**
     * Example: maxWidth 300 with chip widths 120, 110 and 90. The running total goes 120, then
     * 230, then 320, which is over 300, so two chips are added, the loop stops, and a "+1" chip
     * follows. The overflow chip's own width is not counted against maxWidth.
     */
    private fun addFiltersTextViews(maxWidth: Int) {
        var currentWidth = 0
        for (index in filters.indices) {
            val filterText = filters[index]
            val filterTextView = makeFiltersTextView(filterText)
            // measure(0, 0) passes an UNSPECIFIED spec, so measuredWidth is the single-line text
            // width plus padding; the 5sdp end margin is not included in the sum.
            filterTextView.measure(0, 0)
            currentWidth += filterTextView.measuredWidth
            // The first chip that does not fit ends the loop, even if a later, shorter label would
            // fit, so the chips shown are always a prefix of filters.
            if (currentWidth <= maxWidth) {
                linearLayout.addView(filterTextView)
                totalFiltersAdded += 1
            } else {
                break
            }
        }

        // With an empty filters list both counts are 0, so no overflow chip is added.
        if (totalFiltersAdded != filters.size) {
            val remainingFiltersCount = (filters.size - totalFiltersAdded).toString()
            linearLayout.addView(makeFiltersTextView("+$remainingFiltersCount"))
        }
    }

    /**
     * Puts back every default that setDefaultStateForSale can change: the subtitle text, its 10sdp
     * top margin and the 85sdp card height. It also clears the headline inputs, the label list and
     * the chips.
     */
    private fun clearEverything() {
        purpose = ""
        propertyType = ""
        filters.clear()
        totalFiltersAdded = 0
        linearLayout.removeAllViews()
        filtersSubText.text = itemView.context.getString(R.string.str_search_based_on)
        val layoutParams = filtersSubText.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin =
            itemView.resources.getDimension(com.talrinia.pm.R.dimen._10sdp).toInt()
        filtersSubText.layoutParams = layoutParams
        cardView.layoutParams.height =
            itemView.resources.getDimension(com.talrinia.pm.R.dimen._85sdp).toInt()
    }

    /**
     * Looks the shimmer up under shimmer_view_container. showHideShimmer calls this only when
     * shimmerLayout is null while the placeholder is being shown.
     */
    private fun initShimmerViewStub() {
        shimmerLayout = itemView.findViewById(R.id.shimmer_view_container)
    }

    /**
     * A search counts as commercial when either the parent type id or the property type's own id
     * equals the commercial id. A null model, parent id or type gives false.
     */
    private fun isCommercialProperty(recentSearchModel: ActivityLogSearchQueryModel?): Boolean {
        return (recentSearchModel?.typeParentId == PropertyTypeEnum.COMMERCIAL.typeId
                || recentSearchModel?.propertyType?.typeId == PropertyTypeEnum.COMMERCIAL.typeId)

    }

    /**
     * Builds one chip. It is single-line so that the measurement in addFiltersTextViews gives a
     * one-line width. The size is set in raw pixels from the _10ssp dimension, so setTextSize does
     * not scale it a second time.
     */
    private fun makeFiltersTextView(filterText: String): AppCompatTextView {
        val appCompatTextView = AppCompatTextView(itemView.context)
        val layoutParams =
            ViewGroup.MarginLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // Gap between chips. It is part of the layout params only, so the width budget does not
        // include it.
        layoutParams.marginEnd = appCompatTextView.resources.getDimension(R.dimen._5sdp).toInt()
        appCompatTextView.layoutParams = layoutParams
        appCompatTextView.gravity = Gravity.CENTER
        appCompatTextView.background =
            ContextCompat.getDrawable(appCompatTextView.context, R.drawable.recent_searches_chip)
        appCompatTextView.setTextColor(
            ContextCompat.getColor(
                appCompatTextView.context,
                R.color.activity_log_filter_selection
            )
        )
        appCompatTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            appCompatTextView.resources.getDimensionPixelSize(R.dimen._10ssp).toFloat()
        )
        appCompatTextView.isSingleLine = true
        appCompatTextView.setPaddingRelative(
            appCompatTextView.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._6sdp),
            appCompatTextView.resources.getDimensionPixelSize(R.dimen._3sdp),
            appCompatTextView.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._6sdp),
            appCompatTextView.resources.getDimensionPixelSize(R.dimen._3sdp)
        )
        appCompatTextView.text = filterText
        return appCompatTextView
    }

    /**
     * Only the three known keys map to a label; any other advancedFilter value adds nothing.
     */
    private fun setAdvancedFilters(propertySearchQueryModel: ActivityLogSearchQueryModel) {
        propertySearchQueryModel.advancedFilter?.let { advancedFilter ->
            when (advancedFilter) {
                "floorPlanID" -> this.filters.add(itemView.context.getString(AdvancedFilterEnum.FLOOR_PLANS.value))
                "videoCount" -> this.filters.add(itemView.context.getString(AdvancedFilterEnum.VIDEOS.value))
                "panoramaCount" -> this.filters.add(itemView.context.getString(AdvancedFilterEnum.VIRTUAL_TOURS.value))
            }
        }
    }

    /**
     * Area chip shown in the user's default area unit. The model's areaInfo is set to that unit
     * even when no chip is added.
     */
    private fun setArea(
        propertySearchQueryModel: ActivityLogSearchQueryModel,
        areaRepository: AreaRepository,
        languageEnum: LanguageEnum,
        languageCode: Locale
    ) {
        val areaTitle =
            areaRepository.defaultSelectedAreaUnit.getAreaUnitTitle(
                false,
                languageEnum
            )
        propertySearchQueryModel.areaInfo = areaRepository.defaultSelectedAreaUnit
        // A bound of 0.0 means it was not set. When both bounds are zero, no area chip is added.
        if (propertySearchQueryModel.areaMin != 0.0 || propertySearchQueryModel.areaMax != 0.0) {
            var convertedMin =
                ConversionUtils.convertArea(
                    areaRepository.defaultSelectedAreaUnit,
                    propertySearchQueryModel.areaMin
                )
            val convertedMax =
                ConversionUtils.convertArea(
                    areaRepository.defaultSelectedAreaUnit,
                    propertySearchQueryModel.areaMax
                )

            when {
                // Equal bounds give one value with the unit, e.g. "500 <unit>".
                propertySearchQueryModel.areaMin == propertySearchQueryModel.areaMax -> {
                    filters.add(
                        String.format(
                            languageCode,
                            "%s %s",
                            convertedMin,
                            areaTitle
                        )
                    )
                }

                else -> {
                    // When only the minimum is set, the unit goes on the minimum and the maximum
                    // reads STR_ANY, e.g. "500 <unit> - Any". When both bounds are set, only the
                    // maximum carries the unit, e.g. "500 - 1000 <unit>".
                    if (propertySearchQueryModel.areaMax == 0.0) {
                        convertedMin = String.format(
                            languageCode,
                            "%s %s",
                            convertedMin,
                            areaTitle
                        )
                    }

                    val convertedMaxRange =
                        if (propertySearchQueryModel.areaMax != 0.0) String.format(
                            languageCode,
                            "%s %s",
                            convertedMax,
                            areaTitle
                        ) else itemView.context.getString(com.talrinia.pm.R.string.STR_ANY)
                    filters.add(
                        String.format(
                            languageCode,
                            "%s - %s",
                            convertedMin,
                            convertedMaxRange
                        )
                    )
                }
            }
        }
    }

    /**
     * Skipped for commercial searches. The values are joined by ", ", e.g. ["1","2"] gives "1, 2
     * <baths>". The singular label is used only when the list is exactly ["1"].
     */
    private fun setBaths(propertySearchQueryModel: ActivityLogSearchQueryModel, languageCode: Locale) {
        propertySearchQueryModel.baths?.let { baths ->
            if (!isCommercialProperty(propertySearchQueryModel)) {
                if (baths.isNotEmpty()) {
                    this.filters.add(
                        String.format(
                            languageCode,
                            "%s %s",
                            baths.joinToString(", "),
                            if (baths.size == 1 && baths.first() == "1") itemView.context.getString(R.string.STR_BATH) else itemView.context.getString(
                                com.talrinia.pm.R.string.STR_BATHS
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Skipped for commercial searches. A single "0" becomes the studio label alone, and a single n
     * gives "n <bed or beds>". With several values each "0" becomes the studio label and the last
     * value picks the noun: ["0","1"] gives "<studio>, 1 <bed>" and ["1","2"] gives "1, 2 <beds>".
     */
    private fun setBeds(propertySearchQueryModel: ActivityLogSearchQueryModel, languageCode: Locale) {
        propertySearchQueryModel.beds?.let { beds ->

            if (!isCommercialProperty(propertySearchQueryModel)) {
                if(beds.isNotEmpty()){
                    if (beds.size == 1) {
                        this.filters.add(
                            if (beds.first() == "0") {
                                itemView.context.getString(com.talrinia.login.R.string.STR_STUDIO)
                            } else {
                                String.format(
                                    languageCode,
                                    "%s %s",
                                    beds.first(),
                                    if (beds.first() == "1") {
                                        itemView.context.getString(com.talrinia.pm.R.string.STR_TXT_BED)
                                    } else {
                                        itemView.context.getString(R.string.STR_TXT_BEDS)
                                    }
                                )
                            }
                        )
                    } else {
                        this.filters.add(
                            String.format(
                                languageCode,
                                "%s %s",
                                beds.joinToString(", ") {
                                    if (it == "0") {
                                        itemView.context.getString(com.talrinia.login.R.string.STR_STUDIO)
                                    } else {
                                        it
                                    }
                                },
                                if (beds.last() == "1") {
                                    itemView.context.getString(com.talrinia.pm.R.string.STR_TXT_BED)
                                } else {
                                    itemView.context.getString(R.string.STR_TXT_BEDS)
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets the commercial icon and a headline phrase made of the commercial label and the
     * properties label joined by a space.
     */
    private fun setCommercialProperties() {
        this.propertyTypeIcon.setImageResource(com.talrinia.pm.R.drawable.ic_office_checked)
        this.propertyType =
            itemView.context.getString(com.talrinia.pm.R.string.STR_COMMERCIAL) + " " + itemView.context.getString(R.string.str_properties)
    }

    /**
     * Called only for off-plan searches for sale. It adds one label formatted from the min and max
     * of completionPercentage; a null value adds nothing.
     */
    private fun setCompletionPercentage(propertySearchQueryModel: ActivityLogSearchQueryModel) {
        propertySearchQueryModel.completionPercentage?.let {
            (itemView.context.getString(
                R.string.applied_completion_percentage,
                it.min.toString(),
                it.max.toString()
            )
                ?: null)?.let { completionSterbyCompletionPercentage ->
                filters.add(
                    completionSterbyCompletionPercentage
                )
            }
        }
    }

    /**
     * Applies only when the purpose id equals the for-sale id. READY and OFF_PLAN each add their
     * label and any other status adds nothing. For off-plan searches the headline may also carry
     * the off-plan prefix from setLocations.
     */
    private fun setCompletionStatus(propertySearchQueryModel: ActivityLogSearchQueryModel, languageCode: Locale) {
        propertySearchQueryModel.completionStatus?.let { completionStatus ->
            if (propertySearchQueryModel.purpose?.id == PurposeEnum.for_sale.id) {
                if (completionStatus == CompletionStatusEnum.READY.value) {
                    this.filters.add(
                        String.format(
                            languageCode,
                            "%s",
                            itemView.context.getString(CompletionStatusEnum.READY.displayText)
                        )
                    )
                } else if (completionStatus == CompletionStatusEnum.OFF_PLAN.value) {
                    this.filters.add(
                        String.format(
                            languageCode,
                            "%s",
                            itemView.context.getString(com.talrinia.pm.R.string.listing_filter_lbl_off_plan)
                        )
                    )
                }
            }
        }
    }

    /**
     * When no chip was produced and the purpose id is "1", the subtitle switches to the
     * all-properties text, with a 16sdp margin and a 72sdp card. Rent searches never reach this
     * state, because setRentalFrequency always adds a chip when the purpose id is "2".
     */
    private fun setDefaultStateForSale(propertySearchQueryModel: ActivityLogSearchQueryModel) {
        if (this.filters.isEmpty() && propertySearchQueryModel.purpose?.id == "1") {
            this.filtersSubText.text =
                itemView.context.getString(R.string.str_all_properties)
            val layoutParams = filtersSubText.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin =
                itemView.resources.getDimension(com.talrinia.pm.R.dimen._16sdp).toInt()
            filtersSubText.layoutParams = layoutParams
            cardView.layoutParams.height =
                itemView.resources.getDimension(com.talrinia.pm.R.dimen._72sdp).toInt()
        }
    }

    /**
     * Only the furnished and unfurnished values add a chip; any other furnishingStatus adds
     * nothing.
     */
    private fun setFurnishingStatus(
        propertySearchQueryModel: ActivityLogSearchQueryModel,
        languageCode: Locale
    ) {
        propertySearchQueryModel.furnishingStatus?.let { furnishingStatus ->
            if (furnishingStatus == FurnishingStatus.FURNISHED.furnishingStatus) {
                this.filters.add(
                    String.format(
                        languageCode,
                        "%s",
                        itemView.context.getString(FurnishingStatus.FURNISHED.displayText)
                    )
                )
            } else if (furnishingStatus == FurnishingStatus.UNFURNISHED.furnishingStatus) {
                this.filters.add(
                    String.format(
                        languageCode,
                        "%s",
                        itemView.context.getString(FurnishingStatus.UNFURNISHED.displayText)
                    )
                )
            }
        }
    }

    /**
     * Called only for off-plan searches for sale. A null handoverDate or displayValue adds
     * nothing; otherwise the display value is placed into the by_handover string.
     */
    private fun setHandoverDate(propertySearchQueryModel: ActivityLogSearchQueryModel) {
        propertySearchQueryModel.handoverDate?.displayValue?.let {
            (itemView.context.getString(
                R.string.by_handover,
                it
            )
                ?: null)?.let { handoverWithDate ->
                filters.add(
                    handoverWithDate
                )
            }
        }
    }

    /**
     * Writes the headline into mainFilters using one of three templates. Each template gets the
     * off-plan prefix, propertyType and purpose in that order, then the location titles. Three or
     * more locations are joined with "," (no space) into the one-location template, e.g. "A,B,C".
     */
    private fun setLocations(
        propertySearchQueryModel: ActivityLogSearchQueryModel,
        languageCode: Locale,
        languageEnum: LanguageEnum
    ) {
        // The off-plan prefix needs both this resource flag and a search for sale whose completion
        // status is off-plan; otherwise it is an empty string.
        val isOffPlanEnabled =
            itemView.context.resources.getBoolean(com.talrinia.pm.R.bool.is_off_plan_purpose_enabled)


        val offPlan: String = if (isOffPlanEnabled) {
            if (propertySearchQueryModel.purpose?.slug == PurposeEnum.for_sale.slug
                && propertySearchQueryModel.completionStatus == CompletionStatusEnum.OFF_PLAN.value
            ) itemView.context.getString(com.talrinia.pm.R.string.listing_filter_lbl_off_plan) else ""
        } else {
            ""
        }

        val locationList = propertySearchQueryModel.locationList
        if (!locationList.isNullOrEmpty()) {
            when (locationList.size) {
                1 -> {
                    val formatVal = String.format(
                        languageCode,
                        itemView.context.getString(R.string.str_recent_searches_filters_one_loc),
                        offPlan,
                        propertyType,
                        purpose,
                        locationList[0]?.getTitle(languageEnum.value)
                    )
                    // trim drops the leading or trailing spaces that empty offPlan, propertyType
                    // or purpose values leave in the template.
                    this.mainFilters.text = formatVal.trim()
                }

                2 -> {
                    val formatVal = String.format(
                        languageCode,
                        itemView.context.getString(R.string.str_recent_searches_filters_two_loc),
                        offPlan,
                        propertyType,
                        purpose,
                        locationList[0]?.getTitle(languageEnum.value),
                        locationList[1]?.getTitle(languageEnum.value)
                    )
                    this.mainFilters.text = formatVal.trim()
                }

                else -> {
                    val formatVal = String.format(
                        languageCode,
                        itemView.context.getString(R.string.str_recent_searches_filters_one_loc),
                        offPlan,
                        propertyType,
                        purpose,
                        locationList.joinToString(",") { it.getTitle(languageEnum.value) }
                    )

                    this.mainFilters.text = formatVal.trim()
                }
            }
        } else {
            // No locations, or a null list, uses the template that has only the prefix, type and
            // purpose.
            val formatVal = String.format(
                languageCode,
                itemView.context.getString(R.string.str_recent_searches_filters_no_loc),
                offPlan,
                propertyType,
                purpose
            )

            this.mainFilters.text = formatVal.trim()
        }

    }

    /**
     * A maximum of 100 adds no chip; any other value, including 0, adds the payment plan label
     * with that number.
     */
    private fun setPaymentPlan(propertySearchQueryModel: ActivityLogSearchQueryModel) {
        if (propertySearchQueryModel.paymentPlanMax != 100) {
            filters.add(
                itemView.context.getString(
                    R.string.str_payment_plan_selected_value,
                    propertySearchQueryModel.paymentPlanMax.toString()
                )
            )
        }
    }

    /**
     * Converts both bounds from the model's currencyInfo into the selected currency and writes
     * them back into the model. It then builds a short amount for each bound and adds one chip,
     * unless both bounds are 0.
     */
    private fun setPrice(
        propertySearchQueryModel: ActivityLogSearchQueryModel,
        currencyRepository: CurrencyRepository,
        languageCode: Locale,
        languageEnum: LanguageEnum
    ) {
        val currencyTitle = currencyRepository.selectedCurrencyUnit.getCurrencyTitle(languageEnum)

        if (propertySearchQueryModel.priceMin != 0L || propertySearchQueryModel.priceMax != 0L) {
            // Overwrites priceMin in place, so the equality and zero checks below compare
            // converted values, not the stored ones.
            propertySearchQueryModel.priceMin =
                ConversionUtils
                    .getConvertedPrice(
                        propertySearchQueryModel.currencyInfo,
                        currencyRepository.selectedCurrencyUnit,
                        propertySearchQueryModel.priceMin.toDouble(),
                        0
                    )
                    .toLong()
            // Default text for the bound, replaced below when the scaled amount has no fraction.
            var minPriceRange =
                ConversionUtils.getConvertedPriceLabel(
                    propertySearchQueryModel.priceMin,
                    currencyRepository
                )
            val minPriceString =
                String.format(
                    Locale.ENGLISH,
                    "%.1f",
                    getConvertedPrice(propertySearchQueryModel.priceMin)
                )


            // A zero remainder means the one-decimal value is whole. The text becomes the integer
            // plus the amount symbol, or the integer alone when getAmountSymbolByAmount returns
            // null.
            if ((minPriceString.toDouble() % 1) == 0.0) {
                val amountSymbol =
                    currencyRepository.getAmountSymbolByAmount(propertySearchQueryModel.priceMin)
                minPriceRange =
                    String.format(languageCode, "%s%s", minPriceString.toDouble().toInt(), if (amountSymbol != null) amountSymbol else "")
            }

            propertySearchQueryModel.priceMax =
                ConversionUtils.getConvertedPrice(
                    propertySearchQueryModel.currencyInfo,
                    currencyRepository.selectedCurrencyUnit,
                    propertySearchQueryModel.priceMax.toDouble(),
                    0
                )
                    .toLong()
            var maxPriceRange =
                ConversionUtils.getConvertedPriceLabel(
                    propertySearchQueryModel.priceMax,
                    currencyRepository
                )

            val maxPriceString =
                String.format(
                    Locale.ENGLISH,
                    "%.1f",
                    getConvertedPrice(propertySearchQueryModel.priceMax)
                )

            if ((maxPriceString.toDouble() % 1) == 0.0) {
                val amountSymbol =
                    currencyRepository.getAmountSymbolByAmount(propertySearchQueryModel.priceMax)
                maxPriceRange =
                    String.format(
                        languageCode,
                        "%s%s",
                        maxPriceString.toDouble().toInt(),
                        if (amountSymbol != null) amountSymbol else ""
                    )
            }

            // Equal bounds give a single price. Left-to-right layouts put the currency title
            // first, e.g. "<currency> 2<symbol>", and right-to-left layouts put the amount first.
            if (propertySearchQueryModel.priceMin == propertySearchQueryModel.priceMax) {
                filters.add(
                    String.format(
                        languageCode,
                        "%s %s",
                        if (itemView.resources.getBoolean(R.bool.is_right_to_left)) minPriceRange else currencyTitle,
                        if (!itemView.resources.getBoolean(R.bool.is_right_to_left)) minPriceRange else currencyTitle
                    )
                )
            } else {
                // A zero minimum keeps its bare label with no currency title, while a set minimum
                // gets the same direction-dependent ordering as above.
                if (propertySearchQueryModel.priceMin != 0L) {
                    minPriceRange = String.format(
                        languageCode,
                        "%s %s",
                        if (itemView.resources.getBoolean(R.bool.is_right_to_left)) minPriceRange else currencyTitle,
                        if (itemView.resources.getBoolean(R.bool.is_right_to_left)) currencyTitle else minPriceRange
                    )
                }

                // A zero maximum shows STR_ANY, giving "<min> - Any".
                val priceMaxRange =
                    if (propertySearchQueryModel.priceMax != 0L) String.format(
                        languageCode,
                        "%s %s",
                        if (itemView.resources.getBoolean(R.bool.is_right_to_left)) maxPriceRange else currencyTitle,
                        if (!itemView.resources.getBoolean(R.bool.is_right_to_left)) maxPriceRange else currencyTitle
                    ) else itemView.context.getString(com.talrinia.pm.R.string.STR_ANY)
                filters.add(String.format(languageCode, "%s - %s", minPriceRange, priceMaxRange))
            }
        }
        // Set after conversion, so binding the same model again converts from the selected
        // currency to itself and the stored prices are not scaled twice.
        propertySearchQueryModel.currencyInfo = currencyRepository.selectedCurrencyUnit
    }

    /**
     * No property type falls back to commercial when the parent id is commercial, and to
     * residential for anything else. The general residential and commercial ids use those same
     * fallbacks. Any other id gets its checked icon when one exists (not -1), and its repository
     * entry replaces the model's propertyType before the plural title is read.
     */
    private fun setPropertyType(
        propertySearchQueryModel: ActivityLogSearchQueryModel,
        propertyTypesRepository: PropertyTypesRepository,
        propertyTypeDrawableUtils: PropertyTypeDrawableUtilsBase,
        languageEnum: LanguageEnum
    ) {
        if (propertySearchQueryModel.propertyType == null) {
            if (propertySearchQueryModel.typeParentId == PropertyTypeEnum.COMMERCIAL.typeId) {
                setCommercialProperties()
            } else {
                setResidentialProperties()
            }
        } else {
            val typeId: Int = propertySearchQueryModel.propertyType!!.typeId!!
            if (typeId == PropertyTypeEnum.RESIDENTIAL.typeId) {
                setResidentialProperties()
            } else if (typeId == PropertyTypeEnum.COMMERCIAL.typeId) {
                setCommercialProperties()
            } else {
                val checkedDrawableResource =
                    propertyTypeDrawableUtils.getCheckedDrawableResource(typeId)
                if (checkedDrawableResource != -1) {
                    this.propertyTypeIcon.setImageResource(checkedDrawableResource)
                }
                propertySearchQueryModel.propertyType =
                    propertySearchQueryModel.propertyType?.typeId?.let {
                        propertyTypesRepository.getPropertyTypeByTypeId(
                            it
                        )
                    }
                this.propertyType = propertySearchQueryModel.propertyType!!.getPluralTitle(languageEnum)
            }
        }
    }

    /**
     * Purpose id "1" gives the sale phrase and "2" the rent phrase. Any other id leaves purpose
     * empty, as clearEverything set it.
     */
    private fun setPurpose(propertySearchQueryModel: ActivityLogSearchQueryModel) {
        if (propertySearchQueryModel.purpose?.id == "1") {
            this.purpose = itemView.context.getString(R.string.str_for_sale)
        } else if (propertySearchQueryModel.purpose?.id == "2") {
            this.purpose = itemView.context.getString(R.string.str_for_rent)
        }
    }

    /**
     * Applies only when the purpose id is "2". The frequency is looked up in
     * Configuration.frequeryMap, and a missing or unmapped frequency adds the yearly label, so
     * rent searches always get this chip.
     */
    private fun setRentalFrequency(propertySearchQueryModel: ActivityLogSearchQueryModel) {
        val frequencyText = Configuration.frequeryMap[propertySearchQueryModel.frequency]
        if (propertySearchQueryModel.purpose?.id == "2") {
            if (frequencyText != null) {
                this.filters.add(itemView.context.getString(frequencyText))
            } else this.filters.add(itemView.context.getString(com.talrinia.login.R.string.STR_YEARLY))
        }
    }

    private fun setResidentialProperties() {
        this.propertyTypeIcon.setImageResource(com.talrinia.pm.R.drawable.ic_appartments_checked)
        this.propertyType = itemView.context.getString(com.talrinia.pm.R.string.STR_RESIDENTIAL) + " " + itemView.context.getString(R.string.str_properties)
    }

    /**
     * true shows and starts the shimmer and hides recentSearchesLayout; false stops and hides the
     * shimmer and shows the content.
     */
    private fun showHideShimmer(isActivityLoaded: Boolean) {

        if (shimmerLayout == null && isActivityLoaded) {
            initShimmerViewStub()
        }

        shimmerLayout?.let { shimmer ->
            if (isActivityLoaded) {
                recentSearchesLayout.visibility = View.GONE
                shimmer.visibility = View.VISIBLE
                shimmer.startShimmer()
            } else {
                recentSearchesLayout.visibility = View.VISIBLE
                shimmer.stopShimmer()
                shimmer.visibility = View.GONE
            }
        }
    }

    /**
     * Divides by 1000 until the value is below 1000, e.g. 2,500,000 gives 2500 and then 2.5.
     * Values under 1000, zero and negatives come back unchanged.
     */
    private fun getConvertedPrice(price: Long): Double {
        var convertedPrice = price.toDouble()
        while (convertedPrice >= 1000) {
            convertedPrice /= 1000
        }
        return convertedPrice
    }
}
