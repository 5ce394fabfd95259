package com.talrinia.pm.viewmodel

import android.app.Application
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.pm.ui.adapters.updatePackagePrice
import com.talrinia.pm.dashboard.models.CreditStatsModel
import com.talrinia.pm.dashboard.repositories.DashboardRepository
import com.talrinia.pm.model.PackageResponseModel
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

open class PackagesViewModel(
    application: Application,
    private val pmModuleListingRepositoryLegion: PMModuleListingRepositoryLegion,
    private val dashboardRepository: DashboardRepository
) : BaseViewModel(application) {

    companion object {
        private const val MAX_INPUT_ALLOWED = 99999999
    }

    private val buyPkgButtonState = MutableLiveData<Boolean>(true)
    private var currentPage = 1
    var isLastPageReached: Boolean = false
    private val cachePackages = linkedMapOf<Int, ApiResult<PackageResponseModel>>()

    var selectedDurationInMonths = 6

    private val _productPackages = MutableStateFlow<ApiResult<PackageResponseModel>>(ApiLoading)
    private val packages: StateFlow<ApiResult<PackageResponseModel>> = _productPackages

    private val _creditsStatsFlow = MutableStateFlow<Resource<CreditStatsModel>>(Resource.loading())
    private val creditsStatsFlow: StateFlow<Resource<CreditStatsModel>> = _creditsStatsFlow.asStateFlow()

    private var _currentPageIndex: Int = 0
    var currentPackageItem: PackageResponseModel.ProductPackageModel? = null
    var userCurrentPackageItem: CreditStatsModel.CreditsModel.PackageInfo? = null
    var refundableAmount: Double? = null

    private val _addonCredits = MutableLiveData<Long>(0)
    val addonCredits: LiveData<Long> = _addonCredits

    private val _totalAmount = MutableLiveData<Double>(0.0)
    val totalAmount: LiveData<Double> = _totalAmount

    private val _netAddonsAmount = MutableStateFlow<Double?>(null)
    val netAddonsAmount: StateFlow<Double?> = _netAddonsAmount.asStateFlow()

    /**
     * Discount in percent on the add-on credits; 0 when none is offered.
     */
    var currentDiscountOffered: Double = 0.0
        private set

    val topUpOptions = listOf("100", "250", "500", "1000")

    fun getPackages(): StateFlow<ApiResult<PackageResponseModel>> = packages

    fun getCreditsStatsFlow(): StateFlow<Resource<CreditStatsModel>> = creditsStatsFlow

    fun updateSelectedPackage(productPackageModel: PackageResponseModel.ProductPackageModel? = null) {
        currentPackageItem = productPackageModel
    }

    fun updateCallingButtonState(isPkgAvailable: Boolean) {
        // The button state changes only while the first tab (index 0) is shown. It is disabled
        // when a package is available.
        if (getCurrentPageIndex() == 0) {
            buyPkgButtonState.value = !isPkgAvailable
        }
    }

    fun updateIfNextPageAvailable(totalItemCount: Int) {
        // The last page is reached when the current page number reaches the total passed in. For
        // example, page 3 with a total of 3 stops loadNextPage.
        if (currentPage >= totalItemCount) {
            this.isLastPageReached = true
        }
    }

    fun fetchPackages(forceRefresh: Boolean? = false) {
        viewModelScope.launch(Dispatchers.IO) {

            // A cached result for the selected duration is reused unless forceRefresh is true or
            // null. The cache key is only the duration, not the page, so only the first page is
            // served from the cache.
            cachePackages[selectedDurationInMonths]?.let {
                if (forceRefresh == false && currentPage == 1){
                    _productPackages.value = it
                    return@launch
                }
            }

            pmModuleListingRepositoryLegion.getPackages(currentPage, selectedDurationInMonths)
                .catch { error ->
                    _productPackages.value = ApiError(message = error.message ?: "")
                }
                .collect {
                    if (it is ApiSuccess) {
                        if (it.data.packages.isEmpty()
                                .not()
                        ) {
                            refundableAmount = it.data.refundableAmount
                            // Titles and option lists are built once per fetch for the current
                            // language. A cached result keeps the language it was built with.
                            val isPrimary = languageConfigurationUtils.getLanguageCode() == LanguageEnum.PRIMARY_LANGUAGE.value
                            it.data.packages.forEach { item ->
                                item.requestActionEnabled = true
                                item.populateOptionsList(isPrimary)
                                item.updatePackageTitle(isPrimary)
                            }
                            // Only successful, non-empty first-page responses are cached. Errors, loading
                            // states and empty lists are still emitted but refetched next time.
                            if (currentPage == 1) {
                                cachePackages[selectedDurationInMonths] = it
                            }
                        }
                    }
                    _productPackages.value = it
                }
        }
    }

    fun loadNextPage() {
        if (isLastPageReached.not()) {
            currentPage += 1
            fetchPackages()
        }
    }

    fun resetPageCount() {
        // This restores the first-page state and clears the selection. The cache is kept, so the
        // next non-forced fetch may be served from it.
        currentPage = 1
        isLastPageReached = false
        currentPackageItem = null
    }

    fun setCurrentPage(position: Int) {
        this._currentPageIndex = position
    }

    fun getCurrentPageIndex(): Int {
        return _currentPageIndex
    }

    open fun isPackageUser(): Boolean = false

    open fun logDurationTabClickEvent(position: Int) {
        // no implementation needed
    }

    fun getBuyPkgButtonState(): MutableLiveData<Boolean> {
        return buyPkgButtonState
    }

    fun getCreditStats() {
        // This runs on the viewModelScope default dispatcher and is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch {
            val result = dashboardRepository.getCreditStats()
            _creditsStatsFlow.value = result
        }
    }

    /**
     * Add-on credits are priced at the rate of the user's current package when it is among the
     * loaded packages, else of the first loaded one: total amount / total credits per credit, less
     * that package's discount. Before any package is loaded the price is 0.
     */
    fun updateAddonsAmount(quantity: Long) {
        val credits = quantity.coerceIn(0L, MAX_INPUT_ALLOWED.toLong())
        val loaded = (packages.value as? ApiSuccess<PackageResponseModel>)?.data?.packages
        val ratePackage = loaded?.firstOrNull { it.slug == userCurrentPackageItem?.slug } ?: loaded?.firstOrNull()
        val pricePerCredit = ratePackage?.takeIf { it.totalCredits > 0 }?.let { it.totalAmount / it.totalCredits } ?: 0.0
        currentDiscountOffered = (ratePackage?.discount ?: 0).toDouble()
        val total = credits * pricePerCredit
        _addonCredits.value = credits
        _totalAmount.value = total
        _netAddonsAmount.value = total * (100 - currentDiscountOffered) / 100
    }

    fun incrementCredits() {
        updateAddonsAmount((addonCredits.value ?: 0L) + 1)
    }

    fun decrementCredits() {
        updateAddonsAmount((addonCredits.value ?: 0L) - 1)
    }

    /**
     * Prices the chosen add-on credits again whenever the packages, and so the price per credit,
     * change. Each call starts another collector in viewModelScope.
     */
    fun observeInputChange() {
        viewModelScope.launch {
            packages.collect {
                updateAddonsAmount(addonCredits.value ?: 0L)
            }
        }
    }

    /**
     * Shows the amount in the selected currency unit with its bank code styled, as the packages
     * list shows package prices.
     */
    fun updateCreditPriceWithCurrencyUnit(amount: Double, view: TextView) {
        updatePackagePrice(amount, currencyRepository, view)
    }

    fun getPmModuleListingRepositoryLegion(): PMModuleListingRepositoryLegion{
        return pmModuleListingRepositoryLegion
    }

}
