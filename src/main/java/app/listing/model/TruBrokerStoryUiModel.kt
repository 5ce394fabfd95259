/*
 * Pairs one agent with a list of stories and an isSeen flag that defaults to false.
 */
package app.listing.model

data class TruBrokerStoryUiModel(
    val agent: AgentUiModel,
    val stories: List<StoryUiModel>,
    val isSeen: Boolean = false
)
