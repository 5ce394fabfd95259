/*
 * Groups the browse data for one city into three PropertyType tabs (homes, plots and commercial),
 * along with the city id and a purpose. A tab can be looked up by list position or by a property
 * type id from PropertyTypeEnum, and isEmpty reports whether all three tabs are missing. The
 * object travels between Android components as a Parcelable; cityId and the three tabs are
 * parcelled, but purpose is not.
 */
package com.talrinia.common.model.browsebycategory;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.enums.PropertyTypeEnum;

import com.google.gson.annotations.SerializedName;

public class BrowseByCategoryModel implements Parcelable {
    @SerializedName("Homes") private PropertyType home;
    /**
     * Accepts either Plots or Land as the JSON key, and Gson fills this field from whichever one
     * appears.
     */
    @SerializedName(value = "Plots", alternate = "Land") private PropertyType plots;
    @SerializedName("Commercial") private PropertyType commercial;
    /**
     * Neither cityId nor purpose has an annotation, so Gson would read them under their own field
     * names.
     */
    private String cityId;
    private String purpose;
    
    public BrowseByCategoryModel() {
    }
    
    /**
     * Maps tab positions to tabs: 0 to homes, 1 to plots and 2 to commercial. Any other position,
     * such as 3 or -1, returns null.
     */
    public PropertyType getPropertyTypeForPosition(int position) {
        switch (position) {
            case 0:
                return getHome();
            case 1:
                return getPlots();
            case 2:
                return getCommercial();
        }
        return null;
    }
    
    public PropertyType getHome() {
        return home;
    }
    
    public void setHome(PropertyType populars) {
        this.home = populars;
    }
    
    public PropertyType getPlots() {
        return plots;
    }
    
    public void setPlots(PropertyType types) {
        this.plots = types;
    }
    
    public PropertyType getCommercial() {
        return commercial;
    }
    
    public void setCommercial(PropertyType locations) {
        this.commercial = locations;
    }
    
    public String getCityId() {
        return cityId;
    }
    
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
    
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Writes the three tabs and then cityId. Purpose is left out, so an object rebuilt from the
     * parcel has a null purpose.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(home, i);
        parcel.writeParcelable(plots, i);
        parcel.writeParcelable(commercial, i);
        parcel.writeString(cityId);
    }
    
    protected BrowseByCategoryModel(Parcel parcel) {
        home = parcel.readParcelable(PropertyType.class.getClassLoader());
        plots = parcel.readParcelable(PropertyType.class.getClassLoader());
        commercial = parcel.readParcelable(PropertyType.class.getClassLoader());
        cityId = parcel.readString();
    }
    
    public static final Creator<BrowseByCategoryModel> CREATOR = new Creator<BrowseByCategoryModel>() {
        @Override
        public BrowseByCategoryModel createFromParcel(Parcel in) {
            return new BrowseByCategoryModel(in);
        }
        
        @Override
        public BrowseByCategoryModel[] newArray(int size) {
            return new BrowseByCategoryModel[size];
        }
    };
    
    /**
     * Compares propertyType with each enum's context-dependent type id in the order residential,
     * plots, commercial, and returns the first matching tab. With no match it returns null, as it
     * also does when the matched tab is itself null.
     */
    public PropertyType getPropertyAreaList(Context context, int propertyType) {
        PropertyType propertyItemList = null;
        if (PropertyTypeEnum.RESIDENTIAL.getTypeId(context) == propertyType) {
            propertyItemList = getHome();
        }
        else if (PropertyTypeEnum.PLOTS.getTypeId(context) == propertyType) {
            propertyItemList = getPlots();
        }
        else if (PropertyTypeEnum.COMMERCIAL.getTypeId(context) == propertyType) {
            propertyItemList = getCommercial();
        }
        return propertyItemList;
    }
    
    /**
     * True only when home, commercial and plots are all null; any single tab present makes it
     * false, even if that tab's sections are empty.
     */
    public boolean isEmpty() {
        if (home == null) {
            if (commercial == null) {
                if (plots == null) {
                    return true;
                }
            }
        }
        return false;
    }
    
    public String getPurpose() {
        return purpose;
    }
    
    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
