/*
 * Finds a location ID in a fixed table of drawable pairs and returns the normal or the checked
 * drawable. Subclasses may override both lookups.
 */
package com.talrinia.common.util

import android.content.Context

import app.res.DrawableRes

open class PopularCitiesDrawableUtilsBase(var context: Context?) {

    protected enum class PopularCitiesDrawableEnum(var value: PopularCitiesDrawableEnumModel?) {
        /**
         * This is the only entry, so only location ID "1" matches.
         */
        NO_IMAGE(PopularCitiesDrawableEnumModel("1", DrawableRes.noImage, DrawableRes.noImage))
    }

    open fun getDrawableResource(locationId: String?): Int? {
        try {
            for (pcde in PopularCitiesDrawableEnum.values()) {
                // The match is an exact string comparison, so a null locationId matches no entry.
                if (pcde.value?.locationID.equals(locationId)) {
                    return pcde.value?.resourceId
                }
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
        // No match, or a caught exception, yields -1 rather than null.
        return -1
    }

    open fun getCheckedDrawableResource(locationId: String?): Int? {
        try {
            for (pcde in PopularCitiesDrawableEnum.values()) {
                if (pcde.value?.locationID.equals(locationId)) {
                    return pcde.value?.checkedResourceId
                }
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
        return -1
    }

    /**
     * Holds a location ID with its normal and checked drawable resource IDs.
     */
    class PopularCitiesDrawableEnumModel(var locationID: String, var resourceId: Int, var checkedResourceId: Int)
}
