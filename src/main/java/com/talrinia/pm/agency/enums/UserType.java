/*
 * Two user kinds, each mapped to a capitalised label that getType returns.
 */
package com.talrinia.pm.agency.enums;

public enum UserType {

    USER("User"),
    AGENCY("Agency");

    private final String type;

    UserType(String type) {
        this.type = type;
    }
    public final String getType() {
        return this.type;
    }


}
