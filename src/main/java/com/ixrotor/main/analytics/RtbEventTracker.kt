/*
 * Sends tracking events as fire-and-forget HTTP GETs. Each public log method builds a tag string,
 * logEvent puts it and the current adId into the postback URL, and OkHttp enqueues the call on its
 * own threads. Outcomes reach only the log through TrackingCallback, and nothing is retried or
 * returned to callers. A single instance is shared through the companion's client getter, so adId
 * must be set on that instance before logging, since it is read when each URL is built.
 */
package com.ixrotor.main.analytics

import android.util.Log
import com.talrinia.common.util.Configuration
import java.io.IOException
import java.security.MessageDigest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class RtbEventTracker {

    /**
     * Every event is a GET to this postback endpoint; the tag query value selects the event kind.
     * The host comes from the settings (Configuration.RTB_EVENTS_BASE_URL).
     */
    private val baseUrl: String = "${Configuration.RTB_EVENTS_BASE_URL}partner/omni/postbacks"
    private val client = OkHttpClient()
    /**
     * Starts empty, so events logged before it is set go out with an empty ck value.
     */
    var adId: String = ""

    private fun logEvent(tag: String) {
        val url = "$baseUrl?pkey=RTB_PARTNER_KEY&type=none&ckt=aaid&ck=$adId&tag=pr_RTB_PARTNER_KEY_$tag"

        val request = Request.Builder().get()
            .url(url)
            .build()
        client.newCall(request).enqueue(TrackingCallback(url))
    }
    /**
     * Maps a key to a tag prefix plus the value; e.g. buildTag("language", "ar") gives
     * "custom_language_ar", and an unlisted key yields "unknown" and ignores the value.
     */
    private fun buildTag(key: String, value: String = ""): String {
        return when (key) {
            "home" -> "home"
            "language" -> "custom_language_$value"
            "type" -> "custom_type_$value"
            "uid" -> "uid_$value"
            "wishlist" -> "wishlist_$value"
            "listing" -> "listing_$value"
            "category" -> "system_category_$value"
            "offer" -> "offer_$value"
            else -> "unknown"
        }
    }

    private fun buildTagForListing(listingSet : String) :String{
        val prefix = "listing_"
        // Splits on semicolons, drops blank parts, keeps the first five and joins them with
        // commas; e.g. "a;;b;c;d;e;f" becomes "a,b,c,d,e", giving the tag "listing_a,b,c,d,e".
        val cleanedSet : String = listingSet.split(";").filter { it.isNotBlank() }.take(5).joinToString(",")
        val suffix = cleanedSet
        return prefix + suffix
    }
    private fun buildTagforCategory(propertyCategory : String) : String  {
        val prefix = "system_category_"
        // Removes the semicolons rather than replacing them, so "villa;apartment" becomes
        // "villaapartment".
        val cleanedCategory : String = propertyCategory.split(";").joinToString("")
        val suffix = cleanedCategory
        return  prefix + suffix
    }

    private fun buildTagForConversion(orderId: String, orderValue: String, productId: String,cd: String = "false") : String {
        // The tag is the last part of the URL, so the trailing "&cd=" here becomes a separate cd
        // query parameter, "false" by default.
        return "conversion_order_purchase_${orderValue}_${orderId}_$productId&cd=$cd"
    }

    private fun hashWithSHA256(userId: String): String {

        val bytes = userId.toByteArray()
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(bytes)
        // Formats each digest byte as two lowercase hex digits, giving a 64-character string, so
        // logUserLogin sends this hash instead of the raw user id.
        return digest.joinToString("") { String.format("%02x", it) }

    }
    fun logHomeEvent() {
        val tag : String  = buildTag("home")
        logEvent(tag)
    }

    fun logUserLogin(userId: String) {

        val userIdBySHA256 : String = hashWithSHA256(userId)
        val tag : String = buildTag("uid", userIdBySHA256)
        logEvent(tag)
    }

    fun logLanguageSwitchEvent(languageSwitchValue: String) {
        val tag : String  = buildTag("language" , languageSwitchValue)
        logEvent(tag)
    }

    fun logPropertyType(purpose: String) {
        val tag: String =buildTag("type" , purpose)
        logEvent(tag)
    }

    fun logPropertySearch(listingSet: String) {
        val tag: String = buildTagForListing(listingSet)
        logEvent(tag)
    }

    fun logWishlistEvent(listingId: String) {
        val tag : String = buildTag("wishlist" , listingId )
        logEvent(tag)
    }

    fun logPropertyImpressionOffer(listingId: String) {
        val tag : String = buildTag("offer", listingId)
        logEvent(tag)
    }

    fun logPropertyImpressionCategory(propertyCategory: String) {
        val tag: String = buildTagforCategory(propertyCategory)
        logEvent(tag)
    }

    fun logConversionEvent(orderId : String , orderValue : String, productId : String) {
        val tag : String = buildTagForConversion(orderId, orderValue,productId)
        logEvent(tag)
    }

    companion object {
        private var RTBClient : RtbEventTracker?= null
        val client :RtbEventTracker
        get() {
            (RTBClient ?: RtbEventTracker()).also {
                RTBClient = it
                return it }
        }
        val TAG : String = "RTBEvents"
    }

    /**
     * Only logs the outcome: a failure logs the exception message, and a response logs the URL and
     * HTTP status code.
     */
    class TrackingCallback(private val url: String): Callback {
        override fun onFailure(call: Call, e: IOException) {
            Log.e(TAG,"FailureMessage:" + e.message)
        }

        override fun onResponse(call: Call, response: Response) {
            Log.d(TAG,"Response Status Code for url:" + url +" " + response.code)
        }

    }
    }
