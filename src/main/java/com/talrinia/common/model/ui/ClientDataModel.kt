/*
 * Identifies a client by its numeric clientId and the name read from client_name.
 */
package com.talrinia.common.model.ui

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClientDataModel(
    var clientId: Int,
    @SerializedName("client_name")
    var name: String
) : Serializable
