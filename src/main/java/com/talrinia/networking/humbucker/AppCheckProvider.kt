/*
 * Gets a Firebase App Check token backed by Play Integrity and wraps it as a request header.
 * getHumbuckerHeader checks initialization and connectivity, then calls fetchAppCheckToken. That
 * call retries on the IO dispatcher and stores the last exception in shared failure fields. Start,
 * success and failure events are logged in a bundle keyed by the search id, and null means no
 * token.
 */
package com.talrinia.networking.humbucker

import android.os.Bundle
import androidx.core.os.bundleOf
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AppCheckProvider(
    private val humbuckerEventLogger: IHumbuckerEventLogger,
    private val networkUtils: NetworkUtils) : HumbuckerProvider(HumbuckerProviderTypeEnum.APP_CHECK) {

    /**
     * Written by fetchAppCheckToken on each caught exception and read by getHumbuckerHeader after
     * the fetch.
     */
    private var failureReason: String = ""
    private var failureDescription: String = ""
    private var firebaseAppCheck: FirebaseAppCheck? = null

    /**
     * Installs the Play Integrity factory on the App Check instance before any token is requested.
     */
    init {
        val appCheck = FirebaseAppCheck.getInstance()
        appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        firebaseAppCheck = appCheck
    }

    private fun createAppCheckBundle(searchId: String): Bundle = bundleOf("search_id" to searchId)

    /**
     * With MAX_RETRIES 2, failures at retryCount 0 and 1 each wait one second and recurse, and a
     * failure at 2 returns an empty string. That is three attempts in total, and the caller treats
     * the empty string as failure.
     */
    private suspend fun fetchAppCheckToken(retryCount: Int = 0): String =
        withContext(Dispatchers.IO) {
            try {
                // false lets Firebase return a cached token rather than force a refresh, and
                // Tasks.await blocks, hence the IO dispatcher.
                Tasks.await(firebaseAppCheck!!.getAppCheckToken(false)).token
            } catch (e: Exception) {
                // An IOException, for example, becomes "IOEXCEPTION".
                failureReason = e::class.java.simpleName.uppercase(Locale.ROOT)
                failureDescription = e.message ?: ""

                if (retryCount == MAX_RETRIES) {
                    Logger.d(TAG, "Reached max number of retries")
                    return@withContext ""
                } else
                    Logger.d(TAG, "Waiting for $retryCount seconds")

                delay(1000)
                Logger.d(TAG, "Retrying...")
                fetchAppCheckToken(retryCount + 1)
            }
        }

    override suspend fun getHumbuckerHeader(searchId: String): HumbuckerHeader? {
        val appCheckBundle = createAppCheckBundle(searchId)
        humbuckerEventLogger.logEvent(appCheckBundle, "app_check_start")

        if (firebaseAppCheck == null) {
            Logger.d(TAG, "AppCheck not initialized...")
            // apply mutates the bundle already logged at start, adding the reason fields to it.
            humbuckerEventLogger.logEvent(appCheckBundle.apply {
                putString("name", "reason")
                putString("value", "NOT_INITIALIZED")
            }, "app_check_failure")
            return null
        }

        if (!networkUtils.isConnectedToInternet()) {
            Logger.d(TAG, "No network connectivity...")
            humbuckerEventLogger.logEvent(appCheckBundle.apply {
                putString("name", "reason")
                putString("value", "NO_INTERNET")
            }, "app_check_failure")
            return null
        }

        Logger.d(TAG, "Fetching token...")
        // Cleared so a failure event reports only errors from this fetch, not from an earlier
        // call.
        failureReason = ""
        failureDescription = ""
        val token = fetchAppCheckToken()

        return if (token.isEmpty()) {
            humbuckerEventLogger.logEvent(appCheckBundle.apply {
                putString("name", "reason")
                putString("value", failureReason)
                putString("content", failureDescription)
            }, "app_check_failure")

            Logger.d(TAG, "Failed to fetch token due to $failureReason")
            null
        } else {
            Logger.d(TAG, "Successfully retrieved token")
            humbuckerEventLogger.logEvent(appCheckBundle, "app_check_success")
            HumbuckerHeader(KEY, token)
        }
    }

    companion object {
        const val KEY = "X-Firebase-AppCheck"
        const val TAG = "Humbucker - AC"
        private const val MAX_RETRIES = 2
    }
}
