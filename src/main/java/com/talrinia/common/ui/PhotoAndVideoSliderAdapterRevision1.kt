/*
 * Supplies ViewPager2 pages for a media slider that mixes videos and images. The media list is
 * built once at construction from both inputs, in an order set by a configuration flag. Each page
 * is a fragment created from the item at its position plus the adapter's display flags and
 * callbacks. When a video page is created, the view-pager callback is told first.
 * setViewPagerCallBack must be given a non-null callback before any page is created, because
 * createFragment asserts it.
 */
package com.talrinia.common.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrinia.common.enums.MediaModelEnum
import com.talrinia.common.model.Image
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.VirtualTourModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.NetworkUtils

class PhotoAndVideoSliderAdapterRevision1(
    activity: AppCompatActivity,
    val videos: List<VideoModel>,
    val images: List<Image>,
    val isAfterDetailHit: Boolean,
    val isFullScreen: Boolean,
    val onClickListener: OnClickListener,
    val coverPhoto: String?,
    val networkUtils: NetworkUtils,
    val isMyProperties: Boolean,
    val isFatCardEnabled: Boolean,
    val initPosition: Int
) : FragmentStateAdapter(activity) {
    private var listener: PhotoSliderCallBack? = null
    var fragmentsList: ArrayList<PhotoAndVideoSliderFragment>? = null
    private var mediaList = ArrayList<MediaModel>()
    private var viewPagerCallBack: ViewPagerCallBack? = null
    private var ytCallBack: YoutubeVideoCallBack? = null

    init {
        initAdapter()
    }

    private fun initAdapter() {
        // With the flag on and 2 videos plus 3 images, positions 0–1 are videos and 2–4 are
        // images; with the flag off, images come first and videos take positions 3–4.
        if (Configuration.VIDEOS_SHOULD_BE_ON_TOP_OF_LIST) {
            if (videos.isNotEmpty())
                mediaList.addAll(videos)
            if (images.isNotEmpty())
                mediaList.addAll(images)

        } else {
            if (images.isNotEmpty())
                mediaList.addAll(images)
            if (videos.isNotEmpty())
                mediaList.addAll(videos)
        }
        // With no media at all, one blank Image is added so the pager still shows a single page
        // and getItemCount is never zero.
        if (mediaList.size == 0)
            mediaList.add(Image())
    }
    override fun getItemCount(): Int = mediaList.size

    fun getMediaList(): List<MediaModel> = mediaList

    fun setViewPagerCallBack(viewPagerCallBack: ViewPagerCallBack?) {
        this.viewPagerCallBack = viewPagerCallBack
    }

    override fun createFragment(position: Int): Fragment {
        // The callback fires each time the pager creates a video page, which can happen again
        // after a page is recreated.
        if (isVideoInstance(position)) {
            viewPagerCallBack?.onVideoPosition()
        }

        return PhotoAndVideoSliderFragment.getInstance(
            mediaModel = mediaList[position] ?: MediaModel(),
            isUniversalPhotoEnabled = true,
            isAfterDetailHit = isAfterDetailHit,
            isFatCardEnabled = isFatCardEnabled,
            isMyProperties = isMyProperties,
            coverPhoto = coverPhoto ?: "",
            initPosition = initPosition,
            position = position,
            listener = listener,
            onClickListener = onClickListener,
            viewPagerCallBack = viewPagerCallBack!!
        )
    }


    /**
     * Returns the type string from the when: image, 360 tour, or empty for anything else. The
     * video check runs afterwards, so a VideoModel always gets the video type even if it also
     * matched an earlier branch.
     */
    fun getImageType(model: MediaModel?): String {
        return when (model) {
            is Image -> {
                MediaModelEnum.IMAGE.imageType
            }
            is VirtualTourModel -> {
                MediaModelEnum.VIRTUAL_360.imageType
            }
            else -> ""
        }.let {
            if (model is VideoModel) {
                MediaModelEnum.VIDEO.imageType
            } else it
        }
    }

    interface OnClickListener {
        fun onItemClick(position: Int, view: View)
    }

    interface ViewPagerCallBack {
        fun onVideoPosition()
        fun viewPagerPosition():Int
    }

    /**
     * Throws if position is outside 0 until getItemCount.
     */
    fun isVideoInstance(position: Int): Boolean {
        return mediaList[position] is VideoModel
    }

    interface PhotoSliderCallBack {
        fun readyForTransition()
    }

    interface YoutubeVideoCallBack {
        fun onVideoOpened()
        fun onVideoClosed()
        fun onOrientationChanged(isLandscape: Boolean)
    }

    fun setYoutubeCallBackListener(callBack: PhotoAndVideoSliderAdapterRevision1.YoutubeVideoCallBack?) {
        ytCallBack = callBack
    }
}
