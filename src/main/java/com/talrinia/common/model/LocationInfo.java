/*
 * Holds one location record read from JSON by Gson and passes it between Android components as a
 * Parcelable. An alternate key lets a second JSON name fill the same field. writeToParcel and the
 * Parcel constructor walk the same fields in the same order, with a presence byte ahead of each
 * nullable count and the three nested lists written recursively through CREATOR. The breadcrumb
 * helpers split the comma-separated name breadcrumb or the semicolon-separated id breadcrumb and
 * rebuild them as display or analytics strings. The onboarding setters build those breadcrumbs in
 * the same formats. Identity for equals and hashCode is the locationId alone.
 */
package com.talrinia.common.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talrinia.common.enums.LanguageEnum;

import java.util.List;

import app.res.ResourceIds;

import com.google.gson.annotations.SerializedName;

public class LocationInfo implements Parcelable {
    /**
     * Android finds this static field by name to rebuild instances and arrays, and the Parcel
     * constructor also passes it to createTypedArrayList for the nested lists.
     */
    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
    public static final String key = "location";
    /**
     * Gson fills this from either location_id or id and writes location_id when serializing; every
     * annotated field with an alternate follows the same rule.
     */
    @SerializedName(value = "location_id", alternate = "id")
    private String locationId;
    @SerializedName(value = "original_id")
    private String originalId;
    @SerializedName(value = "title_lang_1", alternate = "location_name_en")
    String titleLang1;
    @SerializedName(value = "title_lang_2", alternate = "location_name_ar")
    String titleLang2;
    @SerializedName(value = "location_key", alternate = "slug")
    private String locationKey;
    @SerializedName(value = "latitude")
    private String latitude;
    @SerializedName(value = "sin_lat")
    private String sinLat;
    @SerializedName(value = "cos_lat")
    private String cosLat;
    @SerializedName(value = "sin_lng")
    private String sinLng;
    /**
     * Filled from the cos_lng key; the getter and setter keep the conLng spelling.
     */
    @SerializedName(value = "cos_lng")
    private String conLng;
    @SerializedName(value = "longitude")
    private String longitude;
    @SerializedName(value = "level")
    private String level;
    @SerializedName(value = "city_id")
    private String cityId;
    @SerializedName(value = "parent_id")
    private String parentId;
    @SerializedName(value = "city_title_lang_1")
    private String cityTitleLang1;
    @SerializedName(value = "city_title_lang_2")
    private String cityTitleLang2;
    @SerializedName(value = "location_breadcrumb_lang_1")
    private String locationBreadCrumbMapLang1;
    @SerializedName(value = "location_breadcrumb_lang_2")
    private String locationBreadCrumbMapLang2;
    @SerializedName(value = "location_slug")
    private String locationSlug;
    /**
     * Has no annotation, so Gson matches it by field name; it is not written to the parcel either,
     * so an unparcelled copy has null here.
     */
    private String locationSlugL1;
    @SerializedName(value = "property_count", alternate = "adcount")
    private Integer propertyCount;
    @SerializedName(value = "child_count")
    private Integer childCount;
    /**
     * Not written to the parcel, so an unparcelled copy has 0 here.
     */
    @SerializedName(value = "count_live_listings_last_1_day")
    public int countLiveListingsLastDay;
    @SerializedName(value = "bread_crumb")
    private String breadCrumb;
    @SerializedName("type")
    private String type;
    /**
     * Unannotated, so Gson matches it by field name; unlike the fields above, it is parcelled as a
     * typed list.
     */
    private List<LocationInfo> hierarchy;

    @SerializedName("childLocations")
    private List<LocationInfo> childLocations;
    @SerializedName("relatedLocations")
    private List<LocationInfo> relatedLocations;

    private boolean isShowDistance;
    /**
     * Read by isMapPinLocation, where only a value above 0 counts.
     */
    private int radius;
    /**
     * Starts as true; it never goes into the parcel, and the Parcel constructor sets it back to
     * true.
     */
    private boolean isAllowed = true;
    private boolean isSelected = false;
    @SerializedName("completionStatus")
    public String completionStatus;
    private String externalId;

    public String getTitleLang1() {
        return titleLang1;
    }

    public void setTitleLang1(String titleLang1) {
        this.titleLang1 = titleLang1;
    }

    public String getTitleLang2() {
        return titleLang2;
    }

    public void setTitleLang2(String titleLang2) {
        this.titleLang2 = titleLang2;
    }

