/*
 * Looks up locations and cities in an Algolia location index and keeps lists of recently used
 * locations and cities in local storage. Most lookup methods follow one path: check connectivity
 * through networkUtils, ask the AlgoliaManagerBase for the index name, a filter string and a
 * Query, start a search, parse the JSON with the shared LocationParserBase, and post the parsed
 * LocationInfo items to a LiveData. That LiveData is returned at once and filled in later. The
 * Sync methods block on the search and return a list instead. Failures are reported in several
 * ways, depending on the method: a view-model notification, a posted null or ApiError, or no value
 * at all. Saving recent entries goes through AsyncTask subclasses that write the new rows and then
 * trim the table to a limit.
 */
package com.talrinia.locations;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.algolia.search.saas.AlgoliaException;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.model.ApiError;
import com.talrinia.common.model.ApiSuccess;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PopularLocations;
import com.talrinia.common.model.ResponseWrapper;
import com.talrinia.common.model.api7.InlineLocationObjectModel;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.locations.dao.RecentCitiesDao;
import com.talrinia.locations.dao.RecentLocationsDao;
import com.talrinia.locations.model.RecentCitiesModel;
import com.talrinia.locations.model.RecentLocationsModel;
import com.talrinia.locations.ui.activity.SelectCityActivity;
import com.talrinia.locations.ui.activity.SelectCityBottomSheet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationsRepository {


    /**
     * Checked first by every network lookup. The constructor does not assign it, so it has to be
     * set before any search method is called.
     */
    protected NetworkUtils networkUtils;
    /**
     * Created once in the constructor and reached only through getLocationParser. Every search
     * callback uses it to turn the Algolia response into a ResponseWrapper of LocationInfo.
     */
    private LocationParserBase locationParserBase;

    /**
     * The only collaborator the constructor receives. It serves the recent-location reads and
     * deletes and is handed to AddNewRecentLocations for saves.
     */
    protected RecentLocationsDao recentLocationsDao;
    /**
     * Used by the recent-city reads and by AddNewRecentCities. The constructor does not assign it,
     * so it must be set before those methods run.
     */
    RecentCitiesDao recentCitiesDao;

    /**
     * Builds index names, filter strings and Query objects and runs both async and blocking
     * searches. Every method reaches it through getAlgoliaManager, not through this field, and the
     * constructor does not assign it.
     */
    AlgoliaManagerBase algoliaManager;

    public LocationsRepository(RecentLocationsDao recentLocationsDao) {
        this.recentLocationsDao = recentLocationsDao;
        this.locationParserBase = new LocationParserBase();

    }



    /**
     * Passes straight through to getPopularCitiesFromAlgolia. The list it returns fills in only
     * after the search completes.
     */
    public LiveData getPopularCitiesAsync(BaseViewModel algoliaVMContract, List<String> localIds, String cityLevel) {
        return getPopularCitiesFromAlgolia(algoliaVMContract, localIds, cityLevel);
    }



    /**
     * Matches locations whose ids are in recentPropSearchIds at cityLevel and requests page 0 with
     * as many hits as Configuration.popularCitiesList has entries. On a failed search or when
     * offline, the view model is notified and the returned LiveData never gets a value.
     */
    private LiveData getPopularCitiesFromAlgolia(final BaseViewModel viewModel, List<String> recentPropSearchIds, String cityLevel) {


        // Created before the connectivity check, so callers always get a non-null LiveData to
        // observe, even when offline.
        MutableLiveData<List<LocationInfo>> listMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getLocationsQueryFilterAgainstIds(recentPropSearchIds, cityLevel,false);
            // The hit count follows the configured popular-city list. For example, a list of 8
            // entries asks for at most 8 hits on page 0.
            Query searchQuery = getAlgoliaManager().getLocationQuery(filter, 0, Configuration.popularCitiesList.size(), null);
            Logger.e("Recent Search Query", searchQuery.build());
            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    // The result is parsed only when a response arrived and no exception was
                    // reported. Any other combination goes to the notification branch.
                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "location", indexName);
                        // postValue is used because the callback may run off the main thread.
                        // Observers receive the list later, on the main thread.
                        listMutableLiveData.postValue(responseWrapper.getListItems());

                    } else {

                        //Notify that no results returned from server
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_LOCATION_FOUND, 21, "");
                    }
                }
            };
            // The callback is fully built before the search starts, and the method returns without
            // waiting for the result.
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, mAlgoliaQuickSearchCallback);
        } else {

            // In the offline branch only the view model hears about the problem. Nothing is posted
            // to the LiveData.
            viewModel
                    .notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, viewModel
                            .getApplication()
                            .getResources()
                            .getString(R.string.NO_INTERNET_CONNECTIVITY));
        }
        return listMutableLiveData;
    }

    /**
     * Copies each model's ad count onto every LocationInfo whose location key matches, ignoring
     * case, and then sorts the list by that count, highest first. The list passed in is changed in
     * place and returned as the same instance. If two models share a key, the one later in the
     * list wins, because its count is written last.
     */
    private List<LocationInfo> mergeLocationsListWithAdCount(List<InlineLocationObjectModel> locationObjectModelList, final List<LocationInfo> mLocationInfoList) {
        for (InlineLocationObjectModel locationObjectModel : locationObjectModelList) {
            for (LocationInfo locationInfo : mLocationInfoList) {
                // This nested scan compares every model with every location. With 10 models and 10
                // locations that is 100 key comparisons.
                if (locationObjectModel.getLocationInfo().getLocationKey().equalsIgnoreCase(locationInfo.getLocationKey())) {
                    locationInfo.setPropertyCount(locationObjectModel.getAdCount());
                }
            }
        }
        // The comparator calls compareTo on the count object itself, so every entry needs a
        // non-null property count by the time it is sorted.
        Collections.sort(mLocationInfoList, new Comparator<LocationInfo>() {
            @Override
            public int compare(LocationInfo lhs, LocationInfo rhs) {
                // Comparing rhs to lhs reverses the natural order. For example, counts 3, 10 and 7
                // end up as 10, 7, 3.
                return rhs.getPropertyCount().compareTo(lhs.getPropertyCount());
            }
        });

        return mLocationInfoList;
    }


    /**
     * Wraps the single id in a list and uses the blocking id lookup at ALGOLIA_CITY_LEVEL. It
     * returns the first hit, or null when there is none. It waits for the network, so it must not
     * be called on the main thread.
     */
    public LocationInfo getLocationByIdSync(String locId) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(locId);

        List<LocationInfo> mLiLocationInfoList = getLocationsByIdsSync(ids);
        LocationInfo info = null;
        // The empty-list check matters because the blocking lookup returns an empty list, not
        // null, when offline or when the search fails.
        if (mLiLocationInfoList != null && mLiLocationInfoList.size() > 0) {
            info = mLiLocationInfoList.get(0);
        }
        return info;
    }

    /**
     * Forwards to the deprecated private overload with Configuration.DEFAULT_CITY_LEVEL, so its
     * reporting follows that overload.
     */
    public LiveData getLocationsByIdsAsync(final BaseViewModel algoliaVM, final Context context, List<String> recentSearchIds) {
        return getLocationsByIdsFromAlgoliaAsync(algoliaVM, recentSearchIds, Configuration.DEFAULT_CITY_LEVEL);
    }

    /**
     * The caller supplies the LiveData, and every outcome is posted to it as one value: ApiSuccess
     * with status 200 on success, ApiError NO_DATA_RECEIVED on a failed search, and ApiError
     * NO_INTERNET_CONNECTION when offline. Observers can therefore tell the cases apart from the
     * value alone.
     */
    public void getLocationsByIdsFromAlgolia(final MutableLiveData data, final List<String> recentSearchIds, String cityLevel) {
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getLocationsQueryFilterAgainstIds(recentSearchIds, cityLevel,false);
            // Requests page 0 with a hit count of 0. The lines below raise the page size only for
            // long id lists.
            Query searchQuery = getAlgoliaManager().getLocationQuery(filter, 0, 0, null);
            // When more than 20 ids are given, the page size is set to the id count so one page
            // can hold them all. For example, 35 ids give 35 hits per page, while 12 ids keep the
            // query's own setting.
            if (recentSearchIds.size() > 20) {
                searchQuery.setHitsPerPage(recentSearchIds.size());
            }

            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "location", indexName);
                        data.postValue(new ApiSuccess<>(responseWrapper.getListItems(), 200));

                    } else {
                        data.postValue(new ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, ""));
                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, mAlgoliaQuickSearchCallback);
        } else {

            data.postValue(new ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""));

        }
    }

    /**
     * Fills a caller-supplied LiveData with the plain list at DEFAULT_CITY_LEVEL. On a failed
     * search or when offline nothing is posted, so observers simply receive no value.
     */
    public void getLocationsByIdsFromAlgoliaAsync(final List<String> recentSearchIds, final MutableLiveData<List<LocationInfo>> data) {
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getLocationsQueryFilterAgainstIds(recentSearchIds, Configuration.DEFAULT_CITY_LEVEL,false);
            // The page size is raised to the id count when there are more than 20 ids, as in the
            // other id lookups.
            final Query searchQuery = getAlgoliaManager().getLocationQuery(filter, 0, 0, null);
            if (recentSearchIds.size() > 20) {
                searchQuery.setHitsPerPage(recentSearchIds.size());
            }

            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "location", indexName);
                        data.postValue(responseWrapper.getListItems());

                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, mAlgoliaQuickSearchCallback);
        }
    }


    /**
     * Works like getLocationsByIdsFromAlgolia but returns its own LiveData. It reports failures
     * through view-model events instead of ApiError values.
     */
    @Deprecated
    private LiveData getLocationsByIdsFromAlgoliaAsync(final BaseViewModel viewModel, List<String> recentSearchIds, String cityLevel) {


        MutableLiveData<List<LocationInfo>> listMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getLocationsQueryFilterAgainstIds(recentSearchIds, cityLevel,false);
            Query searchQuery = getAlgoliaManager().getLocationQuery(filter, 0, 0, null);
            if (recentSearchIds.size() > 20) {
                searchQuery.setHitsPerPage(recentSearchIds.size());
            }

            Logger.e("Recent Search Query", searchQuery.build());
            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "location", indexName);
                        listMutableLiveData.postValue(responseWrapper.getListItems());

                    } else {

                        //Notify that no results returned from server
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_LOCATION_FOUND, 21, "");
                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, mAlgoliaQuickSearchCallback);
        } else {

            // The offline notification carries the code 21 and an empty message, not the string
            // resource used by other methods.
            viewModel
                    .notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 21, "");
            // Posting null when offline gives observers a value to react to, unlike the
            // failed-search branch, which posts nothing.
            listMutableLiveData.postValue(null);
        }
        return listMutableLiveData;
    }

    /**
     * Blocking id lookup. It returns the parsed list on success and a new empty ArrayList when
     * offline or when any exception is thrown, including errors raised while parsing.
     */
    public List<LocationInfo> getLocationsByIdsFromAlgoliaSync(List<String> recentSearchIds, String cityLevel) {
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getLocationsQueryFilterAgainstIds(recentSearchIds, cityLevel,false);
            Query searchQuery = getAlgoliaManager().getLocationQuery(filter, 0, 0, null);

            Logger.e("Recent Search Query", searchQuery.build());
            try {
                // This overload returns the response directly, so the calling thread waits until
                // the search finishes.
                JSONObject response = getAlgoliaManager().searchOnIndex(indexName, searchQuery, null);
                ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(response, "location", indexName);

                return responseWrapper.getListItems();
            } catch (AlgoliaException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new ArrayList<>();
    }

    /**
     * Uses Configuration.ALGOLIA_CITY_LEVEL, whereas the async id lookups use DEFAULT_CITY_LEVEL.
     */
    public List<LocationInfo> getLocationsByIdsSync(List<String> recentSearchIds) {

        return getLocationsByIdsFromAlgoliaSync(recentSearchIds, Configuration.ALGOLIA_CITY_LEVEL);

    }

    /**
     * Passes the arguments unchanged to the DAO and runs on the calling thread.
     */
    public List<String> getIdsOfRecentLocationsAgainstCityId(String cityId,
                                                             int originatedFrom, int limitOfRecentLocations) {
        return recentLocationsDao.getIdsOfRecentLocationsAgainstCityId(cityId, originatedFrom, limitOfRecentLocations);
    }

    /**
     * Every search in this class gets the manager through this accessor.
     */
    public AlgoliaManagerBase getAlgoliaManager() {
        return algoliaManager;
    }

    /**
     * Searches with the property-count settings and a filter built from the popular ids, origin
     * location, exclusions, id source, field flag and slug. It asks for page 0 with up to 40 hits.
     * A null parse result produces a no-location notification with a readable message. A failed
     * search produces the notification with code 21.
     */
    public LiveData getLocationsFromAlgoliaAsync(final BaseViewModel viewModel, List<PopularLocations> listIds, LocationInfo originLocationInfo,
                                                 List<LocationInfo> exclusionList, String idSource, boolean fromWhichField, String locationSlug) {
        MutableLiveData<List<LocationInfo>> listMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            // The settings object is passed as the third argument to searchOnIndex, together with
            // the query.
            JSONObject settings = getAlgoliaManager().getLocationQuerySettingsForPropertyCount();

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getPopularLocationQueryFilters(listIds
                    , originLocationInfo, exclusionList, idSource, fromWhichField, locationSlug);
            Query searchQuery = getAlgoliaManager().getLocationQuery(filter, 0, 40, null);
            Logger.e("Location Search Query", searchQuery.build());
            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser()
                                .parseLocationResultsOfAlgolia(jsonObject, "location", indexName);
                        // The null check comes before the list is read. When the parser returns
                        // nothing, observers get the string-resource message instead of a value.
                        if (responseWrapper == null) {
                            //Notify that no results returned from server
                            String msg = viewModel.getApplication()
                                    .getString(R.string.STR_MESSAGE_NO_LOCATION);
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_LOCATION_FOUND, msg);
                        } else {
                            listMutableLiveData.postValue(responseWrapper.getListItems());
                        }


                    } else {
                        //Notify that no results returned from server
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_LOCATION_FOUND, 21, "");
                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, settings, mAlgoliaQuickSearchCallback);
        } else {

            viewModel
                    .notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, viewModel
                            .getApplication()
                            .getResources()
                            .getString(R.string.NO_INTERNET_CONNECTIVITY));
        }
        return listMutableLiveData;
    }

    /**
     * Forwards to the private slug lookup, passing DEFAULT_CITY_LEVEL as the level.
     */
    public LiveData getLocationsBySlugsAsync(final BaseViewModel algoliaVMContract, final Context context, List<String> slugs) {
        return getLocationsBySlugsFromAlgoliaAsync(algoliaVMContract, slugs, Configuration.DEFAULT_CITY_LEVEL);
    }

    /**
     * Builds the filter from the slugs alone and requests page 0. A failed search notifies
     * ON_NO_LOCATION_FOUND with code 21. When offline, it notifies and posts null so observers
     * still receive a value.
     */
    private LiveData getLocationsBySlugsFromAlgoliaAsync(final BaseViewModel viewModel, List<String> slugs, String cityLevel) {

        MutableLiveData<List<LocationInfo>> listMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getLocationQueryFilters(slugs);
            Query searchQuery = getAlgoliaManager().getLocationQuery(filter, 0, 0, null);
            // As with the id lookups, more than 20 slugs makes the page size equal to the slug
            // count.
            if (slugs.size() > 20) {
                searchQuery.setHitsPerPage(slugs.size());
            }

            Logger.e("Recent Search Query", searchQuery.build());
            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "location", indexName);
                        listMutableLiveData.postValue(responseWrapper.getListItems());

                    } else {

                        //Notify that no results returned from server
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_LOCATION_FOUND, 21, "");
                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, mAlgoliaQuickSearchCallback);
        } else {

            viewModel
                    .notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 21, "");
            listMutableLiveData.postValue(null);
        }
        return listMutableLiveData;
    }

    /**
     * Runs on the calling thread, unlike the save methods, which hand their work to an AsyncTask.
     */
    public void deleteAllRecentLocations(int type) {
        recentLocationsDao.deleteAllRecentLocations(type);
    }

    /**
     * The id string is passed to the DAO unchanged, so its format is whatever the DAO query
     * expects.
     */
    public void deleteRecentLocationsByIds(String ids) {
        recentLocationsDao.deleteRecentLocationsByIds(ids);
    }

    /**
     * Paged location search, 25 hits per page, at page mPageCount. The base filter is built from
     * the exclusion list, country, inactive flag, field type, city slug and field flag.
     * mLocationInfo can then narrow or replace it. mFieldType picks the settings and query form,
     * and it must not be null because equals is called on it.
     */
    public LiveData getLocationsFromServer(final BaseViewModel viewModelContract, final int mPageCount,
                                           final String mSortData, final String lat, final String lng, String countryId, final LocationInfo mLocationInfo,
                                           final String mFieldType,
                                           final List<LocationInfo> mSelectLocResultsBinderList,
                                           final Boolean includeInactiveLocations,
                                           final String mCitySlug, final boolean fromWhichField) {

        MutableLiveData<List<LocationInfo>> listMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filters = getAlgoliaManager().getLocationQueryFilters(mSelectLocResultsBinderList, countryId, includeInactiveLocations, mFieldType, mCitySlug, fromWhichField);
            // Check City or Location is requested
            if (mLocationInfo != null) {
                if (!TextUtils.isEmpty(mLocationInfo.getLocationSlug())) {
                    // Combines the existing filter with a restriction to the given city, so the
                    // earlier conditions still apply.
                    filters = getAlgoliaManager().getLocationQueryFiltersForCity(filters, mLocationInfo);
                } else if (!TextUtils.isEmpty(mLocationInfo.getExternalId())) {
                    // Replaces the filter entirely, so the exclusion, inactive and slug conditions
                    // built above no longer apply to this search.
                    filters = getAlgoliaManager().getCityQueryFilterAgainstId(mLocationInfo.getExternalId(), countryId);
                }
            }

            JSONObject settings = null;
            Query searchQuery;
            // property_count searches use the property-count settings and no sort argument.
            // lat_lng searches use the lat/lng settings and a geo query built from lat and lng.
            // Any other value passes mSortData as the fourth argument.
            if (mFieldType.equals("property_count")) {
                settings = getAlgoliaManager().getLocationQuerySettingsForPropertyCount();
                searchQuery = getAlgoliaManager().getLocationQuery(filters, mPageCount, 25, null);
            } else if (mFieldType.equals("lat_lng")) {
                settings = getAlgoliaManager().getLocationQuerySettingsForLatLng();
                searchQuery = getAlgoliaManager().getLocationQueryByLatLng(filters, mPageCount, 25, lat, lng);
            } else {
                searchQuery = getAlgoliaManager().getLocationQuery(filters, mPageCount, 25, mSortData);
            }
            Logger.e("Location Search Query", searchQuery.build());
            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "location", indexName);
                        // Because && binds tighter than ||, this reads as (non-null wrapper with
                        // items) or a lat_lng search. A lat_lng search with zero hits therefore
                        // still posts an empty list, while a property_count search with zero hits
                        // gets the no-location message.
                        if (responseWrapper != null && responseWrapper.getListItems().size() != 0
                                || mFieldType.equals("lat_lng")) {
                            listMutableLiveData.postValue(responseWrapper.getListItems());
                        } else {
                            //Notify that no results returned from server
                            String msg = viewModelContract.getApplication()
                                    .getString(R.string.STR_MESSAGE_NO_LOCATION);
                            viewModelContract.notifyObserver(ViewModelEventsEnum.ON_NO_LOCATION_FOUND, msg);
                        }


                    } else {
                        //Notify that no results returned from server
                        viewModelContract.notifyObserver(ViewModelEventsEnum.ON_NO_LOCATION_FOUND, 21, "");
                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, settings, mAlgoliaQuickSearchCallback);
        } else {

            viewModelContract
                    .notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, viewModelContract
                            .getApplication()
                            .getResources()
                            .getString(R.string.NO_INTERNET_CONNECTIVITY));
        }
        return listMutableLiveData;
    }

    /**
     * Returns the one parser created in the constructor, which all callbacks share.
     */
    public LocationParserBase getLocationParser() {
        return locationParserBase;
    }

    /**
     * Passes through to the protected getRecentLocationsFromAlgolia, which subclasses can
     * override.
     */
    public LiveData getRecentLocationsAsync(final BaseViewModel algoliaVMContract, List<String> localIds,
                                            String cityLevel,final LocationInfo parentIdQuery, int cityLimitsForRecentSearch, boolean popularCitiesFlag) {
        return getRecentLocationsFromAlgolia(algoliaVMContract, localIds, cityLevel, parentIdQuery, cityLimitsForRecentSearch, popularCitiesFlag);
    }

    /**
     * Returns immediately. The DAO work happens in AddNewRecentCities on a background thread.
     */
    public void saveOrUpdateRecentCities(List<RecentCitiesModel> recentCitiesModel) {
        new AddNewRecentCities(recentCitiesDao).execute(recentCitiesModel);
    }

    /**
     * The cast requires the caller to pass an actual ArrayList, otherwise it throws
     * ClassCastException. Duplicates are removed from the caller's own list before it is handed to
     * the background task with the given row limit.
     */
    public void saveOrUpdateRecentLocations(List<RecentLocationsModel> recentLocationsModel, int limit) {
        removeDuplicates((ArrayList<RecentLocationsModel>) recentLocationsModel);

        new AddNewRecentLocations(recentLocationsDao, limit).execute(recentLocationsModel);
    }

    /**
     * Reads from the DAO on the calling thread, returning ids limited to limitOfRecentLocations
     * for the given origin.
     */
    public List<String> getIdsOfRecentLocations(int originatedFrom, int limitOfRecentLocations) {
        return recentLocationsDao.getIdsOfRecentLocationsWithLimit(originatedFrom, limitOfRecentLocations);
    }


    public List<String> getIdsOfRecentCities() {
        return recentCitiesDao.getIdsOfRecentCities();
    }


    /**
     * Only cityId is passed on to the DAO.
     */
    public List<String> getIdsOfRecentCitiesAgainstCityId(String cityId, int limitOfRecentLocations) {
        return recentCitiesDao.getIdsOfRecentCitiesAgainstCityId(cityId);
    }


    private LiveData getRecentLocationsFromDatabaseAgainstIds(List<String> locationIds,
                                                              String parentIdQuery,
                                                              LocationInfo locationInfoParent) {

        if (locationInfoParent != null) {
            return new MutableLiveData();
        }
        return new MutableLiveData();
    }

    /**
     * Matches the given ids at cityLevel, with popularCitiesFlag forwarded to the filter builder.
     * It narrows to a parent city when one is given and requests page 0 with
     * cityLimitsForRecentSearch hits. Failures notify the view model and leave the LiveData empty.
     */
    protected LiveData getRecentLocationsFromAlgolia(final BaseViewModel viewModelContract, List<String> recentPropSearchIds,
                                                     String cityLevel ,final LocationInfo parentIdQuery, int cityLimitsForRecentSearch, boolean popularCitiesFlag) {

        MutableLiveData<List<LocationInfo>> listMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getLocationsQueryFilterAgainstIds(recentPropSearchIds, cityLevel,popularCitiesFlag);
            // The parent's filter is added on top of the id filter, so results must satisfy both.
            if(parentIdQuery != null){
                filter = getAlgoliaManager().getLocationQueryFiltersForCity(filter,parentIdQuery);
            }
            Query searchQuery = getAlgoliaManager().getLocationQuery(filter, 0, cityLimitsForRecentSearch, null);
            Logger.e("Recent Search Query", searchQuery.build());
            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "location", indexName);
                        listMutableLiveData.postValue(responseWrapper.getListItems());

                    } else {

                        //Notify that no results returned from server
                        viewModelContract.notifyObserver(ViewModelEventsEnum.ON_NO_LOCATION_FOUND, 21, "");
                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, mAlgoliaQuickSearchCallback);
        } else {

            viewModelContract
                    .notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, viewModelContract
                            .getApplication()
                            .getResources()
                            .getString(R.string.NO_INTERNET_CONNECTIVITY));
        }
        return listMutableLiveData;
    }

    /**
     * Searches by city title. The returned LiveData carries a single LocationInfo, the first hit.
     */
    public LiveData getCityAsync(Context context, String cityTitle) {

        return getCityByTitleFromAlgolia(cityTitle);

    }

    /**
     * Returns a LiveData holding a list that has at most one city, because the underlying query
     * asks for one hit.
     */
    public LiveData getCityByIdAsync(Context context, String cityId) {

        return getCitiesByIdAlgoliaAsync(cityId, Configuration.ALGOLIA_CITY_LEVEL);
    }

    /**
     * Blocking lookup that turns the helper's empty list into null. Callers test for null, not for
     * an empty list.
     */
    public List<LocationInfo> getCityByIdSync(Context context, String cityId) {

        List<LocationInfo> listLocationInfo = getCityByIdAlgoliaSync(cityId, Configuration.ALGOLIA_CITY_LEVEL);
        if (listLocationInfo.size() > 0) {
            return listLocationInfo;
        }

        return null;
    }

    /**
     * Despite the helper's name, the search runs asynchronously. The single city arrives later
     * through the returned LiveData.
     */
    public LiveData getCityById(String cityId) {
        return getCityByIdAlgoliaSync2(cityId, Configuration.ALGOLIA_CITY_LEVEL);
    }

    /**
     * Looks up one location per model by slug, asking for as many hits as there are models. It
     * then merges in the models' ad counts and posts the list sorted by count, highest first.
     * Failures and the offline case post nothing and notify no one.
     */
    public MutableLiveData getLocationsListAgainstSlugs(final List<InlineLocationObjectModel> locationObjectModelList) {

        MutableLiveData<List<LocationInfo>> listMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            int count = locationObjectModelList.size();
            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            Query searchQuery = getAlgoliaManager().getLocationsAgainstSlugQuery(0, count, locationObjectModelList);

            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    // Only the response is checked here, not the exception argument. Any non-null
                    // response is parsed.
                    if (jsonObject != null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser()
                                .parseLocationResultsOfAlgolia(jsonObject, "location", indexName);
                        if (responseWrapper.getListItems() != null) {
                            // The merge changes the parsed LocationInfo objects in place before
                            // they are posted.
                            List<LocationInfo> infoList = mergeLocationsListWithAdCount(locationObjectModelList, responseWrapper.getListItems());
                            listMutableLiveData.postValue(infoList);
                        }
                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, mAlgoliaQuickSearchCallback);
        }
        return listMutableLiveData;
    }

    /**
     * Both branches call getCitiesFromAlgolia with ALGOLIA_CITY_LEVEL and forward query as given,
     * which is null in the first branch.
     */
    public LiveData getCitiesAsyncAlgolia(Context context, int citiesCount, BaseViewModel algoliaVMContract, String query, boolean mPaging, int page, boolean citiesCountFlag, boolean showPopularCitiesFlag) {
        if (query == null) {
            return getCitiesFromAlgolia(citiesCount, algoliaVMContract, Configuration.ALGOLIA_CITY_LEVEL, citiesCountFlag, null, mPaging, page, showPopularCitiesFlag);
        } else {
            return getCitiesFromAlgolia(citiesCount, algoliaVMContract, Configuration.ALGOLIA_CITY_LEVEL, citiesCountFlag, query, mPaging, page, showPopularCitiesFlag);
        }
    }

    /**
     * Keeps one entry per location id by loading the list into a HashMap. A later entry with the
     * same id overwrites an earlier one. The list is then cleared and refilled from the map, so
     * order follows HashMap iteration, not input order. For example, A1, B, A2 becomes B and A2 in
     * no fixed order.
     */
    private void removeDuplicates(ArrayList<RecentLocationsModel> recentLocations) {

        HashMap<String, RecentLocationsModel> map = new HashMap<>();
        for (int i = 0; i < recentLocations.size(); i++) {
            map.put(recentLocations.get(i).getLocationId(), recentLocations.get(i));
        }
        recentLocations.clear();
        recentLocations.addAll(map.values());
    }

    /**
     * Single-location lookup with one hit per page that posts the first result. A search with zero
     * hits posts nothing and sends no notification. Only a failed search or being offline notifies
     * the view model.
     */
    @Deprecated
    public MutableLiveData getLocationAgainstId(final BaseViewModel algoliaVMContract, String locId) {

        MutableLiveData<LocationInfo> listMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getLocationQueryFilter(locId);
            Query searchQuery = getAlgoliaManager().getLocationQuery(filter, 0, 1, null);
            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "location", indexName);
                        if (responseWrapper != null && responseWrapper.getListItems() != null && responseWrapper.getListItems().size() > 0) {
                            listMutableLiveData.postValue(responseWrapper.getListItems().get(0));
                        }

                    } else {
                        algoliaVMContract.notifyObserver(ViewModelEventsEnum.ON_NO_LOCATION_FOUND, 21, "");
                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, mAlgoliaQuickSearchCallback);
        } else {

            // The no-internet message is read through the application context's resources.
            algoliaVMContract
                    .notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, algoliaVMContract.getApplication()
                            .getApplicationContext().getResources()
                            .getString(R.string.NO_INTERNET_CONNECTIVITY));
        }
        return listMutableLiveData;
    }

    /**
     * Same lookup as the overload above, but without a view model. Failures, empty results and the
     * offline case all leave the LiveData without a value.
     */
    @Deprecated
    public MutableLiveData getLocationAgainstId(String locId) {

        MutableLiveData<LocationInfo> listMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getLocationQueryFilter(locId);
            Query searchQuery = getAlgoliaManager().getLocationQuery(filter, 0, 1, null);
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "location", indexName);
                        if (responseWrapper != null && responseWrapper.getListItems() != null && responseWrapper.getListItems().size() > 0) {
                            listMutableLiveData.postValue(responseWrapper.getListItems().get(0));
                        }

                    }
                }
            });
        }
        return listMutableLiveData;
    }

    /**
     * Fills a caller-supplied LiveData with the first hit. It uses setValue, which must be called
     * on the main thread. So this method depends on searchOnIndex delivering its callback there,
     * whereas the other methods use postValue.
     */
    public void getLocationAgainstIdRev(String locationId, MutableLiveData<LocationInfo> mLiHaListResponseMutableLiveData) {
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getLocationQueryFilter(locationId);
            Query searchQuery = getAlgoliaManager().getLocationQuery(filter, 0, 1, null);
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, (object, e) -> {
                if (object != null && e == null) {

                    ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(object, "location", indexName);
                    if (responseWrapper != null && responseWrapper.getListItems() != null && responseWrapper.getListItems().size() > 0) {
                        mLiHaListResponseMutableLiveData.setValue(responseWrapper.getListItems().get(0));
                    }
                }
            });
        }
    }

    /**
     * Geo search around lat and lng, excluding ids read from Remote Config, with page 0 and
     * hitsCount hits. It posts the parsed list on success and null on a failed search. When
     * offline it notifies the view model and posts nothing.
     */
    public void getNearbyLocationsFromAlgolia(BaseViewModel viewModel, MutableLiveData<List<LocationInfo>> data,
                                              String lat, String lng, String locationId, int hitsCount) {
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            // Starts as an empty array so the filter builder always gets a non-null list, even
            // when the remote value is missing or is not a JSON array.
            JSONArray testLocationIds = new JSONArray();
            try {
                // The remote string is parsed as a JSON array at call time, so a changed remote
                // value takes effect on the next search.
                testLocationIds = new JSONArray(FirebaseRemoteConfig.getInstance().getString("test_location_ids"));
            } catch (Exception e) {
                // An unreadable remote value leaves the list empty
            }
            String filter = getAlgoliaManager().getNearbyFilter(locationId, testLocationIds);
            JSONObject settings = getAlgoliaManager().getLocationQuerySettingsForLatLng();
            Query searchQuery = getAlgoliaManager().getLocationQueryByLatLng(filter, 0, hitsCount, lat, lng);
            // The lat/lng settings are sent along with the geo query, as in the lat_lng case of
            // getLocationsFromServer.
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, settings, (object, e) -> {
                if (object != null && e == null) {
                    data.postValue(getLocationParser().parseLocationResultsOfAlgolia(object, "location", indexName).getListItems());
                } else {
                    data.postValue(null);
                }
            });
        } else {

            viewModel
                    .notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, viewModel.getApplication()
                            .getApplicationContext().getResources()
                            .getString(R.string.NO_INTERNET_CONNECTIVITY));
        }
    }

    /**
     * Connectivity is checked through the view model here, not through networkUtils. The offline
     * notification carries a null message.
     */
    public LiveData getNeighbourhoodForLocation(BaseViewModel viewModel, String locationId) {
        MutableLiveData<List<LocationInfo>> listMutableLiveData = new MutableLiveData<>();
        if (!viewModel.isConnectedToInternet()) {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null);
        }
        return listMutableLiveData;
    }

    /**
     * Returns a LiveData with a single LocationInfo, the first city matching the id at
     * ALGOLIA_CITY_LEVEL.
     */
    public LiveData getSingleCityByIdAsync(Context context, String cityId) {
        return getCityByIdAlgoliaAsync(cityId, Configuration.ALGOLIA_CITY_LEVEL);
    }

    /**
     * Same lookup as the overload above, without the context argument.
     */
    public LiveData getSingleCityByIdAsync(String cityId) {



        return getCityByIdAlgoliaAsync(cityId, Configuration.ALGOLIA_CITY_LEVEL);
    }

    /**
     * Paged city search at the given level, with no city exclusions. citiesCountFlag selects a
     * size of 25, or -1 otherwise. A non-empty result is posted. An empty result with status 200
     * posts nothing and signals ON_LAST_PAGE_REACHED. A failed search signals ON_NO_CITY_FOUND.
     */
    public MutableLiveData getCitiesFromAlgolia(int citiesCount, BaseViewModel algoliaVMContract, String level, boolean citiesCountFlag, String query, boolean mPaging, int page, boolean showPopularCitiesFlag) {
        MutableLiveData<List<LocationInfo>> listMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            // Both exclusion arguments are null, so only the level goes into the filter.
            String filter = getAlgoliaManager().getExcludeCitiesQueryFilterAgainstId(null, null, level);
            Query searchQuery = getAlgoliaManager().getCitiesQuery(filter, citiesCountFlag ? 25 : -1, query, mPaging, page);
            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "city", indexName);
                        if (responseWrapper != null && responseWrapper.getListItems() != null
                                && responseWrapper.getListItems().size() > 0) {
                            listMutableLiveData.postValue(responseWrapper.getListItems());
                            // The total is written only when citiesCount is 54422. Any other
                            // value, including 54421, leaves both static totals untouched.
                            if(citiesCount != 54421) {
                                if (citiesCount == 54422) {
                                    // nbHits is the total hit count in Algolia's response across
                                    // all pages. optLong yields 0 when the field is absent. The
                                    // same total is stored on both city-selection screens through
                                    // their static fields.
                                    SelectCityBottomSheet.mTotalCitiesCountByTitle = jsonObject.optLong("nbHits");
                                    SelectCityActivity.mTotalCitiesCountByTitle = jsonObject.optLong("nbHits");
                                }
                            }
                        } else if (responseWrapper.getStatusCode() == 200 && responseWrapper.getListItems().size() == 0) {
                            if(citiesCount != 54421) {
                                if (citiesCount == 54422) {
                                    SelectCityBottomSheet.mTotalCitiesCountByTitle = jsonObject.optLong("nbHits");
                                    SelectCityActivity.mTotalCitiesCountByTitle = jsonObject.optLong("nbHits");
                                }
                            }

                            // Signals the end of paging instead of posting an empty list, so
                            // observers keep the items they already have.
                            algoliaVMContract.notifyObserver(ViewModelEventsEnum.ON_LAST_PAGE_REACHED, "");
                        }

                    } else {
                        // A failed search sends an empty message with ON_NO_CITY_FOUND.
                        algoliaVMContract.notifyObserver(ViewModelEventsEnum.ON_NO_CITY_FOUND, "");
                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, mAlgoliaQuickSearchCallback);
        } else {

            algoliaVMContract
                    .notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, algoliaVMContract
                            .getApplication()
                            .getString(R.string.NO_INTERNET_CONNECTIVITY));
        }
        return listMutableLiveData;
    }


    /**
     * City search filtered by the query text. It posts only a non-empty list and stays silent on a
     * failed search. When offline it notifies the view model and posts null.
     */
    public MutableLiveData getCitiesFromAlgolia(BaseViewModel algoliaVMContract, String query) {
        MutableLiveData<List<LocationInfo>> listMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getCitiesQueryFilters(query);
            // Asks for up to 5000 cities in a single request, so no paging is needed for this
            // search.
            int size = 5000;
            Query searchQuery = getAlgoliaManager().getCitiesQuery(filter, size);
            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "city", indexName);
                        if (responseWrapper.getListItems() != null
                                && responseWrapper.getListItems().size() > 0) {
                            listMutableLiveData.postValue(responseWrapper.getListItems());
                        }

                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, mAlgoliaQuickSearchCallback);
        } else {

            algoliaVMContract
                    .notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, algoliaVMContract
                            .getApplication()
                            .getString(R.string.NO_INTERNET_CONNECTIVITY));
            listMutableLiveData.postValue(null);
        }
        return listMutableLiveData;
    }

    /**
     * Asynchronous despite its name. It posts the first city that matches the id at the given
     * level, and on failure or when offline it posts nothing.
     */
    private MutableLiveData getCityByIdAlgoliaSync2(String query, String level) {

        MutableLiveData<LocationInfo> mLiHaDataMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getCityQueryFiltersAgainstId(query, level);
            Query searchQuery = getAlgoliaManager().getCitiesQuery(filter, 1);

            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {
                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "city", indexName);
                        if (responseWrapper.getListItems().size() > 0) {
                            mLiHaDataMutableLiveData.postValue(responseWrapper.getListItems().get(0));
                        }
                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, mAlgoliaQuickSearchCallback);
        }
        return mLiHaDataMutableLiveData;
    }

    /**
     * Looks up cities at the given level with one hit and posts the list only when it has at least
     * one item.
     */
    public LiveData getCityByLevelAlgoliaAsync(String level) {

        MutableLiveData<List<LocationInfo>> listMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            Query searchQuery;
            String indexName;

            indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getCityQueryFiltersByLevel(level);
            searchQuery = getAlgoliaManager().getCitiesQuery(filter, 1);
            // This search runs in the background. On a hit, the result is posted to the
            // returned LiveData.
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {
                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "city", indexName);
                        if (responseWrapper.getListItems().size() > 0) {
                            listMutableLiveData.postValue(responseWrapper.getListItems());
                        }
                    }
                }
            });
            return listMutableLiveData;

        }

        // When offline, a fresh empty LiveData is returned. It will never receive a value.
        return new MutableLiveData<>();
    }

    /**
     * Posts a list that holds at most the single hit, and only when it is non-empty. Failures and
     * the offline case leave the LiveData without a value.
     */
    private MutableLiveData getCitiesByIdAlgoliaAsync(String locId, String level) {
        MutableLiveData<List<LocationInfo>> listMutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getCityQueryFiltersAgainstId(locId, level);

            Query searchQuery = getAlgoliaManager().getCitiesQuery(filter, 1);
            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "city", indexName);
                        if (responseWrapper.getListItems().size() > 0) {
                            listMutableLiveData.postValue(responseWrapper.getListItems());
                        }

                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, mAlgoliaQuickSearchCallback);
        }

        return listMutableLiveData;
    }

    /**
     * Same search as getCitiesByIdAlgoliaAsync, but it posts the first LocationInfo itself instead
     * of a list.
     */
    private MutableLiveData getCityByIdAlgoliaAsync(String locId, String level) {
        MutableLiveData<LocationInfo> mutableLiveData = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getCityQueryFiltersAgainstId(locId, level);

            Query searchQuery = getAlgoliaManager().getCitiesQuery(filter, 1);
            CompletionHandler mAlgoliaQuickSearchCallback = new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                    if (jsonObject != null && e == null) {

                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "city", indexName);
                        if (responseWrapper.getListItems().size() > 0) {
                            mutableLiveData.postValue(responseWrapper.getListItems().get(0));
                        }

                    }
                }
            };
            getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, mAlgoliaQuickSearchCallback);
        }

        return mutableLiveData;
    }

    /**
     * Blocking city lookup. It returns the non-empty parsed list, or a new empty list when
     * offline, when there are no hits or on AlgoliaException. Other runtime exceptions from
     * parsing are not caught here and reach the caller.
     */
    private List<LocationInfo> getCityByIdAlgoliaSync(String locId, String level) {

        if (networkUtils.isConnectedToInternet()) {

            JSONObject jsonObject = null;
            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getCityQueryFiltersAgainstId(locId, level);

            Query searchQuery = getAlgoliaManager().getCitiesQuery(filter, 1);
            try {
                jsonObject = getAlgoliaManager().searchOnIndex(indexName, searchQuery, null);
                if (jsonObject != null) {

                    ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "city", indexName);
                    if (responseWrapper.getListItems().size() > 0) {
                        return responseWrapper.getListItems();
                    }

                }
            } catch (AlgoliaException e) {
                e.printStackTrace();
            }

        }

        return new ArrayList<>();
    }

    /**
     * Full-text city search with query as the search text, restricted to ALGOLIA_CITY_LEVEL and
     * one hit. It posts the first city found and leaves the LiveData empty otherwise.
     */
    public MutableLiveData getCityByTitleFromAlgolia(String query) {
        MutableLiveData<LocationInfo> mutableLiveData = new MutableLiveData();
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            // Builds the filter inline as the text level = followed by the configured level,
            // instead of asking the manager for it.
            String filter = "level".concat(" = ").concat(Configuration.ALGOLIA_CITY_LEVEL);
            Query searchQuery = getAlgoliaManager().getLocationQuery(filter, 0, 1, query);
            try {
                getAlgoliaManager().searchOnIndex(indexName, searchQuery, null, new CompletionHandler() {
                    @Override
                    public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {

                        // The response is parsed without checking the exception argument first.
                        // Only a wrapper with at least one item leads to a posted value.
                        ResponseWrapper<LocationInfo> responseWrapper = getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "city", indexName);
                        if (responseWrapper != null && responseWrapper.getListItems() != null
                                && responseWrapper.getListItems().size() > 0) {
                            mutableLiveData.postValue(responseWrapper.getListItems().get(0));
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mutableLiveData;
    }

    /**
     * Treats the given value as a slug: it wraps it in a singleton list for the slug lookup and
     * returns the first match, or null.
     */
    public LocationInfo getLocationByLocKey(String locId) {
        List<LocationInfo> listLocationInfo = getLocationFromAlgoliaBySlugSync(Collections.singletonList(locId));
        if (listLocationInfo != null && listLocationInfo.size() > 0) {
            return listLocationInfo.get(0);
        }
        return null;
    }

    /**
     * Blocking slug lookup. It returns null, not an empty list, when offline, when there are no
     * hits or on AlgoliaException. Callers must handle null.
     */
    public List<LocationInfo> getLocationFromAlgoliaBySlugSync(List<String> locId) {
        List<LocationInfo> listLocationInfo = null;
        if (networkUtils.isConnectedToInternet()) {

            String indexName = getAlgoliaManager().makeLocationAlgoliaIndex();
            String filter = getAlgoliaManager().getLocationQueryFilters(locId);
            // A hit count of 0 is passed and never raised here, unlike the async slug lookup.
            Query searchQuery = getAlgoliaManager().getLocationQuery(filter, 0, 0, null);
            try {
                final JSONObject jsonObject = getAlgoliaManager().searchOnIndex(indexName, searchQuery, null);
                ResponseWrapper<LocationInfo> responseWrapper =
                        getLocationParser().parseLocationResultsOfAlgolia(jsonObject, "location", indexName);
                if (responseWrapper != null && responseWrapper.getListItems().size() != 0) {
                    listLocationInfo = responseWrapper.getListItems();
                }
            } catch (AlgoliaException e) {
                e.printStackTrace();
            }
        }

        return listLocationInfo;
    }

    /**
     * Background save for recent locations. It writes the rows passed in and then trims both
     * location types to the stored limit.
     */
    static class AddNewRecentLocations extends AsyncTask<List<RecentLocationsModel>, Void, Void> {
        private final RecentLocationsDao locationsDao;
        private final int locationLimit;

        /**
         * Falls back to Configuration.RECENT_LOCATIONS_LIMIT when no limit is given.
         */
        public AddNewRecentLocations(RecentLocationsDao locationsDao) {
            this.locationsDao = locationsDao;
            this.locationLimit = Configuration.RECENT_LOCATIONS_LIMIT;
        }

        public AddNewRecentLocations(RecentLocationsDao locationsDao, int limit) {
            this.locationsDao = locationsDao;
            this.locationLimit = limit;
        }

        @Override
        protected Void doInBackground(List<RecentLocationsModel>... params) {
            // Only the first varargs element is saved. Any further lists passed to execute are
            // ignored.
            if (params != null && params.length > 0) {
                locationsDao.saveOrUpdateRecentLocations(params[0]);
            }
            // Trimming runs even when nothing was saved, and it covers both ADD and EXCLUDE types
            // whichever type was just written.
            locationsDao.deleteMoreThenLimitRecords(RecentLocationsModel.LOCATION_TYPE_ADD, locationLimit);
            locationsDao.deleteMoreThenLimitRecords(RecentLocationsModel.LOCATION_TYPE_EXCLUDE, locationLimit);
            return null;
        }
    }

    /**
     * Background save for recent cities. If the first city in the list is already stored, its row
     * is deleted, then the whole list is saved and the table is trimmed.
     */
    static class AddNewRecentCities extends AsyncTask<List<RecentCitiesModel>, Void, Void> {
        private final RecentCitiesDao citiesDao;


        public AddNewRecentCities(RecentCitiesDao citiesDao) {
            this.citiesDao = citiesDao;
        }

        @Override
        protected Void doInBackground(List<RecentCitiesModel>... params) {

            // Reads every stored city id so the first incoming city can be checked against them.
            List<String> cityIds = citiesDao.getAllIdsOfRecentCities();
            // Only the first model's id is checked, so the list passed in must be non-empty.
            // Duplicates further down the list are left to the DAO's save.
            if (params != null && params.length > 0 && cityIds.contains(params[0].get(0).getLocationId())) {
                // Removing the existing row first means the save writes that city as a new row,
                // not leaving the old one in place.
                citiesDao.deleteRecentCitiesByIds(params[0].get(0).getLocationId());
            }
            citiesDao.saveOrUpdateRecentCities(params[0]);
            // Takes no limit argument, so how many cities are kept is decided by the DAO.
            citiesDao.deleteMoreThenLimitRecords();
            return null;
        }
    }


}
