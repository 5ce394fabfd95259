/*
 * Ties each sale type to the lowercase string that getValue returns, "primary" or "resale".
 */
package com.ixrotor.main.enums;

public enum SaleType {
    PRIMARY("primary"),
    RESALE("resale");
    
    private final String value;

    SaleType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
