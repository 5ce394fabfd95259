/*
 * Resolves the sort configuration used for searches by preferring a locally cached copy and
 * otherwise fetching it from a remote endpoint. getDefaultSortScript chooses the id to use.
 * getSortScript reads a refresh window in hours from Firebase Remote Config and asks the cached
 * collection for a fresh enough entry. On a miss it calls fetchSortScriptFromRemote, and a
 * non-null response is stamped with the current time and appended to the cache before its
 * processedConfiguration is returned. The cache is a single Gson-serialized collection stored
 * under one preference key, and it is read and rewritten whole on every save.
 */
package com.talrinia.networking.elastic_search

import android.text.TextUtils
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Logger
import com.talrinia.networking.elastic_search.models.CachedSortScript
import com.talrinia.networking.elastic_search.models.CachedSortScripts
import com.talrinia.networking.elastic_search.models.EsSortScriptResponse
import com.talrinia.networking.elastic_search.models.ProcessedConfiguration
import com.talrinia.networking.utils.ConfigurationNW
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

class SortScriptHandler(
    private val userPreferenceHandler: PreferenceHandler,
    private val elasticSearchApi: ElasticSearchApi) {

    companion object {
        const val PREF_KEY_CACHED_SCRIPTS = "cached_scripts"
        const val REMOTE_CONFIG_HOURS_TO_REFRESH_SORT_SCRIPT = "es_refresh_sort_script_after_hours"

        val SORT_SCRIPT_URL_TEMPLATE = ConfigurationNW.BASE_URL_STRAT + "api/ad/searchConfigurations/"

        //this value is only used when no default sort script id is configured
        const val FALLBACK_DEFAULT_SORT_SCRIPT_ID = 100
    }

    /**
     * Returns null when the preference still holds its empty-string default, which means nothing
     * has been cached yet; otherwise it parses the entire collection in one step.
     */
    private fun getAllCachedScripts(): CachedSortScripts? {
        userPreferenceHandler.getString(PREF_KEY_CACHED_SCRIPTS, "").apply {
            return if (!TextUtils.isEmpty(this)) {
                Gson().fromJson(this, CachedSortScripts::class.java)
            } else null
        }
    }

    private suspend fun getSortScript(scriptId: Int): ProcessedConfiguration? {
        // The hour count is read from remote config on every call; inside the apply block, `this`
        // is that count and is passed to the cache lookup as the maximum age.
        FirebaseRemoteConfig.getInstance()
            .getLong(REMOTE_CONFIG_HOURS_TO_REFRESH_SORT_SCRIPT)
            .toInt().apply {
                val allCachedScripts = getAllCachedScripts()
                val scriptIfNotOlderThan = allCachedScripts?.getCachedScriptIfNotOlderThan(scriptId, this)
                if (scriptIfNotOlderThan != null) return scriptIfNotOlderThan.processedConfiguration
                else {
                    // A null remote result returns null and leaves the cache untouched, so the
                    // next call tries the network again.
                    fetchSortScriptFromRemote(scriptId)?.let { remoteSortScript ->
                        saveScriptInLocalStorage(remoteSortScript)
                        return remoteSortScript.processedConfiguration
                    } ?: return null
                }
            }

    }

    /**
     * This is a read-modify-write of the whole stored collection, and a fresh empty list is
     * created when nothing is stored yet. Each new entry carries the wall-clock time in
     * milliseconds at which it was saved.
     */
    private fun saveScriptInLocalStorage(response: EsSortScriptResponse) {
        val newCachedScript = CachedSortScript(System.currentTimeMillis(), response)
        var allCachedScripts: CachedSortScripts? = getAllCachedScripts()
        allCachedScripts?.let { }
            ?: kotlin.run { allCachedScripts = CachedSortScripts(ArrayList()) }
        allCachedScripts!!.addNewScript(newCachedScript)
        saveCachedScripts(allCachedScripts)
    }

    /**
     * When the collection is null, nothing is written and the existing preference value stays as
     * it is.
     */
    private fun saveCachedScripts(cachedSortScripts: CachedSortScripts?) {
        cachedSortScripts?.let {
            userPreferenceHandler.setString(PREF_KEY_CACHED_SCRIPTS, Gson().toJson(it))
        } ?: kotlin.run { return }
    }

    private suspend fun fetchSortScriptFromRemote(scriptId: Int): EsSortScriptResponse? {
        // For example, id 100 produces the template followed by "100", i.e. ending in
        // "searchConfigurations/100".
        val url = SORT_SCRIPT_URL_TEMPLATE + scriptId
        try {
            val response = elasticSearchApi.getSortScript(url)
            // A null response, a non-successful HTTP status and a thrown exception all end as null
            // for the caller; only the exception is also sent to crash logging.
            if (response != null && response.isSuccessful)
                return response.body()
            else return null
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
            return null
        }
    }

    private fun getDefaultSortScriptId(): Int {
        var scriptId = ConfigurationNW.ELASTIC_SEARCH_DEFAULT_SORT_SCRIPT_ID
        // A configured id of 0 counts as unset, so 0 becomes the fallback 100.
        if (scriptId == 0) scriptId = FALLBACK_DEFAULT_SORT_SCRIPT_ID
        return scriptId
    }

    internal suspend fun getDefaultSortScript(rankedScriptID: Int?): ProcessedConfiguration? {
        // A positive ranked id takes priority. A null or non-positive one falls through to the
        // default, so rankedScriptID 0 loads the default script.
        rankedScriptID?.apply {
            if (rankedScriptID > 0.toLong()) return getSortScript(rankedScriptID.toInt())
        }

        val defaultScriptId = getDefaultSortScriptId()
        // A default id of -1 returns null without touching the cache or the network.
        if (defaultScriptId == -1) return null
        else return getSortScript(defaultScriptId)

    }
}
