/*
 * Holds buy, rent and off-plan search lists, the selected purpose (to_rent by default) and a
 * loading flag starting true.
 */
package com.ixrotor.main.models

import com.talrinia.common.enums.PurposeEnum

data class PopularSectionUiModel(
    val buyPopularSearch: List<PropertyResourceInfo>,
    val rentPopularSearch: List<PropertyResourceInfo>,
    val offPlanPopularSearch: List<PropertyResourceInfo>,
    var purpose: PurposeEnum = PurposeEnum.to_rent,
    var isLoading: Boolean = true
)
