/*
 * Binds one story chip. The container background marks whether the chip is new, the agent image is
 * loaded from a URL with Coil, and the title comes from a string resource. Views are looked up
 * once per holder and reused on every bind.
 */
package com.talrinia.browselisting.detail.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.PropertyDetailChip

class TruBrokerStoryChipViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val llTruBrokerStoryChip: LinearLayout =
        view.findViewById(R.id.ll_tru_broker_story_chip)
    private val ivAgentImage: ImageView = view.findViewById(R.id.iv_agent_image)
    private val tvTitle: TextView = view.findViewById(R.id.tv_title)

    fun bind(propertyDetailChip: PropertyDetailChip) {

        // Uses the unseen drawable when isNew is true and the seen drawable otherwise.
        llTruBrokerStoryChip.background = ContextCompat.getDrawable(
            itemView.context,
            if (propertyDetailChip.isNew)
                R.drawable.unseen_tru_broker_story_chip
            else
                R.drawable.seen_tru_broker_story_chip
        )

        // Coil loads asynchronously, so the image may appear after the rest of the chip is already
        // bound.
        ivAgentImage.load(propertyDetailChip.imageUrl)
        tvTitle.text = itemView.context.getString(propertyDetailChip.titleResId)
    }
}
