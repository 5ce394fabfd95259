/*
 * Three user roles, each holding the lowercase string that getType returns.
 */
package com.talrinia.pm.agency.enums;

public enum UserRoleType {

    STAFF("staff"),
    ADMIN("admin"),
    OWNER("owner");

    private final String type;

    UserRoleType(String type) {
        this.type = type;
    }
    public final String getType() {
        return this.type;
    }


}
