package stories

/**
 * Layout style of the stories carousel. The ordinal is used as the adapter's view type, so the
 * order of the constants matters.
 */
enum class StoryType {
    INSTAGRAM,
    FACEBOOK
}
