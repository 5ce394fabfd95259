package com.talrinia.browselisting.detail.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.smartshare.enums.SmartShareUserRole
import com.talrinia.browselisting.smartshare.model.SmartShare
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.Amenities
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.ZoneFactorModel
import com.talrinia.common.model.api6.PropertyStats
import com.talrinia.common.model.legion.CreditsResponseModel
import com.talrinia.common.model.legion.PriceTrends
import com.talrinia.common.model.story.StoryInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.StringUtils
import jz.x1_2
import okhttp3.ResponseBody
import q0.m1_2
import x00.d_2

open class DetailActivityViewModelBase : BaseViewModel() {

    //PropertyDetail fun values
    private var creditResponseModel: CreditsResponseModel? = null
    /**
     * Excludes the user's own listings from the mortgage chips and mortgage section.
     */
    var isMyProperty: Boolean = false
    var showMyPropertyToolbarActions: Boolean = false
    /**
     * The lateinit fields here must be assigned through their setters before they are read, or
     * they throw UninitializedPropertyAccessException.
     */
    private lateinit var agentToRefresh: String
    private lateinit var registeredAgencyName: String
    private lateinit var storyExternalId: String
    private lateinit var storyId: String
    private var storyInfo: StoryInfo? = null
    private var smartShare: SmartShare? = null
    private lateinit var smartShareRole: SmartShareUserRole
    private var zoneFactorModel: ZoneFactorModel? = null
    lateinit var zoneName: String
    private lateinit var sortingType: String
    lateinit var orderRevison2: Array<PropertyDetailViewEnumRevision2>
    private var adInfo: AdInfo? = null
    private var propertyInfo: PropertyInfo? = null
    private var trends: MutableLiveData<Any>? = null
    private var indexLiveData : MutableLiveData<Any>? = null
    private var isShowAskAboutPropertyForm = false
    private var commutePageNumber = 0
    private var publisherAdRequest: te.a_2? = null
    private var propertyStats: PropertyStats? = null
    private lateinit var propertyInfoMutableLiveData: MutableLiveData<Any>
    private var experimentGroup: String? = null
    private var biBrokerNumber: String? = null
    private var hasIndexes = false
    private var isEventRecorded: Boolean = false
    private var fetchIngestMetricsApiCallWhatsApp: x1_2?= null
    private var ingestChatLeadApiCall: d_2<ResponseBody> ?= null
    private var priceIndexData: PriceTrends? = null
    private var isShowReportPropertyButton = false
    private lateinit var nativeAd : MutableLiveData<Any>
    private lateinit var indexesReceived: MutableLiveData<Any>
    private lateinit var plotFinderUrlReceived: MutableLiveData<Any>
    private lateinit var propertyStatusBaseHelper: PropertyStatusBaseHelper
    private lateinit var propertyInfoParser: PropertyInfoParser
    private lateinit var propertyInfoUpdateListener: MutableLiveData<Any>
    private var mapPageNumber: Int = 0
    private lateinit var similarPropertiesIdsList: List<Double>
    //Properties List Fun values
    private lateinit var propertyInfoListLiveData: MutableLiveData<Any>
    /**
     * Exposed as a plain Java field; propertyDetailRequest overwrites it with the page being
     * requested.
     */
    @JvmField
    var pageNo = 0;
    private lateinit var searchId: String
    private lateinit var searchType: String
    private lateinit var isFromWeb: String
    private lateinit var propertyInfoList: List<PropertyInfo>
    private var pageNumberFromSearchResult = 0
    private lateinit var pageNumberList: MutableList<Int>
    private lateinit var resultSource: String
    //Link PlotFinder URL
    private lateinit var plotFinderUrl: String
    //View Type FloorPlan
    private var floorPlanViewType: String? = null
    private var flowType: String? = null
    private var lineBarChartLocLevel: Int = 0
    /**
     * Holds the latest amenities list; setAmenities replaces it on every call rather than merging.
     */
    private val _amenitiesData = m1_2<List<Amenities>?>()


    /**
     * The trends LiveData passed on is whatever setTrends last stored and may be null; the
     * repository call receives propertyType and purpose in the reverse order from this method's
     * parameters.
     */
    open fun processTrendsServerRequestRevision2(
        propertyId: String,
        propertyType: String,
        purpose: String
    ): MutableLiveData<Any> {
        return getListingRepository().getTrends(
            this,
            trends,
            propertyId,
            purpose,
            propertyType
        )
    }

