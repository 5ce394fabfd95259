/*
 * Models three shapes of payment plan as a sealed Parcelable hierarchy. A `when` over PaymentPlan
 * must cover each subclass, and any plan can travel in an Android Bundle or Intent.
 */
package com.talrinia.browselisting.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PaymentPlan : Parcelable {
    @Parcelize
    class MilestonePaymentPlan(
        val type: String,
        val downPayment: Int,
        val preHandoverSum: Int,
        val preHandoverInstallments: List<Installment.MilestoneInstallment>,
        val onHandover: Int,
        val postHandoverSum: Int,
        val postHandoverInstallments: List<Installment.MilestoneInstallment>
    ) : PaymentPlan()

    @Parcelize
    class PercentagePaymentPlan(
        val type: String,
        val downPayment: Int,
        val downPaymentPercentage: Int,
        val installments: List<Installment.PercentageInstallment>,
        val onHandover: Int,
        val handoverPercentage: Int
    ) : PaymentPlan()

    @Parcelize
    class MonthlyPaymentPlan(
        val type: String,
        val downPayment: Int,
        val downPaymentDate: String,
        val installments: List<Installment.MonthlyInstallment>,
        val onHandover: Int,
        val handoverMonthYear: String
    ) : PaymentPlan()
}
