package com.talrinia.common.util;

import android.content.Context;

import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;

/**
 * Gives the url of a static map image for a position, shown on listing cards. The base generator
 * has no map image (null) and shows no pin; an app that has a static map provider overrides it.
 */
public class MapBoxStaticImageGeneratorBase {

    /**
     * Static map image of a location's coordinates, or null when there is none.
     */
    public String getStaticImageUrl(LocationInfo locationInfo) {
        return null;
    }

    /**
     * Static map image centred on the position, or null when there is none.
     */
    public String getStaticImageUrl(double latitude, double longitude) {
        return null;
    }

    /**
     * Whether listings of this property type mark their position with a pin on the map image.
     */
    public boolean isShowPinOnMap(PropertyTypeInfo propertyTypeInfo, Context context) {
        return false;
    }
}
