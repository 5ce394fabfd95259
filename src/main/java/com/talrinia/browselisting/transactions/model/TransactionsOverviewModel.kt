/*
 * Holds the volume, value and average overview figures, each defaulting to an empty item.
 */
package com.talrinia.browselisting.transactions.model

data class TransactionsOverviewModel(

    val volume: OverviewItemModel = OverviewItemModel(),

    val value: OverviewItemModel = OverviewItemModel(),

    val average: OverviewItemModel = OverviewItemModel()
) {

    /**
     * Divides the average figure by 12, so 2400.0 gives 200.0.
     */
    fun monthlyAverage(): Double {
        return average.data / 12
    }
}
