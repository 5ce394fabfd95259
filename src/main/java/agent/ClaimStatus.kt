package agent

/**
 * Approved, pending and rejected figures of one deal purpose; missing values are read as 0.
 */
data class ClaimStatus(
    val approved: Long,
    val pending: Long,
    val rejected: Long
)
