/*
 * Backs a screen for choosing agencies. It builds one mixed list for display, where String headers
 * are stored as StringBuffer entries and agencies are stored as Agency items. Agencies already
 * chosen are filtered out of that list. Search results arrive a page at a time through repository
 * calls launched in viewModelScope, and each result is delivered by a fresh LiveData. Every loaded
 * page is also recorded in one of two lists, one per sort mode, and isLastPageLoaded compares the
 * size of that list with the server total.
 */
package com.talrinia.browselisting.listing.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.LocationInfo
import kotlinx.coroutines.launch

open class AddAgencyViewModel(
    application: Application,
    private val agencyRepository: AgencyRepository
) : BaseViewModel(application) {
    @JvmField
    var requestCode: Int = 0
    /**
     * Passed as the observable itself to the repository's recent-agency and ad-count search calls.
     */
    var noOfAgencies: ObservableInt = ObservableInt(0)
    /**
     * Removed from each incoming page and from the recent agencies, so chosen agencies never show
     * up as options. The removal relies on Agency equality.
     */
    var selectedAgencyList: MutableList<Agency> = mutableListOf()
    var allAgencies: MutableList<Agency> = mutableListOf()
    var allAgenciesByTitle: MutableList<Agency> = mutableListOf()
    @JvmField
    var page = 0
    @JvmField
    var pageByTitle = 0

    var previousSelectedAgencyList: List<Agency> = arrayListOf()
    /**
     * Source for the recent section. Each time that section is built, this list loses its selected
     * agencies for good.
     */
    var recentSelectedAgencies: MutableList<Agency> = mutableListOf()

    /**
     * Headers are detected by matching the StringBuffer text, ignoring case.
     */
    private fun containsAllHeader(allHeaderTitle: String, list: List<Any>?): Boolean {
        return list?.any {
            it is StringBuffer && it.toString().equals(allHeaderTitle, ignoreCase = true)
        } ?: false
    }

    /**
     * In ad-count mode, pages are recorded in allAgencies only when isAddHeader is true. In title
     * mode, every page is recorded in allAgenciesByTitle. The page is then appended to
     * agencyListMain without the selected agencies.
     */
    fun addAgenciesToList(
        context: Context,
        isAddHeader: Boolean,
        list: MutableList<Agency>?,
        isSortByAdCount: Boolean,
        isRecentRowEnable: Boolean,
        selectedCity: LocationInfo?,
        agencyListMain: MutableList<Any>
    ) {
        if (!list.isNullOrEmpty()) {
            if (isSortByAdCount) {
                if (isAddHeader) {
                    // Inserts the recent section at index 0, so it comes before the "all" header,
                    // which is appended at the end.
                    addRecentAgenciesToList(
                        context,
                        false,
                        agencyListMain,
                        selectedCity,
                        isRecentRowEnable
                    )
                    val allHeaderTitle = getHeaderTitle(context, false, selectedCity)
                    if (isAddHeader && !containsAllHeader(allHeaderTitle, agencyListMain)) {
                        val stringBuffer = StringBuffer()
                        stringBuffer.append(allHeaderTitle)
                        agencyListMain.add(agencyListMain.size, stringBuffer)
                    }
                    allAgencies.addAll(list)
                }
            } else {
                allAgenciesByTitle.addAll(list)
            }
            // Runs after the page is recorded, so the recorded counts still include selected
            // agencies and stay comparable to the server total. This also mutates the caller's
            // list.
            list.removeAll(this.selectedAgencyList)
            agencyListMain.addAll(list)
        }
    }

    fun addRecentAgenciesToList(
        context: Context,
        isAllAgencies: Boolean,
        list: MutableList<Any>?,
        selectedCity: LocationInfo?,
        isRecentRowEnable: Boolean
    ) {
        val recentHeaderTitle = getHeaderTitle(context, true, selectedCity)
        // The header check stops the recent section from being inserted again on later page loads.
        if (isRecentRowEnable && recentSelectedAgencies.isNotEmpty() && !containsRecentHeader(recentHeaderTitle, list)) {
            this.recentSelectedAgencies.removeAll(selectedAgencyList)
            // add recent agencies Items if not contains in list
            if (recentSelectedAgencies.isNotEmpty()) {
                // The header goes at index 0 and the agencies from index 1 onward, so the section
                // leads the list. If the list is null, nothing is added.
                list?.add(
                    0,
                    StringBuffer().apply { append(recentHeaderTitle) })
                list?.addAll(1, recentSelectedAgencies)
            }
        }
    }

    open fun logAgencyRemovedEvent(agency: Agency) {
    }

    open fun logAgencyClearAllEvent() {

    }

    /**
     * Integer division by a fixed page size of 20, so 45 gives 2 and 19 gives 0.
     */
    fun getPageCount(agencyCount: Int): Int {
        return agencyCount / 20
    }

    fun containsRecentHeader(recentHeaderTitle: String, list: List<Any>?): Boolean {
        var returnValue = false
        list?.forEach {
            if (it is StringBuffer && it.toString().equals(recentHeaderTitle, ignoreCase = true)) {
                returnValue = true
            }
        }

        return returnValue
    }

    /**
     * The city title uses the language from preferenceHandler. A null city passes an empty string
     * into the format.
     */
    fun getHeaderTitle(
        context: Context,
        showRecentAgencies: Boolean,
        selectedCity: LocationInfo?
    ): String {
        val cityName = selectedCity?.getCityTitle(preferenceHandler.language)
        return if (showRecentAgencies) {
            context.getString(
                R.string.STR_RECENT_AGENCIES_HEADER,
                cityName ?: ""
            )
        } else {
            context.getString(R.string.STR_ALL_AGENCIES_HEADER, cityName ?: "")
        }
    }

    /**
     * Unlike the searches, this LiveData has no initial value, so observers get nothing until the
     * repository call returns.
     */
    fun getRecentAgencies(
        selectedCity: LocationInfo,
        recentAgenciesIds: List<String>
    ): LiveData<ApiResult<List<Agency>>> {
        val recentAgenciesLiveData = MutableLiveData<ApiResult<List<Agency>>>()
        viewModelScope.launch {
            val result = agencyRepository.getRecentAgenciesFromAlgolia(
                recentAgenciesIds,
                selectedCity,
                preferenceHandler,
                noOfAgencies
            )
            recentAgenciesLiveData.value = result
        }
        return recentAgenciesLiveData
    }

    fun getIdsOfRecentAgencies(selectedCity: LocationInfo): List<String> {
        return agencyRepository.getIdsOfRecentAgencies(selectedCity)
    }

    /**
     * Orders the results by the given ids. For each id it takes the first agency whose id contains
     * it as a substring, so "7" also matches "17". Ids with no match are skipped, giving [] for
     * empty or null input.
     */
    fun getOrderedRecentAgencies(apiResult: List<Agency>?, sortOrderByName: List<String>?): MutableList<Agency> {
        val finalArrayList: MutableList<Agency> = arrayListOf()
        if (apiResult?.isNotEmpty() == true && sortOrderByName != null) {
            for (seq in sortOrderByName) {
                val agency = apiResult.firstOrNull {
                    it.id.contains(seq)
                }
                agency?.let {
                    finalArrayList.add(it)
                }
            }
        }
        return finalArrayList
    }

    /**
     * Uses >=, so a totalCount of 0 counts as fully loaded at once.
     */
    fun isLastPageLoaded(isSortByTitle: Boolean, totalCount: Long): Boolean {
        val lastPageLoaded = if (isSortByTitle) {
            allAgenciesByTitle.size >= totalCount
        } else {
            allAgencies.size >= totalCount
        }

        return lastPageLoaded
    }

    fun searchAgency(
        agencyQuery: String,
        isCityBasedFilteringEnabled: Boolean,
        isTypoToleranceEnabled: Boolean,
        pageNumber: Int,
        pageSize: Int,
        selectedCity: LocationInfo?,
        isSortByAdCount: Boolean,
        liveDataCountTotalAl: MutableLiveData<Long>?
    ): MutableLiveData<ApiResult<List<Agency>>> {
        // Starts as ApiLoading so observers show a loading state right away. The repository result
        // then replaces it.
        val agencyLiveData = MutableLiveData<ApiResult<List<Agency>>>(ApiLoading)
        viewModelScope.launch {
            val result = agencyRepository.getAgenciesFromAlgolia(isCityBasedFilteringEnabled, liveDataCountTotalAl, isTypoToleranceEnabled, pageNumber, agencyQuery, pageSize, selectedCity, isSortByAdCount, noOfAgencies)
            agencyLiveData.value = result
        }
        return agencyLiveData
    }

    /**
     * Same loading-then-result pattern, driven only by the query text.
     */
    fun searchAgentsAndAgencies(query: String): MutableLiveData<ApiResult<List<Agency>>> {
        val agenciesLiveData = MutableLiveData<ApiResult<List<Agency>>>(ApiLoading)
        viewModelScope.launch {
            val result = agencyRepository.getAgentsAndAgenciesFromAlgolia(query)
            agenciesLiveData.value = result
        }
        return agenciesLiveData
    }

}
