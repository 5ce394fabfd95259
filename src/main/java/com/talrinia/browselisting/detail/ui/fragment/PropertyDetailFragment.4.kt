package com.talrinia.browselisting.detail.ui.fragment

import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.enums.AreaBuildingGuideEnum
import com.talrinia.browselisting.listing.model.GuidesBody
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.model.FloorPlanImage
import com.talrinia.common.model.FloorPlanModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Detail screen for one listing; VM supplies the property, leads, ads and floor plans, and this
 * fragment wires them into the detail list adapter and the bottom sheet.
 */
open class PropertyDetailFragment<VM : DetailActivityViewModelBase> :
    BaseFragment<VM, ViewDataBinding>(),
    ImagesRailAdapter.OnClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener {

    private var ibFavButton: ImageView? = null
    private var llLeadsButtons: LinearLayout? = null

    private var propertyDetailBottomSheet: View? = null
    private var isDetailToDetailTransition: Boolean = false
    /**
     * Stays -1 until arguments are read; once read it holds the given position or 0 when the
     * argument is absent.
     */
    private var swipeablePropertyInfoPosition: Int = -1
    private var mSearchQueryModel: PropertySearchQueryModel? = null
    private var mPropertyId: String? = null
    private var mPropertySlug: String? = null
    /**
     * Starts empty but becomes null when arguments exist without a "screen-name" entry.
     */
    private var mPreviousScreen:String?=""
    private var isFromRecommended: Boolean = false
    private var isRemarketingCampaign: Boolean = false
    private var isFromDeeplink: Boolean = false
    private var isSearchingPropertyById: Boolean = false
    private var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private var leadButtonsView: LeadsButtonViewMain? = null
    private var imagesRailAdapter: ImagesRailAdapter? = null
    private var recommendedAdapter: MultiViewListingAdapter? = null
    private var commuteLocationA: CommuteLocationInfo? = null
    private var commuteLocationB: CommuteLocationInfo? = null

    /**
     * Recomputed on each read from the activity's default display; yields 0 when the fragment has
     * no activity, since the metrics are then never filled.
     */
    private val screenHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    private val list = mutableListOf<AreaAndBuildingGuides>()

    private fun handleGuidesResponse(guidesBody: GuidesBody?) {
        // Cleared first so a repeated response replaces the guides rather than appending
        // duplicates.
        list.clear()
        // A guide is listed only when it has a url; the area guide always comes before the
        // building guide.
        guidesBody?.areaGuideLink?.let { areaGuideLink ->
            areaGuideLink.url?.let {
                areaGuideLink.apply {
                    guideTitle = resources.getString(R.string.lbl_area_guides)
                    type = AreaBuildingGuideEnum.AREA_GUIDE.type
                }
                list.add(areaGuideLink)
            }
        }
        guidesBody?.buildingGuideLink?.let { buildingGuideLink ->
            buildingGuideLink.url?.let {
                buildingGuideLink.apply {
                    guideTitle = resources.getString(R.string.lbl_building_guides)
                    type = AreaBuildingGuideEnum.BUILDING_GUIDE.type
                }
                list.add(buildingGuideLink)
            }
        }
        propertyDetailListAdapter?.updateGuides(list)
        // The same list instance is handed to the adapter and stored on the property, so later
        // clears here also empty what they hold.
        viewModel.propertyInfo?.areaBuildingGuides = list
    }

    private val linkedFloorPlanImageList: ArrayList<FloorPlanImage> = ArrayList()
    private val linkedFloorPlanModelList: ArrayList<FloorPlanModel> = ArrayList()


    private fun initAds() {
        // Observed with the view lifecycle so ads stop arriving once the view is destroyed; ads
        // that arrive before the adapter exists are ignored.
        viewModel.initializeAds().observe(viewLifecycleOwner, Observer { adModel ->
            if (adModel != null && getPropertyDetailListAdapter() != null) {
                getPropertyDetailListAdapter()?.addNativeAds(adModel)
            }
        })
    }

    private fun initDataAndListener() {
        // Reset first so a fragment without arguments never shows a property left over in the view
        // model.
        viewModel.propertyInfo = null
        arguments?.let {
            viewModel.propertyInfo = it.getParcelable("propertyInfo")
            mSearchQueryModel = it.getParcelable("property_search_query_model")
            isDetailToDetailTransition = requireArguments().getBoolean("isDetailToDetailTransition", false)
            // Defaults to 0 here, unlike the -1 field default, when the caller passes no position.
            swipeablePropertyInfoPosition = requireArguments().getInt("property_info_list_position", 0)
            isFromRecommended = requireArguments().getBoolean("is_from_recommended", false)
            isRemarketingCampaign = requireArguments().getBoolean("is_remarketing_campaign", false)
            mPreviousScreen=arguments?.getString("screen-name")
            commuteLocationA = it.getParcelable("commute_location_a")
            commuteLocationB = it.getParcelable("commute_location_b")
            viewModel.flowType = it.getString("flow_type")
            viewModel.storyId = it.getString("story_id").orEmpty()
            viewModel.storyExternalId = it.getString("story_external_id").orEmpty()
            viewModel.experimentGroup = it.getString("experiment_group")
            // isFromDeeplink is only read here, so this branch runs only if it was set before this
            // call.
            if (isFromDeeplink) {
                isSearchingPropertyById = true
                setFavouritesForDeepLinkProperty()
            }
            setViewBinding()
        }

        // Everything that needs a property, including the favourite click and the retry handler,
        // is skipped when no property was passed.
        if (viewModel.propertyInfo != null) {
            mPropertyId = viewModel.propertyInfo!!.externalID
            mPropertySlug = viewModel.propertyInfo!!.slug
            setLeadsButtonBinding(viewModel.propertyInfo)
            initLivePropertyView()
            setSpannableDescription()
            ibFavButton?.setOnClickListener {
                val info = viewModel.propertyInfo
                // Sends the inverse of the current state, so each tap toggles the favourite.
                onPropertyFavoriteClicked(!info!!.isFavourite)
            }

            viewModel.updatePropertyDetailChipsVisibility()
            propertyDetailListAdapter?.addChipsView(viewModel.propertyDetailChips)
            setErrorViewRetryListener {
                when (it) {
                    is Button -> {
                        // The retry button is recognised by its label: the retry text re-fetches
                        // the detail, any other text leaves the screen.
                        if (it.text == getString(R.string.STR_SEARCH_RETRY)) {
                            hideInternetErrorSnackbar()
                            getPropertyDetail()
                        } else {
                            goBack()
                        }
                    }
                }
            }
        }
        // Runs with or without a property so the floor plan section is removed when there is none.
        initLinkedFloorPlans()
    }

    private fun initLeadButtons() {
        llLeadsButtons = view?.findViewById<View>(R.id.ll_lead_buttons) as LinearLayout?
        if (!viewModel.isMyProperty()) {
            leadButtonsView = context?.let { viewModel.getLeadButtonView(it) }
            leadButtonsView?.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Cleared before adding so re-initialising never stacks a second set of lead buttons.
            llLeadsButtons?.removeAllViews()
            llLeadsButtons?.addView(leadButtonsView)
        } else {
            llLeadsButtons?.visibility = View.GONE
        }

    }

    private fun initLinkedFloorPlans() {
        // Both lists are cleared up front because they are reused across properties.
        linkedFloorPlanImageList.clear()
        linkedFloorPlanModelList.clear()
        if (viewModel.propertyInfo != null) {
            if (viewModel.propertyInfo != null) {
                if (viewModel.propertyInfo?.linkedFloorPlan != null) {
                    if (viewModel.propertyInfo?.linkedFloorPlan?.floorPlanImage != null) {
                        linkedFloorPlanImageList.addAll(viewModel.propertyInfo?.linkedFloorPlan!!.floorPlanImage!!)
                        // Only the first floor plan image is added to the image rail; the full
                        // list goes to the floor plan view.
                        viewModel.propertyInfo?.linkedFloorPlan!!.floorPlanImage.firstOrNull()?.let {
                            imagesRailAdapter?.addFloorPlanImage(it)
                            imagesRailAdapter?.notifyDataSetChanged()
                        }
                    }
                    // 3D models are included only when the "show_floor_plan_3d_live" remote config
                    // flag is on.
                    if (viewModel.firebaseRemoteConfig()
                            .getBoolean("show_floor_plan_3d_live")
                        && viewModel.propertyInfo?.linkedFloorPlan!!.floorPlanModels != null
                    ) {
                        linkedFloorPlanModelList.addAll(viewModel.propertyInfo?.linkedFloorPlan!!.floorPlanModels!!)
                    }
                    // The linked floor plan view is added only when there is at least one image or
                    // model.
                    if (linkedFloorPlanImageList.isNotEmpty() || linkedFloorPlanModelList.isNotEmpty()) {
                        propertyDetailListAdapter?.addLinkedFloorPlanView(
                            linkedFloorPlanImageList,
                            linkedFloorPlanModelList
                        )
                    }
                } else if (viewModel.propertyInfo?.floorPlans != null && viewModel.propertyInfo?.floorPlans?.isNotEmpty() == true) {
                    populateFloorPlans2DData()
                }
            }
        } else {
            propertyDetailListAdapter?.removeLinkedFloorPlanView()
        }
    }

    private fun initRecommendedProperties() {
        if (!viewModel.isMyProperty() && viewModel.isRecommendedPropertiesEnabled(context)) {
            // Reuses the existing adapter so recommendations keep their state across
            // re-initialisation.
            recommendedAdapter = recommendedAdapter ?: recommendedPropertiesAdapter
            propertyDetailListAdapter?.addRecommendedPropertiesView(true, false, ArrayList(), recommendedAdapter)
        }
    }

    private fun onDetailCloseClicked(view: View) {
        cancelPropertyDetail()
        // The close event is logged only in swipeable mode, with the position and sort taken from
        // the search query.
        if (viewModel.isSwipeableDetailViewEnabled) {
            viewModel.logOfferDetailClose(swipeablePropertyInfoPosition,viewModel.propertyInfo, mSearchQueryModel,
                viewModel.getSortString(mSearchQueryModel?.sort)
            )
        }
    }

    private fun onShareClicked(view: View) {
        shareProperty(view)
    }

    private fun toggleBottomSheet(view: View) {
        // Flips only between collapsed and expanded; other states, such as dragging, are left
        // untouched.
        if (BottomSheetBehavior.from(view).state ==
            BottomSheetBehavior.STATE_COLLAPSED
        ) {
            BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
        } else if (BottomSheetBehavior.from(view).state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun onBottomSheetCollapseClicked(view: View) {
        // Collapses only from the expanded state; the tapped view is not used, only the stored
        // sheet.
        if (propertyDetailBottomSheet != null) {
            if (BottomSheetBehavior.from(propertyDetailBottomSheet!!)
                    .state == BottomSheetBehavior.STATE_EXPANDED
            ) {
                BottomSheetBehavior.from(propertyDetailBottomSheet!!).state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun refreshLivePropertyView() {
        // Nothing is refreshed until a property has been loaded.
        if (viewModel.propertyInfo != null) {
            setAgentDetails()
            getPropertyDetail()
        }
    }

    private fun invokeMonthlyTrendingApi(propertyInfo: PropertyInfo, duration: Int) {
        dldViewModel.fetchMonthlyPriceTrends(propertyInfo, duration)
    }
}
