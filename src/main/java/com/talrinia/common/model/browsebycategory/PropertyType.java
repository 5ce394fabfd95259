/*
 * Describes one browse tab: four PropertyCategory sections from JSON, plus a tab title, a tab icon
 * and firebaseScreenName. getBrowseShortcutType picks a section by BrowseShortcutTypeEnum. The
 * class travels between Android components as a Parcelable, and its write and read order must
 * match.
 */
package com.talrinia.common.model.browsebycategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.enums.BrowseShortcutTypeEnum;

import com.google.gson.annotations.SerializedName;

public class PropertyType implements Parcelable {
    
    @SerializedName("popular")
    private PropertyCategory popular;
    
    @SerializedName("types")
    private PropertyCategory types;
    
    /**
     * The JSON key is locations, while the field and its accessors use the singular location.
     */
    @SerializedName("locations")
    private PropertyCategory location;
    
    @SerializedName("area_sizes")
    private PropertyCategory areaSize;
    
    /**
     * These three fields have no annotation, so Gson would read them under their own field names;
     * they are still written to and read from the parcel.
     */
    private String tabTitle;
    private int tabIcon;
    private String firebaseScreenName;
    
    public PropertyType() {
    
    }
    
    public PropertyCategory getAreaSize() {
        return areaSize;
    }
    
    /**
     * Compares by identity against four enum constants. A null argument or any other constant
     * returns null, and so does a matching section that was never set.
     */
    public PropertyCategory getBrowseShortcutType(BrowseShortcutTypeEnum navigationTypes) {
        if (navigationTypes == BrowseShortcutTypeEnum.POPULAR)
            return popular;
        else if (navigationTypes == BrowseShortcutTypeEnum.TYPES)
            return types;
        else if (navigationTypes == BrowseShortcutTypeEnum.LOCATION)
            return location;
        else if (navigationTypes == BrowseShortcutTypeEnum.AREA)
            return areaSize;
        return null;
    }
    
    public String getFirebaseScreenName() {
        return firebaseScreenName;
    }
    
    public PropertyCategory getLocation() {
        return location;
    }
    
    public PropertyCategory getPopular() {
        return popular;
    }
    
    public int getTabIcon() {
        return tabIcon;
    }
    
    public String getTabTitle() {
        return tabTitle;
    }
    
    public PropertyCategory getTypes() {
        return types;
    }
    
    public void setAreaSize(PropertyCategory areaSize) {
        this.areaSize = areaSize;
    }
    
    public void setFirebaseScreenName(String firebaseScreenName) {
        this.firebaseScreenName = firebaseScreenName;
    }
    
    public void setLocation(PropertyCategory location) {
        this.location = location;
    }
    
    public void setPopular(PropertyCategory popular) {
        this.popular = popular;
    }
    
    public void setTabIcon(int tabIcon) {
        this.tabIcon = tabIcon;
    }
    
    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }
    
    public void setTypes(PropertyCategory types) {
        this.types = types;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * The order is the four sections, then tabTitle, tabIcon and firebaseScreenName; the Parcel
     * constructor reads in this same order, so both must change together. A null section is stored
     * as a null marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.popular, flags);
        dest.writeParcelable(this.types, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeParcelable(this.areaSize, flags);
        dest.writeString(this.tabTitle);
        dest.writeInt(this.tabIcon);
        dest.writeString(this.firebaseScreenName);
    }
    
    /**
     * The PropertyCategory class loader lets readParcelable find PropertyCategory.CREATOR for each
     * section.
     */
    protected PropertyType(Parcel in) {
        this.popular = in.readParcelable(PropertyCategory.class.getClassLoader());
        this.types = in.readParcelable(PropertyCategory.class.getClassLoader());
        this.location = in.readParcelable(PropertyCategory.class.getClassLoader());
        this.areaSize = in.readParcelable(PropertyCategory.class.getClassLoader());
        this.tabTitle = in.readString();
        this.tabIcon = in.readInt();
        this.firebaseScreenName = in.readString();
    }
    
    /**
     * Android rebuilds PropertyType objects through this creator, which delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<PropertyType> CREATOR =
            new Parcelable.Creator<PropertyType>() {
                @Override
                public PropertyType createFromParcel(Parcel source) {
                    return new PropertyType(source);
                }
                
                @Override
                public PropertyType[] newArray(int size) {
                    return new PropertyType[size];
                }
            };
}
