/*
 * A container that Gson fills from a response with child locations, floor plans, the location
 * itself and nearby locations. Gson leaves any list null when its key is missing, so callers must
 * check before iterating. The class is not Parcelable, even though its element types are.
 */
package com.talrinia.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FloorPlanTree {

    @SerializedName("childLocations")
    private List<FloorPlanLocation> childLocations;

    @SerializedName("floorPlans")
    private List<FloorPlan> floorPlans;

    /**
     * The JSON key location maps to this field, whose name differs from the key.
     */
    @SerializedName("location")
    private List<FloorPlanLocation> floorPlanLocations;


    @SerializedName("nearbyLocations")
    private List<FloorPlanLocation> nearbyLocations;

    public List<FloorPlanLocation> getChildLocations() {
        return childLocations;
    }

    public List<FloorPlanLocation> getFloorPlanLocations() {
        return floorPlanLocations;
    }

    public List<FloorPlan> getFloorPlans() {
        return floorPlans;
    }

    public List<FloorPlanLocation> getNearbyLocations() {
        return nearbyLocations;
    }

    public void setChildLocations(List<FloorPlanLocation> childLocations) {
        this.childLocations = childLocations;
    }

    public void setFloorPlanLocations(List<FloorPlanLocation> floorPlanLocations) {
        this.floorPlanLocations = floorPlanLocations;
    }

    public void setFloorPlans(List<FloorPlan> floorPlans) {
        this.floorPlans = floorPlans;
    }

    public void setNearbyLocations(List<FloorPlanLocation> nearbyLocations) {
        this.nearbyLocations = nearbyLocations;
    }
}
