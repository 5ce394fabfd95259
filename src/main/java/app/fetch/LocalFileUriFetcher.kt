/*
 * Turns a Uri into a File when it has no scheme or the file scheme and an absolute path, and
 * returns null for any other Uri.
 */
package app.fetch

import android.net.Uri
import java.io.File
import request.AgentProfileViewModel
import util.firstPathSegment
import util.isExcludeScheme

/**
 * A [Fetcher] that converts file [Uri]s to [File]s.
 */
internal class LocalFileUriFetcher : Fetcher {

    override fun fetch(data: Any?, viewModel: AgentProfileViewModel): Any? {
        // data must be a Uri, and any other type throws at the cast.
        return fetchFile(data as Uri, viewModel)
    }

    fun fetchFile(uri: Uri, viewModel: AgentProfileViewModel): File? {
        if (!isLocalFile(uri)) return null
        // The path is non-null here because isLocalFile requires it to start with '/'.
        return File(uri.path!!)
    }

    private fun isLocalFile(uri: Uri): Boolean {
        return !uri.isExcludeScheme && (uri.scheme == null || uri.scheme == "file") &&
            uri.path.orEmpty().startsWith('/') &&
            uri.firstPathSegment != null
    }
}
