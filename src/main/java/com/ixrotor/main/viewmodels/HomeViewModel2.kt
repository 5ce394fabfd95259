/*
 * Supplies the shared state and behaviour behind the home screen as an abstract base over
 * MainViewModel. Subclasses override its many open hooks, which here return defaults or do
 * nothing. Repositories feed LiveData and ObservableField members that the UI observes; work runs
 * in viewModelScope, with database and network calls moved to Dispatchers.IO. Several
 * collaborators are lateinit properties assigned from outside after construction, so methods such
 * as logoutUser, populateData or populateOvationInfo throw if their repository is not set yet. The
 * feedback path starts in shouldShowFeedbackBottomSheet or showUserFeedbackDialog, which reset and
 * persist feedback counters, and runs through FeedbackController and Firebase authentication to
 * SendFeedbackAction.
 */
package com.ixrotor.main.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.RtbEventTracker
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.enums.BottomNavTab
import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger
import com.ixrotor.main.managers.AlgoliaSearchManager
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.ActivityResultData
import com.ixrotor.main.models.MoreListItem
import com.ixrotor.main.models.PropertyResourceInfo
import com.ixrotor.main.models.SectionComparator
import com.ixrotor.main.repositories.SaveSearchKeyCloakRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.LegacyDataRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.ixrotor.main.scenes.home.adapters.HomeFatCardAdapter
import com.ixrotor.main.ui.app_review.AppReviewBottomSheet
import com.ixrotor.main.usecase.UserProfileUseCase
import com.ixrotor.main.utils.AppFilterConstraints
import com.ixrotor.main.utils.BrokerDeepLinkNavigator
import com.ixrotor.main.utils.FeedbackController
import com.ixrotor.main.utils.RemoteConfigHelper
import com.ixrotor.main.utils.constant.AppConstants
import com.ixrotor.main.views.activities.ContainerActivity
import com.ixrotor.main.views.activities.home.HomeActivity2
import com.ixrotor.main.views.fragments.HomeHeaderFragment
import com.ixrotor.main.views.fragments.MoreFragment
import com.talrinia.browselisting.SavedSearchHelper
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.model.ActivityLogViewedProperty
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.browselisting.repository.PropertySearchQueryRepository
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.DataSyncEnums
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.UserType
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ActivityLogSearchQueryModel
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.FavouritesModel
import com.talrinia.common.model.FeedbackStatus
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.PurposeModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.Event
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase
import com.talrinia.common.util.PropertyTypeUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.locations.LocationsRepository
import com.talrinia.locations.model.RecentLocationsModel
import com.talrinia.login.managers.FacebookManager
import com.talrinia.login.managers.GoogleSDKManager
import com.talrinia.login.repositories.AuthStratRepository
import com.talrinia.networking.keycloak.UserSessionChange
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.talrinia.recommenderovation.ovations.models.OvationEmailMetricInfo
import com.talrinia.recommenderovation.ovations.models.OvationLeadsItem
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.HomeItemSelectListener
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import android.text.TextUtils
import com.ixrotor.main.models.FeedbackRequest
import com.ixrotor.main.ui.app_review.AppReviewBottomSheetFragment
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.BlogItemModel
import kotlinx.coroutines.delay

/**
 * Most dependencies go straight to MainViewModel. locationsRepository and keyCloakRepository stay
 * private and are reached through the open getLocationsRepository and getKeyCloakRepository, so a
 * subclass override changes every use of them in this class.
 */
