/*
 * Provides a CallListener whose phone view and phone click callbacks both do nothing.
 */
package com.talrinia.browselisting.detail.ui.activity

import com.talrinia.browselisting.communication.CallListener

internal class PropertyDetailsActivityContactDetailCallListener : CallListener {
    override fun phoneViewCallBackListener() {
        // Intentionally empty
    }

    override fun phoneClickCallBackListener() {
        // Intentionally empty
    }
}
