/*
 * Wraps listing, license, booking and address calls on two API services and turns each HTTP
 * response into an ApiResult, a Resource or a Flow of results. Every method first asks
 * networkUtils whether the device is online and, if not, returns or emits a no-internet result
 * without touching a service. For failed responses most methods parse the error body with Gson as
 * an ErrorBody and surface its first error string, falling back to the STR_SERVER_ERROR string
 * resource or an empty string. Exceptions are logged through Logger and converted into error
 * results instead of propagating to the caller.
 */
package com.talrinia.pm.network.repos

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.pm.R
import com.talrinia.pm.agency.UserProfile
import com.talrinia.pm.model.AddBookingRequest
import com.talrinia.pm.model.BookingResponse
import com.talrinia.pm.model.PostAdInfoLegion
import com.talrinia.pm.mylistings.interfaces.MyListingsLegionApiService
import com.talrinia.pm.mylistings.models.LicensesResponse
import com.talrinia.pm.mylistings.models.UiAdInfoMetadata
import com.talrinia.pm.network.deserializers.AdInfoLegionV1
import com.talrinia.pm.network.deserializers.legion.AdTitleAndDescription
import com.talrinia.pm.network.response.ErrorBody
import com.talrinia.pm.network.response.NationalAddressResponse
import com.talrinia.pm.network.service.LegionApiService
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.net.HttpURLConnection

/**
 * networkUtils serves two roles here: the connectivity check before each request and the Android
 * context used to resolve the STR_SERVER_ERROR fallback message; the two services supply every
 * request, with apiServiceLegionPm used by most methods and legionServiceApp only for the
 * single-argument license lookup and the national address lookup.
 */
