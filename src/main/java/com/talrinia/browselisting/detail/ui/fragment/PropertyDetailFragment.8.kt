package com.talrinia.browselisting.detail.ui.fragment

import android.content.Intent
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.events.UpdatePropertyLeadButtonsEvent
import com.talrinia.browselisting.detail.model.ProjectInformationModel
import com.talrinia.browselisting.detail.model.SimilarTransactionResponse
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.FloorPlan
import com.talrinia.common.model.FloorPlanImage
import com.talrinia.common.model.FloorPlanModel
import com.talrinia.common.model.Image
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailResponse
import com.talrinia.common.util.StringUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.math.min

open class PropertyDetailFragment<VM : DetailActivityViewModelBase?> : BaseFragment<VM, ViewDataBinding?>(), ConnectivityReceiver.ConnectivityReceiverListener, ImagesRailAdapter.OnClickListener {
    var propertyDetailListAdapter: PropertyDetailAdapter? = null

    private var leadButtonsView: LeadsButtonViewMain? = null
    private var propertyDetailBottomSheet: View? = null

    private var statusBarSize = 0
    private val linkedFloorPlanImageList = ArrayList<FloorPlanImage>()
    private val linkedFloorPlanModelList = ArrayList<FloorPlanModel>()
    private var mSearchQueryModel: PropertySearchQueryModel? = null
    private var saleTransactionList = ArrayList<com.talrinia.browselisting.detail.model.PropertyHistoryData?>()
    private var rentTransactionList = ArrayList<com.talrinia.browselisting.detail.model.PropertyHistoryData?>()

    private fun topReuseDetailScrollToPosition() {
        propertyDetailListAdapter?.resetTopReuseWorkingVariablesFromScroll()
    }

    private fun bottomReuseDetailScrollToPosition() {
        propertyDetailListAdapter?.resetBottomReuseWorkingVariablesFromScroll()
    }

