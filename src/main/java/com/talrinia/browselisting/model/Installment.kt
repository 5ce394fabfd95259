/*
 * Models three installment kinds as a sealed hierarchy, each pairing an Int value with its own
 * qualifier, made passable through Bundles by Parcelize.
 */
package com.talrinia.browselisting.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Installment : Parcelable {
    @Parcelize
    class PercentageInstallment(
        val value: Int,
        val completionPercentage: Int
    ) : Installment()
    
    @Parcelize
    class MonthlyInstallment(
        val value: Int,
        val monthYear: String
    ) : Installment()
    
    @Parcelize
    class MilestoneInstallment(
        val value: Int,
        val description: String
    ) : Installment()
}
