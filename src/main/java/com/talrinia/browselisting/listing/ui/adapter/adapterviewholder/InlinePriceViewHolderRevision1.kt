/*
 * Keeps a price filter row's two-thumb slider and its minimum and maximum text fields in step.
 * Typing in a field reformats its text through StringUtils and, while that field has focus, moves
 * the matching thumb. Dragging a thumb writes the rounded value back into its field and moves a
 * tooltip along the track. The slider listener copies the thumb positions into min and max, which
 * bindData reads to restore the thumbs on rebind. An error label shows while the typed values
 * cross, and filter updates are refused until it clears; reported values are converted to the
 * default currency.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.InlineFiltersCallback
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.setMaxLength
import com.google.android.material.slider.RangeSlider

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class InlinePriceViewHolderRevision1(
    view: View,
    private val currencyRepository: CurrencyRepository,
    private val propertySearchQueryModel: PropertySearchQueryModel,
    inlineFiltersCallback: InlineFiltersCallback,
) : InlineFilterViewHolderBase(view, inlineFiltersCallback, propertySearchQueryModel) {
    private val priceRangeSlider = itemView.findViewById<RangeSlider>(R.id.price_range_selector)
    private val priceMinEt = itemView.findViewById<EditText>(R.id.min_et)
    private val priceMaxEt = itemView.findViewById<EditText>(R.id.max_et)
    private val priceMaxError = itemView.findViewById<TextView>(R.id.tv_max_error)
    private val priceToolTip = itemView.findViewById<TextView>(R.id.price_tooltip)
    /**
     * US symbols fix the grouping comma whatever the device locale; the same formatter sizes the
     * fields and formats the tooltip.
     */
    private val priceFormatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))

    /**
     * Null until the slider first changes, in which case bindData falls back to the full range.
     */
    var min: Float? = null
    var max: Float? = null

    init {
        priceRangeSlider.addOnChangeListener(PriceSliderListener(this, priceRangeSlider))
        priceRangeSlider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {
                // Dropping focus matters because the text watchers only move the slider when their
                // field is focused, so the setText calls made by the slider listener during a drag
                // do not feed back into the slider.
                priceToolTip.visibility = View.VISIBLE
                priceMinEt.clearFocus()
                priceMaxEt.clearFocus()
            }

            override fun onStopTrackingTouch(slider: RangeSlider) {
                priceToolTip.visibility = View.GONE
            }

        })

        priceMinEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Empty or unparsable text counts as 0.
                val minStr = StringUtils.getUnDelimeterString(editable.toString())
                var value: Float = minStr.toFloatOrNull() ?: 0F
                val maxStr = StringUtils.getUnDelimeterString(priceMaxEt.text.toString())
                val maxValue: Float = maxStr.toFloatOrNull() ?: 0F
                // The watcher is detached around setText, otherwise rewriting the text would call
                // afterTextChanged again without end.
                priceMinEt.removeTextChangedListener(this)
                val formattedStr = StringUtils.getDelimeterString(editable?.toString() ?: "")
                priceMinEt.setText(formattedStr)
                // setText resets the caret, so it is put back at the end.
                priceMinEt.setSelection(formattedStr.length)
                priceMinEt.addTextChangedListener(this)

                // A maximum of 0 means the max field is empty and nothing caps the minimum; with
                // min 5,000 and max 3,000 the thumb goes to 3,000 and the error shows.
                if (maxValue != 0F && value > maxValue) {
                    value = maxValue
                    showMaxError()
                } else {
                    hideMaxError()
                }

                if(priceMinEt.hasFocus())
                    // Clamping to the current end keeps the start thumb from passing the end
                    // thumb.
                    priceRangeSlider.setValues(value.coerceAtMost(priceRangeSlider.values[1]), priceRangeSlider.values[1])
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Both a click and gaining focus report this row's adapter position.
        priceMinEt.setOnClickListener{inlineFiltersCallback.onInlineInputFieldClicked(bindingAdapterPosition)}
        priceMinEt.setOnFocusChangeListener{_, hasFocus -> if(hasFocus) inlineFiltersCallback.onInlineInputFieldClicked(bindingAdapterPosition)}


        priceMaxEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val minStr = StringUtils.getUnDelimeterString(priceMinEt.text.toString())
                val minValue: Float = minStr.toFloatOrNull() ?: 0F
                val maxStr = StringUtils.getUnDelimeterString(editable.toString())
                var maxValue: Float = maxStr.toFloatOrNull() ?: 0F

                priceMaxEt.removeTextChangedListener(this)
                val formattedStr = StringUtils.getDelimeterString(editable?.toString() ?: "")
                priceMaxEt.setText(formattedStr)
                priceMaxEt.setSelection(formattedStr.length)
                priceMaxEt.addTextChangedListener(this)

                // An empty maximum, or one at or above the ceiling, snaps to valueTo without an
                // error; with a ceiling of 10,000, typing 12,000 puts the end thumb at 10,000.
                if (maxValue == 0F || maxValue >= priceRangeSlider.valueTo) {
                    maxValue = priceRangeSlider.valueTo
                    hideMaxError()
                } else {
                    if (minValue > maxValue) {
                        // While the entered maximum is below the minimum, the slider end follows the minimum
                        maxValue = minValue
                        showMaxError()
                    } else {
                        hideMaxError()
                    }
                }

                if(priceMaxEt.hasFocus())
                    priceRangeSlider.setValues(priceRangeSlider.values[0], maxValue.coerceAtMost(priceRangeSlider.valueTo))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        priceMaxEt.setOnClickListener {inlineFiltersCallback.onInlineInputFieldClicked(bindingAdapterPosition)}
        priceMaxEt.setOnFocusChangeListener{_, hasFocus -> if(hasFocus) inlineFiltersCallback.onInlineInputFieldClicked(bindingAdapterPosition)}
    }

    /**
     * Length of the formatted ceiling, commas included, so 1,250,000 gives 9 and neither field
     * accepts more characters than that.
     */
    private fun getMaxTextLength(price: Double): Int {
        return priceFormatter.format(price).length
    }

    override fun getFilterName() = "price"

    private fun handleButtonVisibility() {
        // The button shows when either field has text or either thumb sits away from its end of
        // the track.
        val isVisible = priceMinEt.text.isNotEmpty() || priceMaxEt.text.isNotEmpty() || (priceRangeSlider.values[0] != priceRangeSlider.valueFrom || priceRangeSlider.values[1] != priceRangeSlider.valueTo)
        handleButtonVisibility(isVisible)
    }

    private fun hideMaxError() {
        // The visibility guard makes repeated calls no-ops; a blank error string still marks the
        // field with the platform error indicator while the label carries the message.
        if (priceMaxError.isVisible) {
            priceMaxEt.error = null
            priceMaxError.visibility = View.GONE
        }
    }

    private fun showMaxError() {
        if (!priceMaxError.isVisible) {
            priceMaxEt.error = " "
            priceMaxError.visibility = View.VISIBLE
        }
    }

    private fun updatePriceTooltip(value: Float) {
        val max = priceRangeSlider.valueTo
        priceToolTip.text = itemView.resources.getString(R.string.filter_price_view_format, currencyRepository.getCurrencyUnit(), priceFormatter.format(ConversionUtils.roundToClosest(value)))
        priceToolTip.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Bias is the thumb's fraction of the ceiling, so 2,500 of 10,000 gives 0.25 and the
            // tooltip sits a quarter of the way along.
            val sliderAnimatedValue = (value / max)
            horizontalBias = sliderAnimatedValue
        }
    }

    fun bindData(price: Double) {
        // If the converted price comes out as 0, the unconverted price is used as the ceiling
        // instead.
        val convertedHighestPrice = ConversionUtils.convertPrice(currencyRepository.getSelectedCurrencyUnit(), price).toFloat().takeIf { it != 0F }
        val max = convertedHighestPrice ?: price.toFloat()
        val maxTextLength = getMaxTextLength(max.toDouble())
        priceMinEt.setMaxLength(maxTextLength)
        priceMaxEt.setMaxLength(maxTextLength)
        priceRangeSlider.valueFrom = 0F
        priceRangeSlider.valueTo = max

        // Earlier thumb positions are clamped into the new range; with min 8,000, max 12,000 and a
        // new ceiling of 10,000, the thumbs land at 8,000 and 10,000.
        val startValue = this.min?.coerceAtMost(priceRangeSlider.valueTo) ?: priceRangeSlider.valueFrom
        // coerceIn with startValue as its lower bound keeps the end thumb from falling below the
        // start thumb.
        val endValue = this.max?.coerceIn(startValue, priceRangeSlider.valueTo) ?: priceRangeSlider.valueTo
        try {
            priceRangeSlider.values = listOf(startValue, endValue)
        } catch (e: Exception) {
            Logger.logCrashlyticsException(Exception("Inline Price: $e"))
            priceRangeSlider.values = listOf(priceRangeSlider.valueFrom, priceRangeSlider.valueTo)
        }

        logImpressionEvent()
    }

    /**
     * Reported as "min;max", each thumb converted to the default currency.
     */
    override fun getFilterValueStr() = "${ConversionUtils.convertPrice(currencyRepository.getDefaultCurrencyUnit(), priceRangeSlider.values[0].toString().toDoubleOrNull() ?: 0.0)};${ConversionUtils.convertPrice(currencyRepository.getDefaultCurrencyUnit(), priceRangeSlider.values[1].toString().toDoubleOrNull() ?: 0.0)}"

    /**
     * Filters cannot be applied while the error label is visible.
     */
    override fun canUpdateFilters() = !priceMaxError.isVisible

    override fun updatePropertySearchQueryModel() {
        // A thumb left at its end is written as 0 instead of a converted price, so an untouched
        // slider yields priceMin 0 and priceMax 0; toLong drops any fraction.
        val minPrice = if (priceRangeSlider.values[0] != priceRangeSlider.valueFrom) ConversionUtils.convertPrice(currencyRepository.getDefaultCurrencyUnit(), priceRangeSlider.values[0].toString().toDoubleOrNull() ?: 0.0) else 0.0
        val maxPrice = if (priceRangeSlider.values[1] != priceRangeSlider.valueTo) ConversionUtils.convertPrice(currencyRepository.getDefaultCurrencyUnit(), priceRangeSlider.values[1].toString().toDoubleOrNull() ?: 0.0) else 0.0
        propertySearchQueryModel.priceMin = minPrice.toLong()
        propertySearchQueryModel.priceMax = maxPrice.toLong()
    }

    /**
     * As a nested class it reaches the holder's private fields and methods; rangeSlider is the
     * same slider that onValueChange receives.
     */
    private class PriceSliderListener(private val revision: InlinePriceViewHolderRevision1, private val rangeSlider: RangeSlider): RangeSlider.OnChangeListener {
        override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
            revision.min = slider.values[0].coerceAtLeast(revision.priceRangeSlider.valueFrom)
            revision.max = slider.values[1].coerceAtMost(revision.priceRangeSlider.valueTo)
            // The moved thumb is found by matching value against each thumb; when both thumbs
            // share the value, the min branch wins.
            val manipulatingMin = slider.values[0] == value
            val manipulatingMax = slider.values[1] == value
            // Only drags touch the fields and tooltip, so setValues calls from the watchers or
            // bindData never overwrite what the user typed.
            if (fromUser) {
                revision.updatePriceTooltip(value)
                if (manipulatingMin) {
                    val param = ConversionUtils.roundToClosest(slider.values[0])
                    // A thumb at the start, or one that rounds to it, clears the field instead of
                    // writing 0.
                    if (slider.values[0] == rangeSlider.valueFrom || param.toFloat() == rangeSlider.valueFrom) {
                        revision.priceMinEt.setText("")
                    } else {
                        revision.priceMinEt.setText(StringUtils.getDelimeterString(param.toString()))
                    }
                } else if (manipulatingMax) {
                    val param = ConversionUtils.roundToClosest(slider.values[1])
                    if (slider.values[1] == rangeSlider.valueTo || param.toFloat() == rangeSlider.valueTo) {
                        revision.priceMaxEt.setText("")
                    } else {
                        revision.priceMaxEt.setText(StringUtils.getDelimeterString(param.toString()))
                    }
                }
            }
            // Runs for every change, programmatic ones included.
            revision.handleButtonVisibility()
        }
    }
}
