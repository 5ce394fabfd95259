/*
 * Builds a new header map on each call for authenticated requests: a Bearer token from the user
 * manager, the API key, a language value read through the preference handler, and JSON content
 * type and accept headers.
 */
package com.talrinia.networking.api8

import com.talrinia.common.UserManager
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration

import java.util.HashMap

var AD_IMAGES_CATEGORY_KEY = "listing_image"
var AD_IMAGES_CATEGORY_ID = "7"

 var HEADER_API_KEY = "x-api-key"
var HEADER_AUTH = "Authorization"
var HEADER_LANGUAGE = "Localization"

var API_KEY = Configuration.API8_API_KEY

fun getAuthHeaders(userManager: UserManager, preferenceHandler : PreferenceHandler): HashMap<String, String> {
    val headers = HashMap<String, String>()
        // If authToken is null, the string template writes the text null after Bearer.
        headers[HEADER_AUTH] = "Bearer ${userManager.authToken}"
        headers[HEADER_API_KEY] = API_KEY
        headers[HEADER_LANGUAGE] = Configuration.getLanguageEnum(preferenceHandler).value
        headers["Content-Type"] = "application/json"
        headers["Accept"] = "application/json"
    return headers
}
