/*
 * Holds the state of a location picker: the user's included and excluded selections, cached
 * recent, nearby and search result lists, and flags that shape server queries. Query methods
 * forward to LocationsRepository and return LiveData. Along with this view model, they pass the
 * combined included and excluded list, the single-selection flag, the search purpose and
 * isFromTransactions. The four selection lists are final and created up front. Their getters hand
 * out the live lists, so callers change the selection directly. addLocationToSelectedList keeps
 * one entry per list, while parentChildRemovalLogic removes entries linked by breadcrumb to a
 * given location.
 */
package com.talrinia.locations.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PopularLocations;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Configuration;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.locations.model.RecentLocationsModel;
import com.talrinia.locations.ui.activity.extended.MapLocationActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddLocationViewModel extends BaseViewModel {

    /**
     * Passed unchanged as the last argument of the repository's getLocationsFromAlgoliaAsync.
     */
    public String levelComparator;
    /**
     * Not assigned in this class. It must be set before any query method runs, or those calls
     * throw NullPointerException.
     */
    LocationsRepository locationsRepository;
    /**
     * Backs the "new" tag: showNewTagOnSelectLocations is true until setExcludeLocClicked stores
     * true here.
     */
    PreferenceHandler preferenceHandler;
    protected String flowType = null;
    private Boolean isMapLocation;
    /**
     * isSingleSelection and locationSearchPurpose are forwarded to getLocationsFromServer and stay
     * null until their setters run.
     */
    private Boolean isShowPropertyCount;
    private Boolean isSingleSelection;
    private String locationSearchPurpose;
    private List<Integer> locationTypesToShow;
    /**
     * The three cached lists stay null until set. Their Local getters then return a fresh empty
     * list that is not stored, so anything added to it is lost.
     */
    private List<LocationInfo> locationsList;
    private List<LocationInfo> nearbyLocationsList;
    private List<LocationInfo> recentLocationsList;
    /**
     * The four selection lists are final and never null, so the null checks on them in this class
     * always pass.
     */
    private final List<LocationInfo> mPreviousAddedLocations = new ArrayList<>();
    private final List<LocationInfo> mUserAddedLocations = new ArrayList<>();
    private final List<LocationInfo> mPreviousExcludedLocations = new ArrayList<>();
    private final List<LocationInfo> mUserExcludedLocations = new ArrayList<>();
    private int requestCode;
    /**
     * Forwarded to every repository query method in this class.
     */
    private boolean isFromTransactions = false;

    public AddLocationViewModel(Application application) {
        super(application);
    }

    public Class getMapLocationClass() {
        return MapLocationActivity.class;
    }

    public boolean showNewTagOnSelectLocations() {
        return !preferenceHandler.isExcludeLocClicked();
    }

    public void setExcludeLocClicked() {
        preferenceHandler.setExcludeLocClicked(true);
    }

    public List<String> getExcludedLocationIds() {
        return new ArrayList<>();
    }

    public String makeSearchQueryFilters(Context context,
                                         PropertySearchQueryModel searchQueryModel,
                                         AreaUnitInfo areaUnitInfo,
                                         CurrencyInfo currencyInfo) {
        return null;
    }

    /**
     * Replaces instead of appending: clearing first keeps at most one location in the chosen list.
     * For example, adding A and then B as included leaves the added list as [B], and the excluded
     * list is untouched.
     */
    public void addLocationToSelectedList(LocationInfo locationInfo, boolean isExcludeLocation) {
        if (isExcludeLocation) {
            getUserExcludedLocations().clear();
            getUserExcludedLocations().add(locationInfo);
        } else {
            getUserAddedLocations().clear();
            getUserAddedLocations().add(locationInfo);
        }
    }

    public boolean hasMapLocationSelection() {
        // Boolean.TRUE.equals treats a never-set null as false instead of failing on unboxing.
        return Boolean.TRUE.equals(isMapLocation);
    }

    public void setMapLocationSelection(boolean mapLocation) {
        this.isMapLocation = mapLocation;
    }

    public List<LocationInfo> getRecentLocationsListLocal() {
        return recentLocationsList != null ? recentLocationsList : new ArrayList<>();
    }

    public List<LocationInfo> getLocationsListLocal() {
        return locationsList != null ? locationsList : new ArrayList<>();
    }

    public List<LocationInfo> getNearbyLocationsListLocal() {
        return nearbyLocationsList != null ? nearbyLocationsList : new ArrayList<>();
    }

    /**
     * Returns a new list with the added locations first and the excluded ones after. A location
     * present in both appears twice, and changing the result does not change either selection.
     */
    public List<LocationInfo> getIncludedAndExcludedLocations() {
        List<LocationInfo> list = new ArrayList<>();

        if (mUserAddedLocations != null) {
            list.addAll(mUserAddedLocations);
        }

        if (getUserExcludedLocations() != null) {
            list.addAll(getUserExcludedLocations());
        }

        return list;
    }

    public LocationsRepository getLocationsRepository() {
        return locationsRepository;
    }

    public void setLocationsListLocal(List<LocationInfo> listLocal) {
        this.locationsList = listLocal;
    }

    public void setLatLongLocationsListLocal(List<LocationInfo> latLongLocationsListLocal) {
        this.nearbyLocationsList = latLongLocationsListLocal;
    }

    public void setRecentLocationsListLocal(List<LocationInfo> listLocal) {
        this.recentLocationsList = listLocal;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public LiveData getRecentLocations(List<String> locationIds, String cityId, LocationInfo locationInfo, int pageCount) {

        return getLocationsRepository().getRecentLocationsAsync(this, locationIds, cityId, locationInfo, pageCount, isFromTransactions);
    }

    public boolean shouldShowCitiesInSearch() {
        return false;
    }

    public void saveRecentLocations(final int pageCount) {
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter the selection itself.
     */
    public List<LocationInfo> getSelectedLocationList(boolean isExcludeLocation) {
        if (isExcludeLocation) {
            return getUserExcludedLocations();
        }
        return getUserAddedLocations();
    }

    public void clearAllSelectedOrExcludedList(boolean isExcludeLocation) {
        if (!isExcludeLocation) {
            getUserAddedLocations().clear();
        } else {
            getUserExcludedLocations().clear();
        }
    }

    // Removes selected locations that are a parent or child of the given one, judged by breadcrumb
    public void parentChildRemovalLogic(LocationInfo info, boolean isExcludeLocation) {
        // The included branch skips null items and items without a breadcrumb. With info id 9 and
        // breadcrumb ";1;5;", an item with id 5 is removed as an ancestor. An item whose
        // breadcrumb is ";1;9;" is removed as a descendant. The semicolons stop id 5 from matching
        // ";15;".
        if (isExcludeLocation == false) {
            if (mUserAddedLocations != null && mUserAddedLocations.size() > 0) {
                // Iterator.remove is what allows deleting while iterating. Calling remove on the
                // list inside this loop would throw ConcurrentModificationException.
                Iterator<LocationInfo> iterator2 = mUserAddedLocations.iterator();
                while (iterator2.hasNext()) {
                    LocationInfo item = iterator2.next();
                    if (info.getBreadCrumb() != null && item != null && item.getBreadCrumb() != null) {
                        if (info.getBreadCrumb().contains(";" + item.getLocationId() + ";") ||
                                item.getBreadCrumb().contains(";" + info.getLocationId() + ";")) {
                            iterator2.remove();
                        }
                    }
                }
            }
        }

        // The excluded branch does not null-check items. It runs the ancestor test even when the
        // item has no breadcrumb, and needs the item's breadcrumb only for the descendant test. In
        // both branches, a null breadcrumb on info removes nothing.
        if (isExcludeLocation) {
            if (mUserExcludedLocations != null && mUserExcludedLocations.size() > 0) {
                Iterator<LocationInfo> iterator2 = mUserExcludedLocations.iterator();
                while (iterator2.hasNext()) {
                    LocationInfo item = iterator2.next();
                    if (info.getBreadCrumb() != null) {
                        if ((info.getBreadCrumb().contains(";" + item.getLocationId() + ";")) ||
                                (item.getBreadCrumb() != null
                                        && item.getBreadCrumb().contains(";" + info.getLocationId() + ";"))) {
                            iterator2.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts a degree string to radians: "180" gives π, and null or empty gives 0. Text that is
     * not a number throws NumberFormatException.
     */
    private double deg2rad(String deg) {
        if (deg != null && deg.length() > 0) {
            return (double) (Double.parseDouble(deg) * Math.PI / 180d);
        } else {
            return 0d;
        }
    }

    /**
     * showCities selects LOCATION_TYPE_EXCLUDE, otherwise LOCATION_TYPE_ADD. A null cityId
     * switches to the repository overload that takes no city id.
     */
    public List<String> getIdsOfRecentLocationsFromDatabase(String cityId, boolean showCities, int itemCount) {
        if (cityId != null) {
            return getLocationsRepository().getIdsOfRecentLocationsAgainstCityId(cityId, (showCities ? RecentLocationsModel.LOCATION_TYPE_EXCLUDE : RecentLocationsModel.LOCATION_TYPE_ADD), itemCount);
        } else {
            return getLocationsRepository().getIdsOfRecentLocations(showCities ? RecentLocationsModel.LOCATION_TYPE_EXCLUDE : RecentLocationsModel.LOCATION_TYPE_ADD, itemCount);
        }
    }

    public LiveData<List<LocationInfo>> getLocationsFromAlgoliaAsync(BaseViewModel baseViewModel, List<PopularLocations> popularLocationsList, List<LocationInfo> recentLocationInfoList, LocationInfo
            locationInfo, String cityLevel) {

        // The repository receives locationInfo before recentLocationInfoList, the reverse of this
        // method's parameter order.
        return getLocationsRepository().getLocationsFromAlgoliaAsync(baseViewModel, popularLocationsList, locationInfo, recentLocationInfoList, cityLevel, isFromTransactions, levelComparator);
    }

    public String getCityLevel(LocationInfo locationInfo) {
        return getCityLevel(locationInfo, false);
    }

    /**
     * canAddSubLevel is ignored. Only whether locationInfo is null chooses between the two
     * configured levels.
     */
    public String getCityLevel(LocationInfo locationInfo, Boolean canAddSubLevel) {
        return (locationInfo != null) ?
                Configuration.ALGOLIA_CITY_LEVEL : Configuration.DEFAULT_ALGOLIA_CITY_LEVEL;
    }


    public LiveData<List<LocationInfo>> getLocationsByTitleFromAlgolia(int pageNo, String searchTitle, String cityLevel,
                                                   LocationInfo locationInfo) {
        // All three server lookups share getLocationsFromServer and differ in the query type
        // string ("search", "lat_lng", "property_count") and in which of title, latitude and
        // longitude are non-null. The lat_lng call passes radius in the slot the others use for
        // cityLevel.
        return getLocationsRepository().getLocationsFromServer(this, pageNo, searchTitle,
                null, null, cityLevel, locationInfo, "search", getIncludedAndExcludedLocations(),
                isSingleSelection, locationSearchPurpose, isFromTransactions);
    }

    public LiveData getLocationsByLatLngFromAlgolia(int pageNo, String latitude, String longitude,
                                                    String radius, LocationInfo locationInfo) {
        return getLocationsRepository().getLocationsFromServer(this, pageNo, null,
                latitude, longitude, radius, locationInfo, "lat_lng", getIncludedAndExcludedLocations(),
                isSingleSelection, locationSearchPurpose, isFromTransactions);
    }

    public LiveData getLocationsByPropertyCountFromAlgolia(int pageNo, String cityLevel, LocationInfo
            locationInfo) {
        return getLocationsRepository().getLocationsFromServer(this, pageNo, null, null,
                null, cityLevel, locationInfo, "property_count", getIncludedAndExcludedLocations(),
                isSingleSelection, locationSearchPurpose, isFromTransactions);
    }

    /**
     * Only the exact string "0" triggers the fallback, so "0.0" passes through, and a null
     * latitude throws NullPointerException. The MutableLiveData is created here and handed to the
     * repository to fill, then returned right away.
     */
    public LiveData fetchNearbyLocationsFromAlgolia(String latitude, String longitude, String radius,
                                                    int pageNo) {
        // Fall back to fixed default coordinates when either value is "0"
        if (latitude.equals("0") || longitude.equals("0")) {
            latitude = "37.421998333333335";
            longitude = "-122.08400000000002";
        }
        MutableLiveData data = new MutableLiveData();
        locationsRepository.getNearbyLocationsFromAlgolia(this, data, latitude, longitude, radius, pageNo);

        return data;
    }


    /**
     * Returns the live list, not a copy.
     */
    public List<LocationInfo> getPreviousSelectedList() {
        return this.mPreviousAddedLocations;
    }

    public void logLocationSuggestionSearch(PropertySearchQueryModel queryModel) {
    }

    public void logLocationSuggestionSearch(List<LocationInfo> previousLocations, boolean showCities) {
    }

    public void logLocationSearchClose() {
    }

    public void logLocationSearchClose(final boolean locationEdited) {
    }

    public boolean isFromTransactions() {
        return isFromTransactions;
    }

    public void setFromTransactions(boolean fromTransactions) {
        isFromTransactions = fromTransactions;
    }

    public String getMapPinReplaceMessage(Context context) {
        return "";
    }

    public void startMapLocationActivity(Activity activity, LocationInfo selectedLocation, String message, Boolean isComingFromSearch, Boolean refreshChildLocation) {
        // message and refreshChildLocation are not used. The activity class comes from
        // getMapLocationClass, so overriding that method changes which screen opens.
        MapLocationActivity.Companion.open(activity, selectedLocation, isComingFromSearch, getMapLocationClass());
    }

    public void logMapCTAPressedEvent(PropertySearchQueryModel queryModel, String requestType) {
    }

    public void logClearLocationEventTransactions(String screenName) {
    }

    public void logDismissLocationEventTransactions() {
    }

    public void logResetLocationEventTransactions() {
    }

    public void setLocationTypesToShow(List<Integer> locationTypesToShow) {
        this.locationTypesToShow = locationTypesToShow;
    }

    public List<Integer> getLocationTypesToShow() {
        return locationTypesToShow;
    }

    public void setIsShowPropertyCount(Boolean isShowPropertyCount) {
        this.isShowPropertyCount = isShowPropertyCount;
    }

    public void setIsSingleSelection(Boolean isSingleSelection) {
        this.isSingleSelection = isSingleSelection;
    }

    public Boolean getIsShowPropertyCount() {
        return isShowPropertyCount;
    }

    public Boolean getIsSingleSelection() {
        return isSingleSelection;
    }

    public String getLocationSearchPurpose() {
        return locationSearchPurpose;
    }

    public void setLocationSearchPurpose(String locationSearchPurpose) {
        this.locationSearchPurpose = locationSearchPurpose;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * The null branch can never be taken, because the field is final and set at construction.
     */
    public List<LocationInfo> getUserAddedLocations() {

        if (mUserAddedLocations != null) {
            return mUserAddedLocations;
        }

        return new ArrayList<>();
    }

    public List<LocationInfo> getUserExcludedLocations() {
        return mUserExcludedLocations;
    }

    /**
     * Delegates straight to the repository, passing this view model and the parent id.
     */
    public LiveData getNeighbourhoodForLocation(String parentLocationId) {
        return getLocationsRepository().getNeighbourhoodForLocation(this, parentLocationId);
    }

    public List<LocationInfo> getPreviousExcludedLocations() {
        return mPreviousExcludedLocations;
    }

    /**
     * Stored in the protected flowType field, which this class never reads.
     */
    public void setFlowType(String mFlowType) {
        flowType = mFlowType;
    }

    /**
     * Public flag that this class never reads.
     */
    public boolean isSearchRestrictedByName = false;
}
