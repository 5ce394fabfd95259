package com.talrinia.networking.humbucker

import androidx.core.os.bundleOf
import com.talrinia.common.util.Logger
import com.talrinia.networking.utils.IgnoreKeyCloakAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import retrofit2.Invocation

/**
 * Manages the fetching, caching, and synchronization of Humbucker headers from various providers.
 *
 * This helper:
 *  - Coordinates multiple providers (App Check, User Auth, HCaptcha, JS Challenge)
 *  - Enables/disables providers based on server-side Remote Config settings
 *  - Ensures only one fetch job runs at a time and reuses the latest valid header
 *  - Logs analytics events for visibility into header availability
 *
 * @param humbuckerProviders The ordered list of providers to try when fetching headers.
 * @param humbuckerEventLogger Logger used to track humbucker refresh and failure analytics.
 */
class HumbuckerHelper(private val humbuckerProviders: ArrayList<HumbuckerProvider>, private val humbuckerEventLogger: IHumbuckerEventLogger) {
    companion object {
        private const val TAG = "Humbucker"
        private const val LOCK = "HumbuckerLock"
    }

    /**
     * The current, valid Humbucker header.
     * Will be `null` if no header is available or all providers failed.
     */
    private var currentHeader: HumbuckerHeader? = null

    /**
     * The currently running fetch job, if any.
     * Used to prevent concurrent header fetches.
     */
    private var fetchHeaderJob: Job? = null

    /** Firebase Remote Config used to get protection settings from the server */
    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Tracks the current Humbucker protection settings fetched from Remote Config.
     * Controls which providers are enabled/disabled and whether Humbucker is active at all.
     */
    private var humbuckerProtectionStatus = HumbuckerProtectionStatus()

    init {
        // Load initial protection status from Remote Config
        updateHumbuckerProtectionStatus()
    }

    /**
     * Creates a new coroutine job that attempts to fetch a new Humbucker header.
     *
     * This function:
     *  - Logs the refresh reason (`INVALID_TOKEN` or `NO_TOKEN`) to the event logger
     *  - Iterates through enabled providers in priority order
     *  - Stops at the first provider that returns a valid header
     */
    private fun createFetchHeaderTask(id: String, request: Request): Job {
        // Each fetch runs in a fresh IO scope that has no parent. The caller then blocks on it
        // with runBlocking.
        return CoroutineScope(Dispatchers.IO).launch {
            val bundle = createNewHumbuckerRefreshBundle(id, request.url.toString())

            // Log why we're refreshing
            humbuckerEventLogger.logEvent(bundle.apply {
                putString("name", "reason")  // Unable to determine reason to trigger HB header fetch, which only have two cases:
                putString("value", if (currentHeader != null) "INVALID_TOKEN" else "NO_TOKEN") // Invalid token OR no token
            }, "humbucker_start")

            // The header is cleared before the providers run, so a failed refresh leaves null
            // rather than the stale header. The reason logged above is read before this line,
            // because afterwards it would always be NO_TOKEN.
            currentHeader = null

            // Try each enabled provider until one succeeds
            for (provider in humbuckerProviders) {
                // Skip disabled providers or ignored key cloak auth requests
                if (shouldIgnoreProvider(provider, request)) continue

                // Providers are tried in list order. The first non-null header wins and the rest
                // are not asked.
                val newHeader = provider.getHumbuckerHeader(id)
                if (newHeader != null) {
                    currentHeader = newHeader

                    // Log success
                    humbuckerEventLogger.logEvent(bundle.apply {
                        putString("flow_type", provider.type.name) // Which provider succeeded
                    }, "humbucker_success")
                    break  // Stop at first success
                }
            }

            // All providers failed - log failure
            if (currentHeader == null) {
                // A new bundle is built here, so the failure event holds only search_id and url.
                humbuckerEventLogger.logEvent(createNewHumbuckerRefreshBundle(id, request.url.toString()), "humbucker_failure")
            }
        }
    }

    private fun createNewHumbuckerRefreshBundle(id: String, requestUrl: String) = bundleOf(
        "search_id" to id, // Identify all refresh attempts with a unique search ID
        "url" to requestUrl // Log which request triggered the refresh
    )

    /**
     * Checks if the given request should ignore key cloak auth.
     * This can be set by annotating the API call with @IgnoreKeyCloakAuth.
     *
     * @param request The request to check.
     * @return True if the request should ignore key cloak authentication, false otherwise.
     */
    private fun ignoresKeyCloakAuth(request: Request): Boolean {
        // The Invocation tag is present only on requests built by Retrofit. Other requests give
        // null here and count as not ignoring Key Cloak auth.
        val method = request.tag(Invocation::class.java)?.method()
        val ignoreKeyCloakAuth = method?.getAnnotation(IgnoreKeyCloakAuth::class.java)
        return ignoreKeyCloakAuth != null
    }

