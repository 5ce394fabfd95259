/*
 * Turns an HTTP error body into one message string. It starts from the server-not-reachable text
 * and replaces it with what the JSON body holds. A body that is null or not a JSON object, or that
 * fails to read or parse, leaves the last assigned message in place.
 */
package com.talrinia.pm.utils

import android.content.Context

import com.talrinia.pm.R

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class ErrorHelpers constructor(){
    fun handleError(context: Context, errorBody: ResponseBody?): String? {
        var errorMessage: String = context.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)
        if (errorBody != null) {

            try {
                var jsonObject: Any? = JSONTokener(errorBody.string()).nextValue()
                if (jsonObject is JSONObject) {
                    errorMessage = jsonObject.optString("message")
                    val list = jsonObject.optJSONObject("errors")
                    if (list != null) {
                        val keysIterator = list.keys()
                        while (keysIterator.hasNext()) {
                            val key = keysIterator.next()
                            if (list[key] is JSONArray)
                            {
                                // The first non-empty array in "errors" wins and stops the loop,
                                // so {"message":"Bad","errors":{"email":["Invalid"]}} yields
                                // "Invalid". Plain string entries overwrite the message but let
                                // later keys still replace it.
                                jsonObject=  JSONArray(list[key].toString())
                                if (jsonObject.length() > 0) {
                                    errorMessage = jsonObject.getString(0)
                                    break
                                }
                            } else if (list[key] is String && list.has(key) && !list.isNull(key)) {
                                errorMessage = list.getString(key)
                            }

                        }

                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return errorMessage
    }
}
