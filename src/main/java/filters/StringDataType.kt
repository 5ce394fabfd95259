/*
 * Wraps text with a case-sensitivity flag and compares its normalized form against expected
 * strings, which are used exactly as given.
 */
package filters

import hz.n_2
import normalization.StringNormalizer

data class StringDataType(private val value: String, private val isCaseSensitive: Boolean) {
    /**
     * Recomputed on every read, with nothing cached.
     */
    val normalizedValue: String
        get() = StringNormalizer.normalize(value, isCaseSensitive)

    fun equalsValue(expected: String): Boolean = normalizedValue == expected

    fun contains(expected: String): Boolean = n_2.S(normalizedValue, expected, false, 2, null)

    fun startsWith(expected: String): Boolean = n_2.w(normalizedValue, expected, false, 2, null)

    fun endsWith(expected: String): Boolean = n_2.N(normalizedValue, expected, false, 2, null)
}
