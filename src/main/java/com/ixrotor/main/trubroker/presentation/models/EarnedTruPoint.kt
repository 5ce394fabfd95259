/*
 * Pairs a listing tier with a drawable and a string resource, and with the count and points earned
 * for it.
 */
package com.ixrotor.main.trubroker.presentation.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixrotor.main.trubroker.presentation.models.enums.ListingTier

data class EarnedTruPoint(
    val type: ListingTier,
    @DrawableRes val iconResId: Int,
    @StringRes val messageResId: Int,
    val count: Int,
    val points: Int
)
