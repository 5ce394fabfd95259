/*
 * Maps each property package to its string code; the two package-type constants use single-letter
 * codes, and SIGNATURE's code is superhot.
 */
package com.talrinia.common.enums;

public enum PropertyPackageEnum {
    HOT("hot"),
    SIGNATURE("superhot"),
    FREE("free"),
    CREDIT_HOT("creditHot"),
    BASIC("basic"),
    PREMIUM("premium"),
    PACKAGE_TYPE_SUPER_HOT("A"),
    PACKAGE_TYPE_HOT("B");

    String value;

    private PropertyPackageEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
