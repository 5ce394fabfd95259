/*
 * Pairs a field title with its value as two plain strings.
 */
package com.talrinia.pm.core.rega_additional_info

data class RegulatoryInfoField(
    val title: String,
    val value: String
)
