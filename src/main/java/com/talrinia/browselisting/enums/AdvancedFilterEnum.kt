/*
 * Maps each advanced listing filter (floor plans, videos, virtual tours) to a query key, a label
 * string resource, unselected and selected icons, and an analytics event key.
 * convertStringListToEnum turns incoming keys into entries, dropping unknown keys.
 */
package com.talrinia.browselisting.enums

import android.content.Context
import com.talrinia.browselisting.R
import com.talrinia.common.enums.analytics.GADataLayerEnums

enum class AdvancedFilterEnum(
    var id: Int,
    var key: String,
    var value: Int,
    var resId: Int,
    var checkedResId: Int,
    var eventKey: String
) {
    FLOOR_PLANS(0, "floorPlanID", R.string.adv_filter_floor_plan, R.drawable.ic_floor_plan_adv_filter, R.drawable.ic_floor_plan_adv_filter_selected, GADataLayerEnums.ADV_FILTER_FLOORPLAN.value),
    VIDEOS(1, "videoCount", R.string.adv_filter_video, R.drawable.ic_video_play_adv_filter, R.drawable.ic_video_play_adv_filter_selected, GADataLayerEnums.ADV_FILTER_VIDEO.value),
    VIRTUAL_TOURS(2, "panoramaCount", R.string.adv_filter_virtual_tours, R.drawable.ic_virtual_360_adv_filter, R.drawable.ic_virtual_360_adv_filter_selected, GADataLayerEnums.ADV_FILTER_VIRTUAL_360.value);

    fun getStringName(context: Context?): String {
        // The label comes from the value string resource. It falls back to an empty string when
        // there is no context.
        return context?.getString(value) ?: ""
    }

    companion object {

        private fun getEnumFromKey(key: String): AdvancedFilterEnum? {
            // Matching ignores case and uses these fixed labels, not each entry's key field.
            return when (key.lowercase()) {
                "floor_plan" -> FLOOR_PLANS
                "video_tours" -> VIDEOS
                "360_tours" -> VIRTUAL_TOURS
                else -> null
            }
        }

        fun convertStringListToEnum(keys: List<String>): List<AdvancedFilterEnum> {
            val enum: MutableList<AdvancedFilterEnum> = mutableListOf()
            keys.map {
                val value = getEnumFromKey(it)
                if (value != null) enum.add(value)
            }
            // Results come back in declaration order, whatever the input order. For example,
            // ["360_tours", "FLOOR_PLAN"] gives [FLOOR_PLANS, VIRTUAL_TOURS]. Repeated keys
            // produce repeated entries.
            return enum.sortedBy {
                it.ordinal
            }
        }

    }
}
