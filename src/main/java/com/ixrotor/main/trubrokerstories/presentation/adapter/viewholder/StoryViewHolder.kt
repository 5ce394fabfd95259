/*
 * Binds a broker story model to a list item and resizes that item by a progress value. At progress
 * 0 the item is at its original width and at 1 at its smaller final width. The abstract base loads
 * the agent image, dims seen stories, chooses the ring background and toggles the add-story icon.
 * Each nested subclass must assign the base's lateinit views in its init block, because the base
 * bind reads them. Each subclass bind calls super.bind first and then moves widths, margins,
 * elevation and alpha in straight lines with progress.
 */
package com.ixrotor.main.trubrokerstories.presentation.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bayut.bayuteg.R
import com.google.android.material.card.MaterialCardView
import app.listing.model.TruBrokerStoryUiModel

/**
 * The private constructor means only the nested subclasses below can extend this class.
 */
abstract class StoryViewHolder private constructor(
    view: View
) : RecyclerView.ViewHolder(view) {
    protected lateinit var flStoryContainer: FrameLayout
    protected lateinit var ivAgentImage: ImageView
    protected lateinit var ivAddStory: ImageView

    /**
     * Only the first story is read, so an empty stories list throws NoSuchElementException here.
     */
    open fun bind(truBrokerStoryUiModel: TruBrokerStoryUiModel, progress: Float) {
        val imageToLoad = truBrokerStoryUiModel.stories.first()

        ivAgentImage.load(truBrokerStoryUiModel.agent.profileImage) {
            placeholder(R.drawable.ic_profile_placeholder)
            error(R.drawable.ic_profile_placeholder)
        }
        ivAgentImage.alpha = if (truBrokerStoryUiModel.isSeen) {
            0.5f
        } else {
            1.0f
        }

        // A first story with an empty id gets the no-story background, whatever isSeen says.
        // Otherwise the ring shows seen or unseen.
        flStoryContainer.background = ContextCompat.getDrawable(
            itemView.context,
            if (imageToLoad.id.isNotEmpty()) {
                if (truBrokerStoryUiModel.isSeen) {
                    R.drawable.seen_story_ring
                } else {
                    R.drawable.unseen_story_ring
                }
            } else {
                R.drawable.tru_broker_no_story_background
            }
        )

        ivAddStory.isVisible = truBrokerStoryUiModel.stories.first().isMyStory
    }

    class CompactStoryViewHolder(
        view: View
    ) : StoryViewHolder(view) {

        /**
         * Resolved lazily on first use, once itemView has a context, and then cached for this
         * holder.
         */
        private val originalWidth by lazy {
            itemView.context.resources.getDimensionPixelSize(com.talrinia.login.R.dimen._45sdp)
        }

        private val finalWidth by lazy {
            itemView.context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._38sdp)
        }

        init {
            ivAgentImage = view.findViewById(R.id.iv_agent_image)
            flStoryContainer = view.findViewById(R.id.fl_story_container)
            ivAddStory = view.findViewById(R.id.iv_add_story)
        }

        /**
         * Width example: if originalWidth is 90 px and finalWidth is 76 px, progress 0.5 gives 90
         * - 14 * 0.5 = 83 px.
         */
        override fun bind(truBrokerStoryUiModel: TruBrokerStoryUiModel, progress: Float) {
            super.bind(truBrokerStoryUiModel, progress)

            itemView.updateLayoutParams {
                width =
                    (originalWidth - (originalWidth - finalWidth) * progress).toInt()
            }

            // Shrink the ivAddStory top margin from _27sdp towards _20sdp as the item collapses
            ivAddStory.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Only the progress term is truncated to an int. At progress 1 the margin is
                // _27sdp minus _7sdp.
                topMargin =
                    itemView.context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._27sdp) - (progress * itemView.context.resources.getDimensionPixelSize(R.dimen._7sdp)).toInt()
            }
        }
    }

    class PreviewStoryViewHolder(
        view: View
    ) : StoryViewHolder(view) {

        /**
         * These are plain vals rather than lateinit because the init block below assigns every one
         * of them.
         */
        private val mcvStory: MaterialCardView
        private val ivPreview: ImageView
        private val vOverlay: View
        private val tvAddStory: TextView

        private val originalWidth by lazy {
            itemView.context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._77sdp)
        }

        private val finalWidth by lazy {
            itemView.context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._38sdp)
        }

        init {
            ivAgentImage = view.findViewById(R.id.iv_agent_image)
            flStoryContainer = view.findViewById(R.id.fl_story_container)
            mcvStory = view.findViewById(R.id.mcv_story)


            ivPreview = view.findViewById(R.id.iv_preview)
            vOverlay = view.findViewById(R.id.v_overlay)
            tvAddStory = view.findViewById(R.id.tv_add_story)

            ivAddStory = view.findViewById(R.id.iv_add_story)
        }

        override fun bind(truBrokerStoryUiModel: TruBrokerStoryUiModel, progress: Float) {
            super.bind(truBrokerStoryUiModel, progress)

            val imageToLoad = truBrokerStoryUiModel.stories.first()

            val showAddStory = imageToLoad.isMyStory
            ivAddStory.isVisible = showAddStory
            // An empty id marks "no story": the add-story text shows, and the preview keeps its
            // space but is hidden.
            if (imageToLoad.id.isEmpty()) {
                tvAddStory.isVisible = true
                ivPreview.isInvisible = true
            } else {
                ivPreview.isVisible = true
                tvAddStory.isInvisible = true
                // From progress 0.5 on the preview is fully faded out, so the view keeps whatever
                // image it already shows.
                if (progress < 0.5f) { // Load the preview only while it can be seen
                    ivPreview.load(imageToLoad.previewImage)
                }
            }

            // 1 - 2 * progress reaches zero at progress 0.5, so the card and container lose their
            // elevation halfway through collapsing.
            mcvStory.cardElevation = itemView.context.resources.getDimensionPixelSize(R.dimen._3sdp) * (1f - 2 * progress)
            flStoryContainer.elevation = itemView.context.resources.getDimensionPixelSize(R.dimen._3sdp) * (1f - 2 * progress)

            // Shrink the top and bottom margins from _10sdp to 0
            flStoryContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin =
                    (itemView.context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._10sdp) * (1f - progress)).toInt()
                bottomMargin =
                    ((1f - progress) * itemView.context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._10sdp)).toInt()
            }

            // Move ivAddStory down and towards the start as the item collapses
            ivAddStory.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // At progress 1 the bottom margin is _9sdp minus _10sdp, and the start margin goes
                // from _13sdp down to _10sdp.
                bottomMargin =
                    itemView.context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._9sdp) - (itemView.context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._10sdp) * progress).toInt()
                marginStart =
                    itemView.context.resources.getDimensionPixelSize(com.talrinia.login.R.dimen._13sdp) - (itemView.context.resources.getDimensionPixelSize(R.dimen._3sdp) * progress).toInt()
            }


            // Fade out background
            ivPreview.alpha = (1f - 2 * progress)
            // This uses the same half-range fade as the preview. At progress 0.25 the text's alpha
            // is 0.5.
            tvAddStory.alpha = (1f - 2 * progress)
            // The overlay peaks at 0.3 alpha. At progress 0.25 it is 0.5 * 0.3 = 0.15, and it
            // reaches zero at 0.5.
            vOverlay.alpha = ((1f - 2 * progress) * 0.3).toFloat()

            // The width here goes from _77sdp at progress 0 down to _38sdp at progress 1. That is
            // the same final width as the compact holder, so both kinds end up the same size.
            itemView.updateLayoutParams {
                width =
                    (originalWidth - (originalWidth - finalWidth) * progress).toInt()
            }
        }
    }
}
