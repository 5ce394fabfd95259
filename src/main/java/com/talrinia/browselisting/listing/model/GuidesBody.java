/*
 * Gson body holding an area-guide link and a building-guide link, both of type
 * AreaAndBuildingGuides and bound to the JSON keys named in @SerializedName. When a key is missing
 * from the JSON, Gson leaves that field null, so either getter may return null.
 */
package com.talrinia.browselisting.listing.model;

import com.talrinia.common.model.AreaAndBuildingGuides;

import com.google.gson.annotations.SerializedName;

public class GuidesBody {
    @SerializedName("areaGuideLink")
    private AreaAndBuildingGuides areaGuideLink;

    @SerializedName("buildingGuideLink")
    private AreaAndBuildingGuides buildingGuideLink;


    public AreaAndBuildingGuides getAreaGuideLink() {
        return areaGuideLink;
    }

    public AreaAndBuildingGuides getBuildingGuideLink() {
        return buildingGuideLink;
    }

    public void setAreaGuideLink(AreaAndBuildingGuides areaGuideLink) {
        this.areaGuideLink = areaGuideLink;
    }

    public void setBuildingGuideLink(AreaAndBuildingGuides buildingGuideLink) {
        this.buildingGuideLink = buildingGuideLink;
    }
}
