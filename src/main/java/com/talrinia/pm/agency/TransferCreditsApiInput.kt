/*
 * Gson request body for a credit transfer, with the sender id, receiver id and quantity nested
 * under a "credit" key.
 */
package com.talrinia.pm.agency

import com.google.gson.annotations.SerializedName

data class TransferCreditsApiInput(
    @SerializedName("credit")
    val credit: Credit,
) {
    data class Credit(
        @SerializedName("from_user_id")
        val fromUserId: Int,
        @SerializedName("quantity")
        val quantity: Double,
        @SerializedName("to_user_id")
        val toUserId: Int
    )
}
