/*
 * Holds one agency record read from JSON, with its quota counts, package, owning client and member
 * users. It is Serializable, and the nested ClientDataModel and AgencyUser types are too.
 */
package com.talrinia.common.model.ui

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys without an annotation match the property names as written, so snake_case names are used
 * here.
 */
data class AgencyDataModel (
    var id: Int,
    var type: String?,
    var name: String,
    var email: String?,
    var quota_type: String?,
    var mobile: String?,
    var phone: String?,
    var flag: String?,
    var status: String?,
    var premium_quota: Int,
    var sale_quota: Int,
    var rent_quota: Int,
    @SerializedName("package")
    var package_type: String?,
    @SerializedName("client")
    var client: ClientDataModel?,
    @SerializedName("users")
    var agencyUsersList: List<AgencyUser>?,
    var createdTime : Long? = null

) : Serializable {}
