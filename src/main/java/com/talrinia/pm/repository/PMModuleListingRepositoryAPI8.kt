/*
 * Implements the listing contract as a class built around an Api8Service. The class also takes a
 * PropertyTypesDao, a PreferenceHandler, a UserManager and ErrorHelpers. It passes the application
 * and network utilities up to PMModuleListingRepository.
 */
package com.talrinia.pm.repository

import android.app.Application

import androidx.lifecycle.LiveData

import com.talrinia.common.UserManager
import com.talrinia.common.dao.PropertyTypesDao
import com.talrinia.common.model.Resource
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.api6.ArrayListWithTotalResultCount
import com.talrinia.networking.api8.Api8Service
import com.talrinia.pm.utils.ErrorHelpers

import retrofit2.Call

class PMModuleListingRepositoryAPI8(
    application: Application,
    networkUtils:  NetworkUtils,
    val api8Service: Api8Service,
    val propertyTypesDao: PropertyTypesDao,
    val preferenceHandler: PreferenceHandler,
    val userManager: UserManager,
    val errorHelpers: ErrorHelpers
):PMModuleListingRepository(application,networkUtils) {

    /**
     * This is a per-instance val, not a const, so comparisons against this status code need a
     * repository instance.
     */
    val HTTP_UNPROCESSIBLE_ENTTY = 422
    /**
     * This Retrofit call for AdInfo lists with a total count starts as null, so any reader must
     * null-check it before executing or cancelling it.
     */
    var getMyAdsApiCall: Call<ArrayListWithTotalResultCount<AdInfo>>? = null

    /**
     * A call that passes only adId and token arrives here with the base class defaults for
     * adVersion and type.
     */
    override suspend fun deleteAd(adId: String, token: String,adVersion:Int,type:String): Resource<String> {
        TODO("Not yet implemented")
    }

    override suspend fun getListingFirmStateCountSummary(): Resource<java.util.HashMap<String, Int>> {
        TODO("Not yet implemented")
    }

    override suspend fun getMyAdDetail(adId: String, token: String): Resource<AdInfo> {
        TODO("Not yet implemented")
    }

    override suspend fun toggleAdVisibility(adId: String, state: Int): Resource<String> {
        TODO("Not yet implemented")
    }

    override fun getAllFeatures(): LiveData<*> {
        TODO("Not yet implemented")
    }

    override fun postQuickDelete(queryMap: HashMap<String, Any>): LiveData<*> {
        TODO("Not yet implemented")
    }



}
