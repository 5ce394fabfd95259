/*
 * Maps each property product to its short code; CREDIT_HOT's code is HOT's code with a c in front.
 */
package com.talrinia.common.enums;

public enum PropertyProductEnum {
    HOT("B"),
    SIGNATURE("A"),
    BASIC("C"),
    CREDIT_HOT("cB"),
    BASIC_TOBLERONE("D");

    String value;

    private PropertyProductEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
