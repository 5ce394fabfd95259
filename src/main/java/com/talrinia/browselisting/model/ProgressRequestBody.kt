/*
 * Streams a file as an OkHttp request body and reports upload progress through two callbacks.
 * writeTo copies the file to the sink in reads of up to 2048 bytes. After every read it passes the
 * running byte count to storeProgressCallback, and it sends a whole percentage to progressCallback
 * when that percentage rises or the end is reached.
 */
package com.talrinia.browselisting.model

import java.io.File
import java.io.FileInputStream

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(private val file: File, private val contentType: String,
                          private val progressCallback: (percentage: Long) -> Unit,
                          private val storeProgressCallback: (totalSize: Long, currentSize: Long) -> Unit) :
    RequestBody() {

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        return contentType.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        val totalSize = contentLength()
        var uploaded = 0L
        var percentLast = 0L

        FileInputStream(file).use { fis ->
            var read = 0
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while ((fis.read(buffer).also { read = it }) != -1) {

                sink.write(buffer, 0, read)

                uploaded += read
                storeProgressCallback.invoke(totalSize, uploaded)

                // Integer division floors the result, so 2048 of 10000 bytes gives 20.
                val percent = 100 * uploaded / totalSize
                // The final read always reports 100, even if 100 was already sent.
                if (uploaded == totalSize) {
                    progressCallback.invoke(100)
                } else if (percent > percentLast) {
                    progressCallback.invoke(percent)
                    // Each reported rise pauses the writing thread for 50 ms.
                    Thread.sleep(50)
                    percentLast = percent
                }
            }
        }
    }
}
