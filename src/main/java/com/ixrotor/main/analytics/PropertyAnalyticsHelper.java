/*
 * Builds Android Bundles of analytics parameters for property listings, search queries, alerts,
 * floor plans and contact actions. Each package-level push method starts from one of two
 * getCommonParams overloads (language, page type, event name, user fields), then merges a listing
 * bundle from pushPropertyView or a search bundle from pushCommonSearchResultParams,
 * pushImpressionSearchResultsBundle or pushPageViewSearchResult. Because Bundle.putAll overwrites
 * keys, the order of merges decides which value wins for shared keys such as WEBSITE_SECTION. The
 * constructor also resolves the analytics client id from preferences, a file or the Google
 * Analytics tracker, and stores it in the static Configuration.gaClientId.
 */
package com.ixrotor.main.analytics;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.bayut.bayuteg.R;
import com.ixrotor.main.analytics.enums.AnalyticsEventParam;
import com.ixrotor.main.analytics.enums.StatsTrackingParam;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.utils.AnalyticsBundles;
import com.ixrotor.main.utils.PurposeUtils;
import com.ixrotor.main.utils.constant.AppConstants;
import com.talrinia.common.enums.FurnishingStatus;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.enums.analytics.FcmEventsEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.Agency;
import com.talrinia.common.model.FloorPlan;
import com.talrinia.common.model.FloorPlanTree;
import com.talrinia.common.model.Location;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api7.Alerts;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.LocaleHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsBundleHelper;

import static app.analytics.AnalyticsBundleHelper.addLocationBreadCrumbToBundle;
import static app.analytics.AnalyticsBundleHelper.addLocationNameToBundle;
import static app.analytics.AnalyticsBundleHelper.addLocationNameToPropertyView;
import static app.analytics.AnalyticsBundleHelper.addPropertyBeds;
import static app.analytics.AnalyticsBundleHelper.getPageNumber;
import static com.talrinia.common.enums.analytics.PageNamesEnum.PAGE_DETAIL;
import static com.talrinia.common.enums.analytics.PageNamesEnum.PAGE_FLOOR_PLAN_DETAIL;
import static com.talrinia.common.enums.analytics.PageNamesEnum.PAGE_FLOOR_PLAN_HOME;
import static com.talrinia.common.enums.analytics.PageNamesEnum.PAGE_FLOOR_PLAN_NEIGHBOURHOOD;
import static com.talrinia.common.enums.analytics.PageNamesEnum.PAGE_FLOOR_PLAN_PROJECT;
import static com.talrinia.common.enums.analytics.PageNamesEnum.PAGE_HOME;
import static com.talrinia.common.enums.analytics.PageNamesEnum.PAGE_LOCATION_SUGGESTION;
import static com.talrinia.common.enums.analytics.PageNamesEnum.PAGE_LOGIN;
import static com.talrinia.common.enums.analytics.PageNamesEnum.PAGE_OFFER_DETAIL;
import static com.talrinia.common.enums.analytics.PageNamesEnum.PAGE_PROJECT_RESULTS;
import static com.talrinia.common.enums.analytics.PageNamesEnum.PAGE_SEARCH_RESULTS;
import static com.talrinia.common.enums.analytics.PageNamesEnum.PAGE_STORY_AD;

/**
 * One instance holds the session manager and its context; most methods only read them, except the
 * client id helpers, which write preferences and Configuration.gaClientId.
 */
public class PropertyAnalyticsHelper {

    /**
     * Taken from the session manager in the constructor; used for resources (the tracking revision
     * flag) and the persisted locale.
     */
    private Context context;
    /**
     * Source of login state, user id, preferences and the files directory; the constructor needs
     * it to be non-null because it calls getContext on it first.
     */
    private UserSessionManager appUserManager;
    /**
     * One-based depth of the city in a location hierarchy: the city sits at index cityLevel - 1
     * and the neighbourhood at index cityLevel. For example, if cityLevel were 2 and the levels
     * were [country, city, district], the city would be index 1 and the neighbourhood index 2.
     */
    private int cityLevel = Integer.valueOf(AppConstants.CITY_LEVEL);

    /**
     * Resolves the client id synchronously through getGAClientID, which can read a file on the
     * calling thread when the preference is empty. If the result is still empty, for example when
     * the tracking revision flag makes getGAClientID return null, a background read is started and
     * its result is saved when it finishes.
     */
    public PropertyAnalyticsHelper(UserSessionManager appUserManager) {
        this.context = appUserManager.getContext();
        this.appUserManager = appUserManager;
        //prefetch GA client ID
        Configuration.gaClientId = getGAClientID();
        // An empty or null id here means neither the preference nor the synchronous file read
        // produced a value, so the id is read again off the main thread.
        if (TextUtils.isEmpty(Configuration.gaClientId)) {

            // The callback runs on the main thread through AsyncTask.onPostExecute, so
            // Configuration.gaClientId stays null until the background read completes.
            this.readGaClientIdFromFile(gaClientId -> {

                saveGaClientIdToPref(gaClientId);
            });
        }


    }

    /**
     * Returns one segment per listing, in list order, joined by ";"; each segment is that
     * listing's badge values joined by ",". A listing with no badges gives an empty segment, so
     * three listings where only the first and third qualify give "x;;y". An empty list returns "".
     */
    private String createPropertyBadgeValue(ArrayList<PropertyInfo> propertyList) {
        List<String> propertyValueCollection = new ArrayList<>();
        for (PropertyInfo property : propertyList) {
            List<String> valueCollection = new ArrayList<>();
            // Operator precedence makes this: extra fields present, AND (a rent listing with rent
            // transactions, OR a sale listing), AND (rent or sale transactions exist). So a sale
            // listing gets the history badge when it has either kind of transaction, and a rent
            // listing only when it has rent transactions.
            if (property.propertyExtraFields != null && (property.getPurpose().equals(PurposeEnum.to_rent.getSlug()) && property.propertyExtraFields.getHasRentTransactions() ||
                    property.getPurpose().equals(PurposeEnum.for_sale.getSlug())) && (property.propertyExtraFields.getHasRentTransactions() || property.propertyExtraFields.getHasSaleTransactions())) {
                valueCollection.add(FcmEventsEnums.PROPERTY_BADGE_HISTORY.getValue());
            }
            // The two verification badges are exclusive: TRUCHECK needs the verified flag plus an
            // eligible verification, and CHECKED is used when the verification is eligible but the
            // verified flag is false.
            if (property.isVerified() && property.getPropertyVerification() != null && property.getPropertyVerification().isEligible()) {
                valueCollection.add(FcmEventsEnums.PROPERTY_BADGE_TRUCHECK.getValue());
            } else if (property.getPropertyVerification() != null && property.getPropertyVerification().isEligible()) {
                valueCollection.add(FcmEventsEnums.PROPERTY_BADGE_CHECKED.getValue());
            }
            propertyValueCollection.add(String.join(",", valueCollection));
        }
        // Outer separator is ";" and inner is ",", so badge values inside one listing never split
        // listing boundaries.
        return String.join(";", propertyValueCollection);
    }

    /**
     * One package code per listing from getPackageType, joined with ";" in list order; for
     * products "premium" and "superhot" this gives "bas;sig".
     */
    private String createPropertyPackageValue(ArrayList<PropertyInfo> propertyList) {

        List<String> propertyValueCollection = new ArrayList<>();
        for (PropertyInfo property : propertyList) {
            String packageType = getPackageType(property);
            propertyValueCollection.add(packageType);
        }
        return String.join(";", propertyValueCollection);
    }

    /**
     * Returns each agency id followed by ";" with a leading ";", so ids a1 and a2 give ";a1;a2;"
     * and an empty list gives ";". Callers test for ";" to detect the empty case.
     */
    private String getAgencyId(List<Agency> agencyList) {

        StringBuilder builder = new StringBuilder();
        for (Agency agency : agencyList) {
            builder.append(agency.getId() + ";");

        }
        return ";" + builder.toString();
    }

    /**
     * Same framing as the other list helpers: ["1","2"] gives ";1;2;", while a null or empty list
     * gives ";".
     */
    private String getBathsList(List<String> baths) {
        StringBuilder bathbuilder = new StringBuilder();
        if (baths != null) {
            for (String bath : baths) {
                bathbuilder.append(bath + ";");
            }
        }
        return ";" + bathbuilder.toString();
    }

