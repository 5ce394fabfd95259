/*
 * A named location node with an id, slug, a count of floor plans and a Geography. It is used as
 * the element type of the location lists in FloorPlan and FloorPlanTree. The constructor must read
 * the fields in the order writeToParcel writes them.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FloorPlanLocation implements Parcelable {

    private int id;
    private String name;
    private String slug;
    /**
     * Stored as given; it is not derived from any list held in this class.
     */
    private int floorPlanCount;
    private Geography geography;

    public FloorPlanLocation() {
    }

    public int getFloorPlanCount() {
        return floorPlanCount;
    }

    public Geography getGeography() {
        return geography;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public void setFloorPlanCount(int floorPlanCount) {
        this.floorPlanCount = floorPlanCount;
    }

    public void setGeography(Geography geography) {
        this.geography = geography;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.slug);
        dest.writeInt(this.floorPlanCount);
        // writeParcelable records the class name with the data. readParcelable uses it together
        // with Geography's class loader, and a null geography is read back as null.
        dest.writeParcelable(this.geography, flags);
    }

    protected FloorPlanLocation(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.slug = in.readString();
        this.floorPlanCount = in.readInt();
        this.geography = in.readParcelable(Geography.class.getClassLoader());
    }

    public static final Creator<FloorPlanLocation> CREATOR = new Creator<FloorPlanLocation>() {
        @Override
        public FloorPlanLocation createFromParcel(Parcel source) {
            return new FloorPlanLocation(source);
        }

        @Override
        public FloorPlanLocation[] newArray(int size) {
            return new FloorPlanLocation[size];
        }
    };
}
