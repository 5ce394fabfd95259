/*
 * Bottom sheet with a 0 to 100 slider for picking a maximum payment plan percentage, starting at
 * selectedMax. A tooltip above the slider shows the value as a percentage and is shifted
 * horizontally in proportion to it. Reset is hidden whenever the slider sits at 100. Apply passes
 * the slider value, truncated to an Int, to onApply and dismisses the sheet. Reset moves the
 * slider back to 100 and calls onReset but leaves the sheet open.
 */
package com.ixrotor.main.browselisting.filter.quickfilter.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bayut.bayuteg.R
import com.ixrotor.main.databinding.PaymentPlanFilterBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.Slider

class PaymentPlanFilterSheet(
    context: Context,
    private val selectedMax: Int,
    private val onApply: (Int) -> Unit,
    private val onReset: () -> Unit
) : BottomSheetDialog(
    context,
    R.style.bottomSheetDialogTheme
) {
    /**
     * Inflated with no parent so it can be created here; onCreate attaches it through
     * setContentView.
     */
    private val binding: PaymentPlanFilterBinding = DataBindingUtil.inflate(
        layoutInflater,
        R.layout.bottom_sheet_payment_plan_filter,
        null,
        false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        with(binding.sliderPayment) {
            valueFrom = 0F
            valueTo = 100F
            // The range is assigned before the value, so selectedMax is taken as a point on the 0
            // to 100 scale.
            value = selectedMax.toFloat()

            // 100 is the value Reset returns to, so Reset is offered only when the slider is
            // elsewhere.
            binding.tvReset.visibility = if (value == 100F) View.GONE else View.VISIBLE

            // The bias is the value's fraction of the range: selectedMax 40 gives 40 / 100 = 0.4,
            // placing the tooltip 40% across, with the text "40%".
            val initialPosition = (value / valueTo)
            val params = binding.tvTooltip.layoutParams as ConstraintLayout.LayoutParams
            params.horizontalBias = initialPosition
            // The modified params are assigned back so the view requests a new layout with the new
            // bias.
            binding.tvTooltip.layoutParams = params
            binding.tvTooltip.text = value.toInt().toString() + "%"

            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                // The tooltip is visible only while the thumb is being dragged.
                override fun onStartTrackingTouch(slider: Slider) {
                    binding.tvTooltip.visibility = View.VISIBLE
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    binding.tvTooltip.visibility = View.GONE
                }
            })

            // Inside this lambda, value is the listener's argument, not the slider property. The
            // listener also fires for programmatic changes such as resetFilter, so Reset
            // visibility is updated there too, while the tooltip moves only on user changes.
            addOnChangeListener { _, value, fromUser ->
                binding.tvReset.visibility = if (value == 100f) View.GONE else View.VISIBLE
                if (fromUser) {
                    // keep the tooltip horizontally aligned with the slider value
                    binding.tvTooltip.text = value.toInt().toString() + "%"
                    val params2 = binding.tvTooltip.layoutParams as ConstraintLayout.LayoutParams
                    params2.horizontalBias = (value / valueTo)
                    binding.tvTooltip.layoutParams = params2
                }
            }
        }

        binding.tvApply.setOnClickListener {
            // Float to Int truncates, so a value of 37.6 is applied as 37.
            onApply(binding.sliderPayment.value.toInt())
            dismiss()
        }

        binding.tvReset.setOnClickListener {
            resetFilter()
        }
    }

    private fun resetFilter() {
        // Setting the value fires the change listener with fromUser false, so Reset visibility is
        // updated but the tooltip text and position stay as they were.
        binding.sliderPayment.value = 100F
        binding.tvReset.visibility = View.GONE
        onReset()
    }
}
