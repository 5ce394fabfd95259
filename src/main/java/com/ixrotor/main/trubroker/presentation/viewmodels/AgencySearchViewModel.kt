/*
 * Holds the state of an agency search screen in three state flows: search results, the agencies
 * the user has selected, and recently searched agencies. Each search cancels the previous one and
 * runs on the IO dispatcher. A blank query clears the results, and an empty success is replaced by
 * a no-data error. Selections are added and removed one at a time, or replaced as a whole. The
 * current selection is what gets saved as recent searches.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.trubroker.domain.GetRecentSearchedAgenciesUseCase
import com.ixrotor.main.trubroker.domain.RecentAgencySaver
import com.ixrotor.main.trubroker.domain.SearchAgenciesUseCase
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class AgencySearchViewModel internal constructor(
    application: Application,
    private val searchForAgencyUseCase: SearchAgenciesUseCase,
    private val getRecentlySearchedAgencyUseCase: GetRecentSearchedAgenciesUseCase,
    private val saveRecentlySearchedAgencyUseCase: RecentAgencySaver,
) :
    BaseViewModel(application) {

    private val _recentlySearchedAgencies =
        MutableStateFlow<List<TruBrokerListingModel.AgencyModel2>>(
            emptyList()
        )
    val recentlySearchedAgencies =
        _recentlySearchedAgencies.asStateFlow()

    /**
     * Null means there are no results to show, which is the state both at the start and after a
     * blank query.
     */
    private val _agencies = MutableStateFlow<ApiResult<*>?>(null)
    val agencies = _agencies.asStateFlow()

    private val _selectedAgencies =
        MutableStateFlow<List<TruBrokerListingModel.AgencyModel2>>(
            emptyList()
        )
    val selectedAgencies = _selectedAgencies.asStateFlow()

    /**
     * The cap is not checked by selectAgency; only canSelectAgency compares the selection size
     * against it.
     */
    val maxSelectedAgencyCount: Int
        get() = 25

    fun canSelectAgency() = selectedAgencies.value.size < maxSelectedAgencyCount

    fun clearSelectedAgencies() {
        _selectedAgencies.update { emptyList() }
    }

    /**
     * Keeps each agency whose externalId matches no selected agency, in input order. For example,
     * with inputs A(1) and B(2) and B(2) selected, it returns [A]. With nothing selected, it
     * returns a new list of every input.
     */
    fun filterSelectedAgencies(agencies :List<TruBrokerListingModel.AgencyModel2>) :List<TruBrokerListingModel.AgencyModel2>{
        val toReturn = mutableListOf<TruBrokerListingModel.AgencyModel2>()
        agencies.forEach { agency->
            var unselectedAgency = true
            _selectedAgencies.value.forEach {
                if (it.externalId == agency.externalId){
                    unselectedAgency = false
                }
            }

            if (unselectedAgency){
                toReturn.add(agency)
            }
        }

        return toReturn
    }

    fun initSelectedAgencies(agencies :List<TruBrokerListingModel.AgencyModel2>){
        // Stores a copy, so later changes to the caller's list do not reach the flow.
        this._selectedAgencies.update { ArrayList(agencies) }
    }

    fun saveRecentlySearchedAgencies() {
        viewModelScope.launch {
            // Saves whatever is selected when the coroutine runs.
            saveRecentlySearchedAgencyUseCase(selectedAgencies.value)

        }
    }

    private var searchJob: Job? = null

    fun search(query: String) {
        // Cancelling the older job lets only the latest query write results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            if (query.isBlank()) {
                _agencies.update { null }
            } else {
                val result = searchForAgencyUseCase(query)
                // A search that was cancelled while the use case was running stops here instead of
                // overwriting a newer result.
                ensureActive()
                //change the result if needed
                _agencies.update {
                    if (result is ApiSuccess && result.data.isEmpty()) {
                        // an empty success is reported as a no-data error
                        ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
                    } else result
                }
            }
        }
    }

    fun selectAgency(agency: TruBrokerListingModel.AgencyModel2){
        _selectedAgencies.update { it + agency }
    }

    fun unselectAgency(agency: TruBrokerListingModel.AgencyModel2){
        // Removes only the first element equal to agency by equals, not by externalId.
        _selectedAgencies.update { it - agency }
    }

    fun getRecentlySearchedAgencies() {
        viewModelScope.launch {

            _recentlySearchedAgencies.update {
                // The use case runs inside the update lambda, which MutableStateFlow.update may
                // run again if another write races it.
                getRecentlySearchedAgencyUseCase()
            }
        }
    }



}
