package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.adapters.QuickCTAAdapter
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.TrendsDataHolder
import com.talrinia.browselisting.detail.events.PropertyInfoUpdatedEvent
import com.talrinia.browselisting.detail.events.SimilarPropertiesUpdateEvent
import com.talrinia.browselisting.detail.events.TrendAndIndexUpdateEvent
import com.talrinia.browselisting.detail.events.UpdatePropertyAmenitiesEvent
import com.talrinia.browselisting.detail.events.UpdatePropertyLeadButtonsEvent
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesFragment
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.adapter.FloorPlanImageViewPagerAdapter
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.MediaModelEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.model.FloorPlan
import com.talrinia.common.model.FloorPlanImage
import com.talrinia.common.model.FloorPlans
import com.talrinia.common.model.Image
import com.talrinia.common.model.Location
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.model.graphdata.SearchIndexData
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.afterTextChanged
import org.greenrobot.eventbus.EventBus

open class PropertyDetailsActivity<VM : DetailActivityViewModelBase> : BaseActivity<VM, ViewDataBinding>(),
    PhotoAndVideoSliderAdapter.OnClickListener,
    ParentScrollListener,
    FloorPlanImageFragment.OnFloorPlanSliderImageClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener,
    QuickMessageListener {

    private var mSearchQueryModel: PropertySearchQueryModel? = null
    private var rlFeaturedProperties: FrameLayout? = null
    private var rlFeaturedAmenities: RelativeLayout? = null
    private var llQuickWhatsapp: LinearLayout? = null
    private var btnQuickSend: ImageView? = null
    private var quickWhatsappRecycler: RecyclerView? = null
    private var etQuickMessage: AppCompatEditText? = null
    private var strTextBody: String? = null
    private var askAboutPropertyContainer: FrameLayout? = null
    private var btnDotsMenu: ImageButton? = null
    private var clLinkedFloorPlans: ConstraintLayout? = null
    private var flBlankView: FrameLayout? = null
    private var leadButtonsView: LeadsButtonViewMain? = null
    private var mLinkedFloorPlanImagePagerAdapter: FloorPlanImageViewPagerAdapter? = null
    private val mLinkedFloorPlanImageList: MutableList<FloorPlanImage> = ArrayList()

    @JvmField
    var communicationManager: CommunicationManager? = null

    @JvmField
    var listingContactManager: ListingContactManager? = null

    private fun initiateAskAboutPropertiesFragment() {
        askAboutPropertyContainer = findViewById(R.id.fl_ask_about_property_container)
        if (askAboutPropertyContainer != null) {
            // The container lookup runs first so the field is assigned even when the form is
            // hidden; only then does the view-model flag decide whether the fragment is attached.
            if (!viewModel.isShowAskAboutPropertyForm) return
            try {
                // The fragment is instantiated reflectively from its class name
                val fragment: Fragment =
                    Class.forName(ClassNameEnum.ASK_ABOUT_PROPERTY_FRAGMENT.className).newInstance() as Fragment
                // The fragment reads the listing from the "propertyInfo" argument key, so this key
                // must match the one used on the receiving side.
                fragment.arguments = Bundle().also {
                    it.putParcelable("propertyInfo", viewModel.getPropertyInfo())
                }
                initiateFragmentView(fragment, askAboutPropertyContainer, "AskAboutPropertyFragment", false)


            } catch (e: ClassNotFoundException) {
                // A missing or non-instantiable fragment class is only logged, so the container
                // stays empty and the screen still opens.
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
        }
    }


    private fun initiateQuickWhatsAppView() {
        // Both the remote flag and the resource flag must be true; either one alone keeps the
        // quick WhatsApp row hidden.
        if (viewModel.firebaseRemoteConfig().l("enable_whatsapp_lead")
            && resources.getBoolean(R.bool.is_show_quick_whatsapp)
        ) {
            // The row is shown only for listings that allow WhatsApp leads and that the current
            // user does not own.
            if (viewModel.getPropertyInfo()?.isShowWhatsAppLeadButton == true && !viewModel.isMyProperty) {
                llQuickWhatsapp?.visibility = View.VISIBLE
                val linearLayoutManager =
                    LinearLayoutManager(this@PropertyDetailsActivity, LinearLayoutManager.HORIZONTAL, false)
                quickWhatsappRecycler?.layoutManager = linearLayoutManager
                // When the view model has no quick messages the adapter is null, so the recycler
                // shows no suggestions but the free-text field still works.
                val cTAAdapter = viewModel.getQuickMessagesList()?.let {
                    QuickCTAAdapter(applicationContext, it, this@PropertyDetailsActivity)
                }
                quickWhatsappRecycler?.adapter = cTAAdapter
                quickWhatsappRecycler?.scrollToPosition(0)


                btnQuickSend?.setOnClickListener {
                    // An empty field sends nothing, so a tap on send with no text is ignored.
                    if (etQuickMessage?.text?.isNotEmpty() == true)
                        onQuickWhatsAppClick(etQuickMessage?.text.toString())
                }
                etQuickMessage?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        scrollToView(llQuickWhatsapp as View)
                        // The focus listener removes itself after the first focus, so the
                        // auto-scroll happens once; later taps rely on the click listener below.
                        etQuickMessage?.onFocusChangeListener = null
                    }

                }
                etQuickMessage?.setOnClickListener {
                    scrollToView(llQuickWhatsapp as View)
                }
                etQuickMessage?.afterTextChanged {
                    // Any typing marks the input as manual, whatever text was entered.
                    setUserManualInput(true)
                }
                // Returning here skips the fallback below that hides the row.
                return
            }
        }
        llQuickWhatsapp?.visibility = View.GONE
    }


    private fun initiateRecommendedPropertiesFragment() {
        // Recommendations are not attached for the user's own listing.
        if (viewModel.isMyProperty) return
        val recommendedPropertiesFragment =
            this.getRecommendedPropertiesFragment() as RecommendedPropertiesFragment<*>
        recommendedPropertiesFragment.arguments = Bundle().also {
            it.putParcelable("propertySearchQueryModel", mSearchQueryModel)
        }
        initiateFragmentView(
            recommendedPropertiesFragment,
            "recommendedPropertiesFragment",
            true
        )
    }

    private fun isErrorViewVisible(): Boolean {
        // The blank view counts as an error view only while it exists and is visible.
        return flBlankView != null && flBlankView?.visibility == View.VISIBLE
    }

    private fun onPhotoSliderReady() {
        // The shared-element enter transition is held until the photo slider has content, so the
        // transition lands on a loaded image.
        startPostponedEnterTransition()
    }

    private fun onPhotoSliderMediaSelected(position: Int, modelEnum: MediaModelEnum) {
        // Only 360 and video media open a dedicated viewer; other media types do nothing here.
        if (modelEnum === MediaModelEnum.VIRTUAL_360) {
            openVirtualView(true, position)
        } else if (modelEnum === MediaModelEnum.VIDEO) {
            openVideoView(true)
        }
    }

    private fun menuIcon(color: Int) {
        btnDotsMenu?.setColorFilter(resources.getColor(color))
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context?,
            propertyInfo: PropertyInfo,
            adapterPosition: Int,
            searchQueryModel: PropertySearchQueryModel,
            isShowLeadButtons: Boolean,
            clazz: Class<out PropertyDetailsActivity<*>>
        ): Intent {
            // This overload passes an empty string for the extra text parameter of the fuller
            // overload.
            return newIntent(
                context,
                propertyInfo,
                "",
                adapterPosition,
                searchQueryModel,
                isShowLeadButtons,
                clazz
            )
        }

        @JvmStatic
        fun open(
            activity: Activity?,
            propertyInfo: PropertyInfo,
            transImage: View?,
            transLabel: TextView?,
            transPrice: String,
            clazz: Class<out PropertyDetailsActivity<*>>

        ) {
            // Opens with an empty string and position 0 for the extra parameters of the fuller
            // overload.
            open(activity, propertyInfo, "", 0, transImage, transLabel, transPrice, clazz)
        }
    }

    private fun onMyPropertyShareClick() {
        viewModel.onMyPropertyShareClick(this)
    }

    private fun onQuickWhatsAppClick(message: String) {
        // The message typed or picked by the user is wrapped into the listing's custom SMS text
        // before it is sent to WhatsApp.
        strTextBody = viewModel.getPropertyInfo()?.getCustomSMSText(applicationContext, message)
        communicationManager?.initiateWhatsApp(
            applicationContext,
            listingContactManager?.getWhatsAppNumber(viewModel.getPropertyInfo()?.listingContactResponseModel),
            strTextBody
        ) {
            // The analytics callback dereferences the property info with !!, so it must still be
            // set when the WhatsApp launch completes.
            onQuickWhatsAppClickEvent(
                viewModel.getPropertyInfo()!!,
                null,
                PageNamesEnum.PAGE_OFFER_DETAIL
            )
        }
    }

    private fun openBrowseListing(location: Location?) {
        if (null != location) {
            val locationInfo = LocationInfo()
            locationInfo.locationId = location.externalID
            locationInfo.locationSlug = location.slug
            locationInfo.type = location.type
            locationInfo.titleLang1 = location.nameLang1
            // The new search is always a for-sale search using the fifth entry of the configured
            // frequency list, whatever the current listing's purpose.
            val searchQueryModel = PropertySearchQueryModel(
                PurposeEnum.for_sale.value,
                Configuration.frequencyList[4].toString()
            )
            // The search is scoped to exactly the one tapped location.
            searchQueryModel.locationList = listOf(locationInfo)
            FilterSearchActivity.open(
                this,
                searchQueryModel,
                true,
                true,
                true,
                null,
                "Detail",
                true,
                FlowTypeEnum.FLOW_TYPE_LISTING.value,
                getFilterSearchClass()
            )
        }
    }

    private fun openImageSliderActivityPlanFloor(position: Int) {
        // Without floor plans on the listing no slider is opened.
        val floorPlans = viewModel.getPropertyInfo()?.floorPlans ?: return
        val intent = Intent(this, getImageSliderClass())
        intent.putExtra("AdapterPosition", position)
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("property-search-query-model", mSearchQueryModel)
        val imagelist = ArrayList<Image>()
        // Each floor plan is converted to an image so the generic image slider can show it; slider
        // position matches the floor plan index.
        for (i in floorPlans.indices) {
            imagelist.add(floorPlans[i].toImage())
        }
        intent.putParcelableArrayListExtra("images", imagelist)
        // The slider is started for result with request code 100.
        startActivityForResult(intent, 100)
    }

    private fun openTrendsIndexesActivity() {
        val intent = Intent(this, getTrendsIndexesClass())
        val extras = Bundle()
        extras.putSerializable(Trend.TAG, viewModel.getTrends())
        extras.putParcelable(SearchIndexData.TAG, viewModel.getSearchIndexData())
        extras.putParcelable(PropertyInfo.TAG, viewModel.getPropertyInfo())
        extras.putParcelable("propertySearchQueryModel", mSearchQueryModel)
        // The trends bundle is handed over through the shared holder rather than as intent extras;
        // the target screen reads it from there.
        TrendsDataHolder.getInstence().trendsData = extras
        startActivity(intent)
    }


    private fun populateFloorPlans2DData() {
        if (viewModel.getPropertyInfo() == null) return
        // Every run appends to the linked floor plan list without clearing it, so calling this
        // twice repeats the entries.
        val floorPlans: Array<FloorPlans> = viewModel.getPropertyInfo()!!.floorPlans
        for (floorPlan in floorPlans) {
            val floorPlanImage = FloorPlanImage()
            // Ids that do not parse as integers become 0, and the same value keys both the item
            // and its 2D image.
            floorPlanImage.id = StringUtils.toInt(floorPlan.id, 0)
            floorPlanImage.label = floorPlan.title
            floorPlanImage.image2D =
                FloorPlanImage.Image(StringUtils.toInt(floorPlan.id, 0))
            mLinkedFloorPlanImageList.add(floorPlanImage)
        }
        if (mLinkedFloorPlanImageList.size > 0) {
            // A fresh linked floor plan replaces any previous one whenever at least one plan was
            // collected.
            viewModel.getPropertyInfo()!!.linkedFloorPlan = FloorPlan()
            viewModel.getPropertyInfo()!!.linkedFloorPlan.floorPlanImage = mLinkedFloorPlanImageList
            // The floor plan container is force-unwrapped and must already be bound when there are
            // plans to show.
            clLinkedFloorPlans!!.visibility = View.VISIBLE
            if (null != mLinkedFloorPlanImagePagerAdapter) {
                // The adapter, if present, is switched to 2D image mode to match the images built
                // above.
                mLinkedFloorPlanImagePagerAdapter!!.setFloorPlanViewType("2d_image")
            }
        }

    }

    fun postEventPropertyInfoUpdated(data: PropertyInfo?) {
        EventBus.getDefault().post(PropertyInfoUpdatedEvent(data))
    }


    private fun postEventToFeaturedFragment(data: PropertyInfo) {
        // Posting through the view queues the event until the view is attached and laid out, so
        // subscribers in that area are likely registered when it arrives; if the view is null
        // nothing is posted.
        rlFeaturedAmenities?.post {
            postEventsToUpdateAmenities(data)
        }
    }

    private fun postEventToLeadButtonFragmnet(data: PropertyInfo) {
        // Queued on the lead buttons view for the same reason; no event is sent when that view is
        // absent.
        leadButtonsView?.post {
            postEventsToUpdateLeadButtonFramgment(data)
        }
    }

    private fun postEventToUpdatePriceIndex(data: PropertyInfo?, model: PropertySearchQueryModel?) {
        EventBus.getDefault().post(TrendAndIndexUpdateEvent(data, model))
    }


    private fun postEventsToUpdateAmenities(data: PropertyInfo) {
        EventBus.getDefault().post(UpdatePropertyAmenitiesEvent(data.amenities))
    }

    private fun postEventsToUpdateLeadButtonFramgment(data: PropertyInfo?) {
        EventBus.getDefault().post(UpdatePropertyLeadButtonsEvent(data))
    }

    private fun postEventsToUpdateSimilarProperties(data: PropertyInfo?, model: PropertySearchQueryModel?) {
        EventBus.getDefault().post(SimilarPropertiesUpdateEvent(data, model))
    }

    private fun postPriceIndexInnerFragmentCallback(data: PropertyInfo, model: PropertySearchQueryModel?) {
        // The price index event is queued on the featured properties container, so it is dropped
        // when that container is null.
        rlFeaturedProperties?.post {
            postEventToUpdatePriceIndex(data, model)
        }
    }

}
