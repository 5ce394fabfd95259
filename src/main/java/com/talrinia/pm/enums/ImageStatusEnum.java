/*
 * Gives the string values for the add-images and delete-images API calls, read through getValue.
 */
package com.talrinia.pm.enums;

public enum  ImageStatusEnum {
    ADD_IMAGES_API("add_images"),
    DELETE_IMAGES_API("delete_images");

    String value;

    private  ImageStatusEnum(String  value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
