/*
 * Holds one story item: its media, publish time, seen flag and nullable property or project
 * details.
 */
package com.talrinia.browselisting.trubrokerstories.data.model

data class Story(
  val id: String,
  val externalId: String,
  val media: StoryMedia,
  val publishedAt: Long,
  val isSeen: Boolean,
  val propertyDetail: PropertyDetail?,
  val projectDetail: ProjectDetail?,
)
