/*
 * Shows picked images in a list with their upload state and lets the user drag them into a new
 * order. Each bind loads the small URL with Glide and sets the close button, uploading label,
 * failed icon and main-image stroke from the entry's apiStatus, imageId and isMain. Taps and moves
 * go back through OnClickListener with the holder's position at the time of the event. Upload
 * progress and status are pushed in by index, which changes the shared list and re-binds one row.
 * When a drag ends, whatever image sits at position 0 becomes the main image.
 */
package com.talrinia.pm.ui.adapters

import android.app.Activity
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.model.api6.Images
import com.talrinia.common.ui.HoloCircleSeekBar
import com.talrinia.common.util.Logger
import com.talrinia.pm.R
import com.talrinia.pm.listeners.OnStartDragListener
import com.google.android.material.imageview.ShapeableImageView
import java.util.Collections

open class AddImagesAdapter(
        context: Activity,
        items: MutableList<Images>?,
        private val onClickListener: OnClickListener,
        private val mDragStartListener: OnStartDragListener?, private val isLoadToblerOneImages: Boolean,) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {
    protected var context: Activity = context
    protected var items: MutableList<Images>? = items

    /**
     * When true, bind draws the main-image icon and stroke, and setFirstImageAsMain marks entries;
     * when false, bind leaves the icon and stroke as they are.
     */
    var isMainImageEnabled = false
    /**
     * Chooses which statuses show the failed icon; it is read on every bind, so a change shows
     * only on rows bound afterwards.
     */
    private var retryingImageUploadOnPendingStateEnabled = false
    /**
     * One set of options for every load: a placeholder while loading, an error drawable when the
     * load fails, and everything kept in the disk cache.
     */
    private val imageOptions = RequestOptions()
            .placeholder(R.drawable.img_loading_pics_large)
            .error(R.drawable.no_image_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = context.layoutInflater.inflate(R.layout.row_add_images_item, parent, false)
        // The view is inflated with attachToRoot false, so it has no parent and rootView is the
        // inflated row itself.
        return DataHolder(v.rootView)


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as DataHolder
        // A null list binds as an empty row; items are read by the bound position.
        val data = if (items != null) items!![position] else null
        val image = data?.getUrl(ImageLoadingPriortiesEnum.SMALL, isLoadToblerOneImages)
        Glide.with(context).load(image)
                .apply(imageOptions)
                .into(holder1.ivImage)
        if (holder1.ivClose != null) {
            holder1.ivClose?.setOnClickListener {
                // adapterPosition is read when the tap happens, not at bind time, so it stays
                // right after rows are moved or removed.
                onClickListener.onImageCloseClick(holder.adapterPosition)
            }
        }
        // The close button shows for PENDING, FAILED and UPLOADED, and hides for UPLOADING, any
        // other status and a missing entry.
        holder1.ivClose?.visibility=(if (data?.apiStatus == ApiStatusEnum.PENDING || data?.apiStatus == ApiStatusEnum.FAILED || data?.apiStatus == ApiStatusEnum.UPLOADED) View.VISIBLE else View.GONE)
        holder1.ivImage.setOnClickListener {
            // The lambda keeps the entry from bind time, while the position is read at tap time.
            if(data!=null)
                onClickListener.onImageClick(holder.adapterPosition, data)
        }
       holder1.contentView.findViewById<View>(R.id.tv_uploading).setVisibility(if(data?.apiStatus==ApiStatusEnum.UPLOADING){View.VISIBLE}else{View.GONE})
       Logger.e("AddImagesAdapter", data?.progress?.toFloat().toString())

        // With retry on pending enabled, FAILED always shows the icon, and PENDING shows it only
        // when imageId is empty: PENDING with imageId "" shows it, but PENDING with imageId "a1"
        // does not. With the flag off, only FAILED shows it.
        holder1.itemImageFailed.setOnClickListener {
            if(data!=null)
                onClickListener.onImageUploadingFailed(holder.adapterPosition, data)
        }
        // With retry on pending enabled, pending images that have no id yet can be retried as well
holder1.itemImageFailed.visibility=(if ((if(retryingImageUploadOnPendingStateEnabled) data?.apiStatus== ApiStatusEnum.FAILED || data?.apiStatus== ApiStatusEnum.PENDING&&TextUtils.isEmpty(data?.imageId) else data?.apiStatus== ApiStatusEnum.FAILED)) View.VISIBLE else View.GONE)


        // The non-main branch still sets a 4f stroke, only transparent, so main and other rows
        // draw a stroke of the same width.
        if(isMainImageEnabled) {
            if (data?.isMain == true) {
                if (holder1.ivMainIcon != null) holder1.ivMainIcon?.setVisibility(
                        View.VISIBLE
                )
                if (holder1.ivImage is ShapeableImageView) {
                    (holder1.ivImage as ShapeableImageView).setStrokeColor(
                            ColorStateList.valueOf(
                                    context.resources.getColor(
                                            R.color.colorPrimary
                                    )
                            )
                    )
                    (holder1.ivImage as ShapeableImageView).setStrokeWidth(4f)
                }
            } else {
                if (holder1.ivMainIcon != null) holder1.ivMainIcon?.setVisibility(
                        View.GONE
                )
                if (holder1.ivImage is ShapeableImageView) {
                    (holder1.ivImage as ShapeableImageView).setStrokeColor(
                            ColorStateList.valueOf(
                                    context.resources.getColor(
                                            R.color.transparent
                                    )
                            )
                    )
                    (holder1.ivImage as ShapeableImageView).setStrokeWidth(4f)
                }
            }
        }
    }



    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (items == null || items == null) 0 else items!!.size
    }


    /**
     * Removes the row from the list only; the listener is not told.
     */
    override fun onItemDismiss(position: Int) {
        items?.removeAt(position)
        notifyItemRemoved(position)

    }

    /**
     * Swaps the two entries, tells the listener, then moves the row on screen, and always returns
     * true.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(items, fromPosition, toPosition)
        onClickListener.onImagesListReorder(fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)

        return true

    }

    private fun nullValue(): Any? = null

    /**
     * Besides the progress, this forces the status to UPLOADING, so the re-bound row shows the
     * uploading label and hides the close button. An index outside the list throws from get.
     */
    fun changeProgresByIndex(progress: Int, index: Int) {
        Logger.e("changeProgresByIndex","progress: $progress")
        (items?.get(index))?.apiStatus= ApiStatusEnum.UPLOADING
        items?.get(index)?.progress = progress.toFloat()
        notifyItemChanged(index)
    }

    /**
     * Only this one row is re-bound, so its close button, uploading label and failed icon follow
     * the new status.
     */
    fun changeStatusByIndex( index: Int,status: ApiStatusEnum) {
        Logger.e("changeStatusByIndex","in")
        items?.get(index)?.apiStatus=status
        notifyItemChanged(index)
    }
    fun changeStatusOfAll(status: ApiStatusEnum){
        notifyItemRangeChanged(0, itemCount);
    }

    /**
     * ivClose and ivMainIcon are nullable and every use checks them, so bind also works with a row
     * layout that lacks them.
     */
    inner class DataHolder(var contentView: View) : RecyclerView.ViewHolder(contentView), ItemTouchHelperViewHolder {

        var rlMain: RelativeLayout = contentView.findViewById<RelativeLayout>(R.id.rl_main)

        var ivClose: View? = contentView.findViewById<View>(R.id.ivClose)

        var ivImage: ImageView = contentView.findViewById<ImageView>(R.id.iv_image)

        var itemImageFailed: ImageView = contentView.findViewById<ImageView>(R.id.item_image_failed)

        var ivMainIcon: ImageView? = contentView.findViewById<ImageView>(R.id.iv_main)

        var circleSeekBar: HoloCircleSeekBar=contentView.findViewById<HoloCircleSeekBar>(R.id.circle_seekbar)
        var tvUploading: AppCompatTextView=contentView.findViewById<AppCompatTextView>(R.id.tv_uploading)

        override fun onItemSelected() {

        }

        override fun onItemClear() {
        }

    }
    /**
     * Only the reference is replaced; the caller must notify the adapter so the rows are redrawn.
     */
    fun setItems(items: ArrayList<Images>?){
       this.items=items
    }

    /**
     * Clears isMain on every entry and then sets it on index 0. An empty list returns first, so
     * get(0) never runs on an empty list. RecyclerView rejects notify calls while it computes
     * layout, so the redraw is skipped then or while scrolling; the flags are still changed and
     * show on the next bind.
     */
    fun setFirstImageAsMain( recyclerView: RecyclerView){
        if(items?.isEmpty()==true){
            return
        }
        if(isMainImageEnabled && items != null){
            items?.indices?.forEach {
                items?.get(it)?.isMain=false
            }
            items?.get(0)?.isMain=true
            if (!recyclerView.isComputingLayout() && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyDataSetChanged()
            }
        }
    }

    /**
     * After a drag ends, the image dropped at the front becomes the main one.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        setFirstImageAsMain(recyclerView)
    }

    fun setRetryEnableOnPendingImage(retryEnable: Boolean){
        retryingImageUploadOnPendingStateEnabled=retryEnable
    }

    interface OnClickListener{
        fun onImageUploadingFailed(position: Int, data: Images?)
        fun onImageClick(position: Int, data: Images?)
        fun onImageCloseClick(position: Int)
        fun onImagesListReorder(fromPosition: Int, toPosition: Int)
        fun onCameraClick()
        fun onUpdateView()
    }
}
