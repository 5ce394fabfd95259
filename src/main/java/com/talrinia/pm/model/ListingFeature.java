/*
 * Gson-mapped record of one listing feature: a feature id with its value, the record's own id and
 * a flag read from the JSON key _destroy. Every field is a boxed type, so keys absent from the
 * JSON stay null rather than 0 or false.
 */
package com.talrinia.pm.model;

import com.google.gson.annotations.SerializedName;

public final class ListingFeature {
    public static final int $stable = 8;

    /**
     * Java names differ from the JSON keys, so changing a SerializedName string changes the wire
     * format, while renaming a field does not.
     */
    @SerializedName("_destroy")
    private Boolean destroy;

    @SerializedName("feature_id")
    private Integer featureId;

    @SerializedName("feature_value")
    private String featureValue;

    @SerializedName("id")
    private Integer id;

    public final Boolean getDestroy() {
        return this.destroy;
    }

    public final void setDestroy(Boolean destroy) {
        this.destroy = destroy;
    }

    public final Integer getFeatureId() {
        return this.featureId;
    }

    public final void setFeatureId(Integer featureId) {
        this.featureId = featureId;
    }

    public final String getFeatureValue() {
        return this.featureValue;
    }

    public final void setFeatureValue(String featureValue) {
        this.featureValue = featureValue;
    }

    public final Integer getId() {
        return this.id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }
}
