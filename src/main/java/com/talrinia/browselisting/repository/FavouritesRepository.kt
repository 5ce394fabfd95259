/*
 * Moves favourite listings between the remote service and the local favourites DAO. Each
 * network-backed method switches to Dispatchers.IO and checks connectivity first. It then wraps
 * the outcome as ApiSuccess, or as ApiError with NO_INTERNET_CONNECTION, NO_DATA_RECEIVED or
 * API_REQUEST_FAILURE; most calls attach the HTTP code only for 401. Server results rewrite local
 * rows: a full fetch replaces the user's FAVOURITE rows, and a successful toggle upserts or
 * deletes one row. Favourites made while logged out are kept under DEFAULT_LOGGED_OUT_USER_ID
 * until a successful sync push clears them.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.LiveData
import com.talrinia.browselisting.dao.FavouritesDao
import com.talrinia.browselisting.listing.enums.FavouriteStatusEnum
import com.talrinia.browselisting.network.StratService
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.FavouritesModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.NetworkUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONArray
import java.net.HttpURLConnection

/**
 * The class is open and its collaborators and DAO helpers are protected, so subclasses can reach
 * them and override pushLocalFavoritesToServer and toggleFavorites.
 */
open class FavouritesRepository(
    protected val favouritesDao: FavouritesDao,
    protected val networkUtils: NetworkUtils,
    protected val stratService: StratService,
    protected val preferenceHandler: PreferenceHandler

) {

    suspend fun getFavoriteListingIds(userId: String): ApiResult<List<FavouritesModel?>> {
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet())
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
            try {
                val response = stratService.getUserFavorites()
                if (response.isSuccessful) {
                    // Need to delete all local data then save with uptodate API version
                    deleteAllFavouritesLocally(FavouriteStatusEnum.FAVOURITE.value,userId)
                    val data = response.body()
                    if (data == null || data.isEmpty())
                        return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
                    // Example: body [12, 40] for user "u1" becomes two FAVOURITE models with
                    // listingId "12" and "40", which are bulk-saved and returned.
                    val favouriteModelList = getFavoriteModelListFromIds(data,userId)
                        saveOrEditFavourites(favouriteModelList)
                    return@withContext ApiSuccess(favouriteModelList)
                } else {
                    // Only 401 carries the HTTP code, with an empty message, so callers can tell
                    // an auth failure from other request failures.
                    return@withContext  if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE,"", response.code())

                    }
                    else{
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
                }
            } catch (exception: Exception) {
                return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        }
    }

    /**
     * Keeps the server order and turns each Long id into its string form; a null list yields an
     * empty list.
     */
    private fun getFavoriteModelListFromIds(
        data: List<Long>?,
        userId: String
    ): MutableList<FavouritesModel?> {
        val favouritesList: MutableList<FavouritesModel?> = ArrayList()
        data?.forEach {
            favouritesList.add(
                FavouritesModel(
                    listingId = it.toString(),
                    userId = userId,
                    status = FavouriteStatusEnum.FAVOURITE.value
                )
            )
        }
        return favouritesList
    }

    /**
     * Read-only against the local store: the inactive ids are returned as received and nothing is
     * saved.
     */
    suspend fun getInactiveFavoriteListingIds(): ApiResult<List<String>> {
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet())
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
            try {
                val response = stratService.getUserInactiveFavorites()
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data == null || data.isEmpty())
                        return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
                    return@withContext ApiSuccess(data)
                } else {
                    return@withContext  if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE,"", response.code())

                    }
                    else{
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                    }
                }
            } catch (exception: Exception) {
                return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        }
    }


    // get full details of inactive favorites using listing ids
    suspend fun getInactiveFavoriteListingsPropertyInfoObjects(propertyIds: List<String>?): ApiResult<List<PropertyInfo>> {
        // Sends a body shaped like {"listings":["a","b"]}; a null propertyIds sends an empty
        // array. Unlike the other fetches, a 401 here is not reported with its code.
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet())
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
            try {
                val mainJsonObject = JsonObject()
                val jsonArray = JsonArray()
                propertyIds?.forEach {
                    jsonArray.add(it)
                }
                mainJsonObject.add("listings", jsonArray)
                val response = stratService.getPropertyDetailForInactiveFavouriteProperties(mainJsonObject)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data == null || data.isEmpty())
                        return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
                    return@withContext ApiSuccess(data)
                } else {
                    return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            } catch (exception: Exception) {
                return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        }
    }

    // Push local items to server by calling a sync API
    open suspend fun pushLocalFavoritesToServer(
        jsonObject: JsonObject,
        successMessage: String,
    ): ApiResult<Boolean> {
        // With no connection the error carries successMessage as its message. A non-successful
        // response returns ApiSuccess(false) rather than an ApiError, so callers must read the
        // boolean as well as the result type.
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet())
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, message = successMessage)
            try {
                val response = stratService.syncFavoritePropertyIds(jsonObject)
                if (response.isSuccessful || response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    // deleting local data with LOGGED_OUT status user ID
                    deleteAllFavouritesLocally(Configuration.DEFAULT_LOGGED_OUT_USER_ID.toString())
                    return@withContext ApiSuccess(true)
                }
                else{
                    return@withContext ApiSuccess(false)
                }
            } catch (exception: Exception) {
                return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        }
    }

    /**
     * The raw body is parsed as a JSON array of objects, and the "adExternalID" field of each is
     * read. Example: [{"adExternalID":"x1"},{"adExternalID":"x2"}] gives ["x1","x2"]. optString
     * gives "" when the key is missing.
     */
    suspend fun getInactiveFavoriteListingIdsKeyCloak(userExternalId: String): ApiResult<List<String>> {
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet())
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
            try {
                val response = stratService.getUserInactiveFavoritesKeyCloak(userExternalId)
                if (response.isSuccessful) {
                    response.body()?.let { responseBody ->
                        val jsonArray = JSONArray(responseBody.string())
                        // An empty array still succeeds with an empty list; only a null body
                        // reaches NO_DATA_RECEIVED. Malformed JSON throws and becomes
                        // API_REQUEST_FAILURE.
                        return@withContext ApiSuccess(
                            (0 until jsonArray.length()).map { index ->
                                jsonArray.optJSONObject(index).optString("adExternalID")
                            }
                        )
                    }
                    return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
                } else {
                    return@withContext  if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE,"", response.code())

                    }
                    else{
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                    }
                }
            } catch (exception: Exception) {
                return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        }
    }

    /**
     * This overload deletes only rows matching both the status value and the user id; the overload
     * at the end of the class ignores status.
     */
    protected suspend fun deleteAllFavouritesLocally(status: Int, userId: String) {
        favouritesDao.deleteAllFavouritesLocally(status,userId)
    }
    protected suspend fun deleteFavouriteByIds(ids: List<String>, userId: String) {
        favouritesDao.deleteFavouriteByIds(ids, userId)
    }

    /**
     * Upsert built from a count query followed by an update or an insert. It is not suspending and
     * runs on the caller's thread; within this class it is only called inside Dispatchers.IO
     * blocks.
     */
    protected fun saveOrEditFavourite(favouritesModel: FavouritesModel) {
        if (isAlreadyExists(favouritesModel)) updateFavoriteModel(favouritesModel) else insertFavoriteModel(
            favouritesModel
        )
    }
    /**
     * The whole list goes to the DAO in one call, including any null entries the list may hold.
     */
    protected suspend fun saveOrEditFavourites(favouritesModel: List<FavouritesModel?>) { favouritesDao.saveOrEditFavourites(favouritesModel)}
    private fun insertFavoriteModel(favoriteModel: FavouritesModel) {
        favouritesDao.insertNewFavouriteModel(favoriteModel)
    }
    /**
     * Not suspending and not moved to IO, so the caller must already be off the main thread.
     */
    fun getFavouritesByIds(listingIds: List<String>,userId: String): List<String> {
        return favouritesDao.getFavouritesByIds(listingIds, userId)
    }


    /**
     * Returns the DAO's LiveData directly, so observers receive later changes to this user's rows.
     */
    fun getFavouritesByUserId(id: String): LiveData<List<FavouritesModel>> {
        return favouritesDao.getFavouritesByUserId(id)
    }

    suspend fun getFavouritesListByUserId(userId: String): List<FavouritesModel> {
        return withContext(Dispatchers.IO) {
            favouritesDao.getFavouritesListByUserId(userId)
        }
    }


    /**
     * A row counts as existing when the DAO count for the listingId and userId pair is above zero.
     */
    private fun isAlreadyExists(favouritesModel: FavouritesModel): Boolean {
        return favouritesDao.isAlreadyExists(favouritesModel.listingId, favouritesModel.userId) > 0
    }

    private fun updateFavoriteModel(favouritesModel: FavouritesModel) {
        favouritesDao.updateFavouriteModel(favouritesModel)
    }

    /**
     * isAddToFav defaults to isFavorite == true but can be passed separately to choose the local
     * action.
     */
    open suspend fun toggleFavorites(externalId: String, isFavorite: Boolean?,userId: String, isAddToFav: Boolean = isFavorite == true): ApiResult<Boolean> {
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet())
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)

            try {
                val mainObj = JsonObject()
                val propertyObj = JsonObject()
                propertyObj.addProperty("externalID", externalId)
                mainObj.add("property", propertyObj)
                // Example: isFavorite = true sends
                // {"property":{"externalID":id},"isFavorite":false}. A null isFavorite leaves the
                // flag out, and isAddToFav then defaults to false.
                isFavorite?.let {
                    mainObj.addProperty("isFavorite", !isFavorite)    // the toggle API is sent the inverted value
                }

                val response = stratService.toggleFavorite(mainObj)
                if (response.isSuccessful) {
                    // The preference flag is set only after the server accepts the change, before
                    // the local row is touched.
                    preferenceHandler.updateFavorites(true)
                    if (isAddToFav) {
                        val model = FavouritesModel(
                            listingId = externalId,
                            userId = userId,
                            status = FavouriteStatusEnum.FAVOURITE.value
                        )
                        saveOrEditFavourite(model)
                    }
                    else {
                        deleteFavouriteByIds(listOf(externalId),userId)
                    }
                    // Not a labelled return: ApiSuccess(true) is the value of the try expression
                    // and so the result of the withContext block.
                    ApiSuccess(true)
                } else {
                    // Both 401 and 412 carry their code here, so callers can react to either.
                    return@withContext  if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED||response.code() == HttpURLConnection.HTTP_PRECON_FAILED){
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE,"", response.code())

                    }
                    else{
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                    }
                }
            } catch (exception: Exception) {
                return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        }
    }

    suspend fun toggleFavoritesLocal(externalId: String, isFavorite: Boolean?): ApiResult<Boolean> {
        // Runs with no network call and always returns ApiSuccess(true); DAO exceptions are not
        // caught here and propagate to the caller.
        return withContext(Dispatchers.IO) {
            // Stored under the logged-out user until it is synced
            val model = FavouritesModel(
                listingId = externalId,
                userId = Configuration.DEFAULT_LOGGED_OUT_USER_ID.toString(),
                status = if (isFavorite == true) FavouriteStatusEnum.IS_TO_ADD.value else FavouriteStatusEnum.IS_TO_REMOVE.value
            )
            // Only the true case stores the model, with IS_TO_ADD status. False or null deletes
            // the listing's row for the logged-out user instead.
            if (isFavorite == true) saveOrEditFavourite(model) else deleteFavouriteByIds(listOf(externalId), Configuration.DEFAULT_LOGGED_OUT_USER_ID.toString())
            ApiSuccess(true)
        }
    }

   /**
    * Deletes every row for userId whatever its status; pushLocalFavoritesToServer calls this with
    * the logged-out id after a successful sync.
    */
   protected suspend fun deleteAllFavouritesLocally(userId: String) { favouritesDao.deleteAllFavouritesLocally(userId)}
}
