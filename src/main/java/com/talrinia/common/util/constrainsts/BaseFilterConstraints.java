/*
 * Gives the area unit update and lookups a do-nothing default. The update ignores its input, and
 * every lookup returns the caller's default unit unchanged, for subclasses such as
 * AreaUnitConstraints to override.
 */
package com.talrinia.common.util.constrainsts;

import com.talrinia.common.model.Location;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.PropertyTypeInfo;

public class BaseFilterConstraints {
    public void updateAreaUnitAgainstPropertyType(PropertySearchQueryModel searchQueryModel) {}

    public int getAreaUnitAgainstLocation(PropertySearchQueryModel searchQueryModel, int defaultAreaUnits) {
        return defaultAreaUnits;
    }

    public int getAreaUnitAgainstLocation(int cityId, int parentId, int defaultAreaUnits) {
        return defaultAreaUnits;
    }

    public int getAreaUnitAgainstLocation(Location location, PropertyTypeInfo propertyTypeInfo, int defaultAreaUnits) {
        return defaultAreaUnits;
    }
}
