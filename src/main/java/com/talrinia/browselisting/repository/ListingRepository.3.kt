package com.talrinia.browselisting.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.algolia.search.saas.AlgoliaException
import com.talrinia.browselisting.R
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao
import com.talrinia.browselisting.dao.UniqueLeadsEventsDao
import com.talrinia.browselisting.detail.model.ApplyForLoanModel
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.model.SendEmailFormModel
import com.talrinia.browselisting.network.StratService
import com.talrinia.common.UserManager
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.UniqueLeadsEventModel
import com.talrinia.common.model.api7.Alerts
import com.talrinia.common.model.api7.InlineLocationObjectModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.PropertyTypeUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import kotlin.random.Random

open class ListingRepository(
    val networkUtils: NetworkUtils,
    private val stratService: StratService,
    val favouritesRepository: FavouritesRepository,
    val userManager: UserManager,
    val areaUtils: AreaRepository,
    private val recentlyViewedPropertiesDao: RecentlyViewedPropertiesDao,
    val propertyTypeUtils: PropertyTypeUtils,
    private val uniqueLeadsEventsDao: UniqueLeadsEventsDao
) {

    private var addNewRecommendationsCall: Call<ResponseBody>? = null
    private var applyForLoanApiCall: Call<Any>? = null
    private var alertCallInterface: Call<List<Alerts>>? = null

    // Drops the currently selected location from the list of nearby locations
    internal fun removeSelectedLocationFromNearby(list: ArrayList<InlineLocationObjectModel>, selectedLocationId: String) {
        list.removeAll { it.externalID == selectedLocationId }
    }

    private fun storiesRequestCallback(
        viewModel: SearchResultsViewModelBase,
        isPropertyCountVisible: Boolean,
        propertyInfoStoriesList: MutableLiveData<ArrayList<PropertyInfo>>, currentPageToRequest: Int,
        responseBody: JSONObject?, exception: AlgoliaException?
    ) {
        if (responseBody != null && exception == null) {
            val responseWrapper = propertyInfoParser.parsePropertyResultsOfAlgolia(
               viewModel.application.applicationContext, favouritesRepository, responseBody, false, userManager, areaUtils, propertyTypeUtils)
            if (isPropertyCountVisible)
                viewModel.setStoriesPropertyCount(0)
            // The cast assumes the parser returns an ArrayList; any other list type makes it throw
            // ClassCastException.
            propertyInfoStoriesList.value = responseWrapper.listItems as ArrayList<PropertyInfo>
            val list = responseWrapper.listItems
            // The count is set only when this page has results or it is not the first page, so an
            // empty first page keeps the zero set above when the count is visible.
            if (!list.isEmpty() || currentPageToRequest != 0) viewModel.setStoriesPropertyCount(responseWrapper.numberOfHits.toInt())
        }
    }

    open suspend fun sendEmailApi7(listingBaseViewModel: BaseViewModel,
        sendEmailFormModel: SendEmailFormModel, context: String, emailTemplateId: String,
        emailType: String
    ): ApiResult<String> {
        return withContext(Dispatchers.IO) {
            // Runs the request on the IO dispatcher so the caller may suspend from the main
            // thread.
            sendEmailApi7Request(this@ListingRepository, sendEmailFormModel, context, emailTemplateId, emailType)
        }
    }


    fun addContactedFromCardProperty(recentlyViewedProperty: RecentlyViewedProperty) {
        val propertyStatus = recentlyViewedPropertiesDao.getPropertyStatus(recentlyViewedProperty.propertyId)
        // Contacted states are final here: a property already CONTACTED or CONTACTED_CARD is never
        // downgraded or re-added.
        if(propertyStatus != PropertyViewedStatusEnum.CONTACTED.viewedStatus && propertyStatus != PropertyViewedStatusEnum.CONTACTED_CARD.viewedStatus ) {
            // A viewed property moves to CONTACTED in place; any other status, including none,
            // inserts the given entry as it is.
            if(propertyStatus == PropertyViewedStatusEnum.VIEWED.viewedStatus) {
                recentlyViewedPropertiesDao.updatePropertyStatus(recentlyViewedProperty.propertyId,PropertyViewedStatusEnum.CONTACTED.viewedStatus)
            } else {
                recentlyViewedPropertiesDao.addNewRecentlyViewedProperty(recentlyViewedProperty)
            }

        }

    }

    fun addNewRecentlyViewedProperty(recentlyViewedProperty: RecentlyViewedProperty) {
        val propertyStatus = recentlyViewedPropertiesDao.getPropertyStatus(recentlyViewedProperty.propertyId)
        // A positive stored status is carried onto the new entry so that re-viewing keeps a
        // contacted state; zero or below means no useful status, and the entry is inserted
        // unchanged.
        if(propertyStatus > 0) {
            recentlyViewedPropertiesDao.addNewRecentlyViewedProperty(recentlyViewedProperty.copy(propertyStatus = propertyStatus))
        } else {
            recentlyViewedPropertiesDao.addNewRecentlyViewedProperty(recentlyViewedProperty)
        }
    }

    fun deleteOlderViewedProperties(viewedPropertycount: Long) {
        // VIEWED_PROPERTIES_COUNT is passed as the limit the DAO keeps against the supplied count.
        recentlyViewedPropertiesDao.deleteOlderViewedProperties(viewedPropertycount, Configuration.VIEWED_PROPERTIES_COUNT)
    }

    fun addNewRecommendations(result: MutableLiveData<SingleShotEvent<ApiResult<Any>>>, leadId: String, propertyIds: ArrayList<String>) {
        if (networkUtils.isConnectedToInternet()) {
            result.value = SingleShotEvent(ApiLoading)
            // Only the latest request may report into result; cancelling the previous call keeps
            // an older response from overwriting a newer one.
            addNewRecommendationsCall?.cancel()
            val jsonObject = JsonObject()
            jsonObject.addProperty("leadID",leadId)
            val jsonArray = JsonArray()
            propertyIds.forEach {
                jsonArray.add(it)
            }
            jsonObject.add("adExternalIDs",jsonArray)
            addNewRecommendationsCall = stratService.addNewRecommendations(jsonObject)
            // Non-null assertion holds because the field was assigned on the line above on the
            // same thread.
            addNewRecommendationsCall!!.enqueue(addNewRecommendationsCallback(result))
        } else {
            // Offline is reported through the same result channel as a request outcome, with no
            // loading state first.
            result.value = SingleShotEvent(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }
    }

    // Returns true when the listing had no unique lead recorded yet and one was stored now
    fun addPropertyForUniqueLead(listingId: String?, timestamp: Long): Boolean {
        // The check and the insert are separate DAO calls, so two concurrent calls for the same
        // listing may both return true.
        return if (uniqueLeadsEventsDao.getUniqueLeadsWithListingId(listingId) == null) {
            uniqueLeadsEventsDao.insertNewListingId(UniqueLeadsEventModel(listingId, timestamp))
            true
        } else {
            false
        }
    }

    suspend fun addPropertyToActivityLog(viewedProperty: RecentlyViewedProperty) {
        withContext(Dispatchers.IO){
            // The launch is a child of the withContext scope, so this function still suspends
            // until the entry is written.
            launch {
                addPropertyToActivityLogEntry(this@ListingRepository, viewedProperty)
           }
        }
    }

    suspend fun deleteViewedAndAddContactedEntry(viewedProperty: RecentlyViewedProperty){
        withContext(Dispatchers.IO){
            // Delete and add run as sibling coroutines with no order between them; neither may
            // rely on the other having finished.
            launch {
                deleteViewedPropertyEntry(this@ListingRepository, viewedProperty)
            }
            launch {
                addContactedPropertyEntry(this@ListingRepository, viewedProperty)
            }
        }
    }


    fun applyForLoan(viewModel: BaseViewModel, applyForLoanModel: ApplyForLoanModel): MutableLiveData<SingleShotEvent<ApiResult<Any>>> {
        val result = MutableLiveData<SingleShotEvent<ApiResult<Any>>>()
        if (networkUtils.isConnectedToInternet()) {
            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START,null)
            // Only cancels an earlier call; no new request is started, so result is returned
            // without a value.
            applyForLoanApiCall?.cancel()
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION,null)
        }
        return result
    }

    fun createAlert(viewModel: BaseViewModel, propertyInfo: PropertyInfo): MutableLiveData<SingleShotEvent<ApiResult<Any>>> {
        val result = MutableLiveData<SingleShotEvent<ApiResult<Any>>>()
        val jsonObject = JsonObject()
        if (networkUtils.isConnectedToInternet()) {
            alertCallInterface?.cancel()
            try {
                val paramsJsonObject = JsonObject()
                // City slug of the property at the configured city level
                val cityArray = JsonArray()
                // Throws if location has no entry at CITY_LEVEL; the catch below then logs it and
                // the alert is still sent with whatever jsonObject holds, possibly without
                // "params".
                val adCity = propertyInfo.location[Configuration.CITY_LEVEL.toInt()].slug.toString()
                cityArray.add(adCity)

                val studioArray = JsonArray()
                studioArray.apply {
                    applyStudioLogic(propertyInfo, this)
                }


                getJsonObjectForAlert(propertyInfo, paramsJsonObject, cityArray,studioArray)
                jsonObject.add("params",paramsJsonObject)
            } catch (e: Exception) {
                Logger.logCrashlyticsException(e)
            }
            // Runs even when building the params failed, so an alert request can go out with an
            // empty body.
            alertCallInterface= stratService.setUpAlert(jsonObject)
            alertCallInterface?.enqueue(createAlertCallback(viewModel, result))
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION,viewModel.application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
        return result

    }

    suspend fun dealOfTheWeekRequest(context: Context, searchQueryModel: PropertySearchQueryModel): ApiResult<PropertyInfo> {
        return withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet()) {
                try {
                    val query = algoliaManager.getDOTWQuery(context, searchQueryModel, areaUtils.stratDefaultAreaUnit, currencyUtils.defaultCurrencyUnit, false)
                    val index = algoliaManager.makeAlgoliaIndex(searchQueryModel, preferenceHandler.language)
                    // The inner catch covers the search and parsing; the outer one covers building
                    // the query and index, and both give the same error.
                    try {
                        val wrapper = algoliaManager.searchOnIndex(index, query, null)
                        // A null wrapper means the search gave no response and is reported as a
                        // request failure, not as empty data.
                        if (wrapper !=null) {
                            val responseWrapper  = propertyInfoParser.parsePropertyResultsOfAlgolia(context, favouritesRepository, wrapper, false, userManager, areaUtils, propertyTypeUtils)
                            if (responseWrapper.listItems.isNotEmpty()) {
                                // Seeding with the current time picks a different listing on each
                                // call, e.g. 5 hits give an index from 0 to 4.
                                val random = Random(System.currentTimeMillis())
                                val randomNumber = random.nextInt(responseWrapper.listItems.size)
                                val propertyInfo = responseWrapper.listItems[randomNumber]
                                // Marks the chosen item so the UI can show it as the deal of the
                                // week; the flag is set on the parsed object that is returned.
                                propertyInfo.dealOfTheWeek = true
                                return@withContext ApiSuccess(propertyInfo)
                            } else {
                                return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                            }
                        } else {
                            return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                        }
                    }catch (e:Exception){
                        return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                    }

                }catch (e:Exception){
                    return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            } else {
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }
        }
    }



}
