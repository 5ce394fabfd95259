/*
 * Cancels the held Algolia Request when invoked; the cause argument is not used.
 */
package com.talrinia.common.manager

import com.algolia.search.saas.Request

internal class SearchCancelHandler(private val request: Request) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) = request.cancel()
}
