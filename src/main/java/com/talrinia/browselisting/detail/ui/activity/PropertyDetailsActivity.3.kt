package com.talrinia.browselisting.detail.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.adapter.FloorPlanImageViewPagerAdapter
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.FloorPlanImage
import com.talrinia.common.model.FloorPlanModel
import com.talrinia.common.model.Location
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.ui.ExpandableTextView
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter

private const val LINKED_FLOOR_PLAN_IMAGE_DIMENSION = "3d_image"

private const val LINKED_FLOOR_PLAN_MODEL_DIMENSION = "3d_live"

private const val LINKED_FLOOR_PLAN_2D_IMAGE_DIMENSION = "2d_image"

open class PropertyDetailsActivity<VM : DetailActivityViewModelBase> :
    BaseActivity<VM, ViewDataBinding>(),
    PhotoAndVideoSliderAdapter.OnClickListener,
    ParentScrollListener,
    FloorPlanImageFragment.OnFloorPlanSliderImageClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener,
    QuickMessageListener {

    private var tvPropertyPackage: TextView? = null

    private var tvDescription: ExpandableTextView? = null

    private var rlAddressPrice: RelativeLayout? = null

    private var rlBottomDetails: RelativeLayout? = null

    private var layoutMortguageSection: View? = null

    private var layoutFloorPlanSection: View? = null

    private var vpLinkedFloorPlans: ViewPager? = null

    private var clLinkedFloorPlans: ConstraintLayout? = null

    private var rgPlanDimension: RadioGroup? = null

    private var rb3d: RadioButton? = null

    private var rb2d: RadioButton? = null

    private var rb3dLive: RadioButton? = null

    private var vMapsSection: View? = null

    private var vTrendsIndicesSection: View? = null

    private var llLeadsButtons: LinearLayout? = null

    private var btnDotsMenu: ImageButton? = null

    private var ivFavorite: ImageButton? = null

    private var ibShare: ImageButton? = null

    private var mLinkedFloorPlanImagePagerAdapter: FloorPlanImageViewPagerAdapter? = null

    private val mLinkedFloorPlanImageList: MutableList<FloorPlanImage> = mutableListOf()

    private val mLinkedFloorPlanModelList: MutableList<FloorPlanModel> = mutableListOf()

    private val TAG_RECOMMENDED_PROPERTIES = ""

    private var tvFloorPlanImageCount: TextView? = null

    private var flRecommendedProperties: FrameLayout? = null

    private var mSearchQueryModel: PropertySearchQueryModel? = null

    private val list: MutableList<AreaAndBuildingGuides> = mutableListOf()

    /**
     * Setup views required for the floor plans section.
     * Radiobuttuon and lisr of images are the two elements involved
     */
    private fun initLinkedFloorPlans() {
        // The view type stored in the view model follows whichever radio button is checked at
        // setup: 3D live, then 3D image, with 2D as the fallback when neither is checked.
        rgPlanDimension?.let {
            viewModel.setFloorPlanViewType(
                if (it.checkedRadioButtonId == R.id.rb_3d_live)
                    LINKED_FLOOR_PLAN_MODEL_DIMENSION
                else if (rgPlanDimension!!.checkedRadioButtonId == R.id.rb_3d)
                    LINKED_FLOOR_PLAN_IMAGE_DIMENSION
                else
                    LINKED_FLOOR_PLAN_2D_IMAGE_DIMENSION
            )
        }

        // All four views must be bound; if any is missing the pager, counter and radio listener
        // are never set up, while the visibility toggle below still runs.
        if (clLinkedFloorPlans != null && vpLinkedFloorPlans != null && rgPlanDimension != null && tvFloorPlanImageCount != null) {

            var type = LINKED_FLOOR_PLAN_IMAGE_DIMENSION

            if (viewModel.propertyInfo != null) {
                if (viewModel.propertyInfo?.linkedFloorPlan != null) {

                    if (viewModel.propertyInfo?.linkedFloorPlan?.floorPlanImage != null)
                        // Both lists are only appended to, so a second call adds the same floor
                        // plans again and the counters and pager show duplicates.
                        mLinkedFloorPlanImageList.addAll(viewModel.propertyInfo!!.linkedFloorPlan.floorPlanImage)
                    // Models are collected only when the remote flag is on; with it off the model
                    // list stays empty and the adapter receives null for models.
                    if (viewModel.firebaseRemoteConfig().l("show_floor_plan_3d_live")) {
                        if (viewModel.propertyInfo!!.linkedFloorPlan.floorPlanModels != null)
                            mLinkedFloorPlanModelList.addAll(viewModel.propertyInfo!!.linkedFloorPlan.floorPlanModels)
                    }

                    // The section stays in its layout default visibility when the linked plan has
                    // neither images nor models.
                    if (mLinkedFloorPlanImageList.size > 0 || mLinkedFloorPlanModelList.size > 0)
                        clLinkedFloorPlans!!.visibility = View.VISIBLE
                } else if (viewModel.propertyInfo?.floorPlans != null) {

                    populateFloorPlans2DData()
                }
            }

            // The earlier assignment of type is always overwritten here; the adapter's starting
            // type depends only on the 3D-live remote flag and, below, on whether 2D floor plans
            // exist.
            type = if (viewModel.firebaseRemoteConfig()
                    .l("show_floor_plan_3d_live")
            ) LINKED_FLOOR_PLAN_MODEL_DIMENSION else LINKED_FLOOR_PLAN_IMAGE_DIMENSION

            // When the listing has 2D floor plans the pager starts in 2D mode and the counter
            // shows the image list size, which holds only linked-plan images, so it reads 0 when
            // populateFloorPlans2DData filled the section instead.
            if (viewModel.propertyInfo != null && viewModel.propertyInfo?.floorPlans != null && viewModel.propertyInfo!!.floorPlans.size > 0) {
                tvFloorPlanImageCount!!.text = mLinkedFloorPlanImageList.size.toString()
                type = LINKED_FLOOR_PLAN_2D_IMAGE_DIMENSION
            } else
                tvFloorPlanImageCount!!.text = mLinkedFloorPlanModelList.size.toString()

            mLinkedFloorPlanImagePagerAdapter = FloorPlanImageViewPagerAdapter(
                supportFragmentManager,
                mLinkedFloorPlanImageList,
                if (viewModel.firebaseRemoteConfig()
                    .l("show_floor_plan_3d_live")
                ) mLinkedFloorPlanModelList else null,
                false,
                type
            )
            vpLinkedFloorPlans!!.adapter = mLinkedFloorPlanImagePagerAdapter

            // Each radio choice updates the adapter type, the view model type and the counter
            // together; 3D image and 2D both count images, 3D live counts models.
            rgPlanDimension!!.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == rb2d!!.id) {
                    mLinkedFloorPlanImagePagerAdapter!!.setFloorPlanViewType(
                        LINKED_FLOOR_PLAN_2D_IMAGE_DIMENSION
                    )
                    tvFloorPlanImageCount!!.text = mLinkedFloorPlanImageList.size.toString()
                    viewModel.setFloorPlanViewType(LINKED_FLOOR_PLAN_2D_IMAGE_DIMENSION)
                } else if (checkedId == rb3d!!.id) {
                    mLinkedFloorPlanImagePagerAdapter!!.setFloorPlanViewType(
                        LINKED_FLOOR_PLAN_IMAGE_DIMENSION
                    )
                    tvFloorPlanImageCount!!.text = mLinkedFloorPlanImageList.size.toString()
                    viewModel.setFloorPlanViewType(LINKED_FLOOR_PLAN_IMAGE_DIMENSION)
                } else if (checkedId == rb3dLive!!.id) {
                    mLinkedFloorPlanImagePagerAdapter!!.setFloorPlanViewType(
                        LINKED_FLOOR_PLAN_MODEL_DIMENSION
                    )
                    viewModel.setFloorPlanViewType(LINKED_FLOOR_PLAN_MODEL_DIMENSION)
                    tvFloorPlanImageCount!!.text = mLinkedFloorPlanModelList.size.toString()
                }
                // Needed so the pager rebuilds its pages for the new view type; changing the type
                // alone leaves the old fragments showing.
                mLinkedFloorPlanImagePagerAdapter!!.notifyDataSetChanged()
            }
        }

        if(viewModel.propertyInfo != null){
            if(viewModel.propertyInfo?.isDetailAvailable == true){
                // Radio button visibility is adjusted one second later, and only when the listing
                // reports detail as available.
                Handler().postDelayed( {
                    setRadioButtonVisibility()
                },1000)
            }
        }

    }

    /**
     * Setup My property view.
     * Lots of views are not required for show. All of that is hidden in this method.
     */
    private fun initMyPropertyView() {

        llLeadsButtons?.let { it.visibility = View.GONE }
        btnDotsMenu?.let { it.visibility = View.VISIBLE }

        // Assumes propertyInfo is set; a null value throws here before any section is hidden.
        loadPhotoSlider(viewModel.propertyInfo!!, true)
        ivFavorite?.let { it.visibility = View.GONE }

        ibShare?.let {
            it.visibility = if (viewModel.canShareMyProperty()) View.VISIBLE else View.GONE
        }

        tvPropertyPackage?.let { it.text = viewModel.propertyInfo?.getPropertyPackageStr(this) }
        tvPropertyPackage?.let { it.visibility = if (viewModel.isPropertyHotOrSuperHot()) View.VISIBLE else View.GONE }

        rlAddressPrice?.let { it.visibility = View.GONE }
        // Only the bottom padding changes, to a small fixed dimension, because the address and
        // price row above is hidden.
        rlBottomDetails?.let {
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                resources.getDimension(R.dimen._5sdp).toInt()
            )
        }
        layoutMortguageSection?.let { it.visibility = View.GONE }
        layoutFloorPlanSection?.let { it.visibility = View.GONE }
        vMapsSection?.let { it.visibility = View.GONE }
        vTrendsIndicesSection?.let { it.visibility = View.GONE }

        postEventToFeaturedFragment(viewModel.propertyInfo!!)

        // These report views are looked up by id and may be absent from the layout, so each is
        // hidden only when found.
        if(findViewById<View>(R.id.ll_report_ads) != null){
            findViewById<View>(R.id.ll_report_ads).visibility = View.GONE
        }
        if(findViewById<View>(R.id.listing_report_divider) != null){
            findViewById<View>(R.id.listing_report_divider).visibility = View.GONE
        }

        setAgentDetails()

        val location = viewModel.propertyInfo?.location

        // The last entry of the location list is used for the guides lookup; an empty or null list
        // yields no guides request.
        val locationModel: Location? = if (location?.isNotEmpty() == true) {
            viewModel.propertyInfo?.location?.get((viewModel.propertyInfo?.location?.size ?: 1) - 1)
        } else {
            null
        }

        // Guides are fetched only when the feature is enabled and the chosen location has a slug.
        if (viewModel.isAreaAndBuildingGuidesEnabled() && locationModel != null && locationModel.slug != null) {

            getAreaAndBuildingGuides(locationModel.slug)
        }

        tvDescription?.let { it.text = viewModel.propertyInfo?.title }

        viewModel.propertyInfo?.let {
            showPropertyActions(it, mSearchQueryModel)
        }
    }

    /**
     * Does nothing when no property is loaded.
     */
    private fun reloadLivePropertyDetail() {
        if (viewModel.propertyInfo != null) {
            getPropertyDetail(viewModel.propertyInfo!!)
        }
    }

    private fun initRecommendedProperties() {
        // Recommended properties are never shown for the user's own listing.
        if (viewModel.isMyProperty()) return
        flRecommendedProperties = findViewById<FrameLayout>(R.id.fl_recommended_properties)
        flRecommendedProperties?.let { container ->
            getRecommendedPropertiesFragment()?.also {
                val bundle = Bundle()
                // The current search query is passed to the fragment through its arguments and may
                // be null.
                bundle.putParcelable("propertySearchQueryModel", mSearchQueryModel)
                it.arguments = bundle
                addFragment(fragment = it, container = container, tag = TAG_RECOMMENDED_PROPERTIES)
            }
        }
    }

    private fun initSectionButtons() {
        vTrendsIndicesSection?.setOnClickListener{
            viewModel.logTrendsIndicesClickEvent()
            openTrendsIndexesActivity()
        }
    }
}
