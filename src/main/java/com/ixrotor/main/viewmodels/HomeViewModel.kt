/*
 * Configures this app's home screen by overriding data hooks of HomeViewModel3: the default
 * bottom-navigation and home-ad JSON, the More menu entries, the ordered home sections, the
 * find-agent URL and the homeowners flag. The constructor passes its repositories up to the
 * parent. Sections are appended to the caller's list in a fixed order, and some depend on parent
 * state read at call time. Remote config is read once when the More list is built and again on
 * each homeowners check.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import android.net.Uri
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.enums.HomeCardType
import com.ixrotor.main.enums.HomeSectionType
import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.MoreListItem
import com.ixrotor.main.models.SectionComparator
import com.ixrotor.main.repositories.SaveSearchKeyCloakRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.ixrotor.main.usecase.UserProfileUseCase
import com.ixrotor.main.utils.BrokerDeepLinkNavigator
import com.ixrotor.main.utils.constant.AppConstants
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.locations.LocationsRepository
import com.talrinia.pm.contractor.IPmContract
import com.talrinia.pm.event_logger.PostAdEventsLogger

/**
 * favouritesRepository and saveSearchRepositoryStrat are declared as overriding properties and are
 * also passed to the parent, while postAdEventsLogger is held here and not passed up.
 */
