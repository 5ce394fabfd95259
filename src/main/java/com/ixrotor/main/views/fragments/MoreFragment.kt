/*
 * Builds the More tab of the home screen: a header that changes with login state, shortcuts for ad
 * management and the activity log, and an expandable menu whose entries are string resource ids
 * that navigate() turns into screens. initUi, called from onCreateView, binds the views, fills
 * mMoreItems through updateMoreItems and binds it to a fresh MoreListAdapter in setupAdapter, so
 * the list must be rebuilt before the adapter is. Login and logout changes arrive as activity
 * results keyed by the companion request codes, or as the local "login_logout_broadcast" caught by
 * mReceiver. Both paths end in applyUserLoginStatusSettings, which rebuilds the list, the adapter
 * and the header. Logout runs through a confirmation dialog, clears the session, broadcasts the
 * change and reports progress through the view model's logout LiveData observed in onViewCreated.
 */
package com.ixrotor.main.views.fragments

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bayut.bayuteg.R
import com.ixrotor.main.FavouritesSyncManager
import com.ixrotor.main.adapters.MoreListAdapter
import com.ixrotor.main.keycloak.ui.activity.KeyCloakProfileSettingsActivity
import com.ixrotor.main.keycloak.ui.bottomsheets.AccountDeletedBottomSheet
import com.ixrotor.main.keycloak.utils.AnalyticsBundleBuilder
import com.ixrotor.main.keycloak.utils.AuthFlowLauncher
import com.ixrotor.main.models.MoreListItem
import com.ixrotor.main.notifications.NotificationsActivity
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.utils.BaseHomeNavigator
import com.ixrotor.main.viewmodels.HomeViewModel
import com.ixrotor.main.views.GuidesWebViewActivity
import com.ixrotor.main.views.activities.AppSettingsActivity
import com.ixrotor.main.views.activities.BlogActivity
import com.ixrotor.main.views.activities.ContainerActivity
import com.ixrotor.main.views.activities.MoreFavouriteSaveSearchActivity
import com.ixrotor.main.views.activities.NotificationCenterActivity
import com.ixrotor.main.views.activities.home.HomeActivity2
import com.ixrotor.main.views.bottomsheets.LanguageSelectionBottomSheet
import com.talrinia.browselisting.enums.FavouriteSavedTabsEnum
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.ui.NonScrollableExpandableListView
import com.talrinia.common.ui.dialog.ActionDialog
import com.talrinia.common.ui.dialog.ConfirmationDialog
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Event
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.common.util.StringUtils
import com.talrinia.networking.keycloak.UserSessionChange
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import session.LogoutHelper
import java.util.Locale

