/*
 * Pairs each email sign-in variant with the fixed lowercase string that getType() returns, such as
 * EMAIL_CODE with email_code.
 */
package com.talrinia.login.enums;

public enum KeyCloakAuthTypeEnum {
    EMAIL_CODE("email_code"),
    EMAIL_PASSWORD("email_password"),
    EMAIL_PASSWORD_CODE("email_password_code");

    private final String type;

    KeyCloakAuthTypeEnum(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
