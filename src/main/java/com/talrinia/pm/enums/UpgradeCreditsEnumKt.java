/*
 * Holds four fixed key strings for credit upgrades (refresh, hot, superhot and verified property
 * media), reachable only through the static getters because the constants are private; the class
 * keeps no other state.
 */
package com.talrinia.pm.enums;

public final class UpgradeCreditsEnumKt {
    private static final String API_KEY_REFRESH = "refresh";
    private static final String API_KEY_HOT = "mark_hot";
    private static final String API_KEY_SUPERHOT = "mark_superhot";
    private static final String API_KEY_VERIFIED_CREDITS = "verified_property_media";

    public static final String getAPI_KEY_REFRESH() {
        return API_KEY_REFRESH;
    }

    public static final String getAPI_KEY_HOT() {
        return API_KEY_HOT;
    }

    public static final String getAPI_KEY_SUPERHOT() {
        return API_KEY_SUPERHOT;
    }

    public static final String getAPI_KEY_VERIFIED_CREDITS() {
        return API_KEY_VERIFIED_CREDITS;
    }
}
