/*
 * Shows a list of image ids as swipeable pages, loading each at the MEDIUM_400 size through Glide
 * and preloading the next page. Taps report the page index to an optional OnImageClickListener.
 * When a page is recycled, its Glide request is cleared, but only while its context is still
 * usable.
 */
package com.talrinia.browselisting.listing.ui.adapter

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talrinia.browselisting.R
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.setSafeClickListener

/**
 * imageList holds image ids, not full URLs, and its size sets the page count.
 */
class SwipeableImages(
        val imageOptions: RequestOptions,
        var imageList: List<String>,
        val onImageClickListener: OnImageClickListener?
) : RecyclerView.Adapter<SwipeableImages.ViewHolder>() {

    /**
     * Returns false for a null context or for an Activity that is destroyed or finishing, and true
     * for any other context, since Glide.with rejects a destroyed Activity.
     */
    private fun isValidContextForGlide(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return false
            }
        }
        return true
    }

    /**
     * Clearing cancels any pending load, so a late result cannot land on the reused view, and
     * nulling the drawable releases the old bitmap.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        if (isValidContextForGlide(holder.itemView.context) == true) {
            Glide.with(holder.itemView.context).clear(holder.thumbIv)
            holder.thumbIv.setImageDrawable(null)
        }
        super.onViewRecycled(holder)
    }


    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.bind()

        // Page i uses the URL builder, while the next page's URL is built by concatenation as base
        // + id + "-" + size value + extension. For i = 2 of 5, index 3 is preloaded, and the last
        // page preloads nothing.
        val imageLoadingPriorities = ImageLoadingPriortiesEnum.MEDIUM_400
        var image = ApiUtilsBase.getImageUrl(imageLoadingPriorities.getAPI7ImageSizeURL(), imageList[i])
        Glide.with(holder.itemView.context).load(image).apply(imageOptions).into(holder.thumbIv)

        //preload images
        var nextImage = i + 1
        if (nextImage < imageList.size) {
            Glide.with(holder.itemView.context)
                    .load(Configuration.API7_IMAGE_URL + imageList[nextImage] + "-" + imageLoadingPriorities.getAPI7ImageSizeURL().value + ApiUtilsBase.IMAGE_EXTENSION)
                    .apply(imageOptions)
                    .preload()
        }

        // Reports the index captured at bind time, and nothing happens when no listener was
        // supplied.
        holder.itemView.setSafeClickListener{
            onImageClickListener?.onImageClicked(i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): ViewHolder {
        val inflatedView =
                LayoutInflater.from(parent.context).inflate(R.layout.row_swipeable_images, parent, false)

        return ViewHolder(inflatedView)
    }


    /**
     * Receives the adapter index of the tapped page.
     */
    interface OnImageClickListener {
        fun onImageClicked(position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var thumbIv: ImageView =itemView.findViewById(R.id.thumb_iv)
        /**
         * Resolves the theme's borderless selectable background, following references because of
         * the true argument, and sets it as the row's foreground so taps show feedback over the
         * image.
         */
        fun bind() {
            val outValue = TypedValue()
            itemView.context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackgroundBorderless,
                    outValue, true
            )
            itemView.foreground = ContextCompat.getDrawable(
                itemView.context,
                outValue.resourceId
            )
        }
    }

}
