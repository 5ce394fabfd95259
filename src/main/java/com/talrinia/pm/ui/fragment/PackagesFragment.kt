/*
 * Shows a paged list of packages for a chosen duration, with a credit-stats panel for package
 * users, and passes package clicks to payment or upgrade flows. On view creation it builds the
 * adapter, starts collecting the view model's package and credit-stats flows, then requests
 * credits and packages. Each package emission switches the screen between loading, error and list
 * states. A scroll listener asks for the next page at the bottom of the list. Switching the
 * duration tab clears the adapter, resets paging and fetches again. proceedToPayment and
 * openCreditUsageActivity are empty open hooks that subclasses can fill in.
 */
package com.talrinia.pm.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.extensions.showSnackbar
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Status
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.pm.R
import com.talrinia.pm.databinding.FragmentPackagesBinding
import com.talrinia.pm.model.PackageResponseModel
import com.talrinia.pm.model.PackageResponseModel.ProductPackageModel
import com.talrinia.pm.ui.adapters.PackagesAdapter
import com.talrinia.pm.ui.bottomsheet.BayutCreditBottomSheet
import com.talrinia.pm.ui.bottomsheet.PackageDetailBottomSheet
import com.talrinia.pm.ui.bottomsheet.UpgradeBottomSheet
import com.talrinia.pm.viewmodel.PackagesViewModel
import kotlinx.coroutines.launch

/**
 * Open so subclasses can supply the payment and credit-usage hooks and override populateAdapter or
 * setupCallBacks.
 */
