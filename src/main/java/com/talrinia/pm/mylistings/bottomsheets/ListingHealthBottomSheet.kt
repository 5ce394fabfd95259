/*
 * Shows a listing's health: a battery-style progress view, an overall card tinted by
 * classification, and rows for images, features and freshness. Callers go through the companion's
 * open, which stores the two callbacks and the interaction source in companion fields before
 * showing a new instance with the ad info in its arguments. On view creation the sheet reads the
 * ad info, logs a page view, fills the views, starts collecting applicable products, and requests
 * them when the age score is below 9. The freshness row calls the refresh callback only after a
 * product response has arrived.
 */
package com.talrinia.pm.mylistings.bottomsheets

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.cart.ProductsResponse
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.toIntOrZero
import com.talrinia.pm.R
import com.talrinia.pm.databinding.BottomSheetListingHealthBinding
import com.talrinia.pm.mylistings.adapters.viewholders.BatteryItemViewHolder
import com.talrinia.pm.mylistings.adapters.viewholders.ListingHealthSectionEnum
import com.talrinia.pm.mylistings.viewmodels.ListingHealthViewModel
import com.talrinia.pm.ui.custom_layouts.ListingHealthEnum
import kotlinx.coroutines.launch

class ListingHealthBottomSheet : BaseBottomSheetFragment<ListingHealthViewModel, BottomSheetListingHealthBinding>() {
    /**
     * Read from the arguments in getDataFromArguments; if it is null, the section rows and
     * container visibility are never set up.
     */
    var adInfo: AdInfo? = null
    /**
     * Set only by the success branch of the products collector, so it stays null until a fetch
     * succeeds.
     */
    private var productResponse: ProductsResponse? = null

