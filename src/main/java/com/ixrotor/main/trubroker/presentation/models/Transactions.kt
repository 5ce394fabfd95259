/*
 * Holds the deal count and total amount for one PurposeEnum value.
 */
package com.ixrotor.main.trubroker.presentation.models

import com.talrinia.common.enums.PurposeEnum

data class Transactions(
    val dealPurpose: PurposeEnum,
    val totalDealsCount: Int,
    val totalDealsAmount: Long
)
