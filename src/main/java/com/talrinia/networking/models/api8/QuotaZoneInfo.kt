/*
 * Holds a quota, a zone factor and a message; both numbers start at zero.
 */
package com.talrinia.networking.models.api8

class QuotaZoneInfo {
    var quota: Double = 0.0
    var zoneFactor: Double = 0.0
    lateinit var message: String
}