    /**
     * Determines whether a given provider should be skipped for the current request.
     *
     * A provider is ignored if:
     *  - It is disabled via [isEnabled]
     *  - Its type is [HumbuckerProviderTypeEnum.USER_AUTH] and the request
     *    has been annotated to ignore Key Cloak authentication
     *
     * @param provider The Humbucker provider to evaluate.
     * @param request The outgoing network request being processed.
     * @return `true` if the provider should be ignored for this request, otherwise `false`.
     */
    private fun shouldIgnoreProvider(provider: HumbuckerProvider, request: Request): Boolean {
        // Skip if provider is disabled
        // Skip USER_AUTH provider for authentication endpoints
        return !provider.isEnabled || (provider.type == HumbuckerProviderTypeEnum.USER_AUTH && ignoresKeyCloakAuth(request))
    }

    /**
     * Disables a specific provider, stopping it from contributing tokens
     * to future Humbucker header fetches.
     */
    fun disableProvider(type: HumbuckerProviderTypeEnum) {
        // If no provider has this type, the call does nothing.
        humbuckerProviders.find { it.type == type }?.disable()
    }

    /**
     * Enables a specific provider, allowing it to contribute tokens
     * to future Humbucker header fetches.
     */
    fun enableProvider(type: HumbuckerProviderTypeEnum) {
        humbuckerProviders.find { it.type == type }?.enable()
    }

    /**
     * Returns the current valid Humbucker header, triggering a fetch if needed.
     *
     * @param request The outgoing API request (used for provider decisions and tagging).
     * @param force If true, force a fetch even if a header exists.
     * @param differentiateIfGreaterThan Return the current header if its ID is greater than this.
     *
     * If no valid header is available, this will coordinate a fetch via a single shared coroutine.
     */
    fun fetchHumbuckerHeader(request: Request, force: Boolean, differentiateIfGreaterThan: Long = 0L): HumbuckerHeader? {
        // When the master switch is off, no header is returned and no fetch starts. The switch is
        // read from Remote Config at construction and again on each updateHumbuckerProtection
        // call.
        if (!humbuckerProtectionStatus.isEnabled) {
            Logger.d(TAG, "Humbucker is disabled")
            return null
        }

        Logger.d(TAG, "Fetching humbucker header...")

        // Use cached header if available and refresh is not forced
        if (!force && currentHeader != null) {
            Logger.d(TAG, "Returning existing header")
            return currentHeader
        }

        // If the current header is newer than the given ID, return it
        if ((currentHeader?.id ?: 0L) > differentiateIfGreaterThan) {
            Logger.d(TAG, "Returning existing header as it is newer")
            return currentHeader
        }

        // One id is made per call. When an existing job is reused, this id is dropped, and the id
        // of the call that started the job is the one logged and passed to the providers.
        val id = UUID.randomUUID().toString()

        // The lock is a string constant, so it is the single interned String object and every
        // instance of this class shares one lock. Only the choice and start of the job are
        // guarded; the join happens outside it.
        val job = synchronized(LOCK) {
            // Create a fetch job if none is running
            fetchHeaderJob = if (fetchHeaderJob == null) {
                Logger.d(TAG, "Creating new fetch header job")
                createFetchHeaderTask(id, request)
            } else {
                Logger.d(TAG, "Using existing fetch header job")
                fetchHeaderJob
            }
            fetchHeaderJob
        }
        // Wait for the fetch to complete (blocks this call)
        Logger.d(TAG, "Waiting for fetch header job to complete...")
        // Several callers can block here on the same job; each one sets fetchHeaderJob back to
        // null afterwards only if it still holds that job, so a newer job is never dropped.
        runBlocking { job?.join() }
        Logger.d(TAG, "Fetch header job complete")
        synchronized(LOCK) { if (fetchHeaderJob === job) fetchHeaderJob = null }

        val header = currentHeader

        // Log the outcome
        if (header == null) {
            Logger.d(TAG, "Failed to fetch valid humbucker header")
        } else {
            Logger.d(TAG, "Successfully fetched valid humbucker header")
        }

        // Return the newly fetched header (or null if still invalid)
        return header
    }

    /**
     * Returns true if a provider of the given type is currently enabled.
     */
    fun isEnabled(type: HumbuckerProviderTypeEnum): Boolean {
        // If no provider has this type, the result is false.
        return humbuckerProviders.find { it.type == type }?.isEnabled ?: false
    }

    /**
     * Determines if a failed HTTP response was caused by Humbucker rejecting the request.
     *
     * @param response The HTTP response to check.
     * @return True if the response is a 401 with Humbucker-specific `WWW-Authenticate` challenges.
     */
    fun isHumbuckerFailure(response: Response): Boolean {
        val authenticate = response.header("www-authenticate", "") ?: ""
        // The regex is unanchored, so a match anywhere in the header counts, and the token
        // hb-appAttestation is accepted. A missing header becomes an empty string and gives false.
        return response.code == 401 && authenticate.isNotEmpty() && authenticate.contains("hb-challenge|hb-captcha|hb-login|hb-appAttestation".toRegex())
    }

