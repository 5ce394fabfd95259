package projectchips

/**
 * One chip of a project's details row: [name] says which section it opens (MASTER_PLANS,
 * AVAILABLE_UNITS, AMENITIES or PAYMENT_PLANS), [stringRes] and [iconRes] are its label and icon.
 */
data class ProjectChip(
    val name: String,
    val stringRes: Int,
    val iconRes: Int,
)
