package com.talrinia.pm.agency.apimodels

import vl.c_2

/**
 * The users list is never null, but each entry's fields may be.
 */
data class UpdateStaffAPIModel(
    @c_2("users") val users: ArrayList<User>,
) {
    data class User(
        @c_2("user_id") val userId: Int?,
        @c_2("cap_value") val capValue: Int?
    )
}
