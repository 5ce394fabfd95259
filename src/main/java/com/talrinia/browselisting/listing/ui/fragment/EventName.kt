package com.talrinia.browselisting.listing.ui.fragment

/**
 * Analytics events sent from the filter screen.
 */
enum class EventName {
    BTNCLICK_EVENT,
    FILTER_RESET_EVENT
}
