/*
 * Gson shape for a JSON object whose users array carries per-user cap values.
 */
package com.talrinia.pm.agency.apimodels

import com.google.gson.annotations.SerializedName

data class UpdateStaffAPIModel(
    @SerializedName("users") val users: ArrayList<User>,
) {
    /**
     * One array element; Gson writes userId and capValue as user_id and cap_value.
     */
    data class User(
        @SerializedName("user_id") val userId: Int?,
        @SerializedName("cap_value") val capValue: Int?
    )
}
