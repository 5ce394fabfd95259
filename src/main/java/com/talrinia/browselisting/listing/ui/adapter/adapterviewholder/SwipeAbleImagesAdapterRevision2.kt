/*
 * Shows an ad's media as a swipeable list in which each page holds either a photo or a YouTube
 * video thumbnail. The constructor and setPhotos build one mixed mediaList from the video and
 * image lists, and getItemCount and onBindViewHolder read from it. Each bind picks an image URL
 * and loads it with Glide into the holder, while the currentImageURL and placeHolderThumb fields
 * are overwritten along the way. Every load, whether it succeeds or fails, reports to the
 * OnImageClickListener and then calls SwipeablePhotoCallBack.readyForTransition. To receive that
 * signal, a caller must register the callback through setCallBackListener before the first load
 * finishes.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException
import com.talrinia.browselisting.R
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.model.CoverVideo
import com.talrinia.common.model.Image
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

/**
 * Each row is inflated from row_swipeable_images_revision1 and wrapped in a ViewHolder that holds
 * a photo view, a video thumbnail view, a play icon and a progress bar.
 */
class SwipeAbleImagesAdapterRevision2(var propertyInfo: AdInfo,
                                      val imageOptions: RequestOptions,
                                      var videoModel: List<VideoModel>?,
                                      val coverVideo: CoverVideo?,
                                      var imageList: List<Image>?,
                                      var coverPhoto: String?,
                                      val onImageClickListener: OnImageClickListener?) : RecyclerView.Adapter<SwipeAbleImagesAdapterRevision2.ViewHolder>() {

    /**
     * Stays false until setPhotos runs, and it only changes which size the first image is
     * requested at.
     */
    private var isAfterDetailHit = false
    private var photoSliderCallBack: SwipeablePhotoCallBack? = null
    /**
     * The request is rebuilt on every bind and passed to setImageView as Glide's thumbnail, so
     * page 0 shows coverPhoto while its full image loads.
     */
    var placeHolderThumb: RequestBuilder<Drawable>? = null
    fun getPlaceHolderThumbValue(): RequestBuilder<Drawable>? {
        return placeHolderThumb
    }
    /**
     * After init or setPhotos it always holds at least one entry, so positions from 0 up to its
     * size are valid.
     */
    private val mediaList = ArrayList<MediaModel>()
    /**
     * Holds the URL from the most recent bind, which may be a neighbouring page the RecyclerView
     * bound ahead of time rather than the visible one.
     */
    private var currentImageURL = ""

    fun getCurrentImageUrl(): String {
        return currentImageURL
    }

    /**
     * Called after every load, whether it succeeded or failed, so a caller waiting on the first
     * picture is released in both cases.
     */
    interface SwipeablePhotoCallBack {
        fun readyForTransition()
    }

    interface OnImageClickListener {
        fun onImageClicked(position: Int, view: View)
        fun onCoverImageSuccess(isPhoto:Boolean)
        fun onCoverImageFailed()
    }

    /**
     * Entries are added here only when VIDEOS_SHOULD_BE_ON_TOP_OF_LIST is set. Otherwise mediaList
     * keeps just the blank Image added below until setPhotos is called.
     */
    init {
        mediaList.clear()
        if (Configuration.VIDEOS_SHOULD_BE_ON_TOP_OF_LIST) {
            mediaList.addAll(videoModel?: listOf())
            mediaList.addAll(imageList?: listOf())
        }

        // A blank Image gives the pager one page to show, so getItemCount is at least 1.
        if (mediaList.size == 0) {
            mediaList.add(Image())
        }
    }

    private fun applyIndicatatorTint(color: Int, holder: ViewHolder) {
        holder.progressBar.indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Both listener methods return false, so Glide still puts the loaded image or the error
     * drawable into thumbIv itself.
     */
    private fun setImageView(holder: ViewHolder, s: String?) {
        Glide.with(holder.itemView.context)
                .load(s)
                .apply(imageOptions)
                .placeholder(R.drawable.img_loading_pics)
                .error(R.drawable.no_image_placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, resource: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        holder.progressBar.visibility = View.GONE
                        onImageClickListener?.onCoverImageFailed()
                        photoSliderCallBack?.readyForTransition()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        holder.progressBar.visibility = View.GONE
                        onImageClickListener?.onCoverImageSuccess(true)
                        photoSliderCallBack?.readyForTransition()
                        return false
                    }
                })
                .thumbnail(placeHolderThumb)
                .into(holder.thumbIv)
    }

    /**
     * The first condition needs an empty mediaList, so the count otherwise equals mediaList.size.
     */
    override fun getItemCount(): Int {
        return if (mediaList.size == 0 && coverPhoto != null && coverPhoto!!.isNotEmpty()) 1 else mediaList.size
    }

    fun setCallBackListener(listenr: SwipeablePhotoCallBack) {
        this.photoSliderCallBack = listenr
    }

    /**
     * Replaces the media with the full image list and puts videos before or after the images,
     * depending on the configuration flag.
     */
    fun setPhotos(images: List<Image>, videoModel: ArrayList<VideoModel>?) {

        // A null argument keeps the existing videoModel, so it does not clear the videos.
        if (videoModel != null) this.videoModel = videoModel

        imageList = images
        // From now on, page 0 is requested at MEDIUM_400 instead of SMALL_240.
        isAfterDetailHit = true
        mediaList.clear()

        if (Configuration.VIDEOS_SHOULD_BE_ON_TOP_OF_LIST) {
            mediaList.addAll(videoModel  ?: listOf())
            mediaList.addAll(images)
        } else {
            mediaList.addAll(images)
            mediaList.addAll(videoModel  ?: listOf())
        }

        if (mediaList.size == 0) {
            mediaList.add(Image())
        }

        // Rebinds every page, so page 0 reloads at the larger size.
        notifyDataSetChanged()
    }

    /**
     * The method tries three cases in order and returns early from the first one that has a URL.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(onImageClickListener)

        // Only page 0 gets the cover photo as a thumbnail. Every other page clears the field, so a
        // stale request is not reused.
        if (position == 0 && coverPhoto != null) {
            placeHolderThumb = Glide.with(holder.itemView.context)
                    .load(coverPhoto)
            currentImageURL = coverPhoto ?: ""
        } else {
            placeHolderThumb = null
        }

        var ilpe = ImageLoadingPriortiesEnum.SMALL_240
        // Runs only when videoModel is an empty list, not null, and there is no cover video, so
        // mediaList[0] is an Image. For example, before setPhotos page 0 loads at SMALL_240, and
        // after it loads at MEDIUM_400.
        if (position == 0 && videoModel?.size == 0 && coverVideo == null) {
            val image = mediaList[position] as Image
            if (isAfterDetailHit) {
                ilpe = ImageLoadingPriortiesEnum.MEDIUM_400
            }

            // An image without its own url falls back to a URL built from imageId at the
            // MEDIUM_400 size.
            val url = if (StringUtils.isNotEmpty(image.url)) {
                image.getUrl(ilpe, false)
            } else {
                ApiUtilsBase.getImageUrl(ImageLoadingPriortiesEnum.MEDIUM_400.getAPI7ImageSizeURL(), image.imageId)
            }

            if (!TextUtils.isEmpty(url)) {
                holder.thumbnailIv.visibility = View.GONE
                holder.playIcon.visibility = View.GONE
                holder.progressBar.visibility = View.VISIBLE

                applyIndicatatorTint(Color.DKGRAY, holder)
                currentImageURL = url
                setImageView(holder, url)
                // The return skips the general image case below, so the same page is not loaded
                // twice.
                return
            }
        }

        // Also handles page 0 when the first branch found an empty URL or when videos exist.
        if (imageList != null && mediaList[position] is Image) {
            holder.thumbIv.visibility = View.VISIBLE
            holder.thumbnailIv.visibility = View.GONE
            holder.playIcon.visibility = View.GONE

            val image = mediaList[position] as Image
            // Deal-of-the-week ads always use the image's own url, even when it is empty.
            val url = if (propertyInfo.isDealOfTheWeek) {
                image.getUrl(ImageLoadingPriortiesEnum.MEDIUM_400, false)
            }else{
                if (StringUtils.isNotEmpty(image.url)) {
                    image.getUrl(ImageLoadingPriortiesEnum.MEDIUM_400, false)
                } else {
                    ApiUtilsBase.getImageUrl(ImageLoadingPriortiesEnum.MEDIUM_400.getAPI7ImageSizeURL(), image.imageId)
                }
            }

            holder.progressBar.visibility = View.VISIBLE

            applyIndicatatorTint(Color.DKGRAY, holder)

            currentImageURL = url
            setImageView(holder, url)

            // Preload the next image
            if (position + 1 < mediaList.size && mediaList[position + 1] is Image) {
                // The URL is built directly from imageId and the MEDIUM_400 size value. preload
                // only fills Glide's cache so that the next swipe shows quickly, and it does not
                // touch any view.
                val url =
                        Configuration.API7_IMAGE_URL + (mediaList[position + 1] as Image).imageId + "-" + ImageLoadingPriortiesEnum.MEDIUM_400.getAPI7ImageSizeURL().value + ApiUtilsBase.IMAGE_EXTENSION
                Glide.with(holder.itemView.context).load(url).apply(imageOptions).preload()
            }
        } else {
            // An entry that fits neither case, such as an Image while imageList is null, loads
            // nothing and leaves the views as onViewRecycled cleared them.
            if (videoModel != null && mediaList[position] is VideoModel) {
                val videoModel = mediaList[position] as VideoModel
                // Takes the YouTube id from the video URL and asks for its medium-quality
                // thumbnail.
                val url = Utils.getYoutubeThumbnailUrlFromVideoUrl(VideoModel.getYouTubeId(videoModel.url), "mqdefault")
                currentImageURL = url

                holder.thumbIv.visibility = View.GONE
                holder.playIcon.visibility = View.GONE
                // The icon stays hidden until a listener below shows it, so it does not appear
                // over a blank view.
                holder.playIcon.setImageResource(R.drawable.ic_video_play_icon)
                holder.thumbnailIv.visibility = View.VISIBLE
                holder.progressBar.visibility = View.VISIBLE

                applyIndicatatorTint(Color.WHITE, holder)

                Glide.with(holder.itemView.context)
                        .load(url)
                        .apply(imageOptions.override(1200, 630))
                        .listener(object : RequestListener<Drawable> {
                    // On failure the view is set to black and the play icon is still shown, so the
                    // page stays tappable as a video.
                    override fun onLoadFailed(e: GlideException?, resource: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        holder.thumbnailIv.setImageResource(R.color.black)
                        holder.playIcon.visibility = View.VISIBLE
                        holder.progressBar.visibility = View.GONE
                        onImageClickListener?.onCoverImageFailed()
                        photoSliderCallBack?.readyForTransition()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        holder.progressBar.visibility = View.GONE
                        holder.playIcon.visibility = View.VISIBLE
                        onImageClickListener?.onCoverImageSuccess(false)
                        photoSliderCallBack?.readyForTransition()
                        return false
                    }
                })

                        .into(holder.thumbnailIv)
            }
        }
    }

    /**
     * Views are looked up once, when the holder is created, and reused on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var thumbIv: ImageView = itemView.findViewById(R.id.thumb_iv)
        var thumbnailIv: ImageView = itemView.findViewById(R.id.iv_yt_thumbnail)
        var playIcon: ImageView = itemView.findViewById(R.id.play_icon)
        var progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)

        fun bind(listener: OnImageClickListener?) {
            // adapterPosition is read when the click happens, so it reflects any change in
            // position since the bind.
            itemView.setOnClickListener(View.OnClickListener { v -> listener?.onImageClicked(adapterPosition, v) })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_swipeable_images_revision1, parent, false)
        return ViewHolder(v)
    }

    /**
     * Clearing cancels pending Glide requests, so a late load from an earlier page cannot land in
     * this reused holder.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        // CLEARING OF VIEWS

        Glide.with(holder.itemView.context).clear(holder.thumbIv)
        Glide.with(holder.itemView.context).clear(holder.thumbnailIv)

        // Also empties the play icon, which the video branch sets up again on its next bind.
        holder.thumbIv.setImageDrawable(null)
        holder.playIcon.setImageDrawable(null)
        holder.thumbnailIv.setImageDrawable(null)

        super.onViewRecycled(holder)
    }
}