    /**
     * Variant for generic events: puts the action type and writes the event name directly under
     * AnalyticsEventDispatcher.EVENT_NAME_CONSTANT. Unlike the two-argument overload it adds no
     * user id, unique event id or pseudo id.
     */
    private Bundle getCommonParams(PageNamesEnum pageName, FcmEventsEnums screenName, String actionType) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEventParam.ACTION_TYPE.getValue(), actionType);
        bundle.putString(AnalyticsEventParam.LANGUAGE.getValue(), LocaleHelper.getPersistedLocale(context));
        bundle.putString(AnalyticsEventParam.LANGUAGE_DEFAULT.getValue(), LocaleHelper.getPersistedLocale(context));
        bundle.putString(AnalyticsEventParam.LISTING_PAGETYPE.getValue(), pageName.getValue());
        // The event target is added only while the tracking revision resource flag is false;
        // getGAClientID follows the same flag.
        if (!context.getResources().getBoolean(R.bool.is_tracking_revision_enabled)) {
            bundle.putString(AnalyticsEventParam.EVENT_TARGET.getValue(), TrackingController.GA_EVENT_TARGET);
        }
        bundle.putString(AnalyticsEventDispatcher.EVENT_NAME_CONSTANT, screenName.getValue());
        // The agent flag is written as "yes" or "no" only for a logged-in user; for anonymous
        // users the key is absent rather than "no".
        if (appUserManager.isUserLoggedIn()) {
            bundle.putString(AnalyticsEventParam.IS_KEYCLOAK_AGENT.getValue(), appUserManager.getLoginUser().getProfile().getIsKeyCloakAgent() ? "yes" : "no");
        }
        bundle.putString(AnalyticsEventParam.WEBSITE_SECTION.getValue(), AnalyticsEventParam.WEBSITE_SECTION_PROPERTY.getValue());
        return bundle;
    }

    /**
     * Zero bedrooms are reported as "-1" (the same convention getBedsList uses for "0"); any other
     * count is its decimal string, so 3 gives "3".
     */
    private String getBedCount(int bedsList) {
        if (bedsList == 0) {
            return "-1";
        }
        return String.valueOf(bedsList);
    }

    /**
     * Each bed value is copied with "0" rewritten to "-1", so ["0","2"] gives ";-1;2;". A null or
     * empty list gives ";", which the alert methods replace with " 0 ".
     */
    private String getBedsList(List<String> beds) {
        StringBuilder bedbuilder = new StringBuilder();
        if (beds != null) {
            for (String bed : beds) {
                if (bed.equals("0")) {
                    bed = "-1";
                }
                bedbuilder.append(bed + ";");
            }
        }
        return ";" + bedbuilder.toString();
    }

    /**
     * Appends each location's breadcrumb in reverse order followed by "|"; breadcrumbs ";1;2" and
     * ";1;3" give ";2;1;|;3;1;|". An empty list gives "", which callers replace with " ". The list
     * must not be null.
     */
    private String getBreadcrumb(List<LocationInfo> locationList) {
        StringBuilder breadcrumb = new StringBuilder();
        for (LocationInfo location : locationList) {
            breadcrumb.append(getReverseBreadCrumb(location.getBreadCrumb()));
            breadcrumb.append("|");
        }
        return String.valueOf(breadcrumb);
    }

    /**
     * Turns each comma-separated name breadcrumb into the ";" form before reversing, so "A,B"
     * becomes ";A;B" and then ";B;A;|". Unlike getBreadcrumb, a null list is allowed and yields
     * "".
     */
    private String getBreadcrumbName(List<LocationInfo> locationList) {
        StringBuilder breadcrumb = new StringBuilder();
        if (locationList != null) {
            for (LocationInfo location : locationList) {
                breadcrumb.append(getReverseBreadCrumb(";" + location.getLocationBreadCrumbMapLang1().replace(",", ";")));
                breadcrumb.append("|");
            }
        }
        return String.valueOf(breadcrumb);
    }

    /**
     * Collects distinct, non-blank city ids in first-seen order; cities "5", "5", "7" give
     * ";5;7;". An empty list or one with no city ids gives ";".
     */
    private String getCityId(List<LocationInfo> locationList) {
        StringBuilder builder = new StringBuilder();
        List<String> cityId = new ArrayList<>();
        for (LocationInfo cityList : locationList) {
            if (cityList.getCityId() != null && cityList.getCityId().trim().length() > 0 && !cityId.contains(cityList.getCityId())) {
                cityId.add(cityList.getCityId());
                builder.append(cityList.getCityId() + ";");
            }

        }
        return ";" + builder.toString();
    }

    /**
     * Same de-duplication as getCityId but on the primary-language city title; blank and repeated
     * titles are skipped.
     */
    private String getCityName(List<LocationInfo> locationList) {
        StringBuilder builder = new StringBuilder();
        List<String> cityName = new ArrayList<>();
        for (LocationInfo cityList : locationList) {
            if (cityList.getCityTitleLang1() != null && cityList.getCityTitleLang1().trim().length() > 0 && !cityName.contains(cityList.getCityTitleLang1())) {
                cityName.add(cityList.getCityTitleLang1());
                builder.append(cityList.getCityTitleLang1() + ";");
            }

        }
        return ";" + builder.toString();
    }

    /**
     * Delegates the mapping of the query's completion status to AnalyticsBundles.
     */
    private String getCompletionStatusEvent(String completionStatus) {
        return AnalyticsBundles.getCompletionStatusValue(completionStatus);
    }

    /**
     * Main common-parameter builder used by nearly every push method. Besides language, page type
     * and event name it adds the user id (empty string when getUserId returns null), a unique
     * event id and, only when stored, the pseudo user id. getUserId is called twice, once for the
     * null check and once for the value.
     */
    private Bundle getCommonParams(PageNamesEnum pageName, FcmEventsEnums screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEventParam.LANGUAGE.getValue(), LocaleHelper.getPersistedLocale(context));
        bundle.putString(AnalyticsEventParam.LANGUAGE_DEFAULT.getValue(), LocaleHelper.getPersistedLocale(context));
        bundle.putString(AnalyticsEventParam.LISTING_PAGETYPE.getValue(), pageName.getValue());
        if (!context.getResources().getBoolean(R.bool.is_tracking_revision_enabled)) {
            bundle.putString(AnalyticsEventParam.EVENT_TARGET.getValue(), TrackingController.GA_EVENT_TARGET);
        }
        AnalyticsBundleHelper.addEventName(bundle, screenName);
        AnalyticsBundleHelper.addUserIdParam(bundle, getUserId() != null ? getUserId() : "");
        AnalyticsBundleHelper.addUniqueEventIdParam(bundle);
        // A missing preference defaults to "", so the pseudo id key is left out rather than sent
        // empty.
        String pseudoUserId = appUserManager.getPreferenceHandler().getString(PreferenceHandler.PSEUDO_USER_ID, "");
        if (!pseudoUserId.isEmpty()) {
            AnalyticsBundles.setPseudoID(pseudoUserId, bundle);
        }
        if (appUserManager.isUserLoggedIn()) {
            bundle.putString(AnalyticsEventParam.IS_KEYCLOAK_AGENT.getValue(), appUserManager.getLoginUser().getProfile().getIsKeyCloakAgent() ? "yes" : "no");
        }
        bundle.putString(AnalyticsEventParam.WEBSITE_SECTION.getValue(), AnalyticsEventParam.WEBSITE_SECTION_PROPERTY.getValue());
        return bundle;
    }

    /**
     * Reads names from the tree's location path: the last level is the location name, the city
     * comes from index cityLevel - 1 when the path has at least cityLevel levels, and the
     * neighbourhood from index cityLevel when it is longer. A null tree or an empty path gives an
     * empty Bundle.
     */
    private Bundle getFloorPlansParams(FloorPlanTree floorPlanTree) {
        Bundle bundle = new Bundle();
        if (floorPlanTree != null) {
            if (floorPlanTree.getFloorPlanLocations() == null || floorPlanTree.getFloorPlanLocations().size() <= 0) {
                return bundle;
            }
            bundle.putString(AnalyticsEventParam.LOC_NAME.getValue(), floorPlanTree.getFloorPlanLocations().get(floorPlanTree.getFloorPlanLocations().size() - 1).getName());

            // With cityLevel 2, a path of two levels yields a city but no neighbourhood, and a
            // path of three yields both.
            if (floorPlanTree.getFloorPlanLocations().size() >= cityLevel) {
                bundle.putString(AnalyticsEventParam.LOC_CITY_NAME.getValue(), floorPlanTree.getFloorPlanLocations().get(cityLevel - 1).getName());
            }

            if (floorPlanTree.getFloorPlanLocations().size() > cityLevel) {
                bundle.putString(AnalyticsEventParam.LOC_NEIGHBOURHOOD_NAME.getValue(), floorPlanTree.getFloorPlanLocations().get(cityLevel).getName());
            }
        }

        return bundle;
    }

    /**
     * Passes through only the two known furnishing values and maps anything else to "all". The
     * argument must not be null, since equals is called on it.
     */
    private String getFurnishingStatusEvent(String furnishingStatus) {
        if (furnishingStatus.equals(FurnishingStatus.FURNISHED.getFurnishingStatus())) {
            return FurnishingStatus.FURNISHED.getFurnishingStatus();
        } else if (furnishingStatus.equals(FurnishingStatus.UNFURNISHED.getFurnishingStatus())) {
            return FurnishingStatus.UNFURNISHED.getFurnishingStatus();
        } else {
            return "all";
        }
    }

    /**
     * Joins the primary-language names of the property's location levels with ";" plus a leading
     * ";", for example ";Country;City;Area;".
     */
    private String getLocBreadcrumbNameForProperty(Location[] location) {
        StringBuilder builder = new StringBuilder();
        for (Location locationList : location) {
            builder.append(locationList.getNameLang1() + ";");
        }
        return ";" + builder.toString();
    }

    /**
     * Location ids joined as ";id1;id2;"; an empty list gives ";", which the alert methods treat
     * as "no location".
     */
    private String getLocId(List<LocationInfo> locationList) {
        StringBuilder builder = new StringBuilder();
        for (LocationInfo locationId : locationList) {
            builder.append(locationId.getLocationId() + ";");
        }
        return ";" + builder.toString();
    }

    /**
     * Primary-language titles joined with the same ";" framing as getLocId.
     */
    private String getLocName(List<LocationInfo> locationList) {
        StringBuilder builder = new StringBuilder();
        for (LocationInfo location : locationList) {
            builder.append(location.getTitleLang1() + ";");

        }
        return ";" + builder.toString();
    }

    /**
     * Array variant for a property's own location path: returns the neighbourhood's external id as
     * ";id;" when index cityLevel exists and is non-null, otherwise "".
     */
    private String getNeighbourId(Location[] locationList) {
        if (cityLevel < locationList.length && locationList[cityLevel] != null) {
            return ";" + locationList[cityLevel].getExternalID() + ";";
        }
        return "";
    }

    /**
     * Name counterpart of getNeighbourId(Location[]), with the same bounds check and "" fallback.
     */
    private String getNeighbourName(Location[] locationList) {
        if (cityLevel < locationList.length && locationList[cityLevel] != null) {
            return ";" + locationList[cityLevel].getNameLang1() + ";";
        }
        return "";
    }

    /**
     * Maps a listing's product to a short package code and appends "prime" for prime slot
     * listings.
     */
    private static String getPackageType(PropertyInfo property) {
        // "premium" becomes "bas", "superhot" becomes "sig", any other product is cut to its first
        // three characters ("featured" gives "fea", "ab" stays "ab"), and a null product gives "".
        String packageType = property.getProduct() == null ? "" : (property.getProduct().equals("premium") ? "bas" : (property.getProduct().equals("superhot") ? "sig" : property.getProduct().substring(0, Math.min(3, property.getProduct().length()))));
        // The prime marker is separated by ";" only when a code precedes it, so the result is
        // "bas;prime" or just "prime".
        if (property.isPrimeSlotListing) {
            packageType += (!packageType.isEmpty() ? ";" : "") + "prime";
        }
        return packageType;
    }

    /**
     * Same logic and output as getCityId, built from the city id of each location.
     */
    private String getRegionId(List<LocationInfo> locationList) {
        StringBuilder builder = new StringBuilder();
        List<String> cityId = new ArrayList<>();
        for (LocationInfo cityList : locationList) {
            if (cityList.getCityId() != null && cityList.getCityId().trim().length() > 0 && !cityId.contains(cityList.getCityId())) {
                cityId.add(cityList.getCityId());
                builder.append(cityList.getCityId() + ";");
            }

        }
        return ";" + builder.toString();
    }

    /**
     * Reverses the order of the ";"-separated parts, drops empty parts and frames the result with
     * ";": ";a;b;c" splits into ["", "a", "b", "c"] and becomes ";c;b;a;". Null or empty input is
     * returned as it is.
     */
    private String getReverseBreadCrumb(String locationBreadCrumb) {
        if (TextUtils.isEmpty(locationBreadCrumb))
            return locationBreadCrumb;

        StringBuilder builder = new StringBuilder();
        String[] splitedLocations = locationBreadCrumb.split(";");
        for (int i = splitedLocations.length - 1; i >= 0; i--) {
            if(TextUtils.isEmpty(splitedLocations[i]))
                continue;
            builder.append(splitedLocations[i]);
            builder.append(";");
        }
        // The leading ";" is inserted after the loop so every output, like the other list helpers,
        // starts and ends with the separator.
        builder.insert(0, ";");
        return builder.toString();
    }

    /**
     * Builds the search-result parameters shared by the open-screen, impression and login events:
     * page number, purpose, type, location ids and names, beds, baths, agency ids and breadcrumbs.
     * Everything is inside one try block, so an exception part-way through, such as a null purpose
     * or agency list, returns a Bundle holding only the keys written before it.
     */
    private Bundle pushCommonSearchResultParams(PropertySearchQueryModel httpParamsBuilder, int pageNumber) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString(AnalyticsEventParam.PAGE_NUMBER.getValue(), String.valueOf(pageNumber));
            bundle.putString(AnalyticsEventParam.WEBSITE_SECTION.getValue(), AnalyticsEventParam.WEBSITE_SECTION_PROPERTY.getValue());
            bundle.putString(AnalyticsEventParam.PURPOSE.getValue(), PurposeUtils.getPurpose(httpParamsBuilder.getPurpose().getSlug()));
            bundle.putString(AnalyticsEventParam.PROPERTY_TYPE.getValue(), httpParamsBuilder.getPropertyType() != null ? httpParamsBuilder.getPropertyType().getTitleLang1() : "");
            bundle.putString(AnalyticsEventParam.LOC_CITY_ID.getValue(), getCityId(httpParamsBuilder.getLocationList()));
            String locId = getLocId(httpParamsBuilder.getLocationList());
            bundle.putString(AnalyticsEventParam.LOC_ID.getValue(), locId);
            bundle.putString(AnalyticsEventParam.LOC_NAME.getValue(), httpParamsBuilder.getLocationNames());
            String bedsList = getBedsList(httpParamsBuilder.getBeds());
            addPropertyBeds(bundle, bedsList);
            bundle.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.getValue(), bedsList);
            bundle.putString(AnalyticsEventParam.PROPERTY_BATHS_LIST.getValue(), getBathsList(httpParamsBuilder.getBaths()));
            bundle.putString(AnalyticsEventParam.AGENCY_ID.getValue(), getAgencyId(httpParamsBuilder.getAgencyList()));
            // A single space stands in for a missing neighbourhood so that
            // addLocationBreadCrumbToBundle always receives a non-empty value.
            String s = getNeighbourId(httpParamsBuilder.getLocationList()).isEmpty() ? " " : getNeighbourId(httpParamsBuilder.getLocationList());
            addLocationBreadCrumbToBundle(bundle, getBreadcrumb(httpParamsBuilder.getLocationList()), s);
            addLocationNameToBundle(bundle, getBreadcrumbName(httpParamsBuilder.getLocationList()), getLocName(httpParamsBuilder.getLocationList()), getCityName(httpParamsBuilder.getLocationList()));
            // Completion status applies only to sale searches; rent searches leave the key unset.
            if (httpParamsBuilder.getPurpose().getSlug().equals(PurposeEnum.for_sale.getValue().getSlug())) {
                bundle.putString(AnalyticsEventParam.COMPLETION_STATUS.getValue(), getCompletionStatusEvent(httpParamsBuilder.getCompletionStatus()));
            }
            bundle.putString(AnalyticsEventParam.RENT_FREQUENCY.getValue(), httpParamsBuilder.getFrequency() != null ? httpParamsBuilder.getFrequency() : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /**
     * Unlike the other builders, this writes into and returns the Bundle it is given, so the
     * caller's later putAll copies the Bundle onto itself. It adds purpose, listing ids, price and
     * area ranges, and completion and furnishing status, then applies the onboarding flag.
     */
    private Bundle pushImpressionSearchResultsBundle(Bundle bundle, PropertySearchQueryModel propertySearchQueryModel, ArrayList<PropertyInfo> propertyList) {
        // analytics need to perform impression
        try {
            bundle.putString(AnalyticsEventParam.PURPOSE.getValue(), PurposeUtils.getPurpose(propertySearchQueryModel.getPurpose().getSlug()));
            if (propertyList != null) {
                AnalyticsBundleHelper.getListingIdsForImpressions(bundle, propertyList, false);
            }
            // getPriceMin and getPriceMax must be non-null; a null throws into the catch below and
            // skips every later key, including the onboarding handling.
            bundle.putString(AnalyticsEventParam.PROPERTY_PRICE.getValue(), propertySearchQueryModel.getPriceMin().toString());
            bundle.putString(AnalyticsEventParam.PROPERTY_PRICE_MAX.getValue(), propertySearchQueryModel.getPriceMax().toString());
            bundle.putString(AnalyticsEventParam.PROPERTY_AREA.getValue(), String.valueOf(propertySearchQueryModel.getAreaMin()));
            bundle.putString(AnalyticsEventParam.PROPERTY_AREA_MAX.getValue(), String.valueOf(propertySearchQueryModel.getAreaMax()));
            // Furnishing status is written for both purposes; only completion status depends on
            // the purpose being sale.
            if (propertySearchQueryModel.getPurpose().getSlug().equals(PurposeEnum.for_sale.getValue().getSlug())) {
                bundle.putString(AnalyticsEventParam.COMPLETION_STATUS.getValue(), getCompletionStatusEvent(propertySearchQueryModel.getCompletionStatus()));
                bundle.putString(AnalyticsEventParam.FURNISHING_STATUS.getValue(), getFurnishingStatusEvent(propertySearchQueryModel.getFurnishingStatus()));
            } else {
                bundle.putString(AnalyticsEventParam.FURNISHING_STATUS.getValue(), getFurnishingStatusEvent(propertySearchQueryModel.getFurnishingStatus()));
            }
            // An "isFromOnboarding" boolean placed by the caller chooses the onboarding flow type;
            // otherwise the quick filter variant is added instead.
            if (bundle.getBoolean("isFromOnboarding", false)) {
                bundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), PageNamesEnum.APP_ONBOARDING.getValue());
            } else {
                AnalyticsBundleHelper.addQuickFilterVariant(bundle);
            }
            // The flag is a private signal between caller and builder, so it is removed before the
            // Bundle is sent.
            bundle.remove("isFromOnboarding");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /**
     * Page-view counterpart of pushCommonSearchResultParams: it adds price and area ranges but
     * leaves out page number, agency ids and rent frequency. It has the same partial-result
     * behaviour on exceptions.
     */
    private Bundle pushPageViewSearchResult(PropertySearchQueryModel httpParamsBuilder) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString(AnalyticsEventParam.WEBSITE_SECTION.getValue(), AnalyticsEventParam.WEBSITE_SECTION_PROPERTY.getValue());
            bundle.putString(AnalyticsEventParam.PURPOSE.getValue(), PurposeUtils.getPurpose(httpParamsBuilder.getPurpose().getSlug()));
            bundle.putString(AnalyticsEventParam.PROPERTY_TYPE.getValue(), httpParamsBuilder.getPropertyType() != null ? httpParamsBuilder.getPropertyType().getTitleLang1() : "");
            bundle.putString(AnalyticsEventParam.LOC_CITY_ID.getValue(), getCityId(httpParamsBuilder.getLocationList()));
            String locId = getLocId(httpParamsBuilder.getLocationList());
            bundle.putString(AnalyticsEventParam.LOC_ID.getValue(), locId);
            bundle.putString(AnalyticsEventParam.LOC_NAME.getValue(), httpParamsBuilder.getLocationNames());
            String bedsList = getBedsList(httpParamsBuilder.getBeds());
            addPropertyBeds(bundle, bedsList);
            bundle.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.getValue(), bedsList);
            bundle.putString(AnalyticsEventParam.PROPERTY_BATHS_LIST.getValue(), getBathsList(httpParamsBuilder.getBaths()));
            String s = getNeighbourId(httpParamsBuilder.getLocationList()).isEmpty() ? " " : getNeighbourId(httpParamsBuilder.getLocationList());
            addLocationBreadCrumbToBundle(bundle, getBreadcrumb(httpParamsBuilder.getLocationList()), s);
            addLocationNameToBundle(bundle, getBreadcrumbName(httpParamsBuilder.getLocationList()), getLocName(httpParamsBuilder.getLocationList()), getCityName(httpParamsBuilder.getLocationList()));
            // Purpose was already written above with the same value, so this second put does not
            // change the result.
            bundle.putString(AnalyticsEventParam.PURPOSE.getValue(), PurposeUtils.getPurpose(httpParamsBuilder.getPurpose().getSlug()));
            bundle.putString(AnalyticsEventParam.PROPERTY_PRICE.getValue(), httpParamsBuilder.getPriceMin().toString());
            bundle.putString(AnalyticsEventParam.PROPERTY_PRICE_MAX.getValue(), httpParamsBuilder.getPriceMax().toString());
            bundle.putString(AnalyticsEventParam.PROPERTY_AREA.getValue(), String.valueOf(httpParamsBuilder.getAreaMin()));
            bundle.putString(AnalyticsEventParam.PROPERTY_AREA_MAX.getValue(), String.valueOf(httpParamsBuilder.getAreaMax()));
            // The slug comparison is ordered so that a null purpose skips the completion status
            // instead of throwing, although the earlier purpose lines would already have thrown in
            // that case.
            if (httpParamsBuilder.getPurpose() != null && PurposeEnum.for_sale.getSlug().equals(httpParamsBuilder.getPurpose().getSlug())) {
                bundle.putString(AnalyticsEventParam.COMPLETION_STATUS.getValue(), getCompletionStatusEvent(httpParamsBuilder.getCompletionStatus()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /**
     * Builds the per-listing parameters used by the detail, contact, share, favourite and login
     * events: id, purpose, type, price, beds, baths, agency, package, prime slot and the location
     * hierarchy. A failing step stops the remaining keys but returns what was built so far.
     */
    private Bundle pushPropertyView(FcmEventsEnums screenName, PropertyInfo property) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString(AnalyticsEventParam.LISTING_ID.getValue(), property.getExternalID());
            bundle.putString(AnalyticsEventParam.PURPOSE.getValue(), PurposeUtils.getPurpose(property.getPurpose()));
            // For sale listings, the contact events (SMS, phone, WhatsApp, email, each as view or
            // lead) take the property type from AnalyticsBundleHelper.pushPropertyType; every
            // other case writes the plain type slug.
            if (property.getPurpose().equals(PurposeEnum.for_sale.getSlug()) && screenName != null
                    && (screenName.equals(FcmEventsEnums.SMS_VIEW)
                        || screenName.equals(FcmEventsEnums.SMS_LEAD)
                        || screenName.equals(FcmEventsEnums.PHONE_VIEW)
                        || screenName.equals(FcmEventsEnums.PHONE_LEAD)
                        || screenName.equals(FcmEventsEnums.WHATSAPP_LEAD)
                        || screenName.equals(FcmEventsEnums.WHATSAPP_VIEW)
                        || screenName.equals(FcmEventsEnums.EMAIL_VIEW)
                        || screenName.equals(FcmEventsEnums.EMAIL_LEAD))) {
                this.pushPropertyType(property, bundle);
            } else {
                bundle.putString(AnalyticsEventParam.PROPERTY_TYPE.getValue(), property.getTypeSlug());
            }
            // Hidden-price listings add a NAME/VALUE pair marking the listing type as
            // contact-for-price; other listings omit both keys.
            if (property.getHidePrice()) {
                bundle.putString(AnalyticsEventParam.NAME.getValue(), AnalyticsEventParam.LISTING_TYPE.getValue());
                bundle.putString(AnalyticsEventParam.VALUE.getValue(), AnalyticsEventParam.CONTACT_FOR_PRICE.getValue());
            }
            // intValue drops any fraction, so a price of 1250000.75 is sent as "1250000"; a null
            // price throws into the catch.
            bundle.putString(AnalyticsEventParam.PROPERTY_PRICE.getValue(), Integer.toString(property.getPrice().intValue()));
            // The beds helper receives the raw room count, where 0 stays "0", while
            // PROPERTY_BEDS_LIST below goes through getBedCount and sends "-1" for 0.
            addPropertyBeds(bundle, String.valueOf(property.getRooms()));
            bundle.putString(AnalyticsEventParam.PROPERTY_AREA.getValue(), String.valueOf(property.getArea()));
            bundle.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.getValue(), getBedCount(property.getRooms()));

            bundle.putString(AnalyticsEventParam.PROPERTY_BATHS_LIST.getValue(), String.valueOf(property.getBaths()));
            if (property.getAgency() != null && property.getAgency().getExternalID() != null) {
                bundle.putString(AnalyticsEventParam.AGENT_IDS.getValue(), property.getAgency().getExternalID());
            }
            bundle.putString(AnalyticsEventParam.LOC_BREADCRUB.getValue(), property.getLocationBreadCrumbIds());
            // This uses the raw product rather than getPackageType's short code, so a premium
            // prime listing gives "premium;prime" here but "bas;prime" in the impression events.
            String packageType = property.getProduct();
            if (property.isPrimeSlotListing) {
                packageType = (packageType == null || packageType.isEmpty() ? "" : packageType + ";") + "prime";
            }
            bundle.putString(AnalyticsEventParam.PACKAGE_TYPE.getValue(), packageType);
            // The slot id is added only for prime listings with a non-empty slot id; a null
            // primeSlotId throws into the catch.
            if (property.isPrimeSlotListing && !property.primeSlotId.isEmpty()) {
                bundle.putString(AnalyticsEventParam.ITEM_NAME.getValue(), "slot_id");
                bundle.putString(AnalyticsEventParam.ITEM_ID.getValue(), property.primeSlotId);
            }
            // The array overloads for neighbourhood and city are used here; getCityId(Location[])
            // needs at least cityLevel levels in the array.
            bundle.putString(AnalyticsEventParam.LOC_NEIGHBOURHOOD_ID.getValue(), getNeighbourId(property.getLocation()));
            bundle.putString(AnalyticsEventParam.LOC_CITY_ID.getValue(), getCityId(property.getLocation()));

            // Footprint of location hierarchy
            String lastLoc = property.getLastLevelLocationId();
            bundle.putString(AnalyticsEventParam.LOC_ID.getValue(), lastLoc);
            String lastLocName = property.getLocationFromId(lastLoc);
            bundle.putString(AnalyticsEventParam.LOC_NAME.getValue(), lastLocName);
            // Passes the breadcrumb of names, the neighbourhood and city names, and the last-level
            // name framed with ";" on both sides.
            addLocationNameToPropertyView(bundle, getLocBreadcrumbNameForProperty(property.getLocation()), getNeighbourName(property.getLocation()), getCityName(property.getLocation()), ";" + property.getLastLevelLocation(LanguageEnum.PRIMARY_LANGUAGE) + ";");

            bundle.putString(AnalyticsEventParam.RENT_FREQUENCY.getValue(), property.getRentFrequency() != null ? property.getRentFrequency() : " ");
            bundle.putString(AnalyticsEventParam.WEBSITE_SECTION.getValue(), AnalyticsEventParam.WEBSITE_SECTION_PROPERTY.getValue());
            bundle.putString(AnalyticsEventParam.COMPLETION_STATUS.getValue(), getCompletionStatusEvent(property.getCompletionStatus()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /**
     * Runs the file and tracker lookup on an AsyncTask and hands the result to the listener on the
     * main thread. The result can be null when no context is available.
     */
    private void readGaClientIdFromFile(GaClientIdListener gaClientIdFetchListener) {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                // Runs on the background thread, where file reading and tracker creation are
                // allowed.
                return readGaClientIdFromFile();
            }

            @Override
            protected void onPostExecute(String submitResult) {
                super.onPostExecute(submitResult);
                // onPostExecute runs on the main thread, so the listener may write preferences and
                // Configuration without extra synchronisation.
                gaClientIdFetchListener.onClientFound(submitResult);
            }
        }.execute();
    }

    /**
     * Get GA Client Id from the file in the app's files directory,
     * falling back to the analytics tracker's client id.
     */
    private String readGaClientIdFromFile() {
        // Only the first line of the file is read; a missing file or read error sets the id to
        // null and moves on to the tracker fallback.
        String gaClientId;
        File clientIdFile;
        if (appUserManager != null && appUserManager.getContext() != null)
            clientIdFile = new File(appUserManager.getContext().getFilesDir() + File.separator + "gaClientId");
        else
            return null;
        try {
            // The reader is closed only on the success path; when readLine throws, the exception
            // goes straight to the catch blocks.
            BufferedReader reader = new BufferedReader(new FileReader(clientIdFile));
            gaClientId = reader.readLine();
            reader.close();
        } catch (FileNotFoundException e) {
            gaClientId = null;
            e.printStackTrace();
        } catch (IOException e) {
            gaClientId = null;
            e.printStackTrace();
        }

        // A first line that is non-empty wins over the tracker value.
        if (!TextUtils.isEmpty(gaClientId))
            return gaClientId;

        // No id in the file, so take the client id from the analytics tracker.
        return com.google.android.gms.analytics.GoogleAnalytics.getInstance(appUserManager.getContext()).newTracker("UA-XXXXXX-XX").get("&cid");
    }

    /**
     * Writes the id to both preferences and the static Configuration field, so later readers of
     * either see the same value. A null id is written as it is.
     */
    private void saveGaClientIdToPref(String gaClientId) {
        if (appUserManager != null) {
            appUserManager.getPreferenceHandler().setGaClientId(gaClientId);
            Configuration.gaClientId = gaClientId;
        }
    }

    /**
     * Returns the stored client id, reading the file and saving the result when the preference is
     * empty. With the tracking revision flag on it returns null and leaves Configuration
     * untouched; with no session manager it returns "".
     */
    public String getGAClientID() {
        String gaClientId = null;
        if (appUserManager != null) {
            // The same resource flag also decides whether getCommonParams adds the event target.
            if (!context.getResources().getBoolean(R.bool.is_tracking_revision_enabled)) {
                gaClientId = appUserManager.getPreferenceHandler().getGaClientId();
                if (TextUtils.isEmpty(gaClientId)) {
                    // This read runs on the calling thread, unlike the AsyncTask path in the
                    // constructor.
                    gaClientId = readGaClientIdFromFile();
                    saveGaClientIdToPref(gaClientId);
                }
                Configuration.gaClientId = gaClientId;
            }
        } else {
            gaClientId = "";
        }
        return gaClientId;
    }

    /**
     * Package-private so getCommonParams and callers in the same package can read the session's
     * user id, which may be null.
     */
    String getUserId() {
        return appUserManager.getUserId();
    }

    /**
     * Common parameters first, then listing parameters, both written into the caller's Bundle (a
     * new one if null); listing keys overwrite common keys with the same name.
     */
    Bundle pushBookNowClick(FcmEventsEnums screenName, PageNamesEnum pageName, PropertyInfo property, Bundle propBundle) {

        if (propBundle == null) {
            propBundle = new Bundle();
        }
        propBundle.putAll(getCommonParams(pageName, screenName));
        propBundle.putAll(pushPropertyView(screenName, property));
        return propBundle;
    }

    /**
     * Impression variant of the DOTW stats: the impression counter is "1" and the click field is
     * empty; pushDOTWView swaps the two.
     */
    Bundle pushDOTWImpression(FcmEventsEnums screenName, PageNamesEnum pageName, PropertyInfo property) {
        Bundle propBundle = getCommonParams(pageName, screenName);
        // Overrides the section written by getCommonParams with the literal "property".
        propBundle.putString(AnalyticsEventParam.WEBSITE_SECTION.getValue(), "property");
        propBundle.putString(StatsTrackingParam.STATS_DOTW_ID.getValue(), property.getDealOfWeekId());
        propBundle.putString(StatsTrackingParam.STATS_DEAL_IMP.getValue(), "1");
        propBundle.putString(StatsTrackingParam.STATS_CLK_L.getValue(), "");
        return propBundle;
    }

    /**
     * Click counterpart of pushDOTWImpression: CLK_L is "1" and DEAL_IMP is cleared to "".
     */
    Bundle pushDOTWView(FcmEventsEnums screenName, PageNamesEnum pageName, PropertyInfo property) {
        Bundle propBundle = getCommonParams(pageName, screenName);
        propBundle.putString(AnalyticsEventParam.WEBSITE_SECTION.getValue(), "property");
        propBundle.putString(StatsTrackingParam.STATS_DOTW_ID.getValue(), property.getDealOfWeekId());
        propBundle.putString(StatsTrackingParam.STATS_CLK_L.getValue(), "1");
        propBundle.putString(StatsTrackingParam.STATS_DEAL_IMP.getValue(), "");
        return propBundle;
    }


    /**
     * Builds the alert-creation event from the search query, using " 0 " for empty lists and zero
     * ranges and " " for a missing neighbourhood, breadcrumb or type. When the query is null the
     * caller's Bundle is returned without even the common parameters.
     */
    Bundle pushEmailAlertBottomSheetEvent(PageNamesEnum pageName, PropertySearchQueryModel query, FcmEventsEnums screenName, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        if (query != null) {
            bundle.putAll(getCommonParams(pageName, screenName));
            // Each helper is called twice, once to test for the empty ";" result and once for the
            // value; the result is the same both times.
            bundle.putString(AnalyticsEventParam.LOC_ID.getValue(), getLocId(query.getLocationList()).equals(";") ? " 0 " : getLocId(query.getLocationList()));
            bundle.putString(AnalyticsEventParam.PROPERTY_BATHS_LIST.getValue(), getBathsList(query.getBaths()).equals(";") ? " 0 " : getBathsList(query.getBaths()));
            bundle.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.getValue(), getBedsList(query.getBeds()).equals(";") ? " 0 " : getBedsList(query.getBeds()));
            bundle.putString(AnalyticsEventParam.RENT_FREQUENCY.getValue(), query.getFrequency() != null ? query.getFrequency() : "");
            bundle.putString(AnalyticsEventParam.PROPERTY_PRICE.getValue(), query.getPriceMin().toString().equals("0") ? " 0 " : query.getPriceMin().toString());
            bundle.putString(AnalyticsEventParam.PROPERTY_PRICE_MAX.getValue(), query.getPriceMax().toString().equals("0") ? " 0 " : query.getPriceMax().toString());
            // Area is compared in its float string form, so 0 shows as "0.0" and is replaced with
            // " 0 ", while 120.5 is sent as "120.5".
            bundle.putString(AnalyticsEventParam.PROPERTY_AREA.getValue(), String.valueOf(query.getAreaMin()).equals("0.0") ? " 0 " : String.valueOf(query.getAreaMin()));
            bundle.putString(AnalyticsEventParam.PROPERTY_AREA_MAX.getValue(), String.valueOf(query.getAreaMax()).equals("0.0") ? " 0 " : String.valueOf(query.getAreaMax()));
            bundle.putString(AnalyticsEventParam.LOC_NEIGHBOURHOOD_ID.getValue(), getNeighbourId(query.getLocationList()).isEmpty() ? " " : getNeighbourId(query.getLocationList()));
            bundle.putString(AnalyticsEventParam.LOC_NEIGHBOURHOOD_NAME.getValue(), getNeighbourName(query.getLocationList()).isEmpty() ? " " : getNeighbourName(query.getLocationList()));
            String breadcrumb = getBreadcrumb(query.getLocationList());
            bundle.putString(AnalyticsEventParam.LOC_BREADCRUB.getValue(), breadcrumb.isEmpty() ? " " : breadcrumb);
            bundle.putString(AnalyticsEventParam.LOC_CITY_ID.getValue(), getCityId(query.getLocationList()).equals(";") ? " 0 " : getCityId(query.getLocationList()));
            bundle.putString(AnalyticsEventParam.LOC_CITY_NAME.getValue(), getCityName(query.getLocationList()).equals(";") ? " 0 " : getCityName(query.getLocationList()));
            bundle.putString(AnalyticsEventParam.LOC_NAME.getValue(), !getLocName(query.getLocationList()).equals(";") ? getLocName(query.getLocationList()) : " 0 ");
            bundle.putString(AnalyticsEventParam.PROPERTY_TYPE.getValue(), query.getPropertyType() != null ? query.getPropertyType().getTitleLang1() : " ");
            bundle.putString(AnalyticsEventParam.PURPOSE.getValue(), PurposeUtils.getPurpose(query.getPurpose().getSlug()));
            bundle.putString(AnalyticsEventParam.WEBSITE_SECTION.getValue(), AnalyticsEventParam.WEBSITE_SECTION_PROPERTY.getValue());

            if (query.getPurpose().getSlug().equals(PurposeEnum.for_sale.getValue().getSlug())) {
                bundle.putString(AnalyticsEventParam.COMPLETION_STATUS.getValue(), getCompletionStatusEvent(query.getCompletionStatus()));
                bundle.putString(AnalyticsEventParam.FURNISHING_STATUS.getValue(), getFurnishingStatusEvent(query.getFurnishingStatus()));
            } else {
                bundle.putString(AnalyticsEventParam.FURNISHING_STATUS.getValue(), getFurnishingStatusEvent(query.getFurnishingStatus()));
            }

            // Agency ids are written last without the " 0 " substitution, so an empty agency list
            // is sent as ";". A null agency list throws here, since this method has no try block.
            bundle.putString(AnalyticsEventParam.AGENCY_ID.getValue(), getAgencyId(query.getAgencyList()));
        }
        return bundle;
    }

    /**
     * Alert-list variant of pushEmailAlertBottomSheetEvent that also adds the listing ids of the
     * shown properties. It needs a non-null query and leaves out the completion, furnishing and
     * agency fields.
     */
    Bundle pushEmailAlerts(PageNamesEnum pageName, PropertySearchQueryModel query, FcmEventsEnums screenName, Object data, Bundle bundle) {
        // data must be an ArrayList of PropertyInfo; the cast is unchecked, so another element
        // type fails only when the elements are used.
        ArrayList<PropertyInfo> arrayListExtra = (ArrayList) data;
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putAll(getCommonParams(pageName, screenName));
        bundle.putString(AnalyticsEventParam.LOC_ID.getValue(), getLocId(query.getLocationList()).equals(";") ? " 0 " : getLocId(query.getLocationList()));
        bundle.putString(AnalyticsEventParam.PROPERTY_BATHS_LIST.getValue(), getBathsList(query.getBaths()).equals(";") ? " 0 " : getBathsList(query.getBaths()));
        // Listing ids are written with the flag true here, while the search impression path passes
        // false.
        AnalyticsBundleHelper.getListingIdsForImpressions(bundle, arrayListExtra, true);
        bundle.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.getValue(), getBedsList(query.getBeds()).equals(";") ? " 0 " : getBedsList(query.getBeds()));
        bundle.putString(AnalyticsEventParam.RENT_FREQUENCY.getValue(), query.getFrequency() != null ? query.getFrequency() : "");
        bundle.putString(AnalyticsEventParam.PROPERTY_PRICE.getValue(), query.getPriceMin().toString().equals("0") ? " 0 " : query.getPriceMin().toString());
        bundle.putString(AnalyticsEventParam.PROPERTY_PRICE_MAX.getValue(), query.getPriceMax().toString().equals("0") ? " 0 " : query.getPriceMax().toString());
        bundle.putString(AnalyticsEventParam.PROPERTY_AREA.getValue(), String.valueOf(query.getAreaMin()).equals("0.0") ? " 0 " : String.valueOf(query.getAreaMin()));
        bundle.putString(AnalyticsEventParam.PROPERTY_AREA_MAX.getValue(), String.valueOf(query.getAreaMax()).equals("0.0") ? " 0 " : String.valueOf(query.getAreaMax()));
        bundle.putString(AnalyticsEventParam.LOC_NEIGHBOURHOOD_ID.getValue(), getNeighbourId(query.getLocationList()).isEmpty() ? " " : getNeighbourId(query.getLocationList()));
        bundle.putString(AnalyticsEventParam.LOC_NEIGHBOURHOOD_NAME.getValue(), getNeighbourName(query.getLocationList()).isEmpty() ? " " : getNeighbourName(query.getLocationList()));
        String breadcrumb = getBreadcrumb(query.getLocationList());
        bundle.putString(AnalyticsEventParam.LOC_BREADCRUB.getValue(), breadcrumb.isEmpty() ? " " : breadcrumb);
        bundle.putString(AnalyticsEventParam.LOC_CITY_ID.getValue(), getCityId(query.getLocationList()).equals(";") ? " 0 " : getCityId(query.getLocationList()));
        bundle.putString(AnalyticsEventParam.LOC_CITY_NAME.getValue(), getCityName(query.getLocationList()).equals(";") ? " 0 " : getCityName(query.getLocationList()));
        bundle.putString(AnalyticsEventParam.LOC_NAME.getValue(), !getLocName(query.getLocationList()).equals(";") ? getLocName(query.getLocationList()) : " 0 ");
        bundle.putString(AnalyticsEventParam.PROPERTY_TYPE.getValue(), query.getPropertyType() != null ? query.getPropertyType().getTitleLang1() : " ");
        bundle.putString(AnalyticsEventParam.PURPOSE.getValue(), PurposeUtils.getPurpose(query.getPurpose().getSlug()));
        bundle.putString(AnalyticsEventParam.WEBSITE_SECTION.getValue(), AnalyticsEventParam.WEBSITE_SECTION_PROPERTY.getValue());
        return bundle;
    }

    /**
     * Same merge as pushBookNowClick, into the caller's Bundle or a new one.
     */
    Bundle pushEmailSent(FcmEventsEnums screenName, PageNamesEnum pageName, PropertyInfo property, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putAll(getCommonParams(pageName, screenName));
        bundle.putAll(pushPropertyView(screenName, property));
        return bundle;
    }

    /**
     * data must be a PropertyInfo; any other type throws ClassCastException before the listing
     * keys are added.
     */
    Bundle pushEmailView(FcmEventsEnums screenName, PageNamesEnum pageName, Object data, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putAll(getCommonParams(pageName, screenName));
        bundle.putAll(pushPropertyView(screenName, (PropertyInfo) data));
        return bundle;
    }

    /**
     * data must be a PropertyInfo. The favourite value is taken before any other keys are added,
     * so common or listing keys cannot overwrite it.
     */
    Bundle pushFavToggle(PageNamesEnum pageName, Object data, FcmEventsEnums screenName, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // A listing currently marked favourite gives " 0 " and one that is not gives "1", both
        // read from the listing's present flag.
        bundle.putString(AnalyticsEventParam.FAVORITES.getValue(), ((PropertyInfo) data).getIsFavourite() ? " 0 " : "1");
        bundle.putAll(getCommonParams(pageName, screenName));
        bundle.putAll(pushPropertyView(screenName, (PropertyInfo) data));
        return bundle;
    }

    /**
     * Floor-plan image event: data must be a FloorPlan, query is not used, and the section is set
     * to the property constant before the floor-plan fields are added.
     */
    Bundle pushFloorPlanImageViewEvent(PageNamesEnum currentScreenName, PropertySearchQueryModel query, FcmEventsEnums screenName, Object data) {
        Bundle bundle = new Bundle();
        bundle.putAll(getCommonParams(currentScreenName, screenName));
        bundle.putString(AnalyticsEventParam.WEBSITE_SECTION.getValue(), PurposeUtils.PROPERTY);
        bundle.putAll(getFloorPlansParams((FloorPlan) data));
        return bundle;
    }

    /**
     * Only the action-type overload of getCommonParams is used, so these events carry no user id,
     * unique id or pseudo id.
     */
    Bundle pushGenericEvent(PageNamesEnum pageName, FcmEventsEnums screenName, String actionType) {
        Bundle propBundle = new Bundle();
        propBundle.putAll(getCommonParams(pageName, screenName, actionType));
        return propBundle;
    }

    /**
     * Adds search parameters (page number 0) or listing parameters depending on where login
     * started, then always sets the page type to the login page. The home page adds no extra
     * fields.
     */
    Bundle pushLoginEvent(PageNamesEnum pageName, Object data, PropertySearchQueryModel query, FcmEventsEnums screenName, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putAll(getCommonParams(pageName, screenName));
        if (!pageName.equals(PAGE_HOME)) {
            if (pageName.equals(PAGE_SEARCH_RESULTS)) {
                bundle.putAll(pushCommonSearchResultParams(query, 0));
            } else if (pageName.equals(PAGE_DETAIL)) {
                bundle.putAll(pushPropertyView(screenName, (PropertyInfo) data));
            }
        }
        // Written last so it overrides the page type that getCommonParams and the merged bundles
        // set.
        bundle.putString(AnalyticsEventParam.LISTING_PAGETYPE.getValue(), PAGE_LOGIN.getValue());
        return bundle;
    }

    /**
     * Adds the alert id only when data is an Alerts instance; query is not used.
     */
    Bundle pushManageAlertEvent(PageNamesEnum pageName, PropertySearchQueryModel query, FcmEventsEnums screenName, Object data) {

        Bundle bundle = new Bundle();
        bundle.putAll(getCommonParams(pageName, screenName));
        if (data instanceof Alerts) {
            bundle.putString(AnalyticsEventParam.ALERT_ID.getValue(), ((Alerts) data).getId());
        }
        return bundle;
    }

    /**
     * bundle must be non-null. The page name chooses how data is read: a PropertyInfo list for
     * result pages, one PropertyInfo for offer and story pages, a FloorPlanTree or FloorPlan for
     * floor-plan pages, and the query alone for location suggestions.
     */
    Bundle pushOpenScreenEvent(Bundle bundle, FcmEventsEnums screenName, PageNamesEnum pageName, PropertySearchQueryModel query, Object data) {
        bundle.putAll(getCommonParams(pageName, screenName));

        if (pageName.equals(PAGE_SEARCH_RESULTS) || pageName.equals(PAGE_PROJECT_RESULTS)) {

            ArrayList<PropertyInfo> arrayList = (ArrayList<PropertyInfo>) data;
            bundle.putAll(pushCommonSearchResultParams(query, getPageNumber(query)));
            // pushImpressionSearchResultsBundle writes into bundle itself, so this putAll copies
            // the Bundle onto itself; the "isFromOnboarding" flag must already be in bundle before
            // this call.
            bundle.putAll(pushImpressionSearchResultsBundle(bundle, query, arrayList));

        } else if (pageName.equals(PAGE_OFFER_DETAIL)) {
            bundle.putAll(pushPropertyView(screenName, (PropertyInfo) data));
        } else if (pageName.equals(PAGE_STORY_AD)) {
            bundle.putAll(pushPropertyView(screenName, (PropertyInfo) data));
            // The early returns here and below return the same Bundle as the final return, so they
            // do not change the result.
            return bundle;
        } else if (pageName.equals(PAGE_FLOOR_PLAN_DETAIL) || pageName.equals(PAGE_FLOOR_PLAN_HOME) || pageName.equals(PAGE_FLOOR_PLAN_NEIGHBOURHOOD) || pageName.equals(PAGE_FLOOR_PLAN_PROJECT)) {
            if (data instanceof FloorPlanTree) {
                bundle.putAll(getFloorPlansParams((FloorPlanTree) data));
            } else if (data instanceof FloorPlan) {
                bundle.putAll(getFloorPlansParams((FloorPlan) data));
            }

            // Floor-plan pages override the section from getCommonParams with "floorplans".
            bundle.putString(AnalyticsEventParam.WEBSITE_SECTION.getValue(), "floorplans");
        } else if (pageName.equals(PAGE_LOCATION_SUGGESTION)) {
            bundle.putAll(pushCommonSearchResultParams(query, getPageNumber(query)));
            return bundle;

        }
        return bundle;
    }

    /**
     * Adds purpose when a query exists, then search page-view fields for the results page or
     * listing fields for the offer page. Any other page gets only the common parameters.
     */
    Bundle pushPageViewEvent(PageNamesEnum pageName, FcmEventsEnums screenName, PropertySearchQueryModel query, Object data, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putAll(getCommonParams(pageName, screenName));
        if (query != null) {
            bundle.putString(AnalyticsEventParam.PURPOSE.getValue(), PurposeUtils.getPurpose(query.getPurpose().getSlug()));
        }

        // Search fields need both the results page and a non-null query; a results page without a
        // query adds nothing more.
        if (pageName.equals(PAGE_SEARCH_RESULTS) && query != null) {
            bundle.putAll(pushPageViewSearchResult(query));
        } else if (pageName.equals(PAGE_OFFER_DETAIL) && data instanceof PropertyInfo) {
            bundle.putAll(pushPropertyView(screenName, (PropertyInfo) data));
        }
        return bundle;
    }

    /**
     * The caller's Bundle is merged between the common and listing parameters, so caller keys
     * override common keys but listing keys override both. pushSMSClick merges the caller's Bundle
     * last instead.
     */
    Bundle pushPhoneClick(FcmEventsEnums screenNameEnum, PageNamesEnum pageNameEnum, PropertyInfo property, Bundle bundle) {
        Bundle propBundle = new Bundle();
        propBundle.putAll(getCommonParams(pageNameEnum, screenNameEnum));
        if (bundle != null) {
            propBundle.putAll(bundle);
        }
        propBundle.putAll(pushPropertyView(screenNameEnum, property));
        return propBundle;
    }

    /**
     * Builds into a new Bundle from common and listing parameters only.
     */
    Bundle pushPhoneView(FcmEventsEnums screenName, PageNamesEnum pageName, PropertyInfo property) {
        Bundle propBundle = new Bundle();
        propBundle.putAll(getCommonParams(pageName, screenName));
        propBundle.putAll(pushPropertyView(screenName, property));
        return propBundle;
    }

    /**
     * Public pass-through so callers outside this class can reach AnalyticsBundleHelper's property
     * type logic.
     */
    public void pushPropertyType(PropertyInfo property, Bundle bundle) {
        AnalyticsBundleHelper.pushPropertyType(property, bundle);
    }

    /**
     * The caller's Bundle is merged last, so its keys override both common and listing parameters.
     */
    Bundle pushSMSClick(FcmEventsEnums screenNameEnum, PageNamesEnum pageNameEnum, PropertyInfo property, Bundle bundle) {
        Bundle propBundle = new Bundle();
        propBundle.putAll(getCommonParams(pageNameEnum, screenNameEnum));
        propBundle.putAll(pushPropertyView(screenNameEnum, property));
        if (bundle != null) {
            propBundle.putAll(bundle);
        }
        return propBundle;
    }

    /**
     * Same shape as pushPhoneView, for the SMS view event.
     */
    Bundle pushSMSView(FcmEventsEnums screenName, PageNamesEnum pageName, PropertyInfo property) {
        Bundle propBundle = new Bundle();
        propBundle.putAll(getCommonParams(pageName, screenName));
        propBundle.putAll(pushPropertyView(screenName, property));
        return propBundle;
    }

    /**
     * bundle must be non-null and data must be a PropertyInfo list. It adds badge and package
     * strings for the whole page, the first prime slot id found, search parameters for the current
     * page number, then impression fields.
     */
    public Bundle pushSearchResultImpression(Bundle bundle, FcmEventsEnums screenName, PageNamesEnum pageName, PropertySearchQueryModel query, Object data) {
        bundle.putAll(getCommonParams(pageName, screenName));
        ArrayList<PropertyInfo> arrayList = (ArrayList<PropertyInfo>) data;
        bundle.putString(FcmEventsEnums.PROPERTY_BADGE.getValue(), this.createPropertyBadgeValue(arrayList));
        bundle.putString(FcmEventsEnums.PACKAGE_TYPE.getValue(), this.createPropertyPackageValue(arrayList));
        // Only the first prime listing with a non-empty slot id is recorded, because the keys hold
        // one value; break stops the scan there.
        for (PropertyInfo property : arrayList) {
            if (property.isPrimeSlotListing && !property.primeSlotId.isEmpty()) {
                bundle.putString(AnalyticsEventParam.ITEM_NAME.getValue(), "slot_id");
                bundle.putString(AnalyticsEventParam.ITEM_ID.getValue(), property.primeSlotId);
                break;
            }
        }
        // Search parameters are merged after the badge and slot keys, so any key they share would
        // replace those values.
        bundle.putAll(pushCommonSearchResultParams(query, getPageNumber(query)));
        bundle.putAll(pushImpressionSearchResultsBundle(bundle, query, arrayList));
        return bundle;
    }

    /**
     * data must be a PropertyInfo; the event name comes from objectName.
     */
    Bundle pushShareEvent(FcmEventsEnums objectName, PageNamesEnum pageName, Object data, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putAll(getCommonParams(pageName, objectName));
        bundle.putAll(pushPropertyView(objectName, (PropertyInfo) data));
        return bundle;
    }

    /**
     * Signup events carry only the common parameters.
     */
    Bundle pushSignup(PageNamesEnum pageName, FcmEventsEnums screenName, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putAll(getCommonParams(pageName, screenName));
        return bundle;
    }

    /**
     * Same merge as pushEmailSent, for WhatsApp clicks.
     */
    Bundle pushWhatsappClick(FcmEventsEnums screenName, PageNamesEnum pageName, PropertyInfo property, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putAll(getCommonParams(pageName, screenName));
        bundle.putAll(pushPropertyView(screenName, property));
        return bundle;
    }

    /**
     * List variant for search queries: returns the location id at index cityLevel framed as
     * ";id;", or "" when the list is null, too short or holds null there.
     */
    private String getNeighbourId(List<LocationInfo> locationList) {
        if (locationList != null && locationList.size() > 0 && cityLevel < locationList.size() && locationList.get(cityLevel) != null) {
            return ";" + locationList.get(cityLevel).getLocationId() + ";";
        }
        return "";
    }

    /**
     * Title counterpart of getNeighbourId(List), with the same checks and "" fallback.
     */
    private String getNeighbourName(List<LocationInfo> locationList) {
        if (locationList != null && locationList.size() > 0 && cityLevel < locationList.size() && locationList.get(cityLevel) != null) {
            return ";" + locationList.get(cityLevel).getTitleLang1() + ";";
        }
        return "";
    }

    /**
     * Same location mapping as the FloorPlanTree overload, plus beds, baths and type. It also
     * needs cityLevel to be at least 1, since it reads index cityLevel - 1.
     */
    private Bundle getFloorPlansParams(FloorPlan floorPlan) {
        Bundle bundle = new Bundle();
        if (floorPlan != null) {
            if (floorPlan.getPlanLocation() != null && floorPlan.getPlanLocation().size() > 0) {
                bundle.putString(AnalyticsEventParam.LOC_NAME.getValue(), floorPlan.getPlanLocation().get(floorPlan.getPlanLocation().size() - 1).getName());
                if (floorPlan.getPlanLocation().size() >= cityLevel) {
                    bundle.putString(AnalyticsEventParam.LOC_CITY_NAME.getValue(), floorPlan.getPlanLocation().get(cityLevel - 1).getName());
                }
                if (floorPlan.getPlanLocation().size() > cityLevel) {
                    bundle.putString(AnalyticsEventParam.LOC_NEIGHBOURHOOD_NAME.getValue(), floorPlan.getPlanLocation().get(cityLevel).getName());
                }
            }
            // Zero counts leave the key out, so getBedCount never turns 0 into "-1" here.
            if (floorPlan.getBedroomCount() != 0) {
                bundle.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.getValue(), getBedCount(floorPlan.getBedroomCount()));
            }
            if (floorPlan.getBathroomCount() != 0) {
                bundle.putString(AnalyticsEventParam.PROPERTY_BATHS_LIST.getValue(), String.valueOf(floorPlan.getBathroomCount()));
            }
            // The last category's slug is taken as the property type.
            if (floorPlan.getCategories() != null && floorPlan.getCategories().size() > 0) {
                bundle.putString(AnalyticsEventParam.PROPERTY_TYPE.getValue(), floorPlan.getCategories().get(floorPlan.getCategories().size() - 1).getSlug());
            }
        }
        return bundle;
    }

    /**
     * Reads index cityLevel - 1 with no length check, so the array must hold at least cityLevel
     * levels. A shorter array throws, and in pushPropertyView the catch then skips the remaining
     * keys.
     */
    private String getCityId(Location[] locationList) {
        if (locationList[cityLevel - 1] != null) {
            return ";" + locationList[cityLevel - 1].getExternalID() + ";";
        }
        return "";
    }

    /**
     * Name counterpart of getCityId(Location[]), with the same index rule and "" for a null entry.
     */
    private String getCityName(Location[] locationList) {
        if (locationList[cityLevel - 1] != null) {
            return ";" + locationList[cityLevel - 1].getNameLang1() + ";";
        }
        return "";
    }

    /**
     * Callback for readGaClientIdFromFile(GaClientIdListener); it is called once on the main
     * thread, possibly with null.
     */
    private interface GaClientIdListener {
        void onClientFound(String gaClientId);
    }

}
