package com.talrinia.browselisting.listing.ui.fragment

import com.google.android.material.slider.RangeSlider
import java.util.WeakHashMap

/**
 * One thumb of a RangeSlider. stateDescription holds the x offset of the thumb centre inside the
 * slider, in pixels, as text (for example "123.5").
 */
class RangeSliderThumb(val stateDescription: String?)

/**
 * Tooltip texts of the start and end thumb of each slider; the slider's labels show them.
 */
private val thumbTooltips = WeakHashMap<RangeSlider, Array<String?>>()

private fun RangeSlider.tooltips(): Array<String?> = thumbTooltips.getOrPut(this) { arrayOfNulls(2) }

/**
 * A thumb's label shows its tooltip text when one is set, otherwise its value.
 */
private fun RangeSlider.showThumbTooltips() {
    setLabelFormatter { value ->
        val index = values.indexOf(value)
        tooltips().getOrNull(if (index < 0) 0 else index) ?: value.toString()
    }
}

var RangeSlider.startThumbTooltip: String?
    get() = tooltips()[0]
    set(value) {
        tooltips()[0] = value
        showThumbTooltips()
    }

var RangeSlider.endThumbTooltip: String?
    get() = tooltips()[1]
    set(value) {
        tooltips()[1] = value
        showThumbTooltips()
    }

/**
 * The slider's thumbs in value order, each with the x offset of its centre on the track.
 */
val RangeSlider.thumbs: List<RangeSliderThumb>
    get() = values.map { value ->
        val span = valueTo - valueFrom
        val fraction = if (span == 0f) 0f else (value - valueFrom) / span
        RangeSliderThumb((trackSidePadding + fraction * trackWidth).toString())
    }
