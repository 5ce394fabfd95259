/*
 * Holds optional listing attributes and passes them between Android components as a Parcel.
 * Nullable Double and Boolean fields travel as a presence byte followed by the value, so null
 * survives the round trip, while strings are written directly. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR is how the framework reaches
 * that constructor.
 */
package com.talrinia.common.model.api6;

import android.os.Parcel;
import android.os.Parcelable;

public class AdAttributes implements Parcelable {
    private Double landArea;
    private String floorNumber;
    /**
     * Only objects built with the no-argument constructor start as "new"; the Parcel constructor
     * overwrites this with whatever string was written, which may be null.
     */
    private String condition = AdAttributeConditionEnum.NEW.getValue();
    private String kaideeState;
    /**
     * Boxed Booleans start as null so that "not set" stays distinct from false, both in memory and
     * across a Parcel.
     */
    private Boolean isThisForeClosure = null;
    private Boolean isFullyFurnished = null;
    private Boolean isShowPrice = null;

    public String getCondition() {
        return condition;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public Boolean getFullyFurnished() {
        return isFullyFurnished;
    }

    public String getKaideeState() {
        return kaideeState;
    }

    public Double getLandArea() {
        return landArea;
    }

    public Boolean getShowPrice() {
        return isShowPrice;
    }

    public Boolean getThisForeClosure() {
        return isThisForeClosure;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public void setFullyFurnished(Boolean fullyFurnished) {
        isFullyFurnished = fullyFurnished;
    }

    public void setKaideeState(String kaideeState) {
        this.kaideeState = kaideeState;
    }

    public void setLandArea(Double landArea) {
        this.landArea = landArea;
    }

    public void setShowPrice(Boolean showPrice) {
        isShowPrice = showPrice;
    }

    public void setThisForeClosure(Boolean thisForeClosure) {
        isThisForeClosure = thisForeClosure;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte 0 means null and nothing follows, while 1 means a double follows. For
        // example, a landArea of 120.5 writes byte 1 and then 120.5.
        if (this.landArea == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.landArea);
        }
        dest.writeString(this.floorNumber);
        dest.writeString(this.condition);
        dest.writeString(this.kaideeState);
        if (this.isThisForeClosure == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // After the presence byte, a Boolean goes out as int 1 or 0, and the reader maps
            // exactly 1 to true.
            dest.writeInt(this.isThisForeClosure ? 1 : 0);
        }
        if (this.isFullyFurnished == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isFullyFurnished ? 1 : 0);
        }
        if (this.isShowPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isShowPrice ? 1 : 0);
        }
    }

    public AdAttributes() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Adding, removing or reordering a field on
     * only one side shifts every later read.
     */
    protected AdAttributes(Parcel in) {
        if (in.readByte() == 0) {
            this.landArea = null;
        } else {
            this.landArea = in.readDouble();
        }
        this.floorNumber = in.readString();
        this.condition = in.readString();
        this.kaideeState = in.readString();
        // A zero byte means the value was null and no int follows, so the int read is skipped.
        byte thisForeClosure = in.readByte();
        if (thisForeClosure == 0) {
            this.isThisForeClosure = null;
        } else {
            this.isThisForeClosure = in.readInt() == 1;
        }

        byte furnished = in.readByte();
        if (furnished == 0) {
            this.isFullyFurnished = null;
        } else {
            this.isFullyFurnished = in.readInt() == 1;
        }
        byte showPrice = in.readByte();
        if (showPrice == 0) {
            this.isShowPrice = null;
        } else {
            this.isShowPrice = in.readInt() == 1;
        }
    }

    public static final Parcelable.Creator<AdAttributes> CREATOR = new Parcelable.Creator<AdAttributes>() {
        @Override
        public AdAttributes createFromParcel(Parcel source) {
            return new AdAttributes(source);
        }

        @Override
        public AdAttributes[] newArray(int size) {
            return new AdAttributes[size];
        }
    };
}
