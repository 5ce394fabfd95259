/*
 * Shows one points label: the points are comma-formatted with ConversionUtils, and the result is
 * passed as the single argument of the earn_tru_points_format string resource.
 */
package app.agents

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.EarnedTruPoint as EarnedTruPoint2
import com.talrinia.common.util.ConversionUtils

class TruPointsViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val tvTruPoints: TextView = view.findViewById(R.id.tv_tru_points)

    fun bind(earnedTruPoint: EarnedTruPoint2) {
        tvTruPoints.text = itemView.context.getString(R.string.earn_tru_points_format, ConversionUtils.getCommaFormattedNumber(earnedTruPoint.points))
    }

}
