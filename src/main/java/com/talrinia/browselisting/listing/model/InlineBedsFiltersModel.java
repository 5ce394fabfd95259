/*
 * Listing row for the inline beds filter. It decides whether to show the row and where to put it
 * next to the price and location rows. It also converts bed selections between configured entries,
 * strings, ids and a joined string. The search query is set from outside and is read by
 * addInlineBedsFilter for the count of beds already chosen; with no query set, that method returns
 * false.
 */
package com.talrinia.browselisting.listing.model;

import android.content.Context;

import com.talrinia.common.model.KeyValueModel;
import com.talrinia.common.model.ListingRow;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InlineBedsFiltersModel extends ListingRow {

    private static final int BEDS_FILTER_POSITION = 21;
    private static final int BEDS_FILTER_VISIBILITY_THRESHOLD = 22;
    private static final int BEDS_FILTER_VISIBILITY_LIMIT = 2;
    public static final String FILTER_TYPE = "beds";

    protected PropertySearchQueryModel propertySearchQueryModel;

    public InlineBedsFiltersModel() {
        super(BEDS_FILTER_POSITION, BEDS_FILTER_VISIBILITY_THRESHOLD);
    }

    /**
     * Needs fewer than two selected beds and an adapter position at or past the threshold from
     * ListingRow.
     */
    public boolean addInlineBedsFilter(Context context, int adapterPosition) {
        return propertySearchQueryModel != null &&
                propertySearchQueryModel.getBeds().size() < BEDS_FILTER_VISIBILITY_LIMIT && adapterPosition >= getFilterVisibilityThreshold();
    }

    /**
     * @param strings array of values (beds or bedrooms) selected by user using beds modal.
     * @param list    list of beds pojo with id, key and value assigned to each pojo.
     * @return list of values selected from beds modal converted to Integers.
     */

    public List<Integer> convertValueToIds(List<String> strings, List<KeyValueModel<?>> list) {
        // The outer loop runs over the configured entries, so ids come out in configuration order
        // rather than selection order. '+' is stripped so that '3+' matches key '3', and a value
        // repeated in strings adds its id twice.
        List<Integer> tempBedsList = new ArrayList<>();

        for (KeyValueModel<?> bedsKeyValueModel : list) {
            for (String resStringList : strings) {
                if (resStringList.replace("+", "").equals(bedsKeyValueModel.getKey())) {
                    tempBedsList.add(bedsKeyValueModel.getId());
                }
            }
        }
        return tempBedsList;
    }

    public String getBedsCommaSeparatedList(List<String> list) {
        List<String> synchronizedList = Collections.synchronizedList(new ArrayList<String>());
        synchronizedList.addAll(list);
        StringBuilder bedsString = new StringBuilder();
        try {
            for (String string : synchronizedList) {
                // Zero beds is written as -1: [0, 2] gives ;-1;2; and an empty list gives just ;.
                if (string.equals("0")) {
                    string = "-1";
                }
                bedsString.append(string + ";");
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return ";" + bedsString;
    }

    /**
     * Checks run in order. A price row at j returns this row's filter position. A price or
     * location row at i returns j. Any other row at i returns i. An i beyond the list returns -1.
     * Example: with size 5 and a location row at 3, i=3 and j=4 give 4.
     */
    public int getBedsFilterPosition(List<Object> mergedList, int i, int j) {
        if (mergedList.size() > j && mergedList.get(j) instanceof InlinePriceFiltersModel) {
            return getFilterPosition();
        } else if (mergedList.size() > i && mergedList.get(i) instanceof InlinePriceFiltersModel) {
            return j;
        } else if (mergedList.size() > i && mergedList.get(i) instanceof InlineLocationsFiltersModel) {
            return j;
        } else if (mergedList.size() > i) {
            return i;
        } else {
            return -1;
        }
    }

    public List<KeyValueModel<?>> getBedsList() {
        // Returns the shared Configuration list itself, so any change a caller makes is seen by
        // every reader.
        return Configuration.bedList;
    }

    /**
     * @param context context of fragment from where listing related functionality called.
     * @param list    list of beds pojo with id, key and value assigned to each pojo.
     * @return list of beds selected by user from beds modal.
     */

    public List<String> getSelectedValueInMap(Context context, List<KeyValueModel<?>> list) {

        List<String> selectedValues = new ArrayList<>();
        // Produces one entry per model, in list order. Each entry is the resolved text of an
        // Integer value when that text has '+', else the value itself when its text has '+', else
        // the key.
        for (KeyValueModel keyValueModel : list) {

            if (keyValueModel.getValue() instanceof Integer && StringUtils.getStringFromId(context, (Integer) keyValueModel.getValue()).contains("+")) {
                selectedValues.add(StringUtils.getStringFromId(context, (Integer) keyValueModel.getValue()));
            } else if (keyValueModel.getValue().toString().contains("+")) {
                selectedValues.add((String) keyValueModel.getValue());
            } else {
                selectedValues.add(keyValueModel.getKey());
            }
        }
        return selectedValues;

    }

    public void setPropertySearchQueryModel(PropertySearchQueryModel propertySearchQueryModel) {
        this.propertySearchQueryModel = propertySearchQueryModel;
    }
}
