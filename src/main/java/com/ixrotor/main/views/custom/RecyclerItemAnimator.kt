package com.ixrotor.main.views.custom

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the app's lists: items are added, moved and removed with the default
 * animations, while an item that only changes is redrawn in place instead of cross-fading, so a
 * refreshed row does not flash.
 */
class RecyclerItemAnimator : DefaultItemAnimator() {

    init {
        supportsChangeAnimations = false
    }
}
