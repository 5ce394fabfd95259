/*
 * Specialises the shared listing-search view model for this app. It forwards the full set of
 * repositories and use cases to the base class and hands the favourites repository back through
 * its override. It also turns on the off-plan filters, the search-type tabs and the down-payment
 * filter. Down-payment bounds come from the current search query, fall back to a cap based on
 * purpose, and are converted into the selected currency. Visibility of the save button and the
 * projects toggle is computed from the base class's live state.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.browselisting.repository.SearchQueryActivityRepository
import com.ixrotor.main.managers.AlgoliaSearchManager
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AlgoliaLocationsRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.enums.SearchResultsViewEnum
import com.talrinia.browselisting.leadsButtonModule.BookNowListener
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.browselisting.repository.DLDRepository
import com.talrinia.browselisting.repository.EmailAlertRepository
import com.talrinia.browselisting.utils.PropertyTypeManager
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.ConversionUtils
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase as RecommendedPropertiesUseCase2
import com.talrinia.browselisting.listing.usecase.SimilarPropertiesUseCase as SimilarPropertiesUseCase2

/**
 * leadClickInterceptor and bookNowInterface are kept only here as public properties and are not
 * passed to the base constructor.
 */
class ListingSearchViewModel(
    application: Application,
    propertyTypeManager: PropertyTypeManager,
    listingContactManager: ListingContactManager,
    communicationManager: CommunicationManager,
    propertyTypesRepository: PropertyTypesRepository,
    emailAlertRepository: EmailAlertRepository,
    listingRepository: AlgoliaListingRepository,
    propertySearchQueryRepository: SearchQueryActivityRepository,
    locationsRepository: AlgoliaLocationsRepository,
    private val favouritesRepository: ConsumerFavouritesRepository,
    agencyRepository: AgencyRepository,
    ovationRepository: OvationRepository,
    algoliaManagerBase: AlgoliaSearchManager,
    recommenderRepository: RecommenderRepository,
    appUserManager: UserSessionManager,
    generalRepository: UserFeedbackRepository,
    firebaseEventsRepository: AnalyticsEventLogger,
    dldRepository: DLDRepository,
    leadsUseCase: GetLeadsUseCase,
    keyCloakHelper: KeyCloakHelper,
    val leadClickInterceptor: LeadClickInterceptor,
    val bookNowInterface: BookNowListener,
    recommendedPropertiesUseCase: RecommendedPropertiesUseCase2,
    similarPropertiesUseCase: SimilarPropertiesUseCase2,
) : ListingSearchViewModel2(
    application,
    propertyTypeManager,
    listingContactManager,
    communicationManager,
    propertyTypesRepository,
    emailAlertRepository,
    listingRepository,
    propertySearchQueryRepository,
    locationsRepository,
    favouritesRepository,
    agencyRepository,
    ovationRepository,
    algoliaManagerBase,
    recommenderRepository,
    appUserManager,
    generalRepository,
    firebaseEventsRepository,
    dldRepository,
    leadsUseCase,
    keyCloakHelper,
    recommendedPropertiesUseCase,
    similarPropertiesUseCase
) {
    // Returns the app's own favourites repository, which is the same instance that is also passed
    // to the base constructor.
    override fun getFavouritesRepository(): ConsumerFavouritesRepository {
        return favouritesRepository
    }

    override fun getDownPaymentInputPriceMax(): Double {
        return ConversionUtils.convertPrice(
            currencyRepository.selectedCurrencyUnit,
            propertySearchQueryModel.value?.downPaymentMax.toString().toDoubleOrNull() ?: maxPrice
        )
    }

    // Uses the same null-to-text parsing as the maximum, but falls back to 0.0.
    override fun getDownPaymentInputPriceMin(): Double {
        return ConversionUtils.convertPrice(
            currencyRepository.selectedCurrencyUnit,
            propertySearchQueryModel.value?.downPaymentMin.toString().toDoubleOrNull() ?: 0.0
        )
    }

    // Returns the purpose-based cap in the selected currency and ignores any value set in the
    // query.
    override fun calculateDownPaymentMaxPrice(): Double {
        return ConversionUtils.convertPrice(
            currencyRepository.selectedCurrencyUnit,
            maxPrice
        )
    }

    // Converts from the selected currency into the default currency. The result is text that is
    // parsed back, and unparsable text gives 0.0.
    override fun convertDownPaymentPriceToDefaultUnit(downPayment: Double): Double {
        return ConversionUtils.getConvertedPrice(
            currencyRepository.selectedCurrencyUnit,
            currencyRepository.getDefaultCurrencyUnit(),
            downPayment,
            0
        ).toDoubleOrNull() ?: 0.0
    }

    // Always true, so the base class may track changes to the search query for recommendations.
    override fun trackSearchInteractionForRecommendationOnQueryChange(): Boolean = true

    // The getter is evaluated again on each read. A for_sale slug gives the sale cap, and any
    // other purpose, including a missing one, gives the rent cap.
    private val maxPrice: Double
        get() =
            when (getPropertySearchQueryModel()?.purpose?.slug) {
                PurposeEnum.for_sale.slug -> SALE_MAX_PRICE
                else -> RENT_MAX_PRICE
            }

    companion object {
        /**
         * These caps are in the default currency unit before conversion, and the sale cap is ten
         * times the rent cap.
         */
        const val RENT_MAX_PRICE = 3500000.0
        const val SALE_MAX_PRICE = 35000000.0
    }

    // The save button is shown only while the base class reports the listings view.
    override fun shouldShowSaveButton(): Boolean =
        isListingsView()

    // Because && binds tighter than ||, this is true either when the projects view is showing, or
    // when the project count is above zero, no project is selected and the query is off-plan. A
    // project count that is not an ApiSuccess is treated as 0.
    override fun shouldShowToggleProjectsFab(): Boolean =
        _searchResultsView.value == SearchResultsViewEnum.PROJECTS
                ||
                ((_projectsCountLiveData.value as? ApiSuccess<Int>)?.data
                    ?: 0) > 0 && _selectedProject.value == null && getPropertySearchQueryModel()?.isOffPlan() == true

    // Fixed positions that this app supplies for the off-plan sections.
    override val offPlanSectionPositions: IntArray = intArrayOf(3, 8, 12, 17, 22)

    // Constant switches that enable these features regardless of the search state.
    override fun shouldShowSearchTypeTabs(): Boolean = true
    override fun showOffPlanFilters(): Boolean = true
    override fun isDownPaymentFilterEnabled(): Boolean = true
}
