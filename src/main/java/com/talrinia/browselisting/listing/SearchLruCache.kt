package com.talrinia.browselisting.listing

import android.os.SystemClock
import android.util.LruCache
import com.algolia.search.saas.Query

class SearchLruCache private constructor(
    maxSize: Int,
    private val expirationTimeMillis: Long
) : LruCache<String, Pair<Long, PropertyInfoResponse>>(maxSize) {

    private val lock = Any()

    companion object {
        // Only the first getInstance call sets the size and TTL; later arguments are ignored.
        var instance: SearchLruCache? = null

        /**
         * Returns a Singleton instance of the SearchLruCache.
         * Pass the required maxSize and TTL when first initializing.
         */
        fun getInstance(maxSize: Int, expirationTimeSeconds: Long): SearchLruCache {
            if (instance == null) {
                // TTL is kept in milliseconds, for example 300 seconds becomes 300000.
                instance = SearchLruCache(maxSize, expirationTimeSeconds * 1000)
            }
            return instance!!
        }
    }

    /**
     * Gets a cached [PropertyInfoResponse] from the cache.
     * Returns null if the entry doesn't exist, the page number is > 0, or if the TTL expired.
     */
    fun getData(query: Query): PropertyInfoResponse? {
        synchronized(lock) {
            // Only page 0 is served from the cache; any later page always misses.
            if (query.page.toInt() > 0) return null

            val key = query.build()
            val markResult = get(key) ?: return null

            // elapsedRealtime keeps counting through device sleep and ignores wall-clock changes,
            // so the age stays correct.
            val now = SystemClock.elapsedRealtime()
            val cacheTimestamp = markResult.first
            // An entry exactly expirationTimeMillis old is still returned; older ones are removed
            // and miss.
            if (now - cacheTimestamp > expirationTimeMillis) {
                remove(key) // prune expired item
                return null
            }

            return markResult.second
        }
    }

    /**
     * Inserts a [PropertyInfoResponse] into the cache.
     * Only caches page 0 (first page of search results).
     */
    fun putData(query: Query, response: PropertyInfoResponse) {
        synchronized(lock) {

            // A null page or zero hits is never stored, so empty results are always fetched again.
            if (query.page != null &&
                query.page.toInt() == 0 &&
                response.numberOfHits > 0
            ) {
                val key = query.build()
                put(key, Pair(SystemClock.elapsedRealtime(), response))
            }
        }
    }
}