    fun setCommutePageNumber(commutePageNumber: Int) {
        this.commutePageNumber = commutePageNumber
    }


    /**
     * pageNumberList must be set through setPageNumberList before the first call; it is lateinit
     * and read on every call while connected.
     */
    fun propertyDetailRequest(
        propertySearchQueryModel: PropertySearchQueryModel?,
        propertyIndex: Int,
        context: Context
    ) {

        // Only runs online and only when the next page has not already been requested;
        // pageNumberList records pages already asked for, so each page is fetched at most once
        // even if this is called repeatedly for the same index.
        if (networkUtils.isConnectedToInternet() && !pageNumberList.contains(pageNumberFromSearchResult + 1)) {
            // Load the next page of 25 once the user reaches the last 3 items of the current one
            if (propertyIndex >= (pageNumberFromSearchResult + 1) * 25 - 3 && propertyIndex < (pageNumberFromSearchResult + 1) * 25) {
                // The page counter is advanced and recorded before the request is sent, so a
                // second call arriving while the request is in flight sees the page in
                // pageNumberList and does nothing.
                pageNo = pageNumberFromSearchResult + 1
                pageNumberFromSearchResult = pageNo
                pageNumberList.add(pageNumberFromSearchResult)
                // The result is delivered through propertyInfoListLiveData, which must have been
                // set with setPropertyInfoListLiveData before this runs, or the lateinit access
                // throws.
                getListingRepository().propertyDetailRequest(
                    this,
                    propertySearchQueryModel,
                    propertyInfoListLiveData
                )
                // Tells listeners registered for the "pagination" action which page was just
                // requested; the extra names must stay in step with whatever receives this
                // broadcast.
                val paginationIntent = Intent("pagination")
                paginationIntent.putExtra("pagination" ,pageNo)
                paginationIntent.putExtra("is_pagination_enabled" ,true)
                l4.a_2.b(context).d(paginationIntent)
            }
        }
    }

    /**
     * A fresh LiveData is created per report, so each observer sees only the outcome of its own
     * request. The sender name and email come from the current user manager at call time.
     */
    fun sendReport(
        reason: String,
        description: String,
        propertyId: String
    ): MutableLiveData<Any> {
        val sendReport = MutableLiveData<Any>()
        return getListingRepository().sendReport(
            this,
            sendReport,
            getUserManager().getName(),
            getUserManager().getEmail(),
            reason,
            propertyId,
            description
        )

    }

    fun setHasIndexes(isIndex: Boolean) {
        hasIndexes = isIndex
    }

    fun setEventRecorded(isRecorded : Boolean){
        isEventRecorded = isRecorded
    }


    fun setExperimentGroup(expGroup : String?){
        experimentGroup = expGroup
    }

    fun setFlowType(flow : String?){
        flowType = flow
    }

    fun setFetchIngestMetricsApiCallWhatsApp(apiCall: x1_2?){
        fetchIngestMetricsApiCallWhatsApp = apiCall
    }


    fun setIngestChatLeadApiCall(apiCall: d_2<ResponseBody>?){
        ingestChatLeadApiCall = apiCall
    }

    fun setBiBrokerNumber(brokerNumber : String?){
        biBrokerNumber = brokerNumber
    }

    fun setAdInfo(adinfo: AdInfo?) {
        adInfo = adinfo
    }


    fun setCreditResponseModel(creditResponseModel: CreditsResponseModel?) {
        this.creditResponseModel = creditResponseModel
    }

    fun setPriceIndexData(priceIndexResponse: PriceTrends?) {
        this.priceIndexData = priceIndexResponse
    }


    fun setIsScrollToStoryCell(value: Boolean) {
        getPreferenceHandler().setisScrollToPostStoryCell(value)
    }

    fun setIsShowIntroductoryBottomSheet(value: Boolean) {
        getPreferenceHandler().setIsShowIntroductoryBottomSheet(value)
    }

    fun setVerifiedVideoNewTag(value: Boolean) {
        // Writes the same preference as setVerifiedPhotoNewTag, so the video and photo flags
        // cannot be set independently through these two methods.
        getPreferenceHandler().setIsShowVerifiedCreditsPhotoNewTag(value)
    }

    fun setVerifiedPhotoNewTag(value: Boolean) {
        getPreferenceHandler().setIsShowVerifiedCreditsPhotoNewTag(value)
    }

