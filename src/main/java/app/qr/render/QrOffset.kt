package app.qr.render

/**
 * Describes an offset of x and y
 */
data class QrOffset(
    val x: Float,
    val y: Float
) {
    companion object {
        /**
         * Shared offset that shifts nothing on either axis.
         */
        val ZERO = QrOffset(0f, 0f)
    }
}
