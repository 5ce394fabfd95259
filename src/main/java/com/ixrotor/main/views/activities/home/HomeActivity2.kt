/*
 * Hosts the home screen: a bottom navigation bar whose items are built at runtime from a JSON menu
 * config, with one tab fragment shown at a time in the fragment container. onCreate runs the
 * startup work, chooses the first screen, routes any deep link, builds the menu and wires its
 * listener. It also subscribes to notifications and the magic-link result. Tab switches go through
 * replaceFragmentBottomNav. That method hides the current primary navigation fragment and shows or
 * adds the fragment with the tab's tag, so tabs keep their state between switches.
 * onActivityResult and the deep-link handler route results and links to tabs, property-management
 * flows or fragments found by tag. The companion's mutable fields (LAST_MENU_ITEM, IS_SAVED_TAB,
 * IS_SEARCH_FIRST_TIME_OPEN) live for the whole process and are shared by every instance, and
 * subclasses fill in the empty open hooks.
 */
package com.ixrotor.main.views.activities.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.bayut.bayuteg.R
import com.ixrotor.main.browselisting.ui.FavouritesAndSavedFragment
import com.ixrotor.main.browselisting.ui.FilterSearchActivityRevision1
import com.ixrotor.main.browselisting.ui.SavedSearchLoginFragment
import com.ixrotor.main.browselisting.ui.SearchResultsFragment
import com.ixrotor.main.databinding.HomeActivityBinding
import com.ixrotor.main.enums.BottomNavTab
import com.ixrotor.main.enums.ScreenTransition
import com.ixrotor.main.managers.InAppUpdateManager
import com.ixrotor.main.models.ActivityResultData
import com.ixrotor.main.modules.propertymanagement.ui.activity.StaticScreenActivity
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.utils.BaseHomeNavigator
import com.ixrotor.main.utils.SavedIconBadgeState
import com.ixrotor.main.viewmodels.HomeViewModel
import com.ixrotor.main.viewmodels.HomeViewModel2
import com.ixrotor.main.viewmodels.NotificationSettingsViewModel
import com.ixrotor.main.views.activities.MoreFavouriteSaveSearchActivity
import com.ixrotor.main.views.activities.NotificationCenterActivity
import com.ixrotor.main.views.activities.RoleConfirmationActivity
import com.ixrotor.main.views.fragments.HomeFragment
import com.ixrotor.main.views.fragments.MoreFragment
import com.talrinia.browselisting.detail.CustomTabClientManager
import com.talrinia.browselisting.enums.FavouriteSavedTabsEnum
import com.talrinia.browselisting.enums.SearchTypeEnum
import com.talrinia.browselisting.listing.interfaces.SearchClickInterface
import com.talrinia.browselisting.listing.model.ActivityLogViewedProperty
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.browselisting.listing.ui.fragment.FilterSearchBaseFragment
import com.talrinia.browselisting.transactions.model.TransactionsQueryModel
import com.talrinia.browselisting.ui.fragments.FavouritesAndSavedSearchFragmentBase
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.BottomNavVisibility
import com.talrinia.common.interfaces.HomeInterface
import com.talrinia.common.interfaces.OnBackPressedListener
import com.talrinia.common.interfaces.OnDrawerAction
import com.talrinia.common.interfaces.OnNavigationScreenAction
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.ui.dialog.ConfirmationDialog
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.Logger
import com.talrinia.login.bottomsheet.ProfileUpdatedBottomSheet
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.facebook.FacebookSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlinx.coroutines.launch
import ms.AttributionTracker
import op.LogoutHelper
import org.json.JSONException

/**
 * Abstract base for the home activity. Subclasses supply openAddPropertyActivity,
 * openInvitationBottomSheet, openTruEstimateFragment and openTransactionsFragment, which do
 * nothing here, and may override showOnboarding, which here runs its callback at once. Because it
 * implements several navigation interfaces, hosted fragments can call back into it to switch tabs,
 * show or hide the bar, or start a search.
 */
