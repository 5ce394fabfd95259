package com.talrinia.browselisting.detail.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.SimilarTransactionSourceWrapper
import com.talrinia.browselisting.detail.model.SimilarTransactionsData
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.ui.AdInfo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class DetailActivityViewModelBase(application: Application) : BaseViewModel(application) {
    private var propertyInfo: PropertyInfo? = null
    private var adInfo: AdInfo? = null
    private lateinit var nativeAd: MutableLiveData<Any?>
    private val _propertyAvailabilityFlow: MutableStateFlow<SingleShotEvent<String>> = MutableStateFlow(SingleShotEvent(""))

    private val formatter = SimpleDateFormat("dd.MM", Locale.ENGLISH)

    /**
     * A null index falls back to the first location. Entries past the end of the hierarchy leave
     * cityId empty, while the other per-index fields take the text form of null.
     */
    private fun makeLocationObject(index: Int?): LocationInfo {
        val propertyInfoLocation = propertyInfo?.location
        val idx = index ?: 0
        // The breadcrumb is wrapped in separators on both sides, so IDs "a" and "b" give ";a;b;".
        // The Lang1 name map instead has only a trailing comma: "a,b,".
        val breadCrumb = propertyInfoLocation?.toList()?.joinToString(";", ";", ";") { it.externalID }
        val locationBreadCrumbMapLang1 = propertyInfoLocation?.toList()?.joinToString(",", "", ",") { it.nameLang1 }
        val info = LocationInfo()
        // The city is always taken from the second level of the hierarchy, regardless of the index
        // passed in.
        info.cityId = propertyInfoLocation?.getOrNull(1)?.externalID ?: ""
        info.breadCrumb = breadCrumb
        info.locationId = propertyInfoLocation?.getOrNull(idx)?.externalID.toString()
        info.locationBreadCrumbMapLang1 = locationBreadCrumbMapLang1
        info.locationKey = propertyInfoLocation?.getOrNull(idx)?.slug.toString()
        info.locationSlug = propertyInfoLocation?.getOrNull(idx)?.slug.toString()
        info.titleLang1 = propertyInfoLocation?.getOrNull(idx)?.nameLang1.toString()
        info.level = propertyInfoLocation?.getOrNull(idx)?.level.toString()
        return info
    }

    private fun makeParentLocationObject(): LocationInfo {
        val propertyInfoLocation = propertyInfo?.location
        // The parent is the location just before the last one in the hierarchy.
        return makeLocationObject(propertyInfoLocation?.size?.minus(2))
    }

    /**
     * Blank input and input that fails to parse both fall back to the current time, so callers
     * always get a Date.
     */
    private fun parseDate(dateString: String, timeStamp: String, timeZone: String = "UTC"): Date {
        return if (!dateString.isBlank()) {
            try {
                val formatter = SimpleDateFormat(timeStamp, Locale.ENGLISH)
                formatter.timeZone = TimeZone.getTimeZone(timeZone)
                // Turns an ISO form like "…T10:15:30.123" into "… 10:15:30" so it matches a
                // space-separated pattern without fractional seconds.
                val ISODateTime = dateString.replace("T", " ")
                formatter.parse(ISODateTime.substringBefore("."))
            } catch (e: ParseException) {
                Date()
            }
        } else Date()
    }

    private fun parseSimilarPropertiesData(similarTransactionsAdInfo: List<SimilarTransactionSourceWrapper>): List<SimilarTransactionsData> {
        // Fewer than three similar transactions yields an empty list, and more than three are cut
        // to the first three, so the section always shows exactly three or nothing.
        if (similarTransactionsAdInfo.size>=3) {
            return similarTransactionsAdInfo.take(3).map { similar ->
                SimilarTransactionsData(
                    currencyRepository.selectedCurrencyUnit.getCurrencyTitle(preferenceHandler.language),
                    if (similar.similarTransactionDetail.plotArea != "0.00") convertAreaWithPrice(similar.similarTransactionDetail.plotArea) else "",
                    if (similar.similarTransactionDetail.builtUpArea.isNotEmpty()) convertAreaWithPrice(similar.similarTransactionDetail.builtUpArea) else "",
                    getPriceAndUnit(similar.similarTransactionDetail.price.toDouble()),
                    similar.similarTransactionDetail.beds,
                    similar.similarTransactionDetail.leafLocationId,
                    similar.similarTransactionDetail.leafLocationName,
                    similar.similarTransactionDetail.parentLocationId,
                    similar.similarTransactionDetail.parentLocationName,
                    similar.similarTransactionDetail.propertyTypeId,
                    getFormattedSimilarTransactionDate(
                        similar.similarTransactionDetail.dateTransaction,
                        "yyyy-MM-dd HH:mm:ss",
                        formatter
                    ),
                    getFormattedSimilarTransactionDate(
                        similar.similarTransactionDetail.dateStartNk,
                        "yyyy-MM-dd",
                        formatter
                    ),
                    similar.similarTransactionDetail.contractDuration,
                    similar.similarTransactionDetail.contractStatus
                )
            }
        }
        return emptyList()
    }

    open fun addPropertyForUniqueLead(
        uniqueLeadPropertyInfo: PropertyInfo?,
        leadButtonsEnum: LeadButton.LeadButtonsEnum,
        pageNamesEnum: PageNamesEnum
    ) {
    }

    open fun addViewedPropertyInLocalDbRevision2(propertyInfo: AdInfo) {
        with(propertyInfo) {
            val viewedProperty = RecentlyViewedProperty(
                externalID = externalID,
                dateUpdated = dateUpdate,
                firstViewedStatus = PropertyViewedStatusEnum.VIEWED.viewedStatus
            )
            listingRepository.addNewRecentlyViewedProperty(viewedProperty)
        }
    }

    open fun addToViewedProperties(propertyInfo: PropertyInfo?) {
        propertyInfo?.let {
            addViewedPropertyInLocalDb(propertyInfo)
        }
    }

    fun canShareMyProperty(): Boolean {
        val context = getApplication<Application>().applicationContext
        // When the property management flow flag is on, sharing is always disabled. Otherwise the
        // property info must already be set, or the non-null assertion throws.
        return if (context.resources.getBoolean(R.bool.is_api8_property_management_flow_enabled)) {
            false
        } else {
            this.propertyInfo!!.isPropertyApproved(propertyStatusBaseHelper)
        }
    }

    open fun canShareMyPropertyRevision2(): Boolean {
        val context = getApplication<Application>().applicationContext
        // Same rule as canShareMyProperty, but it reads adInfo, which must already be set.
        return if (context.resources.getBoolean(R.bool.is_api8_property_management_flow_enabled)) {
            false
        } else {
            this.adInfo!!.isPropertyApproved(propertyStatusBaseHelper)
        }
    }

    fun checkPropertyAvailabilityStatus() {
        viewModelScope.launch {
            // The short delay gives the property info time to be set before the status is read.
            delay(300)
            // Anything other than an active property emits an empty event. tryEmit on a StateFlow
            // never fails, but an event equal to the current value is not delivered again.
            _propertyAvailabilityFlow.tryEmit(if (getPropertyInfo()?.isActiveProperty == true) SingleShotEvent("active") else SingleShotEvent(""))
        }
    }

    fun checkVariantForSimilarAds(): String {
        val getSimilarListingBackfillFlagVariant = firebaseRemoteConfig().s("property_recommender_v2")
        // Only the two known remote config variants map to a recommender label; any other value,
        // including an unset one, gives an empty string.
        return when (getSimilarListingBackfillFlagVariant) {
            GADataLayerEnums.VARIANT_1.value -> {
                GADataLayerEnums.PROPERTY_RECOMMENDER_VARIANT_1.value
            }

            GADataLayerEnums.CONTROL.value -> {
                GADataLayerEnums.PROPERTY_RECOMMENDER_CONTROL.value
            }

            else -> {
                ""
            }
        }
    }

    fun createNativeAd(context: Context?) {
        // The publish request needs a context, but the empty ad model is posted either way. The
        // nativeAd property must be initialized before this runs.
        if (context!=null) {
            buildPublishRequest(context)
        }
        nativeAd.r(AdModel())
    }

    open fun deleteProduct(propertyId: Int, propId: String?): LiveData<Any?>? {
        return null
    }

    open fun fetchAndSetAgencytoAdInfo(): LiveData<Any?> {
        return MutableLiveData<Any?>()
    }

    open fun fetchSmartShareData(leadId: String) = listingRepository.fetchSmartShareData(leadId)

    fun fetchSmartShareRecommendations(leadId: String): MutableLiveData<Any?> {
        // Each call returns a fresh LiveData that the repository fills, so observers of an earlier
        // call do not receive these results.
        val smartShareRecommendations = MutableLiveData<Any?>()
        listingRepository.getRecommendations(smartShareRecommendations, leadId)
        return smartShareRecommendations
    }
}
