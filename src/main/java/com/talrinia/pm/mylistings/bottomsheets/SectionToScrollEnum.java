/*
 * Three plain constants, two section targets plus NO_SCROLLING, carrying no data.
 */
package com.talrinia.pm.mylistings.bottomsheets;

public enum SectionToScrollEnum {
    IMAGES,
    AMENITIES,
    NO_SCROLLING
}
