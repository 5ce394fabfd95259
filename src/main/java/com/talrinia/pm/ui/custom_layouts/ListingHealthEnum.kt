/*
 * Three listing health levels, each pairing a text key with colour resource ids for the bar
 * background, the progress fill and the label, as used by BatteryProgressView.
 */
package com.talrinia.pm.ui.custom_layouts

import com.talrinia.pm.R

enum class ListingHealthEnum(val value: String,val background: Int, val progress: Int,val text: Int) {
    LOW("low", R.color.low_health_progress_back, R.color.low_health_progress, R.color.low_health_progress_text),
    MEDIUM("medium", R.color.mid_health_progress_back, R.color.mid_health_progress, R.color.mid_health_progress_text),
    HIGH("high", R.color.full_health_progress_back, R.color.full_health_progress, R.color.full_health_progress_text);

    companion object {
        /**
         * Matching ignores case, and null or unknown values fall back to LOW: "HIGH" gives HIGH,
         * while "full" gives LOW.
         */
        fun getValueFromString(value: String?): ListingHealthEnum {
            return when (value?.lowercase()) {
                "low" -> LOW
                "medium" -> MEDIUM
                "high" -> HIGH
                else -> LOW
            }
        }
    }
}
