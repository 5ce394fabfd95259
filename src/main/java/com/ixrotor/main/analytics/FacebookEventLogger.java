/*
 * Sends app events to the Facebook App Events SDK, with EGP as the currency throughout.
 * getInstance builds the object, whose constructor sets the SDK application id, initializes the
 * SDK and activates app event logging; each log method then builds a parameter bundle and sends it
 * through a fresh AppEventsLogger. The V1 methods copy the caller's bundle as strings, add a
 * parsed price where they need one, let setBaseFacebookParameters fill the standard Facebook keys
 * from values already in the copy, and drop user_email before sending. The other log methods build
 * their bundle from typed arguments, or from PropertyInfo and the search model.
 */
package com.ixrotor.main.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bayut.bayuteg.R;
import com.ixrotor.main.analytics.enums.AnalyticsEventParam;
import com.ixrotor.main.utils.constants.AppConstants;
import com.talrinia.common.enums.FirebaseEventsEnums;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.util.Logger;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Set;

public class FacebookEventLogger {
    private final String EMPTY_STRING = "";
    /**
     * Parsed by Double.parseDouble when a price key is absent, so a missing price counts as 0.0
     * rather than throwing.
     */
    private final String EMPTY_PRICE = "0.0";
    private final String UNIQUE_LEAD_CONST = "unique_lead";
    private final String PRODUCT_CONST = "product";
    /**
     * The Application given to getInstance; it is used to read boolean resources and to create
     * every logger.
     */
    private final Context context;

    /**
     * The application id is set before sdkInitialize and activateApp, so both run with it.
     */
    private FacebookEventLogger(Application context) {
        this.context = context;
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(context);
        AppEventsLogger.activateApp(context);
    }

    /**
     * Every value is read back with getString, so the target holds only strings; a key whose value
     * getString cannot return as a string is copied as ";".
     */
    private void copyBundle(Bundle targetBundle, Bundle sourceBundle) {
        Set<String> sourceBundleKeys = sourceBundle.keySet();
        for (String key : sourceBundleKeys) {
            targetBundle.putString(key, sourceBundle.getString(key, ";"));
        }
    }

