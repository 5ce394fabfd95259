/*
 * Holds one property transaction record as an immutable value, with every field kept as a string;
 * nothing here parses or checks amounts, areas, dates or coordinates.
 */
package agent

/**
 * Being a data class, equals and hashCode compare all fields, so records differing only in
 * transactionHashId are unequal. Only plot area, rent duration, monthly amount and both level-6
 * names accept null.
 */
data class Transaction(
        val bayutPropertyTypeId: String,
        val transactionHashId: String,
        val dateTransactionNk: String,
        val builtupAreaSqm: String,
        val plotAreaSqm: String?,
        val transactionAmount: String,
        val bayutLeafLocationNameEn: String,
        val bayutLeafLocationNameAr: String,
        val transactionCategoryL1Name: String,
        val beds: String,
        val latitude: String,
        val longitude: String,
        val bayutLatitude: String,
        val bayutLongitude: String,
        val floor: String,
        val rentContractDurationMonths: String?,
        val contractMonthlyAmount: String?,
        val rentContractRenewalStatusName: String,
        val dateStartNk: String,
        val bayutLocationL3NameEn: String,
        val bayutLocationL3NameAr: String,
        val bayutLocationL4NameEn: String,
        val bayutLocationL4NameAr: String,
        val bayutLocationL5NameEn: String,
        val bayutLocationL5NameAr: String,
        val bayutLocationL6NameEn: String?,
        val bayutLocationL6NameAr: String?,
        val occupancyStatusName: String,
        val bayutLeafLocationId: String
)
