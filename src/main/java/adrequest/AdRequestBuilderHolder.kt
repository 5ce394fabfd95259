package adrequest

import com.google.android.gms.ads.admanager.AdManagerAdRequest

class AdRequestBuilderHolder {

    /**
     * Collects the custom targeting key-values of an ad request; every put adds one key, a null
     * value is sent as an empty string.
     */
    class AdRequestBuilder {
        private val builder = AdManagerAdRequest.Builder()

        fun put(key: String, value: String?): AdRequestBuilder {
            builder.addCustomTargeting(key, value ?: "")
            return this
        }

        fun build(): AdManagerAdRequest = builder.build()
    }
}
