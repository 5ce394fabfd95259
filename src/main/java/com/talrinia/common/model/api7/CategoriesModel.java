/*
 * Holds a category-count response read by Gson: a parent category, its child categories with ad
 * counts, and an other_purpose flag, with getChildCategory finding a child by slug.
 */
package com.talrinia.common.model.api7;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoriesModel {

    @SerializedName("other_purpose")
    private Boolean otherPurpose;
    @SerializedName("parent_category")
    private CategoryCountModel parentCatory;
    @SerializedName("children")
    private List<CategoryCountModel> children = null;

    /**
     * Scans linearly and returns the first child whose category slug equals the given slug, or
     * null when none matches. Children must be non-null, and each child checked needs a category
     * with a non-null slug, or a NullPointerException is thrown.
     */
    public CategoryCountModel getChildCategory( String slug ) {
        for ( int i = 0; i < children.size(); i++ ) {
            if ( children.get( i ).getCategory().getSlug().equals( slug ) ) {
                return children.get( i );
            }
        }
        return null;
    }

    @SerializedName("children")
    public List<CategoryCountModel> getChildren() {
        return children;
    }

    @SerializedName("other_purpose")
    public Boolean getOtherPurpose() {
        return otherPurpose;
    }

    @SerializedName("parent_category")
    public CategoryCountModel getParentCatory() {
        return parentCatory;
    }

    @SerializedName("parent_category")
    public void setCategoryCountModel( CategoryCountModel parentCatory ) {
        this.parentCatory = parentCatory;
    }

    @SerializedName("children")
    public void setChildren( List<CategoryCountModel> children ) {
        this.children = children;
    }

    @SerializedName("other_purpose")
    public void setOtherPurpose( Boolean otherPurpose ) {
        this.otherPurpose = otherPurpose;
    }

}
