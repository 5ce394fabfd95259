/*
 * Gson model of a category's name and slug; CategoriesModel.getChildCategory matches children on
 * this slug.
 */
package com.talrinia.common.model.api7;

import com.google.gson.annotations.SerializedName;

public class CountModel {
    @SerializedName("name")
    private String name;
    @SerializedName("slug")
    private String slug;

    @SerializedName("name")
    public String getName() {
        return name;
    }

    @SerializedName("slug")
    public String getSlug() {
        return slug;
    }

    @SerializedName("name")
    public void setName( String name ) {
        this.name = name;
    }

    @SerializedName("slug")
    public void setSlug( String slug ) {
        this.slug = slug;
    }

}
