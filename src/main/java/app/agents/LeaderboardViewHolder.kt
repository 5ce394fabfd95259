/*
 * Binds one leaderboard entry from a BrokerModel and restyles the whole row when isHighlighted is
 * set: green background, the "you" string instead of the name, a hidden agency name, and larger
 * green points with a chevron. isTruBroker decides whether the quality and responsive badges use
 * compact images or full text variants. Badge views are nullable and reached by safe calls, so
 * layouts without them still bind.
 */
package app.agents

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.bumptech.glide.Glide
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.ConversionUtils

class LeaderboardViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val clItem: ConstraintLayout = view.findViewById(R.id.cl_leaderboard_entry)
    private val ivAgentPhoto: ImageView = view.findViewById(R.id.iv_agent_photo)
    private val tvRanking: TextView = view.findViewById(R.id.tv_ranking)
    val tvTruPoints: TextView = view.findViewById(R.id.tv_tru_points)
    private val tvAgentName: TextView = view.findViewById(R.id.tv_agent_name)
    private val tvAgencyName: TextView = view.findViewById(R.id.tv_agency_name)
    private val llBadgeContainer: LinearLayout? = view.findViewById(R.id.ll_badge_container)
    val truBrokerBadge: ImageView? = view.findViewById(R.id.tru_broker_badge)
    val qualityListerBadge: ImageView? = view.findViewById(R.id.quality_lister_badge)
    val qualityListerBadgeFull: TextView? = view.findViewById(R.id.quality_lister_badge_full)
    val responsiveBrokerBadge: ImageView? = view.findViewById(R.id.responsive_broker_badge)
    val responsiveBrokerBadgeFull: TextView? = view.findViewById(R.id.responsive_broker_badge_full)
    fun bind(model: TruBrokerListingModel.BrokerModel) {
        itemView.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                if (model.isHighlighted) com.talrinia.login.R.color.green_1 else R.color.white
            )
        )
        Glide.with(itemView.context).load(
            ApiUtilsBase.getImageUrl(
                Api7ImageSizeEnums.SIZE_240X180,
                model.imageId
            )
        ).into(ivAgentPhoto)
        tvAgentName.text =
            if (model.isHighlighted) itemView.context.getString(R.string.you) else model.name
        truBrokerBadge?.visibility = if (model.isTruBroker) View.VISIBLE else View.GONE
        // For a TruBroker the quality and responsive badges use the compact images beside the
        // TruBroker badge, otherwise the full text variants show, so at most one form of each
        // badge is visible.
        qualityListerBadge?.visibility =
            if (model.isQualityLister && model.isTruBroker) View.VISIBLE else View.GONE
        qualityListerBadgeFull?.visibility =
            if (model.isQualityLister && !model.isTruBroker) View.VISIBLE else View.GONE

        responsiveBrokerBadge?.visibility =
            if (model.isHighlyResponsive && model.isTruBroker) View.VISIBLE else View.GONE
        responsiveBrokerBadgeFull?.visibility =
            if (model.isHighlyResponsive && !model.isTruBroker) View.VISIBLE else View.GONE
        // The container is shown only while at least one of its badges is visible
        llBadgeContainer?.apply {
            // This check has to run after all five badge updates above, since it reads their
            // current visibility; run earlier, it would judge the container by the previous row's
            // badges.
            visibility =
                if (children.any { it.visibility == View.VISIBLE }) View.VISIBLE else View.GONE
        }

        // ranking is a string, and only values that parse as an Int are shown: "12" shows 12,
        // while an empty or non-numeric ranking hides the view. The round trip drops leading
        // zeros, so "007" shows 7.
        model.ranking.toIntOrNull()?.let { ranking ->
            tvRanking.text = ranking.toString()
            tvRanking.visibility = View.VISIBLE
        } ?: run {
            tvRanking.visibility = View.GONE
        }
        tvAgencyName.text = model.agencyName
        tvAgencyName.visibility = if (model.isHighlighted) View.GONE else View.VISIBLE
        tvTruPoints.text = ConversionUtils.getCommaFormattedNumber(model.comboXp)
        tvTruPoints.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (model.isHighlighted) com.talrinia.login.R.color.green_5 else R.color.text_color_6
            )
        )
        // The end drawable is the chevron only for the highlighted row and is cleared with 0
        // otherwise, so recycled rows lose it.
        tvTruPoints.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,if (model.isHighlighted) R.drawable.ic_chevron_next else 0,0)
        // getDimensionPixelSize already converts the ssp dimension to pixels, so the size has to
        // be applied as COMPLEX_UNIT_PX; the default sp unit would scale it a second time.
        tvTruPoints.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            itemView.context.resources.getDimensionPixelSize(
                if (model.isHighlighted)
                    com.talrinia.login.R.dimen._13ssp
                else
                    R.dimen._11ssp
            ).toFloat()
        )
    }

}
