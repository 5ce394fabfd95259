/*
 * Keeps a custom package's credit and duration input, its calculated price, its rules and a buy
 * button flag in state flows. Input changes pass through observeInputChange, which waits for a
 * pause, asks the repository for a price and writes the result to the price state. The rules
 * loaded by loadCustomPackageRules decide which durations fit a credit amount, so durations stay
 * null until a successful rules result is present. Subclasses decide whether custom packages are
 * allowed.
 */
package com.talrinia.pm.custom_package.presentation

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.pm.custom_package.domain.CustomPackageRepository
import com.talrinia.pm.custom_package.domain.CustomPackageRule
import com.talrinia.pm.custom_package.domain.Month
import com.talrinia.pm.model.CustomPackageUserInput
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class CustomPackageViewModel(
    application: Application,
    internal val customPackageRepository: CustomPackageRepository,
) : BaseViewModel(application) {

    /**
     * Starts at defaultCredit with no duration chosen, so the first price request uses a
     * multiplier of one.
     */
    private val _customPackageUserInputState: MutableStateFlow<CustomPackageUserInput> =
        MutableStateFlow(CustomPackageUserInput(defaultCredit, null))
    val customPackageUserInputState: StateFlow<CustomPackageUserInput> =
        _customPackageUserInputState.asStateFlow()

    /**
     * Stays at zero until a calculated price arrives or a failure resets it.
     */
    private val _customPackagePriceState: MutableStateFlow<CustomPackagePrice> =
        MutableStateFlow(CustomPackagePrice(0, 0))
    val customPackagePriceState = _customPackagePriceState.asStateFlow()

    /**
     * Starts as loading, so the duration lookups below return null until rules have loaded
     * successfully.
     */
    private val _customPackageRulesState: MutableStateFlow<ApiResult<List<CustomPackageRule>>> = MutableStateFlow(
        ApiLoading
    )
    val customPackageRulesState: StateFlow<ApiResult<List<CustomPackageRule>>> =
        _customPackageRulesState.asStateFlow()

    private val _buyAddonsButtonState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val buyAddonsButtonState = _buyAddonsButtonState.asStateFlow()

    abstract fun isCustomPackageAllowed(): Boolean

    /**
     * Each call starts another collector in viewModelScope. Input must be stable for 300 ms and
     * differ from the last value, and a newer input cancels the request still running for an older
     * one.
     */
    fun observeInputChange() {
        customPackageUserInputState
            .debounce(300)
            .distinctUntilChanged()
            .flatMapLatest {
                flow {
                    // The repository gets total credits and the month count, e.g. 50 credits for 3
                    // months sends 150 and 3, while no duration sends 50 and null.
                    emit(
                        customPackageRepository.getCalculatedPrice(
                            it.credits * (it.selectedDuration?.months ?: 1),
                            it.selectedDuration?.months
                        )
                    )
                }
            }
            .onEach { priceFlow ->
                priceFlow.collectLatest {
                    // Loading results are ignored, so the last price stays visible until a success
                    // or an error arrives.
                    if (it is ApiSuccess<*>
                        && it.data is JsonObject
                    ) {
                        // A missing or non-numeric field throws here, and the price falls back to
                        // zero.
                        try {
                            updateCustomPackagePrice(
                                price = (it.data as JsonObject).get("net_price").asLong,
                                netPrice = (it.data as JsonObject).get("price").asLong
                            )
                        } catch (_: Exception) {
                            updateCustomPackagePrice()
                        }
                    } else if (it is ApiError) {
                        updateCustomPackagePrice()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun updateButtonState(enable: Boolean) {
        _buyAddonsButtonState.update {
            enable
        }
    }

    fun loadCustomPackageRules() {
        viewModelScope.launch {
            // Setting loading first makes duration lookups return null while a reload runs.
            _customPackageRulesState.update { ApiLoading }

            _customPackageRulesState.update {
                customPackageRepository.getRules(languageConfigurationUtils.getLanguageEnum())
            }
        }
    }

    fun updateCreditsInput(credits: Long) {
        // Looked up with the new credits, before the state changes.
        val availableDurationMonths = getAllowedDurationMonths(credits)
        val selectedDurationMonth = customPackageUserInputState.value.selectedDuration
        // Keeps the current duration if its id is allowed for the new credits, otherwise picks the
        // first allowed one, and clears it when no rule covers the credits.
        _customPackageUserInputState.update { data ->
            data.copy(
                credits = credits,
                selectedDuration = availableDurationMonths?.let { availableDurations ->
                    availableDurations.find { selectedDurationMonth != null && it.id == selectedDurationMonth.id }
                        ?: availableDurations.first()
                }
            )
        }
    }

    fun updateCustomPackagePrice(price: Long = 0, netPrice: Long = 0) {
        _customPackagePriceState.update {
            CustomPackagePrice(
                price,
                netPrice
            )
        }
    }

    fun updateDurationMonth(selectedDuration: Month) {
        _customPackageUserInputState.update {
            it.copy(
                selectedDuration = selectedDuration
            )
        }
    }

    fun getAllowedDurationMonths(): List<Month>? = getAllowedDurationMonths(customPackageUserInputState.value.credits)

    /**
     * Both bounds are inclusive, and the first matching rule in list order wins, e.g. 50 credits
     * matches a 10 to 100 rule.
     */
    private fun getAllowedDurationMonths(credits: Long): List<Month>? {
        if (customPackageRulesState.value is ApiSuccess) {
            return (customPackageRulesState.value as ApiSuccess<List<CustomPackageRule>?>).data?.firstOrNull {
                it.creditsMin <= credits && credits <= it.creditMax
            }?.allowedMonths
        } else {
            return null
        }
    }

    /**
     * Returns creditsMin of the first rule, in list order, that allows more than one duration.
     */
    fun getMinimumCreditsForDurationSelection(): Long? {
        if (customPackageRulesState.value is ApiSuccess) {
            return (customPackageRulesState.value as ApiSuccess<List<CustomPackageRule>?>).data?.firstOrNull {
                (it.allowedMonths?.size ?: 0) > 1
            }?.creditsMin
        } else {
            return null
        }
    }


    internal companion object {
        const val defaultCredit = 50L
    }
}
