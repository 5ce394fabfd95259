/*
 * Extends HomeViewModel2 with the behaviour of one app variant. It decides which home sections
 * appear, using remote-config flags, app resources, the last search and the login state. It turns
 * popular and saved searches into query models and location ids, and sends favourite toggles to
 * the local or the remote store depending on whether a user id exists. It also starts the post-ad,
 * TruBroker and home-restart screens. The more-menu items are built once, when the view model is
 * constructed. Most other members read shared state on every call: remote config,
 * preferenceHandler, appUserManager and LiveData inherited from the parent.
 */
package com.ixrotor.main.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.enums.HomeSectionType
import com.ixrotor.main.enums.PropertyTypeDrawableResolver
import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository
import com.ixrotor.main.keycloak.ui.activity.KeyCloakProfileSettingsActivity
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.HomeAdModel
import com.ixrotor.main.models.MoreListItem
import com.ixrotor.main.models.PropertyResourceInfo
import com.ixrotor.main.models.SectionComparator
import com.ixrotor.main.repositories.SaveSearchKeyCloakRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.ixrotor.main.scenes.home.fragments.HomeFragment
import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.usecase.UserProfileUseCase
import com.ixrotor.main.utils.BrokerDeepLinkNavigator
import com.ixrotor.main.utils.HomeNavigator
import com.ixrotor.main.utils.constant.AppConstants
import com.ixrotor.main.views.fragments.BaseHomeFragment
import com.ixrotor.main.views.fragments.HomeHeaderFragment
import com.ixrotor.main.views.fragments.MoreFragment
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.FavouritesModel
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.PurposeModel
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.ui.dialog.ConfirmationDialog
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase
import com.talrinia.common.util.StringUtils
import com.talrinia.locations.LocationsRepository
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.talrinia.pm.contractor.IPmContract
import com.talrinia.pm.core.extensions.ProfileExtensionsKt
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONObject

