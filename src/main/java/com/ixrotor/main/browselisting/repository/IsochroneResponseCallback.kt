/*
 * Turns a GeoJSON-shaped Retrofit response into a contour-sorted list of isochrones and posts it
 * to a LiveData. Each feature's contour and first coordinate ring become an Isochrone, whose
 * bounding box is generated before sorting, and the result is posted as ApiSuccess. Unsuccessful
 * or cancelled calls ask the listing repository for an error code, and transport failures post
 * ApiError without one.
 */
package com.ixrotor.main.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Coordinate
import com.talrinia.common.model.Isochrone
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IsochroneResponseCallback(
    val isochrones: MutableLiveData<Any>,
    val listingRepository: AlgoliaListingRepository
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        isochrones.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
    }

    override fun onResponse(
        call: Call<JsonObject>,
        response: Response<JsonObject>
    ) {
        // A cancelled call falls to the error branch even when its response was successful.
        if (!call.isCanceled && response.isSuccessful) {
            val isochronesList = mutableListOf<Isochrone>()
            val results = response.body()
            val feature = results?.getAsJsonArray("features")
            feature?.let {
                for (index in 0 until it.size()) {
                    val featureObj = it.get(index).asJsonObject
                    val propertiesObj = featureObj.getAsJsonObject("properties")
                    // A missing properties object or contour gives -1, which sorts ahead of any
                    // positive contour.
                    val contour = propertiesObj?.get("contour")?.asInt ?: -1
                    val geometryObj = featureObj.getAsJsonObject("geometry")
                    val coordinatesArray = geometryObj?.getAsJsonArray("coordinates")
                    // Features with no coordinates or an empty array are skipped, and only the
                    // ring at index 0 is read, so any later rings are ignored.
                    coordinatesArray?.let { coordinates ->
                        if (coordinates.size() > 0) {
                            // each entry is a [longitude, latitude] pair
                            val pairsArray = coordinates.get(0).asJsonArray
                            // Each pair is passed in reverse order: element 1 first, then element
                            // 0.
                            val coordinatePairs = pairsArray.map {
                                Coordinate(
                                    it.asJsonArray.get(1).asDouble,
                                    it.asJsonArray.get(0).asDouble
                                )
                            }
                            isochronesList.add(Isochrone(contour, ArrayList(coordinatePairs)))
                        }
                    }
                }
            }
            // Bounding boxes are built before posting, so observers receive isochrones that are
            // ready to use.
            isochronesList.forEach {
                it.generateBoundingBox()
            }
            val filteredList = isochronesList.sortedWith(IsochroneContourComparator())
            isochrones.value = ApiSuccess(filteredList)

        } else {
            val body = response.errorBody()
            // A null error body or an unparsed code falls back to -1.
            val errorCode = listingRepository.getErrorCodeFromBody(body?.string())
            isochrones.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, code = errorCode ?: -1)
        }
    }

}
