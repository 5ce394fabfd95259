/*
 * Displays images in a square-celled grid where tapping a cell asks a listener to select or
 * deselect that image. The adapter does not change the selection itself on tap. It reads each
 * image's isSelectedAsStory flag to style the cell. It checks the selectedImageList it shares with
 * the caller to choose between select and deselect, and to number selected cells in the order they
 * were picked. After the listener updates the flags and the list, the caller refreshes the cells
 * with updateItems or a notify call; resetSelection clears both the flags and the list.
 */
package com.talrinia.pm.adstories.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.model.api6.Images
import com.talrinia.common.util.Utils
import com.talrinia.pm.R
import com.github.siyamed.shapeimageview.RoundedImageView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

class StoryAdImagesGridAdapter(
    private val imagesList: ArrayList<Images>,
    private val selectedImageList: List<Images>,
    private val mContext: Context,
    private val spanCount: Int, // Number of columns in the grid

    private val onStoryAdImageAdapterListener: OnStoryAdImageAdapterListener
) : RecyclerView.Adapter<StoryAdImagesGridAdapter.StoryAdImagesGridViewHolder>() {

    /**
     * Every bind uses these options: a loader drawable while fetching, a failure drawable on
     * error, caching of all data on disk, and high priority.
     */
    var imageOptions: RequestOptions

    init {

        imageOptions = RequestOptions()
            .placeholder(R.drawable.img_placeholder_loader)
            .error(R.drawable.img_placeholder_failled)
            .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
        // The ids come from getItemId, which returns the position.
        setHasStableIds(true)
    }


    inner class StoryAdImagesGridViewHolder(private val mainView: View) : RecyclerView.ViewHolder(mainView) {
        val rlMain: RelativeLayout = mainView.findViewById(R.id.rl_main)
        private val ivImage: RoundedImageView = mainView.findViewById(R.id.iv_image)
        private val ivExpand: ImageView = mainView.findViewById(R.id.iv_expand)
        private val tvCount: AppCompatTextView = mainView.findViewById(R.id.tvCount)

        fun bindData(mainView: ViewGroup, mContext: Context,imagesList:ArrayList<Images>,position:Int,spanCount:Int,idArray: List<Images>,imageOptions: RequestOptions,onStoryAdImageAdapterListener1: OnStoryAdImageAdapterListener) {
            val image = imagesList[position]

            // Every cell gets the same side, computed by Utils.calculateGridSize from the span
            // count and twice the _14sdp dimension in pixels.
            val width = Utils.calculateGridSize(mContext,spanCount,mContext.resources.getDimensionPixelSize(R.dimen._14sdp)*2)

            // If you are using a GridLayoutManager, apply LayoutParams
            if (itemView.rootView.layoutParams is GridLayoutManager.LayoutParams) {
                val gridLayoutParams = mainView.rootView.layoutParams as GridLayoutManager.LayoutParams
                // Height and width get the same value, which makes each cell square.
                gridLayoutParams.height = width
                gridLayoutParams.width = width
                mainView.rootView.layoutParams = gridLayoutParams
            }


            ivImage.scaleType = ImageView.ScaleType.FIT_XY


            // Load the image using Glide
            val imageUrl = image.getUrl(ImageLoadingPriortiesEnum.SMALL, false)
            Glide.with(mContext)
                .load(imageUrl)
                .apply(imageOptions)
                .into(ivImage)


            ivExpand.setOnClickListener {
                onStoryAdImageAdapterListener1.onOpenExpandedImageView(image)
            }

            // Overlay expand icon and border for selected items
            if (image.isSelectedAsStory) {
                itemView.rootView.background = ContextCompat.getDrawable(mContext,R.drawable.bg_story_image_grid)
                ivImage.animate().scaleX(0.80f).scaleY(0.80f).setDuration(100L).start()
                tvCount.visibility = View.VISIBLE
                ivExpand.visibility = View.VISIBLE
                ivImage.setRadius(25)

                // Numbering follows the order of the selected list, so the third selected image
                // shows 3. An image that is flagged but missing from the list shows 0, because
                // indexOf returns -1.
                tvCount.text="${idArray.indexOf(image) + 1}"
            } else {
                itemView.rootView.background = null
                ivExpand.visibility = View.GONE
                ivImage.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
                tvCount.visibility = View.GONE
                ivImage.setRadius(10)
            }

            // Handle click to select or deselect images
            ivImage.setOnClickListener {
                // The choice depends on membership in the selected list, not on the
                // isSelectedAsStory flag, so the listener must keep the two in step.
                if (idArray.contains(image)) {
                    onStoryAdImageAdapterListener1.deselectImage(image)
                } else {
                    onStoryAdImageAdapterListener1.selectImage(image)
                }
            }


            ivImage.setOnLongClickListener {
                if (!image.isSelectedAsStory){
                    onStoryAdImageAdapterListener1.onOpenExpandedImageView(image)
                }

                // Returning true consumes the long press, so the click listener does not also
                // fire; selected images ignore the long press and use the expand icon instead.
                true
            }
        }
    }



    override fun getItemCount(): Int {
        return imagesList.size
    }

    fun resetSelection() {
        for (index in 0 until imagesList.size) {
            if (imagesList[index].isSelectedAsStory) {
                imagesList[index].isSelectedAsStory = false
                notifyItemChanged(index)
            }
        }
        (selectedImageList as ArrayList<Images>).clear()
    }

    fun updateItems() {
            for (image in imagesList) {
                if (image.isSelectedAsStory) {

                    // Only rows that are selected now get refreshed, so rows that were just
                    // deselected need their own notify call.
                    notifyItemChanged(imagesList.indexOf(image))
                }
            }
    }

    override fun onBindViewHolder(holder: StoryAdImagesGridViewHolder, position: Int) {
        holder.bindData(holder.rlMain,mContext,imagesList,position,spanCount,selectedImageList,imageOptions,onStoryAdImageAdapterListener)
    }


     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryAdImagesGridViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_image_grid, parent, false)
        return StoryAdImagesGridViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the stable id, so if the list is reordered the ids follow
        // positions rather than images.
        return position.toLong()
    }
}
