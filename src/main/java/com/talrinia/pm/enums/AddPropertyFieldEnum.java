/*
 * Maps each field of the add-property form to the lowercase, underscore-separated key string that
 * getFieldName returns; there is no lookup from a key back to a constant.
 */
package com.talrinia.pm.enums;

public enum AddPropertyFieldEnum {
    PURPOSE("purpose"),
    LOCATION("location"),
    AREA("area"),
    LAND_AREA("land_area"),
    PRICE("price"),
    BEDROOMS("bedrooms"),
    BATHROOMS("bathrooms"),
    FLOOR_NUMBER("floor_number"),
    FULLY_FURNISHED("fully_furnished"),
    CITY("city");

    private final String fieldName;

    AddPropertyFieldEnum(String fieldName) {
        this.fieldName = fieldName;
    }

    public final String getFieldName() {
        return fieldName;
    }
}
