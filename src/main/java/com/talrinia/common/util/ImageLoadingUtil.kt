/*
 * Loads an image URL into an ImageView with Glide, using shared center-crop options whose
 * placeholder and error drawables are set on each call. A listener logs each failure and success
 * without changing how Glide handles them.
 */
package com.talrinia.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import app.res.DrawableRes

object ImageLoadingUtil {

    private const val TAG = "ImageLoadingUtil"

    /**
     * One options object shared by every call. It is reset to the given drawable on each load
     * before Glide applies it.
     */
    var imageOptions: RequestOptions = RequestOptions().centerCrop()

    fun loadImageOn(context: Context, imageView: ImageView?, imageUrl: String?, requestImagePlaceHolder: Int = DrawableRes.imagePlaceholder) {

        Logger.d(TAG, "loading image: $imageUrl")

        // The same drawable is shown while loading and when loading fails.
        imageOptions.placeholder(requestImagePlaceHolder)
        imageOptions.error(requestImagePlaceHolder)

        // A null view skips the load, so only the log line runs.
        imageView?.let {

            Glide.with(context)
                .load(imageUrl)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                        Logger.d(TAG, "image on load failed: " + e?.message)
                        // Returning false lets Glide go on to show the error drawable on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource,
                                                 isFirstResource: Boolean): Boolean {
                        Logger.d(TAG, "image on load success: ")
                        // Returning false lets Glide set the drawable on the view itself.
                        return false
                    }
                })
                .apply(imageOptions)
                .into(it)
        }
    }
}