    /**
     * Clears the currently cached Humbucker header.
     */
    fun resetHeader() {
        // This does not cancel a running fetch job. That job can still set a new header
        // afterwards.
        currentHeader = null
    }

    fun toggleProvider(type: HumbuckerProviderTypeEnum, shouldEnable: Boolean) {
        if (shouldEnable) {
            enableProvider(type)
        } else {
            disableProvider(type)
        }
    }

    /**
    * Examines a failed HTTP response to determine which Humbucker protection scheme
    * was triggered, and enables/disables corresponding providers accordingly.
    *
    * Only enables a provider if both:
    *  - The corresponding challenge appears in the `WWW-Authenticate` header
    *  - The corresponding protection flag is enabled in Remote Config
    */
    fun updateHumbuckerProtection(response: Response) {
        // The flags are refreshed first, so the AND with the challenge header uses current Remote
        // Config values. This call also enables every flagged provider, and the toggles below then
        // narrow that set to the challenges that were actually sent.
        updateHumbuckerProtectionStatus()

        val authenticate = response.header("www-authenticate", "") ?: ""
        toggleProvider(type = HumbuckerProviderTypeEnum.JS_CHALLENGE, shouldEnable =  authenticate.contains("hb-challenge") && humbuckerProtectionStatus.isJsChallengeEnabled)
        toggleProvider(type = HumbuckerProviderTypeEnum.HCAPTCHA, shouldEnable =  authenticate.contains("hb-captcha") && humbuckerProtectionStatus.isHCaptchaEnabled)
        toggleProvider(type = HumbuckerProviderTypeEnum.USER_AUTH, shouldEnable =  authenticate.contains("hb-login") && humbuckerProtectionStatus.isUserAuthEnabled)
        // APP_CHECK is enabled by the same hb-challenge token as JS_CHALLENGE, so both turn on
        // together when their Remote Config flags allow it; hb-appAttestation also enables it.
        // A provider whose challenge is missing from the header is disabled.
        toggleProvider(type = HumbuckerProviderTypeEnum.APP_CHECK, shouldEnable =  (authenticate.contains("hb-challenge") || authenticate.contains("hb-appAttestation")) && humbuckerProtectionStatus.isAppCheckEnabled)

        Logger.d(TAG, "Humbucker protection updated")
        val enabledProviders = humbuckerProviders.filter { it.isEnabled }
        Logger.d(TAG, "Enabled providers: ${enabledProviders.joinToString { it.type.name }}")
        val disabledProviders = humbuckerProviders.filter { !it.isEnabled }
        Logger.d(TAG, "Disabled providers: ${disabledProviders.joinToString { it.type.name }}")
    }

    /**
     * Synchronizes Humbucker protection flags with the server via Firebase Remote Config.
     *
     * Expected remote config keys:
     *  - `hc_protection_enabled`
     *  - `app_check_enabled`
     *  - `user_auth_enabled`
     *  - `hcaptcha_enabled`
     *  - `js_challenge_enabled`
     */
    fun updateHumbuckerProtectionStatus() {
        try {
            // Any parse failure or missing key lands in the catch, including an empty or non-JSON
            // string or a key that is not a boolean. All flags then turn false, which disables
            // Humbucker completely.
            val config = JSONObject(firebaseRemoteConfig.getString("humbucker_protection_status"))
            humbuckerProtectionStatus.isEnabled = config.getBoolean("hc_protection_enabled")
            humbuckerProtectionStatus.isAppCheckEnabled = config.getBoolean("app_check_enabled")
            humbuckerProtectionStatus.isUserAuthEnabled = config.getBoolean("user_auth_enabled")
            humbuckerProtectionStatus.isHCaptchaEnabled = config.getBoolean("hcaptcha_enabled")
            humbuckerProtectionStatus.isJsChallengeEnabled = config.getBoolean("js_challenge_enabled")
        } catch (e: Exception) {
            humbuckerProtectionStatus.isEnabled = false
            humbuckerProtectionStatus.isAppCheckEnabled = false
            humbuckerProtectionStatus.isUserAuthEnabled = false
            humbuckerProtectionStatus.isHCaptchaEnabled = false
            humbuckerProtectionStatus.isJsChallengeEnabled = false
        }

        // Apply server status to each provider
        toggleProvider(type = HumbuckerProviderTypeEnum.APP_CHECK, shouldEnable = humbuckerProtectionStatus.isAppCheckEnabled)
        toggleProvider(type = HumbuckerProviderTypeEnum.USER_AUTH, shouldEnable = humbuckerProtectionStatus.isUserAuthEnabled)
        toggleProvider(type = HumbuckerProviderTypeEnum.HCAPTCHA, shouldEnable = humbuckerProtectionStatus.isHCaptchaEnabled)
        toggleProvider(type = HumbuckerProviderTypeEnum.JS_CHALLENGE, shouldEnable = humbuckerProtectionStatus.isJsChallengeEnabled)
    }
}
