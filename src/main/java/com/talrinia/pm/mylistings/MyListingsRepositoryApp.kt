/*
 * Fetches the user's listings, listing states and permitted-action mappings from the legion API
 * service, and wraps each outcome in a Resource. After a listing fetch, getOvationPopulatedList
 * asks for performance stats on the returned ads. It turns the stats JSON into one summary per ad
 * with parseListingGraphJsonData and attaches each summary to its AdInfo in place. Each
 * Resource-returning call checks connectivity first and turns a thrown exception into an error
 * with an empty message, so callers get a Resource and not an exception.
 */
package com.talrinia.pm.mylistings

import android.app.Application
import com.talrinia.common.model.Resource
import com.talrinia.common.model.legion.PerformanceGraphModel
import com.talrinia.common.model.legion.PermittedActionsResponseModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.api6.ArrayListWithTotalResultCount
import com.talrinia.pm.dashboard.models.OvasionRequestParamsModel
import com.talrinia.pm.mylistings.interfaces.MyListingsLegionApiService
import com.talrinia.pm.mylistings.models.ListingStatesModel
import com.talrinia.pm.repository.MyPropertiesRepository
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class MyListingsRepositoryApp(
    val networkUtils: NetworkUtils,
    val application: Application,
    private val legionApiService: MyListingsLegionApiService,
) : MyPropertiesRepository(application) {

    suspend fun getUserListings(params: HashMap<String, Any>): Resource<ArrayListWithTotalResultCount<AdInfo>> {
        return try {
            if (!networkUtils.isConnectedToInternet()) {
                Resource.errorNoInternet("")
            } else {
                // The platform filter is written into the caller's own map, so the caller sees the
                // added key after the call.
                params["q[platform_slug_eq]"] = "bayut"
                val listingResponse = legionApiService.getUserListings(params)

                if (listingResponse.isSuccessful) {
                    // getOvationPopulatedList returns the body itself cast to ArrayList. The
                    // is-check therefore passes whenever the body was non-null, and the result
                    // keeps its total count. If the stats fail, the ads have no performance data
                    // but the call still succeeds.
                    val populatedList = getOvationPopulatedList(listingResponse.body())
                    if (populatedList is ArrayListWithTotalResultCount<AdInfo>)
                        Resource.success(populatedList)
                    else
                        Resource.success(listingResponse.body())
                } else
                    Resource.error(listingResponse.errorBody()?.string() ?: "")

            }
        } catch (e: Exception) {
            // Any exception, including one thrown while the ads are being enriched, becomes an
            // error with an empty message.
            Resource.error("")
        }

    }

    /**
     * Groups consecutive stats items by adExternalId into one summary per run, summing the counts
     * and keeping the run's items as dateGraphList. For example, A(search 2, views 5), A(search 1,
     * views 3), B(search 4) give A with search 3, views 8 and two graph items, then B with search
     * 4 and one. A null root or an empty items array gives an empty list, and an id that reappears
     * after another id starts a second summary.
     */
    private fun parseListingGraphJsonData(jsonElementRoot: JsonObject?): ArrayList<PerformanceGraphModel> {

        val list = arrayListOf<PerformanceGraphModel>()

        var tempList = arrayListOf<PerformanceGraphModel>()

        if (jsonElementRoot != null) {

            val mainArray: JsonArray =
                jsonElementRoot.getAsJsonObject("stats").getAsJsonArray("items")
            val gson = Gson()
            if (!mainArray.isEmpty()) {
                val firstPerformanceModel =
                    gson.fromJson(mainArray[0], PerformanceGraphModel::class.java)
                // The first item's id seeds the current run, so the first pass through the loop
                // does not close an empty group.
                var postIdFound: String = firstPerformanceModel.adExternalId ?: ""
                var totalSearchCount = 0
                var totalViewCount = 0
                var totalLeadCount = 0
                var totalWhatsAppLeadCount = 0
                var totalCallLeadCount = 0
                var totalEmailLeadCount = 0
                var totalSMSLeadCount = 0
                var latestDate = ""

                for (i in mainArray) {
                    if (i != null) {
                        val tempPerformanceModel = gson.fromJson(i, PerformanceGraphModel::class.java)
                        latestDate = tempPerformanceModel.date.orEmpty()
                        // a new ad starts: close the totals of the previous one
                        if (postIdFound != tempPerformanceModel.adExternalId) {
                            val newPerformanceModel = PerformanceGraphModel(
                                postIdFound, totalLeadCount, totalSearchCount, totalViewCount, 0,
                                totalWhatsAppLeadCount, 0, totalSMSLeadCount, 0, totalEmailLeadCount, 0,
                                totalCallLeadCount
                            )
                            // A closed summary takes the date of the item that opens the next run,
                            // not the date of its own last item.
                            newPerformanceModel.date =
                                tempPerformanceModel.date
                            newPerformanceModel.dateGraphList = tempList
                            list.add(newPerformanceModel)
                            // A fresh list and zeroed totals keep the previous ad's counts out of
                            // the next ad's summary.
                            tempList = arrayListOf<PerformanceGraphModel>()
                            postIdFound = tempPerformanceModel.adExternalId
                            totalLeadCount = 0
                            totalSearchCount = 0
                            totalViewCount = 0
                            totalCallLeadCount = 0
                            totalWhatsAppLeadCount = 0
                            totalSMSLeadCount = 0
                            totalEmailLeadCount = 0

                        }

                        // This runs for every item, including the one that just opened a new run,
                        // so that item is counted in its own group.
                        tempList.add(tempPerformanceModel)
                        totalSearchCount += tempPerformanceModel.sumSearchCount
                        totalViewCount += tempPerformanceModel.sumViewCount
                        totalLeadCount += tempPerformanceModel.sumLeadCount
                        totalWhatsAppLeadCount += tempPerformanceModel.sumWhatsappViewCount
                        totalCallLeadCount += tempPerformanceModel.sumPhoneViewCount
                        totalSMSLeadCount += tempPerformanceModel.sumSmsViewCount
                        totalEmailLeadCount += tempPerformanceModel.sumEmailLeadCount

                    }
                }
                // The loop closes a run only when the id changes, so the final run is added here,
                // dated with the last item's date.
                val newPerformanceModel = PerformanceGraphModel(
                    postIdFound, totalLeadCount, totalSearchCount, totalViewCount, 0,
                    totalWhatsAppLeadCount, 0, totalSMSLeadCount, 0, totalEmailLeadCount, 0,
                    totalCallLeadCount
                )
                newPerformanceModel.date = latestDate
                newPerformanceModel.dateGraphList = tempList
                list.add(newPerformanceModel)
            }
        }
        return list
    }

    suspend fun getOvationPopulatedList(properties: ArrayListWithTotalResultCount<AdInfo>?): ArrayList<AdInfo> {
        val adList = properties as ArrayList<AdInfo>
        try {

            // Builds the stats query from the listed ads; the same ads are then filled in place
            // and returned.
            val request = OvasionRequestParamsModel.getOvationSummaryParamsModel(properties)
            val ovasionListingsData = legionApiService.getListingOvationStats(
                request.startDate, request.endDate, request.categoryIds,
                request.adIds, request.userIds, request.groupByIds
            )
            if (ovasionListingsData.isSuccessful) {
                val graphDataList = parseListingGraphJsonData(ovasionListingsData.body())
                // If either list is empty, no ad is touched. Otherwise each ad gets its matching
                // summary, or PerformanceGraphModel.getModel for its id when the stats have none.
                if (adList.isNotEmpty() && graphDataList.isNotEmpty()) {
                    for (property in adList) {
                        val modelFound =
                            graphDataList.find { model -> model.adExternalId == property.propertyId }
                                ?: PerformanceGraphModel.getModel(property.propertyId)
                        property.setPerformanceModel(modelFound)
                    }
                }
            }
        } catch (e: Exception) {
            // listings are returned without performance data on failure
        }

        // The same list object that came in is returned, whether or not enrichment succeeded.
        return adList
    }

    /**
     * Uses the same connectivity check and error mapping as getUserListings, without the
     * enrichment step.
     */
    suspend fun getListingStates(): Resource<ListingStatesModel> {
        return try {
            if (!networkUtils.isConnectedToInternet()) {
                Resource.errorNoInternet("")
            } else {
                val response = legionApiService.getListingStates()
                if (response.isSuccessful) {
                    Resource.success(response.body())
                } else {
                    Resource.error(response.errorBody()?.string() ?: "")
                }
            }
        } catch (e: Exception) {
            Resource.error("")
        }
    }

    /**
     * Follows the same pattern as getListingStates, for the permitted-actions mapping.
     */
    suspend fun getPermittedActionsMapping(): Resource<PermittedActionsResponseModel> {
        return try {
            if (!networkUtils.isConnectedToInternet()) {
                Resource.errorNoInternet("")
            } else {
                val response = legionApiService.getPermittedActionsMapping()
                if (response.isSuccessful) {
                    Resource.success(response.body())
                } else {
                    Resource.error(response.errorBody()?.string() ?: "")
                }
            }
        } catch (e: Exception) {
            Resource.error("")
        }
    }


}
