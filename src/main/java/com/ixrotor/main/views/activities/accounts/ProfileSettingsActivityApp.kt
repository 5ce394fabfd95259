/*
 * Adapts the shared profile settings screen for this app. It adds phone verification state to the
 * mobile field, a REGA license number field with a styled "learn how" link, and a Nafaz badge, and
 * it sends analytics to appBaseViewModel. initiateUIComponents runs the parent setup first, hides
 * the recommender controls, and reads the verification state from the view model's user data. It
 * then wires observers and configures the phone field. The phone field is configured again when
 * the field reports it is prepared, and whenever phoneVerificationStatus emits true while the
 * screen is at least STARTED.
 */
package com.ixrotor.main.views.activities.accounts

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.interfaces.ConfirmDeletionListener
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.viewmodels.ConsumerProfileSettingsViewModel
import com.ixrotor.main.views.activities.BlogActivity
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.phonefield.PhoneFieldRevision2
import com.talrinia.login.activities.ProfileSettingsActivity
import com.talrinia.login.viewmodels.ProfileSettingsViewModel
import ds.SdkUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

open class ProfileSettingsActivityApp : ProfileSettingsActivity(), ConfirmDeletionListener {
    /**
     * Set only by getMobileNumberInfo from the view model's profile data; nothing else in this
     * class reads it.
     */
    var currentMobileNumber: String? = null
    /**
     * Stays false when the profile, its flag or the user data is null; configurePhoneField picks
     * the field state from it.
     */
    var isMobileVerified: Boolean = false
    @Inject
    lateinit var appUserManager: UserSessionManager


