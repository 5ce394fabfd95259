package com.ixrotor.main.browselisting.ui

import com.talrinia.login.managers.GoogleSDKManager
import kotlin.jvm.functions.Function0

/** Creates a new Google SDK manager. */
internal object GoogleSdkManagerProvider : Function0<GoogleSDKManager> {
    /**
     * Each call returns a fresh manager; no instance is shared or cached.
     */
    override fun invoke(): GoogleSDKManager = GoogleSDKManager()
}
