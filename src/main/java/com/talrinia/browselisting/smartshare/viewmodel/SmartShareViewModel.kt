/*
 * Backs a smart-share screen flow where listings are picked for a lead's recommendations and a
 * share link is produced. Most calls hand a private MutableLiveData to ListingRepository, which
 * posts the result; screens observe the matching read-only LiveData. The short link instead uses a
 * coroutine and a StateFlow. Every fetch keyed by lead or ad reads smartShare with !!, so
 * smartShare must be assigned before any of them runs. The empty open log methods are hooks for
 * subclasses to override.
 */
package com.talrinia.browselisting.smartshare.viewmodel

import com.talrinia.common.model.ApiResult
import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.smartshare.enums.SmartShareListingTypeEnum
import com.talrinia.browselisting.smartshare.enums.SmartShareUserRole
import com.talrinia.browselisting.smartshare.model.SmartShare
import com.talrinia.browselisting.smartshare.model.SmartShareRecommendation
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.UserRoleEnum
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.SingleShotEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class SmartShareViewModel(
    application: Application,
    protected open val listingRepository: ListingRepository
) : BaseViewModel(application) {

    var mainPropertyInfo: PropertyInfo? = null
    var smartShare: SmartShare? = null
    /**
     * Passed as the page to both the agent and agency listing fetches; nothing here advances it.
     */
    var pageNumber: Int = 0

    /**
     * Used as the fallback role key when no user is logged in, and written into the login bundle
     * together with smartSharePageNumber.
     */
    var smartShareRole = SmartShareUserRole.OTHER
    var smartSharePageNumber = 0
    var smartShareListingType = SmartShareListingTypeEnum.MY_LISTINGS

    /**
     * No-op here; subclasses supply the actual event logging.
     */
    open fun logSmartShareLoginFailureBottomSheetEvent(){

    }

    /**
     * Both login-failure selections route through one hook, differing only in the fixed selection
     * key.
     */
    fun logSmartShareLoginFailureNotAnAgentEvent(){
        logSmartShareLoginFailureBottomSheetSelectionEvent("not_agent")
    }

    fun logSmartShareLoginFailureRetryLoginEvent(){
        logSmartShareLoginFailureBottomSheetSelectionEvent("retry_login")
    }

    protected open fun logSmartShareLoginFailureBottomSheetSelectionEvent(selection: String){

    }

    /**
     * Like the login-failure pair, both link actions share one hook with a fixed selection key.
     */
    fun logSmartShareCopyLinkEvent(){
        logSmartShareLinkSelectionEvent("copy_link")
    }

    fun logSmartShareShareOptionsEvent(){
        logSmartShareLinkSelectionEvent("share_options")
    }

    protected open fun logSmartShareLinkSelectionEvent(selection: String){

    }

    /**
     * A null smartShare makes this false, because a non-empty userId never equals null.
     */
    fun isLoggedInAsAgent(): Boolean{
        return (!userManager.userId.isNullOrEmpty() && userManager.userId == smartShare?.agentExternalID)
    }

    /**
     * True through either route, so a stored AGENT role counts as agent even when the logged-in id
     * does not match.
     */
    open fun isAgent(): Boolean{
        return (isLoggedInAsAgent() || smartShareRole.key == SmartShareUserRole.AGENT.key)
    }


    val smartShareLoginBundle: Bundle
        get() {

            // Local snapshot so the property is read once; the agent id entry is null when
            // smartShare is unset.
            val smartShare = smartShare

            return bundleOf(
                "smart_share_role" to smartShareRole.key,
                "smart_share_page_number" to smartSharePageNumber,
                "smart_share_agent_id" to smartShare?.agentExternalID
            )
        }

    /**
     * With a logged-in broker whose id matches the share's agent id the key is "agent". A broker
     * who does not match makes the inner branch yield null, which the elvis turns into
     * "diff_agent". Any other logged-in role gives "user", and with nobody logged in the stored
     * smartShareRole key is returned.
     */
    fun smartShareRoleKey(): String? {
        val loggedInUser = userDataInfoDao.loggedInUser
        return if(loggedInUser != null){
            if((loggedInUser.profile.userRoleId == UserRoleEnum.USER_ROLE_AGENT_BROKER.userRole) ){
                 if(isLoggedInAsAgent()){
                     "agent"
                 } else {
                     null
                 } ?: "diff_agent"
                } else{
                    "user"
                }
        } else{
            smartShareRole.key
        }
    }

    /**
     * Returns the same backing list as currentRecommendations; nothing in this class fills it.
     */
    fun getRecommendationItems(): List<SmartShareRecommendation> {
        return recommendationList
    }

    open fun logSmartShareHomePageViewEvent(){
    }

    open fun logSmartShareSearchPageViewEvent(){
    }

    open fun logSmartShareSelectPageViewEvent(){
    }

    open fun logSmartShareRecommendedPropertiesEntryCountEvent(){
    }

    open fun logSmartShareLikeDislikePropertyEvent(propertyInfo: PropertyInfo, status: String, position: Int){
    }

    open fun logSmartShareHideUnhidePropertyEvent(propertyInfo: PropertyInfo, status: String, position: Int){
    }

    open fun logSmartShareFinalPropertiesSelectedEvent(){
    }

    open fun logSmartShareGenerateLinkEvent(){
    }

    /*
    *  Live Data
    * */

    private val _mainProperty = MutableLiveData<Any>()
    val mainProperty: LiveData<Any> get() = _mainProperty

    private val _recommendations = MutableLiveData<SingleShotEvent<ApiResult<List<SmartShareRecommendation>>>>()
    val recommendations: LiveData<SingleShotEvent<ApiResult<List<SmartShareRecommendation>>>> get() = _recommendations

    val recommendationList = ArrayList<SmartShareRecommendation>()
    val currentRecommendations: List<SmartShareRecommendation> get() = recommendationList

    private val _recommendationsDetail = MutableLiveData<SingleShotEvent<ApiResult<List<PropertyInfo>>>>()
    val recommendationsDetail: LiveData<SingleShotEvent<ApiResult<List<PropertyInfo>>>> get() = _recommendationsDetail

    private val _agentListings = MutableLiveData<ApiResult<Any>>()
    val agentListings: LiveData<ApiResult<Any>> get() = _agentListings

    private val _agencyListings = MutableLiveData<ApiResult<Any>>()
    val agencyListings: LiveData<ApiResult<Any>> get() = _agencyListings

    private val _selectedListings = MutableLiveData<ArrayList<PropertyInfo>>()
    val selectedListings: LiveData<ArrayList<PropertyInfo>> = _selectedListings

    private val _addRecommendations = MutableLiveData<SingleShotEvent<ApiResult<Any>>>()
    val addRecommendations: LiveData<SingleShotEvent<ApiResult<Any>>> = _addRecommendations

    /**
     * Starts with an event wrapping null, so new collectors get a value before any link is
     * requested.
     */
    private val _shortLink = MutableStateFlow(SingleShotEvent<Any?>(null))
    val shortLink = _shortLink.asStateFlow()





    /**
     * Mutates the current list in place and then reassigns it so observers fire. Removal drops
     * only the first equal element, and removing an absent item still reposts the unchanged list.
     */
    fun updateSelectedProperties(propertyInfo: PropertyInfo, add: Boolean) {
        val propertiesList = _selectedListings.value ?: arrayListOf()
        if (add) propertiesList.add(propertyInfo) else propertiesList.remove(propertyInfo)

        _selectedListings.value = propertiesList
    }

    fun removeSelectedItem(propertyInfo: PropertyInfo) {
        val propertiesList = _selectedListings.value ?: arrayListOf()
        propertiesList.remove(propertyInfo)

        _selectedListings.value = propertiesList
    }

    /**
     * Assigns a fresh list rather than clearing, so lists already handed to observers keep their
     * contents.
     */
    fun clearSelectedProperties() {
        _selectedListings.value = arrayListOf()
    }

    /**
     * Each call gets its own LiveData, so a caller sees only the result of its own update.
     */
    fun updateRecommendationStatus(recommendationId: Int, status: String): LiveData<Any> {
        val data = MutableLiveData<Any>()
        listingRepository.updateRecommendationStatus(data, recommendationId, status)
        return data
    }

    fun toggleRecommendationHidden(recommendationId: Int): LiveData<Any> {
        val data = MutableLiveData<Any>()
        listingRepository.toggleRecommendationHidden(data, recommendationId)
        return data
    }

    /**
     * Throws if smartShare has not been set.
     */
    fun fetchSmartShareData(): LiveData<ApiResult<Any>> {
        return listingRepository.fetchSmartShareData(smartShare!!.leadID)
    }

    /*
     *  listing api.
     * */

    fun fetchMainPropertyInfo() {
        listingRepository.getPropertyAgainstID(
                _mainProperty,
                getApplication(),
                smartShare!!.adExternalID
        )
    }

    /**
     * A null query skips the request entirely, while fetchAgentProperties still passes a null
     * query through.
     */
    fun fetchAgencyProperties(propertySearchQueryModel: PropertySearchQueryModel?) {
        propertySearchQueryModel?.let {
            listingRepository.fetchAgencyListings(
                    _agencyListings,
                    getApplication(),
                    it,
                    pageNumber,
                    currencyRepository,
                    areaRepository,
                preferenceHandler.language
            )
        }
    }

    fun fetchAgentProperties(propertySearchQueryModel: PropertySearchQueryModel?) {
        listingRepository.fetchAgentListings(
                _agentListings,
                getApplication(),
                propertySearchQueryModel,
                pageNumber,
                currencyRepository,
                areaRepository,
            preferenceHandler.language
        )
    }

    fun addNewRecommendations() {
        // Only the external ids of the selected properties are sent. An empty or never-set
        // selection still triggers the call with an empty list.
        val ad = ArrayList(_selectedListings.value?.map { it.externalID } ?: arrayListOf())

        listingRepository.addNewRecommendations(
                _addRecommendations,
            smartShare!!.leadID,
            ad
        )
    }

    fun fetchRecommendations() {
        listingRepository.getRecommendations(
                _recommendations,
            smartShare!!.leadID
        )
    }

    /**
     * An empty id list makes no request, so observers of recommendationsDetail get no update at
     * all.
     */
    fun fetchRecommendationsDetail(recommendationIds: List<Double>) {
        if (recommendationIds.isNotEmpty())
            listingRepository.getRecommendationsDetail(
                    _recommendationsDetail,
                    recommendationIds,
                    getApplication(),
                    areaRepository
            )
    }

    fun generateShortLink() {

        // Loading is set synchronously before the coroutine starts, so collectors see it ahead of
        // the result that replaces it.
        _shortLink.value = SingleShotEvent(ApiLoading)
        viewModelScope.launch {

            // For example, a leadID of 42 gives "/smart-share/42". A null smartShare throws here,
            // inside the coroutine, after loading has already been emitted.
            val path = "/smart-share/${smartShare!!.leadID}"

            val shortLink = this@SmartShareViewModel.listingRepository.generateShortLink(path)

            _shortLink.value = SingleShotEvent(shortLink)
        }

    }
}
