package com.talrinia.browselisting.repository

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.Index
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.repositories.AreaRepository
import org.json.JSONObject

// Listings index that the view models search directly, for single listings and id look-ups
val BaseViewModel.planCIndexProperty: Index
    get() = AlgoliaClient.getSearchIndex(CommonConstants.PROPERTIES_INDEX)

// Listings index that the view models search directly with their own query text
val BaseViewModel.planPIndexProperty: Index
    get() = AlgoliaClient.getSearchIndex(CommonConstants.PROPERTIES_INDEX)

/**
 * Reports a failed request to the view model's observers: the failure with the throwable's
 * message (null when there is none), then the end of the call.
 */
fun BaseViewModel.handleError(throwable: Throwable?, errorResponseEnum: ErrorResponseEnum) {
    notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, throwable?.message)
    notifyObserver(ViewModelEventsEnum.ON_API_CALL_STOP, null)
}

/**
 * Parses a page of search hits. An empty first page is "no data"; an empty later page is a
 * success with an empty list, since it only means the list has run out.
 */
fun ListingRepository.processAlgoliaHits(hits: JSONObject, context: Context, pageNo: Int, areaUtils: AreaRepository): ApiResult<Any> {
    val responseWrapper = getPropertyInfoParser().parsePropertyResultsOfAlgolia(context, favouritesRepository, hits, false, userManager, areaUtils, propertyTypeUtils)
    return if (responseWrapper.listItems.isEmpty() && pageNo == 0) {
        ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
    } else {
        ApiSuccess(responseWrapper.listItems)
    }
}

/**
 * Answer of the recommendations look-up: the parsed listings, or NO_DATA_RECEIVED when the search
 * failed or found nothing.
 */
fun ListingRepository.getRecommendationsDetailLambda(
    context: Context,
    areaRepository: AreaRepository,
    result: MutableLiveData<SingleShotEvent<ApiResult<List<PropertyInfo>>>>,
    jsonObject: JSONObject?,
    exception: AlgoliaException?
) {
    if (jsonObject != null && exception == null) {
        val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
            context, favouritesRepository, jsonObject,
            false, userManager, areaRepository, propertyTypeUtils
        )
        if (parsedProperties.listItems.isNotEmpty()) {
            result.value = SingleShotEvent(ApiSuccess(parsedProperties.listItems))
        } else {
            result.value = SingleShotEvent(ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, ""))
        }
    } else result.value = SingleShotEvent(ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, ""))
}

/**
 * Posts the number of listings found around the point; a failed search counts as 0.
 */
fun ListingRepository.listingCountAgainstLatLngResult(listingCount: MutableLiveData<Any>, jsonObject: JSONObject?, exception: AlgoliaException?) {
    if (jsonObject != null && exception == null)
        listingCount.value = jsonObject.optInt("nbHits")
    else
        listingCount.value = 0
}

/**
 * Commute listings found by id: each gets its contour values (0 when unknown) and they keep the
 * order in which the ids were asked for. An empty answer and a failed search are both "no data".
 */
fun ListingRepository.commutePropertiesFromAlgoliaResult(
    viewModel: SearchResultsViewModelBase,
    propertyInfoLiveData: MutableLiveData<ApiResult<List<PropertyInfo>>>,
    propertyContourA: HashMap<String, Int>,
    propertyContourB: HashMap<String, Int>,
    ids: List<Double>,
    jsonObject: JSONObject?,
    exception: AlgoliaException?
) {
    if (jsonObject != null && exception == null) {
        val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
            viewModel.getApplication<Application>().applicationContext,
            favouritesRepository,
            jsonObject,
            false,
            userManager,
            areaUtils,
            propertyTypeUtils
        )
        if (parsedProperties.listItems.isNotEmpty()) {
            parsedProperties.listItems.forEach {
                it.contourA = propertyContourA[it.id] ?: 0
                it.contourB = propertyContourB[it.id] ?: 0
            }
            val requestedIds = ids.map { it.toInt().toString() }
            parsedProperties.listItems.sortWith(Comparator { o1, o2 -> requestedIds.indexOf(o1.id) - requestedIds.indexOf(o2.id) })
            if (viewModel.isFromPropertyDetail)
                viewModel.propertyInfoListFromDetailForCommute.addAll(parsedProperties.listItems)
            propertyInfoLiveData.postValue(ApiSuccess(parsedProperties.listItems))
            sendCommuteListToDetailActivity(parsedProperties.listItems, viewModel.getApplication<Application>())
        } else
            propertyInfoLiveData.postValue(ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, ""))
    } else {
        propertyInfoLiveData.postValue(ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, ""))
    }
}
