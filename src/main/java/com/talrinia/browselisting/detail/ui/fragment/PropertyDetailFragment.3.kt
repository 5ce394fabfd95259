package com.talrinia.browselisting.detail.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DLDViewModelBase
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.listing.enums.SimilarAdsResponseEnum
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.PropertyInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class PropertyDetailFragment<VM : DetailActivityViewModelBase> :
        BaseFragment<VM, ViewDataBinding>(),
        ConnectivityReceiver.ConnectivityReceiverListener,
        ImagesRailAdapter.OnClickListener {

    private var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private var propertyDetailBottomSheet: View? = null
    private var propertyAvailabilityLayout: LinearLayout? = null
    private var propertyAvailabilityTitle: TextView? = null
    private var mRecommendedPropertiesList: ArrayList<PropertyInfo> = ArrayList()
    private var recommendedViewModel: RecommendedPropertiesViewModelBase? = null
    private var isRecommendedPropertiesFromBI: Boolean = false
    private var propertyInformationList = ArrayList<PropertyBuildingDetailsData>()
    /**
     * Display order for the building detail rows; addPropertyInformationInOrder ranks each row by
     * its position in this list.
     */
    private val propertyInfoFieldOrder: List<Int> by lazy {
        listOf(
                R.string.STR_DLD_PROPERTY_DETAIL_TITLE,
                R.string.str_registration_number,
                R.string.STR_DLD_MASTER_PROJECT_NAME,
                R.string.STR_DLD_PROJECT_NUM,
                R.string.STR_DLD_PROJECT_STATUS,
                R.string.STR_DLD_PROJECT_USAGE,
                R.string.STR_DLD_PROJECT_Type,
                R.string.STR_DLD_OWNER_SHIP,
                R.string.STR_DLD_Num_OF_UNITS,
                R.string.STR_DLD_PROJECT_COMPLETION_DATE,
                R.string.STR_DLD_MASTER_COMPLETION_DATE
        )
    }
    private val list = ArrayList<AreaAndBuildingGuides>()

    private fun addPropertyInformationInOrder(addedProperty: PropertyBuildingDetailsData) {
        // Inserts before the first entry whose field ranks later in propertyInfoFieldOrder, so
        // equal-ranked entries keep arrival order. A field missing from the order gets index -1
        // and goes before every ranked entry. Example: with entries ranked 0, 4 and 7, adding rank
        // 5 lands at index 2, before the rank-7 entry.
        val addedPropertyIndex = propertyInfoFieldOrder.indexOf(addedProperty.fieldNameRes)
        // indexOfFirst returns -1 when nothing ranks later, which is mapped to size so the entry
        // is appended at the end.
        val index = propertyInformationList.indexOfFirst { property ->
            propertyInfoFieldOrder.indexOf(property.fieldNameRes) > addedPropertyIndex
        }.takeUnless { it == -1 } ?: propertyInformationList.size

        propertyInformationList.add(index, addedProperty)
    }

    private fun fetchRecommendedIdsFromBI() {
        val propertyInfo = viewModel.propertyInfo

        propertyInfo?.let {
            dldViewModel.fetchRecommendedProperties(it.externalID).observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ApiSuccess -> {
                        viewModel.logSimilarAdsBIEvent(
                            propertyInfo = propertyInfo,
                            message = SimilarAdsResponseEnum.DATA_RECEIVED.value
                        )
                        // The flag is set before the ids lookup because
                        // getRecommendedPropertiesByIds reads it both to build the request and to
                        // choose between sorting the results and falling back.
                        isRecommendedPropertiesFromBI = true
                        viewModel.setSimilarPropertiesIdsList(response.data)
                        getRecommendedPropertiesByIds(response.data)
                    }

                    is ApiError -> {
                        when (response.error) {
                            // Request failure and empty data from the BI source fall back to the
                            // recommender; only a lost connection shows the error, and other
                            // errors leave the loader as it is.
                            ErrorResponseEnum.API_REQUEST_FAILURE, ErrorResponseEnum.NO_DATA_RECEIVED -> {
                                viewModel.logSimilarAdsBIEvent(
                                    propertyInfo = propertyInfo,
                                    message = response.message
                                )
                                fetchRecommendedIdsFromRecommender()
                            }
                            ErrorResponseEnum.NO_INTERNET_CONNECTION -> {
                                getPropertyDetailListAdapter()?.showRecommendedError()
                            }
                            else -> Unit
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun fetchRecommendedIdsFromRecommender() {
        recommendedViewModel?.recommendedListingIds?.observe(viewLifecycleOwner) { response ->
            if (response.data.isNullOrEmpty()) {
                getPropertyDetailListAdapter()?.removeRecommendedPropertiesView()
            } else {
                // Safe to assert non-null here because the branch above already handled null and
                // empty data.
                getRecommendedPropertiesByIds(response.data!!)
            }
        }
    }

    /**
     * Recommendations are never requested or shown for the user's own property, whether online or
     * offline.
     */
    private fun fetchRecommendedPropertiesIds() {
        if (viewModel.isConnectedToInternet &&
                !viewModel.isMyProperty) {
            propertyDetailListAdapter?.showRecommendedLoader()
            // The recommender view model is given the current property before either fetch path
            // runs, since the recommender fallback may be reached from the BI path as well.
            recommendedViewModel?.propertyInfo = viewModel.propertyInfo
            if (viewModel.shouldGetRecommendedPropertiesFromBI()) {
                fetchRecommendedIdsFromBI()
            } else {
                fetchRecommendedIdsFromRecommender()
            }
        } else if (!viewModel.isMyProperty) {
            propertyDetailListAdapter?.showRecommendedError()
        }
    }

    private fun getAreaAndBuildingGuides(docId: String) {
        viewModel.getGuidesResponse(docId).observe(viewLifecycleOwner) { guidesBody ->
            handleGuidesResponse(guidesBody)
        }
    }

    /**
     * Maps a DLD project status to its localized label, or an empty string if unknown.
     */
    private fun getDLDProjectStatus(data: String): String {
        // Matching ignores case, so "Active" and "ACTIVE" both map to the active label.
        val value = data.lowercase()
        return when (value) {
            "active" -> {
                resources.getString(R.string.STR_DLD_PROJECT_STATUS_ACTIVE)
            }
            "frozen" -> {
                resources.getString(R.string.STR_DLD_PROJECT_STATUS_FROZEN)
            }
            "finished" -> {
                resources.getString(R.string.STR_DLD_PROJECT_STATUS_FINISHED)
            }
            "cancelled" -> {
                resources.getString(R.string.STR_DLD_PROJECT_STATUS_CANCELLED)
            }
            else -> {
                ""
            }

        }
    }


    /**
     * Maps a DLD project usage to its localized label, or an empty string if unknown.
     */
    private fun getDLDUsage(data: String): String {
        val value = data.lowercase()
        return when (value) {
            "residential" -> {
                resources.getString(R.string.STR_RESIDENTIAL)
            }
            "commercial" -> {
                resources.getString(R.string.STR_COMMERCIAL)
            }
            "industrial" -> {
                resources.getString(R.string.STR_DLD_USAGE_INDUSTRIAL)
            }
            "government_authorities" -> {
                resources.getString(R.string.STR_DLD_USAGE_GOVT_AUTH)
            }
            "agricultural" -> {
                resources.getString(R.string.STR_DLD_USAGE_AGRICULTURE)
            }
            "public_facilities" -> {
                resources.getString(R.string.STR_DLD_USAGE_Public_Fac)
            }
            else -> {
                ""
            }

        }
    }

    /**
     * Returns the localized ownership label from the freehold and leasehold "Y"/"N" flags.
     */
    private fun getOwnerShip(freehold: String, isLeaseHold: String): String {

        // Stays empty when both flags are "N" or a flag holds any value other than "Y" or "N".
        var ownerShipResult = ""

        if (freehold.equals("Y", true) && isLeaseHold.equals(
                        "Y",
                        true
                )
        ) {
            ownerShipResult = resources.getString(R.string.STR_DLD_FREEHOLD_LEASEHOLD)
        } else if (freehold.equals(
                        "Y",
                        true
                ) && isLeaseHold.equals("N", true)
        ) {
            ownerShipResult = resources.getString(R.string.STR_DLD_FREEHOLD)

        } else if (freehold.equals("N", true) && isLeaseHold.equals("Y", true)) {
            ownerShipResult = resources.getString(R.string.STR_DLD_LEASEHOLD)

        }




        return ownerShipResult
    }


    /*
      * Method is used to get the peek content height to show the bottom sheet content
      * according to the photos count
      * */
    private fun getPeekHeightAccordingPhotosCount(peekContentHeight: Int): Int {
        return viewModel.getPeekHeightAccordingPhotosCount(
                context,
                peekContentHeight
        )
    }


    internal fun checkSoldRentedPropertyStatus(returnedText: String) {
        // The comparison is case-sensitive, so only the exact strings "Sold" and "Rented" count.
        val isSoldOrRented = returnedText == "Sold" || returnedText == "Rented"
        // The header flag is true only for a non-empty status other than "Sold" or "Rented"; an
        // empty status also clears it.
        propertyDetailListAdapter?.updateHeader(!isSoldOrRented && returnedText?.isNotEmpty()!!)

        propertyAvailabilityLayout?.visibility =
                if (isSoldOrRented) View.VISIBLE else View.GONE

        if (isSoldOrRented) {
            propertyAvailabilityLayout?.let { propertyAvailabilityLayout ->
                val layoutParams =
                        propertyAvailabilityLayout.layoutParams as ViewGroup.MarginLayoutParams

                propertyDetailBottomSheet?.run {
                    // The banner's bottom margin is the bottom sheet's peek height minus a fixed
                    // dimension, so the banner tracks the collapsed sheet. Example: a 300px peek
                    // height and a 39sdp dimension of 50px gives a 250px margin.
                    layoutParams.bottomMargin = BottomSheetBehavior.from(this).peekHeight -
                            propertyAvailabilityLayout.resources.getDimensionPixelSize(R.dimen._39sdp)
                }

                propertyAvailabilityLayout.layoutParams = layoutParams
                // The text update and slide run after the next layout pass, so the new margin is
                // applied before the animation starts.
                propertyAvailabilityLayout.post {
                    propertyAvailabilityTitle?.run {
                        text = getPropertyStatus(returnedText)
                    }

                    // translationYBy is relative, so each call to this method with a sold or
                    // rented status moves the banner a further step upward.
                    propertyAvailabilityLayout
                            .animate()
                            .translationYBy(
                                    propertyAvailabilityLayout.resources.getDimensionPixelSize(
                                            R.dimen._minus52sdp
                                    ).toFloat()
                            )
                            .setDuration(400)
                            .setInterpolator(DecelerateInterpolator())
                            .start()
                }
            }
        }
    }

    private fun getPropertyStatus(propertyStatus: String): String {
        return when (propertyStatus) {
            "Sold" -> resources.getString(R.string.trakheesi_property_availability_sold_status)
            "Rented" -> resources.getString(R.string.trakheesi_property_availability_rent_status)
            else -> ""
        }
    }

    private fun fetchDLDSimilarTransactionDetails() {
        dldViewModel.fetchDLDSimilarTransactionDetails(
                viewModel.propertyInfo
        )
    }

    /**
     * Scoped to the host activity, so this fragment shares one DLD view model instance with the
     * activity's other fragments.
     */
    internal val dldViewModel: DLDViewModelBase by lazy { ViewModelProvider(requireActivity()).get(DLDViewModelBase::class.java) }

    private fun getRecommendedPropertiesByIds(ids: List<Double>) {
        viewModel?.getRecommendedListingByIds(
            ids = ids,
            isRecommendedPropertiesFromBI = isRecommendedPropertiesFromBI
        )?.observe(viewLifecycleOwner) { response ->
            mRecommendedPropertiesList.clear()
            when (response) {
                is ApiSuccess<*> -> {
                    // Only results whose ids came from the BI source are passed on for sorting,
                    // before being copied into the displayed list.
                    if (isRecommendedPropertiesFromBI) {
                        viewModel.getSortedSimilarAdsFromAlgolia(
                            response.data as MutableList<PropertyInfo>
                        )
                    }

                    mRecommendedPropertiesList.addAll(
                        response.data as Collection<PropertyInfo>
                    )
                    getPropertyDetailListAdapter()?.showRecommendedList(mRecommendedPropertiesList)
                }

                is ApiError -> {
                    // Empty data from the BI source resets the flag and retries through the
                    // recommender once; empty data from the recommender removes the section.
                    if (response.error == ErrorResponseEnum.NO_DATA_RECEIVED) {
                        if (isRecommendedPropertiesFromBI) {
                            isRecommendedPropertiesFromBI = false
                            fetchRecommendedIdsFromRecommender()
                        } else {
                            getPropertyDetailListAdapter()?.removeRecommendedPropertiesView()
                        }
                    } else if (response.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                        observeNoInternetConnectionResponse()
                    }
                }
            }
        }
    }

    /**
     * The card layout is used only when the recommender variant is enabled; otherwise
     * recommendations use the vertical listing view type.
     */
    private fun getRecommendedViewType() =
            if (viewModel.isRecommenderVariantEnabled) ListingAdapterViewTypeEnum.VIEW_TYPE_SIMILAR_PROPERTIES_CARD else ListingAdapterViewTypeEnum.VIEW_TYPE_VERTICAL

}
