/*
 * Holds a listing-stats response mapped by Gson: a success flag plus listing counts read from the
 * "ksa" JSON object.
 */
package com.talrinia.pm.dashboard.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ListingStatsModel(
    var success: Boolean?,
    val stats: StatsModel?
) {
    data class StatsModel(
        @SerializedName("ksa")
        val ksaPlatform: PlatformStats?
    ) : Serializable {
        /**
         * Counts are nullable, so a key missing from the JSON stays null rather than zero.
         */
        data class PlatformStats(
            val active: Int?,
            val rent: Int?,
            @SerializedName("daily_rental")
            val dailyRental: Int?,
            val sale: Int?,
            val basic: Int?,
            val signature: Int?,
            val hot: Int?
        )
    }
}
