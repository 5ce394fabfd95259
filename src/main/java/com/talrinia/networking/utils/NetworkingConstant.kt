package com.talrinia.networking.utils

/**
 * Header names, cache size and timeouts shared by the networking clients.
 */
class NetworkingConstant {
    companion object {
        const val HEADER_CACHE_CONTROL = "Cache-Control"
        const val HEADER_PRAGMA = "Pragma"
        /**
         * 600 minutes is 10 hours.
         */
        val MAX_STALE_IN_MINUTES = 600
        val SIZE_OF_CACHE = (15 * 1024 * 1024).toLong() // 15 MB
        val CONNECTION_TIME_OUT = 50L
    }
}
