package com.talrinia.pm.network.deserializers

import mj.c_2

/**
 * Every field is a non-null String, longitude and latitude included, so callers must parse
 * coordinates themselves.
 */
data class Location (
    val region:String,
    val city:String,
    val district:String,
    @c_2("street_name")
    val streetName:String,
    @c_2("postal_code")
    val postalCode:String,
    @c_2("building_number")
    val buildingNumber:String,
    @c_2("additional_number")
    val additionalNumber:String,
    val longitude:String,
    val latitude:String
)
