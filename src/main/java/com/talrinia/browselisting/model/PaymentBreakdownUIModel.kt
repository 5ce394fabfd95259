/*
 * Builds a display model of an off-plan payment breakdown from a PaymentPlanBreakdown and a cagr
 * value. Missing inputs stay null, and non-positive prices and plan amounts also become null.
 */
package com.talrinia.browselisting.model

import com.talrinia.common.model.PaymentPlanBreakdown

data class PaymentBreakdownUIModel(
    val saleType: String?,
    val originalPrice: Double?,
    val amountPaid: Double?,
    val premiumCharged: Double?,
    val downPayment: Int?,
    val duringConstruction: Int?,
    val onHandOver: Int?,
    val postHandOver: Int?
) {
    companion object {
        fun from(dataModel: PaymentPlanBreakdown, cagr: Double): PaymentBreakdownUIModel {
            // Only the first payment plan summary is read. A null or empty list leaves all four
            // plan stages null.
            val paymentPlan = dataModel.paymentPlanSummaries?.getOrNull(0)
            val saleType = dataModel.offPlanDetails?.saleType
            val originalPrice = dataModel.offPlanDetails?.originalPrice?.takeIf { it > 0 }
            val amountPaid = dataModel.offPlanDetails?.paidPrice?.takeIf { it > 0 }
            // Subtracts the unfiltered original price from cagr, so a price of 0 still yields
            // cagr. For example, cagr 1200000 and price 1000000 give 200000; a missing price gives
            // null.
            val sum = dataModel.offPlanDetails?.originalPrice?.let { cagr - it }
            // takeIf maps 0 or a negative value to null, so a downPayment of 0 becomes null.
            val downPayment = paymentPlan?.downPayment?.takeIf { it > 0 }
            val duringConstruction = paymentPlan?.preHandoverPayment?.takeIf { it > 0 }
            val onHandOver = paymentPlan?.handoverPayment?.takeIf { it > 0 }
            val postHandOver = paymentPlan?.postHandoverPayment?.takeIf { it > 0 }

            return PaymentBreakdownUIModel(
                saleType = saleType,
                originalPrice = originalPrice,
                amountPaid = amountPaid,
                premiumCharged = sum,
                downPayment = downPayment,
                duringConstruction = duringConstruction,
                onHandOver = onHandOver,
                postHandOver = postHandOver
            )
        }
    }
}
