/*
 * Builds Android Bundle objects of analytics event parameters from listing, search-query, project,
 * transaction and location models. Most methods are static factories: each makes a fresh Bundle,
 * puts a fixed content type or interaction source plus values read from its arguments, and returns
 * it. The add* methods and createQuickSearchBundle instead write into a Bundle the caller owns.
 * Location helpers turn location lists or level-ordered arrays into semicolon-delimited strings
 * such as ";10;20;". They use cityLevel, read once from AppConstants, to pick the city and
 * neighbourhood levels. Several builders wrap their work in try/catch and log failures through
 * Logger, returning whatever keys were put before the exception.
 */
package com.ixrotor.main.utils;

import static com.ixrotor.main.analytics.enums.AnalyticsEventParam.*;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixrotor.main.analytics.enums.AnalyticsEventParam;
import com.ixrotor.main.models.ListTileData;
import com.ixrotor.main.utils.constant.AppConstants;
import analytics.ContentTypeEnum;
import strings.ListJoiner;

import com.talrinia.browselisting.detail.model.OffPlanItem;
import com.talrinia.browselisting.listing.model.ProjectUiModel;
import com.talrinia.browselisting.transactions.model.TransactionItemModel;
import com.talrinia.browselisting.transactions.model.TransactionsQueryModel;
import com.talrinia.common.enums.CompletionStatusEnum;
import com.talrinia.common.enums.FirebaseEventsEnums;
import com.talrinia.common.enums.FirebaseScreensValue;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PropertyTypeEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.enums.ResidenceTypeEnum;
import com.talrinia.common.enums.analytics.FcmEventsEnums;
import com.talrinia.common.enums.analytics.GADataLayerEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.Location;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.PurposeModel;
import com.talrinia.common.model.story.StoryInfo;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.projects.data.ProjectModel;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.DisplayUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Has only static members and no method writes a static field, so calls are independent and may
 * come in any order; each one reads its arguments and writes keys into a Bundle.
 */
public class AnalyticsBundles {

    public static String DEFAULT_TAL = "0";
    /**
     * One-based city level, parsed once when the class loads; Integer.valueOf throws
     * NumberFormatException for a non-numeric AppConstants.CITY_LEVEL, which surfaces as a
     * class-initialisation error on first use. Array helpers find the city at index cityLevel - 1
     * and the neighbourhood one level deeper at index cityLevel, so with a value of 2 the city is
     * element 1 and the neighbourhood element 2.
     */
    private final static int cityLevel = Integer.valueOf(AppConstants.CITY_LEVEL);
    /**
     * Fixed interaction source that createCpmlRetargettingFormBundle writes in place of a
     * caller-supplied one.
     */
    private static final String PARAM_VALUE_INTERACTED_FROM_PROJECT_PUSH = "project_push";

    /**
     * Plain string keys for builders that do not go through the AnalyticsEventParam enum; several
     * builders mix these with enum keys in the same bundle.
     */
    public static final String PARAM_LISTING_ID = "listing_id";
    public static final String PARAM_FLOW_TYPE = "flow_type";
    public static final String PARAM_PURPOSE = "purpose";
    public static final String PARAM_CITY_ID = "city_id";
    public static final String PARAM_CITY_NAME = "city_name";
    public static final String PARAM_LANGUAGE = "language";
    public static final String PARAM_VARIANT = "variant";
    public static final String PARAM_PAGE_NUMBER = "page_number";
    public static final String PARAM_LISTING_POSITION = "listing_position";
    public static final String PARAM_INTERACTED_FROM = "interacted_from"; //Where the click come from
    public static final String PARAM_EVENT_ID = "event_id";
    public static final String PARAM_SCREEN_TYPE = "screen_type";
    public static final String PARAM_FROM_SCREEN = "from_screen";
    public static final String TRANSACTION_PURPOSE = "transaction_purpose";
    public static final String CUSTOM_EVENT_MAP_TOGGLE = "map_toggle";

    /**
     * Private keys used only by builders in this class, for index, name, category, area, list
     * position, map toggle and user type.
     */
    private static final String PARAM_INDEX = "index";
    private static final String PARAM_NAME = "name";
    private static final String PARAM_CATEGORY = "category";
    private static final String PARAM_AREA_SIZE = "area_size";
    private static final String PARAM_LIST_POSITION = "list_position";
    private static final String PARAM_MAP_TOGGLE = "map_toggle";
    private static final String PARAM_USER_TYPE = "user_type";


    public static final String PARAM_VALUE_PURPOSE_BUY = "buy"; //For PARAM_PURPOSE
    public static final String PARAM_VALUE_PURPOSE_RENT = "rent"; //For PARAM_PURPOSE
    public static final String PARAM_VALUE_PURPOSE_SALE = "sale"; //For PARAM_PURPOSE

    /**
     * Content type written by createBundlePropertyStatsView.
     */
    private static final String PARAM_VALUE_VIEW_LEADS = "view_leads";
    /**
     * Browse category values; the tab constants below reuse the same strings for popular,
     * locations, size and types, so a category and its matching tab compare equal.
     */
    public static final String BROWSE_PROPERTY_CATEGORY_AREA="size";
    public static final String BROWSE_PROPERTY_CATEGORY_TYPE="types";
    public static final String BROWSE_PROPERTY_CATEGORY_LOCATION="locations";
    public static final String BROWSE_PROPERTY_CATEGORY_POPULAR="popular";

    public static final String PARAM_VALUE_TAB_POPULAR="popular";
    public static final String PARAM_VALUE_TAB_LOCATION="locations";
    public static final String PARAM_VALUE_TAB_AREA_SIZE="size";
    public static final String PARAM_VALUE_TAB_TYPE="types";
    public static final String PARAM_VALUE_TAB_HOME="homes";
    public static final String PARAM_VALUE_TAB_PLOT="plots";
    public static final String PARAM_VALUE_TAB_COMMERCIAL="commercial";

    public static final String PARAM_VALUE_AD_VIEW = "ad_views";
    public static final String PARAM_VALUE_AD_LEADS = "ad_leads";


    /**
     * Writes the language under the AnalyticsEventParam.LANGUAGE_DEFAULT key, not under
     * PARAM_LANGUAGE as most builders below do.
     */
    public static void logLanguage(Bundle params, String language) {
        params.putString(AnalyticsEventParam.LANGUAGE_DEFAULT.getValue(), language);
    }



    /**
     * Joins every location id between semicolons: ids 10 and 20 give ";10;20;", and an empty list
     * gives the bare ";". The list must be non-null, and a null id is appended as the text null by
     * string concatenation.
     */
    public static String getLocId(List<LocationInfo> locations) {
        StringBuilder sb = new StringBuilder();
        for (LocationInfo key : locations) {
            sb.append(key.getLocationId() + ";");
        }
        return ";" + sb;
    }

    /**
     * Same shape as getLocId but with each primary-language title, so titles A and B give ";A;B;".
     */
    public static String getLocName(List<LocationInfo> locations) {

        StringBuilder sb = new StringBuilder();
        for (LocationInfo key : locations) {
            sb.append(key.getTitleLang1() + ";");
        }
        return ";" + sb;
    }

    /**
     * Produces the same ";id;id;" form as getLocId, writing the leading semicolon first rather
     * than prepending it at the end.
     */
    public static String getLocBreadcrumb(List<LocationInfo> locations) {
        StringBuilder sb = new StringBuilder();
        sb.append(";");
        for (LocationInfo key : locations) {
            sb.append(key.getLocationId());
            sb.append(";");
        }
        return sb.toString();
    }

    /**
     * Reads the city from a level-ordered location array and wraps its external id as ";id;". It
     * returns an empty string when the array is null, holds fewer than cityLevel entries, or has a
     * null entry at the city slot.
     */
    public static String getCityId(Location[] locations) {

        // The city sits at index cityLevel - 1 of the location levels
        if (locations != null && cityLevel <= locations.length && locations[cityLevel - 1] != null) {
            return ";" + locations[cityLevel - 1].getExternalID() + ";";
        }
        return "";
    }

    /**
     * Collects distinct, non-blank city ids in first-seen order: entries with city ids 5, 5, blank
     * and 7 give ";5;7;". The ArrayList holds the ids already added so repeats are skipped. If no
     * entry has a city id the result is the bare ";".
     */
    public static String getCityId(List<LocationInfo> locations) {


        StringBuilder sb = new StringBuilder();
        ArrayList<String> cityIdList = new ArrayList<>();

        for (LocationInfo key : locations) {
            if (key.getCityId() != null && (key.getCityId().trim().length() > 0) && !cityIdList.contains(key.getCityId())) {
                cityIdList.add(key.getCityId());
                sb.append(key.getCityId() + ";");
            }
        }
        return ";" + sb;
    }


    /**
     * Array counterpart of getCityId: returns the city-level primary-language name as ";name;", or
     * an empty string under the same guards.
     */
    public static String getCityName(Location[] locations) {
        if (locations != null && cityLevel <= locations.length && locations[cityLevel - 1] != null) {
            return ";" + locations[cityLevel - 1].getNameLang1() + ";";
        }
        return "";
    }


    /**
     * Distinct, non-blank city titles in first-seen order, formatted like the list version of
     * getCityId; addLocationInfoToBundle drops the city name key when this returns only ";".
     */
    public static String getCityName(List<LocationInfo> locations) {

        StringBuilder sb = new StringBuilder();
        ArrayList<String> cityNameList = new ArrayList<>();

        for (LocationInfo key : locations) {
            if (key.getCityTitleLang1() != null && (key.getCityTitleLang1().trim().length() > 0) && !cityNameList.contains(key.getCityTitleLang1())) {
                cityNameList.add(key.getCityTitleLang1());
                sb.append(key.getCityTitleLang1() + ";");
            }
        }
        return ";" + sb;
    }

    /**
     * Takes the entry one level below the city, at list index cityLevel, and returns its location
     * id as ";id;". A null list, one with cityLevel or fewer entries, or a null entry at that
     * index gives an empty string. With cityLevel 1 and three entries, the id of the second entry
     * is returned.
     */
    public static String getNeighbourId(List<LocationInfo> locations) {

        if (locations != null && locations.size() > 0 && cityLevel < locations.size() && locations.get(cityLevel) != null) {
            return ";" + locations.get(cityLevel).getLocationId() + ";";
        }
        return "";
    }

    /**
     * Same index rule as the list getNeighbourId, returning the entry's primary-language title
     * instead of its id.
     */
    public static String getNeighbourName(List<LocationInfo> locations) {

        if (locations != null && locations.size() > 0 && cityLevel < locations.size() && locations.get(cityLevel) != null) {
            return ";" + locations.get(cityLevel).getTitleLang1() + ";";
        }
        return "";
    }

    /**
     * Reads the neighbourhood id from the first entry's breadcrumb instead of walking the list.
     * The breadcrumb is split on semicolons with blank pieces dropped, so ";12;34;56;" yields 12,
     * 34 and 56, and the second piece, 34, is returned when the piece count reaches cityLevel. The
     * list must hold at least one element because get(0) throws on an empty list; a null first
     * entry or breadcrumb gives an empty string.
     */
    public static String getNeighbourLocId(List<LocationInfo> locations) {
        LocationInfo firstLocation = locations.get(0);
        if (firstLocation != null && firstLocation.getBreadCrumb() != null) {
            List<String> breadcrumbParts = Arrays.asList(firstLocation.getBreadCrumb().split(";")).stream()
                    .filter(part -> !part.isEmpty())
                    .collect(Collectors.toList());
            if (breadcrumbParts.size() >= cityLevel) {
                return breadcrumbParts.get(1);
            }
        }
        return "";
    }

    /**
     * Same idea as getNeighbourLocId, applied to the comma-separated name breadcrumb: "A,B,"
     * splits into A and B because String.split drops trailing empty pieces, and the second piece,
     * B, is returned when there are at least cityLevel pieces. The list must be non-empty.
     */
    public static String getNeighbourLocName(List<LocationInfo> locations) {
        LocationInfo firstLocation = locations.get(0);
        if (firstLocation.getLocationBreadCrumbMapLang1() != null) {
            List<String> nameParts = Arrays.asList(firstLocation.getLocationBreadCrumbMapLang1().split(",")).stream()
                    .filter(part -> !part.isEmpty())
                    .collect(Collectors.toList());
            if (nameParts.size() >= cityLevel) {
                return nameParts.get(1);
            }
        }
        return "";
    }

    public static void setPseudoID(String contactID, Bundle params) {
    }

