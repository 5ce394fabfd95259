/*
 * Fills Android Bundle objects with analytics event parameters: user login state, property details
 * taken from either a PropertyInfo or an AdInfo, and listing-card positions. Callers own the
 * bundle and pass it in, except for the listing-card method, which creates and returns a new one.
 * Keys come from AnalyticsEventParam or from plain string literals. The static cityLevel, read
 * once when the class loads, picks the city entry in both getCityName overloads. getCityName and
 * getCompletionStatus feed the property methods, which also rewrite bed counts of -1 (and, for
 * ads, 0) as "studio".
 */
package com.ixrotor.main.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.talrinia.common.enums.CompletionStatusEnum;
import com.talrinia.common.enums.FirebaseScreensValue;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.Location;
import com.talrinia.common.model.LocationBreadCrumb;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.util.DisplayUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.StringUtils;
import com.ixrotor.main.utils.constants.AppConstants;

import java.util.ArrayList;
import java.util.UUID;

import static com.ixrotor.main.analytics.enums.AnalyticsEventParam.*;

public class BedCountUtils extends AnalyticsBundles {
    /**
     * Parsed once at class initialisation, so a non-numeric constant makes Integer.valueOf throw
     * and the class fail to load. Location arrays are read at index cityLevel - 1 and breadcrumb
     * lists at index cityLevel.
     */
    private static int cityLevel=Integer.valueOf(AppConstants.CITY_LEVEL);

