package com.talrinia.common.util;

import com.talrinia.common.model.LocationInfo;

/**
 * Supplies the city preselected when a new ad is posted. The base handler has no default city;
 * a market that has one overrides getDefaultCity.
 */
public class DefaultCityHandlerBase {

    /**
     * The default city for the given city id, or null when there is none.
     */
    public LocationInfo getDefaultCity(String cityId) {
        return null;
    }
}
