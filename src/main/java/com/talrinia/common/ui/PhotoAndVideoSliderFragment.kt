package com.talrinia.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.res.BooleanIds
import com.bumptech.glide.Glide
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.model.Image
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils

/**
 * One page of the photo and video pager. Images show at the size the screen calls for; videos
 * and virtual tours show their thumbnail (or the cover photo) and open through the click
 * listener. The page's arguments are handed over by getInstance and kept in fields, so the pager
 * adapter has to create the page again after the fragment was recreated.
 */
class PhotoAndVideoSliderFragment : Fragment() {

    @JvmField
    var networkUtils: NetworkUtils? = null

    private var mediaModel: MediaModel? = null
    private var isUniversalPhotoEnabled = false
    private var isAfterDetailHit = false
    private var isFatCardEnabled = false
    private var isMyProperties = false
    private var coverPhoto: String = ""
    private var initPosition = 0
    private var position = 0
    private var listener: PhotoAndVideoSliderAdapterRevision1.PhotoSliderCallBack? = null
    private var onClickListener: PhotoAndVideoSliderAdapterRevision1.OnClickListener? = null
    private var viewPagerCallBack: PhotoAndVideoSliderAdapterRevision1.ViewPagerCallBack? = null

    companion object {
        @JvmStatic
        fun getInstance(
            mediaModel: MediaModel,
            isUniversalPhotoEnabled: Boolean,
            isAfterDetailHit: Boolean,
            isFatCardEnabled: Boolean,
            isMyProperties: Boolean,
            coverPhoto: String,
            initPosition: Int,
            position: Int,
            listener: PhotoAndVideoSliderAdapterRevision1.PhotoSliderCallBack?,
            onClickListener: PhotoAndVideoSliderAdapterRevision1.OnClickListener,
            viewPagerCallBack: PhotoAndVideoSliderAdapterRevision1.ViewPagerCallBack
        ): PhotoAndVideoSliderFragment {
            return PhotoAndVideoSliderFragment().apply {
                this.mediaModel = mediaModel
                this.isUniversalPhotoEnabled = isUniversalPhotoEnabled
                this.isAfterDetailHit = isAfterDetailHit
                this.isFatCardEnabled = isFatCardEnabled
                this.isMyProperties = isMyProperties
                this.coverPhoto = coverPhoto
                this.initPosition = initPosition
                this.position = position
                this.listener = listener
                this.onClickListener = onClickListener
                this.viewPagerCallBack = viewPagerCallBack
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ImageView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
            setOnClickListener { view -> onClickListener?.onItemClick(position, view) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened detail uses 400 or 800 by resource flag, fat cards use 400 and grid cards 240,
        // as in the older pager adapter.
        val ilpe = when {
            isAfterDetailHit -> if (resources.getBoolean(BooleanIds.is_gallery_large_image))
                ImageLoadingPriortiesEnum.LARGE_800 else ImageLoadingPriortiesEnum.MEDIUM_400
            isFatCardEnabled -> ImageLoadingPriortiesEnum.MEDIUM_400
            else -> ImageLoadingPriortiesEnum.SMALL_240
        }
        val media = mediaModel
        // The cover photo is the fallback for every page that has no better source.
        var imageUrl: String? = coverPhoto
        if (media is Image) {
            if (StringUtils.isNotEmptyOrNULL(media.url)) {
                imageUrl = media.getUrl(ilpe, false)
            } else if (StringUtils.isNotEmptyOrNULL(media.imageId)) {
                imageUrl = ApiUtilsBase.getImageUrl(ilpe.getAPI7ImageSizeURL(), media.imageId)
            }
        } else if (media is VideoModel) {
            val thumbnail = media.youtubeThumbnail
            if (StringUtils.isNotEmptyOrNULL(thumbnail)) imageUrl = thumbnail
        }
        Glide.with(this).load(imageUrl).into(view as ImageView)
        // The first page tells the screen it may start its shared element transition.
        if (position == initPosition) listener?.readyForTransition()
    }
}
