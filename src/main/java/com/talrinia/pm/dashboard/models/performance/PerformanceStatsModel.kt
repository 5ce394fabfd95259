/*
 * Holds a performance stats response, made of a success flag plus aggregate and trend counts, that
 * Gson fills from JSON keys and that Android passes between components as a Parcelable. The outer
 * model wraps StatsModel, which wraps AggregateModel and TrendsModel. Every writeToParcel writes
 * an int presence flag before each nullable value, and the matching Parcel constructor reads the
 * values back in the same order, so reads and writes must change together, field by field.
 * AggregateModel formats counts for display, while TrendsModel turns signed values into a color,
 * an arrow and percentage text.
 */
package com.talrinia.pm.dashboard.models.performance

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlin.math.abs

data class PerformanceStatsModel(
    var success: Boolean?,
    val stats: StatsModel?
) : Parcelable {
    // Each nullable value is preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) StatsModel.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy of the mutable property lets the null check smart-cast it. Nullable true
        // is written as ints 1,1, false as 1,0 and null as a single 0.
        val success = success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        if (stats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes its own flags inline at this position, and the constructor's
            // call to StatsModel.CREATOR reads them back from the same place.
            stats.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, it is exposed as the static CREATOR field
     * that Parcelable unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<PerformanceStatsModel> {
        override fun createFromParcel(parcel: Parcel): PerformanceStatsModel {
            return PerformanceStatsModel(parcel)
        }

        override fun newArray(size: Int): Array<PerformanceStatsModel?> {
            return arrayOfNulls(size)
        }
    }

    data class StatsModel(
        @SerializedName("aggregates")
        val aggregateModel: AggregateModel?,
        @SerializedName("trends")
        val trendsModel: TrendsModel?
    ) : Parcelable {
        /**
         * Reads the aggregate block first and the trends block second. This matches the write
         * order in writeToParcel, so any reordering must change both methods.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else AggregateModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) TrendsModel.CREATOR.createFromParcel(parcel) else null
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (aggregateModel == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                aggregateModel.writeToParcel(parcel, flags)
            }
            if (trendsModel == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                trendsModel.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StatsModel> {
            override fun createFromParcel(parcel: Parcel): StatsModel {
                return StatsModel(parcel)
            }

            override fun newArray(size: Int): Array<StatsModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * viewCounts is filled from sum_search_count, clickCounts from sum_view_count and
         * leadCounts from sum_lead_count.
         */
        data class AggregateModel(
            @SerializedName("sum_search_count")
            val viewCounts: Int?,
            @SerializedName("sum_view_count")
            val clickCounts: Int?,
            @SerializedName("sum_lead_count")
            val leadCounts: Int?
        ) : Parcelable {

            /**
             * Passes the value's string form to the delimiter formatter; a null count is
             * formatted as "0".
             */
            fun formattedViewCounts() : String {
                return StringUtils.getDelimeterString((viewCounts ?: 0).toString())
            }

            /**
             * Uses the same null-to-"0" rule as formattedViewCounts, applied to clickCounts.
             */
            fun formattedClickCounts() : String {
                return StringUtils.getDelimeterString((clickCounts ?: 0).toString())
            }

            fun formattedLeadCounts() : String {
                return StringUtils.getDelimeterString((leadCounts ?: 0).toString())
            }
            /**
             * A null count returns the literal "0" without calling the formatter. A present count
             * is passed with the argument 1 and Locale.US, so the output does not depend on the
             * device locale.
             */
            fun formattedKValueViewCounts(context: Context): String {
                return viewCounts?.let {
                    StringUtils.formatNumberToMillionBillion(context, it, 1, Locale.US)
                } ?: "0"
            }

            fun formattedKValueClickCounts(context: Context): String {
                return clickCounts?.let {
                    StringUtils.formatNumberToMillionBillion(context, it, 1, Locale.US)
                } ?: "0"
            }

            fun formattedKValueLeadsCounts(context: Context): String {
                return leadCounts?.let {
                    StringUtils.formatNumberToMillionBillion(context, it, 1, Locale.US)
                } ?: "0"
            }

            /**
             * Each field is a flag followed by its value only when the flag is nonzero. For
             * example, views 5, clicks null and leads 0 become 1,5,0,1,0. The third test is
             * written with != and swapped branches, which gives the same result.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            ) {
            }

            /**
             * Write order is views, clicks, leads, and it must match the constructor's read order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (viewCounts == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(viewCounts)
                }
                if (clickCounts == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(clickCounts)
                }
                if (leadCounts == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(leadCounts)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<AggregateModel> {
                override fun createFromParcel(parcel: Parcel): AggregateModel {
                    return AggregateModel(parcel)
                }

                override fun newArray(size: Int): Array<AggregateModel?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Uses the same JSON keys as AggregateModel. Here the values are shown as percentages
         * whose sign marks the direction.
         */
        data class TrendsModel(
            @SerializedName("sum_search_count")
            val viewCounts: Int?,
            @SerializedName("sum_view_count")
            val clickCounts: Int?,
            @SerializedName("sum_lead_count")
            val leadCounts: Int?
        ) : Parcelable {
            /**
             * Follows the same flag-then-value layout and views, clicks, leads order as
             * writeToParcel below.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            ) {
            }

            /**
             * A negative count selects the down color. Zero or a positive count selects
             * colorSecondary, and null selects the neutral info color. For example, -3 gives the
             * down color and 0 gives colorSecondary.
             */
            fun getTextColor(count: Int?): Int {
                return if (count != null) {
                    if (count < 0) R.color.txt_performance_percentage_down_color
                    else R.color.colorSecondary
                } else
                    R.color.add_property_input_info_color
            }


            /**
             * Null returns 0 instead of a drawable id. Zero counts as up and gets the green arrow.
             */
            fun getTrendArrow(count: Int?): Int {
                return if (count != null) {
                    if (count < 0) R.drawable.ic_arrow_down_red else R.drawable.ic_arrow_up_green

                } else
                    0
            }


            /**
             * The inner return leaves the function straight from the let block with the unsigned
             * value, so -12 becomes "12%". Null falls through to the no-graph-data string
             * resource.
             */
            fun getAbsoluteViewCounts(context: Context): String {
                return viewCounts?.let {
                    return "${abs(it)}%"
                } ?: context.getString(R.string.STR_NO_GRAPH_DATA_TEXT)
            }

            /**
             * Same rule as getAbsoluteViewCounts, applied to clickCounts. For example, 7 gives
             * "7%".
             */
            fun getAbsoluteClickCounts(context: Context): String {
                return clickCounts?.let {
                    return "${abs(it)}%"
                } ?: context.getString(R.string.STR_NO_GRAPH_DATA_TEXT)
            }

            /**
             * Same rule applied to leadCounts. The sign is dropped here, so callers show direction
             * through getTrendArrow and getTextColor.
             */
            fun getAbsoluteLeadCounts(context: Context ): String {
                return leadCounts?.let {
                    return "${abs(it)}%"
                } ?: context.getString(R.string.STR_NO_GRAPH_DATA_TEXT)
            }

            /**
             * Mirrors the Parcel constructor. Each count is written as 0 when null, or as 1
             * followed by the value.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (viewCounts == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(viewCounts)
                }
                if (clickCounts == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(clickCounts)
                }
                if (leadCounts == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(leadCounts)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Lets AggregateModel's sibling StatsModel rebuild this model from the parcel position
             * where its flag was read.
             */
            companion object CREATOR : Parcelable.Creator<TrendsModel> {
                override fun createFromParcel(parcel: Parcel): TrendsModel {
                    return TrendsModel(parcel)
                }

                override fun newArray(size: Int): Array<TrendsModel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
