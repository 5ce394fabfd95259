/*
 * Shows an area range filter as a RangeSlider paired with min and max text fields, and keeps the
 * slider and the fields in step in both directions. Slider drags rewrite the fields, but only
 * while the fields are unfocused. Typing in a focused field moves the matching thumb, so the two
 * sides do not feed back into each other. A visible max-error label blocks filter updates.
 * bindData sets the slider range from the converted maximum area and restores the last selection.
 * The slider values are converted into another area unit when the filter is applied or reported.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.InlineFiltersCallback
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.setMaxLength
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.BaseOnSliderTouchListener

import java.text.DecimalFormat

class InlineAreaViewHolderRevision1(view: View,
                                    val areaRepository: AreaRepository,
                                    val propertySearchQueryModel: PropertySearchQueryModel,
                                    inlineCallback: InlineFiltersCallback)
    : InlineFilterViewHolderBase(view, inlineCallback, propertySearchQueryModel) {

    private val areaRangeSlider: RangeSlider = itemView.findViewById(R.id.area_range_selector)
    private var areaMinEt: EditText = itemView.findViewById(R.id.min_et)
    private var areaMaxEt: EditText = itemView.findViewById(R.id.max_et)
    private val areaMaxError: TextView = itemView.findViewById(R.id.tv_max_error)
    private val areaToolTip: TextView = itemView.findViewById(R.id.area_tooltip)
    /**
     * Used only to measure how long the formatted maximum area is, which caps what either field
     * accepts.
     */
    val decimalFormat = DecimalFormat("#,###") // Create a DecimalFormat object

    /**
     * Last thumb values seen by the slider listener; they outlive rebinding so bindData can
     * restore the selection, and the watcher locals of the same name shadow them.
     */
    var min: Float? = null
    var max: Float? = null

    init {
        decimalFormat.maximumFractionDigits = 2

        areaRangeSlider.apply {
            // Mirror slider changes into the text fields
            addOnChangeListener { slider, value, fromUser ->
                // get the selected range
                val values = slider.values
                this@InlineAreaViewHolderRevision1.min = values[0] // get selected min value
                this@InlineAreaViewHolderRevision1.max = values[1] // get selected max value

                // When both thumbs hold the same value, both flags are true and the min branch
                // wins.
                val isMinThumb = values[0] == value
                val isMaxThumb = values[1] == value

                if (fromUser) {
                    updateAreaTooltip(value)
                    if (isMinThumb) {
                        val minAreaValue = ConversionUtils.roundToClosest(values[0]).toString()
                        // A thumb resting on its bound, or rounding onto it, blanks its field so
                        // the bound reads as no limit rather than a number.
                        if (values[0] == valueFrom || minAreaValue.toFloat() == valueFrom) {
                            areaMinEt.setText("")
                        } else {
                            areaMinEt.setText(StringUtils.getDelimeterString(minAreaValue))
                        }

                    } else if (isMaxThumb) {
                        val maxAreaValue = ConversionUtils.roundToClosest(values[1]).toString()
                        if (values[1] == valueTo || maxAreaValue.toFloat() == valueTo) {
                            areaMaxEt.setText("")
                        } else {
                            areaMaxEt.setText(StringUtils.getDelimeterString(maxAreaValue))
                        }
                    }
                }

                // Buttons show whenever either field holds text; because bounds blank the fields,
                // a full-range selection hides them.
                val isMinMaxUpdated = if (areaMinEt.text.isNotEmpty()) {
                    true
                } else areaMaxEt.text.isNotEmpty()

                handleButtonVisibility(isMinMaxUpdated)
            }
        }

        areaRangeSlider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {
                areaToolTip.visibility = View.VISIBLE
                // Dropping focus here keeps the text watchers from writing the slider-driven text
                // back into the slider while it is being dragged.
                areaMinEt.clearFocus()
                areaMaxEt.clearFocus()
            }

            override fun onStopTrackingTouch(slider: RangeSlider) {
                areaToolTip.visibility = View.GONE
            }
        })

        areaMinEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                var min = 0f
                var max = 0f

                val tempMin = StringUtils.getUnDelimeterString(s.toString())
                min = tempMin.toFloatOrNull() ?: 0f

                val tempMax = StringUtils.getUnDelimeterString(areaMaxEt.text.toString())
                max = tempMax.toFloatOrNull() ?: 0f

                // The watcher is detached while the delimited text is written back, otherwise
                // setText would re-enter afterTextChanged endlessly; the cursor is then put at the
                // end.
                areaMinEt.removeTextChangedListener(this)
                val areaMinTextValue = s?.toString() ?: ""
                val finalValue = StringUtils.getDelimeterString(areaMinTextValue)
                areaMinEt.setText(finalValue)
                areaMinEt.setSelection(finalValue.length)
                areaMinEt.addTextChangedListener(this)

                // A zero or empty max means no upper limit, so there is nothing to compare
                // against; e.g. min 5,000 with max 3,000 shows the error and clamps min to 3000.
                if (max != 0f) {
                    min = if (min > max) {
                        showMaxError()
                        max
                    }else{
                        hideMaxError()
                        min
                    }
                } else {
                    hideMaxError()
                }

                // The lower thumb is capped at the current upper thumb.
                if(areaMinEt.hasFocus()) areaRangeSlider.setValues(min.coerceAtMost(areaRangeSlider.values[1]), areaRangeSlider.values[1])
            }
        })

        areaMinEt.setOnClickListener {
            inlineCallback.onInlineInputFieldClicked(bindingAdapterPosition)
        }

        areaMinEt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                inlineCallback.onInlineInputFieldClicked(bindingAdapterPosition)
            }

        }

        areaMaxEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                var min = 0f
                var max = 0f

                val tempMin = StringUtils.getUnDelimeterString(areaMinEt.text.toString())
                min = tempMin.toFloatOrNull() ?: 0f

                val tempMax = StringUtils.getUnDelimeterString(s.toString())
                max = tempMax.toFloatOrNull() ?: 0f

                areaMaxEt.removeTextChangedListener(this)
                val areaMaxTextValue = s?.toString() ?: ""
                val finalValue =  StringUtils.getDelimeterString(areaMaxTextValue)
                areaMaxEt.setText(finalValue)
                areaMaxEt.setSelection(finalValue.length)
                areaMaxEt.addTextChangedListener(this)

                // Here the local min is reused as the target for the upper thumb: a valid max
                // below valueTo moves it there, while an empty, zero or at-bound max sends it back
                // to valueTo, e.g. clearing the field with valueTo 1000 sets the upper thumb to
                // 1000.
                if(max!=0f && (max < areaRangeSlider.valueTo)){
                    if(min > max){
                        showMaxError()
                    } else {
                        hideMaxError()
                        min = max
                    }
                }else{
                    hideMaxError()
                    min = areaRangeSlider.valueTo
                }

                if (areaMaxEt.hasFocus()){
                    areaRangeSlider.setValues(areaRangeSlider.values[0], min.coerceAtMost(areaRangeSlider.valueTo))
                }


            }




        })


        areaMaxEt.setOnClickListener {
            inlineCallback.onInlineInputFieldClicked(bindingAdapterPosition)
        }

        areaMaxEt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus ) {
                inlineCallback.onInlineInputFieldClicked(bindingAdapterPosition)
            }
        }

    }

    /**
     * E.g. 12500.0 formats as "12,500", giving 6; the limit counts the delimiters the fields
     * display.
     */
    private fun getMaxTextLength(value: Double): Int {
        return decimalFormat.format(value).length
    }

    private fun hideMaxError() {
        // The visibility guards make repeated calls from every keystroke cheap no-ops once the
        // state already matches.
        if(areaMaxError.visibility == View.VISIBLE){
            areaMaxEt.error = null
            areaMaxError.visibility = View.GONE
        }

    }

    private fun showMaxError() {
        if(areaMaxError.visibility != View.VISIBLE){
            areaMaxEt.error = " " // marks the field; the message itself is shown by areaMaxError
            areaMaxError.visibility = View.VISIBLE
        }
    }


    private fun updateAreaTooltip(value: Float) {
        val maxValue = areaRangeSlider.valueTo
        val minAreaValue = ConversionUtils.roundToClosest(value).toString()
        areaToolTip.text =
            "${StringUtils.getDelimeterString(minAreaValue)} ${areaRepository.getAreaUnit()}"
        val layoutParams = areaToolTip.layoutParams as ConstraintLayout.LayoutParams
        // The bias is the thumb's fraction of the track, which matches because bindData starts the
        // range at 0, so the tooltip follows the thumb; e.g. 250 of 1000 gives 0.25.
        layoutParams.horizontalBias = value / maxValue  //bias
        areaToolTip.layoutParams = layoutParams
    }

    fun bindData(maxArea: Double) {
        // Converts from getApi6DefaultUnit into getDefaultSelectedAreaUnit; an unparsable result
        // becomes 0f.
        val maxAreaConverted =
            ConversionUtils.getConvertedArea(areaRepository.getApi6DefaultUnit(), areaRepository.getDefaultSelectedAreaUnit(), maxArea, 1)
                .toFloatOrNull() ?: 0f
        val maxTextLength = getMaxTextLength(maxAreaConverted.toDouble())
        areaMinEt.setMaxLength(maxTextLength)
        areaMaxEt.setMaxLength(maxTextLength)

        areaRangeSlider.valueFrom = 0f
        areaRangeSlider.valueTo = maxAreaConverted

        // Restores the previous selection clamped into the new range: stored 800 and 1200 with
        // valueTo 1000 give [800, 1000], and a missing value falls back to its bound.
        val areaMin =  min?.coerceAtMost(areaRangeSlider.valueTo) ?: areaRangeSlider.valueFrom
        val areaMax = max?.coerceIn(areaMin, areaRangeSlider.valueTo) ?: areaRangeSlider.valueTo

        // If the slider rejects the restored pair, the error is logged and the full range is used
        // instead.
        try {
            areaRangeSlider.values = listOf(areaMin, areaMax)

        } catch (e: Exception) {
            val logC = Exception("Inline Area: $e")
            Logger.logCrashlyticsException(logC)
            areaRangeSlider.values = listOf(areaRangeSlider.valueFrom, areaRangeSlider.valueTo)
        }

        logImpressionEvent()

    }

    /**
     * Applying filters is refused while the max error label shows.
     */
    override fun canUpdateFilters(): Boolean {
        return areaMaxError.visibility != View.VISIBLE
    }

    /**
     * Both thumbs are converted from the selected unit into getStratDefaultAreaUnit and joined
     * with a semicolon, with min first.
     */
    override fun getFilterValueStr(): String {
        val minValue = ConversionUtils.getConvertedArea(areaRepository.getDefaultSelectedAreaUnit(),areaRepository.getStratDefaultAreaUnit(), areaRangeSlider.values[0].toString().toDoubleOrNull() ?: 0.0, 1)
        val maxValue = ConversionUtils.getConvertedArea(areaRepository.getDefaultSelectedAreaUnit(),areaRepository.getStratDefaultAreaUnit(), areaRangeSlider.values[1].toString().toDoubleOrNull() ?: 0.0, 1)

        return "$minValue;$maxValue"
    }

    override fun updatePropertySearchQueryModel() {
        // A thumb at its bound is written as 0.0, as is a conversion that does not parse, so a
        // full-range slider sets neither limit.
        val minValue = if (areaRangeSlider.values[0] != areaRangeSlider.valueFrom){
            val minAreaValue = ConversionUtils.getConvertedArea(areaRepository.getDefaultSelectedAreaUnit(),areaRepository.getStratDefaultAreaUnit(), areaRangeSlider.values[0].toString().toDoubleOrNull() ?: 0.0, 1)
            minAreaValue.toDoubleOrNull() ?: 0.0
        }else{
            0.0
        }

        val maxAreaValue = if (areaRangeSlider.values[1] != areaRangeSlider.valueTo){
            val minAreaValue = ConversionUtils.getConvertedArea(areaRepository.getDefaultSelectedAreaUnit(),areaRepository.getStratDefaultAreaUnit(), areaRangeSlider.values[1].toString().toDoubleOrNull() ?: 0.0, 1)
            minAreaValue.toDoubleOrNull() ?: 0.0
        }else{
            0.0
        }

        propertySearchQueryModel.setAreaMin(minValue)
        propertySearchQueryModel.setAreaMax(maxAreaValue)
    }

    override fun getFilterName(): String {
        return  "area"
    }

}
