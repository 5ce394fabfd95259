/*
 * Groups RegulatoryInfoField entries under one section title, keeping list order.
 */
package com.talrinia.pm.core.rega_additional_info

data class RegulatoryInfoSectionModel(
    val sectionTitle: String,
    val fields: List<RegulatoryInfoField>
)
