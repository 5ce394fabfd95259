/*
 * Loads dashboard data from DashboardLegionApiService and wraps each result in a Resource,
 * checking connectivity before any request and turning failed responses and thrown exceptions into
 * error Resources. Most methods pass the response body through unchanged, while the graph methods
 * read raw JsonObject bodies with Gson into PerformanceGraphModel lists. Recent listings take two
 * requests: getRecentListings fetches the ads, and getOvationPopulatedList asks for their stats,
 * groups the rows per ad with parseListingGraphJsonData and attaches each group to the matching
 * AdInfo. The class keeps no mutable state of its own, so its methods can be called in any order.
 */
package com.talrinia.pm.dashboard.repositories

import com.talrinia.common.UserManager
import com.talrinia.common.model.Resource
import com.talrinia.common.model.legion.PerformanceGraphModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.api6.ArrayListWithTotalResultCount
import com.talrinia.pm.dashboard.interfaces.DashboardLegionApiService
import com.talrinia.pm.dashboard.models.AutoRenewalResponseModel
import com.talrinia.pm.dashboard.models.CreditStatsModel
import com.talrinia.pm.dashboard.models.ListingStatsModel
import com.talrinia.pm.dashboard.models.OvasionRequestParamsModel
import com.talrinia.pm.dashboard.models.UserQuotaModel
import com.talrinia.pm.dashboard.models.performance.PerformanceStatsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONObject
import org.json.JSONTokener

