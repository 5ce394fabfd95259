/*
 * Handles the reply to a report request after the base callback has run. A 200 reply sets the body
 * text on the LiveData. Any other status parses the error body into a message and sends it to the
 * view model as an API failure event.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.Resource
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import retrofit2.Call
import retrofit2.Response

class SendReportCallback(
    private val viewModel: BaseViewModel, private val mutableLiveData: MutableLiveData<Resource<*>>
) :
    BaseNetworkCallBack<ResponseBody>(viewModel) {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        super.onResponse(call, response)
        // Only exactly 200 counts as success, so other 2xx codes take the error path. A 200 reply
        // with a null body posts nothing.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            response.body()?.let {
                // The payload is the body's content as a string.
                mutableLiveData.value = Resource.success(it.string(), 200)
            }
        } else {
            var error = ""
            // With no error body, this code sends no failure event.
            response.errorBody()?.let {
                error = it.string()
                try {

                    // The body may be a JSON object, an array or some other value, and for any
                    // other value the raw text stays as the message.
                    val jsonObject = JSONTokener(error).nextValue()
                    if (jsonObject is JSONObject) {
                        // For an object, the message joins the first entry of the issue, name and
                        // email arrays in that order, with no separator, so
                        // {"issue":["Bad"],"email":["Missing"]} gives "BadMissing".
                        error = ""
                        val issueJsnArray = jsonObject.optJSONArray("issue")
                        if (issueJsnArray != null) {
                            // An empty array makes getString(0) throw JSONException, which falls
                            // into the catch below, and the event then has a null message.
                            error += issueJsnArray.getString(0)
                        }
                        val nameJsnArray = jsonObject.optJSONArray("name")
                        if (nameJsnArray != null) {
                            error += nameJsnArray.getString(0)
                        }

                        val emailJsnArray = jsonObject.optJSONArray("email")
                        if (emailJsnArray != null) {
                            error += emailJsnArray.getString(0)
                        }
                    } else if (jsonObject is JSONArray) {
                        error = jsonObject.getString(0)
                    }
                    viewModel.notifyObserver(
                        ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                        2924,
                        error
                    )
                } catch (e: IOException) {
                    viewModel.notifyObserver(
                        ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                        2924,
                        null
                    )

                } catch (e: JSONException) {
                    // Malformed JSON also ends up here, so the event carries no text.
                    viewModel.notifyObserver(
                        ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                        2924,
                        null
                    )

                }
            }

        }
    }


}
