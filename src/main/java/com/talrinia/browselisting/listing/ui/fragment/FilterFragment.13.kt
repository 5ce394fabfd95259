package com.talrinia.browselisting.listing.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.StringUtils
import com.google.android.material.slider.RangeSlider
import java.text.DecimalFormat
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>()
        , ScrollToViewListener
        , OnLoadPopularAreaItemData
        , PriceUnitSelectionView.OnPriceUnitInteractionListener
        , AreaUnitSelectionView.OnAreaUnitInteractionListener
{
    private lateinit var priceEtMin: EditText
    private lateinit var priceEtMax: EditText
    private lateinit var priceBarsLinearLayout: LinearLayout
    private var priceMinTv: TextView? = null
    private var priceMaxTv: TextView? = null

    private var propertyTypeAdapter: SelectionAdapter<PropertyTypeInfo>? = null

    private val priceFormatter = DecimalFormat()

    private val minPriceTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }
    private val maxPriceTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }
    // Defaults strip every non-digit, including grouping commas, before parsing; unparsable or
    // empty text counts as 0.
    private fun updatePriceMinMaxText(
        pMin: Long = priceEtMin.text?.replace(Regex("\\D"), "")?.toLongOrNull() ?: 0,
        pMax: Long = priceEtMax.text?.replace(Regex("\\D"), "")?.toLongOrNull() ?: 0,
        isMinChanged: Boolean,
        charLocator: Int
    ) {
        val stateMax = viewModel.filterPriceState.value.max.toLong()

        val result: Pair<Long, Long>
        if (isMinChanged){
            // An empty or zero max means "no upper bound", so the max falls back to the state's
            // max.
            if (pMax == 0L) {
                result = Pair(pMin, stateMax)
            } else if (pMin in pMax + 1..stateMax) {
                result = Pair(pMin, pMin)
            } else if (pMin > stateMax) {
                result = Pair(stateMax, stateMax)
            } else {
                result = Pair(pMin, pMax)
            }
        } else { //max has been changed
            if (pMax <= stateMax && pMax >= pMin) {
                result = Pair(pMin, pMax)
            } else if (pMax < pMin) {
                result = Pair(pMax, pMax)
            } else if (pMax > stateMax) {
                result = Pair(pMin, stateMax)
            } else {
                result = Pair(pMin, pMax)
            }
        }

        // Rewriting the min field detaches its watcher first so setText does not re-enter the
        // watcher; it is re-attached only after the caret is placed.
        with(priceEtMin) {
            this.removeTextChangedListener(minPriceTextWatcher)
            var preFragmentPoint = this.text.count { it == ',' }

            val resultPrice = priceFormatter.format(result.first)
            // A zero result is written only when the field holds more than one character, so a
            // lone typed "0" or an empty field is left as typed instead of being rewritten.
            if (resultPrice != "0") {
                this.setText(resultPrice)
            } else if (this.length() > 1) {
                this.setText(resultPrice)
            } else {
                this.setText(this.text)
            }

            val postFragmentPoint = this.text.count { it == ',' }
            var finalCharLocator = charLocator

            // A caret at position 0 is left there, since no comma can appear before it.
            if (charLocator != 0) {
                // Formatting can add or drop a grouping comma left of the caret, so the caret
                // moves by one to stay after the same digit, e.g. "1000" with caret 4 becomes
                // "1,000" with caret 5.
                finalCharLocator = if (postFragmentPoint > preFragmentPoint) charLocator + 1
                else if (postFragmentPoint < preFragmentPoint) charLocator -1
                else charLocator
            }

            // Only the field being edited gets its caret restored, and it is clamped to the new
            // length so a shorter text cannot throw.
            if (isMinChanged) this.setSelection(kotlin.math.min(finalCharLocator, this.length()))
            this.addTextChangedListener(minPriceTextWatcher)
        }

        with(priceEtMax) {
            this.removeTextChangedListener(maxPriceTextWatcher)
            var preFragmentPoint = this.text.count { it == ',' }

            val resultMaxPrice = priceFormatter.format(result.second)
            this.setText(resultMaxPrice)

            val postFragmentPoint = this.text.count { it == ',' }
            var finalCharLocator = charLocator
            when {
                charLocator == 0 -> finalCharLocator = 0
                postFragmentPoint > preFragmentPoint -> finalCharLocator = charLocator + 1
                postFragmentPoint < preFragmentPoint -> finalCharLocator = charLocator - 1
                else -> finalCharLocator = charLocator
            }

            if (!isMinChanged) this.setSelection(kotlin.math.min(finalCharLocator, this.length()))
            this.addTextChangedListener(maxPriceTextWatcher)
        }

        // The query model is updated before the slider is redrawn, because updatePriceSelectionV1
        // reads its defaults from it.
        viewModel.propertySearchQueryModel.value?.priceMin = result.first
        viewModel.propertySearchQueryModel.value?.priceMax = result.second

        viewModel.viewModelScope.launch(Dispatchers.Main) {
            onPriceSeekbarValueChanged(
                result.first.toString(),
                result.second.toString(),
                true
            )
        }

        viewModel.updatePostPropertySearchQueryModelJob()

        updatePriceSelectionV1()
    }
    protected lateinit var priceUnitSelectionViewV1: RangeSlider
    private fun updatePriceSelectionV1(
        minVal: Float = 0f,
        maxVal: Float = viewModel.filterPriceState.value.adjustedMax,
        currentMin: Float = viewModel.propertySearchQueryModel.value?.priceMin?.toFloat() ?: minVal,
        currentMax: Float = viewModel.propertySearchQueryModel.value?.priceMax?.toFloat() ?: maxVal
    ) {
        // With no price range the slider is disabled with a tiny dummy range, since a RangeSlider
        // with valueFrom equal to valueTo is not accepted.
        if (maxVal == 0f) {
            priceBarsLinearLayout.visibility = View.GONE
            priceUnitSelectionViewV1.apply {
                isEnabled = false
                valueFrom = 0f
                valueTo = 0.1f
                values = mutableListOf(
                        0f,
                        0.1f
                )
            }
            return
        }

        val result: Pair<Float, Float>
        // Both bounds at 0 mean no price filter, so the full range is shown and the text fields
        // are reset.
        if (currentMin == 0f && currentMax == 0f) {
            result = Pair(minVal, maxVal)
            resetPriceEditTextV1()
        } else if (currentMin > 0f && currentMax == 0f) {
            result = Pair(currentMin, maxVal)
        } else if (minVal <= currentMin && currentMin <= currentMax && currentMax <= maxVal) {
            result = Pair(currentMin, currentMax)
        } else if (currentMin >= maxVal) {
            result = Pair(maxVal, maxVal)
        } else if (currentMax <= minVal) {
            result = Pair(minVal, minVal)
        } else if (currentMax >= maxVal && currentMin < currentMax) {
            result = Pair(currentMin, maxVal)
        } else {
            result = Pair(minVal, maxVal)
        }

        priceBarsLinearLayout.visibility = View.VISIBLE
        priceUnitSelectionViewV1.apply {
            isEnabled = true
            valueFrom = minVal
            valueTo = maxVal
            values = mutableListOf(
                    result.first,
                    result.second
            )
        }
        val stepSize = viewModel.filterPriceState.value.stepSize.toFloat()
        // Indexes of the first and past-the-last of the 50 price bars inside the selected range
        val tranMin = (result.first / stepSize).roundToInt()
        // Counts bars back from the end of the 50: with maxVal 5000, stepSize 100 and upper 4000,
        // the index is 50 - 10 = 40.
        val tranMax = (Math.abs(50 - ((maxVal - result.second) / stepSize.toFloat()) )).roundToInt()

        // Bars with index in tranMin until tranMax are enabled and the rest disabled, so the upper
        // index is exclusive.
        for (i in 0 until 50) {
            priceBarsLinearLayout.getChildAt(i)?.isEnabled = i in tranMin until tranMax
        }

    }
    private fun updatePriceTooltipV1(value: Float) {
        val max = viewModel.filterPriceState.value.adjustedMax
        val maxPx = resources.displayMetrics.widthPixels
        val margin = resources.getDimension(R.dimen._6sdp).toInt()

        val left = priceUnitSelectionViewV1.left + margin
        val right = priceUnitSelectionViewV1.right - margin

        val priceToolTip = getPriceToolTip()


        priceToolTip.text = getString(
                R.string.filter_price_view_format,
                viewModel.currencyRepository.currencyUnit,
                priceFormatter.format(roundToClosest(value))
        )

        // The tooltip is centred on the value's x position scaled over the screen width; in RTL
        // the position is mirrored from the right edge.
        var pos = if (priceToolTip.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            (maxPx - value / (max / maxPx)) - priceToolTip.width / 2
        } else {
            (value / (max / maxPx)) - priceToolTip.width / 2
        }

        // The tooltip is clamped inside the slider's bounds less the margin so it never spills
        // past either end.
        if (pos <= left) {
            pos = left.toFloat()
        } else if (pos >= right - priceToolTip.width) {
            pos = right.toFloat() - priceToolTip.width
        }

        priceToolTip.x = pos
        priceToolTip.visibility = View.VISIBLE
    }
    private fun updatePriceValue() {
        val queryModel = viewModel.getPropertySearchQueryModel()
        this.priceMinTv?.also {
            // A zero bound shows the placeholder label instead of "0".
            it.text = if (queryModel?.priceMin == 0L) getString(R.string.STR_MIN_PRICE)
            else StringUtils.getDelimeterString(queryModel?.priceMin.toString())
        }
        this.priceMaxTv?.also {
            it.text = if (queryModel?.priceMax == 0L) getString(R.string.STR_MAX_PRICE)
            else StringUtils.getDelimeterString(queryModel?.priceMax.toString())
        }
    }

    private fun updatePropTypeAdapter(itemsList: List<PropertyTypeInfo>) {
        // The current property type is cleared before the adapter is refilled, so the selection is
        // rebuilt from the query model or the default.
        setPropertyTypeToNull()

        val queryModel = viewModel.getPropertySearchQueryModel()
        // With no type chosen, a resource flag decides whether the default id is 0 or -1.
        val propertyTypeId = queryModel?.propertyType?.typeId ?: run{
            val selectAll = context?.resources?.getBoolean(R.bool.filter_property_type_select_all) ?: false
            if (selectAll) 0 else -1
        }

        propertyTypeAdapter?.setData(propertyTypeId, itemsList, "typeId")
        propertyTypeAdapter?.notifyDataSetChanged()
    }
}
