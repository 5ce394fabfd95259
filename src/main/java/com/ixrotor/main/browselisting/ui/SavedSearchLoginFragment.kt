/*
 * Shows the saved-searches list inherited from SavedSearchFragment together with sign-up and
 * log-in entry points, and routes each choice to an authentication flow. initUI finds the buttons,
 * shows or hides each one from view-model flags, and sends clicks either to AuthFlowLauncher and
 * keyCloakAuthViewModel when viewModel.isKeyCloakEnabled() is true, or to the activity-for-result
 * screens opened through AuthNavigator. Social sign-in results come back through onActivityResult
 * or through observed LiveData, and a successful login refreshes user state, sends a local login
 * broadcast and reloads data. A local broadcast receiver is registered in onCreateView and removed
 * in onDestroyView, and it refreshes the screen on every login or logout broadcast, including the
 * one this fragment sends itself. setSavedSearchAdapter builds the list adapter and sends a tapped
 * search to one of three search screens, chosen by feature flags.
 */
package com.ixrotor.main.browselisting.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.bayut.bayuteg.R.id as ViewIds
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.viewmodels.BrowseListingViewModel
import com.ixrotor.main.enums.BottomNavTab
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.ixrotor.main.keycloak.utils.AnalyticsBundleBuilder
import com.ixrotor.main.keycloak.utils.AuthFlowLauncher
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.viewmodels.AppLoginViewModel
import com.ixrotor.main.viewmodels.SavedTabViewModel2
import com.ixrotor.main.views.activities.home.HomeActivity2
import com.ixrotor.main.views.fragments.ManageAlertsFragment
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivityRevision1
import com.talrinia.browselisting.ui.SavedSearchAdapter
import com.talrinia.browselisting.ui.SavedSearchFragment
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Event
import com.talrinia.common.util.Logger
import com.talrinia.common.util.SafeClickableSpan
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.managers.GoogleSDKManager
import com.talrinia.login.utils.ConfigurationLM
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saved searches screen that also offers sign-up and login options.
 */
class SavedSearchLoginFragment : SavedSearchFragment<BrowseListingViewModel>() {

    /**
     * All three view models are obtained with activityViewModels, so this fragment shares each
     * instance with other fragments of the same activity; this one takes the analytics events and
     * the clearGptData call made by the broadcast receiver.
     */
    private val appBaseViewModel by activityViewModels<MainViewModel> { viewModelFactory }
    internal val loginViewModel by activityViewModels<AppLoginViewModel> { viewModelFactory }
    /**
     * Only written in onSavedSearchDeleteSuccess, where shouldUpdateHome is set to true.
     */
    private val favouritesAndSavedSearchViewModel by activityViewModels<SavedTabViewModel2> { viewModelFactory }

    /**
     * Declared lateinit and never assigned in this class, so it must be set before the log-in link
     * is tapped with isKeyCloakEnabled() true or before the Facebook button is tapped, or the
     * access throws.
     */
    lateinit var keyCloakAuthViewModel: DefaultKeyCloakViewModel

    /**
     * Used only to pass to PropertySearchQueryModel.clone before a saved search is opened.
     */
    private var gson = Gson()

    /**
     * Guards the item decoration in setSavedSearchAdapter, which can run many times; without it
     * every call would stack another decoration and add the offsets again.
     */
    private var isDecorationAdded = false

    private lateinit var flContinueWithFacebook: FrameLayout
    private lateinit var flContinueWithGoogle: FrameLayout
    private lateinit var tvSignUpButton: TextView
    private lateinit var flContinueWithPhone: FrameLayout
    private lateinit var flContinueWithMagicLink: FrameLayout

    /**
     * Nullable because findViewById may find no such view; every use goes through a safe call.
     */
    private var chkMarketingMsgOptIn: CheckBox? = null

    lateinit var tvLogIn: TextView
    /**
     * Created on the first tap of the Google button; attemptGoogleLogin uses the manager returned
     * by viewModel.getGoogleSDKManager() instead of this instance.
     */
    private val googleSdkManager by lazy { GoogleSDKManager() }

