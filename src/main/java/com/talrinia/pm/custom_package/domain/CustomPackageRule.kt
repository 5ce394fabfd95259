/*
 * Holds a minimum and maximum credit count plus a list of months that may be null.
 */
package com.talrinia.pm.custom_package.domain

data class CustomPackageRule(
    val creditsMin: Long,
    val creditMax: Long,
    val allowedMonths: List<Month>?
)
