/*
 * Binds one similar-transaction row to its views: price and currency, built-up and plot areas, the
 * location name, a date and the renewal fields, and decides which views to hide. The views are
 * looked up once when the holder is built and then reused each time RecyclerView recycles the
 * holder, so bind must set or hide every view on each call. bind calls setRenewalStatus before it
 * decides the badge's visibility, because that decision reads the text setRenewalStatus leaves
 * behind.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.SimilarTransactionsData
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import java.util.Locale

class SimilarTransactionsListingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tvCurrency: TextView = itemView.findViewById(R.id.tv_currency)
    private val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
    private val tvTransactionDate: TextView = itemView.findViewById(R.id.tv_transaction_date)
    /**
     * tvBuildUpArea and tvPlotArea pair with the value views buildUpArea and plotArea, and bind
     * shows or hides each pair together.
     */
    private val tvBuildUpArea: TextView = itemView.findViewById(R.id.tv_area)
    private val buildUpArea: TextView = itemView.findViewById(R.id.tv_area_value)
    private val tvPlotArea: TextView = itemView.findViewById(R.id.tv_plot_area)
    private val plotArea: TextView = itemView.findViewById(R.id.tv_plot_area_value)
    private val locationName: TextView = itemView.findViewById(R.id.tv_location_name)
    private val tvRenewalDuration: TextView = itemView.findViewById(R.id.tv_renewal_duration)
    private val tvRenewalStatus: TextView = itemView.findViewById(R.id.tv_renewal_status)

    /**
     * isDldTransaction chooses which date to show and whether the renewal fields appear.
     * leafLocationNameList resolves the location title, showLocationName gates that title, and
     * trendPropertyType's type id decides whether the plot area can appear.
     */
    fun bind(
        similarTransactionsData: SimilarTransactionsData,
        isDldTransaction: Boolean,
        leafLocationNameList: List<LocationInfo>,
        showLocationName: Boolean,
        trendPropertyType: PropertyInfo?
    ) {
        tvCurrency.text = similarTransactionsData.currency
        tvPrice.text = similarTransactionsData.price
        buildUpArea.text = similarTransactionsData.builtUpArea
        // An empty builtUpArea such as "" sets both the value and its paired view to GONE.
        buildUpArea.visibility =
            if (similarTransactionsData.builtUpArea.isEmpty()) View.GONE else View.VISIBLE
        tvBuildUpArea.visibility =
            if (similarTransactionsData.builtUpArea.isEmpty()) View.GONE else View.VISIBLE

        // A matching entry supplies the localized title and ends the loop; otherwise a
        // non-matching entry sets the transaction's own leaf name; an empty list leaves the
        // text unchanged.
        for (locationName in leafLocationNameList) {
            // With entries of id 5 and 7 and leafLocationId 7, entry 5 first writes
            // leafLocationName, then entry 7 overwrites it with titleLang1 and the loop stops.
            if (locationName.locationId == similarTransactionsData.leafLocationId) {
                this.locationName.text = locationName.titleLang1
                break
            } else {
                this.locationName.text = similarTransactionsData.leafLocationName
            }
        }

        // The duration text is set on every row, even DLD rows, which hide it further down.
        tvRenewalDuration.text = itemView.context.getString(R.string.str_renewal_duration, similarTransactionsData.contractDuration)
        // Upper-casing with Locale.ROOT lets mixed-case statuses match the upper-case constants
        // whatever the device locale.
        setRenewalStatus(similarTransactionsData.contractStatus.uppercase(Locale.ROOT))


        // This runs after the name loop, so an empty resolved name hides the view even when
        // showLocationName is true.
        if (!showLocationName) {
            locationName.visibility = View.GONE
        } else {
            locationName.visibility =
                if (locationName.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Only property types 3, 19 and 25 show the plot area
        val hasPlotArea = trendPropertyType?.propertyTypeInfo?.typeId == 3 ||
                trendPropertyType?.propertyTypeInfo?.typeId == 19 ||
                trendPropertyType?.propertyTypeInfo?.typeId == 25

        // A null trendPropertyType or propertyTypeInfo gives a null typeId, which matches none of
        // the ids, so the pair is hidden.
        if (!hasPlotArea) {
            tvPlotArea.visibility = View.GONE
            plotArea.visibility = View.GONE
        } else {
            tvPlotArea.visibility = View.VISIBLE
            plotArea.visibility = View.VISIBLE
            plotArea.text = similarTransactionsData.plotArea
            // This overrides the VISIBLE set above, so an empty plotArea still hides both views
            // for a plot type.
            plotArea.visibility = if (similarTransactionsData.plotArea.isEmpty()) View.GONE else View.VISIBLE
            tvPlotArea.visibility = if (similarTransactionsData.plotArea.isEmpty()) View.GONE else View.VISIBLE
        }

        // DLD transactions show the transaction date and hide the renewal fields; other contracts
        // show their start date along with renewal duration and, for a known status, the status
        // badge.
        if (isDldTransaction) {
            tvRenewalDuration.visibility = View.GONE
            tvRenewalStatus.visibility = View.GONE
            tvTransactionDate.text = similarTransactionsData.dateTransaction
        } else {
            tvRenewalDuration.visibility = View.VISIBLE
            // This depends on setRenewalStatus having run earlier in bind: an unrecognised status
            // left the text empty, so the badge stays GONE.
            tvRenewalStatus.visibility =
                if (tvRenewalStatus.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvTransactionDate.text = similarTransactionsData.dateStartNk
        }
    }

    /**
     * Only the two known statuses restyle the badge; any other status clears its text, which
     * hides the badge.
     */
    private fun setRenewalStatus(contractStatus: String) {
        if (contractStatus == CONTRACT_STATUS_NEW) {
            tvRenewalStatus.text = itemView.context.getString(R.string.str_renewal_status).uppercase()
            tvRenewalStatus.setTextColor(ContextCompat.getColor(itemView.context,R.color.red_product_label_text))
            tvRenewalStatus.backgroundTintList = ContextCompat.getColorStateList(
                itemView.context,
                R.color.down_trend_container_color)
        } else if (contractStatus == CONTRACT_STATUS_RENEWAL) {
            tvRenewalStatus.text = itemView.context.getString(R.string.transactions_renewal).uppercase()
            tvRenewalStatus.setTextColor(ContextCompat.getColor(itemView.context,R.color.similar_transactions_renewal))
            tvRenewalStatus.backgroundTintList = ContextCompat.getColorStateList(
                itemView.context,
                R.color.color_turquoise)
        } else {
            // The text colour and tint from an earlier binding stay as they were, and bind hides
            // the badge because its text is empty.
            tvRenewalStatus.text = ""
        }
    }

    companion object {
        /**
         * Both values are compared with the status after it is upper-cased, so they must stay
         * upper case to match.
         */
        const val CONTRACT_STATUS_NEW = "NEW"
        const val CONTRACT_STATUS_RENEWAL = "RENEWAL"
    }

}
