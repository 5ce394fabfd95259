// Stands in for com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor (custom-qr-generator, not served).
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.Color

public sealed interface QrVectorColor {
    public val color: Int

    public data class Solid(override val color: Int) : QrVectorColor

    public object Unspecified : QrVectorColor {
        override val color: Int = Color.BLACK
    }
}
