/*
 * Holds a one-time token for a phone number with its creation time, and checks a five-minute
 * lifetime.
 */
package com.ixrotor.main.keycloak.data

data class PhoneOtp(
    val phoneNumber: String,
    var token: String,
    var generatedAt: Long,
) {
    private val EXPIRY_TIME: Int = 5 * 60000 //5 minutes
    fun isExpired(): Boolean {
        // Since generatedAt is var, setting it again restarts the five-minute window.
        return (System.currentTimeMillis() - this.generatedAt) >= EXPIRY_TIME
    }

    override fun toString(): String {
        return "PhoneOtp(phoneNumber=$phoneNumber, token=$token, generatedAt=$generatedAt)"
    }
}
