package com.talrinia.browselisting.detail.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.PropertyDetailChipEnum
import com.talrinia.browselisting.detail.model.PropertyDetailChip
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.OnSuccessCallBacksListener
import com.talrinia.common.model.Agent
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.Resource
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class DetailActivityViewModelBase : BaseViewModel() {

    open val propertyDetailChips: List<PropertyDetailChip> = ArrayList()

    val _listState = MutableLiveData<Resource<Result<ListingDetailResult>>>()
    val _state_chart_data = MutableStateFlow(DetailBottomActionBox())
    /**
     * This starts at RecyclerView.NO_POSITION so that no item counts as updated until
     * updateItemState is called.
     */
    private val _state_items = MutableStateFlow<Int>(RecyclerView.NO_POSITION)


    /**
     * Null means no navigation value has been set yet, which is distinct from both true and false.
     */
    val _state_navigate = MutableStateFlow<Boolean?>(null)

    val _state_listing_currencies = MutableStateFlow<CurrencyResult>(CurrencyResult())

    val _state_single_nearby_property = MutableStateFlow<LocationNearByPropertyData>(LocationNearByPropertyData())

    lateinit var contentData: MutableLiveData<Any>


    var propertyInfo:PropertyInfo? = null
    lateinit var favouritesRepository: FavouritesRepository
    var isMyProperty: Boolean = false


        open fun addItemToDetailState(type:PropertyDetailViewEnumRevision2, item:Any? = null){

    }


    open fun getDecimalPlacesInArea(): Int {
        return 0
    }

    private lateinit var ovationRepository: OvationRepository
    private lateinit var recommenderRepository: RecommenderRepository

    open fun trackPropertyInteractionForRecommendation(){
        // Nothing is tracked while propertyInfo is null.
        propertyInfo?.let {
            recommenderRepository.trackPropertyInteractionForRecommendation(
                this,
                it.getPropertyInteractionRequestBody(preferenceHandler,userManager, false))

        }

    }

    fun shouldShowRightOnboarding(context: Context): Boolean {
        val pref = preferenceHandler.preference.pref
        // When the key has never been stored, the onboarding counts as not yet shown and this
        // returns true. Once the key exists, the stored flag decides.
        return if (pref.contains(context.resources.getString(R.string.str_swipe_right_onboarding)))
            preferenceHandler.preference.pref.getBoolean(
                context.resources.getString(R.string.str_swipe_right_onboarding),
                true
            )
        else true
    }

    open fun showDotsMenu(): Boolean {
        // The dots menu follows isMyProperty, so by default it shows only on the user's own
        // listing.
        return isMyProperty
    }

    open fun showStudioLogic(propertyInfo: PropertyInfo):Boolean{
        return propertyInfo.showStudioLogic()
    }

    // Guests keep favourites locally; signed-in users toggle them on their account.
    open fun toggleFavorite(externalID: String, isFavorite: Boolean): MutableLiveData<ApiResult> {
        val favoritesMutableLiveData = MutableLiveData<ApiResult>()
        viewModelScope.launch {
            // With no signed-in user the favourite toggle is stored locally; otherwise the user's
            // ID is passed to the repository.
            val result = if (userManager.userId == null) {
                favouritesRepository.toggleFavoritesLocal(externalID, isFavorite)
            } else {
                favouritesRepository.toggleFavorites(externalID, isFavorite, userManager.userId)
            }
            // The LiveData is returned at once and gets its value only when the coroutine
            // finishes, so observers see nothing until then.
            favoritesMutableLiveData.value = result
        }
        return favoritesMutableLiveData
    }

    open val areaUnitConstraints: BaseFilterConstraints?
        get() {
            return null
        }
    /**
     * Two amenities stay visible while the list is collapsed unless a subclass overrides this.
     */
    open val collapsedAmenityCount:Int
    get()= 2

    open fun getOwnershipFieldDisplayText(context:Context):String{
        return ""
    }




    open fun updateItemState(propertyId:Int){
        _state_items.value = propertyId
    }


    private lateinit var ingestMetricsLiveData: MutableLiveData<Any>

    fun updatePropertyDetailChipsVisibility() {
        // Each chip's visibility follows whether the listing has that media. A chip missing from
        // the list is skipped, and a null propertyInfo hides all three.
        val videoTabChip = propertyDetailChips.firstOrNull{it.type == PropertyDetailChipEnum.VIDEO}
        videoTabChip?.setVisible(!propertyInfo?.videos.isNullOrEmpty())
        val floorPlanTabChip = propertyDetailChips.firstOrNull{it.type == PropertyDetailChipEnum.FLOOR_PLAN}
        floorPlanTabChip?.setVisible(propertyInfo?.hasFloorPlans() == true)
        val virtualTourChip = propertyDetailChips.firstOrNull{it.type == PropertyDetailChipEnum.VIRTUAL_TOUR}
        virtualTourChip?.setVisible(!propertyInfo?.panoramas.isNullOrEmpty())
    }

    open fun getQuickMessagesList(): List<Int>? {
        return null
    }
    open fun addMyListingResult(returnIntent: Intent) {
    }

    open fun buildPublishRequest(context: Context) {
    }



    open fun getPriceFullText(context: Context,propertyInfo: AdInfo, currencyInfo: CurrencyInfo? ): String {

        // A price shows only when it is present, above zero and a currency is known; otherwise the
        // "contact for price" string is returned. Right-to-left layouts put the converted amount
        // before the currency title and left-to-right ones put it after, so the same price might
        // read "1,000 X" or "X 1,000".
        return (if(propertyInfo.price != null && currencyInfo != null && propertyInfo.price.toDouble() > 0)
            if(context.resources.getBoolean(R.bool.is_right_to_left))
                currencyRepository.convertPrice(
                    propertyInfo.price,
                    currencyInfo
                )+" "+ currencyInfo.getCurrencyTitle(
                    Configuration.getLanguageEnum(preferenceHandler)
                )
            else
                currencyInfo.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))+" "+currencyRepository.convertPrice(propertyInfo.price,currencyInfo)
        else context.getString(R.string.STR_CONTACT_FOR_PRICE))

    }

    open fun getPriceSpanText(propertyInfo: AdInfo, currencyInfo: CurrencyInfo? ): String {

        // Unlike the full text, this check treats only exactly 0.0 as no price, and a negative
        // price would still get a currency title. With no price it returns a single space rather
        // than an empty string.
        return if(propertyInfo.price != null && currencyInfo != null && propertyInfo.price != 0.0)
            currencyInfo.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))
     else " "



    }

    /**
     * This is the relative text size applied to the currency span, shown at 70% of the surrounding
     * price text.
     */
    open fun getPriceSpanSize(): Float {

    return 0.7F

}

    open fun getAddressText(propertyInfo: AdInfo, context: Context): String {
        val isShowLocationInLevel: Boolean = context.resources.getBoolean(R.bool.is_show_locations_with_level)
        val selectedLocale = Configuration.getLanguageEnum(preferenceHandler)
        // With no location this returns an empty string. When the flag is set the level-based
        // breadcrumb is used instead of the context-based one.
        return  (if(propertyInfo.location != null) if (isShowLocationInLevel) propertyInfo.getLocationBreadCrumbLevel(
            selectedLocale
        ) else propertyInfo.getLocationBreadCrumb(
            context,
            selectedLocale
        ) else null) ?: ""
    }

    fun updatePropertyViewedStatusToContacted(propertyId: String) {
        // This marks the listing as contacted in the viewed-properties store, which replaces
        // whatever status it had before.
        listingRepository.updateViewedPropertyStatus(propertyId, PropertyViewedStatusEnum.CONTACTED)
    }

    open fun deleteProperty(lifecycleOwner: LifecycleOwner?, onSuccessListener: OnSuccessCallBacksListener, activityCode:Int) {
    }

    open fun deleteProduct(propertyId: String): LiveData<Any>? {
        return null
    }

    open fun changeUserState() {
    }

    open fun updatePropertyViewedStatusToClosed(propertyExtID: String?, propertyStatus: PropertyStatusEnum?) {}
    open fun updatePropertyViewedStatusToCancelled(propertyExtID: String?, propertyStatus: PropertyStatusEnum?) {}

    open fun logViewMorePropertiesClickEvent(propertyInfo: AdInfo?) {}
    open fun upgradeProperty(upgradeCredit: String, properties: HashMap<String, Any>?): LiveData<Any> {
        return MutableLiveData()
    }

    open fun logSearchTrendClickEvent(propertyInfo: AdInfo?) {}
    open fun logHomeFinanceClickEvent(propertyInfo: AdInfo?) {}
    open fun logLocationNearbyClickEvent(propertyInfo: PropertyInfo?) {}
    open fun logLocationNearbyClickEvent(propertyInfo: AdInfo?) {}
    open fun logLocationNearbyTypeChipClickEvent(propertyInfo: AdInfo?) {}
    open fun canHandleDeeplink(data:Uri):Boolean{
        return false
    }

    fun getSharePropertyUrl(adInfo: AdInfo): String {
        // The share URL is built for the language currently selected in preferences.
        return adInfo.getPropertyUrl(Configuration.getLanguageEnum(preferenceHandler).value)
    }

    /**
     * Returns null until the trends holder and its loaded data both exist.
     */
    fun getTrends(): HashMap<String, ArrayList<Trend>>? = trends?.value?.data

    open fun ingestMetricsRevision2(
        propertyInfo: AdInfo,
        merticEntity: MetricEntityEnum,
        source: MetricSourceEnum,
        value: Long,
        tag: String?,
        extra: String?
    ) {
        // Both ingest paths build the same metric. This path always has an external ID because
        // AdInfo is non-null, while the PropertyInfo path may pass a null ID.
        val clientId = userManager.getUniqueUserId(preferenceHandler)
        val clientSessionId = Configuration.getClientSessionId(getApplication<Application>())
        val ovationInfoBuilder: OvationMetricInfoBuilder = getOvationInfoBuilder(
            clientId, clientSessionId, propertyInfo.externalID, merticEntity, source, value, tag, false, extra, true
        )
        val gson = Gson()
        // The built metric is serialised with Gson and parsed back as a JsonElement because the
        // repository call takes a JsonElement.
        val json = gson.fromJson(gson.toJson(ovationInfoBuilder.build(), OvationMetricInfo::class.java), JsonElement::class.java)
        ovationRepository.ingestMetrics(this, ingestMetricsLiveData, json)
    }

    open fun ingestMetrics(
        info: PropertyInfo?,
        merticEntity: MetricEntityEnum,
        source: MetricSourceEnum,
        value: Long,
        tag: String?,
        extra: String?
    ) {
        val clientId = userManager.getUniqueUserId(preferenceHandler)
        val clientSessionId = Configuration.getClientSessionId(getApplication<Application>())
        val ovationInfoBuilder: OvationMetricInfoBuilder = getOvationInfoBuilder(
            clientId, clientSessionId, info?.externalID, merticEntity, source, value, tag, false, extra, true
        )
        val gson = Gson()
        val json = gson.fromJson(gson.toJson(ovationInfoBuilder.build(), OvationMetricInfo::class.java), JsonElement::class.java)
        ovationRepository.ingestMetrics(this, ingestMetricsLiveData, json)
    }

    open fun ingestMetrics(info: PropertyInfo?, merticEntity: MetricEntityEnum, source: MetricSourceEnum, value: Long, tag: String?) {
        // The five-argument overloads only forward with a null extra. The AdInfo overload routes
        // to the Revision2 path and the PropertyInfo overload routes to the older one.
        ingestMetrics(info, merticEntity, source, value, tag, null)
    }

    open fun ingestMetrics(propertyInfo: AdInfo, merticEntity: MetricEntityEnum, source: MetricSourceEnum, value: Long, tag: String?) {
        ingestMetricsRevision2(propertyInfo, merticEntity, source, value, tag, null)
    }

    open fun addToViewedPropertiesRevision2(adInfo: AdInfo?) {}

    open fun fetchAgentStories(agent: Agent?) {}
    open fun getAgentUrlPart(agent: Agent?): String = ""

    open fun logSharePropertyEvent(propertyInfo: AdInfo?, interactedFrom: String) {}

    open fun getPostStoryAdActivityAppClassName(): Class<out BaseActivity<*, *>> = BaseActivity::class.java
    open fun fetchListingDetail(propertyId: String): LiveData<Any>? = null


    fun addPropertyForUniqueLead(
        propertyInfo: AdInfo?,
        leadButtonsEnum: LeadButton.LeadButtonsEnum,
        pageNamesEnum: PageNamesEnum
    ) {
    }

    open fun getProductTypeParam(): Bundle? = null

    private var trends: MutableLiveData<Resource<HashMap<String, ArrayList<Trend>>>>? = null

}
