/*
 * Caches sort script responses together with their refresh times. A lookup finds the first entry
 * for an externalID and returns it only while DateUtils.getHoursPassed reports an age within the
 * limit. addNewScript first drops every entry with the same externalID and then appends the new
 * one.
 */
package com.talrinia.networking.elastic_search.models

import android.os.Build
import com.talrinia.common.util.DateUtils

data class CachedSortScripts(
    private val list: ArrayList<CachedSortScript>
) {
    fun getCachedScriptIfNotOlderThan(externalId: Int, maxHours: Int): EsSortScriptResponse? {
        val cachedSortScript = list.firstOrNull { it.sortScriptResponse.externalID == externalId }
        cachedSortScript?.run {
            // The comparison is strict, so with maxHours 24 an entry aged 24 hours is returned and
            // one aged 25 is not.
            if (DateUtils.getHoursPassed(lastRefreshed) > maxHours) {
                return null
            }
            return sortScriptResponse
        }
        return null
    }

    fun addNewScript(cachedSortScript: CachedSortScript) {
        // removeIf needs API level 24 (N), so older devices use the index loop below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.removeIf { it.sortScriptResponse.externalID == cachedSortScript.sortScriptResponse.externalID }
        } else {
            var i = 0
            while (i < list.size) {
                if (list[i].sortScriptResponse.externalID == cachedSortScript.sortScriptResponse.externalID) {
                    // the next element shifts into index i, so don't advance
                    list.removeAt(i)
                    continue
                }
                i++
            }
        }
        // The append comes after the removal, so the new script is the only entry for its
        // externalID.
        list.add(cachedSortScript)
    }

    companion object {
        /**
         * The test behind FunctionPredicate: the function's answer for the object.
         */
        @JvmStatic
        fun testScript(function: (Any?) -> Boolean, obj: Any?): Boolean = function(obj)
    }
}
