package core.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** @exclude */
@Serializable
@SerialName("com.moengage.core.internal.rest.ResponseFailure")
internal class ResponseFailure(
    val errorCode: Int,
    val errorMessage: String,
) : Response
