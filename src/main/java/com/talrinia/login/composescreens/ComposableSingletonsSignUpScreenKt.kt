/*
 * Maps a page index to one of three fixed slides, each pairing an image with its matching title
 * and description string resources.
 */
package com.talrinia.login.composescreens

import androidx.compose.runtime.Composable
import com.talrinia.login.R

object ComposableSingletonsSignUpScreenKt {
    /**
     * Pages outside 0 to 2 match no branch, so the lambda emits nothing for them.
     */
    internal val lambda1 = @Composable { page : Int ->
        when (page) {
            0 -> {
                TopSliderImageView(imageResource = R.drawable.img_slider_1, title = R.string.slide_1_title, description = R.string.slide_1_desc)
            }
            1 -> {
                TopSliderImageView(imageResource = R.drawable.img_slider_2, title = R.string.slide_2_title, description = R.string.slide_2_desc)
            }
            2 -> {
                TopSliderImageView(imageResource = R.drawable.img_slider_3, title = R.string.slide_3_title, description = R.string.slide_3_desc)
            }
        }
    }
}
