package com.talrinia.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * Link to an area or building guide ("areaGuideLink" / "buildingGuideLink"); guideTitle and type
 * are filled in by the screen that lists it.
 */
public class AreaAndBuildingGuides {

    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("imageID")
    private String imageID;

    private String guideTitle;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageID() {
        return imageID;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }

    public String getGuideTitle() {
        return guideTitle;
    }

    public void setGuideTitle(String guideTitle) {
        this.guideTitle = guideTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
