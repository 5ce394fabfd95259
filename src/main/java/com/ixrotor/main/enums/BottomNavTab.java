/*
 * Fixes the set of bottom navigation tabs and gives each one a string key, a view id, a label
 * string, an icon drawable, an optional alternate drawable and a Lottie asset path. The
 * constructor sets all six values once, and the getters only read them. Declaration order sets
 * each tab's ordinal().
 */
package com.ixrotor.main.enums;

import com.bayut.bayuteg.R;

public enum BottomNavTab {
    HOME("home", R.id.bottom_nav_home_id, R.string.bottom_nav_home, R.drawable.bottom_nav_home, -1, "lottie/home.json"),
    SEARCH("search", R.id.bottom_nav_search_id, R.string.bottom_nav_search, R.drawable.bottom_nav_search, -1, "lottie/search.json"),
    /**
     * SAVED is the only tab with a real alternate icon. The others pass -1 in that slot.
     */
    SAVED("saved", R.id.bottom_nav_saved_id, R.string.bottom_nav_saved, R.drawable.bottom_nav_saved, R.drawable.ic_saved_badge, "lottie/saved.json"),
    TRUESTIMATE("truestimate", R.id.bottom_nav_truestimate_id, R.string.tru_estimate_bottom_nav, R.drawable.ic_tru_estimate_more, -1, "lottie/truestimate.json"),
    MORE("more", R.id.bottom_nav_more_id, R.string.bottom_nav_more, R.drawable.bottom_nav_more, -1, "lottie/more.json"),
    TRANSACTIONS("transactions", R.id.bottom_nav_transactions_id, R.string.bottom_nav_transactions, R.drawable.bottom_nav_transactions, -1, "lottie/transactions.json"),
    /**
     * The label comes from the com.talrinia.pm resources rather than this app's R, unlike the other
     * tabs.
     */
    POST_AN_AD("post-ad", R.id.bottom_nav_post_ad_id, com.talrinia.pm.R.string.lbl_add_property_post_an_ad, R.drawable.sel_seller_bottom_nav_post_an_ad, -1, "lottie/post_ad.json");
    
    /**
     * Holds -1 for every tab except SAVED, so it needs a check before use as a drawable id.
     */
    private final int alternateIcon;
    private final int icon;
    private final int id;
    private final String lottieFileName;
    private final int nameRes;
    /**
     * A lowercase key such as "post-ad", separate from the Android view id held in id.
     */
    private final String remoteId;

    BottomNavTab(String remoteId, int id, int nameRes, int icon, int alternateIcon, String lottieFileName) {
        this.remoteId = remoteId;
        this.id = id;
        this.nameRes = nameRes;
        this.icon = icon;
        this.alternateIcon = alternateIcon;
        this.lottieFileName = lottieFileName;
    }

    public final int getAlternateIcon() {
        return this.alternateIcon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLottieFileName() {
        return this.lottieFileName;
    }

    public final int getNameRes() {
        return this.nameRes;
    }

    public final String getRemoteId() {
        return this.remoteId;
    }
}
