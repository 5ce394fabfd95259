/*
 * Identifies a story's media item; its type is a plain string, not an enum.
 */
package com.talrinia.browselisting.trubrokerstories.data.model

data class StoryMedia(
  val id: String,
  val type: String,
  val url: String,
)
