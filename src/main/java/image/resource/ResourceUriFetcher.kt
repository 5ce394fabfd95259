/*
 * Turns an android.resource URI into a fetch result. The authority names the package and the last
 * path segment gives the numeric resource ID. The resource's file path decides the MIME type. XML
 * resources are loaded as drawables, and vector drawables are rendered to a bitmap at the
 * requested size. All other resources are opened as a raw byte stream. ResourceUriFactory builds a
 * fetcher only for URIs with the android.resource scheme.
 */
package image.resource

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import image.loader.ImageLoader
import image.request.Options
import image.source.DataSource
import image.source.Redirect
import image.source.ResourceMetadata
import image.util.VectorRenderer
import image.util.isVectorDrawable
import image.util.loadDrawable
import image.util.mimeTypeFor
import okio.buffer
import okio.source

class ResourceUriFetcher(
    private val uri: Uri,
    private val options: Options
) : ActivityLogDaoFactory {

    override suspend fun fetch(): FetchResult {
        val packageName = uri.authority?.takeIf { it.isNotBlank() } ?: throwInvalidUri(uri)

        val resId = uri.pathSegments.lastOrNull()?.toIntOrNull() ?: throwInvalidUri(uri)

        // The app's own resources come from the context. Another package's resources come from the
        // package manager, which throws if that package is not installed.
        val resources = if (packageName == options.context.packageName) {
            options.context.resources
        } else {
            options.context.packageManager.getResourcesForApplication(packageName)
        }

        val typedValue = TypedValue()
        // Passing true resolves references, so typedValue.string holds the final file path of the
        // resource.
        resources.getValue(resId, typedValue, true)

        // Only the part of the resource path from the '/' on is used to look up the MIME type.
        val path = typedValue.string.subSequence(typedValue.string.indexOf('/'), typedValue.string.length).toString()

        val mimeType = mimeTypeFor(MimeTypeMap.getSingleton(), path)

        // XML resources are not decoded as a byte stream; they go through the drawable loader
        // instead.
        return if (mimeType == "text/xml") {
            var drawable = if (packageName == options.context.packageName) {
                loadDrawable(options.context, resId)
            } else {
                loadDrawable(options.context, resources, resId)
            }
            // isSampled is true only when a vector was rasterized, because that bitmap depends on
            // the requested size, scale and config.
            val isVector = drawable.isVectorDrawable()
            if (isVector) {
                val bitmap = VectorRenderer.render(drawable, options.config, options.size, options.scale, options.allowInexactSize)
                drawable = BitmapDrawable(options.context.resources, bitmap)
            }
            DrawableResult(
                drawable = drawable,
                isSampled = isVector,
                dataSource = DataSource.DISK
            )
        } else {
            // A fresh TypedValue receives the density of the opened resource, which is passed on
            // in the ResourceMetadata given to Redirect.decode.
            val typedValue = TypedValue()
            val source = resources.openRawResource(resId, typedValue).source().buffer()

            SourceResult(
                source = Redirect.decode(source, options.context, ResourceMetadata(packageName, resId, typedValue.density)),
                mimeType = mimeType,
                dataSource = DataSource.DISK
            )
        }
    }

    private fun throwInvalidUri(uri: Uri): Nothing {
        throw IllegalStateException("Invalid android.resource URI: $uri")
    }

    class ResourceUriFactory : ActivityLogDaoFactory.Factory {

        private fun isAndroidResource(data: Uri): Boolean {
            return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }

        override fun create(data: Any, options: Options, imageLoader: ImageLoader): ActivityLogDaoFactory? {
            return this.createForUri(data = data as Uri, options = options, imageLoader = imageLoader)
        }

        fun createForUri(data: Uri, options: Options, imageLoader: ImageLoader): ActivityLogDaoFactory? {
            // Any scheme other than android.resource yields null instead of a fetcher.
            return if (isAndroidResource(data)) {
                ResourceUriFetcher(uri = data, options = options)
            } else {
                null
            }
        }
    }

    companion object
}
