/*
 * Callbacks that a location-chip screen uses to add, remove and clear selected locations, pass on
 * popular locations with an int argument, and record a location in recents.
 */
package com.talrinia.locations.interfaces;

import com.talrinia.common.model.LocationInfo;

import java.util.ArrayList;
import java.util.List;

public interface CallbackAddLocationChip {

    /**
     * Unlike the other callbacks, this one returns a boolean result to the caller.
     */
    boolean addSelectedLocation(com.talrinia.common.model.LocationInfo locationInfo);
    void removeSelectedLocation(com.talrinia.common.model.LocationInfo locationInfo);
    void removeAllSelectedLocations(List<? extends LocationInfo> locationInfos);
    void getPopularLocations(ArrayList<com.talrinia.common.model.LocationInfo> popularLocations, int location);
    void addLocationInRecents(com.talrinia.common.model.LocationInfo locationInfo);

}
