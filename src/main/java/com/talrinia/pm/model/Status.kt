/*
 * Holds a status's numeric id and slug, mapped from JSON and Serializable.
 */
package com.talrinia.pm.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Status(
        @SerializedName("id")
        val id: Int,
        @SerializedName("slug")
        val slug: String
) : Serializable
