/*
 * Shows the listings picked for smart sharing and lets the user remove them, open one in the
 * detail screen, go back to pick more, or submit them as recommendations. The shared
 * SmartShareViewModel is taken from the host SmartShareActivity and holds both the selection and
 * the add-recommendations request. Observers on its LiveData drive the count text, the empty-state
 * texts, the generate-link enabled state and the progress overlay. A generate-link tap sends the
 * request at once for an agent session; otherwise a subclass starts login, and handleLoginResult
 * later retries or shows a failure sheet.
 */
package com.talrinia.browselisting.smartshare.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.listing.ListingAdapterClickListener
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.smartshare.ui.activity.SmartShareActivity
import com.talrinia.browselisting.smartshare.ui.adapter.SelectedPropertiesAdapter
import com.talrinia.browselisting.smartshare.ui.bottomsheet.SmartShareLoginFailureBottomSheet
import com.talrinia.browselisting.smartshare.viewmodel.SmartShareViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.AppAlerts

open class SmartShareSelectionSummaryFragment<VM : SearchResultsViewModelBase> :
    BaseFragment<VM, ViewDataBinding>() {
    companion object {
        const val TAG = "SmartShareSelectionSummaryFragment"
        const val LOGIN_REQUEST_CODE = 5000
    }

    /**
     * The host must be a SmartShareActivity; otherwise the !! throws on first access, which comes
     * during onViewCreated through the adapter and the observers.
     */
    protected val smartShareViewModel: SmartShareViewModel by lazy {
        (activity as? SmartShareActivity)?.smartShareViewModel!!
    }

    private lateinit var rootView: ConstraintLayout
    private lateinit var ivClose: ImageView
    private lateinit var tvNewPropertiesCount: TextView
    private lateinit var tvNoPropertiesErrorTitle: TextView
    private lateinit var tvNoPropertiesErrorSubtitle: TextView
    private lateinit var rvSelectedProperties: RecyclerView
    private lateinit var tvSelectMoreProperties: TextView
    private lateinit var tvGenerateLink: TextView
    private lateinit var selectedPropertiesAdapter: SelectedPropertiesAdapter
    /**
     * Set to true while the add-recommendations request is loading, and cleared on error or
     * success. It blocks the select-more and generate-link taps, but the close icon does not check
     * it.
     */
    var disableClicks: Boolean = false

    override fun getLayoutRes(): Int {
        return R.layout.fragment_smart_share_selection_summary
    }

    override fun getViewModel(): Class<VM> {
        // The cast is unchecked: it returns the base class whatever VM a subclass names.
        return SearchResultsViewModelBase::class.java as Class<VM>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The analytics hook runs first. initUi must run before initObservers because the
        // observers write to views that initUi assigns.
        logSmartShareSelectPageViewEvent()
        initUi(view)
        initObservers()
    }

    private fun getSelectedPropertiesAdapter(): SelectedPropertiesAdapter {
        // The adapter is built once and holds its own copy of the selection as it was then. Later
        // view model changes reach it only through the removal callback below.
        if (!::selectedPropertiesAdapter.isInitialized) {
            val list: ArrayList<PropertyInfo> = arrayListOf()
            list.addAll(smartShareViewModel.selectedListings.value ?: arrayListOf())
            selectedPropertiesAdapter = SelectedPropertiesAdapter(
                list, viewModel.currencyRepository, viewModel.preferenceHandler,
                { selectedItem ->
                    smartShareViewModel.removeSelectedItem(selectedItem)
                    // Both sides must drop the item, since the adapter does not observe
                    // selectedListings; the observer then updates the count and empty state.
                    selectedPropertiesAdapter.removeItem(selectedItem)
                },
                object : ListingAdapterClickListener() {
                    override fun onItemClick(
                        position: Int,
                        propertyInfo: PropertyInfo,
                        view: View?,
                        sharedView: View?,
                        tlVisibility: Int
                    ) {
                        // The detail screen opens only when the host is a BaseActivity whose
                        // isAlreadyInteracted check on the tapped view returns true.
                        if ((activity as? BaseActivity<*, *>)?.isAlreadyInteracted(view) == true) {
                            onPropertyClicked(position, propertyInfo, null)
                            // Request code 1000 is used, and the page index is one less than
                            // currentPageNumber, so page 3 passes 2.
                            PropertyDetailActivityRevision3.openActivityForResult(
                                activity as Activity,
                                arrayListOf(propertyInfo),
                                sharedView,
                                1000,
                                position,
                                false,
                                null,
                                false,
                                getPropertyDetailActivityClass(),
                                tlVisibility,
                                propertyInfo.externalID,
                                viewModel.currentPageNumber - 1,
                                false,
                                false,
                                PageNamesEnum.PAGE_SMART_SHARE.value
                            )
                        }
                    }
                },
            )
        }
        return selectedPropertiesAdapter
    }

    private fun initObservers() {
        // An empty list shows both no-properties texts, hides the count and disables generate
        // link. One item uses the singular string, and a larger list fills its size into the
        // plural string, so 4 items pass "4". With zero items the old count text is kept but
        // hidden.
        smartShareViewModel.selectedListings.observe(viewLifecycleOwner, {
            tvNewPropertiesCount.isVisible = it.isNotEmpty()
            tvNoPropertiesErrorTitle.isVisible = it.isEmpty()
            tvNoPropertiesErrorSubtitle.isVisible = it.isEmpty()
            tvGenerateLink.isEnabled = it.isNotEmpty()
            if (it.size > 1) {
                tvNewPropertiesCount.text =
                    getString(R.string.new_properties_will_be_added, "${it.size}")
            } else if (it.size == 1) {
                tvNewPropertiesCount.text = getString(R.string.new_property_will_be_added)
            }
        })

        smartShareViewModel.addRecommendations.observe(viewLifecycleOwner, {
            // Events whose data is null are ignored.
            it.data?.let { result ->
                when (result) {
                    is ApiLoading -> {
                        disableClicks = true
                        showProgress()
                    }

                    is ApiError -> {
                        disableClicks = false
                        hideProgress()
                        if (!result.message.isNullOrEmpty()) {
                            AppAlerts.showSnackBar(context, rootView, result.message, "")
                        }
                    }

                    is ApiSuccess -> {
                        logSmartShareFinalPropertiesSelectionEvent()
                        disableClicks = false
                        hideProgress()
                        // The selection is cleared only after success, and then the activity is
                        // asked to add its smart share fragment with true.
                        smartShareViewModel.clearSelectedProperties()
                        (activity as? SmartShareActivity)?.addSmartShareFragment(true)
                    }
                }
            }

        })
    }

    private fun initUi(view: View) {
        rootView = view.findViewById(R.id.root_view)
        ivClose = view.findViewById<ImageView>(R.id.iv_close).apply {
            setOnClickListener {
                activity?.onBackPressed()
            }
        }
        tvNewPropertiesCount = view.findViewById(R.id.tv_new_properties_count)
        tvNoPropertiesErrorTitle = view.findViewById(R.id.tv_no_properties_title)
        tvNoPropertiesErrorSubtitle = view.findViewById(R.id.tv_no_properties_subtitle)
        rvSelectedProperties = view.findViewById(R.id.rv_selected_properties)
        // With no item animator, removals redraw at once without animation.
        rvSelectedProperties.itemAnimator = null
        rvSelectedProperties.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvSelectedProperties.adapter = getSelectedPropertiesAdapter()

        tvSelectMoreProperties = view.findViewById(R.id.tv_select_more_properties)
        tvSelectMoreProperties.setOnClickListener {
            if (!disableClicks) {
                activity?.onBackPressed()
            }
        }

        tvGenerateLink = view.findViewById(R.id.tv_generate_link)
        tvGenerateLink.setOnClickListener {
            // This hook runs on every tap, even when the tap is then ignored because a request is
            // loading or nothing is selected.
            onGenerateLinkClick()
            if (!disableClicks && !smartShareViewModel.selectedListings.value.isNullOrEmpty()) {
                if (smartShareViewModel.isLoggedInAsAgent()) {
                    // The progress overlay is shown before the request is sent; the observer's
                    // ApiLoading branch shows it again and also sets disableClicks.
                    showProgress()
                    smartShareViewModel.addNewRecommendations()
                } else {
                    startLoginFlow()
                }
            }
        }
    }

    /**
     * Empty by default. A subclass that starts login is expected to call handleLoginResult when it
     * finishes.
     */
    protected open fun startLoginFlow() {}

    @CallSuper
    protected open fun logSmartShareFinalPropertiesSelectionEvent() {

    }

    protected open fun onGenerateLinkClick() {
    }

    @CallSuper
    fun handleLoginResult() {
        // After login, an agent session sends the request as generate link does. Otherwise a
        // failure sheet offers two choices: log in again, which restarts startLoginFlow, or not an
        // agent, which finishes the SmartShareActivity with result code 100.
        if (smartShareViewModel.isLoggedInAsAgent()) {
            showProgress()
            smartShareViewModel.addNewRecommendations()
        } else {
            SmartShareLoginFailureBottomSheet(requireContext(), logInAgainClick = {
                onLogInAgainClick()
                startLoginFlow()
            }, notAgentClick = {
                onNotAgentClick()
                val recommendationsActivity = (activity as? SmartShareActivity)
                recommendationsActivity?.apply {
                    setResult(100)
                    finish()
                }
            }).show()
            // This hook is called right after the sheet is shown, not when it is dismissed.
            onSmartShareLoginFailureBottomSheetShow()
        }
    }

    @CallSuper
    protected open fun onLogInAgainClick() {
    }

    @CallSuper
    protected open fun onNotAgentClick() {
    }

    @CallSuper
    protected open fun onSmartShareLoginFailureBottomSheetShow() {
    }

    override fun showProgress() {
        // Both loader views come from the base class and may be null, so each access is null-safe.
        // The animation plays only when the progress bar is a LottieAnimationView.
        loaderBackgroundView?.visibility = View.VISIBLE
        progressBar?.visibility = View.VISIBLE
        (progressBar as? LottieAnimationView)?.playAnimation()
    }

    override fun hideProgress() {
        loaderBackgroundView?.visibility = View.GONE
        // This only hides the views; the Lottie animation is not stopped.
        progressBar?.visibility = View.GONE
    }

    @CallSuper
    protected open fun logSmartShareSelectPageViewEvent() {
    }

    protected open fun onPropertyClicked(
        position: Int,
        propertyInfo: PropertyInfo,
        propertyModel: PropertySearchQueryModel?
    ) {
    }

    /**
     * Subclasses override this to open their own detail activity from the item click above.
     */
    protected open fun getPropertyDetailActivityClass(): Class<out PropertyDetailActivityRevision3<*>> {
        return PropertyDetailActivityRevision3::class.java
    }
}
