/*
 * Links a property type, an area unit and a location by their integer IDs, plus its own id, as a
 * data-binding observable that can travel in a Parcel. The three-argument constructor fills the
 * three link IDs and leaves id at 0, while the Parcel constructor restores all four. None of the
 * setters raises a binding notification.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class AreaUnitConstraintModel extends BaseObservable implements Parcelable {

    public static final Creator<AreaUnitConstraintModel> CREATOR = new Creator<AreaUnitConstraintModel>() {
        @Override
        public AreaUnitConstraintModel createFromParcel(Parcel in) {
            return new AreaUnitConstraintModel(in);
        }

        @Override
        public AreaUnitConstraintModel[] newArray(int size) {
            return new AreaUnitConstraintModel[size];
        }
    };
    private int areaUnitId;
    private int id;
    private int locationId;
    private int propertyTypeId;

    protected AreaUnitConstraintModel(Parcel in) {
        // Reads id, propertyTypeId, areaUnitId, locationId in that order, which must match
        // writeToParcel rather than the field declaration order.
        id = in.readInt();
        propertyTypeId = in.readInt();
        areaUnitId = in.readInt();
        locationId = in.readInt();
    }

    public int getAreaUnitId() {
        return this.areaUnitId;
    }

    public int getId() {
        return this.id;
    }

    public int getLocationId() {
        return this.locationId;
    }

    public int getPropertyTypeId() {
        return this.propertyTypeId;
    }

    public void setAreaUnitId(int areaUnitId) {
        this.areaUnitId = areaUnitId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setPropertyTypeId(int propertyTypeId) {
        this.propertyTypeId = propertyTypeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(propertyTypeId);
        dest.writeInt(areaUnitId);
        dest.writeInt(locationId);
    }

    /**
     * Arguments arrive as property type, area unit, location, and are assigned to their fields by
     * name; id stays 0 until setId is called.
     */
    public AreaUnitConstraintModel(int propertyTypeId, int areaUnit, int localID) {
        this.areaUnitId = areaUnit;
        this.locationId = localID;
        this.propertyTypeId = propertyTypeId;
    }
}
