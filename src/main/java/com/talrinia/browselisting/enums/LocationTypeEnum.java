/*
 * Maps location kinds to a string slug and to a string resource id for the display label;
 * getLocationType turns a slug back into a constant.
 */
package com.talrinia.browselisting.enums;

import com.talrinia.browselisting.R;

public enum LocationTypeEnum {

    COUNTRY("country", R.string.lbl_location_type_country),
    PROVINCE("province", R.string.lbl_location_type_province),
    DISTRICT("district", R.string.lbl_location_type_district),
    SUBDISTRICT("sub-district", R.string.lbl_location_type_subdistrict),
    CONDO_BUILDING("condo-building", R.string.lbl_location_type_condo_building),
    POI("poi", R.string.lbl_location_type_poi),
    NEIGHBOURHOOD("neighbourhood", R.string.lbl_location_type_neighbourhood),
    TRANSPORTATION("transportation", R.string.lbl_location_type_transportation),
    LANDMARK("landmark", R.string.lbl_location_type_landmark);

    private final String slug;
    private final int titleRes;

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
     * Scans values() for an exact, case-sensitive match. Null input returns null, and so does a
     * slug that matches no constant, such as "District" or "subdistrict", instead of throwing.
     */
    public static LocationTypeEnum getLocationType(String locationType) {
        if (locationType == null) {
            return null;
        }

        for (LocationTypeEnum eLocationType : LocationTypeEnum.values()) {
            if (eLocationType.getSlug().equals(locationType)) {
                return eLocationType;
            }
        }

        return null;
    }
}
