/*
 * Groups a list of broker story entries with a hasMore flag.
 */
package app.listing.model

data class TruBrokerStoriesUiModel(
    val hasMore: Boolean,
    val truBrokerStories: List<TruBrokerStoryUiModel>
)
