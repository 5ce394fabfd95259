package app.qr.render

import matrix.QrMatrix

interface MatrixModifier {
    /**
     * Applies this modifier to the given [QrMatrix]
     *
     * @param matrix The [QrMatrix] to be modified.
     *
     * @return The modified [QrMatrix].
     */
    fun apply(matrix: QrMatrix): QrMatrix

    /**
     * Returns the scale of this modifier
     *
     * @return The scale of this modifier.
     */
    fun getScale(): Float

    /**
     * Leaves the matrix untouched and reports a scale of 1, for use where no modification is
     * wanted.
     */
    object IdentityMatrixModifier : MatrixModifier {
        private const val ONE = 1f

        /**
         * Returns the same instance it was given.
         */
        override fun apply(matrix: QrMatrix): QrMatrix = matrix

        override fun getScale(): Float = ONE
    }
}
