package com.talrinia.browselisting.listing.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so progress can travel in a Bundle or Intent; uploadedBytes is expected to stay
 * within totalBytes.
 */
@Parcelize
data class UploadProgressEntity(
    val fileKey: String,
    val totalBytes: Long, // Total bytes to upload
    val uploadedBytes: Long // Uploaded bytes
    ) : Parcelable
