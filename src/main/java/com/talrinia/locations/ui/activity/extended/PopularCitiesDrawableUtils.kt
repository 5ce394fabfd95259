/*
 * Maps a location id to the drawable resource for a popular city, in either its plain or its
 * selected form. Both lookups scan the enum in declaration order for an entry whose id string
 * equals the given one. They return -1 when nothing matches or the scan throws.
 */
package com.talrinia.locations.ui.activity.extended

import android.content.Context

import com.talrinia.common.util.Logger
import com.talrinia.common.util.PopularCitiesDrawableUtilsBase
import com.talrinia.locations.R

class PopularCitiesDrawableUtils(context: Context) : PopularCitiesDrawableUtilsBase(context) {

    /**
     * Example: "41" returns the selected Rawalpindi drawable, while "99" returns -1. Matching is
     * exact and case-sensitive.
     */
    override fun getCheckedDrawableResource(locationId: String?): Int? {
        try {
            for (citiesEnum in PopularCitiesDrawableEnum.values()) {
                if (citiesEnum.value?.locationID.equals(locationId)) {
                    return citiesEnum.value?.checkedResourceId
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.logException(e)
        }
        return -1
    }

    override fun getDrawableResource(locationId: String?): Int? {
        try {
            for (citiesEnum in PopularCitiesDrawableEnum.values()) {
                if (citiesEnum.value?.locationID.equals(locationId)) {
                    return citiesEnum.value?.resourceId
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.logException(e)
        }
        return -1
    }

    /**
     * Each entry ties a location id string to a plain and a selected drawable. Ids are compared as
     * strings, never as numbers.
     */
    protected enum class PopularCitiesDrawableEnum(var value: PopularCitiesDrawableEnumModel?) {
        LAHORE(PopularCitiesDrawableEnumModel("1", R.drawable.ic_lahore, R.drawable.ic_lahore_selected)),
        KARACHI(PopularCitiesDrawableEnumModel("2", R.drawable.ic_karachi, R.drawable.ic_karachi_selected)),
        ISLAMABAD(PopularCitiesDrawableEnumModel("3", R.drawable.ic_islamabad, R.drawable.ic_islamabad_selected)),
        RAWALPINDI(PopularCitiesDrawableEnumModel("41", R.drawable.ic_rawalpindi, R.drawable.ic_rawalpindi_selected)),
        PESHAWAR(PopularCitiesDrawableEnumModel("17", R.drawable.ic_peshawar, R.drawable.ic_peshawar_selected)),
        MULTAN(PopularCitiesDrawableEnumModel("15", R.drawable.ic_multan, R.drawable.ic_multan_selected)),
        FAISALABAD(PopularCitiesDrawableEnumModel("16", R.drawable.ic_faislabad, R.drawable.ic_faislabad_selected));
    }

    /**
     * Holds one city's location id and its two drawable resource ids.
     */
    class PopularCitiesDrawableEnumModel(var locationID: String, var resourceId: Int, var checkedResourceId: Int)
}
