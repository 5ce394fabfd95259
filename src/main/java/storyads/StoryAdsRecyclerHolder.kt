package storyads

import stories.StoryAdsContainerViewHolder

/**
 * The search results name the story ads row holder under this name.
 */
typealias StoryAdsRecyclerHolder = StoryAdsContainerViewHolder
