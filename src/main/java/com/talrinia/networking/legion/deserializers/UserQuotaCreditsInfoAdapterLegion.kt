/*
 * Turns a Gson JSON element into a QuotaCreditsInfo by writing the element back to text and
 * parsing it with a fresh Gson into private mirror classes. The JSON has two top-level holders,
 * each with a quota and a list of credits. Quotas map straight onto fields. Credits are routed to
 * fields by their numeric id. Parse and mapping exceptions are logged, not rethrown.
 */
package com.talrinia.networking.legion.deserializers

import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.util.Logger
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

class UserQuotaCreditsInfoAdapterLegion : JsonDeserializer<QuotaCreditsInfo> {

    /**
     * The result is built before the try block, so a failure part-way still returns whatever
     * fields were filled, and the rest keep their defaults.
     */
    private fun convertJsonToQuotaCreditsInfo(jsonValue: String): QuotaCreditsInfo {
        val returnValue = QuotaCreditsInfo()
        try {
            val legionInfo = Gson().fromJson(jsonValue, QuotaCreditInfoLegion::class.java)

            // A missing holder or quota leaves the matching field unset instead of filling it with
            // zeros.
            returnValue.listingQuota = legionInfo.zameen?.quota?.toUiModel()

            returnValue.olxListingQuota = legionInfo.olx?.quota?.toUiModel()

            // Credit ids are the type ids sent by the API
            legionInfo.zameen?.credits?.forEach { credit ->
                when (credit.id) {
                    // Ids not listed here are skipped, and if an id appears twice the later entry
                    // overwrites the earlier one.
                    4 -> returnValue.hotCredits = credit.toUiModel()
                    5 -> returnValue.superHotCredits = credit.toUiModel()
                    1 -> returnValue.refreshCredits = credit.toUiModel()
                    12 -> returnValue.storyCredits = credit.toUiModel()
                    13 -> returnValue.photographyCredits = credit.toUiModel()
                    14 -> returnValue.videographyCredits = credit.toUiModel()
                }
            }

            // The second holder feeds only these two fields.
            legionInfo.olx?.credits?.forEach { credit ->
                when (credit.id) {
                    10 -> returnValue.boostCredits = credit.toUiModel()
                    11 -> returnValue.featureCredits = credit.toUiModel()
                }
            }

        } catch (error: Exception) {
            // Each error goes both to the crash reporter and to the local log.
            Logger.logCrashlyticsException(error)
            Logger.e("UserQuotaCreditsAdapter Issue", error.message)
        }
        return returnValue
    }


    private data class QuotaCreditInfoLegion(
        @SerializedName("zameen")
        var zameen: QuotaAndCreditsHolder? = null,

        @SerializedName("olx")
        var olx: QuotaAndCreditsHolder? = null
    )

    /**
     * Because every parameter has a default, Kotlin emits a no-arg constructor, so Gson starts
     * from these defaults and keys absent from the JSON keep them.
     */
    data class QuotaAndCreditsHolder(
        @SerializedName("quota")
        var quota: Quota? = Quota(),
        @SerializedName("credits")
        var credits: ArrayList<Credits> = arrayListOf()
    )

    data class Quota(
        @SerializedName("id") var id: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("allocated") var allocated: Double? = null,
        @SerializedName("available") var available: Double? = null,
        @SerializedName("max_all") var maxAll: Double? = null,
        @SerializedName("max_sale") var maxSale: Double? = null,
        @SerializedName("max_rent") var maxRent: Double? = null,
        @SerializedName("used") var used: Double? = null
    ) {
        /**
         * Absent numbers become 0.0, e.g. {"allocated":10,"used":3} gives allocated 10.0,
         * available 0.0, used 3.0; the max fields are not carried over.
         */
        fun toUiModel(): QuotaCreditsInfo.QuotaInfo {
            return QuotaCreditsInfo.QuotaInfo(
                allocated = allocated ?: 0.0, available = available
                    ?: 0.0, used = used ?: 0.0
            )
        }
    }

    data class Credits(
        @SerializedName("id") var id: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("allocated") var allocated: Double? = null,
        @SerializedName("available") var available: Double? = null,
        @SerializedName("used") var used: Double? = null
    ) {
        fun toUiModel(): QuotaCreditsInfo.CreditsInfo {
            return QuotaCreditsInfo.CreditsInfo(
                allocated = allocated ?: 0.0, available = available
                    ?: 0.0, used = used ?: 0.0
            )
        }
    }

    /**
     * The type and context arguments are ignored, and the nested Gson does not use any adapters
     * registered on the calling Gson.
     */
    override fun deserialize(
        json: JsonElement,
        jsonType: Type?,
        jsonDesContext: JsonDeserializationContext?
    ): QuotaCreditsInfo {
        return convertJsonToQuotaCreditsInfo(json.toString())
    }
}
