/*
 * Wraps an operation's outcome as a status, an optional payload, an optional message and a status
 * code. The companion factories fix each combination, so callers choose a case by name. The status
 * is mutable, so a Resource can be re-labelled after it is created.
 */
package com.talrinia.common.model

data class Resource<T>(

        var status: Status,
        val data: T?,
        val message: String?,
        val statusCode: Int = 0
) {

    /**
     * Only ERROR, NO_INTERNET and UNAUTHORIZED count as failures; LOADING, NO_DATA_FOUND and
     * ACCOUNT_DELETED report false here, so callers must check those statuses separately.
     */
    val isError: Boolean
        get() = status == Status.ERROR || status == Status.NO_INTERNET || status == Status.UNAUTHORIZED

    companion object {

        fun <T> loading(): Resource<T> {
            return Resource(Status.LOADING, null, null, 0)
        }

        fun <T> success(data: T?, statusCode: Int = 200): Resource<T> {
            return Resource(Status.SUCCESS, data, null, statusCode)
        }

        fun <T> success(data: T?, statusCode: Int= 200, message: String?): Resource<T>{
            return Resource(Status.SUCCESS, data, message, statusCode)
        }

        fun <T> errorNoInternet(msg: String): Resource<T> {
            // The status code is fixed at 404, unlike unauthorized and errorAccountDeleted, which
            // keep the default of 0.
            return Resource(status = Status.NO_INTERNET,
                data = null, message = msg, statusCode = 404)
        }

        fun <T> error(msg: String, statusCode: Int = 0): Resource<T> {
            return Resource(Status.ERROR, null, msg, statusCode)
        }

        fun <T> noDataFound(message: String?): Resource<T> {
            return Resource(Status.NO_DATA_FOUND, null, message, 0)
        }

        fun <T> unauthorized(message: String?): Resource<T> {
            return Resource(Status.UNAUTHORIZED, null, message)
        }

        fun <T> errorAccountDeleted(msg: String): Resource<T> {
            return Resource(status = Status.ACCOUNT_DELETED, data = null, message = msg)
        }

    }
}
