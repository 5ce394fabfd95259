/*
 * Group of amenities with a label, rank and two identifiers, passed between Android components as
 * a Parcelable. Identity is the integer externalGroupID: equals and hashCode both use only that
 * field, so hash-based collections merge groups that share it. The parcel carries the amenity list
 * through writeList and readList, in the same field order in both directions.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Amenities implements Parcelable {
    private String text;

    /**
     * Starts as an empty list, but setAmenity can replace it with any list, including null.
     */
    private List<Amenity> amenities = new ArrayList<>();

    private int groupRank;

    private String externalID;

    private int externalGroupID;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getAmenity.
     */
    public void setAmenity(List<Amenity> amenities) {
        this.amenities = amenities;
    }

    public List<Amenity> getAmenity() {
        return amenities;
    }

    public void setGroupRank(int groupRank) {
        this.groupRank = groupRank;
    }

    public int getGroupRank() {
        return groupRank;
    }

    public void setExternalID(String externalID) {
        this.externalID = externalID;
    }

    public String getExternalID() {
        return externalID;
    }

    public void setExternalGroupID(int externalGroupID) {
        this.externalGroupID = externalGroupID;
    }

    public int getExternalGroupID() {
        return externalGroupID;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Amenities amenity = (Amenities) obj;
        // Example: two groups with externalGroupID 5 but different text and rank are equal, and
        // both hash to 5.
        return externalGroupID == amenity.externalGroupID;
    }

    @Override
    public int hashCode() {
        return externalGroupID;
    }
    public Amenities(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupRank);
        dest.writeString(this.text);
        dest.writeInt(this.externalGroupID);
        // writeList writes each element together with its type, so the elements must be values a
        // Parcel can write, such as Parcelables.
        dest.writeList(this.amenities);
        dest.writeString(this.externalID);
    }

    protected Amenities(Parcel in) {
        this.groupRank = in.readInt();
        this.text = in.readString();
        this.externalGroupID = in.readInt();
        // readList appends to an existing list, so a fresh ArrayList is created first. Elements
        // are resolved with Amenity's class loader.
        this.amenities = new ArrayList<>();
        in.readList(this.amenities, Amenity.class.getClassLoader());
        this.externalID = in.readString();
    }

    /**
     * Android uses this to rebuild single Amenities instances and arrays from a Parcel.
     */
    public static final Creator<Amenities> CREATOR = new Creator<Amenities>() {
        @Override
        public Amenities createFromParcel(Parcel source) {
            return new Amenities(source);
        }

        @Override
        public Amenities[] newArray(int size) {
            return new Amenities[size];
        }
    };
}
