/*
 * Shows an onboarding bottom sheet with a separate call-to-action bar that sits over the bottom of
 * the dialog container rather than inside the sheet. The bar is inflated in onCreate, attached
 * when the dialog is shown, and shifted by a slide callback as the sheet is dragged toward hidden.
 * Tapping its button cancels the dialog.
 */
package com.ixrotor.main.trubroker.presentation.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bayut.bayuteg.R.id as ViewIds
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.min

class TruBrokerOnboardingBottomSheet(
    context: Context,
) : BaseBottomSheetDialog(context, R.style.bottomSheetDialogFragmentTheme) {

    private val updatedBottomMargin: Int by lazy {
        context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._52sdp)
    }

    /**
     * Inflated without a parent, so it has no layout params until the show listener gives it
     * full-width, bottom-aligned ones.
     */
    private var buttonContainer: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.bayut.bayuteg.R.layout.bottom_sheet_tru_broker_onboarding)
        setDismissWithAnimation(true)
        buttonContainer = layoutInflater.inflate(com.bayut.bayuteg.R.layout.tru_broker_onboarding_cta, null)

        // Attach the call-to-action to the dialog container, aligned to the bottom.
        setOnShowListener { dialogInterface ->
            val bottomSheet = dialogInterface as BottomSheetDialog
            val designBottomSheet = bottomSheet.findViewById<View>(com.talrinia.pm.R.id.design_bottom_sheet) as FrameLayout
            val container = bottomSheet.findViewById<View>(R.id.container) as FrameLayout
            buttonContainer?.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { gravity = android.view.Gravity.BOTTOM }
            container.addView(buttonContainer)
            // The button listener is set in a post, so it runs after the bar has been added to the
            // container.
            buttonContainer?.post {
                buttonContainer
                    ?.findViewById<View?>(ViewIds.tv_find_tru_broker)
                    ?.setSafeClickListener { cancel() }
            }
        }

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}


            // Moves the call-to-action down as the sheet slides below its collapsed position.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                buttonContainer?.let { container ->
                    val params = container.layoutParams as ViewGroup.MarginLayoutParams
                    // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded). min
                    // clamps positive offsets to 0, so the margin stays 0 at collapsed or above.
                    // For example, with a 100 px dimension and an offset of -0.25, the result is
                    // -0.25 doubled to -0.5, giving a margin of -50 px that pushes the bar down.
                    params.bottomMargin = (updatedBottomMargin * min(0.0f, 1.0f * slideOffset).times(2)).toInt()
                    // Reassigning the params makes the view take the new margin.
                    container.layoutParams = params
                }
            }
        })
    }
}
