/*
 * Holds a user quota response mapped by Gson. Its "ksa" object has one quota entry and a list of
 * credit entries. Each entry has allocated, available and used amounts, plus string getters.
 */
package com.talrinia.pm.dashboard.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserQuotaModel(
    var success: Boolean?,
    @SerializedName("ksa")
    val quotaCreditModel: QuotaCreditModel?
) : Serializable {
    data class QuotaCreditModel(
        @SerializedName("quota")
        val quota: StatsModel?,
        @SerializedName("credits")
        val credits: List<StatsModel>?
    ) : Serializable {
        data class StatsModel(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("allocated")
            val allocated: Double?,
            @SerializedName("available")
            val available: Double?,
            @SerializedName("used")
            val used: Double?
        ) : Serializable {
            /**
             * toInt truncates toward zero, so an available amount of 12.9 gives "12", and a null
             * amount gives "0".
             */
            val availableQuota: String
                get() = available?.toInt()?.toString() ?: "0"
            /**
             * Applies the same truncation to allocated, so 5.7 gives "5".
             */
            val totalQuota: String
                get() = allocated?.toInt()?.toString() ?: "0"
        }
    }
}
