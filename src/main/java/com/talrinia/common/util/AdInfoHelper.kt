/*
 * Stores and reads one AdInfo parcelable under the fixed key "AdInfo", in a Bundle or in Intent
 * extras; the write and read calls must use the same key.
 */
package com.talrinia.common.util

import android.content.Intent
import android.os.Bundle

import com.talrinia.common.model.ui.AdInfo

object AdInfoHelper {

    @JvmStatic
    fun writeToBundle(bundle : Bundle, info: AdInfo?){
        // A null info is stored as a null value, so a later read returns null, the same as when
        // the key is missing.
        bundle.putParcelable("AdInfo", info)
    }

    @JvmStatic
    fun readFromBundle(bundle : Bundle): AdInfo? {
        return bundle.getParcelable<AdInfo>("AdInfo") ?: null
    }

    @JvmStatic
    fun writeToIntent(intent: Intent, info: AdInfo?){
        intent.putExtra("AdInfo", info)
    }

    @JvmStatic
    fun readFromIntent(intent: Intent): AdInfo? {
        return intent.getParcelableExtra<AdInfo?>("AdInfo") ?: null
    }


}
