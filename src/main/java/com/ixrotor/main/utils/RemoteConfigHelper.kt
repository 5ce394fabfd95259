/*
 * Reads app settings from Firebase Remote Config and returns built-in defaults when the search
 * index names or search app id and key are empty. setNewUpdateListener first copies those values
 * into the shared Configuration fields. It then listens for live updates, and when an update
 * touches a key that shouldActivateRemoteConfig checks, it activates the fetched values, copies
 * them again and calls the optional callback. The flag and string getters at the end read the
 * active values on every call and have no defaults of their own.
 */
package com.ixrotor.main.utils

import android.text.TextUtils
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.talrinia.common.util.Configuration
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

object RemoteConfigHelper {

    private const val TAG = "RemoteConfigController"
    private const val ADS_ALGOLIA_INDEX = "ads_algolia_index"
    private const val STORIES_ALGOLIA_INDEX = "stories_algolia_index"
    const val IS_NBS_ENABLED = "is_nbs_enabled"
    const val ADS_ALGOLIA_INDEX_AB_TEST = "ads_algolia_index_ab_test"
    private const val ADS_ALGOLIA_INDEX_POPULAR_SORT = "ads_algolia_index_popular_sort"
    private const val LOCATION_ALGOLIA_INDEX = "locations_algolia_index"
    private const val AGENCIES_ALGOLIA_INDEX = "agencies_algolia_index"
    private const val AGENTS_ALGOLIA_INDEX = "agents_algolia_index"
    const val ALGOLIA_APP_ID = "algolia_app_id"
    const val ALGOLIA_APP_SECRET_KEY = "algolia_app_secret_key"
    const val IS_CUSTOM_MORTGAGE_ENABLED = "is_custom_mortgage_enabled"
    private const val LEGION_API_KEY = "legion_api_key"
    const val TRU_BROKER_LPV_WIDGET = "tru_broker_lpv_widget"
    const val PERMITTED_ACTIONS_FETCH_INTERVAL_HOURS = "permitted_actions_fetch_interval_hours"
    const val IN_APP_UPDATE_PRIORITY_ANDROID = "in_app_update_priority_android"
    private const val PROJECT_DELTA_SORT = "project_delta_sort"
    private const val IS_ABU_DHABI_STORIES_ENABLED = "is_abu_dhabi_stories_enabled"
    private const val OFFPLAN_HOME_WHATSAPP_ENABLED = "offplan_home_whatsapp_enabled"
    const val OFFPLAN_SEARCH_WHATSAPP_ENABLED = "offplan_search_whatsapp_enabled"
    const val STORY_TYPE_VARIANT = "story_type_variant"
    const val IS_AGENTS_WHATSAPP_LEAD_ENABLED = "is_agents_whatsapp_lead_enabled"

    /**
     * getString returns an empty string for a key with no value, so an unset or empty key falls
     * back to the default index.
     */
    @JvmStatic
    fun getAdsAlgoliaIndex(): String =
        FirebaseRemoteConfig.getInstance().getString(ADS_ALGOLIA_INDEX).run {
            if (isEmpty()) {
                "bayut-eg-production-ads-"
            } else this
        }

    /**
     * When the A/B key equals the variant value, the popular-sort index is returned as it is, with
     * no fallback. An unset value then yields an empty index. Any other A/B value falls back to
     * the main ads index.
     */
    @JvmStatic
    fun getAdsAlgoliaIndexVariant() =
        if (FirebaseRemoteConfig.getInstance().getString(ADS_ALGOLIA_INDEX_AB_TEST) == AnalyticsEventParam.VARIANT.value) {
            FirebaseRemoteConfig.getInstance().getString(ADS_ALGOLIA_INDEX_POPULAR_SORT)
        } else {
            getAdsAlgoliaIndex()
        }

    @JvmStatic
    fun getAgenciesAlgoliaIndex(): String =
        FirebaseRemoteConfig.getInstance().getString(AGENCIES_ALGOLIA_INDEX).run {
            // TextUtils.isEmpty treats only null or "" as missing, so a whitespace-only value is
            // kept.
            if (TextUtils.isEmpty(this)) {
                "bayut-eg-production-agencies-"
            } else this
        }

    @JvmStatic
    fun getAgentsAlgoliaIndex(): String {
        val index = FirebaseRemoteConfig.getInstance().getString(AGENTS_ALGOLIA_INDEX)
        // isBlank also treats whitespace-only values as missing, e.g. "  " gives the default. The
        // other getters keep such a value.
        return if (index.isBlank()) {
            "bayut-eg-production-agents-"
        } else {
            index
        }
    }

    @JvmStatic
    fun getAlgoliaAppId(): String =
        FirebaseRemoteConfig.getInstance().getString(ALGOLIA_APP_ID).run {
            if (isEmpty()) {
                "YOUR_ALGOLIA_APP_ID"
            } else this
        }

