package com.talrinia.browselisting.detail.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import b1.l_2
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import q0.m1_2

open class DetailActivityViewModelBase: BaseViewModel() {

    private var isShowAskAboutPropertyForm: Boolean = false

    private var ovationRepository: OvationRepository? = null

    private var isEventRecorded: Boolean = false

    private var isShowReportPropertyButton: Boolean = false

    private var mapPageNumber: Int = 0

    private var commutePageNumber: Int = 0

    private var agencyRepository: AgencyRepository? = null

    private var isMyProperty: Boolean = false
    private var propertyInfoMutableLiveData: androidx.lifecycle.MutableLiveData<Any?>? = null
    private var fetchIngestMetricsApiCallWhatsApp: Job? = null
    private var agentDetailsLiveData: androidx.lifecycle.LiveData<Any?>? = null
    private var propertyInfo: com.talrinia.common.model.PropertyInfo? = null
    private var zoneName: String? = null

    private var trends: androidx.lifecycle.MutableLiveData<Any?>? = null

    private var indexLiveData: androidx.lifecycle.MutableLiveData<Any?>? = null
    private var _amenitiesData: m1_2<Any?>? = null
    private var _contentData: androidx.lifecycle.MutableLiveData<Any?>? = null
    private var _agentDetailsLiveData: androidx.lifecycle.MutableLiveData<Any?>? = null

    private var nativeAd: androidx.lifecycle.MutableLiveData<Any?>? = null

    private var flowType: String? = null

    private var ingestMetricsLiveData: androidx.lifecycle.MutableLiveData<Any?>? = null
    private var zoneFactorModel: com.talrinia.common.model.ZoneFactorModel? = null

    private var isFromWeb: String? = null
    private var _state_items: m1_2<Any?>? = null
    private var _detailItemsState: l_2<Any?>? = null

    fun getZoneFactorModel(): com.talrinia.common.model.ZoneFactorModel? {
        return zoneFactorModel
    }

    fun getZoneName(): String? {
        return zoneName
    }

    protected fun get_amenitiesData(): m1_2<Any?>? {
        return _amenitiesData
    }

    protected fun get_contentData(): androidx.lifecycle.MutableLiveData<Any?>? {
        return _contentData
    }

    protected fun get_detailItemsState(): l_2<Any?>? {
        return _detailItemsState
    }

    protected fun get_state_items(): m1_2<Any?>? {
        return _state_items
    }

    /**
     * True only for the four off-plan interception flow types; a null flowType returns false.
     */
    fun hasInterceptionFlowTypeExists(): Boolean {
        return (flowType == com.talrinia.common.enums.FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_ALL.value
                || flowType == com.talrinia.common.enums.FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_READY.value
                || flowType == com.talrinia.common.enums.FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_OFFPLAN.value
                || flowType == com.talrinia.common.enums.FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_NEW_PROJECTS.value)
    }

    fun increaseCommutePageNumber() {
        commutePageNumber++
    }

    fun increaseMapPageNumber() {
        mapPageNumber++
    }

    open fun ingestMetrics(
        propertyInfo: com.talrinia.common.model.PropertyInfo?,
        source: com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum,
        previousTime: Long,
        isNext: Boolean
    ) {
        // A null property means there is no external ID to attribute the view to, so nothing is
        // sent.
        if (propertyInfo == null) {
            return
        }
        val clientId: String = getUserManager().getUniqueUserId(preferenceHandler)
        val clientSessionId: String =
            com.talrinia.common.util.Configuration.getClientSessionId(application)
        val metricInfoBuilder: com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder =
            getOvationInfoBuilder(
                clientId, clientSessionId,
                propertyInfo.externalID,
                com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum.AD,
                source,
                previousTime,
                null, isNext, null, true
            )
        //Converting OvationMetricInfo object to JsonElement using Gson
        val gson: Gson = GsonBuilder().setLenient().create()
        // The builder output is serialized to a JSON string and parsed back so the repository
        // receives a generic JsonElement tree rather than the typed OvationMetricInfo; lenient
        // parsing accepts slightly malformed JSON instead of throwing.
        val json: JsonElement = gson.fromJson(
            gson.toJson(
                metricInfoBuilder.build(),
                OvationMetricInfo::class.java
            ), JsonElement::class.java
        )
        // The ingest call runs on the IO dispatcher inside viewModelScope, so it is cancelled if
        // the view model is cleared before it finishes.
        viewModelScope.launch(Dispatchers.IO) {
                getOvationRepository().ingestPropertyView(json)
        }
    }

    fun ingestMetricsRevision2(
        propertyInfo: com.talrinia.common.model.ui.AdInfo?,
        detail: com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum,
        previousTime: Long,
        isNext: Boolean
    ) {
    }

