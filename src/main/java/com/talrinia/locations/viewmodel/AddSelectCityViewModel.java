/*
 * Turns pages of LocationInfo results into one mixed display list held in groupSelectCityInfos,
 * where LocationInfo items sit next to String headings, a StringBuffer limit message, "divider"
 * strings and, in some builders, a whole popular-city list stored as a single element. Each
 * builder splits its input with getAllowedCitiesList against the CrossCityModel's allowed ids,
 * then places a block by calling addAll(pos, items) and then add(pos, heading), so the heading
 * ends up in front of its items. The paged builders add allowed and restricted cities to running
 * totals, and isLastPageLoaded compares those totals with a count kept on the bottom sheet or the
 * activity. One-shot flags stop the popular, recent and restricted blocks from being inserted
 * again on later pages. Recent picks are kept in memory and saved through LocationsRepository,
 * which also serves the city, recent and popular queries as LiveData.
 */
package com.talrinia.locations.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.model.GroupSelectCityInfo;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.api6.CrossCityModel;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.StringUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.locations.R;
import com.talrinia.locations.model.RecentCitiesModel;
import com.talrinia.locations.model.RecentLocationsModel;
import com.talrinia.locations.ui.activity.SelectCityActivity;
import com.talrinia.locations.ui.activity.SelectCityBottomSheet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddSelectCityViewModel extends BaseViewModel {

    /**
     * No method in this class assigns it, and getLocationRepository returns it unchanged, so every
     * repository-backed call here needs it set on the instance first.
     */
    LocationsRepository locationsRepository;
    /**
     * getTempSelectedLocationInfo hands out this same instance, so changes made through the getter
     * persist here; no method in this class fills or clears it.
     */
    private final List<LocationInfo> tempSelectedLocationInfo = new ArrayList<>();
    /**
     * Running total of restricted cities stored by the paged builders; only
     * resetRestrictedLocationsListLocal empties it, and its size feeds isLastPageLoaded.
     */
    private final List<LocationInfo> restrictedLocationInfo = new ArrayList<>();
    /**
     * Running total of allowed cities across pages; only resetAllCititsList empties it, and
     * isLastPageLoaded adds its size to the restricted total.
     */
    private final List<LocationInfo> allLocationInfo = new ArrayList<>();

    /**
     * Read by the paged builders to rebuild the popular block; setCitiesWithHeading2 stores here
     * the same list object it inserts into the display list.
     */
    private ArrayList<LocationInfo> popularLocationInfo = new ArrayList<>();
    /**
     * setCitiesByTitleWithHeading compares this list's size with allLocationInfo to decide whether
     * to request another page; nothing in this class fills it.
     */
    public List<String> allowedCitiess = new ArrayList<>();
    public ArrayList<LocationInfo> locationList = new ArrayList<>();
    /**
     * Raw LiveData whose value is a GroupSelectCityInfo, hence the casts everywhere. The builders
     * change its list in place and never call setValue, so observers are not notified by these
     * calls.
     */
    public MutableLiveData groupSelectCityInfos;
    public boolean loadingAllowedlist = true;
    public boolean loadingRestrictedlist = false;
    /**
     * One-shot guards that start true: loadedRecentList and loadedpopular are cleared after the
     * recent and popular blocks go in, and loadedRestricted after the restricted block, so later
     * pages skip that block.
     */
    public boolean loadedRecentList = true;
    public boolean loadedRestricted = true;
    public boolean loadedpopular = true;
    /**
     * Replaced by reference in setRecentCitiesListLocal, which may pass null;
     * getRecentLocationsListLocal and saveRecentSelectedLocations both handle null.
     */
    private List<LocationInfo> recentSelectedLocationInfo = new ArrayList<>();
    /**
     * Only stored and returned; no logic in this class reads it.
     */
    private int requestCode;

    public AddSelectCityViewModel(Application application) {
        super(application);
        // Seeding a GroupSelectCityInfo makes getValue() non-null before any builder runs, and
        // their unchecked casts depend on that.
        groupSelectCityInfos = new MutableLiveData();
        groupSelectCityInfos.setValue(new GroupSelectCityInfo());
    }


    public List<LocationInfo> getTempSelectedLocationInfo() {
        return tempSelectedLocationInfo;
    }

    /**
     * When the field is null this returns a fresh empty list that is not stored, so anything added
     * to the result is lost.
     */
    public List<LocationInfo> getRecentLocationsListLocal() {
        if (recentSelectedLocationInfo != null) {
            return recentSelectedLocationInfo;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Appends rather than replaces, so each page adds to the total; a fresh load has to call
     * resetAllCititsList first, or old pages stay counted.
     */
    public void setAllCitiesListLocal(List<LocationInfo> locationInfoList) {
        allLocationInfo.addAll(locationInfoList);
    }

    /**
     * Appends like setAllCitiesListLocal; resetRestrictedLocationsListLocal is the only way to
     * start the total over.
     */
    public void setRestrictedCitiesListLocal(List<LocationInfo> locationInfoList) {
        restrictedLocationInfo.addAll(locationInfoList);
    }

    public List<LocationInfo> getAllLocationsListLocal() {
        return allLocationInfo;
    }


    public ArrayList<LocationInfo> getPopularCitiesListLocal() {
        return popularLocationInfo;
    }

    /**
     * Keeps the given list itself, not a copy, and the paged builders later mark entries of this
     * same list with setSelected(true).
     */
    public void setPopularCitiesListLocal(ArrayList<LocationInfo> locationInfoList) {
        popularLocationInfo = locationInfoList;
    }

    public List<LocationInfo> getRestrictedLocationsListLocal() {
        return restrictedLocationInfo;
    }

    /**
     * A null location returns before anything changes. Otherwise the method builds one
     * RecentCitiesModel from the city id, the location id, the current time and LOCATION_TYPE_ADD,
     * appends the location to the in-memory recent list, and passes the one-element list to
     * saveOrUpdateRecentCities. The in-memory list may be the same list given to
     * setRecentCitiesListLocal.
     */
    public void saveRecentSelectedLocations(LocationInfo location) {
        List<RecentCitiesModel> recentSelectedLocations = new ArrayList<>();

        if (location == null)
            return;

        recentSelectedLocations.add(new RecentCitiesModel(location.getCityId(), location.getLocationId(), new Date(System.currentTimeMillis()),
                RecentLocationsModel.LOCATION_TYPE_ADD));

        // The field can be null after setRecentCitiesListLocal(null), so it is recreated before
        // the add.
        if (recentSelectedLocationInfo == null)
            recentSelectedLocationInfo = new ArrayList<>();
        recentSelectedLocationInfo.add(location);

        if (recentSelectedLocations.size() > 0)
            getLocationRepository().saveOrUpdateRecentCities(recentSelectedLocations);
    }

    public void logSearchCityEvent() {
    }

    public void publishOnBoardingEvent() {
    }

    public void logSelectCityEvent(LocationInfo locationInfo) {
    }

    /**
     * Built fresh on each call; as a StringBuffer, the limit message is a different type from the
     * String headings in the same list.
     */
    private StringBuffer getRestrictedCitiesString() {
        return new StringBuffer(StringUtils.getStringFromId(getApplication(), R.string.zonefactor_msg_cross_city_limit_reached_inline));
    }


    /**
     * Appends this page's allowed cities, then appends the restricted ones at the end with the
     * limit message in front of them. Example: with an empty display list, input [A, B, C] and
     * only A allowed, A is added and the input becomes [B, C]. pos is then 1, addAll gives [A, B,
     * C] and add(1, msg) gives [A, msg, B, C].
     */
    public void setCities(List<LocationInfo> locationInfoList, CrossCityModel model) {
        if (locationInfoList != null && locationInfoList.size() > 0) {
            if (model != null) {

                List<LocationInfo> allowedCities = getAllowedCitiesList(model, locationInfoList);
                ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(allowedCities);

                // removeAll matches by equals and changes the caller's own list, leaving only the
                // restricted cities in it.
                locationInfoList.removeAll(allowedCities);

                if (locationInfoList.size() > 0) {
                    StringBuffer restrictedCitiesString = getRestrictedCitiesString();
                    int pos = ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().size();
                    ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(pos, locationInfoList);
                    ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(pos, restrictedCitiesString);
                }

            } else {
                // no cross-city limits, all cities are allowed
                ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(locationInfoList);
            }
        }
    }

    /**
     * Builds a headed list: configured popular cities under the popular heading, the other allowed
     * cities under STR_OTHER_CITIES, and restricted cities under the limit message. Example with
     * an empty list, popular [P1, P2], other [O1] and restricted [R1]: popular gives [P1, P2]; the
     * heading at 0 gives [H, P1, P2] with pos 3; other gives [H, P1, P2, O, O1]; restricted at 5
     * gives [H, P1, P2, O, O1, msg, R1].
     */
    public void setCitiesWithHeading(List<LocationInfo> locationInfoList, CrossCityModel model) {
        Context context = getApplication();
        String popularCity = context.getString(R.string.STR_POPULAR_CITIES);
        String featureCity = context.getString(R.string.STR_OTHER_CITIES);
        List<LocationInfo> restrictedCities = new ArrayList<>();
        List<LocationInfo> allCities = new ArrayList<>();
        List<LocationInfo> otherCities = new ArrayList<>();
        allCities.addAll(locationInfoList);
        // With a model, allCities becomes the allowed subset and restrictedCities points at the
        // caller's list once the allowed cities are removed from it. Without a model every city
        // counts as allowed and none as restricted.
        if (model != null) {
            allCities.clear();
            allCities = getAllowedCitiesList(model, locationInfoList);
            locationInfoList.removeAll(allCities);
            restrictedCities = locationInfoList;
        }
        ArrayList<LocationInfo> popularInfos = new ArrayList<>();

        for (int i = 0; i < allCities.size(); i++) {
            LocationInfo info = allCities.get(i);
            if (Configuration.popularCitiesList.contains(info.getCityId())) {
                popularInfos.add(info);
            } else {
                otherCities.add(info);
            }
        }
        //setting popular cities
        if (groupSelectCityInfos.getValue() != null) {
            if (popularInfos.size() > 0) {
                // With configured ids in the outer loop, the block follows configuration order
                // rather than input order, and the break keeps only the first match for each id.
                for (String id : Configuration.popularCitiesList) {
                    for (LocationInfo popularInfo : popularInfos) {
                        if (popularInfo.getCityId().equals(id)) {
                            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(popularInfo);
                            break;
                        }
                    }
                }

            }
        }
        int pos = 0;
        // The popular heading goes to index 0 whenever the list is not empty, including content
        // left from an earlier call; on an empty list pos stays 0 and other cities lead with no
        // popular heading.
        if (((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().size() > 0) {

            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(0, popularCity);
            pos = ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().size(); //setting position for other cities.
        }

        //setting other cities
        if (otherCities.size() > 0) {
            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(pos, otherCities);
            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(pos, featureCity);
        }

        //setting locked cities
        if (restrictedCities.size() > 0) {
            StringBuffer restrictedCitiesString = getRestrictedCitiesString();
            int position = ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().size();
            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(position, restrictedCities);
            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(position, restrictedCitiesString);
        }
    }

    /**
     * Appends allowed cities. The restricted block is added only when containsRestrictedHeading()
     * returns true and loadedRestricted is still true, and the flag is then cleared. Otherwise the
     * restricted cities remain only in the caller's list.
     */
    public void setCitiesWithHeadingRestrictedList(List<LocationInfo> locationInfoList, CrossCityModel model) {
        if (locationInfoList != null && locationInfoList.size() > 0) {
            if (model != null) {
                List<LocationInfo> allowedCities = getAllowedCitiesList(model, locationInfoList);
                ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(allowedCities);

                locationInfoList.removeAll(allowedCities);

                if (locationInfoList.size() > 0) {
                    StringBuffer restrictedCitiesString = getRestrictedCitiesString();
                    int pos = ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().size();
                    if (((GroupSelectCityInfo) groupSelectCityInfos.getValue()).containsRestrictedHeading()) {
                        if (loadedRestricted) {
                            loadedRestricted = false;
                            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(pos, locationInfoList);
                            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(pos, restrictedCitiesString);
                        }
                    }
                }

            } else {
                // no cross-city limits, all cities are allowed
                ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(locationInfoList);
            }
        }
    }

    /**
     * Like setCitiesWithHeading, but it also adds a recent block and inserts the popular block as
     * one nested list. Popular candidates must be both configured and allowed. Recent candidates
     * come from the whole input, restricted cities included, and are matched against the
     * repository's recent ids.
     */
    public void setCitiesWithHeading2(List<LocationInfo> locationInfoList, CrossCityModel model) {
        Context context = getApplication();
        String popularCity = context.getString(R.string.STR_POPULAR_CITIES);
        String featureCity = context.getString(R.string.STR_ALL_CITIES);
        List<LocationInfo> restrictedCities = new ArrayList<>();
        List<LocationInfo> allCities = new ArrayList<>();
        List<LocationInfo> otherCities = new ArrayList<>();
        List<LocationInfo> allCitiesList = new ArrayList<>();
        allCities.addAll(locationInfoList);
        allCitiesList.addAll(locationInfoList);
        if (model != null) {
            allCities.clear();
            allCities = getAllowedCitiesList(model, locationInfoList);
            locationInfoList.removeAll(allCities);
            restrictedCities = locationInfoList;
        }

        //adding recent cities
        List<String> recentCityId = getRecentCitiesIds(false);
        ArrayList<LocationInfo> popularInfos = new ArrayList<>();
        ArrayList<LocationInfo> recentInfos = new ArrayList<>();

        for (int i = 0; i < allCitiesList.size(); i++) {
            LocationInfo info = allCitiesList.get(i);
            // Restricted cities pass both branches untouched, so they appear in neither the
            // popular nor the other block.
            if (Configuration.popularCitiesList.contains(info.getCityId()) && allCities.contains(info)) {
                popularInfos.add(info);
            } else if (allCities.contains(info)) {
                otherCities.add(info);
            }
            if (recentCityId.contains(info.getCityId())) {
                recentInfos.add(info);
            }
        }

        //setting recent cities
        ArrayList<LocationInfo> tempInfo = new ArrayList<>();
        if (groupSelectCityInfos.getValue() != null) {
            if (recentInfos.size() > 0) {
                // Orders the recent block by recentCityId, keeping the first input entry for each
                // id.
                for (String id : recentCityId) {
                    for (LocationInfo popularInfo : recentInfos) {
                        if (popularInfo.getCityId().equals(id)) {
                            tempInfo.add(popularInfo);
                            break;
                        }
                    }
                }

            }
        }

        //setting popular cities
        ArrayList<LocationInfo> popularIndexInfos = new ArrayList<>();
        if (groupSelectCityInfos.getValue() != null) {
            if (popularInfos.size() > 0) {
                for (String id : Configuration.popularCitiesList) {
                    for (LocationInfo popularInfo : popularInfos) {
                        if (popularInfo.getCityId().equals(id)) {
                            popularIndexInfos.add(popularInfo);
                            break;
                        }
                    }
                }
                ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(0, popularIndexInfos);
                // popularIndexInfos was just inserted at index 0 as one nested element; keeping
                // the same object here lets the paged builders rebuild the popular block on later
                // pages.
                setPopularCitiesListLocal(popularIndexInfos);
            }

        }
        int pos = 0;
        if (((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().size() > 0) {

            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(0, popularCity);
        }

        String recentCity = context.getString(R.string.STR_RECENT_CITIES);

        if (tempInfo.size() > 0) {
            // Skips the popular heading and the nested popular element. Example with popular
            // present and recents [R1, R2]: the list is [H, [P]] and pos is 2. addAll gives [H,
            // [P], R1, R2], the heading at 2 gives [H, [P], RH, R1, R2], and the divider index 2 +
            // 1 + 2 = 5 puts it after R2.
            pos += popularIndexInfos.size() > 0 ? 2 : 0;
            // The recent block is inserted only when containsRecentHeading(recentCity) returns
            // false, so a second call does not add another one.
            if (!((GroupSelectCityInfo) groupSelectCityInfos.getValue()).containsRecentHeading(recentCity)) {
                ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(pos, tempInfo);
                ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(pos, recentCity);
                ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(tempInfo.size() + 1 + pos, "divider");
            }

        }

        //setting other cities
        if (otherCities.size() > 0) {
            // The other and restricted blocks always go at the current end, after whatever earlier
            // calls left in the list.
            pos = ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().size();
            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(pos, otherCities);
            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(pos, featureCity);
        }

        //setting locked cities
        if (restrictedCities.size() > 0) {
            StringBuffer restrictedCitiesString = getRestrictedCitiesString();
            pos = ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().size();
            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(pos, restrictedCities);
            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(pos, restrictedCitiesString);
        }
    }


    /**
     * Adds one page to a paged list, logging any exception and leaving the list as far as it got.
     * On the first call that finds stored popular cities, it inserts them as one nested element at
     * index 0 and marks the one whose location id matches selectedCityLocation. It then adds the
     * stored recent list once, with a heading before it and a divider after it. Last come this
     * page's allowed cities, with STR_ALL_CITIES only when containsAllCitiesHeading returns true;
     * restricted cities are counted but not shown.
     */
    public void setCitiesWithHeadingOther(List<LocationInfo> locationInfoList, CrossCityModel model, LocationInfo selectedCityLocation, SelectCityBottomSheet.onLoadMoreCallback callback) {
        try {
            Context context = getApplication();
            String featureCity = context.getString(R.string.STR_ALL_CITIES);
            String recentCity = context.getString(R.string.STR_RECENT_CITIES);
            List<LocationInfo> restrictedCities = new ArrayList<>();
            List<LocationInfo> allCities = new ArrayList<>();
            allCities.addAll(locationInfoList);
            if (model != null) {
                allCities.clear();
                allCities = getAllowedCitiesList(model, locationInfoList);
                locationInfoList.removeAll(allCities);
                restrictedCities = locationInfoList;
            }

            //adding popular cities

            List<LocationInfo> selectedPopularCities = new ArrayList<>();
            // Popular cities come from the stored list, not from this page, so this block stays
            // empty until setPopularCitiesListLocal or setCitiesWithHeading2 has stored one.
            List<LocationInfo> popularCities = getPopularCitiesListLocal();
            if (groupSelectCityInfos.getValue() != null && popularCities.size() > 0) {
                if (loadedpopular) {

                    for (String id : Configuration.popularCitiesList) {
                        for (LocationInfo popularInfo : popularCities) {
                            if (popularInfo.getCityId().equals(id)) {
                                if (selectedCityLocation != null && selectedCityLocation.getLocationId().equals(popularInfo.getLocationId())) {
                                    popularInfo.setSelected(true);
                                }
                                selectedPopularCities.add(popularInfo);
                                break;
                            }
                        }
                    }
                    // The flag is cleared before the insert, so a failure after this point still
                    // cannot add the popular block twice; the index rule below also reads this
                    // flag.
                    loadedpopular = false;
                    ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(0, selectedPopularCities);

                }
            }

            //adding recent cities
            if (getRecentLocationsListLocal().size() > 0) {
                if (loadedRecentList) {
                    int pos = ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().size();
                    if (!((GroupSelectCityInfo) groupSelectCityInfos.getValue()).containsRecentHeading(recentCity)) {
                        ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(pos, getRecentLocationsListLocal());
                        ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(pos, recentCity);
                        ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(getRecentLocationsListLocal().size() + 1 + pos, "divider");

                    }
                    // Cleared even when the heading was already present, so the check runs only
                    // once until the flag is set true again.
                    loadedRecentList = false;
                }
            }

            int pos = 0;

            //setting other cities

            if (allCities.size() > 0) {
                pos = ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().size();
                // The insert index is the larger of the list size and the recent block length plus
                // heading, divider and the popular slot once that block was added. An index above
                // the current size throws IndexOutOfBoundsException, which the catch below logs.
                int allCitiesheadingPos = Math.max(pos, getRecentLocationsListLocal().size() > 0 ? getRecentLocationsListLocal().size() + 2 + (loadedpopular ? 0 : 1) : 0);
                ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(allCitiesheadingPos, allCities);
                // The heading goes in at pos, the old list size, which is where the first city of
                // this page landed when the addAll above used pos.
                if (((GroupSelectCityInfo) groupSelectCityInfos.getValue()).containsAllCitiesHeading(featureCity)) {
                    ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(pos, featureCity);
                }
            }

            // Raises the totals that isLastPageLoaded compares; restrictedCities is empty here
            // when no model was given.
            setAllCitiesListLocal(allCities);
            setRestrictedCitiesListLocal(restrictedCities);

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The total is a static field on SelectCityBottomSheet. Example: 40 allowed plus 10 restricted
     * cities stored against a total of 50 gives true.
     */
    public boolean isLastPageLoaded() {
        return getAllLocationsListLocal().size() + getRestrictedLocationsListLocal().size() >= SelectCityBottomSheet.mTotalCitiesCountByTitle;
    }

    /**
     * Same sum, compared with the total kept on SelectCityActivity instead.
     */
    public boolean isLastPageLoadedV2() {
        return getAllLocationsListLocal().size() + getRestrictedLocationsListLocal().size() >= SelectCityActivity.mTotalCitiesCountByTitle;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Paged builder with visible headings. Popular cities go in as separate items at the top under
     * STR_POPULAR_CITIES, and the recent block follows once without the duplicate-heading check.
     * This page's allowed cities get STR_OTHER_CITIES only when containsAllCitiesHeading returns
     * true. Restricted cities are shown, with the limit message only when
     * containsRestrictedHeading returns true.
     */
    public void setCitiesWithHeadingOtherPaginated(List<LocationInfo> locationInfoList, CrossCityModel model, LocationInfo selectedCityLocation) {
        try {
            Context context = getApplication();
            String featureCity = context.getString(R.string.STR_OTHER_CITIES);
            String recentCity = context.getString(R.string.STR_RECENT_CITIES);
            String popularCity = context.getString(R.string.STR_POPULAR_CITIES);

            List<LocationInfo> restrictedCities = new ArrayList<>();
            List<LocationInfo> allCities = new ArrayList<>();
            allCities.addAll(locationInfoList);
            if (model != null) {
                allCities.clear();
                allCities = getAllowedCitiesList(model, locationInfoList);
                locationInfoList.removeAll(allCities);
                restrictedCities = locationInfoList;
            }

            //adding popular cities

            List<LocationInfo> selectedPopularCities = new ArrayList<>();
            List<LocationInfo> popularCities = getPopularCitiesListLocal();
            if (groupSelectCityInfos.getValue() != null && popularCities.size() > 0) {
                if (loadedpopular) {
                    for (String id : Configuration.popularCitiesList) {
                        for (LocationInfo popularInfo : popularCities) {
                            if (popularInfo.getCityId().equals(id)) {
                                if (selectedCityLocation != null && selectedCityLocation.getLocationId().equals(popularInfo.getLocationId())) {
                                    popularInfo.setSelected(true);
                                }
                                selectedPopularCities.add(popularInfo);
                                break;
                            }
                        }
                    }
                    // Items go in before the heading at 0: [P1, P2] gives [P1, P2, ...] and then
                    // [H, P1, P2, ...].
                    loadedpopular = false;
                    ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(0, selectedPopularCities);
                    ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(0, popularCity);
                }
            }

            //adding recent cities
            if (getRecentLocationsListLocal().size() > 0) {
                if (loadedRecentList) {
                    int pos = ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().size();
                    ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(pos, getRecentLocationsListLocal());
                    ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(pos, recentCity);
                    ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(getRecentLocationsListLocal().size() + 1 + pos, "divider");
                    loadedRecentList = false;
                }
            }
            int pos = 0;
            //setting other cities
            if (allCities.size() > 0) {
                pos = ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().size();
                // Same index rule as in setCitiesWithHeadingOther: the list size, or the recent
                // block length plus 2, and 1 more once the popular block was added, if that is larger.
                int allCitiesheadingPos = Math.max(pos, getRecentLocationsListLocal().size() > 0 ? getRecentLocationsListLocal().size() + 2 + (loadedpopular ? 0 : 1) : 0);
                ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(allCitiesheadingPos, allCities);
                if (((GroupSelectCityInfo) groupSelectCityInfos.getValue()).containsAllCitiesHeading(featureCity)) {
                    ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(pos, featureCity);
                }
            }

            //setting locked cities
            if (restrictedCities.size() > 0) {
                StringBuffer restrictedCitiesString = getRestrictedCitiesString();
                // The restricted cities are appended whether or not the message is added, so
                // without it they follow the previous block directly.
                pos = ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().size();
                ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(pos, restrictedCities);
                if (((GroupSelectCityInfo) groupSelectCityInfos.getValue()).containsRestrictedHeading()) {
                    ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().add(pos, restrictedCitiesString);
                }
            }

            setAllCitiesListLocal(allCities);
            setRestrictedCitiesListLocal(restrictedCities);

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Appends this page without headings, updates the totals, and then drives paging through the
     * callback. Example: when a page has no allowed cities, the last page is not reached and the
     * stored allowed count equals allowedCitiess.size(), onLoadMore requests the next page. Once
     * the totals reach the count, updateRestrictedCititesList runs instead. Without a model every
     * city counts as allowed and the callback is not used.
     */
    public void setCitiesByTitleWithHeading(List<LocationInfo> locationInfoList, CrossCityModel model, LocationInfo selectedCityLocation, SelectCityBottomSheet.onLoadMoreCallback callback) {
        if (locationInfoList != null && locationInfoList.size() > 0) {
            if (model != null) {

                List<LocationInfo> allowedCities = getAllowedCitiesList(model, locationInfoList);
                ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(allowedCities);

                locationInfoList.removeAll(allowedCities);
                setAllCitiesListLocal(allowedCities);
                setRestrictedCitiesListLocal(locationInfoList);
                if (callback != null && allowedCities.size() == 0
                        && !isLastPageLoaded() && getAllLocationsListLocal().size() == allowedCitiess.size()) {
                    callback.onLoadMore();
                } else if (callback != null && isLastPageLoaded()) {
                    callback.updateRestrictedCititesList();
                }

            } else {
                // no cross-city limits, all cities are allowed
                setAllCitiesListLocal(locationInfoList);
                ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(locationInfoList);
            }
        }
    }


    /**
     * Returns the input cities whose city id matches one of the model's allowed ids, in input
     * order, and sets each city's allowed flag on the caller's objects. Example with ids [X, Y]: a
     * city with Y is set false by X, then added and set true by Y. A city with X is set true and
     * stays true, because Y only clears cities not yet in the result. An empty id list returns an
     * empty list and changes no flags, and an id listed twice adds its city twice.
     */
    private List<LocationInfo> getAllowedCitiesList(CrossCityModel crossCityModel, List<LocationInfo> allLocationList) {

        List<LocationInfo> allowedCitiesList = new ArrayList<>();

        for (LocationInfo loc : allLocationList) {
            for (String id : crossCityModel.getAllowedCitiesIds()) {
                if (id.equals(loc.getCityId())) {
                    allowedCitiesList.add(loc);

                    loc.setAllowed(true);
                } else {
                    if (!allowedCitiesList.contains(loc)) {
                        loc.setAllowed(false);
                    }
                }
            }
        }


        return allowedCitiesList;
    }


    /**
     * Clears only the allowed total; the restricted total needs resetRestrictedLocationsListLocal,
     * and isLastPageLoaded reads both.
     */
    public void resetAllCititsList() {
        allLocationInfo.clear();
    }

    /**
     * Clears the display list in place; the null check covers the LiveData field, not its value.
     */
    public void clearSearchedCities() {
        if (groupSelectCityInfos != null) {
            ((GroupSelectCityInfo) groupSelectCityInfos.getValue()).getSelectCityInfos().clear();
        }
    }

    /**
     * Delegates to the preferenceHandler inherited from BaseViewModel.
     */
    public void setCitiesLastSyncTime(long time) {
        preferenceHandler.setCitiesLastSyncTime(time);
    }

    public LiveData getCitiesAsync(int pageIndexToLoad, String pageLimit, boolean retrieveFromLocalDB, int type, boolean refresh, boolean countriesSelect) {
        // Passes this ViewModel to the repository with the paging and source arguments, and
        // returns the repository's LiveData unchanged.
        return getLocationRepository().getCitiesAsyncAlgolia(getApplication(), pageIndexToLoad, this, pageLimit, retrieveFromLocalDB, type, refresh, countriesSelect);
    }

    public LiveData requestCities() {
        return getCitiesFromAlgolia();
    }

    public LiveData getRecentLocations(List<String> citiesIds, String pageLimit) {
        // Recent locations are capped at Configuration.RECENT_LOCATIONS_LIMIT; the null and false
        // arguments are fixed here.
        return getLocationRepository().getRecentLocationsAsync(this, citiesIds, pageLimit, null, Configuration.RECENT_LOCATIONS_LIMIT, false);
    }

    public LiveData getPopularCities(List<String> parsedCitiesIds, String pageLimit) {
        return getLocationRepository().getPopularCitiesAsync(this, parsedCitiesIds, pageLimit);
    }

    public void resetRestrictedLocationsListLocal() {
        restrictedLocationInfo.clear();
    }

    public LocationsRepository getLocationRepository() {
        return locationsRepository;
    }

    public List<String> getRecentCitiesIds(boolean retrieveFirst) {
        return getLocationRepository().getIdsOfRecentCities();
    }

    public LiveData getCitiesFromAlgolia() {
        return getLocationRepository().getCitiesFromAlgolia(this, Configuration.ALGOLIA_CITY_LEVEL);
    }


    /**
     * Returns the default level constant, which is a different constant from the
     * ALGOLIA_CITY_LEVEL used by getCitiesFromAlgolia.
     */
    public String getCityLevel() {
        return Configuration.DEFAULT_ALGOLIA_CITY_LEVEL;
    }

    /**
     * Formats current_selected_city with the city title in mDefaultLanguageCode, or with an empty
     * string when there is no location or no title in that language.
     */
    public String getHeaderTitle(Context context, LocationInfo currentLocationInfo, String mDefaultLanguageCode) {

        return context.getString(R.string.current_selected_city, currentLocationInfo != null && currentLocationInfo.getCityTitle(mDefaultLanguageCode) != null ? currentLocationInfo.getCityTitle(mDefaultLanguageCode) : "");


    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Keeps the given list itself, so saveRecentSelectedLocations later adds to the caller's list;
     * null is accepted, and the readers handle it.
     */
    public void setRecentCitiesListLocal(List<LocationInfo> recentLocationsListLocal) {
        recentSelectedLocationInfo = recentLocationsListLocal;
    }
}
