package app.qr.render

/**
 * Possible neighbors of a cell in a QR code
 */
data class Neighbors(
    val topLeft: Boolean = false,
    val topRight: Boolean = false,
    val left: Boolean = false,
    val top: Boolean = false,
    val right: Boolean = false,
    val bottomLeft: Boolean = false,
    val bottom: Boolean = false,
    val bottomRight: Boolean = false
) {
    companion object {
        /**
         * Every flag is false, so this describes a cell with no neighbors set.
         */
        val DEFAULT = Neighbors()
    }
}
