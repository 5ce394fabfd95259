/*
 * Keeps the local favourites store in step with the server for a signed-in user. Each call first
 * checks connectivity, then makes one service call on the IO dispatcher and wraps the outcome in
 * ApiSuccess or ApiError. Fetched ids replace the user's local favourites, a successful push of
 * local favourites drops the logged-out user's rows, and a toggle saves or deletes the one listing
 * according to the list the server returns. Missing user ids become empty strings for both service
 * calls and local rows.
 */
package com.ixrotor.main.browselisting.repository

import com.talrinia.browselisting.dao.FavouritesDao
import com.talrinia.browselisting.listing.enums.FavouriteStatusEnum
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.FavouritesModel
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.NetworkUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsumerFavouritesRepository(
    favouritesDao: FavouritesDao,
    networkUtils: NetworkUtils,
    stratService: StratService,
    preferenceHandler: PreferenceHandler,
) : FavouritesRepository(favouritesDao, networkUtils, stratService, preferenceHandler) {

    /**
     * Turns each element of the array into a favourite row for the user by reading its
     * adExternalID. An element without that field throws, and the caller's catch turns this into
     * an API failure.
     */
    private fun getFavoriteModelListFromIds(
        array: JsonArray,
        userId: String?,
    ): List<FavouritesModel> = array.map {
        FavouritesModel(
            listingId = it.asJsonObject["adExternalID"].asString,
            userId = userId.orEmpty(),
            status = FavouriteStatusEnum.FAVOURITE.value
        )
    }

    suspend fun getFavoriteListingIds(
        userId: String?,
        userExternalId: String?,
    ): ApiResult<List<FavouritesModel>> {
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet()) {
                ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            } else {
                try {
                    val response = stratService.getUserFavoritesKeyCloak(userExternalId ?: "")
                    if (response.isSuccessful) {
                        // delete all local favourites
                        deleteAllFavouritesLocally(FavouriteStatusEnum.FAVOURITE.value, userId.orEmpty())
                        // The local rows are already cleared at this point, so a null body leaves
                        // the user with no local favourites and yields NO_DATA_RECEIVED.
                        response.body()?.run {
                            getFavoriteModelListFromIds(
                                this,
                                userId
                            ).apply {
                                saveOrEditFavourites(this)
                            }.let {
                                return@withContext ApiSuccess<List<FavouritesModel>>(it)
                            }
                        }
                            ?: return@withContext ApiError(
                                ErrorResponseEnum.NO_DATA_RECEIVED,
                                ""
                            )
                    } else {
                        return@withContext ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE,
                            ""
                        )
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            }
        }
    }

    /**
     * Uploads the given favourites object; message is used only as the no-internet error text. A
     * non-2xx reply comes back as ApiSuccess(false) rather than an ApiError, and only thrown
     * exceptions become API failures.
     */
    suspend fun pushLocalFavoritesToServer(
        userExternalId: String?,
        jsonObject: JsonObject?,
        message: String?,
    ): ApiResult<Boolean> {
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet()) {
                ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, message.orEmpty())
            } else {
                try {
                    val response = stratService.syncFavoritePropertyIdsKeyCloak(
                        userExternalId ?: "",
                        jsonObject
                    )
                    val success =
                        response.isSuccessful || response.code() == HttpURLConnection.HTTP_NO_CONTENT
                    if (success) {
                        // Once the server accepts the upload, rows kept under the logged-out user
                        // id are removed; nothing is deleted when the upload fails.
                        deleteAllFavouritesLocally(Configuration.DEFAULT_LOGGED_OUT_USER_ID.toString())
                    }
                    return@withContext ApiSuccess(success)
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            }
        }
    }

    /**
     * Connectivity is checked on the calling dispatcher before moving to IO. Exceptions from the
     * call or from parsing are not caught here and reach the caller.
     */
    suspend fun toggleFavorites(
        externalId: String?,
        userId: String?,
        userExternalId: String?
    ): ApiResult<Boolean> =
        if (networkUtils.isConnectedToInternet()) {
            withContext(Dispatchers.IO) {
                val response =
                    stratService.toggleFavoriteKeyCloak(userExternalId ?: "", externalId.orEmpty())
                // Success needs both a 2xx status and a body, which lets the body be read with !!
                // below.
                val success = response.isSuccessful && response.body() != null
                return@withContext if (success) {
                    // In case of an empty list which means nothing was added to favorites
                    val isFavourite =
                        response.body()!!.any { it.asJsonObject["adExternalID"].asString == externalId }
                    // The favourites preference is set on both outcomes.
                    preferenceHandler.updateFavorites(true)
                    // Example: toggling listing 123 with the reply [{adExternalID: 123}] gives
                    // true and saves the row, while an empty array gives false and deletes the row
                    // locally.
                    if (isFavourite) {
                        // Success Scenario - A fresh favorite was added
                        val favouritesModel = FavouritesModel(
                            listingId = externalId,
                            userId = userId.orEmpty(),
                            status = FavouriteStatusEnum.FAVOURITE.value
                        )
                        saveOrEditFavourite(
                            favouritesModel
                        )
                    } else {
                        deleteFavouriteByIds(listOf(externalId.orEmpty()), userId.orEmpty())
                    }
                    ApiSuccess(isFavourite)
                } else {
                    // On failure, the HTTP status code is kept for the caller.
                    ApiError(
                        ErrorResponseEnum.API_REQUEST_FAILURE,
                        code = response.code()
                    )
                }
            }
        } else {
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }

}
