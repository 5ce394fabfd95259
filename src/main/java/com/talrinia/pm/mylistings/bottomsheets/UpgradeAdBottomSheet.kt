/*
 * Shows an ad's listing card above the products that can be applied to it, which are fetched
 * through the view model. onViewCreated binds the product views, reads the AdInfo argument and
 * fills the card, observes listingProducts, then requests products by the ad's property, location
 * and external ids. A success fills the recycler from the response and the ad's first-platform
 * credit models, and an error shows a message instead. Tapping a product opens
 * ApplyProductBottomSheet; when that succeeds, this sheet dismisses and passes the message and
 * response to onProductApplied.
 */
package com.talrinia.pm.mylistings.bottomsheets

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.ApplyProductResponse
import app.cart.ProductsResponse
import res.ThemeResources
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Utils
import com.talrinia.pm.R
import com.talrinia.pm.core.bottomsheets.ApplyProductBottomSheet
import com.talrinia.pm.core.viewholders.ListingCardBottomSheetViewHolder
import com.talrinia.pm.core.viewmodels.UpgradeAdBottomSheetViewModel
import com.talrinia.pm.databinding.UpgradeAdBottomSheetLayoutBinding
import com.talrinia.pm.mylistings.adapters.ProductListAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.ceil

class UpgradeAdBottomSheet :
    BaseBottomSheetFragment<UpgradeAdBottomSheetViewModel, UpgradeAdBottomSheetLayoutBinding>() {

    companion object {
        const val TAG = "UpgradeAdBottomSheet"
        const val AD_INFO = "adInfo"
        /**
         * spaceView is shown when the special credit list has at most this many entries: with 2 it
         * shows, with 3 it is hidden.
         */
        const val LIST_ITEMS_SIZE_TO_SHOW_SPACE_VIEW = 2
        private var interactedFrom: String? = null

        fun openUpgradeBottomSheet(
            fragmentManager: FragmentManager, adInfo: AdInfo,
            onSuccessfulApplied: (message : String, applyProductResponse : ApplyProductResponse?) -> Unit,
            interactedFromEnum: String
        ) {
            val fragment = UpgradeAdBottomSheet()
            // The callback lives on this instance only, rather than in the arguments bundle, so it
            // is not restored when the sheet is recreated from saved state.
            fragment.onProductApplied = onSuccessfulApplied
            val bundle = Bundle()
            bundle.putParcelable(AD_INFO, adInfo)
            fragment.arguments = bundle
            fragment.show(fragmentManager, TAG)
            // FragmentTransaction commits asynchronously, so this value is stored before
            // onViewCreated reads it. It is a companion field, so it is shared by every instance
            // and each new call replaces the previous one.
            Companion.interactedFrom = interactedFromEnum
        }
    }

    /**
     * Set only by openUpgradeBottomSheet and invoked after the nested apply sheet reports success.
     */
    internal var onProductApplied: ((String, ApplyProductResponse?) -> Unit)? = null

    private var rvProducts: RecyclerView? = null
    private var tvNoData: TextView? = null
    private var tvTitle: TextView? = null
    private var shimmerView: ShimmerFrameLayout? = null
    private var tvCredits: TextView? = null
    private var tvAvailable: TextView? = null
    private var adInfo: AdInfo? = null
    private var productListAdapter: ProductListAdapter? = null

    /**
     * When the argument is missing, adInfo stays null, the listing card is left unfilled and
     * getListingProduct sends empty ids.
     */
    private fun getArgumentsData() {
        adInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and above use the type-checked getParcelable overload; older versions use
                // the untyped one.
                arguments?.getParcelable(AD_INFO, AdInfo::class.java)
            } else {
                arguments?.getParcelable(AD_INFO)
            }
        adInfo?.let { populateBottomSheet(it) }
    }

    private fun getListingProduct() {
        // orEmpty turns any missing id into an empty string, so the request is always made with
        // three non-null values.
        val propertyId = adInfo?.propertyId.orEmpty()
        val locationId = adInfo?.location?.locationId.orEmpty()
        val listingId = adInfo?.location?.externalId.orEmpty()

        viewModel.getApplicableProduct(propertyId, locationId, listingId)
    }

    private fun initViews() {
        // All lookups are scoped to the included upgradeProductsLayout; the later setters use ?.
        // and do nothing for a view that was not found.
        rvProducts = binding.upgradeProductsLayout.findViewById(R.id.rv_products)
        shimmerView = binding.upgradeProductsLayout.findViewById(R.id.shimmer_view)
        tvNoData = binding.upgradeProductsLayout.findViewById(R.id.tv_no_data)
        tvTitle = binding.upgradeProductsLayout.findViewById(R.id.tv_upgrade_lbl)
        tvCredits = binding.upgradeProductsLayout.findViewById(R.id.tv_credits)
        tvAvailable = binding.upgradeProductsLayout.findViewById(R.id.tv_lbl_available)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        // ApiLoading changes nothing, so the views keep their current state.
        viewModel.listingProducts.observe(viewLifecycleOwner) { apiResponse ->
            when (apiResponse) {
                is ApiLoading -> {}
                is ApiError -> {
                    // Only a missing connection gets its own message; every other error shows the
                    // generic no-data text.
                    if (apiResponse.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                        tvNoData?.text = getString(R.string.no_internet_connection_found)
                    } else {
                        tvNoData?.text = getString(R.string.msg_no_data_found)
                    }
                    setRecyclerVisibility(false)
                }
                is ApiSuccess -> {
                    // handle success response
                    setUpRecyclerView(apiResponse.data as ProductsResponse)
                }
            }
        }
    }

    /**
     * Returns the raw credit value for ApplyProductBottomSheet, while the label in
     * setUpRecyclerView shows it rounded up.
     */
    private fun getAvailability(productsResponse: ProductsResponse) = productsResponse.availableCredits

    private fun populateBottomSheet(info: AdInfo) {
        // A new view holder is built on each call and binds the ad into binding.listingCard, using
        // the language read from preferences.
        ListingCardBottomSheetViewHolder(requireContext(), binding.listingCard, Configuration.getLanguageEnum(viewModel.preferenceHandler), viewModel.currencyRepository).setData(info)
    }

    private fun setBottomSheetExpanded(sheet: BottomSheetDialog?) {
        // The !! throws if the dialog or its container is missing. It is only reached from the
        // show listener, when the dialog's views exist.
        val bottomSheet =
            (sheet?.findViewById<View>(com.talrinia.pm.R.id.design_bottom_sheet) as FrameLayout?)!!
        // Fit-to-contents plus the expanded state skips the half-open step, and the MATCH_PARENT
        // height below lets the container take the full height.
        BottomSheetBehavior.from(bottomSheet).isFitToContents = true
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the dialog is shown, so the sheet container can be found and
        // resized.
        dialog.setOnShowListener { setBottomSheetExpanded(it as BottomSheetDialog) }
        return dialog
    }

    /**
     * The shimmer is hidden in both branches. true shows the list and title, and false leaves only
     * the no-data text.
     */
    private fun setRecyclerVisibility(show: Boolean) {
        if (show) {
            rvProducts?.visibility = View.VISIBLE
            shimmerView?.visibility = View.GONE
            tvNoData?.visibility = View.GONE
            tvTitle?.visibility = View.VISIBLE
        } else {
            rvProducts?.visibility = View.GONE
            tvNoData?.visibility = View.VISIBLE
            shimmerView?.visibility = View.GONE
            tvTitle?.visibility = View.GONE
        }
    }

    override fun getLayoutRes(): Int = R.layout.upgrade_ad_bottom_sheet_layout

    override fun getTheme(): Int = ThemeResources.bottomSheetTheme

    private fun setUpRecyclerView(productsResponse: ProductsResponse) {
        // The credit labels become visible only once a successful response arrives.
        tvCredits?.isVisible = true
        tvAvailable?.isVisible = true
        // ceil rounds up before formatting, so 12.3 available credits display as the formatted
        // value of 13.0.
        tvCredits?.text = Utils.formatDouble(ceil(productsResponse.availableCredits))
        rvProducts?.layoutManager = LinearLayoutManager(context)
        // non-null credit models of the ad's first platform
        val specialCreditsList =
            listOfNotNull(
                adInfo?.platforms?.firstOrNull()
                    ?.let { listOf(it::signatureCreditModel, it::hotCreditModel, it::refreshCreditModel, it::photographyCreditModel, it::videographyCreditModel, it::droneCreditModel) }
                    ?.mapNotNull { it.invoke() }?.toMutableList()
            ).flatten().toMutableList()
        // specialCreditsList is empty when there is no ad or no platform; otherwise it keeps the
        // order signature, hot, refresh, photography, videography, drone.
        productListAdapter = ProductListAdapter(
            productsResponse = productsResponse,
            platforms = specialCreditsList,
            isCreditUser = viewModel.isCreditUser(),
            preferenceHandler = viewModel.preferenceHandler
        )
        // The flag is recomputed each time a success arrives, from that response's credit list.
        binding?.spaceView?.isVisible = specialCreditsList.size <= LIST_ITEMS_SIZE_TO_SHOW_SPACE_VIEW
        rvProducts?.adapter = productListAdapter
        setRecyclerVisibility(true)
        // The adapter's value is forced non-null with !!. Availability, listing id and unit price
        // come from this response, auto-renewal defaults to false, and interactedFrom is read from
        // the companion at tap time.
        productListAdapter?.onProductApplyClickListener = {
            ApplyProductBottomSheet.openApplyProductBottomSheet(requireActivity().supportFragmentManager, it!!, getAvailability(productsResponse), productsResponse.listingId, adInfo?.isAutoRenewalOn ?: false, adInfo?.expiryDays, productsResponse.creditUnitPrice, interactedFrom) { message, applyProductResponse ->
                dismiss()
                // The sheet dismisses first, then passes the nested sheet's result on to this
                // instance's caller.
                onProductApplied?.invoke(message, applyProductResponse)
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its callback, so it closes at once; opened again
        // from its host, it gets a new one.
        if (savedInstanceState != null && onProductApplied == null) dismissAllowingStateLoss()
    }

    /**
     * Views are bound before any result can arrive, and the observer is registered before the
     * request is issued.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        getArgumentsData()
        observeViewModel()
        getListingProduct()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is cleared only on a real destroy; during a configuration change the
        // reference is left in place.
        if (activity?.isChangingConfigurations != true) {
            onProductApplied = null
        }
    }

    override fun getViewModel(): Class<out UpgradeAdBottomSheetViewModel> =
        UpgradeAdBottomSheetViewModel::class.java

    /**
     * Reports the same string as TAG as the screen name.
     */
    override fun getFirebaseScreenName(): String = "UpgradeAdBottomSheet"
}