    /**
     * Adds the logged-in flag and, when present, the user type to a caller-owned bundle. A null
     * bundle is ignored without error, and a null or empty user type adds no user type key.
     */
    public static void addDefaultParms(Bundle params, boolean isUserLoggedIn, String externalId, String userType, String contactID) {
        if (params == null) {
            return;
        }
        params.putBoolean(AnalyticsEventParam.IS_USER_LOGGED_IN.getValue(), isUserLoggedIn);
        if(userType!=null && !TextUtils.isEmpty(userType)){
            params.putString(AnalyticsEventParam.USER_TYPE.getValue(), userType);
        }

    }


    public static void addPropertyDetailFromStoryAdParams(StoryInfo storyInFo, Bundle params) {
    }




    public static void addPropertyDetailParams(PropertyInfo property, Bundle params) {
    }


    /**
     * The agent id is the agent's external id, falling back to the owner id when there is no agent
     * or the agent has no external id. The agent key is written in every case, even if the
     * fallback is null. Agency id and name are added only when an agency is attached, under the
     * GADataLayerEnums and AnalyticsEventParam keys respectively.
     */
    public static void addAgentAndAgencyToBundle(Bundle params, PropertyInfo adinfo) {
        String agentId = adinfo.getAgent() != null && adinfo.getAgent().getExternalId() != null ? adinfo.getAgent().getExternalId() : adinfo.getOwnerID();
        params.putString(AnalyticsEventParam.AGENT_IDS.getValue(), agentId);

        if (adinfo.getAgency() != null) {
            params.putString(GADataLayerEnums.AGENCY_IDS.getValue(), adinfo.getAgency() != null ? adinfo.getAgency().getExternalID() : "");
            params.putString(AnalyticsEventParam.AGENCY_NAME.getValue(), adinfo.getAgency() != null ? adinfo.getAgency().getName() : "");
        }
    }

    public static void addTransactionItemToBundle(Bundle params, TransactionItemModel itemModel) {
    }

