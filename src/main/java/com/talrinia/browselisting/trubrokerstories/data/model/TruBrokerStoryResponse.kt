/*
 * Wraps the list of agent story groups together with a separate hasMore flag.
 */
package com.talrinia.browselisting.trubrokerstories.data.model

data class TruBrokerStoryResponse(
  val hasMore: Boolean,
  val truBrokerStories: List<TruBrokerStory>,
)
