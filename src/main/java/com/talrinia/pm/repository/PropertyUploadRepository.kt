package com.talrinia.pm.repository

import android.app.Application
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.NetworkUtils

abstract class PropertyUploadRepository constructor(
    val networkUtils: NetworkUtils,
    val application: Application
) {

    /**
     * Returns the AdInfo after processing; the maps, URLs and image list are handed in by the
     * caller.
     */
    abstract fun processPostAdRequest(
        data: AdInfo,
        header: @JvmSuppressWildcards HashMap<String, String>,
        propertyUrl: String,
        propertyRentUrl: String,
        commonResponses: @JvmSuppressWildcards HashMap<String, Any>,
        imageUrls: ArrayList<String>
    ): AdInfo
}
