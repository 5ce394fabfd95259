/*
 * Two item conditions, each paired with the lowercase string that getValue returns.
 */
package com.talrinia.common.model.api6;

public enum AdAttributeConditionEnum {
    NEW("new"),
    USED("used");

    String value;

    AdAttributeConditionEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
