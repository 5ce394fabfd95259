/*
 * Applies a 3D rotation to each page as ViewPager2 scrolls, choosing the pivot edge and rotation
 * sign from the language given at construction.
 */
package com.talrinia.browselisting.stories.ui.adapter

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.talrinia.common.enums.LanguageEnum

// Rotates each page around its shared edge for a cube effect, mirrored for the other language direction.
class ViewPagerCubicalTransformer(private val languageEnum: LanguageEnum) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (languageEnum == LanguageEnum.PRIMARY_LANGUAGE) {
            // Pages left of centre (negative position) pivot on their right edge and the rest on
            // their left, so position -1 gives -45 degrees and 0.5 gives 22.5.
            if (position < 0) {
                page.pivotX = page.width.toFloat()
            } else {
                page.pivotX = 0f
            }
            page.pivotY = page.height * 0.5f
            page.rotationY = 45f * position
        } else {
            if (position < 0) {
                page.pivotX = 0f
            } else {
                page.pivotX = page.width.toFloat()
            }
            page.pivotY = page.height * 0.5f
            page.rotationY = -45 * position
        }
    }
}
