/*
 * Drives a payment-plan slider over 0–100 that sets the query's paymentPlanMax. While the user
 * drags, a tooltip shows the value and moves along the track, and each user change writes to the
 * query at once. onFilterUpdated fires only when the touch ends, so each drag gives one update.
 * Reset puts both the slider and the query back to 100.
 */
package com.ixrotor.main.browselisting.filter.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bayut.bayuteg.R
import com.talrinia.browselisting.filter.ui.AsyncFilter
import com.talrinia.common.model.PropertySearchQueryModel
import com.google.android.material.slider.Slider

class FilterPresenter(
    context: Context, parent: ViewGroup, searchQueryModel: PropertySearchQueryModel?,
    onFilterUpdated: (PropertySearchQueryModel) -> Unit
) : AsyncFilter(
    context, R.layout.filter_payment_plan, parent,
    searchQueryModel, onFilterUpdated
) {

    private var slider: Slider? = null
    private var tooltip: TextView? = null

    override fun onInflated(view: View) {
        tooltip = view.findViewById(R.id.tv_tooltip)
        slider = view.findViewById(R.id.slider_payment)
        slider?.let { applySlider ->
            applySlider.valueFrom = 0f
            applySlider.valueTo = 100f
            // With no stored maximum, the thumb starts at 100, the top of the range.
            applySlider.value = searchQueryModel?.paymentPlanMax?.toFloat() ?: 100f

            applySlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                @SuppressLint("RestrictedApi")
                override fun onStartTrackingTouch(slider: Slider) {
                    tooltip?.visibility = View.VISIBLE
                }

                @SuppressLint("RestrictedApi")
                override fun onStopTrackingTouch(slider: Slider) {
                    tooltip?.visibility = View.GONE
                    searchQueryModel?.let {
                        onFilterUpdated.invoke(it)
                    }
                }
            })

            // The fromUser check skips programmatic changes, such as the initial value and reset,
            // so those move neither the tooltip nor the query.
            applySlider.addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    tooltip?.text = "${value.toInt()}%"
                    tooltip?.let {
                        // Move the tooltip along the slider track
                        val params = it.layoutParams as ConstraintLayout.LayoutParams
                        // The bias is value divided by valueTo. For example, 40 gives 0.4, which
                        // places the tooltip 40% of the way across its constraints.
                        params.horizontalBias = value / applySlider.valueTo
                        it.layoutParams = params
                    }
                    // toInt truncates any fraction, so a value of 42.7 is stored as 42.
                    searchQueryModel?.paymentPlanMax = value.toInt()
                }
            }
        }
    }

    override fun resetFilter() {
        // A programmatic set does not run the fromUser branch, so the query has to be set here as
        // well.
        slider?.value = 100f
        searchQueryModel?.paymentPlanMax = 100
    }
}