    /**
     * Created lazily on first access through the inherited viewModelFactory; this class uses it
     * only for logging and push events.
     */
    protected val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }
    /**
     * Has no effect unless the phone verification resource flag is true. Each call sets both the
     * verified state and the verify listener, so repeated calls leave the field matching
     * isMobileVerified.
     */
    fun configurePhoneField() {
        if (resources.getBoolean(R.bool.is_phone_verification_enabled)) {
            if (isMobileVerified) {
                binding.mobileEt.setPhoneVerified(true)
                binding.mobileEt.setPhoneVerifyPhoneListener(null)
            }
            else {
                binding.mobileEt.setPhoneVerified(false)
                binding.mobileEt.setPhoneVerifyPhoneListener {
                    SdkUtils.showToast(this,"Verify phone")
                }
            }
        }
    }

    private fun getMobileNumberInfo(){
        // Falls back to false when any link from userDataInfo to the flag is null.
        isMobileVerified = viewModel.userDataInfo?.profile?.mobileVerified ?: false
        currentMobileNumber = viewModel.userDataInfo?.profile?.phoneNumber?.mobile
    }

    /**
     * Has no effect unless the REGA/Nafaz flag is on. It then makes the whole view open the blog
     * and turns one phrase in its text into a bold, primary-colored link.
     */
    private fun initLearnHowToGetLicenseNumber(tvRegaLicenseInfo: TextView?){
        if(resources.getBoolean(com.talrinia.pm.R.bool.is_rega_nafaz_enabled)){
            binding.howToGetLicenseNumber.setOnClickListener { openRegaLicenseNumberBlog() }
            tvRegaLicenseInfo?.let { licenseView ->
                val spannable = SpannableString(getString(com.talrinia.login.R.string.how_to_get_license_number_rega))
                val startIndex: Int
                val endIndex: Int

                // Locate the clickable phrase in the text of the current language
                if (viewModel.preferenceHandler.language == LanguageEnum.PRIMARY_LANGUAGE.value) {
                    startIndex = getString(com.talrinia.login.R.string.how_to_get_license_number_rega).indexOf("Learn how")
                    // The end index adds the phrase length: "Learn how" has 9 characters, so a
                    // text starting with it gives the span 0 to 9.
                    endIndex = startIndex + 9
                }
                else {
                    startIndex = getString(com.talrinia.login.R.string.how_to_get_license_number_rega).indexOf("التسجيل كمعلن عقاري")
                    // 19 is the character count of the searched phrase, so the span covers exactly
                    // that phrase.
                    endIndex = startIndex + 19
                }
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val loginUser = appUserManager.loginUser


                        // Falls back to -1 when there is no logged-in user, no profile or an empty
                        // identity list.
                        val identityId = loginUser?.profile?.identityIds?.firstOrNull() ?: -1


                        viewModel.logLearnHowEvent("user_profile", identityId)


                        openRegaLicenseNumberBlog()
                    }


                    // Leaves out the super call, so the default link color and underline are not
                    // applied. The color comes from the ForegroundColorSpan added below.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }

                spannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val actionColor = ContextCompat.getColor(this, R.color.colorPrimary)
                spannable.setSpan(ForegroundColorSpan(actionColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


                // Without a LinkMovementMethod, taps on the TextView never reach the
                // ClickableSpan.
                licenseView.movementMethod = LinkMovementMethod()
                licenseView.text = spannable
            }
        }
    }

    private fun setupObservers() {
        // Covers the case where configurePhoneField ran before the phone field finished preparing
        // its views.
        binding.mobileEt.setOnViewPreparedListener(object :
            PhoneFieldRevision2.OnViewPreparedListener{
            override fun onViewPrepared() {
                configurePhoneField()
            }

        })
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again when the screen returns. Only true
            // emissions reconfigure the field; false ones are ignored.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.phoneVerificationStatus.collect { isVerified ->
                    if (isVerified) {

                        configurePhoneField()
                    }
                }
            }
        }
    }

    override fun initNafazBadge(){
        // Visible only when isNafazVerified is exactly true; null counts as not verified. It reads
        // the session manager rather than the view model.
        binding.verifiedByNafaz.visibility = if(appUserManager.loginUser?.profile?.isNafazVerified == true) View.VISIBLE else View.GONE
    }

    /**
     * Shows the license fields only when the view model allows it, the profile has at least one
     * identity id and the first id is not an owner role. In every other case all three views are
     * hidden.
     */
    override fun initRegaLicenseField(){
        binding.apply {
            if(viewModel.shouldShowLicenseField()){
                if(viewModel.userDataInfo?.profile?.identityIds.isNullOrEmpty()){
                    licenseNumberTitle.visibility = View.GONE
                    licenseNumberTextinput.visibility = View.GONE
                    howToGetLicenseNumber.visibility = View.GONE
                }
                else{
                    val identityId: Int? = viewModel.userDataInfo?.profile?.identityIds?.get(0)
                    // Reached only with a non-empty id list, so the first id is read from a
                    // present element.
                    if (!identityId?.let { viewModel.isOwnerRole(it) }!!) {
                        licenseNumberTitle.visibility = View.VISIBLE
                        licenseNumberTextinput.visibility = View.VISIBLE
                        howToGetLicenseNumber.visibility = View.VISIBLE
                        // The comparison with false is true when the profile, the list or its
                        // contents are null or empty. All of these leave the field blank and
                        // editable.
                        if(viewModel.userDataInfo?.profile?.licenseNumbers?.isNullOrEmpty() != false){
                            binding.licenseNumberEt.setText("")
                            binding.licenseNumberEt.isEnabled = true
                        } 
                        else{
                            // A stored non-empty first license number is shown and locked; a blank
                            // one leaves the field editable.
                            if(!viewModel.userDataInfo?.profile?.licenseNumbers?.firstOrNull()?.number.isNullOrEmpty()){
                                licenseNumberEt.setText(viewModel.userDataInfo?.profile?.licenseNumbers?.firstOrNull()?.number)
                                binding.licenseNumberEt.isEnabled = false
                            }
                            else{
                                binding.licenseNumberEt.setText("")
                                binding.licenseNumberEt.isEnabled = true
                            }
                        }

                    }
                    else{
                        licenseNumberTitle.visibility = View.GONE
                        licenseNumberTextinput.visibility = View.GONE
                        howToGetLicenseNumber.visibility = View.GONE
                    }
                }
            }
            else{
                licenseNumberTitle.visibility = View.GONE
                licenseNumberTextinput.visibility = View.GONE
                howToGetLicenseNumber.visibility = View.GONE
            }
        }
        // Runs whatever visibility was chosen above, so the link styling is applied even while the
        // view is hidden.
        initLearnHowToGetLicenseNumber(binding.howToGetLicenseNumber)
    }

    override fun initiateUIComponents() {
        // Parent setup runs first, so the binding views exist before they are hidden or configured
        // here.
        super.initiateUIComponents()
        binding.apply {
            recommenderSwitch?.visibility = View.GONE
            tvRecommendDesp.visibility = View.GONE
            tvRecommendHeading.visibility = View.GONE
        }
        // Must come before configurePhoneField so that the field uses the loaded verification
        // state rather than the defaults.
        getMobileNumberInfo()
        setupObservers()
        configurePhoneField()
    }

    override fun logLanguageChangeEvent(oldLanguage: String?, newLanguage: String?) {
        appBaseViewModel.logLanguageChangeEvent(oldLanguage, newLanguage)
    }

    override fun logProfileUpdateEvent(userId: String?, status: String?, error: String?) {
        appBaseViewModel.logProfileUpdatedEvent(userId, status, error)
    }

    override fun openRegaLicenseNumberBlog(){
        BlogActivity.open(this,
            getString(R.string.STR_BLOG_HEADING),
            getString(R.string.how_to_get_license_number_url), 1)
    }

    override fun pushEvent() {
        // Two events are sent for the same page, the screen-open event before the page-view event.
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_PROFILE_SETTINGS, null, null)
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_PROFILE_SETTINGS, null, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<ProfileSettingsViewModel>? {
        // Hands the parent the consumer view model class under the base type; the generic cast is
        // not checked at runtime.
        return ConsumerProfileSettingsViewModel::class.java as Class<ProfileSettingsViewModel>
    }

    /**
     * Together with the ConfirmDeletionListener callbacks below, this has an empty body, so these
     * events cause no action on this screen.
     */
    override fun onDoubleCancelClick() {

    }

    override fun onDoneClick() {
    }

    override fun onConfirmDeletion() {
    }

    override fun onCancelDeletion() {
    }

    override fun onDoubleConfirmClick() {
    }

}
