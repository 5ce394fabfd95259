/*
 * Bridges an Algolia CompletionHandler callback to a coroutine continuation. It resumes the
 * continuation with a successful Result that carries either ApiError or ApiSuccess, so failures
 * reach the caller as values rather than as thrown exceptions.
 */
package com.talrinia.common.manager

import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.CompletionHandler
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResponse
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

internal class MultipleIndexRequestListener(private val continuation: CancellableContinuation<ApiResponse<JSONObject>>) : CompletionHandler {

    /**
     * An error is reported only when e is set and content is null. When content is present, the
     * result is ApiSuccess even if e is also set.
     */
    override fun requestCompleted(content: JSONObject?, e: AlgoliaException?) =
        if (e != null && content == null) {
            continuation.resumeWith(
                Result.success(ApiError(code = e.statusCode, message = e.toString()))
            )
        } else {
            continuation.resumeWith(
                Result.success(ApiSuccess(content!!))
            )
        }
}
