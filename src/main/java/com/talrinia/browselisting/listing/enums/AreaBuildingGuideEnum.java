package com.talrinia.browselisting.listing.enums;

/**
 * Kind of a guide link shown on the detail screen. The type is also the key under which the
 * guide's url is logged.
 */
public enum AreaBuildingGuideEnum {
    AREA_GUIDE("area_guide"),
    BUILDING_GUIDE("building_guide");

    String type;

    AreaBuildingGuideEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
