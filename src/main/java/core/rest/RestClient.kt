/*
 * Runs one NetworkRequest through its interceptor chain, seeded with a RequestResponsePair built
 * from that request, and returns the response the chain leaves in the pair. execute delegates to a
 * private method that turns anything thrown into a failure response.
 */
package core.rest

import app.config.model.SdkInstance
import core.rest.interceptor.InterceptorChain

/**
 * Executes the provided [NetworkRequest] and returns response as [Response].
 */
internal class RestClient(
    private val request: NetworkRequest,
    private val sdkInstance: SdkInstance,
) {
    private val tag = "Core_RestClient ${request.uri.encodedPath} " +
        "${request.requestType}"

    private fun executeRequest(): Response {
        return try {
            val requestResponsePair = RequestResponsePair(request)
            return InterceptorChain(
                interceptors = request.interceptors,
                interceptorRequest = requestResponsePair,
                sdkInstance = sdkInstance
            ).proceed(requestResponsePair).response
        } catch (throwable: Throwable) {
            // Logging respects the request's own flag, but the failure result is returned either
            // way.
            if (request.shouldLogRequest) {
                sdkInstance.logger.log(
                    1,
                    throwable
                ) { "$tag execute(): " }
            }
            // Every throwable ends here as code -100 with an empty message, so execute returns a
            // value instead of throwing.
            ResponseFailure(-100, "")
        }
    }

    fun execute(): Response {
        return executeRequest()
    }
}
