/*
 * Groups one ClaimStatus per purpose: for sale, for rent, wanted.
 */
package agent

data class TransactionClaims(
    val forSale: ClaimStatus,
    val forRent: ClaimStatus,
    val wanted: ClaimStatus
)