    /**
     * Describes one transaction for a claim event; a null item adds nothing. A single transaction
     * has one area and one amount, so the same area fills PROPERTY_AREA and PROPERTY_AREA_MAX and
     * the same amount fills both price keys, each only when non-zero. agentId and agencyId must be
     * non-null and are written only when non-empty.
     */
    public static void addClaimTransactionsQueryToBundle(Bundle params, String purpose, TransactionItemModel claimItemModel, String agentId, String agencyId) {
        if (claimItemModel != null) {
            params.putString(AnalyticsEventParam.PURPOSE.getValue(), purpose);
            params.putString(AnalyticsEventParam.PROPERTY_TYPE.getValue(), claimItemModel.getPropertyTypeNameEN());


            // The single bed value is wrapped in a one-element collection so it passes through the
            // same semicolon joiner as the multi-value bed lists of the query overload; getBed
            // must be non-null.
            if (!claimItemModel.getBed().isEmpty()) {
                params.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.getValue(), ListJoiner
                        .withSeparator(";")
                        .join(Collections.singleton(claimItemModel.getBed())));
            }
            if (claimItemModel.getAreaSqm() != 0.0) {
                params.putString(AnalyticsEventParam.PROPERTY_AREA.getValue(),
                        String.valueOf(claimItemModel.getAreaSqm()));
            }
            if (claimItemModel.getAmount() != 0.0) {
                params.putString(AnalyticsEventParam.PROPERTY_PRICE.getValue(),
                        String.valueOf(claimItemModel.getAmount()));
            }
            if (claimItemModel.getAreaSqm() != 0.0) {
                params.putString(AnalyticsEventParam.PROPERTY_AREA_MAX.getValue(),
                        String.valueOf(claimItemModel.getAreaSqm()));
            }
            if (claimItemModel.getAmount() != 0.0) {
                params.putString(AnalyticsEventParam.PROPERTY_PRICE_MAX.getValue(),
                        String.valueOf(claimItemModel.getAmount()));
            }


            if (!agentId.isEmpty()) {
                params.putString(AnalyticsEventParam.AGENT_IDS.getValue(), agentId);
            }if (!agencyId.isEmpty()) {
                params.putString(AnalyticsEventParam.AGENCY_IDS.getValue(), agencyId);
            }
        }
    }

    /**
     * Query counterpart of the claim method above, writing purpose through getGaName, the property
     * type title, joined bed and bath lists, area bounds and price bounds. getPurpose, getBeds,
     * getBaths and getBuiltAreaEnum must be non-null, as must agentId and agencyId; a null query
     * adds nothing.
     */
    public static void addClaimTransactionsQueryToBundle(Bundle params, TransactionsQueryModel query, String agentId, String agencyId) {
        if (query != null) {
            params.putString(AnalyticsEventParam.PURPOSE.getValue(), query.getPurpose().getValue().getGaName());
            if (query.getPropertyTypeInfo() != null) {
                params.putString(AnalyticsEventParam.PROPERTY_TYPE.getValue(), query.getPropertyTypeInfo().getTitleLang1());
            }

            if (!query.getBeds().isEmpty()) {
                params.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.getValue(), ListJoiner
                        .withSeparator(";")
                        .join(query.getBeds()));
            }
            if (!query.getBaths().isEmpty()) {
                params.putString(AnalyticsEventParam.PROPERTY_BATHS_LIST.getValue(), ListJoiner
                        .withSeparator(";")
                        .join(query.getBaths()));
            }

            // An area bound of "*" is left out of the bundle; any other string, such as "100", is
            // copied unchanged.
            if (!query.getBuiltAreaEnum().getMin().equals("*")) {
                params.putString(AnalyticsEventParam.PROPERTY_AREA.getValue(),
                        query.getBuiltAreaEnum().getMin());
            }
            if (!query.getBuiltAreaEnum().getMax().equals("*")) {
                params.putString(AnalyticsEventParam.PROPERTY_AREA_MAX.getValue(),
                        query.getBuiltAreaEnum().getMax());
            }
            // A zero price bound is treated as unset and omitted, so a range of 0 to 500000 writes
            // only the maximum.
            if (query.getPriceMin() != 0.0) {
                params.putString(AnalyticsEventParam.PROPERTY_PRICE.getValue(),
                        String.valueOf(query.getPriceMin()));
            }
            if (query.getPriceMax() != 0.0) {
                params.putString(AnalyticsEventParam.PROPERTY_PRICE_MAX.getValue(),
                        String.valueOf(query.getPriceMax()));
            }
            if (!agentId.isEmpty()) {
                params.putString(AnalyticsEventParam.AGENT_IDS.getValue(), agentId);
            }
            if (!agencyId.isEmpty()) {
                params.putString(AnalyticsEventParam.AGENCY_IDS.getValue(), agencyId);
            }

        }
    }

    public static void addTransactionsQueryToBundle(Bundle params, TransactionsQueryModel query) {
    }

    public static void addSearchQueryToBundle(Bundle params, PropertySearchQueryModel query) {
    }

    public static void propertyParams(AdInfo property, Bundle params) {
    }

    /**
     * Copies a project's location id, name, city id and name, breadcrumb, neighbourhood id and
     * name, and its developer id and name, which go under the agency keys. A null project adds
     * nothing; a project whose location is null throws.
     */
    public static void addLocationInfoToProjectBundle(Bundle bundle, ProjectUiModel project) {
        if (project == null) return;
        bundle.putString(LOC_ID.getValue(), project.getLocation().getLocationId());
        bundle.putString(LOC_NAME.getValue(), project.getLocation().getTitleLang1());
        bundle.putString(LOC_CITY_ID.getValue(), project.getLocation().getCityId());
        bundle.putString(LOC_CITY_NAME.getValue(), project.getLocation().getCityTitleLang1());
        bundle.putString(LOC_NEIGHBOURHOOD_ID.getValue(), project.getNeighborhoodId());
        bundle.putString(LOC_NEIGHBOURHOOD_NAME.getValue(), project.getNeighborhoodName());
        bundle.putString(LOC_BREADCRUB.getValue(), project.getLocation().getBreadCrumb());
        bundle.putString(AGENCY_ID.getValue(), project.getDeveloperId());
        bundle.putString(AGENCY_NAME.getValue(), project.getDeveloperName());
    }


    /**
     * Same keys and sources as addLocationInfoToProjectBundle, read from a ProjectModel instead of
     * a ProjectUiModel.
     */
    public static void addProjectModelToBundle(Bundle bundle, ProjectModel project) {
        if (project == null) return;
        bundle.putString(LOC_ID.getValue(), project.getLocation().getLocationId());
        bundle.putString(LOC_NAME.getValue(), project.getLocation().getTitleLang1());
        bundle.putString(LOC_CITY_ID.getValue(), project.getLocation().getCityId());
        bundle.putString(LOC_CITY_NAME.getValue(), project.getLocation().getCityTitleLang1());
        bundle.putString(LOC_NEIGHBOURHOOD_ID.getValue(), project.getNeighborhoodId());
        bundle.putString(LOC_NEIGHBOURHOOD_NAME.getValue(), project.getNeighborhoodName());
        bundle.putString(LOC_BREADCRUB.getValue(), project.getLocation().getBreadCrumb());
        bundle.putString(AGENCY_ID.getValue(), project.getDeveloperId());
        bundle.putString(AGENCY_NAME.getValue(), project.getDeveloperName());
    }



    /**
     * Writes the listing profile for one property: ids and state, package, prime slot, the
     * TRUCHECK_ENABLED flag, purpose, category and type, beds, baths, area and price, then keys
     * that depend on purpose, then location keys. A null property adds nothing.
     */
    public static void addPropertyInfoToBundle(Bundle bundle, PropertyInfo property) {
        if (property != null) {
            bundle.putString(LISTING_ID.getValue(), property.getExternalID());
            // The active flag is written as the text "active" or "inactive".
            bundle.putString(LISTING_STATE.getValue(), property.isActiveProperty()?"active":"inactive");


            // getPackageType dereferences the product, so it runs only when the property has one.
            if (property.getProduct() != null) {
                bundle.putString(FcmEventsEnums.PACKAGE_TYPE.getValue(), getPackageType(property));
            }
            // Prime-slot listings also record their slot id as the item, labelled with the fixed
            // item name "slot_id"; an empty slot id is skipped, and the id must be non-null
            // whenever the flag is set.
            if (property.isPrimeSlotListing && !property.primeSlotId.isEmpty())
            {
                bundle.putString(ITEM_NAME.getValue(), "slot_id");
                bundle.putString(ITEM_ID.getValue(), property.primeSlotId);
            }


            bundle.putString(AnalyticsEventParam.TRUCHECK_ENABLED.getValue(), String.valueOf(property.isTruCheck()));

            if (property.getPurpose() != null)
                bundle.putString(PURPOSE.getValue(), property.getPurpose());

            if (property.getPropertyTypeInfo() != null) {
                // The category name is whatever PropertyTypeEnum.RESIDENTIAL resolves for the
                // property type's parent id.
                bundle.putString(CATEGORY_1_NAME.getValue(), PropertyTypeEnum.RESIDENTIAL.getNameFromId(property.getPropertyTypeInfo().parentId));
                bundle.putString(PROPERTY_TYPE.getValue(), property.getTypeSlug());
            }
            bundle.putString(PROPERTY_BEDS_LIST.getValue(), String.valueOf(property.getRooms()));
            bundle.putString(PROPERTY_BATHS_LIST.getValue(), String.valueOf(property.getBaths()));
            bundle.putString(PROPERTY_AREA.getValue(), String.valueOf(property.getArea()));
            bundle.putString(PROPERTY_PRICE.getValue(), String.valueOf(property.getPrice()));

            // Rent frequency is written only for the to-rent slug and completion status only for
            // the for-sale slug; both checks call getPurpose, which must be non-null here even
            // though the earlier put tolerated null.
            if (property.getPurpose().equals(PurposeEnum.to_rent.getValue().getSlug())) {
                bundle.putString(RENT_FREQUENCY.getValue(), String.valueOf(property.getRentFrequency()));
            }

            if (property.getPurpose().equals(PurposeEnum.for_sale.getValue().getSlug())) {
                bundle.putString(COMPLETION_STATUS.getValue(), getCompletionStatusValue(property.getCompletionStatus()));
            }

            // Location keys use the array overloads, taking the city at index cityLevel - 1 and
            // the neighbourhood at index cityLevel. getLocation must return a non-null array; an
            // empty one skips the whole block.
            if (property.getLocation().length > 0) {
                bundle.putString(LOC_ID.getValue(), property.getLastLevelLocationId());
                bundle.putString(LOC_NAME.getValue(), property.getLastLevelLocation(LanguageEnum.PRIMARY_LANGUAGE));
                bundle.putString(LOC_CITY_ID.getValue(), getCityId(property.getLocation()));
                bundle.putString(CITY_NAME.getValue(), getCityName(property.getLocation()));
                bundle.putString(LOC_NEIGHBOURHOOD_ID.getValue(), getNeighbourId(property.getLocation()));
                bundle.putString(LOC_NEIGHBOURHOOD_NAME.getValue(), getNeighbourName(property.getLocation()));
                bundle.putString(LOC_BREADCRUB.getValue(), property.getLocationBreadCrumbIds());
            }

        }


    }

    /**
     * Maps the product to a short package code: "premium" becomes "bas", "superhot" becomes "sig",
     * and anything else keeps at most its first three characters, so "featured" gives "fea" and
     * "ab" stays "ab". Prime-slot listings append ";prime", giving for example "sig;prime", or
     * just "prime" when the code is empty. The product must be non-null.
     */
    private static String getPackageType(PropertyInfo property) {
        String packageType = "";
        if (property.getProduct().equals("premium")) {
            packageType = "bas";
        } else if (property.getProduct().equals("superhot")) {
            packageType = "sig";
        } else {
            packageType = property.getProduct().substring(0,
                    Math.min(3, property.getProduct().length()));
        }

        if (property.isPrimeSlotListing) {
            packageType += (packageType.isEmpty() ? "" : ";") + "prime";
        }
        return packageType;
    }


    /**
     * Fills the similar-ads event from a listing, normalising purpose, bed count and rent
     * frequency through helper calls. The experiment group is written even when the listing is
     * null, so the bundle carries it in every case.
     */
    public static void addParamsForSimilarAdsEvent(PropertyInfo propertyInfo, Bundle bundle,
                                                   String abGroup) {


        if (propertyInfo != null) {
            bundle.putString(LISTING_ID.getValue(),
                    propertyInfo.getExternalID());
            bundle.putString(PURPOSE.getValue(),
                    PurposeUtils.getPurpose(propertyInfo.getPurpose()));


            bundle.putString(PROPERTY_TYPE.getValue(),
                    propertyInfo.getTypeSlug());

            bundle.putString(PROPERTY_BEDS_LIST.getValue(),
                    (BedCountUtils.getBedCount(propertyInfo.getRooms())));
            bundle.putString(PROPERTY_BATHS_LIST.getValue(),

                    String.valueOf(propertyInfo.getBaths()));
            bundle.putString(PROPERTY_AREA.getValue(),
                    String.valueOf(propertyInfo.getArea()));

            bundle.putString(PROPERTY_PRICE.getValue(),
                    String.valueOf(propertyInfo.getPrice()));
            bundle.putString(RENT_FREQUENCY.getValue(),
                    StringUtils.getFirstLetterCapital(propertyInfo.getRentFrequency()));

            bundle.putString(COMPLETION_STATUS.getValue(),
                    getCompletionStatusValue(propertyInfo.getCompletionStatus()));

            // The flag is "true" only when the listing is verified and its verification exists and
            // is eligible; any missing part gives "false".
            bundle.putString(FirebaseEventsEnums.TRUCHECK_ENABLED.getValue(),
                    String.valueOf(propertyInfo.isVerified()
                            && propertyInfo.getPropertyVerification() != null
                            && propertyInfo.getPropertyVerification().isEligible()));

            // Unlike addPropertyInfoToBundle, a null location array is guarded here, and no
            // breadcrumb key is written.
            if (propertyInfo.getLocation() != null && propertyInfo.getLocation().length > 0) {
                bundle.putString(LOC_ID.getValue(),
                        propertyInfo.getLastLevelLocationId());
                bundle.putString(LOC_NAME.getValue(), propertyInfo
                        .getLastLevelLocation(LanguageEnum.PRIMARY_LANGUAGE));
                bundle.putString(LOC_CITY_ID.getValue(),
                        getCityId(propertyInfo.getLocation()));
                bundle.putString(CITY_NAME.getValue(),
                        getCityName(propertyInfo.getLocation()));

                bundle.putString(LOC_NEIGHBOURHOOD_ID.getValue(),
                        getNeighbourId(propertyInfo.getLocation()));
                bundle.putString(LOC_NEIGHBOURHOOD_NAME.getValue(),
                        getNeighbourName(propertyInfo.getLocation()));
            }
            // The agency external id fills both the agent-ids key, as a single space when it is
            // null, and the agency id key, where null stays null.
            if (propertyInfo.getAgency() != null) {
                bundle.putString(AGENT_IDS.getValue(),
                        propertyInfo.getAgency().getExternalID() != null ? propertyInfo.getAgency()
                                .getExternalID() : " ");
                bundle.putString(AGENCY_ID.getValue(),
                        propertyInfo.getAgency().getExternalID());

                bundle.putString(AGENCY_NAME.getValue(),
                        propertyInfo.getAgency().getName());
            }
        }
        bundle.putString(EXPERIMENT_GROUP.getValue(), abGroup);
    }

    /**
     * Writes location keys for a list of selected locations: ids, names, and distinct city ids and
     * names in ";a;b;" form, plus a breadcrumb in the pipe-separated form of getBreadcrumb. An
     * empty list writes nothing, and a null list throws on size().
     */
    public static void addLocationInfoToBundle(Bundle bundle, List<LocationInfo> locationList) {

        if (locationList.size() > 0) {
            String locIds = getLocId(locationList);
            String locName = getLocName(locationList);
            String locCityId = getCityId((locationList));
            String locCityName = getCityName((locationList));
            String locBreadcrumb = getBreadcrumb((locationList));


            if (!locIds.equals(";"))
                bundle.putString(LOC_ID.getValue(), locIds);

            if (!locIds.equals(";"))
                bundle.putString(LOC_NAME.getValue(), locName);
            if (!locIds.equals(";"))
                bundle.putString(LOC_CITY_ID.getValue(), locCityId);
            // getCityName returns the bare ";" when no entry has a city title, and that case
            // leaves the city name key out.
            if (!locCityName.equals(";"))
                bundle.putString(CITY_NAME.getValue(), locCityName);
            if (!locBreadcrumb.isEmpty()) {
                bundle.putString(LOC_BREADCRUB.getValue(), locBreadcrumb);

            }
        }

    }


    /**
     * Builds parameters for the off-plan test event from a search query; a null query adds
     * nothing. Beds and baths are copied into synchronized lists and joined with semicolons, so
     * beds 1 and 2 give "1;2", and an empty selection gives an empty string that is still written.
     * Area and price bounds are added only when positive.
     */
    public static void createOffPlanTestEventBundle(PropertySearchQueryModel queryModel, Bundle params) {
        if (queryModel != null) {
            List<String> beds = Collections.synchronizedList(new ArrayList<String>());
            beds.addAll(queryModel.getBeds());
            List<String> baths = Collections.synchronizedList(new ArrayList<String>());
            baths.addAll(queryModel.getBaths());


            if (queryModel.getPurpose() != null)
                params.putString(PURPOSE.getValue(), queryModel.getPurpose().getSlug());


            if (queryModel.getLocationList() != null && queryModel.getLocationList().size() > 0)
                params.putString(AnalyticsEventParam.LOCATION.getValue(), queryModel.getLocationNames());
            if (queryModel.getPropertyType() != null)
                params.putString(AnalyticsEventParam.PROPERTY_TYPE.getValue(), queryModel.getPropertyType().getTitleLang1());

            params.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.getValue(), TextUtils.join(";", beds));
            params.putString(AnalyticsEventParam.PROPERTY_BATHS_LIST.getValue(), TextUtils.join(";", baths));

            if (queryModel.getAreaMin() > 0.0)
                params.putString(AnalyticsEventParam.PROPERTY_AREA.getValue(), String.valueOf((queryModel.getAreaMin())));
            if (queryModel.getAreaMax() > 0.0)
                params.putString(AnalyticsEventParam.PROPERTY_AREA_MAX.getValue(), String.valueOf((queryModel.getAreaMax())));

            if (queryModel.getPriceMin() > 0)
                params.putString(AnalyticsEventParam.PROPERTY_PRICE.getValue(), String.valueOf((queryModel.getPriceMin())));

            if (queryModel.getPriceMax() > 0)
                params.putString(AnalyticsEventParam.PROPERTY_PRICE_MAX.getValue(), String.valueOf((queryModel.getPriceMax())));

            params.putString(TRUCHECK_ENABLED.getValue(), String.valueOf(queryModel.isTrucheckEnabled()));
            // Rent frequency is written only for rental searches that have one; once a frequency
            // is set, this check calls getPurpose, which must then be non-null.
            if (queryModel.getFrequency() != null && queryModel.getPurpose().getSlug().equals(PurposeEnum.to_rent.getSlug())) {
                params.putString(RENT_FREQUENCY.getValue(), queryModel.getFrequency());
            }
        }

    }


    /**
     * Reverses the order of a semicolon breadcrumb and drops blank parts: ";5002;5001;" becomes
     * "5001;5002;" in the loop, and the leading semicolon inserted afterwards gives ";5001;5002;".
     * Null or empty input is returned unchanged.
     */
    private static String getReverseBreadCrumb(String breadCrumb) {

        // First check if it's valid breadcrumb
        // Otherwise simply return and do no processing
        if (TextUtils.isEmpty(breadCrumb)) {
            return breadCrumb;
        }

        StringBuilder stringBuilder = new StringBuilder();

        String[] breadcrumbParts = breadCrumb.split(";");
        for (int i = breadcrumbParts.length - 1; i >= 0; i--) {
            String part = breadcrumbParts[i];
            if (!TextUtils.isEmpty(part)) {
                stringBuilder.append(part).append(";");
            }
        }

        stringBuilder.insert(0, ";");

        return stringBuilder.toString();
    }

    /**
     * Concatenates each location's reversed breadcrumb and ends every one with a pipe, so two
     * locations give a string shaped like ";a;b;|;c;d;|". A non-empty list therefore never
     * produces an empty string.
     */
    public static String getBreadcrumb(List<LocationInfo> locations) {
        StringBuilder sb = new StringBuilder();
        for (LocationInfo key : locations) {
            sb.append(getReverseBreadCrumb(key.getBreadCrumb()));

            sb.append("|");
        }
        return String.valueOf(sb);
    }


    /**
     * Returns a new one-element list holding a fixed fallback location whose ids, level,
     * breadcrumb, slug, key and coordinates are constants; only the title and name breadcrumb
     * vary, chosen by Configuration.LANGUAGE_CONFIGURATION. A fresh list is built on each call, so
     * callers may change it without affecting later calls.
     */
    public static List<LocationInfo> getDefaultLocation() {
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.setLocationId("5002");
        locationInfo.setCityId("5002");
        locationInfo.setLevel("1");
        locationInfo.setBreadCrumb(";5002;5001;");

        // Any value other than "l1", "l2" or "l3" falls to the default branch; switching on a
        // String throws NullPointerException if the configuration value is null.
        switch (Configuration.LANGUAGE_CONFIGURATION) {
            case "l1": {
                locationInfo.setLocationBreadCrumbMapLang1("دبي,الإمارات,");
                locationInfo.setTitleLang1("دبي");
                break;
            }

            case "l2": {
                locationInfo.setLocationBreadCrumbMapLang1("迪拜 (Dubai),阿联酋");
                locationInfo.setTitleLang1("迪拜 (Dubai)");

                break;
            }

            case "l3": {
                locationInfo.setLocationBreadCrumbMapLang1("Дубай,ОАЭ");
                locationInfo.setTitleLang1("Дубай");

                break;
            }
            default: {
                locationInfo.setLocationBreadCrumbMapLang1("Dubai,UAE,");
                locationInfo.setTitleLang1("Dubai");

                break;
            }

        }
        locationInfo.setLatitude("25.161275906772");
        locationInfo.setLongitude("55.360242236254");
        locationInfo.setLocationSlug("/dubai");
        locationInfo.setLocationKey("/dubai");
        List<LocationInfo> locationInfoList = new ArrayList<>();
        locationInfoList.add(locationInfo);

        return locationInfoList;
    }


    /**
     * Adds a project's type, beds, baths, price, area and completion status. Beds and baths pass
     * through String.valueOf, while price, area and status are written exactly as the project
     * returns them. A null project adds nothing.
     */
    public static void addPropertyInfoToProjectBundle(Bundle bundle, ProjectUiModel project) {
        if (project == null) return;

        bundle.putString(PROPERTY_TYPE.getValue(), project.getPropertyTypeName());
        bundle.putString(PROPERTY_BEDS_LIST.getValue(), String.valueOf(project.getBeds()));
        bundle.putString(PROPERTY_BATHS_LIST.getValue(), String.valueOf(project.getBaths()));
        bundle.putString(PROPERTY_PRICE.getValue(), project.getPrice());
        bundle.putString(PROPERTY_AREA.getValue(), project.getArea());
        bundle.putString(COMPLETION_STATUS.getValue(), project.getCompletionStatus());
    }




    /**
     * Adds the item id, purpose and city name for a user's own listing; a null item adds nothing.
     * When both purpose sources exist the purpose id wins because it is written second.
     */
    public static void addMyPropertyParams(AdInfo item, Bundle bundle) {
        if (item != null) {

            bundle.putString(ITEM_ID.getValue(), item.getPropertyId());

            if (item.getPurposeInfo() != null) {
                bundle.putString(PURPOSE.getValue(), item.getPurposeInfo().getPurposeTitle("en"));
            }
            if (!StringUtils.isEmpty(item.getPurposeId())) {

                // The for-sale id maps to the sale getGaName value, and every other non-empty id
                // maps to the rent one.
                String purpose = item.getPurposeId().equals(PurposeEnum.for_sale.getId())
                        ? PurposeEnum.for_sale.getValue().getGaName()
                        : PurposeEnum.to_rent.getValue().getGaName();

                bundle.putString(PURPOSE.getValue(), purpose);
            }

            if (item.getLocation() != null) {
                String locCityName = item.getLocation().getCityTitleLang1();
                bundle.putString(CITY_NAME.getValue(), locCityName);
            }

        }

    }

    /**
     * Array overload of getNeighbourId: the entry at index cityLevel, one past the city, wrapped
     * as ";id;", or an empty string when the array is too short or that slot is null. The array
     * itself must be non-null.
     */
    public static String getNeighbourId(Location[] locations) {
        if (cityLevel < locations.length && locations[cityLevel] != null) {
            return ";" + locations[cityLevel].getExternalID() + ";";
        }
        return "";
    }

    /**
     * Same guard as the array getNeighbourId, returning the entry's primary-language name instead
     * of its id.
     */
    public static String getNeighbourName(Location[] locations) {
        if (cityLevel < locations.length && locations[cityLevel] != null) {
            return ";" + locations[cityLevel].getNameLang1() + ";";
        }
        return "";
    }


    /**
     * Maps an API completion status to its event value by case-insensitive match against OFF_PLAN
     * and READY. Any other text, null included since equalsIgnoreCase returns false for null,
     * falls back to the event value of ALL.
     */
    public static String getCompletionStatusValue(String completionStatusFromAPI) {

        String completionStatusEventValue = "";

        if (CompletionStatusEnum.OFF_PLAN.getValue().equalsIgnoreCase(completionStatusFromAPI)) {
            completionStatusEventValue = CompletionStatusEnum.OFF_PLAN.getEventValue();
        } else if (CompletionStatusEnum.READY.getValue().equalsIgnoreCase(completionStatusFromAPI)) {
            completionStatusEventValue = CompletionStatusEnum.READY.getEventValue();
        } else {
            completionStatusEventValue = CompletionStatusEnum.ALL.getEventValue();
        }


        return completionStatusEventValue;
    }

    /**
     * Normalises a residence type to the enum's own value: a case-insensitive match on FAMILY or
     * SINGLES returns that constant's value, so the input's casing is not carried through, and
     * anything else, null included, returns the value of ALL.
     */
    public static String getResidenceTypeValue(String residenceTypeFromAPI) {

        String residenceTypeEventValue = "";

        if (ResidenceTypeEnum.FAMILY.getValue().equalsIgnoreCase(residenceTypeFromAPI)) {
            residenceTypeEventValue = ResidenceTypeEnum.FAMILY.getValue();
        } else if (ResidenceTypeEnum.SINGLES.getValue().equalsIgnoreCase(residenceTypeFromAPI)) {
            residenceTypeEventValue = ResidenceTypeEnum.SINGLES.getValue();
        } else {
            residenceTypeEventValue = ResidenceTypeEnum.ALL.getValue();
        }


        return residenceTypeEventValue;
    }


    /**
     * Converts a bed count to text, reporting zero as "-1"; every other value, negatives included,
     * passes through, so 3 gives "3".
     */
    public static String getBedCount(int bedCount) {
        String beds = "";
        if (bedCount == 0) {
            beds = "-1";
        } else {
            beds = String.valueOf(bedCount);
        }
        return beds;
    }


    /**
     * Builds the inline filter event from the query, listing position and filter name and value.
     * Query-derived keys are skipped when the query is null, but the filter name and value are
     * still added whenever they are non-null. The impression and test-event builders below call
     * this with their unused arguments set to null.
     */
    public static Bundle getInlineFilterRevisionEventsBundle(PropertySearchQueryModel queryModel
            ,String listingPosition, String filterName, String filterValue) {

        Bundle bundle = new Bundle();
        if (queryModel != null) {
            if (listingPosition != null)
                bundle.putString(PARAM_LISTING_POSITION, listingPosition);

            if (queryModel.getLocationList() != null && queryModel.getLocationList().size() > 0)
                bundle.putString(AnalyticsEventParam.LOCATION.getValue(), queryModel.getLocationNames());
            if (queryModel.getPurpose() != null)
                bundle.putString(AnalyticsEventParam.PURPOSE.getValue(), queryModel.getPurpose().getGaName());
            if (queryModel.getPropertyType() != null)
                bundle.putString(AnalyticsEventParam.PROPERTY_TYPE.getValue(), queryModel.getPropertyType().getTitleLang1());
            // Beds and baths are added only when the lists have entries, joined with semicolons,
            // so beds 2 and 3 give "2;3".
            if (queryModel.getBeds() != null && queryModel.getBeds().size() > 0)
                bundle.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.getValue(), TextUtils.join(";", queryModel.getBeds()));

            if (queryModel.getAreaMin() > 0.0)
                bundle.putString(AnalyticsEventParam.PROPERTY_AREA.getValue(), String.valueOf((queryModel.getAreaMin())));

            if (queryModel.getAreaMax() > 0.0)
                bundle.putString(AnalyticsEventParam.PROPERTY_AREA_MAX.getValue(), String.valueOf((queryModel.getAreaMax())));

            if (queryModel.getPriceMin() > 0)
                bundle.putString(AnalyticsEventParam.PROPERTY_PRICE.getValue(), String.valueOf((queryModel.getPriceMin())));

            if (queryModel.getPriceMax() > 0)
                bundle.putString(AnalyticsEventParam.PROPERTY_PRICE_MAX.getValue(), String.valueOf((queryModel.getPriceMax())));

            if (queryModel.getBaths() != null && queryModel.getBaths().size() > 0)
                bundle.putString(AnalyticsEventParam.PROPERTY_BATHS_LIST.getValue(), TextUtils.join(";", queryModel.getBaths()));
            // These three keys are written for every non-null query; String.valueOf turns a null
            // value into the text "null" instead of leaving the key out.
            bundle.putString(AnalyticsEventParam.TRUCHECK_ENABLED.getValue(), String.valueOf(queryModel.isTrucheckEnabled()));
            bundle.putString(AnalyticsEventParam.RENTAL_FREQUENCY.getValue(), String.valueOf(queryModel.getFrequency()));
            bundle.putString(AnalyticsEventParam.SORTING_TYPE.getValue(), String.valueOf(queryModel.getSort()));

        }
        if (filterName != null) {
            bundle.putString(AnalyticsEventParam.NAME.getValue(), filterName);
        }
        if (filterValue != null) {
            bundle.putString(AnalyticsEventParam.VALUE.getValue(), filterValue);
        }
        return bundle;
    }

    /**
     * Impression variant: no filter value is recorded.
     */
    public static Bundle getInlineFilterImpressionBundle(PropertySearchQueryModel queryModel, String listingPosition, String filterName) {
        return getInlineFilterRevisionEventsBundle(queryModel,listingPosition,filterName,null);

    }

    /**
     * Test-event variant: only the query-derived keys are written, with no listing position or
     * filter keys.
     */
    public static Bundle getInlineFilterTestEventBundle(PropertySearchQueryModel queryModel) {
        return getInlineFilterRevisionEventsBundle(queryModel,null,null,null);
    }

    /**
     * Builds the card-click dimensions: a comma-joined badge list, the package code and any prime
     * slot item. propertyInfo must be non-null, and so must its purpose whenever extra fields
     * exist.
     */
    public static Bundle getPropertyCardClickCustomDimensions(PropertyInfo propertyInfo) {
        Bundle params = new Bundle();
        List<String> propertyBagesList = new ArrayList<>();
        // The history badge needs extra fields and either a rental with rent transactions or a
        // sale with rent or sale transactions.
        if (propertyInfo.propertyExtraFields != null && (propertyInfo.getPurpose().equals(PurposeEnum.to_rent.getSlug()) && propertyInfo.propertyExtraFields.getHasRentTransactions() ||
                propertyInfo.getPurpose().equals(PurposeEnum.for_sale.getSlug()) && (propertyInfo.propertyExtraFields.getHasRentTransactions() || propertyInfo.propertyExtraFields.getHasSaleTransactions()))) {
            propertyBagesList.add(FcmEventsEnums.PROPERTY_BADGE_HISTORY.getValue());
        }

        // A verified listing with an eligible verification gets the PROPERTY_BADGE_TRUCHECK value;
        // an eligible but unverified one gets the checked badge instead, so at most one of the two
        // is added.
        if (propertyInfo.isVerified() && propertyInfo.getPropertyVerification() != null && propertyInfo.getPropertyVerification().isEligible()) {
            propertyBagesList.add(FcmEventsEnums.PROPERTY_BADGE_TRUCHECK.getValue());
        } else if (propertyInfo.getPropertyVerification() != null && propertyInfo.getPropertyVerification().isEligible()) {
            propertyBagesList.add(FcmEventsEnums.PROPERTY_BADGE_CHECKED.getValue());
        }


        // String.join gives an empty string when no badge applies, so the key is always present.
        params.putString(FcmEventsEnums.PROPERTY_BADGE.getValue(), String.join(",", propertyBagesList));

        String packageType = "";

        // Same mapping as getPackageType, except that a null product leaves the code empty, so a
        // prime-slot listing without a product reports just "prime".
        if (propertyInfo.getProduct() != null) {
            if (propertyInfo.getProduct().equals("premium")) {
                packageType = "bas";
            } else if (propertyInfo.getProduct().equals("superhot")) {
                packageType = "sig";
            } else {
                packageType = propertyInfo.getProduct().substring(0,
                        Math.min(3, propertyInfo.getProduct().length()));
            }


        }

        if (propertyInfo.isPrimeSlotListing) {
            packageType += (packageType.isEmpty() ? "" : ";") + "prime";
        }
        params.putString(FcmEventsEnums.PACKAGE_TYPE.getValue(), packageType);

        if (propertyInfo.isPrimeSlotListing && !propertyInfo.primeSlotId.isEmpty()){

            params.putString(ITEM_NAME.getValue(), "slot_id");
            params.putString(ITEM_ID.getValue(), propertyInfo.primeSlotId);

        }

        return params;
    }

    public static Bundle getPropertyBadgeClickBundle(PropertyInfo propertyInfo,int position, String liItems, Context context) {
        Bundle params = new Bundle();


        return params;
    }

    /**
     * Writes the external ids of off-plan items that have data as a comma-separated list with a
     * trailing comma, so ids a and b give "a,b,". Items without data are skipped, and a null or
     * empty list still writes an empty string under LISTING_SET1.
     */
    public static void getPropertyInfoIdsForOffplan(List<OffPlanItem> liItems, Bundle params) {
        StringBuilder commaSepValueBuilder = new StringBuilder();
        if (liItems != null && liItems.size() > 0) {
            for (int i = 0; i < liItems.size(); i++) {
                if (liItems.get(i).getData() != null) {
                    commaSepValueBuilder.append(liItems.get(i).getData().getExternalID());
                    commaSepValueBuilder.append(",");
                }
            }
        }
        params.putString(AnalyticsEventParam.LISTING_SET1.getValue(), commaSepValueBuilder.toString());
    }

    /**
     * interactedFrom must be non-null.
     */
    public static Bundle createAddAgencyConfirmedEventBundle(GADataLayerEnums interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        return bundle;
    }

    /**
     * The interaction source is optional here, while the city name is always written, even when
     * null.
     */
    public static Bundle createAddAgencyEventBundle(String cityName, AnalyticsEventParam interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_SELECT_AGENCY.getValue());
        if (interactedFrom != null) {
            bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        }
        bundle.putString(CITY_NAME.getValue(), cityName);
        return bundle;
    }

    /**
     * The reverse of the agency builder: the interaction source is required and the city name is
     * optional.
     */
    public static Bundle createAddLocationEventBundle(String cityName, AnalyticsEventParam interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_SELECT_LOCATION.getValue());
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        if (cityName != null) {
            bundle.putString(CITY_NAME.getValue(), cityName);
        }
        return bundle;
    }

    /**
     * Purpose is the query's slug, defaulting to the for-sale slug when there is no query or no
     * purpose; an exception is logged, and the from-screen key is still added afterwards.
     */
    public static Bundle createAddPropertyBundle(PropertySearchQueryModel queryModel, String fromScreen) {
        Bundle bundle = new Bundle();
        try {
            if (queryModel != null && queryModel.getPurpose() != null) {
                bundle.putString(PARAM_PURPOSE, queryModel.getPurpose().getSlug());
            } else {
                bundle.putString(PARAM_PURPOSE, PurposeEnum.for_sale.getSlug());
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        bundle.putString(PARAM_FROM_SCREEN, fromScreen);
        return bundle;
    }

    /**
     * interactedFrom must be non-null; the city name is added only when non-null, and the user
     * type in every case.
     */
    public static Bundle createAddPropertyBundle(AnalyticsEventParam interactedFrom, String cityName, String userType) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        if (cityName != null) {
            bundle.putString(CITY_NAME.getValue(), cityName);
        }
        bundle.putString(PARAM_USER_TYPE, userType);
        return bundle;
    }

    public static Bundle createAddPropertyEventBundle(String language, String cityName, String interactedFrom, String userType) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SIDE_MENU.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(PARAM_CITY_NAME, cityName);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString(PARAM_USER_TYPE, userType);
        return bundle;
    }

    public static Bundle createAllNewsViewEventBundle(String language, String contentType, String interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SIDE_MENU.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString("content_type", contentType);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        return bundle;
    }

    public static Bundle createAllProjectsViewEventBundle(String language, String contentType, String interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SIDE_MENU.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString("content_type", contentType);
        return bundle;
    }

    public static Bundle createAppliedFilterRemovedBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_REMOVE_FILTERS.getValue());
        return bundle;
    }

    /**
     * Quick-filter bundle with the search-results source and a fixed content type; it reads no
     * arguments.
     */
    public static Bundle createAreaRangeQuickFilterBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_AREA_RANGE.getValue());
        return bundle;
    }

    public static Bundle createAreaUnitChangeQuickFilterBundle(AnalyticsEventParam interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_CHANGE_AREA_UNIT.getValue());
        return bundle;
    }

    /**
     * The chosen unit, lower-cased, becomes the content type; a null or empty unit leaves it out
     * while the source is still written.
     */
    public static Bundle createAreaUnitSelectedBundle(String areaUnit) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        if (!TextUtils.isEmpty(areaUnit)) {
            bundle.putString("content_type", areaUnit.toLowerCase());
        }
        return bundle;
    }

    public static Bundle createBathRoomQuickFilterBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_BATH_ROOMS.getValue());
        return bundle;
    }

    public static Bundle createBathRoomSelectedBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_BATH_ROOMS_SELECTED.getValue());
        return bundle;
    }

    /**
     * contentType and interactedFrom must be non-null; the language is written even when null.
     */
    public static Bundle createBedBathBundle(ContentTypeEnum contentType, AnalyticsEventParam interactedFrom, String language) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        bundle.putString("content_type", contentType.getValue());
        return bundle;
    }

    public static Bundle createBedRoomsQuickFilterBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_BEDROOMS.getValue());
        return bundle;
    }

    public static Bundle createBedRoomsSelectedBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_BED_ROOMS_SELECTED.getValue());
        return bundle;
    }

    /**
     * Extends the six-argument browse bundle: origin is handed to it as its interaction value
     * under PARAM_INTERACTED_FROM, then list position, property type and interactedFrom are added
     * under their own keys.
     */
    public static Bundle createBrowsePropertyBundle(String purposeId, String cityName, String contentType, String language,
                                                    String listPosition, String propertyType, String interactedFrom,
                                                    String origin, PropertySearchQueryModel queryModel) {
        Bundle bundle = createBrowsePropertyBundle(purposeId, cityName, contentType, language, origin, queryModel);
        bundle.putString(PARAM_LIST_POSITION, listPosition);
        bundle.putString(PROPERTY_TYPE.getValue(), propertyType);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        return bundle;
    }

    /**
     * Browse bundle without a search query, so no city id and no start-search purpose are seeded.
     */
    public static Bundle createBrowsePropertyBundle(String purposeId, String cityName, String contentType, String language, String interactedFrom) {
        return createBrowsePropertyBundle(purposeId, cityName, contentType, language, interactedFrom, null);
    }

    /**
     * Starts from createStartSearchBundle when a query is given, then overwrites the city name
     * with the argument. Purpose becomes "buy" for the for-sale id and "rent" for the to-rent id;
     * any other id keeps the query's slug or, without a query, leaves no purpose. purposeId must
     * be non-null.
     */
    public static Bundle createBrowsePropertyBundle(String purposeId, String cityName, String contentType, String language,
                                                    String interactedFrom, PropertySearchQueryModel queryModel) {
        Bundle bundle;
        if (queryModel != null) {
            bundle = createStartSearchBundle(queryModel);
        } else {
            bundle = new Bundle();
        }
        bundle.putString(PARAM_CITY_NAME, cityName);
        bundle.putString("content_type", contentType);
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(PARAM_INTERACTED_FROM, interactedFrom);
        if (purposeId.equals(PurposeEnum.for_sale.getId())) {
            bundle.putString(PARAM_PURPOSE, PARAM_VALUE_PURPOSE_BUY);
        } else if (purposeId.equals(PurposeEnum.to_rent.getId())) {
            bundle.putString(PARAM_PURPOSE, PARAM_VALUE_PURPOSE_RENT);
        }
        return bundle;
    }

    public static Bundle createBundleForSource(String fromScreen) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_FROM_SCREEN, fromScreen);
        return bundle;
    }

    /**
     * The zero-based position is reported one-based, so position 0 gives index "1"; the screen
     * type is the string DisplayUtils.isTablet returns for the context. fromScreen must be
     * non-null.
     */
    public static Bundle createBundleListingCardItem(String language, FirebaseScreensValue fromScreen, int position, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(PARAM_FROM_SCREEN, fromScreen.getValue());
        bundle.putString(PARAM_SCREEN_TYPE, DisplayUtils.isTablet(context));
        bundle.putString(PARAM_INDEX, String.valueOf(position + 1));
        return bundle;
    }

    /**
     * contentType and fromScreen must be non-null; purpose and map toggle are written as given.
     */
    public static Bundle createBundleMapToggle(FirebaseEventsEnums contentType, String purpose, String mapToggle,
                                               FirebaseScreensValue fromScreen) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_PURPOSE, purpose);
        bundle.putString("content_type", contentType.getValue());
        bundle.putString(PARAM_MAP_TOGGLE, mapToggle);
        bundle.putString(PARAM_FROM_SCREEN, fromScreen.getValue());
        return bundle;
    }

    /**
     * Stats view with the fixed view-leads content type and the given item id and city name.
     */
    public static Bundle createBundlePropertyStatsView(String itemId, String cityName) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CITY_NAME, cityName);
        bundle.putString("content_type", PARAM_VALUE_VIEW_LEADS);
        bundle.putString("item_id", itemId);
        return bundle;
    }

    /**
     * Stats view built from an ad item, which must be non-null. Purpose follows the rule of
     * addMyPropertyParams, with the purpose id written last so it wins. Price and area are the
     * item's preformatted strings.
     */
    public static Bundle createBundlePropertyStatsViewRevision(AdInfo item, String userType) {
        Bundle bundle = new Bundle();
        if (item.getLocation() != null) {
            bundle.putString(PARAM_CITY_NAME, item.getLocation().getCityTitleLang1());
        }
        if (item.getPurposeInfo() != null) {
            bundle.putString(PURPOSE.getValue(), item.getPurposeInfo().getPurposeTitle("en"));
        }
        if (!StringUtils.isEmpty(item.getPurposeId())) {

            String purpose = item.getPurposeId().equals(PurposeEnum.for_sale.getId())
                    ? PurposeEnum.for_sale.getValue().getGaName()
                    : PurposeEnum.to_rent.getValue().getGaName();

            bundle.putString(PURPOSE.getValue(), purpose);
        }
        // Category prefers the type name and otherwise falls back to the ad type info's title, so
        // that info must exist whenever the type name is null.
        if (item.getTypeName() != null) {
            bundle.putString(CATEGORY_NAME.getValue(), String.valueOf(item.getTypeName()));
        } else if (item.getAdTypeInfo().getTitleLang1() != null) {
            bundle.putString(CATEGORY_NAME.getValue(), String.valueOf(item.getAdTypeInfo().getTitleLang1()));
        }
        bundle.putString(LOC_NAME.getValue(), item.getLocationTextLang1());
        bundle.putString("price", item.getPriceStr());
        bundle.putString(PARAM_AREA_SIZE, item.getAreaStr());
        bundle.putString(PARAM_USER_TYPE, userType);
        bundle.putString("item_id", item.getExternalID());
        return bundle;
    }

    public static Bundle createBundleSearchByType(String searchTerm, String contentType, String interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("search_term", searchTerm);
        bundle.putString("content_type", contentType);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        return bundle;
    }

    /**
     * Adds the name, then the selected city's id and name if there is one. A null query throws
     * inside the try; the exception is logged and the bundle keeps just the name.
     */
    public static Bundle createCategoriesCustomAttributes(String name, PropertySearchQueryModel queryModel) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString(PARAM_NAME, name);
            LocationInfo selectedCity = queryModel.getSelectedCity();
            if (selectedCity != null) {
                bundle.putString(PARAM_CITY_ID, selectedCity.getCityId());
                bundle.putString(PARAM_CITY_NAME, selectedCity.getCityTitleLang1());
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return bundle;
    }

    /**
     * interactedFrom must be non-null.
     */
    public static Bundle createChangeCurrencyUnitBundle(AnalyticsEventParam interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_CHANGE_CURRENCY.getValue());
        return bundle;
    }

    public static Bundle createCitySelectionCustomAttributes(String cityName) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CITY_NAME, cityName);
        return bundle;
    }

    /**
     * Builds the confirm-filters event. Prices, areas, beds and baths are written even when zero
     * or empty. Any exception, a null interactedFrom among them, is logged and the partly filled
     * bundle returned, which is empty if the first put failed.
     */
    public static Bundle createConfirmFiltersBundle(PropertySearchQueryModel queryModel, String contentType,
                                                    AnalyticsEventParam interactedFrom) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
            if (queryModel != null) {
                List<String> beds = Collections.synchronizedList(new ArrayList<String>());
                beds.addAll(queryModel.getBeds());
                List<String> baths = Collections.synchronizedList(new ArrayList<String>());
                baths.addAll(queryModel.getBaths());
                List<LocationInfo> locationList = queryModel.getLocationList();
                List<LocationInfo> excludedLocationsList = queryModel.getExcludedLocationsList();
                String locationIds = "";
                if (locationList != null && locationList.size() > 0) {
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < locationList.size(); i++) {
                        ids.add(locationList.get(i).getLocationId());
                    }
                    locationIds = TextUtils.join(",", ids);
                }
                if (excludedLocationsList != null && excludedLocationsList.size() > 0) {
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < excludedLocationsList.size(); i++) {
                        ids.add(excludedLocationsList.get(i).getLocationId());
                    }
                    String excludedIds = TextUtils.join(",", ids);
                    // Excluded ids are appended after included ones: included 1 and 2 with
                    // excluded 9 give "1,2,9", and excluded 9 alone gives "9".
                    locationIds = TextUtils.isEmpty(locationIds) ? excludedIds : locationIds + "," + excludedIds;
                }
                if (!TextUtils.isEmpty(contentType)) {
                    bundle.putString("content_type", contentType);
                }
                if (queryModel.getPropertyType() != null) {
                    bundle.putString(CATEGORY_NAME.getValue(), queryModel.getPropertyType().getTitleAlt1Lang1());
                    bundle.putString(CATEGORY_ID.getValue(), String.valueOf(queryModel.getPropertyType().getTypeId()));
                }
                if (!TextUtils.isEmpty(locationIds)) {
                    bundle.putString(LOCATION_ID.getValue(), locationIds);
                }
                bundle.putString(MIN_PRICE.getValue(), String.valueOf(queryModel.getPriceMin()));
                bundle.putString(MAX_PRICE.getValue(), String.valueOf(queryModel.getPriceMax()));
                bundle.putString(BEDS.getValue(), TextUtils.join(",", beds));
                bundle.putString(BATHS.getValue(), TextUtils.join(",", baths));
                bundle.putString(MIN_AREA.getValue(), String.valueOf(queryModel.getAreaMin()));
                bundle.putString(MAX_AREA.getValue(), String.valueOf(queryModel.getAreaMax()));
                // Records "true" only when the excluded list exists and has entries.
                bundle.putString(IS_EXCLUDED_LOCATIONS.getValue(),
                        String.valueOf(queryModel.getExcludedLocationsList() != null
                                && queryModel.getExcludedLocationsList().size() > 0));
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return bundle;
    }

    /**
     * The location id is optional; the content type and the search-results source are fixed.
     */
    public static Bundle createConfirmLocationBundle(String locationId) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_LOCATION_DONE.getValue());
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        if (locationId != null) {
            bundle.putString(LOCATION_ID.getValue(), locationId);
        }
        return bundle;
    }

    /**
     * Both arguments are optional and each key is written only for a non-null argument, so two
     * nulls give an empty bundle.
     */
    public static Bundle createContentTypeBundle(AnalyticsEventParam contentType, AnalyticsEventParam interactedFrom) {
        Bundle bundle = new Bundle();
        if (interactedFrom != null) {
            bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        }
        if (contentType != null) {
            bundle.putString("content_type", contentType.getValue());
        }
        return bundle;
    }

    /**
     * Content type and item id are optional; the source is always the fixed project-push value.
     */
    public static Bundle createCpmlRetargettingFormBundle(String itemId, String contentType) {
        Bundle bundle = new Bundle();
        if (contentType != null) {
            bundle.putString("content_type", contentType);
        }
        if (itemId != null) {
            bundle.putString("item_id", itemId);
        }
        bundle.putString(PARAM_INTERACTED_FROM, PARAM_VALUE_INTERACTED_FROM_PROJECT_PUSH);
        return bundle;
    }

    /**
     * Same pattern as createAreaUnitSelectedBundle, for currency units.
     */
    public static Bundle createCurrencyUnitSelectedBundle(String currencyUnit) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        if (!TextUtils.isEmpty(currencyUnit)) {
            bundle.putString("content_type", currencyUnit.toLowerCase());
        }
        return bundle;
    }

    /**
     * Language and source are optional; contentType must be non-null.
     */
    public static Bundle createDefaultBundle(ContentTypeEnum contentType, AnalyticsEventParam interactedFrom, String language) {
        Bundle bundle = new Bundle();
        if (language != null) {
            bundle.putString(PARAM_LANGUAGE, language);
        }
        if (interactedFrom != null) {
            bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        }
        bundle.putString("content_type", contentType.getValue());
        return bundle;
    }

    public static Bundle createDeleteSavedSearchBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SAVED_SEARCHES.getValue());
        bundle.putString("content_type", DELETE_SAVED_SEARCH.getValue());
        return bundle;
    }

    /**
     * Favourite event for a listing from search results. Purpose maps the for-sale slug to "buy"
     * and the to-rent slug to "rent"; other slugs add no purpose, and a null purpose throws. The
     * location id is the id of the last entry in the location array.
     */
    public static Bundle createFavoriteEventBundle(PropertyInfo propertyInfo) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        bundle.putString("content_type", FAVORITES.getValue());
        if (propertyInfo != null) {
            bundle.putString("item_id", propertyInfo.getExternalID());
            if (propertyInfo.getPurpose().equals(PurposeEnum.for_sale.getSlug())) {
                bundle.putString(PURPOSE.getValue(), PARAM_VALUE_PURPOSE_BUY);
            } else if (propertyInfo.getPurpose().equals(PurposeEnum.to_rent.getSlug())) {
                bundle.putString(PURPOSE.getValue(), PARAM_VALUE_PURPOSE_RENT);
            }
            bundle.putString(CITY_NAME.getValue(), propertyInfo.getCityLevelLocation(null));
            if (propertyInfo.getPropertyTypeInfo() != null) {
                bundle.putString(CATEGORY_NAME.getValue(), propertyInfo.getPropertyTypeInfo().getTitleAlt1Lang1());
                bundle.putString(CATEGORY_ID.getValue(), String.valueOf(propertyInfo.getPropertyTypeInfo().getTypeId()));
            }
            if (propertyInfo.getLocation() != null && propertyInfo.getLocation().length > 0) {
                bundle.putString(LOCATION_ID.getValue(),
                        String.valueOf(propertyInfo.getLocation()[propertyInfo.getLocation().length - 1].getId()));
            }
        }
        return bundle;
    }

    public static Bundle createFavouritesViewEventBundle(String language, String contentType, String interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString("content_type", contentType);
        return bundle;
    }

    /**
     * Purpose is mapped as in createFavoriteEventBundle, and a slug matching neither purpose adds
     * no purpose key; the city is written only when non-empty.
     */
    public static Bundle createFilterEvent(String purposeSlug, String cityName) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_SEARCH_FILTERS.getValue());
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        if (!TextUtils.isEmpty(purposeSlug)) {
            if (purposeSlug.equals(PurposeEnum.for_sale.getSlug())) {
                bundle.putString(PURPOSE.getValue(), PARAM_VALUE_PURPOSE_BUY);
            } else if (purposeSlug.equals(PurposeEnum.to_rent.getSlug())) {
                bundle.putString(PURPOSE.getValue(), PARAM_VALUE_PURPOSE_RENT);
            }
        }
        if (!TextUtils.isEmpty(cityName)) {
            bundle.putString(CITY_NAME.getValue(), cityName);
        }
        return bundle;
    }

    public static Bundle createFilterSearchEventBundle(String language, String contentType, String purpose,
                                                       String cityName, String interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SIDE_MENU.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString("content_type", contentType);
        bundle.putString(PARAM_CITY_NAME, cityName);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString(PARAM_PURPOSE, purpose);
        return bundle;
    }

    /**
     * Builds the filters-click event from a search query. Keywords, beds and baths are joined with
     * semicolons, area and price appear only when positive, and rent frequency only for rentals
     * that have one. A null query or purpose throws inside the try, and the exception is logged
     * with whatever keys were added before it.
     */
    public static Bundle createFiltersClickEventBundle(PropertySearchQueryModel queryModel) {
        Bundle bundle = new Bundle();
        try {
            List<String> beds = Collections.synchronizedList(new ArrayList<String>());
            beds.addAll(queryModel.getBeds());
            List<String> baths = Collections.synchronizedList(new ArrayList<String>());
            baths.addAll(queryModel.getBaths());
            if (queryModel.getKeywords() != null && queryModel.getKeywords().size() > 0) {
                bundle.putString(KEYWORD.getValue(), TextUtils.join(";", queryModel.getKeywords()));
            }
            bundle.putString(PURPOSE.getValue(), queryModel.getPurpose().getSlug());
            bundle.putString(PROPERTY_BEDS_LIST.getValue(), TextUtils.join(";", beds));
            bundle.putString(PROPERTY_BATHS_LIST.getValue(), TextUtils.join(";", baths));
            if (queryModel.getAreaMin() > 0.0)
                bundle.putString(PROPERTY_AREA.getValue(), String.valueOf(queryModel.getAreaMin()));
            if (queryModel.getAreaMax() > 0.0)
                bundle.putString(PROPERTY_AREA_MAX.getValue(), String.valueOf(queryModel.getAreaMax()));
            if (queryModel.getPriceMin() > 0)
                bundle.putString(PROPERTY_PRICE.getValue(), String.valueOf(queryModel.getPriceMin()));
            if (queryModel.getPriceMax() > 0)
                bundle.putString(PROPERTY_PRICE_MAX.getValue(), String.valueOf(queryModel.getPriceMax()));
            bundle.putString(TRUCHECK_ENABLED.getValue(), String.valueOf(queryModel.isTrucheckEnabled()));
            if (queryModel.getFrequency() != null && queryModel.getPurpose().getSlug().equals(PurposeEnum.to_rent.getSlug())) {
                bundle.putString(RENT_FREQUENCY.getValue(), queryModel.getFrequency());
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return bundle;
    }

    /**
     * All four values are written as given, nulls included.
     */
    public static Bundle createGenericBundleWithUserInfo(String interactedFrom, String contentType, String userId, String userType) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_INTERACTED_FROM, interactedFrom);
        bundle.putString("content_type", contentType);
        bundle.putString(PARAM_USER_TYPE, userType);
        bundle.putString(USER_ID.getValue(), userId);
        return bundle;
    }

    public static Bundle createHomeViewEventBundle(String language, String contentType, String interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString("content_type", contentType);
        return bundle;
    }

    public static Bundle createInlineFilterBundle(String filterName, String filterValue) {
        Bundle bundle = new Bundle();
        bundle.putString(NAME.getValue(), filterName);
        bundle.putString(VALUE.getValue(), filterValue);
        return bundle;
    }

    /**
     * The list position is written exactly as given, not shifted to one-based as in
     * createBundleListingCardItem.
     */
    public static Bundle createInterviewItemViewEventBundle(String itemId, String language, String contentType,
                                                            String cityName, String interactedFrom, int position) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SIDE_MENU.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString("content_type", contentType);
        bundle.putString(PARAM_CITY_NAME, cityName);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString("item_id", itemId);
        bundle.putString(PARAM_LIST_POSITION, String.valueOf(position));
        return bundle;
    }

    /**
     * contentType and interactedFrom must be non-null.
     */
    public static Bundle createKeywordBundle(ContentTypeEnum contentType, AnalyticsEventParam interactedFrom, String language) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        bundle.putString("content_type", contentType.getValue());
        return bundle;
    }

    /**
     * Location id and name are added only when both the location and its id are non-null.
     */
    public static Bundle createLocationAddedEventBundle(LocationInfo locationInfo, String interactedFrom, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        if (locationInfo != null && locationInfo.getLocationId() != null) {
            bundle.putString(LOCATION_ID.getValue(), locationInfo.getLocationId());
            bundle.putString(LOC_NAME.getValue(), locationInfo.getTitleLang1());
        }
        return bundle;
    }

    /**
     * Uses the location-suggestion page name as the listing page type.
     */
    public static Bundle createLocationSuggestionBundle(String language) {
        Bundle bundle = new Bundle();
        bundle.putString(LISTING_PAGETYPE.getValue(), PageNamesEnum.PAGE_LOCATION_SUGGESTION.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        return bundle;
    }

    public static Bundle createMainMenuItemEventBundle(String destinationLink) {
        Bundle bundle = new Bundle();
        bundle.putString(DESTINATION_LINK.getValue(), destinationLink);
        return bundle;
    }

    public static Bundle createMapListingBundle(PropertySearchQueryModel queryModel, boolean isMapView) {
        return new Bundle();
    }

    /**
     * Reports the zero-based position as a one-based index, so position 4 gives "5".
     */
    public static Bundle createMapPropertyCustomAttributes(int position, String fromScreen) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString(PARAM_INDEX, String.valueOf(position + 1));
            bundle.putString(PARAM_FROM_SCREEN, fromScreen);
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return bundle;
    }

    /**
     * Map pin item bundle; a null listing gives an empty bundle. Beds, area, price and baths are
     * added only when positive, rent frequency only for rentals that have one, and location name
     * and id only when the array has entries. Exceptions are logged and the partly filled bundle
     * is returned.
     */
    public static Bundle createMapPropertyItemBundle(PropertyInfo propertyInfo) {
        Bundle bundle = new Bundle();
        if (propertyInfo != null) {
            try {
                bundle.putString(LISTING_ID.getValue(), propertyInfo.getExternalID());
                bundle.putString(PURPOSE.getValue(), propertyInfo.getPurpose());
                bundle.putString(PROPERTY_TYPE.getValue(), propertyInfo.getTypeSlug());
                if (propertyInfo.getRooms() > 0) {
                    bundle.putString(PROPERTY_BEDS_LIST.getValue(), String.valueOf(propertyInfo.getRooms()));
                }
                if (propertyInfo.getArea() > 0.0) {
                    bundle.putString(PROPERTY_AREA.getValue(), String.valueOf(propertyInfo.getArea()));
                }
                if (propertyInfo.getPrice() > 0.0) {
                    bundle.putString(PROPERTY_PRICE.getValue(), String.valueOf(propertyInfo.getPrice()));
                }
                if (propertyInfo.getBaths() > 0) {
                    bundle.putString(PROPERTY_BATHS_LIST.getValue(), String.valueOf(propertyInfo.getBaths()));
                }
                if (propertyInfo.getRentFrequency() != null && propertyInfo.getPurpose().equals(PurposeEnum.to_rent.getSlug())) {
                    bundle.putString(RENT_FREQUENCY.getValue(), propertyInfo.getRentFrequency());
                }
                if (propertyInfo.getLocation() != null && propertyInfo.getLocation().length > 0) {
                    bundle.putString(LOC_NAME.getValue(), propertyInfo.getLastLevelLocation(LanguageEnum.PRIMARY_LANGUAGE));
                    bundle.putString(LOC_ID.getValue(), propertyInfo.getLastLevelLocationId());
                }
            } catch (Exception e) {
                Logger.logCrashlyticsException(e);
            }
        }
        return bundle;
    }

    /**
     * Area bounds are optional and skipped when null or empty; interactedFrom must be non-null.
     */
    public static Bundle createMenualAreaInputBundle(String minArea, String maxArea, AnalyticsEventParam interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_AREA_RANGE_INPUT.getValue());
        if (!TextUtils.isEmpty(minArea)) {
            bundle.putString(MIN_AREA.getValue(), minArea);
        }
        if (!TextUtils.isEmpty(maxArea)) {
            bundle.putString(MAX_AREA.getValue(), maxArea);
        }
        return bundle;
    }

    /**
     * Same rules as the manual area input, for price bounds, with the price-range content type
     * written last.
     */
    public static Bundle createMenualPriceInputBundle(String minPrice, String maxPrice, AnalyticsEventParam interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        if (!TextUtils.isEmpty(minPrice)) {
            bundle.putString(MIN_PRICE.getValue(), minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            bundle.putString(MAX_PRICE.getValue(), maxPrice);
        }
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_PRICE_RANGE_INPUT.getValue());
        return bundle;
    }

    /**
     * The numeric news id is written as text under item_id.
     */
    public static Bundle createNewsItemViewEventBundle(int newsId, String language, String contentType,
                                                       String cityName, String interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SIDE_MENU.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString("content_type", contentType);
        bundle.putString(PARAM_CITY_NAME, cityName);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString("item_id", String.valueOf(newsId));
        return bundle;
    }

    public static Bundle createOpenSideMenuEventBundle(String language, String contentType, String cityName, String interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SIDE_MENU.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString("content_type", contentType);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString(PARAM_CITY_NAME, cityName);
        return bundle;
    }

    public static Bundle createPriceRangeQuickFilterBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_PRICE_RANGE.getValue());
        return bundle;
    }

    public static Bundle createProfileViewEventBundle(String language, String contentType, String interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString("content_type", contentType);
        return bundle;
    }

    /**
     * contentType must be non-null; String.valueOf turns a null list position into the text
     * "null".
     */
    public static Bundle createProjectViewEventBundle(int projectId, String language, AnalyticsEventParam contentType,
                                                      String cityName, String interactedFrom, String listPosition) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SIDE_MENU.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString("content_type", contentType.getValue());
        bundle.putString(PARAM_CITY_NAME, cityName);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString("item_id", String.valueOf(projectId));
        bundle.putString(PARAM_LIST_POSITION, String.valueOf(listPosition));
        return bundle;
    }

    public static Bundle createPropertyDetailChipActionBundle(String chipType) {
        Bundle bundle = new Bundle();
        bundle.putString(CHIP_TYPE.getValue(), chipType);
        return bundle;
    }

    public static Bundle createPropertyTypeBundle(ContentTypeEnum contentType, AnalyticsEventParam interactedFrom, String language) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        bundle.putString("content_type", contentType.getValue());
        return bundle;
    }

    /**
     * The purpose string is written as given, without mapping.
     */
    public static Bundle createPurposeBundle(String purpose, ContentTypeEnum contentType, AnalyticsEventParam interactedFrom,
                                             String language) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        bundle.putString("content_type", contentType.getValue());
        bundle.putString(PARAM_PURPOSE, purpose);
        return bundle;
    }

    /**
     * Fills a caller-owned bundle for a quick-search tile. tileData, its title, the query and the
     * query's purpose must be non-null.
     */
    public static void createQuickSearchBundle(Bundle bundle, ListTileData tileData, String language,
                                               PropertySearchQueryModel queryModel, String userType) {
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(INTERACTED_FROM.getValue(), tileData.getPropertyCategory());
        String tilePrefix = tileData.getTileTitle().concat("_");
        // The content type joins the tile title and the query's type title with an underscore, so
        // tile "Popular" and type "Villa" give "Popular_Villa", and a missing type title leaves
        // "Popular_".
        String contentType = queryModel.getPropertyType() != null && queryModel.getPropertyType().getTitleLang1() != null
                ? tilePrefix + queryModel.getPropertyType().getTitleLang1() : tilePrefix;
        bundle.putString(PARAM_LIST_POSITION, tileData.getListPosition());
        bundle.putString("content_type", contentType);
        bundle.putString(PARAM_PURPOSE, queryModel.getPurpose().getGaName());
        bundle.putString(CATEGORY_NAME.getValue(), tileData.getPropertyType());
        bundle.putString(PARAM_USER_TYPE, userType);
    }

    public static Bundle createQuickTileAreaSelectedBundle(String area) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_AREA_RANGE_QUICK_TILE.getValue());
        return bundle;
    }

    /**
     * Starts from createRecentSearchesCustomAttributes and adds the home-screen source, language,
     * content type, user type, list position and category. The category id is the query's parent
     * type id itself.
     */
    public static Bundle createRecentSearchEventBundle(Context context, String language, String contentType,
                                                       PropertySearchQueryModel queryModel, String userType, String listPosition) {
        String categoryName = null;
        // Every enum value is checked, so when several ids match the last one wins, and when none
        // match the category name stays null.
        for (PropertyTypeEnum propertyType : PropertyTypeEnum.values()) {
            if (propertyType.getTypeId(context) == queryModel.getTypeParentId()) {
                categoryName = propertyType.getTypeName(context);
            }
        }
        Bundle bundle = createRecentSearchesCustomAttributes(queryModel);
        bundle.putString(INTERACTED_FROM.getValue(), HOME_SCREEN.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(CATEGORY_NAME.getValue(), categoryName);
        bundle.putString("content_type", contentType);
        bundle.putString(PARAM_USER_TYPE, userType);
        bundle.putString(PARAM_LIST_POSITION, listPosition);
        bundle.putString(CATEGORY_ID.getValue(), String.valueOf(queryModel.getTypeParentId()));
        return bundle;
    }

    /**
     * City id and name come from the selected city, or are empty strings without one. The category
     * is the property type id when a type is set, else the parent type id. Exceptions, including
     * those from a null query or null price, are logged and the partial bundle returned.
     */
    public static Bundle createRecentSearchesCustomAttributes(PropertySearchQueryModel queryModel) {
        Bundle bundle = new Bundle();
        try {
            LocationInfo selectedCity = queryModel.getSelectedCity();
            if (selectedCity != null) {
                bundle.putString(PARAM_CITY_ID, selectedCity.getCityId());
                bundle.putString(PARAM_CITY_NAME, selectedCity.getCityTitleLang1());
            } else {
                bundle.putString(PARAM_CITY_ID, "");
                bundle.putString(PARAM_CITY_NAME, "");
            }
            bundle.putString(PARAM_CATEGORY, queryModel.getPropertyType() != null
                    ? queryModel.getPropertyType().getTypeId().toString()
                    : String.valueOf(queryModel.getTypeParentId()));
            // Prices are blank when their whole-number part is zero, so 0.4 is blank too, while
            // areas are blank only when exactly zero.
            bundle.putString("min_price", queryModel.getPriceMin().longValue() != 0L ? queryModel.getPriceMin().toString() : "");
            bundle.putString("max_price", queryModel.getPriceMax().longValue() != 0L ? queryModel.getPriceMax().toString() : "");
            bundle.putString("min_area", queryModel.getAreaMin() != 0.0 ? String.valueOf(queryModel.getAreaMin()) : "");
            bundle.putString("max_area", queryModel.getAreaMax() != 0.0 ? String.valueOf(queryModel.getAreaMax()) : "");
            if (queryModel.getLocationList() != null && queryModel.getLocationList().size() > 0) {
                bundle.putString("location_id", queryModel.getLocationIds());
            }
            // Beds and baths are comma-joined with a trailing comma, so 1 and 2 give "1,2,".
            if (queryModel.getBeds() != null && queryModel.getBeds().size() > 0) {
                StringBuilder bedsBuilder = new StringBuilder();
                for (int i = 0; i < queryModel.getBeds().size(); i++) {
                    bedsBuilder.append(queryModel.getBeds().get(i));
                    bedsBuilder.append(",");
                }
                bundle.putString("beds", bedsBuilder.toString());
            }
            if (queryModel.getBaths() != null && queryModel.getBaths().size() > 0) {
                StringBuilder bathsBuilder = new StringBuilder();
                for (int i = 0; i < queryModel.getBaths().size(); i++) {
                    bathsBuilder.append(queryModel.getBaths().get(i));
                    bathsBuilder.append(",");
                }
                bundle.putString("baths", bathsBuilder.toString());
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return bundle;
    }

    public static Bundle createRecommendedPropertiesEventBundle(String itemId, String language, String contentType,
                                                                String cityName, String interactedFrom, String listPosition) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SIDE_MENU.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_TERM_AND_POLICY.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString("content_type", contentType);
        bundle.putString(PARAM_CITY_NAME, cityName);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString("item_id", itemId);
        bundle.putString(PARAM_LIST_POSITION, String.valueOf(listPosition));
        return bundle;
    }

    public static Bundle createRecommendedPropertiesViewEventBundle(String language, String contentType, String cityName,
                                                                    String interactedFrom) {
        return new Bundle();
    }

    /**
     * Remarketing item for a listing; a null listing gives an empty bundle. Beds are always
     * written, zero included, while area, price and baths need a positive value. Completion status
     * is mapped through getCompletionStatusValue. Exceptions are logged and the partial bundle
     * returned.
     */
    public static Bundle createRemarketingItemBundle(PropertyInfo propertyInfo) {
        Bundle bundle = new Bundle();
        if (propertyInfo != null) {
            try {
                bundle.putString(PURPOSE.getValue(), propertyInfo.getPurpose());
                bundle.putString(PROPERTY_BEDS_LIST.getValue(), String.valueOf(propertyInfo.getRooms()));
                if (propertyInfo.getArea() > 0.0) {
                    bundle.putString(PROPERTY_AREA.getValue(), String.valueOf(propertyInfo.getArea()));
                }
                if (propertyInfo.getPrice() > 0.0) {
                    bundle.putString(PROPERTY_PRICE.getValue(), String.valueOf(propertyInfo.getPrice()));
                }
                if (propertyInfo.getBaths() > 0) {
                    bundle.putString(PROPERTY_BATHS_LIST.getValue(), String.valueOf(propertyInfo.getBaths()));
                }
                if (propertyInfo.getRentFrequency() != null && propertyInfo.getPurpose().equals(PurposeEnum.to_rent.getSlug())) {
                    bundle.putString(RENT_FREQUENCY.getValue(), propertyInfo.getRentFrequency());
                }
                if (propertyInfo.getLocation() != null && propertyInfo.getLocation().length > 0) {
                    bundle.putString(LOC_NAME.getValue(), propertyInfo.getLastLevelLocation(LanguageEnum.PRIMARY_LANGUAGE));
                    bundle.putString(LOC_ID.getValue(), propertyInfo.getLastLevelLocationId());
                }
                bundle.putString(COMPLETION_STATUS.getValue(), getCompletionStatusValue(propertyInfo.getCompletionStatus()));
            } catch (Exception e) {
                Logger.logCrashlyticsException(e);
            }
        }
        return bundle;
    }

    public static Bundle createResetAddPropertyEvent(String contentType, String interactedFrom, String language) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString("content_type", contentType);
        return bundle;
    }

    /**
     * interactedFrom must be non-null.
     */
    public static Bundle createResetFiltersBundle(AnalyticsEventParam interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_RESET_FILTERS.getValue());
        return bundle;
    }

    public static Bundle createResetLocationBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_LOCATION_RESET.getValue());
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        return bundle;
    }

    public static Bundle createSaveSearchTapBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_SAVE_SEARCH.getValue());
        return bundle;
    }

    public static Bundle createSavedScreenViewEvent(String contentType, String interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString("content_type", contentType);
        return bundle;
    }

    public static Bundle createSearchCityEventBundle(String language) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_SEARCH_CITY.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        return bundle;
    }

    public static Bundle createSearchLocationEventBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_SEARCH_LOCATION.getValue());
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        return bundle;
    }

    public static Bundle createSearchSavedBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_SEARCH_SAVED.getValue());
        return bundle;
    }

    /**
     * Slider variant of createMenualAreaInputBundle, with the slider content type and the same
     * optional bounds.
     */
    public static Bundle createSeekbarAreaInputBundle(String minArea, String maxArea, AnalyticsEventParam interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_AREA_RANGE_SLIDER.getValue());
        if (!TextUtils.isEmpty(minArea)) {
            bundle.putString(MIN_AREA.getValue(), minArea);
        }
        if (!TextUtils.isEmpty(maxArea)) {
            bundle.putString(MAX_AREA.getValue(), maxArea);
        }
        return bundle;
    }

    /**
     * Slider variant of the manual price input bundle, with the same optional bounds.
     */
    public static Bundle createSeekbarPriceInputBundle(String minPrice, String maxPrice, AnalyticsEventParam interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_PRICE_RANGE_SLIDER.getValue());
        if (!TextUtils.isEmpty(minPrice)) {
            bundle.putString(MIN_PRICE.getValue(), minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            bundle.putString(MAX_PRICE.getValue(), maxPrice);
        }
        return bundle;
    }

    /**
     * contentType must be non-null; city name and language are written as given.
     */
    public static Bundle createSelectCityEventBundle(String cityName, String language, ContentTypeEnum contentType) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(PARAM_CITY_NAME, cityName);
        return bundle;
    }

    public static Bundle createSelectCityEventBundle(String language, String contentType, String purpose,
                                                     String cityName, String interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SIDE_MENU.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString("content_type", contentType);
        bundle.putString(PARAM_CITY_NAME, cityName);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString(PARAM_PURPOSE, purpose);
        return bundle;
    }

    /**
     * interactedFrom must be non-null.
     */
    public static Bundle createSnackBarTapBundle(AnalyticsEventParam interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_SNACK_BAR.getValue());
        return bundle;
    }

    public static Bundle createSortChangeEventBundle(String sortName) {
        return new Bundle();
    }

    public static Bundle createSortEventBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_SORT.getValue());
        bundle.putString(INTERACTED_FROM.getValue(), SEARCH_RESULTS.getValue());
        return bundle;
    }

    /**
     * The sort name, lower-cased, becomes the content type; a null or empty name leaves it out.
     * The source is the SORT value rather than search results.
     */
    public static Bundle createSortSelectedBundle(String sortName) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SORT.getValue());
        if (!TextUtils.isEmpty(sortName)) {
            bundle.putString("content_type", sortName.toLowerCase());
        }
        return bundle;
    }

    /**
     * Seeds city id, city name and purpose for search events. Without a selected city both city
     * keys are empty strings; without a purpose, or without any query, the purpose is the for-sale
     * slug. createBrowsePropertyBundle builds on this and may overwrite these keys.
     */
    public static Bundle createStartSearchBundle(PropertySearchQueryModel queryModel) {
        Bundle bundle = new Bundle();
        try {
            if (queryModel != null) {
                LocationInfo selectedCity = queryModel.getSelectedCity();
                if (selectedCity != null) {
                    bundle.putString(PARAM_CITY_ID, selectedCity.getCityId());
                    bundle.putString(PARAM_CITY_NAME, selectedCity.getCityTitleLang1());
                } else {
                    bundle.putString(PARAM_CITY_ID, "");
                    bundle.putString(PARAM_CITY_NAME, "");
                }
                PurposeModel purpose = queryModel.getPurpose();
                if (purpose != null) {
                    bundle.putString(PARAM_PURPOSE, purpose.getSlug());
                } else {
                    bundle.putString(PARAM_PURPOSE, PurposeEnum.for_sale.getSlug());
                }
            } else {
                bundle.putString(PARAM_CITY_ID, "");
                bundle.putString(PARAM_CITY_NAME, "");
                bundle.putString(PARAM_PURPOSE, PurposeEnum.for_sale.getSlug());
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return bundle;
    }

    /**
     * interactedFrom must be non-null; it is written under PARAM_INTERACTED_FROM.
     */
    public static Bundle createStoryViewBundle(AnalyticsEventParam interactedFrom, String cityName) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_INTERACTED_FROM, interactedFrom.getValue());
        bundle.putString(PARAM_CITY_NAME, cityName);
        return bundle;
    }

    public static Bundle createTapGalleryImage(PageNamesEnum pageName) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), pageName.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_VIEW_IMAGE.getValue());
        return bundle;
    }

    /**
     * City and purpose are added only for a non-null item; the purpose is the raw purpose id, not
     * a mapped name.
     */
    public static Bundle createTapQuickWhatsapp(PageNamesEnum pageName, AdInfo item) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), pageName.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_WHATSAPP_QUICK_PICK.getValue());
        if (item != null) {
            bundle.putString(CITY_NAME.getValue(), item.getCityLevelLocation(LanguageEnum.PRIMARY_LANGUAGE));
            bundle.putString(PURPOSE.getValue(), item.getPurposeId());
        }
        return bundle;
    }

    public static Bundle createTermAndConditionBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SIDE_MENU.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_TERM_AND_POLICY.getValue());
        return bundle;
    }

    public static Bundle createUnitTapFiltersBundle(AnalyticsEventParam interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_RESET_FILTERS.getValue());
        return bundle;
    }

    /**
     * The flag chooses between the verified-ads content type and its off counterpart.
     */
    public static Bundle createVerifiedBundle(boolean isVerifiedOnly, AnalyticsEventParam interactedFrom, String language) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        if (isVerifiedOnly) {
            bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_VERIFIED_ADS.getValue());
        } else {
            bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_VERIFIED_ADS_OFF.getValue());
        }
        return bundle;
    }

    /**
     * The flag chooses between the video-only content type and its off counterpart.
     */
    public static Bundle createVideoBundle(boolean isVideoOnly, AnalyticsEventParam interactedFrom, String language) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom.getValue());
        if (isVideoOnly) {
            bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_VIDEO_ADS_ONLY.getValue());
        } else {
            bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_VIDEO_ADS_ONLY_OFF.getValue());
        }
        return bundle;
    }

    /**
     * item must be non-null; purpose is its raw purpose id and city its primary-language
     * city-level location.
     */
    public static Bundle createViewAllAmenitiesBundle(AdInfo item, String language) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_ALL_AMENITIES.getValue());
        bundle.putString(PURPOSE.getValue(), item.getPurposeId());
        bundle.putString(CITY_NAME.getValue(), item.getCityLevelLocation(LanguageEnum.PRIMARY_LANGUAGE));
        return bundle;
    }

    public static Bundle createViewFilterViewEventBundle(String language, String interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        return bundle;
    }

    /**
     * Property detail view. Purpose, city, category and location id follow
     * createFavoriteEventBundle, and the list position is written as given, only when the listing
     * is non-null.
     */
    public static Bundle createViewPropertyDetailBundle(PropertyInfo propertyInfo, int position, String interactedFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString("content_type", PROPERTY_DETAILS.getValue());
        if (propertyInfo != null) {
            bundle.putString("item_id", propertyInfo.getExternalID());
            if (propertyInfo.getPurpose().equals(PurposeEnum.for_sale.getSlug())) {
                bundle.putString(PURPOSE.getValue(), PARAM_VALUE_PURPOSE_BUY);
            } else if (propertyInfo.getPurpose().equals(PurposeEnum.to_rent.getSlug())) {
                bundle.putString(PURPOSE.getValue(), PARAM_VALUE_PURPOSE_RENT);
            }
            bundle.putString(CITY_NAME.getValue(), propertyInfo.getCityLevelLocation(null));
            if (propertyInfo.getPropertyTypeInfo() != null) {
                bundle.putString(CATEGORY_NAME.getValue(), propertyInfo.getPropertyTypeInfo().getTitleAlt1Lang1());
                bundle.putString(CATEGORY_ID.getValue(), String.valueOf(propertyInfo.getPropertyTypeInfo().getTypeId()));
            }
            if (propertyInfo.getLocation() != null && propertyInfo.getLocation().length > 0) {
                bundle.putString(LOCATION_ID.getValue(),
                        String.valueOf(propertyInfo.getLocation()[propertyInfo.getLocation().length - 1].getId()));
            }
            bundle.putString(LIST_POSITION.getValue(), String.valueOf(position));
        }
        return bundle;
    }

    /**
     * Saved-search view built from the query. Location ids, prices and areas are written only when
     * present or positive. Content type and source are added only when non-null, whether or not a
     * query is given.
     */
    public static Bundle createViewSavedSearchBundle(PropertySearchQueryModel queryModel, String contentType, String interactedFrom) {
        Bundle bundle = new Bundle();
        if (queryModel != null) {
            List<String> beds = Collections.synchronizedList(new ArrayList<String>());
            beds.addAll(queryModel.getBeds());
            List<String> baths = Collections.synchronizedList(new ArrayList<String>());
            baths.addAll(queryModel.getBaths());
            if (queryModel.getPropertyType() != null) {
                bundle.putString(CATEGORY_NAME.getValue(), queryModel.getPropertyType().getTitleAlt1Lang1());
            }
            if (!TextUtils.isEmpty(queryModel.getLocationIds())) {
                bundle.putString(LOCATION_ID.getValue(), queryModel.getLocationIds());
            }
            if (queryModel.getPriceMin() > 0) {
                bundle.putString(MIN_PRICE.getValue(), String.valueOf(queryModel.getPriceMin()));
            }
            if (queryModel.getPriceMax() > 0) {
                bundle.putString(MAX_PRICE.getValue(), String.valueOf(queryModel.getPriceMax()));
            }
            // Beds and baths are written comma-joined, as an empty string when nothing is
            // selected.
            if (queryModel.getBeds() != null) {
                bundle.putString(BEDS.getValue(), TextUtils.join(",", beds));
            }
            if (queryModel.getBaths() != null) {
                bundle.putString(BATHS.getValue(), TextUtils.join(",", baths));
            }
            if (queryModel.getAreaMin() > 0.0) {
                bundle.putString(MIN_AREA.getValue(), String.valueOf(queryModel.getAreaMin()));
            }
            if (queryModel.getAreaMax() > 0.0) {
                bundle.putString(MAX_AREA.getValue(), String.valueOf(queryModel.getAreaMax()));
            }
            if (queryModel.getPurpose() != null) {
                bundle.putString(PURPOSE.getValue(), queryModel.getPurpose().getGaName());
            }
            if (queryModel.getSelectedCity() != null) {
                bundle.putString(CITY_NAME.getValue(), queryModel.getSelectedCity().getCityTitleLang1());
            }
        }
        if (contentType != null) {
            bundle.putString("content_type", contentType);
        }
        if (interactedFrom != null) {
            bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        }
        return bundle;
    }

    public static Bundle createViewedPropertyViewEventBundle(String itemId, String language, String contentType, String purpose,
                                                             String cityName, String interactedFrom, int position) {
        Bundle bundle = new Bundle();
        bundle.putString(INTERACTED_FROM.getValue(), SIDE_MENU.getValue());
        bundle.putString("content_type", ContentTypeEnum.CONTENT_TYPE_TERM_AND_POLICY.getValue());
        bundle.putString(PARAM_LANGUAGE, language);
        bundle.putString("content_type", contentType);
        bundle.putString(PARAM_PURPOSE, purpose);
        bundle.putString(PARAM_CITY_NAME, cityName);
        bundle.putString(INTERACTED_FROM.getValue(), interactedFrom);
        bundle.putString("item_id", itemId);
        bundle.putString(PARAM_LIST_POSITION, String.valueOf(position));
        return bundle;
    }
}
