/*
 * Holds the text of one guideline as an immutable data value.
 */
package com.talrinia.pm.trucheck.models

data class Guideline(
    val description: String
)