    public static void addDefaultParms(Bundle bundle, boolean isLoginType, String userID, String roleName, String agentSubRole, boolean isKeycloakAgent) {
        // A null bundle is skipped silently rather than throwing.
        if (bundle != null) {
            bundle.putBoolean(IS_USER_LOGGED_IN.getValue(), isLoginType); //Boolean User state (Logged in /guest)
            // A fresh random UUID on each call gives each event bundle its own id.
            bundle.putString(EVENT_UNIQUE_ID.getValue(), UUID.randomUUID().toString());
            // Role, sub-role, user id and the keycloak flag are added only for logged-in users.
            // Each string must be non-null here because isEmpty is called on it, and empty strings
            // are simply left out.
            if (isLoginType) {
                if (!roleName.isEmpty())
                    bundle.putString(USER_ROLE.getValue(), roleName);

                if (!agentSubRole.isEmpty())
                    bundle.putString(USER_TYPE.getValue(), agentSubRole);  //User type (agent/Seller)

                if (!userID.isEmpty())  //User id
                    bundle.putString(USER_ID.getValue(), userID);

                // Stored as the string "yes" or "no", not as a boolean.
                bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.IS_KEYCLOAK_AGENT.getValue(), isKeycloakAgent ? "yes" : "no");

            }
        }
    }
    public static void addPropertyDetailParams(PropertyInfo oldDataModel, Bundle propertyBundle) {
        // Any exception, such as one from a null price or purpose, is caught and printed. The
        // bundle then holds only the keys written before the failure.
        try {

            propertyBundle.putString(ITEM_ID.getValue(), oldDataModel.getExternalID());
            propertyBundle.putString(PURPOSE.getValue(), PurposeUtils.getPurpose(oldDataModel.getPurpose()));
            if(oldDataModel.getPropertyTypeInfo()!=null){
                propertyBundle.putString(CATEGORY_ID.getValue(), "" + oldDataModel.getPropertyTypeInfo().getTypeId());
                propertyBundle.putString(CATEGORY_NAME.getValue(), oldDataModel.getPropertyTypeInfo().getTitleLang1());
            }
            // This CITY_NAME value comes from the Location[] overload below, which wraps the name
            // in semicolons.
            propertyBundle.putString(CITY_NAME.getValue(), getCityName(oldDataModel.getLocation()));
            propertyBundle.putString(PROPERTY_PRICE.getValue(),Integer.toString(oldDataModel.getPrice().intValue()));
            propertyBundle.putString(AREA.getValue(), String.valueOf(oldDataModel.getArea()));
            String beds = String.valueOf(oldDataModel.getRooms());
            // A room count of -1 is reported as "studio"; getBedCount uses that same -1 to encode
            // zero rooms.
            if (beds.equalsIgnoreCase("-1")) {
                beds = "studio";
            }
            propertyBundle.putString(BEDS.getValue(), beds);
            propertyBundle.putString(BATHS.getValue(), String.valueOf(oldDataModel.getBaths()));
            propertyBundle.putString(LOCATION_ID.getValue(),""+oldDataModel.getLastLevelLocationId());

            propertyBundle.putString(LOC_CITY_ID.getValue(), AnalyticsBundles.getCityId(oldDataModel.getLocation()));
            propertyBundle.putString(LOC_CITY_NAME.getValue(),AnalyticsBundles.getCityName(oldDataModel.getLocation()));
            propertyBundle.putString(LOC_NEIGHBOURHOOD_ID.getValue(), AnalyticsBundles.getNeighbourId(oldDataModel.getLocation()));
            propertyBundle.putString(LOC_NEIGHBOURHOOD_NAME.getValue(),AnalyticsBundles.getNeighbourName(oldDataModel.getLocation()));


            // For sale listings, the type is the completion-status event prefix followed by the
            // slug with its semicolons stripped. For example, a slug ";villa;" becomes that prefix
            // plus "villa", or just "villa" when the status is null or unrecognised. Other
            // purposes keep the raw slug.
            if(oldDataModel.getPurpose().equals(PurposeEnum.for_sale.getSlug())) {
                propertyBundle.putString(PROPERTY_TYPE.getValue(), getCompletionStatus(oldDataModel.getCompletionStatus())+oldDataModel.getTypeSlug().replace(";",""));
            }
            else {
                propertyBundle.putString(PROPERTY_TYPE.getValue(), oldDataModel.getTypeSlug());
            }

                // Written even when null, unlike the completion status just below.
                propertyBundle.putString(RENT_FREQUENCY.getValue(), oldDataModel.getRentFrequency());
            if (oldDataModel.getCompletionStatus() != null) {
                propertyBundle.putString(COMPLETION_STATUS.getValue(), oldDataModel.getCompletionStatus());
            }

            propertyBundle.putString(FEATURES_COUNT.getValue(), "" + oldDataModel.getFeaturesCount());
            propertyBundle.putString(IMAGES_COUNT.getValue(), "" + oldDataModel.getPhotoCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a new bundle. screenValue and requireContext must be non-null, since both are
     * dereferenced.
     */
    public static Bundle createBundleListingCardItem(String ids, String language, FirebaseScreensValue screenValue, int pos, int page, Context requireContext, String flowType, String variant) {
        Bundle messageBundle = new Bundle();
        messageBundle.putString("language", language);
        messageBundle.putString("from_screen", screenValue.getValue());
        messageBundle.putString("screen_type", DisplayUtils.isTablet(requireContext));
        // Converts the zero-based position to one-based, so pos 0 is reported as "1"; page is
        // stored unchanged.
        messageBundle.putString("listing_position", String.valueOf(pos + 1));
        messageBundle.putString("listing_id", ids);
        messageBundle.putString("page_number", String.valueOf(page));
        messageBundle.putString("flow_type",flowType);
        // Variant is omitted when null or empty, so the key is absent rather than blank.
        if (StringUtils.isNotEmptyOrNULL(variant)){
            messageBundle.putString("variant", variant);
        }
        return messageBundle;
    }


    public static String getBedCount(int rooms) {
        // Zero rooms is encoded as "-1", the value the property bundle reports as "studio". Any
        // other count, including negatives, is returned as its decimal string.
        if(rooms==0) {
            return "-1";
        }
        else {
            return String.valueOf(rooms);
        }
    }

    public static String getCityName(Location[] location) {
        // Returns ";Name;" for the city at index cityLevel - 1, or an empty string when the array
        // or that slot is null. An array shorter than cityLevel throws
        // ArrayIndexOutOfBoundsException.
        if(location!=null&&location[cityLevel - 1]!=null) {
            return ";"+location[cityLevel - 1].getNameLang1()+";";
        }
        else {
            return "";
        }
    }

    public static String getCompletionStatus(String completionStatus) {
        // Maps each of the three known completion statuses to its event prefix by exact,
        // case-sensitive match. Null or any other value yields an empty string, so callers can
        // still concatenate the result.
        if(completionStatus!=null) {
            if(completionStatus.equals(CompletionStatusEnum.ALL.getValue())) {
                return CompletionStatusEnum.ALL.getEventPrefix();
            }
            else if(completionStatus.equals(CompletionStatusEnum.READY.getValue())) {
                return CompletionStatusEnum.READY.getEventPrefix();
            }
            else if(completionStatus.equals(CompletionStatusEnum.OFF_PLAN.getValue())) {
                return CompletionStatusEnum.OFF_PLAN.getEventPrefix();
            }
            else {
                return "";
            }
        }
        else {
            return "";
        }
    }

    public static void propertyParams(AdInfo adInfo, Bundle bundle) {
        // A null adInfo leaves the bundle untouched. An exception inside is logged to Crashlytics
        // and stops the remaining keys from being written.
        if (adInfo != null) {
            try {
                bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.ITEM_ID.getValue(), adInfo.getPropertyId());
                if (adInfo.getPurposeInfo() != null) {
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.PURPOSE.getValue(), adInfo.getPurposeInfo().getPurposeTitle("en"));
                }
                // Bundle.putString replaces earlier values, so when a purpose id is present its
                // sale-or-rent GA name overwrites the purpose title written just above. Any id
                // other than the for_sale id is treated as rent.
                if (!StringUtils.isEmpty(adInfo.getPurposeId())) {
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.PURPOSE.getValue(), (adInfo.getPurposeId().equals(PurposeEnum.for_sale.getId()) ? PurposeEnum.for_sale.getValue() : PurposeEnum.to_rent.getValue()).getGaName());
                }

                if (adInfo.getLocation() != null) {
                    // Prefers the location's city title and falls back to the breadcrumb entry,
                    // which, unlike the PropertyInfo path, is not wrapped in semicolons.
                    String mLocationName = adInfo.getLocation().getCityTitleLang1();
                    if (mLocationName == null) {
                        mLocationName = getCityName(adInfo.getLocationBreadCrumbs());
                    }
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.CITY_NAME.getValue(), mLocationName);
                }
                // The location id comes from the location object when present, otherwise from the
                // ad's own location id.
                if (adInfo.getLocation() != null) {
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.LOCATION_ID.getValue(), adInfo.getLocation().getLocationId());
                } else {
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.LOCATION_ID.getValue(), adInfo.getLocationId());
                }

                bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.CATEGORY_ID.getValue(), String.valueOf(adInfo.getTypeId()));
                if (adInfo.getTypeName() != null) {
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.CATEGORY_NAME.getValue(), String.valueOf(adInfo.getTypeName()));
                } else if (adInfo.getAdTypeInfo().getTitleLang1() != null) {
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.CATEGORY_NAME.getValue(), String.valueOf(adInfo.getAdTypeInfo().getTitleLang1()));
                }

                if (!TextUtils.isEmpty(adInfo.getBeds())) {
                    String beds = String.valueOf(adInfo.getBeds());
                    // Both "-1" and "0" count as studio here, while the PropertyInfo path treats
                    // only -1 that way.
                    if (beds.equalsIgnoreCase("-1") || beds.equalsIgnoreCase("0")) {
                        beds = "studio";
                    }
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.BEDS.getValue(), beds);
                }

                // Area and price are reported only when positive. getPrice is unboxed in the
                // comparison, so a null price throws and ends the method through the catch.
                if (adInfo.getArea() > 0) {
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.AREA.getValue(), String.valueOf(adInfo.getArea()));
                }

                if (adInfo.getPrice() > 0) {
                    // intValue drops any fractional part before the price is stored as a string.
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.PRICE.getValue(), String.valueOf(adInfo.getPrice().intValue()));
                }

                if (!TextUtils.isEmpty(adInfo.getBaths())) {
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.BATHS.getValue(), String.valueOf(adInfo.getBaths()));

                }


                // Rental frequency is added only for rent listings. getPurposeId must be non-null
                // whenever a frequency is set, or the equals call throws.
                if (adInfo.getRentFrequency() != null && adInfo.getPurposeId().equals(PurposeEnum.to_rent.getId())) {
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.RENTAL_FREQUENCY.getValue(), adInfo.getRentFrequency());
                }
                if (adInfo.getCompletionStatus() != null) {
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.COMPLETION_STATUS.getValue(), adInfo.getCompletionStatus());
                }
                // The count comes from getFeaturesCount when set, otherwise from the features
                // list size.
                if (adInfo.getFeaturesCount() != null) {
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.FEATURES_COUNT.getValue(), "" + adInfo.getFeaturesCount());
                } else if (adInfo.getFeaturesList() != null) {
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.FEATURES_COUNT.getValue(), "" + adInfo.getFeaturesList().size());
                }
                // Reports the images count when it is non-null.
                if(adInfo.getImagesCount()!=null){
                    bundle.putString(com.ixrotor.main.analytics.enums.AnalyticsEventParam.IMAGES_COUNT.getValue(), "" + adInfo.getImagesCount());
                }
            } catch (Exception e) {
                Logger.logCrashlyticsException(e);
            }

        }
    }

    private static String getCityName(ArrayList<LocationBreadCrumb> locationBreadCrumbs) {
        // Reads index cityLevel directly, one past the index the Location[] overload uses, and
        // returns that crumb's second value as the name. A list with cityLevel or fewer entries
        // throws IndexOutOfBoundsException.
        if(locationBreadCrumbs!=null&&locationBreadCrumbs.get(cityLevel)!=null) {
            return locationBreadCrumbs.get(cityLevel).getSecondValue();

        }
        else {
            return "";
        }
    }
}
