/*
 * Builds the header map for api8 requests from the user's auth token, a configured API key and the
 * chosen language.
 */
package com.talrinia.login.network.api8

import com.talrinia.common.UserManager
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration

var HEADER_AUTH = "Authorization"
var HEADER_API_KEY = "x-api-key"

/**
 * Returns a fresh mutable map on each call; the header names and key are vars, so reassigning them
 * changes every later map.
 */
fun getAuthHeaders(userManager: UserManager, preferenceHandler: PreferenceHandler) = hashMapOf(
    HEADER_AUTH to "Bearer ${userManager.authToken}",
    HEADER_API_KEY to API_KEY,
    HEADER_LANGUAGE to Configuration.getLanguageEnum(preferenceHandler).value,
    "Content-Type" to "application/json",
    "Accept" to "application/json"
)

var AD_IMAGES_CATEGORY_ID = "7"
var AD_IMAGES_CATEGORY_KEY = "listing_image"
var API_KEY = Configuration.API8_API_KEY
var HEADER_LANGUAGE = "Localization"
