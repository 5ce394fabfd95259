/*
 * Pairs a request with its response, which stays null until one is supplied.
 */
package core.rest

internal class RequestResponsePair(
    val request: Request,
    val response: Response? = null,
)
