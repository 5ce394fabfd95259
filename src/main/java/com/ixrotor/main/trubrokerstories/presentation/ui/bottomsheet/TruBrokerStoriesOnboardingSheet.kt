/*
 * Shows a bottom-sheet onboarding screen whose illustration depends on the story type, and offers
 * two buttons that both close it. onCreate must set the layout before any view lookup; each lookup
 * is nullable, so a missing view id just skips that step.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.bottomsheet

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bayut.bayuteg.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.setSafeClickListener
import stories.StoryType

/**
 * Onboarding sheet for broker stories; shows the illustration matching the story [type].
 * "Skip" dismisses without notifying the dismiss listener.
 */
class TruBrokerStoriesOnboardingSheet(
    context: Context,
    val type: StoryType,
) : BaseBottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_tru_broker_stories_onboarding)
        // Any type other than FACEBOOK, including new ones, gets the Instagram illustration; the
        // qualified this picks the dialog's context.
        findViewById<ImageView?>(R.id.iv_illustration)?.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@TruBrokerStoriesOnboardingSheet.context,
                    if (type == StoryType.FACEBOOK) R.drawable.tru_broker_facebook_story_onboarding_illustration
                    else R.drawable.tru_broker_instagram_story_onboarding_illustration
                )
            )
        }
        findViewById<TextView?>(R.id.tv_lets_go)?.setSafeClickListener {
            // Any dismiss listener set by the caller stays attached here, so it runs.
            dismiss()
        }
        findViewById<TextView?>(R.id.tv_skip)?.setSafeClickListener {
            // This must come before dismiss(), because clearing the listener afterwards would be
            // too late to stop it.
            setOnDismissListener(null)
            dismiss()
        }
    }
}
