/*
 * Declares the listing operations on a user's ads: an ad's detail, a summary of counts keyed by
 * string, deleting, quick-deleting, toggling visibility and loading features. Suspend calls return
 * Resource, and two plain calls return LiveData.
 */
package com.talrinia.pm.repository

import android.app.Application

import com.talrinia.common.model.Resource
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.NetworkUtils

/**
 * Unlike the media repository, this class stores application and networkUtils as public vals, so
 * subclasses and callers can read them.
 */
abstract class PMModuleListingRepository(val application: Application, val networkUtils: NetworkUtils) {
   abstract suspend fun getMyAdDetail(adId: String, token: String): Resource<AdInfo>
   abstract suspend fun getListingFirmStateCountSummary(): Resource<java.util.HashMap<String, Int>>
   /**
    * The defaults for adVersion and type are declared here; overrides inherit them and cannot
    * restate them.
    */
   abstract suspend fun deleteAd(adId: String, token: String, adVersion:Int = 0, type:String = ""): Resource<String>
   /**
    * The LiveData type is star-projected, so observers must cast what they receive.
    */
   abstract fun postQuickDelete(queryMap: HashMap<String, Any>): androidx.lifecycle.LiveData<*>
   abstract suspend fun toggleAdVisibility(adId: String,state:Int): Resource<String>
   abstract fun getAllFeatures() : androidx.lifecycle.LiveData<*>
}
