/*
 * Compound view that inflates a progress bar with a percentage label next to it and colours both
 * by listing health. The constructor reads optional XML attributes for the label text size and the
 * bar's width and height, then records the label's final size in pixels. setProgress recolours the
 * bar's layers from a ListingHealthEnum, sets the value and label, and enlarges the label only at
 * 100, restoring the recorded size otherwise.
 */
package com.talrinia.pm.ui.custom_layouts

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.talrinia.common.util.toIntOrZero
import com.talrinia.pm.R

class BatteryProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val progressBar: ProgressBar
    private val tvPercentage: AppCompatTextView
    /**
     * Label size in pixels as configured at construction, used by setProgress to undo the enlarged
     * size shown at 100.
     */
    private var configuredTextSizePx = 0f

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.battery_percentage_view, this, true)

        progressBar = findViewById(R.id.battery_progress)
        tvPercentage = findViewById(R.id.battery_percentage)

        // Retrieve and set custom attributes
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.BatteryProgressView, 0, 0)
            try {
                // getDimension returns pixels and setTextSize(float) expects sp, so the value is
                // divided by scaledDensity: 30px at a scaledDensity of 3 gives 10sp.
                tvPercentage.setTextSize(typedArray.getDimension(
                    R.styleable.BatteryProgressView_percentageTextSize,
                    resources.getDimension(R.dimen._10ssp)
                ) / resources.displayMetrics.scaledDensity)

                // The fallback is WRAP_CONTENT (-2) as a float; toInt turns it back into -2, so an
                // unset attribute leaves the bar wrapping its content.
                val progressBarHeight = typedArray.getDimension(
                    R.styleable.BatteryProgressView_progressBarHeight,
                    LayoutParams.WRAP_CONTENT.toFloat()
                )
                val progressBarWidth = typedArray.getDimension(
                    R.styleable.BatteryProgressView_progressBarWidth,
                    LayoutParams.WRAP_CONTENT.toFloat()
                )

                progressBar.layoutParams = progressBar.layoutParams.apply {
                    height = progressBarHeight.toInt()
                    width = progressBarWidth.toInt()
                }
                // The enclosing frame gets the same size so it fits the bar exactly.
                val frameLayout = findViewById<FrameLayout>(R.id.frame_layout)
                frameLayout.layoutParams = LinearLayout.LayoutParams(
                    progressBarWidth.toInt(),
                    progressBarHeight.toInt()
                )
            } finally {
                typedArray.recycle()
            }
        }
        // Read after the attributes are applied, so it holds either the configured size or the
        // layout's own size.
        configuredTextSizePx = tvPercentage.textSize
    }

    private fun updateProgressBarColors(lhe: ListingHealthEnum) {
        // mutate keeps the colour changes from reaching other bars that share the same drawable
        // state.
        val progressDrawable = progressBar.progressDrawable?.mutate()
        // The drawable may be wrapped in a ripple, whose first layer then holds the layers;
        // anything else makes the method throw.
        val layerDrawable: LayerDrawable? = when (progressDrawable) {
            is RippleDrawable -> progressDrawable.getDrawable(0) as? LayerDrawable
            is LayerDrawable -> progressDrawable
            else -> null
        }

        if (layerDrawable == null) {
            throw IllegalStateException("Invalid drawable structure for progressDrawable")
        }

        // These casts throw if a layer id is missing or its drawable is of another type.
        val background = layerDrawable.findDrawableByLayerId(android.R.id.background) as GradientDrawable
        background.setColor(ContextCompat.getColor(progressBar.context, lhe.background))

        val clipDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress) as ClipDrawable
        val gradientDrawable = clipDrawable.drawable as GradientDrawable
        gradientDrawable.setColor(ContextCompat.getColor(progressBar.context, lhe.progress))

        // The secondary progress gets the same colour as the primary progress.
        val secondaryProgressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress) as ClipDrawable
        val secondaryGradientDrawable = secondaryProgressDrawable.drawable as GradientDrawable
        secondaryGradientDrawable.setColor(ContextCompat.getColor(progressBar.context, lhe.progress))

        tvPercentage.setTextColor(ContextCompat.getColor(progressBar.context, lhe.text))
    }

    fun setProgress(progress: Int?, lhe: ListingHealthEnum?) {
        // Colours change only when both arguments are present; otherwise the previous colours
        // stay.
        if (progress != null && lhe != null) {
            updateProgressBarColors(lhe)
        }
        progressBar.setProgress(progress.toIntOrZero())
        tvPercentage.text = "$progress%"
        // Only 100 enlarges the text; any other value restores the configured size.
        if (progress == 100) setTextSizeInSSP(tvPercentage, 14F)
        else tvPercentage.setTextSize(TypedValue.COMPLEX_UNIT_PX, configuredTextSizePx)
    }

    /**
     * Converts sp to pixels with the view's display metrics; at a scaledDensity of 2, 14sp becomes
     * 28px.
     */
    fun setTextSizeInSSP(view: TextView, ssp: Float) {
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, ssp, view.resources.displayMetrics)
        )
    }
}
