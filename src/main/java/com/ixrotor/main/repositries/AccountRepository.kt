/*
 * Wraps two account-deletion calls on tobleroneService as suspend functions that run on the IO
 * dispatcher and turn each response or caught exception into a Resource. Both methods follow the
 * same path: a connectivity check through networkUtils, then the service call, then a mapping of
 * the HTTP status to success, unauthorized or a generic error. No state is kept between calls, so
 * they can be made in any order.
 */
package com.ixrotor.main.repositries

import com.talrinia.common.model.Resource
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.networking.toblerone.TobleroneService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

class AccountRepository(val networkUtils: NetworkUtils, private val tobleroneService: TobleroneService) {
    /**
     * Status mapping: any successful response gives success(true); 404 or 401 gives unauthorized;
     * a null response, any other status such as 403, or a thrown exception falls through to the
     * generic error.
     */
    suspend fun deleteAccount(userId: String): Resource<Boolean> {
        return withContext(Dispatchers.IO) {
            if(!networkUtils.isConnectedToInternet()){
                return@withContext Resource.errorNoInternet("2131951681")
            }
            try {
                // The id string goes through StringUtils.toInt with 0 as the second argument, so
                // the service always receives an Int.
                val response = tobleroneService.deleteAccount(StringUtils.toInt(userId, 0))
                if(response!= null){
                    if (response.isSuccessful) {
                        return@withContext Resource.success(true)
                    }else if(response.code()== HttpURLConnection.HTTP_NOT_FOUND || response.code()==HttpURLConnection.HTTP_UNAUTHORIZED){
                        return@withContext Resource.unauthorized("2131952304")
                    }
                }
                return@withContext Resource.error("2131952301")
            } catch (e: Exception) {
                return@withContext Resource.error("2131952301")
            }
        }
    }

    /**
     * Same flow as deleteAccount, with one extra status: 429 maps to Resource.errorAccountDeleted
     * and is checked before 404/401. Success carries the string "true", matching the
     * Resource<String> return type.
     */
    suspend fun sendEmailDeleteAccount(emailTemplate: Int): Resource<String> {
        return withContext(Dispatchers.IO) {
            if(!networkUtils.isConnectedToInternet()){
                return@withContext Resource.errorNoInternet("2131951681")
            }

            try {
                val response = tobleroneService.sendEmailDeleteAccount(emailTemplate)
                if(response!= null) {
                    if (response.isSuccessful) {
                        return@withContext Resource.success("true")
                    } else if (response.code() == 429) {
                        return@withContext Resource.errorAccountDeleted("2131952515")
                    } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        return@withContext Resource.unauthorized("2131952304")
                    }
                }
                return@withContext Resource.error("2131952301")
            } catch (e: java.lang.Exception) {
                return@withContext Resource.error("2131952301")
            }
        }
    }
}
