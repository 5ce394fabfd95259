/*
 * Three number conversion modes, each with an explicit int code 0, 1 or 2 returned by getType.
 */
package com.talrinia.common.enums;

public enum NumberConversionTypeEnum {
    FLAT_NUMBER(0),
    CONVERSION_TYPE_INDIAN(1),
    CONVERSION_TYPE_INTERNATIONAL(2);

    private final int type;

    NumberConversionTypeEnum(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
