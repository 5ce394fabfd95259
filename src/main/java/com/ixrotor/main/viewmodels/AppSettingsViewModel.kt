/*
 * Backs the settings screen by reading the logged-in user and the current currency and area units,
 * building the currency picker list, and saving area, currency and language choices. Area and
 * currency are written through the settings DAO in a coroutine. Language is saved through the user
 * session manager, which is then told that the user state changed. Analytics logging and the
 * KeyCloak check pass straight through to their collaborators.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.settings.AppSettings
import com.ixrotor.main.settings.AppSettingsDao
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.Configuration
import com.talrinia.networking.keycloak.KeyCloakHelper
import kotlinx.coroutines.launch

class AppSettingsViewModel(
    application: Application,
    private val appSettingsDao: AppSettingsDao,
    private val appUserManager: UserSessionManager,
    private val keyCloakHelper: KeyCloakHelper,
    private val firebaseEventsRepository: AnalyticsEventLogger
) : BaseViewModel(application) {

    fun getLoggedInUser(): UserDataInfo? {
        return appUserManager.loginUser
    }

    fun getSelectedCurrencyUnit(): CurrencyInfo {
        return currencyRepository.selectedCurrencyUnit
    }

    fun getDefaultSelectedAreaUnit(): AreaUnitInfo {
        return areaRepository.defaultSelectedAreaUnit
    }

    /**
     * Sorts the list from Configuration.currencyInfos in place by titleLang1, ignoring case, and
     * then moves the first entry whose bankCode matches DEFAULT_CURRENCY_CODE, also ignoring case,
     * to the front. For example, titles euro, Dirham and US Dollar sort as Dirham, euro, US
     * Dollar. If US Dollar holds the default code, the result is US Dollar, Dirham, euro.
     */
    fun getCurrencyInfo(): List<CurrencyInfo> {
        val currencyInfo = Configuration.currencyInfos
        // sort list in ascending order of currency name
        currencyInfo.sortWith(Comparator { lhs, rhs ->
            lhs.titleLang1.compareTo(
                rhs.titleLang1,
                true
            )
        })

        if (currencyInfo.isNotEmpty()) {
            // if the default currency is present in the list make its position first in list.
            var defaultCurrency: CurrencyInfo? = null
            for (i in currencyInfo.indices) {
                if (currencyInfo[i].bankCode.equals(
                        Configuration.DEFAULT_CURRENCY_CODE,
                        true
                    )
                ) {
                    defaultCurrency = currencyInfo[i]
                    // Removing an entry while looping over the indices works only because the loop
                    // breaks straight after the removal.
                    currencyInfo.removeAt(i)
                    break
                }
            }
            if (defaultCurrency != null) {
                currencyInfo.add(0, defaultCurrency)
            }
        }

        return currencyInfo
    }

    fun logSwitchLanguageEvent() {
        firebaseEventsRepository.logSwitchLanguageEvent()
    }

    /**
     * Launches in viewModelScope and returns before the write finishes, so code that runs right
     * after this call may not see the saved values yet.
     */
    fun saveAreaAndCurrency(areaUnitInfo: AreaUnitInfo, currencyInfo: CurrencyInfo) {
        viewModelScope.launch {
            val appSetting: AppSettings? = appSettingsDao.fetchAppSettings()

            // If a settings row exists, it is changed in place and written back. If none exists, a
            // new AppSettings built from the two codes is written instead.
            appSetting?.areaUnit = areaUnitInfo.code
            appSetting?.currencyUnit = currencyInfo.bankCode

            appSettingsDao.updateAppSettings(
                appSetting ?: AppSettings(
                    areaUnitInfo.code, currencyInfo.bankCode
                )
            )
        }
    }

    /**
     * The save, the state-change notification and the language suffix update run in that order
     * inside one coroutine.
     */
    fun saveLanguage(language: String) {
        viewModelScope.launch {
            appUserManager.saveUserSelectedLanguage(language)
            appUserManager.onUserStateChanged()

            // Update the property to ensure the correct suffix is used for language preferences.
            Configuration.LANGUAGE_CONFIGURATION = Configuration.getLanguageSuffix[language]
        }
    }

    /**
     * Only sends the state-change notification and saves nothing itself.
     */
    fun updateUserSelectedAreaCurrency() {
        appUserManager.onUserStateChanged()
    }

    fun isKeyCloakEnabled(): Boolean {
        return keyCloakHelper.isKeyCloakEnabled()
    }
}
