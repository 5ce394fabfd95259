/*
 * Property categories are split by purpose. ResidentialCategory holds the buy-side choices and
 * RentCategoryType holds the rent-side choices. Each constant carries a string resource title, a
 * slug that from() matches against, and an event value. from() chooses the enum by purpose, then
 * matches the input against slugs, so the same slug can resolve to different constants. Both enums
 * parcel only the constant name, and their creators read it back with valueOf.
 */
package com.ixrotor.main.trubroker.presentation.models.enums

import android.os.Parcel
import android.os.Parcelable

import com.talrinia.pm.R

sealed interface CategoryType : Parcelable {

    /**
     * This is a string resource id, not display text.
     */
    val title: Int

    /**
     * from() compares incoming strings to this value to choose a constant.
     */
    val querySlug: String

    val eventValue: String

    /**
     * from() returns these constants for every purpose other than BUY.
     */
    enum class RentCategoryType : CategoryType {
        RESIDENTIAL_LONG_TERM {
            override val title: Int get() = com.bayut.bayuteg.R.string.long_term_residential
            override val querySlug: String get() = "long_term_residential"
            override val eventValue: String get() = "residential_long_term"
        },
        RESIDENTIAL_SHORT_TERM {
            override val title: Int get() = com.bayut.bayuteg.R.string.short_term_residential
            override val querySlug: String get() = "short_term_residential"
            override val eventValue: String get() = "residential_short_term"
        },
        /**
         * This shares the slug "commercial" with ResidentialCategory.COMMERCIAL. Only the purpose
         * passed to from() tells the two apart.
         */
        COMMERCIAL {
            override val title: Int get() = R.string.STR_COMMERCIAL
            override val querySlug: String get() = "commercial"
            override val eventValue: String get() = "commercial"
        };

        override fun describeContents(): Int = 0

        /**
         * Only the constant name is written, not which enum it belongs to. The reader must
         * therefore use the matching CREATOR. A name like COMMERCIAL exists in both enums, so a
         * mismatch would not fail and would return the wrong type.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RentCategoryType> = RentalTypeCreator()
        }

        class RentalTypeCreator : Parcelable.Creator<RentCategoryType> {
            override fun createFromParcel(parcel: Parcel): RentCategoryType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RentCategoryType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * from() returns these constants only for PurposeType.BUY.
     */
    enum class ResidentialCategory : CategoryType {
        RESIDENTIAL {
            override val title: Int get() = R.string.STR_RESIDENTIAL
            override val querySlug: String get() = "residential"
            override val eventValue: String get() = "residential"
        },
        COMMERCIAL {
            override val title: Int get() = R.string.STR_COMMERCIAL
            override val querySlug: String get() = "commercial"
            override val eventValue: String get() = "commercial"
        };

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResidentialCategory> = PropertyUsageCreator()
        }

        class PropertyUsageCreator : Parcelable.Creator<ResidentialCategory> {
            override fun createFromParcel(parcel: Parcel): ResidentialCategory {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ResidentialCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Unknown input never fails and falls back to the residential default for the purpose. For
         * example, (BUY, "commercial") gives ResidentialCategory.COMMERCIAL, and (RENT,
         * "residential") gives RentCategoryType.RESIDENTIAL_LONG_TERM.
         */
        fun from(purpose: PurposeType, input: String): CategoryType {
            return if (purpose == PurposeType.BUY) {
                when (input) {
                    ResidentialCategory.COMMERCIAL.querySlug -> ResidentialCategory.COMMERCIAL
                    else -> ResidentialCategory.RESIDENTIAL
                }
            } else {
                // There is no branch for "long_term_residential" because the else already returns
                // RESIDENTIAL_LONG_TERM.
                when (input) {
                    RentCategoryType.RESIDENTIAL_SHORT_TERM.querySlug -> RentCategoryType.RESIDENTIAL_SHORT_TERM
                    RentCategoryType.COMMERCIAL.querySlug -> RentCategoryType.COMMERCIAL
                    else -> RentCategoryType.RESIDENTIAL_LONG_TERM
                }
            }
        }
    }
}
