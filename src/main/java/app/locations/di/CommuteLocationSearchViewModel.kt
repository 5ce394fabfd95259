/*
 * Serves commute location searches from a per-query cache when it can, and otherwise asks the
 * injected repository; either way, results go to the inherited _commuteLocations LiveData as a
 * (query, list) pair. The cache is pruned whenever a result is saved and emptied by
 * clearSavedResults. Analytics calls are forwarded to the injected logger, with the location enum
 * turned into a label.
 */
package app.locations.di

import android.app.Application
import androidx.lifecycle.LiveData
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.CommuteLocationRepository
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.util.Configuration
import com.talrinia.locations.model.CommuteLocationEnum
import com.talrinia.locations.viewmodel.AddCommuteLocationViewModel
import javax.inject.Inject

class CommuteLocationSearchViewModel(application: Application) : AddCommuteLocationViewModel(application) {

    @Inject
    lateinit var commuteLocationsRepository: CommuteLocationRepository

    @Inject
    lateinit var firebaseEventsRepository: AnalyticsEventLogger

    private val commuteLocationResultMap = HashMap<String, List<CommuteLocationInfo>>()

    override fun clearSavedResults() {
        commuteLocationResultMap.clear()
    }

    override fun saveCommuteLocationResult(input: String, result: List<CommuteLocationInfo>) {
        // Cached results for queries longer than the new one are dropped
        val oldSavedFilteredList = ArrayList<String>()
        // The keys to drop are collected first and removed in a second loop, because removing from
        // a HashMap while iterating its key set throws ConcurrentModificationException.
        for(item in commuteLocationResultMap.keys)
        {
            // Example: with keys "d", "dub" and "dubai", saving "du" drops "dub" and "dubai" but
            // keeps "d", while an existing "du" is simply overwritten below.
            if(item.length > input.length)
            {
                oldSavedFilteredList.add(item)
            }
        }
        for(item in oldSavedFilteredList){
            commuteLocationResultMap.remove(item)
        }

        commuteLocationResultMap[input] = result
    }

    override fun fetchCommuteLocations(input: String, errorString: String, useLocaleForSearch: Boolean) {
        // The cache key ignores useLocaleForSearch, so a hit returns the stored list whatever
        // language it was fetched in.
        if(commuteLocationResultMap.containsKey(input)){
            _commuteLocations.value = Pair(input, commuteLocationResultMap[input]?: ArrayList())
        } else {
            // On a miss the repository gets the LiveData to publish into, plus either the locale's
            // language or Configuration.PRIMARY_LANGUAGE.
            commuteLocationsRepository.getCommuteLocations(
                    this,
                    input,
                    errorString,
                    if (useLocaleForSearch) languageConfigurationUtils.getLanguageEnum().value
                    else Configuration.PRIMARY_LANGUAGE,
                    _commuteLocations
            )
        }
    }

    override fun fetchCommuteLocationReverseLookup(lat: Double, lon: Double): LiveData<CommuteLocationInfo?> {
        return commuteLocationsRepository.getCommuteLocationByReverseLookup(this, lat, lon)
    }

    override fun logCommuteLocationOpenEvent(commuteLocationEnum: CommuteLocationEnum) {
        // A maps to "loc_A" and any other value to "loc_B", here and in the two logging methods
        // below.
        firebaseEventsRepository.logCommuteLocationScreenEvent(if (commuteLocationEnum == CommuteLocationEnum.A)
            "loc_A" else "loc_B")
    }

    override fun logCommuteMapOpenEvent(commuteLocationEnum: CommuteLocationEnum) {
        firebaseEventsRepository.logCommuteMapOpenEvent(if (commuteLocationEnum == CommuteLocationEnum.A)
            "loc_A" else "loc_B")
    }

    override fun logCommuteLocationCloseEvent() {
        firebaseEventsRepository.logCommuteLocationCloseEvent()
    }

    override fun logCommuteLocationSelectedEvent(commuteLocationEnum: CommuteLocationEnum, name: String, type: String) {
        firebaseEventsRepository.logCommuteLocationSelectionEvent(if (commuteLocationEnum == CommuteLocationEnum.A)
            "loc_A" else "loc_B", name, type)
    }
}
