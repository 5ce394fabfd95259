/*
 * Maps each ad product constant to a fixed AdProductType built from two strings.
 */
package com.talrinia.common.enums;

import com.talrinia.common.model.api6.AdProductType;

public enum AdProductPropertyEnum {

    /**
     * The first strings are not unique (BASIC and PREMIUM_ZAMEEN both use "2"), and REFRESH and
     * REFRESH_ZAMEEN share the second string "refresh", so neither string alone identifies a
     * constant.
     */
    BASIC(new AdProductType("2","basic")),
    HOT(new AdProductType("6","hot-kaidee")),
    PREMIUM(new AdProductType("3","premium-kaidee")),
    SUPERHOT(new AdProductType("8","superhot-kaidee")),
    REFRESH(new AdProductType("10","refresh")),
    HOT_ZAMEEN(new AdProductType("4","hot")),
    SUPERHOT_ZAMEEN(new AdProductType("5","superhot")),
    REFRESH_ZAMEEN(new AdProductType("1","refresh")),
    PREMIUM_ZAMEEN(new AdProductType("2","premium")),
    STORY_AD(new AdProductType("12", "story_ad")),
    VERIFIED_PHOTOGRAPHY(new AdProductType("13", "photography_credits")),
    VERIFIED_VIDEOGRAPHY(new AdProductType("14", "videography_credits")),
    ;

    AdProductType value;

    AdProductPropertyEnum(AdProductType value) {
        this.value = value;
    }

    public AdProductType getValue() {
        return value;
    }
}
