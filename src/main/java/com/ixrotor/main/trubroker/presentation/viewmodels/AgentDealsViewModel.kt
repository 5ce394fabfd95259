/*
 * Loads an agent's closed deals page by page for four status tabs (ALL, APPROVED, REJECTED,
 * PENDING) and publishes each tab's list through a StateFlow, along with a transaction status
 * count that is fetched once. initAgent must run first; getAgentClosedDeals and
 * getTransactionsCount return silently until it has. Each page takes two calls: the closed-deal
 * records, then the transactions for their ids. Those transactions are put back in deal order,
 * cached for getTransactionById, and converted to ClosedDealCard entries that are appended to the
 * tab's list. Three maps keyed by status track the page counter, whether more pages exist and
 * whether a request is in flight.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import agent.ClosedDeal
import agent.Transaction
import agent.toClosedDealCard
import agent.toTransactionItemModel
import agent.TransactionResponse
import agent.TransactionsStatusCountData
import com.bayut.bayuteg.R
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.domain.AgentClosedDealsUseCase
import com.ixrotor.main.trubroker.domain.AgentTransactionsStatusUseCase
import com.ixrotor.main.trubroker.domain.AgentTransactionsUseCase
import com.ixrotor.main.trubroker.presentation.models.ClosedDealCard
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.browselisting.transactions.model.TransactionItemModel
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AgentDealsViewModel(
    application: Application,
    private val getAgentClosedDealsUseCase: AgentClosedDealsUseCase,
    private val appUserManager: UserSessionManager,
    private val propertyTypeRepository: PropertyTypesRepository,
    private val getTransactionsUseCase: AgentTransactionsUseCase,
    private val getTransactionsStatusCountUseCase: AgentTransactionsStatusUseCase,
) : BaseViewModel(application) {

    /**
     * Reading this before initAgent throws, as isItMe does; the loading methods check
     * isInitialized first.
     */
    lateinit var agent: TruBrokerListingModel.BrokerModel

    private val _closedDealsUiState = MutableStateFlow<ClosedDealsUIState>(ClosedDealsUIState())
    val closedDealsUiState = _closedDealsUiState.asStateFlow()

    private val _transactionSummaryUiState = MutableStateFlow<TransactionSummaryUIState>(TransactionSummaryUIState())
    val transactionSummaryUiState = _transactionSummaryUiState.asStateFlow()

    private val _transactionsCountUiState = MutableStateFlow<TransactionsCountUiState>(TransactionsCountUiState())
    val transactionsCountUiState = _transactionsCountUiState.asStateFlow()

    /**
     * Replaced, not merged, on every successful page, so it only holds the latest page's deals. It
     * is keyed by transactionId and looked up by transactionHashId.
     */
    private var closedDealMap: Map<String, ClosedDeal> = mapOf()
    /**
     * Last requested page per status; 0 means nothing has been requested yet. The keys must match
     * the dealStatus strings the callers pass.
     */
    val currentPageMap = mutableMapOf("ALL" to 0, "APPROVED" to 0, "REJECTED" to 0, "PENDING" to 0)
    /**
     * Turns false when a status reaches its last page, and nothing here sets it back to true.
     */
    private val hasMoreDataMap = mutableMapOf("ALL" to true, "APPROVED" to true, "REJECTED" to true, "PENDING" to true)
    /**
     * Stops a second request for the same status from starting while one is running; the
     * completion handler in getAgentClosedDeals clears it.
     */
    private val isApiInProgress = mutableMapOf("ALL" to false, "APPROVED" to false, "REJECTED" to false, "PENDING" to false)


 /**
  * Builds up across all pages and statuses, keyed by transactionHashId; a later page with the same
  * id overwrites the earlier entry.
  */
 private val transactionMap : HashMap<String, TransactionItemModel > = hashMapOf()


    fun initAgent(agent: TruBrokerListingModel.BrokerModel

    ) {
        this.agent = agent
    }

    /**
     * True only while all four tabs are ApiLoading; once any tab holds a result or an error it is
     * false.
     */
    val isInitialLoad: Boolean
        get() = closedDealsUiState.value.let {
            it.allClosedDeals is ApiLoading && it.approvedClosedDeals is ApiLoading && it.rejectedClosedDeals is ApiLoading && it.pendingClosedDeals is ApiLoading
        }



    /**
     * With no logged-in user the right side is null, so the result is true only if the agent's
     * externalId is also null.
     */
    fun isItMe(): Boolean {
        return agent.externalId == appUserManager.getLoginUser()?.profile?.externalId

    }


    /**
     * Works in two passes. First, each transaction becomes a card whose status comes from
     * closedDealMap ("" when no deal matches) and whose category title comes from the property
     * type repository ("" for an unknown id). Second, each card's area is reformatted and the unit
     * title of the default area unit is attached.
     */
    private fun transactionToClosedDeal(list: List<Transaction>) : List<ClosedDealCard> {

        val list = list.map {transaction ->

            val closedDeal = closedDealMap[transaction.transactionHashId];
             transaction.toClosedDealCard(
                language = languageConfigurationUtils.fallBackLanguage(),
                status = closedDeal?.status?: "" ,
                propertyTypeCategory = { id ->
                    propertyTypeRepository.getPropertyTypeByTypeId(id.toInt())?.title ?: ""
                }
            )
        }
        return list.map {
            it.copy(
                area = ConversionUtils.getCommaFormattedNumber(getAreaTextWithoutUnit(it.area).toDouble()),
                areaUnit = areaRepository.getDefaultSelectedAreaUnit()
                    .getAreaUnitTitle(false, Configuration.getLanguageEnum(preferenceHandler)))
        }


    }

    /**
     * A tab still in ApiLoading has no list yet, so this page becomes the whole list; an
     * ApiSuccess tab gets the page appended. An ApiError tab stays an error, and the callers then
     * leave the state unchanged.
     */
    private fun updateClosedDealState(
        shownDeals : ApiResult<List<ClosedDealCard>>,
        transactions : List<Transaction>,
    ): ApiResult<List<ClosedDealCard>> {
        return when (shownDeals) {
            is ApiLoading -> {
                ApiSuccess(transactionToClosedDeal(transactions))
            }

            is ApiError -> {
                 ApiError()
            }

            is ApiSuccess -> {
                ApiSuccess(shownDeals.data + transactionToClosedDeal(transactions))
            }
        }
    }

    /**
     * Once this holds ApiSuccess, getTransactionsCount no longer fetches.
     */
    private fun updateTransactionsStatusCountResponseApiSuccess(result: TransactionsStatusCountData) {
        _transactionsCountUiState.update {
            it.copy(closedTransactionsCount = ApiSuccess(result))
        }
    }

    /**
     * Only resets a tab that shows ApiError back to ApiLoading. A tab that already holds
     * ApiSuccess keeps its list visible while the next page loads. Unknown statuses are ignored.
     */
    private fun showLoadingState(dealStatus: String) {
        when (dealStatus) {
            "APPROVED" -> {
                _closedDealsUiState.update {
                    when (it.approvedClosedDeals) {
                        is ApiError -> it.copy(approvedClosedDeals = ApiLoading)
                        else -> {
                            it.copy(approvedClosedDeals = it.approvedClosedDeals)
                        }
                    }
                }
            }

            "REJECTED" -> {
                _closedDealsUiState.update {
                    when (it.rejectedClosedDeals) {
                        is ApiError -> it.copy(rejectedClosedDeals = ApiLoading)
                        else -> {
                            it.copy(rejectedClosedDeals = it.rejectedClosedDeals)
                        }
                    }
                }
            }

            "PENDING" -> {
                _closedDealsUiState.update {
                    when (it.pendingClosedDeals) {
                        is ApiError -> it.copy(pendingClosedDeals = ApiLoading)
                        else -> {
                            it.copy(pendingClosedDeals = it.pendingClosedDeals)
                        }
                    }
                }
            }

            "ALL" -> {
                _closedDealsUiState.update {
                    when (it.allClosedDeals) {
                        is ApiError -> it.copy(allClosedDeals = ApiLoading)
                        else -> {
                            it.copy(allClosedDeals = it.allClosedDeals)
                        }
                    }
                }

            }

            else -> {}
        }
    }

    /**
     * Rolls the page counter back first, so the next call asks for the same page again. The error
     * is shown only when the tab has nothing to display; a failure on page 3 keeps pages 1 and 2
     * on screen.
     */
    private fun handleErrorResponse(dealStatus: String, error: ApiError) {
        decrementPage(dealStatus)
        if (!isListEmpty(dealStatus)) {
            return
        }
        when (dealStatus) {
            "APPROVED" -> {
                _closedDealsUiState.update {
                    it.copy(approvedClosedDeals = ApiError(error.error))
                }
            }

            "REJECTED" -> {
                _closedDealsUiState.update {
                    it.copy(rejectedClosedDeals = ApiError(error.error))
                }
            }

            "PENDING" -> {
                _closedDealsUiState.update {
                    it.copy(pendingClosedDeals = ApiError(error.error))

                }
            }

            "ALL" -> {
                _closedDealsUiState.update {
                    it.copy(allClosedDeals = ApiError(error.error))

                }
            }

            else -> {}
        }

    }

    /**
     * A status not in the map starts at 1.
     */
    private fun incrementPage(dealStatus: String) {
        currentPageMap[dealStatus] = currentPageMap[dealStatus]?.plus(1) ?: 1
    }

    /**
     * Never goes below 0; a status not in the map is set to 0.
     */
    private fun decrementPage(dealStatus: String) {
        currentPageMap[dealStatus] = currentPageMap[dealStatus]?.minus(1)?.coerceAtLeast(0) ?: 0
    }

    /**
     * Unknown statuses report false, so getAgentClosedDeals would not be expected to load them.
     */
    fun hasMoreDataByStatus(dealStatus: String): Boolean {
        return hasMoreDataMap[dealStatus] ?: false
    }

    /**
     * ApiLoading counts as empty, and an error counts as not empty. Because showLoadingState turns
     * an error tab into ApiLoading before each request, a failed request on such a tab shows the
     * error again.
     */
    private fun isListEmpty(dealStatus: String): Boolean {
        when (dealStatus) {
            "APPROVED" -> {

                return closedDealsUiState.value.approvedClosedDeals.let {
                    if (it is ApiSuccess)
                         it.data.isEmpty()

                    else it is ApiLoading
                }
            }

            "REJECTED" -> {
                return closedDealsUiState.value.rejectedClosedDeals.let {
                    if (it is ApiSuccess)
                         it.data.isEmpty()

                    else it is ApiLoading
                }
            }

            "PENDING" -> {
                return closedDealsUiState.value.pendingClosedDeals.let {
                   if (it is ApiSuccess)
                       it.data.isEmpty()
                    else it is ApiLoading
                }

            }

            "ALL" -> {
                return closedDealsUiState.value.allClosedDeals.let {
                    if (it is ApiSuccess)
                        it.data.isEmpty()
                    else it is ApiLoading
                }
            }

            else -> {
                return false
            }
        }
    }

    /**
     * Only records the selected tab; it does not start a load.
     */
    fun updateCurrentSelectedClosedDealsTab(selection: String) {
        _closedDealsUiState.update {
            it.copy(currentSelectedTab = selection)
        }

    }


    /**
     * With isTabSwitched false, the call only loads a status that has never been requested, which
     * suits a first load. With the default true, it fetches the next page. The three guards
     * prevent loading past the last page and running two requests at once for one status.
     */
    fun getAgentClosedDeals(dealStatus: String = "ALL", isTabSwitched: Boolean = true) {
        if(!this::agent.isInitialized) return

        if (!isTabSwitched && currentPageMap[dealStatus] != 0) return
        if (hasMoreDataMap[dealStatus] == false) return
        if (isApiInProgress[dealStatus] == true) return

        isApiInProgress[dealStatus] = true
        // The counter moves before the coroutine starts, so the request uses the new number: the
        // first call goes from 0 to 1 and asks for page 1.
        incrementPage(dealStatus)

        viewModelScope.launch {
            showLoadingState(dealStatus)
            // ALL is sent as a null status, so no status filter is applied.
            val closeDealResult = getAgentClosedDealsUseCase(
                externalId = agent.externalId,
                status = if (dealStatus == "ALL") null else dealStatus,
                pageNumber = currentPageMap[dealStatus] ?: 1,
                itemsPerPage = CLOSED_DEALS_PER_PAGE,
                startDate = null)
            // The flag is cleared when the coroutine completes, so once an error has been
            // processed the same page can be requested again.
            when (closeDealResult) {
                is ApiLoading -> {
                    // The tab state is not touched here, and the page counter stays incremented.
                    return@launch
                }
                is ApiError -> {
                    handleErrorResponse(dealStatus, closeDealResult)
                    return@launch
                }

                is ApiSuccess -> {
                    // For example, with lastPage 3 the third successful request leaves the counter
                    // at 3 and stops further paging for this status.
                    if (currentPageMap[dealStatus] == closeDealResult.data.meta.lastPage) {
                        hasMoreDataMap[dealStatus] = false
                    }
                    // If two deals share a transactionId, associateBy keeps the last one.
                    closedDealMap = closeDealResult.data.data.associateBy { it.transactionId }
                    val transactionId = closeDealResult.data.data.map { it.transactionId }

                    // An empty page skips the transactions call. An empty success still turns a
                    // loading tab into an empty list instead of leaving it loading.
                    val getTransactionsResult = if (transactionId.isEmpty()) {
                        ApiSuccess(TransactionResponse(emptyList(), 0, 0))
                    } else {
                        getTransactionsUseCase.invoke(transactionId)
                    }

                    when (getTransactionsResult) {
                        is ApiError -> handleErrorResponse(dealStatus, getTransactionsResult)

                        is ApiLoading -> {
                            return@launch
                        }

                        is ApiSuccess -> {
                            // Keep the order of the closed deals response
                            val sortedTransactions = getTransactionsResult.data.hits.sortedBy { transaction ->
                                transactionId.indexOf(transaction.transactionHashId)
                            }

                            // Used only to fill transactionMap so getTransactionById can find
                            // these items later; the mapped list is discarded.
                            sortedTransactions.map {
                                val closedDeal = closedDealMap[it.transactionHashId];
                                transactionMap[it.transactionHashId] =
                                     it.toTransactionItemModel(languageConfigurationUtils.fallBackLanguage(),
                                         propertyTypeRepository, closedDeal,  agent.externalId
                                     )
                            }


                            // Inside update, return@launch exits the coroutine and leaves the
                            // state as it was. MutableStateFlow.update may run the lambda more
                            // than once if the value changes at the same time.
                            when (dealStatus) {
                                "APPROVED" -> {
                                    _closedDealsUiState.update {
                                        val approvedClosedDeals = updateClosedDealState(it.approvedClosedDeals, sortedTransactions )
                                        if (approvedClosedDeals is ApiError) return@launch
                                        it.copy(approvedClosedDeals = approvedClosedDeals)
                                    }
                                }
                                "REJECTED" -> {
                                    _closedDealsUiState.update {
                                        val rejectedClosedDeals = updateClosedDealState(it.rejectedClosedDeals, sortedTransactions)
                                        if (rejectedClosedDeals is ApiError) return@launch
                                        it.copy(rejectedClosedDeals = rejectedClosedDeals)
                                    }
                                }
                                "PENDING" -> {
                                    _closedDealsUiState.update {
                                        val pendingClosedDeals = updateClosedDealState(it.pendingClosedDeals, sortedTransactions)
                                        if (pendingClosedDeals is ApiError) return@launch
                                        it.copy(pendingClosedDeals = pendingClosedDeals)
                                    }
                                }
                                "ALL" -> {
                                    _closedDealsUiState.update {
                                        val allClosedDeals = updateClosedDealState(it.allClosedDeals, sortedTransactions)
                                        if (allClosedDeals is ApiError) return@launch
                                        it.copy(allClosedDeals = allClosedDeals)
                                    }
                                }
                                else -> {}
                            }
                        }

                    }

                }
            }

        }.invokeOnCompletion { isApiInProgress[dealStatus] = false }
    }


    /**
     * Converts the raw area from the unit with id AREA_UNIT_ID to the user's default unit. Text
     * that cannot be parsed counts as 0.0. Everything from the first "." onward is dropped, so
     * "1500.75" becomes "1500", which transactionToClosedDeal then comma-formats.
     */
    fun getAreaTextWithoutUnit(area: String): String {
        val fromUnit = areaRepository.getAreaUnitById(AREA_UNIT_ID)
        val toUnit = areaRepository.getDefaultSelectedAreaUnit()
        val sqMeterArea = ConversionUtils.getConvertedArea(fromUnit, toUnit, area.toDoubleOrNull() ?: 0.0, 0)
        return sqMeterArea.substringBefore(".")
    }

    /**
     * Runs only when the resource flag is on and an agent is set, and stops once a count has
     * loaded. Errors are dropped without a state change, so a later call tries again. There is no
     * in-progress guard, so two calls made before the first succeeds both send a request.
     */
    fun getTransactionsCount() {
        if (!getApplication<Application>().resources.getBoolean(R.bool.is_transactions_trubroker_enabled)) return
        if(!this::agent.isInitialized) return
        if (_transactionsCountUiState.value.closedTransactionsCount is ApiSuccess) return
        viewModelScope.launch {
            val transactionCountResult = getTransactionsStatusCountUseCase.invoke(agent.externalId)
            when (transactionCountResult) {
                is ApiError -> {}
                is ApiLoading -> {}
                is ApiSuccess -> {
                    updateTransactionsStatusCountResponseApiSuccess(transactionCountResult.data.transactionsCountData)
                }
            }
        }
    }

     /**
      * Returns null for ids that no loaded page has contained yet.
      */
     fun getTransactionById(transactionID : String) : TransactionItemModel? {
        return  transactionMap[transactionID]

    }


    /**
     * CLOSED_DEALS_PER_PAGE is the page size sent with every closed-deals request. AREA_UNIT_ID is
     * the id of the unit that raw areas are converted from.
     */
    companion object {
        private const val CLOSED_DEALS_PER_PAGE = 10
        private const val AREA_UNIT_ID = 2


    }
}
