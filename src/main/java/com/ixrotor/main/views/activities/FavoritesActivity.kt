/*
 * FavoritesActivity shows the favourites tab of a FavouriteSavedSearchesFragment and handles
 * lead-button clicks for the listings inside it. Phone, SMS and WhatsApp actions get contact
 * numbers from ListingContactManager and hand off to CommunicationManager. Analytics events and
 * the lead critical-action counter go through appBaseViewModel. The user manager and remote config
 * come from the base class's viewModel. Both managers are injected fields. The SMS and WhatsApp
 * paths dereference listingContactManager with !!, so injection must have filled it before those
 * clicks arrive.
 */
package com.ixrotor.main.views.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.ui.SendPhoneActivity
import com.ixrotor.main.databinding.ActivityFavoritesBinding
import com.ixrotor.main.enums.ScreenTransition
import com.ixrotor.main.utils.PropertyStringFormatter
import com.ixrotor.main.views.fragments.FavouriteSavedSearchesFragment
import com.talrinia.browselisting.communication.CommunicationHelper
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.CommunicationModel
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.communication.SMSListener
import com.talrinia.browselisting.enums.FavouriteSavedTabsEnum
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import javax.inject.Inject

class FavoritesActivity : BaseActivity<BaseViewModel, ActivityFavoritesBinding>(),
    LeadsButtonViewMain.LeadButtonClickEventsListener {
    /**
     * This is a second view model, separate from the base class's BaseViewModel. The delegate
     * builds it lazily with viewModelFactory, so the factory must be ready by the first event
     * push.
     */
    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }

    @Inject
    @JvmField
    var communicationManager: CommunicationManager? = null

    @Inject
    @JvmField
    var listingContactManager: ListingContactManager? = null

    /**
     * One formatter instance is shared by the SMS text, the SMS dialog title and the WhatsApp
     * text.
     */
    val stringResourceFormatter = PropertyStringFormatter()

    companion object {
        const val REQUEST_CODE_LOGIN = 567
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_favorites
    }

    override fun getViewModel(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the activity slides in from below while the previous
        // screen stays still.
        overridePendingTransition(R.anim.slide_in_up, com.talrinia.pm.R.anim.slide_no_change)
        // Passes a null first argument and selects the FAVOURITE tab. The fragment is tagged with
        // its class name so it can be looked up with findFragmentByTag.
        replaceFragment(
            FavouriteSavedSearchesFragment.newInstance(
                null,
                FavouriteSavedTabsEnum.FAVOURITE
            ),
            FavouriteSavedSearchesFragment::class.java.name,
            ScreenTransition.SLIDE_IN_UP
        )
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_FAVORITES_ACTIVITY.value
    }

    /**
     * This is an instance method, so it needs an existing FavoritesActivity. The given context
     * only builds the Intent; this activity's startActivity launches it.
     */
    fun open(context: Context) {
        startActivity(Intent(context, FavoritesActivity::class.java))
    }

    /**
     * Labels the phone screen with SEARCH as the metric source and FAVORITES as the data-layer
     * value.
     */
    private fun openPhoneScreen(mPropertyInfo: PropertyInfo, metricsEntity: MetricEntityEnum) {
        SendPhoneActivity.open(
            this,
            mPropertyInfo,
            viewModel.userManager,
            MetricSourceEnum.SEARCH.value,
            metricsEntity,
            -1,
            GADataLayerEnums.FAVORITES.value
        )
    }

    /**
     * A click counts as a critical lead action and logs PHONE_LEAD, while onPhoneView below only
     * logs PHONE_VIEW without touching the counter.
     */
    override fun onPhoneClick(propertyInfo: PropertyInfo?) {
        appBaseViewModel.updateLeadCriticalActionCount()
        appBaseViewModel.pushEvent(
            FcmEventsEnums.PHONE_LEAD,
            PageNamesEnum.PAGE_FAVORITES,
            null,
            propertyInfo
        )
    }

    override fun onPhoneView(propertyInfo: PropertyInfo?) {
        appBaseViewModel.pushEvent(
            FcmEventsEnums.PHONE_VIEW,
            PageNamesEnum.PAGE_FAVORITES,
            null,
            propertyInfo
        )
    }

    override fun onSMSClick(propertyInfo: PropertyInfo) {
        // Throws a NullPointerException if listingContactManager was not injected, before any
        // dialog is shown.
        val numberList: ArrayList<CommunicationModel> = listingContactManager!!.getNumbersForSMS(
            this,
            propertyInfo.listingContactResponseModel
        )
        // Passes false here, whereas the WhatsApp path takes this flag from remote config.
        val leadText = propertyInfo.getSMSText(this, false, stringResourceFormatter)
        val title = getString(com.talrinia.pm.R.string.STR_SMS_OPTIONS)
        val dialogTitleModel =
            CommunicationHelper.getDialogTitleModel(
                title,
                propertyInfo,
                stringResourceFormatter
            )
        // If communicationManager is null the safe call skips the call, so nothing is shown and no
        // event fires. SMS_LEAD plus the counter fire only from the click callback; the view
        // callback logs SMS_VIEW alone.
        communicationManager?.processSMS(
            this,
            numberList,
            leadText,
            dialogTitleModel,
            object : SMSListener {
                override fun smsClickCallBackListener() {
                    appBaseViewModel.updateLeadCriticalActionCount()
                    appBaseViewModel.pushEvent(
                        FcmEventsEnums.SMS_LEAD,
                        PageNamesEnum.PAGE_FAVORITES,
                        null,
                        propertyInfo
                    )
                }

                override fun smsViewCallBackListener() {
                    appBaseViewModel.pushEvent(
                        FcmEventsEnums.SMS_VIEW,
                        PageNamesEnum.PAGE_FAVORITES,
                        null,
                        propertyInfo
                    )
                }
            })
    }

    /**
     * Email, chat and send-WhatsApp clicks are accepted but have no effect in this activity.
     */
    override fun onEmailClick(propertyInfo: PropertyInfo?) {

    }

    override fun onChatClick(propertyInfo: PropertyInfo?) {

    }

    override fun onSendWhatsAppClick(propertyInfo: PropertyInfo?) {

    }

    override fun onWhatsappButtonClick(propertyInfo: PropertyInfo) {
        // The progress loader is shown only when the is_consistent_loader_enabled resource flag is
        // true.
        if (resources.getBoolean(com.talrinia.pm.R.bool.is_consistent_loader_enabled)){
            showProgress()
        }

        // The remote-config key enable_whatsapp_lead decides the boolean passed to getSMSText.
        val leadText = propertyInfo.getSMSText(
            this,
            viewModel.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead"),
            stringResourceFormatter
        )
        // With a safe call, the arguments are not evaluated when communicationManager is null, so
        // the !! lookup only runs once a manager exists. The single completion callback logs
        // WHATSAPP_VIEW, then WHATSAPP_LEAD, then bumps the counter.
        communicationManager?.initiateWhatsApp(
            this,
            listingContactManager!!.getWhatsAppNumber(propertyInfo.listingContactResponseModel),
            leadText
        ) {
            appBaseViewModel.pushEvent(
                FcmEventsEnums.WHATSAPP_VIEW,
                PageNamesEnum.PAGE_FAVORITES,
                null,
                propertyInfo
            )
            appBaseViewModel.pushEvent(
                FcmEventsEnums.WHATSAPP_LEAD,
                PageNamesEnum.PAGE_FAVORITES,
                null,
                propertyInfo
            )
            appBaseViewModel.updateLeadCriticalActionCount()
        }
    }

    /**
     * Dismissing the login request closes the activity.
     */
    override fun onLoginRequestDismissed() {
        finish()
    }

    /**
     * A null fragment fails at the !! inside the outer try and is only printed, so nothing is
     * replaced. Every exception here is swallowed.
     */
    fun replaceFragment(
        fragment: Fragment?,
        tag: String?,
        animationEnum: ScreenTransition
    ) {
        try {
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            // NO_ANIMATION skips setCustomAnimations, leaving the default fragment transition.
            if (ScreenTransition.NO_ANIMATION != animationEnum) {
                ft.setCustomAnimations(
                    animationEnum.enterAnimation,
                    animationEnum.exitAnimation,
                    animationEnum.popEnterAnimation,
                    animationEnum.popExitAnimation
                )
            }
            ft.replace(binding.container.id, fragment!!, tag)
            try {
                // If commit throws, for example after the state has been saved, the same
                // transaction is retried with commitAllowingStateLoss.
                ft.commit()
            } catch (ese: Exception) {
                ft.commitAllowingStateLoss()
                ese.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
