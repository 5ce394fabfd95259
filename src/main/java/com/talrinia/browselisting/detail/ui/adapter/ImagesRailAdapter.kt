/*
 * Shows a listing's media (photos, floor plans, videos and virtual tours) as a horizontal rail or
 * a full-screen gallery, picking the row layout from isGallery. onBindViewHolder maps each
 * MediaModel to a MediaModelEnum, lets the holder set its own layout rules, then hands off to
 * loadImages. loadImages chooses the overlay visibility and a thumbnail URL for each kind and
 * starts one Glide request into the holder's image view. Click events go back through
 * OnClickListener. Every Glide call uses the context taken from the attached RecyclerView, so
 * binding only works after the adapter is attached.
 */
package com.talrinia.browselisting.detail.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.talrinia.browselisting.R
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.enums.MediaModelEnum
import com.talrinia.common.model.FloorPlanImage
import com.talrinia.common.model.FloorPlanImageModel
import com.talrinia.common.model.Image
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.VirtualTourModel
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.SafeClickListener
import com.talrinia.common.util.StringUtils
import com.github.chrisbanes.photoview.PhotoView
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImagesRailAdapter(
    val onClickListener: OnClickListener,
    var mediaList: ArrayList<MediaModel>?,
    var coverPhoto: String?,
    var isAfterDetailHit: Boolean,
    var isGallery: Boolean,
    var isMyProperty: Boolean,
    var customImageLoadingPriority: ImageLoadingPriortiesEnum? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by the main load and the gallery preloads, so preloaded neighbours hit the same cache
     * entries; full-size decode, high priority and disk caching of both source and resized data.
     */
    var imageOptions: RequestOptions = RequestOptions()
        .placeholder(R.drawable.ic_placholder_no_image)
        .error(R.drawable.img_loading_pics)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(Priority.HIGH)
        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

    /**
     * Image size used for API image URLs; only gallery binding reassigns it, so rail rows always
     * see the initial value.
     */
    private var imageLoadingPriorities: ImageLoadingPriortiesEnum = ImageLoadingPriortiesEnum.MEDIUM_600


    /**
     * Filled in onAttachedToRecyclerView; reading it before the adapter is attached throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    // The context argument is not used; the adapter takes its context from the RecyclerView it is attached to.
    constructor(
        context: Context?,
        onClickListener: OnClickListener,
        mediaList: ArrayList<MediaModel>?,
        coverPhoto: String?,
        isAfterDetailHit: Boolean,
        isGallery: Boolean,
        isMyProperty: Boolean
    ) : this(onClickListener, mediaList, coverPhoto, isAfterDetailHit, isGallery, isMyProperty)


    /**
     * Receives taps on rows; floor plans go to onFloorPlanClick with their type string, every
     * other kind goes to onItemClick.
     */
    interface OnClickListener {
        fun onItemClick(position: Int, mediaModelEnum: MediaModelEnum, view: View)
        fun onFloorPlanClick(position: Int, view: ImageView, imageType: String)

    }

    /**
     * Keeps at most one floor plan entry by removing any existing one before appending. A 3D image
     * wins over a 2D one for both the type tag and the 800x600 URL. The adapter is not notified
     * here, so callers must refresh the list afterwards.
     */
    fun addFloorPlanImage(floorPlanImage: FloorPlanImage) {
        mediaList?.removeAll { it is FloorPlanImageModel }
        mediaList?.add(
            FloorPlanImageModel(
                if (floorPlanImage.image3D != null) "3d_image" else "2d_image",
                ApiUtilsBase.getImageUrl(
                    Api7ImageSizeEnums.SIZE_800X600,
                    if (floorPlanImage.image3D != null) floorPlanImage.image3D.id.toString()
                    else floorPlanImage.image2D.id.toString()
                )
            )
        )
    }

    /**
     * A null list counts as empty, so nothing is bound.
     */
    override fun getItemCount(): Int {
        return mediaList?.let { it.size } ?: 0
    }

    /**
     * RecyclerView calls this when the adapter is set, which is before any holder is created, so
     * context is ready for onCreateViewHolder.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }


    /**
     * Rail row whose image aspect ratio depends on position and media kind.
     */
    class ViewHolderRail(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverPhotosAspectRatio = "4:3"

        private val defaultAspectRatio = "3:2"

        var ivPlaceholder: ImageView = itemView.findViewById(R.id.iv_placeholder)
        var virtualTourPreview: RelativeLayout = itemView.findViewById(R.id.virtual_tour_preview)
        var virtualTextLayout: LinearLayout = itemView.findViewById(R.id.virtual_text_layout)
        var railParentLayout: ConstraintLayout = itemView.findViewById(R.id.rail_parent_layout)
        var overlay: RelativeLayout = itemView.findViewById(R.id.overlay)


        /**
         * Only the first item, and only if it is a photo or floor plan, gets 4:3; a video or
         * virtual tour at position 0, or any item at position 1 and later, gets 3:2. The ratio is
         * rewritten on every bind because holders are recycled between positions.
         */
        fun bindData(position: Int, mediaModel: MediaModel?) {
            val set = ConstraintSet()
            set.clone(railParentLayout)
            (position == 0 && (mediaModel is Image || mediaModel is FloorPlanImageModel)).let {
                set.setDimensionRatio(
                    ivPlaceholder.id,
                    if (it) coverPhotosAspectRatio else defaultAspectRatio
                )
            }
            set.applyTo(railParentLayout)
            // loadImages later sets its own listener on the same itemView, which replaces this
            // one.
            itemView.setOnClickListener {
            }
        }
    }

    /**
     * Gallery page using a zoomable PhotoView.
     */
    class ViewHolderGallery(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPlaceholderGallery: PhotoView = itemView.findViewById(R.id.iv_placeholder_Gallery)
        var virtualTourPreview: RelativeLayout = itemView.findViewById(R.id.virtual_tour_preview)
        var virtualTextLayout: LinearLayout = itemView.findViewById(R.id.virtual_text_layout)
        var overlay: RelativeLayout = itemView.findViewById(R.id.overlay)

        /**
         * The transition name is unique per position (for example "rail_media_3") so a
         * shared-element transition can find the matching view. Zoom stays enabled only for plain
         * images.
         */
        fun bindData(mediaModel: MediaModel?, position: Int) {
            ViewCompat.setTransitionName(ivPlaceholderGallery, "rail_media_$position")
            ivPlaceholderGallery.isEnabled = mediaModel is Image

        }
    }

    /**
     * viewType is ignored; isGallery decides the layout for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View
        if (isGallery) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.row_layout_images_rail_gallery, parent, false)
            return ViewHolderGallery(view)
        } else {
            view = LayoutInflater.from(context)
                .inflate(R.layout.row_layout_images_rail, parent, false)
            return ViewHolderRail(view)
        }
    }





    /**
     * Null or unrecognised models fall through to IMAGE, so loadImages treats them as plain
     * photos.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mediaModel = mediaList?.get(position)
        val mediaModelEnum: MediaModelEnum =
            when (mediaModel) {
                is VirtualTourModel -> MediaModelEnum.VIRTUAL_360
                is VideoModel -> MediaModelEnum.VIDEO
                is FloorPlanImageModel -> MediaModelEnum.FLOOR_PLAN
                else -> MediaModelEnum.IMAGE

            }
        if (holder is ViewHolderRail) {
            holder.bindData(position, mediaModel)


            // Rail rows pass bindingAdapterPosition, which is forwarded to the cover-photo check
            // and the click callbacks.
            loadImages(
                mediaModel,
                holder.bindingAdapterPosition,
                holder.virtualTourPreview,
                holder.virtualTextLayout,
                holder.overlay,
                holder.ivPlaceholder,
                holder.itemView,
                mediaModelEnum
            )
        } else if (holder is ViewHolderGallery) {
            // Gallery images use the caller's size if one was given, otherwise MEDIUM_600;
            // neighbours below use the same size.
            imageLoadingPriorities =
                customImageLoadingPriority ?: ImageLoadingPriortiesEnum.MEDIUM_600

            holder.bindData(mediaModel, position)
            loadImages(
                mediaModel,
                position,
                holder.virtualTourPreview,
                holder.virtualTextLayout,
                holder.overlay,
                holder.ivPlaceholderGallery,
                holder.itemView,
                mediaModelEnum
            )

            // Preload the neighbouring gallery images
            mediaList?.let { it ->
                if (position + 1 < it.size) {
                    // Only photo neighbours are preloaded. For position 3 in a list of 5, items 4
                    // and 2 are fetched; at position 0 only item 1 is.
                    val media = it[position + 1]
                    if (media is Image) {
                        val url = ApiUtilsBase.getImageUrl(
                            imageLoadingPriorities.getAPI7ImageSizeURL(), media.imageId
                        )

                        Glide.with(context).load(url).apply(imageOptions).preload()
                    }
                }

                if (position - 1 >= 0) {
                    val media = it[position - 1]
                    if (media is Image) {
                        val url = ApiUtilsBase.getImageUrl(
                            imageLoadingPriorities.getAPI7ImageSizeURL(), media.imageId
                        )

                        Glide.with(context).load(url).apply(imageOptions).preload()
                    }
                }
            }

        }


    }


    /**
     * Builds one Glide request per row: thumbImage is the main URL and urlRequest, when set, is
     * the thumbnail. Both default to coverPhoto and no thumbnail, which is what a virtual tour or
     * video ends up with when no other source is found.
     */
    fun loadImages(
        mediaModel: MediaModel?,
        position: Int,
        virtualTourPreview: RelativeLayout,
        virtualTextLayout: LinearLayout,
        overlay: RelativeLayout,
        ivPlaceholder: ImageView,
        itemView: View,
        mediaModelEnum: MediaModelEnum
    ) {
        val image = mediaModel as? Image
        // Thumbnail request shown while the main image loads; only set for plain images
        var urlRequest: RequestBuilder<Drawable>? = null
        var thumbImage: String? = this.coverPhoto

        when (mediaModelEnum) {
            MediaModelEnum.VIRTUAL_360 -> {
                virtualTourPreview.isVisible = true
                virtualTextLayout.isVisible = true
                overlay.isVisible = true

                // A tour shows the first list item as its preview when that item is a photo with a
                // non-empty id; otherwise coverPhoto stays.
                if (mediaList?.get(0) is Image) {
                    val firstImage = mediaList?.get(0) as Image
                    if (firstImage.imageId.isNullOrEmpty().not())
                        thumbImage = ApiUtilsBase.getImageUrl(
                            imageLoadingPriorities.getAPI7ImageSizeURL(),
                            firstImage.imageId
                        )
                }
            }

            MediaModelEnum.FLOOR_PLAN -> {
                virtualTourPreview.isVisible = false
                overlay.isVisible = false
                // The floor plan URL was already built at 800x600 in addFloorPlanImage.
                thumbImage = (mediaModel as FloorPlanImageModel).floorPlanImageUrl
            }

            MediaModelEnum.VIDEO -> {

                virtualTourPreview.isVisible = true
                virtualTextLayout.isVisible = false
                overlay.isVisible = true

                var videoUrl: String? = null
                //image url required if video type is YOUTUBE
                if ((mediaModel as VideoModel).host.equals(VideoModel.VideHostEnum.YOUTUBE.value)) {
                    videoUrl = VideoModel.getYouTubeId(mediaModel.url)
                    videoUrl?.let { thumbImage = "https://img.youtube.com/vi/$it/0.jpg" }
                }

                // Only reached without a YouTube thumbnail, so a YouTube preview always takes
                // precedence over the first photo.
                if (mediaList?.get(0) is Image && videoUrl == null) {
                    val firstImage = mediaList?.get(0) as Image
                    if (StringUtils.isNotEmptyOrNULL(firstImage.imageId))
                        thumbImage = ApiUtilsBase.getImageUrl(
                            imageLoadingPriorities.getAPI7ImageSizeURL(),
                            firstImage.imageId
                        )


                }


            }

            MediaModelEnum.IMAGE -> {
                virtualTourPreview.isVisible = false
                overlay.isVisible = false
                urlRequest =
                    if (position == 0 && coverPhoto != null) {
                        Glide.with(context).load(coverPhoto)
                    } else if (isMyProperty) {
                        thumbImage = image?.getUrl(ImageLoadingPriortiesEnum.MEDIUM, true)
                        Glide.with(context).load(image?.imageUrl)
                    } else {
                        val url =
                            if (image?.imageId.isNullOrEmpty().not())
                                ApiUtilsBase.getImageUrl(
                                    ImageLoadingPriortiesEnum.MEDIUM_600.getAPI7ImageSizeURL(),
                                    image?.imageId
                                )
                            else ""

                        Glide.with(context).load(url)


                    }

                // Non-owner photos load at imageLoadingPriorities size over a MEDIUM_600
                // thumbnail. If the id is empty, the main URL falls back to coverPhoto.
                thumbImage = if (isMyProperty) {
                    image?.getUrl(ImageLoadingPriortiesEnum.MEDIUM, true)


                } else {
                    if (image?.imageId.isNullOrEmpty().not())
                        ApiUtilsBase.getImageUrl(
                            imageLoadingPriorities.getAPI7ImageSizeURL(),
                            image?.imageId
                        )
                    else
                        thumbImage
                }

            }
        }

        // dontAnimate keeps recycled views from fading in over the previous image.
        Glide.with(context).applyDefaultRequestOptions(imageOptions).load(thumbImage).thumbnail(urlRequest).dontAnimate().into(ivPlaceholder)

        // Set on every bind, so the callback always carries the current position and media kind.
        itemView.setOnClickListener(SafeClickListener {
            if (mediaModelEnum == MediaModelEnum.FLOOR_PLAN)
                onClickListener.onFloorPlanClick(
                    position,
                    ivPlaceholder,
                    (mediaModel as FloorPlanImageModel).floorPlanType
                )
            else
                onClickListener.onItemClick(position, mediaModelEnum, ivPlaceholder)


        })
    }
}
