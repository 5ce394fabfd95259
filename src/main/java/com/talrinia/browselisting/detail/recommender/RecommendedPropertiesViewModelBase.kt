/*
 * Builds recommended-property lists in two steps and handles favourite toggling. First it gets a
 * list of recommended ids from the recommender repository. If `propertyInfo` is set, it posts a
 * JSON description of that listing. If not, it asks for user-based picks keyed by the signed-in
 * email or by the device's unique id. Those ids are then turned into listings through the listing
 * repository. The overridable getters let subclasses swap the repositories these flows use.
 */
package com.talrinia.browselisting.detail.recommender

import com.talrinia.common.model.Resource
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

open class RecommendedPropertiesViewModelBase(
    application: Application,
    private val listingRepository: ListingRepository,
    private val recommenderRepository: RecommenderRepository,
    private val favouritesRepository: FavouritesRepository
) : BaseViewModel(application) {
    /**
     * Read once, when getRecommendedListingIds is called. Set it first for listing-based
     * recommendations, because null switches that call to the user-based path.
     */
    var propertyInfo: PropertyInfo? = null
    /**
     * When info is null, no field is added and an empty JSON object is returned. Numeric id and
     * level values are sent as strings through StringUtils.toString.
     */
    private fun getRecommendedPropertiesRequestBody(info: PropertyInfo?): JsonObject {
        val requestBody = JsonObject()
        val gson = Gson()

        if (info != null) {
            requestBody.addProperty("clientID", Configuration.gaClientId)
            requestBody.addProperty("sessionID", userManager.getUniqueUserId(preferenceHandler))
            requestBody.addProperty("externalID", info.externalID)

            val locationArray = JsonArray()
            // Null entries in the location list are skipped, while the category loop below adds
            // every element with no null check.
            info.location?.forEach { location ->
                location?.let {
                    val locationObject = JsonObject()
                    locationObject.addProperty("externalID", it.externalID)
                    locationObject.addProperty("id", StringUtils.toString(it.id))
                    locationObject.addProperty("level", StringUtils.toString(it.level))
                    locationObject.addProperty("name", it.nameLang1)
                    locationObject.addProperty("slug", it.slug)
                    locationArray.add(locationObject)
                }
            }
            requestBody.add("location", locationArray)

            val categoryArray = JsonArray()
            info.category?.forEach { category ->
                val categoryObject = JsonObject()
                categoryObject.addProperty("externalID", category.externalID)
                categoryObject.addProperty("id", StringUtils.toString(category.id))
                categoryObject.addProperty("level", StringUtils.toString(category.level))
                categoryObject.addProperty("name", category.name)
                categoryObject.addProperty("nameSingular", category.nameSingular)
                categoryObject.addProperty("slug", category.slug)
                categoryArray.add(categoryObject)
            }
            requestBody.add("category", categoryArray)

            // "id" carries the same externalID as the top-level "externalID" field.
            requestBody.addProperty("id", info.externalID)
            requestBody.addProperty("area", info.area)
            requestBody.addProperty("price", info.price)
            requestBody.addProperty("rooms", info.rooms)
            requestBody.addProperty("baths", info.baths)
            requestBody.addProperty("rentFrequency", info.rentFrequency)
            // The geography object is serialized with Gson as a nested tree rather than flattened
            // like the other fields.
            requestBody.add("geography", gson.toJsonTree(info.geography))
            requestBody.addProperty("purpose", info.purpose)

            // The email is attached only when a user id exists, so guest requests carry the
            // session id alone.
            userManager.getUserId()?.let {
                requestBody.addProperty("userEmail", userManager.getEmail())
            }
        }

        return requestBody
    }

    /**
     * getRecommendedListingByIds and toggleFavorite reach the repositories through these open
     * getters, so an override changes which repository those calls use.
     */
    open fun getFavouritesRepository(): FavouritesRepository = favouritesRepository

    open fun getListingRepository(): ListingRepository = listingRepository

    fun getMapBoxStaticImageGenerator(): MapBoxStaticImageGeneratorBase =
        MapBoxStaticImageGeneratorBase()

    /**
     * The id list is capped at seven unless the remote-config variant is on. For example, 10 ids
     * with the variant off sends ids 0–6, while 5 ids, or any count with the variant on, sends the
     * list unchanged.
     */
    fun getRecommendedListingByIds(ids: List<Double>) =
        if (ids.size >= 7 && !isRecommenderVariantEnabled()){
            getListingRepository().getRecommendedPropertiesById(this,
                ids.subList(0, 7))
        }else{
            getListingRepository().getRecommendedPropertiesById(this,
                ids)
        }

    /**
     * The LiveData is returned empty and filled later, so observers must wait for a value instead
     * of reading it at once.
     */
    fun getRecommendedListingIds(): MutableLiveData<Resource<out List<Double>>> {
        val mutableLiveData = MutableLiveData<Resource<out List<Double>>>()
        val info = propertyInfo
        if (info != null) {
            val requestBody =
                getRecommendedPropertiesRequestBody(info)
            // On this path the repository receives the LiveData and is responsible for posting the
            // result into it.
            recommenderRepository.getRecommendedPropertiesIds(this,
                requestBody,
                mutableLiveData)
        } else {
            // A signed-in user is queried by email with a null first argument, while a guest is
            // queried by the preference-based unique id with an empty email.
            if (userManager.getUserId() != null) {
                viewModelScope.launch {
                    mutableLiveData.postValue(
                        recommenderRepository.getRecommendedPropertiesAgainstUser(null,
                            userManager.getEmail()))
                }

            } else {
                viewModelScope.launch {
                    mutableLiveData.postValue(
                        recommenderRepository.getRecommendedPropertiesAgainstUser(
                            userManager.getUniqueUserId(
                                preferenceHandler
                            ), ""
                        ))
                }
            }
        }
        return mutableLiveData
    }

    fun getRecommenderRepository(): RecommenderRepository = recommenderRepository

    fun getStringResourceFormatter(): BaseStringResourceFormatter = BaseStringResourceFormatter()

    open fun getAreaUnitConstraints(): BaseFilterConstraints? = null

    /**
     * Only the exact string "variant_1" enables the variant, so any other remote-config value
     * turns it off.
     */
    fun isRecommenderVariantEnabled(): Boolean {
        val propertyRecommenderV2 = firebaseRemoteConfig().getString("property_recommender_v2")
        return propertyRecommenderV2 == "variant_1"
    }
    /**
     * The returned LiveData gets its value later, from the coroutine launched below; it is
     * assigned with .value rather than posted.
     */
    open fun toggleFavorite(externalID: String, isFavorite: Boolean): MutableLiveData<ApiResult<*>> {
        val favoritesMutableLiveData = MutableLiveData<ApiResult<*>>()
        viewModelScope.launch {
            // With no user id the toggle stays on the device, and otherwise it is sent along with
            // the current user id.
            if (userManager.getUserId() == null) {
                favoritesMutableLiveData.value = getFavouritesRepository().toggleFavoritesLocal(externalID,
                    isFavorite)
            } else {
                favoritesMutableLiveData.value =
                    getFavouritesRepository().toggleFavorites(externalID,
                        isFavorite,
                        userManager.getUserId())
            }
        }
        return favoritesMutableLiveData
    }
}
