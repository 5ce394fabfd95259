/*
 * Describes a titled option with two resource ids and a nested list of sub-options, which is empty
 * by default.
 */
package com.ixrotor.main.models

data class AppReviewOption(
    val title: String,
    val titleRes: Int,
    val stringRes: Int,
    val subOptions: List<AppReviewOption> = listOf()
)