    /**
     * Starts from EGP currency, then adds the purpose slug as content type and the external id as
     * content id only when the matching argument is non-null.
     */
    private Bundle getBundleFrom(PropertyInfo propertyInfo, PropertySearchQueryModel searchQueryModel) {
        Bundle fb_bundle = new Bundle();
        fb_bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "EGP");
        if (searchQueryModel != null) {
            fb_bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, searchQueryModel.getPurpose().getSlug());
        }

        if (propertyInfo != null) {
            fb_bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_ID, propertyInfo.getExternalID());
        }

        // The engagement parameter is written only when the should_log_engagement_flag resource is
        // true; its value mirrors AppConstants.SHOULD_START_LOGGING_ENGAGEMENT as "true" or
        // "false".
        if (context.getResources().getBoolean(R.bool.should_log_engagement_flag)) {
            fb_bundle.putString(FirebaseEventsEnums.ENGAGEMENT_FLAG.getValue(), (AppConstants.SHOULD_START_LOGGING_ENGAGEMENT) ? "true" : "false");
        }
        return fb_bundle;
    }

    /**
     * A new logger is made on each call; no logger is kept between events.
     */
    private AppEventsLogger getFBEventLogger() {
        return AppEventsLogger.newLogger(context);
    }

    // Takes the Application context.
    public static FacebookEventLogger getInstance(Application application) {
        String facebook_app_id = "YOUR_FACEBOOK_APP_ID";
        FacebookEventLogger facebookEventLogger = null;
        // Returns null only when the id string is empty, so callers must handle a null result.
        if (!TextUtils.isEmpty(facebook_app_id)) {
            facebookEventLogger = new FacebookEventLogger(application);
        }
        return facebookEventLogger;
    }

    /**
     * Averages the minimum and maximum prices when both are positive, otherwise uses whichever is
     * positive, else the maximum. For example, 1000 and 3000 give 2000, 0 and 500 give 500, and
     * two missing keys give 0.0. A non-numeric string makes parseDouble throw.
     */
    private double getPriceAvgListing(Bundle bundle) {
        double minPrice = Double.parseDouble(bundle.getString(AnalyticsEventParam.PROPERTY_PRICE.getValue(), EMPTY_PRICE));
        double maxPrice = Double.parseDouble(bundle.getString(AnalyticsEventParam.PROPERTY_PRICE_MAX.getValue(), EMPTY_PRICE));
        if (minPrice > 0 && maxPrice > 0) {
            return (minPrice + maxPrice) / 2;
        } else if (minPrice > 0) {
            return minPrice;
        } else {
            return maxPrice;
        }
    }

    /**
     * Strips one leading and one trailing semicolon, then turns the remaining separators into
     * commas: ";a;b;" becomes "a,b", and a missing key gives "".
     */
    private String getRefactoredListingIds(Bundle bundle) {
        String listings = bundle.getString(AnalyticsEventParam.LISTING_SET1.getValue(), EMPTY_STRING);
        return listings.replaceAll("^;|;$", "").replace(";", ",");
    }

    /**
     * Joins the trimmed purpose and the location, with its semicolons removed, using "+": "sale"
     * and ";Cairo;" give "sale+Cairo", and two missing keys give "+".
     */
    private String getSearchString(Bundle bundle) {
        String purpose = bundle.getString(AnalyticsEventParam.PURPOSE.getValue(), EMPTY_STRING).trim();
        String search_location = bundle.getString(AnalyticsEventParam.LOC_NAME.getValue(), EMPTY_STRING).replace(";", EMPTY_STRING).trim();
        return purpose + "+" + search_location;
    }

    /**
     * Reads listing and search values from the same bundle it writes to, so it must run after the
     * caller's values are copied in; it overwrites any content type, currency or content id
     * already there.
     */
    private void setBaseFacebookParameters(Bundle bundle, boolean isSearchRequired) {
        bundle.putString(
                AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PRODUCT_CONST);
        bundle.putString(
                AppEventsConstants.EVENT_PARAM_CURRENCY, "EGP");
        if (isSearchRequired) {
            bundle.putString(
                    AppEventsConstants.EVENT_PARAM_SEARCH_STRING, getSearchString(bundle));
            bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_ID, getRefactoredListingIds(bundle));
        } else {
            bundle.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_ID, bundle.getString(AnalyticsEventParam.LISTING_ID.getValue(), EMPTY_STRING));
        }

        if (context.getResources().getBoolean(R.bool.should_log_engagement_flag)) {
            bundle.putString(FirebaseEventsEnums.ENGAGEMENT_FLAG.getValue(), (AppConstants.SHOULD_START_LOGGING_ENGAGEMENT) ? "true" : "false");
        }
    }

    void logAddToCartEvent(PropertyInfo propertyInfo, PropertySearchQueryModel searchQueryModel) {
        // Nothing is logged unless both the property and its price are present.
        if (propertyInfo != null
                && propertyInfo.getPrice() != null) {
            double price = propertyInfo.getPrice();

            Bundle fb_bundle = getBundleFrom(propertyInfo, searchQueryModel);

            AppEventsLogger newLogger = getFBEventLogger();
            newLogger.logEvent(
                    AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
                    price,
                    fb_bundle);
        }
    }

    void logAddToCartEventV1(Bundle bundle) {
        Bundle v1_bundle = new Bundle();
        copyBundle(v1_bundle, bundle);

        // The copy holds the price as a string; storing the parsed double under the same key lets
        // getDouble below return it instead of its 0.0 default. A price of "1500000" is sent as
        // 1500000.0 to sum, and an empty string makes parseDouble throw.
        v1_bundle.putDouble(
                AnalyticsEventParam.PROPERTY_PRICE.getValue(),
                Double.parseDouble(bundle.getString(AnalyticsEventParam.PROPERTY_PRICE.getValue(), EMPTY_PRICE)));
        setBaseFacebookParameters(v1_bundle, false);
        // Removed after copying, so the caller's email is never sent to Facebook with this event.
        v1_bundle.remove("user_email");

        AppEventsLogger newLogger = getFBEventLogger();
        newLogger.logEvent(
                AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
                v1_bundle.getDouble(AnalyticsEventParam.PROPERTY_PRICE.getValue(), 0.0),
                v1_bundle);
    }

    /**
     * Follows the same copy, price, base-parameter and user_email steps as logAddToCartEventV1,
     * but sends the initiated-checkout event.
     */
    void logCheckoutEventV1(Bundle bundle) {
        Bundle v1_bundle = new Bundle();
        copyBundle(v1_bundle, bundle);

        v1_bundle.putDouble(
                AnalyticsEventParam.PROPERTY_PRICE.getValue(),
                Double.parseDouble(bundle.getString(AnalyticsEventParam.PROPERTY_PRICE.getValue(), EMPTY_PRICE)));
        setBaseFacebookParameters(v1_bundle, false);
        v1_bundle.remove("user_email");

        AppEventsLogger newLogger = getFBEventLogger();
        newLogger.logEvent(
                AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
                v1_bundle.getDouble(AnalyticsEventParam.PROPERTY_PRICE.getValue(), 0.0),
                v1_bundle);
    }

    /**
     * Sends the bundle as given, with no currency, content fields or value to sum added.
     */
    void logEvent(String eventName, Bundle bundle) {
        AppEventsLogger newLogger = getFBEventLogger();
        newLogger.logEvent(
                eventName,
                bundle);
    }

    /**
     * With a non-empty price the caller's bundle is replaced by a new one carrying only content id
     * and content type. If the price does not parse, for example "abc", the catch leaves that new,
     * still empty bundle and a 0 amount. With no price, the original bundle is sent with a 0
     * amount.
     */
    void logPurchase(Bundle bundle) {
        String price = bundle.getString(AnalyticsEventParam.PROPERTY_PRICE.getValue());
        String contentId = bundle.getString(AnalyticsEventParam.LISTING_ID.getValue());
        String contentType = bundle.getString(AnalyticsEventParam.PURPOSE.getValue());

        // Without a price the incoming bundle is logged as it is
        Bundle fb_bundle = bundle;
        BigDecimal newPrice = null;
        Currency currency = null;
        if (!TextUtils.isEmpty(price)) {
            try {
                fb_bundle = new Bundle();
                newPrice = new BigDecimal(price);
                currency = Currency.getInstance("EGP");
                fb_bundle.putString(
                        AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
                fb_bundle.putString(
                        AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
            } catch (Exception e) {
                Logger.logCrashlyticsException(e);
            }
        }

        // Both fallbacks guarantee logPurchase never receives a null amount or currency.
        if (newPrice == null) {
            newPrice = new BigDecimal(0);
        }
        if (currency == null) {
            currency = Currency.getInstance("EGP");
        }
        AppEventsLogger newLogger = getFBEventLogger();
        newLogger.logPurchase(newPrice,
                currency,
                fb_bundle);
    }

    /**
     * Same preparation as the other V1 methods; the double price is converted with
     * BigDecimal.valueOf for the purchase amount.
     */
    void logPurchaseV1(Bundle bundle) {
        Bundle v1_bundle = new Bundle();
        copyBundle(v1_bundle, bundle);

        v1_bundle.putDouble(
                AnalyticsEventParam.PROPERTY_PRICE.getValue(),
                Double.parseDouble(bundle.getString(AnalyticsEventParam.PROPERTY_PRICE.getValue(), EMPTY_PRICE)));
        setBaseFacebookParameters(v1_bundle, false);
        v1_bundle.remove("user_email");

        AppEventsLogger newLogger = getFBEventLogger();
        newLogger.logPurchase(BigDecimal.valueOf(v1_bundle.getDouble(AnalyticsEventParam.PROPERTY_PRICE.getValue(), 0.0)),
                Currency.getInstance("EGP"),
                v1_bundle);
    }

    /**
     * The boolean argument is not read, and no value to sum is sent with this event.
     */
    void logSearchedEvent(String contentType, String contentId, String searchString, boolean b) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString);
        params.putString(
                AppEventsConstants.EVENT_PARAM_CURRENCY, "EGP");
        // fb_currency string is a 3-letter ISO 4217
        AppEventsLogger newLogger = getFBEventLogger();
        newLogger.logEvent(
                AppEventsConstants.EVENT_NAME_SEARCHED,
                params);
    }

    /**
     * The price stays a string here, so getPriceAvgListing can read it with getString to compute
     * the value to sum.
     */
    void logSearchedEventV1(Bundle bundle) {
        Bundle v1_bundle = new Bundle();
        copyBundle(v1_bundle, bundle);

        setBaseFacebookParameters(v1_bundle, true);
        v1_bundle.remove("user_email");

        AppEventsLogger newLogger = getFBEventLogger();
        newLogger.logEvent(
                AppEventsConstants.EVENT_NAME_SEARCHED,
                getPriceAvgListing(v1_bundle),
                v1_bundle);
    }

    /**
     * The value to sum comes from propertyInfo.getPrice(), so a property with a price is required.
     * Unlike the V1 methods, no key is removed after copying.
     */
    public void logUniqueLead(Bundle bundle, PropertyInfo propertyInfo) {
        Bundle v1_bundle = new Bundle();
        copyBundle(v1_bundle, bundle);
        setBaseFacebookParameters(v1_bundle, false);

        AppEventsLogger newLogger = getFBEventLogger();
        newLogger.logEvent(UNIQUE_LEAD_CONST, propertyInfo.getPrice(), v1_bundle);
    }

    /**
     * The parameters are put into the bundle exactly as passed. The currency is always EGP, and
     * contentData is not read.
     */
    void logViewedContentEvent(String contentType, String contentData, String contentId, double price) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(
                AppEventsConstants.EVENT_PARAM_CURRENCY, "EGP"); // fb_currency string is a 3-letter ISO 4217

        AppEventsLogger newLogger = getFBEventLogger();
        newLogger.logEvent(
                AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
                price,
                params);
    }

    /**
     * Same copy, price, base-parameter and user_email steps as logAddToCartEventV1, sent as a
     * viewed-content event with the parsed price as its value.
     */
    void logViewedContentEventV1(Bundle bundle) {
        Bundle v1_bundle = new Bundle();
        copyBundle(v1_bundle, bundle);

        v1_bundle.putDouble(AnalyticsEventParam.PROPERTY_PRICE.getValue(),
                Double.parseDouble(bundle.getString(
                        AnalyticsEventParam.PROPERTY_PRICE.getValue(), EMPTY_PRICE)));
        setBaseFacebookParameters(v1_bundle, false);
        v1_bundle.remove("user_email");

        AppEventsLogger newLogger = getFBEventLogger();
        newLogger.logEvent(
                AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
                v1_bundle.getDouble(AnalyticsEventParam.PROPERTY_PRICE.getValue(), 0.0),
                v1_bundle);
    }
}
