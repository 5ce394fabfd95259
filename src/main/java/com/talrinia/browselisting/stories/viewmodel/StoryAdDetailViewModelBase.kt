/*
 * Backs a story ad detail screen, keeping the shown story and ad, and the repositories it needs,
 * in lateinit fields that must be assigned before any method reads them. Price and logo text are
 * derived from adInfo and the repositories. Favourite toggles run in viewModelScope and choose
 * local or account storage by whether a user id exists. Metric events are built through
 * getOvationInfoBuilder, turned into a Gson JsonElement and handed to ovationRepository along with
 * ingestMetricsLiveData. Many open no-op methods are hooks that subclasses override.
 */
package com.talrinia.browselisting.stories.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.repository.PropertySearchQueryRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.story.StoryInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.launch

open class StoryAdDetailViewModelBase : BaseViewModel {
    /**
     * Reading any lateinit field before assignment throws UninitializedPropertyAccessException, so
     * whoever creates this view model must set the repositories, story and adInfo first.
     */
    lateinit var listingRepository: ListingRepository
    lateinit var favouritesRepository: FavouritesRepository
    lateinit var communicationManager: CommunicationManager
    lateinit var listingContactManager: ListingContactManager

    lateinit var story: StoryInfo
    lateinit var adInfo: AdInfo

    lateinit var recommenderRepository: RecommenderRepository
    lateinit var propertySearchQueryRepository: PropertySearchQueryRepository

    /**
     * Starts as false and changes only through setScrollValue, which uses the value setter and so
     * must run on the main thread.
     */
    val scrollEnded = MutableLiveData(false)
    /**
     * Declared var because invalidateIngestMetricsLiveData swaps in a new instance; observers
     * attached to the old instance stay there and do not see later results.
     */
    var ingestMetricsLiveData: MutableLiveData<JsonElement?> = MutableLiveData()

    lateinit var ovationRepository: OvationRepository

    var isShowProgressView: MutableLiveData<Boolean> = MutableLiveData()
    var propertySearchQueryModel = PropertySearchQueryModel()
    protected var baseStringResourceFormatter: BaseStringResourceFormatter? =
        BaseStringResourceFormatter()

    constructor(application: Application) : super(application) {
        this.baseStringResourceFormatter = BaseStringResourceFormatter()
    }

    open fun onUserStateChanged() {}

    /**
     * Adds a viewed property entry to the local database, marking it as viewed.
     *
     * @param propertyInfo The data object containing information about the viewed property.
     */
    open fun addViewedPropertyInLocalDb(propertyInfo: AdInfo) {
        // Records the ad's externalID and dateUpdate with the VIEWED status, so the local
        // recently-viewed table can tell which ads were opened and at what update time.
        listingRepository.addNewRecentlyViewedProperty(
            RecentlyViewedProperty(
                propertyId = propertyInfo.externalID,
                propertyUpdatedTime = propertyInfo.dateUpdate,
                viewedStatus = PropertyViewedStatusEnum.VIEWED.viewedStatus,
                propertyType = 1
            )
        )
    }

    open fun updatePropertyViewedStatusToContacted(propertyInfo: AdInfo) {

    }

    fun setSearchQueryModel(searchQueryModel: PropertySearchQueryModel) {
        this.propertySearchQueryModel = searchQueryModel
    }