    public LocationInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * field on only one side shifts every later read and corrupts the rebuilt object.
     */
    protected LocationInfo(Parcel in) {
        locationId = in.readString();
        originalId = in.readString();
        titleLang1 = in.readString();
        titleLang2 = in.readString();
        locationKey = in.readString();
        latitude = in.readString();
        sinLat = in.readString();
        cosLat = in.readString();
        sinLng = in.readString();
        conLng = in.readString();
        longitude = in.readString();
        level = in.readString();
        cityId = in.readString();
        parentId = in.readString();
        cityTitleLang1 = in.readString();
        cityTitleLang2 = in.readString();
        locationBreadCrumbMapLang1 = in.readString();
        locationBreadCrumbMapLang2 = in.readString();
        locationSlug = in.readString();
        // isSelected is set here and then replaced by the byte read further down; isAllowed keeps
        // the true set here.
        isAllowed = true;
        isSelected = false;
        // A presence byte of 0 means the count was null and no int follows; otherwise the next int
        // is the count, so byte 1 followed by 7 restores 7.
        if (in.readByte() == 0) {
            propertyCount = null;
        } else {
            propertyCount = in.readInt();
        }
        if (in.readByte() == 0) {
            childCount = null;
        } else {
            childCount = in.readInt();
        }
        breadCrumb = in.readString();
        type = in.readString();
        // Each list is rebuilt element by element through CREATOR, so nested locations use this
        // same constructor; a list written as null comes back as null.
        hierarchy = in.createTypedArrayList(CREATOR);
        childLocations = in.createTypedArrayList(CREATOR);
        relatedLocations = in.createTypedArrayList(CREATOR);
        isShowDistance = in.readByte() != 0;
        radius = in.readInt();
        isSelected = in.readByte() != 0;
        completionStatus = in.readString();
        externalId = in.readString();
    }

    /**
     * Copies another location's values into this one field by field, sharing the same String and
     * Integer references. Fields it does not assign, such as originalId, type, locationSlugL1 and
     * the three lists, keep this object's own values.
     */
    protected void clone(LocationInfo toCloneLocation) {
        locationId = toCloneLocation.locationId;
        titleLang1 = toCloneLocation.titleLang1;
        titleLang2 = toCloneLocation.titleLang2;
        locationKey = toCloneLocation.locationKey;
        latitude = toCloneLocation.latitude;
        sinLat = toCloneLocation.sinLat;
        cosLat = toCloneLocation.cosLat;
        sinLng = toCloneLocation.sinLng;
        conLng = toCloneLocation.conLng;
        longitude = toCloneLocation.longitude;
        level = toCloneLocation.level;
        cityId = toCloneLocation.cityId;
        parentId = toCloneLocation.parentId;
        cityTitleLang1 = toCloneLocation.cityTitleLang1;
        cityTitleLang2 = toCloneLocation.cityTitleLang2;
        locationBreadCrumbMapLang1 = toCloneLocation.locationBreadCrumbMapLang1;
        locationBreadCrumbMapLang2 = toCloneLocation.locationBreadCrumbMapLang2;
        locationSlug = toCloneLocation.locationSlug;
        propertyCount = toCloneLocation.propertyCount;
        childCount = toCloneLocation.childCount;
        breadCrumb = toCloneLocation.breadCrumb;
        isShowDistance = toCloneLocation.isShowDistance;
        radius = toCloneLocation.getRadius();
        isSelected = toCloneLocation.isSelected;
        completionStatus = toCloneLocation.completionStatus;
        externalId = toCloneLocation.externalId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationInfo that = (LocationInfo) o;

        // Equality rests only on locationId, so two records with the same id but different titles
        // or counts are equal; hashCode hashes the same field, so both agree in hash sets and
        // maps.
        return locationId.equals(that.locationId);
    }

    @Override
    public int hashCode() {
        return locationId.hashCode();
    }