class AdManagementRepository(
    private val networkUtils: NetworkUtils,
    private val apiServiceLegionPm: MyListingsLegionApiService,
    private val legionServiceApp: LegionApiService

    ) {

    /**
     * Returns ApiResult rather than Resource, so errors carry either an errorType (no internet) or
     * a message plus HTTP code; an exception during the request gives an ApiError with the
     * server-error message and no code.
     */
    suspend fun createAdForDailyLicense(adId: String, licenseId: String): ApiResult<AdInfoLegionV1> {
        if (!networkUtils.isConnectedToInternet()) {
            return ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
        // The try is an expression so response is non-null afterwards; the catch returns from the
        // whole function, so nothing below runs when the request itself throws.
        val response = try {
            apiServiceLegionPm.createDailyRentalAd(adId, licenseId)
        } catch (ex: java.lang.Exception) {
            Logger.logException(ex)
            return ApiError(message = networkUtils.context.getString(R.string.STR_SERVER_ERROR))
        }

        return try {
            if (response.isSuccessful) {
                // A successful response with a null body makes the non-null assertion throw, and
                // the outer catch turns that into the generic server-error ApiError instead of a
                // success.
                ApiSuccess(response.body()!!)
            } else {
                try {
                    // Gson returns null when given a null string, so a missing error body reaches
                    // the safe calls below as a null ErrorBody rather than an exception.
                    val data = Gson().fromJson<ErrorBody>(
                        response.errorBody()?.string(),
                        ErrorBody::class.java
                    )
                    // For example a 422 whose body is {"errors":["X"]} yields ApiError(code = 422,
                    // message = "X"), while an empty errors list falls back to STR_SERVER_ERROR
                    // with code 422.
                    ApiError(
                        code = response.code(),
                        message = data?.errors?.getOrNull(0)
                            ?: networkUtils.context.getString(R.string.STR_SERVER_ERROR)
                    )
                } catch (ex: java.lang.Exception) {
                    Logger.logException(ex)
                    ApiError(
                        code = response.code(),
                        message = networkUtils.context.getString(R.string.STR_SERVER_ERROR)
                    )
                }
            }
        } catch (ex: java.lang.Exception) {
            Logger.logException(ex)
            return ApiError(message = networkUtils.context.getString(R.string.STR_SERVER_ERROR))
        }
    }

    /**
     * Success wraps response.body() as-is, so a 2xx response with no body still becomes a success
     * whose data is null.
     */
    suspend fun getAdDetail(id: String): Resource<UiAdInfoMetadata> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }
        // Any exception caught by the two outer handlers falls through to the final return, giving
        // an error with an empty message and code 0.
        try {
            val response = apiServiceLegionPm.getListingDetailRega(id)
            try {
                return if (response.isSuccessful) {
                    Resource.success(
                        response.body(),
                    )
                } else {
                    try {
                        val data = Gson().fromJson<ErrorBody>(
                            response.errorBody()?.string(),
                            ErrorBody::class.java
                        )
                        // Both 403 and 401 map to an unauthorized Resource so callers can treat
                        // them apart from other HTTP failures; data.errors is read without a safe
                        // call, so a null ErrorBody throws here and lands in the catch, which
                        // returns an error with an empty message and the real HTTP code.
                        if (response.code() == HttpURLConnection.HTTP_FORBIDDEN || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            Resource.unauthorized(data.errors.firstOrNull() ?: "")
                        } else {
                            Resource.error(data.errors.firstOrNull() ?: "", response.code())
                        }
                    } catch (ex: java.lang.Exception) {
                        Logger.logException(ex)
                        Resource.error("", response.code())
                    }
                }
            } catch (ex: java.lang.Exception) {
                Logger.d("DEBUG_", ex.message)
                Logger.logException(ex)
            }
        } catch (ex: java.lang.Exception) {
            Logger.d("DEBUG_", ex.message)
            Logger.logException(ex)
        }
        // Reached only after an exception was caught above; code 0 stands in place of an HTTP
        // status.
        return Resource.error("", 0)
    }

    /**
     * No error body is parsed here: any non-2xx status becomes an error with an empty message and
     * that status code.
     */
    suspend fun getAvailableRegaLicenses(): Resource<LicensesResponse> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }
        try {
            val response = apiServiceLegionPm.getAvailableLicenses()
            try {
                return if (response.isSuccessful) {
                    Resource.success(
                        response.body(),
                    )
                } else {
                    Resource.error("", response.code())
                }
            } catch (ex: java.lang.Exception) {
                Logger.d("DEBUG_", ex.message)
                Logger.logException(ex)
            }
        } catch (ex: java.lang.Exception) {
            Logger.d("DEBUG_", ex.message)
            Logger.logException(ex)
        }
        return Resource.error("", 0)
    }


    /**
     * The service body is read as a raw string and parsed into UserProfile with Gson; a 2xx
     * response without a body is treated as an error with the HTTP code.
     */
    suspend fun getUserDetail(): Resource<UserProfile> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }
        try {
            val response = apiServiceLegionPm.getUserPackageDetail()
            try {
                return if (response.isSuccessful && response.body() != null) {
                    // Calling string() consumes the response body, so it can be read only once in
                    // this call.
                    Resource.success(Gson().fromJson<UserProfile>(response.body()?.string(), UserProfile::class.java))
                } else {
                    Resource.error("", response.code())
                }
            } catch (ex: java.lang.Exception) {
                Logger.d("DEBUG_", ex.message)
                Logger.logException(ex)
            }
        } catch (ex: java.lang.Exception) {
            Logger.d("DEBUG_", ex.message)
            Logger.logException(ex)
        }
        return Resource.error("", 0)
    }

    /**
     * On failure the message falls back in order: first ErrorBody error, then STR_SERVER_ERROR,
     * then an empty string if the context is null.
     */
    suspend fun getAutoTitleAndDescription(id: String): Resource<AdTitleAndDescription> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }
        try {
            val response = apiServiceLegionPm.getAutoTitleAndDescription(id)
            try {
                return if (response.isSuccessful) {
                    Resource.success(
                        response.body(),
                    )
                } else {
                    var message: String? = null
                    try {
                        val data = Gson().fromJson<ErrorBody>(
                            response.errorBody()?.string(),
                            ErrorBody::class.java
                        )
                        // Safe calls keep a null ErrorBody or null errors list from throwing,
                        // leaving message null so the fallback chain applies.
                        message = data?.errors?.getOrNull(0)
                    } catch (ex: java.lang.Exception) {
                        Logger.logException(ex)
                    }
                    Resource.error(
                        message ?: networkUtils.context?.getString(R.string.STR_SERVER_ERROR) ?: "", response.code()
                    )
                }
            } catch (ex: java.lang.Exception) {
                Logger.d("DEBUG_", ex.message)
                Logger.logException(ex)
            }
        } catch (ex: java.lang.Exception) {
            Logger.d("DEBUG_", ex.message)
            Logger.logException(ex)
        }
        return Resource.error("", 0)
    }

    // Emits loading, then the REGA ad info read from the QR url, or an error result
    suspend fun getRegaAdLicenseFromQr(url: String): Flow<Any> = flow<Any> {
        // Building the flow runs nothing; the connectivity check and request happen only when the
        // flow is collected, and a missing connection emits one error with code -1 and no loading
        // state.
        if (!networkUtils.isConnectedToInternet()) {
            emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
        } else {
            // Loading is emitted before the request so collectors can show progress while it runs
            // on the IO dispatcher set by flowOn.
            emit(ApiLoading)
            val response = apiServiceLegionPm.getRegaAdInfoFromQr(url)
            if (response.isSuccessful && response.body() != null) {
                emit(ApiSuccess(response.body()!!, response.code()))
            } else {
                // Unlike the Resource methods, the message here is the raw error body text, or the
                // HTTP reason phrase when there is no error body.
                emit(ApiError(code = response.code(), message = response.errorBody()?.string() ?: response.message()))
            }
        }
    }.flowOn(Dispatchers.IO).catch {
        // catch sits after flowOn, so exceptions from the request or from reading the error body
        // end the flow with this single error, emitted in the collector's context.
        emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE))
    }

    /**
     * Resolves a listing id as a string, choosing the endpoint by addAdInfoFromQr; failure
     * messages follow the same ErrorBody, STR_SERVER_ERROR, empty-string fallback as
     * getAutoTitleAndDescription.
     */
    suspend fun getRegaAdLicenseId(managerId: String, adId: String, licenseId: String, existingAgencyId: String, addAdInfoFromQr: Boolean): Resource<String> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }
        try {
            // Ads added from a QR code are looked up through a different endpoint
            val response = if (!addAdInfoFromQr) {
                apiServiceLegionPm.getRegaAdDetailByAdvId(licenseId, existingAgencyId, managerId)
            } else {
                apiServiceLegionPm.getRegaAdInfo(managerId, adId)
            }
            try {
                return if (response.isSuccessful) {
                    // A missing body or a null listing id yields an error carrying the HTTP code.
                    val listingId = response.body()?.listing?.id
                    if (listingId != null) {
                        // The id is turned into text with a string template, so a listing id of
                        // 123 becomes "123".
                        Resource.success("$listingId")
                    } else {
                        Resource.error(
                            networkUtils.context?.getString(R.string.STR_SERVER_ERROR) ?: "", response.code()
                        )
                    }
                } else {
                    var message: String? = null
                    try {
                        val data = Gson().fromJson<ErrorBody>(
                            response.errorBody()?.string(),
                            ErrorBody::class.java
                        )
                        // Safe calls let a missing or malformed error body leave message null
                        // instead of throwing.
                        message = data?.errors?.getOrNull(0)
                    } catch (ex: java.lang.Exception) {
                        Logger.logException(ex)
                    }
                    Resource.error(
                        message ?: networkUtils.context?.getString(R.string.STR_SERVER_ERROR) ?: "", response.code()
                    )
                }
            } catch (ex: java.lang.Exception) {
                Logger.d("DEBUG_", ex.message)
                Logger.logException(ex)
            }
        } catch (ex: java.lang.Exception) {
            Logger.d("DEBUG_", ex.message)
            Logger.logException(ex)
        }
        return Resource.error("", 0)
    }

    // Emits loading, then the REGA ad detail for the given license number, or an error result
    suspend fun getRegaAdLicenseId(regaAdLicenseNo: String): Flow<Any> = flow<Any> {
        // Same shape as the QR flow: no internet emits an error with code -1, otherwise loading
        // then success or error.
        if (!networkUtils.isConnectedToInternet()) {
            emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
        } else {
            emit(ApiLoading)
            // This overload uses legionServiceApp, not apiServiceLegionPm, and passes only the
            // license number.
            val response = legionServiceApp.getRegaAdDetailByAdvId(regaAdLicenseNo)
            if (response.isSuccessful && response.body() != null) {
                emit(ApiSuccess(response.body()!!, response.code()))
            } else {
                emit(ApiError(code = response.code(), message = response.errorBody()?.string() ?: response.message()))
            }
        }
    }.flowOn(Dispatchers.IO).catch {
        emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE))
    }

    /**
     * The HTTP status is not checked: any response that arrives becomes a success wrapping
     * response.body(), which is null for a non-2xx response.
     */
    suspend fun getLocFromNationalAddress(nationalAddress: String): Resource<NationalAddressResponse> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }

        try {
            // Only exceptions from the request or wrapping lead to the final error with code 0.
            val response = legionServiceApp.getLocationFromNationalAddress(nationalAddress)

            try {
                return Resource.success(
                    response.body(),
                )
            } catch (ex: java.lang.Exception) {
                Logger.d("DEBUG_", ex.message)
                Logger.logException(ex)
            }
        } catch (ex: java.lang.Exception) {
            Logger.d("DEBUG_", ex.message)
            Logger.logException(ex)
        }
        return Resource.error("", 0)
    }

    /**
     * No status check or error body parsing is done; a response that arrives becomes a success
     * with its body.
     */
    suspend fun getAdTitle(bedrooms: String?, requestParams: HashMap<String, Any>, imageIds: List<Int>): Resource<AdTitleAndDescription> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }
        try {
            // A null or empty bedrooms string selects the overload without it; for example "3"
            // calls getAdTitle("3", imageIds, requestParams) while "" calls getAdTitle(imageIds,
            // requestParams).
            val listing = if ((bedrooms?.length ?: 0) > 0) {
                apiServiceLegionPm.getAdTitle(bedrooms!!, imageIds, requestParams)
            } else {
                apiServiceLegionPm.getAdTitle(imageIds, requestParams)
            }

            return Resource.success(listing.body())
        } catch (ex: java.lang.Exception) {
            Logger.d("DEBUG_", ex.message)
            Logger.logException(ex)
        }
        return Resource.error("", 0)
    }

    /**
     * Failure messages fall back only to an empty string, not to STR_SERVER_ERROR as in some
     * methods above.
     */
    suspend fun updateBookingDates(listingId: String, request: AddBookingRequest): Resource<BookingResponse> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }
        try {
            val response = apiServiceLegionPm.updateBookingDates(listingId, request)
            try {
                return if (response.isSuccessful) {
                    Resource.success(
                        response.body(),
                    )
                } else {
                    var message: String? = null
                    try {
                        val data = Gson().fromJson<ErrorBody>(
                            response.errorBody()?.string(),
                            ErrorBody::class.java
                        )
                        // data.errors has no safe call, so a missing error body throws here; the
                        // catch logs it and message stays null, giving an empty message with the
                        // HTTP code.
                        message = data.errors.firstOrNull()
                    } catch (ex: java.lang.Exception) {
                        Logger.logException(ex)
                    }
                    Resource.error(
                        message ?: "", response.code()
                    )
                }
            } catch (ex: java.lang.Exception) {
                Logger.d("DEBUG_", ex.message)
                Logger.logException(ex)
            }
        } catch (ex: java.lang.Exception) {
            Logger.d("DEBUG_", ex.message)
            Logger.logException(ex)
        }
        return Resource.error("", 0)
    }

    /**
     * Success is reported as true without reading the response body.
     */
    suspend fun updateAd(id: String, jsonObj: PostAdInfoLegion): Resource<Boolean> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }
        try {
            val response = apiServiceLegionPm.updateAd(id, jsonObj)
            try {
                return if (response.isSuccessful) {
                    Resource.success(
                        true,
                    )
                } else {
                    var message: String? = null
                    try {
                        val data = Gson().fromJson<ErrorBody>(
                            response.errorBody()?.string(),
                            ErrorBody::class.java
                        )
                        // As in updateBookingDates, a null ErrorBody throws here and is caught,
                        // leaving message null and the error message empty.
                        message = data.errors.firstOrNull()
                    } catch (ex: java.lang.Exception) {
                        Logger.logException(ex)
                    }
                    Resource.error(
                        message ?: "", response.code()
                    )
                }
            } catch (ex: java.lang.Exception) {
                Logger.d("DEBUG_", ex.message)
                Logger.logException(ex)
            }
        } catch (ex: java.lang.Exception) {
            Logger.d("DEBUG_", ex.message)
            Logger.logException(ex)
        }
        return Resource.error("", 0)
    }

    /**
     * The success value is the new listing id, which is null when the body or its listing is
     * missing, hence the nullable Long.
     */
    suspend fun uploadAd(jsonObj: PostAdInfoLegion): Resource<Long?> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }
        try {
            val response = apiServiceLegionPm.uploadAd(jsonObj)
            try {
                return if (response.isSuccessful) {
                    Resource.success(
                        response.body()?.listing?.id
                    )
                } else {
                    var message: String? = null
                    try {
                        val data = Gson().fromJson<ErrorBody>(
                            response.errorBody()?.string(),
                            ErrorBody::class.java
                        )
                        // A null ErrorBody throws on this line; the catch keeps message null so
                        // the error below carries an empty message and the HTTP code.
                        message = data.errors.firstOrNull()
                    } catch (ex: java.lang.Exception) {
                        Logger.logException(ex)
                    }
                    Resource.error(
                        message ?: "", response.code()
                    )
                }
            } catch (ex: java.lang.Exception) {
                Logger.d("DEBUG_", ex.message)
                Logger.logException(ex)
            }
        } catch (ex: java.lang.Exception) {
            Logger.d("DEBUG_", ex.message)
            Logger.logException(ex)
        }
        return Resource.error("", 0)
    }
}
