package com.talrinia.browselisting.repository

import android.content.Context
import com.algolia.search.saas.Client
import com.algolia.search.saas.Index
import com.talrinia.common.util.Configuration

/**
 * Gives search indexes of the configured application. The client is made again when the
 * configured application id or key changes.
 */
object AlgoliaClient {

    private var client: Client? = null
    private var clientAppId = ""
    private var clientAppSecret = ""

    @Synchronized
    private fun getClient(): Client {
        val current = client
        if (current != null && clientAppId == Configuration.ALGOLIA_APP_ID && clientAppSecret == Configuration.ALGOLIA_APP_SECRET) {
            return current
        }
        clientAppId = Configuration.ALGOLIA_APP_ID
        clientAppSecret = Configuration.ALGOLIA_APP_SECRET
        return Client(clientAppId, clientAppSecret).also { client = it }
    }

    fun getSearchIndex(indexName: String): Index = getClient().getIndex(indexName)

    // The context is not needed by this client; the overload keeps the callers' form.
    fun getSearchIndex(indexName: String, context: Context): Index = getSearchIndex(indexName)
}
