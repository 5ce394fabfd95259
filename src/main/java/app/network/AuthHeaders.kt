package app.network

/** Name of the request header that carries the bearer token for the checkout calls. */
fun authorizationHeaderName(): String = "Authorization"
