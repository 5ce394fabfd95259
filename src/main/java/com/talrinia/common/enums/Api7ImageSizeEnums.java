/*
 * Image size strings in width-x-height form, read through getValue().
 */
package com.talrinia.common.enums;

public enum Api7ImageSizeEnums {
    SIZE_240X180("240x180"),
    SIZE_400x300("400x300"),
    SIZE_800X600("800x600"),
    SIZE_600X450("600x450"),
    SIZE_720X1280("720x1280"),
    SIZE_1080X1920("1080x1920"),
    /**
     * Holds "-1" rather than a size, so callers must not parse it as dimensions.
     */
    SIZE_IGNORE("-1");

    private final String value;

    Api7ImageSizeEnums(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