    /**
     * Drops the first comma-separated name and, unless this location is at cityLevel, the last
     * name too, joining the rest with ", ". For "A,B,C" a city-level location gives "B, C" and any
     * other gives "B"; an empty breadcrumb gives "".
     */
    public String getBreadCrumbSubLocation(String language, String cityLevel) {
        String breadCrumb = getLocationBreadCrumb(language);
        if (!TextUtils.isEmpty(breadCrumb)) {
            String[] bcNameArray = breadCrumb.split(",");
            StringBuilder breadCrumbBuilder = new StringBuilder();
            // isCityLevel is checked again on every pass; the upper bound is length for a
            // city-level location and length - 1 otherwise.
            for (int i = 1; i < (isCityLevel(cityLevel) ? bcNameArray.length : bcNameArray.length - 1); i++) {
                breadCrumbBuilder.append(bcNameArray[i]);
                // Adds the separator after every name except the last one in the chosen range, so
                // the result never ends with a comma.
                if (i != (isCityLevel(cityLevel) ? bcNameArray.length - 1 : bcNameArray.length - 2)) {
                    breadCrumbBuilder.append(", ");
                }
            }
            return breadCrumbBuilder.toString().trim();
        }
        return "";
    }

    /**
     * Keeps every name but the last, starting from the first: "A,B,C" becomes "A, B", and a single
     * name "A" gives "".
     */
    public String getBreadCrumbSubLocation(String language) {
        String breadCrumb = getLocationBreadCrumb(language);
        if (!TextUtils.isEmpty(breadCrumb)) {
            String[] bcNameArray = breadCrumb.split(",");
            StringBuilder breadCrumbBuilder = new StringBuilder();
            for (int i = 0; i < bcNameArray.length - 1; i++) {
                breadCrumbBuilder.append(bcNameArray[i]);
                if (i < bcNameArray.length - 2) {
                    breadCrumbBuilder.append(", ");
                }
            }
            return breadCrumbBuilder.toString().trim();
        }
        return "";
    }

    public String getBreadCrumb() {
        return breadCrumb;
    }

    public Integer getChildCount() {
        return childCount;
    }

    public List<LocationInfo> getChildLocations() {
        return childLocations;
    }

    public String getCityId() {
        return cityId;
    }

    /**
     * Uses the first-language title and city title whatever language is passed; with +
     * concatenation a null part shows up as the text "null".
     */
    public String getCityLocationTitleBreadCrumb(String language) {
        return titleLang1 + ", " + cityTitleLang1;
    }

    /**
     * Returns the first-language city title for any language argument.
     */
    public String getCityTitle(String language) {
        return cityTitleLang1;
    }

    /**
     * Only an exact match with the primary language value picks the first-language city title; any
     * other key picks the second-language one.
     */
    public String getCityTitleByLang(String LangKey) {
        if (LangKey.equals(LanguageEnum.PRIMARY_LANGUAGE.getValue())) {
            return cityTitleLang1;
        } else {
            return cityTitleLang2;
        }
    }

    public String getCityTitleLang1() {
        return cityTitleLang1;
    }

    public void setCityTitleLang1(String cityTitleLang1) {
        this.cityTitleLang1 = cityTitleLang1;
    }

    public String getCityTitleLang2() {
        return cityTitleLang2;
    }

    public void setCityTitleLang2(String cityTitleLang2) {
        this.cityTitleLang2 = cityTitleLang2;
    }

    public String getCompletionStatus() {
        return completionStatus;
    }

    /**
     * Maps the status text, ignoring case, to a string resource id: "both" and "off-plan" each
     * have their own resource, while null or any other text gives -1, which callers must check
     * before using the result as a resource.
     */
    public int getCompletionStatusStringForLocation() {
        if (completionStatus == null) {
            return -1;
        }
        if (completionStatus.equalsIgnoreCase("both")) {
            return ResourceIds.completionStatusBoth;
        } else if (completionStatus.equalsIgnoreCase("off-plan")) {
            return ResourceIds.completionStatusOffPlan;
        }
        return -1;
    }

    public String getConLng() {
        return conLng;
    }

    public String getCosLat() {
        return cosLat;
    }

    public String getExternalId() {
        return externalId;
    }

    public List<LocationInfo> getHierarchy() {
        return hierarchy;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLevel() {
        return level;
    }

    /**
     * The language argument is not read, so every breadcrumb helper that calls this works on the
     * first-language breadcrumb.
     */
    public String getLocationBreadCrumb(String language) {
        return locationBreadCrumbMapLang1;
    }

    public String getLocationId() {
        return locationId;
    }

    /**
     * Rebuilds the semicolon-separated id breadcrumb in reverse, wrapped in ";", skipping element
     * 0. For ";12;34;56;" split gives "", "12", "34", "56" (Java drops trailing empties), so the
     * result is ";56;34;12;". Because the builder starts with ";" whenever the breadcrumb is
     * non-empty, null is returned only for an empty breadcrumb.
     */
    public String getLocationIdBreadCrumbForGA() {
        StringBuilder breadCrumbBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(breadCrumb)) {
            breadCrumbBuilder.append(";");
            String[] bcIdArray = breadCrumb.split(";");
            // reversed order, leaving out the first element
            for (int i = bcIdArray.length - 1; i > 0; i--) {
                breadCrumbBuilder.append(bcIdArray[i]);
                breadCrumbBuilder.append(";");
            }
        }
        return breadCrumbBuilder.length() > 0 ? breadCrumbBuilder.toString() : null;
    }

