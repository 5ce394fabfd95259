/*
 * Holds the items of one browse category and can derive a parallel list of PopularAreaRangeItem
 * objects from them. searchItemList comes from the items JSON key and is the only field parcelled.
 * popularAreaRangeItems is set by populatePopularAreaRangeItems or by its setter.
 */
package com.talrinia.common.model.browsebycategory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PropertyCategory implements Parcelable {
    
    @SerializedName("items")
    private ArrayList<SearchItem> searchItemList;
    
    private ArrayList<PopularAreaRangeItem> popularAreaRangeItems;
    
    public PropertyCategory() {
    }
    
    public ArrayList<PopularAreaRangeItem> getPopularAreaRangeItems() {
        return popularAreaRangeItems;
    }
    
    public ArrayList<SearchItem> getSearchItemList() {
        return searchItemList;
    }
    
    /**
     * Replaces any earlier derived list with a new one. It copies the name, second-language name,
     * checked state and area unit from each item, and stores the area bounds as Double.toString
     * text: 500.0 gives "500.0" and 10000000.0 gives "1.0E7". A null searchItemList throws
     * NullPointerException in the loop.
     */
    public ArrayList<PopularAreaRangeItem> populatePopularAreaRangeItems() {
        popularAreaRangeItems = new ArrayList<>();
        for (SearchItem searchItem : searchItemList) {
            PopularAreaRangeItem searchItemTemp = new PopularAreaRangeItem();
            searchItemTemp.setName(searchItem.getName());
            searchItemTemp.setName1(searchItem.getName1());
            searchItemTemp.setChecked(searchItem.isChecked());
            searchItemTemp.setAreaUnitInfo(searchItem.getAreaUnitInfo());
            searchItemTemp.setMax(Double.toString(searchItem.getAreaMax()));
            searchItemTemp.setMin(Double.toString(searchItem.getAreaMin()));
            
            popularAreaRangeItems.add(searchItemTemp);
        }
        return popularAreaRangeItems;
    }
    
    public void setPopularAreaRangeItems(ArrayList<PopularAreaRangeItem> popularAreaRangeItems) {
        this.popularAreaRangeItems = popularAreaRangeItems;
    }
    
    public void setSearchItemList(ArrayList<SearchItem> searchItemList) {
        this.searchItemList = searchItemList;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Only searchItemList is written, so a category rebuilt from a parcel has null
     * popularAreaRangeItems until that list is derived again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(searchItemList);
    }
    
    protected PropertyCategory(Parcel in) {
        this.searchItemList = in.createTypedArrayList(SearchItem.CREATOR);
    }
    
    public static final Parcelable.Creator<PropertyCategory> CREATOR =
            new Parcelable.Creator<PropertyCategory>() {
                @Override
                public PropertyCategory createFromParcel(Parcel source) {
                    return new PropertyCategory(source);
                }
                
                @Override
                public PropertyCategory[] newArray(int size) {
                    return new PropertyCategory[size];
                }
            };
}
