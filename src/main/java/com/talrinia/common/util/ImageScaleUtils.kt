package com.talrinia.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.databinding.ObservableField
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Longest side, in pixels, an image is scaled down to before it is uploaded.
 */
private const val MAX_IMAGE_SIDE = 800f

/**
 * Decodes the image the URI points to; the options go to the decoder as they are (null decodes with
 * the defaults). Null when the content is no image.
 */
@Throws(IOException::class)
fun getBitmapFromUri(context: Context, uri: Uri, options: BitmapFactory.Options?): Bitmap? =
    context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
        if (options != null) BitmapFactory.decodeFileDescriptor(descriptor.fileDescriptor, null, options)
        else BitmapFactory.decodeFileDescriptor(descriptor.fileDescriptor)
    }

/**
 * Scales the image down so its longest side is at most 800 px, saves it as a JPEG in a new file of
 * the cache's images folder and returns that file's URI; destinationPath then holds the new
 * file's path. With shouldDeleteOldBitmap the file destinationPath held before (a camera capture
 * or an earlier scaled image) is deleted once the new one is saved. Null when the image can't be
 * read.
 */
fun Uri.scaleAndSaveImageInNewpath(
    context: Context,
    destinationPath: ObservableField<String>? = null,
    shouldDeleteOldBitmap: Boolean = false
): Uri? {
    val bitmap = getBitmapFromUri(context, this, null) ?: return null
    val ratio = minOf(1f, MAX_IMAGE_SIDE / bitmap.width, MAX_IMAGE_SIDE / bitmap.height)
    val scaled = if (ratio < 1f) Bitmap.createScaledBitmap(
        bitmap, Math.round(bitmap.width * ratio), Math.round(bitmap.height * ratio), true
    ) else bitmap
    val folder = File(context.cacheDir, "images").apply { mkdirs() }
    val imageFile = File(folder, "${System.currentTimeMillis()}_temp.jpg")
    FileOutputStream(imageFile).use { scaled.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    val oldPath = destinationPath?.get()
    if (shouldDeleteOldBitmap && !oldPath.isNullOrEmpty() && oldPath != imageFile.absolutePath) {
        File(oldPath).delete()
    }
    destinationPath?.set(imageFile.absolutePath)
    return Uri.fromFile(imageFile)
}
