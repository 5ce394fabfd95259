package com.talrinia.browselisting.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrinia.browselisting.listing.model.UploadProgressEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the upload_progress table, one row per uploaded file key.
 */
@Dao
interface ProgressDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(progress: UploadProgressEntity)

    @Query("SELECT * FROM upload_progress WHERE fileKey = :fileKey")
    fun getProgress(fileKey: String): Flow<UploadProgressEntity?>

    @Query("DELETE FROM upload_progress WHERE fileKey = :fileKey")
    suspend fun deleteFileWithKey(fileKey: String)

    @Query("DELETE FROM upload_progress")
    suspend fun deleteAll()
}
