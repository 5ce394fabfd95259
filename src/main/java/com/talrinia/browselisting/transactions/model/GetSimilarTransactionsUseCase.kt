/*
 * Builds one request body holding four transaction searches and passes it to the repository.
 * invoke calls requestBodyForSimilarTransactions2, which calls buildQuery for sales and rent at
 * the first location and level, then at the second. Each query is a Gson-serialized request
 * filtered by category, property type, beds, location and a date floor about three years back. No
 * state is shared between calls.
 */
package com.talrinia.browselisting.transactions.model

import com.talrinia.browselisting.repository.DLDRepository
import com.talrinia.browselisting.trubroker.ElasticQuery
import com.talrinia.browselisting.trubroker.SortEnum
import com.talrinia.browselisting.trubroker.TermType
import com.talrinia.browselisting.trubroker.buildRequest
import com.google.gson.Gson
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class GetSimilarTransactionsUseCase(
    private val dldRepository: DLDRepository
) {
    private val gson = Gson()

    private fun buildQuery(category: String, propertyTypeId: String, beds: String, locationId: String, locationLevel: Int, isSales: Boolean): String {
        // Sorting uses this field, but the range filter below always uses
        // date_transaction_epoch_nk for both sales and rent.
        val dateField = if (isSales) "date_transaction_nk" else "date_start_nk"
        // Last day of the previous month, moved back three years
        val date = LocalDate.now()
            .minusMonths(1)
            .withDayOfMonth(LocalDate.now().minusMonths(1).lengthOfMonth())
        // Example: on 15 March 2024 the date is 29 February 2024, and minusYears(3) clamps it to
        // 28 February 2021, taken at 19:00 and converted to epoch seconds in UTC.
        val epoch = date.minusYears(3).atTime(19, 0, 0)
            .toEpochSecond(ZoneOffset.UTC)

        // The location field name comes from the level, so locationLevel 2 filters on
        // bayut_location_l2_id.
        val query = ElasticQuery(
            must = listOf(
                TermType.Term(mapOf("transaction_category_l1_name" to category)),
                TermType.Term(mapOf("bayut_property_type_id" to propertyTypeId)),
                TermType.Terms(mapOf("beds" to listOf(beds))),
                TermType.Range(mapOf("date_transaction_epoch_nk" to mapOf("gte" to epoch.toString()))),
                TermType.Terms(mapOf("bayut_location_l$locationLevel" + "_id" to listOf(locationId)))
            )
        )
        return gson.toJson(
            buildRequest(
                0,
                source = true,
                searchAfter = emptyList(),
                sort = listOf(dateField to SortEnum.DESCENDING, "transaction_hash_id" to SortEnum.ASCENDING),
                query = query,
                preferenceId = 6
            )
        )
    }

    private fun requestBodyForSimilarTransactions2(propertyTypeId: String, beds: String, locationIds: List<String>, locationLevel1: Int, locationLevel2: Int): RequestBody {
        // locationIds needs at least two entries, or indexing throws. The order is sales then rent
        // at the first location, then the same at the second.
        val requestList = listOf(
            buildQuery("Sales", propertyTypeId, beds,locationIds[0],locationLevel1, true),
            buildQuery("Rent", propertyTypeId, beds,locationIds[0],locationLevel1,false),
            buildQuery("Sales", propertyTypeId, beds,locationIds[1],locationLevel2, true),
            buildQuery("Rent", propertyTypeId, beds,locationIds[1],locationLevel2, false)
        )
        // Newline-delimited body: each query is preceded by an empty header object
        val requestBody = "${requestList.joinToString("\n"){ "{}\n$it" }}\n"
        // The trailing newline ends the last query line, so the body reads as
        // "{}\nq1\n{}\nq2\n…\n".
        return requestBody.toRequestBody("application/json".toMediaType())
    }

    /**
     * Being an operator, the use case is called directly as useCase(...) and returns whatever the
     * repository fetch returns.
     */
    suspend operator fun invoke(propertyTypeId: String, beds: String, locationIds: List<String>, locationLevel1: Int, locationLevel2: Int) =
        dldRepository.fetchDLDSimilarTransactionDetails(requestBodyForSimilarTransactions2(propertyTypeId, beds, locationIds, locationLevel1, locationLevel2))
}
