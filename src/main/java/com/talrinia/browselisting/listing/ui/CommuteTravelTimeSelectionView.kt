/*
 * Shows a seek bar for picking a maximum commute time, with a floating tooltip label, a row of
 * tick views and an info icon. Either constructor inflates the layout once and looks up the child
 * views. setTravelTimeSeekBarChangedListener must then be called to attach the drag handling and
 * to seed the bar from the query model. While the user drags, each progress value is snapped to
 * minutes, reported through onProgressChangedCallBack and shown in the tooltip's text, position
 * and the tick tints. On release the bar is reset from the model's travelTime and
 * onStopTrackingTouchCallBack fires.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.talrinia.browselisting.R
import com.talrinia.browselisting.ui.CommuteTravelTimeInfoBottomSheet
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.preference.PreferenceHandler
import com.google.android.flexbox.FlexboxLayout

import java.util.Locale

class CommuteTravelTimeSelectionView : RelativeLayout {
    private var sbTravelTime: SeekBar? = null
    private var tvTravelTimeTooltip: TextView? = null
    private var ivTravelTimeInfo: ImageView? = null
    private var maxTravelTimeLayout: LinearLayout? = null
    private var fbSliderTicks: FlexboxLayout? = null

    var onProgressChangedCallBack: ((nearest15minute: Int) -> Unit)? = null
    var onStopTrackingTouchCallBack: ((nearest15minute: Int) -> Unit)? = null
    var travelTimeInfoCallBack: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        setUIForCommuteTravelTime()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForCommuteTravelTime()
    }

    private fun setUIForCommuteTravelTime() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view adds the layout as a child, which the findViewById lookups below
        // depend on.
        inflater.inflate(R.layout.filter_travel_time_layout, this, true)

        sbTravelTime = findViewById<SeekBar>(R.id.sb_travel_time)
        maxTravelTimeLayout = findViewById<LinearLayout>(R.id.travel_time_constraint_group)
        fbSliderTicks = findViewById<FlexboxLayout>(R.id.fb_slider_ticks)
        tvTravelTimeTooltip = findViewById<TextView>(R.id.tv_travel_time_tooltip)
        ivTravelTimeInfo = findViewById<ImageView>(R.id.iv_travel_time_info)
        // Every tap fires the callback first and then opens a new info bottom sheet.
        ivTravelTimeInfo?.setOnClickListener {
            travelTimeInfoCallBack?.invoke()
            CommuteTravelTimeInfoBottomSheet(context).show()
        }
    }

    fun handleCommuteTravelTimeVisibility(isChecked :Boolean) {
        maxTravelTimeLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    fun setTooltipPosition(progress: Int) {
        tvTravelTimeTooltip?.let {
            // The cast requires the tooltip's parent to be a ConstraintLayout, or it throws
            // ClassCastException. Assigning the params back triggers a relayout.
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            // The bias reaches 1 (far right) at progress 45. For example, progress 15 gives a bias
            // of about 0.33.
            params.horizontalBias = progress / 45f
            it.layoutParams = params
        }
    }

    fun setTravelTimeSeekBarChangedListener(propertySearchQueryModel: PropertySearchQueryModel?, preferenceHandler: PreferenceHandler) {
        sbTravelTime?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Snap the progress to a 15-minute step; progress 0 stands for 15 minutes
                var maxTravelTime = (if (i % 15 > 7) 2 else 1) + i / 15
                maxTravelTime *= 15
                onProgressChangedCallBack?.invoke(maxTravelTime)
                tvTravelTimeTooltip?.text =
                    String.format(Locale(preferenceHandler.language), "%s %s", maxTravelTime, context.getString(
                        R.string.STR_MINUTES
                    ))
                tvTravelTimeTooltip?.visibility = View.VISIBLE
                sbTravelTime?.let { setTooltipPosition(it.progress) }
                updateSliderTicks(i)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                propertySearchQueryModel?.let {
                    // The bar jumps to whatever travelTime the model holds now, not to where the
                    // drag ended. Setting the progress can fire onProgressChanged again. With a
                    // null model the drag position stays and the callback below receives 0.
                    seekBar.progress = (it.travelTime - 15)
                }
                tvTravelTimeTooltip?.visibility = View.VISIBLE
                sbTravelTime?.let { setTooltipPosition(it.progress) }
                updateSliderTicks(seekBar.progress)
                onStopTrackingTouchCallBack?.invoke(propertySearchQueryModel?.travelTime ?: 0)
            }
        })

        // Seeds the bar, ticks and label from the stored travelTime. For example, 30 minutes
        // becomes progress 15.
        propertySearchQueryModel?.let { queryModel ->
            sbTravelTime?.progress = (queryModel.travelTime - 15)
            updateSliderTicks(queryModel.travelTime - 15)
            tvTravelTimeTooltip?.let {
                it.text = String.format(Locale(preferenceHandler.language), "%s %s", queryModel.travelTime, context.getString(R.string.STR_MINUTES))
                sbTravelTime?.let { setTooltipPosition(it.progress) }
                // The tooltip is made visible only after 250 ms, posted on the tooltip's own
                // handler.
                it.postDelayed({
                    tvTravelTimeTooltip?.visibility = View.VISIBLE
                }, 250)
            }
        }
    }

    fun setTravelTimeSeekBarProgess() {
        // Progress 15 snaps to 30 minutes. If a listener is attached and the value changes,
        // onProgressChanged runs.
        sbTravelTime?.progress = 15
    }

    fun updateSliderTicks(progress: Int) {
        // floorDiv truncates rather than rounds. Progress 23 lights ticks 0 and 1, while the
        // tooltip shows 45 minutes. A negative progress gives -1, so no tick is active.
        val activeIndex = Math.floorDiv(progress, 15)
        fbSliderTicks?.let {
            it.children.forEachIndexed { index, view ->
                if (index <= activeIndex) {
                    view.backgroundTintList = ContextCompat.getColorStateList(
                        context,
                        R.color.filter_travel_time_tick_active_color
                    )
                }
            }
            val height = it.childCount - 1
            // Walks down from the last tick to the one after the active index, so every tick past
            // the selection is reset to the inactive tint.
            for (itr in height downTo activeIndex + 1) {
                fbSliderTicks?.getChildAt(itr)?.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.filter_travel_time_tick_inactive_color
                    )
            }
        }
    }
}
