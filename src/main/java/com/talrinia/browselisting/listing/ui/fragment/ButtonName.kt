package com.talrinia.browselisting.listing.ui.fragment

/**
 * Buttons of the filter screen whose clicks are reported.
 */
enum class ButtonName {
    FILTER_SAVE_BTN
}
