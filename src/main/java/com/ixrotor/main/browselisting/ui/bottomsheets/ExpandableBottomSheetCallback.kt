/*
 * Restyles an ExpandableBottomSheet as it slides and locks it once fully expanded. onSlide
 * flattens the top corners and cross-fades the handle, title and toolbar from slideOffset.
 * onStateChanged turns hideable and draggable on or off on the dialog's behavior.
 */
package com.ixrotor.main.browselisting.ui.bottomsheets

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandableBottomSheetCallback(private val bottomSheetDialog: BottomSheetDialog , private val owner: ExpandableBottomSheet<*>) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

        val background = bottomSheet.background
        // Only a GradientDrawable background gets its corners changed, and any other background is
        // left as is.
        val backgroundGradient = background as? GradientDrawable
        // Top corners flatten as the sheet expands
        val radius = when {
            slideOffset.toDouble() < 0 -> owner.originalBgTopLeft
            else -> owner.originalBgTopLeft * (1 - slideOffset)
        }

        if (slideOffset >= 0) {
            // The eight values are x/y radius pairs, so the top two corners get radius and the
            // bottom two stay square, and an offset of 0.5 halves the original radius.
            backgroundGradient?.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
        // At offset 0.7 the handle alpha is 0.3, the title is 1 - 0.1*5 = 0.5 and the toolbar is
        // max(0, -0.5) = 0, and at 1.0 the toolbar reaches 1.
        owner.binding.handle.alpha = Math.max(0f, (1 - slideOffset))
        owner.binding.bottomSheetTitle.alpha =
            Math.min(1f, 1f - slideOffset.minus(0.6f).coerceAtLeast(0f).times(5))
        owner.binding.flToolbar.alpha = Math.max(0f, slideOffset.minus(0.8f).times(5))
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // While expanded the sheet can be neither dragged nor hidden, and
            // ExpandableBottomSheet's back icon turns hiding back on before dismiss.
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetDialog.behavior.setHideable(false)
                bottomSheetDialog.behavior.setDraggable(false)
            }
            else -> {
                bottomSheetDialog.behavior.setHideable(true)
                bottomSheetDialog.behavior.setDraggable(true)
            }
        }
    }
}
