/*
 * Maps a bedroom count string to a unitRooms comparison filter.
 */
package com.talrinia.common.manager

internal object BedroomsQuery : (String) -> CharSequence {
    override fun invoke(bed: String): String {
        // Both "0" and "-1" mean zero rooms, "3+" gives >=3, and any other value matches exactly.
        val query = if (bed == "0" || bed == "-1") "=0"
        else if (bed.contains("+")) ">=${bed.replace("+", "")}"
        else "=$bed"
        return "unitRooms$query"
    }
}
