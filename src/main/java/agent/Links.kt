package agent

/**
 * Paging links of the closed-deals page; prev and next are null on the first and last pages.
 */
data class Links(
    val first: String,
    val last: String,
    val prev: String?,
    val next: String?
)
