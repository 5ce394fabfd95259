// Stands in for com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors (custom-qr-generator, not served).
package com.github.alexzhirkevich.customqrgenerator.vector.style

public data class QrVectorColors(
    val dark: QrVectorColor = QrVectorColor.Solid(android.graphics.Color.BLACK),
)
