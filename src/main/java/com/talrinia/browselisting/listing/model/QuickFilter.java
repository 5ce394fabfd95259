/*
 * Holds one quick filter: its filter type, its selected value, a selected flag and a numeric id.
 * Equality and hashing depend only on the filter type and the value. The id comes from a static
 * counter shared by every instance. getSelectedValue(lang) and getTitle turn the filter into
 * display text, using the location or agency title when the value is of that type.
 */
package com.talrinia.browselisting.listing.model;

import android.content.Context;

import com.talrinia.browselisting.listing.enums.QuickFilterEnum;
import com.talrinia.common.model.Agency;
import com.talrinia.common.model.LocationInfo;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class QuickFilter {

    private QuickFilterEnum quickFilterEnum;
    private Object selectedValue;
    private boolean isSelected;
    /**
     * Shared by all instances; incrementAndGet hands out ids 1, 2, 3 in creation order even across
     * threads, though setId can overwrite them.
     */
    private static final AtomicInteger atomicInteger = new AtomicInteger(0);
    private int id;

    public QuickFilter() {
        setId(atomicInteger.incrementAndGet());
    }

    public QuickFilter(QuickFilterEnum quickFilterEnum) {
        setQuickFilterEnum(quickFilterEnum);
        id = atomicInteger.incrementAndGet();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof QuickFilter))
            return false;

        QuickFilter quickFilter = (QuickFilter) obj;

        if (this.quickFilterEnum != quickFilter.quickFilterEnum) {
            return false;
        }

        if (this.selectedValue == null && quickFilter.selectedValue == null) {
            return true;
        } else if (this.selectedValue == null) {
            return false;
        } else if (quickFilter.selectedValue == null) {
            return false;
        }

        return this.selectedValue.equals(quickFilter.selectedValue);
    }

    public int getId() {
        return id;
    }

    public QuickFilterEnum getQuickFilterEnum() {
        return quickFilterEnum;
    }

    public Object getSelectedValue() {
        return selectedValue;
    }

    public String getTitle(Context context) {
        if (context == null) return "";
        return context.getString(quickFilterEnum.title);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal filters share a hash.
        return Objects.hashCode(quickFilterEnum) * 31 + Objects.hashCode(selectedValue);
    }

    public boolean isMapPinLocation() {
        return quickFilterEnum == QuickFilterEnum.FILTER_LOCATION
                && selectedValue instanceof LocationInfo
                && ((LocationInfo) selectedValue).isMapPinLocation();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuickFilterEnum(QuickFilterEnum quickFilterEnum) {
        this.quickFilterEnum = quickFilterEnum;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Setting a value always marks the filter selected, even when the value is null.
     */
    public void setSelectedValue(Object selectedValue) {
        this.selectedValue = selectedValue;
        isSelected = true;
    }

    /**
     * Location and excluded-location filters show the LocationInfo title in lang, and agency
     * filters show the agency title. Any other filter, or a value of another type, falls back to
     * toString, and a null value gives an empty string.
     */
    public String getSelectedValue(String lang) {
        if (this.quickFilterEnum == QuickFilterEnum.FILTER_EXCLUDED_LOCATION
                || this.quickFilterEnum == QuickFilterEnum.FILTER_LOCATION) {
            if (this.selectedValue instanceof LocationInfo)
                return ((LocationInfo) this.selectedValue).getTitle(lang);
        }

        if (this.quickFilterEnum == QuickFilterEnum.FILTER_AGENCY) {
            if (this.selectedValue instanceof Agency)
                return ((Agency) this.selectedValue).getTitle();
        }
        return this.selectedValue == null ? "" : this.selectedValue.toString();
    }
}