class DashboardRepository(
    private val networkUtils: NetworkUtils,
    private val dashboardLegionApiService: DashboardLegionApiService,
    private val userManager: UserManager
) {


    /**
     * periodList.first() and last() give the start and end of the requested range, so the list
     * must be ordered and non-empty; an empty list throws NoSuchElementException, which the catch
     * turns into Resource.error("").
     */
    suspend fun getViewsGraphStats(periodList: List<String>): Resource<ArrayList<PerformanceGraphModel>> {
        return try {
            if (networkUtils.isConnectedToInternet()) {
                // A null externalId throws here before any request is made, and the catch below
                // returns it as an empty error.
                val externalId = userManager.externalId!!
                val apiResponse = dashboardLegionApiService.getPerformanceGraphData(
                    periodList.first(),
                    periodList.last(),
                    arrayOf("1", "2"),
                    externalId
                )
                if (apiResponse.isSuccessful) {
                    return Resource.success(
                        parseGraphJsonData(
                            periodList,
                            apiResponse.body() as JsonObject?
                        )
                    )
                } else {
                    // errorBody()?.string() gives the server's message, as the renewal methods
                    // read it.
                    return Resource.error(apiResponse.errorBody()?.string() ?: "")
                }
            } else {
                // Without a connection no request is made and the message is empty; callers tell
                // this case apart by the errorNoInternet status, not by text.
                Resource.errorNoInternet("")
            }
        } catch (exception: Exception) {
            // The cause is dropped: parse failures in parseGraphJsonData and network exceptions
            // give the same empty error.
            Resource.error("")
        }
    }

    suspend fun getUserQuota(): Resource<UserQuotaModel> {
        return try {
            if (networkUtils.isConnectedToInternet()) {
                val apiResponse = dashboardLegionApiService.getUserQuota()
                if (apiResponse.isSuccessful) {
                    // A successful response with an empty body still becomes success, with a null
                    // payload.
                    return Resource.success(apiResponse.body())
                } else {
                    return Resource.error(apiResponse.errorBody()?.string() ?: "")
                }
            } else {
                Resource.errorNoInternet("")
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            Resource.error("")
        }
    }

    /**
     * Expects a body shaped as stats.items, an object keyed by period strings, and returns one
     * model per period that has an entry, in periodList order. For example, periods ["a","b","c"]
     * with items holding only "a" and "c" give two models dated "a" and "c". A null body gives an
     * empty list, and a body without stats makes the chained getAsJsonObject calls throw, which
     * the caller catches.
     */
    private fun parseGraphJsonData(
        periodList: List<String>,
        graphData: JsonObject?
    ): ArrayList<PerformanceGraphModel> {
        val graphList = arrayListOf<PerformanceGraphModel>()
        graphData?.let { data ->
            val itemsObject = data.getAsJsonObject("stats").getAsJsonObject("items")
            val gson = Gson()
            periodList.forEach { period ->
                itemsObject.getAsJsonObject(period)?.let { itemObject ->
                    val model = gson.fromJson(itemObject, PerformanceGraphModel::class.java)
                    // The date comes from the period key because each item object is parsed on its
                    // own and the key is outside it.
                    model.date = period
                    graphList.add(model)
                }
            }
        }
        return graphList
    }

    suspend fun getRecentListings(): Resource<out ArrayListWithTotalResultCount<AdInfo>> {
        return try {
            if (networkUtils.isConnectedToInternet()) {
                val response =
                    dashboardLegionApiService.getRecentListings()
                if (response.isSuccessful) {
                    // A null body fails the cast and throws, so it ends as Resource.error("")
                    // rather than a null success.
                    val list: ArrayList<AdInfo> =
                        getOvationPopulatedList(response.body() as ArrayList<AdInfo>)
                    // getOvationPopulatedList returns the list it was given, filled in place, so
                    // both branches return the same body object; the check only picks which type
                    // is handed to Resource.success.
                    return if (list is ArrayListWithTotalResultCount<AdInfo>) {
                        Resource.success(list)
                    } else {
                        Resource.success(
                            response.body()
                        )
                    }
                } else {
                    return Resource.error(response.errorBody()?.string() ?: "")
                }

            } else {
                Resource.errorNoInternet("")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Resource.error("")
        }
    }

    /**
     * Connectivity is checked outside the try, so the no-internet result is returned before the
     * request is sent.
     */
    suspend fun updateRenewalStatus(map: HashMap<String, Any>): Resource<AutoRenewalResponseModel?> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }
        return try {
            var responsePost: AutoRenewalResponseModel?
            val response = dashboardLegionApiService.updateRenewalStatus(map)
            if (response.isSuccessful) {
                responsePost = response.body()
                // A successful response without a body gives Resource.loading() rather than an
                // error, so callers must not read loading as still in progress here.
                return if (responsePost != null) {
                    Resource.success(responsePost, response.code())
                } else Resource.loading()

            } else if (response.errorBody() != null) {
                // The error body is read once into a string, since an OkHttp ResponseBody can be
                // consumed only once.
                val errorBody = response.errorBody()!!.string()
                val json = JSONTokener(errorBody).nextValue()
                if (json is JSONObject) {
                    // Worked cases: {"errors":["Expired"]} with 400 gives error("Expired", 400); a
                    // body without an errors array falls back to response.message(); an empty
                    // errors array makes get(0) throw, ending as error("", -1).
                    val errors = json.optJSONArray("errors")
                    return Resource.error(
                        errors?.get(0)?.toString() ?: response.message(),
                        response.code()
                    )
                }
                // An error body that parses to something other than a JSON object, such as an
                // array or plain string, gives loading instead of an error.
                return Resource.loading()
            } else {
                return Resource.loading()
            }
        } catch (e: Exception) {
            // The code -1 marks failures that never produced an HTTP status, such as network or
            // JSON parsing exceptions.
            Resource.error("", -1)
        }
    }

    /**
     * Uses the same result mapping as updateRenewalStatus, with a single id passed to the service
     * instead of a field map.
     */
    suspend fun disableRenewalStatus(extId: String): Resource<AutoRenewalResponseModel?> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }
        return try {
            var responseBody: AutoRenewalResponseModel?

            val response = dashboardLegionApiService.disableRenewalStatus(extId)
            if (response.isSuccessful) {
                responseBody = response.body()
                return if (responseBody != null) {
                    Resource.success(responseBody, response.code())
                } else Resource.loading()

            } else if (response.errorBody() != null) {
                val errorBody = response.errorBody()!!.string()
                val json = JSONTokener(errorBody).nextValue()
                if (json is JSONObject) {
                    val errors = json.optJSONArray("errors")
                    return Resource.error(
                        errors?.get(0)?.toString() ?: response.message(),
                        response.code()
                    )
                }
                return Resource.loading()
            } else {
                return Resource.loading()
            }
        } catch (e: Exception) {
            Resource.error("", -1)

        }
    }

    /**
     * Like getUserQuota but without printing the exception, so failures here leave no trace in the
     * log.
     */
    suspend fun getListingStats(): Resource<ListingStatsModel> {
        return try {
            if (networkUtils.isConnectedToInternet()) {
                val response =
                    dashboardLegionApiService.getListingStats()
                if (response.isSuccessful) {
                    Resource.success(response.body())
                } else {
                    return Resource.error(response.errorBody()?.string() ?: "")
                }
            } else {
                Resource.errorNoInternet("")
            }
        } catch (e: Exception) {
            Resource.error("")
        }
    }

    suspend fun getCreditStats(): Resource<CreditStatsModel> {
        return try {
            if (networkUtils.isConnectedToInternet()) {
                val response =
                    dashboardLegionApiService.getCreditStats()
                if (response.isSuccessful) {
                    Resource.success(response.body())
                } else {
                    return Resource.error(response.errorBody()?.string() ?: "")
                }
            } else {
                Resource.errorNoInternet("")
            }
        } catch (e: Exception) {
            Resource.error("")
        }
    }

    /**
     * The dates are passed through unchanged, so their format must match what the service expects;
     * a null externalId throws and ends as an empty error.
     */
    suspend fun getPerformanceStatsAndTrends(
        startDate: String,
        endDate: String,
    ): Resource<PerformanceStatsModel> {
        return try {
            if (networkUtils.isConnectedToInternet()) {
                val response =
                    dashboardLegionApiService.getPerformanceStats(
                        startDate,
                        endDate,
                        arrayOf("1", "2"),
                        userManager.externalId!!
                    )
                if (response.isSuccessful) {
                    Resource.success(response.body())
                } else {
                    return Resource.error(response.errorBody()?.string() ?: "")
                }
            } else {
                Resource.errorNoInternet("")
            }
        } catch (e: Exception) {
            Resource.error("")
        }
    }

    // Groups consecutive items of the same ad into one model holding the summed counts
    private fun parseListingGraphJsonData(graphData: JsonObject?): ArrayList<PerformanceGraphModel> {
        // Reads stats.items as an array of per-day rows and starts a new group whenever
        // adExternalId differs from the previous row, so each ad's rows must be contiguous. For
        // example, rows A(views 2), A(views 3), B(views 1) give a model for A with views 5 and two
        // per-day rows, then one for B with views 1. A flushed group takes its date from the row
        // that starts the next group, and the last group takes the date of the final row.
        val graphList = arrayListOf<PerformanceGraphModel>()
        graphData?.let { data ->
            val itemsObject = data.getAsJsonObject("stats").getAsJsonArray("items")
            val gson = Gson()
            // The empty check keeps get(0) below from failing on an empty array.
            if (!itemsObject.isEmpty) {

                var totalLeads = 0
                var totalSearches = 0
                var totalViews = 0
                var totalEmails = 0
                var totalWhatsapps = 0
                var totalSms = 0
                var totalPhoneViews = 0

                var perDayDataList = arrayListOf<PerformanceGraphModel>()

                var dateTemp = ""
                // Seeding prevAdId from the first row stops that row from flushing an empty group
                // before anything is summed.
                var prevAdId: String = gson.fromJson(
                    itemsObject.get(0),
                    PerformanceGraphModel::class.java
                ).adExternalId ?: ""

                for (item in itemsObject) {
                    item?.let {
                        val itemListingModel =
                            gson.fromJson(it, PerformanceGraphModel::class.java)
                        dateTemp = itemListingModel.date ?: ""
                        if (prevAdId != itemListingModel.adExternalId) {
                            // The finished group is built before the current row is counted, so
                            // that row's values go only into the next ad's totals.
                            graphList.add(
                                PerformanceGraphModel(
                                    prevAdId,
                                    totalLeads,
                                    totalSearches,
                                    totalViews,
                                    0,
                                    totalWhatsapps,
                                    0,
                                    totalSms,
                                    0,
                                    totalEmails,
                                    0,
                                    totalPhoneViews
                                ).apply {
                                    date = itemListingModel.date
                                    dateGraphList = perDayDataList
                                }
                            )

                            // A new list is made rather than clearing the old one, because the
                            // flushed model keeps the old list as its dateGraphList and clearing
                            // it would empty that model's per-day rows.
                            perDayDataList = arrayListOf()
                            prevAdId = itemListingModel.adExternalId

                            //Reset All Total to zero on getting new item
                            totalLeads = 0
                            totalSearches = 0
                            totalViews = 0
                            totalEmails = 0
                            totalWhatsapps = 0
                            totalSms = 0
                            totalPhoneViews = 0

                        }
                        // Runs for every row, after any flush, so the row joins the group of its
                        // own ad.
                        perDayDataList.add(itemListingModel)
                        totalSearches += itemListingModel.sumSearchCount
                        totalViews += itemListingModel.sumViewCount

                        totalLeads += itemListingModel.sumLeadCount
                        totalEmails += itemListingModel.sumEmailLeadCount
                        totalWhatsapps += itemListingModel.sumWhatsappViewCount
                        totalSms += itemListingModel.sumSmsViewCount
                        totalPhoneViews += itemListingModel.sumPhoneViewCount
                    }
                }
                //add final item to last item
                graphList.add(
                    PerformanceGraphModel(
                        prevAdId,
                        totalLeads,
                        totalSearches,
                        totalViews,
                        0,
                        totalWhatsapps,
                        0,
                        totalSms,
                        0,
                        totalEmails,
                        0,
                        totalPhoneViews
                    ).apply {
                        // dateTemp holds the date of the last row read, since no following row
                        // exists to supply one.
                        date = dateTemp
                        dateGraphList = perDayDataList
                    }
                )
            }
        }
        return graphList
    }

    /**
     * Builds the request parameters from the listings, fetches their stats and attaches each
     * grouped result to the listing whose propertyId equals its adExternalId. The list is changed
     * in place and returned on every path, so a failed request, a parse error or an exception
     * leaves the listings as they were, without stats, rather than failing the caller.
     */
    suspend fun getOvationPopulatedList(
        response: ArrayList<AdInfo>
    ): ArrayList<AdInfo> {
        try {
            val ovationParamsModel: OvasionRequestParamsModel =
                OvasionRequestParamsModel.getOvationSummaryParamsModel(response)

            val startDateTemp: String = ovationParamsModel.startDate
            val endDateTemp: String = ovationParamsModel.endDate
            val groupByTemp: List<String> = ovationParamsModel.groupByIds
            val catIdsTemp = ovationParamsModel.categoryIds
            val userIdsTemp = ovationParamsModel.userIds
            val adIdsTemp = ovationParamsModel.adIds
            val ovationResponse = dashboardLegionApiService.getListingOvationStats(
                startDateTemp,
                endDateTemp,
                catIdsTemp,
                adIdsTemp,
                userIdsTemp,
                groupByTemp
            )
            // A non-success response is ignored, and no message from it reaches the caller.
            if (ovationResponse.isSuccessful) {

                val res: List<PerformanceGraphModel> = parseListingGraphJsonData(
                    ovationResponse.body() as JsonObject?
                )

                if (res.isNotEmpty()) {
                    for (singleResponse in res) {
                        // Only the first listing with a matching propertyId receives the model,
                        // and listings absent from the stats keep whatever performance model they
                        // already had.
                        val matchedAd = response.firstOrNull { singleResponse.adExternalId == it.propertyId }
                        if (matchedAd != null) {
                            if (singleResponse.adExternalId == matchedAd.propertyId) {
                                matchedAd.setPerformanceModel(singleResponse)
                            } else {
                                matchedAd.setPerformanceModel(
                                    PerformanceGraphModel.getModel(matchedAd.propertyId))
                            }
                        }
                    }
                }
            }
            return response
        } catch (e: Exception) {
            return response
        }
    }
}
