/*
 * Keeps the notification-settings screen's five category toggles and an overall MoEngage
 * subscription flag in SharedPreferences, and pushes "on"/"off" attributes to MoEngage through
 * MoEngageUtils. Each category key names its own preferences file and is also the boolean key
 * inside that file, while the overall flag lives in a separate file. getNotificationCenterItems
 * builds the screen rows, reading each toggle through isSwitchEnabled and
 * getNotificationToggleState. The bulk subscribe and unsubscribe methods check the overall flag
 * first, update every category's file and attribute, and then write the new flag last.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.NotificationCenterItemModel
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.ixrotor.main.utils.MoEngageUtils

open class NotificationSettingsViewModel(
    application: Application,appUserManager: UserSessionManager,
    trackingController: TrackingController,
    userRepository: UserRepository,
    generalRepository: UserFeedbackRepository,
    generalRepositoryRevision1: ContactUsRepository,
    firebaseEventsRepository: AnalyticsEventLogger,
    favouritesRepository: ConsumerFavouritesRepository
) :MainViewModel(    application,
    appUserManager,
    trackingController,
    userRepository,
    generalRepository,
    generalRepositoryRevision1,
    firebaseEventsRepository,
    favouritesRepository){


    /**
     * File name holding the overall subscription flag, kept apart from the per-category files.
     */
    val MOENGAGE_SUBSCRIPTION_STATE = "moengage_subscription_state"
    val IS_SUBSCRIBED_TO_MOENGAGE: String = "is_subscribed_to_moengage"



    /**
     * Reads a category toggle, but only when subscribed; when not subscribed it returns false
     * without touching preferences. A missing key while subscribed is seeded to true on disk and
     * reported as true, so new categories start enabled.
     */
    private fun getNotificationToggleState(
        context: Context,
        key: String,
        preferences: SharedPreferences,
        isSubscribedToMoEngage: Boolean
    ): Boolean {
        var ret = false

        if (isSubscribedToMoEngage) {
            if (preferences.contains(key)) {
                ret = preferences.getBoolean(key, false)
            }
            else {
                saveNotificationSwitchState(
                    key = key,
                    value = true,
                    sharedPreferences = preferences
                )

                ret = true
            }
        }

        return ret
    }

    /**
     * Reads the overall flag and defaults to false, so a fresh install counts as unsubscribed.
     */
    private fun isSubscribedToMoEngage(context: Context) : Boolean{
        return context.getSharedPreferences( MOENGAGE_SUBSCRIPTION_STATE, Context.MODE_PRIVATE).getBoolean(
            IS_SUBSCRIBED_TO_MOENGAGE, false)
    }

    /**
     * Each row's isEnabled comes from isSwitchEnabled. With isSubscribedToMoEngage false, every
     * row is disabled and nothing is read or written, which is why the bulk methods below pass
     * false when they only need the keys.
     */
    open fun getNotificationCenterItems(
        context: Context,
        isSubscribedToMoEngage: Boolean
    ): ArrayList<NotificationCenterItemModel>{
        var lst = arrayOf<NotificationCenterItemModel>(
            NotificationCenterItemModel(
                title = context.getString(R.string.lbl_product_updates),
                description = context.getString(R.string.lbl_product_updates_description),
                key = PRODUCT_UPDATES,
                isEnabled = isSwitchEnabled(
                    PRODUCT_UPDATES,
                    context,
                    isSubscribedToMoEngage
                )
            ),
            NotificationCenterItemModel(
                title = context.getString(R.string.STR_RECOMMENDED_PROPERTIES_MORE),
                description = context.getString(R.string.lbl_recommended_properties_description),
                key = RECOMMENDED_PROPERTIES,
                isEnabled = isSwitchEnabled(
                    RECOMMENDED_PROPERTIES,
                    context,
                    isSubscribedToMoEngage
                )
            ),
            NotificationCenterItemModel(
                title = context.getString(R.string.lbl_recently_viewed_properties_title),
                description = context.getString(R.string.lbl_recently_viewed_properties_description),
                key = RECENTLY_VIEWED,
                isEnabled = isSwitchEnabled(RECENTLY_VIEWED, context, isSubscribedToMoEngage)
            ),
            NotificationCenterItemModel(
                title = context.getString(R.string.lbl_news_guied_insights_notification_title),
                description = context.getString(R.string.lbl_news_guied_insights_notification_description),
                key = CONTENT,
                isEnabled = isSwitchEnabled(CONTENT, context, isSubscribedToMoEngage)
            ),
            NotificationCenterItemModel(
                title = context.getString(R.string.lbl_exclusive_off_plan_project_title),
                description = context.getString(R.string.lbl_exclusive_off_plan_project_notification_description),
                key = OFFPLAN,
                isEnabled = isSwitchEnabled(OFFPLAN, context, isSubscribedToMoEngage)
            )
        )

        return kotlin.collections.arrayListOf<NotificationCenterItemModel>(*lst)
    }

    /**
     * Maps a displayed row title back to its key by comparing it with the current locale's
     * strings, and returns an empty string when no title matches.
     */
    open fun getSharedPreferenceKey(title: String, context: Context) : String{

        if (title.equals(context.getString(R.string.lbl_product_updates))){
            return  PRODUCT_UPDATES
        }
        else if (title.equals(context.getString(R.string.STR_RECOMMENDED_PROPERTIES_MORE))){
            return  RECOMMENDED_PROPERTIES
        }
        else if (title.equals(context.getString(R.string.lbl_recently_viewed_properties_title))){
            return  RECENTLY_VIEWED
        }
        else if (title == context.getString(R.string.lbl_news_guied_insights_notification_title)){
            return  CONTENT
        }
        else if (title == context.getString(R.string.lbl_exclusive_off_plan_project_title)){
            return  OFFPLAN
        }

        else{
            return  ""
        }
    }

    /**
     * The title parameter is really a category key: it names both the preferences file and the
     * boolean inside it. Mode 0 is Context.MODE_PRIVATE.
     */
    fun isSwitchEnabled(title: String, context: Context, isSubscribedToMoEngage: Boolean): Boolean {
        val preference = context.getSharedPreferences(title, 0)

        return getNotificationToggleState(
            context,
            key = title,
            preference,
            isSubscribedToMoEngage
        )
    }



    /**
     * apply() writes asynchronously, so a read that follows straight away in the same process
     * still sees the new value from the in-memory copy.
     */
    fun saveNotificationSwitchState(key: String, value: Boolean, sharedPreferences: SharedPreferences){

        val editor = sharedPreferences.edit()
        editor?.putBoolean(key, value)?.apply()

    }

    /**
     * Only changes the stored flag; it sends nothing to MoEngage.
     */
    fun setIsSubscribedToMoEngage(context: Context, value: Boolean) {

        val editor = context.getSharedPreferences( MOENGAGE_SUBSCRIPTION_STATE, Context.MODE_PRIVATE).edit()

        editor?.putBoolean(IS_SUBSCRIBED_TO_MOENGAGE, value)?.apply()

    }

    /**
     * Passes isEdgeCase = false, so this does nothing when the flag is already true.
     */
    fun subscribeToAllMoEngageNotifications(context: Context) : Unit {
        subscribeToAllMoEngageNotifications(context, false)
    }



    /**
     * Runs only when subscribed. Each category is marked "off" in MoEngage and its file is cleared
     * rather than set to false, so after a later resubscribe a missing key defaults back to true.
     */
    fun unsubscribeToAllMoEngageNotifications(context: Context) {
        if (isSubscribedToMoEngage(context)){
            val lst = getNotificationCenterItems(context, false)

            for (item in lst) {
                MoEngageUtils.setCustomAttributesForMoEngageNotifications(context, "off", item.key)
                val editor = context.getSharedPreferences(item.key, Context.MODE_PRIVATE).edit()
                editor?.clear()?.apply()
            }

            // Cleared last, after every category has been handled.
            setIsSubscribedToMoEngage(context, false)

        }
    }

    /**
     * isEdgeCase forces the writes even when the flag already reads true. Example: flag true,
     * isEdgeCase true, so all five keys are written true, sent as "on", and the flag is written
     * true again.
     */
    fun subscribeToAllMoEngageNotifications(context: Context, isEdgeCase: Boolean) : Unit{
        if (!isSubscribedToMoEngage(context) || isEdgeCase){
            val lst = getNotificationCenterItems(context, false)

            for (item in lst) {
                MoEngageUtils.setCustomAttributesForMoEngageNotifications(context, "on", item.key)

                val editor = context.getSharedPreferences(item.key, Context.MODE_PRIVATE).edit()
                editor?.putBoolean(item.key, true)?.apply()

            }

            setIsSubscribedToMoEngage(context, true)
        }

    }


    /**
     * Each value is used three ways: as a preferences file name, as the boolean key inside it, and
     * as the category key sent to MoEngage.
     */
    companion object{
        // MoEngage custom keys
        const val PRODUCT_UPDATES = "product_updates"
        const val RECOMMENDED_PROPERTIES = "recommended_properties"
        const val RECENTLY_VIEWED = "recently_viewed"
        const val CONTENT = "content"
        const val OFFPLAN = "offplan"
    }

}