    fun setStoryInfo(storyinfo: StoryInfo?) {
        storyInfo = storyinfo
    }

    /**
     * Stores into the same field as setSmartShare; whichever is called last wins.
     */
    fun saveSmartShareData(smartShareData: SmartShare?) {
        smartShare = smartShareData
    }

    fun setSmartShare(smartShare: SmartShare?) {
        this.smartShare = smartShare
    }

    open fun setShowAskAboutPropertyForm(showForm: Boolean) {
        isShowAskAboutPropertyForm = showForm
    }

    fun setAgentToRefresh(isAgentRefresh: String) {
        agentToRefresh = isAgentRefresh
    }

    open fun setIsMyProperty(isMyProperty: Boolean) {
        this.isMyProperty = isMyProperty
    }

    fun setPageNumberList(pageList: MutableList<Int>) {
        pageNumberList = pageList
    }

    fun setTrends(trends: MutableLiveData<Any>?) {
        this.trends = trends
    }

    open fun setPropertyStatusBaseHelper(propertyStatusBaseHelper: PropertyStatusBaseHelper) {
        this.propertyStatusBaseHelper = propertyStatusBaseHelper
    }

    open fun setPropertyInfoParser(propertyInfoParser: PropertyInfoParser) {
        this.propertyInfoParser = propertyInfoParser
    }

    open fun shouldShowMortgageChips(): Boolean {
        // Mortgage chips need a for-sale listing that is not the user's own and is not off-plan; a
        // null or empty purpose always yields false.
        if (StringUtils.isNotEmpty(propertyInfo?.purpose) && !isMyProperty && PurposeEnum.for_sale.slug == propertyInfo?.purpose && CompletionStatusEnum.OFF_PLAN.value != propertyInfo?.completionStatus)
            return true
        return false
    }

    open fun shouldShowMortgageSection(): Boolean {
        // Same rule as the chips but without the off-plan check, so the section can show for
        // off-plan sales where the chips do not.
        if (StringUtils.isNotEmpty(propertyInfo?.purpose) && !isMyProperty && PurposeEnum.for_sale.slug == propertyInfo?.purpose)
            return true
        return false
    }


    open fun shouldAddCompletionStatusInfo(): Boolean {
        // A null purpose never matches, because equals on a null receiver returns false here
        // rather than throwing; a null or empty completion status also yields false.
        if (propertyInfo?.purpose.equals(PurposeEnum.for_sale.slug) && !propertyInfo?.completionStatus.isNullOrEmpty())
            return true

        return false
    }

    fun setStoryId(id: String) {
        storyId = id
    }

    fun setFromWeb(isWeb: String) {
        isFromWeb = isWeb
    }

    fun setStoryExternalId(id: String) {
        storyExternalId = id
    }

    fun saveOnboarding(context: Context) {
        // Storing false under this key is what later makes shouldShowOnboarding return false.
        this.getPreferenceHandler().saveDetailOnBoarding(
            context.resources.getString(R.string.str_swipe_onboarding),
            false
        )
    }

    open fun saveLeftOnboarding(context: Context) {
        this.getPreferenceHandler().saveDetailOnBoarding(
            context.resources.getString(R.string.str_swipe_left_onboarding),
            false
        )
    }

    fun saveRightOnboarding(context: Context) {
        this.getPreferenceHandler().saveDetailOnBoarding(
            context.resources.getString(R.string.str_swipe_right_onboarding),
            false
        )
    }

    fun shouldShowOnboarding(context: Context): Boolean {
        // A missing key means the onboarding was never dismissed, so it shows; getBoolean's
        // default of true covers the same case.
        return if (getPreferenceHandler().preference.pref.contains(context.resources.getString(R.string.str_swipe_onboarding))) {
            getPreferenceHandler().preference.pref.getBoolean(
                context.resources.getString(R.string.str_swipe_onboarding),
                true
            )
        } else
            true
    }

    fun setFloorPlanViewType(viewType: String?) {
        floorPlanViewType = viewType
    }

    open fun shouldShowLeftOnboarding(context: Context): Boolean {
        // Same rule as shouldShowOnboarding, keyed on the left-swipe string; saveLeftOnboarding
        // writes false under this key.
        return if (getPreferenceHandler().preference.pref.contains(context.resources.getString(R.string.str_swipe_left_onboarding))) {
            getPreferenceHandler().preference.pref.getBoolean(
                context.resources.getString(R.string.str_swipe_left_onboarding),
                true
            )
        } else
            true
    }

