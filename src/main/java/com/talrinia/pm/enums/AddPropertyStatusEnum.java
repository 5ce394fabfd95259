/*
 * Names four API steps of adding a property by a string value; the two image steps use the same
 * strings as the constants in ImageStatusEnum.
 */
package com.talrinia.pm.enums;

public enum AddPropertyStatusEnum {
    ADD_PROPERTY_API("add_property"),
    ADD_FEATURES_API("add_features"),
    DELETE_IMAGES_API("delete_images"),
    ADD_IMAGES_API("add_images");

    String value;

    private AddPropertyStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