open class MoreFragment :
    BaseFragment<HomeViewModel, ViewDataBinding>() {

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place by
     * updateMoreItems, and group and child positions from list clicks index straight into it.
     */
    protected val mMoreItems: ArrayList<MoreListItem> = ArrayList()
    private lateinit var mExpandableAdapter: MoreListAdapter
    /**
     * Position of the expanded, highlighted group, or -1 for none; onResume uses it to expand that
     * group again.
     */
    var highlightedGroupPosition = -1
    var headerImage: ImageView? = null
    var loggedInUserGreeting: TextView? = null
    var loggedInUserContainer: ViewGroup? = null
    var loggedOutUserContainer: LinearLayout? = null
    var moreUserBtnText: TextView? = null
    var moreUserBtn: FrameLayout? = null
    lateinit var moreItemsList: NonScrollableExpandableListView
    var btnEditProfile: TextView? = null
    var ivEditProfile: ImageView? = null
    var adManagementSections: LinearLayout? = null
    var addPropertyLayout : View? = null
    var moreActionBlocks : View? = null
    var cvActivityLog: MaterialCardView? = null
    var appVersionTxt: TextView? = null

    /**
     * Subclasses overriding this must call super, since it binds every view field and sets the
     * listeners the rest of the fragment relies on.
     */
    @CallSuper
    open fun initUi(view: View) {
        loggedInUserContainer = view.findViewById(R.id.logged_in_user_container)
        moreItemsList = view.findViewById(R.id.more_items_list)
        btnEditProfile = view.findViewById(R.id.btn_edit_profile)
        ivEditProfile = view.findViewById(R.id.iv_edit_profile)
        loggedOutUserContainer = view.findViewById(R.id.logged_out_user_container)
        headerImage = view.findViewById(R.id.header_image)
        loggedInUserGreeting = view.findViewById(R.id.logged_in_user_greeting)
        moreUserBtnText = view.findViewById(R.id.more_user_btn_text)
        moreUserBtn = view.findViewById(R.id.more_user_btn)
        adManagementSections = view.findViewById(R.id.ad_management_sections)
        addPropertyLayout = view.findViewById(R.id.add_property_layout)
        moreActionBlocks = view.findViewById(R.id.more_action_blocks)
        cvActivityLog = view.findViewById(R.id.cv_activity_log)
        appVersionTxt = view.findViewById(R.id.tv_app_version)
        showVersionOnMenu()
        // The homeowners feature flag only hides the ad-management block here; its click handlers
        // are still attached by initAdManagementSections below.
        if(!viewModel.isHomeownersEnabled()){
            adManagementSections?.visibility = View.GONE
        }

        val isLogActivityEnabled = resources.getBoolean(R.bool.is_activity_log_enabled)
        cvActivityLog?.visibility = if (isLogActivityEnabled) View.VISIBLE else View.GONE


        // Sets the header before the menu list is built; the logged-in case is applied again
        // further down together with its click handler.
        if (viewModel.appUserManager.isUserLoggedIn) {
            loggedInComponents()
        } else {
            loggedOutComponents(false)
        }

        updateMoreItems()

        moreItemsList.setGroupIndicator(null)
        moreItemsList.setChildIndicator(null)
        moreItemsList.setDivider(null)
        moreItemsList.setChildDivider(null)
        // Groups without children act as plain menu entries: they navigate, close any open group
        // and clear the highlight, and returning true consumes the click so the list does not try
        // to expand.
        moreItemsList.setOnGroupClickListener { parent, v, groupPosition, id ->
            if (mMoreItems[groupPosition].children.isEmpty()) {
                navigate(mMoreItems[groupPosition].name)
                logMoreItemClickEvent(mMoreItems[groupPosition].name)
                moreItemsList.collapseGroup(highlightedGroupPosition)
                highlightedGroupPosition = -1
                mExpandableAdapter.setHighlightedGroupPosition(highlightedGroupPosition)
                return@setOnGroupClickListener true
            }
            // Toggles the highlight: clicking the highlighted group again clears it, any other
            // group takes it. For example, with 2 highlighted, clicking 2 gives -1 and clicking 4
            // gives 4; returning false lets the list do its own expand or collapse.
            highlightedGroupPosition =
                if (highlightedGroupPosition == groupPosition) -1 else groupPosition
            mExpandableAdapter.setHighlightedGroupPosition(highlightedGroupPosition)
            return@setOnGroupClickListener false
        }
        moreItemsList.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            navigate(
                mMoreItems[groupPosition].children[childPosition].name
            )
            logMoreItemClickEvent(mMoreItems[groupPosition].children[childPosition].name)
            return@setOnChildClickListener true
        }
        // The click listeners above only reach mExpandableAdapter when a click happens, so
        // creating the adapter after them is enough.
        setupAdapter()
        if (viewModel.appUserManager.isUserLoggedIn()) {
            loggedInComponents()
            btnEditProfile?.setSafeClickListener {
                onEditProfileClicked()
            }
        } else {
            moreUserBtnText?.text = getString(R.string.sign_in_up_caps_str)
            moreUserBtn?.setOnClickListener {
                loginButtonClick(it)
            }
        }
        initAdManagementSections()
        openUserActivityLog()
        // When login is disabled by resource flag, both header variants are hidden, whatever state
        // was applied above.
        if (!resources.getBoolean(R.bool.is_login_enabled)) {
            loggedInUserContainer?.visibility = View.GONE
            loggedOutUserContainer?.visibility = View.GONE
        }
    }

    /**
     * Creates a new adapter over the shared mMoreItems each time, passing the language value for
     * the saved preference; called again on each login-state change so the entries and language
     * match the current state.
     */
    private fun setupAdapter() {
        mExpandableAdapter = MoreListAdapter(
            requireContext(),
            mMoreItems,
            getValueByKey(viewModel.preferenceHandler.language)
        )

        moreItemsList.setAdapter(mExpandableAdapter)
        mExpandableAdapter.notifyDataSetChanged()
    }

    private fun getValueByKey(key: String): Int {
        // Falls back to the first configured language when the key is unknown
        val model = Configuration.languages.firstOrNull { it.key == key }
            ?: Configuration.languages.first()
        // Configuration.languages must not be empty, or first() throws, and each value must be an
        // Int, or the cast throws.
        return model.value as Int
    }

    private fun showVersionOnMenu() {
        // The version label is only shown when show_version_on_menu is true; otherwise it keeps
        // its layout visibility.
        if(resources.getBoolean(R.bool.show_version_on_menu)){
            appVersionTxt?.visibility = View.VISIBLE
            appVersionTxt?.text = getString(R.string.lbl_app_version, "4.6.6(1040)")
        }
    }

    /**
     * Each of the three ad-management actions opens its screen straight away for a logged-in user;
     * otherwise it starts login with its own request code, and onActivityResult opens the same
     * screen after a successful login.
     */
    private fun initAdManagementSections() {
        addPropertyLayout?.setOnClickListener {
            (activity as? HomeActivity2)?.openAddPropertyActivity()
        }
        moreActionBlocks?.findViewById<TextView>(R.id.tv_my_properties)?.setOnClickListener {
            if(viewModel.isLoggedIn){
                (activity as? HomeActivity2)?.openMyProperties()
            } else {
                AuthNavigator.openLoginActivityForResult(this, MY_PROPERTIES, PageNamesEnum.PAGE_MORE, null)
            }
        }
        moreActionBlocks?.findViewById<TextView>(R.id.tv_drafts)?.setOnClickListener {
            if(viewModel.isLoggedIn){
                (activity as? HomeActivity2)?.openDrafts()
            } else {
                AuthNavigator.openLoginActivityForResult(this, DRAFTS, PageNamesEnum.PAGE_MORE, null)
            }
        }
        moreActionBlocks?.findViewById<TextView>(R.id.tv_quota_and_credits)?.setOnClickListener {
            if(viewModel.isLoggedIn){
                // This branch goes through the view model; after login, the QUOTA_CREDITS result
                // calls openQuotaScreen instead.
                viewModel.openCreditsUsageActivity(activity)
            } else {
                AuthNavigator.openLoginActivityForResult(this, QUOTA_CREDITS, PageNamesEnum.PAGE_MORE, null)
            }
        }
    }

    /**
     * Clears any menu highlight first, then starts the KeyCloak flow or the login activity. Only
     * the SIMPLE_LOGIN request code is handled later, in onActivityResult.
     */
    private fun loginButtonClick(v: View?) {
        highlightedGroupPosition = -1
        mExpandableAdapter.setHighlightedGroupPosition(highlightedGroupPosition)
        val animationAlphaAnimation = AlphaAnimation(1f, 0.8f)
        v?.startAnimation(animationAlphaAnimation)
        if (viewModel.isKeyCloakEnabled()) {
            viewModel.keyCloakEventLogger.logLoginClickEvent(Bundle())
            AuthFlowLauncher.launchAuthFlow(
                this,
                AnalyticsBundleBuilder.newBuilder().build()
            )
        } else {
            AuthNavigator.openLoginActivityForResult(this, SIMPLE_LOGIN, PageNamesEnum.PAGE_MORE, null)
        }
    }

    open fun loggedInComponents() {
        loggedInUserContainer?.visibility = View.VISIBLE
        loggedOutUserContainer?.visibility = View.GONE
        headerImage?.setImageResource(R.drawable.bg_fragment_more_logged_in)
        loggedInUserGreeting?.text = resources.getString(
            R.string.sign_in_greeting,
            viewModel.appUserManager.loginUser.profile.name
        )
        // The same check drives the icon and the button label, but the icon always opens profile
        // settings, while the button goes through onEditProfileClicked and may open the agent
        // detail instead.
        ivEditProfile?.visibility =
            if (viewModel.shouldOpenTruBrokerDetail()) View.VISIBLE else View.GONE
        btnEditProfile?.text = if (viewModel.shouldOpenTruBrokerDetail()) {
            getString(R.string.view_profile)
        } else {
            getString(R.string.edit_profile)
        }
        ivEditProfile?.setSafeClickListener {
            openProfileSettings()
        }
    }

    private fun onEditProfileClicked() {
        if (viewModel.shouldOpenTruBrokerDetail()) {
            viewModel.openTruBrokerAgentDetail(requireActivity())
        } else {
            openProfileSettings()
        }
    }

    /**
     * The two request codes lead to different result handling: 5000 refreshes the header and may
     * show the account-deleted sheet, 208 applies the language returned by the screen.
     */
    private fun openProfileSettings() {
        if (viewModel.isKeyCloakEnabled()) {
            startActivityForResult(
                Intent(requireContext(), KeyCloakProfileSettingsActivity::class.java),
                5000
            )
        } else {
            AuthNavigator.openProfileSettingActivity(this, 208)
        }
    }

    /**
     * Rebuilds the menu from the view model. Logged-out users lose every entry marked
     * isLoginRequired, and a logged-in user loses the settings entry when KeyCloak is disabled.
     * For example, with KeyCloak off, a logged-in user sees every item except settings, while a
     * logged-out user keeps settings but loses the login-only entries.
     */
    open fun updateMoreItems() {
        mMoreItems.clear()
        if (viewModel.appUserManager.isUserLoggedIn()) {
            mMoreItems.addAll(viewModel.getMoreItems())
        } else {
            val list = viewModel.getMoreItems()
                .filterNot { it.isLoginRequired }
            mMoreItems.addAll(list)
        }
        mMoreItems.removeAll {
            (it.name == R.string.more_settings
                    && !viewModel.isKeyCloakEnabled()
                    && viewModel.appUserManager.isUserLoggedIn())
        }
    }

    /**
     * Returns the index of the first settings entry, or -1; the return inside forEachIndexed
     * leaves the whole function at the first match.
     */
    private fun getIndexOfSettings() : Int {
        var result = -1
        mMoreItems.forEachIndexed {index, item ->
            if(item.name == R.string.more_settings){
                return index
            }
        }
        return result
    }

    private fun removeSettingsElement() {
        val indexOfSettings = getIndexOfSettings()
        if (indexOfSettings != -1) {
            mMoreItems.remove(mMoreItems[indexOfSettings])
        }
    }

    /**
     * isAccountDeleted is not read here; overriding classes receive it from
     * applyUserLoginStatusSettings and the broadcast receiver.
     */
    protected open fun loggedOutComponents(isAccountDeleted: Boolean = false) {
        loggedInUserContainer?.visibility = View.GONE
        loggedOutUserContainer?.visibility = View.VISIBLE
        headerImage?.setImageResource(R.drawable.bg_fragment_more_not_logged_in)
    }

    /**
     * Dispatches on the string resource id that names the menu entry; an id that matches no
     * branch, or null, does nothing. Branches that hard-cast activity to HomeActivity2 throw
     * ClassCastException under any other host, while the "as?" casts quietly skip instead.
     */
    protected open fun navigate(id: Int?) {
        when (id) {
            R.string.more_area_guides -> {
                viewModel.pushEvent(
                    FcmEventsEnums.EVENT_PAGE_VIEW,
                    PageNamesEnum.PAGE_AREA_GUIDE, null, null
                )
                GuidesWebViewActivity.open(
                    activity,
                    getString(R.string.blog_str_title_guides),
                    getString(R.string.blog_nav_guides_area),
                    1
                )
            }
            R.string.more_building_guides -> {
                viewModel.pushEvent(
                    FcmEventsEnums.EVENT_PAGE_VIEW,
                    PageNamesEnum.PAGE_BUILDING_GUIDE, null, null
                )
                GuidesWebViewActivity.open(
                    activity,
                    getString(R.string.blog_str_title_guides),
                    getString(R.string.blog_nav_guides_buildings),
                    2
                )
            }
            R.string.more_school_guides -> {
                viewModel.pushEvent(
                    FcmEventsEnums.EVENT_PAGE_VIEW,
                    PageNamesEnum.PAGE_SCHOOL_GUIDE, null, null
                )
                GuidesWebViewActivity.open(
                    activity,
                    getString(R.string.blog_str_title_guides),
                    getString(R.string.blog_nav_guides_schools),
                    3
                )
            }
            // A logged-out user is sent to login with MANAGE_ALERTS, and the matching result
            // branch opens the same container screen once login succeeds.
            R.string.more_manage_alerts -> {
                if(viewModel.appUserManager.isUserLoggedIn()){
                    ContainerActivity.open(activity as HomeActivity2, 4, bundleOf(), viewModel.getLastSearchQueryModel())
                } else {
                    if(viewModel.isKeyCloakEnabled()){
                        AuthFlowLauncher.launchAuthFlow(
                            this,
                            AnalyticsBundleBuilder.newBuilder().build(),
                            MANAGE_ALERTS
                        )
                    } else {
                        AuthNavigator.openLoginActivityForResult(this, MANAGE_ALERTS, PageNamesEnum.PAGE_MORE, null)
                    }
                }

            }
            R.string.more_notification_center -> {
                val homeActivity = activity as HomeActivity2
                startActivity(Intent(homeActivity, NotificationCenterActivity::class.java))
            }
            R.string.more_about_us -> {
                viewModel.pushEvent(
                    FcmEventsEnums.EVENT_PAGE_VIEW,
                    PageNamesEnum.PAGE_ABOUT_US, null, null
                )
                ContainerActivity.open(
                    activity as HomeActivity2,
                    3,
                    bundleOf()
                )
            }
            R.string.more_contact_us -> ContainerActivity.open(
                activity as HomeActivity2,
                2,
                bundleOf()
            )
            R.string.more_blog -> {
                viewModel.pushEvent(
                    FcmEventsEnums.EVENT_PAGE_VIEW,
                    PageNamesEnum.PAGE_BLOG, null, null
                )
                viewModel.pushEvent(
                    FcmEventsEnums.EVENT_OPEN_SCREEN,
                    PageNamesEnum.PAGE_BLOG, null, null
                )
                // The blog URL comes from resources with "?webview=1" appended.
                BlogActivity.open(
                    activity,
                    getString(R.string.STR_BLOG_HEADING),
                    getString(R.string.STR_BLOG_URL) + "?webview=1",
                    211
                )
            }
            R.string.more_privacy_policy -> {
                viewModel.pushEvent(
                    FcmEventsEnums.EVENT_PAGE_VIEW,
                    PageNamesEnum.PAGE_PRIVACY_POLICY, null, null
                )
                ContainerActivity.open(
                    activity as HomeActivity2,
                    5,
                    bundleOf()
                )
            }
            R.string.more_settings -> {
                startActivity(Intent(requireContext(), AppSettingsActivity::class.java))
            }
            R.string.more_floor_plans -> ContainerActivity.open(
                activity as HomeActivity2,
                1,
                bundleOf()
            )
            R.string.more_ovation_leads -> ContainerActivity.open(
                activity as HomeActivity2,
                12,
                bundleOf()
            )
            // The logout confirmation is only offered while online; offline, the user only gets
            // the no-connectivity dialog.
            R.string.more_log_out -> {
                if (viewModel.isConnectedToInternet()) {
                    showLogoutConfirmationDialog()
                } else {
                    showInternetNotAvailableDialog()
                }
            }
            R.string.api_failures -> ContainerActivity.open(
                activity as HomeActivity2,
                9,
                bundleOf()
            )
            R.string.bayut_awards -> {
                viewModel.pushEvent(
                    FcmEventsEnums.EVENT_PAGE_VIEW,
                    PageNamesEnum.BAYUT_AWARDS_2024, null, null
                )
                ContainerActivity.open(
                    activity as HomeActivity2,
                    11,
                    bundleOf()
                )
            }

            R.string.str_dubai_transactions -> {

                // Skipped when the fragment is detached. The feature flag chooses between the
                // bottom-bar fragment in HomeActivity2 and a separate activity, with the same page
                // names passed either way.
                context?.let { context ->
                    if (viewModel.isTransactionsBottomBarEnabled()) {
                        (activity as? HomeActivity2)?.openTransactionsFragment(
                            PageNamesEnum.PAGE_TRANSACTIONS.getValue(),
                            PageNamesEnum.PAGE_MORE.getValue(),
                            isFromMore = true
                        )
                    } else {
                        viewModel.openDubaiTransactionsActivity(
                            context,
                            null,
                            PageNamesEnum.PAGE_TRANSACTIONS.getValue(),
                            PageNamesEnum.PAGE_MORE.getValue(),
                            FirebaseEventsEnums.EVENT_VIEW_DUBAI_TRANSACTIONS.getValue()
                        )

                    }
                }

            }

            R.string.tru_estimate_more_title -> {

                viewModel.logTruEstimateClickOnMoreEvent()
                // Same split as transactions: the bottom-nav fragment receives the flow type in a
                // bundle, and the activity gets it as an argument.
                if (viewModel.isTruEstimateBottomNavEnabled()) {
                    (activity as? HomeActivity2)?.openTruEstimateFragment(
                        bundleOf(
                            "flow_type" to PageNamesEnum.MORE.value
                        )
                    )
                } else {
                    viewModel.openTruEstimateActivity(requireContext(), PageNamesEnum.MORE.value)
                }

            }
            com.talrinia.login.R.string.language_str -> openLanguageSelectionBottomSheet()

            R.string.lbl_find_agent -> {
                viewModel.openTruBroker(requireActivity())
                viewModel.firebaseEventsRepository.logFindMyAgentEntryEvent(bundleOf(), PageNamesEnum.MORE)
            }
            R.string.lbl_notifications -> {
                viewModel.logViewNotificationsEvent()
                startActivity(Intent(requireContext(), NotificationsActivity::class.java))
            }
            // Saved searches and favourites open the same activity with a different default tab.
            // Both are started from the host activity, so the 9555 result goes to the activity's
            // onActivityResult, not this fragment's.
            R.string.lbl_saved_searches -> {
                viewModel.logViewSaveSearches()
                val savedSearchedIntent = Intent(
                    activity,
                    MoreFavouriteSaveSearchActivity::class.java
                )
                savedSearchedIntent.putExtra(
                    "default_tab", FavouriteSavedTabsEnum.SAVED_SEARCHES
                )
                requireActivity().startActivityForResult(
                    savedSearchedIntent,
                    9555
                )
            }
            R.string.str_favorites -> {
                viewModel.logViewFavorites()
                val favoriteIntent = Intent(activity, MoreFavouriteSaveSearchActivity::class.java)
                favoriteIntent.putExtra(
                    "default_tab", FavouriteSavedTabsEnum.FAVOURITE
                )
                requireActivity().startActivityForResult(
                    favoriteIntent, 9555
                )

            }
        }
    }

    /**
     * Logs only ids the view model maps to a page name. The logged label is the localized string
     * in lowercase, so the same entry logs different text in each app language.
     */
    private fun logMoreItemClickEvent(itemId: Int?) {
        itemId ?: return
        if (viewModel.getMorePageNameFromResourceID(itemId) != null) {
            viewModel.logMoreItemClickEvent((PageNamesEnum.PAGE_MORE.getValue()), getString(itemId).lowercase(Locale.getDefault()))
        }
    }

    private fun openLanguageSelectionBottomSheet() {
        val languageSelectionBottomSheet =
            LanguageSelectionBottomSheet()
        languageSelectionBottomSheet.show(
            requireActivity().supportFragmentManager,
            ""
        )
    }

    companion object {
        /**
         * Request codes passed to login and auth launches and matched in onActivityResult; each
         * decides which screen opens after a successful login.
         */
        const val SIMPLE_LOGIN = 1001
        const val MANAGE_ALERTS = 1002
        const val TAG = "More"
        const val NOTIFICATION_FRAGMENT = 1003
        const val MY_PROPERTIES = 1004
        const val DRAFTS = 1005
        const val QUOTA_CREDITS = 1006
        const val FAVOURITES_SELECTED = "favourites_selected"
        /**
         * Fragment result key; receiving it restarts the app, see onViewCreated.
         */
        const val APP_RESTART = "app_restart"
    }

    override fun getViewModel(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getLayoutRes(): Int {
        return R.layout.fragment_more
    }

    override fun getStatusBarBgColor(): Int {
        return R.color.bg_fragment_more_color
    }

    override fun isStatusBarContentLight(color: Int): Boolean {
        return true
    }

    override fun getScreenResId(): Int {
        return R.string.bottom_nav_more
    }

    /**
     * Does nothing while detached. On confirm, the auth key and user type are read before the
     * session is cleared, with empty strings when the profile is missing; the local state is then
     * reset and the logout broadcast is sent, which this fragment's own receiver also gets.
     */
    fun showLogoutConfirmationDialog() {
        activity?.let {
            val logoutDialog: Dialog = ConfirmationDialog(
                it,
                StringUtils.getStringFromId(it, R.string.STR_LOGOUT_CONFIRMATION_MESSAGE)
                ,
                object : ConfirmationDialog.ConfirmationDialogCallBack {
                    override fun onDialogPositiveButtonResponse() {

                        viewModel.logoutUser(
                            viewModel.getUserDataInfo()?.profile?.authKey ?: "",
                            (viewModel.getUserDataInfo()?.userType
                                ?: "")
                        )
                        viewModel.resetLeadLoginInterceptorCount()
                        loggedOutComponents(false)
                        viewModel.resetPreferneces()
                        context?.let { LogoutHelper.clearSession(it) }
                        viewModel.appUserManager.logOutUser()
                        viewModel.logoutEvent(TAG)
                        sendLogoutBroadcast()
                    }

                    override fun onDialogNegativeButton() {}
                })
            logoutDialog.setOnDismissListener { }
            logoutDialog.show()
        }
    }

    /**
     * Shows the no-connectivity dialog only while a context is attached.
     */
    protected fun showInternetNotAvailableDialog() {
        context?.let {
            val notAvailableDialog =
                ActionDialog(
                    it,
                    getString(R.string.NO_INTERNET_CONNECTIVITY),
                    null,
                    true
                )
            notAvailableDialog.show()
        }
    }

    /**
     * Only RESULT_OK results are handled; cancelled or failed results leave the fragment
     * unchanged. Most branches broadcast the login, refresh the header and menu, and then open the
     * screen the user asked for before logging in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                SIMPLE_LOGIN -> {
                    onUserLoggedIn()
                    // Without cookies and without KeyCloak, the fresh login is dropped at once.
                    // LocalBroadcastManager delivers the broadcast from onUserLoggedIn later on
                    // the main thread, so the receiver applies the logged-out state after this
                    // call.
                    if (!viewModel.isCookiesAvailable() && !viewModel.isKeyCloakEnabled()) {
                        viewModel.appUserManager.logOutUser()
                    }
                    updateProfileInfo()
                }
                MY_PROPERTIES -> {
                    updateProfileInfo()
                    onUserLoggedIn()
                    (activity as? HomeActivity2)?.openMyProperties()
                }
                DRAFTS -> {
                    updateProfileInfo()
                    onUserLoggedIn()
                    (activity as? HomeActivity2)?.openDrafts()
                }
                // The profile settings screen returns the selected language
                208 -> {
                    val language = data?.getStringExtra("selected_language")
                    // An unknown or missing language yields whatever the suffix map returns for
                    // that key, possibly null.
                    Configuration.LANGUAGE_CONFIGURATION = Configuration.getLanguageSuffix[language]
                    // A changed language is saved and switched through the view model; an
                    // unchanged one only refreshes the user state, resets the bottom navigation
                    // for logged-in users and reports the profile update.
                    if (Configuration.getLanguageEnum(viewModel.preferenceHandler).value != language) {
                        viewModel.appUserManager.saveUserSelectedLanguage(language)
                        viewModel.appUserManager.onUserStateChanged()
                        viewModel.switchLanguage(activity)
                    } else {
                        viewModel.appUserManager.onUserStateChanged()
                        if(viewModel.appUserManager.isUserLoggedIn) {
                            (activity as? HomeActivity2)?.resetBottomNavScreens()
                        }
                        viewModel.userProfileUpdated(activity)
                    }
                }
                MANAGE_ALERTS -> {
                    updateProfileInfo()
                    onUserLoggedIn()
                    (activity as? HomeActivity2)?.resetFragment("FavouritesAndSavedSearch")
                    ContainerActivity.open(
                        activity as HomeActivity2,
                        4,
                        bundleOf(),
                        viewModel.getLastSearchQueryModel()
                    )
                }
                QUOTA_CREDITS -> {
                    updateProfileInfo()
                    onUserLoggedIn()
                    viewModel.openQuotaScreen(activity)
                }
                5000 -> {
                    if (viewModel.appUserManager.isUserLoggedIn()) {
                        loggedInComponents()
                    } else {
                        loggedOutComponents(false)
                    }
                    // The account-deleted sheet is only shown here when advanced account deletion
                    // is off; the extra is nullable, so only an explicit true shows it.
                    if(!resources.getBoolean(R.bool.is_advanced_account_deletion_enabled)) {
                        val accountDeleted = data?.getBooleanExtra("account_deleted", false)
                        if (accountDeleted == true) {
                            AccountDeletedBottomSheet(requireContext()).show()
                        }
                    }
                }
                223344 -> {
                    updateProfileInfo()
                }
            }
        }
    }

    /**
     * Empty hook that subclasses can override; it is called after successful login and profile
     * results.
     */
    protected open fun updateProfileInfo() {

    }

    /**
     * Drops the favourites sync job reference before broadcasting. The logout broadcast marks the
     * login status as changed with false, and only logout also posts a UserSessionChange on the
     * default EventBus.
     */
    private fun sendLogoutBroadcast() {
        FavouritesSyncManager.syncFavouritesJob = null
        val loginIntent = Intent("login_logout_broadcast")
        loginIntent.putExtra("user_login_status_changed", false)
        context?.let {
            LocalBroadcastManager.getInstance(
                it
            )
                .sendBroadcast((loginIntent))
        }
        EventBus.getDefault().post(UserSessionChange(viewModel.userManager))
    }

    /**
     * A profile update sets user_profile_update, which mReceiver ignores; otherwise
     * user_login_status_changed is true, and receivers reload. is_new_login is sent in both cases.
     */
    fun sendLoginBroadcast(isProfileUpdate: Boolean, isNewLogin: Boolean = true) {
        FavouritesSyncManager.syncFavouritesJob = null
        val loginIntent = Intent("login_logout_broadcast")
        if(isProfileUpdate) {
            loginIntent.putExtra("user_profile_update", true)
        } else {
            loginIntent.putExtra("user_login_status_changed", true)
        }
        loginIntent.putExtra("is_new_login", isNewLogin)
        context?.let {
            LocalBroadcastManager.getInstance(
                it
            )
                .sendBroadcast((loginIntent))
        }
    }

    /**
     * Applies the new state right away rather than waiting for the broadcast, which the receiver
     * then applies a second time.
     */
    protected fun onUserLoggedIn(isNewLogin: Boolean = true) {
        sendLoginBroadcast(false, isNewLogin)
        applyUserLoginStatusSettings(false)
    }

    /**
     * Logs out and refreshes locally without sending any broadcast.
     */
    override fun clearUserSession() {
        viewModel.appUserManager.logOutUser()
        applyUserLoginStatusSettings(false)
    }

    /**
     * Registered from onCreateView and removed in onDestroy; both use requireContext, so they need
     * the fragment to be attached.
     */
    private fun registerBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("login_logout_broadcast")
        LocalBroadcastManager.getInstance(
            requireContext()
        ).registerReceiver((mReceiver), intentFilter)
    }

    private fun unRegisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver)
    }

    /**
     * Handles every login or logout broadcast except profile updates. A null intent gives a null
     * isAccountDeleted, which applyUserLoginStatusSettings treats as false.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.getBooleanExtra("user_profile_update", false) == true) {
                return // This is a profile update broadcast, not a login/logout
            }
            val isAccountDeleted = intent?.getBooleanExtra("is_account_deleted", false)
            viewModel.clearGptData()
            applyUserLoginStatusSettings(isAccountDeleted)
        }
    }

    /**
     * Order matters: the user state is refreshed first so updateMoreItems filters by the new login
     * state, and the adapter is rebuilt before the header and button handlers switch.
     */
    private fun applyUserLoginStatusSettings(isAccountDeleted: Boolean?) {
        viewModel.appUserManager.onUserStateChanged()
        updateMoreItems()
        setupAdapter()
        if (viewModel.appUserManager.isUserLoggedIn()) {
            loggedInComponents()
            btnEditProfile?.setSafeClickListener {
                onEditProfileClicked()
            }
        } else {
            loggedOutComponents(isAccountDeleted ?: false)
            moreUserBtnText?.text = getString(R.string.sign_in_up_caps_str)
            moreUserBtn?.setSafeClickListener { loginButtonClick(moreUserBtn) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The short delay before restarting runs in the fragment's lifecycleScope, so a restart
        // still pending when the fragment is destroyed is cancelled.
        parentFragmentManager.setFragmentResultListener(APP_RESTART, this) { _, _ ->
            lifecycleScope.launch {
                delay(200)
                BaseHomeNavigator.restartApp(requireContext())
            }
        }
        val frameRootLayout = view.findViewById<View>(R.id.frameLayout2)
        InsetHelper.applyInsetMargin(
            frameRootLayout,
            true,
            false,
            false
        )
        // Progress is shown while loading; success hides it and shows the logout toast, and any
        // other non-null status only hides it. A null event, such as one already handled, changes
        // nothing.
        viewModel.getLogoutLiveData().observe(viewLifecycleOwner) { logoutDataEvent ->
            val logoutEvent = (logoutDataEvent as Event<Resource<Boolean?>?>).contentIfNotHandled
            if (logoutEvent?.status == Status.LOADING) {
                showProgress()
            } else if (logoutEvent?.status == Status.SUCCESS) {
                hideProgress()
                Toast.makeText(
                    activity,
                    StringUtils.getStringFromId(activity, R.string.STR_LOGOUT_MESSAGE),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (logoutEvent != null) {
                hideProgress()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initUi runs here, before onViewCreated, so the menu, listeners and header exist before
        // observers and insets are set up; it is skipped when no view is returned.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        registerBroadcastReceiver()
        view?.let { initUi(it) }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterBroadcastReceiver()
    }

    override fun onResume() {
        super.onResume()
        // Page views are logged on resume only while the fragment is visible, and onHiddenChanged
        // covers show and hide transitions, which do not trigger onResume.
        if(isVisible) {
            viewModel.pushEvent(
                FcmEventsEnums.EVENT_PAGE_VIEW,
                PageNamesEnum.PAGE_MORE, null, null
            )
        }

        // Restores the highlight and expands the group the user left open.
        if (highlightedGroupPosition != -1) {
            mExpandableAdapter.setHighlightedGroupPosition(highlightedGroupPosition)
            moreItemsList.expandGroup(highlightedGroupPosition)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.pushEvent(
                FcmEventsEnums.EVENT_PAGE_VIEW,
                PageNamesEnum.PAGE_MORE, null, null
            )
        }
    }

    /**
     * Attaches the activity-log click handler, which logs the view and opens the screen; the card
     * itself may be hidden by the resource flag in initUi.
     */
    private fun openUserActivityLog() {
        cvActivityLog?.setOnClickListener {
            viewModel.logActivityViewEvent()
            AuthNavigator.openUserActivityLogScreen(this)
        }
    }

}