abstract class HomeActivity2 : BaseActivity<HomeViewModel2, HomeActivityBinding>(), OnBackPressedListener, BottomNavVisibility,
    SearchClickInterface, OnNavigationScreenAction, OnDrawerAction, HomeInterface,
    ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Must be assigned before onCreate reaches the notification-enabled check near its end, and
     * before any permission result arrives. Reading a lateinit property that was never set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationCenterViewModel: NotificationSettingsViewModel

    /**
     * Request codes, intent extra keys, fragment tags and timings shared by the routing code
     * below. The private vars here are process-wide, so their values carry over when the activity
     * is recreated.
     */
    companion object {
        val TAG: String = HomeActivity2::class.java.simpleName
        /**
         * ADD_PROPERTY, MY_PROPERTIES and DRAFTS are request codes. The verification flows are
         * opened with them, and onActivityResult matches them to reopen the flow the user started.
         */
        const val ADD_PROPERTY = 2000
        const val MY_PROPERTIES = 5000
        const val DRAFTS = 2002
        /**
         * Compared against whole path segments in loadUriBasedFragment. A link containing either
         * segment opens favourites instead of going to the deep link navigator.
         */
        const val FAVORITE_PROPERTIES = "favorite-properties"
        const val FAVORITE_PROPERTIES_WITH_HTML = "favorite-properties.html"
        const val CURRENT_LANGUAGE = "current_language"
        const val DEFAULT_PROPERTY_STATUS = "default_property_status"
        /**
         * Matched in onRequestPermissionsResult. Results with any other code are passed to the
         * base activity.
         */
        const val PERMISSION_REQUEST_CODE = 5050
        /**
         * Boolean extra read from a MY_PROPERTIES_FRAGMENT result. When true, drafts open instead
         * of my properties.
         */
        const val UPLOAD_LATER_KEY = "upload_later"
        /**
         * handleScreenName compares the "screen_name" extra with these two values, ignoring case.
         */
        const val SCREEN_NAME_MY_PROPERTIES = "my_properties"
        const val SCREEN_NAME_DRAFTS = "drafts"
        const val FRAGMENT_TAG_HOME = "Home"
        const val STR_PROPERTY: String = "property"
        const val STR_PAGE_TYPE: String = "pagetype"
        const val STR_PAGE_TYPE_CONTENT: String = "alt_offerdetail"
        /**
         * Request code for the login opened by an invitation link. A RESULT_OK for it opens the
         * invitation sheet.
         */
        const val INVITATION_BOTTOM_SHEET = 6000
        const val FROM_SAVE_SEARCH_MORE = 9555
        /**
         * Matched as a whole path segment in deepLinkData to decide whether the real link must be
         * pulled out of the query.
         */
        const val SCHEMA_FOR_ADJUST = "hvef1re"
        private var IS_SEARCH_FIRST_TIME_OPEN = true
        const val BOTTOM_BAR_ANIMATION_DURATION = 800
        /**
         * Id of the bottom nav item whose Lottie icon last played forward.
         * animateNewNavItemSelection plays that icon backwards before it moves the value to the
         * new item.
         */
        private var LAST_MENU_ITEM = BottomNavTab.HOME.id
        /**
         * Forward playback speed. The previous item's icon plays at its negation, -1.0, so it
         * rewinds to its first frame.
         */
        const val LOTTIE_ANIMATION_SPEED = 1.0f
        /**
         * Extra keys read from activity results: whether saved searches need reloading, and
         * whether a cancelled result should still be handled as a return to home.
         */
        const val UPDATE_HOME_SAVE_SEARCH = "updatehomesavesearch"
        const val RETURN_TO_HOME = "GoBackToHome"
        /**
         * Request codes used by the login, blog, filter-login, profile settings and my-properties
         * flows. Each has its own branch in onActivityResult.
         */
        const val SAVED_SEARCH_FRAGMENT = 202
        const val REQUEST_CODE_BLOG = 211
        const val REQUEST_CODE_WEBCONTENT = 212
        const val FILTER_LOGIN = 204
        const val PROFILE_SETTINGS_ACTIVITY = 208
        const val MY_PROPERTIES_FRAGMENT = 207
        /**
         * Delay in milliseconds before a posted search fragment swap runs. Used by the Search tab
         * branches and by openBottomNavSearchScreen when isLoginNeeded is true.
         */
        const val SEARCH_LOAD_DELAY = 220
        /**
         * True only while the Saved tab is the current tab. Every selection path sets it back to
         * false; the Saved branch and nothing else sets it true. updateSavedMenuIcon reads it to
         * keep the badge icon off the Saved tab itself.
         */
        var IS_SAVED_TAB = false
    }

    /**
     * Set by the first back press on Home and cleared 2000 ms later by a posted runnable. A second
     * press inside that window exits.
     */
    var doubleBackToExitPressedOnce: Boolean = false
    /**
     * Menu item to check and animate once the bar is built. -1 means no choice yet.
     * loadUriBasedFragment can set it during deep link routing, which runs before the bar is
     * built. Otherwise onCreate falls back to Home, or to Search after onboarding, when the intent
     * has no action.
     */
    private var selectedMenuItemId: Int = -1
    /**
     * Main-thread handler for the delayed bottom sheet and the back-press reset. onDestroy removes
     * all its callbacks so neither runs after the activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created in onCreate only when at least one custom tabs package is installed, so it stays
     * null otherwise. onDestroy unbinds it and clears it.
     */
    var customTabClientManager: CustomTabClientManager? = null
    /**
     * Read from the "is_from_onboarding" extra in initUI. It picks the onboarding first screen,
     * the icon drawn as selected, the notification permission request, and the flag passed to
     * every search fragment.
     */
    var isFromOnBoarding = false
    /**
     * Set in onCreate before initUI and again in deepLinkData. While true, initUI does not restore
     * the last search, so the deep link decides the screen.
     */
    var isFromDeeplink = false

    var slideUp: Animation? = null
    var slideDown: Animation? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_home
    }

    /**
     * The base activity builds the view model from this class object. The generic cast is erased
     * at runtime, so no type check happens here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<HomeViewModel2>? {
        return HomeViewModel::class.java as Class<HomeViewModel2>
    }

    override fun isTrueFullScreen(): Boolean {
        return true
    }

    override fun getStatusBarBgColor(): Int {
        return com.talrinia.login.R.color.transparent
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_HOME.value
    }

    /**
     * Attaches a SearchQueryObserver to the stored search query. The hasObservers guard stops a
     * second observer from being attached if this runs again while one is still attached. The
     * observer detaches itself after the first non-null value and opens the search tab. On null it
     * loads Home and stays attached.
     */
    private fun getPropertySearchQuery() {
        val propertySearchQuery = viewModel.getPropertySearchQuery()
        if (propertySearchQuery != null && !propertySearchQuery.hasObservers()) {
            propertySearchQuery.observe(this, SearchQueryObserver(propertySearchQuery, this))
        }
    }

    /**
     * Picks the first screen. The last search is restored when both remote flags are on, the
     * intent is not a language action and no deep link is present. The search tab with the
     * intent's query opens when the "app_onboarding" remote value is the variant and the user came
     * from onboarding. Otherwise Home, or the screen named in the intent, is loaded.
     */
    private fun initUI() {
        try {
            // Shows the loader with its background when the view model asks for one.
            if (viewModel.getIsLoaderHasBackground()) {
                setLoaderBackgroundVisible(binding.loader, true)
            }
            isFromOnBoarding = intent.getBooleanExtra("is_from_onboarding", false)

            // Example: both flags true, no "language_action" and not a deep link, so the query is
            // observed and the search tab opens once it arrives. Any false flag falls through to
            // the next test.
            if (viewModel.firebaseRemoteConfig().getBoolean("is_land_on_last_search_on_home_enabled") && !viewModel.languageActionPerformed(
                    intent
                ) && viewModel.firebaseRemoteConfig().getBoolean(
                    "is_home_screen_variant_1"
                ) && !isFromDeeplink
            ) {
                getPropertySearchQuery()
            } else if (FirebaseRemoteConfig.getInstance()
                    .getString("app_onboarding") == GADataLayerEnums.VARIANT.value && isFromOnBoarding
            ) {
                // isLoginNeeded is true here, so openBottomNavSearchScreen swaps in the search
                // fragment after SEARCH_LOAD_DELAY, not straight away.
                openBottomNavSearchScreen(
                    propertySearchQueryModel = intent.getParcelableExtra<PropertySearchQueryModel>("property_search_query"),
                    isLoginNeeded = true,
                    isRedirect = true,
                    shouldResetData = true,
                    savedSearchInfo = null,
                    activityName = HomeActivity2::class.java.name,
                    addToBackStack = false,
                    flowType = FlowTypeEnum.FLOW_TYPE_LISTING.value,
                    menuItemShortcut = BottomNavTab.SEARCH.id,
                    updatePopularLocationTypeId = false,
                    ignoreSCError = false,
                    secondSearch = false
                )
            } else {
                loadHomeFragment()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Watches the device notification list. A non-empty list is subscribed for push. A null or
     * empty list writes the stored external user id back when one exists, then records a Throwable
     * to Crashlytics.
     */
    private fun initiateSubscription() {
        val deviceNotifications = viewModel.subscribeDeviceNotifications()
        deviceNotifications?.observe(
            this,
            Observer { notifications ->
                if (!notifications.isNullOrEmpty()) {
                    viewModel.subscribeToPushNotifications(notifications)
                } else {
                    val previousId: String? = viewModel.getExternalUserId()
                    if (!previousId.isNullOrEmpty()) {
                        val currentId: String = viewModel.getExternalUserId()!!
                        viewModel.setExternalUserId(currentId)
                    }
                    Logger.logCrashlyticsException(Throwable())
                }
            })
    }

    /**
     * Routes the link in an intent; it runs only while the deep linking bool resource is on.
     * Invitation and magic-link checks test the raw data. Only the final navigation and the gclid
     * tracking use the unwrapped uri. Called from onCreate and onNewIntent.
     */
    open fun deepLinkData(intent: Intent) {
        if (resources.getBoolean(R.bool.is_deep_linking_enabled)) {
            val data = intent.data
            if (data != null) {
                isFromDeeplink = true
                // Adjust links carry the real deep link inside the "deep_link=" query parameter
                val uri = if (data.pathSegments.contains(SCHEMA_FOR_ADJUST) &&
                    intent.data?.query?.contains("deep_link=") == true
                ) {
                    val uriStr = intent.data?.query?.split("deep_link=")?.get(1) ?: ""
                    Uri.parse(uriStr)
                } else {
                    data
                }
                // An invitation link has exactly two path segments, one of them "in". The last
                // segment is stored as the key. Example: /in/AB12 stores "AB12".
                if (data.pathSegments.size == 2 && data.pathSegments.contains("in")) {
                    val urlCode = data.pathSegments[(data.pathSegments.size) - 1]
                    viewModel.setInvitationKey(urlCode)
                    // Logged-out users log in first. The INVITATION_BOTTOM_SHEET branch of
                    // onActivityResult opens the sheet once login returns RESULT_OK.
                    if (viewModel.appUserManager.isUserLoggedIn) {
                        openInvitationBottomSheet()
                    } else {
                        AuthNavigator.openLoginActivityForResult(
                            this,
                            INVITATION_BOTTOM_SHEET,
                            PageNamesEnum.PAGE_HOME,
                            null
                        )
                    }
                    // handled here: the navigator would send the link on to the system, and so back to Home
                    return
                }
                // Magic links carry the code in the URI fragment. The fragment is split on "&" and
                // the first "code=" pair is used. Example: "#state=s&code=abc" logs in with "abc".
                // No screen change follows; the result comes through magicLinkLiveData, observed
                // in onCreate.
                if (data.pathSegments.contains("magiclink")) {
                    data.fragment?.let {
                        it.split("&").firstOrNull { param -> param.startsWith("code=") }
                            ?.let { codeParam ->
                                viewModel.loginWithMagicLink(
                                    codeParam.substringAfter("=")
                                )
                            }
                    }
                    return
                }
                // Every other link is routed by path, and its gclid parameter is added to
                // analytics events.
                loadUriBasedFragment(uri)
                viewModel.addGclidParamToEvents(uri)

            } else {
                Logger.e("deepLinkData", "null")
            }
        }
    }

    private fun isNotificationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Clears the stored user and starts a new home intent carrying "snackbar_message". The new
     * instance's onCreate shows that text in a snackbar.
     */
    private fun logoutAndNavigateToHome() {
        viewModel.clearLoggedInUserData()
        val intent = BaseHomeNavigator.newIntent(this)
        intent.putExtra(
            "snackbar_message",
            getString(R.string.account_deleted_message_snackbar)
        )
        startActivity(intent)
    }

    /**
     * Runs only when the remote silent-login version differs from the one stored locally. A
     * logged-in user with a stored password is logged in again, and the new version is stored only
     * after a non-null reply. A user without a password is logged out, including social accounts,
     * and a login-state broadcast is sent. Not being logged in just records the version.
     */
    private fun silentLoginLogout() {
        val newVersion: Long = viewModel.getSilentLoginRemoteVersion()
        val savedVersion: Long = viewModel.getSilentLoginLocalVersion()
        if (savedVersion == newVersion) {
            return
        }
        val isLoggedIn: Boolean = viewModel.appUserManager.isUserLoggedIn
        if (isLoggedIn) {
            if (!TextUtils.isEmpty(viewModel.appUserManager.loginUser.password)) {
                viewModel.loginServerRequest(viewModel.appUserManager.loginUser.profile.email, viewModel.appUserManager.loginUser.password)
                    .observe(this) { userDataInfo ->
                        if(userDataInfo!=null) {
                            viewModel.setSilentLoginLocalVersion(newVersion)
                        }

                    }
            } else {
                viewModel.clearLoggedInUserData()
                LogoutHelper.logoutFromSocialAccounts(this)
                viewModel.setSilentLoginLocalVersion(newVersion)
                sendLoginBroadcast()
            }
        }else{
            viewModel.setSilentLoginLocalVersion(newVersion)
        }
    }

    /**
     * Order matters here. Startup work and the first-screen choice run before deep link routing,
     * so a link's screen is committed after the initial one. The bottom bar is built last, and
     * only if its config exists. All later steps sit after that early return.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The install-state listener is registered before updateIfRequired starts the update
        // check.
        viewModel.registerUpdateInstallStateListener()
        // check the app for updates on App launch
        viewModel.updateIfRequired(this)
        val status = viewModel.appUserManager.isUserLoggedIn
        // Records the login state at creation time.
        viewModel.isLoggedInFromResult = status
        viewModel.loadCurrencyUnitsFromServer()
        viewModel.deleteListingTypes()

        viewModel.populateOvationInfo()
        viewModel.syncTruBrokerLeads()
        viewModel.copyOvationTableData(this)
        viewModel.copyConstraintTableData(this)
        viewModel.copyUniqueLeadsTableData(this)
        // Computed before initUI because initUI reads it to skip restoring the last search. It
        // needs an action, data and the deep linking resource enabled.
        isFromDeeplink = intent != null && intent.action != null && intent.data != null &&
                resources.getBoolean(R.bool.is_deep_linking_enabled)
        initUI()


        // Runs after initUI, so the link's screen or route is applied on top of whatever initUI
        // chose.
        if (intent != null && intent.action != null) deepLinkData(intent)

        // Both the "language_action" and "settings_action" extras show the same sheet.
        // openProfileUpdatedBottomSheet delays it by 1000 ms on the handler.
        if (intent != null && intent.getBooleanExtra("language_action", false)) {
            openProfileUpdatedBottomSheet()
        } else if (intent != null && intent.getBooleanExtra("settings_action", false)) {
            openProfileUpdatedBottomSheet()
        }

        // when connected to the network, try to refresh the favorites from the server.
        if (viewModel.isConnectedToInternet()) {
            viewModel.getFavouritesRequest()
        }

        // If custom tab app found then create the object of CustomTabClientManager
        val customTabsPackages = CustomTabClientManager.getCustomTabsPackages(this)
        if (!customTabsPackages.isEmpty()) {
            if (customTabClientManager == null) {
                customTabClientManager = CustomTabClientManager(this,
                    viewModel.getUrlsCustomTabClient(this))
            }
        }
        // Startup syncs in order: notification subscription, then pushing local favourites for a
        // logged-in user, then the silent-login version check.
        initiateSubscription()
        pushLocalFavouritesToServer()
        silentLoginLogout()

        /**
         * Build bottom navigation dynamically
         */
        val bottomNavigationData = viewModel.getBottomNavigationData() ?: return

        setBottomNavVisibility(View.VISIBLE)

        // Clearing the tint list draws the Lottie and drawable icons in their own colours, not
        // tinted by the checked state.
        binding.bottomNavView.itemIconTintList = null
        val menu = binding.bottomNavView.menu

        try {
            // A config without a "menuItem" array also ends onCreate here, with the same steps
            // skipped.
            val parentObj = if (bottomNavigationData.has("menuItem")) {
                bottomNavigationData.getJSONArray("menuItem")
            } else {
                null
            }
            if (parentObj == null) {
                return
            }

            // First pass adds one menu item per entry whose "title" matches a tab's remoteId and
            // whose "enabled" is true. Disabled and unknown entries are skipped. "position" is the
            // menu order, so items sort by it, not by array index. Example: Home at 0, Search at
            // 1, More at 4 show in that order whatever their array order.
            for (i in 0 until parentObj.length()) {
                val dataObj = parentObj.getJSONObject(i)
                val title = dataObj.getString("title")
                val enabled = dataObj.getBoolean("enabled")

                when {
                    (title == BottomNavTab.HOME.remoteId && enabled) -> {
                        menu.add(
                            Menu.NONE,
                            BottomNavTab.HOME.id,
                            dataObj.getInt("position"),
                            getString(BottomNavTab.HOME.nameRes)
                        )
                    }

                    (title == BottomNavTab.SEARCH.remoteId && enabled) -> {
                        // With the transactions bar on, the Search tab is labelled with
                        // R.string.lbl_properties, not the tab's usual name.
                        val label = if (viewModel.isTransactionsBottomBarEnabled()) R.string.lbl_properties
                        else BottomNavTab.SEARCH.nameRes
                        menu.add(
                            Menu.NONE,
                            BottomNavTab.SEARCH.id,
                            dataObj.getInt("position"),
                            getString(label)
                        )
                    }

                    (title == BottomNavTab.TRANSACTIONS.remoteId && enabled) -> {
                        menu.add(
                            Menu.NONE,
                            BottomNavTab.TRANSACTIONS.id,
                            dataObj.getInt("position"),
                            getString(BottomNavTab.TRANSACTIONS.nameRes)
                        )
                    }

                    (title == BottomNavTab.TRUESTIMATE.remoteId && enabled) -> {
                        // This label goes through Html.fromHtml, so markup in the string resource
                        // is rendered.
                        menu.add(
                            Menu.NONE,
                            BottomNavTab.TRUESTIMATE.id,
                            dataObj.getInt("position"),
                            Html.fromHtml(getString(BottomNavTab.TRUESTIMATE.nameRes))
                        )
                    }

                    (title == BottomNavTab.SAVED.remoteId && enabled) -> {
                        menu.add(
                            Menu.NONE,
                            BottomNavTab.SAVED.id,
                            dataObj.getInt("position"),
                            getString(BottomNavTab.SAVED.nameRes)
                        )
                    }

                    (title == BottomNavTab.POST_AN_AD.remoteId && enabled) -> {
                        menu.add(
                            Menu.NONE,
                            BottomNavTab.POST_AN_AD.id,
                            dataObj.getInt("position"),
                            getString(BottomNavTab.POST_AN_AD.nameRes)
                        )
                    }

                    (title == BottomNavTab.SAVED.remoteId && enabled) -> {
                        menu.add(
                            Menu.NONE,
                            BottomNavTab.SAVED.id,
                            dataObj.getInt("position"),
                            getString(BottomNavTab.SAVED.nameRes)
                        )
                    }

                    (title == BottomNavTab.MORE.remoteId && enabled) -> {
                        menu.add(
                            Menu.NONE,
                            BottomNavTab.MORE.id,
                            dataObj.getInt("position"),
                            getString(BottomNavTab.MORE.nameRes)
                        )
                    }
                }
            }

            // Second pass attaches icons, looking items up by id. Each Lottie drawable uses the
            // bottom nav view as its callback, so animation frames redraw the view. The post-ad
            // item gets a static drawable, and its checkable state comes from the entry's
            // "selectable" flag.
            for (i in 0 until parentObj.length()) {
                val dataObj = parentObj.getJSONObject(i)
                val title = dataObj.getString("title")
                val enabled = dataObj.getBoolean("enabled")
                when {
                    (title == BottomNavTab.HOME.remoteId && enabled) -> {
                        menu.findItem(BottomNavTab.HOME.id)?.apply {
                            icon = getLottieDrawable(
                                BottomNavTab.HOME.lottieFileName,
                                binding.bottomNavView
                            )
                        }
                    }

                    (title == BottomNavTab.SEARCH.remoteId && enabled) -> {
                        menu.findItem(BottomNavTab.SEARCH.id)?.apply {
                            icon = getLottieDrawable(
                                BottomNavTab.SEARCH.lottieFileName,
                                binding.bottomNavView
                            )
                        }
                    }

                    (title == BottomNavTab.TRANSACTIONS.remoteId && enabled) -> {
                        menu.findItem(BottomNavTab.TRANSACTIONS.id)?.apply {
                            icon = getLottieDrawable(
                                BottomNavTab.TRANSACTIONS.lottieFileName,
                                binding.bottomNavView
                            )
                        }
                    }

                    (title == BottomNavTab.TRUESTIMATE.remoteId && enabled) -> {
                        menu.findItem(BottomNavTab.TRUESTIMATE.id)?.apply {
                            icon = getLottieDrawable(
                                BottomNavTab.TRUESTIMATE.lottieFileName,
                                binding.bottomNavView
                            )
                        }
                    }

                    (title == BottomNavTab.SAVED.remoteId && enabled) -> {
                        menu.findItem(BottomNavTab.SAVED.id)
                            ?.apply { icon = getLottieDrawable(BottomNavTab.SAVED.lottieFileName, binding.bottomNavView) }
                    }

                    (title == BottomNavTab.MORE.remoteId && enabled) -> {
                        menu.findItem(BottomNavTab.MORE.id)?.apply {
                            icon = getLottieDrawable(
                                BottomNavTab.MORE.lottieFileName,
                                binding.bottomNavView
                            )
                        }
                    }

                    (title == BottomNavTab.POST_AN_AD.remoteId && enabled) -> {
                        menu.findItem(BottomNavTab.POST_AN_AD.id).apply {
                            icon = ContextCompat.getDrawable(
                                this@HomeActivity2,
                                BottomNavTab.POST_AN_AD.icon
                            )
                            isCheckable = dataObj.getBoolean("selectable")
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The icon at menu index 0 in normal launches, or index 1 after onboarding, jumps to its
        // last frame so it looks selected without playing. Index follows menu order, which comes
        // from "position".
        if (!isFromOnBoarding) {
            (menu.getItem(0).icon as? LottieDrawable)?.apply {
                setFrame(maxFrame.toInt())
            }

            // The default tab applies only when the intent has no action and nothing was picked
            // during deep link routing.
            if (intent.action.isNullOrEmpty() && selectedMenuItemId == -1) {
                selectedMenuItemId = BottomNavTab.HOME.id
            }
        } else {
            (menu.getItem(1).icon as? LottieDrawable)?.apply {
                setFrame(maxFrame.toInt())
            }

            if (intent.action.isNullOrEmpty() && selectedMenuItemId == -1) {
                selectedMenuItemId = BottomNavTab.SEARCH.id
            }
        }

        /**
         * Handle the selection from the bottom bar
         */
        if (selectedMenuItemId != -1) {
            binding.bottomNavView.menu.findItem(selectedMenuItemId)?.apply {
                isChecked = true
                title = makeBottomNavTitleBold(title.toString())
                animateNewNavItemSelection(this)
            }
        }

        // Each branch bolds its own title, swaps the fragment, logs the change, records the
        // current tab and animates the icon. The listener returns true for every item, so the
        // tapped item becomes selected, post-ad included when it is checkable.
        binding.bottomNavView.setOnNavigationItemSelectedListener { item ->
            IS_SAVED_TAB = false
            when (item.itemId) {
                R.id.bottom_nav_home_id -> {
                    updateTitleSelection("Home")
                    replaceFragmentBottomNav(
                        viewModel.getHomeFragmentInstance(),
                        "Home",
                        ScreenTransition.NO_ANIMATION,
                        false
                    )
                    val selectedItem = BottomNavTab.HOME
                    viewModel.logBottomNavigationChangeEvent(selectedItem.remoteId)
                    viewModel.currentSelectedBottomNavItem = selectedItem
                    animateNewNavItemSelection(item)
                }

                R.id.bottom_nav_more_id -> {
                    updateTitleSelection("More")
                    replaceFragmentBottomNav(
                        viewModel.getMoreFragment(),
                        "More",
                        ScreenTransition.NO_ANIMATION,
                        false
                    )
                    val selectedItem = BottomNavTab.MORE
                    viewModel.logBottomNavigationChangeEvent(selectedItem.remoteId)
                    viewModel.currentSelectedBottomNavItem = selectedItem
                    animateNewNavItemSelection(item)
                }

                // Post-ad opens a separate flow and leaves the shown fragment and current tab
                // unchanged.
                R.id.bottom_nav_post_ad_id -> {
                    viewModel.logBottomNavigationChangeEvent(
                        BottomNavTab.POST_AN_AD.remoteId
                    )
                    openAddPropertyActivity()
                }

                // The tab passed in only matters when no Saved fragment exists yet. With reset
                // false, replaceFragmentBottomNav shows the existing fragment, and the new
                // instance is dropped. No existing fragment gives position 0, which opens saved
                // searches.
                R.id.bottom_nav_saved_id -> {
                    updateTitleSelection("Saved")
                    IS_SAVED_TAB = true
                    val currentFragment = supportFragmentManager.findFragmentByTag("FavouritesAndSavedSearch")
                    val tabPosition = if (currentFragment is FavouritesAndSavedSearchFragmentBase<*>) currentFragment.getTabPosition() else 0
                    if (tabPosition == 0) {
                        openFavSavSearchFrag(FavouriteSavedTabsEnum.SAVED_SEARCHES, false)
                    } else {
                        openFavSavSearchFrag(FavouriteSavedTabsEnum.FAVOURITE, false)
                    }
                }

                R.id.bottom_nav_search_id -> {
                    updateTitleSelection("Search")
                    // There is an earlier search. Four cases follow: forced refresh, stored model
                    // differs, reuse, or a fresh default model.
                    if (viewModel.lastSearch.get() != null) { //there are older searches
                        // Forced refresh: after SEARCH_LOAD_DELAY, area and price are converted on
                        // the stored query, then a new filter fragment is built.
                        // isUpdateSearchView is read inside the runnable before being cleared, so
                        // the reset is normally true.
                        if (viewModel.isUpdateSearchView()) {
                            binding.root.postDelayed({
                                val lastSearchQueryModel = viewModel.getLastSearchQueryModel()
                                if (lastSearchQueryModel != null) {
                                    viewModel.convertAreaPrice(lastSearchQueryModel)
                                }
                                replaceFragmentBottomNav(
                                    FilterSearchBaseFragment.getInstance(
                                        viewModel.getLastSearchQueryModel(),
                                        true,
                                        true,
                                        true,
                                        null,
                                        HomeActivity2::class.java.name,
                                        viewModel.isShowShowLastSearchBanner,
                                        FlowTypeEnum.FLOW_TYPE_LISTING.value,
                                        false,
                                        SearchResultsFragment(),
                                        isFromOnBoarding
                                    ),
                                    "FilterSearch",
                                    ScreenTransition.NO_ANIMATION,
                                    viewModel.isUpdateSearchView()
                                )
                                viewModel.setUpdateSearchView(false)
                                viewModel.isShowShowLastSearchBanner = false
                            }, SEARCH_LOAD_DELAY.toLong())
                        } else if ((viewModel.propertySearchQueryModel == null && viewModel.getLastSearchQueryModelObject() != null) || (viewModel.getLastSearchQueryModelObject() != null && viewModel.propertySearchQueryModel != viewModel.getLastSearchQueryModelObject())) {
                            binding.root.postDelayed({
                                if (viewModel.getLastSearchQueryModel() != null) {
                                    viewModel.convertAreaPrice(
                                        viewModel.getLastSearchQueryModelObject()!!
                                    )
                                }
                                replaceFragmentBottomNav(
                                    FilterSearchBaseFragment.getInstance(
                                        viewModel.getLastSearchQueryModelObject(),
                                        true,
                                        true,
                                        true,
                                        null,
                                        HomeActivity2::class.java.name,
                                        viewModel.isShowShowLastSearchBanner,
                                        FlowTypeEnum.FLOW_TYPE_LISTING.value,
                                        false,
                                        SearchResultsFragment(),
                                        isFromOnBoarding
                                    ),
                                    "FilterSearch",
                                    ScreenTransition.NO_ANIMATION,
                                    true
                                )
                                viewModel.setUpdateSearchView(false)
                                viewModel.isShowShowLastSearchBanner = false
                            }, SEARCH_LOAD_DELAY.toLong())
                        } else {
                            replaceFragmentBottomNav(
                                FilterSearchBaseFragment.getInstance(
                                    viewModel.getLastSearchQueryModel(),
                                    true,
                                    true,
                                    true,
                                    null,
                                    HomeActivity2::class.java.name,
                                    viewModel.isShowShowLastSearchBanner,
                                    FlowTypeEnum.FLOW_TYPE_LISTING.value,
                                    false,
                                    SearchResultsFragment(),
                                    isFromOnBoarding
                                ),
                                "FilterSearch",
                                ScreenTransition.NO_ANIMATION,
                                viewModel.isUpdateSearchView()
                            )
                            viewModel.setUpdateSearchView(false)
                            viewModel.isShowShowLastSearchBanner = false
                        }
                    } else if ((viewModel.propertySearchQueryModel == null && viewModel.getLastSearchQueryModelObject() != null) || (viewModel.getLastSearchQueryModelObject() != null && viewModel.propertySearchQueryModel != viewModel.getLastSearchQueryModelObject())) {
                        binding.root.postDelayed({
                            if (viewModel.getLastSearchQueryModel() != null) {
                                viewModel.convertAreaPrice(
                                    viewModel.getLastSearchQueryModelObject()!!
                                )
                            }
                            replaceFragmentBottomNav(
                                FilterSearchBaseFragment.getInstance(
                                    viewModel.getLastSearchQueryModelObject(),
                                    true,
                                    true,
                                    true,
                                    null,
                                    HomeActivity2::class.java.name,
                                    viewModel.isShowShowLastSearchBanner,
                                    FlowTypeEnum.FLOW_TYPE_LISTING.value,
                                    false,
                                    SearchResultsFragment(),
                                    isFromOnBoarding
                                ),
                                "FilterSearch",
                                ScreenTransition.NO_ANIMATION,
                                true
                            )
                            viewModel.setUpdateSearchView(false)
                            viewModel.isShowShowLastSearchBanner = false
                        }, SEARCH_LOAD_DELAY.toLong())
                    } else {
                        // Nothing stored: a fresh query with the user's purpose and frequency.
                        // Reset is false, so an existing search fragment still wins over this one.
                        val model = PropertySearchQueryModel(
                            viewModel.userSelectedPurpose,
                            viewModel.getFrequency()
                        )
                        replaceFragmentBottomNav(
                            FilterSearchBaseFragment.getInstance(
                                model, false, true, true,
                                null, HomeActivity2::class.java.name, false, FlowTypeEnum.FLOW_TYPE_LISTING.value
                                , false, SearchResultsFragment(), isFromOnBoarding
                            ), "FilterSearch", ScreenTransition.NO_ANIMATION, false
                        )
                    }
                    // Logging and the current-tab update run at once, even when the fragment swap
                    // was posted for later.
                    val selectedItem = BottomNavTab.SEARCH
                    viewModel.logBottomNavigationChangeEvent(selectedItem.remoteId)
                    viewModel.currentSelectedBottomNavItem = selectedItem
                    animateNewNavItemSelection(item)
                }

                R.id.bottom_nav_transactions_id -> {
                    updateTitleSelection("Transaction")
                    viewModel.logTransactionsBottomBarClickEvent()
                    openTransactionsFragment()
                    val selectedItem = BottomNavTab.TRANSACTIONS
                    viewModel.logBottomNavigationChangeEvent(selectedItem.remoteId)
                    viewModel.currentSelectedBottomNavItem = selectedItem
                    animateNewNavItemSelection(item)
                }

                R.id.bottom_nav_truestimate_id -> {
                    // No title key equals "", so updateTitleSelection makes all five mapped titles
                    // regular. The TruEstimate title is not in that map.
                    updateTitleSelection("")
                    openTruEstimateFragment()
                    viewModel.logTruEstimateBottomNavClickEvent()
                    viewModel.currentSelectedBottomNavItem = BottomNavTab.TRUESTIMATE
                    animateNewNavItemSelection(item)
                }
            }
            true
        }

        silentLoginLogout()
        // Set by logoutAndNavigateToHome after an account deletion.
        if (intent.hasExtra("snackbar_message")) {
            val message = intent.getStringExtra("snackbar_message")

            AppAlerts.showSnack(
                binding.contentHome,
                this,
                message,
                getString(com.talrinia.login.R.string.dismiss),
                R.color.delete_snackbar_bg_color,
                R.color.delete_snackbar_action_color
            )
        }

        // Only after onboarding: the permission request follows the dashboard onboarding when one
        // should show. The base showOnboarding calls it at once.
        if (isFromOnBoarding) {
            //Show dashboard onboarding and ask notification permission
            if (viewModel.shouldShowDashboardOnboarding()) {
                showOnboarding { requestNotificationPermission() }
            } else {
                requestNotificationPermission()
            }
        }
        if (intent.getBooleanExtra("notification_action", false)) {
            openMoreScreen()
        }

        // One-time copy into the activity log tables, guarded by a stored flag. The try covers
        // only launching the coroutines. Errors thrown inside them are not caught here. The flag
        // is written once both are launched, so an interrupted copy is not run again.
        if(!viewModel.preferenceHandler.isContainBool(this.getString(R.string.str_is_save_recents_table))){
            try {
                // Both run in lifecycleScope and are cancelled with the activity.
                lifecycleScope.launch {
                    syncActivityLogAndRecentlyViewedTable()
                }
                lifecycleScope.launch {
                    syncRecentSearchesActivityLogTable()
                }
            } catch (e: Exception){
                // the flag below is set either way
            } finally {
                viewModel.preferenceHandler.setBool(this.getString(R.string.str_is_save_recents_table), true)
            }
        }

        // Extras kept across an app restart. When the restart came from the notification centre,
        // the More tab opens with NotificationCenterActivity on top. The restart event is logged
        // in both cases.
        intent.getBundleExtra(BaseActivity.RESTART_INTENT_EXTRAS)?.let {
            val isFromNcf = it.getBoolean("IS_FROM_NCF", false)
            if (isFromNcf) {
                openMoreScreen()
                startActivity(Intent(this, NotificationCenterActivity::class.java))
            }
            viewModel.logAppRestartTestEvent(isFromNcf)
        }

        // Subscribe to MoEngage notifications only while notifications are enabled for the app
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            notificationCenterViewModel.subscribeToAllMoEngageNotifications(this)
        } else {
            notificationCenterViewModel.unsubscribeToAllMoEngageNotifications(this)
        }

        // Forwards the same insets to every child of the container and returns them unconsumed.
        // Each tab fragment, shown or hidden, receives them even if an earlier child would consume
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.fragmentContainer) { view, windowInsets ->
            val group = view as ViewGroup
            for (i in 0 until group.childCount) {
                group.getChildAt(i).dispatchApplyWindowInsets(windowInsets.toWindowInsets())
            }
            windowInsets
        }
        // The post-ad button is optional in the layout. Both its inset margin and its click
        // handler are applied only when it exists.
        binding.root.findViewById<View>(R.id.fab_post_ad)?.let {
            InsetHelper.applyInsetMargin(it, false, true, false)
        }

        binding.root.findViewById<View>(R.id.fab_post_ad)?.setOnClickListener {
            openAddPropertyActivity()
        }

        // A successful magic-link login sends the same local login broadcast as
        // sendLoginBroadcast, with the status fixed to true.
        viewModel.magicLinkLiveData.observe(this) {
            it.getData()?.let { userDataInfo ->
                when(userDataInfo){
                    is ApiSuccess<*> ->{
                        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("login_logout_broadcast").putExtra("user_login_status_changed",true))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Home is loaded only when the intent does not name another screen.
     */
    fun loadHomeFragment() {
        if (!handleScreenName(intent)) {
            replaceHome()
        }
    }

    /**
     * Returns true when the "screen_name" extra is my properties or drafts, ignoring case. Home is
     * placed first so that tab is behind the opened screen. A missing or unknown name returns
     * false and nothing is changed.
     */
    fun handleScreenName(intent: Intent?): Boolean {
        intent?.extras?.let { extras ->
            if (extras.containsKey("screen_name")) {
                val screenName = extras.getString("screen_name")

                screenName?.let {
                    when {
                        it.equals(SCREEN_NAME_MY_PROPERTIES, ignoreCase = true) -> {
                            replaceHome()
                            openMyPropertiesFragment(viewModel.propertyStatusToLoad)
                            return true
                        }

                        it.equals(SCREEN_NAME_DRAFTS, ignoreCase = true) -> {
                            replaceHome()
                            replaceDraftsFragment()
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * With the TruEstimate bottom nav on, favourites open in a separate activity and Home stays
     * the selected tab. Otherwise the Saved tab opens on favourites, with withBadge true, which
     * forces a new fragment.
     */
    fun loadUriBasedFragment(uri: Uri?) {
        // favourite links open the saved favourites, every other link goes to the deep link navigator
        if (uri?.pathSegments?.contains(FAVORITE_PROPERTIES) == true || uri?.pathSegments?.contains(
                FAVORITE_PROPERTIES_WITH_HTML
            ) == true
        ) {
            if(viewModel.isTruEstimateBottomNavEnabled()) {
                selectedMenuItemId = BottomNavTab.HOME.id

                val intent = Intent(this, MoreFavouriteSaveSearchActivity::class.java)
                val defaultTab = FavouriteSavedTabsEnum.FAVOURITE
                intent.putExtra("default_tab", defaultTab)
                startActivity(intent)
            } else {
                selectedMenuItemId = BottomNavTab.SAVED.id
                openFavSavSearchFrag(FavouriteSavedTabsEnum.FAVOURITE, true)
            }
        } else {
            viewModel.deepLinkNavigator.navigate(this, uri)
        }
    }

    /**
     * Plays the previous item's icon backwards and the new item's icon forwards, then records the
     * new item. Example: on Home, tapping Search rewinds Home at -1.0 and plays Search at 1.0, and
     * LAST_MENU_ITEM becomes Search's id. Tapping the current item does nothing. A null item
     * resets LAST_MENU_ITEM to Home without animating.
     */
    fun animateNewNavItemSelection(menuItem: MenuItem?) {
        if (menuItem != null && menuItem.itemId != LAST_MENU_ITEM) {
            // retrieving the previously selected icon form menu-list and reversing its animation
            (binding.bottomNavView.menu.findItem(LAST_MENU_ITEM)?.icon as LottieDrawable?)?.apply {
                setSpeed(-getLottieSpeed())
            }
            (binding.bottomNavView.menu.findItem(LAST_MENU_ITEM)?.icon as LottieDrawable?)?.apply {
                playAnimation()
            }

            // forwarding the currently selected icon and its animation
            (menuItem.icon as LottieDrawable?)?.apply {
                setSpeed(LOTTIE_ANIMATION_SPEED)
            }

            // Only cleared here, the first time Search is selected during the process.
            if (menuItem.itemId == BottomNavTab.SEARCH.id && IS_SEARCH_FIRST_TIME_OPEN) {
                IS_SEARCH_FIRST_TIME_OPEN = false
            }
            (menuItem.icon as LottieDrawable?)?.playAnimation()
            LAST_MENU_ITEM = menuItem.itemId
        } else {
            if (menuItem == null) {
                LAST_MENU_ITEM = BottomNavTab.HOME.id
            }
            return
        }
    }

    /**
     * Tells local receivers that login state changed, carrying the current logged-in state.
     */
    private fun sendLoginBroadcast() {
        val localIntent = Intent("login_logout_broadcast")
        val status = viewModel.appUserManager.isUserLoggedIn
        localIntent.putExtra("user_login_status_changed", status)
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent)
    }

    fun getLottieSpeed(): Float = LOTTIE_ANIMATION_SPEED

    /**
     * Loads the composition from assets synchronously on the calling thread. The drawable starts
     * at its first frame and redraws through the nav view as its callback. Each call builds a new
     * drawable, so replacing an icon resets its animation.
     */
    fun getLottieDrawable(animationId: String?, bottomNavigationView: BottomNavigationView): LottieDrawable {
        val drawable = LottieDrawable()
        drawable.callback = bottomNavigationView
        drawable.setComposition(
            LottieCompositionFactory.fromAssetSync(bottomNavigationView.context.applicationContext, animationId).value
        )
        return drawable
    }

    /**
     * Copies recent searches into the activity log. Nothing is inserted when the converted list is
     * empty.
     */
    fun syncRecentSearchesActivityLogTable(){
        val recentSearches = viewModel.getAllSearchesForActivityLog()
        val recentSearchesActivityLogList = viewModel.createRecentSearchesListForActivityLog(recentSearches)
        if (recentSearchesActivityLogList.isNotEmpty()) {
            viewModel.insertAllActivityLogSearches(recentSearchesActivityLogList)
        }
    }

    /**
     * Maps each recently viewed row to an activity log row, keeping the property id, viewed time
     * and viewed status, then inserts all in one call.
     */
    private suspend fun syncActivityLogAndRecentlyViewedTable(){
        val recentlyViewedProperties: List<RecentlyViewedProperty> =
            viewModel.getAllProperties()
        val ActivityLogViewedProperties: MutableList<ActivityLogViewedProperty> =
            ArrayList<ActivityLogViewedProperty>()

        for (recentViewedProperty in recentlyViewedProperties) {
            val property = ActivityLogViewedProperty(
                propertyId = recentViewedProperty.propertyId,
                propertyViewedTime = recentViewedProperty.viewedTime,
                viewedStatus = recentViewedProperty.viewedStatus
            )
            ActivityLogViewedProperties.add(property)
        }

        if (ActivityLogViewedProperties.isNotEmpty()) {
            viewModel.let {
                it.insertAllActivityLogViewedProperties(
                    ActivityLogViewedProperties
                )
            }
        }
    }

    /**
     * Returns a copy with one bold span over the whole text. An empty string gets an empty span.
     */
    fun makeBottomNavTitleBold(input: String): SpannableString {
        val stringBuffer = SpannableString(input)
        stringBuffer.setSpan(StyleSpan(Typeface.BOLD), 0, input.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return stringBuffer
    }

    /**
     * Applies an explicit NORMAL span, not just no span. The returned title then replaces any bold
     * one already on the item.
     */
    fun makeBottomNavTitleRegular(input: String): SpannableString {
        val stringBuffer = SpannableString(input)
        stringBuffer.setSpan(StyleSpan(Typeface.NORMAL), 0, input.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return stringBuffer
    }

    /**
     * Each set*TitleBasedOnSelection rebuilds its item's title from a string resource. A tab left
     * out of the remote config has no item, so the call does nothing.
     */
    fun setMoreTitleBasedOnSelection(isSelected: Boolean) {
        binding.bottomNavView.menu.findItem(BottomNavTab.MORE.id)?.apply {
           title = if(isSelected) {
               makeBottomNavTitleBold(getString(R.string.bottom_nav_more))
           } else {
               makeBottomNavTitleRegular(getString(R.string.bottom_nav_more))
           }
        }
    }

    fun setHomeTitleBasedOnSelection(isSelected: Boolean) {
        binding.bottomNavView.menu.findItem(BottomNavTab.HOME.id)?.apply {
           title = if(isSelected) {
               makeBottomNavTitleBold(getString(R.string.bottom_nav_home))
           } else {
               makeBottomNavTitleRegular(getString(R.string.bottom_nav_home))
           }
        }
    }

    /**
     * Skipped while the TruEstimate bottom nav is on, so the Saved title keeps whatever style it
     * had.
     */
    fun setSavedTitleBasedOnSelection(isSelected: Boolean) {
        if(viewModel.isTruEstimateBottomNavEnabled()) return
        binding.bottomNavView.menu.findItem(BottomNavTab.SAVED.id)?.apply {
            title = if(isSelected) {
                makeBottomNavTitleBold(getString(R.string.bottom_nav_saved))
            } else {
                makeBottomNavTitleRegular(getString(R.string.bottom_nav_saved))
            }
        }
    }

    fun setTransactionTitleBasedOnSelection(isSelected: Boolean) {
        binding.bottomNavView.menu.findItem(BottomNavTab.TRANSACTIONS.id)?.apply {
            title = if(isSelected) {
                makeBottomNavTitleBold(getString(R.string.bottom_nav_transactions))
            } else {
                makeBottomNavTitleRegular(getString(R.string.bottom_nav_transactions))
            }
        }
    }

    fun checkIfFragmentExists(title: String?) = (supportFragmentManager.findFragmentByTag(title) != null)

    open fun setBottomNavVisibility(visibility: Int) {
        binding.bottomNavView.visibility = visibility
    }

    /**
     * Switches tabs without destroying them. The current primary navigation fragment is hidden. If
     * a fragment with this tag exists and no reset is asked for, it is shown and the passed
     * fragment is dropped. Otherwise the passed fragment is added under the tag. The shown one
     * becomes primary, which is what the next switch hides and what findFragmentOnTop returns.
     * Example: Home, then More, then Home hides More and shows the same Home instance.
     */
    fun replaceFragmentBottomNav(
        fragment: Fragment?,
        title: String?,
        animationEnum: ScreenTransition,
        shouldResetData: Boolean
    ) {
        try {
            val activeFragment = supportFragmentManager.primaryNavigationFragment
            val fragmentTransaction =
                supportFragmentManager.beginTransaction()

            // Any search fragment first drops a saved-search fragment, so only one of
            // "FilterSearch" and "FilterSearchSave" remains. resetFragment commits its own
            // transaction for this.
            if (fragment is FilterSearchBaseFragment<*>) resetFragment("FilterSearchSave")

            // Reset only removes the old fragment for the search and Saved types. The new one is
            // then added under the same tag.
            if (shouldResetData && fragment is FilterSearchBaseFragment<*>) {
                resetFragment("FilterSearch") //remove then add customized filter
            }
            if (shouldResetData && fragment is FavouritesAndSavedSearchFragmentBase<*>) {
                resetFragment("FavouritesAndSavedSearch")
            }

            if (ScreenTransition.NO_ANIMATION != animationEnum) {
                fragmentTransaction.setCustomAnimations(
                    animationEnum.enterAnimation,
                    animationEnum.exitAnimation, animationEnum.popEnterAnimation, animationEnum.popExitAnimation
                )
            }
            if (activeFragment != null) {
                fragmentTransaction.hide(activeFragment)
            }
            // frag is null when no fragment exists under the tag and none was passed. The
            // transaction then only hides the current one.
            val frag = if (checkIfFragmentExists(title) && !shouldResetData) {
                fragmentExists(title)?.also { fragmentTransaction.show(it) }
            } else fragment?.also { fragmentTransaction.add(binding.fragmentContainer.id, fragment, title) }

            // If setting the primary fragment or reordering throws, the same transaction is still
            // committed without them.
            try {
                fragmentTransaction.setPrimaryNavigationFragment(frag)
                fragmentTransaction.setReorderingAllowed(true)
                fragmentTransaction.commitAllowingStateLoss()
            } catch (e: java.lang.Exception) {
                fragmentTransaction.commitAllowingStateLoss()
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            Log.d("exceptions", e.localizedMessage + " ss")
            e.printStackTrace()
        }
    }

    /**
     * Calls every title setter, passing true only to the one whose key equals selectedTitle.
     * Example: "Saved" bolds Saved and makes Home, Search, More and Transaction regular. A key not
     * in the map makes all five regular.
     */
    fun updateTitleSelection(selectedTitle: String) {
        val screenSelectorFunctionMap = mapOf(
            "Home"          to  this::setHomeTitleBasedOnSelection,
            "Saved"         to  this::setSavedTitleBasedOnSelection,
            "Search"        to  this::setSearchTitleBasedOnSelection,
            "More"          to  this::setMoreTitleBasedOnSelection,
            "Transaction"   to  this::setTransactionTitleBasedOnSelection
        )
        screenSelectorFunctionMap.forEach {
            (it.value)(it.key == selectedTitle)
        }
    }

    open fun openAddPropertyActivity() {}

    /**
     * Setting isChecked does not fire the selection listener, so this repeats the More branch's
     * work: animate, bold, show the fragment, log and record the tab.
     */
    fun openMoreScreen() {
        binding.bottomNavView.menu.findItem(R.id.bottom_nav_more_id)?.apply {
            isChecked = true
            animateNewNavItemSelection(this)
            updateTitleSelection("More")
            replaceFragmentBottomNav(
                viewModel.getMoreFragment(),
                "More",
                ScreenTransition.NO_ANIMATION,
                false
            )
            viewModel.logBottomNavigationChangeEvent(BottomNavTab.MORE.remoteId)
            viewModel.currentSelectedBottomNavItem = BottomNavTab.MORE
        }
    }

    open fun openInvitationBottomSheet() {}

    /**
     * Shown 1000 ms later through the handler; onDestroy drops it if the activity is destroyed
     * first.
     */
    fun openProfileUpdatedBottomSheet() {
        handler.postDelayed({
            ProfileUpdatedBottomSheet(this, R.style.bottomSheetDialogTheme, viewModel.isKeyCloakEnabled()).show()
        }, 1000)

    }

    protected open fun showOnboarding(onComplete: () -> Unit) {
        onComplete()
    }

    /**
     * Opens the search tab with a new filter fragment; reset is always true. With isLoginNeeded
     * the swap runs after SEARCH_LOAD_DELAY, otherwise at once. A non-null savedSearchInfo uses
     * the "FilterSearchSave" tag. The current tab becomes SAVED when menuItemShortcut is Saved,
     * SEARCH when updatePopularLocationTypeId is false, and is left as is otherwise. Only the
     * immediate path clears the update-search flag and hides the bar for commute searches.
     */
    fun openBottomNavSearchScreen(
        propertySearchQueryModel: PropertySearchQueryModel?,
        isLoginNeeded: Boolean,
        isRedirect: Boolean,
        shouldResetData: Boolean,
        savedSearchInfo: SavedSearchInfo?,
        activityName: String?,
        addToBackStack: Boolean,
        flowType: String?,
        menuItemShortcut: Int = BottomNavTab.SEARCH.id,
        updatePopularLocationTypeId: Boolean,
        ignoreSCError: Boolean,
        secondSearch: Boolean,
        isOffPlanSR: Boolean = false,
        searchType: String = SearchTypeEnum.USER_GENERATED.value,
        listingPagetype: String = "",
        scrollToDefaultListingWhenLoaded: Boolean = false,
        isFromOpenDetailCard : Boolean = false
    ) {
        // The badge is cleared before updateSavedMenuIcon, so the Saved item goes back to its
        // Lottie icon unless it is checked.
        SavedIconBadgeState.INSTANCE.showSavedIconBadge = false
        updateSavedMenuIcon()
        // Posted to the nav view's queue, so the check and icon animation happen after the current
        // work finishes.
        binding.bottomNavView.post {
            setMenuItemChecked(BottomNavTab.SEARCH.id, true)
        }
        updateTitleSelection("Search")
        if (isLoginNeeded) {
            binding.root.postDelayed({
                if (savedSearchInfo == null) {
                    replaceFragmentBottomNav(
                        FilterSearchBaseFragment.getInstance(
                            propertySearchQueryModel,
                            isLoginNeeded,
                            isRedirect,
                            shouldResetData,
                            savedSearchInfo,
                            activityName,
                            addToBackStack,
                            flowType,
                            updatePopularLocationTypeId,
                            SearchResultsFragment(),
                            viewModel.lastPropertySearchQueryModel,
                            ignoreSCError,
                            isFromOnBoarding,
                            isOffPlanSR,
                            isOffPlanSR = isOffPlanSR,
                            searchType = searchType,
                            pageType = listingPagetype,
                            scrollToDefaultListingWhenLoaded = scrollToDefaultListingWhenLoaded
                        ), "FilterSearch",
                        ScreenTransition.NO_ANIMATION, true
                    )
                } else {
                    replaceFragmentBottomNav(
                        FilterSearchBaseFragment.getInstance(
                            propertySearchQueryModel,
                            isLoginNeeded,
                            isRedirect,
                            shouldResetData,
                            savedSearchInfo,
                            activityName,
                            addToBackStack,
                            flowType,
                            updatePopularLocationTypeId,
                            SearchResultsFragment(),
                            viewModel.lastPropertySearchQueryModel,
                            ignoreSCError,
                            isFromOnBoarding,
                            searchType = searchType,
                            pageType = listingPagetype
                        ),
                        "FilterSearchSave",
                        ScreenTransition.NO_ANIMATION, true
                    )
                }
                if (menuItemShortcut == BottomNavTab.SAVED.id) {
                    viewModel.currentSelectedBottomNavItem = BottomNavTab.SAVED
                } else if (!updatePopularLocationTypeId) {
                    viewModel.currentSelectedBottomNavItem = 
                        BottomNavTab.SEARCH
                    
                }
            }, SEARCH_LOAD_DELAY.toLong())
        } else {
            if (propertySearchQueryModel?.isCommuteBasedSearchEnabled == true) {
                setBottomNavVisibility(View.GONE)
            }
            if (savedSearchInfo == null) {
                replaceFragmentBottomNav(
                    FilterSearchBaseFragment.getInstance(
                        propertySearchQueryModel,
                        isLoginNeeded,
                        isRedirect,
                        shouldResetData,
                        savedSearchInfo,
                        activityName,
                        addToBackStack,
                        flowType,
                        updatePopularLocationTypeId,
                        SearchResultsFragment(),
                        viewModel.lastPropertySearchQueryModel,
                        true,
                        secondSearch,
                        isFromOnBoarding,
                        isOffPlanSR = propertySearchQueryModel?.isOffPlan == true,
                        searchType = searchType,
                        pageType = listingPagetype,
                        scrollToDefaultListingWhenLoaded = scrollToDefaultListingWhenLoaded,
                        isFromOpenDetailCard = isFromOpenDetailCard
                    ),
                    "FilterSearch",
                    ScreenTransition.NO_ANIMATION,
                    true
                )
            } else {
                replaceFragmentBottomNav(
                    FilterSearchBaseFragment.getInstance(
                        propertySearchQueryModel,
                        isLoginNeeded,
                        isRedirect,
                        shouldResetData,
                        savedSearchInfo,
                        activityName,
                        addToBackStack,
                        flowType,
                        updatePopularLocationTypeId,
                        SearchResultsFragment(),
                        isFromOnBoarding,
                        searchType = searchType,
                        pageType = listingPagetype
                    ),
                    "FilterSearchSave",
                    ScreenTransition.NO_ANIMATION,
                    true
                )
            }

            if (menuItemShortcut == BottomNavTab.SAVED.id) {
                viewModel.currentSelectedBottomNavItem = BottomNavTab.SAVED
            } else if (!updatePopularLocationTypeId) {
                viewModel.currentSelectedBottomNavItem = BottomNavTab.SEARCH
            }
            viewModel.setUpdateSearchView(false)
        }
    }

    /**
     * replace removes every fragment in the container, hidden tab fragments included. Popping this
     * back stack entry brings them back.
     */
    fun replaceFragment(fragment: Fragment, tag: String, animationEnum: ScreenTransition) {
        // Opened over the current tab and kept on the back stack, so back returns to that tab.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (ScreenTransition.NO_ANIMATION != animationEnum) {
            fragmentTransaction.setCustomAnimations(
                animationEnum.enterAnimation,
                animationEnum.exitAnimation, animationEnum.popEnterAnimation, animationEnum.popExitAnimation
            )
        }
        fragmentTransaction.replace(binding.fragmentContainer.id, fragment, tag)
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Replaces everything in the container without a back stack entry, so the other tab fragments
     * are removed. The settings result uses it to rebuild Home.
     */
    fun refreshFragment(fragment: Fragment, title: String?, animationEnum: ScreenTransition) {
        try {
            val fragmentTransaction =
                supportFragmentManager.beginTransaction()

            if (ScreenTransition.NO_ANIMATION != animationEnum) {
                fragmentTransaction.setCustomAnimations(
                    animationEnum.enterAnimation,
                    animationEnum.exitAnimation, animationEnum.popEnterAnimation, animationEnum.popExitAnimation
                )
            }
            fragmentTransaction.replace(binding.fragmentContainer.id, fragment, title)
            try {
                // A normal commit is tried first. If that throws, a new transaction doing the same
                // replace is committed allowing state loss.
                fragmentTransaction.commit()
            } catch (e: Exception) {
                supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment, title).commitAllowingStateLoss()
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The badge state is read before it is cleared. Showing a badge, or an explicit request,
     * forces a new fragment on the selected tab. Otherwise an existing Saved fragment is shown on
     * its own tab. Example: badge off, withBadge false and favourites open from before, so
     * favourites stay even if SAVED_SEARCHES is asked for.
     */
    fun openFavSavSearchFrag(selectedTab: FavouriteSavedTabsEnum, withBadge: Boolean) {
        // Show badge if naturally true OR if explicitly requested
        val shouldShowBadge = SavedIconBadgeState.INSTANCE.showSavedIconBadge || withBadge
        SavedIconBadgeState.INSTANCE.showSavedIconBadge = false
        updateSavedMenuIcon()
        setMenuItemChecked(R.id.bottom_nav_saved_id, true)
        updateTitleSelection("Saved")

        val fragment = FavouritesAndSavedFragment.newInstance(selectedTab)
        replaceFragmentBottomNav(
            fragment,
            "FavouritesAndSavedSearch",
            ScreenTransition.NO_ANIMATION,
            shouldShowBadge
        )

        val selectedItem = BottomNavTab.SAVED
        viewModel.logBottomNavigationChangeEvent(selectedItem.remoteId)
        viewModel.currentSelectedBottomNavItem = selectedItem
    }

    /**
     * Removes the fragment with this tag in its own transaction. The commit still happens when
     * nothing matches.
     */
    fun resetFragment(tag: String) {
        val fragmentTransaction =
            supportFragmentManager.beginTransaction()
        val fragment = fragmentExists(tag)
        if (fragment != null) {
            fragmentTransaction.remove(fragment)
        }
        fragmentTransaction.setReorderingAllowed(true)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Drops the Home, search and Saved fragments so each is rebuilt on its next selection. More is
     * not reset.
     */
    fun resetBottomNavScreens() {
        resetFragment("Home")
        resetFragment("FilterSearchSave")
        resetFragment("FilterSearch")
        resetFragment("FavouritesAndSavedSearch")
    }

    fun fragmentExists(mTag: String?): Fragment? {
        return supportFragmentManager.findFragmentByTag(mTag)
    }

    /**
     * Open so subclasses can change it. Here both states use R.string.lbl_properties.
     */
    open fun setSearchTitleBasedOnSelection(isSelected: Boolean) {
        binding.bottomNavView.menu.findItem(BottomNavTab.SEARCH.id)?.apply {
           title = if (isSelected) {
               makeBottomNavTitleBold(getString(R.string.lbl_properties))
           } else {
                makeBottomNavTitleRegular(getString(R.string.lbl_properties))
           }
        }
    }

    /**
     * The home event bus is updated for every result, before the base class sees it. RESULT_OK is
     * routed by request code, then a shared step handles changed profile settings. A cancelled
     * result is handled only when its data is null or asks to return home, and then only for the
     * two in-app update codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.updateHomeFragmentEventBus()
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Filter login: the saved-search refresh flag is stored, and the result is passed to
            // the plain "FilterSearch" fragment if present.
            if (requestCode == FILTER_LOGIN) {
                if (data != null) {
                    val isUpdateSaveSearches = data.getBooleanExtra(UPDATE_HOME_SAVE_SEARCH, false)
                    if (isUpdateSaveSearches) {
                        viewModel.setUpdateSavedSearches(ActivityResultData(null, true))
                    }
                }
                supportFragmentManager.findFragmentByTag("FilterSearch")?.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            } else if (FacebookSdk.isInitialized() && requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
                if (requestCode != 2001 && requestCode != DRAFTS && FacebookSdk.isInitialized() && requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
                    supportFragmentManager.findFragmentByTag("FavouritesAndSavedSearch")?.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                }
            } else if (requestCode == ADD_PROPERTY || requestCode == MY_PROPERTIES || requestCode == DRAFTS) {
                val user = viewModel.appUserManager.loginUser.profile

                // With the rega nafaz resource on, the flow the user started is reopened. Without
                // it, a non-empty mobile number opens the post-ad flow. A missing number shows a
                // dialog that opens profile settings with the same request code, so the result
                // comes back to this branch.
                if (resources.getBoolean(com.talrinia.pm.R.bool.is_rega_nafaz_enabled)) {
                    when (requestCode) {
                        ADD_PROPERTY -> {
                            openAddPropertyActivity()
                        }

                        MY_PROPERTIES -> {
                            openMyProperties()
                        }

                        else -> {
                            openDrafts()
                        }
                    }
                } else if (user.phoneNumber != null && user.phoneNumber.mobile != null && user.phoneNumber.mobile.isNotEmpty()) {
                    // the post-ad flow as the app starts it (its view model writes only the launcher form)
                    openAddPropertyActivity()
                } else {
                    AppAlerts.showDialogWithDualButtons(
                        this,
                        getString(R.string.provide_phone_number_to_add_a_property),
                        getString(R.string.verify),
                        getString(com.talrinia.pm.R.string.btn_cancel),
                        object :
                            ConfirmationDialog.ConfirmationDialogCallBack {
                            override fun onDialogPositiveButtonResponse() {
                                AuthNavigator.openProfileSettingActivity(
                                    this@HomeActivity2,
                                    requestCode
                                )
                            }

                            override fun onDialogNegativeButton() {
                            }
                        })
                }
            } else if (requestCode == ADD_PROPERTY) {
                onUserLoggedIn()
                openAddPropertyActivity()
            } else if (requestCode == MY_PROPERTIES_FRAGMENT && data != null) {
                if (data.getBooleanExtra(UPLOAD_LATER_KEY, false)) {
                    if (resources.getBoolean(com.talrinia.pm.R.bool.is_rega_nafaz_enabled)) {
                        openDrafts()
                    } else {
                        replaceDraftsFragment()
                    }
                } else {
                    intent.putExtras(data)
                    if (resources.getBoolean(com.talrinia.pm.R.bool.is_rega_nafaz_enabled)) {
                        openMyProperties()
                    } else {
                        openMyPropertiesFragment(data.getStringExtra(DEFAULT_PROPERTY_STATUS))
                    }
                }
            } else if (requestCode == 300 || requestCode == 30000 || requestCode == 111) {
                (supportFragmentManager.findFragmentByTag("FilterSearchSave")
                    ?: supportFragmentManager.findFragmentByTag("FilterSearch"))
                    ?.onActivityResult(requestCode, resultCode, data)
            } else if (requestCode == PROFILE_SETTINGS_ACTIVITY) {
                // A deleted account logs out and restarts home, and returns before the shared
                // profile step below.
                if ("account_deleted" == data?.getStringExtra("update_type")) {
                    logoutAndNavigateToHome()
                    return
                }
                val selectedLanguage = data?.getStringExtra("selected_language")
                // A language different from the stored one switches the language. Otherwise, a
                // logged-in user whose settings need it gets a rebuilt Home.
                if (selectedLanguage != null && (Configuration.getLanguageEnum(viewModel.preferenceHandler).value != selectedLanguage )) {
                    viewModel.switchLanguage(this)
                } else if (viewModel.appUserManager.isUserLoggedIn && viewModel.shouldUpdateHomeOnSettingsUpdate()) {
                    refreshFragment(viewModel.getHomeFragmentInstance(), "Home", ScreenTransition.NO_ANIMATION)
                }
            } else if (requestCode == 999) {
                // The returned query opens the search tab with a fresh fragment, tagged as opened
                // from a detail card on the home page.
                val model = data?.extras?.getParcelable<PropertySearchQueryModel>("propertySearchQueryModel")
                openBottomNavSearchScreen(
                    propertySearchQueryModel = model,
                    isLoginNeeded = false,
                    isRedirect = true,
                    shouldResetData = true,
                    savedSearchInfo = null,
                    activityName = HomeActivity2::class.java.name,
                    addToBackStack = false,
                    flowType = FlowTypeEnum.FLOW_TYPE_LISTING.value,
                    menuItemShortcut = BottomNavTab.SEARCH.id,
                    updatePopularLocationTypeId = false,
                    ignoreSCError = true,
                    secondSearch = false,
                    listingPagetype = PageNamesEnum.PAGE_HOME.value,
                    isFromOpenDetailCard = true
                )
            } else if(requestCode == RoleConfirmationActivity.ADD_PROPERTY_REQUEST_CODE ||
                requestCode == RoleConfirmationActivity.MY_PROPERTY_REQUEST_CODE ||
                 requestCode == RoleConfirmationActivity.DRAFT_REQUEST_CODE) {
                // After role confirmation, the first identity id is logged and the started flow
                // reopens. No identity ids means nothing happens.
                val identityIds = viewModel.appUserManager.loginUser.profile.identityIds
                identityIds?.let {
                    if(it.isNotEmpty()) {
                        viewModel.logUserRoleUpdatedEvent(it[0])
                        when(requestCode) {
                            RoleConfirmationActivity.ADD_PROPERTY_REQUEST_CODE -> openAddPropertyActivity()
                            RoleConfirmationActivity.MY_PROPERTY_REQUEST_CODE -> openMyProperties()
                            else -> openDrafts()
                        }
                    }
                }
            } else if(requestCode == 101 && findFragmentOnTop("HomeFragment") is HomeFragment) {
                // Runs only while Home is the primary fragment. The chosen locations (empty if
                // absent) go with the user's purpose and current completion status, defaulting to
                // ALL. The transactions tab opens with the bar on, the separate transactions
                // activity without it.
                val selectedLocationList: List<LocationInfo> = (data)?.getParcelableArrayListExtra<LocationInfo>("added_locations") ?: emptyList()
                if(viewModel.isTransactionsBottomBarEnabled()){
                    val pageType = PageNamesEnum.PAGE_HOME.value
                    val transactionsQueryModel = PropertySearchQueryModel()
                    val selectedPurpose = PurposeEnum.values().first { it.id == viewModel.userSelectedPurpose.id }
                    transactionsQueryModel.purpose = selectedPurpose.value
                    val completionStatus = CompletionStatusEnum.values().firstOrNull { it.value == viewModel.propertySearchQueryModel?.completionStatus }
                    transactionsQueryModel.completionStatus = completionStatus?.value ?: CompletionStatusEnum.ALL.value
                    transactionsQueryModel.locationList = ArrayList(selectedLocationList)
                    openTransactionsFragment("", pageType, transactionsQueryModel)
                } else {
                    val pageType = PageNamesEnum.PAGE_HOME.value
                    val value = FirebaseEventsEnums.EVENT_START_SEARCH.value
                    val selectedPurpose = PurposeEnum.values().first { it.id == viewModel.userSelectedPurpose.id }
                    val completionStatus = CompletionStatusEnum.values().firstOrNull { it.value == viewModel.propertySearchQueryModel?.completionStatus } ?: CompletionStatusEnum.ALL
                    viewModel.openDubaiTransactionsActivity(
                        this,
                        null,
                        null,
                        pageType,
                        value,
                        TransactionsQueryModel(selectedPurpose, selectedLocationList, completionStatusEnum = completionStatus)
                    )
                }
            } else if(requestCode == 102 && findFragmentOnTop("HomeFragment") is HomeFragment) {
                // Changes the shared search model in place: purpose reset to for sale, locations
                // replaced by the returned ones, and completion set to off-plan. It then opens the
                // search tab. A null model passes null on.
                val psModel = viewModel.propertySearchQueryModel?.apply {
                    resetDefaultValues(PurposeEnum.for_sale.value)
                    locationList?.clear()
                    locationList?.addAll((data?.getParcelableArrayListExtra<LocationInfo>("added_locations")) ?: emptyList())
                    completionStatus = CompletionStatusEnum.OFF_PLAN.value
                }
                openBottomNavSearchScreen(
                    propertySearchQueryModel = psModel,
                    isLoginNeeded = false,
                    isRedirect = true,
                    shouldResetData = true,
                    savedSearchInfo = null,
                    activityName = HomeActivity2::class.java.name,
                    addToBackStack = false,
                    flowType = FlowTypeEnum.FLOW_TYPE_LISTING.value,
                    menuItemShortcut = BottomNavTab.SEARCH.id,
                    updatePopularLocationTypeId = false,
                    ignoreSCError = true,
                    secondSearch = false,
                    isOffPlanSR = true
                )
            } else if (requestCode == FROM_SAVE_SEARCH_MORE && data != null && data.getBooleanExtra(UPDATE_HOME_SAVE_SEARCH, false)) {
                viewModel.setUpdateSavedSearches(ActivityResultData(null, true))
            } else if (requestCode == INVITATION_BOTTOM_SHEET) {
                openInvitationBottomSheet()
            } else if (requestCode == SAVED_SEARCH_FRAGMENT) {
                openSavedSearches()
            }

            // Runs for every RESULT_OK with data. A profile change refreshes user state and the
            // model's area unit. The front fragment is told either way, and the flag is removed so
            // it is not handled twice.
            if (data != null) {
                val isUpdated = data.getBooleanExtra("profile_setting_changed", false)
                if (isUpdated) {viewModel.appUserManager.onUserStateChanged()
                    viewModel.propertySearchQueryModel?.let {
                        val newAreaInfo = viewModel.areaRepository.getDefaultSelectedAreaUnit()
                        it.areaInfo = newAreaInfo
                    }
                }
                val frontFragment = supportFragmentManager.primaryNavigationFragment as BaseFragment<*, *>?
                frontFragment?.let { it.profileSettingChanged() }
                data.removeExtra("profile_setting_changed")
            }
        } else if (resultCode == Activity.RESULT_CANCELED && (data == null || data.getBooleanExtra(
                RETURN_TO_HOME,
                false
            ))
        ) {
            if (requestCode == InAppUpdateManager.IN_APP_UPDATE_IMMEDIATE_REQUEST_CODE) {
                viewModel.firebaseEventsRepository.logDismissInAppUpdateEvent()
                // Dismissing an immediate in-app update closes the activity. Dismissing a flexible
                // one is only logged.
                finish()
            } else if (requestCode == InAppUpdateManager.IN_APP_UPDATE_FLEXIBLE_REQUEST_CODE) {
                viewModel.firebaseEventsRepository.logDismissInAppUpdateEvent()
            }
        }
    }

    /**
     * Broadcasts the new login state, then tells the user manager it changed.
     */
    protected fun onUserLoggedIn() {
        sendLoginBroadcast()
        viewModel.appUserManager.onUserStateChanged()
    }


    /**
     * Only POST_NOTIFICATIONS entries in results for PERMISSION_REQUEST_CODE are handled. A grant
     * logs "allow" and subscribes, and a denial logs "deny" and unsubscribes.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (i in grantResults.indices) {
                if (permissions[i] == Manifest.permission.POST_NOTIFICATIONS) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        viewModel.logNotificationPermissionEvent(
                            "allow",PageNamesEnum.PAGE_SEARCH_RESULTS.value
                        )
                        notificationCenterViewModel.subscribeToAllMoEngageNotifications(this)
                    } else {
                        viewModel.logNotificationPermissionEvent(
                            "deny",PageNamesEnum.PAGE_SEARCH_RESULTS.value
                        )
                        notificationCenterViewModel.unsubscribeToAllMoEngageNotifications(this)
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun requestNotificationPermission() {
        if (shouldRequestNotificationPermission()) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Asks only on Android 13 and above, when not yet granted, and when the system would not show
     * a rationale. After one denial, while the rationale flag is true, no request is made.
     */
    private fun shouldRequestNotificationPermission(): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && //version 13 and above
                !isNotificationPermissionGranted() && //not yet granted
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ))
    }

    /**
     * setIntent makes later reads of intent, such as the MY_PROPERTIES_FRAGMENT result merge, see
     * the new intent. Then the new link is routed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        deepLinkData(intent)
    }

    /**
     * With a search fragment on top, its onClose handles back, looked up by the "FilterSearch"
     * tag, then "FilterSearchSave". On Home, a second press within 2000 ms exits and removes the
     * task. Any other tab returns to Home.
     */
    override fun onBackPressed() {
        if(findFragmentOnTop("FilterSearch") is FilterSearchBaseFragment<*>) {
            val filterFrag = (supportFragmentManager.findFragmentByTag("FilterSearch") ?: supportFragmentManager.findFragmentByTag("FilterSearchSave")) as? FilterSearchBaseFragment<*>
            filterFrag?.onClose(null)
        } else {
            val frontFragment = findFragmentOnTop("Home")
            if( frontFragment is HomeFragment) {
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed()
                    finishAndRemoveTask()
                    return
                }
                doubleBackToExitPressedOnce = true
                Toast.makeText(this, getString(R.string.STR_PRESS_EXIT), Toast.LENGTH_SHORT).show()
                handler.postDelayed(
                    { doubleBackToExitPressedOnce = false },
                    2000
                )
            } else {
                redirectToHomeFragment()
            }
        }

    }

    /**
     * Checks the Home item and shows the Home fragment. Checking does not fire the listener, so
     * replaceHome does the rest.
     */
    fun redirectToHomeFragment() {
        IS_SAVED_TAB = false
        binding.bottomNavView.menu.findItem(R.id.bottom_nav_home_id)?.apply {
            isChecked = true
        }
        replaceHome()
    }

    /**
     * Shows the existing Home fragment or adds one, plays the Home icon forward and bolds its
     * title.
     */
    fun replaceHome() {
        IS_SAVED_TAB = false
        replaceFragmentBottomNav(
            viewModel.getHomeFragmentInstance(),
            "Home",
            ScreenTransition.NO_ANIMATION,
            false
        )
        animateNewNavItemSelection(binding.bottomNavView.menu.findItem(BottomNavTab.HOME.id))
        updateTitleSelection("Home")
    }

    // the tag is not used; the primary navigation fragment is the one on top
    fun findFragmentOnTop(tag: String): Fragment? = supportFragmentManager.primaryNavigationFragment

    /**
     * Only events with source 4 are handled here. The loader is visible only for an API call
     * start, and every other event from that source hides it.
     */
    override fun onObserve(
        event: ViewModelEventsEnum,
        eventSource: Int,
        obj: Any?
    ) {
        super.onObserve(event, eventSource, obj)
        if (eventSource == 4) {
            binding.loader.visibility = if (event == ViewModelEventsEnum.ON_API_CALL_START) View.VISIBLE else View.GONE
            when (event) {
                ViewModelEventsEnum.NO_INTERNET_CONNECTION -> onNoInternetConnection(obj.toString())
                ViewModelEventsEnum.ON_API_CALL_START -> showProgress()
                ViewModelEventsEnum.ON_API_CALL_STOP -> hideProgress()
                else -> {}
            }
        }
    }

    /**
     * Also called from onResume with the current state. When connected, it checks for an update
     * and replays each queued favourite id with toggleFavorite(id, false). An id leaves the
     * "favourites_set" preference only after ApiSuccess, so failures are tried again next time.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            // check the app for update when connected to Network
            viewModel.updateIfRequired(this)
            // push the favourite toggles kept in preferences and drop each id once the server accepts it
            val favouriteIds = viewModel.preferenceHandler.preference.getKeySet("favourites_set")?.toList()
                ?: emptyList()

            for (propertyId in favouriteIds) {
                viewModel.toggleFavorite(propertyId, false)
                    ?.observe(this) { result: ApiResult<Any> ->
                        if (result is ApiSuccess<*>) {
                            removeFavouriteIdFromPreferenceHandler(propertyId)
                        }
                    }
            }

        }
    }

    // this is used to remove favourite ids which are there in shared Preferences
    private fun removeFavouriteIdFromPreferenceHandler(propertyId: String) {
        // Reads the stored set, removes one id and writes the rest back. A missing set writes
        // null.
        val savedFavouriteList = viewModel.preferenceHandler.preference.getKeySet(
            "favourites_set")
        val mutableList = savedFavouriteList?.toMutableList()
        mutableList?.remove(propertyId)
        viewModel.preferenceHandler.preference.setKeySet(
            "favourites_set",
            mutableList
        )
    }

    /**
     * Runs only for a logged-in user. Favourites are marked pushed, with the time, only when the
     * server answers true.
     */
    private fun pushLocalFavouritesToServer() {
        val pushedToServer: Boolean = viewModel.appUserManager.isUserLoggedIn
        if (pushedToServer) {
            viewModel.pushLocalFavoritesToServer()
                .observe(this) { result: ApiResult<*>? ->
                    if (result is ApiSuccess<*>) {
                        if ((result as ApiSuccess<Boolean?>).data == true) {
                            viewModel.setFavoritesPushed((result as ApiSuccess<Boolean?>).data!!)
                            viewModel.updateFavoritesPushedTime()
                        }
                    }
                }
        }
    }

    /**
     * Logged in, unpaid and rega nafaz on: an unverified phone goes to verification with DRAFTS,
     * so the result reopens this flow. A user with identity ids gets drafts, and one without goes
     * to role confirmation. Paid users, or rega nafaz off, get the static drafts screen. Logged
     * out: phone verification returns MY_PROPERTIES_FRAGMENT, whose handler opens drafts only with
     * upload-later set.
     */
    open fun openDrafts() {
        if (viewModel.appUserManager.isUserLoggedIn) {
            val user = viewModel.appUserManager.loginUser.profile
            if (!user.isPaid && resources.getBoolean(com.talrinia.pm.R.bool.is_rega_nafaz_enabled)) {
                if (!(viewModel.preferenceHandler.isPhoneVerified(user.phoneNumber.mobile))) {
                    AuthNavigator.openPhoneVerificationActivityForResult(
                        this, DRAFTS, PageNamesEnum.PAGE_ADD_PROPERTY
                    )
                } else {
                    val identityIds = user.identityIds
                    if (!identityIds.isNullOrEmpty()) {
                        replaceDraftsFragment()
                    } else {
                        viewModel.logUserRoleConfirmationEvent(
                            SCREEN_NAME_MY_PROPERTIES)
                        RoleConfirmationActivity.open(
                            this,
                            RoleConfirmationActivity.DRAFT_REQUEST_CODE
                        )
                    }
                }
            } else StaticScreenActivity.openDraft(this, null)
        } else {//verify user id!
            AuthNavigator.openPhoneVerificationActivityForResult(
                this,
                MY_PROPERTIES_FRAGMENT,
                PageNamesEnum.PAGE_MY_PROPERTIES
            )
        }
    }

    /**
     * Same checks as openDrafts, ending at the my-properties fragment, the MY_PROPERTY role
     * request or the static my-properties screen.
     */
    open fun openMyProperties() {
        if (viewModel.appUserManager.isUserLoggedIn) {
            val user = viewModel.appUserManager.loginUser.profile
            if (!user.isPaid && resources.getBoolean(com.talrinia.pm.R.bool.is_rega_nafaz_enabled)) {
                if (!(viewModel.preferenceHandler.isPhoneVerified(user.phoneNumber.mobile))) {
                    AuthNavigator.openPhoneVerificationActivityForResult(
                        this, MY_PROPERTIES, PageNamesEnum.PAGE_ADD_PROPERTY
                    )
                } else {
                    val identityIds = user.identityIds

                    if (!identityIds.isNullOrEmpty()) {
                        openMyPropertiesFragment(null)
                    } else {
                        viewModel.logUserRoleConfirmationEvent(
                            SCREEN_NAME_MY_PROPERTIES)
                        RoleConfirmationActivity.open(
                            this,
                            RoleConfirmationActivity.MY_PROPERTY_REQUEST_CODE
                        )
                    }
                }
            } else StaticScreenActivity.openMyProperty(this, null, null)
        } else {//verify user id!
            AuthNavigator.openPhoneVerificationActivityForResult(
                this,
                MY_PROPERTIES_FRAGMENT,
                PageNamesEnum.PAGE_MY_PROPERTIES
            )
        }
    }

    fun navigateToMyProperties(isDraft: Boolean) {
        if (isDraft) {
            replaceDraftsFragment()
        } else {
            openMyPropertiesFragment(viewModel.propertyStatusToLoad)
        }
    }

    /**
     * Opens saved searches over the current tab with a back stack entry. Logged-out users log in
     * first, and a RESULT_OK for SAVED_SEARCH_FRAGMENT calls this again.
     */
    fun openSavedSearches() {
        if (viewModel.appUserManager.isUserLoggedIn) {
            val savedSearchFragment = SavedSearchLoginFragment.newInstance(viewModel.propertySearchQueryModel)
            replaceFragment(savedSearchFragment, getString(R.string.lbl_searches), ScreenTransition.SLIDE_RIGHT_IN_LEFT_OUT)
        } else {
            AuthNavigator.openLoginActivityForResult(this, SAVED_SEARCH_FRAGMENT, PageNamesEnum.PAGE_HOME, null)
        }
    }

    /**
     * Leaves a checked Saved item alone. Otherwise it shows the static alternate icon while the
     * badge is on outside the Saved tab, or a new Lottie icon at its first frame.
     */
    fun updateSavedMenuIcon() {
        val savedMenuItem = binding.bottomNavView.menu.findItem(BottomNavTab.SAVED.id)
        savedMenuItem?.let { item ->
            // Don't update if selected
            if (item.isChecked) return

            // Use the alternate icon if badge is active and we aren't in the Saved tab
            if (SavedIconBadgeState.INSTANCE.showSavedIconBadge && !IS_SAVED_TAB) {
                item.setIcon(BottomNavTab.SAVED.alternateIcon)
            } else {
                item.icon =
                    getLottieDrawable(BottomNavTab.SAVED.lottieFileName, binding.bottomNavView)
            }
        }
    }

    /**
     * The result is stored in the view model first. If the Saved fragment is attached, its first
     * SavedSearchLoginFragment child also reloads now.
     */
    fun updateSavedSearches(intent: Intent?, shouldUpdate: Boolean) {
        viewModel.setUpdateSavedSearches(ActivityResultData(intent, shouldUpdate))
        val fragment = supportFragmentManager.findFragmentByTag("FavouritesAndSavedSearch")
        if (fragment is FavouritesAndSavedFragment) {
            if (!fragment.isAdded) {
                return
            }
            val childFragments = fragment.childFragmentManager.fragments
            for (i in 0 until childFragments.size) {
                if (childFragments[i] is SavedSearchLoginFragment) {
                    (childFragments[i] as SavedSearchLoginFragment).updateSavedSearchFrag()
                    return
                }
            }
        }
    }

    /**
     * True when the Saved tab's fragment is showing its favourites page (any position but 0,
     * which is saved searches).
     */
    fun isFromFavourites(): Boolean {
        val currentFragment = supportFragmentManager.findFragmentByTag("FavouritesAndSavedSearch")
        return currentFragment is FavouritesAndSavedSearchFragmentBase<*> && currentFragment.getTabPosition() != 0
    }

    fun openMyPropertiesFragment(statusToLoad: String?) {
        viewModel.openMyPropertiesFragment(
            this,
            viewModel.propertySearchQueryModel,
            viewModel.appUserManager,
            statusToLoad,
            null
        )
    }

    fun replaceDraftsFragment() {
        viewModel.replaceDraftsFragment(
            this,
            viewModel.propertySearchQueryModel,
            viewModel.appUserManager
        )
    }

    /**
     * Also animates the item when isChecked is false, making it the new LAST_MENU_ITEM.
     */
    protected fun setMenuItemChecked(itemId: Int, isChecked: Boolean) {
        binding.bottomNavView.menu.findItem(itemId)?.let {
            it.isChecked = isChecked
            animateNewNavItemSelection(it)
        }
    }

    /**
     * Slides the bar from the bottom only when the visibility actually changes.
     */
    override fun showHideBottomNav(visibility: Int) {
        if (visibility != binding.bottomNavView.visibility) {
            TransitionManager.beginDelayedTransition(binding.bottomNavView, Slide(Gravity.BOTTOM))
        }
        binding.bottomNavView.visibility = visibility
    }

    open fun openTruEstimateFragment(preLoadedChips: Bundle? = null, pageSection: String = "", pageType: String = "", convertedToTruEstimate: Boolean = false ) {
    }

    open fun openTransactionsFragment(pageSection: String = "", pageType: String = "", transactionsQueryModel: PropertySearchQueryModel? = null, isFromOnBoarding: Boolean = false, isFromMore: Boolean = false) {
    }

    override fun onDrawerOpen() {}

    override fun onNavigationScreenOpen(position: Int) {}

    // The hosted lists' empty states (favourites, saved searches, alerts) ask for a new search or Home.
    override fun naviagate(count: Int) {
        // count is a string resource id. Only new_search and home lead anywhere; other ids do
        // nothing.
        when (count) {
            R.string.new_search -> onSearchClick(true)
            R.string.home -> redirectToHomeFragment()
        }
    }

    override fun naviagate(count: Int, title: String?) = naviagate(count)

    override fun navigateToFavourites() {}

    override fun navigateToMyProperties() {}

    override fun navigateToLogoutDialog() {}

    override fun navigateToSubscriptions() {}

    /**
     * Builds a default query whose purpose comes from the IS_PURPOSE_BUY_DEFAULT resource, plus
     * the default parent property type. With the TruEstimate bottom nav on, search opens in its
     * own activity. Otherwise the search tab opens with a reset. isManuallyOpen picks which flow
     * type the click event is logged under.
     */
    override fun onSearchClick(isManuallyOpen: Boolean) {
        val model = PropertySearchQueryModel(
            (if (resources.getBoolean(com.talrinia.pm.R.bool.IS_PURPOSE_BUY_DEFAULT)) PurposeEnum.for_sale
            else PurposeEnum.to_rent).value,
            viewModel.getFrequency()
        ).apply {
            typeParentId = viewModel.getDefaultParentPropertyTypeId(this@HomeActivity2)
        }

        if (viewModel.isTruEstimateBottomNavEnabled()) {
            com.talrinia.browselisting.listing.ui.activity.FilterSearchActivityRevision1.open(
                this,
                model,
                true,
                true,
                false,
                null,
                HomeActivity2::class.java.name,
                FlowTypeEnum.FLOW_TYPE_LISTING.value,
                FilterSearchActivityRevision1::class.java,
                false,
                PageNamesEnum.PAGE_HOME.value
            )
        } else {
            openBottomNavSearchScreen(
                propertySearchQueryModel = model,
                isLoginNeeded = false,
                isRedirect = true,
                shouldResetData = true,
                savedSearchInfo = null,
                activityName = HomeActivity2::class.java.name,
                addToBackStack = false,
                flowType = FlowTypeEnum.FLOW_TYPE_LISTING.value,
                menuItemShortcut = BottomNavTab.SEARCH.id,
                updatePopularLocationTypeId = false,
                ignoreSCError = false,
                secondSearch = false
            )
        }

        if (isManuallyOpen) {
            viewModel.logClickEventOnNoDataReceived(
                FirebaseEventsEnums.EVENT_NEW_SEARCH.value,
                FlowTypeEnum.FLOW_TYPE_SAVED_SEARCH.value
            )
        } else {
            viewModel.logClickEventOnNoDataReceived(
                FirebaseEventsEnums.EVENT_NEW_SEARCH.value,
                FlowTypeEnum.FLOW_TYPE_FAV.value
            )
        }
        IS_SAVED_TAB = false
    }

    /**
     * Registers for connectivity changes and replays queued favourites for the current state right
     * away. It also prunes old viewed properties and refreshes the Saved icon for any badge change
     * made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        // register connection status listener
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        onNetworkConnectionChanged(viewModel.isConnectedToInternet())

        //delete Older Viewed property
        viewModel.deleteOlderViewedProperties()

        viewModel.logScreenViewEvent(PageNamesEnum.PAGE_HOME.value)

        updateSavedMenuIcon()
    }

    /**
     * Unregistering in onPause pairs with the registration in onResume, so callbacks arrive only
     * while resumed.
     */
    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.setConnectivityReceiverListener(null)
    }

    /**
     * Drops posted runnables and unbinds the custom tabs service.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        customTabClientManager?.unBindCustomTabsService()
        customTabClientManager = null
    }

    fun onSavedSearchDelete() {
        viewModel.setUpdateSavedSearches(ActivityResultData(null, true))
    }

    /**
     * Starts the attribution session and applies the stored language each time the activity
     * becomes visible.
     */
    override fun onStart() {
        super.onStart()
        AttributionTracker.instance.startDeeplinkAttributionSession(applicationContext)
        Configuration.setCurrentLocaleInContext(this, viewModel.preferenceHandler.language)
    }

    /**
     * Only a MoreFragment found in the container clears its session. The view model's GPT data is
     * cleared whatever is shown.
     */
    override fun onUserLoggedOut() {
        val fragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
        (fragment as? MoreFragment)?.clearUserSession()
        viewModel.clearGptData()
    }

    /**
     * One-shot bridge from the stored search query to the search tab. The first non-null value
     * detaches the observer and opens search through the delayed path. A null value loads Home and
     * keeps the observer, so a later non-null value still opens search.
     */
    private class SearchQueryObserver(
        private val liveData: LiveData<PropertySearchQueryModel?>,
        private val activity: HomeActivity2
    ) : Observer<PropertySearchQueryModel?> {

        override fun onChanged(propertySearchQueryModel: PropertySearchQueryModel?) {
            if (propertySearchQueryModel != null) {
                liveData.removeObserver(this)
                activity.openBottomNavSearchScreen(
                    propertySearchQueryModel = propertySearchQueryModel,
                    isLoginNeeded = true,
                    isRedirect = true,
                    shouldResetData = true,
                    savedSearchInfo = null,
                    activityName = HomeActivity2::class.java.name,
                    addToBackStack = false,
                    flowType = FlowTypeEnum.FLOW_TYPE_LISTING.value,
                    menuItemShortcut = BottomNavTab.SEARCH.id,
                    updatePopularLocationTypeId = false,
                    ignoreSCError = false,
                    secondSearch = false
                )
            } else {
                activity.loadHomeFragment()
            }
        }
    }
}