    fun observeSimilarTransactionDetailResponse(response: SimilarTransactionResponse) {
        // Bound to the view lifecycle, so the work is cancelled when the view is destroyed and the
        // adapter is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            val uiModel = viewModel.getSimilarTransactionsDataFromAlgolia(response)
            // A null model or one with no data removes the section instead of showing an empty
            // one.
            if (uiModel != null && uiModel.hasData()) {
                propertyDetailListAdapter?.addSimilarTransactions(uiModel)
            } else {
                propertyDetailListAdapter?.removeSimilarTransactions()
            }
            // Chips are rebuilt after every response, whether the section was added or removed.
            propertyDetailListAdapter?.addChipsView(viewModel.getPropertyDetailChips())

        }
    }



    fun observeTransactionDetailResponse(transactionDetailResponse: TransactionDetailResponse?) {
        viewModel.getPropertyInfo()?.transactionDetailResponse = transactionDetailResponse
        // An empty or missing hit list leaves the history section and chips untouched, though the
        // response is still stored on the property.
        if (viewModel.getPropertyInfo()?.transactionDetailResponse?.hits?.hits.isNullOrEmpty().not()) {
            val hasTransactions: Boolean
            // Fresh lists are made before processing so entries from an earlier response are not
            // shown again alongside the new ones.
            saleTransactionList = ArrayList()
            rentTransactionList = ArrayList()

            dldViewModel.processTransactionDetailResponse(
                resources.getBoolean(R.bool.is_right_to_left),
                saleTransactionList,
                rentTransactionList,
                viewModel.getPropertyInfo()!!
            )
            // A rental only counts as having history when rent transactions are flagged, while a
            // sale counts when either rent or sale transactions are flagged; any other purpose
            // never shows history.
            hasTransactions = if (viewModel.getPropertyInfo()!!.purpose == PurposeEnum.to_rent.slug && viewModel.getPropertyInfo()!!.propertyExtraFields?.hasRentTransactions == true) {
                true
            } else {
                viewModel.getPropertyInfo()!!.purpose == PurposeEnum.for_sale.slug &&
                        (viewModel.getPropertyInfo()!!.propertyExtraFields?.hasRentTransactions == true || viewModel.getPropertyInfo()!!.propertyExtraFields?.hasSaleTransactions == true)
            }
            if (hasTransactions) {
                // show Transaction data here
                propertyDetailListAdapter?.addPropertyHistory(saleTransactionList, rentTransactionList)
            } else {
                propertyDetailListAdapter?.removePropertyHistory()
            }

            propertyDetailListAdapter?.addChipsView(viewModel.getPropertyDetailChips())

        }
    }

    // region Request to fetch project information
    fun onProjectInformationResponse(projectInformationModel: ProjectInformationModel) {
        // Project information is shown only when a handover date is present; otherwise nothing is
        // added or removed.
        if (projectInformationModel.handOverDate.isNotEmpty()) {
            propertyDetailListAdapter?.addProjectInformationSection(projectInformationModel)
        }
    }
    // endregion

    private fun onRefreshSuccess() {
        viewModel.logRefreshSuccessEvent(viewModel.getPropertyInfo())
    }

    private fun onSuperHotSuccess() {
        viewModel.logSuperHotSuccessEvent(viewModel.getPropertyInfo())
    }

    private fun onViewCreatedInsets(fragment: PropertyDetailFragment<*>, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        fragment.statusBarSize = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        fragment.propertyDetailBottomSheet?.let {
            val layoutParams = it.layoutParams
            // The sheet fills the screen minus a fixed offset and the status bar, so it has to be
            // resized each time new insets arrive.
            layoutParams.height = fragment.screenHeight - fragment.resources.getDimensionPixelSize(R.dimen._64sdp) - fragment.statusBarSize
            it.layoutParams = layoutParams
        }
        return insets
    }

    // region Link Floor Plan
    private fun openImageSliderActivityPlanFloor(position: Int) {
        // Without floor plans no slider is opened.
        val floorPlans = viewModel.getPropertyInfo()?.floorPlans ?: return
        val intent = Intent(context, imageSliderClass)
        intent.putExtra("AdapterPosition", position)
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("property-search-query-model", mSearchQueryModel)
        // The slider receives the floor plans as images in their original order, so the position
        // maps straight onto the list.
        val images = ArrayList<Image>(floorPlans.size)
        for (floorPlan in floorPlans) {
            images.add(floorPlan.toImage())
        }
        intent.putParcelableArrayListExtra("images", images)
        startActivityForResult(intent, 100)
    }

    private fun openPropertyDetailsActivity(view: View, pos: Int, property: PropertyInfo) {
        val intent = PropertyDetailActivityRevision3.newIntent(
                context, arrayListOf(property), pos, mSearchQueryModel, false, propertyDetailClassName, true
        )
        startActivityForResult(intent, 103)
        activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    private fun populateFloorPlans2DData() {
        viewModel.getPropertyInfo()?.let {
            // Items are appended to a list kept by the fragment, so calling this again adds the
            // same floor plans a second time.
            linkedFloorPlanImageList.addAll(it.floorPlans.map { floorPlans ->
                FloorPlanImage().apply {
                    // Ids that do not parse as integers fall back to 0, so several plans can share
                    // id 0.
                    id = StringUtils.toInt(floorPlans.getId(), 0)
                    label = floorPlans.getTitle()
                    image2D = FloorPlanImage.Image(StringUtils.toInt(floorPlans.getId(), 0))
                }
            })

            // The linked floor plan is set on the property only when there is at least one image;
            // otherwise the adapter section is removed.
            if (linkedFloorPlanImageList.isNotEmpty()) {
                it.linkedFloorPlan = FloorPlan()
                it.linkedFloorPlan?.floorPlanImage = linkedFloorPlanImageList
                propertyDetailListAdapter?.addLinkedFloorPlanView(linkedFloorPlanImageList, linkedFloorPlanModelList)
            } else {
                propertyDetailListAdapter?.removeLinkedFloorPlanView()
            }
        }
    }

    private fun postEventToFeaturedFragment(info: PropertyInfo) {
        propertyDetailListAdapter?.updateAmenities(info.amenities)
    }

    private fun postEventToLeadButtonFragment(info: PropertyInfo) {
        // Posting through the view defers the event until the view's message queue runs, and
        // nothing is sent while the lead buttons view is null.
        leadButtonsView?.post { postEventsToUpdateLeadButtonFragment(info) }
    }

    private fun postEventsToUpdateLeadButtonFragment(info: PropertyInfo) {
        EventBus.getDefault().post(UpdatePropertyLeadButtonsEvent(info))
    }

    private fun postPriceIndexInnerFragmentCallback() {
        propertyDetailListAdapter?.addSectionsView()
    }
    // endregion

    // region Notify Likes/Unlikes list from sticky events
    private fun postPropertyFavoriteEvent(externalId: String) {
        // The sticky event collects ids across posts: the existing one is reused and grown, so
        // earlier ids stay until the sticky event is removed elsewhere.
        var propertyFavoriteEvent = EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java)
        if (propertyFavoriteEvent == null) {
            propertyFavoriteEvent = PropertyFavoriteEvent(ArrayList())
        }

        // An id posted twice is added twice, since the list does not check for duplicates.
        propertyFavoriteEvent.externalId.add(externalId)
        EventBus.getDefault().postSticky(propertyFavoriteEvent)
    }

    private fun postPropertyUnFavoriteEvent(externalId: String) {
        var propertyUnFavoriteEvent = EventBus.getDefault().getStickyEvent(PropertyUnFavoriteEvent::class.java)
        if (propertyUnFavoriteEvent == null) {
            propertyUnFavoriteEvent = PropertyUnFavoriteEvent(ArrayList())
        }

        propertyUnFavoriteEvent.externalId.add(externalId)
        EventBus.getDefault().postSticky(propertyUnFavoriteEvent)
    }

    private fun prepareTransactionDetailsRequest(it: PropertyInfo) {
        dldViewModel.fetchDLDTransactionDetails(it)
    }

    private fun prepareMatchedPropertyDetailsRequest(propertyInfo: PropertyInfo) {
        dldViewModel.fetchDLDMatchedPropertyDetails(propertyInfo)
    }

    private fun prepareBuildingDetailsRequest(propertyInfo: PropertyInfo) {
        propertyInfo.propertyTypeInfo?.typeId?.also {
            // Building details are never fetched for property type ids 3 and 16, and a missing
            // type id skips the fetch as well.
            if (it == 3 || it == 16) return
            dldViewModel.fetchDLDBuildingDetails(propertyInfo)
        }
    }

    private fun prepareAverageRentRequest(propertyInfo: PropertyInfo) {
        // Runs at most once per view model, since a loaded average rent ends the request early.
        if (dldViewModel.isAverageRentLoaded) return
        if (propertyInfo.purpose.equals(PurposeEnum.to_rent.slug)) return
        // A null completion status is let through, so only a status other than ready stops the
        // request.
        if (propertyInfo.completionStatus != null && propertyInfo.completionStatus != CompletionStatusEnum.READY.value) return
        // Caps the breadcrumb depth at 4 and needs at least 3 levels, so "1,2" skips the request
        // while "1,2,3,4,5" is sent with a count of 4; length is taken from the value as stored,
        // not from a split list.
        val breadCrumbCount = min(propertyInfo.locationBreadCrumbIds.length, 4)
        if (breadCrumbCount < 3) return
        dldViewModel.fetchAverageRent(propertyInfo, breadCrumbCount)
    }

    private fun prepareQuarterlyTrendRequest(propertyInfo: PropertyInfo) {
        dldViewModel.fetchQuarterlyPriceTrends(propertyInfo)
    }
}
