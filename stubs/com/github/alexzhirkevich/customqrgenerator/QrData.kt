// Stands in for com.github.alexzhirkevich.customqrgenerator.QrData (custom-qr-generator, not served).
package com.github.alexzhirkevich.customqrgenerator

public sealed interface QrData {

    public fun encode(): String

    public data class Url(val url: String) : QrData {
        override fun encode(): String = url
    }
}
