/*
 * Fetches transactions for a list of IDs from the agents repository and converts the success
 * payload into a TransactionResponse. Loading and error results are returned unchanged. On success
 * the hits array is walked in order and every field is read as a string into a Transaction. The
 * paging counts nbHits and nbPages are copied straight from the payload.
 */
package com.ixrotor.main.trubroker.domain

import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import agent.Transaction
import agent.TransactionResponse
import org.json.JSONArray
import org.json.JSONObject

class AgentTransactionsUseCase(private val agentsRepository: AgentsRepository){
    suspend operator fun invoke(transactionIds: List<String>): ApiResult<TransactionResponse> {
        val result = agentsRepository.getTransactions(transactionIds)
        val resultModel = when (result) {
            is ApiLoading, is ApiError -> result
            is ApiSuccess<*> -> {
                // The success payload is cast unchecked, so anything other than a JSONObject
                // throws ClassCastException here.
                val data = result.data as JSONObject
                // A missing hits array gives an empty list, and a missing nbHits or nbPages reads
                // as 0.
                val array = data.optJSONArray("hits") ?: JSONArray()
                val transactions = mutableListOf<Transaction>()
                var nbHits = data.optInt("nbHits")
                var nbPages = data.optInt("nbPages")
                for (i in 0 until array.length()) {
                    // Entries that are not JSON objects are skipped, so the list can be shorter
                    // than the hits array while nbHits stays as reported.
                    val transactionObj = array.optJSONObject(i) ?: continue
                    // Every field is read as text: optString turns numbers into their string form
                    // and returns an empty string for a missing key.
                    val propertyTypeId = transactionObj.optString("bayut_property_type_id")
                    val transactionHashId = transactionObj.optString("transaction_hash_id")
                    val dateTransactionNk = transactionObj.optString("date_transaction_nk")
                    val builtupAreaSqm = transactionObj.optString("builtup_area_sqm")
                    // Unlike the other fields, a missing plot area gives null, so Transaction has
                    // to accept a nullable value in this position.
                    val plotAreaSqm = transactionObj.optString("plot_area_sqm", null)
                    val transactionAmount = transactionObj.optString("transaction_amount")
                    val leafLocationNameEn = transactionObj.optString("bayut_leaf_location_name_en")
                    val leafLocationNameAr = transactionObj.optString("bayut_leaf_location_name_ar")
                    val transactionCategoryL1Name = transactionObj.optString("transaction_category_l1_name")
                    val beds = transactionObj.optString("beds")
                    val latitude = transactionObj.optString("latitude")
                    val longitude = transactionObj.optString("longitude")
                    val portalLatitude = transactionObj.optString("bayut_latitude")
                    val portalLongitude = transactionObj.optString("bayut_longitude")
                    val floor = transactionObj.optString("floor")
                    // The explicit empty fallback gives the same result that plain optString
                    // returns for a missing key.
                    val rentContractDurationMonths = transactionObj.optString("rent_contract_duration_months", "")
                    val contractMonthlyAmount = transactionObj.optString("contract_monthly_amount", "")
                    val rentContractRenewalStatusName = transactionObj.optString("rent_contract_renewal_status_name")

                    val dateStartNk = transactionObj.optString("date_start_nk")

                    val locationL3NameEn = transactionObj.optString("bayut_location_l3_name_en")
                    val locationL3NameAr = transactionObj.optString("bayut_location_l3_name_ar")
                    val locationL4NameEn = transactionObj.optString("bayut_location_l4_name_en")
                    val locationL4NameAr = transactionObj.optString("bayut_location_l4_name_ar")
                    val locationL5NameEn = transactionObj.optString("bayut_location_l5_name_en")
                    val locationL5NameAr = transactionObj.optString("bayut_location_l5_name_ar")
                    val locationL6NameEn = transactionObj.optString("bayut_location_l6_name_en", "")
                    val locationL6NameAr = transactionObj.optString("bayut_location_l6_name_ar", "")
                    val occupancyStatusName = transactionObj.optString("occupancy_status_name")
                    val leafLocationId = transactionObj.optString("bayut_leaf_location_id")

                    // Add to transactions list
                    transactions.add(
                        Transaction(
                            propertyTypeId,
                            transactionHashId,
                            dateTransactionNk,
                            builtupAreaSqm,
                            plotAreaSqm,
                            transactionAmount,
                            leafLocationNameEn,
                            leafLocationNameAr,
                            transactionCategoryL1Name,
                            beds,
                            latitude,
                            longitude,
                            portalLatitude,
                            portalLongitude,
                            floor,
                            rentContractDurationMonths,
                            contractMonthlyAmount,
                            rentContractRenewalStatusName,
                            dateStartNk,
                            locationL3NameEn,
                            locationL3NameAr,
                            locationL4NameEn,
                            locationL4NameAr,
                            locationL5NameEn,
                            locationL5NameAr,
                            locationL6NameEn,
                            locationL6NameAr,
                            occupancyStatusName,
                            leafLocationId
                        )
                    )

                }
                // The totals come from the payload rather than from the size of transactions.
                ApiSuccess(
                    TransactionResponse(
                        hits = transactions,
                        nbHits = nbHits,
                        nbPages=nbPages
                    ),
                    result.statusCode
                )
            }
        }

        return resultModel
    }
}
