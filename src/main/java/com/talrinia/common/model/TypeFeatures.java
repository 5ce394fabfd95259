package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Row of the types_features table: links a feature to a property type. Two rows are equal when
 * they link the same feature and type.
 */
public class TypeFeatures implements Parcelable {

    public static final Creator<TypeFeatures> CREATOR = new Creator<TypeFeatures>() {
        @Override
        public TypeFeatures createFromParcel(Parcel in) {
            return new TypeFeatures(in);
        }

        @Override
        public TypeFeatures[] newArray(int size) {
            return new TypeFeatures[size];
        }
    };


    private Integer id;
    private Integer featureId;
    Integer typeId;

    public TypeFeatures() {
    }

    protected TypeFeatures(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        featureId = (Integer) in.readValue(Integer.class.getClassLoader());
        typeId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Integer featureId) {
        this.featureId = featureId;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeFeatures)) return false;
        TypeFeatures that = (TypeFeatures) o;
        return Objects.equals(featureId, that.featureId) && Objects.equals(typeId, that.typeId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(featureId, typeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(featureId);
        dest.writeValue(typeId);
    }
}
