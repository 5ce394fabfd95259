package com.talrinia.browselisting.detail.events

/**
 * Posted sticky when properties are marked favourite; screens holding those external ids update
 * their favourite state. Posters add to the ids of the event already posted.
 */
data class PropertyFavoriteEvent(
    val externalId: ArrayList<String>
)
