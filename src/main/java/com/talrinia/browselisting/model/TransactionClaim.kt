/*
 * Describes a transaction claim as Gson reads it, with each field tied to an explicit snake_case
 * JSON key.
 */
package com.talrinia.browselisting.model

import com.google.gson.annotations.SerializedName

data class TransactionClaim(
    @SerializedName("id")
    val id: Int,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("account_id")
    val accountId: Int,
    @SerializedName("attachments")
    val attachments: List<Attachment>,
    @SerializedName("rejection_reason")
    val rejectionReason: List<String>,
    @SerializedName("status")
    val status: String,
    @SerializedName("updated_at")
    val transactionUpdatedAt: String,
)
