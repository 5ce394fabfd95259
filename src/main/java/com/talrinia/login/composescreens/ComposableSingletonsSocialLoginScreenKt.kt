/*
 * Holds a composable that picks, by page index, one of three slides built with SliderImageView
 * from matching image, title and description resources.
 */
package com.talrinia.login.composescreens

import androidx.compose.runtime.Composable
import com.talrinia.login.R

object ComposableSingletonsSocialLoginScreenKt {
    /**
     * Any index other than 0, 1 or 2 falls through the when and draws no slide.
     */
    internal val lambda1 = @Composable { page : Int ->
        when (page) {
            0 -> {
                SliderImageView(imageResource = R.drawable.img_slider_1, title = R.string.slide_1_title, description = R.string.slide_1_desc)
            }
            1 -> {
                SliderImageView(imageResource = R.drawable.img_slider_2, title = R.string.slide_2_title, description = R.string.slide_2_desc)
            }
            2 -> {
                SliderImageView(imageResource = R.drawable.img_slider_3, title = R.string.slide_3_title, description = R.string.slide_3_desc)
            }
        }
    }
}
