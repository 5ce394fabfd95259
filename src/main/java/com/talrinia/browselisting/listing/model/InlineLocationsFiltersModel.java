/*
 * Listing row for the inline locations filter, holding the current search query and a list of
 * nearby locations, both set from outside. addInlineLocationFilter decides whether to show the
 * row, and isLocationsMaxLimitReached checks a new selection against the five-location cap. The
 * other getters read levels and titles from the first selected or first nearby location.
 */
package com.talrinia.browselisting.listing.model;

import com.talrinia.common.model.ListingRow;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InlineLocationsFiltersModel extends ListingRow {

    private static final int LOCATION_FILTER_POSITION = 7;
    private static final int LOCATION_FILTER_VISIBILITY_THRESHOLD = 10;
    public static final String FILTER_TYPE = "location";
    public static final int MAX_LOCATION_ALLOWED = 5;

    protected PropertySearchQueryModel propertySearchQueryModel;
    /**
     * Starts empty; setNearbyLocationsList can replace it with null, which both
     * addInlineLocationFilter and getNearbyLocationLevel check for.
     */
    private List<LocationInfo> nearbyLocationsList = new ArrayList<>();


    public InlineLocationsFiltersModel() {
        super(LOCATION_FILTER_POSITION, LOCATION_FILTER_VISIBILITY_THRESHOLD);
    }

    public InlineLocationsFiltersModel(int adapterPosition, int filterVisibilityThreshold) {
        super(adapterPosition, filterVisibilityThreshold);
    }



    /**
     * Needs a query whose location list is non-null and has fewer than five entries, a non-null
     * nearby list, and a position at or past the threshold from ListingRow.
     */
    public boolean addInlineLocationFilter(int adapterPosition) {
        return propertySearchQueryModel != null && adapterPosition >= getFilterVisibilityThreshold() &&
                (propertySearchQueryModel.getLocationList() != null && (propertySearchQueryModel.getLocationList().size() < MAX_LOCATION_ALLOWED) && nearbyLocationsList != null);
    }

    /**
     * Joins titles with semicolons and adds a leading one: locations A and B give ;A;B; and an
     * empty list gives ;.
     */
    public String getLocName(List<LocationInfo> listOfLocations) {
        StringBuilder stringBuilder = new StringBuilder();
        for (LocationInfo locationInfo : listOfLocations) {
            stringBuilder.append(locationInfo.getTitleLang1()).append(";");
        }

        return ";" + stringBuilder;
    }

    /**
     * Counts the old selections whose id appears in some new location's breadcrumb, since the new
     * location covers them. It then returns the new count plus the old selections left uncovered.
     * Example: old [X, Y] and new [Z], with X in Z's breadcrumb, give 1 + (2 - 1) = 2.
     */
    private int getSelectedLocationCount(List<LocationInfo> locationInfos) {
        int count = 0;

        for (LocationInfo oldLocation : propertySearchQueryModel.getLocationList()) {
            for (LocationInfo currentLocation : locationInfos) {
                if (currentLocation.getBreadCrumb().contains(oldLocation.getLocationId())) {
                    count++;
                    // Stops at the first covering new location, so each old selection is counted
                    // at most once.
                    break;
                }

            }

        }
        count = locationInfos.size() + (propertySearchQueryModel.getLocationList().size() - count);
        return count;
    }

    public int getLocationsFilterPosition() {
        return getFilterPosition();
    }

    /**
     * Level of the first nearby location, parsed by StringUtils.toInt with 0 as the default;
     * returns 1 when the list is null or empty.
     */
    public int getNearbyLocationLevel() {
        if (nearbyLocationsList != null && nearbyLocationsList.size() > 0) {
            return StringUtils.toInt(nearbyLocationsList.get(0).getLevel(), 0);
        }
        return 1;
    }

    public List<LocationInfo> getNearbyLocations() {
        return nearbyLocationsList;
    }

    public int getSelectedLocationLevel() {
        if (propertySearchQueryModel != null && propertySearchQueryModel.getLocationList() != null && propertySearchQueryModel.getLocationList().size() > 0) {
            return StringUtils.toInt(propertySearchQueryModel.getLocationList().get(0).getLevel(), 0);
        }
        return 0;
    }

    public String getSelectedLocationTitle(String lang) {
        // Returns "" when there is no query or the query's location list is null or empty.
        if (propertySearchQueryModel != null && propertySearchQueryModel.getLocationList() != null && propertySearchQueryModel.getLocationList().size() > 0) {
            return propertySearchQueryModel.getLocationList().get(0).getTitle(lang);
        }
        return "";
    }

    /**
     * False without a query or location list; otherwise true once the merged count from
     * getSelectedLocationCount reaches five.
     */
    public boolean isLocationsMaxLimitReached(List<LocationInfo> locationInfos) {

        if (propertySearchQueryModel != null && propertySearchQueryModel.getLocationList() != null) {
            int selectedLocationCount = getSelectedLocationCount(locationInfos);

            return selectedLocationCount >= MAX_LOCATION_ALLOWED;
        }
        return false;
    }

    public void setNearbyLocationsList(List<LocationInfo> nearbyLocationsList) {
        this.nearbyLocationsList = nearbyLocationsList;
    }

    public void setPropertySearchQueryModel(PropertySearchQueryModel propertySearchQueryModel) {
        this.propertySearchQueryModel = propertySearchQueryModel;
    }
}
