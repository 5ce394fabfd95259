/*
 * Gson fills the last four fields from snake_case JSON keys through SerializedName, while
 * projectName and developerName use their own property names as keys.
 */
package com.talrinia.browselisting.detail.model

import com.google.gson.annotations.SerializedName

data class ProjectInformationModel(
    var projectName: String = "",
    var developerName: String = "",
    @SerializedName("project_status_l1_name")
    val projectStatus: String = "",
    @SerializedName("pct_completion")
    val completionPercentage: String = "",
    @SerializedName("date_project_end_nk")
    val handOverDate: String = "",
    @SerializedName("date_last_inspection_nk")
    val lastInspectionDate: String = ""
) {
    /**
     * Lists all six constructor properties in the same layout a data class would generate.
     */
    override fun toString(): String {
        return "ProjectInformationModel(projectName=$projectName, developerName=$developerName, projectStatus=$projectStatus, completionPercentage=$completionPercentage, handOverDate=$handOverDate, lastInspectionDate=$lastInspectionDate)"
    }
}
