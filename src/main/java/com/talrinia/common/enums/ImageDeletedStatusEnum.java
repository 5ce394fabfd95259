package com.talrinia.common.enums;

/**
 * Deleted state stored with an ad image ("deleted_status" column, default 'default').
 */
public enum ImageDeletedStatusEnum {

    DEFAULT("default"),
    DELETED("deleted");

    private final String value;

    ImageDeletedStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