    public String getLocationKey() {
        return locationKey;
    }

    /**
     * Same reversed, ";"-wrapped form, but built from the comma-separated names and keeping
     * element 0: "A,B,C" gives ";C;B;A;". An empty breadcrumb returns null.
     */
    public String getLocationNameBreadCrumbForGA(String language) {
        StringBuilder breadCrumbBuilder = new StringBuilder();
        String breadCrumb = getLocationBreadCrumb(language);
        if (!TextUtils.isEmpty(breadCrumb)) {
            breadCrumbBuilder.append(";");
            String[] bcNameArray = breadCrumb.split(",");
            for (int i = bcNameArray.length - 1; i >= 0; i--) {
                breadCrumbBuilder.append(bcNameArray[i]);
                breadCrumbBuilder.append(";");
            }
        }
        return breadCrumbBuilder.length() > 0 ? breadCrumbBuilder.toString() : null;
    }

    public String getLocationSlug() {
        return locationSlug;
    }

    public void setLocationSlug(String slug) {
        this.locationSlug = slug;
    }

    public String getLocationSlugL1() {
        return locationSlugL1;
    }

    public void setLocationSlugL1(String slug) {
        this.locationSlugL1 = slug;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getParentId() {
        return parentId;
    }

    public Integer getPropertyCount() {
        return propertyCount;
    }

    public int getRadius() {
        return radius;
    }

    public List<LocationInfo> getRelatedLocations() {
        return relatedLocations;
    }

    /**
     * The city title fills the placeholder in format, so "In %s" with city title "X" gives "In X".
     */
    public String getSelectedCity(String format, String lang) {
        return String.format(format, getCityTitle(lang));
    }

    public String getSinLat() {
        return sinLat;
    }

    public String getSinLng() {
        return sinLng;
    }

    /**
     * Returns the first-language title for any language argument.
     */
    public String getTitle(String language) {
        return titleLang1;
    }

    /**
     * A null or empty key returns the title alone; otherwise ", " and the city title in the
     * language chosen by getCityTitleByLang follow it.
     */
    public String getTitleAndCityByLang(String langKey) {
        if (TextUtils.isEmpty(langKey)) {
            return titleLang1;
        }
        return titleLang1.concat(", ").concat(getCityTitleByLang(langKey));
    }

    /**
     * The key only decides whether a city is appended; the city part is always the first-language
     * title. String.concat throws NullPointerException on a null argument, so a missing city title
     * is caught here and the bare title returned.
     */
    public String getTitleWithCity(String langKey) {
        if (TextUtils.isEmpty(langKey)) {
            return titleLang1;
        }
        try {
            return titleLang1.concat(", ").concat(cityTitleLang1);
        } catch (Exception e) {
            e.printStackTrace();
            return titleLang1;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    public void setAllowed(boolean allowed) {
        isAllowed = allowed;
    }

    /**
     * Compares level as text with the given id; the boxed result is unboxed in the loop conditions
     * of getBreadCrumbSubLocation.
     */
    public Boolean isCityLevel(String cityLevelId) {
        return level.equals(cityLevelId);
    }

    /**
     * True only when radius is above 0 and level is the text "-1".
     */
    public boolean isMapPinLocation() {
        return radius > 0 && level.equals("-1");
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowDistance() {
        return isShowDistance;
    }

    /**
     * A location counts as valid when its id is neither null, empty nor the text "0".
     */
    public boolean isValidLocation() {
        return !TextUtils.isEmpty(locationId) && !locationId.equals("0");
    }

    public void setBreadCrumb(String breadCrumb) {
        this.breadCrumb = breadCrumb;
    }

    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }

    public void setChildLocations(List<LocationInfo> childLocations) {
        this.childLocations = childLocations;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setConLng(String conLng) {
        this.conLng = conLng;
    }

    public void setCosLat(String cosLat) {
        this.cosLat = cosLat;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setHierarchy(List<LocationInfo> hierarchy) {
        this.hierarchy = hierarchy;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Sets this object's first-language breadcrumb from the given location's title and a parent
     * label from resources, as "title,parent,". Split drops the trailing empty piece, so
     * getBreadCrumbSubLocation(language) on the result returns just the title.
     */
    public void setLocationBreadCrumbNameForOnBoarding(LocationInfo locationInfo, String languageKey, Context context) {
        StringBuilder breadCrumbBuilder = new StringBuilder();
        breadCrumbBuilder.append(locationInfo.titleLang1);
        breadCrumbBuilder.append(",");
        breadCrumbBuilder.append(context.getString(ResourceIds.onBoardingBreadCrumbParent));
        breadCrumbBuilder.append(",");
        setLocationBreadCrumbMapLang1(breadCrumbBuilder.toString());
    }

    /**
     * Builds the id breadcrumb as ";id;5001;" from the given location's id, in the ";"-wrapped
     * form that getLocationIdBreadCrumbForGA reads; that method would return ";5001;id;" for it.
     */
    public void setLocationBreadCrumbIdsForOnBoarding(LocationInfo locationInfo) {
        StringBuilder breadCrumbBuilder = new StringBuilder();
        breadCrumbBuilder.append(";");
        breadCrumbBuilder.append(locationInfo.locationId);
        breadCrumbBuilder.append(";");
        breadCrumbBuilder.append("5001");
        breadCrumbBuilder.append(";");
        setBreadCrumb(breadCrumbBuilder.toString());
    }

    public void setLocationBreadCrumbMapLang1(String locationBreadCrumbMapLang1) {
        this.locationBreadCrumbMapLang1 = locationBreadCrumbMapLang1;
    }

    public String getLocationBreadCrumbMapLang1() {
        return locationBreadCrumbMapLang1;
    }

    public void setLocationBreadCrumbMapLang2(String locationBreadCrumbMapLang2) {
        this.locationBreadCrumbMapLang2 = locationBreadCrumbMapLang2;
    }

    public String getLocationBreadCrumbMapLang2() {
        return locationBreadCrumbMapLang2;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    /**
     * Stores the slug with a leading "/" as both slug and key, so "abc" becomes "/abc" in each.
     */
    public void setLocationSlugForOnBoarding(String slug) {
        setLocationSlug("/" + slug);
        setLocationKey("/" + slug);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPropertyCount(Integer propertyCount) {
        this.propertyCount = propertyCount;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRelatedLocations(List<LocationInfo> relatedLocations) {
        this.relatedLocations = relatedLocations;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowDistance(boolean showDistance) {
        isShowDistance = showDistance;
    }

    public void setSinLat(String sinLat) {
        this.sinLat = sinLat;
    }

    public void setSinLng(String sinLng) {
        this.sinLng = sinLng;
    }

    public int getUserRankingInfoScore() {
        return userRankingInfoScore;
    }

    public void setUserRankingInfoScore(int userRankingInfoScore) {
        this.userRankingInfoScore = userRankingInfoScore;
    }

    /**
     * Neither parcelled nor annotated; Gson matches it by field name.
     */
    private int userRankingInfoScore;

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract with the Parcel constructor and must stay in step with
     * it. Booleans travel as single bytes, and nullable counts get a 0/1 presence byte before the
     * int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationId);
        dest.writeString(originalId);
        dest.writeString(titleLang1);
        dest.writeString(titleLang2);
        dest.writeString(locationKey);
        dest.writeString(latitude);
        dest.writeString(sinLat);
        dest.writeString(cosLat);
        dest.writeString(sinLng);
        dest.writeString(conLng);
        dest.writeString(longitude);
        dest.writeString(level);
        dest.writeString(cityId);
        dest.writeString(parentId);
        dest.writeString(cityTitleLang1);
        dest.writeString(cityTitleLang2);
        dest.writeString(locationBreadCrumbMapLang1);
        dest.writeString(locationBreadCrumbMapLang2);
        dest.writeString(locationSlug);
        if (propertyCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(propertyCount);
        }
        if (childCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(childCount);
        }
        dest.writeString(breadCrumb);
        dest.writeString(type);
        // writeTypedList writes -1 for a null list, which createTypedArrayList reads back as null;
        // each element goes through its own writeToParcel.
        dest.writeTypedList(hierarchy);
        dest.writeTypedList(childLocations);
        dest.writeTypedList(relatedLocations);
        dest.writeByte((byte) (isShowDistance ? 1 : 0));
        dest.writeInt(radius);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(completionStatus);
        dest.writeString(externalId);
    }
}
