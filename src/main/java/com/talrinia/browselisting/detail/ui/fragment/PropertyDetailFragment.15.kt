package com.talrinia.browselisting.detail.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.SharedElementCallback
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.LegacyAgencyUiModel
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.Image
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.ui.MapBoxActivity
import com.talrinia.common.util.InsetHelper
import kotlinx.coroutines.launch

open class PropertyDetailFragment<VM: DetailActivityViewModelBase>: BaseFragment<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener,
    ImagesRailAdapter.OnClickListener{

    // Views
    private var rvMediaRail: RecyclerView? = null
    private var propertyDetailList: RecyclerView? = null
    private var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private var ibBackButton : ImageView? = null


    private var isMyProperty = false
    private var isFromDeeplink = false
    private var isDetailHitFailed = false
    private var mSearchQueryModel: PropertySearchQueryModel? = null
    private var  recommendedViewModel: RecommendedPropertiesViewModelBase? = null

    //Variables
    private var mPreviousScreen: String = ""
    private val list = mutableListOf<AreaAndBuildingGuides>()
    private var isFromRecommended: Boolean = false
    private var reenterState: Bundle? = null
    private var startPosition: Int = 0
    private var listingPosition: Int = -1


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0 when the "listing_index" key is missing, even though the field starts at
        // -1.
        listingPosition = requireArguments().getInt("listing_index", 0)
        viewModel.resultSource = arguments?.getString("result_source_key","")?:""
        viewModel.isFromWeb = arguments?.getString("is_from_web","")?:""
        setupObservers()
        recommendedViewModel = getRecommendedPropertiesViewModel()
        arguments?.let { arg ->
            if (arg.containsKey("is_from_deep_link")) {
                // Read only when the key is present, so an earlier value is kept when the key is
                // absent.
                isFromDeeplink = arguments?.getBoolean("is_from_deep_link", false) ?: false
            }
            if (arg.containsKey("is_my_property"))
                isMyProperty = arguments?.getBoolean("is_my_property", false)!!
        }
        viewModel.isMyProperty = isMyProperty
        this.view?.let {
            initiateViews(it)
        }
        // For deep links the detail list is built here with a vertical layout. Item animations are
        // turned off.
        if (isFromDeeplink) {
            propertyDetailList = view.findViewById(R.id.rv_property_detail)
            propertyDetailListAdapter = getPropertyDetailAdapter()
            propertyDetailListAdapter?.setIsRecommendedV1Enabled(viewModel.isRecommenderVariantEnabled)
            propertyDetailList?.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            propertyDetailList?.itemAnimator = null
        }

        setErrorViewVisibility(View.GONE)
        initDataAndListener()
        initRecommendedProperties()
        activity?.let {
            ActivityCompat.i(it, object : SharedElementCallback() {
                override fun onMapSharedElements(
                    names: MutableList<String>?,
                    sharedElements: MutableMap<String, View>?
                ) {
                    // Runs when returning from the image slider; the result handler presumably
                    // sets reenterState. If the user scrolled to another item there, the shared
                    // element is swapped to the rail item at that position so the return animation
                    // lands on the right thumbnail.
                    reenterState?.let {
                        val i = it.getInt("AdapterPosition")
                        if (getStartPosition() != i) {
                            // Must match the name passed to makeSceneTransitionAnimation when the
                            // slider is opened, "rail_media_" plus the position.
                            val newTransitionName = "rail_media_${i}"
                            val newSharedElement =
                                getRvMediaRail()?.layoutManager?.findViewByPosition(i)
                                    ?.findViewById<View>(R.id.iv_placeholder)
                            // If the rail has not laid out that position yet, the default mapping
                            // is kept instead of clearing it to nothing.
                            if (newSharedElement != null) {
                                names?.clear()
                                names?.add(newTransitionName)
                                sharedElements?.clear()
                                sharedElements?.put(newTransitionName, newSharedElement)
                            }
                        }
                        // Cleared so the remap applies only to the one return transition and not
                        // to later ones.
                        reenterState = null
                    }
                }
            })
        }

        viewModel.propertyInfoMutableLiveData.observe(viewLifecycleOwner) { propertyInfo ->
            handlePropertyDetailRequestResponse(propertyInfo, viewModel.propertyInfo)
        }
        // The BI path observes the permit result. Otherwise the subclass block is collected while
        // the view is at least STARTED and stops when it drops below.
        if (viewModel.isBIEnabled() && viewModel.processDLDSpecificData()) {
            getDldViewModel().trakheesiPermitLiveData.observe(viewLifecycleOwner) { result ->
                if (result is ApiSuccess) {
                    viewModel.registeredAgencyName = result.data.registeredAgencyName
                    viewModel.zoneName = result.data.zoneName
                    viewModel.biBrokerNumber = result.data.brokerNumber
                    getPropertyDetailListAdapter()?.let {
                        val regulatoryInformationList =
                            viewModel.generateRegulatoryInformationList(requireContext())
                        // Forwarding to the permit page needs a valid permit and a location at
                        // level "1" with external ID "5002".
                        val isForwardEnabled =
                            result.data.isPermitNumberValid && viewModel.propertyInfo?.location?.any { it.level == "1" && it.externalID == "5002" } == true
                        it.updateRegulatoryInformationView(
                            regulatoryInformationList,
                            isForwardEnabled,
                            result.data.permitRedirectUrl
                        )
                    }
                    // Only checked when the permit response carries an availability status.
                    result.data.propertyAvailabilityStatus?.let { propertyAvailabilityStatus ->
                        checkSoldRentedPropertyStatus(propertyAvailabilityStatus)
                    }
                }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                this@PropertyDetailFragment.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    onViewCreatedRepeatBlock()
                )
            }
        }
        // Own listings show quota and stats and hide the favourite button.
        if (isMyProperty){
            loadUserQuotaInfo()
            loadPropertyStats()
            setFavouriteButtonVisibility(false)
        }
        viewModel.logPropertyRecommenderTestEvent(viewModel.propertyInfo)
        InsetHelper.applyInsetMargin(ibBackButton, applyTop = true, applyBottom = false, applyHorizontal = false)
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            applyWindowInsets(insets)
        }
    }

    /**
     * Empty by default; subclasses that show agency details override it.
     */
    protected open fun openDetailInfoBottomSheet(agencyUiModel: LegacyAgencyUiModel) {
    }


    fun openGoogleMaps() {
        var googleMapsUrl: String
        // Without geography no geo URI is built. The 0.0 fallbacks below only cover a missing lat
        // or lng inside a present geography.
        if (viewModel.propertyInfo == null || viewModel.propertyInfo?.geography == null) return
        val lat = viewModel.propertyInfo?.geography?.lat?:0.0
        val lng = viewModel.propertyInfo?.geography?.lng?: 0.0

        // A geo URI that centers on the point and drops a labelled pin. The label is the localized
        // property location string.
        googleMapsUrl = "geo:$lat,$lng?q=$lat,$lng(" + getString(R.string.STR_PROPERTY_LOCATION) + ")"
        val gmmIntentUri = Uri.parse(googleMapsUrl)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // No package is set, so any app that can handle geo URIs may take the intent.
        mapIntent.setPackage(null)
        startActivity(mapIntent)
    }

    open fun openImageSliderActivity(startPosition: Int, playVideo: Boolean, mediaView: View) {
        if(viewModel.propertyInfo == null) return
        // With no photos or videos there is nothing for the slider. The map screen is opened
        // instead, and only when the generator allows a pin for this property type.
        if (viewModel.propertyInfo!!.photoCount + viewModel.propertyInfo!!.videoCount == 0) {
            val staticImagesList =
                viewModel.mapBoxStaticImageGenerator.isShowPinOnMap(
                    viewModel.propertyInfo!!.propertyTypeInfo, context
                )
            if (staticImagesList) {
                activity?.let {

                    MapBoxActivity.open(
                        it,
                        viewModel.propertyInfo!!.geography,
                        getString(R.string.LOCATION),
                        false,
                        getString(R.string.STR_PROPERTY_LOCATION),
                        getString(R.string.STR_DRAG_MESSAGE)
                    )
                }
            }
            return
        } else {

            // The photo count says more photos exist than are loaded, so the detail data is still
            // incomplete. When the resource flag is on, the slider is not opened; a loader is
            // shown and the detail request is retried if it failed before.
            if (resources.getBoolean(R.bool.show_user_interaction_wait_loader) && viewModel.propertyInfo!!.photoCount != viewModel.propertyInfo!!.photos.size && viewModel.propertyInfo!!.photoCount > 0) {
                if (!viewModel.isConnectedToInternet()) {

                    return
                }
                if (isDetailHitFailed) {
                    retryPropertyDetails()
                    // Reset after one retry so further taps only show the loader and do not fire
                    // another request.
                    isDetailHitFailed = false
                }
                showHideLoader(true)
                return
            }

            val intent = Intent(activity?.baseContext, getImageSliderClass())

            intent.putExtra("is_from_recommended", isFromRecommended)
            intent.putExtra("property_info", viewModel.propertyInfo)
            intent.putExtra("AdapterPosition", startPosition)
            intent.putExtra("play_video", playVideo)
            intent.putExtra("search_id", viewModel.searchId)
            intent.putExtra("search_type", viewModel.searchType)
            intent.putExtra("sorting_type", viewModel.sortingType)
            // Lead buttons are hidden when coming from my properties, the legacy my properties
            // screen or ad management. The next extra uses the same three screens with the
            // opposite result.
            intent.putExtra(
                "is-show-lead-buttons",
                !(mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT.className || mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT_LEGACY.className || mPreviousScreen == ClassNameEnum.AD_MANAGEMENT_FRAGMENT.className)
            )
            intent.putExtra("is_show_close_button", viewModel.shouldShowCloseButtonOnImageSlider())
            intent.putExtra(
                "is-load-toblerone-images",
                mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT.className || mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT_LEGACY.className || mPreviousScreen == ClassNameEnum.AD_MANAGEMENT_FRAGMENT.className
            )
            intent.putExtra(
                "property-search-query-model",
                mSearchQueryModel
            )

            // The cast assumes photos is already an ArrayList.
            viewModel.propertyInfo!!.photos?.let {
                intent.putParcelableArrayListExtra(
                    "images",
                    it as java.util.ArrayList<Image>
                )
            }

            val mVideosArray = viewModel.propertyInfo!!.getVideos(VideoModel.VideHostEnum.otherViewEnums)
            val mVirtualToursArray = viewModel.propertyInfo!!.panoramas
            intent.putParcelableArrayListExtra(
                "videos",
                mVideosArray
            )
            intent.putParcelableArrayListExtra(
                "virtual_tours",
                mVirtualToursArray
            )
            intent.putExtra("result_source_key", viewModel.resultSource)
            intent.putExtra("is_from_web", viewModel.isFromWeb)
            intent.putExtra("flow_type",viewModel.flowType?:"")
            // Saved so the shared element callback can tell whether the slider came back at a
            // different position.
            this.startPosition = startPosition
            val options = activity?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    it, mediaView,
                    "rail_media_$startPosition"
                ).toBundle()
            }
            // Request code 100 marks this slider launch when the result comes back. The options
            // carry the shared element transition.
            startActivityForResult(intent, 100, options)
            return
        }
    }

}
