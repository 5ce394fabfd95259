package com.talrinia.browselisting.model

import vl.c_2

/**
 * Each property maps to a snake_case key through its annotation. "updated_at" is renamed to
 * transactionUpdatedAt and is kept as a String, not a parsed time.
 */
data class TransactionClaim(
    @c_2("id")
    val id: Int,
    @c_2("transaction_id")
    val transactionId: String,
    @c_2("user_id")
    val userId: Int,
    @c_2("account_id")
    val accountId: Int,
    @c_2("attachments")
    val attachments: List<Attachment>,
    @c_2("rejection_reason")
    val rejectionReason: List<String>,
    @c_2("status")
    val status: String,
    @c_2("updated_at")
    val transactionUpdatedAt: String,
)
