/*
 * Turns a raw resource id into an android.resource Uri under the app's own package, and returns
 * null when the id names no resource in the context's resources.
 */
package app.fetch

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.AnyRes
import androidx.core.net.toUri
import request.AgentProfileViewModel

/** Converts a raw resource id into a resource uri `android.resource://...`. */
internal class ResourceIdUriFetcher : Fetcher {

    override fun fetch(data: Any?, viewModel: AgentProfileViewModel): Any? {
        return fetchResourceUri(data as Int, viewModel)
    }

    fun fetchResourceUri(resId: Int, viewModel: AgentProfileViewModel): Uri? {
        if (!hasResource(resId, viewModel.context)) return null
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${viewModel.context.packageName}/$resId".toUri()
    }

    private fun hasResource(@AnyRes resId: Int, context: Context): Boolean {
        return try {
            // getResourceEntryName throws NotFoundException for an unknown id, and that is caught
            // below and reported as false.
            context.resources.getResourceEntryName(resId) != null
        } catch (_: Resources.NotFoundException) {
            false
        }
    }
}
