/*
 * Holds an area unit as a nullable id, numeric value and name.
 */
package com.talrinia.pm.network.deserializers

data class AreaUnit(
    val id:Int?,
    val value:Double?,
    val name:String?
)
