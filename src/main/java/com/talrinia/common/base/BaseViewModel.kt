/*
 * Provides shared state and helpers for screen view models: an error response that data binding
 * watches, a validation map, injected dependencies, a list of callback observers, preference and
 * network wrappers, Firebase event logging and remote config reads, and capture of ad-click
 * parameters from a deep link. The error getters all read errorResponse, and its setter tells
 * bound views to read them again. The lateinit dependencies must be assigned before any wrapper
 * that uses them is called. Clearing the view model drops every observer and resets the error.
 */
package com.talrinia.common.base

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.res.BindingIds
import app.res.DrawableRes
import com.talrinia.common.UserManager
import com.talrinia.common.dao.UserDataInfoDao
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.interfaces.ViewModelCallBackObserver
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.viewmodel.ObservableViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

open class BaseViewModel(application: Application) : ObservableViewModel(application) {

    /**
     * Every assignment, including the null set in onCleared, fires a binding change, so views
     * bound to the error getters below refresh.
     */
    open var errorResponse: ErrorResponse? = null
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.errorResponse)
        }

    /**
     * isValid passes only when every value is true, and an empty map counts as valid.
     */
    val validationMap = HashMap<String, Boolean>()

    // Whether the screen of this view model is shown to the user; repositories send some events only then
    var userVisibleHint: Boolean = true

    /**
     * Reading any of these lateinit dependencies before it is assigned throws
     * UninitializedPropertyAccessException, for example isConnectedToInternet before networkUtils
     * is set.
     */
    lateinit var preferenceHandler: PreferenceHandler

    lateinit var areaRepository: AreaRepository

    lateinit var userDataInfoDao: UserDataInfoDao

    lateinit var networkUtils: NetworkUtils

    lateinit var userManager: UserManager

    lateinit var propertyTypesUtils: PropertyTypesRepository

    lateinit var languageConfigurationUtils: LanguageConfigurationUtils

    lateinit var currencyRepository: CurrencyRepository

   /**
    * Entries may be null and are skipped when notifying; add does not check for duplicates, so an
    * observer added twice receives each event twice.
    */
   private val callbackObservers: MutableList<ViewModelCallBackObserver<Any?>?> = ArrayList()




    /**
     * Stops at the first false value; for example, {"email" to true, "phone" to false} returns
     * false.
     */
    fun isValid(): Boolean {
        if (!validationMap.isEmpty()) {
            for ((_, value) in validationMap) {
                if (!value)
                    return false
            }
        }
        return true
    }

    /**
     * Observers are removed first, so resetting errorResponse after them no longer reaches any
     * callback.
     */
    override fun onCleared() {
        super.onCleared()
        removeObserver()
        errorResponse = null
    }

    /**
     * Gives an empty string when there is no error; otherwise the error's actionMessage is
     * resolved through StringUtils.
     */
    open fun getButtonRetryText(context: Context): String {
        return errorResponse?.let {
            StringUtils.getStringFromId(context, it.actionMessage)
        } ?: ""
    }

    open fun getErrorMessageTitle(context: Context): String {
        return errorResponse?.let {
            StringUtils.getStringFromId(context, it.messageTitle)
        } ?: ""
    }

    open fun getErrorMessageDetail(context: Context): String {
        return errorResponse?.let {
            StringUtils.getStringFromId(context, it.messageDetails)
        } ?: ""
    }

    /**
     * Falls back to the default image when there is no error or when the error carries no
     * resourceId.
     */
    open fun getResourceForErrorImage(): Int {
        return errorResponse?.resourceId ?: DrawableRes.defaultErrorImage
    }

    fun setFirstRunWizardShown(key: String, isFirstRun: Boolean) {
        preferenceHandler.setFirstRunWizardShown(key, isFirstRun)
    }

    fun isFirstRunWizardShown(key: String): Boolean {
        return preferenceHandler.isFirstRunWizardShown(key)
    }

    fun isMapListingFirstRun(): Boolean {
        return preferenceHandler.isContainBool(Configuration.MAP_LISTING, true)
    }

    fun setMapListingFirstRun(isFirstRun: Boolean) {
        preferenceHandler.setBool(Configuration.MAP_LISTING, isFirstRun)
    }

    fun saveVerifiedShownTapTargets(isShown: Boolean) {
        preferenceHandler.saveVerifiedTapTargetShown(isShown)
    }

    fun isShowVerifiedTapTarget(): Boolean {
        return preferenceHandler.getVerifiedTapTargetShown()
    }

    fun addObserver(observer: ViewModelCallBackObserver<Any?>) {
        callbackObservers.add(observer)
    }

    open fun getFavoritesActivity(): Class<*>? {
        return null
    }

    /**
     * The cast only widens the type so the list's remove accepts it; it removes one matching
     * entry, if any.
     */
    fun removeObserver(observer: ViewModelCallBackObserver<*>) {
        callbackObservers.remove(observer as ViewModelCallBackObserver<Any?>?)
    }

    fun removeObserver() {
        callbackObservers.clear()
    }

    /**
     * Calls observers in the order they were added; an observer must not add or remove observers
     * inside onObserve, because changing the ArrayList during this loop throws
     * ConcurrentModificationException.
     */
    fun notifyObserver(eventType: ViewModelEventsEnum, data: Any?) {
        for (callBackObserver in callbackObservers) {
            callBackObserver?.onObserve(eventType, data)
        }
    }

    fun notifyObserver(eventType: ViewModelEventsEnum, errorCode: Int, data: Any?) {
        for (callBackObserver in callbackObservers) {
            callBackObserver?.onObserve(eventType, errorCode, data)
        }
    }

    fun isConnectedToInternet(): Boolean {
        return networkUtils.isConnectedToInternet()
    }

    /**
     * Sends the api name and status code twice, under api/error_code and under name/value.
     */
    fun logUnAuthenticatedEvent(apiName: String?, statusCode: String) {
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(getApplication<Application>())
        val eventName = "invalid_token"

        val params = Bundle()
        params.putString("api",apiName)
        params.putString("error_code",statusCode)
        params.putString("name", apiName)
        params.putString("value", statusCode)

        firebaseAnalytics.logEvent(eventName, params)
    }

    fun logApiFailureEvent(apiName: String?, statusCode: String) {
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(getApplication<Application>())
        val eventName = "api_failure"

        val params = Bundle()
        params.putString("name", apiName)
        params.putString("value", statusCode)

        firebaseAnalytics.logEvent(eventName, params)
    }


    /**
     * Returns the default FirebaseRemoteConfig instance on each call.
     */
    fun firebaseRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }
    fun isShowCardViewCTA(): Boolean {
        // A key with no value yields false.
        return firebaseRemoteConfig().getBoolean("is_show_card_view_cta")
    }


    // Stores the gclid parameter, or the gbraid parameter when no usable gclid is present
    fun addGclidParamToEvents(uri:Uri?){
        // contains is a plain substring test on the raw query, so getQueryParameter still decides
        // whether a real value exists; for example, "?gclid=&gbraid=xyz" has an empty gclid, falls
        // through, and stores xyz under the gbraid key.
        if (uri != null && uri.query!=null && uri.query?.contains("gclid") == true) {
            val gclidParampaid: String? = uri.getQueryParameter("gclid")
            if (gclidParampaid != null && gclidParampaid.isNotEmpty()) {
                // The value and its key go into shared Configuration state, replacing any earlier
                // pair.
                Configuration.gclidGbraidParam = uri.getQueryParameter("gclid").toString()
                Configuration.gclidGbraidKey = FcmEventsEnums.GCLID_ID.value
                return
            }
        }
        // When neither parameter has a value, Configuration keeps whatever an earlier call stored.
        if (uri != null && uri.query!=null &&  uri.query?.contains("gbraid") == true) {
            val gbraidParampaid: String? = uri.getQueryParameter("gbraid")
            if (gbraidParampaid != null && gbraidParampaid.isNotEmpty()) {
                Configuration.gclidGbraidParam = uri.getQueryParameter("gbraid").toString()
                Configuration.gclidGbraidKey = FcmEventsEnums.GBRAID_ID.value
            }
        }
    }
}
