/*
 * Maps a bath count to a unitBaths filter: "2+" becomes unitBaths>=2, and "2" becomes unitBaths=2.
 */
package com.talrinia.common.manager

internal object BathsQuery : (String) -> CharSequence {
    override fun invoke(bath: String): String {
        val query = if (bath.contains("+")) ">=${bath.replace("+", "")}" else "=$bath"
        return "unitBaths$query"
    }
}
