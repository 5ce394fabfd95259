/*
 * Groups a project's info with its payment plans, units, amenities and master plans;
 * isDefaultState is true only when all four lists are empty, as their defaults are.
 */
package com.talrinia.browselisting.model

import com.talrinia.common.model.Amenities
import com.talrinia.common.projects.data.ProjectModel

data class ProjectDetailResponse(
    val projectInfo: ProjectModel,
    val paymentPlans: List<PaymentPlan> = listOf(),
    val availableUnits: List<ProjectUnit> = listOf(),
    val amenities: List<Amenities> = listOf(),
    val masterPlans: List<ProjectUnitPhoto> = listOf(),
) {
    fun isDefaultState(): Boolean {
        return paymentPlans.isEmpty() && availableUnits.isEmpty() && amenities.isEmpty() && masterPlans.isEmpty()
    }
}
