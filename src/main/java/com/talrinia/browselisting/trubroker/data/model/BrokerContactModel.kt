/*
 * Holds one broker's contact details as an immutable value that can be passed between Android
 * components as a Parcelable and encoded with kotlinx.serialization.
 */
package com.talrinia.browselisting.trubroker.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only contactMethodAvailability has a default, so serialized input may omit it, while every other
 * field must be present.
 */
@Parcelize
@Serializable
data class BrokerContactModel(
    val proxyMobile: String,
    val proxyPhone: String,
    val proxyWhatsapp: String,
    val phoneNumbers: List<String>,
    val mobileNumbers: List<String>,
    val whatsapp: String,
    val email: String,
    val contactMethodAvailability: ContactMethodAvailability = ContactMethodAvailability()
) : Parcelable
