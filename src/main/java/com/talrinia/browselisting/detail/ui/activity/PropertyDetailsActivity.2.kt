package com.talrinia.browselisting.detail.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.enums.AreaBuildingGuideEnum
import com.talrinia.browselisting.listing.model.GuidesBody
import com.talrinia.browselisting.listing.ui.adapter.AreaAndBuildingGuidesAdapter
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.ui.ExpandableTextView
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter

open class PropertyDetailsActivity<VM : DetailActivityViewModelBase> : BaseActivity<VM, ViewDataBinding>(),
    PhotoAndVideoSliderAdapter.OnClickListener, ParentScrollListener, FloorPlanImageFragment.OnFloorPlanSliderImageClickListener, ConnectivityReceiver.ConnectivityReceiverListener, QuickMessageListener {
    var toolbar: Toolbar? = null
    private var llLeadsButtons: LinearLayout? = null
    private var leadButtonsView: LeadsButtonViewMain? = null
    var vToolbarGradient: View? = null
    private var layoutFloorPlanSection: View? = null
    private var tvArea: TextView? = null
    private var tvDescription: ExpandableTextView? = null
    private var areaUnit: AreaUnitInfo? = null
    private var showInternetFeedBackMessage: Boolean? = null

    var nsDetail: NestedScrollView? = null
    private var isFromDeeplink : Boolean = false

    private var mSearchQueryModel: PropertySearchQueryModel? = null
    private var addToCartEventNotSent = true

    private lateinit var areaAndBuildingGuidesAdapter: AreaAndBuildingGuidesAdapter
    private val list = mutableListOf<AreaAndBuildingGuides>()

    // Collects the locality ids of all trends that have one
    private fun getTrendsIds(trendsMap: HashMap<String, ArrayList<Trend>>): List<String> {
        val list = ArrayList<String>()
        for ((_, trendsList) in trendsMap) {
            for (index in 0 until trendsList.size) {
                if (trendsList[index].localityID != null) {
                    list.add(trendsList[index].localityID)
                }
            }
        }
        return list
    }

    /**
     * Appends area guide first, then building guide; each is titled and typed before being added.
     * A null body adds nothing but still refreshes the adapter and logs the impression. Repeated
     * calls append again without clearing.
     */
    private fun handleGuidesResponse(obj: GuidesBody?) {
        if (obj != null && obj.areaGuideLink != null) {
            obj.areaGuideLink.guideTitle = resources.getString(R.string.lbl_area_guides)
            obj.areaGuideLink.type = AreaBuildingGuideEnum.AREA_GUIDE.type
            list.add(obj.areaGuideLink)
        }
        if (obj != null && obj.buildingGuideLink != null) {
            obj.buildingGuideLink.guideTitle = resources.getString(R.string.lbl_building_guides)
            obj.buildingGuideLink.type = AreaBuildingGuideEnum.BUILDING_GUIDE.type
            list.add(obj.buildingGuideLink)
        }
        areaAndBuildingGuidesAdapter.notifyDataSetChanged()
        // Shares the same mutable list the adapter shows, so later additions appear in both.
        viewModel.propertyInfo?.areaBuildingGuides =
            list
        // Forces a non-null current property; throws if the view model has no property info by the
        // time guides arrive. Runs after the guides list is attached so the impression carries
        // them.
        logPropertyImpression(viewModel.propertyInfo!!)
    }

    private fun handlePropertyDetailRequestResponse(
        propertyInfo: PropertyInfo?, propertyInfoSearchResult: PropertyInfo?,
    ) {
        if (propertyInfo != null) {
            showHideLoader(false)
            viewModel.updateMissingValuesInObject(propertyInfo)
            // The freshly fetched object replaces the current one below, so user-side state
            // (favourite, deal of the week, slider and list positions) is copied over first or it
            // would be lost.
            propertyInfo.isFavourite = viewModel.propertyInfo!!.isFavourite
            propertyInfo.isDealOfTheWeek = viewModel.propertyInfo!!.isDealOfTheWeek
            propertyInfo.dealOfWeekId = viewModel.propertyInfo!!.dealOfWeekId
            propertyInfo.imagePosition = viewModel.propertyInfo!!.imagePosition
            propertyInfo.propertyPosition = viewModel.propertyInfo!!.propertyPosition
            // Swapped in before the fragment callbacks so they and every later step read the
            // fetched object.
            viewModel.propertyInfo = propertyInfo
            postPriceIndexInnerFragmentCallback(propertyInfo, mSearchQueryModel)
            postSimilarPropertiesInnerFragmentCallback(viewModel.propertyInfo!!, mSearchQueryModel)
            viewModel.addToViewedProperties(propertyInfo)
            showBlankView(false)
            showErrorView(null)
            viewModel.trackPropertyInteractionForRecommendation()
            showInternetFeedBackMessage = null
            // Applied after the view model is updated but before views are bound, so the slider
            // and thumbnails show the search result's cover.
            if (propertyInfoSearchResult != null) {
                // Keep the cover photo from the search result
                propertyInfo.coverPhoto = propertyInfoSearchResult.coverPhoto
            }
            thumbNailSimilarPropertiesCoverphoto(propertyInfo)
            setPropertyInfoOnViews(propertyInfo)
            updatePropertyDetailStrips()

            setViewBinding()
            setAreaValueAndUnit(tvArea, areaUnit, propertyInfo)
            loadPhotoSlider(propertyInfo, true)
            postEventToFeaturedFragment(propertyInfo)
            postEventToLeadButtonFragmnet(propertyInfo)
            getTrendsAndIndexes(propertyInfo)

            setSpannableDescription()
            setLeadsButtonBinding(viewModel.propertyInfo)

            getLinkedFloorPlansFromPropertyDetail(propertyInfo)
            setAgentDetails()
            // The last location entry is used as the slug for guides; with no locations the guides
            // request is skipped entirely.
            if (propertyInfo.location.isNotEmpty()) {
                val desiredSlug = propertyInfo.location[propertyInfo.location.size - 1].slug
                getAreaAndBuildingGuides(desiredSlug)
            }

            onPropertyViewUpdated(propertyInfo)
            if (resources.getBoolean(R.bool.is_neighbour_hood_enabled)) {
                updateNeighbourhoodSection()
            }

            initiateAskAboutPropertiesFragment()

            if (isFromDeeplink){
                //  trigger  PageView event
                triggerPageViewEventForDeepLink()
            }

            initiateQuickWhatsAppView()
            updateActionSectionFragment()
        } else {
            showErrorView(ErrorResponseEnum.NO_PROPERTY_FOUND)
        }
    }

    private fun initFloorplans() {
        // Tapping the section always opens the floor-plan slider at the first image.
        this.layoutFloorPlanSection?.setOnClickListener { this.openImageSliderActivityPlanFloor(0) }
    }

    private fun initLeadButtons() {
        this.llLeadsButtons = this.findViewById<LinearLayout>(R.id.ll_lead_buttons)
        this.leadButtonsView = this.viewModel.getLeadButtonView(this)
        // The view model may supply no lead button view, in which case the container is left
        // empty.
        if (this.leadButtonsView != null) {
            // Width fills the parent and height wraps the buttons; the params type is
            // ConstraintLayout even though the parent is a LinearLayout.
            val frameLayoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            this.leadButtonsView?.setLayoutParams(frameLayoutParams)
            this.llLeadsButtons?.addView(this.leadButtonsView)
        }
    }


}
