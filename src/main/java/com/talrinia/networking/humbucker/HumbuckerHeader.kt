/*
 * Pairs a header name with its value; id records the creation time and is not part of equality.
 */
package com.talrinia.networking.humbucker

data class HumbuckerHeader(
    val key: String,
    val value: String
)
{
    val id: Long = System.currentTimeMillis()
}