    open fun shouldShowCloseOnboarding(context: Context): Boolean {
        // Same rule, keyed on the close string written by saveCloseOnboarding.
        return if (getPreferenceHandler().preference.pref.contains(context.resources.getString(R.string.str_swipe_close_onboarding))) {
            getPreferenceHandler().preference.pref.getBoolean(
                context.resources.getString(R.string.str_swipe_close_onboarding),
                true
            )
        } else
            true
    }

    open fun saveCloseOnboarding(context: Context) {
        this.getPreferenceHandler().saveDetailOnBoarding(
            context.resources.getString(R.string.str_swipe_close_onboarding),
            false
        )
    }

    open fun saveLeadsShownTapTargets(value: Boolean, agentId: String) {
        getPreferenceHandler().savePropertyStatsTapTargetShown(value, agentId)
    }

    fun setAmenities(amenities: List<Amenities>) {
        _amenitiesData.value = amenities
    }

    fun setIndexLiveData(indexLiveData: MutableLiveData<Any>?) {
        this.indexLiveData = indexLiveData
    }

    fun setIndexesReceived(indexesReceived: MutableLiveData<Any>) {
        this.indexesReceived = indexesReceived
    }

    fun setLineBarChartLocLevel(lineBarChartLocLevel: Int) {
        this.lineBarChartLocLevel = lineBarChartLocLevel
    }

    fun setMapPageNumber(mapPageNumber: Int) {
        this.mapPageNumber = mapPageNumber
    }

    fun setNativeAd(nativeAd: MutableLiveData<Any>) {
        this.nativeAd = nativeAd
    }

    fun setPageNumberFromSearchResult(pageNumberFromSearchResult: Int) {
        this.pageNumberFromSearchResult = pageNumberFromSearchResult
    }

    fun setPlotFinderUrl(plotFinderUrl: String) {
        this.plotFinderUrl = plotFinderUrl
    }

    fun setPlotFinderUrlReceived(plotFinderUrlReceived: MutableLiveData<Any>) {
        this.plotFinderUrlReceived = plotFinderUrlReceived
    }

    fun setPropertyInfo(propertyInfo: PropertyInfo?) {
        this.propertyInfo = propertyInfo
    }

    fun setPropertyInfoList(propertyInfoList: List<PropertyInfo>) {
        this.propertyInfoList = propertyInfoList
    }

    fun setPropertyInfoListLiveData(propertyInfoListLiveData: MutableLiveData<Any>) {
        this.propertyInfoListLiveData = propertyInfoListLiveData
    }

    fun setPropertyInfoMutableLiveData(propertyInfoMutableLiveData: MutableLiveData<Any>) {
        this.propertyInfoMutableLiveData = propertyInfoMutableLiveData
    }

    fun setPropertyInfoUpdateListener(propertyInfoUpdateListener: MutableLiveData<Any>) {
        this.propertyInfoUpdateListener = propertyInfoUpdateListener
    }

    fun setPropertyStats(propertyStats: PropertyStats?) {
        this.propertyStats = propertyStats
    }

    fun setPublisherAdRequest(publisherAdRequest: te.a_2?) {
        this.publisherAdRequest = publisherAdRequest
    }

    fun setRegisteredAgencyName(registeredAgencyName: String) {
        this.registeredAgencyName = registeredAgencyName
    }

    fun setResultSource(resultSource: String) {
        this.resultSource = resultSource
    }

    fun setSearchId(searchId: String) {
        this.searchId = searchId
    }

    fun setSearchType(searchType: String) {
        this.searchType = searchType
    }

    open fun setShowReportPropertyButton(isShowReportPropertyButton: Boolean) {
        this.isShowReportPropertyButton = isShowReportPropertyButton
    }

    fun setSimilarPropertiesIdsList(similarPropertiesIdsList: List<Double>) {
        this.similarPropertiesIdsList = similarPropertiesIdsList
    }

    fun setSmartShareRole(smartShareRole: SmartShareUserRole) {
        this.smartShareRole = smartShareRole
    }

    fun setSortingType(sortingType: String) {
        this.sortingType = sortingType
    }

    fun setZoneFactorModel(zoneFactorModel: ZoneFactorModel?) {
        this.zoneFactorModel = zoneFactorModel
    }

}
