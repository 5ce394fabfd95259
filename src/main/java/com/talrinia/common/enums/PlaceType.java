/*
 * Maps each place kind to a category string, for example SCHOOL to "EDUCATION" and PARKS to
 * "FITNESS_RECREATION"; PROPERTY keeps its own name.
 */
package com.talrinia.common.enums;

public enum PlaceType {
    SCHOOL("EDUCATION"), RESTAURANT("FOOD_BEVERAGE"), HOSPITAL("MEDICAL_HEALTH"), PARKS("FITNESS_RECREATION"), PROPERTY("PROPERTY");
    String value;

    PlaceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
