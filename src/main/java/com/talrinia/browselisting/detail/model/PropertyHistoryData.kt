/*
 * Holds one history entry as a transaction type, text price and date fields, and an active flag,
 * made Parcelable by @Parcelize.
 */
package com.talrinia.browselisting.detail.model

import android.os.Parcelable

import com.talrinia.browselisting.detail.enums.TransactionTypeEnum

import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertyHistoryData(
    var transactionType: TransactionTypeEnum? = null,
    var price: String? = null,
    var date: String? = null,
    var dateStart: String? = null,
    var dateEnd: String? = null,
    var isActive: Boolean = false
) : Parcelable
