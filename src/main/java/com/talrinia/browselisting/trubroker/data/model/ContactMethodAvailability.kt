package com.talrinia.browselisting.trubroker.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Which contact actions are available (WhatsApp, story WhatsApp, Email, Call, SMS).
 */
@Serializable
@Parcelize
data class ContactMethodAvailability(
    val whatsapp: Boolean = false,
    val storyWhatsapp: Boolean = false,
    val email: Boolean = false,
    val call: Boolean = false,
    val sms: Boolean = false
) : Parcelable
