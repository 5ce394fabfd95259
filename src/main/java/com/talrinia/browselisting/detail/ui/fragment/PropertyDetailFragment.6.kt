package com.talrinia.browselisting.detail.ui.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.utils.BounceEffectFactory
import com.talrinia.browselisting.utils.VerticalRecyclerItemMarginDrawableDecoration
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Image
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.api6.PropertyStats
import com.talrinia.common.util.CenterSmoothScroller

open class PropertyDetailFragment<VM : DetailActivityViewModelBase?> :
    BaseFragment<VM, ViewDataBinding?>(), ConnectivityReceiver.ConnectivityReceiverListener,
    ImagesRailAdapter.OnClickListener {
    var rvMediaRail: RecyclerView? = null
    private var propertyDetailList: RecyclerView? = null
    private var noRailImage: LinearLayout? = null
    private var imagesRailAdapter: ImagesRailAdapter? = null
    private var isScrollEventLogged = false
    var propertyDetailListAdapter: PropertyDetailAdapter? = null
    var isMyProperty: Boolean = false
    private var propertyInfoImagePosition = 0
    private var mediaModelList = ArrayList<MediaModel>()
    var pageSectionList = ArrayList<String>()
    var delayRunnable: Runnable? = null

    private fun loadPhotoSlider(propertyInfo: PropertyInfo?, isLoadFirstTime: Boolean) {
        // When the listing has no photos but has a cover photo, the cover becomes the single photo
        // so the rail still shows one image.
        if (propertyInfo!!.photos == null && propertyInfo.coverPhoto != null) {
            val image = Image()
            image.url = propertyInfo.coverPhoto!!.url
            image.imageId = "" + propertyInfo.coverPhoto!!.id
            propertyInfo.photos = ArrayList<Image?>()
            propertyInfo.photos!!.add(image)
        }
        val videoModels = propertyInfo.getVideos(VideoModel.VideHostEnum.otherViewEnums)
        val panoModelList = propertyInfo.getPanoramas()
        val imageList = propertyInfo.getPhotos()
        // Order in the rail is photos, then panoramas, then videos; the image index argument is a
        // position in this combined order.
        mediaModelList = ArrayList()
        if (imageList != null && imageList.size > 0) {
            mediaModelList.addAll(imageList)
        }
        if (panoModelList != null && panoModelList.size > 0) {
            mediaModelList.addAll(panoModelList)
        }
        if (videoModels != null && videoModels.size > 0) {
            mediaModelList.addAll(videoModels)
        }
        // The empty placeholder is only toggled on the first load, so a later reload with no media
        // leaves its visibility unchanged.
        if (isLoadFirstTime) {
            if (noRailImage != null) {
                noRailImage!!.visibility = if (mediaModelList.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // The adapter is built only once; later calls reuse it and just replace cover, media list
        // and afterDetailHit, so the decoration and layout manager are not added twice.
        if (imagesRailAdapter == null) {
            var url: String?
            if (!isMyProperty) {
                // Non-owned listings use the sized API cover URL, or the fat-card size when that
                // resource flag is on and the listing is not deal of the week; an absent cover
                // gives an empty string.
                url = if (propertyInfo.coverPhoto == null) "" else propertyInfo.coverPhoto!!.getApi7Url(false)
                if (resources.getBoolean(R.bool.is_fat_card_enabled) && !propertyInfo.isDealOfTheWeek) {
                    url = if (propertyInfo.coverPhoto == null) "" else propertyInfo.coverPhoto!!.fatCardImageSizeUrl
                }
            } else {
                // Own listings use the raw cover URL, falling back to an empty string when the
                // cover or its URL is missing or empty.
                url =
                    if ((if (propertyInfo.coverPhoto == null || propertyInfo.coverPhoto!!.url == null) "" else propertyInfo.coverPhoto!!.url)!!.isNotEmpty()) propertyInfo.coverPhoto!!.url else ""
            }
            val dp8 = resources.getDimension(R.dimen._4sdp).toInt()
            val dp12 = resources.getDimension(R.dimen._20sdp).toInt()
            val verticalRecyclerItemMarginDrawableDecoration = VerticalRecyclerItemMarginDrawableDecoration(
                0, 0, 0, dp8, 0, dp12,
                if (context != null) ContextCompat.getDrawable(
                    context!!,
                    R.drawable.vertical_divider
                ) else null
            )
            rvMediaRail?.addItemDecoration(verticalRecyclerItemMarginDrawableDecoration)

            imagesRailAdapter = ImagesRailAdapter(
                this, mediaModelList, url, isLoadFirstTime,
                false, viewModel!!.isMyProperty
            )
            // Only the last floor plan image of the linked floor plan is appended to the rail.
            imagesRailAdapter?.let { imageRailAdapter ->
                viewModel!!.propertyInfo?.let { propertyInfo ->
                    propertyInfo.linkedFloorPlan?.floorPlanImage?.let { floorPlanImages ->
                        floorPlanImages.lastOrNull()?.let { floorPlans ->
                            imageRailAdapter.addFloorPlanImage(floorPlans)
                        }
                    }
                }
            }
            rvMediaRail?.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = imagesRailAdapter
                edgeEffectFactory = BounceEffectFactory()
            }
        } else {
            // On reload an absent cover stays null rather than empty, so the static map fallback
            // below applies.
            var bitmapImage = if (propertyInfo.coverPhoto == null) null else propertyInfo.coverPhoto!!.getApi7Url(false)
            if (resources.getBoolean(R.bool.is_fat_card_enabled) && !propertyInfo.isDealOfTheWeek) {
                bitmapImage = if (propertyInfo.coverPhoto == null) null else propertyInfo.coverPhoto!!.fatCardImageSizeUrl
            }
            // With no cover, a static map image at the listing's coordinates is shown instead, but
            // only if the property type shows a pin on the map and a geography is present.
            if (bitmapImage == null || bitmapImage.isEmpty()) {
                if (viewModel!!.mapBoxStaticImageGenerator
                        .isShowPinOnMap(propertyInfo.propertyTypeInfo, context)
                    && propertyInfo.geography != null
                ) {
                    bitmapImage = viewModel!!.mapBoxStaticImageGenerator
                        .getStaticImageUrl(propertyInfo.geography!!.lat, propertyInfo.geography!!.lng)
                }
            }
            imagesRailAdapter?.afterDetailHit = isLoadFirstTime
            imagesRailAdapter?.coverPhoto = bitmapImage
            imagesRailAdapter?.mediaList = mediaModelList
            imagesRailAdapter?.notifyDataSetChanged()
        }
        // A new listener is added on each call, so repeated loads stack listeners; each one still
        // shares the single isScrollEventLogged flag.
        rvMediaRail?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The images scroll event is logged at most once per fragment instance; the flag
                // is set even when propertyInfo is null and nothing was logged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isScrollEventLogged) {
                    viewModel!!.propertyInfo?.let {
                        logImagesScrollEvent(it)
                    }
                    isScrollEventLogged = true
                }
                // Runs on every scroll state change, not only idle, so the delayed auto-scroll is
                // cancelled as soon as the user starts scrolling the rail.
                rvMediaRail?.removeCallbacks(delayRunnable)
            }
        })

        // Section impressions are checked only for the last visible item when the scroll state
        // changes, and pageSectionList keeps each section name once so every section is logged at
        // most once.
        propertyDetailList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (propertyDetailList?.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                    val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    (if ((findLastVisibleItemPosition != -1) && (propertyDetailListAdapter?.propertyDetailList?.size
                            ?: 0) > findLastVisibleItemPosition
                    ) findLastVisibleItemPosition else null)?.let { position ->
                        propertyDetailListAdapter?.propertyDetailList?.get(position)?.let { model ->
                            if (model.pageType == PropertyDetailViewEnum.VALIDATED_INFORMATION) {
                                if (!pageSectionList.contains(PageNamesEnum.SECTION_VALIDATED.value)) {
                                    pageSectionList.add(PageNamesEnum.SECTION_VALIDATED.value)
                                    viewModel!!.logDLDImpressionEvent(
                                        viewModel!!.propertyInfo,
                                        PageNamesEnum.SECTION_VALIDATED.value
                                    )
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.LINKED_FLOOR_PLAN) {
                                if (!pageSectionList.contains(PageNamesEnum.SECTION_FLOOR_PLAN.value)) {
                                    pageSectionList.add(PageNamesEnum.SECTION_FLOOR_PLAN.value)
                                    viewModel!!.logOfferDetailSectionImpression(
                                        PageNamesEnum.SECTION_FLOOR_PLAN.value
                                    )
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.PROPERTY_HISTORY) {
                                if (!pageSectionList.contains(PageNamesEnum.SECTION_TRANSACTIONS.value)) {
                                    pageSectionList.add(PageNamesEnum.SECTION_TRANSACTIONS.value)
                                    viewModel!!.logDLDImpressionEvent(
                                        viewModel!!.propertyInfo,
                                        PageNamesEnum.SECTION_TRANSACTIONS.value
                                    )
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.BUILDINGS) {
                                if (!pageSectionList.contains(PageNamesEnum.SECTION_BUILDING.value)) {
                                    pageSectionList.add(PageNamesEnum.SECTION_BUILDING.value)
                                    viewModel!!.logDLDImpressionEvent(
                                        viewModel!!.propertyInfo,
                                        PageNamesEnum.SECTION_BUILDING.value
                                    )
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.TRENDS_HEADER) {
                                if (!pageSectionList.contains(PageNamesEnum.SECTION_TRENDS_INDICES.value)) {
                                    pageSectionList.add(PageNamesEnum.SECTION_TRENDS_INDICES.value)
                                    viewModel!!.logOfferDetailSectionImpression(
                                        PageNamesEnum.SECTION_TRENDS_INDICES.value
                                    )
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.RECOMMENDED) {
                                if (!pageSectionList.contains(PageNamesEnum.SECTION_RECOMMENDED_PROPERTIES.value)) {
                                    pageSectionList.add(PageNamesEnum.SECTION_RECOMMENDED_PROPERTIES.value)
                                    viewModel!!.logOfferDetailSectionImpression(
                                        PageNamesEnum.SECTION_RECOMMENDED_PROPERTIES.value
                                    )
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.SIMILAR_TRANSACTIONS) {
                                if (!pageSectionList.contains(PageNamesEnum.SIMILAR_PROPERTY_TRANSACTIONS.value)) {
                                    pageSectionList.add(PageNamesEnum.SIMILAR_PROPERTY_TRANSACTIONS.value)
                                    viewModel!!.propertyInfo?.let {
                                        viewModel!!.logSimilarTransactionsImpressionEvent(it)
                                    }
                                }
                            }
                            if (model.pageType == PropertyDetailViewEnum.PROJECT_INFORMATION) {
                                if (!pageSectionList.contains(PageNamesEnum.PROJECT_INFORMATION.value)) {
                                    pageSectionList.add(PageNamesEnum.PROJECT_INFORMATION.value)
                                    viewModel!!.logOfferDetailSectionImpression(
                                        PageNamesEnum.PROJECT_INFORMATION.value
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })

        // The !! throws when the fragment has no arguments; an index of -1 is treated as the first
        // item.
        propertyInfoImagePosition = arguments?.getInt("image_index", 0)!!
        if (propertyInfoImagePosition == -1) propertyInfoImagePosition = 0
        val urlPropertyId = arguments?.getString("propertyId")
        // The auto-scroll only runs when the listing matches the propertyId argument, or for own
        // listings, so a different listing loaded into the same fragment does not jump to a stale
        // index.
        if ((propertyInfo.externalID == urlPropertyId) || isMyProperty) {
            // Scrolls the media rail to the selected image after a short delay
            delayRunnable = Runnable {
                // The runnable can fire after the fragment is detached, so it does nothing unless
                // the fragment is still added.
                if (isAdded) {
                    val smoothScroller = context?.let { context -> CenterSmoothScroller(context) }
                    smoothScroller?.targetPosition = propertyInfoImagePosition
                    rvMediaRail?.let {
                        it.layoutManager?.startSmoothScroll(smoothScroller)
                    }
                }
            }
            // The 1100 ms delay gives the rail time to lay out before scrolling; any scroll state
            // change on the rail removes this pending callback, so a user who touches the rail
            // first is not pulled back to the argument's image.
            rvMediaRail?.postDelayed(delayRunnable, 1100)
        }
    }

    private fun loadPropertyStats() {
        // Stats are only requested when the remote config flag is on.
        val isPropertyStatsEnable =
            viewModel!!.firebaseRemoteConfig().l("show_property_stats")
        if (!isPropertyStatsEnable) return
        val propertyStatsLiveData = viewModel?.loadPropertyStats()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; null stats
        // are ignored and the whole detail list is refreshed otherwise.
        propertyStatsLiveData?.observe(viewLifecycleOwner,
            Observer { propertyStats: PropertyStats? ->
                propertyStats?.apply {
                    viewModel!!.setPropertyStats(this)
                    propertyDetailListAdapter?.notifyDataSetChanged()
                }
            })

    }

}
