/*
 * Singleton that hands out one fixed list of filter options, shared through INSTANCE.
 */
package com.talrinia.pm.mylistings.models;

import com.talrinia.pm.enums.MyListingsFilterOptionsEnum;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class DataProvider {
    public static final DataProvider INSTANCE = new DataProvider();
    /**
     * Built once when the class loads, in this order: SEARCH_BY, LOCATION, PROPERTY_TYPE, PURPOSE.
     * The getter returns this same ArrayList, so any change a caller makes is seen by every later
     * caller.
     */
    private static final ArrayList<MyListingsFilterOptionsEnum> myListingsFilterOptions = CollectionsKt.arrayListOf(new MyListingsFilterOptionsEnum[]{MyListingsFilterOptionsEnum.SEARCH_BY, MyListingsFilterOptionsEnum.LOCATION, MyListingsFilterOptionsEnum.PROPERTY_TYPE, MyListingsFilterOptionsEnum.PURPOSE});
    public static final int $stable = 8;

    private DataProvider() {
    }

    public final ArrayList<MyListingsFilterOptionsEnum> getMyListingsFilterOptions() {
        return myListingsFilterOptions;
    }
}