    /**
     * With a null context the result is an empty string. Otherwise the order depends on the
     * is_right_to_left resource: right-to-left puts the amount before the currency name, and
     * left-to-right puts the currency name first.
     */
    open fun getPriceValueText(context: Context?, currencyInfo: CurrencyInfo? = null): String {
        if (context == null) {
            return ""
        }
        var format = ""
        // In right-to-left mode a price of 0.0 leaves format empty, so neither the amount nor the
        // currency is shown.
        if (context.resources?.getBoolean(R.bool.is_right_to_left) == true) {
            if (adInfo.price != 0.0)
                format = currencyRepository.convertPrice(
                    adInfo.price,
                    currencyInfo
                ) + " " + (if (currencyInfo != null) currencyInfo.getCurrencyTitle(
                    Configuration.getLanguageEnum(
                        preferenceHandler
                    )
                ) else currencyRepository.getCurrencyUnit())
        } else {
            // The currency name is the title of currencyInfo in the language read from
            // preferenceHandler, or the repository's default unit when currencyInfo is null. For a
            // price of 1500.0 with no currencyInfo this gives the unit, a space, then
            // convertPrice(1500.0, null). A null or 0.0 price keeps the unit and the trailing
            // space but no amount.
            format = (if (currencyInfo != null) currencyInfo.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))
                else currencyRepository.getCurrencyUnit()) + " " + if (adInfo.price != null && adInfo.price != 0.0)
                currencyRepository.convertPrice(
                    adInfo.price,
                    currencyInfo
                )
            else ""
        }

        return format
    }

    open fun getPurposeValueText(context: Context?, purpose: String): String {
        return PurposeEnum.getTitleFromRefernce(purpose, context)
    }

    fun setScrollValue(isScrollEnded: Boolean) {
        this.scrollEnded.value = isScrollEnded
    }

    open fun getStringResourceFormatter(): BaseStringResourceFormatter? {
        return baseStringResourceFormatter
    }

    open fun getAreaUnitPropertyTypeBased(): AreaUnitInfo? {
        return areaRepository.defaultSelectedAreaUnit
    }

    open fun getPropertyManagementAreaUnit(): AreaUnitInfo? {
        return areaRepository.propertyManagementDefaultAreaUnit
    }

    open fun getDecimalPlacesInArea(): Int {
        return Configuration.DECIMAL_PLACES_IN_AREA_VALUE
    }

    open fun getProductTypeParam(): Bundle {
        return Bundle()
    }

    /**
     * Subclasses can change the lead buttons layout by overriding only this method, because
     * getLeadButtonView reads it.
     */
    open fun getLeadsButtonResourceLayout() = R.layout.fragment_lead_buttons

    open fun getLeadButtonView(context: Context): LeadsButtonViewMain {
        return LeadsButtonViewMain(context, getLeadsButtonResourceLayout())
    }

    open fun getDeleteStoriesBottomSheet() {

    }

    /**
     * Replaces any earlier agency list with a list holding just this one agency.
     */
    fun setSelectedAgency(agency: Agency) {
        propertySearchQueryModel.agencyList = listOf(agency)
    }

    /**
     * Each call returns a new LiveData, and the caller must observe that same instance. postValue
     * delivers the result on the main thread once the coroutine ends. A null userId means nobody
     * is signed in, so the toggle is stored locally; otherwise it is sent for that user.
     */
    open fun toggleFavourite(externalID: String, isFavourite: Boolean?): MutableLiveData<ApiResult<Boolean>> {
        val result: MutableLiveData<ApiResult<Boolean>> = MutableLiveData()

        viewModelScope.launch {
            val apiResult = if (userManager.userId == null) {
                favouritesRepository.toggleFavoritesLocal(externalID, isFavourite)
            } else {
                favouritesRepository.toggleFavorites(externalID, isFavourite, userManager.userId)
            }
            result.postValue(apiResult)
        }

        return result
    }

    /**
     * Toggles the favorite status of a property.
     *
     * If the user ID is not available (i.e., the user is not logged in), the favorite is toggled
     * locally. Otherwise, the favorite is toggled for the logged-in user.
     *
     * @param externalID The unique identifier of the property to be added to or removed from the favorites list.
     * @param isFavorite A boolean flag indicating whether the property should be marked as a favorite (`true`) or removed from favorites (`false`).
     * @return A `MutableLiveData<ApiResult<Boolean>>` that emits the result of the favorite toggle operation.
     */
    fun toggleFavorite(externalID: String, isFavorite: Boolean): MutableLiveData<ApiResult<Boolean>> {

        // Same flow as toggleFavourite, but isFavorite cannot be null here.
        val result: MutableLiveData<ApiResult<Boolean>> = MutableLiveData()

        viewModelScope.launch {
            val apiResult = if (userManager.userId == null) {
                favouritesRepository.toggleFavoritesLocal(externalID, isFavorite)
            } else {
                favouritesRepository.toggleFavorites(
                    externalID, isFavorite,
                    userManager.userId
                )
            }
            result.postValue(apiResult)
        }

        return result
    }

    /**
     * Returns VISIBLE only when the agency, its logo and a non-empty logo url all exist; any
     * missing piece gives GONE.
     */
    open fun getAgencyLogoVisibility(propertyInfo: AdInfo): Int {
        return if (propertyInfo.agency?.logo != null && StringUtils.isNotEmpty(propertyInfo.agency?.logo?.url)) View.VISIBLE else View.GONE
    }

    open fun getAgencyLogoUrl(story: StoryInfo?): String? {
        // Returns null when the story, its agency, the logo or the logo id is null; otherwise it
        // builds the image url at the 240x180 size from the logo id.
        if (story?.agency?.logo?.id == null) {
            return null
        }
        return ApiUtilsBase.getImageUrl(
            Api7ImageSizeEnums.SIZE_240X180,
            story.agency?.logo?.id
        )
    }

    /**
     * Does nothing for a null propertyInfo. The request body is built from the preferences and the
     * current user and passed together with this view model.
     */
    open fun trackPropertyInteractionForRecommendation(propertyInfo: PropertyInfo?) {
        propertyInfo?.let {
            recommenderRepository.trackPropertyInteractionForRecommendation(
                this,
                propertyInfo.getPropertyInteractionRequestBody(
                    preferenceHandler,
                    userManager, true
                )
            )
        }
    }

    /**
     * The client user external id always comes from userManager.userId and may be null for a
     * signed-out user. The enums are reduced to their value fields, so a null enum leaves that
     * field null.
     */
    protected open fun getOvationInfoBuilder(
        clientDeviceId: String,
        clientSessionId: String,
        adExternalId: String?,
        metricEntityEnum: MetricEntityEnum?,
        metricSourceEnum: MetricSourceEnum?,
        timeStamp: Long, uniqueEventId: String?, phoneNumber: String? = null
    ): OvationMetricInfoBuilder {
        return OvationMetricInfoBuilder()
            .setClientDeviceId(clientDeviceId)
            .setClientSessionId(clientSessionId)
            .setClientUserExternalId(userManager.userId)
            .setAdExternalId(adExternalId)
            .setTimeStamp(timeStamp)
            .setMetricEntity(metricEntityEnum?.value)
            .setMetricSource(metricSourceEnum?.value)
            .setUniqueEventId(uniqueEventId)
            .setPhone(phoneNumber)
    }

    open fun ingestMetrics(
        adInfo: AdInfo?,
        metricEntityEnum: MetricEntityEnum?,
        metricSourceEnum: MetricSourceEnum?,
        timeStamp: Long,
        uniqueEventId: String?
    ) {
        // Kotlin prefers an overload that needs no default arguments, so a call with five
        // arguments binds here, and this overload forwards with a null phone number.
        ingestMetrics(
            adInfo,
            metricEntityEnum,
            metricSourceEnum,
            timeStamp,
            uniqueEventId,
            null
        )
    }

    open fun ingestMetrics(
        adInfo: AdInfo?,
        metricEntityEnum: MetricEntityEnum?,
        metricSourceEnum: MetricSourceEnum?,
        timeStamp: Long,
        uniqueEventId: String?,
        phoneNumber: String? = null
    ) {
        // The unique user id from userManager fills the builder's client device id slot, and the
        // session id comes from Configuration for this application.
        val userId = userManager.getUniqueUserId(preferenceHandler)
        val ovationInfoBuilder = getOvationInfoBuilder(
            userId,
            Configuration.getClientSessionId(getApplication()), adInfo?.externalID,
            metricEntityEnum, metricSourceEnum, timeStamp, uniqueEventId, phoneNumber
        )
        // The built metric is written to a JSON string as OvationMetricInfo and read back as a
        // JsonElement tree, so ovationRepository gets generic JSON and not the model type.
        val gson = Gson()
        val gsonObject = gson.toJson(
            ovationInfoBuilder.build(),
            OvationMetricInfo::class.java
        )
        // The repository posts the outcome into the current ingestMetricsLiveData instance, so an
        // observer must be attached to that instance before the call.
        ovationRepository.ingestMetrics(
            this,
            ingestMetricsLiveData,
            gson.fromJson(gsonObject, JsonElement::class.java)
        )

    }

    /**
     * A null lifecycleOwner throws NullPointerException at the !! after the field has already been
     * replaced. removeObservers then acts on the new, empty instance.
     */
    open fun invalidateIngestMetricsLiveData(lifecycleOwner: LifecycleOwner?) {
        ingestMetricsLiveData = MutableLiveData()
        ingestMetricsLiveData.removeObservers(lifecycleOwner!!)
    }

    /**
     * Returns false here; subclasses override it to mark the ad as part of a remarketing campaign.
     */
    open fun isRemarketingCampaign(): Boolean {
        return false
    }

    open fun logDetailPageEvent() {
        // Sub-classes can override to log analytics when story user successfully opens Story details page.
    }

    open fun logAgencyImageTapEvent() {
        // Override in child class to log analytics when story user taps on agency logo in Story Details
    }

    open fun logAgencyImageClickedEvent() {
        // Override in child class to log analytics when Story user successfully opens Agency details page.
    }

    open fun logFavouriteToggleEvent() {
        // Override in child class to log analytics when Story user marks a Property as Favourite
    }
}
