package com.talrinia.networking.keycloak

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KeyCloakHelper private constructor(private val keyCloakSession: KeyCloakSession) {

    companion object {
        private const val TAG: String = "KCAuthHelper"

        const val NO_INTERNET = "NO_INTERNET"
        const val SERVER_ERROR = "SERVER_ERROR"
        const val EXPIRED = "EXPIRED"

        fun init() = KeyCloakHelper(
            KeyCloakSession()
        )

        fun init(accessToken: String, refreshToken: String, idToken: String, expiresIn: Int) =
            KeyCloakHelper(
                KeyCloakSession(accessToken, refreshToken, idToken, expiresIn)
            )
    }

    private var refreshJob: Job? = null
    var callback: TokenRefreshCallback? = null
    lateinit var keyCloakRefresh: KeyCloakRefresh
    lateinit var preferenceHandler: PreferenceHandler

    // Observes session change events
    init {
        EventBus.getDefault().register(this)
    }

    /*
    Gets the access token of the current session.
     */
    val accessToken: String
        get() = keyCloakSession.accessToken

    /*
    Gets id token.
     */
    val idToken: String
        get() = keyCloakSession.idToken

    /*
    True when KeyCloak auth is enabled in Firebase remote config
     */
    fun isKeyCloakEnabled(): Boolean = FirebaseRemoteConfig.getInstance()
        .getBoolean("is_keycloak_auth_enabled")

    /*
    True when the url points to the KeyCloak server
     */
    fun isKeyCloakApi(url: String): Boolean = url.startsWith(Configuration.KEY_CLOAK_BASE_URL)

    fun isSessionActive(): Boolean {
        return keyCloakSession.isActive()
    }

    /*
    Loads the new session from the event, or clears the session and cookies when there is none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSessionChange(event: UserSessionChange) {
        // A null session means logout, which also wipes the stored cookies.
        val session = event.createKeyCloakSession()
        if (session != null) {
            keyCloakSession.loadSession(session)
            saveKeyCloakCookies()
        } else {
            keyCloakSession.clearSession()
            preferenceHandler.setCookies(hashSetOf())
        }
    }

    private fun refreshTokenExpired() {
        Logger.d(TAG, "Session expired")
        keyCloakSession.clearSession()
    }

    private fun saveKeyCloakCookies() {
        if (keyCloakSession.isActive()) {
            // All three tokens go into one cookie string, separated by semicolons.
            val cookies = hashSetOf("kc_access_token=${keyCloakSession.accessToken};kc_refresh_token=${keyCloakSession.refreshToken};kc_id_token=${keyCloakSession.idToken}")
            preferenceHandler.setCookies(cookies)
        }
    }

    /*
    Refreshes an active session, waiting for a running refresh if there is one, and returns the access token
     */
    fun refreshAccessToken(): String {
        if (keyCloakSession.isActive()) {
            val job = synchronized(this) {
                // Under the lock, concurrent callers share one refresh job instead of each
                // starting a request with the same refresh token.
                refreshJob =
                    if (refreshJob == null) {
                        Logger.d(TAG, "Creating new refresh task...")
                        createNewRefreshTask()
                    } else {
                        Logger.d(TAG, "Using existing refresh task...")
                        refreshJob
                    }
                refreshJob
            }

            // Blocks the calling thread until the refresh finishes, so the token returned below is
            // the refreshed one when the job succeeded.
            runBlocking {
                job?.join()
            }

            // Cleared under the lock, only if it is still the joined job; a caller arriving after this
            // starts a fresh refresh rather than joining the finished job.
            synchronized(this) {
                if (refreshJob === job) refreshJob = null
            }
        }
        // Returned even when the refresh failed; after an UNAUTHORIZED error the session is
        // cleared, and callers treat an empty token as failure.
        return accessToken
    }

    private fun createNewRefreshTask(): Job = CoroutineScope(Dispatchers.IO).launch {
        callback?.onRefreshStarted()
        // The suspend call is run blocking inside the IO coroutine, so the job completes only
        // after the result is applied.
        when (val apiResult = runBlocking {
            keyCloakRefresh.refreshSession(keyCloakSession.refreshToken)
        }) {
            is ApiSuccess -> {
                keyCloakSession.loadSession(apiResult.data)
                saveKeyCloakCookies()
                callback?.onRefreshSuccess(keyCloakSession)
            }
            is ApiError -> {
                // Only UNAUTHORIZED clears the session and cookies; network or server errors keep
                // the session for a later retry.
                if (apiResult.error == ErrorResponseEnum.UNAUTHORIZED) {
                    // Refresh token is no longer valid
                    refreshTokenExpired()
                    preferenceHandler.setCookies(hashSetOf())
                }
                // Maps the error to one of the companion reason strings; anything besides
                // UNAUTHORIZED and no connection becomes SERVER_ERROR.
                callback?.onRefreshFailure(
                    when (apiResult.error) {
                        ErrorResponseEnum.UNAUTHORIZED -> EXPIRED
                        ErrorResponseEnum.NO_INTERNET_CONNECTION -> NO_INTERNET
                        else -> SERVER_ERROR
                    }
                )
            }
            else -> {}
        }
    }

    interface TokenRefreshCallback {
        fun onRefreshStarted()
        fun onRefreshSuccess(session: KeyCloakSession)
        fun onRefreshFailure(reason: String?)
    }
}
