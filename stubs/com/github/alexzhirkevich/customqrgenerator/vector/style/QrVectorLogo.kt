// Stands in for com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo (custom-qr-generator, not served).
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.drawable.Drawable

public data class QrVectorLogo(
    val drawable: Drawable? = null,
    val scale: Float = 0.25f,
    val anchor: QrVectorLogoAnchor = QrVectorLogoAnchor.Center,
)
