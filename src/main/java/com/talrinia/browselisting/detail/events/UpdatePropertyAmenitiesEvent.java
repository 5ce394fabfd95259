/*
 * Carries a list of Amenities; the constructor stores the caller's list reference itself, so later
 * changes to that list show here.
 */
package com.talrinia.browselisting.detail.events;

import com.talrinia.common.model.Amenities;

import java.util.List;

public class UpdatePropertyAmenitiesEvent {
    public List<Amenities> amenitiesList;

    public UpdatePropertyAmenitiesEvent(List<Amenities> amenitiesList) {
        this.amenitiesList = amenitiesList;
    }
}
