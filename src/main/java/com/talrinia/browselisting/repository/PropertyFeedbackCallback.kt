/*
 * Turns the outcome of a Retrofit ResponseBody call into a Resource that is set on the given
 * LiveData, and never reads the body itself.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.model.Resource
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PropertyFeedbackCallback(private val mutableLiveData: MutableLiveData<Resource<*>>) :
    Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A transport failure has no HTTP status, so 400 is posted as the code, and a null message
        // becomes an empty string.
        mutableLiveData.value = Resource.error<Any>(t.message ?: "", 400)
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        if (response.isSuccessful) {
            mutableLiveData.value = Resource.success<Any>( "", response.code())
        } else {
            // The error text is the HTTP reason phrase, not the error body, and it is sent with
            // the real status code.
            mutableLiveData.value = Resource.error<Any>(response.message(), response.code())
        }
    }

}