open class HomeViewModel3(
    application: Application,
    override val favouritesRepository: ConsumerFavouritesRepository,
    locationsRepository: LocationsRepository,
    override val saveSearchRepositoryStrat: SaveSearchKeyCloakRepository,
    appUserManager: UserSessionManager,
    trackingController: TrackingController,
    userRepository: UserRepository,
    generalRepository: UserFeedbackRepository,
    generalRepositoryRevision1: ContactUsRepository,
    firebaseEventsRepository: AnalyticsEventLogger,
    deepLinkNavigator: BrokerDeepLinkNavigator,
    leadsUseCase: GetLeadsUseCase,
    keyCloakRepository: KeyCloakLoginRepository,
    getProfileUseCase: UserProfileUseCase,
    val iPmContract : IPmContract
) : HomeViewModel2(
    application,
    locationsRepository,
    saveSearchRepositoryStrat,
    appUserManager,
    trackingController,
    userRepository,
    generalRepository,
    generalRepositoryRevision1,
    firebaseEventsRepository,
    favouritesRepository,
    deepLinkNavigator,
    leadsUseCase,
    keyCloakRepository, getProfileUseCase) {


    /**
     * Taken once from AppConstants at construction; it is not read anywhere in this class.
     */
    private val frequencyList: List<KeyValueModel<*>> = AppConstants.frequencyList

    /**
     * Fallback bottom-navigation JSON with five menu entries at positions 0 to 4. The post-ad
     * entry is marked as not selectable. It is open and var, so a subclass or caller can replace
     * it before getBottomNavigationData runs.
     */
    open var bottomNavData =
        "{\n  \"menuItem\": [\n    {\n      \"enabled\": true,\n      \"position\": 0,\n      \"title\": \"home\"\n    },\n    {\n      \"enabled\": true,\n      \"position\": 1,\n      \"title\": \"search\"\n    },\n     {\n      \"enabled\": true,\n      \"selectable\": false,\n      \"position\": 2,\n      \"title\": \"post-ad\"\n    },\n     {\n      \"enabled\": true,\n      \"position\": 3,\n      \"title\": \"saved\"\n    },\n    {\n      \"enabled\": true,\n      \"position\": 4,\n      \"title\": \"more\"\n    }\n  ]\n}"

    /**
     * Fallback home-ad JSON, parsed when the remote-config value cannot be read as a JSON object.
     * Its keys must match what Gson maps into HomeAdModel in convertJSONtoHomeAdModel.
     */
    open var homeAdsDefaultData = "\n{\n" +
            "  \"should_show_ad\":true,\n" +
            "  \"description_en\": \"Own Your Home Now\",\n" +
            "  \"description_ar\": \"امتلك بيتك الآن\",\n" +
            " \"landing_url_en\": \"https://www.developer.example/en-us/getInTouch/00000000-0000-0000-0000-000000000000[…]utm_medium=ExampleApp&utm_campaign=ExampleApp&utm_content=banner\",\n" +
            "  \"landing_url_ar\": \"https://www.developer.example/ar/getInTouch/00000000-0000-0000-0000-000000000000/resedential_projects?utm_source=ExampleApp&utm_medium=ExampleApp&utm_campaign=ExampleApp&utm_content=banner\",\n" +
            "  \"ad_logo_url\": \"https://firebasestorage.googleapis.com/v0/b/storage.example/o/100x100.jpg?alt=media&token=STORAGE_TOKEN_PLACEHOLDER\"\n" +
            "}\n"

    /**
     * Reads the "home_screen_ad_data" remote-config string as JSON. A missing or malformed value
     * makes the JSONObject constructor throw, and the catch then parses homeAdsDefaultData
     * instead, so a fat card can still be built.
     */
    private fun getHomeAdData(): JSONObject? {
        var data: JSONObject? = null
        try {
            data = JSONObject(firebaseRemoteConfig().getString("home_screen_ad_data"))
        } catch (ex: Exception) {
            data = JSONObject(homeAdsDefaultData)
        }

        return data
    }

    /**
     * Adds only the add-property section. addHomeSections does not call it, so callers add these
     * sections themselves.
     */
    open fun addAdditionalSections(dataList: MutableList<SectionComparator>) {
        dataList.add(SectionComparator(HomeSectionType.ADD_PROPERTY_SECTION, ArrayList<Any>()))
    }

    /**
     * The order of the adds below sets the order of the home sections. The first four are
     * conditional; popular searches and nearby locations are always appended last. For example,
     * with nbs off, no last search, ads on with shouldShowAd true and a logged-in user, the list
     * gets FAT_CARD_HOME, SAVED_SEARCHES_SECTION, POPULAR_SEARCHES_SECTION,
     * NEARBY_LOCATIONS_SECTION.
     */
    override fun addHomeSections(dataList: MutableList<SectionComparator>) {

        if (firebaseRemoteConfig().getBoolean("is_nbs_enabled")) {
            dataList.add(SectionComparator(HomeSectionType.COMMUTE_SEARCH, ArrayList<Any>()))
        }
        // This local shadows the inherited lastSearch holder. A null or zero-length value skips
        // the last-search section.
        var lastSearch = lastSearch.get()

        if (lastSearch != null && lastSearch.length > 0) {
            dataList.add(SectionComparator(HomeSectionType.LAST_SEARCH_SECTION, ArrayList<Any>()))
        }

        // The fat card is gated first by a build resource and then by the ad's own shouldShowAd
        // flag. Only this section carries a payload (the HomeAdModel) instead of an empty list.
        if (getApplication<Application>().applicationContext.resources.getBoolean(com.bayut.bayuteg.R.bool.is_create_ads)) {
            var homeAdDetail = convertJSONtoHomeAdModel()
            if (homeAdDetail.shouldShowAd) {
                dataList.add(SectionComparator(HomeSectionType.FAT_CARD_HOME, homeAdDetail))
            }
        }

        val userLoggedIn = appUserManager.isUserLoggedIn
        if (userLoggedIn) {
            dataList.add(
                SectionComparator(
                    HomeSectionType.SAVED_SEARCHES_SECTION,
                    ArrayList<Any>()
                )
            )
        }

        dataList.add(SectionComparator(HomeSectionType.POPULAR_SEARCHES_SECTION, ArrayList<Any>()))
        dataList.add(SectionComparator(HomeSectionType.NEARBY_LOCATIONS_SECTION, ArrayList<Any>()))
    }

    /**
     * Converts the JSONObject back to a string and lets Gson map it onto HomeAdModel. The remote
     * or default JSON therefore has to use the field names Gson expects for that class.
     */
    protected fun convertJSONtoHomeAdModel(): HomeAdModel {
        var gson = Gson()
        return gson.fromJson(getHomeAdData().toString(), HomeAdModel::class.java)
    }

    /**
     * Builds a fresh query from a popular-search entry. Frequency is the default rental frequency.
     * Purpose comes from the current search model, or to_rent when there is none. The property
     * type is looked up through the Int overload of getPropertyTypeInfoSync.
     */
    override fun convertPopularSearchToQueryModel(popularSearchModel: PropertyResourceInfo): PropertySearchQueryModel? {
        val model = PropertySearchQueryModel()
        model.frequency = getFrequency()
        model.purpose =
            if (propertySearchQueryModel != null) propertySearchQueryModel!!.purpose else PurposeEnum.to_rent.value
        model.propertyType = getPropertyTypeInfoSync(popularSearchModel.propertyTypeId)

        // typeParentId is set only for a positive parent id. A parent id of "0" leaves it at the
        // model's default.
        if (model.propertyType != null && model.propertyType.parentId != null) {
            if (model.propertyType.parentId.toInt() > 0) {
                model.typeParentId = model.propertyType.parentId.toInt()
            }
        }
        // The current search's first location is copied only when it has no cityId. A location
        // that carries a city is dropped, and so is every location after the first.
        if (propertySearchQueryModel != null && propertySearchQueryModel!!.locationList != null && propertySearchQueryModel!!.locationList.size > 0 && propertySearchQueryModel!!.locationList[0].cityId == null
        ) {
            model.locationList.add(propertySearchQueryModel!!.locationList[0])
        }

        return model
    }

    /**
     * Delegates to the locations repository, which writes results into the inherited
     * nearbyLocations holder. This view model is passed in as the first argument.
     */
    override fun fetchNearbyLocationsFromAlgolia(
        latitude: String?,
        longitude: String?,
        categoryName: String?,
        countryId: Int
    ) {
        getLocationsRepository().getNearbyLocationsFromAlgolia(
            this,
            nearbyLocations,
            latitude, longitude, categoryName, countryId
        )
    }

    /**
     * Passes the string read from the "bottom_navigation_data" remote-config key, together with
     * the default bottomNavData, to preferenceHandler.getString.
     */
    override fun getBottomNavigationData(): JSONObject? {

        val data = preferenceHandler.getString(
            firebaseRemoteConfig().getString("bottom_navigation_data"),
            bottomNavData
        )

        // An empty or null result falls back to bottomNavData. Text that fails to parse makes this
        // method return null, so callers must handle a null menu.
        return try {
            if (StringUtils.isNotEmptyOrNULL(data)) {
                JSONObject(data.toString())
            } else {
                JSONObject(bottomNavData)
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun getDefaultPurpose(): PurposeModel {
        //Init default purpose value
        return PurposeEnum.to_rent.value
    }

    /**
     * Asynchronous: the result is posted to _favouriteModelLiveData when the coroutine finishes,
     * not when this method returns. The profile's id and externalId are read through
     * loginUser.profile without null checks.
     */
    override fun getFavouriteModelLiveDataResponse(){
        viewModelScope.launch {
            _favouriteModelLiveData.value = favouritesRepository.getFavoriteListingIds(appUserManager.loginUser.profile.id,
                appUserManager.loginUser.profile.externalId)
        }
    }


    override fun getFindMyAgentUrl(): String {


        // Builds the base URL, then an optional language-code segment, then brokers/search. The
        // language code is appended only when the stored language differs from the primary one.
        return Uri.parse(ApiUtilsBase.getApi7BaseUrl()).buildUpon()
            .appendPath(if (preferenceHandler.language != LanguageEnum.PRIMARY_LANGUAGE.value) languageConfigurationUtils.getLanguageCode() else "")
            .appendPath("brokers").appendPath("search").build().toString()
    }

    override fun getFrequency(): String {


        //Init default frequency value
        return AppConstants.defaultRentalFrequency

    }

    /**
     * Resolves the id through getPopularLocationId and returns the repository's LiveData for that
     * location.
     */
    override fun getLocationAgainstId(model: PropertySearchQueryModel?): LiveData<*> {
        return getLocationsRepository().getLocationAgainstId(this, getPopularLocationId(model))
    }

    /**
     * Collects distinct location ids from saved searches, keeping the order they are first seen. A
     * non-empty category is split on commas. Only when category is empty is the cityId used. For
     * example, categories "5,6" and "6,7" give [5, 6, 7]. A null list gives an empty list.
     */
    override fun getLocationIdsToFetch(list: List<SavedSearchInfo>?): List<String?>? {
        val locationIdList = ArrayList<String?>()

        if (list != null) {
            run {
                var i = 0
                val size = list.size
                while (i < size) {
                    val item = list[i]
                    if (!TextUtils.isEmpty(item.category)) {
                        val idList =
                            item.category.split(",").toTypedArray()
                        if (idList.size > 0) {
                            for (id: String? in idList) {
                                if (!locationIdList.contains(id)) {
                                    locationIdList.add(id)
                                }
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.cityId) && !locationIdList.contains(item.cityId)) {
                            locationIdList.add(item.cityId)
                        }
                    }
                    i++
                }
            }
        }

        return locationIdList
    }

    override fun getMoreFragment(): MoreFragment? {


        // Returns HomeFragment as the more fragment for this variant.
        return HomeFragment()
    }
    /**
     * Filled in the anonymous subclass's init block, so the blog resource flag and the email check
     * run only once, when the view model is created. A later login or email change does not
     * rebuild this list.
     */
    private val moreItems: ArrayList<MoreListItem> = object : ArrayList<MoreListItem>() {
        init {

            if (application.applicationContext.resources.getBoolean(com.bayut.bayuteg.R.bool.are_blogs_enabled)) {
                add(
                    MoreListItem(
                        com.bayut.bayuteg.R.string.more_blog,
                        com.bayut.bayuteg.R.drawable.ic_more_blog_selector,
                        false,
                        ArrayList()
                    )
                )
            }
            add(
                MoreListItem(
                    com.bayut.bayuteg.R.string.more_my_listings,
                    com.bayut.bayuteg.R.drawable.ic_my_listings_selector,
                    true,
                    ArrayList()
                )
            )

            // Manage alerts is only offered to users with an email address
            val email = appUserManager.loginUser?.profile?.email
            // Only a non-null, non-empty email adds the manage-alerts entry. A logged-out user
            // whose loginUser is null falls through the safe calls to null and does not get this
            // entry.
            var emailCheck = email != null && email.length > 0

            if (emailCheck) {
                add(
                    MoreListItem(
                        com.bayut.bayuteg.R.string.more_manage_alerts,
                        com.bayut.bayuteg.R.drawable.ic_more_manage_alerts_selector,
                        false,
                        ArrayList()
                    )
                )
            }
            // Unlike the other entries, this uses the two-argument MoreListItem constructor and
            // takes its title from the login module's resources.
            add(
                MoreListItem(
                    com.talrinia.login.R.string.language_str,
                    com.bayut.bayuteg.R.drawable.ic_more_language_selector
                )
            )
            add(
                MoreListItem(
                    com.bayut.bayuteg.R.string.more_settings,
                    com.bayut.bayuteg.R.drawable.ic_more_settings_selector,
                    false,
                    ArrayList()
                )
            )
            add(
                MoreListItem(
                    com.bayut.bayuteg.R.string.more_contact_us,
                    com.bayut.bayuteg.R.drawable.ic_more_contact_us_selector,
                    false,
                    ArrayList()
                )
            )
            add(
                MoreListItem(
                    com.bayut.bayuteg.R.string.more_about_us,
                    com.bayut.bayuteg.R.drawable.ic_more_about_us_selector,
                    false,
                    ArrayList()
                )
            )
            add(
                MoreListItem(
                    com.bayut.bayuteg.R.string.more_privacy_policy,
                    com.bayut.bayuteg.R.drawable.ic_more_privacy_policy_selector,
                    false,
                    ArrayList()
                )
            )
            add(
                MoreListItem(
                    com.bayut.bayuteg.R.string.more_log_out,
                    com.bayut.bayuteg.R.drawable.ic_more_logout_selector,
                    true,
                    ArrayList()
                )
            )
        }


    }

    /**
     * Returns the same list instance on every call, so changes made by a caller are visible to
     * later callers.
     */
    override fun getMoreItems(): ArrayList<MoreListItem> {
        return moreItems
    }

    /**
     * Creates the offline favourites source only once, for user id "0", and forwards each emission
     * into offlineFavouriteModelLiveData. Repeated calls do not add the source a second time.
     */
    override fun getOfflineFavouriteModelLiveDataResponse() {

        if(getOfflineFavouriteModelSource() == null) {
            setOfflineFavouriteModelSource(
                favouritesRepository.getFavouritesByUserId(
                    "0"
                )
            )

            offlineFavouriteModelLiveData.addSource(
                getOfflineFavouriteModelSource()!!
            ) { favoritesModels: List<FavouritesModel>? ->
                offlineFavouriteModelLiveData.setValue(
                    favoritesModels
                )
            }

        }

        // Reports ON_NO_DATA_RECEIVED to observers when the source is still null after the setup
        // step.
        if(getOfflineFavouriteModelSource() == null)
            notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED,"")
    }

    /**
     * Takes the first location of the last search and splits its breadcrumb on commas. With more
     * than three parts it returns the third from the end, otherwise the first. For example,
     * "a,b,c,d" gives "b" and "a,b" gives "a". If there is no location or the breadcrumb is empty,
     * it returns "".
     */
    override fun getPopularLocation(prefixTitle: String?): String? {


        if (getLastSearchQueryModel() != null && getLastSearchQueryModel()!!.locationList != null && getLastSearchQueryModel()!!.locationList.size > 0) {
            var breadCrumb =
                getLastSearchQueryModel()!!.locationList[0].getLocationBreadCrumb(prefixTitle)

            if (!TextUtils.isEmpty(breadCrumb)) {
                var popularLocationArray =
                    breadCrumb.split(",").toTypedArray()
                return if (popularLocationArray.size > 3) popularLocationArray[popularLocationArray.size - 3] else popularLocationArray[0]
            }
        }

        return ""
    }

    /**
     * Works the same way on a semicolon-separated breadcrumb of ids, dropping the first character
     * whenever a semicolon is present. For example, ";1;2;3;4" becomes "1;2;3;4", which has four
     * parts, so the result is "2". ";1;2" gives "1". A null model or a missing breadcrumb returns
     * "".
     */
    override fun getPopularLocationId(model: PropertySearchQueryModel?): String? {
        if (model == null) return ""

        if (model.locationList != null && model.locationList.size > 0) {
            var breadCrumb = model.locationList[0].breadCrumb

            if (!TextUtils.isEmpty(breadCrumb)) {
                if (breadCrumb.contains(";")) {
                    breadCrumb = breadCrumb.substring(1)
                }

                var popularLocationIdsArray: Array<String?> =
                    breadCrumb.split(";").toTypedArray()
                return if (popularLocationIdsArray.size > 3) popularLocationIdsArray[popularLocationIdsArray.size - 3] else popularLocationIdsArray[0]
            }
        }

        return ""
    }

    override fun getPopularSearchList(): MutableList<PropertyResourceInfo?> {


        return AppConstants.getPopular()
    }

    override fun getPropertyTypeDrawableUtils(): PropertyTypeDrawableUtilsBase? {


        return PropertyTypeDrawableResolver()
    }

    /**
     * Lookup by numeric type id. The String overload further down looks the type up by slug
     * instead.
     */
    open fun getPropertyTypeInfoSync(propertyTypeId: Int): PropertyTypeInfo? {
        return propertyTypesRepository.getPropertyTypeByTypeId(propertyTypeId)
    }


    override fun isHomeownersEnabled(): Boolean {
        return firebaseRemoteConfig().getBoolean("is_homeowners_enabled")
    }

    override fun launchAddPropertyActivity(activity: FragmentActivity,checkAgency : Boolean,  pmLauncher: ActivityResultLauncher<Intent>?) {


        // The post-ad flow starts only when the profile's mobile number passes the check. Even
        // then nothing happens if no launcher is given.
        if (ProfileExtensionsKt.isMobileValidForPostAd(appUserManager.getLoginUser().profile))
        {
            pmLauncher?.let { launcher ->
                iPmContract.startPostAdFlow(activity, appUserManager.getLoginUser().profile.regaVerified, launcher)
            }
        }
        else {
            // Without a valid number, the user gets a two-button dialog. Its positive button opens
            // profile settings to edit the phone with request code 5000, and its negative button
            // does nothing.
            AppAlerts.showDialogWithDualButtons(activity,
                activity.getString(com.bayut.bayuteg.R.string.provide_phone_number_to_add_a_property),
                activity.getString(com.bayut.bayuteg.R.string.verify),
                null,
                object : ConfirmationDialog.ConfirmationDialogCallBack {
                    override fun onDialogPositiveButtonResponse() {
                        KeyCloakProfileSettingsActivity.openForEditPhone(activity, 5000)
                    }

                    override fun onDialogNegativeButton() {}
                })

        }

    }

    /**
     * The log methods below forward directly to the analytics logger. logHistoryBadgeEvent passes
     * null for its last two arguments.
     */
    override fun logBlogItemClickEvent() {
        firebaseEventsRepository.logBlogItemClickEvent()
    }

    override fun logExploreMoreArticleClickEvent() {
        firebaseEventsRepository.logExploreMoreArticleClickEvent()
    }

    override fun logFavoriteClickEvent(info: PropertyInfo?, position: Int) {
        firebaseEventsRepository.logFavoriteClickEvent(info, position)
    }

    override fun logHistoryBadgeEvent(info: PropertyInfo?, position: Int, page: PageNamesEnum?) {
        firebaseEventsRepository.logPropertyHistoryBadgeEvent(info, position, page, null, null)
    }

    override fun logPopularSearchClickEvent() {
        firebaseEventsRepository.logPopularSearchClick()
    }

    override fun logViewAllFavoritesClickEvent() {
        firebaseEventsRepository.logViewAllFavoritesEvent()
    }

    override fun logViewSavedSearchClickEvent() {
        firebaseEventsRepository.logViewSavedSearchClickEvent()
    }

    override fun openTruBroker(activity: Activity) {
        val intent = Intent(activity, TruBrokerActivity::class.java)
        activity.startActivity(intent)

    }

    override fun openTruBrokerAgentDetail(activity: Activity) {
        // Fails with a NullPointerException when no user is logged in, because loginUser is
        // force-unwrapped.
        TruBrokerActivity.openAgentDetail(activity,appUserManager.loginUser!!.profile.externalId)
    }

    override fun processFavouritesAlgoliaRequest(isLoadMore: Boolean): MutableLiveData<*>? {

        // This is the offset passed to the favourites query. A load-more request passes the
        // current list size, and a non-load-more request passes 0.
        var id = if (isLoadMore) propertyInfoList.size else 0
        // Builds the favourites query from favoritesModelsList and the offset, and returns the
        // repository's LiveData along with the property-type map.
        return getListingRepository().favouritesAlgoliaRequest(
            this,
            algoliaManager.getFavoriteQuery(favoritesModelsList, id),propertyTypeUtils.propertyTypesMap)
    }

    /**
     * Restarts the home activity in a new, cleared task. The "language_action" extra lets the home
     * screen tell that it was restarted after a language change.
     */
    override fun reflectLanguageChange(activity: Activity) {
        val intent = Intent(activity, HomeNavigator.getHomeActivityClass())
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("language_action",true)
        activity.startActivity(intent)
        activity.overridePendingTransition(com.talrinia.pm.R.anim.anim_fade_in, com.talrinia.pm.R.anim.anim_fade_out)


    }

    override fun removeUserSelectedPurpose() {
        // Removes the stored purpose, so the purpose returned by getDefaultPurpose applies again.
        preferenceHandler.removeKeyFromPreference("pref_user_selected_purpose")
    }

    /**
     * Each reset runs only when its feature resource is enabled. Phone verification is set to
     * false, and the tap-target counters are reset together.
     */
    override fun resetPreferneces() {
        if (getApplication<Application>().resources.getBoolean(com.bayut.bayuteg.R.bool.is_phone_verification_enabled)) {
            preferenceHandler.savePhoneVerificationStatus(false, null)
        }
        if (getApplication<Application>().resources.getBoolean(com.bayut.bayuteg.R.bool.show_tap_targets_enabled)) {
            preferenceHandler.resetMyPropertiesCount()
            preferenceHandler.resetDrawerCount()
        }
    }

    /**
     * Returns a new LiveData at once, which the coroutine fills later with one ApiResult. A null
     * userId sends the toggle to local storage; otherwise the remote toggle gets the user id and
     * external id.
     */
    override fun toggleFavorite(
        externalID: String,
        isFavorite: Boolean
    ): MutableLiveData<ApiResult<Any>>? {

        var favoritesMutableLiveData = MutableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
             var res = if (userManager.userId == null) favouritesRepository.toggleFavoritesLocal(externalID, isFavorite) else favouritesRepository.toggleFavorites(externalID, userManager.userId, userManager.externalId)
            favoritesMutableLiveData.value = res}
        return favoritesMutableLiveData
    }

    /**
     * Delegates to the profile use case. onResult receives its Boolean outcome.
     */
    override fun updateUserProfile(onResult: (Boolean) -> Unit) {
        getProfileUseCase.updateProfileData(onResult)
    }

    /**
     * Like reflectLanguageChange but without FLAG_ACTIVITY_NEW_TASK, and with the
     * "settings_action" extra. The activity must not be null, because it is force-unwrapped when
     * the activity is started.
     */
    override fun userProfileUpdated(activity: Activity?) {


        val intent = Intent(activity, HomeNavigator.getHomeActivityClass())
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("settings_action", true)
        activity!!.startActivity(intent)
        activity.overridePendingTransition(com.talrinia.pm.R.anim.anim_fade_in, com.talrinia.pm.R.anim.anim_fade_out)
    }

    override fun getHomeFragmentInstance(): BaseHomeFragment {

        return HomeHeaderFragment()
    }

    /**
     * Slug-based lookup. Despite its parameter name, the String is passed to
     * getPropertyTypeBySlug.
     */
    open fun getPropertyTypeInfoSync(propertyTypeId: String): PropertyTypeInfo? {
        return propertyTypesRepository.getPropertyTypeBySlug(propertyTypeId)
    }

    /**
     * This and the next two overrides do nothing in this view model.
     */
    override fun copyOvationTableData(context: Context?) {

    }

    override fun copyUniqueLeadsTableData(context: Context?) {

    }

    override fun getFavouritesRequest() {

    }
    /**
     * The same white logo is returned whatever the language.
     */
    override fun getLogoBasedOnLanguage(): Int {
        return  com.talrinia.login.R.drawable.ic_logo_white
    }

    fun isActivityLogEnabled() {}
    /**
     * The next three overrides are fixed answers for this variant: add language and query
     * parameters to URLs, open the new filter search, and do not open the TruBroker detail screen.
     */
    override fun isAddLanguageAndQueryParamToUrl(): Boolean {
        return true
    }

    override fun populateOvationInfo() {

    }

    override fun shouldOpenNewFilterSearch(): Boolean {
        return true
    }

    override fun shouldOpenTruBrokerDetail(): Boolean {
        return false
    }

}
