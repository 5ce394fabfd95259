/*
 * Publishes blog items from a network response on a LiveData, after the repository picks the items
 * to show.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.BlogItemModel
import retrofit2.Call
import retrofit2.Response

class BlogItemsListCallback(model: BaseViewModel,
                            private val blogLiveData: MutableLiveData<List<*>>, private val repository: ListingRepository)
    : BaseNetworkCallBack<Any>(model, 45) {


    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        super.onResponse(call, response)
        when {
            response.isSuccessful && response.body() != null -> {
                    // The body is cast unchecked to a list of BlogItemModel and filtered by
                    // getSelectedItems. Any failure or null body posts an empty list, so observers
                    // still get a value.
                    this@BlogItemsListCallback.blogLiveData.value =
                            repository.getSelectedItems(response.body()!! as List<BlogItemModel>)
            }
            else -> blogLiveData.value = ArrayList<BlogItemModel>()
        }
    }
}
