package com.talrinia.browselisting.trubrokerstories.data.model

/**
 * Holds one story id; data-class equality makes two instances equal when ids match.
 */
data class SeenStory(
    val id: String
)
