package core.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** @exclude */
@Serializable
@SerialName("com.moengage.core.internal.rest.ResponseSuccess")
internal class ResponseSuccess(
    val data: String
) : Response
