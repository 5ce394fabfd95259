/*
 * Binds one leaderboard row and switches its whole look on the model's isHighlighted flag. The
 * highlighted row gets a green background, the "you" string in place of the name, a clickable
 * container with ripple feedback, and a larger green score with a trailing chevron. Other rows get
 * white, the plain name, no click or ripple, and a smaller neutral score. clItem and tvTruPoints
 * are public so code outside the holder can reach them.
 */
package com.talrinia.pm.trubroker.presentation.viewholder

import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrinia.common.util.ConversionUtils
import com.talrinia.pm.R
import com.talrinia.pm.trubroker.domain.LeaderBoardModel
import com.google.android.material.imageview.ShapeableImageView

class AgentLeaderboardEntryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val clItem = view.findViewById<ConstraintLayout>(R.id.cl_leaderboard_entry)
    private val ivAgentPhoto = view.findViewById<ShapeableImageView>(R.id.iv_agent_photo)
    private val tvRanking = view.findViewById<AppCompatTextView>(R.id.tv_ranking)
    val tvTruPoints = view.findViewById<AppCompatTextView>(R.id.tv_tru_points)
    private val tvAgentName = view.findViewById<AppCompatTextView>(R.id.tv_agent_name)
    private val tvAgencyName = view.findViewById<AppCompatTextView>(R.id.tv_agency_name)

    /**
     * Every property is set in both branches because holders are recycled. Leaving out an else
     * branch would carry the previous row's click state, chevron, colour or text size into the
     * next row bound here.
     */
    fun bind(model: LeaderBoardModel) {
        // set visual aspects depending on highlighted state
        itemView.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context, if (model.isHighlighted) {
                    R.color.green_1
                } else {
                    R.color.white
                }
            )
        )
        Glide.with(itemView.context).load(model.profileImage).into(ivAgentPhoto)
        tvAgentName.text =
            if (model.isHighlighted) itemView.context.getString(R.string.you) else model.name
        model.apply {
            if (isHighlighted) {
                clItem.isClickable = true
                clItem.isFocusable = true

                // Resolves the theme's selectableItemBackground attribute to a drawable resource
                // id, so the highlighted row gets the platform's touch feedback.
                // setBackgroundResource(0) in the other branch clears it again.
                val outValue = TypedValue()
                clItem.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                clItem.setBackgroundResource(outValue.resourceId)
            } else {
                clItem.isClickable = false
                clItem.isFocusable = false
                clItem.setBackgroundResource(0)
            }
            // A null rank hides the label with GONE so it takes no space. Otherwise the value goes
            // through toInt() before it is shown.
            rank?.let {
                tvRanking.text = it.toInt().toString()
                tvRanking.visibility = View.VISIBLE
            } ?: run {
                tvRanking.visibility = View.GONE
            }
            tvAgencyName.text = model.agencyName
            tvTruPoints.text = ConversionUtils.getCommaFormattedNumber(model.score)
            tvTruPoints.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (isHighlighted) R.color.green_5 else R.color.text_color_6
                )
            )
            tvTruPoints.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (isHighlighted) R.drawable.ic_chevron_next else 0,
                0
            )
            // getDimensionPixelSize already returns pixels, so the size is applied with
            // COMPLEX_UNIT_PX. Passing it as sp would scale it a second time.
            tvTruPoints.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimensionPixelSize(if (isHighlighted) R.dimen._13ssp else R.dimen._11ssp)
                    .toFloat()
            )
        }
    }
}
