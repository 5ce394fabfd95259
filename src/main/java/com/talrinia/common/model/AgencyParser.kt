package com.talrinia.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import vl.c_2

@Parcelize
data class AgencyParser(
  @c_2("external_id")
  val externalId: String? = null,
  @c_2("name")
  val name: Map<String?,String?>? = null
):Parcelable
