package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of a failed legion request, {"errors": {...}}, read with Gson from the error text of an
 * ApiError.
 */
data class ApiErrorResponse(
    @SerializedName("errors")
    val errors: Map<String, Any>? = null
)
