package com.talrinia.pm.agency

import android.content.Context
import com.google.gson.Gson

/**
 * The agency details kept on this device (the agency a user converted to, or whose phone was just
 * verified), stored as JSON in the app's preferences; null until one is saved.
 */
class AgencySharedPref(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var agencyDetails: AgencyInfoDetailsModel.Agency?
        get() = preferences.getString(KEY_AGENCY_DETAILS, null)
            ?.let { Gson().fromJson(it, AgencyInfoDetailsModel.Agency::class.java) }
        set(value) {
            preferences.edit().putString(KEY_AGENCY_DETAILS, value?.let { Gson().toJson(it) }).apply()
        }

    companion object {
        private const val PREFERENCES_NAME = "agency_preferences"
        private const val KEY_AGENCY_DETAILS = "agency_details"
    }
}
