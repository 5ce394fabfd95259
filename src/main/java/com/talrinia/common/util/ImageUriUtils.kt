package com.talrinia.common.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.databinding.ObservableField
import java.io.File

/**
 * Authority the app's file provider is declared under in the manifest.
 */
private const val FILE_PROVIDER_AUTHORITY = "com.talrinia.pm.utils.EmpgFileProvider"

/**
 * Creates an empty image file named after fileName in the app's pictures folder (the cache folder
 * when external storage is not available) and returns a content URI a camera app can write to.
 * The file's absolute path is put into imagePath, when one is given, so the caller can read the
 * photo back after the capture.
 */
fun getImageUri(context: Context, fileName: String, imagePath: ObservableField<String>?): Uri {
    val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
    val imageFile = File.createTempFile(fileName, ".jpg", directory)
    imagePath?.set(imageFile.absolutePath)
    return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, imageFile)
}
