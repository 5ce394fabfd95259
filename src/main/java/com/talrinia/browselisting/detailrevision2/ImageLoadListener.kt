/*
 * Glide listener for drawable requests that does no work in either callback and handles neither
 * event itself.
 */
package com.talrinia.browselisting.detailrevision2

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * @return false
 * allow Glide to set the drawable
 * (returning true cancels Target transitions)
 */
class ImageLoadListener: RequestListener<Drawable> {

    /**
     * Returning false lets Glide go on to the target's own failure handling, such as showing an
     * error placeholder if the request set one.
     */
    override fun onLoadFailed(
        e: GlideException?, model: Any?,
        target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {

        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        return false
    }

}
