/*
 * Shows the splash screen and decides where to go next. It registers the connectivity receiver,
 * flags a first install when no app version code is stored, and forwards to an exported deep-link
 * activity if the intent carries a url_to_launch. Otherwise it animates the logo and fetches
 * remote config. Returning users reach the home screen on a 2000 ms timer started in onCreate.
 * First installs wait for the remote-config callback and then a 500 ms delay. Both paths store
 * their coroutine in navigateJob, which back press and onDestroy cancel. When Keycloak is enabled,
 * a logged-in user without a refresh token is logged out instead of having the access token
 * refreshed.
 */
package com.ixrotor.main

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bayut.bayuteg.R
import com.ixrotor.main.databinding.SplashBinding
import com.ixrotor.main.viewmodels.SplashViewModel
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.RemoteConfigController
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.util.Logger
import com.talrinia.common.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class SplashActivity : BaseActivity<SplashViewModel, SplashBinding>() {

    /**
     * Pending delayed navigation. Only one of the two launch paths assigns it for a given
     * isFirstInstall value.
     */
    private var navigateJob: Job? = null
    /**
     * Bundle handed to the home screen. It comes from the RESTART_INTENT_EXTRAS bundle when
     * present and is otherwise an empty Bundle.
     */
    var extras : Bundle? = null





    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_SPLASH.value
    }

    /**
     * Clears the session, then notifies local receivers through login_logout_broadcast with
     * user_login_status_changed set to false.
     */
    private fun logoutUser() {
        viewModel.appUserManager.logOutUser()
        viewModel.appUserManager.onUserStateChanged()
        val localBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        val intent = Intent("login_logout_broadcast")
        intent.putExtra(
            "user_login_status_changed", false
        )
        localBroadcastManager.sendBroadcast(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancelling first stops a queued navigate() from starting the home screen after the user
        // has already backed out.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                navigateJob?.cancel()
                finish()
            }
        })


        try {
            ConnectivityReceiver.registerReceiver(applicationContext)
            viewModel.setSessionForFeedback()
            // A null or empty stored version code is the only condition that sets the
            // first-install flag.
            if(viewModel.preferenceHandler.appVersionCode.isNullOrEmpty()) {
                viewModel.isFirstInstall = true
            }
            // The flag is put on this activity's own intent, so the extras read just below include
            // is_first_install and are copied to any deep-link intent.
            intent.putExtra("is_first_install", viewModel.isFirstInstall)
            if (resources.getBoolean(R.bool.is_moengage_enabled)) {
                viewModel.logInstallOrUpdateEventToMoengage(this)
            }

            extras = intent.getBundleExtra(RESTART_INTENT_EXTRAS) ?: Bundle()
            // Inside this block, extras refers to the intent's extras, not the field assigned on
            // the line above.
            intent.extras?.let { extras ->
                val urlToLaunchWhenAppNotVisible: String? = extras.getString("url_to_launch")
                    .takeIf { !it.isNullOrEmpty() }

                urlToLaunchWhenAppNotVisible?.let {
                    val deepLinkIntent = Utils.getViewActionIntent(it)
                    deepLinkIntent.putExtras(extras)
                    // The deep link is started only if it resolves to an exported activity.
                    // Otherwise the normal splash flow continues. The return also skips the
                    // Keycloak check below.
                    if (deepLinkIntent.resolveActivityInfo(packageManager, deepLinkIntent.flags)?.exported == true) {
                        startActivity(deepLinkIntent)
                        finish()
                        return
                    }
                }
            }

            setupUI()
            syncFirebaseRemoteConfig()

            // First installs get no timer here, because syncFirebaseRemoteConfig starts their
            // navigation once config arrives.
            if (!viewModel.isFirstInstall) {
                navigateJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(SPLASH_DURATION)
                    navigate()
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, and execution still reaches the Keycloak
            // block.
            Logger.logCrashlyticsException(e)
        }
        if (viewModel.isKeyCloakEnabled()) {
            if (viewModel.appUserManager.isUserLoggedIn) {
                val refreshToken =
                    viewModel.appUserManager.loginUser?.profile?.refreshToken
                if (refreshToken.isNullOrEmpty()) {
                    // Logged-in user without a refresh token is treated as broken and logged out
                    viewModel.keyCloakEventLogger.logBrokenUserEvent()
                    logoutUser()
                    return
                }
            }
            // This runs for logged-out users and for logged-in users who have a refresh token.
            viewModel.refreshAccessToken()
        }
    }

    override fun onDestroy() {
        // Cancelling the job here keeps navigate() from touching a destroyed activity.
        navigateJob?.cancel()
        super.onDestroy()
    }

    /**
     * Finishing after the start call removes the splash screen from the back stack.
     */
    private fun navigate() {
        viewModel.startHomeActivity(this@SplashActivity, extras)
        finish()
    }

    private fun setupUI() {
        viewModel.updatePurpose()
        binding.splash?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_splash))
    }

    private fun syncFirebaseRemoteConfig() {
        viewModel.generateFirebaseInstanceID()
        val remoteConfigController = RemoteConfigController()
        remoteConfigController.fetchAndActivateValues {

            // The callback can fire after the user has left, so navigation starts only for a first
            // install on a live activity.
            if(viewModel.isFirstInstall && !isFinishing && !isDestroyed) {
                navigateJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    navigate()
                }
            }

        }
    }

    override fun getViewModel(): Class<out SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun isTrueFullScreen(): Boolean {
        return true
    }

    override fun getStatusBarBgColor(): Int {
        return com.talrinia.pm.R.color.splash_bg_color
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_splash
    }

    companion object {
        /**
         * Delay in milliseconds before returning users are sent to the home screen.
         */
        private const val SPLASH_DURATION = 2000L
    }
}
