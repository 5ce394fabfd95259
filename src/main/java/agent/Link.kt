package agent

/**
 * One entry of the page list in the closed-deals metadata; url is null for a page that can't be opened.
 */
data class Link(
    val url: String?,
    val label: String,
    val active: Boolean
)
