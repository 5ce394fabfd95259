/*
 * Parcelable data carried in the checkout intent and stored by the quota checkout view model for
 * purchase event logging.
 */
package com.talrinia.pm.purchase

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.product.ProductCreditInfo

@Parcelize
data class PurchaseEventTrackingDetails(
    val totalPayable: Double,
    val credits: Double,
    val listingType: ProductCreditInfo? = null,
    val photographyService : Boolean?,
    val videographyService : Boolean?
) : Parcelable
