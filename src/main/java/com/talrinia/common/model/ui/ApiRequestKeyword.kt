/*
 * Wraps one KeyWordModelApi value as a single title property.
 */
package com.talrinia.common.model.ui

data class ApiRequestKeyword(
    val title:KeyWordModelApi
)
