/*
 * Maps each empty or failed screen state to the ints needed to draw it: an image id, a title id, a
 * details id, an action-text id and an action type, stored per constant and read back through the
 * getters. Most constants use the default action from BaseActionTypeUtils.ActionValues; three take
 * a different one. getError turns a numeric error code such as an HTTP status into a constant, so
 * a caller holding only a status can pick a screen state and then read its ids. Several constants
 * share the same image or texts and differ in a single field.
 */
package com.talrinia.common.enums;

import com.talrinia.common.util.BaseActionTypeUtils;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.StringUtils;

import app.res.DrawableRes;
import app.res.ResourceIds;

public enum ErrorResponseEnum {

    NO_INTERNET_CONNECTION(DrawableRes.noInternetConnection, ResourceIds.noInternetTitle, ResourceIds.noInternetDetails, ResourceIds.retryAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    /**
     * Same title and retry action as NO_INTERNET_CONNECTION; only the image and the details text
     * differ, so either can be chosen without changing the button.
     */
    NO_INTERNET_CONNECTION_REV_1(DrawableRes.noInternetConnectionRev1, ResourceIds.noInternetTitle, ResourceIds.noInternetDetailsRev1, ResourceIds.retryAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_LEADS_DATA_RECEIVED(DrawableRes.noLeads, ResourceIds.noLeadsTitle, ResourceIds.noLeadsDetails, ResourceIds.defaultErrorAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    API_REQUEST_FAILURE(DrawableRes.requestFailure, ResourceIds.requestFailureTitle, ResourceIds.requestFailureDetails, ResourceIds.defaultErrorAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    // A successful status that came without a body; shown like a failed request
    RESPONSE_BODY_NULL(DrawableRes.requestFailure, ResourceIds.requestFailureTitle, ResourceIds.requestFailureDetails, ResourceIds.defaultErrorAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    /**
     * Reuses the request-failure image but carries its own title and details texts, and offers the
     * retry action text instead of the default error text.
     */
    API_REQUEST_NO_PROFILE_FOUND(DrawableRes.requestFailure, ResourceIds.noProfileTitle, ResourceIds.noProfileDetails, ResourceIds.retryAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    /**
     * Identical to API_REQUEST_FAILURE except for the action text, which is the retry text rather
     * than the default error text.
     */
    API_MY_PROPERTIES_REQUEST_FAILURE(DrawableRes.requestFailure, ResourceIds.requestFailureTitle, ResourceIds.requestFailureDetails, ResourceIds.retryAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    /**
     * Identical to API_REQUEST_FAILURE except for the action text, which is the quota-specific
     * one.
     */
    API_QUOTA_REQUEST_FAILURE(DrawableRes.requestFailure, ResourceIds.requestFailureTitle, ResourceIds.requestFailureDetails, ResourceIds.quotaFailureAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    /**
     * Returned by getError for code 404, so a not-found response is shown as an empty result
     * rather than as a request failure.
     */
    NO_DATA_RECEIVED(DrawableRes.noData, ResourceIds.noResultsTitle, ResourceIds.noDataDetails, ResourceIds.defaultErrorAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    /**
     * The three activity-log empty states share the activity-log action text and differ only in
     * image, title and details.
     */
    NO_DATA_RECEIVED_ACTIVITY_LOG_SEARCHES(DrawableRes.noSearchesActivity, ResourceIds.noSearchesTitle, ResourceIds.noSearchesDetails, ResourceIds.activityLogAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_DATA_RECEIVED_ACTIVITY_LOG_VIEWED(DrawableRes.noViewedActivity, ResourceIds.noViewedTitle, ResourceIds.noViewedDetails, ResourceIds.activityLogAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_DATA_RECEIVED_ACTIVITY_LOG_CONTACTED(DrawableRes.noContactedActivity, ResourceIds.noContactedTitle, ResourceIds.noContactedDetails, ResourceIds.activityLogAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    /**
     * Shares the image and details with NO_INTERNET_CONNECTION but uses a title specific to the
     * activity log.
     */
    NO_INTERNET_CONNECTION_ACTIVITY_LOG(DrawableRes.noInternetConnection, ResourceIds.noInternetActivityLogTitle, ResourceIds.noInternetDetails, ResourceIds.retryAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    NO_AGENCY_FOUND(DrawableRes.noAgency, ResourceIds.noAgencyTitle, ResourceIds.noAgencyDetails, ResourceIds.defaultErrorAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_AGENCIES_FOUND(DrawableRes.noAgencies, ResourceIds.noAgenciesTitle, ResourceIds.noAgenciesDetails, ResourceIds.defaultErrorAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_LICENSE_ADDED(DrawableRes.noLicense, ResourceIds.noLicenseTitle, ResourceIds.noLicenseDetails, ResourceIds.noLicenseAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    NO_PROPERTY_FOUND(DrawableRes.noData, ResourceIds.noResultsTitle, ResourceIds.noPropertyDetails, ResourceIds.noPropertyAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    NO_EMAIL_ALERTS(DrawableRes.noAlerts, ResourceIds.noEmailAlertsTitle, ResourceIds.noEmailAlertsDetails, ResourceIds.noEmailAlertsAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    /**
     * Unlike most entries, the action type is not a fixed constant: it comes from a Configuration
     * value through StringUtils.toInt with -1 as the second argument, and is computed once when
     * the enum class is initialized, then held in a final field.
     */
    NO_SAVED_SEARCH(DrawableRes.noAlerts, ResourceIds.noSavedSearchTitle, ResourceIds.noSavedSearchDetails, ResourceIds.noSavedSearchAction, StringUtils.toInt(Configuration.ACTION_NO_SAVED_SEARCHES, -1)),
    /**
     * Takes its action type the same way as NO_SAVED_SEARCH, from its own Configuration value.
     */
    NO_FAVOURITES(DrawableRes.noFavourites, ResourceIds.noFavouritesTitle, ResourceIds.noFavouritesDetails, ResourceIds.noFavouritesAction, StringUtils.toInt(Configuration.ACTION_NO_FAVOURITES, -1)),
    NO_ACTIVE_PROPERTIES(DrawableRes.noProperties, ResourceIds.noActivePropertiesTitle, ResourceIds.noActivePropertiesDetails, ResourceIds.propertiesAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_DRAFTS(DrawableRes.noProperties, ResourceIds.noDraftsTitle, ResourceIds.noDraftsDetails, ResourceIds.propertiesAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    /**
     * The LEAGACY pair reuses the texts of NO_DRAFTS and NO_ACTIVE_PROPERTIES and swaps only the
     * image for the legacy one.
     */
    NO_DRAFTS_LEAGACY(DrawableRes.noPropertiesLegacy, ResourceIds.noDraftsTitle, ResourceIds.noDraftsDetails, ResourceIds.propertiesAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_ACTIVE_PROPERTIES_LEAGACY(DrawableRes.noPropertiesLegacy, ResourceIds.noActivePropertiesTitle, ResourceIds.noActivePropertiesDetails, ResourceIds.propertiesAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    NO_LOCATION_FOUND(DrawableRes.noData, ResourceIds.noLocationTitle, ResourceIds.noLocationDetails, ResourceIds.emptyResultAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    /**
     * From here on several entries pass -1 for the action text; getActionMessage returns that -1
     * unchanged, so anything reading it gets -1 rather than a resource id.
     */
    NO_CITY_FOUND(DrawableRes.noData, ResourceIds.noLocationTitle, ResourceIds.noCityDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_CITY_FOUND_ALGOLIA(DrawableRes.noCityFoundAlgolia, ResourceIds.noCityAlgoliaTitle, ResourceIds.noCityAlgoliaDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_CITIES_DATA_FOUND(DrawableRes.noData, ResourceIds.noLocationTitle, ResourceIds.noCitiesDataDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    PAGE_NOT_FOUND(DrawableRes.pageNotFound, ResourceIds.pageNotFoundTitle, ResourceIds.pageNotFoundDetails, ResourceIds.pageNotFoundAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    NO_SELLER_PROPERTIES_FOUND(DrawableRes.noData, ResourceIds.noResultsTitle, ResourceIds.noSellerPropertiesDetails, ResourceIds.emptyResultAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    NO_PROPERTIES_FOUND(DrawableRes.noProperties, ResourceIds.noPropertiesTitle, ResourceIds.noPropertiesDetails, ResourceIds.propertiesAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_OUTDATED_PROPERTIES_FOUND(DrawableRes.noProperties, ResourceIds.noOutdatedPropertiesTitle, ResourceIds.noOutdatedPropertiesDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_REJECTED_PROPERTIES_FOUND(DrawableRes.noProperties, ResourceIds.noRejectedPropertiesTitle, ResourceIds.noRejectedPropertiesDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_PENDING_PROPERTIES_FOUND(DrawableRes.noProperties, ResourceIds.noPendingPropertiesTitle, ResourceIds.noPendingPropertiesDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_DELETED_PROPERTIES_FOUND(DrawableRes.noProperties, ResourceIds.noDeletedPropertiesTitle, ResourceIds.noDeletedPropertiesDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_EXPIRED_PROPERTIES_FOUND(DrawableRes.noProperties, ResourceIds.noExpiredPropertiesTitle, ResourceIds.noExpiredPropertiesDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_DOWNGRADED_PROPERTIES_FOUND(DrawableRes.noProperties, ResourceIds.noDowngradedPropertiesTitle, ResourceIds.noDowngradedPropertiesDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_SOLD_OR_RENTED_PROPERTIES_FOUND(DrawableRes.noProperties, ResourceIds.noSoldOrRentedPropertiesTitle, ResourceIds.noSoldOrRentedPropertiesDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_MY_ACTIVE_PROPERTIES(DrawableRes.noProperties, ResourceIds.noActivePropertiesTitle, ResourceIds.noActivePropertiesDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_HIGHLIGHTED_PROPERTIES(DrawableRes.noProperties, ResourceIds.noHighlightedPropertiesTitle, ResourceIds.noHighlightedPropertiesDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    /**
     * Same as NO_MY_ACTIVE_PROPERTIES except that it supplies the empty-result action text instead
     * of -1.
     */
    NO_MY_ACTIVE_PROPERTIES_REV_2(DrawableRes.noProperties, ResourceIds.noActivePropertiesTitle, ResourceIds.noActivePropertiesDetails, ResourceIds.emptyResultAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    NO_NOT_ACTIVE_PROPERTIES(DrawableRes.noProperties, ResourceIds.noNotActivePropertiesTitle, ResourceIds.noNotActivePropertiesDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_DRAFT_PROPERTIES(DrawableRes.noProperties, ResourceIds.noDraftPropertiesTitle, ResourceIds.noDraftPropertiesDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_LOCATION_FOUND_REV_1(DrawableRes.noData, ResourceIds.noResultsTitle, ResourceIds.noLocationDetailsRev1, ResourceIds.emptyResultAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    NO_AMENITIES(DrawableRes.noData, ResourceIds.noAmenitiesTitle, ResourceIds.noAmenitiesDetails, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    /**
     * Every id here is -1 and only the action type is real, so getResourceId, getMessageTitle,
     * getMessageDetails and getActionMessage all return -1 for this entry.
     */
    ON_LAST_PAGE_REACHED(-1, -1, -1, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    /**
     * The same unauthorized text id is passed as both title and details, and the action text is
     * -1.
     */
    UNAUTHORIZED(DrawableRes.requestFailure, ResourceIds.unauthorizedMessage, ResourceIds.unauthorizedMessage, -1, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_MESSAGES_FOUND(DrawableRes.noData, ResourceIds.noMessagesTitle, ResourceIds.noMessagesDetails, ResourceIds.emptyResultAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    NO_REVIEWS_FOUND(DrawableRes.noReviews, ResourceIds.noReviewsTitle, ResourceIds.noReviewsDetails, ResourceIds.defaultErrorAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_REVIEWS_FOR_AGENT(DrawableRes.noReviews, ResourceIds.noReviewsTitle, ResourceIds.noAgentReviewsDetails, ResourceIds.defaultErrorAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),
    NO_REVIEWS_FOR_AGENCY(DrawableRes.noReviews, ResourceIds.noReviewsTitle, ResourceIds.noAgencyReviewsDetails, ResourceIds.defaultErrorAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    NO_AGENCY_AGENTS(DrawableRes.noData, ResourceIds.noAgencyAgentsTitle, ResourceIds.noAgencyAgentsDetails, ResourceIds.defaultErrorAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    NO_PROPERTIES_FOR_AGENT(DrawableRes.noData, ResourceIds.noResultsTitle, ResourceIds.noAgentPropertiesDetails, ResourceIds.defaultErrorAction, BaseActionTypeUtils.ActionValues.DEFAULT_ACTION),

    /**
     * The only entry whose action type is HOW_TO_EARN_TRU_POINTS rather than the default or a
     * configured value.
     */
    NO_TRU_POINTS(DrawableRes.noTruPoints, ResourceIds.noTruPointsTitle, ResourceIds.noTruPointsDetails, ResourceIds.noTruPointsAction, BaseActionTypeUtils.ActionValues.HOW_TO_EARN_TRU_POINTS);

    /**
     * Drawable id for the image; the other three int fields hold text ids, and some entries pass
     * -1 in place of an id.
     */
    private int resourceId;
    private int messageTitle;
    private int messageDetails;
    private int actionMessage;
    /**
     * Action type from BaseActionTypeUtils.ActionValues or Configuration, kept apart from the
     * action text id held in actionMessage.
     */
    private final int actionType;


    /**
     * Arguments arrive in the order image, title, details, action text, action type; each is
     * stored as given with no checks, so -1 passes straight through to the getters.
     */
    ErrorResponseEnum(int resourceId, int messageTitle, int messageDetails, int actionMessage, int actionType) {
        this.resourceId = resourceId;
        this.messageTitle = messageTitle;
        this.actionMessage = actionMessage;
        this.messageDetails = messageDetails;
        this.actionType = actionType;

    }


    /**
     * Converts a numeric error code to a constant and never returns null. The first switch handles
     * only 417; the second maps 404 to NO_DATA_RECEIVED and every other code, listed or not, to
     * API_REQUEST_FAILURE. For example getError(404) gives NO_DATA_RECEIVED, while getError(417),
     * getError(500) and getError(503) all give API_REQUEST_FAILURE.
     */
    public static ErrorResponseEnum getError(int errorCode) {
        switch (errorCode) {
            case 417:
                return API_REQUEST_FAILURE;
            default:
                break;
        }

        // Every listed case other than 404 returns the same constant as default, so adding a code
        // here changes the result only if it returns a different constant.
        switch (errorCode) {
            case 400:
                return API_REQUEST_FAILURE;
            case 401:
                return API_REQUEST_FAILURE;
            case 402:
                return API_REQUEST_FAILURE;
            case 403:
                return API_REQUEST_FAILURE;
            case 404:
                return NO_DATA_RECEIVED;
            case 405:
                return API_REQUEST_FAILURE;
            case 406:
                return API_REQUEST_FAILURE;
            case 407:
                return API_REQUEST_FAILURE;
            case 408:
                return API_REQUEST_FAILURE;
            case 409:
                return API_REQUEST_FAILURE;
            case 410:
                return API_REQUEST_FAILURE;
            case 411:
                return API_REQUEST_FAILURE;
            case 412:
                return API_REQUEST_FAILURE;
            case 500:
                return API_REQUEST_FAILURE;
            default:
                return API_REQUEST_FAILURE;
        }
    }

    /**
     * Action text id, or -1 for the entries that passed -1.
     */
    public int getActionMessage() {
        return actionMessage;
    }

    /**
     * Action type, distinct from the text id returned by getActionMessage.
     */
    public int getActionType() {
        return actionType;
    }

    public int getMessageDetails() {
        return messageDetails;
    }

    /**
     * For UNAUTHORIZED this equals getMessageDetails, since both come from the same id.
     */
    public int getMessageTitle() {
        return messageTitle;
    }

    /**
     * Returns the image id rather than a text id; it is -1 only for ON_LAST_PAGE_REACHED.
     */
    public int getResourceId() {
        return resourceId;
    }
}
