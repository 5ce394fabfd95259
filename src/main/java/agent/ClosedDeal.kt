package agent

/**
 * One claimed deal of the closed-deals page; rejectionReason is null when the deal has none.
 */
data class ClosedDeal(
    val id: Int,
    val transactionId: String,
    val price: Int,
    val status: String,
    val transactedAt: String,
    val rejectionReason: String?,
    val createdAt: String,
    val updatedAt: String
)
