package com.talrinia.browselisting.detail.events

/**
 * Posted sticky when properties are removed from favourites; screens holding those external ids
 * clear their favourite state. Posters add to the ids of the event already posted.
 */
data class PropertyUnFavoriteEvent(
    val externalId: ArrayList<String>
)
