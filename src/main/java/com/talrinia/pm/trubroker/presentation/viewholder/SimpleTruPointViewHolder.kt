/*
 * Binds one earned-points row: the icon comes from the model's drawable id, the text shows the
 * activity message, and the formatted point count gets a plus sign placed according to the
 * language string given to the constructor.
 */
package com.talrinia.pm.trubroker.presentation.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.util.ConversionUtils
import com.talrinia.pm.R
import com.talrinia.pm.trubroker.domain.EarnedTruPoint

class SimpleTruPointViewHolder(
    view: View,
    val language: String
) : RecyclerView.ViewHolder(view) {
    private val ivTruPointIcon = view.findViewById<ImageView>(R.id.iv_tru_point_icon)
    private val tvTruPointActivity = view.findViewById<TextView>(R.id.tv_activity)
    private val tvEarnedTruPoints = view.findViewById<TextView>(R.id.tv_earned_tru_points)

    fun bind(earnedTruPoint: EarnedTruPoint) {
        ivTruPointIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                earnedTruPoint.iconResId
            )
        )
        tvTruPointActivity.text = earnedTruPoint.message
        // For the secondary language the sign goes after the number, as in "50+"; otherwise it
        // goes before, as in "+50". Any language string other than that enum value gets the prefix
        // form.
        if(language == LanguageEnum.SECONDARY_LANGUAGE.value) {
            tvEarnedTruPoints.text =
                ConversionUtils.getCommaFormattedNumber(earnedTruPoint.points) + "+"
        } else {
            tvEarnedTruPoints.text =
                "+" + ConversionUtils.getCommaFormattedNumber(earnedTruPoint.points)
        }
    }
}