abstract class HomeViewModel2(
    application: Application,
    private val locationsRepository: LocationsRepository,
    open val saveSearchRepositoryStrat: SaveSearchKeyCloakRepository,
    appUserManager: UserSessionManager,
    trackingController: TrackingController,
    userRepository: UserRepository,
    generalRepository: UserFeedbackRepository,
    generalRepositoryRevision1: ContactUsRepository,
    firebaseEventsRepository: AnalyticsEventLogger,
    favouritesRepository: ConsumerFavouritesRepository,
    val deepLinkNavigator: BrokerDeepLinkNavigator,
    val leadsUseCase: GetLeadsUseCase,
    private val keyCloakRepository: KeyCloakLoginRepository,
    val getProfileUseCase: UserProfileUseCase,
) : MainViewModel(
    application,
    appUserManager,
    trackingController,
    userRepository,
    generalRepository,
    generalRepositoryRevision1,
    firebaseEventsRepository,
    favouritesRepository
) {

     var countSearchQueryModel = 0

    var favoritesModelsList: MutableList<FavouritesModel>? = null

    /**
     * These collaborators are not constructor-injected. Reading one before it is assigned throws
     * UninitializedPropertyAccessException: loginServerRequest needs loginRepository, and
     * logoutUser needs facebookManager and googleSDKManager.
     */
    lateinit var googleSDKManager: GoogleSDKManager
    lateinit var facebookManager: FacebookManager
    lateinit var loginRepository: AuthStratRepository
    lateinit var propertyTypesRepository: PropertyTypesRepository
    val dataList = mutableListOf<SectionComparator>()
    private var invitationKey: String = ""
    private val flowType: String = FlowTypeEnum.FLOW_TYPE_LISTING.value
    var isShowPopularSection: Boolean = false
    var isShowShowLastSearchBanner = true
    private var interactedFrom: String = InteractedFromEnums.SIDEMENU.interactedFrom
    /**
     * Holds the rendered last-search sentence. Only makeLastSearch sets it, and views bound to the
     * field refresh on each set.
     */
    var lastSearch: ObservableField<String> = ObservableField()
    private val logoutLiveData = MutableLiveData<Any>()
    val baseStringResourceFormatter = BaseStringResourceFormatter()

    lateinit var algoliaManager : AlgoliaSearchManager
    val selectedCityLiveData = MutableLiveData<Any>()
    var currentSelectedBottomNavItem: BottomNavTab = BottomNavTab.HOME
    private var updateHomeFragmentEventBus: MutableLiveData<Any> = MutableLiveData()
    private var updateSavedSearches: MutableLiveData<Any> = MutableLiveData()
    var blogLiveData = MutableLiveData<List<BlogItemModel>?>()
    var offlineFavouriteModelLiveData = MediatorLiveData<Any>()
    lateinit var databaseSyncRepository: LegacyDataRepository
    lateinit var keyCloakEventLogger : KeyCloakEventLogger
    var propertyLocationsList: List<LocationInfo> = ArrayList()
    val nearbyLocations = MutableLiveData<List<LocationInfo>>()
    /**
     * The setter empties and refills the list currently held before switching the reference to
     * value, so code still holding the old list instance sees the new contents.
     */
    var propertyInfoList: MutableList<PropertyInfo> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            field = value
        }
    lateinit var recommendedPropertyIdsLiveData: MutableLiveData<Any>
    /**
     * getPropertyLocationsForLastSearchOnAppLaunch sets this to true, and nothing in this class
     * sets it back.
     */
    var isShowShimmerLastSearch: Boolean = false
    var saveSearchInfoLiveData = MutableLiveData<Any>()
    lateinit var mListingRepository: AlgoliaListingRepository
    open var propertyStatusToLoad: String? = null
    lateinit var propertySearchQueryRepository: PropertySearchQueryRepository
    var isLastSearchSuccess = false
    var isLoggedInFromResult = false
    /**
     * The working query, which may be null. populateData, saveLastSearch, setAreaUnit and
     * makeLastSearch all skip their work when it is null.
     */
    var propertySearchQueryModel: PropertySearchQueryModel? = PropertySearchQueryModel()
    var queryModelList = listOf<PropertySearchQueryModel>()
    lateinit var ovationRepository: OvationRepository

    /**
     * Protected so subclasses can post favourites results. Observers get only the read-only
     * favouriteModelLiveData view of the same object.
     */
    protected val _favouriteModelLiveData = MutableLiveData<Any>()
    val favouriteModelLiveData: LiveData<Any> = _favouriteModelLiveData

    /**
     * Keyed by externalID and filled by sortList. Nothing in this class clears it, so entries from
     * earlier calls stay and a repeated ID overwrites the old entry.
     */
    private val sortingMap = HashMap<String, PropertyInfo>()
    lateinit var propertyTypeUtils : PropertyTypeUtils

    private val _locationsFromAlgoliaLiveData = MutableLiveData<Any>()
    /**
     * Written only by getLocationsByIds and read through getLocationsFromAlgoliaLiveData.
     */
    private val locationsFromAlgoliaLiveData: LiveData<Any> = _locationsFromAlgoliaLiveData
  lateinit var areaUnitConstraints: AppFilterConstraints
    /**
     * Plain holders for the ovation-leads screen, read and written only through the getter and
     * setter pairs below.
     */
    private var ovationLeadsList: List<OvationLeadsItem> = ArrayList()
    private var startDate = ""
    private var endDate = ""
    private var startTime = ""
    private var endTime = ""
    private var agencyIdsList: List<String> = ArrayList()
    private var propertySearchQueryModelOvationLeads: PropertySearchQueryModel = PropertySearchQueryModel()
    private var lastChip: String = ""
    private var traceId: String = ""
    val ovationLeadsLiveData = MutableLiveData<Any>()
    private val _magicLinkLiveData: MutableLiveData<ApiResult<UserDataInfo>> = MutableLiveData()
    /**
     * map wraps each ApiResult posted to _magicLinkLiveData in a new SingleShotEvent through
     * SingleShotEventMapper. loginWithMagicLink is the only writer.
     */
    val magicLinkLiveData: LiveData<SingleShotEvent<ApiResult<UserDataInfo>>> = _magicLinkLiveData.map(SingleShotEventMapper)
    var selectedPrevStartDate = 0L
    var selectedPrevEndDate = 0L
    /**
     * Nullable, so reloadRecentViewedProperties does nothing when it is set to null.
     */
    var recentlyViewedHelper: RecentlyViewedHelper? = RecentlyViewedHelper()
    protected val guidesItemList = listOf(
        MoreListItem(name = R.string.more_area_guides, icon = -1),
        MoreListItem(name = R.string.more_building_guides, icon = -1),
        MoreListItem(name = R.string.more_school_guides, icon = -1)
    )
    protected val debugViewItemList = listOf(
        MoreListItem(name = R.string.more_ovation_leads, icon = -1),
        MoreListItem(name = R.string.api_failures, icon = -1)
    )
    /**
     * getMoreItems returns this same ArrayList on every call, so a caller that changes it changes
     * the menu for every later caller. The guides entry nests guidesItemList as its children.
     */
    private val moreItems = arrayListOf(
        MoreListItem(name = R.string.more_floor_plans, icon = R.drawable.ic_more_floor_plans_selector),
        MoreListItem(name = R.string.more_manage_alerts, icon = R.drawable.ic_more_manage_alerts_selector),
        MoreListItem(name = R.string.more_notification_center, icon = R.drawable.ic_notification_center_selector),
        MoreListItem(name = R.string.more_blog, icon = R.drawable.ic_more_blog_selector),
        MoreListItem(name = R.string.more_guides, icon = R.drawable.ic_more_guides_selector, children = guidesItemList),
        MoreListItem(name = R.string.more_settings, icon = R.drawable.ic_more_settings_selector),
        MoreListItem(name = R.string.more_contact_us, icon = R.drawable.ic_more_contact_us_selector),
        MoreListItem(name = R.string.more_about_us, icon = R.drawable.ic_more_about_us_selector),
        MoreListItem(name = R.string.more_privacy_policy, icon = R.drawable.ic_more_privacy_policy_selector),
        MoreListItem(name = R.string.more_log_out, icon = R.drawable.ic_more_logout_selector),
    )

    /**
     * A list filled at construction with two link strings from the given context's resources.
     * getUrlsCustomTabClient builds a new one on each call.
     */
    class LinkList(context: Context) : ArrayList<String>() {
        init {
            add(context.getString(R.string.STR_NEW_PROJECT_LINK))
            add(context.getString(R.string.STR_R_E_SOLUTION_LINK))
        }
    }

    /**
     * A named object that implements the function type so it can be passed to LiveData.map as the
     * transform.
     */
    object SingleShotEventMapper : Function1<ApiResult<UserDataInfo>, SingleShotEvent<ApiResult<UserDataInfo>>> {
        override fun invoke(result: ApiResult<UserDataInfo>): SingleShotEvent<ApiResult<UserDataInfo>> {
            return SingleShotEvent(result)
        }
    }

    /**
     * Must be invoked from a coroutine: it suspends for 200 ms, then shows an
     * AppReviewBottomSheetFragment carrying the message under an empty tag.
     */
    class ShowMessageDialogAction(private val childFragmentManager: FragmentManager, private val message: String) {
        suspend operator fun invoke() {
            delay(200)
            val dialog = AppReviewBottomSheetFragment()
            dialog.message = message
            dialog.show(childFragmentManager, "")
        }
    }

    /**
     * Inner so it can reach the outer view model's appUserManager and generalRepository. It runs
     * once for each FirebaseUser delivered to the observer set up in showUserFeedbackPopup: it
     * logs the event, then sends the stored feedback with that user, the profile and the app
     * version code.
     */
    inner class SendFeedbackAction(
        private val lifecycleOwner: LifecycleOwner,
        private val userFeedbackModel: FeedbackRequest,
        private val isFeedbackCompleted: Boolean,
        private val feedbackStatus: FeedbackStatus.FEEDBACK_STATUS
    ) : Function1<FirebaseUser, Unit> {

        override fun invoke(user: FirebaseUser) {
            val profile = appUserManager.getLoginUser()?.profile
            logSendFeedbackEvent()
            generalRepository.sendUserFeedback(
                lifecycleOwner,
                userFeedbackModel,
                user,
                profile,
                isFeedbackCompleted,
                feedbackStatus,
                Utils.getVersionCode(getApplication())
            )
        }
    }

    /**
     * An empty string leaves the stored feedback status unchanged. A non-empty value calls
     * setProfileDueInFeedback(false) and writes the status back through generalRepository.
     */
    class ProfileDueObserver(val homeViewModel2: HomeViewModel2): Observer<String> {

        override fun onChanged(profileDueDate: String) {

            if(!TextUtils.isEmpty(profileDueDate)) {
                val feedbackStatus = homeViewModel2.generalRepository.getFeedbackStats()
                feedbackStatus.setProfileDueInFeedback(false)
                homeViewModel2.generalRepository.setFeedbackStatus(feedbackStatus)
            }
        }
    }

    companion object {
        const val LANGUAGE_ACTION = "language_action"

        const val NOTIFICATION_ACTION = "notification_action"

        const val SETTINGS_ACTION = "settings_action"

        @JvmStatic
        protected val CURRENCY_SYNC_TIME: kotlin.Long = (3600000 * AppConstants.PRE_SHIP_DB_SYNC_TIME_IN_HOURS).toLong()
        /**
         * 30 × 60 × 1000 = 1,800,000 ms. populateOvationInfo compares it with the time since the
         * last ovation sync.
         */
        const val OVATION_SYNC_INTERVAL = 30 * 60 * 1000 //30 minutes in millis

        fun getLastSyncTime(syncEnum: DataSyncEnums?, preferenceHandler: PreferenceHandler): kotlin.Long {
            return preferenceHandler.getLastSyncTime(syncEnum)
        }

        /**
         * Returns the milliseconds since the stored sync time for syncEnum, clamped to 0 when the
         * stored time is in the future, for example after the device clock moves back. A result of
         * 0 never exceeds the sync thresholds, so callers skip syncing.
         */
        fun compareTimeDifferenceWithLastSyncTime(
            syncEnum: DataSyncEnums?,
            preferenceHandler: PreferenceHandler
        ): kotlin.Long {
            val lastSyncTime = getLastSyncTime(syncEnum, preferenceHandler)
            val diff = System.currentTimeMillis() - lastSyncTime
            return if (diff < 0) 0 else diff
        }
    }

    open fun getFavouritesAdapter(context: Context, propertyInfoList: List<PropertyInfo>, onItemSelectListener: HomeItemSelectListener): HomeFatCardAdapter {
        return HomeFatCardAdapter(propertyInfoList, onItemSelectListener, this, context)
    }

    open fun isAddLanguageAndQueryParamToUrl(): Boolean {
        return false
    }

    open fun getPageNameFromResourceID(resID: Int): String? {
        return null
    }

    open fun logClickFilterEvent(purposeName: String, pageNamesEnum: PageNamesEnum? = null) {
       firebaseEventsRepository.logChangePurposeEvent(
           purposeName,
           PageNamesEnum.PAGE_HOME,
           null,
           pageNamesEnum?.value ?: ""
       )
    }


    /**
     * Only SECONDARY_LANGUAGE gets the secondary logo; any other language gets the primary one.
     */
    open fun getLogoBasedOnLanguage(): Int {
        return if (Configuration.getLanguageEnum(preferenceHandler) == LanguageEnum.SECONDARY_LANGUAGE) {
            R.drawable.ic_logo_secondary_lang
        } else {
            R.drawable.ic_logo_primary_lang
        }

    }

    fun getUrlsCustomTabClient(context: Context): List<String> {
        return LinkList(context)
    }

    /**
     * Returns a new LiveData on each call. It receives one value, the data part of the login
     * result, when the repository call finishes.
     */
    fun loginServerRequest(email: String?, password: String?): LiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            liveData.postValue(loginRepository.login(email, password).data)
        }
        return liveData
    }


    fun getSilentLoginRemoteVersion() : kotlin.Long{
        return firebaseRemoteConfig().getLong("silent_login_version")
    }

    fun isTruEstimateBottomNavEnabled() : Boolean{
        return RemoteConfigHelper.isTruEstimateBottomNavEnabled()
    }

    fun getSilentLoginLocalVersion() : kotlin.Long{
        return preferenceHandler.silentLoginLocalVersion
    }

    fun setSilentLoginLocalVersion(value : kotlin.Long){
        preferenceHandler.silentLoginLocalVersion = value
    }
    open fun getFrequency(): String {
        return ""
    }

    open fun updateUserProfile(onResult: (Boolean) -> Unit) {
        getProfileUseCase.updateProfileData(onResult)
    }

    /**
     * Goes through getLocationsRepository rather than the field, so a subclass's repository
     * override is used.
     */
    open fun getLocationsByIdsDynamic(ids: List<String>?): LiveData<Any> =
        getLocationsRepository().getLocationsBySlugsAsync(this, getApplication<Application>().applicationContext, ids)

    /**
     * Returns nothing; the lookup delivers its result into _locationsFromAlgoliaLiveData, which
     * callers observe through getLocationsFromAlgoliaLiveData.
     */
    private fun getLocationsByIds(selectedIds: List<String>) {
        getLocationsRepository().getLocationsByIdsFromAlgolia(_locationsFromAlgoliaLiveData, selectedIds, Configuration.DEFAULT_CITY_LEVEL)
    }

    open fun addHomeSections(dataList: MutableList<SectionComparator>) {

    }

    open fun getFavoritesLastPushedTime(): kotlin.Long {
        return 0
    }

    open fun setFavoritesPushed(isPushed: Boolean) {

    }

    open fun updateFavoritesPushedTime() {

    }

    open fun getPropertyTypeDrawableUtils(): PropertyTypeDrawableUtilsBase? {
        return PropertyTypeDrawableUtilsBase()
    }

    open fun getPopularLocationId(propertySearchQueryModel: PropertySearchQueryModel?): String? {
        return ""
    }


    open fun getPopularLocation(identifier: String?): String? {
        return ""
    }

    open fun getPopularSearchList(): MutableList<PropertyResourceInfo?> {
        return ArrayList()
    }

    open fun convertPopularSearchToQueryModel(popularSearchModel: PropertyResourceInfo): PropertySearchQueryModel? {
        return PropertySearchQueryModel()
    }

    protected open fun getLocationsRepository(): LocationsRepository {
        return locationsRepository
    }
    open fun getOfflineFavouriteModelLiveDataResponse() {
    }

    open fun getLocationIdsToFetch(saveSearchInfoList: List<SavedSearchInfo>?): List<String?>? {
        return emptyList()
    }

    open fun getLocationAgainstId(propertySearchQueryModel: PropertySearchQueryModel?): LiveData<*> {
           return MutableLiveData<Any>()
    }
    open fun getLocationAgainstId() {
    }

    open fun launchAddPropertyActivity(activity: FragmentActivity, isStartTransactionFromProperty: Boolean, requestCode: Int) {
    }

    /**
     * Converts the query's price range in place from its own currency to the selected one. The
     * area unit is reset first. A bound equal to 0 is left alone, while any other bound, including
     * null, goes through getConvertedPrice: min 0 and max 1,000,000 converts only the max.
     * Conversion reads the query's old currency, so setCurrencyInfo must run after both bounds.
     * With no selected currency, prices stay as they are and only the default currency is stamped.
     */
    fun convertAreaPrice(propertySearchQueryModel: PropertySearchQueryModel) {
        propertySearchQueryModel.setAreaInfo(areaRepository.getDefaultSelectedAreaUnit())

        if (currencyRepository.getSelectedCurrencyUnit() != null) {
            if ((propertySearchQueryModel.getPriceMin() == null || propertySearchQueryModel.getPriceMin().toLong() != 0.toLong())) {
                val priceMin: String = ConversionUtils.getConvertedPrice(
                    propertySearchQueryModel.getCurrencyInfo(),
                    currencyRepository.getSelectedCurrencyUnit(),
                    propertySearchQueryModel.getPriceMin()?.toDouble(),
                    0
                )
                propertySearchQueryModel.setPriceMin(priceMin.toLong())
            }
            if ((propertySearchQueryModel.getPriceMax() == null || propertySearchQueryModel.getPriceMax().toLong() != 0.toLong())) {
                val priceMax: String = ConversionUtils.getConvertedPrice(
                    propertySearchQueryModel.getCurrencyInfo(),
                    currencyRepository.getSelectedCurrencyUnit(),
                    propertySearchQueryModel.getPriceMax()?.toDouble(),
                    0
                )
                propertySearchQueryModel.setPriceMax(priceMax.toLong())
            }

            propertySearchQueryModel.setCurrencyInfo(currencyRepository.getSelectedCurrencyUnit())
        } else {
            propertySearchQueryModel.setCurrencyInfo(currencyRepository.getDefaultCurrencyUnit())
        }
    }

    open fun getHomeFragmentInstance(): BaseFragment<*, *> {
        return HomeHeaderFragment()
    }

    open fun getStringResourceFormatter(): BaseStringResourceFormatter {
        return baseStringResourceFormatter
    }

    open fun logTransactionsEntryPointEvent(entryPoint: String?, pageSection: String?, pageType: String) {
    }

    open fun shouldOpenTruBrokerDetail(): Boolean {
       return false
    }

    /**
     * Replaces the query's locations with the given list, marks the last search successful and
     * saves it. The save-button flag needs more than two properties and the feedback flag needs at
     * least one: 3 properties give true/true, 1 gives false/true, 0 gives false/false.
     */
    fun populateData(propertyLocationsList: List<LocationInfo>) {
       propertySearchQueryModel?.locationList?.clear()
        propertySearchQueryModel?.locationList?.addAll(propertyLocationsList)
        isLastSearchSuccess = true
        saveLastSearch(
            Configuration.RECENT_LOCATIONS_LIMIT, propertyInfoList.isNotEmpty() && propertyInfoList.size > 2,
            false, propertyInfoList.isNotEmpty()
        )
    }

    /**
     * The local val keeps the null check valid for the rest of the method. Recent locations are
     * saved first, then the query is stored with its userId overwritten by the guest user id.
     */
    private fun saveLastSearch(limitRecords: Int, showSaveButton : Boolean, isMagicLocation : Boolean, feedbackFlag : Boolean) {
        val propertySearchQueryModel = propertySearchQueryModel
        if (propertySearchQueryModel != null) {
            saveRecentLocations(propertySearchQueryModel, limitRecords)
            propertySearchQueryModel.userId = Configuration.GUEST_USER_ID.toString()
            propertySearchQueryRepository.saveOrUpdatePropertySearchQueryDao(
                propertySearchQueryModel,
                showSaveButton,
                isMagicLocation,
                feedbackFlag

            )
        }
    }

    fun setAreaUnit() {
        propertySearchQueryModel?.setAreaInfo(areaRepository.getDefaultSelectedAreaUnit())
    }

    protected fun syncLeadMetricList(ovationMetricList: List<OvationMetricInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            ovationRepository.ovationMetricInfoRequest(ovationMetricList)
        }
    }


    protected fun syncEmailMetricList(ovationEmailMetricList: List<OvationEmailMetricInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            ovationRepository.ovationEmailMetricSynchronousRequest(ovationEmailMetricList)
        }
    }

    protected fun syncWhatsappConfirmationMetricList(whatsappConfirmationMetricList: List<OvationMetricInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            ovationRepository.ovationWhatsappConfirmationMetricSyncRequest(whatsappConfirmationMetricList)
        }
    }

    /**
     * Does nothing until more than OVATION_SYNC_INTERVAL has passed since the last
     * OVATION_METIC_SYNC. Each non-empty list, with nulls removed, is sent in its own IO
     * coroutine. The sync time is recorded at once, without waiting for those coroutines or their
     * outcome.
     */
    open fun populateOvationInfo() {
        if (compareTimeDifferenceWithLastSyncTime(DataSyncEnums.OVATION_METIC_SYNC, preferenceHandler)  > OVATION_SYNC_INTERVAL) {
            // Access ovation repository values, like mobile metric list, Whatsapp confirmation metric list and Email metric list
            val mobileMetricList = ovationRepository.getOvationMetricInfoList()
            val whatsappConfirmationMetricList = ovationRepository.getOvationMetricInfoWithLinkedTraceId()
            val emailMetricList = ovationRepository.getOvationEmailInfoList()


            // Call different syncs based on related values
            if (!mobileMetricList.isNullOrEmpty()) {
                syncLeadMetricList(mobileMetricList.filterNotNull())
            }

            if (!emailMetricList.isNullOrEmpty()) {
                syncEmailMetricList(emailMetricList.filterNotNull())
            }

            if (!whatsappConfirmationMetricList.isNullOrEmpty()) {
                syncWhatsappConfirmationMetricList(whatsappConfirmationMetricList.filterNotNull())
            }

            preferenceHandler.setLastSyncTime(DataSyncEnums.OVATION_METIC_SYNC)
        }
    }

    /**
     * Observers get ApiLoading first, then whatever getOvationLeads returns. Both use postValue
     * because the second runs on an IO thread.
     */
    fun verifyOvationLeads(startDateTime: String, endDateTime: String, agencyIds: List<String>, leadType: String) {
        ovationLeadsLiveData.postValue(ApiLoading)

        // Launch a coroutine scope to perform the network request off the main thread
        viewModelScope.launch(Dispatchers.IO) {
            val result = ovationRepository.getOvationLeads(
                getFormattedDate(startDateTime),
                getFormattedDate(endDateTime),
                agencyIds, leadType
            )
            ovationLeadsLiveData.postValue(result)
        }
    }

    /**
     * Appends ".000+05:00" so the string matches the pattern with milliseconds and offset, then
     * passes both forms and the Asia/Karachi zone to DateUtils.convertDateTimeToUTC. The input is
     * therefore expected in "yyyy-MM-dd HH:mm:ss" form.
     */
    private fun getFormattedDate(currentDateString: String?): String {
        return DateUtils.convertDateTimeToUTC(
            "yyyy-MM-dd HH:mm:ss.SSSXXX",
            "$currentDateString.000+05:00",
            currentDateString,
            TimeZone.getTimeZone(
                "Asia/Karachi"
            )
        )
    }

    /**
     * Does nothing for a null query or one with no included and no excluded locations. Otherwise
     * each included location becomes a LOCATION_TYPE_ADD record and each excluded one a
     * LOCATION_TYPE_EXCLUDE record, all stamped with the current time and included first. The
     * combined list is saved with recentLocationsLimit passed to the repository.
     */
    private fun saveRecentLocations(
        queryModel: PropertySearchQueryModel?,
        recentLocationsLimit: Int
    ) {
        if (queryModel != null) {
            val recentLocations: ArrayList<LocationInfo> =
                ArrayList(queryModel.locationList)

            val recentExcludedLocations: ArrayList<LocationInfo> = ArrayList(queryModel.excludedLocationsList)

            if (recentLocations.isNotEmpty() || recentExcludedLocations.isNotEmpty()) {
                val allRecentLocations = ArrayList<RecentLocationsModel>()

                val recentLocationsNotExcluded = recentLocations.map {
                    RecentLocationsModel(
                        it.cityId,
                        it.locationId,
                        Date(System.currentTimeMillis()),
                        RecentLocationsModel.LOCATION_TYPE_ADD
                    )
                }
                allRecentLocations.addAll(recentLocationsNotExcluded)

                val recentLocationsModelList1 = recentExcludedLocations.map {
                    RecentLocationsModel(
                        it.cityId,
                        it.locationId,
                        Date(System.currentTimeMillis()),
                        RecentLocationsModel.LOCATION_TYPE_EXCLUDE
                    )
                }
                allRecentLocations.addAll(recentLocationsModelList1)

                getLocationsRepository().saveOrUpdateRecentLocations(
                    allRecentLocations,
                    recentLocationsLimit
                )
            }
        }
    }

    open fun getDefaultParentPropertyTypeId(context: Context): Int {
        return PropertyTypeEnum.RESIDENTIAL.typeId
    }

    open fun getFavouriteModelLiveDataResponse() {
    }


    protected fun getOfflineFavouriteModelSource(): LiveData<List<FavouritesModel>>? {
        return offlineFavouriteModelSource
    }

    protected fun setOfflineFavouriteModelSource(offlineFavouriteModelSource: LiveData<List<FavouritesModel>>?) {
        this.offlineFavouriteModelSource = offlineFavouriteModelSource
    }

    fun getExternalUserId(): String? {
        return generalRepository.externalUserId
    }

    fun setExternalUserId(userId: String) {
        generalRepository.externalUserId = userId
    }

    protected lateinit var _browseByCategoryLiveData: MutableLiveData<Any>



    protected fun favoritesModelsListSetter(favoritesModelsList: MutableList<FavouritesModel>?) {
        this.favoritesModelsList = favoritesModelsList
    }

    private var offlineFavouriteModelSource: LiveData<List<FavouritesModel>>? = null


    private var updateSearchView = false

    fun isUpdateSearchView(): Boolean {
        return updateSearchView
    }

    fun setUpdateSearchView(updateView: Boolean) {
        this.updateSearchView = updateView
    }



    /**
     * Uses setValue, so it must run on the main thread.
     */
    fun updateHomeFragmentEventBus() {
        updateHomeFragmentEventBus.value = true
    }

    fun getUpdateHomeFragmentEventBus(): MutableLiveData<Any> {
        return updateHomeFragmentEventBus
    }

    /**
     * Replacing the LiveData means observers of the old instance get no further updates; they must
     * observe getUpdateHomeFragmentEventBus again.
     */
    fun setUpdateHomeFragmentEventBus(updateHomeFragmentEventBus: MutableLiveData<Any>) {
        this.updateHomeFragmentEventBus = updateHomeFragmentEventBus
    }

    protected lateinit var _newsLiveData : MutableLiveData<Any>

    /**
     * Opens ContainerActivity with getFindMyAgentUrl, which returns "" here unless a subclass
     * supplies a URL.
     */
    open fun openTruBroker(activity: Activity) {
        ContainerActivity.open(activity,getFindMyAgentUrl() ,activity.getString(R.string.lbl_find_agent))
    }

    open fun openTruBrokerAgentDetail(activity: Activity) {

    }


   /**
    * Maps the current bottom tab to a page name. SEARCH, SAVED and MORE get their own pages; every
    * other tab, HOME included, falls back to PAGE_HOME.
    */
   fun logBottomNavigationChangeEvent(pageNameHome: String?) {
        var selctedCityIndex = PageNamesEnum.PAGE_HOME.value
        if (currentSelectedBottomNavItem == BottomNavTab.SEARCH) {
            selctedCityIndex = PageNamesEnum.PAGE_SEARCH_RESULTS.value
        } else if (currentSelectedBottomNavItem == BottomNavTab.SAVED) {
            selctedCityIndex = PageNamesEnum.PAGE_SAVED_SEARCH.value
        } else if (currentSelectedBottomNavItem == BottomNavTab.MORE) {
            selctedCityIndex = PageNamesEnum.PAGE_MORE.value
        }
        firebaseEventsRepository.logBottomNavigationChangeEvent(
            pageNameHome,
            selctedCityIndex
        )
    }

    fun logClickEventOnNoDataReceived(pageName: String?, clickedItem: String?) {
        firebaseEventsRepository.logClickEventNoDataScreen(pageName, clickedItem)
    }

    open fun logCommuteSearchClicked() {
    }

    open fun logActivityViewEvent() {
    }

    open fun logMainMenuItemClickEvent(PageNameHome: String?, itemName: String?) {

    }

    fun logAgentTabSelectedEvent() {
     firebaseEventsRepository.logAgentTabSelectedEvent()
    }
    fun logAgentTabPurposeSelectedEvent(purpose: String) {
    firebaseEventsRepository.logAgentTabPurposeSelectedEvent(purpose)
    }
    open fun logProjectTabSelectedEvent() {
        firebaseEventsRepository.logProjectTabSelectedEvent()
    }
    open fun logMoreItemClickEvent(PageNameMore: String?, itemName: String?) {

    }

    open fun logNearbyLocationItemClickEvent() {
    }
    fun logRTBHomeEvent(){
        RtbEventTracker.client.logHomeEvent()
    }

    /**
     * Logs nothing for guests. getUserId gives "" when the logged-in user has no profile or
     * external id.
     */
    fun logRTBUserLoginEvent(){
        if(isLoggedIn) {
            RtbEventTracker.client.logUserLogin(getUserId())
        }
    }

    fun logRTBLanguageOnAppOpen(){
    RtbEventTracker.client.logLanguageSwitchEvent(appUserManager.preferenceHandler.language)
    }

    open fun getNafazVerificationStatus(): LiveData<Any> {
        return MutableLiveData()
    }

    open fun isUserVerifiedByNafaz(): LiveData<Any> {
        return MutableLiveData()
    }




    open fun getKeyCloakRepository(): KeyCloakLoginRepository {
        return keyCloakRepository
    }


    open fun processFavouritesAlgoliaRequest(isTypingFromLastKeyStroke: Boolean): MutableLiveData<*>? {
        return MutableLiveData<Any>()
    }

    open fun toggleFavorite(externalID: String, isFavorite: Boolean): MutableLiveData<ApiResult<Any>>? {
        return MutableLiveData()
    }

    /**
     * Returns at once for guests or a missing loginUser, and inside the coroutine when offline.
     * Any exception from the favourites call is caught and dropped.
     */
    open fun getFavouritesRequest() {
        val isUserLoggedIn: Boolean = appUserManager.isUserLoggedIn
        if (!isUserLoggedIn || appUserManager.loginUser == null) {
            return
        }
        val favoritesMutableLiveData = MutableLiveData<Any>()
        viewModelScope.launch {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@launch
                }
                val userId: String = appUserManager.userId
                val apiResult: kotlin.Any = favouritesRepository.getFavoriteListingIds(userId)
                favoritesMutableLiveData.value = apiResult
            } catch (ignored: java.lang.Exception) {
            }
        }
    }

    /**
     * If more than CURRENCY_SYNC_TIME has passed since CURRENCY_UNITS_SYNC, fresh rates are
     * fetched on IO and applied afterwards in the same coroutine, so the update reads the new
     * database rows. Otherwise the stored rates are applied right away.
     */
    fun loadCurrencyUnitsFromServer() {
        val timeDiffWithLastSync: kotlin.Long = compareTimeDifferenceWithLastSyncTime(
            DataSyncEnums.CURRENCY_UNITS_SYNC,
            preferenceHandler
        )
        if (timeDiffWithLastSync > CURRENCY_SYNC_TIME) {
            // Sync time has passed... start request
            viewModelScope.launch(Dispatchers.IO) {
                databaseSyncRepository.getCurrenciesExchangeRate()
                updateToLatestExchangeRates()
            }
        } else {
            updateToLatestExchangeRates()
        }
    }

    /**
     * Changes the shared AppConstants.currencyInfos in place from an IO thread. Entries match
     * database rows on countryId, and the first matching row wins; an entry with no match keeps
     * its old rate.
     */
    fun updateToLatestExchangeRates() {
        viewModelScope.launch(Dispatchers.IO) {
            val dbCurrencyList = currencyRepository.getCurrencyList()
            for (currInfo in AppConstants.currencyInfos) {
                val updatedCurrency = dbCurrencyList.find { it.countryId == currInfo.countryId }
                if (updatedCurrency != null) {
                    currInfo.setRate(updatedCurrency.rate)
                }
            }
        }
    }

    open fun logNotificationPermissionEvent(action: String, listingPageType: String) {}
    open fun openQuotaScreen(activity: Activity?) {}

    /**
     * Decides which path processSavedSearchesListingRequest and logoutUser take.
     */
    fun isKeyCloakEnabled() = keyCloakHelper.isKeyCloakEnabled()

    fun getLogoutLiveData(): MutableLiveData<Any> {
        return logoutLiveData
    }

    fun getPropertySearchQuery(): LiveData<PropertySearchQueryModel> {
        return propertySearchQueryRepository.getPropertySearchQueryDao(0)
    }

    open fun getListingRepository(): AlgoliaListingRepository {
        return mListingRepository
    }


    fun getLastSearchQueryModelObject(): PropertySearchQueryModel? {
        return propertySearchQueryRepository.getLastSearchQueryModelObject(0)
    }

    /**
     * Returns the in-memory propertySearchQueryModel; unlike getLastSearchQueryModelObject, it
     * reads no repository.
     */
    open fun getLastSearchQueryModelFromRepository(): PropertySearchQueryModel? {
        return propertySearchQueryModel
    }


    /**
     * Null until lastPropertySearchQueryModel is assigned from outside this class.
     */
    open fun getLastSearchQueryModel(): PropertySearchQueryModel? {
        return lastPropertySearchQueryModel
    }

    open fun getLastSearchQueryModelLiveData(): LiveData<PropertySearchQueryModel> {
        return propertySearchQueryRepository.getLastSearchQueryModelLiveData(0)

    }

    var lastPropertySearchQueryModel: PropertySearchQueryModel? = null

    fun getLocationsFromAlgoliaLiveData(): LiveData<Any> {
        return locationsFromAlgoliaLiveData
    }

    open fun isTransactionsBottomBarEnabled(): Boolean {
        return false
    }

    open fun logTransactionsBottomBarEvent() {
    }

    open fun logTransactionsBottomBarClickEvent() {
    }

    fun  logFindMyAgentHomeBannerEvent() {
        val params = bundleOf(GADataLayerEnums.PAGE_SECTION.value to "trubroker_banner")
            firebaseEventsRepository.logFindMyAgentEntryEvent(params , PageNamesEnum.PAGE_HOME)
    }

    open fun logFindMyAgentMoreEvent() {
    }

    open fun logTruEstimateBottomBarEvent() {
    }

    open fun onPaymentInfoIconClicked(propertyInfo: PropertyInfo) {

    }

    open fun onPaymentBottomSheetDismiss(propertyInfo: PropertyInfo) {

    }

    open fun getIsLoaderHasBackground(): Boolean {
        return true
    }

    open fun getPropertyExistance(): Boolean {
        return true
    }

    fun getLoginUser(): UserDataInfo? {
        return appUserManager().loginUser
    }

    fun getUserId(): String {
        return appUserManager.loginUser?.profile?.externalId ?: ""
    }

    val userSelectedPurpose: PurposeModel
        get() {
            return preferenceHandler.userSelectedPurpose
        }

    open fun removeUserSelectedPurpose() {
    }

    fun saveUserPurpose(purposesItem: PurposeModel?) {
        preferenceHandler.saveUserSelectedPurpose(purposesItem)
    }

    open fun getFindMyAgentUrl(): String {
        return ""
    }

    open fun  logPopularSearchClickEvent() {
    }

    open fun logViewAllFavoritesClickEvent() {

    }

    open fun logViewSavedSearchClickEvent() {

    }

    open fun logFavoriteClickEvent(propertyInfo: PropertyInfo?, languageCode: Int) {

    }

    open fun logHistoryBadgeEvent(propertyInfo: PropertyInfo?, languageCode: Int, pageNamesEnum: PageNamesEnum?) {

    }

    open fun logTruCheckBadgeClickedEvent(propertyInfo: PropertyInfo, languageCode: Int) {

    }

    open fun logHistoryBadgeClickedEvent(propertyInfo: PropertyInfo, languageCode: Int) {

    }

    open fun logOffPlanBadgeClickedEvent(propertyInfo: PropertyInfo, languageCode: Int) {

    }

    open fun logViewedContactedBadgeClickedEvent(propertyInfo: PropertyInfo?, languageCode: Int) {

    }

    open fun logViewedContactedBottomSheetMinimizeEvent(propertyInfo: PropertyInfo?, languageCode: Int) {

    }

    open fun getDefaultPurpose(): PurposeModel {
        return PurposeEnum.for_sale.value
    }

    open fun shouldUpdateHomeOnSettingsUpdate(): Boolean {
        return false
    }

    fun getInvitationKey(): String? {
        return invitationKey
    }

    fun setInvitationKey(invitationKey: String) {
        this.invitationKey = invitationKey
    }

    fun getFlowType(): String? {
        return flowType
    }

    fun getInteractedFrom(): String? {
        return interactedFrom
    }

    fun setInteractedFrom(interactedFrom: String) {
        this.interactedFrom = interactedFrom
    }


    /**
     * Builds the last-search sentence from propertySearchQueryModel and sets lastSearch. A null
     * context or query leaves lastSearch unchanged.
     */
    fun makeLastSearch(context: Context?) {
        if (context == null) {
            return
        }
        if (propertySearchQueryModel == null) {
            return
        }
        val sb = StringBuilder()
        val purposeString: String = PurposeEnum.getTitleFromRefernce(propertySearchQueryModel!!.purpose?.slug ,context)

        // Reloads the property type by id from propertyTypesRepository. When the type or its id is
        // null, let yields null and the type becomes null, so the title below falls back to
        // STR_PROPERTIES.
        propertySearchQueryModel!!.setPropertyType(propertySearchQueryModel!!.propertyType?.typeId?.let {
            propertyTypesRepository.getPropertyTypeByTypeId(it.toInt())
        })

        val propertyTypeTitle : String = propertySearchQueryModel!!.propertyType?.getPluralTitle(Configuration.getLanguageEnum(preferenceHandler))
            ?: StringUtils.getStringFromId(context, com.talrinia.pm.R.string.STR_PROPERTIES)

        var sizeLocations = 0
        if (propertySearchQueryModel!!.locationList != null && !propertySearchQueryModel!!.locationList.isEmpty()) {
            sizeLocations = propertySearchQueryModel!!.locationList.size
            // Walks the locations from last to first: the last gets a leading space and the others
            // ", ". [A, B, C] builds " C, B, A", which the trim below turns into "C, B, A".
            for (i in sizeLocations - 1 downTo 0) {
                val location: LocationInfo = propertySearchQueryModel!!.locationList.get(i)
                if (i == sizeLocations - 1) {
                    sb.append(" ").append(location.getTitle(Configuration.getLanguageEnum(preferenceHandler).value))
                } else {
                    sb.append(", ").append(location.getTitle(Configuration.getLanguageEnum(preferenceHandler).value))
                }
            }
        }
        var completionStatus = ""
        // The off-plan label is added only when the resource flag is on, the purpose is for-sale
        // and the completion status equals OFF_PLAN. Otherwise completionStatus stays "".
        if (context.resources.getBoolean(com.talrinia.pm.R.bool.is_off_plan_purpose_enabled) && propertySearchQueryModel!!.purpose?.getSlug()
                .equals(PurposeEnum.for_sale.getSlug()) && propertySearchQueryModel!!.getCompletionStatus()
                .equals(CompletionStatusEnum.OFF_PLAN.value)
        ) {
            completionStatus = context.getString(com.talrinia.pm.R.string.listing_filter_lbl_off_plan)
        }
        lastSearch.set(
            baseStringResourceFormatter.makeLastSearchString(
                context,
                propertyTypeTitle
                ,
                purposeString,
                sb.toString().trim { it <= ' ' },
                StringUtils.getStringFromId(context, com.talrinia.pm.R.string.STR_IN),
                R.string.STR_LAST_SEARCH,
                completionStatus
            )
        )
    }


    /**
     * Attaches the application context to the stored user before returning it. Returns null when
     * loginUser is null.
     */
    fun getUserDataInfo(): UserDataInfo? {
        val userDataInfo = appUserManager.loginUser
        if (userDataInfo != null) {
            userDataInfo.setAppContext(getApplication<Application>())
        }
        return userDataInfo
    }

    open fun isHomeScreenRevision2(): Boolean {
        return false
    }

    /**
     * A null input gives an empty list. Otherwise there is one activity-log model per search, in
     * the same order.
     */
    fun createRecentSearchesListForActivityLog(searches: List<PropertySearchQueryModel>?): List<ActivityLogSearchQueryModel> {
        return searches?.map { ActivityLogSearchQueryModel.toActivityLogSearchQueryModel(it) } ?: ArrayList()
    }

    fun getAllSearchesForActivityLog(): List<PropertySearchQueryModel> {
        return mListingRepository.getAllSearchesForActivityLog(0)
    }

    fun insertAllActivityLogSearches(searches: List<ActivityLogSearchQueryModel>) {
        mListingRepository.insertAllActivityLogSearches(searches)
    }

    fun insertAllActivityLogViewedProperties(properties: List<ActivityLogViewedProperty>) {
        mListingRepository.insertAllActivityLogViewedProperties(properties)
    }
    /**
     * False for a null intent or when the extra is missing.
     */
    fun languageActionPerformed(intent: Intent?): Boolean {
        return intent?.getBooleanExtra(LANGUAGE_ACTION, false) ?: false
    }

    open fun saveTruBrokerRecentLocations(recentLocationsList: List<LocationInfo>) {

    }

    fun getUpdateSavedSearches(): LiveData<Any> {
        return updateSavedSearches
    }

    fun setUpdateSavedSearches(savedSearchesUpdate: ActivityResultData) {
        updateSavedSearches.value = savedSearchesUpdate
    }

    open fun launchAddPropertyActivity(activity: FragmentActivity, isStartTransactionFromProperty: Boolean, propertyOrigin: androidx.activity.result.ActivityResultLauncher<Intent>?) {
    }

    // Method to check if Activity Log is enabled
    fun isActivityLogEnabled(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.is_activity_log_enabled)
    }

    /**
     * Turns the shimmer on and requests the query's location ids. The results arrive later on
     * getLocationsFromAlgoliaLiveData, not through this call.
     */
    fun getPropertyLocationsForLastSearchOnAppLaunch(
        propertySearchQueryModel: PropertySearchQueryModel
    ) {
        isShowShimmerLastSearch = true
        propertySearchQueryModel.locationList.map {
            it.locationId
        }.let {
            getLocationsByIds(
                selectedIds = it
            )
        }
    }

    open fun getBlogItemsList(category: String): MutableLiveData<List<BlogItemModel>?> {
        return getListingRepository().getBlogItemsList(
            this,
            languageConfigurationUtils.fallBackLanguage(),
            category,
            blogLiveData
        )
    }

    suspend fun getAllProperties(): List<RecentlyViewedProperty> {
        return mListingRepository.getRecentlyViewedPropertiesAsync()
    }

    fun deleteOlderViewedProperties() {
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, so the cutoff is the timestamp exactly seven
        // days before now.
        val sevenDaysMillis = Date().time - 7 * 24 * 60 * 60 * 1000L // 7 days in milliseconds

        getListingRepository().deleteOlderViewedProperties(sevenDaysMillis)
    }

    fun eventStartSearch(whereToSearch: String?, magicLocationBundle: Bundle?) {
        firebaseEventsRepository.startSearch(
            whereToSearch,
            magicLocationBundle
        )
    }

    fun getOvationLeadsList(): List<OvationLeadsItem> {
        return ovationLeadsList
    }

    fun setOvationLeadsList( ovationLeadsItemList: List<OvationLeadsItem>) {
        ovationLeadsList = ovationLeadsItemList
    }

    fun getStartDate(): String? {
        return startDate
    }

    fun setStartDate(startDate: String) {
        this.startDate = startDate
    }

    fun getEndDate(): String? {
        return endDate
    }

    fun setEndDate(endDate: String) {
        this.endDate = endDate
    }

    fun getStartTime(): String? {
        return startTime
    }

    fun setStartTime(startTime: String) {
        this.startTime = startTime
    }

    fun getEndTime(): String? {
        return endTime
    }

    fun setEndTime(endTime: String) {
        this.endTime = endTime
    }

    fun getAgencyIdsList(): List<String> {
        return agencyIdsList
    }

    fun setAgencyIdsList(agencyIdsList: List<String>) {
        this.agencyIdsList = agencyIdsList
    }

    fun setPropertySearchQueryModelOvationLeads(
        propertySearchQueryModelOvationLeads: PropertySearchQueryModel
    ) {
        this.propertySearchQueryModelOvationLeads = propertySearchQueryModelOvationLeads
    }

    fun getPropertySearchQueryModelOvationLeads(): PropertySearchQueryModel? {
        return propertySearchQueryModelOvationLeads
    }

    fun getLastChip(): String {
        return lastChip
    }

    fun setLastChip(lastChip: String) {
        this.lastChip = lastChip
    }

    open fun shouldOpenNewFilterSearch(): Boolean {
        return false
    }

    open fun logViewNotificationsEvent() {
    }

    open fun logViewSaveSearches() {
    }

    open fun logViewFavorites() {
    }

    fun getTraceId(): String {
        return traceId
    }

    fun setTraceId(traceId: String) {
        this.traceId = traceId
    }

    open suspend fun getPropertyTypesListSuspendAndUpdate() {

    }

    open fun logMainSearchClickEvent() {

    }

    open fun getBottomNavigationData(): JSONObject? {
        return null
    }

    open fun deleteListingTypes() {

    }

    open fun logLastSearchClickEvent() {

    }

    open fun resetTransactionsDocumentUploadProgressTable() {

    }

    open fun resetTransactionsMapData() {

    }

    open fun isHomeownersEnabled(): Boolean {
        return true
    }

    open fun openTruEstimateActivity(context: Context, flowType: String) {

    }

    open fun getMoreFragment(): MoreFragment? {
        return MoreFragment()
    }

    open fun logTruEstimateBottomNavClickEvent() {
    }

    open fun logTruEstimateClickOnMoreEvent() {
    }

    open fun fetchNearbyLocationsFromAlgolia(
        latitude: String?,
        longitude: String?,
        currentCountryId: String?,
        radius: Int
    ) {
    }

    open fun fetchNewProjectsData() {
    }

    open fun getMoreItems(): ArrayList<MoreListItem> {
        return moreItems
    }

    open fun getMorePageNameFromResourceID(resId: Int): String {
        return ""
    }

    open fun userProfileUpdated(activity: Activity?) {
    }

    open fun checkVerificartionStatue(lifecycleOwner: LifecycleOwner?) {

    }

    open fun notificationUpdated(activity: Activity?) {
    }

    open fun copyOvationTableData(context: Context?) {
        // Copies only while the preference key is not marked as performed; this method does not
        // mark it.
        if (!preferenceHandler.isActionPerformed("PREF_COPIED_DATA_OVATION")) {
            databaseSyncRepository?.copyOvationTableData(context)
        }
    }

    open fun copyUniqueLeadsTableData(context: Context?) {
        if (!preferenceHandler.isActionPerformed("PREF_COPIED_DATA_UNIQUE_LEADS")) {
            databaseSyncRepository?.copyUniqueLeadsTableData(context)
        }
    }


    open fun copyConstraintTableData(context: Context?) {
    }

    /**
     * When the stats say to show, the critical-action and session counts are reset and persisted
     * before it returns true, so each true answer uses up the counts gathered so far. Null stats
     * give false.
     */
    open fun shouldShowFeedbackBottomSheet(): Boolean {
        val feedbackStats = generalRepository.feedbackStats
        // Ensure feedbackStats is not null and explicitly return false if it is null
        return if (feedbackStats != null && feedbackStats.isShowFeedbackDialog(0)) {
            feedbackStats.resetAllCriticalActionCounts()
            feedbackStats.resetSessionCount()
            generalRepository.setFeedbackStatus(feedbackStats)
            true
        } else {
            false
        }
    }

    /**
     * The sheet's onReviewComplete callback launches a coroutine that shows the follow-up message
     * dialog after ShowMessageDialogAction's delay.
     */
    open fun showAppReviewBottomSheet(childFragmentManager: FragmentManager){
        val appReviewBottomSheet = AppReviewBottomSheet().apply {
            onReviewComplete = { message ->
                viewModelScope.launch {
                    ShowMessageDialogAction(childFragmentManager, message)()
                }
            }
        }
        appReviewBottomSheet.show(childFragmentManager, "AppReviewBottomSheet")
    }

    /**
     * Returns null in three cases: no stats, status COMPLETED_PERMANENTLY (after pushing the
     * profile update if one is due), or stats that say not to show. Otherwise it resets the
     * counters, marks the status INCOMPLETE for the current version code, stamps the date and
     * persists. It then pushes the prompt event and returns the Handler from
     * showUserFeedbackPopup.
     */
    open fun showUserFeedbackDialog(activity: Activity?, lifecycleOwner: LifecycleOwner?): Handler?{
        val feedbackStats = generalRepository.feedbackStats
        if(feedbackStats == null){
            return null
        }
        if (feedbackStats.feedback_Status === FeedbackStatus.FEEDBACK_STATUS.COMPLETED_PERMANENTLY) {
            if (feedbackStats.isProfileDueInFeedback()) {
                this.updateUserFeedbackWithProfile(lifecycleOwner)
            }

        }
        else if (feedbackStats.isShowFeedbackDialog(Utils.getVersionCode(getApplication<Application>()))) {
            feedbackStats.resetAllCriticalActionCounts()
            feedbackStats.resetSessionCount()

            feedbackStats.setFeedbackStatusEnum(
                FeedbackStatus.FEEDBACK_STATUS.INCOMPLETE,
                Utils.getVersionCode(getApplication<Application>())
            )
            feedbackStats.feedbackDate =
                DateUtils.dateToDateStr(
                    Date(System.currentTimeMillis()),
                    "yyyy-MM-dd HH:mm:ss"
                )

            generalRepository.setFeedbackStatus(feedbackStats)
            pushEvent(
                FcmEventsEnums.EVENT_FEEDBACK_RATING_PROMPT,
                PageNamesEnum.PAGE_FEEDBACK_DIALOG
            )

            return showUserFeedbackPopup(activity, lifecycleOwner)
        }
        return null
    }

    /**
     * Needs both a logged-in user and a lifecycle owner. A null Firebase user is ignored; each
     * non-null one triggers updateUserFeedback and attaches a new ProfileDueObserver to its
     * result.
     */
    private fun updateUserFeedbackWithProfile(lifecycleOwner: LifecycleOwner?) {
        if (appUserManager.loginUser != null && lifecycleOwner != null) {
            val liveData = authenticateWithFirebase()
            liveData?.observe(lifecycleOwner, Observer { firebaseUser ->
                if (firebaseUser == null) {
                    return@Observer
                }
                val livedata = generalRepository.updateUserFeedback((firebaseUser as FirebaseUser).uid, appUserManager.loginUser.profile)
                livedata?.observe(lifecycleOwner, ProfileDueObserver(this@HomeViewModel2))
            } )
        }
    }

    /**
     * Returns null without a lifecycle owner. The callback given to FeedbackController receives
     * the request, the completion flag and the status, then authenticates with Firebase. If a
     * LiveData comes back, SendFeedbackAction runs for each user it emits.
     */
    fun showUserFeedbackPopup(context: Context?, lifecycleOwner: LifecycleOwner?): Handler? {
        if (lifecycleOwner == null) {
            return null
        }
        return FeedbackController().takeFeedbackFromUser(context, this, trackingController) { feedbackRequest, flag, feedbackStatus ->
            val liveData = authenticateWithFirebase()
            if (liveData != null) {
                val action: Function1<FirebaseUser, Unit> =
                    SendFeedbackAction(lifecycleOwner, feedbackRequest, flag, feedbackStatus)
                (liveData as MutableLiveData<FirebaseUser>).observe(lifecycleOwner,
                    Observer<FirebaseUser> { t -> action.invoke(t) })
            }
        }
    }

    fun clearLoggedInUserData() {
        appUserManager.logOutUser()
    }

    /**
     * Reorders the list to match favoritesModelsList: it is cleared and refilled in favourites
     * order, so items with no matching favourite are dropped. [P3, P1, P2] with favourites [P1,
     * P2] becomes [P1, P2]. A null favoritesModelsList leaves the list empty.
     */
    fun sortList(propertyInfosList: MutableList<PropertyInfo>) {
        for (info in propertyInfosList) {
            val externalID: String = info.externalID
            sortingMap[externalID] = info
        }
        propertyInfosList.clear()
        favoritesModelsList?.forEach { model ->
            sortingMap[model.listingId]?.let { propertyInfosList.add(it) }
        }
    }

    open fun getQueryModelListForSavedSearches(
        savedSearchInfoList: List<SavedSearchInfo>,
        locationsMap: HashMap<String, LocationInfo>?,
        context: Context?
    ): List<PropertySearchQueryModel> {
        // The cast requires an ArrayList; any other List implementation throws ClassCastException
        // here.
        return SavedSearchHelper.convertSavedSearchesQueryModelList(
            savedSearchInfoList as ArrayList<SavedSearchInfo>,
            locationsMap,
            currencyRepository,
            areaRepository,
            context,
            userManager.userId,
            preferenceHandler,
            propertyTypesRepository
        )
    }

    /**
     * The returned LiveData only ever holds the initial loading event. Both the loading event and
     * the later result go to saveSearchInfoLiveData, which observers must watch for the outcome.
     */
    fun processSavedSearchesListingRequest(): LiveData<Any> {
        val liveData: LiveData<Any> = MutableLiveData<Any>(Event(Resource.loading<Any>()))
        saveSearchInfoLiveData.postValue(liveData.value)
        viewModelScope.launch {
            val resource = if (!isKeyCloakEnabled()) {
                saveSearchRepositoryStrat.processGetSaveSearchesRequest()
            } else {
                saveSearchRepositoryStrat.processGetSaveSearchesKeyCloakRequest()
            }
            saveSearchInfoLiveData.postValue(Event(resource))
        }
        return liveData
    }

    /**
     * On ApiSuccess, the user is stored, the session manager is notified and a UserSessionChange
     * is posted on EventBus, all before the result is published. Failures are published without
     * any of those steps.
     */
    fun loginWithMagicLink(code: String) {
        viewModelScope.launch {
            val result = getKeyCloakRepository().loginWithMagicLink(code)
            if (result is ApiSuccess<*>) {
                userDataInfoDao.insertOrUpdateUserData(result.data as UserDataInfo)
                appUserManager.onUserStateChanged()
                EventBus.getDefault().post(UserSessionChange(userManager))
            }
            _magicLinkLiveData.value = result
        }
    }

    open fun logoutEvent(flowtype: String) {
        firebaseEventsRepository.logoutEvent(flowtype)
    }

    /**
     * Returns the shared logoutLiveData. With KeyCloak enabled, loading is set at once, both
     * social sign-outs run, the recent login is saved and success with code 200 follows. Otherwise
     * loading is posted, and a null authKey or userType stops there with loading as the last
     * value. Else the server logout runs, the SDK matching userType (ignoring case) signs out, and
     * the server resource is posted.
     */
    open fun logoutUser(authKey: String?, userType: String?): LiveData<Any> {
        if (isKeyCloakEnabled()) {
            logoutLiveData.value = Event(Resource.loading<Any>())
            viewModelScope.launch {
                facebookManager.logoutFaceBookUser()
                googleSDKManager.logoutGoogleUser()
                val loginUser: UserDataInfo = appUserManager.loginUser
                getKeyCloakRepository().saveRecentLogin(loginUser)
                logoutLiveData.value = Event(Resource.success<Any>(null, 200))
            }
        } else {
            viewModelScope.launch {
                logoutLiveData.postValue(Event(Resource.loading<Any>()))
                if (authKey == null || userType == null) {
                    return@launch
                }
                val resource = loginRepository.logout(authKey, userType)
                if (userType.equals(UserType.FB_USER.value, ignoreCase = true)) {
                    facebookManager.logoutFaceBookUser()
                } else if (userType.equals(UserType.GOOGLE_USER.value, ignoreCase = true)) {
                    googleSDKManager.logoutGoogleUser()
                }
                logoutLiveData.postValue(Event(resource))
            }
        }
        return logoutLiveData
    }

    open fun shouldShowDashboardOnboarding(): Boolean {
        return false
    }

    open fun setNewDataOnExistingFragment(existingFragment: Fragment?, intent: Intent?) {

    }

    open fun openMyPropertiesFragment(
        activity: HomeActivity2?,
        queryModel: PropertySearchQueryModel?,
        userSessionManager: UserSessionManager?,
        agentLoginId: String?,
        uri: Uri?
    ) {
        activity?.let { com.ixrotor.main.modules.propertymanagement.ui.activity.StaticScreenActivity.openMyProperty(it, queryModel, agentLoginId) }
    }

    open fun replaceDraftsFragment(
        activity: HomeActivity2?,
        queryModel: PropertySearchQueryModel?,
        userSessionManager: UserSessionManager?
    ) {
        activity?.let { com.ixrotor.main.modules.propertymanagement.ui.activity.StaticScreenActivity.openDraft(it, queryModel) }
    }

    open fun openDubaiTransactionsActivity(
        context: Context,
        notificationId: String?,
        loginId: String?,
        pageType: String,
        eventName: String,
        numUnitsValidity: Parcelable? = null
    ) {
    }

    /**
     * Every concrete subclass must implement this; there is no default.
     */
    abstract override fun reflectLanguageChange(activity: Activity)

    open fun reloadRecentViewedProperties() {
        // Does nothing when recentlyViewedHelper is null.
        recentlyViewedHelper?.reloadViewedProperties(getListingRepository())
    }

    open  fun resetLeadLoginInterceptorCount() {

    }

    open fun savePlayerIdToServer() {

    }

    /**
     * Read fresh from the user manager each time; the value is not cached.
     */
    val isLoggedIn: Boolean
        get() {
            return appUserManager().isUserLoggedIn
        }

    open fun logAppRestartTestEvent(restartResult: Boolean){
    }

    open fun logExploreMoreArticleClickEvent(){
    }

    open fun logBlogItemClickEvent(){
    }

    open fun syncTruBrokerLeads() {
    }

    open fun logUserRoleConfirmationEvent(interactedFrom: String){
    }

    open fun logUserRoleUpdatedEvent(role: Int){
    }

    open fun resetPreferneces(){

    }

    open fun saveShowPostAdButtonAnimation(shouldShow: Boolean) {

    }

    fun openCreditsUsageActivity(activity: FragmentActivity?) {
    }

    open fun logNafazVerificationFailureEvent(
        pageName: Int,
        interactedFrom: String,
    ) {
    }

    open fun logNafazVerificationSuccessEvent(
        pageName: Int,
        interactedFrom: String,
    ) {
    }

    open fun logNafazVerificationBeginEvent(
        pageName: Int,
        interactedFrom: String,
    ) {
    }
}
