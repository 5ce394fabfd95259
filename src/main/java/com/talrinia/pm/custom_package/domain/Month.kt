/*
 * Pairs an id and a month count with a title, and data-class equality compares all three.
 */
package com.talrinia.pm.custom_package.domain

data class Month(
    val id: Int,
    val months: Int,
    val title: String
)