    open fun ingestWhatsappConfirmation(traceId: String?) {
        val clientId: String = getUserManager().getUniqueUserId(preferenceHandler)
        val clientSessionId: String =
            com.talrinia.common.util.Configuration.getClientSessionId(application)
        // The user ID is passed where ingestMetrics passes the property's external ID, and the
        // current UTC date takes the place of the previous time.
        val metricInfoBuilder: com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder =
            getOvationInfoBuilder(
                clientId,
                clientSessionId,
                userManager.userId,
                null,
                null,
                com.talrinia.common.util.DateUtils.getUTCDate(),
                null, false, null, true
            )
        metricInfoBuilder.setLinkedTraceId(traceId)
            val gson: Gson = GsonBuilder().setLenient().create()
            val json: JsonElement = gson.fromJson(
                gson.toJson(
                    metricInfoBuilder.build(),
                    OvationMetricInfo::class.java
                ), JsonElement::class.java
            )
            // Unlike the Rev1 variant, this hands the view model itself to the repository and
            // fails with a NullPointerException if ovationRepository was never assigned.
            ovationRepository!!.ingestWhatsappConfirmation(this, json)
    }

    open fun ingestWhatsappConfirmationRev1(traceId: String?) {
        val clientId: String = getUserManager().getUniqueUserId(preferenceHandler)
        val clientSessionId: String =
            com.talrinia.common.util.Configuration.getClientSessionId(application)
        val metricInfoBuilder: com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder =
            getOvationInfoBuilder(
                clientId, clientSessionId,
                userManager.userId,
                null,
                null,
                com.talrinia.common.util.DateUtils.getUTCDate(),
                null, false, null, true
            )
        metricInfoBuilder.setLinkedTraceId(traceId)
        val gson: Gson = GsonBuilder().setLenient().create()
        val json: JsonElement = gson.fromJson(
            gson.toJson(
                metricInfoBuilder.build(),
                OvationMetricInfo::class.java
            ), JsonElement::class.java
        )
        // Any earlier WhatsApp confirmation still in flight is cancelled first, so only the most
        // recent trace ID gets sent when the user confirms repeatedly.
        if (fetchIngestMetricsApiCallWhatsApp != null) {
            fetchIngestMetricsApiCallWhatsApp!!.cancel()
        }
        // The job is kept so the next call can cancel it.
        fetchIngestMetricsApiCallWhatsApp = viewModelScope.launch(Dispatchers.IO) {
            getOvationRepository().ingestWhatsappConfirmation(json)
        }
    }

    fun initializeAds(): androidx.lifecycle.MutableLiveData<Any?>? {
        return nativeAd
    }

    /**
     * invalidates the ingestMetricsLiveData result so that observers are not
     * called again
     */
    open fun invalidateIngestMetricsLiveData(lifecycleOwner: androidx.lifecycle.LifecycleOwner) {
        ingestMetricsLiveData!!.removeObservers(lifecycleOwner)
    }

    @kotlin.jvm.JvmName(name = "isEventRecorded")
    fun isEventRecorded(): Boolean {
        return isEventRecorded
    }

    @kotlin.jvm.JvmName(name = "isFromWeb")
    fun isFromWeb(): String? {
        return isFromWeb
    }

    open fun isItMe(externalId: String?): Boolean {
        // A null external ID on the user never matches, even when externalId is also null.
        return userManager.getExternalId() != null && userManager.getExternalId() == externalId
    }

    open fun isLeadsTapTargetsShown(mediaId: String?): Boolean {
        return preferenceHandler.getPropertyStatsTapTargetShown(mediaId)
    }

    @kotlin.jvm.JvmName(name = "isMyProperty")
    fun isMyProperty(): Boolean {
        return isMyProperty
    }

    open fun isPermitExpired(): Boolean? {
        return false
    }

    open fun isScrollToStoryCell(): Boolean {
        return preferenceHandler.isScrollTPostoStoryCell
    }

    open fun isShowAskAboutPropertyForm(): Boolean {
        return isShowAskAboutPropertyForm
    }

    fun isShowIntroductoryBottomSheet(): Boolean {
        return preferenceHandler.isShowIntroductoryBottomSheet
    }

    open fun isShowReportPropertyButton(): Boolean {
        return isShowReportPropertyButton
    }

    fun isShowVerifiedPhotoNewTag(): Boolean {
        return preferenceHandler.isShowVerifiedCreditsPhotoNewTag
    }

    fun isShowVerifiedVideoNewTag(): Boolean {
        // This reads the same preference as the photo tag, so the video tag and the photo tag are
        // always shown or hidden together.
        return preferenceHandler.isShowVerifiedCreditsPhotoNewTag
    }

    /**
     * Disabled and enabled are checked separately against the remote config value; a value that is
     * neither CONTROL nor VARIANT makes both return false.
     */
    fun isSwipeableDetailViewDisabled(): Boolean {
        return (firebaseRemoteConfig().getString("swipeable_offerdetail") == com.talrinia.common.enums.analytics.GADataLayerEnums.CONTROL.value)
    }

    fun isSwipeableDetailViewEnabled(): Boolean {
        return (firebaseRemoteConfig().getString("swipeable_offerdetail") == com.talrinia.common.enums.analytics.GADataLayerEnums.VARIANT.value)
    }

