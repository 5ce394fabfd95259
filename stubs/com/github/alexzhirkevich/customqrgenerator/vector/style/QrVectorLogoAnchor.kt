// Stands in for the logo anchor type of com.github.alexzhirkevich.customqrgenerator.vector.style (custom-qr-generator, not served).
package com.github.alexzhirkevich.customqrgenerator.vector.style

public enum class QrVectorLogoAnchor {
    Center,
}