class HomeViewModel(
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
        val postAdEventsLogger: PostAdEventsLogger,
        getProfileUseCase : UserProfileUseCase,
        iPmContract: IPmContract
) : HomeViewModel3(
        application,
        favouritesRepository,
        locationsRepository,
        saveSearchRepositoryStrat,
        appUserManager,
        trackingController,
        userRepository,
        generalRepository,
        generalRepositoryRevision1,
        firebaseEventsRepository,
        deepLinkNavigator,
        leadsUseCase,
        keyCloakRepository,
        getProfileUseCase,
        iPmContract
){

    /**
     * Holds four menu entries, all enabled, whose positions 0 to 3 match their array order: home,
     * search, saved, more.
     */
    override var bottomNavData: String = "{\n" +
            "  \"menuItem\": [\n" +
            "    {\n" +
            "      \"enabled\": true,\n" +
            "      \"position\": 0,\n" +
            "      \"title\": \"home\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"enabled\": true,\n" +
            "      \"position\": 1,\n" +
            "      \"title\": \"search\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"enabled\": true,\n" +
            "      \"position\": 2,\n" +
            "      \"title\": \"saved\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"enabled\": true,\n" +
            "      \"position\": 3,\n" +
            "      \"title\": \"more\"\n" +
            "    }\n" +
            "  ]\n" +
            "}"

    /**
     * The default ad payload has should_show_ad set to true, English and Arabic descriptions and
     * landing URLs, and a logo URL.
     */
    override var homeAdsDefaultData: String = "\n" +
            "{\n" +
            "  \"should_show_ad\":true,\n" +
            "  \"description_en\": \"Own Your Home Now\",\n" +
            "  \"description_ar\": \"امتلك بيتك الآن\",\n" +
            " \"landing_url_en\": \"https://www.developer.example/en-us/getInTouch/417908d6-44c9-40d0-a6d8-4d4b3188c9c0[…]utm_medium=Portal&utm_campaign=Portal&utm_content=banner\",\n" +
            "  \"landing_url_ar\": \"https://www.developer.example/ar/getInTouch/417908d6-44c9-40d0-a6d8-4d4b3188c9c0/resedential_projects?utm_source=Portal&utm_medium=Portal&utm_campaign=Portal&utm_content=banner\",\n" +
            "  \"ad_logo_url\": \"https://firebasestorage.googleapis.com/v0/b/portal-stage.example/o/100x100.jpg?alt=media&token=STORAGE_TOKEN_PLACEHOLDER\"\n" +
            "}\n"

    /**
     * Built once, during construction of this view model, so the notifications entry follows the
     * enable_notifications_hub value at that moment and later config changes neither add nor
     * remove it. The list holds eight entries, or nine with notifications, and log out is always
     * last.
     */
    private val moreItems: ArrayList<MoreListItem> = object : ArrayList<MoreListItem>() {
        init {
            add(MoreListItem(R.string.lbl_find_agent, R.drawable.more_find_agent_selector))
            if (firebaseRemoteConfig().getBoolean("enable_notifications_hub")) {
                add(MoreListItem(R.string.lbl_notifications, R.drawable.ic_notification_bell_selector))
            }
            add(MoreListItem(com.talrinia.login.R.string.language_str, R.drawable.ic_more_language_selector))
            add(MoreListItem(R.string.more_blog, R.drawable.ic_more_blog_selector, false, ArrayList()))
            add(MoreListItem(R.string.more_settings, R.drawable.ic_more_settings_selector, false, ArrayList()))
            add(MoreListItem(R.string.more_contact_us, R.drawable.ic_more_contact_us_selector, false, ArrayList()))
            add(MoreListItem(R.string.more_about_us, R.drawable.ic_more_about_us_selector, false, ArrayList()))
            add(MoreListItem(R.string.more_privacy_policy, R.drawable.ic_more_privacy_policy_selector, false, ArrayList()))
            add(MoreListItem(R.string.more_log_out, R.drawable.ic_more_logout_selector, true, ArrayList()))
        }
    }

    /**
     * Returns the same list instance on every call, so changes one caller makes are seen by later
     * callers.
     */
    override fun getMoreItems(): ArrayList<MoreListItem> {
        return moreItems
    }

     private val frequencyList: List<KeyValueModel<*>> = AppConstants.frequencyList

    /**
     * Appends after whatever the caller already put in the list, with an empty payload list.
     */
    override fun addAdditionalSections(dataList: MutableList<SectionComparator>) {
       dataList.add(SectionComparator(HomeSectionType.ADD_PROPERTY_SECTION, ArrayList<Any>()))
    }

    /**
     * Append order is display order. For example, a logged-out user with no last search and an ad
     * whose shouldShowAd is true gets banner, rail, fat card, favourites, popular searches and
     * nearby locations, which is six sections. Logging in inserts saved searches just before
     * favourites.
     */
    override fun addHomeSections(dataList: MutableList<SectionComparator> ) {
        // Add TruBroker banner at the top
        dataList.add(SectionComparator(HomeSectionType.TRU_BROKER_BANNER, null))

        // Other home sections
        dataList.add(SectionComparator(HomeSectionType.HOME_RAIL,
            arrayListOf(
                HomeCardType.COMMUTE,
                HomeCardType.MAP_VIEW
            )))

        // The section is skipped both when no last search is held and when the held one is empty.
        lastSearch.get()?.let {
            if (!it.isEmpty()) {
                dataList.add(SectionComparator(HomeSectionType.LAST_SEARCH_SECTION, ArrayList<Any>()))
            }
        }
        // The ad model is rebuilt on each call, so the fat card appears only if shouldShowAd is
        // true at that time.
        val homeAd = convertJSONtoHomeAdModel()
        if (homeAd.shouldShowAd) dataList.add(SectionComparator(HomeSectionType.FAT_CARD_HOME, homeAd))

        // Login state is read when this runs, so a later login or logout shows only after the
        // sections are built again.
        val userLoggedIn = appUserManager.isUserLoggedIn
        if (userLoggedIn) dataList.add(SectionComparator(HomeSectionType.SAVED_SEARCHES_SECTION, ArrayList<Any>()))

        dataList.add(SectionComparator(HomeSectionType.FAVORITES_SECTION, ArrayList<Any>()))
        dataList.add(SectionComparator(HomeSectionType.POPULAR_SEARCHES_SECTION, ArrayList<Any>()))
        dataList.add(SectionComparator(HomeSectionType.NEARBY_LOCATIONS_SECTION, ArrayList<Any>()))
    }

    /**
     * Appends the current language code and then companies as path segments to the API7 base URL,
     * so for language code ar the result is that base URL followed by /ar/companies.
     */
    override fun getFindMyAgentUrl(): String {
        var findMyAgentUrl = Uri.parse(ApiUtilsBase.getApi7BaseUrl()).let {
            it.buildUpon().appendPath(languageConfigurationUtils.getLanguageCode()).appendPath("companies").build()
        }
        return findMyAgentUrl.toString()
    }

    /**
     * Reads the is_homeowners_enabled remote-config flag on each call and does not cache it.
     */
    override fun isHomeownersEnabled(): Boolean {
        return firebaseRemoteConfig().getBoolean("is_homeowners_enabled") ?: false
    }
}
