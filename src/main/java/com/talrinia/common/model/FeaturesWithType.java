/*
 * Links one Features object to the TypeFeatures it belongs to, so FeaturesWithGroup can test
 * membership by type id. The feature is parceled first and the types list second, and they are
 * read back in that order.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeaturesWithType implements Parcelable {

    private Features feature;
    public List<TypeFeatures> types;

    public FeaturesWithType() {

    }

    public Features getFeature() {
        return feature;
    }

    /**
     * Scans the list one entry at a time and returns false for a null or empty list. typeId is
     * unboxed, so an entry with a null typeId throws NullPointerException. With type ids 2 and 5,
     * isContainType(5) is true and isContainType(3) is false.
     */
    public boolean isContainType(int typeId) {
        if (types == null || types.size() <= 0) {
            return false;
        }
        for (TypeFeatures typeFeatures : types) {
            if (typeFeatures.typeId.intValue() == typeId)
                return true;
        }
        return false;
    }

    public void setFeature(Features feature) {
        this.feature = feature;
    }

    public void setTypes(List<TypeFeatures> types) {
        this.types = types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.feature, flags);
        dest.writeTypedList(this.types);
    }

    protected FeaturesWithType(Parcel in) {
        this.feature = in.readParcelable(Features.class.getClassLoader());
        this.types = in.createTypedArrayList(TypeFeatures.CREATOR);
    }

    public static final Creator<FeaturesWithType> CREATOR = new Creator<FeaturesWithType>() {
        @Override
        public FeaturesWithType createFromParcel(Parcel source) {
            return new FeaturesWithType(source);
        }

        @Override
        public FeaturesWithType[] newArray(int size) {
            return new FeaturesWithType[size];
        }
    };
}
