/*
 * Holds one record's fields as read from JSON through Gson's SerializedName keys, and can be
 * handed between Android components as a Parcelable.
 */
package com.talrinia.common.model.detailSearch.transactionDetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Amounts and dates all stay strings, and every parameter defaults to null, so a key absent from
 * the JSON leaves its field null.
 */
@Parcelize
data class Source(
    @SerializedName("transaction_amount")
    val transactionAmount: String? = null,
    @SerializedName("contract_status")
    val contractStatus: String? = null,
    @SerializedName("date_start_nk")
    val dateStartNk: String? = null,
    @SerializedName("transaction_category_l1_name")
    val transactionCategoryL1Name: String? = null,
    @SerializedName("date_end_nk")
    val dateEndNk: String? = null,
    @SerializedName("date_transaction_nk")
    val dateTransactionNk: String? = null
) : Parcelable
