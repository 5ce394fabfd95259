/*
 * Builds Algolia queries, filter strings and index names for property and location searches on top
 * of AlgoliaManagerBase. getQuery is the main path: it sets paging, can centre the request on a
 * map pin through getLatLongQueryWithRadius, and joins keywords into the text query. It then sets
 * the filter string returned by the inherited makeAlgoliaSearchQuery. makeAlgoliaIndex picks an
 * index name from the sort. isShowAlgoliaCount reports whether the model carries any filter beyond
 * a single location. The string constants are fragments for composing filter expressions.
 */
package com.talrinia.locations.managers.extended;

import android.content.Context;
import android.text.TextUtils;

import com.talrinia.common.di.modules.DispatcherIO;
import com.talrinia.common.manager.AlgoliaCredentialManager;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.util.ApiUtilsBase;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.StringUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import com.algolia.search.saas.AbstractQuery;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.IndexQuery;
import com.algolia.search.saas.Query;

import java.util.ArrayList;
import java.util.List;

public class AlgoliaManager extends AlgoliaManagerBase {

    public static final String WITH_VIDEO = "videoCount";
    /**
     * Ends with a colon so a value can be appended directly, as in isVerified:true.
     */
    public static final String VERIFIED = "isVerified:";

    /**
     * Keeps its double quotes inside the string so it can be placed in a filter as a quoted value.
     */
    public static final String CATEGORY_FLATS_APARTMENTS = "\"Flats_Apartments\"";

    public static final String CATEGORY_EXTERNAL_ID = "category.externalID";
    public static final String LOCATION_EXTERNAL_ID = "location.externalID";
    public static final String CATEGORY_SLUG = "category.slug:";
    public static final String LOCATION_SLUG = "location.slug:";

    public static final String OR = " OR ";
    public static final String AND = " AND ";
    public static final String LESS_THAN_EQUALS = "<=";
    public static final String GREATER_THAN_EQUALS = ">=";
    public static final String ROOMS = "rooms";
    public static final String BATHS = "baths";

    /**
     * PRICE and AREA carry a leading space so they can follow another token without a separator.
     */
    public static final String PRICE = " price";
    public static final String AREA = " area";

    /**
     * Page size that getQuery applies to every property search.
     */
    public static final int REQUEST_ITEMS_PER_PAGE = 25;
    public static final int REQUEST_ITEM_BY_IDS_PER_PAGE = 10;

    public static final String PURPOSE = "purpose";
    public static final String RENT_FREQUENCY = "rentFrequency";

    public static final String EQUALS = "=";

    /**
     * Brackets are padded with spaces on both sides so concatenated expressions stay separated.
     */
    public static final String START_BRACKET = " ( ";
    public static final String CLOSING_BRACKET = " ) ";
    public static final String EXTERNAL_ID = "externalID:";

    public AlgoliaManager(@DispatcherIO CoroutineDispatcher ioDispatcher, AlgoliaCredentialManager algoliaCredentialManager) {
        super(ioDispatcher, algoliaCredentialManager);
    }

    @Override
    public Query getCitiesQuery(String filter, int hitsPerPage) {
        return super.getCitiesQuery(filter, hitsPerPage);
    }

    @Override
    public void getLocationsOnMultipleIndex(List<? extends IndexQuery> listOfQuerys, CompletionHandler onCompletionListener) {
    }

    @Override
    public List<IndexQuery> getInlineLocationQueries(String indexName, int hitsPerPage, int page, List<? extends LocationInfo> locationInfoList) {
        List<IndexQuery> querys = new ArrayList<>();
        return querys;
    }

    @Override
    public Query getLatLongQueryWithRadius(Query query, LocationInfo locationInfo, String whichLocationFilterToExclude) {
        // A null locationInfo leaves the query untouched.
        if (locationInfo != null) {
            double lat = StringUtils.toDouble(locationInfo.getLatitude(), 0);
            double lng = StringUtils.toDouble(locationInfo.getLongitude(), 0);
            if (lat > 0 && lng > 0) {
                query.setAroundLatLng((new AbstractQuery.LatLng(lat, lng)));
                query.setAroundRadius(locationInfo.getRadius());
            }
            // Replaces any filters already on the query; getQuery passes null here, so its own
            // filters, set afterwards, are what remain.
            if (whichLocationFilterToExclude != null) {
                query.setFilters(whichLocationFilterToExclude);
            }
        }
        return query;
    }

    @Override
    public String getLocationQueryFilters(List<? extends LocationInfo> locationList, String level, boolean excludeDiscoveryCollection, String popItem, String itemType, boolean usePreviousLevel) {
        StringBuilder filters = new StringBuilder();
        // Example: level "2", IDs a1 and b2, usePreviousLevel true gives "level > 2 AND  NOT
        // externalID:a1 AND  NOT externalID:b2 AND hierarchy.slug:/dubai". locationList must not
        // be null.
        filters.append("level").append(" > ").append(level);

        for (LocationInfo option : locationList) {
            // Entries with an empty location ID add no exclusion.
            if (!StringUtils.isEmpty(option.getLocationId())) {
                filters.append(AND).append(" NOT ").append(AlgoliaManager.EXTERNAL_ID).append(option.getLocationId());
            }
        }
        if (usePreviousLevel) {
            filters.append(AND).append("hierarchy.slug:").append("/dubai");
        }
        return filters.toString();
    }


