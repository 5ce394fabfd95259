package com.talrinia.common.model;

import java.util.Objects;

/**
 * Row of the types_features table: links a feature to a property type. Two rows are equal when
 * they link the same feature and type.
 */
public class TypeFeatures {

    private Integer id;
    private Integer featureId;
    private Integer typeId;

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
}
