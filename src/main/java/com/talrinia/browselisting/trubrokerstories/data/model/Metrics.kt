/*
 * Five integer counters: views, searches, phone views, email leads and WhatsApp views.
 */
package com.talrinia.browselisting.trubrokerstories.data.model

data class Metrics(
    val viewCount: Int,
    val searchCount: Int,
    val phoneViewCount: Int,
    val emailLeadCount: Int,
    val whatsappViewCount: Int
)
