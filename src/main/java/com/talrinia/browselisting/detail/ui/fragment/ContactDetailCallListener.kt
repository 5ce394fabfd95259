/*
 * Implements CallListener with empty callbacks, so phone click and view events do nothing.
 */
package com.talrinia.browselisting.detail.ui.fragment

import com.talrinia.browselisting.communication.CallListener

class ContactDetailCallListener : CallListener {
    override fun phoneClickCallBackListener() {}
    override fun phoneViewCallBackListener() {}
}
