/*
 * Rewrites android.resource URIs that name a resource by type and name into the numeric-id form,
 * and returns null for any other Uri. The package named by the authority supplies the resources
 * used for the lookup.
 */
package app.fetch

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import request.AgentProfileViewModel

/** Canonicalizes the passed [Uri] if it is of type `android.resource://authority/type/name`. */
internal class ResourceUriResolver : Fetcher {

    override fun fetch(data: Any?, viewModel: AgentProfileViewModel): Any? {
        return resolveResourceUri(data as Uri, viewModel)
    }

    fun resolveResourceUri(uri: Uri, viewModel: AgentProfileViewModel): Uri? {
        if (!isResourceUri(uri)) return null
        val authority = uri.authority.orEmpty()
        val pm = viewModel.context.packageManager
        val res = pm.getResourcesForApplication(authority)
        val type = uri.pathSegments[0]
        val name = uri.pathSegments[1]
        val id = res.getIdentifier(name, type, authority)
        // getIdentifier returns 0 when nothing matches, and check then throws
        // IllegalStateException instead of returning a Uri.
        check(id != 0) { "Invalid android.resource URI: $uri" }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id".toUri()
    }

    private fun isResourceUri(uri: Uri): Boolean {
        return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            uri.authority.orEmpty().isNotBlank() &&
            uri.pathSegments.size == 2
    }
}
