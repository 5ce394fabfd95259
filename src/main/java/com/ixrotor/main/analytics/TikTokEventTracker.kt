/*
 * Turns analytics bundles into TikTok Business SDK events. Each public method reads the listing ID
 * and price from the bundle (for search, the listing set). It returns silently if a required value
 * is blank or the price does not parse as a float. Otherwise it builds an event with AED currency
 * and content type "product". trackEvent then copies every bundle entry onto the builder as an
 * extra property, sends the built event and writes its name and properties to the debug log.
 */
package com.ixrotor.main.analytics

import android.os.Bundle
import android.util.Log
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.EventName
import com.tiktok.appevents.base.TTBaseEvent
import com.tiktok.appevents.contents.TTAddToCartEvent
import com.tiktok.appevents.contents.TTCheckoutEvent
import com.tiktok.appevents.contents.TTContentParams
import com.tiktok.appevents.contents.TTContentsEventConstants
import com.tiktok.appevents.contents.TTPurchaseEvent
import com.tiktok.appevents.contents.TTViewContentEvent
import org.json.JSONObject

object TikTokEventTracker {
    private const val CONTENT_TYPE = "product"

    /**
     * Adds each bundle key and value to the builder as a property, so the event also carries the
     * bundle's own fields, including the listing ID and price already set through the typed
     * setters; with a null builder nothing is added.
     */
    private fun bundleMapper(
        bundle: Bundle?,
        builder: TTBaseEvent.Builder?
    ): JSONObject {
        val params = JSONObject()
        bundle?.let {
            val keys = bundle.keySet()
            if (keys != null) {
                for (key in keys) {
                    builder?.addProperty(key, bundle.get(key))
                }
            }
        }
        return params
    }

    /**
     * Bundle properties are added before build() so they are part of the event that is sent; a
     * null builder would pass null to the SDK.
     */
    private fun trackEvent(bundle: Bundle, builder: TTBaseEvent.Builder?) {
        bundleMapper(bundle, builder)
        TikTokBusinessSdk.trackTTEvent(builder?.build())
        Log.d("TikTokTesting", builder?.eventName.toString())
        Log.d("TikTokTesting", builder?.properties.toString())
    }

    /**
     * @param bundle with required items: listing id, property price
     * @return Nothing. Tracks an add to cart event.
     */
    fun logAddToCartEvent(bundle: Bundle) {
        val listingID: String = bundle.getString(AnalyticsEventParam.LISTING_ID.value) ?: ""
        val price: String = bundle.getString(AnalyticsEventParam.PROPERTY_PRICE.value) ?: ""

        // Drops the event unless both values are present and the price parses, so the toFloat()
        // below cannot throw; e.g. "1,200,000" fails toFloatOrNull and nothing is sent, while
        // "1200000" passes.
        if (listingID.isBlank() || price.isBlank() || price.toFloatOrNull() == null) return

        val builder = TTAddToCartEvent.newBuilder()
            .setContentType(CONTENT_TYPE)
            .setCurrency(TTContentsEventConstants.Currency.AED)
            .setContentId(listingID)
            .setContents(TTContentParams.newBuilder().setPrice(price.toFloat()).build())
        trackEvent(bundle, builder)
    }

    /**
     * The checkout event.
     * @param bundle with required items: listing id, property price
     * @return Nothing. Tracks a checkout event.
     */
    fun logCheckoutEvent(bundle: Bundle) {
        val listingID: String = bundle.getString(AnalyticsEventParam.LISTING_ID.value) ?: ""
        val price: String = bundle.getString(AnalyticsEventParam.PROPERTY_PRICE.value) ?: ""

        if (listingID.isBlank() || price.isBlank() || price.toFloatOrNull() == null) return

        val builder = TTCheckoutEvent.newBuilder()
            .setContentType(CONTENT_TYPE)
            .setCurrency(TTContentsEventConstants.Currency.AED)
            .setContentId(listingID)
            .setContents(TTContentParams.newBuilder().setPrice(price.toFloat()).build())
        trackEvent(bundle, builder)
    }

    /**
     * @param bundle with required items: listing id, property price
     * @return Nothing. Tracks a purchase event.
     */
    fun logPurchaseEvent(bundle: Bundle) {
        val listingID: String = bundle.getString(AnalyticsEventParam.LISTING_ID.value) ?: ""
        val price: String = bundle.getString(AnalyticsEventParam.PROPERTY_PRICE.value) ?: ""

        if (listingID.isBlank() || price.isBlank() || price.toFloatOrNull() == null) return

        val builder = TTPurchaseEvent.newBuilder()
            .setContentType(CONTENT_TYPE)
            .setCurrency(TTContentsEventConstants.Currency.AED)
            .setContentId(listingID)
            .setContents(TTContentParams.newBuilder().setPrice(price.toFloat()).build())
        trackEvent(bundle, builder)
    }

    /**
     * @param bundle with required item: listing set
     * @return Nothing. Tracks a search event.
     */
    fun logSearchEvent(bundle: Bundle) {
        // Search needs only the listing set; no price is read or checked.
        val searchString: String = bundle.getString(AnalyticsEventParam.LISTING_SET1.value) ?: ""

        if (searchString.isBlank()) return

        // Built as a generic event named by EventName.SEARCH, with content type, currency and
        // content ID added as plain properties instead of through typed setters.
        val builder = TTBaseEvent.newBuilder(EventName.SEARCH.name)
        builder.addProperty("content_type", CONTENT_TYPE)
            .addProperty("currency", TTContentsEventConstants.Currency.AED)
            .addProperty("content_id", searchString)
        trackEvent(bundle, builder)
    }

    /**
     * @param bundle with required items: listing id, property price
     * @return Nothing. Tracks a view content event.
     */
    fun logViewedContentEvent(bundle: Bundle) {
        val listingID: String = bundle.getString(AnalyticsEventParam.LISTING_ID.value) ?: ""
        val price: String = bundle.getString(AnalyticsEventParam.PROPERTY_PRICE.value) ?: ""

        if (listingID.isBlank() || price.isBlank() || price.toFloatOrNull() == null) return

        val builder = TTViewContentEvent.newBuilder()
            .setContentType(CONTENT_TYPE)
            .setCurrency(TTContentsEventConstants.Currency.AED)
            .setContentId(listingID)
            .setContents(TTContentParams.newBuilder().setPrice(price.toFloat()).build())
        trackEvent(bundle, builder)
    }
}
