package com.talrinia.browselisting.listing.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.model.QuickFilterItem
import com.talrinia.browselisting.listing.model.SimpleQuickFilterItem
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.PropertyPackageEnum
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ly.q_2

open class SearchResultsViewModelBase(
    application: Application,
    open val listingRepository: ListingRepository
) : BaseViewModel(application) {

    // Holds the property listing search params
    @JvmField
    val propertySearchQueryModel = MutableLiveData<PropertySearchQueryModel?>(null)

    // Slug of the single selected location unless a pin map location is set, else of the selected city
    private fun getLocationSlugForPropertyCount(): String {
        return if (getPropertySearchQueryModel()?.locationList?.size == 1 &&
            getPropertySearchQueryModel()?.hasPinMapLocation() == false
        ) {
            getPropertySearchQueryModel()?.locationList!!.first().locationSlug
        } else if (getPropertySearchQueryModel()?.selectedCity != null) {
            // Reached when there is not exactly one location, or a pin map location is set; the
            // selected city's slug is the fallback, and an empty string means neither applies.
            getPropertySearchQueryModel()?.selectedCity!!.locationSlug
        } else {
            ""
        }
    }

    private fun getPriceQuickFilterItem(context: Context): QuickFilterItem {
        val minPrice = getPropertySearchQueryModel()?.priceMin
        val maxPrice = getPropertySearchQueryModel()?.priceMax
        // Both bounds at zero mean no price filter, so the chip shows only its title and is marked
        // unselected. A null model gives null bounds, skips this check and goes on to build a
        // label.
        if (minPrice == 0L && maxPrice == 0L) {
            return SimpleQuickFilterItem(
                context.getString(QuickFilterEnum.FILTER_PRICE_NEW.title),
                false,
                QuickFilterEnum.FILTER_PRICE_NEW
            )
        }
        val showSecondaryLangIfSet = Configuration.SECONDARY_LANGUAGE == preferenceHandler.language
        val currentCurrency: String? =
            currencyRepository.getSelectedCurrencyUnit()
                .getCurrencyTitle(preferenceHandler.language)
        val currencyTitle =
            if (showSecondaryLangIfSet) currentCurrency else null


        val searchQueryModel = getPropertySearchQueryModel()
        val minPriceLabel = searchQueryModel?.let {
            ConversionUtils.getConvertedPriceLabel(
                it.priceMin,
                currencyRepository
            ).replace(".0", "")
        } ?: ""
        val maxPriceLabel = searchQueryModel?.let {
            ConversionUtils.getConvertedPriceLabel(
                it.priceMax,
                currencyRepository
            ).replace(".0", "")
        } ?: ""

        // Equal labels collapse to a single value. When the secondary language is active the
        // amount comes first and the currency title second; otherwise the currency comes first and
        // the amount second.
        val label = if (minPriceLabel == maxPriceLabel) {
            String.format(
                "%s %s",
                if (showSecondaryLangIfSet) minPriceLabel else currentCurrency,
                currencyTitle ?: minPriceLabel
            )
        } else if (maxPriceLabel == "0") {
            String.format(
                "%s %s - %s",
                if (showSecondaryLangIfSet) minPriceLabel else currentCurrency,
                currencyTitle ?: minPriceLabel,
                context.getString(R.string.STR_ANY)
            )
        } else if (minPriceLabel == "0") {
            String.format(
                "%s - %s %s",
                minPriceLabel,
                if (showSecondaryLangIfSet) maxPriceLabel else currentCurrency,
                currencyTitle ?: maxPriceLabel
            )
        } else {
            String.format(
                "%s %s - %s %s",
                if (showSecondaryLangIfSet) minPriceLabel else currentCurrency,
                currencyTitle ?: minPriceLabel,
                if (showSecondaryLangIfSet) maxPriceLabel else currentCurrency,
                currencyTitle ?: maxPriceLabel
            )
        }

        return SimpleQuickFilterItem(label, true, QuickFilterEnum.FILTER_PRICE_NEW)
    }

    /**
     * Maps the numeric search order onto package names; an unknown number gives an empty string.
     */
    private fun getProductType(type: Int): String {
        return when (type) {
            1 -> PropertyPackageEnum.SIGNATURE.value
            2 -> PropertyPackageEnum.HOT.value
            3 -> PropertyPackageEnum.PREMIUM.value
            4 -> PropertyPackageEnum.BASIC.value
            else -> ""
        }
    }

    private fun getRentalFrequencyQuickFilterItem(context: Context): QuickFilterItem {
        val defaultFrequency = Configuration.defaultRentalFrequency
        val frequency =
            getPropertySearchQueryModel()?.frequency?.takeIf { it.isNotEmpty() }
                ?: defaultFrequency
        val title =
            getRentalFrequencyTitle(
                context,
                frequency
            )
        return SimpleQuickFilterItem(title, true, QuickFilterEnum.FILTER_RENTAL_FREQUENCY)
    }

    private fun getRentalFrequencyTitle(context: Context, code: String): String {
        val model =
            Configuration.frequencyList.firstOrNull { it.key == code } ?: Configuration.frequencyList.first()
        // The entry's value must hold a string resource id; any other type makes this cast throw.
        return context.getString(model.value as Int)
    }

    private fun getUriBuilder(): Uri.Builder {
        return Uri.parse(Configuration.PROPERTY_SHARE_BASE_URL).buildUpon()
    }

    /**
     * Search order: unused developer listings by types 1 then 2, then used listings by the same
     * two types; the first match wins.
     */
    private fun handleHotProductCase(
        marker: q_2,
        propertyResults: List<PropertyInfo>
    ): PropertyInfo? {
        var foundListing =
            findMatchingPropertyInUnusedDevListing(marker, getProductType(1))
        if (foundListing == null) {
            foundListing =
                findMatchingPropertyInUnusedDevListing(
                    marker,
                    getProductType(2)
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingListingInUsedDevListing(
                    marker,
                    getProductType(1),
                    propertyResults
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingListingInUsedDevListing(
                    marker,
                    getProductType(2),
                    propertyResults
                )
        }
        return foundListing
    }

    /**
     * Same cascade as the hot case but across all four types: every unused lookup runs before any
     * used lookup, and within each group types 1 to 4 are tried in order.
     */
    private fun handlePremiumBasicProductCase(
        marker: q_2,
        propertyResults: List<PropertyInfo>
    ): PropertyInfo? {
        var foundListing =
            findMatchingPropertyInUnusedDevListing(marker, getProductType(1))
        if (foundListing == null) {
            foundListing =
                findMatchingPropertyInUnusedDevListing(
                    marker,
                    getProductType(2)
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingPropertyInUnusedDevListing(
                    marker,
                    getProductType(3)
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingPropertyInUnusedDevListing(
                    marker,
                    getProductType(4)
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingListingInUsedDevListing(
                    marker,
                    getProductType(1),
                    propertyResults
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingListingInUsedDevListing(
                    marker,
                    getProductType(2),
                    propertyResults
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingListingInUsedDevListing(
                    marker,
                    getProductType(3),
                    propertyResults
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingListingInUsedDevListing(
                    marker,
                    getProductType(4),
                    propertyResults
                )
        }
        return foundListing
    }


    /**
     * Only type 1 is searched, unused listings first, then used listings.
     */
    private fun handleSuperHotProductCase(
        marker: q_2,
        propertyResults: List<PropertyInfo>
    ): PropertyInfo? {
        return findMatchingPropertyInUnusedDevListing(marker, getProductType(1))
            ?: findMatchingListingInUsedDevListing(marker, getProductType(1), propertyResults)
    }

    private fun isLocLevelGreaterThanTwo(
        propertySearchQueryModel: PropertySearchQueryModel?
    ): Boolean {
        // True if any selected location has a breadcrumb longer than two; a null model or null
        // location list gives false.
        return propertySearchQueryModel?.locationList?.any { getBreadCrumbSize(it) > 2 }
            ?: false
    }

    private fun priceScalingJob(
        stepArray: MutableList<Int>,
        mapZoom: Double,
        mapBottomPadding: Double
    ): Job {
        // Runs on the Default dispatcher, off the main thread, and is cancelled together with
        // viewModelScope.
        return viewModelScope.launch(Dispatchers.Default) {
            PriceTagMarkerUtil.priceScalingJobBlock(
                stepArray,
                this@SearchResultsViewModelBase,
                mapZoom,
                mapBottomPadding
            )
        }
    }

    private fun processDevelopersListingsRequest(): Deferred<List<PropertyInfo>> {
        // Starts at once in viewModelScope; callers await the result, and a repository failure
        // surfaces at await.
        return viewModelScope.async {
            listingRepository.getDevelopersListings(
                getApplication(),
                getPropertySearchQueryModel()
            )
        }
    }
}
