/*
 * Fills one row of an activity list from an EarnedTruPoint2: an icon, an HTML-styled activity
 * message and a comma-formatted points value. The message resource is formatted with the count and
 * a lowercased property word, and all three views are overwritten on every bind, so a recycled row
 * keeps nothing from before.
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

class ActivityPointsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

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
        // The count picks the noun: exactly 1 uses single_property, any other count including 0
        // uses multiple_property, and the lowercased word fills the message's second format
        // argument.
        tvTruPointActivity.text = HtmlCompat.fromHtml(
            itemView.context.getString(
                earnedTruPoint.messageResId,
                earnedTruPoint.count,
                itemView.context.getString(
                    if(earnedTruPoint.count == 1)
                        R.string.single_property
                    else
                        R.string.multiple_property
                ).lowercase()
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        tvEarnedTruPoints.text = ConversionUtils.getCommaFormattedNumber(earnedTruPoint.points)
    }

}
