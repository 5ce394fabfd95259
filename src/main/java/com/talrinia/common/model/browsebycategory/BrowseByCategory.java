/*
 * Models a browse-by-category entry read from JSON: a name in two languages and four SearchItem
 * lists for popular searches, types, area sizes and locations. It is passed between Android
 * components as a Parcelable. writeToParcel writes the two names and then the four lists, and the
 * Parcel constructor reads them back in that same order through SearchItem.CREATOR.
 */
package com.talrinia.common.model.browsebycategory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BrowseByCategory implements Parcelable {
    
    @SerializedName("name")
    private String name;
    /**
     * Filled from the namel1 key and exposed through getName1 and setName1.
     */
    @SerializedName("namel1")
    private String nameLang1;
    
    @SerializedName("popular")
    private List<SearchItem> popular;
    
    @SerializedName("types")
    private List<SearchItem> types;
    
    @SerializedName("area_sizes")
    private List<SearchItem> areaSizes;
    
    @SerializedName("locations")
    private List<SearchItem> locations;
    
    public List<SearchItem> getAreaSizes() {
        return areaSizes;
    }
    
    public List<SearchItem> getLocations() {
        return locations;
    }
    
    public String getName() {
        return name;
    }
    
    public String getName1() {
        return nameLang1;
    }
    
    public List<SearchItem> getPopular() {
        return popular;
    }
    
    public List<SearchItem> getTypes() {
        return types;
    }
    
    public void setAreaSizes(List<SearchItem> areaSizes) {
        this.areaSizes = areaSizes;
    }
    
    public void setLocations(List<SearchItem> locations) {
        this.locations = locations;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setName1(String name1) {
        this.nameLang1 = name1;
    }
    
    public void setPopular(List<SearchItem> popular) {
        this.popular = popular;
    }
    
    public void setTypes(List<SearchItem> types) {
        this.types = types;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(nameLang1);
        // writeTypedList records a null list as a -1 length, so a list that was null comes back
        // null, not empty.
        dest.writeTypedList(popular);
        dest.writeTypedList(types);
        dest.writeTypedList(areaSizes);
        dest.writeTypedList(locations);
    }
    
    /**
     * createTypedArrayList rebuilds each list as a new ArrayList. The reads must stay in the write
     * order because the parcel carries no field names.
     */
    protected BrowseByCategory(Parcel in) {
        this.name = in.readString();
        this.nameLang1 = in.readString();
        this.popular = in.createTypedArrayList(SearchItem.CREATOR);
        this.types = in.createTypedArrayList(SearchItem.CREATOR);
        this.areaSizes = in.createTypedArrayList(SearchItem.CREATOR);
        this.locations = in.createTypedArrayList(SearchItem.CREATOR);
    }
    
    /**
     * Android uses this static creator to rebuild instances. The protected Parcel constructor is
     * the only declared constructor, so code outside this package and its subclasses can't create
     * an instance with new.
     */
    public static final Parcelable.Creator<BrowseByCategory> CREATOR =
            new Parcelable.Creator<BrowseByCategory>() {
                @Override
                public BrowseByCategory createFromParcel(Parcel source) {
                    return new BrowseByCategory(source);
                }
                
                @Override
                public BrowseByCategory[] newArray(int size) {
                    return new BrowseByCategory[size];
                }
            };
}
