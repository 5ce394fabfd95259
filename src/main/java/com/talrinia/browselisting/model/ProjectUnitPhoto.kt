/*
 * Identifies one unit photo by a numeric id and a type string.
 */
package com.talrinia.browselisting.model

data class ProjectUnitPhoto(val id: Long, val type: String)
