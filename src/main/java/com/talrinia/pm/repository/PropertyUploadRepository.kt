package com.talrinia.pm.repository

import android.app.Application
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.NetworkUtils

abstract class PropertyUploadRepository constructor(
    val networkUtils: NetworkUtils,
    val application: Application
) {

    /**
     * Returns the AdInfo after processing; the headers, the user, the search keywords and the
     * platform list are handed in by the caller.
     */
    abstract fun processPostAdRequest(
        data: AdInfo,
        header: @JvmSuppressWildcards HashMap<String, String>,
        userName: String,
        userId: String,
        appSearchKeywords: @JvmSuppressWildcards HashMap<String, Any>?,
        platformList: ArrayList<String>?
    ): AdInfo
}