    @Override
    public Query getQuery(Context context, PropertySearchQueryModel propertySearchQueryModel, int pageNumber, AreaUnitInfo areaUnit, CurrencyInfo selectedCurrencyInfo, boolean isMap) {
        Query query = new Query();
        if (propertySearchQueryModel == null) {
            // A null model yields a blank Query with no page, page size or filters.
            return query;
        }
        query.setPage(pageNumber);
        query.setHitsPerPage(REQUEST_ITEMS_PER_PAGE);

        if (propertySearchQueryModel.hasPinMapLocation()) {
            getLatLongQueryWithRadius(query, propertySearchQueryModel.getMapPinLocation(), null);
        }
        if (propertySearchQueryModel.getKeywords() != null && propertySearchQueryModel.getKeywords().size() > 0) {
            // Keywords are joined with single spaces, so ["pool", "gym"] becomes "pool gym".
            query.setQuery(TextUtils.join(" ", propertySearchQueryModel.getKeywords()));
        }

        String filterQuery = makeAlgoliaSearchQuery(context, propertySearchQueryModel, areaUnit, selectedCurrencyInfo, true, isMap);

        // Set last, so this filter string is the one the query carries.
        query.setFilters(filterQuery);
        return query;
    }


    @Override
    public boolean isShowAlgoliaCount(PropertySearchQueryModel propertySearchQueryModel) {
        if (propertySearchQueryModel != null) {
            // Checks run in order and stop at the first match; a model whose only criterion is a
            // single location returns false.
            if (propertySearchQueryModel.getLocationList() != null && propertySearchQueryModel.getLocationList().size() > 1) {
                return true;
            } else if (propertySearchQueryModel.getExcludedLocationsList() != null && propertySearchQueryModel.getExcludedLocationsList().size() > 0) {
                return true;
            } else if (propertySearchQueryModel.getBeds() != null && propertySearchQueryModel.getBeds().size() > 0) {
                return true;
            } else if (propertySearchQueryModel.getBaths() != null && propertySearchQueryModel.getBaths().size() > 0) {
                return true;
            } else if ((propertySearchQueryModel.getAreaMin() > 0 || propertySearchQueryModel.getAreaMax() > 0)
                    || (propertySearchQueryModel.getPriceMin() > 0 || propertySearchQueryModel.getPriceMax() > 0)) {
                return true;
            } else if (propertySearchQueryModel.getKeywords() != null && propertySearchQueryModel.getKeywords().size() > 0) {
                return true;
            } else {
                return propertySearchQueryModel.isVideoAdsEnabled() || propertySearchQueryModel.isVerifiedEnabled() || (propertySearchQueryModel.getAgencyList() != null && propertySearchQueryModel.getAgencyList().size() > 0);
            }
        } else {
            return false;
        }
    }

    @Override
    public String makeAlgoliaIndex(PropertySearchQueryModel propertySearchQueryModel, String cityLevel, boolean isSortApplied) {
        //Default Index
        String sort = Configuration.POPULARITY;
        // Popularity stays the sort when the model is null or has no sort; otherwise the sort is
        // mapped to its index segment.
        if (propertySearchQueryModel != null && !TextUtils.isEmpty(propertySearchQueryModel.getSort())) {

            sort = ApiUtilsBase.getIndexForSelectedSort(propertySearchQueryModel.getSort());
        }
        // Name is index prefix, then sort segment, then language suffix.
        String indexName = Configuration.ALGOLIA_INDEX + sort + Configuration.PRIMARY_LANGUAGE;

        //Special Case
        if (sort.equals(Configuration.POPULARITY)) {
            // With the popularity sort, the sort segment is dropped when the model is null or when
            // any selected location is at city level; getLevel must not be null for any location.
            if (propertySearchQueryModel != null) {
                //city level search for default sort uses the base index
                if (propertySearchQueryModel.getLocationList() != null
                        && propertySearchQueryModel.getLocationList().size() > 0) {
                    boolean isCityType = false;
                    for (LocationInfo locationInfo : propertySearchQueryModel.getLocationList()) {
                        if (locationInfo.getLevel().equals(Configuration.CITY_LEVEL)) {
                            isCityType = true;
                        }
                    }
                    if (isCityType) {
                        //Single City level Index
                        indexName = Configuration.ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE;
                    }

                }
            } else {
                indexName = Configuration.ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE;
            }

        }

        return indexName;
    }

    @Override
    public String makeLocationAlgoliaIndex() {
        // Location searches use their own prefix with the same language suffix and no sort
        // segment.
        return Configuration.LOCATION_ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE;
    }

    @Override
    public Query getCitiesQuery(String filter, int noOfResults, String searchText, boolean isAnalyticsEnabled, int page_no) {
        Query citiesQuery = new Query();
        citiesQuery.setFilters(filter);
        citiesQuery.setPage(page_no);
        // A negative count leaves hits per page unset, so -1 means no explicit page size.
        if (noOfResults > -1) {
            citiesQuery.setHitsPerPage(noOfResults);
        }
        if (searchText != null) {
            citiesQuery.setQuery(searchText);
        }
        // Typo tolerance is set only when analytics is enabled; otherwise it stays unset.
        if (isAnalyticsEnabled) {
            citiesQuery.setTypoTolerance(Query.TypoTolerance.TRUE);
        }
        return citiesQuery;
    }

}
