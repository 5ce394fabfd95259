/*
 * Holds one chat message: a random default id, text, a completion flag, an optional error and a
 * display item type.
 */
package com.ixrotor.main.models

import com.ixrotor.main.enums.ChatMessageType
import com.ixrotor.main.enums.NetworkErrorType
import java.util.UUID

data class GptMessage(
    var messageId: String = UUID.randomUUID().toString(),
    var message: String = "",
    var timestamp: String = "",
    var isComplete: Boolean = false,
    var errorType: NetworkErrorType? = null,
    var feedbackType: String = "",
    var itemType: ChatMessageType = ChatMessageType.HEADER
){
    /**
     * Computed on each read, never stored, so any non-null error type marks the message as an
     * error.
     */
    val isError: Boolean
        get() = errorType != null
    /**
     * Declared in the class body, so equals, hashCode, copy and toString ignore it.
     */
    var isSaved = false
}
