/*
 * Pairs each location type with a slug string, used to match incoming data, and a string resource
 * holding its display title. getLocationType turns a slug back into a constant by scanning
 * values() in declaration order, so callers must handle a null result.
 */
package com.talrinia.pm.enums;

import androidx.annotation.StringRes;

import com.talrinia.pm.R;

public enum LocationTypeEnum {
    COUNTRY                (   "country",          R.string.lbl_location_type_country          ),
    PROVINCE               (   "province",         R.string.lbl_location_type_province         ),
    DISTRICT               (   "district",         R.string.lbl_location_type_district         ),
    SUBDISTRICT            (   "sub-district",     R.string.lbl_location_type_subdistrict      ),
    CONDO_BUILDING         (   "condo-building",   R.string.lbl_location_type_condo_building   ),
    POI                    (   "poi",              R.string.lbl_location_type_poi              ),
    NEIGHBOURHOOD          (   "neighbourhood",    R.string.lbl_location_type_neighbourhood    ),
    TRANSPORTATION         (   "transportation",   R.string.lbl_location_type_transportation   ),
    LANDMARK               (   "landmark",         R.string.lbl_location_type_landmark         );

    private final String slug;
    private final @StringRes int titleRes;

    LocationTypeEnum(String slug, int titleRes) {
        this.slug = slug;
        this.titleRes = titleRes;
    }

    public String getSlug() {
        return slug;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Returns null both for a null slug and for a slug that matches no constant. Matching is exact
     * and case-sensitive, so "Province" or "sub_district" give null, while "sub-district" gives
     * SUBDISTRICT.
     */
    public static LocationTypeEnum getLocationType(String locationType) {
        if (locationType == null) {
            return null;
        }
        for (LocationTypeEnum locationTypeEnum : values()) {
            if (locationTypeEnum.getSlug().equals(locationType)) {
                return locationTypeEnum;
            }
        }
        return null;
    }
}
