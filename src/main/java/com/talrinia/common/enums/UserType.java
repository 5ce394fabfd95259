/*
 * Maps each user type to the string value it carries, which getValue returns unchanged.
 */
package com.talrinia.common.enums;

public enum UserType {
    FB_USER("fb_user"),
    GOOGLE_USER("google_user"),
    //Normal user
    USER("normal_user");

    String value;

    private UserType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