    private fun attachObservers() {
        // The outer launch ends when the view is destroyed, while repeatOnLifecycle is tied to the
        // fragment's own lifecycle and cancels the inner block on stop and reruns it on each
        // return to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            this@SavedSearchLoginFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A fresh LoginFlowsCollector is built on every restart and invoked with the
                // repeat block's coroutine scope.
                LoginFlowsCollector(this@SavedSearchLoginFragment)(this)
            }
        }
    }

    private fun attemptFaceBookLogin(v: View) {
        // The attempt is recorded before the connectivity check, so taps made while offline are
        // counted as attempts too.
        loginViewModel.loginAttempt("Continue with Facebook",FlowTypeEnum.FLOW_TYPE_SAVED_SEARCH.value)
        if (loginViewModel.isConnectedInternet()) {
            showProgress()
            // The dim from full to 0.8 opacity is only press feedback; with no fill-after set, the
            // view goes back to full opacity when it ends.
            val animationAlpha = AlphaAnimation(1.0f, 0.8f)
            v.startAnimation(animationAlpha)
            // Every call adds a new observer to the LiveData returned by facebookSdkLogin; the
            // callback acts only when contentIfNotHandled yields content.
            loginViewModel.facebookSdkLogin(this)
                .observe(viewLifecycleOwner, Observer<Event<Resource<HashMap<String, String?>>>> { listEvent ->
                    val listResource = listEvent.contentIfNotHandled
                    listResource?.let {
                        if (listResource.status == Status.SUCCESS) {
                            listResource.data?.let {
                                appBaseViewModel.pushEvent(FcmEventsEnums.LOGIN, PageNamesEnum.PAGE_LOGIN,null , "Continue with Facebook")
                                // On success the progress indicator stays on, because the server
                                // request started here hides it when it finishes.
                                attemptFaceBookLoginServerRequest(it as HashMap<String, String>)
                            }
                        } else if (listResource.isError) {
                            hideProgress()
                            showInfoSnack(listResource.message ?: getString(R.string.STR_SERVER_ERROR), true)
                        }
                    }
                })
        } else {
            showInfoSnack(getString(R.string.NO_INTERNET_CONNECTIVITY), true)
        }
    }

    internal fun attemptFaceBookLoginServerRequest(facebookAccessTokenRequest: HashMap<String, String>) {
        // Second step of the Facebook path: the token map from the SDK is sent to the server, and
        // its result decides success or failure.
        loginViewModel.loginWithFaceBookServerRequest(facebookAccessTokenRequest)
            .observe(viewLifecycleOwner, Observer<Event<Resource<UserDataInfo>>> { listEvent ->
                val listResource = listEvent.contentIfNotHandled
                listResource?.let {
                    if (listResource.status == Status.SUCCESS) {
                        listResource.data?.let {
                            hideProgress()
                            // The cast keeps the value nullable, so a profile without an id logs
                            // loginSuccess with a null id.
                            val userProfile = listResource.data as UserDataInfo?
                            loginViewModel.loginSuccess("Continue with Facebook",FlowTypeEnum.FLOW_TYPE_SAVED_SEARCH.value,userProfile?.profile?.id)
                            // The user manager is told about the new state before the broadcast
                            // goes out and before reloadData runs.
                            viewModel.getAppUserManager().onUserStateChanged()
                            sendLoginBroadcast()
                            reloadData()
                        }
                    } else if (listResource.isError) {
                        // Failure is logged only on the server step; an error in the SDK step only
                        // shows the snack.
                        loginViewModel.loginFailed("Continue with Facebook",FlowTypeEnum.FLOW_TYPE_SAVED_SEARCH.value)
                        hideProgress()
                        showInfoSnack(listResource.message ?: getString(R.string.STR_SERVER_ERROR), true)
                    }
                }
            })
    }

    // Google region
    private fun attemptGoogleLogin(v: View) {
        // Same order as the Facebook path: the attempt is logged first, then connectivity is
        // checked.
        loginViewModel.loginAttempt("Continue with Google",FlowTypeEnum.FLOW_TYPE_SAVED_SEARCH.value)
        if (loginViewModel.isConnectedInternet()) {
            showProgress()
            val animationAlpha = AlphaAnimation(1.0f, 0.8f)
            v.startAnimation(animationAlpha)

            // Only starts the sign-in; no result is observed here, so the progress shown above is
            // not hidden by this method.
            viewModel.getGoogleSDKManager().loginWithGoogle(this)

        } else {
            // Progress was never shown on this branch, so this call only makes sure no indicator
            // is left on.
            hideProgress()
            showInfoSnack(getString(R.string.NO_INTERNET_CONNECTIVITY), true)
        }
    }

    internal fun attemptGoogleLoginServerRequest(idToken: String) {
        // Launched on the main dispatcher because LiveData.observe must be called on the main
        // thread; the onActivityResult path runs handleGoogleSignIn on Dispatchers.IO.
        lifecycleScope.launch(Dispatchers.Main) {
            loginViewModel.loginWithGoogleServerRequest(idToken)
                .run {
                    // Clears the observers this view owner already holds on the returned LiveData,
                    // so if the same instance comes back on a repeat call the result is not
                    // handled by stacked observers.
                    removeObservers(viewLifecycleOwner)
                    observe(
                        viewLifecycleOwner,
                        GoogleLoginResultObserver(this@SavedSearchLoginFragment)::invoke
                    )
                }
        }
    }

    private fun getLogInText(): SpannableString {
        // The cast requires the string resource to carry styling or annotations, because getText
        // returns a SpannedString only for styled text.
        val logInText = resources.getText(R.string.have_an_account_log_in) as SpannedString
        // Each Annotation whose value is "special_clickable" marks a range that is made bold and
        // clickable; other annotations are copied but get no new spans.
        val spans = logInText.getSpans(0, logInText.length, Annotation::class.java)
        val logInStr = SpannableString(logInText)
        for (span in spans) {
            if (span.value == "special_clickable") {
                val boldFont = ResourcesCompat.getFont(
                    requireContext(),
                    com.talrinia.pm.R.font.empg_bold
                )
                // Uses the bundled bold font's style when the font loads, otherwise 1, which is
                // Typeface.BOLD.
                val boldFontStyle: Int = if (boldFont?.style != null) boldFont.style else 1
                logInStr.setSpan(
                    StyleSpan(boldFontStyle),
                    logInText.getSpanStart(span),
                    logInText.getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The click goes to keyCloakAuthViewModel.fetchRecentLogins() when
                // isKeyCloakEnabled() is true, else to the email login screen.
                logInStr.setSpan(object : SafeClickableSpan(onSafeClick = {
                    if (viewModel.isKeyCloakEnabled()) {
                        keyCloakAuthViewModel.fetchRecentLogins()
                    } else {
                        openLoginActivity()
                    }
                }) {
                    // Overridden so the link is drawn in the primary color with no underline
                    // instead of the default link look.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color =
                            ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                        ds.isUnderlineText = false
                    }

                }, logInText.getSpanStart(span), logInText.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return logInStr
    }

    internal fun hideInfoSnack() {
        view?.apply {
            // Does nothing when there is no view or no error container.
            findViewById<LinearLayout>(ViewIds.ll_error_container)?.let {
                it.visibility = View.GONE
                val slideDown =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_down)
                // The container is set to GONE first and then animated, so the slide-out runs on a
                // view that already counts as gone for layout.
                slideDown.duration = 1000
                it.startAnimation(slideDown)
            }
        }
    }

    internal fun onUserLoggedIn() {
        // Acts only when the check box exists and is checked, so the value passed to
        // optOutMarketingMessage is always true.
        chkMarketingMsgOptIn?.takeIf { it.isChecked }?.let { checkBox ->
            viewModel.optOutMarketingMessage(checkBox.isChecked)
        }
    }

    private fun registerBroadcastReceiver() {
        val intentFilter = IntentFilter()
        // The same action string that sendLoginBroadcast uses, so this fragment also receives its
        // own login broadcast.
        intentFilter.addAction("login_logout_broadcast")

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            mReceiver,
            intentFilter
        )
    }

    internal fun reloadData(){
        // Replays a result with request code 305, RESULT_OK and a "data" extra straight into the
        // base class, skipping this class's onActivityResult.
        super.onActivityResult(305, Activity.RESULT_OK, Intent().putExtra("data", "data"))
    }

    internal fun sendLoginBroadcast() {
        val intent = Intent("login_logout_broadcast")
        intent.putExtra("user_login_status_changed", true)
        // Sent only while the fragment has a context; when detached the broadcast is dropped.
        context?.let { context -> LocalBroadcastManager.getInstance(context).sendBroadcast(intent)  }
    }

    internal fun showInfoSnack(msg: String, isError: Boolean = false) {
        // An empty message shows nothing and leaves the current snack as it is.
        if (msg.isEmpty())
            return
        view?.findViewById<TextView>(ViewIds.tv_dismiss_error)?.apply {
            // The dismiss listener is set again on every call; it only hides the container.
            setOnClickListener {
                hideInfoSnack()
            }
        }
        view?.findViewById<LinearLayout>(ViewIds.ll_error_container)?.let {
            it.visibility = View.VISIBLE
            val slideUp = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_up)
            slideUp.duration = 1000
            it.startAnimation(slideUp)
            // Error messages get the dark red tint and all others the primary dark tint.
            it.backgroundTintList =
                if (isError) ContextCompat.getColorStateList(it.context, R.color.dark_red)
                else ContextCompat.getColorStateList(it.context, R.color.colorPrimaryDark)
        }
        view?.findViewById<TextView>(ViewIds.info_text)?.apply {
            text = msg
        }
    }

    /**
     * Ignores the intent's extras; every broadcast with the registered action clears the GPT data
     * and refreshes the screen.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            appBaseViewModel.clearGptData()
            refreshData()
        }

    }

    private fun startFacebookSignIn(){
        if (viewModel.isConnectedToInternet()) {
            // An empty FACEBOOK_APP_ID shows the generic error instead of starting the SDK login.
            if(ConfigurationLM.FACEBOOK_APP_ID.isNotEmpty()) {
                keyCloakAuthViewModel.loginWithFacebookSdk(this)
            } else {
                showInfoSnack(getString(com.talrinia.login.R.string.something_went_wrong_try_again), true)
            }
        } else {
            showInfoSnack(getString(R.string.internet_error_snack))
        }
    }

    private fun startGoogleSignIn() {
        if (viewModel.isConnectedToInternet()) {
            // Starts the sign-in with the lazily created manager; nothing here shows progress.
            googleSdkManager.loginWithGoogle(this@SavedSearchLoginFragment)
        } else {
            showInfoSnack(getString(R.string.internet_error_snack), true)
        }
    }

    private fun startLoginWithPhone() {
        // The analytics bundle is built with no values set before it is handed to the phone flow.
        val builder = AnalyticsBundleBuilder.newBuilder().build()
        AuthFlowLauncher.launchPhoneLoginFlow(this, builder)
    }

    private fun unRegisterBroadcastReceiver() {
        // Paired with registerBroadcastReceiver; both use the same mReceiver instance, so
        // unregistering removes exactly what was registered.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver)
    }

    override fun initUI(v: View) {
        tvSignUpButton = v.findViewById(ViewIds.tv_sign_up_button)
        // With isKeyCloakEnabled() true, sign-up goes through AuthFlowLauncher, else through
        // openRegister, whose result arrives as request code 223344.
        tvSignUpButton.setSafeClickListener {
            if (viewModel.isKeyCloakEnabled()) {
                val builder = AnalyticsBundleBuilder.newBuilder().build()
                AuthFlowLauncher.launchSignUpFlow(this, builder)
            } else {
                openRegister()
            }
        }

        chkMarketingMsgOptIn =  v.findViewById(ViewIds.chk_markeeting_msg_opt_in)
        // Shown only when the is_marketing_msg_opt_enabled boolean resource is true.
        chkMarketingMsgOptIn?.visibility = if(resources.getBoolean(R.bool.is_marketing_msg_opt_enabled)){View.VISIBLE}else{View.GONE}

        flContinueWithFacebook = v.findViewById(ViewIds.fl_continue_with_facebook)
        flContinueWithFacebook.visibility = if(viewModel.isLoginWithFacebookEnabled){View.VISIBLE}else{View.GONE}
        flContinueWithFacebook.setSafeClickListener {
            startFacebookSignIn()
        }

        flContinueWithGoogle = v.findViewById(ViewIds.fl_continue_with_google)
        flContinueWithGoogle.visibility = if(viewModel.isLoginWithGoogleEnabled){View.VISIBLE}else{View.GONE}
        flContinueWithGoogle.setSafeClickListener {
            startGoogleSignIn()
        }

        flContinueWithPhone = v.findViewById(ViewIds.fl_continue_with_phone)
        flContinueWithPhone.visibility = if(viewModel.isPhoneLoginEnabled()){View.VISIBLE}else{View.GONE}
        flContinueWithPhone.setSafeClickListener {
            startLoginWithPhone()
        }

        flContinueWithMagicLink = v.findViewById(ViewIds.fl_continue_with_magic_link)
        // The click listener is set before the visibility, and the magic-link button is shown only
        // when isKeyCloakEnabled() is true.
        flContinueWithMagicLink.setSafeClickListener {
            val builder = AnalyticsBundleBuilder.newBuilder().build()
            AuthFlowLauncher.launchMagicLinkFlow(this, builder)
        }

        flContinueWithMagicLink.visibility = if(viewModel.isKeyCloakEnabled()){View.VISIBLE}else{View.GONE}

        tvLogIn = v.findViewById(ViewIds.tv_log_in)
        tvLogIn.text = getLogInText()
        // ClickableSpan only gets taps when the TextView has a LinkMovementMethod.
        tvLogIn.movementMethod = LinkMovementMethod()
        // A transparent highlight hides the selection color that would otherwise flash over the
        // tapped link.
        tvLogIn.highlightColor = Color.TRANSPARENT
        super.initUI(v)
    }

    /**
     * Public entry points for the older Facebook and Google paths; the buttons wired in initUI
     * call startFacebookSignIn and startGoogleSignIn instead.
     */
    fun loginWithFacebook(view: View) {
        attemptFaceBookLogin(view)
    }

    fun loginWithGoogle(view: View) {
        attemptGoogleLogin(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            // Request code 110 is read as a Google sign-in result; a cancelled result does
            // nothing, so no progress is shown for it.
            110 -> {
                if (resultCode == Activity.RESULT_OK) {
                    showProgress()
                    // isSuccessful is read at once, without a completion listener; a failed task
                    // only hides the progress indicator.
                    GoogleSignIn.getSignedInAccountFromIntent(data)
                        .also {
                            if (it.isSuccessful) {
                                // handleGoogleSignIn runs on Dispatchers.IO;
                                // attemptGoogleLoginServerRequest goes back to the main thread
                                // before observing.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    handleGoogleSignIn(it)
                                }
                            } else {
                                hideProgress()
                            }
                        }
                }
            }
            // 223344 is the request code openRegister passes, so this branch runs when the sign-up
            // screen returns, whatever its result code.
            223344 -> {
                viewModel.getAppUserManager().onUserStateChanged()
                pullToRefreshView?.isEnabled = true
                activity?.supportFragmentManager?.let { fragmentManager ->
                    val favouritesAndSavedFragment = fragmentManager.findFragmentByTag("FavouritesAndSavedSearch")
                    // Forwards a request code 305 result with null data to the fragment tagged
                    // "FavouritesAndSavedSearch", when that fragment exists.
                    favouritesAndSavedFragment?.onActivityResult(305, Activity.RESULT_OK, null)
                }
            }
            else -> {
                // Every other code, including 202 from openLoginActivity and 2002 from the
                // saved-search screen, goes to the base class.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged on every creation, including when the fragment is recreated.
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_SAVED_SEARCH, null, null)

        // initialize facebook sdk
        try {
            FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID")
            FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext())
        } catch (e: Exception) {
            // Any exception from SDK setup is only logged, so fragment creation goes on.
            Logger.logCrashlyticsException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The receiver is registered once per view, after the base class has built it;
        // onDestroyView removes it, so a recreated view registers it afresh.
        val v = super.onCreateView(inflater, container, savedInstanceState)

        // Register for broadcast receiver to update the fragment.
        registerBroadcastReceiver()
        return v
    }

    // Clean up
    override fun onDestroyView() {
        // Unregistering after super keeps the receiver active until the base class has finished
        // its own teardown.
        super.onDestroyView()
        unRegisterBroadcastReceiver()
    }

    override fun onResume() {
        super.onResume()
        val _parentFragment = parentFragment
        // A page view is logged only when this fragment sits inside a visible
        // FavouritesAndSavedFragment, so resuming inside a hidden parent logs nothing.
        if (_parentFragment!=null && _parentFragment is FavouritesAndSavedFragment && _parentFragment.isVisible) {
            appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_SAVED_SEARCH,null, null)
        }
        // Clears any progress indicator left by a sign-in attempt when the screen comes back to
        // the front.
        hideProgress()
    }

    override fun onSavedSearchClicked() {
        // Logs the fragment's current searchQueryModel, not the model of the tapped row.
        appBaseViewModel.logSavedSearchViewEvent(searchQueryModel)

    }

    override fun onSavedSearchDelete() {
        appBaseViewModel.logDeleteSavedSearchEvent()
    }

    override fun onSavedSearchDeleteSuccess() {
        // The home screen is told about the delete only when the Rev1 card is enabled; otherwise
        // only the base class reacts.
        if(viewModel.isSaveSearchRev1CardEnabled) {
            favouritesAndSavedSearchViewModel.shouldUpdateHome = true
            (activity as? HomeActivity2)?.onSavedSearchDelete()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached after the base class has set up the view, once per view.
        attachObservers()
    }

    fun openLoginActivity() {
        // Request code 202 has no branch in onActivityResult here, so its result goes to the base
        // class.
        AuthNavigator.openEmailLoginActivityForResult(this@SavedSearchLoginFragment, -1, PageNamesEnum.PAGE_LOGIN, 202)
    }

    fun openRegister() {
        AuthNavigator.openSignupActivityForResult(this@SavedSearchLoginFragment, 223344, FlowTypeEnum.FLOW_TYPE_SAVED_SEARCH)
    }

    override fun setSavedSearchAdapter(propertySearchQueryModelList: List<PropertySearchQueryModel>, searchInfoList: List<SavedSearchInfo>) {
        // Without an auth token no adapter is built and the list keeps whatever adapter it had;
        // the token is captured for later delete calls.
        val accessToken = userManager.authToken ?: return
        savedSearchAdapter = SavedSearchesAdapter(
            requireContext(),
            viewModel.currencyRepository,
            viewModel.areaRepository,
            propertySearchQueryModelList,
            searchInfoList,
            Configuration.getLanguageEnum(viewModel.preferenceHandler),
            SavedSearchAdapter.OnClickListener { position, propertySearchQueryModel, nameToSaveSearch, type ->
                if (type == "delete") {
                    // Delete uses the token captured when the adapter was built, not one read at
                    // tap time.
                    deleteSavedSearchDialog(position, accessToken, propertySearchQueryModel)
                } else if (type == "searchQuery") {
                    context?.let {
                        onSavedSearchClicked()
                        // Three screens are tried in order: the TruEstimate bottom-nav flag wins,
                        // then the two Rev1 flags together, and only when both checks fail does
                        // the older FilterSearchActivity open.
                        if (viewModel.isTruEstimateBottomNavEnabled()){
                            // The screen gets the model produced by PropertySearchQueryModel.clone
                            // with gson, not the list's own instance.
                            val searchModel = PropertySearchQueryModel.clone(gson, propertySearchQueryModel)
                            FilterSearchActivityRevision1.open(activity = requireActivity(),
                                propertySearchQueryModel = searchModel,
                                isToOpenResultScreen = true,
                                isToAllowOpenFilterScreen = true,
                                isToSimpleAnimate = false,
                                savedSearchInfo = null,
                                screenName = PageNamesEnum.PAGE_SAVED_SEARCH.value,
                                productTypeEnum = PageNamesEnum.PAGE_SAVED_SEARCH.value,
                                className = FilterSearchActivityRevision1::class.java,
                                isFromActivityLog = false,
                                pageSection = PageNamesEnum.PAGE_SAVED_SEARCH.value)
                        } else if (viewModel.isSaveSearchRev1CardEnabled && viewModel.isSaveSearchRev1Enabled){
                            // The cloned model is passed through studioKeyConversionLogic; nothing
                            // opens if the host activity is not HomeActivity2.
                            val searchModel = PropertySearchQueryModel.clone(gson, propertySearchQueryModel)
                            (activity as? HomeActivity2)?.let { activity ->
                                activity.openBottomNavSearchScreen(
                                    propertySearchQueryModel = this@SavedSearchLoginFragment.viewModel.studioKeyConversionLogic(requireContext(), searchModel, resources.getBoolean(R.bool.is_show_beds_in)),
                                    isLoginNeeded = true,
                                    isRedirect = true,
                                    shouldResetData = true,
                                    savedSearchInfo = nameToSaveSearch,
                                    activityName = SavedSearchLoginFragment::class.java.name,
                                    addToBackStack = false,
                                    flowType = FlowTypeEnum.FLOW_TYPE_LISTING.value,
                                    menuItemShortcut = BottomNavTab.SAVED.id,
                                    updatePopularLocationTypeId = true,
                                    ignoreSCError = false,
                                    secondSearch = false
                                )
                            }
                        } else {
                            // This branch passes the list's own model, not a clone, through
                            // studioKeyConversionLogic, with request code 2002.
                            FilterSearchActivity.open(
                                activity = this@SavedSearchLoginFragment,
                                propertySearchQueryModel = viewModel.studioKeyConversionLogic(requireContext(), propertySearchQueryModel, resources.getBoolean(R.bool.is_show_beds_in)),
                                isMapSearchOn = true,
                                showClearMenu = true,
                                showFilterMenu = false,
                                searchCount = nameToSaveSearch,
                                savedSearchClassName = ClassNameEnum.SAVED_SEARCH_FRAGMENT.className,
                                requestCode = 2002,
                                pageName = FlowTypeEnum.FLOW_TYPE_SAVED_SEARCH.value,
                                className = filterSearchActivityClassName
                            )
                        }
                    }
                }
            }
        )

        // The adapter is told the Rev1 card flag after creation, so rows use the card layout that
        // matches the decoration below.
        savedSearchAdapter?.setNewCardRev1(viewModel.isSaveSearchRev1CardEnabled)

        // The decoration is added at most once per fragment instance, and only when the Rev1 card
        // is enabled.
        if(!isDecorationAdded && viewModel.isSaveSearchRev1CardEnabled) {
            isDecorationAdded = true
            rvSavedSearch?.addItemDecoration(object: RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // With 3 items, position 0 gets the top offset, position 2 the bottom offset
                    // and position 1 none; with 1 item only the top branch runs, so the single row
                    // gets no bottom offset.
                    val itemPosition: Int = parent.getChildAdapterPosition(view)
                    if (itemPosition == 0) {
                        val bottom = parent.context.resources.getDimension(R.dimen._5sdp).toInt()
                        outRect.top = bottom
                    } else if (itemPosition == (savedSearchAdapter?.let { it.itemCount - 1 } ?: 0)) {
                        val bottom = parent.context.resources.getDimension(R.dimen._5sdp).toInt()
                        outRect.bottom = bottom
                    }
                }
            })
        }

        // The new adapter replaces the old one on every call, while the decoration added earlier
        // stays.
        rvSavedSearch?.setAdapter(savedSearchAdapter)
    }

    override fun startNewSearchClick() {
        super.startNewSearchClick()

        // Opens the filter screen with a default query set to renting and the residential property
        // type, with request code 2009.
        FilterSearchActivityRevision1.open(
            fragment = this@SavedSearchLoginFragment,
            propertySearchQueryModel = PropertySearchQueryModel.getDefaultQueryModel().apply {
                setPurpose(PurposeEnum.to_rent.value)
                setPropertyType(viewModel.getPropertyTypeByTypeId(PropertyTypeEnum.RESIDENTIAL.typeId.toString()))
            },
            isToOpenResultScreen = false,
            isToAllowOpenFilterScreen = true,
            isToSimpleAnimate = false,
            savedSearchInfo = null,
            screenName = ManageAlertsFragment::class.java.name,
            requestCode = 2009,
            productTypeEnum = PageNamesEnum.EMAIL_ALERTS.value,
            className = FilterSearchActivityRevision1::class.java
        )
    }

    fun updateSavedSearchFrag() {
        // Reloads the saved-search list; the false argument is passed through to the base class as
        // is.
        getSavedSearchesList(false)
    }

    override fun getViewModel(): Class<BrowseListingViewModel> = BrowseListingViewModel::class.java

    /**
     * Returns 0 as the status bar background color.
     */
    override fun getStatusBarBgColor(): Int = 0

    companion object {
        /**
         * Holds the class's simple name, so renaming the class changes this value.
         */
        val FLOW_TYPE = SavedSearchLoginFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(propertySearchQueryModel: PropertySearchQueryModel?) =
            SavedSearchLoginFragment().apply {
                arguments = Bundle().apply {
                    // The model is stored under "propertySearchQueryModel"; a null model is stored
                    // as null under the same key.
                    putParcelable("propertySearchQueryModel", propertySearchQueryModel)
                }
            }
    }
}
