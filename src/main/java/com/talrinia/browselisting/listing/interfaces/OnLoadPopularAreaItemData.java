/*
 * Delivers popular area range items grouped in a map from a string key to an item list.
 */
package com.talrinia.browselisting.listing.interfaces;

import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem;

import java.util.ArrayList;
import java.util.HashMap;

public interface OnLoadPopularAreaItemData {
    void onPopularAreaItemDataChanged(HashMap<String, ArrayList<PopularAreaRangeItem>> list);
}
