/*
 * Binds an earned-points row: an icon, an activity message parsed as HTML and a points label.
 * Unlike the activity-points row, the message resource is shown with no format arguments, and the
 * points number is wrapped in the earn_tru_points_format string.
 */
package app.agents

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.EarnedTruPoint as EarnedTruPoint2
import com.talrinia.common.util.ConversionUtils

class EarnedPointsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val ivTruPointIcon: ImageView = view.findViewById(R.id.iv_tru_point_icon)
    private val tvTruPointActivity: TextView = view.findViewById(R.id.tv_activity)
    private val tvEarnedTruPoints: TextView = view.findViewById(R.id.tv_earned_tru_points)

    fun bind(earnedTruPoint: EarnedTruPoint2) {
        ivTruPointIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                earnedTruPoint.iconResId
            )
        )
        tvTruPointActivity.text = HtmlCompat.fromHtml(
            itemView.context.getString(
                earnedTruPoint.messageResId
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // The points are comma-formatted first and then passed as the single argument to
        // earn_tru_points_format, so the digit grouping comes from ConversionUtils rather than
        // from the resource.
        tvEarnedTruPoints.text = itemView.context.getString(
            R.string.earn_tru_points_format,
            ConversionUtils.getCommaFormattedNumber(earnedTruPoint.points)
        )
    }

}
