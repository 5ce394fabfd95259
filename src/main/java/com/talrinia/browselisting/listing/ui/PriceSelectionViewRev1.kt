/*
 * Keeps a price range filter in step across a range slider, two price text fields, a floating
 * tooltip and a row of bars, all inflated from one layout. Typing in a field goes through a text
 * watcher into updatePriceMinMaxText, which clamps the pair against the filter model's max,
 * reformats both fields with thousands separators, fires the callbacks and then re-syncs the
 * slider. Dragging the slider goes through onSliderV1Change, which rounds the thumbs, writes both
 * fields, moves the tooltip and re-syncs the same way. Price bounds and applied prices come from
 * the two getter callbacks set by the owner. initPriceSelectionV1 attaches the slider listeners
 * and text watchers, and every programmatic setText detaches its watcher first so the edit does
 * not re-enter the typing path.
 */
package com.talrinia.browselisting.listing.ui

import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.talrinia.browselisting.R
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.filter.FilterPriceModel
import com.talrinia.common.util.Logger
import com.google.android.material.slider.RangeSlider
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.round
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class PriceSelectionViewRev1 : RelativeLayout {

    // Whether there is price data to show the bars for; null until the first price selection update
    private var isPriceBarsVisible: Boolean? = null

    // The currency unit which must set from outside
    var currencyUnit = ""

    /**
     * Supplies the filter's price bounds (max, adjustedMax, jump, stepSize) each time a price
     * changes; when it yields null, typed prices are not clamped, the slider is not re-synced
     * after typing, and slider drags are ignored.
     */
    var getFilterPriceModelCallback: (() -> FilterPriceModel?)? = null
    /**
     * Supplies the applied priceMin and priceMax used to re-sync the slider; a null model or field
     * falls back to 0 and the filter model's adjustedMax.
     */
    var getPropertySearchQueryModelCallback: (() -> PropertySearchQueryModel?)? = null

    // Calls when the price slider values change.
    var onSliderV1ChangeListenerCallBack: ((Long, Long, Boolean) -> Unit)? = null

    // Calls when user stops touching the slider or edits a price
    var onSliderV1TouchListenerCallBack: (() -> Unit)? = null

    private lateinit var priceRangeSlider: RangeSlider
    private lateinit var priceEtMin: EditText
    private lateinit var priceEtMax: EditText

    /** The min and max price fields, for labels written by the filter screen. */
    val minValue: TextView
        get() = priceEtMin
    val maxValue: TextView
        get() = priceEtMax

    private lateinit var priceBarsLinearLayout: LinearLayout
    /**
     * Public so the owner can reach it; the slider shows and positions it while dragging and hides
     * it when the finger lifts.
     */
    lateinit var priceToolTip: TextView

    constructor(context: Context) : super(context) { initUI() }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initUI() }

    /**
     * Both constructors run this, so every lateinit view is bound before any public method can
     * touch it; the layout is attached to this view, so the ids resolve among its own children.
     */
    private fun initUI() {
        LayoutInflater.from(context).inflate(R.layout.filter_price_layout, this, true)
        priceRangeSlider = findViewById(R.id.price_range_selector)
        priceEtMin = findViewById(R.id.price_et_min)
        priceEtMax = findViewById(R.id.price_et_max)
        priceToolTip = findViewById(R.id.price_tooltip)
        priceBarsLinearLayout = findViewById(R.id.ll_price_bars)
    }

    // Rounds up to the next 1,000 below 10,000,000, to the next 10,000 below 100,000,000,
    // to the next 1,000,000 below 1,000,000,000,000 and to the next 10,000,000 above
    private fun roundToCeil(input: Float): Long {
        return when {
            // The 1,000,000,000 and 100,000,000 branches use the same step. For example,
            // 12,345,678 gives ceil(1234.5678) = 1235, so 12,350,000, and 2,345.6 gives
            // ceil(2.3456) = 3, so 3,000.
            input >= 1_000_000_000_000 -> (ceil(input / 10_000_000) * 10_000_000).toLong()
            input >= 1_000_000_000 -> (ceil(input / 1_000_000) * 1_000_000).toLong()
            input >= 100_000_000 -> (ceil(input / 1_000_000) * 1_000_000).toLong()
            input >= 10_000_000 -> (ceil(input / 10_000) * 10_000).toLong()
            else -> (ceil(input / 1000) * 1000).toLong()
        }
    }

    // Rounds to the closest 1,000 below 10,000,000, to the closest 10,000 below 100,000,000
    // and to the closest 1,000,000 above
    private fun roundToClosest(input: Float): Long {
        return when {
            // For example, 15,634,000 gives 1563.4, which rounds to 1563, so 15,630,000. Inputs
            // under 1,000 take the last branch and become either 0 or 1,000, so 700 becomes 1,000.
            input >= 1_000_000_000 -> (input / 1_000_000).roundToLong() * 1_000_000
            input >= 100_000_000 -> (input / 1_000_000).roundToLong() * 1_000_000
            input >= 10_000_000 -> (input / 10_000).roundToLong() * 10_000
            input >= 1000 -> (input / 1000).roundToLong() * 1000
            else -> round(input / 1000).roundToLong() * 1000
        }
    }
    /**
     * Strips every non-digit, so "1,250,000" reads as 1250000; empty text or a digit string too
     * long for a Long gives 0.
     */
    private fun digitsOf(et: EditText): Long =
        et.text?.replace(Regex("\\D"), "")?.toLongOrNull() ?: 0

    /**
     * English symbols fix the grouping separator to a comma, which the comma counting in
     * updatePriceMinMaxText depends on.
     */
    private val priceFormatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.ENGLISH))
    /**
     * Reads only the digits of the new text and passes start + count, the end of the inserted
     * characters, so the caret can be put back after reformatting; the max price is read from the
     * other field by default.
     */
    private val minPriceTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            val raw = sequence?.replace(Regex("\\D"), "")?.toLongOrNull() ?: 0L
            updatePriceMinMaxText(minPrice = raw, isMin = true, cursor = start + count)
        }
        override fun afterTextChanged(editable: Editable?) = Unit
    }
    /**
     * Mirror of the min watcher; here the min price is read from the min field by default.
     */
    private val maxPriceTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            val raw = sequence?.replace(Regex("\\D"), "")?.toLongOrNull() ?: 0L
            updatePriceMinMaxText(maxPrice = raw, isMin = false, cursor = start + count)
        }
        override fun afterTextChanged(editable: Editable?) = Unit
    }

    /**
     * Works out the clamped min and max from whichever field was edited, rewrites both fields with
     * their watchers detached, fires the change and touch callbacks, and then re-syncs the slider
     * from the search query model.
     */
    private fun updatePriceMinMaxText(
        minPrice: Long = digitsOf(priceEtMin),
        maxPrice: Long = digitsOf(priceEtMax),
        isMin: Boolean,
        cursor: Int
    ) {
        val filterPriceModel = getFilterPriceModelCallback?.invoke()

        // min/max from the EditTexts, clamped against the filter's maximum price
        val minMaxPrice: Pair<Long, Long>? = filterPriceModel?.let { model ->
            val maxLimit = model.max.toLong()
            // Editing min: an empty max becomes the limit, and a min above the current max pulls
            // the max up with it. For example, with limit 5,000,000 and max 2,000,000, a typed min
            // of 3,000,000 gives 3,000,000 to 3,000,000, and a min over the limit gives limit to
            // limit.
            if (isMin) {
                when {
                    maxPrice == 0L -> minPrice to maxLimit
                    minPrice in (maxPrice + 1)..maxLimit -> minPrice to minPrice
                    minPrice > maxLimit -> maxLimit to maxLimit
                    else -> minPrice to maxPrice
                }
            } else {
                // Editing max: a max below min pulls the min down to it, so min 3,000,000 with a
                // typed max of 1,000,000 gives 1,000,000 to 1,000,000, and a max over the limit is
                // capped at the limit. A max equal to min falls through unchanged.
                when {
                    maxPrice in (minPrice + 1)..maxLimit -> minPrice to maxPrice
                    maxPrice < minPrice -> maxPrice to maxPrice
                    maxPrice > maxLimit -> minPrice to maxLimit
                    else -> minPrice to maxPrice
                }
            }
        }

        // Detached so the setText below does not trigger this method again.
        priceEtMin.removeTextChangedListener(minPriceTextWatcher)
        // Commas are counted before and after reformatting so the caret can be shifted by the
        // separator that was added or removed.
        val beforeCommas = priceEtMin.text.count { it == ',' }
        val formattedMin = priceFormatter.format(minMaxPrice?.first)

        // A zero result replaces the text only when the field holds more than one character; an
        // empty or single-character field keeps its own text, so clearing the field does not make
        // a 0 appear.
        if (formattedMin != "0") {
            priceEtMin.setText(formattedMin)
        } else if (priceEtMin.length() > 1) {
            priceEtMin.setText(formattedMin)
        } else {
            priceEtMin.setText(priceEtMin.text)
        }

        val afterMinCommas = priceEtMin.text.count { it == ',' }
        // For example, typing "1234" leaves the cursor at 4; the text becomes "1,234", which has
        // one more comma, so the caret moves to 5, after the last digit. Only a shift of one
        // position is applied per edit.
        val adjustedMinPos = when {
            cursor == 0 -> 0
            afterMinCommas > beforeCommas -> cursor + 1
            afterMinCommas < beforeCommas -> cursor - 1
            else -> cursor
        }
        // The caret is moved only in the field being edited, and min keeps it within the
        // reformatted text.
        if (isMin) priceEtMin.setSelection(min(adjustedMinPos, priceEtMin.length()))
        priceEtMin.addTextChangedListener(minPriceTextWatcher)

        priceEtMax.removeTextChangedListener(maxPriceTextWatcher)
        val beforeCommasMax = priceEtMax.text.count { it == ',' }
        // Unlike the min field, there is no zero check here, so a zero result is written as "0".
        val formattedMax = priceFormatter.format(minMaxPrice?.second)
        priceEtMax.setText(formattedMax)

        val afterMaxCommas = priceEtMax.text.count { it == ',' }
        val adjustedMaxPos = when {
            cursor == 0 -> 0
            afterMaxCommas > beforeCommasMax -> cursor + 1
            afterMaxCommas < beforeCommasMax -> cursor - 1
            else -> cursor
        }
        if (!isMin) priceEtMax.setSelection(min(adjustedMaxPos, priceEtMax.length()))
        priceEtMax.addTextChangedListener(maxPriceTextWatcher)

        // The third argument true marks the change as coming from typed text, while the slider
        // path passes false; the touch callback then fires after every edit, as it does when the
        // finger leaves the slider.
        if (minMaxPrice != null) {
            onSliderV1ChangeListenerCallBack?.invoke(minMaxPrice.first, minMaxPrice.second, true)
        }
        onSliderV1TouchListenerCallBack?.invoke()

        // The slider is re-synced from the query model as read now, which the change callback
        // above may already have updated, rather than from the clamped pair.
        val propertySearchQueryModel = getPropertySearchQueryModelCallback?.invoke()
        if (filterPriceModel != null) {
            val minV = (propertySearchQueryModel?.priceMin ?: 0L).toFloat()
            val maxV = (propertySearchQueryModel?.priceMax ?: filterPriceModel.adjustedMax).toFloat()
            updatePriceSelectionV1(minV, maxV, filterPriceModel)
        }
    }

    /**
     * Lifting the finger hides the tooltip and reports that the interaction has finished.
     */
    private val onSliderV1TouchListener = object : RangeSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: RangeSlider) = Unit
        override fun onStopTrackingTouch(slider: RangeSlider) {
            priceToolTip.visibility = INVISIBLE
            onSliderV1TouchListenerCallBack?.invoke()
        }
    }
    /**
     * Forwards to the companion function with this view, so the handler reaches private members
     * through self.
     */
    private val onSliderV1ChangeListener = RangeSlider.OnChangeListener { slider, value, fromUser ->
        onSliderV1Change(this, slider, value, fromUser)
    }

    companion object {
        /**
         * Changes with fromUser false are ignored, so the values set on the slider in
         * updatePriceSelectionV1 do not loop back into this handler.
         */
        @JvmStatic fun onSliderV1Change(
            self: PriceSelectionViewRev1,
            slider: RangeSlider,
            value: Float,
            fromUser: Boolean
        ) {
            if (!fromUser) return
            val model = self.getFilterPriceModelCallback?.invoke() ?: return
            val thresholdValue = model.jump

            // (A) Round slider values
            val rawProgressMinPrice = slider.getValues()[0]
            // A thumb past model.jump snaps to roundToCeil(model.max) rather than to its own
            // position; below that it is rounded to the nearest step. For example, with jump
            // 50,000,000 and max 52,345,678, a thumb at 60,000,000 gives 52,350,000, while a thumb
            // at 1,234,567 gives 1,235,000.
            val progressMinPrice =
                if (rawProgressMinPrice > thresholdValue) self.roundToCeil(model.max) else
                    self.roundToClosest(rawProgressMinPrice)

            val rawProgressMaxPrice = slider.getValues()[1]
            val progressMaxPrice =
                if (rawProgressMaxPrice > thresholdValue) self.roundToCeil(model.max) else
                    self.roundToClosest(rawProgressMaxPrice)

            // The thumb that actually moved is rounded by the same rule, and only this value
            // drives the tooltip.
            val currentPrice = (if (value > thresholdValue) {
                self.roundToCeil(model.max)
            } else {
                self.roundToClosest(value)
            }).toFloat()

            // (B) Push min,max to callback (third flag=false)
            self.onSliderV1ChangeListenerCallBack?.invoke(progressMinPrice, progressMaxPrice, false)

            // (C) Min EditText: no callback, set formatted text, reattach watcher after
            run {
                val et = self.priceEtMin
                et.removeTextChangedListener(self.minPriceTextWatcher)
                et.setText(self.priceFormatter.format(progressMinPrice))
                // The whole text was replaced, so the caret goes to the end.
                et.setSelection(et.length())
                et.addTextChangedListener(self.minPriceTextWatcher)
            }

            // (D) Max EditText: same approach
            run {
                val et = self.priceEtMax
                et.removeTextChangedListener(self.maxPriceTextWatcher)
                et.setText(self.priceFormatter.format(progressMaxPrice))
                et.setSelection(et.length())
                et.addTextChangedListener(self.maxPriceTextWatcher)
            }

            // (E) Tooltip uses the slider’s current value
            self.updatePriceTooltipV1(currentPrice, model, self.currencyUnit)

            // (F) Update slider and bars from the price range of propertySearchQueryModel
            val propertySearchQueryModel = self.getPropertySearchQueryModelCallback?.invoke()
            val minP = (propertySearchQueryModel?.priceMin ?: 0L).toFloat()
            val maxP = (propertySearchQueryModel?.priceMax ?: model.adjustedMax).toFloat()
            self.updatePriceSelectionV1(minP, maxP, model)
        }

        /**
         * Writes the animated height into the bar's layout params on each frame; the cast requires
         * the bar's parent to be a LinearLayout.
         */
        private fun updatePriceBarsLambda(self: View, valueAnimator: ValueAnimator) {
            val layoutParams = self.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            self.layoutParams = layoutParams
        }
    }

    /**
     * Maps the price onto the full screen width as price / (adjustedMax / screenWidth), centres
     * the tooltip by subtracting half its width and mirrors the result for right-to-left layouts.
     * For example, adjustedMax 10,000,000, width 1080 and price 2,500,000 give 270 px, or 170 px
     * for a 200 px tooltip. The label shows the price rounded by roundToClosest, and a null model
     * leaves the tooltip untouched.
     */
    private fun updatePriceTooltipV1(price: Float, filterPriceModel: FilterPriceModel?, currencyUnit: String) {
        if (filterPriceModel != null) {
            val adjustedMax = filterPriceModel.adjustedMax
            val screenWidth = resources.displayMetrics.widthPixels
            val rangeSliderPadding = resources.getDimension(R.dimen._6sdp).toInt()
            val sliderLeftPadding = priceRangeSlider.left + rangeSliderPadding
            val sliderRightPadding = priceRangeSlider.right - rangeSliderPadding
            priceToolTip.text = priceToolTip.context.getString(
                R.string.filter_price_view_format,
                currencyUnit,
                priceFormatter.format(roundToClosest(price))
            )
            var tooltipPosition = if (priceToolTip.layoutDirection == LAYOUT_DIRECTION_RTL) {
                screenWidth - price / (adjustedMax / screenWidth) - priceToolTip.width / 2
            } else {
                price / (adjustedMax / screenWidth) - priceToolTip.width / 2
            }
            // Keeps the tooltip between the slider edges, each inset by _6sdp; on the right, the
            // tooltip's own width is kept inside the inset edge.
            if (tooltipPosition <= sliderLeftPadding) {
                tooltipPosition = sliderLeftPadding.toFloat()
            } else if (tooltipPosition >= (sliderRightPadding - priceToolTip.width)) {
                tooltipPosition = sliderRightPadding - priceToolTip.width.toFloat()
            }
            priceToolTip.x = tooltipPosition
            priceToolTip.visibility = VISIBLE
        }
    }

    /** This function highlight the appropriate price bar according to the current property count. */
    fun highlightPriceBarAgainstPositivePropertyCount(currentPropertyCount: Int, totalPropertyCount: Int) {
        // The bar index is the upper thumb divided by the total count, rounded. For example,
        // 2,000,000 / 100,000 selects bar 20, and that bar and its two neighbours are checked;
        // getChildAt returns null outside the row, hence the null-safe calls.
        val currentIncrement = (priceRangeSlider.values[1] / totalPropertyCount).roundToInt()
        val previousPriceBar = priceBarsLinearLayout.getChildAt(currentIncrement - 1)
        val currentPriceBar = priceBarsLinearLayout.getChildAt(currentIncrement)
        val nextPriceBar = priceBarsLinearLayout.getChildAt(currentIncrement + 1)

        // With properties found, nothing changes if any of the three bars is already enabled;
        // otherwise the first with a positive height is enabled, checking the current bar, then
        // the previous, then the next. With none found, every bar of the three that has height is
        // disabled.
        if (currentPropertyCount > 0) {
            if (previousPriceBar?.isEnabled == true || currentPriceBar?.isEnabled == true || nextPriceBar?.isEnabled == true) return
            when {
                currentPriceBar?.height ?: 0 > 0 -> currentPriceBar?.isEnabled = true
                previousPriceBar?.height ?: 0 > 0 -> previousPriceBar?.isEnabled = true
                nextPriceBar?.height ?: 0 > 0 -> nextPriceBar?.isEnabled = true
            }
        } else {
            if (currentPriceBar?.height ?: 0 > 0 && currentPriceBar?.isEnabled == true) currentPriceBar?.isEnabled = false
            if (previousPriceBar?.height ?: 0 > 0) previousPriceBar?.isEnabled = false
            if (nextPriceBar?.height ?: 0 > 0) nextPriceBar?.isEnabled = false
        }
    }

    /**
     * Must run before the view reacts to the user, since this is where the slider listeners and
     * both watchers are attached. A null or non-positive price leaves its field as it is.
     */
    fun initPriceSelectionV1(propertySearchQueryModel: PropertySearchQueryModel?, currencyUnit: String) {
        this.currencyUnit = currencyUnit
        priceRangeSlider.addOnChangeListener(onSliderV1ChangeListener)
        priceRangeSlider.addOnSliderTouchListener(onSliderV1TouchListener)

        // Set text values if available, but DO NOT call the callback
        if ((propertySearchQueryModel?.priceMin ?: 0L) > 0L) {
            priceEtMin.setText(priceFormatter.format(propertySearchQueryModel?.priceMin))
        }
        priceEtMin.addTextChangedListener(minPriceTextWatcher)

        if ((propertySearchQueryModel?.priceMax ?: 0L) > 0L) {
            priceEtMax.setText(priceFormatter.format(propertySearchQueryModel?.priceMax))
        }
        priceEtMax.addTextChangedListener(maxPriceTextWatcher)
    }

    /**
     * Clears both fields with their watchers detached, so no clamping or callbacks follow;
     * updatePriceSelectionV1 calls this when both prices are zero.
     */
    fun resetPriceEditTextV1() {
        priceEtMin.removeTextChangedListener(minPriceTextWatcher)
        priceEtMin.setText(null)
        priceEtMin.addTextChangedListener(minPriceTextWatcher)

        priceEtMax.removeTextChangedListener(maxPriceTextWatcher)
        priceEtMax.setText(null)
        priceEtMax.addTextChangedListener(maxPriceTextWatcher)
    }

    /**
     * The watchers stay attached here, so once initPriceSelectionV1 has run, each setText goes
     * through updatePriceMinMaxText and fires the callbacks.
     */
    fun setPriceEditTextValues(priceMin: String, priceMax: String) {
        priceEtMin.setText(priceMin)
        priceEtMax.setText(priceMax)
    }

    /**
     * Each value is the fraction of the maximum bar height for the bar at the same index, animated
     * from its current height over 400 ms. Non-zero values below 0.95 get 0.05 added so that small
     * counts stay visible; for example, 0.2 with a 270 px maximum becomes 67 px. Values beyond the
     * number of bars are skipped because getChildAt returns null.
     */
    fun updatePriceBars(values: List<Double>) {
        val barMaxHeight = priceBarsLinearLayout.resources.getDimension(R.dimen._90sdp)
        values.forEachIndexed { index, itValue ->
            priceBarsLinearLayout.getChildAt(index)?.apply barView@{
                val barMinHeight = this.height
                val barFinalHeight = if (itValue == 0.0) 0 else {
                    val barHeight = itValue + 0.05
                    if (barHeight < 1.0) {
                        (barHeight * barMaxHeight)
                    } else {
                        (itValue * barMaxHeight).toInt()
                    }
                }
                ValueAnimator.ofInt(barMinHeight, barFinalHeight.toInt()).apply {
                    duration = 400
                    addUpdateListener { valueAnimator ->
                        updatePriceBarsLambda(this@barView, valueAnimator)
                    }
                    start()
                }
            }

        }
    }

    /**
     * A zero adjustedMax means there is no data: the bars are hidden and the slider is disabled,
     * with valueTo set to 0.1 because the Material slider needs valueTo to be greater than
     * valueFrom.
     */
    fun updatePriceSelectionV1(currentPrice: Float, maxProgress: Float, filterPriceModel: FilterPriceModel) {
        val adjustedMax = filterPriceModel.adjustedMax

        if (adjustedMax == 0f) {
            // There is no data to show
            isPriceBarsVisible = false
            this.priceBarsLinearLayout.visibility = GONE
            priceRangeSlider.isEnabled = false
            priceRangeSlider.valueFrom = 0f
            priceRangeSlider.valueTo = 0.1f
            priceRangeSlider.values = listOf(0F, 0.1F)
            return
        }

        // Cases are tried in order. With adjustedMax 10,000,000: (0, 0) clears the fields and
        // gives the full range; (2M, 0) gives 2M to 10M; (2M, 5M) is kept as is; (12M, 5M) gives
        // 10M to 10M; and (2M, 15M) gives 2M to 10M.
        val rangeSliderValues = when {
            currentPrice == 0f && maxProgress == 0f -> {
                resetPriceEditTextV1()
                0f to adjustedMax
            }
            currentPrice > 0f && maxProgress == 0f && currentPrice <= adjustedMax -> currentPrice to adjustedMax
            currentPrice in 0f..maxProgress && maxProgress <= adjustedMax -> currentPrice to maxProgress
            currentPrice >= adjustedMax -> adjustedMax to adjustedMax
            maxProgress <= 0f -> 0f to 0f
            maxProgress >= adjustedMax && currentPrice < maxProgress -> currentPrice to adjustedMax
            else -> 0f to adjustedMax
        }

        isPriceBarsVisible = true
        // The bars appear only if the owner has not turned them off through showPriceBars.
        this.priceBarsLinearLayout.visibility = if (showPriceBars) VISIBLE else GONE
        priceRangeSlider.isEnabled = true
        priceRangeSlider.valueFrom = 0f
        priceRangeSlider.valueTo = adjustedMax
        // The Material slider throws when a value falls outside the range or off its step grid, so
        // the failure is logged instead of crashing the filter.
        try {
            priceRangeSlider.values = listOf(
                rangeSliderValues.first.coerceAtLeast(0f),
                rangeSliderValues.second.coerceAtMost(adjustedMax)
            )
        } catch (exception: Exception) {
            Logger.logCrashlyticsException(Exception("Price Selection in Filter: $exception"))
        }

        // we have 50 items in priceBarsLinearLayout
        val startIncrement = (rangeSliderValues.first / filterPriceModel.stepSize).roundToInt()
        val endIncrement = abs(50 - ((adjustedMax - rangeSliderValues.second) / filterPriceModel.stepSize)).roundToInt()
        // withIndex over 0 until 50 makes index and itView the same number.
        for ((index, itView) in (0 until 50).withIndex()) {
            val anyHighlightedView = startIncrement <= index && index < endIncrement
            priceBarsLinearLayout.getChildAt(itView)?.isEnabled = anyHighlightedView
        }
    }

    /**
     * Turning the bars on shows them unless the last update found no data; before the first update
     * isPriceBarsVisible is null, which counts as having data.
     */
    var showPriceBars: Boolean = true
        set(value) {
            field = value
            this.priceBarsLinearLayout.visibility =
                if (field && (isPriceBarsVisible != false)) VISIBLE else GONE
        }
}
