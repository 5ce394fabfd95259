/*
 * Holds a keyword's id and its text, both as non-null strings.
 */
package com.talrinia.common.model.ui

data class KeyWordModelApi(
    val id: String,
    val text: String
)
