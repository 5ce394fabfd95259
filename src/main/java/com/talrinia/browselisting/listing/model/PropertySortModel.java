/*
 * Holds one sort option: two int references, a sort string and a sorting index part. All four are
 * set in the constructor and can be replaced through setters with no validation.
 */
package com.talrinia.browselisting.listing.model;

public class PropertySortModel {
    private int titleRef;
    private int drawableRef;
    private String sort;
    private String sortingIndexPart;

    /**
     * Values are stored exactly as passed, so null strings are kept and returned by the getters.
     */
    public PropertySortModel(int titleRef, int drawableRef, String sort, String sortingIndexPart) {
        this.titleRef       = titleRef;
        this.drawableRef    = drawableRef;
        this.sort           = sort;
        this.sortingIndexPart = sortingIndexPart;
    }

    public int getDrawableRef() {
        return drawableRef;
    }



    public String getSort() {
        return sort;
    }

    public String getSortingIndexPart() {
        return sortingIndexPart;
    }

    public int getTitleRef() {
        return titleRef;
    }

    public void setDrawableRef(int drawableRef) {
        this.drawableRef = drawableRef;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSortingIndexPart(String sortingIndexPart) {
        this.sortingIndexPart = sortingIndexPart;
    }

    public void setTitleRef(int titleRef) {
        this.titleRef = titleRef;
    }
}
