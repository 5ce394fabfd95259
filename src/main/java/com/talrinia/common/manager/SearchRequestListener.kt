/*
 * Adapts an Algolia search callback into a coroutine continuation. It always resumes with a
 * successful Result that wraps ApiSuccess or ApiError, so callers branch on the response type
 * instead of catching exceptions.
 */
package com.talrinia.common.manager

import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.CompletionHandler
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResponse
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

internal class SearchRequestListener(private val continuation: CancellableContinuation<ApiResponse<JSONObject>>) : CompletionHandler {

    override fun requestCompleted(content: JSONObject?, e: AlgoliaException?) {
        // Success needs content present and no exception. Any other combination, including content
        // that arrives alongside an exception, becomes an ApiError.
        if (content != null && e == null) {
            continuation.resumeWith(
                Result.success(ApiSuccess(content))
            )
        } else {
            // When e is null, the code falls back to -1, and the message becomes the text "null".
            continuation.resumeWith(
                Result.success(ApiError(code = e?.statusCode ?: -1, message = e.toString()))
            )
        }
    }
}
