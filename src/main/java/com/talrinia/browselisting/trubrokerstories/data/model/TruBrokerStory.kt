/*
 * Groups an Agent with its stories; its isSeen is stored, not computed from theirs.
 */
package com.talrinia.browselisting.trubrokerstories.data.model

data class TruBrokerStory(
  val agent: Agent,
  val stories: List<Story>,
  val isSeen: Boolean,
)
