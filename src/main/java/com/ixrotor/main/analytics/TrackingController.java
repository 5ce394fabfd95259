/*
 * Entry point for app analytics. Its constructor sets up the shared Firebase helper and an
 * AnalyticsEventDispatcher built from the user session, and its methods hand events to that
 * dispatcher. Both pushEvent overloads always pass the GA target flag, and the five-argument
 * overload forwards only event codes on its list. Facebook events reach the dispatcher only while
 * the is_facebook_tracking_enabled resource flag is true. If construction fails, the methods that
 * check the dispatcher drop events instead of failing.
 */
package com.ixrotor.main.analytics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bayut.bayuteg.R;
import com.ixrotor.main.managers.UserSessionManager;
import com.talrinia.common.enums.analytics.FcmEventsEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.util.Logger;

import referrer.InstallReferrerReceiver;

public class TrackingController {
    /**
     * Bit flag with value 2, passed to the dispatcher as the target of every pushEvent request.
     */
    final static int GA = 1 << 1;

    static String GA_EVENT_TARGET = "ga";
    private Context context;
    /**
     * Its Intialize call sets the static FirebaseAnalytics that every FirebaseEventHelper shares.
     */
    private FirebaseEventHelper fcmContainer;

    private AnalyticsEventDispatcher analyticsEngine;

    /**
     * Any failure is only logged. Fields assigned before the failure stay set, and the rest stay
     * null. A null analyticsEngine makes the pushEvent overloads return early, and
     * logFacebookEvent skips the event.
     */
    public TrackingController(final Context context, UserSessionManager userSessionManager) {
        try {
            this.context = context;
            this.fcmContainer = new FirebaseEventHelper();
            // Runs before the dispatcher is built, so a failure here also leaves analyticsEngine
            // null.
            fcmContainer.Intialize(context);
            analyticsEngine = new AnalyticsEventDispatcher(userSessionManager);
        } catch (Exception e) {
            Log.d("TrackingController", "Exception: " + e.getMessage());
            Logger.logCrashlyticsException(e);
        }
    }

    /**
     * Calls the receiver's onReceive directly with the given intent, without any broadcast being
     * delivered.
     */
    public static void InstallationReferer(Context context, Intent intent) {
        InstallReferrerReceiver irr = new InstallReferrerReceiver();
        irr.onReceive(context,intent);
    }

    /**
     * Fetches the FirebaseAnalytics instance again and replaces the shared static field. It needs
     * the constructor to have assigned fcmContainer, which a failure there can prevent.
     */
    public void Initialize() {
        fcmContainer.Intialize(context);
    }

    public void logFacebookEvent(String eventName, PropertySearchQueryModel searchQueryModel, PropertyInfo propertyInfo) {

        // The resource flag is read on every call, so it decides per event whether Facebook
        // tracking runs.
        if (analyticsEngine != null && context.getResources().getBoolean(R.bool.is_facebook_tracking_enabled)) {
            analyticsEngine.logFacebookEvent(eventName, searchQueryModel, propertyInfo);
        }
    }

    public void pushEvent(FcmEventsEnums event_code, PageNamesEnum contextScreen, String value) {
        if (analyticsEngine == null) return;
        // Sends a plain string value; the trailing argument is always null on this path.
        analyticsEngine.initiateRequest(GA, event_code, contextScreen, value, null);
    }

    /**
     * Each listed code makes the same dispatcher call with every argument unchanged, so the chain
     * works as an allow-list of 25 codes. A code not on the list is dropped without any log, so a
     * new event needs its own branch here to be sent.
     */
    public void pushEvent(FcmEventsEnums event_code, PageNamesEnum contextScreen, PropertySearchQueryModel searchQueryModel, Object oData, Bundle b) {

        // Checked first, so events are dropped when construction failed to build the dispatcher.
        if (analyticsEngine == null) return;

        // Comparing with equals on event_code means the code must be non-null.
        if (event_code.equals(FcmEventsEnums.EVENT_OPEN_SCREEN))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);

        else if (event_code.equals(FcmEventsEnums.PHONE_VIEW))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.PHONE_LEAD))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.SMS_VIEW))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.SMS_LEAD))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.WHATSAPP_VIEW))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.BOOK_NOW_VIEW))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.WHATSAPP_LEAD))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EMAIL_VIEW))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EMAIL_LEAD))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EVENT_SHARE))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.LOGIN))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EVENT_EMAIL_ALERTS))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EVENT_SETUP_ALERT))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EVENT_SAVE_SEARCH))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EVENT_FAV_TOGGLE))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EVENT_MANAGE_ALERTS_ON))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EVENT_MANAGE_ALERTS_OFF))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EVENT_FLOOR_PLAN_IMAGE_VIEW))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EVENT_SEARCH_RESULT_IMPRESSION))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EVENT_DOTW_PROPERTY_IMPRESSION))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EVENT_DOTW_PROPERTY_VIEW))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.EVENT_PAGE_VIEW))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.SIGNUP))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);
        else if (event_code.equals(FcmEventsEnums.PROPERTY_IMPRESSION))
            analyticsEngine.initiateRequest(GA, event_code, contextScreen, searchQueryModel, oData, b);


    }
}
