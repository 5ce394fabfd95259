package com.ixrotor.main.browselisting.ui

/**
 * A property entry of the view model's lookup list, found by its hash code. An entry with a uuid
 * and no videos is preferred over one without a uuid.
 */
data class Property(
    val hashCode: Int,
    val uuid: String? = null,
    val videoList: List<String>? = null
)
