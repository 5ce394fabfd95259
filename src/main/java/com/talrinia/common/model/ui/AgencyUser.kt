/*
 * Describes one agency member: contact details, admin flag, quotas and an optional link back to
 * the agency.
 */
package com.talrinia.common.model.ui

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AgencyUser :Serializable{
    /**
     * Gson accepts user_id or plain id for this field, and each contact field below accepts its
     * short key the same way.
     */
    @SerializedName(value = "user_id", alternate = ["id"])
    lateinit var userId: String

    @SerializedName(value = "user_phone", alternate = ["phone"])
    var userPhone: String? = null

    @SerializedName(value = "user_name", alternate = ["name"])
    var userName: String? = null

    @SerializedName(value = "user_mobile", alternate = ["mobile"])
    var userMobile: String? = null

    @SerializedName(value = "user_email", alternate = ["email"])
    var userEmail: String? = null

    /**
     * The no-argument constructor runs these initializers, so a missing is_admin key leaves false.
     */
    @SerializedName(value = "is_admin")
    var isAdmin = false

    @SerializedName(value = "agency")
    var agencyData: AgencyDataModel? = null

    @SerializedName(value = "quotas")
    var userPlatformQuotaType: UserPlatformQuotaType? = null

    /**
     * This field has no annotation, so the key is createdTime.
     */
    var createdTime : Long = 0
}
