/*
 * Display-ready earned point entry holding an icon resource id, a localized message, points and an
 * id.
 */
package com.talrinia.pm.trubroker.domain

data class EarnedTruPoint(
    val iconResId: Int,
    val message: String,
    val points: Int,
    val id: Int
)
