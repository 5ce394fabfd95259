/*
 * Shows a listing-count row: the count goes as a string into the to_n_listings resource and is
 * rendered as compact HTML, next to the comma-formatted points.
 */
package app.agents

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.EarnedTruPoint as EarnedTruPoint2
import com.talrinia.common.util.ConversionUtils

class ListingCountViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val tvListingCount: TextView = view.findViewById(R.id.tv_listings_count)
    private val tvEarnedTruPoints: TextView = view.findViewById(R.id.tv_earned_tru_points)

    fun bind(earnedTruPoint: EarnedTruPoint2) {
        // count is turned into a String before formatting, so the resource's placeholder for it
        // has to accept a string; a %d placeholder would throw a format conversion error.
        tvListingCount.text = HtmlCompat.fromHtml(itemView.context.getString(R.string.to_n_listings, earnedTruPoint.count.toString()), HtmlCompat.FROM_HTML_MODE_COMPACT)
        tvEarnedTruPoints.text = ConversionUtils.getCommaFormattedNumber(earnedTruPoint.points)
    }

}
