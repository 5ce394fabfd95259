/*
 * Names the three steps of a quota purchase and parcels each step by its constant name.
 */
package com.talrinia.purchases.scenes.buyquota.ui.activities

import android.os.Parcel
import android.os.Parcelable

enum class QuotaPurchaseStep : Parcelable {
    STEP_1,
    STEP_2,
    STEP_3;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuotaPurchaseStep> = QuotaPurchaseStepCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class QuotaPurchaseStepCreator : Parcelable.Creator<QuotaPurchaseStep> {
        /**
         * valueOf throws if the string is not a current constant name, and !! throws on null, so
         * renaming a constant breaks reading its old name.
         */
        override fun createFromParcel(source: Parcel) = QuotaPurchaseStep.valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<QuotaPurchaseStep?> = arrayOfNulls(size)
    }
}
