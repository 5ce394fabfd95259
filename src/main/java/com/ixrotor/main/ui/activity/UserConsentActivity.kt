/*
 * Shows a tracking-consent screen whose logo matches the stored app language and which offers
 * three exits: allow, skip and close. Allow grants consent through TrackingConsentHelper and logs
 * an allow event, while skip and close only log a do-not-track event. Every exit then runs
 * startNextActivity, which saves that the permission was requested, asks the SplashViewModel to
 * open onboarding and finishes this activity. SplashViewModel handles the language preference and
 * navigation; MainViewModel handles event logging and the requested flag.
 */
package com.ixrotor.main.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.viewmodels.SplashViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import tracking.TrackingConsentHelper

class UserConsentActivity : BaseActivity<SplashViewModel, ViewDataBinding>() {


    private var ivClose: ImageView? = null
    private var ivLogo: ImageView? = null
    private lateinit var tvAllowAccess: TextView
    private lateinit var tvSkip: TextView
    /**
     * Built by the same factory as the screen's own SplashViewModel; here it is used only for
     * analytics and for saving the permission-requested flag.
     */
    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }

    private fun initUi() {
        ivClose = findViewById(R.id.iv_close)
        // Closing is treated exactly like skipping: the denial is logged and consent is not
        // granted.
        ivClose?.setOnClickListener {
            trackingPermissionDenied()
            startNextActivity()
        }

        ivLogo = findViewById(R.id.iv_logo)
        // Only a stored language equal to SECONDARY_LANGUAGE's value selects the secondary logo;
        // any other value, including an unset one, falls back to the primary logo.
        ivLogo?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (viewModel.preferenceHandler.language == LanguageEnum.SECONDARY_LANGUAGE.value) R.drawable.ic_logo_secondary_lang else R.drawable.ic_logo_primary_lang
            )
        )

        tvAllowAccess = findViewById<View>(R.id.tv_allow_access) as TextView
        tvAllowAccess.setOnClickListener {
            // This is the only path that calls grantConsent; skip and close record the refusal
            // only as an analytics event.
            TrackingConsentHelper.grantConsent(this)
            trackingPermissionAllowed()
            startNextActivity()
        }


        tvSkip = findViewById<View>(R.id.tv_skip) as TextView
        tvSkip.setOnClickListener {
            trackingPermissionDenied()
            startNextActivity()
        }
    }

    private fun startNextActivity() {
        // Runs on every exit path, so the consent screen counts as requested whatever the choice;
        // finish() then drops it from the back stack.
        appBaseViewModel.saveTrackingPermissionRequested()
        viewModel.tryOpenAppOnboarding(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    override fun getLayoutRes() = R.layout.activity_user_consent

    override fun getViewModel() = SplashViewModel::class.java

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_USER_CONSENT.value
    }

    private fun trackingPermissionAllowed() {
        // Both consent events report PAGE_HOME as their page, not this screen's PAGE_USER_CONSENT
        // name.
        appBaseViewModel.logTrackingPermissionEvent(
            GADataLayerEnums.ALLOW.value,
            PageNamesEnum.PAGE_HOME.value
        )
    }

    private fun trackingPermissionDenied() {
        appBaseViewModel.logTrackingPermissionEvent(
            GADataLayerEnums.ASK_APP_NOT_TO_TRACK.value,
            PageNamesEnum.PAGE_HOME.value
        )
    }

}
