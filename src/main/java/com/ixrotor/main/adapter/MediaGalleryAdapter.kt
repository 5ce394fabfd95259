/*
 * Shows a property's images and videos as one RecyclerView gallery, with every row inflated from
 * the same photo layout into a GalleryPhotoViewHolder. For each row, onBindViewHolder chooses how
 * to show it: images load through the shared Glide options, while videos are either embedded
 * through the VideoWebViewHandler singleton or, when the revision-2 boolean resource is true,
 * shown as a YouTube thumbnail. An embedded video row registers a VideoWebCallback with the
 * singleton, binds its web view container and then posts a delayed load of the video HTML, so the
 * video row bound most recently receives the handler's events. Clicks reach OnItemClickListener
 * together with the row position and its media item, and updateData rebuilds the list and
 * refreshes every row.
 */
package com.ixrotor.main.adapter

import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.ixrotor.main.adapter.adapterViewHolder.GalleryPhotoViewHolder
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.RowGalleryPhotoBinding
import com.talrinia.common.model.CoverPhoto
import com.talrinia.common.model.Image
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.Utils
import com.talrinia.common.util.VideoWebViewHandler
import com.talrinia.common.util.constants.TextSizeConstants
import com.bumptech.glide.request.RequestOptions

class MediaGalleryAdapter(
    val context: Context,
    images: List<Image>?,
    videos: List<VideoModel>?,
    val coverPhoto: CoverPhoto?,
    val isFullScreen: Boolean,
    pNetworkUtils: NetworkUtils,
    listener: OnItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Never empty: setMediaList adds a blank Image when both inputs are null or empty, so
     * getItemCount is at least 1 and an empty gallery shows one placeholder row.
     */
    var mediaList = setMediaList(images, videos)
    val networkUtils: NetworkUtils = pNetworkUtils
    val onClickListener: OnItemClickListener = listener

    /**
     * The adapter passes either the clicked view or the row root, along with the item at that
     * position in mediaList.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?, media: MediaModel?)
    }

    /**
     * For a position that is not a VideoModel, getVideoContent returns an empty string and that is
     * what gets loaded.
     */
    fun checkVideoToPlay(position: Int, context: Context) {
        VideoWebViewHandler.getInstance().loadURLContent(getVideoContent(position, context))
    }

    /**
     * Connects the singleton web view's events to one row. A new instance is created on each bind,
     * so reloadAttempted starts out false again and every bind gets its own single retry.
     */
    class VideoWebCallback(
        private val itemHolder: GalleryPhotoViewHolder,
        private val adapter: MediaGalleryAdapter,
        private val position: Int
    ) : VideoWebViewHandler.VideoWebViewCallback {
        private var reloadAttempted = false
        /**
         * Uses the position captured when this callback was created, not the holder's current
         * position.
         */
        override fun onClick(v: View) {
            if (adapter.onClickListener != null) {
                adapter.onClickListener.onItemClick(
                    position, v, adapter.mediaList[position]
                )
            }
        }

        /**
         * Reveals the web view and hides the spinner once the page has loaded; the two log lines
         * only record the device SDK level and the KITKAT constant.
         */
        override fun onPageFinished(view: WebView, url: String) {
            Logger.e("Build Version: ", "" + Build.VERSION.SDK_INT)
            Logger.e("Target Build Version: ", "" + Build.VERSION_CODES.KITKAT)
            view.visibility = View.VISIBLE
            itemHolder.binding?.progressBar?.visibility = View.GONE
        }

        /**
         * Shows the spinner when loading starts; onPageFinished or the error handlers hide it
         * again.
         */
        override fun onPageStartLoading(): Boolean {
            itemHolder.binding?.progressBar?.visibility = View.VISIBLE
            return false
        }

        /**
         * This overload, which takes an int code and a URL, only shows the "video not working"
         * message; unlike the request-based overload below, it never hides the web view or
         * retries.
         */
        override fun onReceivedError(
            view: WebView,
            i: Int,
            description: String,
            failingUrl: String
        ) {
            Logger.d(
                "VideoWebControler",
                " on received error error code " + i+ " description " + description +"failing url "+ failingUrl
            )
            itemHolder.binding?.txtErrorMessage?.text = itemHolder.itemView.context.getString(
                R.string.STR_VIDEO_NOT_WORKING
            )
            itemHolder.binding?.txtErrorMessage?.visibility = View.VISIBLE
        }

        /**
         * On a resource error with connectivity, the row stays visible and the shared handler
         * reloads. Without connectivity, the web view is hidden and the offline message is shown.
         * Only the first error that occurs while online triggers a reload; later ones hide the spinner.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            Logger.d(
                "VideoWebControler",
                " on received error web error  " + error.errorCode + " desc " + error.description
            )
            if (adapter.networkUtils.isConnectedToInternet()) {
                itemHolder.binding?.llWebView?.visibility = View.VISIBLE
                if (!reloadAttempted) {
                    reloadAttempted = true
                    itemHolder.binding?.progressBar?.visibility = View.VISIBLE
                    VideoWebViewHandler.getInstance().reloadContent()
                } else {
                    itemHolder.binding?.progressBar?.visibility = View.GONE
                }
            } else {
                itemHolder.binding?.llWebView?.visibility = View.GONE
                itemHolder.binding?.progressBar?.visibility = View.GONE
                itemHolder.binding?.txtErrorMessage?.text =
                    itemHolder.itemView.context.getString(R.string.NO_INTERNET_CONNECTIVITY)
                itemHolder.binding?.txtErrorMessage?.visibility = View.VISIBLE
            }
        }


    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    /**
     * Builds the HTML from the VideoModel and the adapter's isFullScreen setting plus two fixed
     * flags.
     */
    fun getVideoContent(position: Int, context: Context): String {
        return if (mediaList[position] is VideoModel) {
            val video: VideoModel = mediaList[position] as VideoModel
            video.createHtmlString(context, isFullScreen, true, false)
        } else {
            ""
        }
    }

    /**
     * Holders that are not GalleryPhotoViewHolder are left untouched. The remaining rows take one
     * of three branches: image, embedded video (revision-2 flag false) or video thumbnail (flag
     * true).
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is GalleryPhotoViewHolder) {
            val itemHolder = holder
            if (mediaList[position] is Image) {
                val image = mediaList[position] as Image
                itemHolder.bindData(image, imageOptions, position, mediaList.size)
                // The click listener is set again on every bind because holders are recycled
                // between positions.
                itemHolder.binding?.ivPlaceholder?.setOnClickListener { v: View ->
                    if (onClickListener != null) {
                        onClickListener.onItemClick(
                            position, v, mediaList[position]
                        )
                    }
                }

            } else if (mediaList[position] is VideoModel && !context.resources.getBoolean(R.bool.is_property_detail_revision_2)) {
                // Positions 0, 3 and 6 get _200sdp and positions 1, 2, 4 and 5 get _100sdp; the
                // params are assigned back afterwards so the new height takes effect.
                var params = itemHolder.binding?.root?.layoutParams
                // Every third video row is shown taller than the others
                if (position % 3 == 0)
                    params?.height = itemHolder.view.context.resources.getDimension(R.dimen._200sdp)
                        .toInt()
                else
                    params?.height = itemHolder.view.context.resources.getDimension(R.dimen._100sdp)
                        .toInt()
                itemHolder.binding?.root?.layoutParams = params
                val model = mediaList[position] as VideoModel

                // The error text, size and gravity are reset and hidden on every bind, so a
                // recycled holder does not keep a previous row's error; the callbacks show the
                // text again if needed.
                itemHolder.binding?.txtErrorMessage?.text = holder.itemView.context.getString(
                    R.string.STR_VIDEO_NOT_WORKING
                )
                itemHolder.binding?.txtErrorMessage?.setTextSize(TextSizeConstants.complexUnit, 16f)
                itemHolder.binding?.txtErrorMessage?.gravity = Gravity.CENTER
                itemHolder.binding?.txtErrorMessage?.visibility = View.GONE

                itemHolder.binding?.llWebView?.visibility = View.VISIBLE
                itemHolder.binding?.overlay?.visibility = View.VISIBLE
                itemHolder.binding?.ivPlaceholder?.visibility = View.GONE
                itemHolder.binding?.progressBar?.visibility = View.GONE

                // The singleton keeps a single listener, so binding this row replaces the callback
                // of any video row bound earlier.
                VideoWebViewHandler.getInstance()
                    .setListner(VideoWebCallback(itemHolder, this, position))

                // Overlay clicks report the row root instead of the overlay that was tapped.
                itemHolder.binding?.overlay?.setOnClickListener { v: View ->
                    if (onClickListener != null) {
                        onClickListener.onItemClick(position, itemHolder.binding?.root, mediaList[position])
                    }
                }

                itemHolder.binding?.llWebView?.visibility = View.VISIBLE
                itemHolder.binding?.root?.setBackgroundColor(
                    itemHolder.view.context.resources.getColor(
                        android.R.color.black
                    )
                )

                // The web view container is attached to the handler before the delayed load below,
                // so the content has a view to render into.
                VideoWebViewHandler.getInstance().bindWebView(itemHolder.binding?.llWebView)

                // Posting with a 10 ms delay lets this bind finish before the HTML load starts;
                // the load uses the position captured here.
                Handler().postDelayed(Runnable {
                    checkVideoToPlay(position, itemHolder.view.context)
                }, 10)
            }
            else if (mediaList[position] is VideoModel && context.resources.getBoolean(R.bool.is_property_detail_revision_2)) {
                var videoModel = mediaList[position] as VideoModel
                // The thumbnail URL is taken from the YouTube id in the video URL and is then
                // bound like an image, using the same Glide options.
                var thumbnailUrl = Utils.getYoutubeThumbnailUrlFromVideoUrl(VideoModel.getYouTubeId(videoModel.getUrl()),"0")
                itemHolder.bindData(thumbnailUrl, imageOptions, position, mediaList.size)
                itemHolder.binding?.ivPlaceholder?.setOnClickListener { v: View ->
                    if (onClickListener != null) {
                        onClickListener.onItemClick(
                            position, v, mediaList[position]
                        )
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored because every row uses row_gallery_photo. The watermark URL comes from
     * the cover photo's getApi7Url(false), or is null when there is no cover photo.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.row_gallery_photo, parent, false)

        val companyWaterMark =
            if (coverPhoto != null) coverPhoto.getApi7Url(false) else null
        return GalleryPhotoViewHolder(view, companyWaterMark)
    }

    var imageOptions: RequestOptions = RequestOptions()

    init {
        // Loading and failed images show the same drawable. Results are cached on disk with
        // DiskCacheStrategy.ALL and requested at high priority; the result is stored back into
        // imageOptions.
        imageOptions = imageOptions.placeholder(R.drawable.img_loading_pics)
            .error(R.drawable.img_loading_pics)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .priority(
                Priority.HIGH
            )
    }


    /**
     * notifyDataSetChanged rebinds every row, so video rows register their callbacks and load
     * their HTML again.
     */
    fun updateData(images: List<Image>?, videos: List<VideoModel>?) {
        mediaList = setMediaList(images, videos)
        notifyDataSetChanged()
    }

    /**
     * Null lists count as empty, and Configuration.VIDEOS_SHOULD_BE_ON_TOP_OF_LIST decides which
     * group comes first. For example, with the flag true, two images and one video give [video,
     * image, image]; with no images and no videos the result is [Image()].
     */
    fun setMediaList(images: List<Image>?, videos: List<VideoModel>?): ArrayList<MediaModel> {
        val mediaData = ArrayList<MediaModel>()
        if (Configuration.VIDEOS_SHOULD_BE_ON_TOP_OF_LIST) {
            mediaData.addAll(videos ?: ArrayList<VideoModel>())
            mediaData.addAll(images ?: ArrayList<Image>())
        } else {
            mediaData.addAll(images ?: ArrayList<Image>())
            mediaData.addAll(videos ?: ArrayList<VideoModel>())
        }

        if (mediaData.size == 0) {
            mediaData.add(Image())
        }
        return mediaData
    }
}
