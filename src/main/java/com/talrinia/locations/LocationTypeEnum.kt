/*
 * Lists the location kinds, pairing each slug string with a string resource for its display title.
 * getLocationType maps a slug back to its constant.
 */
package com.talrinia.locations

import androidx.annotation.StringRes

enum class LocationTypeEnum(val slug: String, @StringRes val titleRes: Int) {
    COUNTRY("country", R.string.lbl_location_type_country),
    PROVINCE("province", R.string.lbl_location_type_province),
    DISTRICT("district", R.string.lbl_location_type_district),
    SUBDISTRICT("sub-district", R.string.lbl_location_type_subdistrict),
    CONDO_BUILDING("condo-building", R.string.lbl_location_type_condo_building),
    POI("poi", R.string.lbl_location_type_poi),
    NEIGHBOURHOOD("neighbourhood", R.string.lbl_location_type_neighbourhood),
    TRANSPORTATION("transportation", R.string.lbl_location_type_transportation),
    LANDMARK("landmark", R.string.lbl_location_type_landmark);

    companion object {
        /**
         * Lets Java call LocationTypeEnum.getLocationType directly, without going through
         * Companion.
         */
        @JvmStatic
        fun getLocationType(type: String?): LocationTypeEnum? {
            return if (type == null) {
                null
            } else {
                // The match is exact and case-sensitive, so an unknown slug such as "city" or
                // "District" returns null, just as a null input does.
                LocationTypeEnum.values().firstOrNull { it.slug == type}
            }
        }
    }
}
