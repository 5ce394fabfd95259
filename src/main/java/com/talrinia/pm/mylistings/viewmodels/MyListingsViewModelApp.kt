package com.talrinia.pm.mylistings.viewmodels

import android.app.Application
import com.talrinia.common.AuthContract
import com.talrinia.common.UserManager
import com.talrinia.common.UserManagerContract
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.NetworkUtils
import com.talrinia.locations.LocationsRepository
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.pm.contractor.IPmContract
import com.talrinia.pm.dashboard.repositories.DashboardRepository
import com.talrinia.pm.event_logger.ListingProductEventLogger
import com.talrinia.pm.mylistings.MyListingsRepositoryApp
import com.talrinia.pm.network.repos.AdManagementRepository
import com.talrinia.pm.repository.MyPropertiesRepository
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository

/**
 * The app's my-listings view model: adds the login flow and the user's package and credit state
 * to MyListingsViewModel.
 */
open class MyListingsViewModelApp(
    application: Application,
    myPropertiesRepository: MyPropertiesRepository,
    myListingsRepositoryApp: MyListingsRepositoryApp,
    locationsRepository: LocationsRepository,
    propertyTypesRepository: PropertyTypesRepository,
    legionQuotaAndCreditsRepository: QuotaAndCreditsLegionRepository,
    pmModuleListingRepositoryLegion: PMModuleListingRepositoryLegion,
    dashboardRepository: DashboardRepository,
    userManagerContract: UserManagerContract,
    listingEventLogger: ListingProductEventLogger,
    networkUtils: NetworkUtils,
    userRepository: UserManager,
    val authContract: AuthContract,
    val keyCloakHelper: KeyCloakHelper,
    val adPostingRepository: AdManagementRepository,
    iPmContract: IPmContract
) : MyListingsViewModel(
    application, myPropertiesRepository, myListingsRepositoryApp, locationsRepository, propertyTypesRepository,
    legionQuotaAndCreditsRepository, pmModuleListingRepositoryLegion, dashboardRepository, listingEventLogger,
    networkUtils, userRepository, iPmContract, userManagerContract
) {

    fun isPackageUser(): Boolean = userManagerContract.isPackageUser()

    /** A listing's share (its menu) sends the listing's own link, as my properties' share does. */
    override fun getSharePropertyUrl(adInfo: AdInfo, featuresWithGroups: List<FeaturesWithGroup>?, propertyInfo: PropertyInfo?): String =
        getSharePropertyUrl(adInfo)

    /**
     * Signed-out users never count as credit users.
     */
    override fun isCreditUser(): Boolean {
        return if (userManagerContract.isUserLoggedIn()) {
            userManagerContract.getLoggedInUser().getProfile().isCreditUser()
        } else {
            false
        }
    }
}
