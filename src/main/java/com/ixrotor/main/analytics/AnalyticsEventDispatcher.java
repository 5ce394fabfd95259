/*
 * Builds an analytics Bundle for a tracked event and sends it to several tracking sinks. A caller
 * uses one of the initiateRequest overloads. On an RxJava io thread, processRequest picks a
 * PropertyAnalyticsEvents builder by event, or the generic builder for a String query, and emits
 * the resulting Bundle. The observer may prune empty values, then pushes the Bundle to
 * MoEngageUtils and FirebaseEventHelper. Where a resource flag enables them, it also maps the
 * event_name onto FacebookEventLogger, TikTokEventTracker and RtbEventTracker calls. The same
 * Bundle object passes through every sink in turn, so any change one sink makes is seen by the
 * sinks after it.
 */
package com.ixrotor.main.analytics;

import android.os.Bundle;
import android.util.Log;

import io.reactivex.disposables.Disposable;

import com.bayut.bayuteg.R;
import com.ixrotor.main.analytics.enums.AnalyticsEventParam;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.utils.MoEngageUtils;
import com.talrinia.common.enums.CompletionStatusEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.enums.analytics.FcmEventsEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class AnalyticsEventDispatcher
{

    //region constants
    public static String APPFLYER_EVENT_PREFIX="sdk_";

    /**
     * Bundle key holding the event name; every routing method below reads it to decide which
     * tracker call, if any, to make.
     */
    public static String EVENT_NAME_CONSTANT= "event_name";
    /**
     * Supplies the Context for resource flags and MoEngage, and the logged-in state passed to
     * Firebase; the inner observers reach it through getAppUserManager.
     */
    private  UserSessionManager appUserManager;
    //endregion

    //region member variables
    private FacebookEventLogger facebookTrackingController;
    /**
     * Builds the per-event Bundle in processRequest; one builder method exists for each event the
     * dispatcher recognises.
     */
    private PropertyAnalyticsEvents gaController; ///property analytics

    private String LEAD ="lead";


    //endregion

    //region constructor
    AnalyticsEventDispatcher(UserSessionManager appUserManager)
    {
        // Both trackers are derived from the same session manager; the Facebook logger is fetched
        // through getInstance using the manager's application rather than being constructed here.
        this.gaController=new PropertyAnalyticsEvents(appUserManager);  ///property analytics
        this.facebookTrackingController = FacebookEventLogger.getInstance(appUserManager.getApplication());

        this.appUserManager = appUserManager;
    }
    //endregion

    //region base functions

    public static Map<String, Object> bundleToMap(Bundle extras) {
        // Copies every key of the Bundle into a HashMap under the same key, keeping each value as
        // Bundle.get returns it.
        Map<String, Object> map = new HashMap<String, Object>();

        Set<String> ks = extras.keySet();
        Iterator<String> iterator = ks.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, extras.get(key));
        }
        return map;
    }

    /**
     * Static accessor the anonymous observers use to reach the session manager of the enclosing
     * dispatcher.
     */
    static UserSessionManager getAppUserManager(AnalyticsEventDispatcher dispatcher)
    {
        return dispatcher.appUserManager;
    }

    /**
     * Delegates entirely to FirebaseEventHelper.getFreshBundle with the caller's Bundle.
     */
    static Bundle getAnalyticsBundle(Bundle crashlyticsBundle)
    {
        return FirebaseEventHelper.getFreshBundle(crashlyticsBundle);
    }

    /**
     * Strips placeholder values so they are not reported as real data. Only String values equal to
     * "", ";", "0" or "0.0" are removed, so "00", " " and "0.00" are kept. Bundle.getString
     * returns null for a non-String value, so ints, longs and nested bundles are never removed.
     */
    private void removeEmptyValues(Bundle bundle)
    {
        // Keys are collected first and removed in a second loop, because removing from the Bundle
        // while iterating its keySet would fail with a ConcurrentModificationException.
        ArrayList removeKeys =new ArrayList();
        for(String key:bundle.keySet())
        {
            try {
                if (bundle.getString(key) != null && (bundle.getString(key).isEmpty() || bundle.getString(key).equals(";") || bundle.getString(key).equals("0") || bundle.getString(key).equals("0.0"))) {
                    removeKeys.add(key);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        for (Object key:removeKeys)
        {
            bundle.remove((String)key);
        }
    }

    /**
     * Maps internal event names onto FacebookEventLogger V1 calls; events that match no branch are
     * dropped silently.
     */
    private void logEventToFacebookV1(Bundle analyticsBundle, Boolean isOffPlan)
    {
        if (analyticsBundle != null && facebookTrackingController != null) {
            String eventName = analyticsBundle.getString(EVENT_NAME_CONSTANT);
            // Page views are never forwarded, whatever else the Bundle holds.
            if (eventName != null && !eventName.equals(FcmEventsEnums.EVENT_PAGE_VIEW.getValue())) {
                if (eventName.equals(FcmEventsEnums.PROPERTY_IMPRESSION.getValue())) {
                    facebookTrackingController.logViewedContentEventV1(analyticsBundle);
                } else if (eventName.equals(FcmEventsEnums.EVENT_SEARCH_RESULT_IMPRESSION.getValue())) {
                    facebookTrackingController.logSearchedEventV1(analyticsBundle);

                } else if (eventName.equals(FcmEventsEnums.EVENT_FAV_TOGGLE.getValue())) {
                    // A missing FAVORITES param defaults to "0", so a toggle without it counts as
                    // add-to-cart; any other value, e.g. "1", logs checkout.
                    if (analyticsBundle.getString(AnalyticsEventParam.FAVORITES.getValue(), "0").trim().equals("0"))
                        facebookTrackingController.logAddToCartEventV1(analyticsBundle);
                    else
                        facebookTrackingController.logCheckoutEventV1(analyticsBundle);

                } else if (eventName.equals(FcmEventsEnums.EVENT_SHARE.getValue())) {
                    facebookTrackingController.logAddToCartEventV1(analyticsBundle);

                } else if (eventName.equals(FcmEventsEnums.PHONE_LEAD.getValue())
                        || eventName.equals(FcmEventsEnums.SMS_LEAD.getValue())
                        || eventName.equals(FcmEventsEnums.EMAIL_LEAD.getValue())
                        || eventName.equals(FcmEventsEnums.WHATSAPP_LEAD.getValue())) {
                    // For an off-plan lead, event_name in this shared Bundle is overwritten with
                    // OFFPLAN_LEAD before both calls, so logPurchaseV1 and any sink called later
                    // with the same Bundle see OFFPLAN_LEAD rather than the original lead name.
                    if (isOffPlan) {
                        analyticsBundle.putString(EVENT_NAME_CONSTANT, FcmEventsEnums.OFFPLAN_LEAD.getValue());
                        facebookTrackingController.logEvent(FcmEventsEnums.OFFPLAN_LEAD.getValue(), analyticsBundle);
                    }

                    // Every lead is logged as a purchase; off-plan leads additionally get the
                    // OFFPLAN_LEAD event above.
                    facebookTrackingController.logPurchaseV1(analyticsBundle);

                }
            }
        }
    }

    /**
     * Acts only on the literal name "fb_mobile_add_to_cart"; any other name, or a null logger,
     * does nothing.
     */
    void logFacebookEvent(String eventName, PropertySearchQueryModel searchQuery, PropertyInfo propertyInfo)
    {
        if(eventName!=null && facebookTrackingController!=null)
        {
            if(eventName.equals("fb_mobile_add_to_cart"))
            {
                facebookTrackingController.logAddToCartEvent(propertyInfo, searchQuery);
            }
        }
    }

    /**
     * Chooses the builder method for a structured event. Only type 2 is handled; any other type,
     * or an event matching no branch, returns null. RxJava 2's emitter turns a null onNext into
     * onError, so such a request reaches no sink. A null event throws from the first equals call,
     * inside the create lambda.
     */
    private Bundle processRequest(int type, FcmEventsEnums event, PageNamesEnum screenViewName, PropertySearchQueryModel searchQuery, Object propertyInfo, Bundle crashlyticsBundle)
    {
        // type 2 is a generic event request
        if(type==2)
        {
            if(event.equals(FcmEventsEnums.EVENT_OPEN_SCREEN))
            {
                return gaController.pushOpenScreenEvent(event,screenViewName,searchQuery,propertyInfo,crashlyticsBundle);
            }
            // PHONE_VIEW and SMS_VIEW share one builder, as do PHONE_LEAD and SMS_LEAD; the event
            // itself is passed in so the builder can tell them apart.
            if(event.equals(FcmEventsEnums.PHONE_VIEW))
            {
                return gaController.pushPhoneOrSmsViewEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.PHONE_LEAD))
            {
                return gaController.pushPhoneOrSmsClickEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.SMS_VIEW))
            {
                return gaController.pushPhoneOrSmsViewEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.SMS_LEAD))
            {
                return gaController.pushPhoneOrSmsClickEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            // WHATSAPP_LEAD and WHATSAPP_VIEW below both go to pushWhatsappClickEvent.
            if(event.equals(FcmEventsEnums.WHATSAPP_LEAD))
            {
                return gaController.pushWhatsappClickEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.BOOK_NOW_VIEW))
            {
                return gaController.pushBookNowViewEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.WHATSAPP_VIEW))
            {
                return gaController.pushWhatsappClickEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.EMAIL_VIEW))
            {
                return gaController.pushEmailViewEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.EMAIL_LEAD))
            {
                return gaController.pushEmailLeadEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.EVENT_SHARE))
            {
                return gaController.pushShareEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.LOGIN))
            {
                return gaController.pushLoginEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.EVENT_EMAIL_ALERTS))
            {
                return gaController.pushEmailAlertEvent(event,screenViewName,searchQuery,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.EVENT_SETUP_ALERT))
            {
                return gaController.pushEmailAlertBottomSheetEvent(event,screenViewName,searchQuery,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.EVENT_SEARCH_RESULT_IMPRESSION))
            {
                return gaController.pushPropertyImpressionEvent(event,screenViewName,searchQuery,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.EVENT_FAV_TOGGLE))
            {
                return gaController.pushFavToggleEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.EVENT_SAVE_SEARCH))
            {
                return gaController.pushSaveSearchEvent(event,screenViewName,searchQuery,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.EVENT_FLOOR_PLAN_IMAGE_VIEW))
            {
                return gaController.pushFloorPlanImageViewEvent(event,screenViewName,searchQuery,propertyInfo,crashlyticsBundle);
            }
            // The ON and OFF variants share pushManageAlertEvent and differ only by the event
            // passed in.
            if(event.equals(FcmEventsEnums.EVENT_MANAGE_ALERTS_ON))
            {
                return gaController.pushManageAlertEvent(event,screenViewName,searchQuery,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.EVENT_MANAGE_ALERTS_OFF))
            {
                return gaController.pushManageAlertEvent(event,screenViewName,searchQuery,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.EVENT_PAGE_VIEW))
            {
                return gaController.pushPageViewEvent(event,screenViewName,searchQuery,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.PROPERTY_IMPRESSION))
            {
                return gaController.pushPropertyDetailImpressionEvent(event,screenViewName,searchQuery,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.SIGNUP))
            {
                return gaController.pushSignupEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.EVENT_DOTW_PROPERTY_IMPRESSION))
            {
                return gaController.pushDOTWImpressionEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
            if(event.equals(FcmEventsEnums.EVENT_DOTW_PROPERTY_VIEW))
            {
                return gaController.pushDOTWPropertyViewEvent(event,screenViewName,propertyInfo,crashlyticsBundle);
            }
        }
        // Reached for any type other than 2 and for any event not listed above.
        return null;
    }

    /**
     * The overload for String queries: type 2 delegates every event to pushGenericEvent, with no
     * per-event branching.
     */
    private Bundle processRequest(int type, FcmEventsEnums event, PageNamesEnum screenViewName, String searchQuery, Bundle crashlyticsBundle)
    {

        // type 2 is a generic event request
        if(type==2)
        {
            return gaController.pushGenericEvent(event,screenViewName,searchQuery,crashlyticsBundle);  ///property analytics
        }else
        {
            // Unlike the structured overload, a non-2 type yields an empty Bundle rather than
            // null, so the observer still runs, with an empty event name.
            return new Bundle();
        }
    }

    private void trackPurposeWithAllLead(PropertyInfo propertyInfo, Bundle analyticsBundle) {

        if(propertyInfo != null) {
            if (propertyInfo.getPurpose() != null) {
                if (propertyInfo.getPurpose().equals(PurposeEnum.for_sale.getSlug())) {
                }
            }
        }
    }

    //tiktok event logger
    void logEventsToTikTok(Bundle analyticsBundle, Boolean isOffPlan) {
        // Mirrors the Facebook V1 mapping, except that an off-plan lead keeps its original event
        // name in the Bundle.
        if (analyticsBundle == null) return;

        String eventName = analyticsBundle.getString(EVENT_NAME_CONSTANT);
        if (eventName != null && !eventName.equals(FcmEventsEnums.EVENT_PAGE_VIEW.getValue())) {
            if (eventName.equals(FcmEventsEnums.PROPERTY_IMPRESSION.getValue())) {
                TikTokEventTracker.INSTANCE.logViewedContentEvent(analyticsBundle);
            } else if (eventName.equals(FcmEventsEnums.EVENT_SEARCH_RESULT_IMPRESSION.getValue())) {
                TikTokEventTracker.INSTANCE.logSearchEvent(analyticsBundle);

            } else if (eventName.equals(FcmEventsEnums.EVENT_FAV_TOGGLE.getValue())) {
                // As in the Facebook mapping, a missing FAVORITES value defaults to "0" and is
                // logged as add-to-cart; any other value is logged as checkout.
                if (analyticsBundle.getString(AnalyticsEventParam.FAVORITES.getValue(), "0").trim().equals("0"))
                    TikTokEventTracker.INSTANCE.logAddToCartEvent(analyticsBundle);
                else
                    TikTokEventTracker.INSTANCE.logCheckoutEvent(analyticsBundle);

            } else if (eventName.equals(FcmEventsEnums.EVENT_SHARE.getValue())) {
                TikTokEventTracker.INSTANCE.logAddToCartEvent(analyticsBundle);

            } else if (eventName.equals(FcmEventsEnums.PHONE_LEAD.getValue())
                    || eventName.equals(FcmEventsEnums.SMS_LEAD.getValue())
                    || eventName.equals(FcmEventsEnums.EMAIL_LEAD.getValue())
                    || eventName.equals(FcmEventsEnums.WHATSAPP_LEAD.getValue())) {
                // Every lead is a purchase; an off-plan lead is also reported as a checkout on the
                // same Bundle.
                TikTokEventTracker.INSTANCE.logPurchaseEvent(analyticsBundle);
                if (isOffPlan)
                    TikTokEventTracker.INSTANCE.logCheckoutEvent(analyticsBundle);
            }
        }
    }


    /**
     * Missing params on search or favorite events make getString return null, and isBlank then throws. The callers' catch, or
     * the stream's onError, absorbs this, and nothing is sent.
     */
    void logEventsToRtb(Bundle analyticsBundle, Boolean isOffPlan) {
        if (analyticsBundle == null) return;

        String eventName = analyticsBundle.getString(EVENT_NAME_CONSTANT);
        if (eventName != null && !eventName.equals(FcmEventsEnums.EVENT_PAGE_VIEW.getValue())) {
            if (eventName.equals(FcmEventsEnums.PROPERTY_IMPRESSION.getValue())) {
                String listingId = analyticsBundle.getString(AnalyticsEventParam.LISTING_ID.getValue());
                String purpose = analyticsBundle.getString(AnalyticsEventParam.PURPOSE.getValue());
                // An impression is sent only when both the listing id and the purpose are present
                // and non-blank; otherwise nothing is logged.
                if (listingId == null || purpose == null || listingId.isBlank() || purpose.isBlank()){
                    return;
                }
                RtbEventTracker.Companion.getClient().logPropertyImpressionOffer(listingId);
                RtbEventTracker.Companion.getClient().logPropertyType(purpose);
            } else if (eventName.equals(FcmEventsEnums.EVENT_SEARCH_RESULT_IMPRESSION.getValue())) {
                String listingId = analyticsBundle.getString(AnalyticsEventParam.LISTING_ID.getValue());
                if (listingId.isBlank()){
                    return;
                }
                RtbEventTracker.Companion.getClient().logPropertySearch(listingId);

            } else if (eventName.equals(FcmEventsEnums.EVENT_FAV_TOGGLE.getValue())) {
                String listingId = analyticsBundle.getString(AnalyticsEventParam.LISTING_ID.getValue());
                if (listingId.isBlank()){
                    return;
                }
                RtbEventTracker.Companion.getClient().logWishlistEvent(listingId);

            } else if (eventName.equals(FcmEventsEnums.PHONE_LEAD.getValue())
                    || eventName.equals(FcmEventsEnums.SMS_LEAD.getValue())
                    || eventName.equals(FcmEventsEnums.EMAIL_LEAD.getValue())
                    || eventName.equals(FcmEventsEnums.WHATSAPP_LEAD.getValue())) {
                String listingId = analyticsBundle.getString(AnalyticsEventParam.LISTING_ID.getValue());
                String propertyPrice = analyticsBundle.getString(AnalyticsEventParam.PROPERTY_PRICE.getValue());
                // A fresh random UUID per call gives every lead its own transaction id, even when
                // the same listing is contacted twice.
                String transactionId = UUID.randomUUID().toString();
                // A conversion needs both the listing id and the price; a lead lacking either is
                // dropped. The UUID string is never blank.
                if (listingId != null && propertyPrice != null && !listingId.isBlank() && !transactionId.isBlank() && !propertyPrice.isBlank()){
                    RtbEventTracker.Companion.getClient().logConversionEvent(transactionId, propertyPrice, listingId);
                }
            }
        }
    }

    /**
     * Builds the bundle on the io.reactivex.schedulers.Schedulers.io() scheduler and fans it out to MoEngage, Firebase and the
     * feature-flagged ad trackers. Failures inside onNext are reported to Crashlytics.
     */
    void initiateRequest(int type, FcmEventsEnums event, PageNamesEnum screenViewName, PropertySearchQueryModel searchQuery, Object propertyInfo, Bundle crashlyticsBundle)
    {

        // Raw Observer: RxJava calls onNext(Object), which casts and forwards to the Bundle
        // overload below.
        Observer observer = new Observer()
        {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object analyticsBundle) {
                onNext((Bundle) analyticsBundle);
            }

            public void onNext(Bundle analyticsBundle) {
                try {


                    // Pruning runs only when this resource flag is true; the null check guards
                    // only this flag lookup.
                    if(getAppUserManager(AnalyticsEventDispatcher.this) != null && getAppUserManager(AnalyticsEventDispatcher.this).getContext().getResources().getBoolean(R.bool.is_remove_empty_values_from_bundle_enabled))
                    {
                        removeEmptyValues(analyticsBundle);
                    }

                    // MoEngage receives the Bundle before IMAGE_URL is removed, so it is the only
                    // sink here that gets the image URL.
                    MoEngageUtils.Companion.pushEventToMoEngage(analyticsBundle, analyticsBundle.getString(EVENT_NAME_CONSTANT), getAppUserManager(AnalyticsEventDispatcher.this).getContext());

                    // Firebase and the ad trackers all run after this line and therefore never see
                    // IMAGE_URL.
                    if(analyticsBundle.containsKey(AnalyticsEventParam.IMAGE_URL.getValue()))
                    {
                        analyticsBundle.remove(AnalyticsEventParam.IMAGE_URL.getValue());
                    }

                    // Firebase receives the logged-in state as well as the name and the Bundle.
                    FirebaseEventHelper.pushEvent(analyticsBundle.getString(EVENT_NAME_CONSTANT), analyticsBundle, getAppUserManager(AnalyticsEventDispatcher.this).isUserLoggedIn());


                    // Each ad tracker is gated by its own boolean resource. They run in this
                    // order, which matters because the Facebook V1 mapping may rewrite event_name
                    // in this same Bundle.
                    if(getAppUserManager(AnalyticsEventDispatcher.this).getContext().getResources().getBoolean(R.bool.is_facebook_tracking_enabled_v1))
                    {
                        // Off-plan only when propertyInfo is a PropertyInfo whose completion
                        // status equals OFF_PLAN's value. A null, another type, or another status
                        // gives false.
                        boolean isOffPlan = (propertyInfo instanceof PropertyInfo && CompletionStatusEnum.OFF_PLAN.getValue().equals(((PropertyInfo) propertyInfo).getCompletionStatus())) ? true:false;
                        logEventToFacebookV1(analyticsBundle,isOffPlan );
                    }

                    if(getAppUserManager(AnalyticsEventDispatcher.this).getContext().getResources().getBoolean(R.bool.is_tiktok_tracking_enabled)) {
                        boolean isOffPlan = (propertyInfo instanceof PropertyInfo && CompletionStatusEnum.OFF_PLAN.getValue().equals(((PropertyInfo) propertyInfo).getCompletionStatus())) ? true:false;
                        logEventsToTikTok(analyticsBundle, isOffPlan);
                    }

                    if(getAppUserManager(AnalyticsEventDispatcher.this).getContext().getResources().getBoolean(R.bool.is_rtb_tracking_enabled)) {
                        boolean isOffPlan = (propertyInfo instanceof PropertyInfo && CompletionStatusEnum.OFF_PLAN.getValue().equals(((PropertyInfo) propertyInfo).getCompletionStatus())) ? true:false;
                        logEventsToRtb(analyticsBundle, isOffPlan);
                    }

                } catch (Exception e) {
                    // Any exception from a sink is caught here, which keeps the later sinks from
                    // running and reports the exception to Crashlytics.
                    Logger.logCrashlyticsException(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors raised before onNext, such as a null Bundle or a failing builder, arrive
                // here and are wrapped so Crashlytics receives an Exception.
                Logger.logCrashlyticsException(new Exception(e));
            }

            @Override
            public void onComplete() {
                Log.i("Analytics Engine ", "onComplete: ");
            }
        };

        // subscribeOn runs processRequest on an io thread, and observeOn delivers the Bundle to
        // the observer on an io worker, so neither step runs on the calling thread.
        Observable.create(emitter -> {
            // Captured parameters are read only here, off the caller's thread.
            Bundle analyticsBundle = processRequest(type,  event,screenViewName,  searchQuery,  propertyInfo,  crashlyticsBundle);
            // Emits only if the subscription is still live, then completes. Each request emits at
            // most one Bundle.
            if(!emitter.isDisposed())
            {
                emitter.onNext(analyticsBundle);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer);
    }

    //endregion

    void initiateRequest(int type, FcmEventsEnums event, PageNamesEnum screenViewName, String searchQuery, Bundle crashlyticsBundle)
    {

        // Observer for String-query events; it has no try block, so an exception in a sink
        // propagates out of onNext instead of reaching Crashlytics.
        Observer observer = new Observer()
        {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object analyticsBundle) {
                onNext((Bundle) analyticsBundle);
            }

            public void onNext(Bundle analyticsBundle) {
                // Unlike the structured overload, pruning here is unconditional, with no resource
                // flag.
                removeEmptyValues(analyticsBundle);

                // Same ordering as the structured overload: MoEngage sees IMAGE_URL, while
                // Firebase and the trackers do not.
                MoEngageUtils.Companion.pushEventToMoEngage(analyticsBundle, analyticsBundle.getString(EVENT_NAME_CONSTANT), getAppUserManager(AnalyticsEventDispatcher.this).getContext());

                if(analyticsBundle.containsKey(AnalyticsEventParam.IMAGE_URL.getValue()))
                {
                    analyticsBundle.remove(AnalyticsEventParam.IMAGE_URL.getValue());
                }

                FirebaseEventHelper.pushEvent(analyticsBundle.getString(EVENT_NAME_CONSTANT), analyticsBundle, getAppUserManager(AnalyticsEventDispatcher.this).isUserLoggedIn());



                if(getAppUserManager(AnalyticsEventDispatcher.this).getContext().getResources().getBoolean(R.bool.is_facebook_tracking_enabled_v1))
                {
                    // There is no PropertyInfo on this path, so an event is never treated as
                    // off-plan.
                    logEventToFacebookV1(analyticsBundle,false);
                }

                if(getAppUserManager(AnalyticsEventDispatcher.this).getContext().getResources().getBoolean(R.bool.is_tiktok_tracking_enabled)) {
                    // RTB tracking is not called on this path.
                    logEventsToTikTok(analyticsBundle, false);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Only a fixed message reaches logcat; the throwable itself is neither logged nor
                // reported.
                Log.i("Analytics Engine ", "onError: ");
            }

            @Override
            public void onComplete() {
                Log.i("Analytics Engine ", "onComplete: ");
            }
        };

        // Same threading as the structured overload: the build runs on an io thread and delivery
        // happens on an io worker.
        Observable.create(emitter -> {
            // The String overload of processRequest returns an empty Bundle for a non-2 type, so
            // this emit always carries a Bundle unless pushGenericEvent returns null.
            Bundle analyticsBundle = processRequest(type,  event,screenViewName,  searchQuery,crashlyticsBundle);
            if(!emitter.isDisposed())
            {
                emitter.onNext(analyticsBundle);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer);
    }



}
