/*
 * Shows a property's photos as swipeable thumbnails in a RecyclerView, loading each one through
 * Glide with the shared imageOptions. The cell count comes from propertyInfo.photos. When the
 * overlay is on, the list is cut short and its last cell is blurred. Each bind also preloads the
 * next photo. When shouldShowInactiveFavourites is set, each thumbnail is desaturated and clicks
 * are not passed to onImageClickListener.
 */
package com.talrinia.browselisting.listing.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.talrinia.browselisting.R
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.model.Image
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import jp.wasabeef.glide.transformations.BlurTransformation

class SwipeableImagesAdapter(
    var isCommuteEnabled: Boolean,
    var propertyInfo: PropertyInfo,
    val imageOptions: RequestOptions,
    var imageList: List<Image>?,
    val onImageClickListener: OnImageClickListener?,
    private val isFatCardEnabled: Boolean,
    private val shouldShowInactiveFavourites: Boolean,
) : RecyclerView.Adapter<SwipeableImagesAdapter.ViewHolder>() {

    /**
     * Computed once, when the adapter is built; later changes to isCommuteEnabled do not update
     * it.
     */
    var isShowOverlay = isFatCardEnabled && !isCommuteEnabled
    /**
     * Serves two purposes: it is the photo-count threshold for capping the list and the position
     * of the blurred cell.
     */
    var MORE_PHOTOS_LIMIT = 5

    /**
     * Null contexts and finishing or destroyed Activities fail this check; any other non-null
     * context passes.
     */
    private fun isValidContextForGlide(context: Context?): Boolean {
        if (context == null) return false
        if (context is Activity) {
            return !context.isDestroyed && !context.isFinishing
        }
        return true
    }

    override fun getItemCount(): Int {
        // With the overlay on and more than MORE_PHOTOS_LIMIT photos, the count is capped at 6 so
        // the last cell (position 5) is the blurred one; e.g. 12 photos show 6 cells. A null
        // photos list counts as zero photos.
        if (isShowOverlay && (propertyInfo.photos?.size ?: 0) > MORE_PHOTOS_LIMIT) {
            return 6
        }
        return propertyInfo.photos?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(onImageClickListener, shouldShowInactiveFavourites)
        // imageList only decides how the URL is built, since the photo always comes from
        // propertyInfo.photos. That list must be non-null whenever getItemCount is above zero.
        val imageUrl = if (imageList != null) {
            propertyInfo.photos!![position].getUrl(
                ImageLoadingPriortiesEnum.MEDIUM_400,
                false
            )
        } else {
            ApiUtilsBase.getImageUrl(
                ImageLoadingPriortiesEnum.MEDIUM_400.apI7ImageSizeURL,
                propertyInfo.photos!![position].imageId
            )
        }

        val requestBuilder = Glide.with(holder.itemView.context).load(imageUrl).apply(imageOptions)
        // With 12 photos and the overlay on, only position 5 gets the blur.
        if (position == MORE_PHOTOS_LIMIT && isShowOverlay) {
            requestBuilder.apply(bitmapTransform(BlurTransformation(2, 3)))
        }
        requestBuilder.into(holder.thumbIv)

        // Preload the next image
        if (position + 1 < propertyInfo.photos!!.size) {

            val url =
                Configuration.API7_IMAGE_URL + propertyInfo.photos!![position + 1].imageId + "-" + ImageLoadingPriortiesEnum.MEDIUM_400.apI7ImageSizeURL.value + ApiUtilsBase.IMAGE_EXTENSION

            Glide.with(holder.itemView.context).load(url).apply(imageOptions).preload()


        }

        // Saturation 0.1 leaves the thumbnail almost grey.
        if(shouldShowInactiveFavourites){
            holder.thumbIv.apply {
                this.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { this.setSaturation(0.1f) })
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_swipeable_images, parent, false)
        )
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Glide rejects requests tied to a destroyed Activity, so the clear is skipped in that
        // case.
        if (isValidContextForGlide(holder.itemView.context)) {
            Glide.with(holder.itemView.context).clear(holder.thumbIv)
            holder.thumbIv.setImageDrawable(null)
        }
        super.onViewRecycled(holder)
    }

    /**
     * thumbIv is looked up once per inflated row and reused across binds.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var thumbIv: ImageView = itemView.findViewById(R.id.thumb_iv)
        fun bind(onImageClickListener: OnImageClickListener?, shouldShowInactiveFavourites: Boolean) {
            with(itemView)
            {
                // Only active rows get the borderless ripple as their touch feedback.
                if (!shouldShowInactiveFavourites) {
                    val value = TypedValue()
                    context.theme
                        .resolveAttribute(
                            android.R.attr.selectableItemBackgroundBorderless,
                            value,
                            true
                        )
                    foreground = ContextCompat.getDrawable(context, value.resourceId)
                }
                // For inactive favourites, a click only removes this listener and never reaches
                // onImageClickListener.
                setOnClickListener { view ->
                    if(shouldShowInactiveFavourites) view.setOnClickListener(null) else onImageClickListener?.onImageClicked(view)
                }

            }
        }
    }

    /**
     * Receives the clicked row view, not its position.
     */
    interface OnImageClickListener {
        fun onImageClicked(view: View)
    }
}
