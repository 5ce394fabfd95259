/*
 * Holds three int values, a resource id, a type and a type id, each with a plain getter and
 * setter.
 */
package com.ixrotor.main.models;

public class PropertyResourceInfo {

    /**
     * These fields have package access, so code in this package can read or change them without
     * the setters.
     */
    int resourceId;
    int propertyType;
    int propertyTypeId;


    public PropertyResourceInfo(int resourceId, int propertyType, int propertyTypeId) {
        this.resourceId = resourceId;
        this.propertyType = propertyType;
        this.propertyTypeId = propertyTypeId;
    }


    public int getPropertyType() {
        return propertyType;
    }


    public int getPropertyTypeId() {
        return propertyTypeId;
    }


    public int getResourceId() {
        return resourceId;
    }


    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }


    public void setPropertyTypeId(int propertyTypeId) {
        this.propertyTypeId = propertyTypeId;
    }


    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

}
