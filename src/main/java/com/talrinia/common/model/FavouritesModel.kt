/*
 * Room row in the favourites table whose equality and hash depend only on listingId.
 */
package com.talrinia.common.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("favourites")
data class FavouritesModel(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @JvmField val listingId: String? = null,
    @JvmField val userId: String = "0",
    @JvmField val status: Int = 0
) {
    /**
     * Rows with different id, userId or status match when listingId matches, and two null
     * listingIds are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other is FavouritesModel)
            this.listingId == other.listingId
        else
            false
    }

    override fun hashCode(): Int {
        // A listingId of "42" hashes to 42, and null or non-numeric ids give 0, so equal rows
        // always share a hash.
        return this.listingId?.toIntOrNull() ?: 0
    }
}
