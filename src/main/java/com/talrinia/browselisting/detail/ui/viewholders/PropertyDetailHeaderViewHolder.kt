/*
 * Binds the header row of a property detail screen. It shows the price or a contact-for-price
 * message, the rental frequency, beds, baths, area and address, the verification icons, the
 * listing status, the down payment and the mortgage chips, and a booked badge. Views are looked up
 * once at construction. Each bind reads the current PropertyInfo from DetailActivityViewModelBase
 * and, when HeaderUiModel.isChanged is true, runs the private setters and clears that flag. The
 * booked badge is checked on every bind, whatever the flag says. Taps on the row, the verification
 * icons and the mortgage chips go to the optional DetailHeaderClickListener.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.SafeClickListener
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.orZero
import com.talrinia.common.util.setSafeClickListener
import com.google.android.flexbox.FlexboxLayout

/**
 * Open so subclasses can reuse the binding; setListingStatus is the only open member, so it is the
 * hook for changing how the status label looks.
 */
open class PropertyDetailHeaderViewHolder(
    private val view: View,
    private val listener: DetailHeaderClickListener?
) : PropertyDetailViewHolderBase(view) {
    /**
     * Each lookup returns null when the inflated layout has no view with that id, and the safe
     * calls below then simply skip that view.
     */
    private var tvCurrencyPrice: TextView? = view.findViewById(R.id.tv_currency_price)
    private var tvFrequency: TextView? = view.findViewById(R.id.tv_frequency)
    private var ivTruCheck: ImageView? = view.findViewById(R.id.iv_trucheck)
    private var ivChecked: ImageView? = view.findViewById(R.id.iv_checked)
    private var flBeds: FrameLayout? = view.findViewById(R.id.fl_beds)
    private var tvBeds: TextView? = view.findViewById(R.id.tv_beds)
    private var flBaths: FrameLayout? = view.findViewById(R.id.fl_baths)
    private var tvBaths: TextView? = view.findViewById(R.id.tv_baths)
    private var flArea: FrameLayout? = view.findViewById(R.id.fl_area)
    private var tvArea: TextView? = view.findViewById(R.id.tv_area)
    private var tvAddress: TextView? = view.findViewById(R.id.tv_address)
    private val bookedBadge: LinearLayout? = view.findViewById(R.id.booked_badge)
    private val bookedTv: TextView? = view.findViewById(R.id.booked_tv)
    var tvStatus: TextView? = view.findViewById(R.id.status_tv)
    private val downPayment = itemView.findViewById<LinearLayout>(R.id.badge_downpayment)
    private val tvDownPayment = itemView.findViewById<TextView>(R.id.tv_down_payment)
    private val mortgageEstimatedPayChip =
        itemView.findViewById<FlexboxLayout>(R.id.flex_box_mortgage)
    private val mortgagePreApprovedChip = itemView.findViewById<TextView>(R.id.mortgage_chip)
    private val mortgageEstimatedValue = itemView.findViewById<TextView>(R.id.estimate_pay_value)
    private val mortgageDivider = itemView.findViewById<View>(R.id.mortgage_divider)
    /**
     * A currency on the search model takes priority; the repository's selected unit is used only
     * when the model or its currencyInfo is null, and the result may still be null.
     */
    private fun getSelectedCurrencyUnit(
        model: PropertySearchQueryModel?,
        base: DetailActivityViewModelBase
    ): CurrencyInfo? {
        return model?.currencyInfo
            ?: base.currencyRepository?.selectedCurrencyUnit
    }

    /**
     * The address text is computed either way, but it is shown only when the listing has a
     * location.
     */
    private fun setAddress(propertyInfo: PropertyInfo, base: DetailActivityViewModelBase) {
        tvAddress?.text = base.getAddressText(propertyInfo, view.context)
        tvAddress?.isVisible = propertyInfo.location != null
    }

    /**
     * Converts the listing's area from the repository default unit into areaUnitInfo, or into
     * defaultSelectedAreaUnit when that is null. The views are left untouched if there is no
     * property or no default unit.
     */
    private fun setArea(
        base: DetailActivityViewModelBase,
        areaUnitInfo: AreaUnitInfo?
    ) {
        if (base.propertyInfo == null) {
            return
        }
        val areaRepository = base.areaRepository
        // Own listings measure from the property-management default unit instead of the strat
        // default.
        var defaultAreaUnit = base.areaRepository.stratDefaultAreaUnit
        if (base.isMyProperty) {
            defaultAreaUnit = base.areaRepository.propertyManagementDefaultAreaUnit
        }
        if (defaultAreaUnit == null) {
            return
        }
        val area = ConversionUtils.getConvertedArea(
            defaultAreaUnit,
            areaUnitInfo ?: base.areaRepository.defaultSelectedAreaUnit,
            base.propertyInfo?.area,
            base.getDecimalPlacesInArea()
        )
        // For an area of "1200", the text is getDelimeterString("1200"), a space, then the unit
        // label. An empty, null or "0" area gives blank text.
        tvArea?.text = if (area.isNullOrEmpty() || area == "0") {
            ""
        } else {
            "${StringUtils.getDelimeterString(area)} ${
                if (areaUnitInfo != null) areaRepository.getAreaUnit(
                    areaUnitInfo
                ) else areaRepository.getAreaUnit()
            }"
        }
        // Visibility uses its own test: "0.0" also hides the frame, while a null area leaves the
        // frame visible with the blank text set above.
        flArea?.visibility =
            if (area != null && (area.isEmpty() || area == "0" || area == "0.0")) View.GONE else View.VISIBLE
    }

    /**
     * For 2 baths, the text is the locale-formatted 2 followed by the plural form for 2. Zero
     * baths hides the whole frame.
     */
    private fun setBaths(propertyInfo: PropertyInfo) {
        tvBaths?.text = String.format(
            "%s %s",
            StringUtils.formatNumberInLocale(propertyInfo.baths),
            view.context.resources
                .getQuantityString(R.plurals.numberOfBaths, propertyInfo.baths, propertyInfo.baths)
        )
        flBaths?.visibility = if (propertyInfo.baths == 0) View.GONE else View.VISIBLE
    }

    private fun setBeds(propertyInfo: PropertyInfo, isMyProperty: Boolean) {
        // For other people's listings the rooms count is shown, and for own listings beds. Because
        // !! runs before takeIf, rooms must be non-null in both cases.
        val beds: Int = propertyInfo.rooms!!.takeIf { !isMyProperty } ?: propertyInfo.beds
        // A count of 0 or -1 reads as a studio when showStudioLogic is true. Without studio logic
        // the same counts hide the frame below.
        tvBeds?.text = if ((beds == 0 || beds == -1) && propertyInfo.showStudioLogic())
            view.context.getString(R.string.STR_STUDIO) else
            StringUtils.formatNumberInLocale(beds) + " " +
                    view.context.resources.getQuantityString(R.plurals.numberOfBeds, beds)
        flBeds?.visibility =
            if ((beds == 0 || beds == -1) && !propertyInfo.showStudioLogic()) View.GONE else View.VISIBLE
    }

    private fun setDownPaymentText(
        propertyInfo: PropertyInfo,
        model: PropertySearchQueryModel?,
        base: DetailActivityViewModelBase
    ) {
        // A NaN or zero down payment hides the badge. Otherwise the amount is formatted in the
        // selected currency as full text plus a span part for styling.
        if (!propertyInfo.downPayment.isNaN() && propertyInfo.downPayment != 0.0) {
            downPayment?.visibility = View.VISIBLE
            val selectedCurrency: CurrencyInfo? = getSelectedCurrencyUnit(model, base)
            val priceText = base.getPriceFullText(
                view.context,
                propertyInfo.downPayment, selectedCurrency
            )
            val spanText = base.getPriceSpanText(
                propertyInfo.downPayment, selectedCurrency
            )
            StringUtils.setSpannableString(
                tvDownPayment, priceText, spanText,
                0, false, null, 1f, false, "", null, 0, 0
            )
        } else {
            downPayment?.visibility = View.GONE
        }
    }

    private fun setPriceText(
        propertyInfo: PropertyInfo,
        model: PropertySearchQueryModel?,
        base: DetailActivityViewModelBase
    ) {
        // A null price counts as zero. The price is shown only when it is non-zero and not hidden;
        // otherwise the contact-for-price text appears at the _17ssp size, converted to pixels.
        if (propertyInfo.price.orZero() != 0.0 && !propertyInfo.hidePrice) {
            val selectedCurrency: CurrencyInfo? = getSelectedCurrencyUnit(model, base)
            // The trailing space separates the price from whatever follows it in the row.
            val priceText = base.getPriceFullText(
                view.context,
                propertyInfo.price!!.toDouble(), selectedCurrency
            ) + " "
            val spanText = base.getPriceSpanText(
                propertyInfo.price!!.toDouble(), selectedCurrency
            )
            StringUtils.setSpannableString(
                tvCurrencyPrice, priceText, spanText, 0,
                false, null, 1f, false, "", null, 0, 0
            )
            // The monthly installment is written only on this branch, so with no visible price the
            // estimate chip keeps whatever text it had.
            mortgageEstimatedValue?.text = propertyInfo.mortgageMonthlyInstallment
        } else {
            tvCurrencyPrice?.text = view.context
                .getString(R.string.STR_CONTACT_FOR_PRICE)
            tvCurrencyPrice?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                view.context.resources.getDimensionPixelSize(R.dimen._17ssp).toFloat()
            )
        }
    }

    private fun setRentalFrequency(propertyInfo: PropertyInfo) {
        // Frequency appears only for to_rent or daily_rent listings that have a non-null, non-zero
        // price. Daily rentals always read as per night; other rentals use the listing's own rent
        // frequency.
        val isDailyRental = PurposeEnum.daily_rent.slug == propertyInfo.purpose
        tvFrequency?.visibility =
            if (propertyInfo.price != null && propertyInfo.price != 0.0 &&
                (PurposeEnum.to_rent.slug == propertyInfo.purpose || isDailyRental)
            ) View.VISIBLE else View.GONE
        // This reads the visibility set just above, so the text is filled only when the label is
        // showing.
        tvFrequency?.also {
            if (it.isVisible) {
                it.text = if (isDailyRental) view.context.getString(R.string.str_night) else
                    propertyInfo.getRentFrequencyString(view.context)
            }
        }
    }

    /**
     * There are four cases. An inactive listing hides both icons. A verified and eligible listing
     * fades in the TruCheck icon over 200 ms. An eligible but unverified listing fades in the
     * plain check. Anything else hides both.
     */
    private fun setTruCheck(propertyInfo: PropertyInfo, model: HeaderUiModel) {
        if (!model.isActiveProperty) {
            ivTruCheck?.setVisibility(View.GONE)
            ivChecked?.setVisibility(View.GONE)
        } else if (propertyInfo.isVerified && propertyInfo.propertyVerification?.isEligible == true) {
            ivTruCheck?.let {
                it.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.anim_fade_in)
                    .apply { duration = 200 })
            }
            ivTruCheck?.setVisibility(View.VISIBLE)
            ivChecked?.setVisibility(View.GONE)
        } else if (propertyInfo.propertyVerification?.isEligible == true) {
            ivChecked?.let {
                it.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.anim_fade_in)
                    .apply { duration = 200 })
            }
            ivTruCheck?.setVisibility(View.GONE)
            ivChecked?.setVisibility(View.VISIBLE)
        } else {
            ivTruCheck?.setVisibility(View.GONE)
            ivChecked?.setVisibility(View.GONE)
        }
        // Listeners are attached whatever the visibility; both icons report the same
        // onTruCheckClick, but only TruCheck goes through SafeClickListener.
        ivTruCheck?.setOnClickListener(SafeClickListener { listener?.onTruCheckClick() })
        ivChecked?.setOnClickListener { listener?.onTruCheckClick() }
    }


    /**
     * When headerUiModel.isChanged is true, viewModel.propertyInfo must be non-null or the !!
     * below throws.
     */
    fun bind(
        viewModel: DetailActivityViewModelBase, model: PropertySearchQueryModel?,
        headerUiModel: HeaderUiModel
    ) {
        // The flag is cleared first, so rebinding the same HeaderUiModel skips all of this until
        // something sets isChanged back to true.
        if (headerUiModel.isChanged) {
            headerUiModel.isChanged = false
            val shouldShowChip = viewModel.shouldShowMortgageChips()
            viewModel.propertyInfo!!.also {
                setTruCheck(it, headerUiModel)
                setPriceText(it, model, viewModel)
                setRentalFrequency(it)
                setBeds(it, viewModel.isMyProperty)
                setBaths(it)
                setArea(viewModel, headerUiModel.areaUnit)
                setAddress(it, viewModel)
                setListingStatus(viewModel)
                // A boolean resource decides whether this build shows down payment badges at all.
                if (view.context.resources.getBoolean(R.bool.is_show_downpayment_badges)) {
                    setDownPaymentText(it, model, viewModel)
                }
                itemView.setSafeClickListener { listener?.onHeaderClick() }
            }
            // The calculator flag controls the divider. Together with shouldShowMortgageChips, it
            // also controls the pre-approved chip.
            mortgageDivider?.isVisible = headerUiModel.isADCBCalculator
            mortgagePreApprovedChip?.visibility =
                if (headerUiModel.isADCBCalculator && shouldShowChip) View.VISIBLE else View.GONE
            mortgagePreApprovedChip.setSafeClickListener {
                listener?.onMortgagePreApprovedClick()
            }
            // The forward arrow and its 7sdp padding are added to the estimate value only when the
            // calculator flag is off.
            if (headerUiModel.isADCBCalculator.not()) {
                mortgageEstimatedValue?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        view.context,
                        R.drawable.ic_arrow_forward_small
                    ), null
                )
                mortgageEstimatedValue?.compoundDrawablePadding =
                    view.context.resources.getDimensionPixelSize(
                        R.dimen._7sdp
                    )
            }
            mortgageEstimatedPayChip?.visibility = if (shouldShowChip) View.VISIBLE else View.GONE
            mortgageEstimatedPayChip.setSafeClickListener {
                listener?.onMortgageEstimatedPayClick()
            }
        }
        // This runs on every bind. A booked listing shows "booked until" with the end date of the
        // booked range that contains today, or plain "booked" when no such date comes back.
        if (bookedBadge != null && viewModel.propertyInfo?.booked == true) {
            bookedBadge.visibility = View.VISIBLE
            val dateRange: String? = viewModel.getEndDateOfRangeContainingToday(
                viewModel.propertyInfo?.additionDetails?.bookedDates
            )
            if (!dateRange.isNullOrEmpty()) {
                bookedTv?.text = view.context.getString(R.string.booked_until, dateRange)
            } else {
                bookedTv?.text = view.context.getString(R.string.booked)
            }
        }
    }

    /**
     * Applies only to the owner's listings, and only when the status view exists and a property is
     * loaded.
     */
    open fun setListingStatus(viewModel: DetailActivityViewModelBase) {
        if (!viewModel.isMyProperty || tvStatus == null ||
            viewModel.propertyInfo == null
        ) {
            return
        }
        // The background call asserts propertyVisibility and reviewListing are non-null, while the
        // text and color calls below default them to -1.
        tvStatus?.background = viewModel.propertyStatusHelper.getPropertyStatusBackground(
            view.context,
            viewModel.propertyInfo?.status, viewModel.propertyInfo?.propertyVisibility!!,
            viewModel.propertyInfo?.reviewListing!!, viewModel.propertyInfo?.reviewStatus
        )
        val status: String = viewModel.propertyStatusHelper?.getPropertyStatusStr(
            view.context,
            viewModel.propertyInfo?.status, viewModel.propertyInfo?.propertyVisibility ?: -1,
            viewModel.propertyInfo?.reviewListing ?: -1, viewModel.propertyInfo?.reviewStatus
        )
            ?: ""
        // An "on" status gets no label; the view keeps its space but is hidden
        tvStatus?.text = if (status.contains("on", true)) "" else status
        tvStatus?.visibility = if (status.contains("on", true)) View.INVISIBLE else View.VISIBLE
        tvStatus?.setTextColor(
            viewModel.propertyStatusHelper.getPropertyStatusColor(
                view.context, viewModel.propertyInfo?.status,
                viewModel.propertyInfo?.propertyVisibility ?: -1,
                viewModel.propertyInfo?.reviewListing ?: -1,
                viewModel.propertyInfo?.reviewStatus
            )
        )
    }

    /**
     * Per-header state handed to bind. isChanged lives in the class body, so equals, hashCode and
     * copy ignore it, and every new instance or copy starts with it true.
     */
    data class HeaderUiModel(
        var areaUnit: AreaUnitInfo?,
        var isActiveProperty: Boolean = false,
        var isADCBCalculator: Boolean = false
    ) {
        var isChanged: Boolean = true
    }

    /**
     * Header tap callbacks. Every call goes through the nullable listener, so with a null listener
     * taps do nothing.
     */
    interface DetailHeaderClickListener {
        fun onHeaderClick()

        fun onTruCheckClick()

        fun onMortgageEstimatedPayClick()

        fun onMortgagePreApprovedClick()
    }
}