    open fun isUserLoggedIn(): Boolean {
        // A null or empty user ID counts as logged out.
        return !userManager.userId.isNullOrEmpty()
    }

    open fun loadPropertyStats(): androidx.lifecycle.MutableLiveData<Any?> {
        return androidx.lifecycle.MutableLiveData()
    }

    open fun logHomeFinanceClickEvent(propertyInfo: com.talrinia.common.model.PropertyInfo?) {

    }

    open fun logLocationNearbyClickEvent() {

    }

    open fun logLocationNearbyTypeChipClickEvent(propertyInfo: com.talrinia.common.model.PropertyInfo?) {

    }

    open fun logSearchTrendClickEvent(propertyInfo: com.talrinia.common.model.PropertyInfo?) {

    }

    open fun logSharePropertyEvent(
        propertyInfo: com.talrinia.common.model.PropertyInfo?,
        interactedFrom: String
    ) {

    }



    open fun logViewMorePropertiesClickEvent(propertyInfo: com.talrinia.common.model.PropertyInfo?) {

    }

    open fun makePropertyActive(adInfo: com.talrinia.common.model.ui.AdInfo): androidx.lifecycle.LiveData<Any?> {
        return MutableLiveData()
    }

    /**
     * Returns true when any segment of the property's location breadcrumb appears in the
     * configured list. For example, "1;2;45" is split into "1", "2" and "45", and a list
     * containing "45" makes this true.
     */
    open fun needToShowPriceIndexForProperty(adInfo: com.talrinia.common.model.ui.AdInfo): Boolean {
        val locationIds: ArrayList<String> = getLocationIdsForPriceIndexVisibility()
        // An empty or null breadcrumb string never matches, so the check stops before splitting.
        if (TextUtils.isEmpty(adInfo.locationBreadCrumbIds)) {
            return false
        }
        val breadCrumbIds: Array<String> =
            adInfo.locationBreadCrumbIds.split(";").toTypedArray()
        for (i in breadCrumbIds.indices) {
            if (locationIds.contains(breadCrumbIds[i])) {
                return true
            }
        }
        return false
    }

    /**
     * These references are dropped when the view model is cleared, so any later request that
     * passes trends or indexLiveData passes null to the repository.
     */
    override fun onCleared() {
        super.onCleared()
        propertyInfo = null
        trends = null
        indexLiveData = null
    }

    open fun onPropertyDeActivateClick(
        propertyId: String,
        onDeleteClick: Function1<*, *>,
        context: android.content.Context
    ) {

    }

    public open fun processAgentDetailsServerRequest(agentId: String?): androidx.lifecycle.LiveData<Any?>? {
        // The agent details are written into _agentDetailsLiveData, but agentDetailsLiveData is
        // what gets returned, so callers only see the result if both refer to the same LiveData.
        viewModelScope.launch { _agentDetailsLiveData!!.setValue(getAgencyRepository().getAgentDetails(agentId, true)) }
        return agentDetailsLiveData
    }

    /**
     * Each call creates a new LiveData, so observers of an earlier request receive nothing from
     * later ones.
     */
    fun processPriceIndexServerRequest(propertyId: String): MutableLiveData<Any?> {
        val priceIndexData: MutableLiveData<Any?> = MutableLiveData()
        viewModelScope.launch { loadPriceIndex(priceIndexData, this@DetailActivityViewModelBase, propertyId) }
        return priceIndexData
    }

    open fun processPropertyDetailsBySlugServerRequest(
        propertySlug: String,
        languageEnum: com.talrinia.common.enums.LanguageEnum
    ): androidx.lifecycle.MutableLiveData<Any?> {
        // The result is loaded into the shared propertyInfoMutableLiveData, so the slug request
        // and the ID request feed the same observers.
        return getListingRepository().getPropertyDetailsBySlug(
            this,
            propertyInfoMutableLiveData,
            propertySlug,
            languageEnum
        )
    }

    open fun processPropertyDetailsServerRequest(
        propertyId: String,
        languageEnum: com.talrinia.common.enums.LanguageEnum,
        context: android.content.Context?
    ): androidx.lifecycle.MutableLiveData<Any?> {
        // The context argument is not passed on to the repository.
        return getListingRepository().getPropertyDetails(
            this,
            propertyInfoMutableLiveData,
            propertyId,
            languageEnum
        )
    }

    fun processSearchIndexServerRequest(
        propertyId: String,
        purpose: String
    ): androidx.lifecycle.MutableLiveData<Any?> {
        return getListingRepository().getIndexes(this, indexLiveData, propertyId, purpose)
    }

    open fun processTrendsServerRequest(
        propertyId: String,
        propertyType: String,
        purpose: String
    ): androidx.lifecycle.MutableLiveData<Any?> {
        return getListingRepository().getTrends(
            this,
            trends,
            propertyId,
            purpose,
            propertyType
        )
    }
}
