/*
 * Holds an agency's external id and name map, both optional and null by default, in a form Gson
 * and Parcel can carry.
 */
package com.talrinia.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable

import com.google.gson.annotations.SerializedName

@Parcelize
data class AgencyParser(
  @SerializedName("external_id")
  val externalId: String? = null,
  @SerializedName("name")
  val name: Map<String?,String?>? = null
):Parcelable, Serializable
