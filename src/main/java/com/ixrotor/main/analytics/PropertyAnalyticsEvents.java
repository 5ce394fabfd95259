/*
 * Builds Android Bundles of analytics parameters for property events such as lead clicks, lead
 * views, impressions, favourites, alerts, login, signup and share. Most push methods start from
 * the bundle that AnalyticsEventDispatcher.getAnalyticsBundle derives from the caller's
 * additionBundle. They let PropertyAnalyticsHelper fill the event-specific fields, then layer
 * shared extras on top: client id, event unique id, click source, commute flow type, gclid/gbraid,
 * furnishing and completion status, and agency data. Listings arrive as Object and are normalised
 * by parseToPropertyInfo. Several methods finish with addFlowTypeForSimilarProperties, so it sees
 * any flow type set earlier. Each method returns the bundle it built.
 */
package com.ixrotor.main.analytics;

import android.os.Bundle;
import android.util.Log;

import com.ixrotor.main.analytics.enums.AnalyticsEventParam;
import com.ixrotor.main.analytics.enums.StatsTrackingParam;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.utils.AnalyticsBundles;
import com.talrinia.browselisting.parser.PropertyInfoParser;
import com.talrinia.common.enums.FirebaseEventsEnums;
import com.talrinia.common.enums.FlowTypeEnum;
import com.talrinia.common.enums.FurnishingStatus;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.enums.analytics.FcmEventsEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.AreaAndBuildingGuides;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;
import app.analytics.AnalyticsBundleHelper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * This class contains methods to build the bundles of various analytics events
 **/
public class PropertyAnalyticsEvents {
    /**
     * Helper built from the same session manager. It writes the event-specific fields and also
     * supplies the GA client id and user id that many methods add afterwards.
     */
    private PropertyAnalyticsHelper dataManager;
    /**
     * Used here only to reach the preference handler that PropertyInfoParser needs when an AdInfo
     * is converted to a PropertyInfo.
     */
    private UserSessionManager appUserManager;

    /**
     * The helper and this class share one session manager, so converted listings and helper-built
     * fields come from the same session state.
     */
    public PropertyAnalyticsEvents(UserSessionManager userSessionManager) {
        dataManager = new PropertyAnalyticsHelper(userSessionManager);
        appUserManager = userSessionManager;
    }

