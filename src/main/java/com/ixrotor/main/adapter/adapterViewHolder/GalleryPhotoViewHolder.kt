/*
 * Binds one row of a photo or video gallery grid, loading either an Image or a plain video
 * thumbnail URL into the row's ImageView with Glide. Both bindData overloads share one height rule
 * that depends on the row's position and the gallery size. The image overload can use the cover
 * photo as a Glide thumbnail for the first row. The video overload shows a progress bar until the
 * load ends and reveals the play icon only after a successful load. Because each overload sets the
 * overlay views differently, a recycled holder relies on each bind resetting them.
 */
package com.ixrotor.main.adapter.adapterViewHolder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.RowGalleryPhotoBinding
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.model.Image

/**
 * A view holder class to show the gallery images inside RecyclerView
 */
class GalleryPhotoViewHolder(itemView: View, val coverPhoto: String?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Nullable binding, so every view access below uses safe calls and does nothing when it is
     * null.
     */
    val binding: RowGalleryPhotoBinding? = DataBindingUtil.bind(itemView)
    val view: View = itemView

    /**
     * This function bind the gallery image item
     */
    fun bindData(photo: Image, imageOptions: RequestOptions, mInView: Int, totalSize: Int) {
        val params = binding?.root?.layoutParams
        // Example with 7 items: positions 0, 3 and 6 get the 200sdp height and the rest get
        // 100sdp. With 3 or fewer items, every row is 200sdp.
        if ((mInView % 3 != 0) && totalSize > 3) {
            params?.height = view.context.resources.getDimension(R.dimen._100sdp).toInt()
        } else {
            params?.height = view.context.resources.getDimension(R.dimen._200sdp).toInt()
        }
        // Assigning layoutParams back makes the view request a new layout, so the new height takes
        // effect.
        binding?.root?.layoutParams = params
        val ilpe = ImageLoadingPriortiesEnum.MEDIUM_400

        // The video overload can leave the progress bar and play icon visible on a recycled
        // holder, so they are hidden here.
        binding?.ivPlaceholder?.visibility = View.VISIBLE
        binding?.progressBar?.visibility = View.GONE
        binding?.playIcon?.visibility = View.GONE

        binding?.ivPlaceholder?.scaleType = ImageView.ScaleType.CENTER_CROP
        var mThumbnailRequest: RequestBuilder<Drawable>? = null
        // Only position 0 can show the cover photo as a preview while the full image loads; for
        // any other row the thumbnail argument stays null.
        if (mInView == 0) {
            if (coverPhoto != null) {
                mThumbnailRequest = Glide.with(view.context).load(coverPhoto)
            }
        }

        binding?.ivPlaceholder?.let { iv ->
            Glide.with(view.context)
                .applyDefaultRequestOptions(imageOptions)
                .load(photo.getUrl(ilpe, false))
                .thumbnail(mThumbnailRequest)
                .into(iv)
        }
    }

    /**
     * This function bind the gallery of video thumbnails
     */
    fun bindData(url: String, imageOptions: RequestOptions, mInView: Int, totalSize: Int) {
        val params = binding?.root?.layoutParams
        if ((mInView % 3 != 0) && totalSize > 3) {
            params?.height = view.context.resources.getDimension(R.dimen._100sdp).toInt()
        } else {
            params?.height = view.context.resources.getDimension(R.dimen._200sdp).toInt()
        }
        binding?.root?.layoutParams = params

        binding?.ivPlaceholder?.visibility = View.VISIBLE
        // The progress bar stays visible until one of the listener callbacks below hides it.
        binding?.progressBar?.visibility = View.VISIBLE

        binding?.ivPlaceholder?.scaleType = ImageView.ScaleType.CENTER_CROP

        binding?.ivPlaceholder?.let { iv ->
            Glide.with(view.context)
                .applyDefaultRequestOptions(imageOptions)
                .load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide still apply its error handling to the target;
                        // the progress bar is hidden on failure.
                        binding?.progressBar?.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding?.progressBar?.visibility = View.GONE
                        binding?.playIcon?.visibility = View.VISIBLE
                        // Returning false leaves Glide to put the drawable into the ImageView
                        // itself; the play icon shows only after a successful load.
                        return false
                    }

                })
                .into(iv)
        }
    }
}
