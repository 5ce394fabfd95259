/*
 * Shows an explanatory bottom sheet, inflated from a layout, that opens half-expanded at 75% of
 * its parent's height. It swaps two images when the language matches the secondary language. It
 * sends button taps to LearnMoreCallBackListener and then dismisses itself. The flag
 * fromAgentPerformanceSection decides whether an extra ninth row is shown and made clickable.
 */
package com.talrinia.pm.trubroker.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.pm.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LearnMoreBottomSheet(
    context: Context,
    private val language: String,
    private val fromAgentPerformanceSection: Boolean,
    private val callBackListener: LearnMoreCallBackListener
) : BaseBottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view =
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_learn_more_trubroker, null)
                ?.rootView
        view?.let {
            setContentView(view)
        }
        // For example, with a 2000 px parent, the half-expanded state covers 1500 px.
        behavior.halfExpandedRatio = 0.75F
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

        val continueJourneyTv = findViewById<AppCompatTextView>(R.id.tv_continue_journey)
        val ivTitleImage = findViewById<AppCompatImageView>(R.id.iv_title_image)
        val ivIcon = findViewById<AppCompatImageView>(R.id.svg_icon)

        // if language is AR then change image
        if (language == LanguageEnum.SECONDARY_LANGUAGE.value) {
            ivTitleImage?.setImageResource(R.drawable.ic_trubroker_bottom_sheet_iphone_ar)
            ivIcon?.setImageResource(R.drawable.ic_trubroker_ar)
        }

        fun onJourneyStartClicked() {
            // Always reports LEARN_MORE as the origin of the tap, then closes the sheet.
            callBackListener.onStartJourneyClicked(InteractedFromEnums.LEARN_MORE)
            dismiss()
        }
        // call back onCLick end listener
        continueJourneyTv?.setOnClickListener {
            onJourneyStartClicked()
        }

        // in case of agent performance we are handling the 9th point with Earn Trupoint text and clickable
        if (fromAgentPerformanceSection) {
            // When the flag is false, this row keeps the layout's default visibility and gets no
            // click listener.
            val pointNineLayout = findViewById<LinearLayout>(R.id.ll_9)
            pointNineLayout?.visibility = View.VISIBLE
            val earnTruPoint = findViewById<AppCompatTextView>(R.id.tv_earn_trupoints)
            // call back on onCLick end listener

            earnTruPoint?.setOnClickListener {
                callBackListener.onEarnTruPointClicked()
                dismiss()
            }
        }
    }

    /**
     * Each method is called once per tap, just before the sheet dismisses itself.
     */
    interface LearnMoreCallBackListener {
        fun onStartJourneyClicked(interactedFrom: InteractedFromEnums)
        fun onEarnTruPointClicked()
    }

}