open class PackagesFragment : BaseFragment<PackagesViewModel, FragmentPackagesBinding>(),
    PackagesAdapter.PackageSelectionListener {
    /**
     * Assigned in setupRecyclerView, which must run before the collectors or showLoader read it.
     */
    lateinit var adapter: PackagesAdapter
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    /**
     * Written when a package is clicked; not read anywhere in this class.
     */
    var currentItemIndexRequested: Int?= null

    /**
     * Runs on IDLE or SETTLING only. canScrollVertically(1) returning false means nothing lies
     * below, so the next page is requested unless the view model says the last page was reached.
     */
    private val scrollListener = object  : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if ((newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                if (!recyclerView.canScrollVertically(1)) {
                    // Bottom of the list is reached
                    if(!viewModel.isLastPageReached)
                        viewModel.loadNextPage()
                }
            }
        }
    }

    /**
     * Used on a tab change so the next fetch starts a new list from the first page instead of
     * appending to the old duration's items.
     */
    private fun clearListData() {
        adapter.clearList()
        viewModel.resetPageCount()
    }

    /**
     * Only package users trigger a credit-stats request.
     */
    private fun getUserCredits(){
        if(viewModel?.isPackageUser() == true) {
            viewModel?.getCreditStats()
        }
    }

    /**
     * Both collectors run in the view lifecycle scope, so they stop when the view is destroyed and
     * restart with a new view.
     */
    private fun observePackages() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getPackages().collect { res ->
                if (res is ApiLoading) {
                    // The blocker is visible only while loading; the error and success branches
                    // both hide it.
                    binding?.optionBlockerView?.visibility = View.VISIBLE
                    showLoader(true)
                } else if (res is ApiError) {
                    binding?.optionBlockerView?.visibility = View.GONE
                    // The error layout's image and texts depend on whether the failure was a
                    // missing connection.
                    showError(res.error == ErrorResponseEnum.NO_INTERNET_CONNECTION)
                    if (res.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                        showMessageSnackBar(
                            getString(R.string.no_internet_connection_found),
                            true
                        )
                    } else {
                        // Uses the error's own message resource when it has one, else the generic
                        // retry message.
                        showMessageSnackBar(
                            getString(
                                res.error?.messageDetails
                                    ?: R.string.something_went_wrong_try_again
                            ), true
                        )
                    }
                } else {
                    binding?.optionBlockerView?.visibility = View.GONE
                    if (res is ApiSuccess<PackageResponseModel>) {
                        val model = res.data as PackageResponseModel
                        // An empty page adds no items but still hides the shimmer and updates
                        // pagination.
                        if (model.packages.isNotEmpty()) {
                            populateAdapter(model)
                        } else {
                            showLoader(false)
                            viewModel.updateIfNextPageAvailable(model.pagination.totalPages)
                        }
                    }
                }

            }
        }
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getCreditsStatsFlow().collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        val data = result.data
                        val packageInfo = data?.stats?.packageInfo
                        // Both the stats and their package info are needed; otherwise the adapter
                        // is switched to non-package mode.
                        if (data != null && packageInfo != null) {
                            // Stored before the adapter update and the bind below, which read the
                            // view model's package state.
                            viewModel.userCurrentPackageItem = packageInfo
                            // Visibility is decided again here from isPackageUser, after the
                            // current package was stored.
                            binding?.creditStatsViewLyt?.visibility = if (viewModel.isPackageUser()) View.VISIBLE else View.GONE
                            adapter.updateCurrentPackage(packageInfo)
                            // The first lambda opens the credit sheet, whose own callback reaches
                            // the openCreditUsageActivity hook; the last lambda opens the package
                            // detail sheet for this packageInfo.
                            binding?.creditStatsView?.let {
                                it.bind(
                                    data,
                                    {
                                        BayutCreditBottomSheet.showBayutCreditBottomSheet(activity?.supportFragmentManager) {
                                            openCreditUsageActivity()
                                        }
                                    },
                                    viewModel.isPackageUser(),
                                    Configuration.getLanguageEnum(viewModel.preferenceHandler),
                                    false,
                                    true,
                                    {
                                        PackageDetailBottomSheet.showPackageDetailBottomSheet(activity?.supportFragmentManager,packageInfo = packageInfo)
                                    }
                                )
                            }
                        } else {
                            adapter.updateIsPackage(false)
                        }
                    }
                    else -> {
                        // Any status other than SUCCESS hides the credit panel.
                        binding?.creditStatsViewLyt?.visibility = View.GONE
                    }
                }
            }
        }
    }


    open fun openCreditUsageActivity(){

    }

    /**
     * isForceRefresh defaults to false; only the retry button passes true.
     */
    private fun setupApiCalls(isForceRefresh: Boolean? = false) {
        getUserCredits()
        viewModel.fetchPackages(isForceRefresh)
    }

    private fun setupRecyclerView() {
        // Package users get the upgrade text and a white background; others keep the layout's
        // defaults.
        binding?.upgradePackageTxt?.visibility = if(viewModel?.isPackageUser() == true) View.VISIBLE else View.GONE
        if(viewModel?.isPackageUser() == true)
            binding?.clMain?.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.white))
        binding.rvPackages.layoutManager = LinearLayoutManager(context)
        // The adapter starts with isPackageUser as it stands now; the stats collector can later
        // call updateIsPackage(false).
        adapter = PackagesAdapter(this,viewModel.currencyRepository,viewModel.isPackageUser())
        binding?.rvPackages?.adapter = adapter

    }

    /**
     * Hides list, shimmer, duration tabs and label, then shows the error layout with a retry
     * button.
     */
    internal fun showError(isNoInternet: Boolean) {
        binding.shimmerView.visibility = View.GONE
        binding.rvPackages.visibility = View.GONE
        binding.radioGroup.visibility = View.GONE
        binding.tvPackageDuration.visibility = View.GONE
        binding.errorLayout.root.visibility = View.VISIBLE
        binding.errorLayout.btnRetry.text = getString(R.string.btn_retry)

        if (isNoInternet) {
            binding.errorLayout.searchResultErrorIv.setImageDrawable(context?.getDrawable(R.drawable.ic_error_large_internet))
            binding.errorLayout.searchResultErrorDetail.text =
                getString(R.string.NO_INTERNET_CONNECTIVITY_HEAD)
            binding.errorLayout.searchResultErrorDetail2.text =
                getString(R.string.no_internet_connection_found)
        } else {
            binding.errorLayout.searchResultErrorIv.setImageDrawable(context?.getDrawable(R.drawable.ic_error_large_nodata))
            binding.errorLayout.searchResultErrorDetail.text =
                getString(R.string.something_went_wrong_try_again)
            binding.errorLayout.searchResultErrorDetail2.text =
                getString(R.string.error_desc_page_not_found)
        }
    }

    /**
     * The shimmer replaces the list only when the adapter is empty. Example: loading page 2 with
     * 10 items shown keeps the list visible and hides the shimmer; the first load hides the list
     * and shows the shimmer.
     */
    internal fun showLoader(loading: Boolean) {
        binding.errorLayout.root.visibility = View.GONE
        binding.radioGroup.visibility = View.VISIBLE
        binding.tvPackageDuration.visibility = View.VISIBLE
        if (loading) {
            if (adapter.getCurrentList().isEmpty()) {
                binding.shimmerView.visibility = View.VISIBLE
                binding.rvPackages.visibility = View.GONE
            } else {
                binding.shimmerView.visibility = View.GONE
            }
        } else {
            binding.shimmerView.visibility = View.GONE
            binding.rvPackages.visibility = View.VISIBLE
        }
    }

    /**
     * Error messages pass true as the extra argument; other messages use the default call.
     */
    internal fun showMessageSnackBar(message: String, isErrorMessage: Boolean) {
        if (isErrorMessage)
            showSnackbar(customErrorSnackHelper, message, true)
        else
            showSnackbar(customErrorSnackHelper, message)
    }

    override fun isToUseActivityContext(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_packages
    }

    override fun getViewModel(): Class<PackagesViewModel> {
        return PackagesViewModel::class.java
    }

    /**
     * The selection is stored in the view model before the payment hook runs.
     */
    override fun onPackageItemClick(packageItem: ProductPackageModel, index: Int) {
            viewModel.updateSelectedPackage(packageItem)
            currentItemIndexRequested = index
            proceedToPayment(packageItem)
    }


    open fun proceedToPayment(packageItem: ProductPackageModel) {

    }

    override fun onResume() {
        super.onResume()
        // Resets the page counter on every resume, including the first one after view creation.
        viewModel.setCurrentPage(0)
    }

    /**
     * Shows the upgrade sheet. On confirmation the item's button state is set and the same path as
     * a normal package click follows.
     */
    override fun onUpgradeItemClick(
        packageItem: ProductPackageModel,
        upgradeCostAgentCycle: Double?,
        index: Int
    ) {
        UpgradeBottomSheet.showUpgradeBottomSheet(activity?.supportFragmentManager,
            packageInfo = packageItem,
            refundableAmount=upgradeCostAgentCycle,
            callback = {
                adapter.updateButtonState(true, index)
                onPackageItemClick(packageItem, index)
            })
    }

    /**
     * setupRecyclerView comes first because the collectors use the adapter. Collectors start
     * before the API calls so that their results are observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observePackages()
        setupApiCalls()
        setupCallBacks()
        customErrorSnackHelper =
            CustomErrorSnackHelper(binding.root, false, 3000L, false)
    }

    /**
     * The scroll listener is removed before the items are added and added again after. This keeps
     * it attached at most once, however many pages arrive.
     */
    protected open fun populateAdapter(model: PackageResponseModel) {
        binding?.rvPackages?.removeOnScrollListener(scrollListener)
        showLoader(false)
        // Paging state is updated from totalPages before the items are added.
        viewModel.updateIfNextPageAvailable(model.pagination.totalPages)
        adapter.addItems(model.packages ,model.refundableAmount)
        binding?.rvPackages?.addOnScrollListener(scrollListener)
    }

    /**
     * Retry forces a refresh of both credits and packages.
     */
    protected open fun setupCallBacks() {
        //Retry button call back
        binding?.errorLayout?.btnRetry?.setOnClickListener {
            setupApiCalls(true)
        }
        // Each tab change clears the list, resets paging, logs the tab and fetches packages for
        // the new duration.
        binding?.radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            clearListData()
            // Only rb_one_year maps to 12 months; any other checked id gives 6.
            viewModel.selectedDurationInMonths = if (checkedId == R.id.rb_one_year) DURATION_12_MONTHS else DURATION_6_MONTHS
            //Log duration tab click
            viewModel.logDurationTabClickEvent(viewModel.selectedDurationInMonths)
            viewModel.fetchPackages()
        }
    }

    /**
     * Durations in months, stored in selectedDurationInMonths.
     */
    companion object{
        const val DURATION_12_MONTHS = 12
        const val DURATION_6_MONTHS = 6
    }
}
