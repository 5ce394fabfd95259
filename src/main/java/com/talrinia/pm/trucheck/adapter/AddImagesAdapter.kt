package com.talrinia.pm.trucheck.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrinia.common.util.ImageLoadingUtil
import com.talrinia.pm.R
import com.talrinia.pm.network.models.ImageItem

/**
 * The strip of a TruCheck's images: one thumbnail per image; tapping one hands it to the
 * listener, which shows it full size. The list is replaced by updateImages once the images load.
 */
class AddImagesAdapter(
    private val context: Activity,
    private val images: ArrayList<ImageItem?>,
    private val onImageClickListener: OnImageClickListener
) : RecyclerView.Adapter<AddImagesAdapter.ImageViewHolder>() {

    interface OnImageClickListener {
        fun onImageClick(position: Int, allImageItem: ImageItem)
    }

    fun updateImages(newImages: List<ImageItem>) {
        images.clear()
        images.addAll(newImages)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val size = context.resources.getDimensionPixelSize(R.dimen._50sdp)
        val imageView = ImageView(context)
        imageView.layoutParams = RecyclerView.LayoutParams(size, size).apply {
            marginEnd = context.resources.getDimensionPixelSize(R.dimen._5sdp)
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = images[position] ?: return
        Glide.with(context)
            .load(image.thumbnail ?: image.small ?: image.full)
            .apply(ImageLoadingUtil.imageOptions)
            .into(holder.imageView)
        holder.imageView.setOnClickListener {
            onImageClickListener.onImageClick(holder.bindingAdapterPosition, image)
        }
    }

    inner class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