    /**
     * Acts only when the bundle already carries the experiment group key. It then sets the
     * recommended-properties flow type unless an off-plan interception flow type is present.
     * Because putString overwrites, any other earlier flow type is replaced. Example: a bundle
     * with the experiment group and a commute-search flow type ends with the
     * recommended-properties value. A bundle with the experiment group and an interception value
     * keeps the interception value.
     */
    private void addFlowTypeForSimilarProperties(Bundle analyticsBundle) {
        if (analyticsBundle.containsKey(AnalyticsEventParam.EXPERIMENT_GROUP.getValue())) {
            if (!hasInterceptionsFlowTypeExists(analyticsBundle))
                analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), AnalyticsEventParam.RECOMMENDED_PROPERTIES.getValue());
        }
    }

    /**
     * getPurpose() must be non-null, since equals is called on it. For sale listings get a
     * completion status, and then a furnishing status. Every other purpose gets only the
     * furnishing status. Several callers write COMPLETION_STATUS themselves before this call, so
     * for sale listings have it written twice with the same derived value.
     */
    private void addFurnishOrCompletionStatus(Bundle analyticsBundle, PropertyInfo propertyInfo) {
        // For-sale listings get the completion status converted by AnalyticsBundles, placed ahead
        // of the furnishing status.
        if (propertyInfo.getPurpose().equals(PurposeEnum.for_sale.getSlug())) {// for sale
            analyticsBundle.putString(AnalyticsEventParam.COMPLETION_STATUS.getValue(), AnalyticsBundles.getCompletionStatusValue(propertyInfo.getCompletionStatus()));
            addFurnishingStatus(analyticsBundle, propertyInfo);
        } else {//for rent
            addFurnishingStatus(analyticsBundle, propertyInfo);
        }
    }

    /**
     * Always writes the FURNISHING_STATUS key. It maps the listing's status onto one of the two
     * known enum values, or an empty string. equals is called on the enum value, so a null
     * furnishing status falls through to the empty string and does not throw.
     */
    private void addFurnishingStatus(Bundle analyticsBundle, PropertyInfo propertyInfo) {
        if (FurnishingStatus.UNFURNISHED.getFurnishingStatus().equals(propertyInfo.getFurnishingStatus())) {
            analyticsBundle.putString(AnalyticsEventParam.FURNISHING_STATUS.getValue(), FurnishingStatus.UNFURNISHED.getFurnishingStatus());
        } else {
            if (FurnishingStatus.FURNISHED.getFurnishingStatus().equals(propertyInfo.getFurnishingStatus())) {
                analyticsBundle.putString(AnalyticsEventParam.FURNISHING_STATUS.getValue(), FurnishingStatus.FURNISHED.getFurnishingStatus());
            } else {
                // Any status other than the two known ones, including null, is reported as an
                // empty string rather than being left out.
                analyticsBundle.putString(AnalyticsEventParam.FURNISHING_STATUS.getValue(), "");
            }
        }
    }

    /**
     * Derives the reported package code from the product name. Callers must pass a listing whose
     * getProduct() is non-null. "premium" maps to "bas" and "superhot" maps to "sig". Any other
     * name is cut to its first three characters.
     */
    private static String getPackageType(PropertyInfo propertyInfo) {
        String packageType;
        if (propertyInfo.getProduct().equals("premium")) {
            packageType = "bas";
        } else if (propertyInfo.getProduct().equals("superhot")) {
            packageType = "sig";
        } else {
            // Math.min keeps substring in range for short names. For example, "featured" becomes
            // "fea", "ab" stays "ab", and "" stays "".
            packageType = propertyInfo.getProduct().substring(0, Math.min(3, propertyInfo.getProduct().length()));
        }
        // Prime-slot listings get "prime" appended, with a ";" separator only when a code exists.
        // For example, superhot plus prime gives "sig;prime", and an empty product plus prime
        // gives just "prime".
        return propertyInfo.isPrimeSlotListing ? packageType + (packageType.isEmpty() ? "" : ";") + "prime" : packageType;
    }

    /**
     * Normalises the loosely typed listing argument. An AdInfo is converted through
     * PropertyInfoParser, with null as the second argument and the session's preference handler. A
     * PropertyInfo is used as is. Null, or any other type, gives null, and callers then skip every
     * property-specific field.
     */
    private PropertyInfo parseToPropertyInfo(Object target) {
        PropertyInfo propertyInfo = null;
        if (target instanceof AdInfo)
            propertyInfo = PropertyInfoParser.parseUIModelToPropertyInfo((AdInfo) target, null, appUserManager.getPreferenceHandler());
        else if (target instanceof PropertyInfo)
            propertyInfo = (PropertyInfo) target;
        return propertyInfo;
    }

    /**
     * Writes TAL as the agency tier followed directly by the location-purpose tier, with no
     * separator. Each part falls back to AnalyticsBundles.DEFAULT_TAL when it is missing or empty.
     * Example: agency tier "A" with no location tier gives "A" followed by DEFAULT_TAL. A null
     * listing writes nothing.
     */
    void addAgencyLocationTier(PropertyInfo propertyInfo, Bundle analyticsBundle) {
        if (propertyInfo != null) {
            String agencyTier = AnalyticsBundles.DEFAULT_TAL;
            // Each link of the chain is null-checked, so a listing with no agency, or with a blank
            // tier, keeps the default rather than failing.
            if (propertyInfo.getAgency() != null && propertyInfo.getAgency().getAgencyTier() != null && !propertyInfo.getAgency().getAgencyTier().isEmpty()) {
                agencyTier = propertyInfo.getAgency().getAgencyTier();
            }
            String locationTier = AnalyticsBundles.DEFAULT_TAL;
            if (propertyInfo.getLocationPurposeTier() != null && !propertyInfo.getLocationPurposeTier().isEmpty()) {
                locationTier = propertyInfo.getLocationPurposeTier();
            }
            analyticsBundle.putString(AnalyticsEventParam.TAL.getValue(), agencyTier + locationTier);
        }
    }

    /**
     * Adds an image URL only when the bundle's LISTING_PAGETYPE equals the offer-detail page. That
     * key must already be in the bundle, from the incoming bundle or the helper, so this has to
     * run after the helper call.
     */
    void addImageURL(PropertyInfo propertyInfo, Bundle analyticsBundle) {
        String pageType = analyticsBundle.getString(AnalyticsEventParam.LISTING_PAGETYPE.getValue());
        if (propertyInfo != null && pageType != null && pageType.equals(PageNamesEnum.PAGE_OFFER_DETAIL.getValue())) {
            String coverImageUrl = "";
            // The cover photo wins when its URL is non-null. If that URL is an empty string, the
            // photo list is never consulted and no image URL is written.
            if (propertyInfo.getCoverPhoto() != null && propertyInfo.getCoverPhoto().getUrl() != null) {
                coverImageUrl = propertyInfo.getCoverPhoto().getUrl();
            } else if (propertyInfo.getPhotos() != null && !propertyInfo.getPhotos().isEmpty() &&
                    propertyInfo.getPhotos().get(0) != null && propertyInfo.getPhotos().get(0).getUrl() != null &&
                    !propertyInfo.getPhotos().get(0).getUrl().isEmpty()) {
                coverImageUrl = propertyInfo.getPhotos().get(0).getUrl();
            }

            // An empty result leaves IMAGE_URL out altogether rather than writing an empty value.
            if (!coverImageUrl.isEmpty())
                analyticsBundle.putString(AnalyticsEventParam.IMAGE_URL.getValue(), coverImageUrl);

        }
    }

    /**
     * Analytics events for book now button
     **/
    Bundle pushBookNowViewEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, Object target, Bundle additionBundle) {
        // Book-now events need a resolvable listing for everything except the final
        // similar-properties flow type. A null or unsupported target returns the dispatcher's base
        // bundle, with only that step applied.
        PropertyInfo propertyInfo = parseToPropertyInfo(target);

        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        if (propertyInfo != null) {
            // The event id, lead screen type and user-input flag are read from the caller's
            // additionBundle before the helper call. They are written back afterwards, so the
            // caller's values land on whatever bundle the helper returns.
            String eventUniqueID = "";
            if (additionBundle != null && additionBundle.containsKey(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue()))
                eventUniqueID = additionBundle.getString(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue());
            String leadScreenType = "";
            if (additionBundle != null && additionBundle.containsKey(FirebaseEventsEnums.LEAD_SCREEN_TYPE.getValue()))
                leadScreenType = additionBundle.getString(FirebaseEventsEnums.LEAD_SCREEN_TYPE.getValue());
            // The user-input flag is true only if the key is present and set to true. A missing
            // key or a null additionBundle both give false.
            boolean isUserInput = additionBundle != null && additionBundle.containsKey(FirebaseEventsEnums.USER_INPUT.getValue())
                    && additionBundle.getBoolean(FirebaseEventsEnums.USER_INPUT.getValue());

            // The helper's return value replaces the working bundle, so every later addition goes
            // onto the bundle the helper produced.
            analyticsBundle = dataManager.pushBookNowClick(firebaseValues, pageTypeValue, propertyInfo, analyticsBundle);
            if (eventUniqueID != null && !eventUniqueID.isEmpty())
                analyticsBundle.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue(), eventUniqueID);
            // The user-input flag travels only together with a non-empty lead screen type.
            // Example: USER_INPUT true with no lead screen type leaves USER_INPUT unset in the
            // result.
            if (leadScreenType != null && !leadScreenType.isEmpty()) {
                analyticsBundle.putString(FirebaseEventsEnums.LEAD_SCREEN_TYPE.getValue(), leadScreenType);
                analyticsBundle.putBoolean(FirebaseEventsEnums.USER_INPUT.getValue(), isUserInput);
            }
            // A null client id is skipped rather than written as null.
            String cid = dataManager.getGAClientID();
            if (cid != null)
                analyticsBundle.putString("tvc_client_id", cid);

            // Only the book-now lead event gets the image URL, the completion status and the
            // conversion id. The conversion id is the listing's external id. Other book-now event
            // values skip these three fields.
            if (firebaseValues.getValue().equals(FcmEventsEnums.BOOK_NOW_LEAD.getValue())) {
                addImageURL(propertyInfo, analyticsBundle);
                analyticsBundle.putString(AnalyticsEventParam.COMPLETION_STATUS.getValue(), AnalyticsBundles.getCompletionStatusValue(propertyInfo.getCompletionStatus()));
                analyticsBundle.putString(AnalyticsEventParam.CONVERSION_ID.getValue(), propertyInfo.getExternalID());
            }
            addAgencyLocationTier(propertyInfo, analyticsBundle);

            // The click source is copied under the same CLASSIFIED_PRODUCT_TYPE key, and only when
            // the caller supplied a non-null value.
            String clickSource = null;
            if (additionBundle != null && additionBundle.containsKey(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue()))
                clickSource = additionBundle.getString(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue());
            if (clickSource != null)
                analyticsBundle.putString(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue(), clickSource);

            // Any non-zero contour coordinate marks the listing as reached through commute search.
            // Example: contourA 0 and contourB 0 skip this, while contourA 0 and contourB 5 set
            // it. A later addFlowTypeForSimilarProperties can still overwrite this value.
            if (propertyInfo.contourA != 0 || propertyInfo.contourB != 0) {
                analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), PageNamesEnum.COMMUTE_SEARCH.getValue());
            }

            // Both the key and the value come from static Configuration fields. The pair is added
            // only when the stored parameter is non-empty.
            if (!Configuration.gclidGbraidParam.isEmpty()) {
                analyticsBundle.putString(Configuration.gclidGbraidKey, Configuration.gclidGbraidParam);
            }

            addFurnishOrCompletionStatus(analyticsBundle, propertyInfo);


            // Agency id and name are written only when the listing has an agency. Their values are
            // passed through unchecked.
            if (propertyInfo.getAgency() != null) {
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_ID.getValue(), propertyInfo.getAgency().getExternalID());
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_NAME.getValue(), propertyInfo.getAgency().getName());
            }
        }

        // Runs even when no listing was resolved, so experiment-group bundles still get their flow
        // type.
        addFlowTypeForSimilarProperties(analyticsBundle);
        return analyticsBundle;
    }

    /**
     * True only when FLOW_TYPE is present and, ignoring case, equals one of the four off-plan
     * interception flow types. A missing key, a null value or any other value gives false. The
     * result is a boxed Boolean that callers unbox in their conditions.
     */
    private Boolean hasInterceptionsFlowTypeExists(Bundle analyticsBundle) {
        boolean exists = false;
        if (analyticsBundle.containsKey(AnalyticsEventParam.FLOW_TYPE.getValue())) {
            String value = analyticsBundle.getString(AnalyticsEventParam.FLOW_TYPE.getValue());
            if (value != null) {
                if (value.equalsIgnoreCase(FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_ALL.getValue())
                        || value.equalsIgnoreCase(FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_READY.getValue())
                        || value.equalsIgnoreCase(FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_OFFPLAN.getValue())
                        || value.equalsIgnoreCase(FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_NEW_PROJECTS.getValue())) {
                    exists = true;
                }
            }
        }

        return exists;
    }

    /**
     * The guard checks target rather than the parsed listing. A non-null target of an unsupported
     * type therefore reaches the helper with a null listing. The helper's bundle replaces the
     * dispatcher bundle entirely, because the base bundle is not passed in, so the caller's extra
     * parameters are dropped whenever the helper runs.
     */
    Bundle pushDOTWImpressionEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, Object target, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        PropertyInfo propertyInfo = parseToPropertyInfo(target);
        if (target != null) {
            analyticsBundle = dataManager.pushDOTWImpression(firebaseValues, pageTypeValue, propertyInfo);
        }
        // The event value is used as the log tag, and the whole bundle is logged.
        Log.i(firebaseValues.getValue(), "pushPropertyImpressionEvent: " + analyticsBundle.toString());
        return analyticsBundle;
    }

    /**
     * Unlike the impression variant, this guards on the parsed listing. When the listing resolves,
     * the helper's fresh bundle replaces the base bundle and its additionBundle content.
     */
    Bundle pushDOTWPropertyViewEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, Object target, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        PropertyInfo propertyInfo = parseToPropertyInfo(target);
        if (propertyInfo != null) {
            analyticsBundle = dataManager.pushDOTWView(firebaseValues, pageTypeValue, propertyInfo);
        }
        Log.i(firebaseValues.getValue(), "pushPropertyImpressionEvent: " + analyticsBundle.toString());
        return analyticsBundle;
    }

    /**
     * Search-based event with no listing. The search model and the base bundle go to the helper,
     * and only the client id is added afterwards.
     */
    Bundle pushEmailAlertBottomSheetEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, PropertySearchQueryModel propertySearchQueryModel, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        analyticsBundle = dataManager.pushEmailAlertBottomSheetEvent(pageTypeValue, propertySearchQueryModel, firebaseValues, analyticsBundle);
        String cid = dataManager.getGAClientID();
        if (cid != null)
            analyticsBundle.putString("tvc_client_id", cid);
        return analyticsBundle;
    }

    /**
     * The raw target goes to the helper without AdInfo conversion, so the helper itself must
     * handle whatever type arrives.
     */
    Bundle pushEmailAlertEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, PropertySearchQueryModel propertySearchQueryModel, Object target, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        analyticsBundle = dataManager.pushEmailAlerts(pageTypeValue, propertySearchQueryModel, firebaseValues, target, analyticsBundle);
        String cid = dataManager.getGAClientID();
        if (cid != null)
            analyticsBundle.putString("tvc_client_id", cid);
        Log.i(firebaseValues.getValue(), "pushEmailAlertEvent: " + analyticsBundle.toString());
        return analyticsBundle;
    }

    /**
     * Email lead events need a resolved listing. Without one, only the base bundle and the
     * similar-properties flow type are returned.
     */
    Bundle pushEmailLeadEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, Object target, Bundle additionBundle) {
        PropertyInfo propertyInfo = parseToPropertyInfo(target);

        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        if (propertyInfo != null) {
            // The conversion id is written onto the base bundle that is then handed to the helper.
            // It therefore appears in the result only if the helper keeps that bundle's contents.
            analyticsBundle.putString(AnalyticsEventParam.CONVERSION_ID.getValue(), propertyInfo.getExternalID());
            String eventUniqueID = "";
            if (additionBundle != null && additionBundle.containsKey(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue()))
                eventUniqueID = additionBundle.getString(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue());
            // The event unique id was read before this call and is re-applied after it, so the
            // caller's id is what is reported.
            analyticsBundle = dataManager.pushEmailSent(firebaseValues, pageTypeValue, propertyInfo, analyticsBundle);
            String cid = dataManager.getGAClientID();
            if (cid != null)
                analyticsBundle.putString("tvc_client_id", cid);
            if (eventUniqueID != null && !eventUniqueID.isEmpty())
                analyticsBundle.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue(), eventUniqueID);
            addImageURL(propertyInfo, analyticsBundle);
            addAgencyLocationTier(propertyInfo, analyticsBundle);
            // The completion status is written for every purpose here.
            // addFurnishOrCompletionStatus below writes it again, with the same value, for sale
            // listings only.
            analyticsBundle.putString(AnalyticsEventParam.COMPLETION_STATUS.getValue(), AnalyticsBundles.getCompletionStatusValue(propertyInfo.getCompletionStatus()));
            if (propertyInfo.contourA != 0 || propertyInfo.contourB != 0) {
                analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), PageNamesEnum.COMMUTE_SEARCH.getValue());
            }
            if (!Configuration.gclidGbraidParam.isEmpty()) {
                analyticsBundle.putString(Configuration.gclidGbraidKey, Configuration.gclidGbraidParam);
            }

            addFurnishOrCompletionStatus(analyticsBundle, propertyInfo);

            if (propertyInfo.getAgency() != null) {
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_ID.getValue(), propertyInfo.getAgency().getExternalID());
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_NAME.getValue(), propertyInfo.getAgency().getName());
            }
        }
        addFlowTypeForSimilarProperties(analyticsBundle);
        Log.i(firebaseValues.getValue(), "pushEmailLeadEvent: " + analyticsBundle.toString());
        return analyticsBundle;
    }

    /**
     * Email view events. The log line runs before the commute, furnishing, tier and agency fields
     * are added, so those fields never appear in the logged output.
     */
    Bundle pushEmailViewEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, Object target, Bundle additionBundle) {
        PropertyInfo propertyInfo = parseToPropertyInfo(target);
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        if (propertyInfo != null) {
            analyticsBundle = dataManager.pushEmailView(firebaseValues, pageTypeValue, propertyInfo, analyticsBundle);
            String cid = dataManager.getGAClientID();
            if (cid != null)
                analyticsBundle.putString("tvc_client_id", cid);
            Log.i(firebaseValues.getValue(), "pushEmailViewEvent: " + analyticsBundle.toString());
            if (propertyInfo.contourA != 0 || propertyInfo.contourB != 0) {
                analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), PageNamesEnum.COMMUTE_SEARCH.getValue());
            }

            addFurnishOrCompletionStatus(analyticsBundle, propertyInfo);
            addAgencyLocationTier(propertyInfo, analyticsBundle);

            if (propertyInfo.getAgency() != null) {
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_ID.getValue(), propertyInfo.getAgency().getExternalID());
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_NAME.getValue(), propertyInfo.getAgency().getName());
            }
        }
        addFlowTypeForSimilarProperties(analyticsBundle);
        return analyticsBundle;
    }

    /**
     * Favourite toggles pass the raw target, not the parsed listing, to the helper. The parsed
     * listing is used only for the extras added here. This method does not call
     * addFlowTypeForSimilarProperties.
     */
    Bundle pushFavToggleEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, Object target, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        PropertyInfo propertyInfo = parseToPropertyInfo(target);
        if (propertyInfo != null) {
            // Written on the base bundle before the helper call, as in the email lead path.
            analyticsBundle.putString(AnalyticsEventParam.CONVERSION_ID.getValue(), propertyInfo.getExternalID());
            analyticsBundle = dataManager.pushFavToggle(pageTypeValue, target, firebaseValues, analyticsBundle);
            String cid = dataManager.getGAClientID();
            if (cid != null)
                analyticsBundle.putString("tvc_client_id", cid);
            addImageURL(propertyInfo, analyticsBundle);
            addAgencyLocationTier(propertyInfo, analyticsBundle);
            if (!Configuration.gclidGbraidParam.isEmpty()) {
                analyticsBundle.putString(Configuration.gclidGbraidKey, Configuration.gclidGbraidParam);
            }

            Log.i(firebaseValues.getValue(), "pushOpenScreenEvent: " + analyticsBundle.toString());

            // "is_from_recommended" acts as an internal marker. It is removed so it is never
            // reported, and it is replaced by the recommended-properties flow type.
            if (analyticsBundle.containsKey("is_from_recommended")) {
                analyticsBundle.remove("is_from_recommended");
                analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), AnalyticsEventParam.RECOMMENDED_PROPERTIES.getValue());
            }

            // The agent's external id is reported under AGENT_IDS only when the listing has an
            // agent.
            if (propertyInfo.getAgent() != null) {
                analyticsBundle.putString(AnalyticsEventParam.AGENT_IDS.getValue(), propertyInfo.getAgent().getExternalId());
            }

            if (propertyInfo.getAgency() != null) {
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_ID.getValue(), propertyInfo.getAgency().getExternalID());
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_NAME.getValue(), propertyInfo.getAgency().getName());
            }
        }
        return analyticsBundle;
    }

    /**
     * The helper builds the bundle from the search model and target without the base bundle. Its
     * result replaces the dispatcher bundle, so the caller's extra parameters are not carried
     * over.
     */
    Bundle pushFloorPlanImageViewEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, PropertySearchQueryModel propertySearchQueryModel,
                                       Object target, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        analyticsBundle = dataManager.pushFloorPlanImageViewEvent(pageTypeValue, propertySearchQueryModel, firebaseValues, target);
        String cid = dataManager.getGAClientID();
        if (cid != null)
            analyticsBundle.putString("tvc_client_id", cid);
        Logger.i(firebaseValues.getValue(), "pushFloorPlanImageViewEvent: " + analyticsBundle.toString());
        return analyticsBundle;
    }

    /**
     * Ignores additionBundle completely, and the helper starts a new bundle from the page, event
     * and value. The user id is added only when the helper reports one. A unique event id is
     * generated each call by AnalyticsBundleHelper.
     */
    Bundle pushGenericEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, String value, Bundle additionBundle) {
        Bundle analyticsBundle = dataManager.pushGenericEvent(pageTypeValue, firebaseValues, value);
        String cid = dataManager.getGAClientID();
        if (cid != null)
            analyticsBundle.putString("tvc_client_id", cid);
        if (dataManager.getUserId() != null) {
            AnalyticsBundleHelper.addUserIdParam(analyticsBundle, dataManager.getUserId());
        }
        AnalyticsBundleHelper.addUniqueEventIdParam(analyticsBundle);
        Log.i(firebaseValues.getValue(), "pushLoginEvent: " + analyticsBundle.toString());
        return analyticsBundle;
    }

    /**
     * The value goes to the helper as well. When it is a String, it is also recorded as the login
     * option under NAME and VALUE. The non-null check is already implied by instanceof.
     */
    Bundle pushLoginEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, Object value, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        analyticsBundle = dataManager.pushLoginEvent(pageTypeValue, value, null, firebaseValues, analyticsBundle);
        String cid = dataManager.getGAClientID();
        if (cid != null)
            analyticsBundle.putString("tvc_client_id", cid);

        if (value != null && value instanceof String) {
            analyticsBundle.putString(AnalyticsEventParam.NAME.getValue(), "login_option");
            analyticsBundle.putString(AnalyticsEventParam.VALUE.getValue(), (String) value);
        }

        // Every login event is tagged with the property website section, whatever the helper wrote
        // there.
        analyticsBundle.putString(AnalyticsEventParam.WEBSITE_SECTION.getValue(), AnalyticsEventParam.WEBSITE_SECTION_PROPERTY.getValue());
        Log.i(firebaseValues.getValue(), "pushLoginEvent: " + analyticsBundle.toString());
        return analyticsBundle;
    }

    /**
     * As with floor-plan views, the helper's fresh bundle replaces the dispatcher bundle, so only
     * the helper's fields and the client id are returned.
     */
    Bundle pushManageAlertEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, PropertySearchQueryModel propertySearchQueryModel, Object value, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        analyticsBundle = dataManager.pushManageAlertEvent(pageTypeValue, propertySearchQueryModel, firebaseValues, value);
        String cid = dataManager.getGAClientID();
        if (cid != null)
            analyticsBundle.putString("tvc_client_id", cid);
        Logger.i(firebaseValues.getValue(), "pushManageAlertEvent: " + analyticsBundle.toString());
        return analyticsBundle;
    }

    /**
     * Only AdInfo is converted. Any other object, including null, is passed unchanged to the
     * helper. The click source is put on the base bundle before the helper call, so the helper
     * receives it in its input.
     */
    Bundle pushOpenScreenEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, PropertySearchQueryModel propertySearchQueryModel, Object propertyInfo, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        if (propertyInfo instanceof AdInfo)
            propertyInfo = PropertyInfoParser.parseUIModelToPropertyInfo((AdInfo) propertyInfo, null, appUserManager.getPreferenceHandler());
        String clickSource = null;
        if (additionBundle != null && additionBundle.containsKey(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue()))
            clickSource = additionBundle.getString(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue());
        if (clickSource != null)
            analyticsBundle.putString(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue(), clickSource);
        analyticsBundle = dataManager.pushOpenScreenEvent(analyticsBundle, firebaseValues, pageTypeValue, propertySearchQueryModel, propertyInfo);
        String cid = dataManager.getGAClientID();
        if (cid != null)
            analyticsBundle.putString("tvc_client_id", cid);
        Log.i(firebaseValues.getValue(), "pushOpenScreenEvent: " + analyticsBundle.toString());
        return analyticsBundle;

    }

    /**
     * Page-view events. An AdInfo is converted, and everything else reaches the helper unchanged.
     * The client id goes under the TVC_CLIENT_ID enum key, which other methods spell as a literal.
     */
    Bundle pushPageViewEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, PropertySearchQueryModel propertySearchQueryModel, Object propertyInfo, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        if (propertyInfo instanceof AdInfo)
            propertyInfo = PropertyInfoParser.parseUIModelToPropertyInfo((AdInfo) propertyInfo, null, appUserManager.getPreferenceHandler());
        analyticsBundle = dataManager.pushPageViewEvent(pageTypeValue, firebaseValues, propertySearchQueryModel, propertyInfo, analyticsBundle);
        String cid = dataManager.getGAClientID();
        if (cid != null)
            analyticsBundle.putString(AnalyticsEventParam.TVC_CLIENT_ID.getValue(), cid);

        // The commute flow type comes from the listing's contour coordinates when a listing is
        // present. Otherwise it comes from the search model's commute flag, so search pages
        // without a listing can still be tagged.
        if (propertyInfo instanceof PropertyInfo) {
            PropertyInfo info = ((PropertyInfo) propertyInfo);
            if (info.contourA != 0 || info.contourB != 0) {
                analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), PageNamesEnum.COMMUTE_SEARCH.getValue());
            }
        } else if (propertySearchQueryModel != null && propertySearchQueryModel.isCommuteBasedSearchEnabled()) {
            analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), PageNamesEnum.COMMUTE_SEARCH.getValue());
        }
        // pageTypeValue must be non-null, since equals is called on it. TAL is added only on the
        // offer-detail page and only for a resolved PropertyInfo.
        if (pageTypeValue.equals(PageNamesEnum.PAGE_OFFER_DETAIL)) {
            if (propertyInfo instanceof PropertyInfo) {
                addAgencyLocationTier((PropertyInfo) propertyInfo, analyticsBundle);
            }
        }

        // "isFromOnboarding" is an internal marker and is always removed. An off-plan interception
        // flow type is kept. Any other flow type, or none, becomes the app-onboarding value.
        if (analyticsBundle.containsKey("isFromOnboarding")) {
            if (hasInterceptionsFlowTypeExists(analyticsBundle)) {
                analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), analyticsBundle.getString(AnalyticsEventParam.FLOW_TYPE.getValue()));
            } else {
                analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), PageNamesEnum.APP_ONBOARDING.getValue());
            }
            analyticsBundle.remove("isFromOnboarding");
        } else if (hasInterceptionsFlowTypeExists(analyticsBundle)) {
            analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), analyticsBundle.getString(AnalyticsEventParam.FLOW_TYPE.getValue()));
        }

        if (!Configuration.gclidGbraidParam.isEmpty()) {
            analyticsBundle.putString(Configuration.gclidGbraidKey, Configuration.gclidGbraidParam);
        }
        // Runs after the onboarding handling. A bundle with an experiment group and the onboarding
        // flow type therefore ends with the recommended-properties flow type, while interception
        // values survive.
        addFlowTypeForSimilarProperties(analyticsBundle);
        Log.i(firebaseValues.getValue(), "pushLoginEvent: " + analyticsBundle.toString());
        return analyticsBundle;
    }

    /**
     * Analytics events for phone and sms button
     */
    Bundle pushPhoneOrSmsClickEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, Object target, Bundle additionBundle) {
        // Phone and SMS click events. The event value picks the helper call: the phone lead event
        // goes to pushPhoneClick and the SMS lead event goes to pushSMSClick. Any other value
        // skips both helpers, but the extras below are still added to the base bundle.
        PropertyInfo propertyInfo = parseToPropertyInfo(target);
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);

        if (propertyInfo != null) {
            String eventUniqueID = "";
            if (additionBundle != null && additionBundle.containsKey(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue()))
                eventUniqueID = additionBundle.getString(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue());

            if (firebaseValues.getValue().equals(FcmEventsEnums.PHONE_LEAD.getValue())) {
                analyticsBundle = dataManager.pushPhoneClick(firebaseValues, pageTypeValue, propertyInfo, analyticsBundle);
                Log.i(firebaseValues.getValue(), "pushPhoneOrSmsClickEvent: " + analyticsBundle.toString());
            } else if (firebaseValues.getValue().equals(FcmEventsEnums.SMS_LEAD.getValue())) {
                analyticsBundle = dataManager.pushSMSClick(firebaseValues, pageTypeValue, propertyInfo, analyticsBundle);
                Log.i(firebaseValues.getValue(), "pushPhoneOrSmsClickEvent: " + analyticsBundle.toString());
            }
            // Completion status and conversion id are written for both phone and SMS leads, unlike
            // book-now and WhatsApp, which limit them to one event value.
            analyticsBundle.putString(AnalyticsEventParam.COMPLETION_STATUS.getValue(), AnalyticsBundles.getCompletionStatusValue(propertyInfo.getCompletionStatus()));
            analyticsBundle.putString(AnalyticsEventParam.CONVERSION_ID.getValue(), propertyInfo.getExternalID());
            String cid = dataManager.getGAClientID();
            if (cid != null)
                analyticsBundle.putString("tvc_client_id", cid);
            if (eventUniqueID != null && !eventUniqueID.isEmpty())
                analyticsBundle.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue(), eventUniqueID);
            addImageURL(propertyInfo, analyticsBundle);
            addAgencyLocationTier(propertyInfo, analyticsBundle);
            String clickSource = null;
            if (additionBundle != null && additionBundle.containsKey(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue()))
                clickSource = additionBundle.getString(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue());
            if (clickSource != null)
                analyticsBundle.putString(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue(), clickSource);

            if (propertyInfo.contourA != 0 || propertyInfo.contourB != 0) {
                analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), PageNamesEnum.COMMUTE_SEARCH.getValue());
            }
            if (!Configuration.gclidGbraidParam.isEmpty()) {
                analyticsBundle.putString(Configuration.gclidGbraidKey, Configuration.gclidGbraidParam);
            }

            addFurnishOrCompletionStatus(analyticsBundle, propertyInfo);

            if (propertyInfo.getAgency() != null) {
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_ID.getValue(), propertyInfo.getAgency().getExternalID());
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_NAME.getValue(), propertyInfo.getAgency().getName());
            }
            // A second log of the finished bundle, after the earlier log of the helper's output.
            Log.i(firebaseValues.getValue(), "pushPhoneOrSmsClickEvent: " + analyticsBundle.toString());
        }
        addFlowTypeForSimilarProperties(analyticsBundle);
        return analyticsBundle;
    }

    Bundle pushPhoneOrSmsViewEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, Object target, Bundle additionBundle) {
        // The event id is read before the base bundle is derived from additionBundle, and it is
        // re-applied near the end.
        String eventUniqueID = "";
        if (additionBundle != null && additionBundle.containsKey(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue()))
            eventUniqueID = additionBundle.getString(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue());
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        PropertyInfo propertyInfo = parseToPropertyInfo(target);

        if (propertyInfo != null) {
            if (firebaseValues.getValue().equals(FcmEventsEnums.PHONE_VIEW.getValue())) {
                // The helper's bundle is merged with putAll rather than replacing the base bundle.
                // The caller's extra parameters therefore survive, and the helper's values win on
                // shared keys. The image URL is added only for phone views.
                analyticsBundle.putAll(dataManager.pushPhoneView(firebaseValues, pageTypeValue, propertyInfo));
                addImageURL(propertyInfo, analyticsBundle);
                Log.i(firebaseValues.getValue(), "pushPhoneOrSmsViewEvent: " + analyticsBundle.toString());
            } else if (firebaseValues.getValue().equals(FcmEventsEnums.SMS_VIEW.getValue())) {
                analyticsBundle.putAll(dataManager.pushSMSView(firebaseValues, pageTypeValue, propertyInfo));
                Log.i(firebaseValues.getValue(), "pushPhoneOrSmsViewEvent: " + analyticsBundle.toString());
            }

            String cid = dataManager.getGAClientID();
            if (cid != null)
                analyticsBundle.putString("tvc_client_id", cid);
            if (eventUniqueID != null && !eventUniqueID.isEmpty())
                analyticsBundle.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue(), eventUniqueID);
            String clickSource = null;
            if (additionBundle != null && additionBundle.containsKey(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue()))
                clickSource = additionBundle.getString(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue());
            if (clickSource != null)
                analyticsBundle.putString(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue(), clickSource);

            if (propertyInfo.contourA != 0 || propertyInfo.contourB != 0) {
                analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), PageNamesEnum.COMMUTE_SEARCH.getValue());
            }
            addFurnishOrCompletionStatus(analyticsBundle, propertyInfo);
            addAgencyLocationTier(propertyInfo, analyticsBundle);
            if (propertyInfo.getAgency() != null) {
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_ID.getValue(), propertyInfo.getAgency().getExternalID());
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_NAME.getValue(), propertyInfo.getAgency().getName());
            }
        }
        addFlowTypeForSimilarProperties(analyticsBundle);
        return analyticsBundle;
    }

    /**
     * Public entry point for the property-detail impression. It reuses the helper's page-view
     * builder, then adds detail-only fields: agent ids, owner, data-source section, area and
     * building guides, badges, package type and prime slot. An unresolved listing returns the base
     * bundle untouched. This method adds no gclid and no similar-properties flow type.
     */
    public Bundle pushPropertyDetailImpressionEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue,
                                                    PropertySearchQueryModel propertySearchQueryModel, Object propertyInfo, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        PropertyInfo propertyInfoE = parseToPropertyInfo(propertyInfo);
        if (propertyInfoE != null) {
            analyticsBundle = dataManager.pushPageViewEvent(pageTypeValue, firebaseValues, propertySearchQueryModel, propertyInfoE, analyticsBundle);
            String cid = dataManager.getGAClientID();
            if (cid != null)
                analyticsBundle.putString(AnalyticsEventParam.TVC_CLIENT_ID.getValue(), cid);
            // The agent image counts only when the agent exists, has a user image and
            // isAgentImage() is true.
            boolean userImage = propertyInfoE.getAgent() != null && propertyInfoE.getAgent().getUserImage() != null && propertyInfoE.getAgent().isAgentImage();
            String agentImage = userImage ? ",Yes" : ",No";
            // AGENT_IDS holds the agency external id followed by ",Yes" or ",No" for the agent
            // image. Example: agency id "123" with an agent image gives "123,Yes". With no agency
            // or id, it is a single space, so the key is always present.
            analyticsBundle.putString(AnalyticsEventParam.AGENT_IDS.getValue(), propertyInfoE.getAgency() != null && propertyInfoE.getAgency().getExternalID() != null ? propertyInfoE.getAgency().getExternalID() + agentImage : " ");
            analyticsBundle.putString(AnalyticsEventParam.OWNER_USER_ID.getValue(), propertyInfoE.getOwnerID() != null ? propertyInfoE.getOwnerID() : "");
            // Any non-null extra-fields object tags the page section with the DLD value, whether
            // or not it holds transactions.
            if (propertyInfoE.propertyExtraFields != null) {
                analyticsBundle.putString(AnalyticsEventParam.PAGE_SECTION.getValue(), PageNamesEnum.DLD_EVENT.getValue());
            }
            // Each guide with both a type and a URL is written with its type as the bundle key and
            // its UTF-8-decoded URL as the value. Guides sharing a type overwrite each other, so
            // the last one wins.
            if (propertyInfoE.getAreaBuildingGuides() != null) {
                for (AreaAndBuildingGuides areaAndBuildingGuides : propertyInfoE.getAreaBuildingGuides()) {
                    if (areaAndBuildingGuides.getType() != null && areaAndBuildingGuides.getUrl() != null) {
                        String url = areaAndBuildingGuides.getUrl();
                        // A decoding failure is swallowed, and the URL is kept in its raw form.
                        try {
                            url = URLDecoder.decode(areaAndBuildingGuides.getUrl(), "UTF-8");
                        } catch (Exception e) {
                        }
                        analyticsBundle.putString(areaAndBuildingGuides.getType(), url);
                    }
                }
            }
            analyticsBundle.putString(AnalyticsEventParam.COMPLETION_STATUS.getValue(), AnalyticsBundles.getCompletionStatusValue(propertyInfoE.getCompletionStatus()));
            addFurnishOrCompletionStatus(analyticsBundle, propertyInfoE);
            addImageURL(propertyInfoE, analyticsBundle);
            addAgencyLocationTier(propertyInfoE, analyticsBundle);

            if (propertyInfoE.contourA != 0 || propertyInfoE.contourB != 0) {
                analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), PageNamesEnum.COMMUTE_SEARCH.getValue());
            }
            List<String> propertyBadges = new ArrayList<>();
            // The history badge needs extra fields. A rental qualifies only with rent
            // transactions. A sale qualifies with either rent or sale transactions. Other purposes
            // never qualify. getPurpose() must be non-null when extra fields exist.
            boolean hasDLDVerification = propertyInfoE.propertyExtraFields != null &&
                    (propertyInfoE.getPurpose().equals(PurposeEnum.to_rent.getSlug()) && propertyInfoE.propertyExtraFields.getHasRentTransactions() ||
                            propertyInfoE.getPurpose().equals(PurposeEnum.for_sale.getSlug()) && (propertyInfoE.propertyExtraFields.getHasRentTransactions() || propertyInfoE.propertyExtraFields.getHasSaleTransactions()));
            if (hasDLDVerification) {
                propertyBadges.add(FcmEventsEnums.PROPERTY_BADGE_HISTORY.getValue());
            }
            // Verification badges are mutually exclusive and both require an eligible verification
            // object. A listing that is both verified and eligible gets TRUCHECK. One that is
            // eligible but not verified gets CHECKED. Ineligible listings get neither.
            if (propertyInfoE.isVerified() && (propertyInfoE.getPropertyVerification() != null && propertyInfoE.getPropertyVerification().isEligible())) {
                propertyBadges.add(FcmEventsEnums.PROPERTY_BADGE_TRUCHECK.getValue());
            } else if (propertyInfoE.getPropertyVerification() != null && propertyInfoE.getPropertyVerification().isEligible()) {
                propertyBadges.add(FcmEventsEnums.PROPERTY_BADGE_CHECKED.getValue());
            }
            // Badges are joined with commas, so a sale listing with sale transactions that is
            // verified and eligible reports HISTORY then TRUCHECK. With no badges, the key is
            // still written as an empty string.
            analyticsBundle.putString(FcmEventsEnums.PROPERTY_BADGE.getValue(), String.join(",", propertyBadges));

            // The product is null-checked here because getPackageType calls methods on it
            // directly.
            if (propertyInfoE.getProduct() != null) {
                analyticsBundle.putString(FcmEventsEnums.PACKAGE_TYPE.getValue(), getPackageType(propertyInfoE));
            }

            // Prime-slot listings report their slot through the generic item fields. primeSlotId
            // must be non-null whenever the prime flag is set, and an empty id is skipped.
            if (propertyInfoE.isPrimeSlotListing && !propertyInfoE.primeSlotId.isEmpty()) {
                analyticsBundle.putString(AnalyticsEventParam.ITEM_NAME.getValue(), "slot_id");
                analyticsBundle.putString(AnalyticsEventParam.ITEM_ID.getValue(), propertyInfoE.primeSlotId);
            }

        }
        return analyticsBundle;
    }

    /**
     * The raw listing object, without AdInfo conversion, and the search model go to the helper
     * together with the base bundle. Only the client id is added afterwards.
     */
    Bundle pushPropertyImpressionEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, PropertySearchQueryModel propertySearchQueryModel, Object propertyInfo, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        analyticsBundle = dataManager.pushSearchResultImpression(analyticsBundle, firebaseValues, pageTypeValue, propertySearchQueryModel, propertyInfo);
        String cid = dataManager.getGAClientID();
        if (cid != null)
            analyticsBundle.putString("tvc_client_id", cid);
        Log.i(firebaseValues.getValue(), "pushPropertyImpressionEvent: " + analyticsBundle.toString());
        return analyticsBundle;
    }

    /**
     * Reuses the email-alert helper for saved searches. The search model must be non-null, since
     * its search name is read after the helper call and added through AnalyticsBundleHelper.
     */
    Bundle pushSaveSearchEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, PropertySearchQueryModel propertySearchQueryModel, Object value, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        analyticsBundle = dataManager.pushEmailAlerts(pageTypeValue, propertySearchQueryModel, firebaseValues, value, analyticsBundle);
        String cid = dataManager.getGAClientID();
        if (cid != null)
            analyticsBundle.putString("tvc_client_id", cid);

        AnalyticsBundleHelper.addSaveSearchName(analyticsBundle, propertySearchQueryModel.getSearchName());
        Log.i(firebaseValues.getValue(), "pushSaveSearchEvent: " + analyticsBundle.toString());

        return analyticsBundle;
    }

    /**
     * The helper receives the raw value and the base bundle. The similar-properties flow type is
     * applied last, so experiment-group bundles report recommended properties unless an
     * interception flow type is present.
     */
    Bundle pushShareEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, Object value, Bundle additionBundle) {

        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        analyticsBundle = dataManager.pushShareEvent(firebaseValues, pageTypeValue, value, analyticsBundle);
        String cid = dataManager.getGAClientID();
        if (cid != null)
            analyticsBundle.putString("tvc_client_id", cid);

        addFlowTypeForSimilarProperties(analyticsBundle);
        Log.i(firebaseValues.getValue(), "pushShareEvent: " + analyticsBundle.toString());
        return analyticsBundle;
    }

    /**
     * The helper builds the signup fields on the base bundle, and the property website section is
     * then forced on. A String flowType is written under the literal "flow_type" key, overwriting
     * any value the helper put there under that key.
     */
    Bundle pushSignupEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, Object flowType, Bundle additionBundle) {
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        analyticsBundle = dataManager.pushSignup(pageTypeValue, firebaseValues, analyticsBundle);
        analyticsBundle.putString(AnalyticsEventParam.WEBSITE_SECTION.getValue(), AnalyticsEventParam.WEBSITE_SECTION_PROPERTY.getValue());
        String cid = dataManager.getGAClientID();
        if (cid != null)
            analyticsBundle.putString(AnalyticsEventParam.TVC_CLIENT_ID.getValue(), cid);

        if (flowType != null && flowType instanceof String) {
            analyticsBundle.putString("flow_type", (String) flowType);
        }

        Logger.i(firebaseValues.getValue(), "pushSignup: " + analyticsBundle.toString());
        return analyticsBundle;
    }

    Bundle pushWhatsappClickEvent(FcmEventsEnums firebaseValues, PageNamesEnum pageTypeValue, Object target, Bundle additionBundle) {
        // WhatsApp events follow the book-now pattern. The caller's event id, lead screen type and
        // user-input flag are read first and re-applied after the helper call. Lead-only fields
        // are limited to the WhatsApp lead event.
        PropertyInfo propertyInfo = parseToPropertyInfo(target);
        Bundle analyticsBundle = AnalyticsEventDispatcher.getAnalyticsBundle(additionBundle);
        if (propertyInfo != null) {
            String eventUniqueID = "";
            if (additionBundle != null && additionBundle.containsKey(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue()))
                eventUniqueID = additionBundle.getString(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue());
            String leadScreenType = "";
            if (additionBundle != null && additionBundle.containsKey(FirebaseEventsEnums.LEAD_SCREEN_TYPE.getValue()))
                leadScreenType = additionBundle.getString(FirebaseEventsEnums.LEAD_SCREEN_TYPE.getValue());
            boolean isUserInput = additionBundle != null && additionBundle.containsKey(FirebaseEventsEnums.USER_INPUT.getValue())
                    && additionBundle.getBoolean(FirebaseEventsEnums.USER_INPUT.getValue());
            analyticsBundle = dataManager.pushWhatsappClick(firebaseValues, pageTypeValue, propertyInfo, analyticsBundle);
            if (eventUniqueID != null && !eventUniqueID.isEmpty())
                analyticsBundle.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.getValue(), eventUniqueID);
            if (leadScreenType != null && !leadScreenType.isEmpty()) {
                analyticsBundle.putString(FirebaseEventsEnums.LEAD_SCREEN_TYPE.getValue(), leadScreenType);
                analyticsBundle.putBoolean(FirebaseEventsEnums.USER_INPUT.getValue(), isUserInput);
            }
            // Quick-message leads drop the city and location ids, which the helper may have added,
            // so those events are reported without location.
            if (leadScreenType != null && !leadScreenType.isEmpty() && "whatsapp_quick_message".equals(leadScreenType)) {
                analyticsBundle.remove(AnalyticsEventParam.LOC_CITY_ID.getValue());
                analyticsBundle.remove(AnalyticsEventParam.LOC_ID.getValue());
            }
            String cid = dataManager.getGAClientID();
            if (cid != null)
                analyticsBundle.putString("tvc_client_id", cid);

            // Only the WhatsApp lead event gets the image URL, the completion status and the
            // conversion id taken from the listing's external id.
            if (firebaseValues.getValue().equals(FcmEventsEnums.WHATSAPP_LEAD.getValue())) {
                addImageURL(propertyInfo, analyticsBundle);
                analyticsBundle.putString(AnalyticsEventParam.COMPLETION_STATUS.getValue(), AnalyticsBundles.getCompletionStatusValue(propertyInfo.getCompletionStatus()));
                analyticsBundle.putString(AnalyticsEventParam.CONVERSION_ID.getValue(), propertyInfo.getExternalID());
            }
            addAgencyLocationTier(propertyInfo, analyticsBundle);
            String clickSource = null;
            if (additionBundle != null && additionBundle.containsKey(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue()))
                clickSource = additionBundle.getString(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue());
            if (clickSource != null)
                analyticsBundle.putString(StatsTrackingParam.CLASSIFIED_PRODUCT_TYPE.getValue(), clickSource);

            if (propertyInfo.contourA != 0 || propertyInfo.contourB != 0) {
                analyticsBundle.putString(AnalyticsEventParam.FLOW_TYPE.getValue(), PageNamesEnum.COMMUTE_SEARCH.getValue());
            }
            if (!Configuration.gclidGbraidParam.isEmpty()) {
                analyticsBundle.putString(Configuration.gclidGbraidKey, Configuration.gclidGbraidParam);
            }

            addFurnishOrCompletionStatus(analyticsBundle, propertyInfo);

            if (propertyInfo.getAgency() != null) {
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_ID.getValue(), propertyInfo.getAgency().getExternalID());
                analyticsBundle.putString(AnalyticsEventParam.AGENCY_NAME.getValue(), propertyInfo.getAgency().getName());
            }
        }

        // Applied whether or not a listing was resolved, so it can override the commute flow type
        // set above for experiment-group bundles.
        addFlowTypeForSimilarProperties(analyticsBundle);
        return analyticsBundle;
    }

}
