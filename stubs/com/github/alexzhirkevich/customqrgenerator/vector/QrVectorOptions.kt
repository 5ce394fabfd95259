// Stands in for com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions (custom-qr-generator, not served).
package com.github.alexzhirkevich.customqrgenerator.vector

import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo

public class QrVectorOptions private constructor(
    public val logo: QrVectorLogo?,
    public val colors: QrVectorColors,
) {
    public class Builder {
        private var logo: QrVectorLogo? = null
        private var colors: QrVectorColors = QrVectorColors()

        public fun setLogo(logo: QrVectorLogo): Builder = apply { this.logo = logo }

        public fun setColors(colors: QrVectorColors): Builder = apply { this.colors = colors }

        public fun build(): QrVectorOptions = QrVectorOptions(logo, colors)
    }
}
