/*
 * Carries everything needed for one network call: the request type, headers, optional body,
 * content type, URI and timeout. It also holds flags for logging, closing and authentication,
 * nullable interceptors and the encryption key.
 */
package core.rest

import android.net.Uri
import app.config.model.EncryptionKey
import payload.RequestBody2

internal data class Request(
    val requestType: RequestType,
    val headers: Map<String, String>,
    val requestBody: RequestBody2?,
    val contentType: String,
    val uri: Uri,
    val timeOut: Int,
    val shouldLogRequest: Boolean,
    val interceptors: List<Interceptor?>,
    val networkDataEncryptionKey: EncryptionKey,
    val shouldCloseConnectionAfterRequest: Boolean,
    val shouldAuthenticateRequest: Boolean,
)
