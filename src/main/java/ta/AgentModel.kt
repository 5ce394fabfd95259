package ta

/**
 * An agent shown in the search-results agents widget: its id and the agency it works for.
 */
data class AgentModel(
    val id: String,
    val agency: Agency
) {
    data class Agency(
        val name: String
    )
}
