/*
 * Turns the result of a quick-delete request into a single Event-wrapped Resource, set on the
 * LiveData passed in. The legion repository's application is used only to look up message strings.
 * Success needs a 2xx response whose body has a non-empty responseMsgArray; every other outcome
 * becomes an error resource. Only a 404 has its error body read, and the first entry of its
 * "listing" array goes into a formatted message; other failures get the server-not-reachable text.
 */
package com.talrinia.pm.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.model.Resource
import com.talrinia.common.util.Event
import com.talrinia.networking.models.legion.QuickDeleteModel
import com.talrinia.pm.R
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class PostQuickDeleteCallback(
    private val quickDeleteLiveData: MutableLiveData<Event<Resource<QuickDeleteModel>>>,
    private val legion: PMModuleListingRepositoryLegion
):
    Callback<QuickDeleteModel> {
    override fun onFailure(call: Call<QuickDeleteModel>, t: Throwable) {
        quickDeleteLiveData.value =
            Event(Resource.error(legion.application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)))
        t.printStackTrace()
    }

    override fun onResponse(call: Call<QuickDeleteModel>, response: Response<QuickDeleteModel>) {
        if (response.isSuccessful) {
            // A 2xx response with a null body, or a null or empty responseMsgArray, is still
            // reported as an error.
            if (response.body()?.responseMsgArray == null || response?.body()?.responseMsgArray!!.isEmpty()) {
                quickDeleteLiveData.value = (Event(Resource.error(legion.application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR))))
            } else {
                quickDeleteLiveData.value = Event(Resource.success(response.body()))
            }
        } else {
            if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                // If a 404 has no error body, no value is set, so observers are not notified.
                response.errorBody()?.let {
                    // Expects the error body to be JSON with a "listing" array; other shapes get
                    // the generic error.
                    val jsonError = try { JSONObject(it.string()) } catch (e: JSONException) { null }
                    val oneError = jsonError?.optJSONArray("listing")
                    // For example, the body {"listing":["Ad not found"]} gives message "Ad not
                    // found", which is then put into str_quick_delete_server_error. An empty or
                    // missing first entry falls back to the generic text.
                    if (oneError != null && oneError.opt(0) != null && oneError.opt(0).toString().isNotEmpty()) {
                        val message = oneError.opt(0).toString()
                        val apiError = String.format(
                            legion.application.getString(R.string.str_quick_delete_server_error),
                            message
                        )
                        quickDeleteLiveData.value = Event(Resource.error(apiError))
                    } else {
                        quickDeleteLiveData.value = Event(Resource.error(legion.application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)))
                    }
                }
            } else {
                quickDeleteLiveData.value = Event(Resource.error(legion.application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)))
            }
        }
    }
}
