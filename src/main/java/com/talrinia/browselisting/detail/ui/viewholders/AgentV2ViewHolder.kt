/*
 * Fills an agent-and-agency card in a property detail list from an AgentV2UiModel. At construction
 * the holder chooses one of two agent card layouts from the constructor model's TruBroker flag and
 * inserts it into the agent container. That choice is fixed for the holder's lifetime, even if
 * later models differ. bind then fills the agent block, the story ring and its buttons, and the
 * agency block, in that order. Every tap is forwarded to the AgentSectionClickListener. Each bind
 * sets visibility and listeners explicitly, so state left over from an earlier model is
 * overwritten.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.talrinia.browselisting.R
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.model.Agent
import com.talrinia.common.ui.drawable.InitialsDrawable
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.setSafeClickListener
import java.util.Locale

class AgentV2ViewHolder(
    view: View,
    model: AgentV2UiModel,
    val listener: AgentSectionClickListener
) : PropertyDetailViewHolderBase(view) {

    /**
     * hasStories and hasSeenStories must both be non-null for initStoryInfo to use story mode; if
     * either is null it uses the fallback branch.
     */
    data class AgentV2UiModel(
        val agent: Agent?,
        val agencyName: String,
        val agencyImageId: String,
        val isItMe: Boolean = false,
        val hasStories: Boolean? = null,
        val hasSeenStories: Boolean? = null
    )

    /**
     * Callbacks for every tappable element on the card; the holder only forwards taps and keeps no
     * state about them.
     */
    interface AgentSectionClickListener {
        fun openV2AgencyProperties()
        fun openV2AgentProfile()
        fun openV2AgentReviewPage()
        fun onHighlyResponsiveBadgeClicked()
        fun onTruBrokerBannerClicked()
        fun onQualityListerBadgeClicked()
        fun onPlayStoryClicked()
        fun onViewStoryClicked()
        fun onAddStoryClicked()
        fun onAgentImageClick()
    }

    /**
     * Runs before the property initializers declared below it, so the inflated agent card is
     * already in the hierarchy when agentNameDrawables looks up tv_agent_name.
     */
    init {
        val agentLayout =
            if (model.agent?.isTruBroker == true) {
                R.layout.agent_card_trubroker
            } else {
                R.layout.agent_card_normal
            }
        val container = itemView.findViewById<LinearLayout>(R.id.ll_agent_container)
        container?.let { group ->
            val inflater = LayoutInflater.from(itemView.context)
            // itemView must be a ViewGroup or the cast throws. It is passed only so the inflated
            // root gets matching layout params, since attachToRoot is false. addView at index 1
            // places the card after the container's first child, so the container needs at least
            // one child already.
            val agentView = inflater.inflate(agentLayout, itemView as ViewGroup, false)
            group.addView(agentView, 1)
        }
    }

    /**
     * Captures the name's compound drawables once, as inflated, so initAgentSection can restore
     * them after an earlier bind cleared them for an incomplete agent.
     */
    private val agentNameDrawables =
        itemView.findViewById<TextView>(R.id.tv_agent_name)?.compoundDrawablesRelative

    /**
     * Used when the model has no agent; it hides the agent views and leaves the agency block to
     * bind.
     */
    private fun hideAgentSection() {
        itemView.findViewById<View>(R.id.divider)?.visibility = View.GONE
        itemView.findViewById<LinearLayout>(R.id.ll_badges)?.visibility = View.GONE
        itemView.findViewById<LinearLayout>(R.id.ll_review)?.visibility = View.GONE
        itemView.findViewById<LinearLayout>(R.id.ll_agent_name)?.visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.iv_agent_photo)?.visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.iv_tru_broker_banner)?.visibility = View.GONE
    }

    /**
     * The agency photo gets no placeholder, so the ImageView shows whatever it held until Glide
     * delivers the new image.
     */
    private fun initAgencySection(model: AgentV2UiModel) {
        val urlImage = ApiUtilsBase.getImageUrl(
            Api7ImageSizeEnums.SIZE_240X180, model.agencyImageId
        )
        val itemAgencyNameText =
            itemView.findViewById<TextView>(R.id.tv_agency_name)
        itemAgencyNameText?.text = model.agencyName
        val agencyActionText =
            itemView.findViewById<TextView>(R.id.tv_view_agency_properties)
        agencyActionText?.setSafeClickListener { listener.openV2AgencyProperties() }
        Glide.with(itemView.context).load(urlImage).into(
            itemView.findViewById<ImageView>(R.id.iv_agency_photo)
        )
    }

    /**
     * Every branch sets both visibility and click behaviour, so a recycled holder does not keep
     * badges, banners or listeners from a previous agent.
     */
    private fun initAgentSection(agent: Agent, isItMe: Boolean) {
        val urlImage = ApiUtilsBase.getImageUrl(
            Api7ImageSizeEnums.SIZE_240X180, agent.imageId
        )
        // Used as both the placeholder and the error image for the photo load, so an agent with a
        // missing or failing image shows their initials.
        val initialsDrawable = InitialsDrawable(
            agent.name,
            R.dimen._20ssp,
            itemView.context
        )
        itemView.findViewById<TextView>(R.id.tv_logo_title)?.text =
            HtmlCompat.fromHtml(
                itemView.context.getString(R.string.tru_broker_str),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

        itemView.findViewById<View>(R.id.divider)?.visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.ll_agent_name)?.visibility = View.VISIBLE
        itemView.findViewById<ImageView>(R.id.iv_agent_photo)?.visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tv_agent_name)?.text = agent.name
        // Incomplete agents lose the name's drawables; complete agents get back the set captured
        // at construction.
        if (!agent.isComplete) itemView.findViewById<TextView>(R.id.tv_agent_name)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        else agentNameDrawables?.let { d ->
            itemView.findViewById<TextView>(R.id.tv_agent_name)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], d[2], d[3])
        }
        // The listener is removed for incomplete agents so a recycled row cannot open a profile
        // that a previous, complete agent enabled.
        if (agent.isComplete)
            itemView.findViewById<LinearLayout>(R.id.ll_agent_name)
                ?.setSafeClickListener {
                    listener.openV2AgentProfile()
                }
        else itemView.findViewById<LinearLayout>(R.id.ll_agent_name)?.setOnClickListener(null)

        // The whole badge row is hidden unless at least one badge applies. Each badge's own
        // visibility is then set from its flag.
        itemView.findViewById<LinearLayout>(R.id.ll_badges)?.let { llBadges ->
            val showAny = agent.isHighlyResponsive || agent.isQualityLister
            llBadges.visibility = if (showAny) View.VISIBLE else View.GONE
            
            if (showAny) {
                val responsiveBadge = llBadges.findViewById<View>(R.id.responsive_badge)
                responsiveBadge?.let {
                    it.visibility = if (agent.isHighlyResponsive) View.VISIBLE else View.GONE
                    it.setSafeClickListener { listener.onHighlyResponsiveBadgeClicked() }
                }
                
                val qualityBadge = llBadges.findViewById<View>(R.id.quality_lister_badge)
                qualityBadge?.let {
                    it.visibility = if (agent.isQualityLister) View.VISIBLE else View.GONE
                    it.setSafeClickListener { listener.onQualityListerBadgeClicked() }
                }
                
                llBadges.findViewById<View>(R.id.spacer)?.let {
                    // Show spacer only if BOTH are shown
                    it.visibility = if (agent.isHighlyResponsive && agent.isQualityLister) View.VISIBLE else View.GONE
                }
            }
        }
        itemView.findViewById<TextView>(R.id.tv_write_review)?.let {
            it.visibility = View.GONE
            it.setSafeClickListener { listener.openV2AgentReviewPage() }
        }

        itemView.findViewById<View>(R.id.v_review_divider)?.visibility = View.GONE

        itemView.findViewById<ImageView>(R.id.iv_tru_broker_banner)?.apply {
            visibility = if (agent.isTruBroker) View.VISIBLE else View.GONE
            setSafeClickListener { listener.onTruBrokerBannerClicked() }
        }
        
        // Set rating visibility - hide if reviewCount == 0
        itemView.findViewById<TextView>(R.id.tv_rating)?.let {
            it.visibility = if (agent.reviewCount > 0) View.VISIBLE else View.GONE
            if (agent.reviewCount > 0) {
                // A numeric string is shown with one decimal in English format, so "4.67" becomes
                // "4.7" with a dot separator. An unparsable value shows "0.0". The text is only
                // set when reviewCount is above zero.
                val ratingText = agent.avgStarRating.toDoubleOrNull()?.let { score -> 
                    String.format(Locale.ENGLISH, "%.1f", score) 
                } ?: "0.0"
                it.text = ratingText
            }
        }
        Glide
            .with(itemView.context)
            .load(urlImage)
            .placeholder(initialsDrawable)
            .error(initialsDrawable)
            .into(
                itemView.findViewById<ImageView>(R.id.iv_agent_photo)
            )
    }

    /**
     * Sets up the photo frame and the story controls. With full story data it runs story mode;
     * otherwise it runs a fallback where only the user's own TruBroker card keeps the frame and
     * add button.
     */
    private fun initStoryInfo(
        isItMe: Boolean,
        isTruBroker: Boolean,
        hasStories: Boolean?,
        hasSeenStories: Boolean?
    ) {
        // For example, the user's own card with hasStories false gets the no-story background,
        // 5sdp padding, an "add to story" button and the add icon, with play hidden. Another agent
        // with unseen stories gets the unseen ring, padding, "view story", and the play icon.
        // Another agent without stories gets a ring but zero padding and no button.
        if (hasStories != null && hasSeenStories != null) {
            itemView.findViewById<FrameLayout>(R.id.fl_agent_photo)?.apply {
                background = ContextCompat.getDrawable(
                    itemView.context,
                    if (!hasStories && isItMe) {
                        R.drawable.tru_broker_no_story_background
                    } else if (hasSeenStories) {
                        R.drawable.seen_story_ring_fat
                    } else {
                        R.drawable.unseen_story_ring_fat
                    }
                )
                val paddingValue = if (!hasStories && !isItMe) {
                    0
                } else {
                    itemView.context.resources.getDimensionPixelSize(R.dimen._5sdp)
                }
                setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
                // The listener is always attached, but it forwards the tap only when there are
                // stories or the card is the user's own.
                setSafeClickListener {
                    if (hasStories || isItMe) {
                        listener.onAgentImageClick()
                    }
                }
            }
            itemView.findViewById<LinearLayout>(R.id.ll_view_story_button)?.apply {
                visibility = if (!hasStories && !isItMe) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                setSafeClickListener { listener.onViewStoryClicked() }
            }
            itemView.findViewById<TextView>(R.id.tv_view_story)?.apply {
                text = if (isItMe && !hasStories) {
                    itemView.context.getString(R.string.add_to_story)
                } else {
                    itemView.context.getString(R.string.view_story)
                }
            }
            itemView.findViewById<ImageView>(R.id.iv_play_story)?.apply {
                visibility = if (hasStories && !isItMe) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setSafeClickListener { listener.onPlayStoryClicked() }
            }
            itemView.findViewById<ImageView>(R.id.iv_add_story)?.apply {
                visibility = if (isItMe) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setSafeClickListener { listener.onAddStoryClicked() }
            }
            return
        }
        // Without story data only the user's own TruBroker card keeps the story frame
        val ownTruBroker = isItMe && isTruBroker
        itemView.findViewById<FrameLayout>(R.id.fl_agent_photo)?.apply {
            background = if (ownTruBroker) {
                ContextCompat.getDrawable(itemView.context, R.drawable.tru_broker_no_story_background)
            } else {
                null
            }
            val paddingValue = if (ownTruBroker) {
                itemView.context.resources.getDimensionPixelSize(R.dimen._5sdp)
            } else {
                0
            }
            setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
            setSafeClickListener {
                if (ownTruBroker) {
                    listener.onAgentImageClick()
                }
            }
        }
        // Both story buttons are hidden because there is no story state to show or play.
        itemView.findViewById<LinearLayout>(R.id.ll_view_story_button)?.visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.iv_play_story)?.visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.iv_add_story)?.apply {
            visibility = if (ownTruBroker) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setSafeClickListener { listener.onAddStoryClicked() }
        }
    }

    /**
     * Order matters here. initAgentSection makes the divider visible, and an empty agencyName then
     * overrides it to INVISIBLE, keeping its space while the agency block is removed.
     */
    fun bind(model: AgentV2UiModel) {
        model.agent?.let {
            initAgentSection(it, model.isItMe)
            initStoryInfo(
                isItMe = model.isItMe,
                isTruBroker = it.isTruBroker,
                hasStories = model.hasStories,
                hasSeenStories = model.hasSeenStories
            )
        } ?: hideAgentSection()
        if (model.agencyName.isEmpty()) {
            itemView.findViewById<View>(R.id.divider).visibility = View.INVISIBLE
            itemView.findViewById<View>(R.id.agency_view).visibility = View.GONE
        } else {
            itemView.findViewById<View>(R.id.agency_view).visibility = View.VISIBLE
            initAgencySection(model)
        }
        // The review row is hidden after every bind, whatever the agent sections set before.
        itemView.findViewById<LinearLayout>(R.id.ll_review)?.visibility = View.GONE
    }
}
