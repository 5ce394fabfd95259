/*
 * Shows a full-screen dialog that points at an agent's round story bubble at a position the caller
 * supplies. The init block moves the story frame to that offset, loads the agent's profile picture
 * with Coil, and picks a ring from the first story's seen flag. It also pushes the press hint
 * image to one side depending on the reported layout direction. Tapping the root container
 * dismisses the dialog. onStart stretches the window across the whole screen, behind a transparent
 * status bar.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bayut.bayuteg.R
import com.talrinia.common.util.setSafeClickListener
import app.listing.model.TruBrokerStoryUiModel

/**
 * position.first is a horizontal margin in pixels, counted from the side that isStart picks.
 * position.second is the top margin in pixels. truBrokerStory needs at least one story, because
 * first() is called on the list.
 */
class InstagramStoryOnboardingDialog(
    context: Context,
    isStart: Boolean,
    position: Pair<Int, Int>,
    truBrokerStory: TruBrokerStoryUiModel
) :
    Dialog(context, R.style.StoryOnboardingDialogTheme) {
    init {
        setContentView(R.layout.dialog_tru_broker_instagram_story_onboarding)

        val container = findViewById<ConstraintLayout>(com.talrinia.pm.R.id.cl_container)
        container?.setSafeClickListener {
            dismiss()
        }

        // The same fl_story_container view is looked up again further down to set its background.
        // Positioning and ring therefore apply to one view.
        val imageContainer = findViewById<View>(R.id.fl_story_container)
        if (imageContainer != null) {
            // The cast requires a ConstraintLayout parent; any other parent throws
            // ClassCastException.
            val layoutParams = imageContainer.layoutParams as ConstraintLayout.LayoutParams
            // Example: isStart false and position (16, 420) give bias 0, a start margin of 16 px
            // and a top margin of 420 px.
            if (isStart) {
                layoutParams.horizontalBias = 1f
                layoutParams.setMarginEnd(position.first.toInt())
            } else {
                layoutParams.horizontalBias = 0f
                layoutParams.setMarginStart(position.first.toInt())
            }
            layoutParams.topMargin = position.second.toInt()

            imageContainer.layoutParams = layoutParams
        }

        findViewById<ImageView>(R.id.iv_agent_image)?.let { imageView ->
            // load the agent's profile image into the view
            coil.Coil.imageLoader(imageView.context).enqueue(
                coil.request.ImageRequest.Builder(imageView.context).data(truBrokerStory.agent.profileImage).target(imageView).build()
            )
        }

        findViewById<FrameLayout>(R.id.fl_story_container)?.let { layout ->
            layout.background =
                ContextCompat.getDrawable(
                    context, if (truBrokerStory.stories.first().isSeen) {
                        R.drawable.seen_story_ring
                    } else {
                        R.drawable.unseen_story_ring
                    }
                )
        }

        findViewById<ImageView>(R.id.iv_press)?.let { imageView ->
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            // The params report a layout direction; bias is 0 when it is RTL and 1 otherwise.
            layoutParams.horizontalBias = if (layoutParams.layoutDirection == View.LAYOUT_DIRECTION_RTL)  0f else 1f
            imageView.layoutParams = layoutParams
        }
    }

    override fun onStart() {
        super.onStart()

        // Make sure the dialog takes up the full screen and extends behind the status bar
        window?.apply {
            // This runs every time the dialog starts, once the window exists, and overrides the
            // size the theme gives the window.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE // Flags to allow content under the status bar
            statusBarColor = Color.TRANSPARENT // Set status bar to transparent
        }
    }
}
