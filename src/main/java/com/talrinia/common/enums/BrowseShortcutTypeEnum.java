/*
 * Browse shortcut kinds with fixed int codes 0 to 3, returned by getValue().
 */
package com.talrinia.common.enums;

public enum BrowseShortcutTypeEnum {
    POPULAR(0), TYPES(1), LOCATION(2), AREA(3);

    int value;

    BrowseShortcutTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