    companion object {
        /**
         * Callbacks live in the companion rather than the arguments, so they are shared by all
         * instances, outlive a recreated sheet, and are replaced by the latest open call.
         */
        private var openPostAdForm: ((SectionToScrollEnum?) -> Unit?)? = null
        private var refreshListing: ((ProductsResponse?) -> Unit?)? = null
        /**
         * Defaults to the seller dashboard source until open overwrites it; onViewCreated reads it
         * for the page-view event.
         */
        private var INTERACTED_FROM = InteractedFromEnums.SELLER_DASHBOARD.interactedFrom

        const val PARAM_AD_INFO = "adInfo"

        const val TAG = "ListingHealthBottomSheet"

        fun open(
            fragmentManager: FragmentManager,
            adInfo: AdInfo,
            openPostAdFormListener: ((adSectionToScroller: SectionToScrollEnum?) -> Unit?)? = null,
            refreshListingListener: ((products: ProductsResponse?) -> Unit?)? = null,
            interactedFrom: String
        ) {
            // Assigned before show so the new instance finds them when its view is created.
            openPostAdForm = openPostAdFormListener
            refreshListing = refreshListingListener
            INTERACTED_FROM = interactedFrom
            ListingHealthBottomSheet()
                .apply {
                    arguments = bundleOf(
                        PARAM_AD_INFO to adInfo,
                        INTERACTED_FROM to interactedFrom
                    )
                }
                .show(fragmentManager, TAG)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.bottom_sheet_listing_health
    }

    override fun getTheme(): Int {
        return R.style.bottomSheetDialogFragmentThemeRoundedTopCorners
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDataFromArguments()
        viewModel.logPageViewEvent(INTERACTED_FROM)
        populateData()
        // The collector is launched before getProducts asks the view model to fetch.
        attachObservers()
        getProducts()
    }

    private fun attachObservers() {
        //For cart products
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.listingProducts.collect { result ->
                    when (result) {
                        is ApiLoading -> {
                        }

                        is ApiError -> {
                        }

                        is ApiSuccess -> {
                            // Loading, error and null results leave any earlier response in place;
                            // only success replaces it.
                            productResponse = result.data as ProductsResponse
                        }

                        null -> {
                        }
                    }
                }
            }
        }
        }

    private fun getDataFromArguments() {
        adInfo = arguments?.getParcelable(PARAM_AD_INFO)
    }

    private fun getProducts() {
        // An age score of 8 requests products and 9 or more does not; missing ids are sent as
        // empty strings.
        if (adInfo?.listingHealthModel?.ageScore.toIntOrZero() < 9) {
            viewModel.fetchApplicableProduct(adInfo?.propertyId ?: "", adInfo?.location?.locationId ?: "", adInfo?.location?.externalId ?: "")
        }
    }

    private fun populateData() {
        // A classification that is null gets the same background color as HIGH.
        val classification = ListingHealthEnum.getValueFromString(adInfo?.listingHealthModel?.overallClassification)
        binding.batteryProgressView.setProgress(adInfo?.listingHealthModel?.overallPercentageScore, classification)
        val backgroundColor = when (classification) {
            ListingHealthEnum.LOW -> resources.getColor(R.color.low_status_back)
            ListingHealthEnum.MEDIUM -> resources.getColor(R.color.mid_status_back)
            ListingHealthEnum.HIGH -> resources.getColor(R.color.full_status_back)
            null -> resources.getColor(R.color.full_status_back)
        }
        binding.overallContainer.setCardBackgroundColor(backgroundColor)
        adInfo?.let {
            // Each clickable row logs its own analytics event and then asks the registered
            // callback to open the post-ad form scrolled to its section; nothing opens if no
            // callback was given.
            BatteryItemViewHolder(binding.itemImages, context) {
                viewModel.logActionClickEvent(GADataLayerEnums.UNIQUE_IMAGES.value)
                if (openPostAdForm != null) {
                    openPostAdForm!!.invoke(SectionToScrollEnum.IMAGES)
                }
            }
                .bind(
                    ListingHealthSectionEnum.IMAGES,
                    getString(R.string.unique_images),
                    it.listingHealthModel,
                    viewModel.preferenceHandler,
                    it.status ?: ""
                )
            BatteryItemViewHolder(binding.itemAmenities, context) {
                viewModel.logActionClickEvent(GADataLayerEnums.FEATURES.value)
                if (openPostAdForm != null) {
                    openPostAdForm!!.invoke(SectionToScrollEnum.AMENITIES)
                }
            }
                .bind(
                    ListingHealthSectionEnum.AMENITIES,
                    getString(R.string.features),
                    it.listingHealthModel,
                    viewModel.preferenceHandler,
                    it.status ?: ""
                )
            // Until products have loaded, tapping freshness neither logs an event nor calls the
            // refresh callback.
            BatteryItemViewHolder(binding.itemFreshness, context) {
                if (productResponse != null) {
                    viewModel.logActionClickEvent(GADataLayerEnums.REFRESH.value)
                    refreshListing?.invoke(productResponse)
                }
            }
                .bind(
                    ListingHealthSectionEnum.FRESHNESS,
                    getString(R.string.freshness),
                    it.listingHealthModel,
                    viewModel.preferenceHandler,
                    it.status ?: ""
                )
            // A section with a null score is hidden entirely rather than shown empty.
            binding.imagesContainer.visibility =
                if (it.listingHealthModel.uniqueImagesScore == null) View.GONE else View.VISIBLE

            binding.featuresContainer.visibility =
                if (it.listingHealthModel.featuresScore == null) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the callbacks are kept, because the recreated sheet cannot
        // get them back from its arguments.
        if (activity?.isChangingConfigurations != true) {
            openPostAdForm = null
            refreshListing = null
        }
    }

    override fun getViewModel(): Class<out ListingHealthViewModel> {
        return ListingHealthViewModel::class.java
    }

    override fun getFirebaseScreenName(): String {
        // Matches the value of TAG.
        return "ListingHealthBottomSheet"
    }
}