    @JvmStatic
    fun getAlgoliaAppSecretKey(): String =
        FirebaseRemoteConfig.getInstance().getString(ALGOLIA_APP_SECRET_KEY).run {
            if (isEmpty()) {
                "YOUR_ALGOLIA_API_KEY"
            } else this
        }

    @JvmStatic
    fun getLegionApiKey(): String =
        FirebaseRemoteConfig.getInstance().getString(LEGION_API_KEY).run {
            if (TextUtils.isEmpty(this)) {
                "TODO"
            } else this
        }

    @JvmStatic
    fun getLocationAlgoliaIndex(): String =
        FirebaseRemoteConfig.getInstance().getString(LOCATION_ALGOLIA_INDEX).run {
            if (TextUtils.isEmpty(this)) {
                "bayut-eg-production-locations-"
            } else this
        }

    @JvmStatic
    fun getStoriesAlgoliaIndex(): String =
        FirebaseRemoteConfig.getInstance().getString(STORIES_ALGOLIA_INDEX).run {
            if (TextUtils.isEmpty(this)) {
                ""
            } else this
        }

    /**
     * Copies the active values into the global Configuration fields read by search code. It must
     * run after activation so that it sees the new values.
     */
    private fun refreshRemoteConfigValues() {
        Configuration.ALGOLIA_INDEX = getAdsAlgoliaIndex()
        Configuration.ALGOLIA_INDEX_VARIANT = getAdsAlgoliaIndexVariant()
        Configuration.STORIES_ALGOLIA_INDEX = getStoriesAlgoliaIndex()
        Configuration.LOCATION_ALGOLIA_INDEX = getLocationAlgoliaIndex()
        Configuration.AGENCY_ALGOLIA_INDEX = getAgenciesAlgoliaIndex()
        Configuration.AGENTS_ALGOLIA_INDEX = getAgentsAlgoliaIndex()
        Configuration.ALGOLIA_APP_ID = getAlgoliaAppId()
        Configuration.ALGOLIA_APP_SECRET = getAlgoliaAppSecretKey()
    }

    @JvmStatic
    fun setNewUpdateListener(onValueUpdated: (() -> Unit)? = null) {
        // Copying before registering means Configuration holds the current values even if no
        // update ever arrives.
        refreshRemoteConfigValues()
        // Each call adds another listener. Calling this twice makes every update activate, refresh
        // and invoke callbacks twice.
        FirebaseRemoteConfig.getInstance().addOnConfigUpdateListener(object :
            ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Updates that touch none of the checked keys are fetched but not activated here.
                if (shouldActivateRemoteConfig(configUpdate)) {
                    FirebaseRemoteConfig.getInstance().activate()
                        .addOnCompleteListener {
                            refreshRemoteConfigValues()
                            onValueUpdated?.invoke()
                        }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
    }

    /**
     * There is no default, so an unset key returns an empty string.
     */
    fun fetchProjectDeltaSort(): String = FirebaseRemoteConfig.getInstance()
        .getString(PROJECT_DELTA_SORT)

    /**
     * getBoolean returns false for an unset key, so these flags are off unless configured.
     */
    fun isAbuDhabiStoriesEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(IS_ABU_DHABI_STORIES_ENABLED)

    fun isOffPlanHomeWhatsAppEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(OFFPLAN_HOME_WHATSAPP_ENABLED)

    fun isOffPlanSearchWhatsAppEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(OFFPLAN_SEARCH_WHATSAPP_ENABLED)

    fun isOffPlanInlineCardEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("offplan_inline_card")

    /**
     * True only when the value exactly equals the variant value; an unset key gives false.
     */
    fun isTruEstimateBottomNavEnabled() = FirebaseRemoteConfig.getInstance().getString("truestimate_bottom_bar_enabled") == AnalyticsEventParam.VARIANT.value

    /**
     * True when any listed key appears in the update's changed-key set. Changes to every other key
     * leave the active config as it is.
     */
    fun shouldActivateRemoteConfig(configUpdate: ConfigUpdate) =
        configUpdate.updatedKeys.contains(ADS_ALGOLIA_INDEX) ||
                configUpdate.updatedKeys.contains(STORIES_ALGOLIA_INDEX) ||
                configUpdate.updatedKeys.contains(LOCATION_ALGOLIA_INDEX) ||
                configUpdate.updatedKeys.contains(AGENCIES_ALGOLIA_INDEX) ||
                configUpdate.updatedKeys.contains(AGENTS_ALGOLIA_INDEX) ||
                configUpdate.updatedKeys.contains(ALGOLIA_APP_ID) ||
                configUpdate.updatedKeys.contains(ALGOLIA_APP_SECRET_KEY) ||
                configUpdate.updatedKeys.contains("humbucker_protection_status") ||
                configUpdate.updatedKeys.contains(ADS_ALGOLIA_INDEX_AB_TEST) ||
                configUpdate.updatedKeys.contains(ADS_ALGOLIA_INDEX_POPULAR_SORT)
}
