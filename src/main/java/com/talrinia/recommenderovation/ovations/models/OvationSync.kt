/*
 * Stores an endpoint and its data string as rows in a Room table.
 */
package com.talrinia.recommenderovation.ovations.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "OvationSynchronization")
data class OvationSync(
    val endpoint: String,
    val data: String,
) {
    /**
     * Room assigns the id on insert, because 0 counts as not yet set.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
