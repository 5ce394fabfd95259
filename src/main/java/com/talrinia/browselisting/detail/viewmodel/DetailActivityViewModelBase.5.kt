package com.talrinia.browselisting.detail.viewmodel

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.PropertyDetailItemClickListener
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum
import com.talrinia.browselisting.detail.model.PropertyDetailChip
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesFragment
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.ui.fragment.MyPropertyActionSectionFragment
import com.talrinia.browselisting.detail.ui.fragment.PropertyFeaturesAmenitiesFragment
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.filter.enums.SaleTypeEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api6.PropertyStats
import com.talrinia.common.model.graphdata.SearchIndexData
import com.talrinia.common.model.legion.PriceTrends
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.PropertyTypeUtils
import com.talrinia.locations.LocationsRepository
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import kotlinx.coroutines.launch
import mz.l0_2
import te.a_2

open class DetailActivityViewModelBase(
    open val locationsRepository: LocationsRepository,
    val ovationRepository: OvationRepository,
    val recommenderRepository: RecommenderRepository,
    val propertyTypeUtils: PropertyTypeUtils,
    val propertyAvailabilityFlow: l0_2
) : BaseViewModel() {

    var mapPageNumber: Int = 0

    var pageNumberFromSearchResult: Int = 0

    var priceIndexData: PriceTrends? = null

    var propertyInfo: PropertyInfo? = null

    var propertyStats: PropertyStats? = null

    var publisherAdRequest: a_2? = null

    var nativeAd: MutableLiveData<Any> = MutableLiveData()

    var indexLiveData: MutableLiveData<SearchIndexData>? = null

    var propertyInfoListLiveData: MutableLiveData<List<PropertyInfo>> = MutableLiveData()

    var searchId: String? = null

    var searchType: String? = null

    var plotFinderUrlReceived: MutableLiveData<String> = MutableLiveData()

    open var propertyStatusBaseHelper: PropertyStatusBaseHelper? = null

    open var propertyInfoParser: PropertyInfoParser? = null

    var plotFinderUrl: String? = null

    var propertyInfoList: List<PropertyInfo>? = null

    var pageNumberList: List<Int>? = null

    var propertyInfoUpdateListener: MutableLiveData<PropertyInfo> = MutableLiveData()

    var resultSource: String? = null

    open val order: Array<PropertyDetailViewEnum> = arrayOf()

    var orderRevison2: Array<PropertyDetailViewEnumRevision2>? = null

    var propertyInfoMutableLiveData: MutableLiveData<PropertyInfo> = MutableLiveData()

    open val propertyDetailChips: List<PropertyDetailChip> = ArrayList()

    /**
     * A new fragment is created on every access; callers should keep the instance they add.
     */
    open val myPropertyActionSectionFragment: Fragment
        get() = MyPropertyActionSectionFragment()

    /**
     * A new generator is created on every access.
     */
    open val mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase
        get() = MapBoxStaticImageGeneratorBase()

    open fun getMapProperties(context: Context) {
        // The action and the page extra share the name "pagination"; receivers registered for that
        // action read the current mapPageNumber from it.
        val intent = Intent("pagination")
        //put whatever data you want to send, if any
        intent.putExtra("pagination", mapPageNumber)
        // Both flags are always true here, so receivers treat every broadcast from this method as
        // a map-driven pagination request.
        intent.putExtra("is_pagination_enabled", true)
        intent.putExtra("is_from_map", true)
        //send broadcast
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun getMortgageEstimatedMonthlyInstallment(price:Double): String {
        // The price is converted to the user's currency and narrowed to Float before formatting,
        // so very large values lose precision.
        val formattedValue = ConversionUtils.getFormattedValue(convertPriceToUserCurrency(price).toFloat())
        // The currency title follows the stored language preference and is separated from the
        // amount by one space.
        return currencyRepository.selectedCurrencyUnit.getCurrencyTitle(preferenceHandler.language) + " " + formattedValue
    }

    // The base view model has no plot finder data; the returned live data stays empty
    open fun getPlotFinderDetails(plotNumber: String, locationID: String): LiveData<*> {
        return MutableLiveData<Any>()
    }

    fun getRecommendedListingByIds(ids: List<Double>, fullResponse: Boolean): LiveData<Any?> {
        val recommendedListingByIdsLiveData = MutableLiveData<Any?>()
        // The result is posted from the coroutine, so observers get a value only after the request
        // finishes. The work is cancelled if the view model is cleared first.
        viewModelScope.launch {
            recommendedListingByIdsLiveData.postValue(recommendedListingByIdsResponse(ids, fullResponse))
        }
        return recommendedListingByIdsLiveData
    }

    open fun getLocationsByIdsAsync(locationIds: List<String>): LiveData<*> {

        // The view model itself is passed as the owner of the request together with the
        // application context.
        return locationsRepository.getLocationsByIdsAsync(this, application, locationIds)
    }

    protected open fun getOvationInfoBuilder(
        clientId: String,
        clientSessionId: String,
        adExternalId: String?,
        metricEntityEnum: MetricEntityEnum?,
        metricSourceEnum: MetricSourceEnum?,
        impressionTimeStamp: Long,
        uniqueEventID: String?,
        isRegisteredForAttributions: Boolean,
        phoneNumber: String?,
        registerAdDetails: Boolean) : OvationMetricInfoBuilder {

        // Every field is set unconditionally, so null ids, enums and phone number are passed on to
        // the builder as null.
        val ovationMetricInfoBuilder = OvationMetricInfoBuilder()
            .setClientDeviceId(clientId)
            .setClientSessionId(clientSessionId)
            .setClientUserExternalId(userManager.externalId)
            .setAdExternalId(adExternalId)
            .setTimeStamp(impressionTimeStamp)
            .setMetricEntity(metricEntityEnum?.value)
            .setMetricSource(metricSourceEnum?.value)
            .setUniqueEventId(uniqueEventID)
            .setPhone(phoneNumber)
            if (isRegisteredForAttributions)
                ovationMetricInfoBuilder.setAttributions()
                // Only setAttributions is governed by isRegisteredForAttributions; ad details and
                // extra user details are added whenever registerAdDetails is true, whatever the
                // attribution flag.
                if (registerAdDetails){
                    ovationMetricInfoBuilder.setAdDetails(propertyInfo)
                            .setExtraUserDetails(userManager)
                }
        return ovationMetricInfoBuilder
    }

    open fun getPeekHeightAccordingPhotosCount(context: Context?, photoCount:Int):Int{
        // The photo count is added to the dimension in pixels, so 5 photos with a 64sdp dimension
        // of 168px gives 173. Without a context the fallback base is 100, giving 105.
        return photoCount + (context?.resources?.getDimension(R.dimen._64sdp)?.toInt() ?: 100)
    }

    open fun getPriceFullText(context: Context, price: Double, currencyUnit: CurrencyInfo?) : String{
        // A missing currency or a price of zero or less shows the "contact for price" text instead
        // of an amount.
        return if (currencyUnit != null && price > 0) {
            // Right-to-left layouts put the converted amount before the currency title; other
            // layouts use getPriceOrientation, which puts the title first.
            if (context.resources?.getBoolean(R.bool.is_right_to_left) == true) {
                val converted_Price = currencyRepository.convertPrice(price, currencyUnit)
                return converted_Price + " " + currencyUnit.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))
            } else {
                return getPriceOrientation(currencyUnit, price)
            }
        } else {
            return context.getString(R.string.STR_CONTACT_FOR_PRICE)
        }
    }

    open fun getPriceOrientation(
            currencyUnit: CurrencyInfo,
            price: Double
    ): String {
        val totalPrice = currencyUnit.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler)) + " "
        return totalPrice + currencyRepository.convertPrice(price, currencyUnit)
    }

    open fun getPriceSpanText(price: Double, currencyUnit: CurrencyInfo?) : String {
        // A null currency or a zero price gives a single space rather than an empty string.
        return if (currencyUnit != null && price != 0.0) {
            val subTitle: String = currencyUnit.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))
            subTitle
        } else {
            " "
        }
    }


    open fun getPriceValueText(context: Context, currencyUnit: CurrencyInfo?): String {
        var priceValueText = ""
        if (context.resources.getBoolean(R.bool.is_right_to_left)) {
            // A null propertyInfo also passes this check, because null is not equal to 0.0, so
            // conversion is attempted with a null price.
            if (propertyInfo?.price != 0.0) {
                val price: String = currencyRepository.convertPrice(propertyInfo?.price, currencyUnit)
                // Falls back to the repository's currency unit text when no currency is passed in.
                val text: String? = currencyUnit?.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler)) ?: currencyRepository.currencyUnit
                priceValueText += "$price $text"
            }
        } else {
            var title: String?
            title = if (currencyUnit != null) {
                currencyUnit.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))
            } else {
                currencyRepository.currencyUnit
            }
            // When the price is zero only the title and a trailing space are shown, so the layout
            // keeps the same shape as a priced value.
            if (propertyInfo?.price != 0.0) {
                val price: String = currencyRepository.convertPrice(propertyInfo?.price, currencyUnit)
                priceValueText = "$title $price"
            } else {
                priceValueText = "$title "
            }
        }
        return priceValueText
    }

    open fun getPriceValueTextRevision2(context: Context, currencyUnit: CurrencyInfo?): String {
        var priceValueText = ""
        if (context.resources.getBoolean(R.bool.is_right_to_left)) {
            if (propertyInfo?.price != 0.0) {
                // Unlike getPriceValueText, this asserts propertyInfo is non-null. A null
                // propertyInfo passes the zero check and then throws here.
                val price: String = currencyRepository.convertPrice(propertyInfo!!.price, currencyUnit)
                val text: String? = currencyUnit?.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler)) ?: currencyRepository.currencyUnit
                priceValueText += "$price $text"
            }
        } else {
            var title: String?
            title = if (currencyUnit != null) {
                currencyUnit.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))
            } else {
                currencyRepository.currencyUnit
            }
            if (propertyInfo?.price != 0.0) {
                val price: String = currencyRepository.convertPrice(propertyInfo?.price, currencyUnit)
                priceValueText = "$title $price"
            } else {
                priceValueText = "$title "
            }
        }
        return priceValueText
    }

    var registeredAgencyName: String? = null

    open fun getPurposeValueText(context: Context, propertyInfo: PropertyInfo): String {
        // An absent purpose gives an empty string rather than a placeholder title.
        return propertyInfo.getPurpose()?.let { PurposeEnum.getTitleFromRefernce(it, context) } ?: ""
    }

    open fun getReferenceValueText(context: Context): String {
        return propertyInfo?.referenceNumber ?: ""
    }


    open fun getReferenceValueVisibility(): Int {
        // Visibility depends only on whether the reference is null, so an empty reference number
        // still shows the row.
        return if (propertyInfo?.referenceNumber != null) View.VISIBLE else View.GONE
    }

    open val shareButtonStrings: List<String>
        get() = java.util.ArrayList()

    open fun getPropertyHeaderTitle(context: Context, detailModel: PropertySearchQueryModel?): String {
        return context.resources.getString(R.string.STR_PROP_DETAILS)
    }

    open val propertyManagementAreaUnit: AreaUnitInfo
        get() =  areaRepository.propertyManagementDefaultAreaUnit

    open fun getPropertyDetailAdapter(detailModel: PropertySearchQueryModel?, listener: PropertyDetailItemClickListener): PropertyDetailAdapter {
        // The adapter receives this view model and the current order array, so subclasses control
        // section order by overriding order.
        return PropertyDetailAdapter(detailModel, this, order, listener)
    }

    open fun getPropertyFeatureFragment(): Fragment{
        return PropertyFeaturesAmenitiesFragment()
    }

    val propertySaleType: String
        get() = if (this.propertyInfo?.saleType == SaleTypeEnum.NEW.name.lowercase()) {
            SaleTypeEnum.NEW.saleTypeEventValue
        } else if (this.propertyInfo?.saleType == SaleTypeEnum.RESALE.name.lowercase()) {
            SaleTypeEnum.RESALE.saleTypeEventValue
        } else if (this.propertyInfo?.saleType == SaleTypeEnum.DIRECT_FROM_DEVELOPER.name.lowercase()) {
            SaleTypeEnum.DIRECT_FROM_DEVELOPER.saleTypeEventValue
        } else if (this.propertyInfo?.saleType == SaleTypeEnum.ALL.name.lowercase()) {
            SaleTypeEnum.ALL.saleTypeEventValue
        } else {
            ""
        }

    /**
     * A new helper is created on every read, separate from propertyStatusBaseHelper.
     */
    open val propertyStatusHelper: PropertyStatusBaseHelper
        get() = PropertyStatusBaseHelper()

    open fun getPropertyViewsAndStats(): MutableLiveData<Any> {
        // The base view model returns live data that never receives a value.
        return MutableLiveData()
    }

    open val recommandedPropertiesFragment: Fragment
        get() = RecommendedPropertiesFragment(recommandedPropertiesViewType, FirebaseScreensValue.property_detail_page)

    open val recommandedPropertiesViewType: ListingAdapterViewTypeEnum
        get() = ListingAdapterViewTypeEnum.VIEW_TYPE_VERTICAL

    val searchIndexData: SearchIndexData?
        get() = indexLiveData?.value
}
