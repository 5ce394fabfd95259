/*
 * Holds an email one-time token with its credentials and creation time, and checks its five-minute
 * lifetime.
 */
package com.ixrotor.main.keycloak.data

data class EmailOtp(
    val email: String,
    val password: String,
    var token: String,
    var generatedAt: Long,
) {
    private val EXPIRY_TIME: Int = 5 * 60000 //5 minutes
    fun isExpired(): Boolean {
        // generatedAt is epoch milliseconds; at exactly 300000 ms elapsed, >= already counts it
        // expired.
        return (System.currentTimeMillis() - this.generatedAt) >= EXPIRY_TIME
    }

    override fun toString(): String {
        return "Otp(email=$email, password=$password, token=$token, generatedAt=$generatedAt)"
    }
}
