/*
 * Holds min and max value lists for one range type, with the price and area type names kept as
 * shared static strings. The lists are stored as passed, not copied.
 */
package com.talrinia.browselisting.listing.model;

import java.util.List;

public class RangesModel {
    public static String TYPE_PRICE = "price";
    public static String TYPE_AREA = "area";
    String type;
    List<String> minList;
    List<String> maxList;

    public RangesModel(List<String> minList, List<String> maxList, String type){
        this.minList = minList;
        this.maxList = maxList;
        this.type = type;
    }

    public List<String> getMaxList() {
        return maxList;
    }

    public List<String> getMinList() {
        return minList;
    }

    public String getType() {
        return type;
    }
}
