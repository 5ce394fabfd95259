/*
 * Persists a set of story ids in a preferences DataStore under one string-set key; saveStoryId
 * adds, removeStoryId drops and getFailedStoryIds reads the whole set.
 */
package com.talrinia.browselisting.trubrokerstories.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

class PendingSeenStoriesLocalDataSource(private val context: Context) {
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "seen_story_id_pref")

    private val failedStoryIds = stringSetPreferencesKey("failed_story_ids")

    suspend fun getFailedStoryIds(): Set<String> {
        // first() reads one snapshot and stops, so later writes are not seen by this call.
        val preferences = context.dataStore.data.first()
        return preferences[failedStoryIds] ?: emptySet()
    }

    suspend fun removeStoryId(storyId: String) {
        val dataStore = context.dataStore
        // edit applies the read-modify-write atomically; removing an absent id leaves the set
        // unchanged.
        dataStore.edit { prefs ->
            val current = prefs[failedStoryIds] ?: emptySet()
            val updated = current - storyId
            prefs[failedStoryIds] = updated
        }
    }

    suspend fun saveStoryId(storyId: String) {
        context.dataStore.edit { prefs ->
            val current = prefs[failedStoryIds] ?: emptySet()
            // Because the value is a set, saving an id already stored keeps a single entry.
            val updated = current + storyId
            prefs[failedStoryIds] = updated
        }
    }
}
