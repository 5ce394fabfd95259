/*
 * Holds app-wide configuration as mutable lateinit properties of one singleton object, so any code
 * can read them without passing them around. No property has an initial value, so each must be
 * assigned before its first read, or Kotlin throws UninitializedPropertyAccessException. Because
 * they are vars, a later assignment changes the value every reader sees.
 */
package com.talrinia.common.util

import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.api6.VideoHostingApiObject

import java.util.HashMap

object ConfigurationKot {


    lateinit var BASE_URL_API6: String
    lateinit var BASE_URL_API7: String

    lateinit var NO_IMAGE_URL: String
    lateinit var API7_IMAGE_URL: String

    lateinit var COUNTRY_CODE: String
    lateinit var PRIMARY_LANGUAGE: String
    lateinit var SECONDARY_LANGUAGE: String
    lateinit var DEFAULT_LANGUAGE: String
    lateinit var FEEDBACK_STATUS: String

    lateinit var ACTION_NO_FAVOURITES: String
    lateinit var ACTION_NO_SAVED_SEARCHES: String


    lateinit var MAPBOX_PRIMARY_LANGUAGE: String
    lateinit var MAPBOX_SECONDARY_LANGUAGE: String
    lateinit var MAP_BOX_KEY: String

    lateinit var DEFAULT_CURRENCY_UNIT: String
    lateinit var PLACES_SEARCH_API: String
    lateinit var DEFAULT_SELECTED_AREA_UNIT: String
    lateinit var DEFAULT_AREA_TITLE2: String
    /**
     * Two properties here are immutable Kotlin Lists, so replacing the contents means assigning a
     * whole new list.
     */
    lateinit var showBedList: List<Int>
    lateinit var studioLogicExternalIdList: List<String>


    lateinit var PREF_ONBOARDING_SHOWN: String
    lateinit var PREF_USER_SELECTED_PURPOSE: String
    lateinit var PREF_LAST_UPDATE_CHECK: String
    lateinit var PREF_WELCOME_MESSAGE_SYNC_TIME: String
    lateinit var PREF_WELCOME_MESSAGE_MODEL: String
    lateinit var PREF_AD_SYNC_TIME: String
    lateinit var PREF_AD_RESPONSE_MODEL: String

    lateinit var PREF_BROWSE_BY_CATEGORY_SYNC_TIME: String
    lateinit var PREF_BROWSE_BY_CATEGORY_RESPONSE: String
    lateinit var PREF_GA_CLIENT_ID: String
    lateinit var PREF_PROPERTY_TYPE_BASE_AREA: String
    lateinit var PREF_LOCATION_PROPERTY_TYPE_BASE_AREA: String

    lateinit var PREF_CITIES_SYNC_TIME: String
    lateinit var DATE_HIGH_TO_LOW: String
    lateinit var PRICE_LOW_TO_HIGH: String
    lateinit var POPULARITY: String


    lateinit var PHONE_PATTERN: String

    /**
     * These are java.util.HashMap instances, so callers can change the shared map in place, and
     * those changes reach every reader.
     */
    lateinit var currencyLangHashMap: HashMap<String, String>
    lateinit var areaUnitWrapper: HashMap<String, String>


    lateinit var PRE_SHIPPED_DB_SYNC_TIME: String

    /**
     * The value type is Any, so readers must cast each value to the type they expect.
     */
    lateinit var frequeryList: List<KeyValueModel<Any>>


    lateinit var iFrameSettings: HashMap<String, VideoHostingApiObject>


}
