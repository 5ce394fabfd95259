package com.talrinia.networking.humbucker

/**
 * Base Humbucker provider. Extend this class to create a Humbucker provider
 * which can be used to solve challenges and retrieve Headers to be set in HTTP requests.
 * @see JsChallengeProvider
 */
abstract class HumbuckerProvider(val type: HumbuckerProviderTypeEnum) {
    /**
     * Starts enabled; only disable() and enable() change it, and neither is called by the provider
     * itself.
     */
    var isEnabled = true
        private set

    /**
     * Retrieve a [HumbuckerHeader] to be sent in HTTP requests.
     */
    abstract suspend fun getHumbuckerHeader(searchId: String): HumbuckerHeader?

    fun disable() {
        isEnabled = false
    }

    fun enable() {
        isEnabled = true
    }
}
