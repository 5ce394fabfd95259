/*
 * Lets the user search agencies, pick up to a limit, and hand the chosen list back to the parent
 * screen as a fragment result. onCreate seeds the view model with any agencies passed in the
 * arguments. onViewCreated binds the views, starts three collectors and loads the recently
 * searched agencies. Each edit of the search field calls viewModel.search, and the results
 * collector lists only agencies that are not already selected. Every change to the selection
 * filters the recent chips and the last successful results again. initUi must run before
 * attachCollectors, because the collectors write to views that initUi assigns.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.adapters.AgencyAdapter
import com.ixrotor.main.trubroker.presentation.adapters.SimpleChipAdapter
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.viewmodels.AgencySearchViewModel
import com.ixrotor.main.utils.ErrorStateView
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.browselisting.utils.CustomDividerItemDecoration
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.Utils
import com.talrinia.common.util.setSafeClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectAgencyFragment : BaseFragment<AgencySearchViewModel, ViewDataBinding>() {
    /**
     * Removing a chip frees a slot, so the limit snack is hidden along with the unselect. The
     * clear-all callback here only hides the snack.
     */
    private val selectedAgenciesAdapter by lazy {
        SelectedAgenciesAdapter(emptyList(), {
            viewModel.unselectAgency(it)
            hideErrorSnack()
        }, {
            hideErrorSnack()
        })
    }

    /**
     * A tap selects only while canSelectAgency allows it, and otherwise shows the limit snack. A
     * selected agency leaves the chips because the selectedAgencies collector filters this list
     * again.
     */
    private val recentlySearchedAgenciesAdapter by lazy {
        RecentlySearchedAgenciesAdapter(emptyList()) {
            if (viewModel.canSelectAgency()) {
                viewModel.selectAgency(it)
            } else {
                showErrorSnack()
            }
        }
    }

    /**
     * Same guard as the recent chips. A selected result drops out of the list when the selection
     * collector filters the last successful results again.
     */
    private val searchedAgenciesAdapter by lazy {
        AgencyAdapter(emptyList()) {
            if (viewModel.canSelectAgency()) {
                viewModel.selectAgency(it)
            } else {
                showErrorSnack()
            }
        }
    }

    /**
     * Assigned in initUi. Reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var rvSelectedAgencies: RecyclerView
    private lateinit var rvRecentlySearchedAgencies: RecyclerView
    private lateinit var grpRecentlySearchedAgencies: Group
    private lateinit var ivClose: ImageView
    private lateinit var etSearch: EditText
    private lateinit var rvSearchedAgencies: RecyclerView
    private lateinit var tvReset: TextView
    private lateinit var tvApply: TextView
    private lateinit var errorHelper: ErrorStateView
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    override fun getViewModel(): Class<AgencySearchViewModel> = AgencySearchViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.fragment_tru_broker_select_agency

    override fun getStatusBarBgColor(): Int = com.talrinia.login.R.color.transparent

    /**
     * Returns true whatever incomingColor is passed.
     */
    override fun isStatusBarContentLight(incomingColor: Int): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the seeding happens once per fragment instance and not on each view
        // recreation. With no arguments or no list under SELECTED_AGENCY, the view model keeps its
        // own starting selection.
        arguments?.getParcelableArrayList<TruBrokerListingModel.AgencyModel2>(SELECTED_AGENCY)
            ?.let {
                viewModel.initSelectedAgencies(it)
            }
    }

    /**
     * Views are bound before collectors attach. The recent agencies are requested last, and the
     * keyboard opens on the focused search field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        attachCollectors()
        viewModel.getRecentlySearchedAgencies()
        etSearch.requestFocus()
        Utils.showSoftKeyboard(etSearch)
    }

    private fun attachCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED. They are cancelled on
            // stop and launched again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels a block that is still running when a newer result
                    // arrives, so stale results are never applied.
                    viewModel.agencies.collectLatest { apiResult ->
                        when (apiResult) {
                            is ApiLoading -> {
                                errorHelper.toggleErrorVisibility(false)
                            }

                            is ApiSuccess -> {
                                rvSearchedAgencies.visibility = View.VISIBLE
                                errorHelper.toggleErrorVisibility(false)
                                // Selected agencies are removed from the results before they are
                                // shown.
                                searchedAgenciesAdapter.updateItems(viewModel.filterSelectedAgencies(apiResult.data as List<TruBrokerListingModel.AgencyModel2>))
                            }

                            is ApiError -> {
                                rvSearchedAgencies.visibility = View.GONE
                                errorHelper.displayError(apiResult.error!!)
                                // The retry button is hidden when the error name matches
                                // NO_DATA_RECEIVED and shown for every other error.
                                errorHelper.toggleActionButtonVisibility(apiResult.error?.name != ErrorResponseEnum.NO_DATA_RECEIVED.name)
                            }

                            else -> {
                                // Any other result type hides both the list and the error state.
                                rvSearchedAgencies.visibility = View.GONE
                                errorHelper.toggleErrorVisibility(false)
                            }
                        }
                    }
                }

                launch {
                    viewModel.selectedAgencies.collectLatest {
                        // The horizontal selected strip is hidden when nothing is selected.
                        rvSelectedAgencies.visibility =
                            if (it.isNotEmpty()) View.VISIBLE else View.GONE
                        selectedAgenciesAdapter.updateItems(it)

                        //Refreshing recently searched agencies to deselect if any
                        val agencies =
                            viewModel.filterSelectedAgencies(viewModel.recentlySearchedAgencies.value)
                        // The recent group shows only when some recent agency is still unselected
                        // and the search text is blank. For example, recent [A, B] with A selected
                        // leaves [B], so the group is visible; with both selected the list is
                        // empty and the group is hidden.
                        grpRecentlySearchedAgencies.visibility =
                            if (agencies.isNotEmpty() && etSearch.text.isNullOrBlank()) View.VISIBLE
                            else View.GONE
                        recentlySearchedAgenciesAdapter.updateItems(agencies)

                        (viewModel.agencies.value as? ApiSuccess)?.data?.let { data ->
                            searchedAgenciesAdapter.updateItems(viewModel.filterSelectedAgencies(data as List<TruBrokerListingModel.AgencyModel2>))
                            rvSearchedAgencies.visibility =
                                if (searchedAgenciesAdapter.itemCount > 0) View.VISIBLE
                                else View.GONE
                        }
                    }
                }

                launch {
                    viewModel.recentlySearchedAgencies.collectLatest {
                        // Uses the same visibility rule as the selection collector, so a recent
                        // list that arrives late still respects the current text and selection.
                        val agencies = viewModel.filterSelectedAgencies(it)
                        grpRecentlySearchedAgencies.visibility =
                            if (agencies.isNotEmpty() && etSearch.text.isNullOrBlank()) View.VISIBLE else View.GONE
                        recentlySearchedAgenciesAdapter.updateItems(agencies)
                    }
                }
            }
        }
    }

    private fun initUi(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        ivClose.setSafeClickListener {
            FragmentUtils.hideKeyboard(this@SelectAgencyFragment)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        etSearch = view.findViewById(R.id.et_search)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Non-blank text shows the results and hides the recent group. Blank text hides the
            // results and shows the recent group only if some recent agency is unselected. search
            // is called on every change, including when the text becomes blank.
            override fun afterTextChanged(s: Editable?) {
                rvSearchedAgencies.visibility = if (!s.isNullOrBlank()) {
                    View.VISIBLE
                } else View.GONE
                grpRecentlySearchedAgencies.visibility =
                    if (viewModel.filterSelectedAgencies(viewModel.recentlySearchedAgencies.value).isEmpty() || !s.isNullOrBlank()) {
                        View.GONE
                    } else View.VISIBLE
                viewModel.search(s.toString())
            }
        })
        rvSelectedAgencies = view.findViewById(R.id.rv_selected_agencies)
        rvSelectedAgencies.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvSelectedAgencies.adapter = selectedAgenciesAdapter
        rvRecentlySearchedAgencies = view.findViewById(R.id.rv_recently_searched_agencies)
        // Flexbox wraps the recent chips onto further rows instead of scrolling them sideways.
        rvRecentlySearchedAgencies.layoutManager =
            FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        rvRecentlySearchedAgencies.adapter = recentlySearchedAgenciesAdapter
        grpRecentlySearchedAgencies = view.findViewById(R.id.grp_recently_searched_agencies)
        rvSearchedAgencies = view.findViewById(R.id.rv_agencies)
        rvSearchedAgencies.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvSearchedAgencies.addItemDecoration(
            CustomDividerItemDecoration(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_grey_1)!!,
                requireContext(),
                RecyclerView.VERTICAL
            )
        )
        rvSearchedAgencies.adapter = searchedAgenciesAdapter
        tvReset = view.findViewById(R.id.tv_reset)
        // setText("") goes through the watcher above, which runs search with empty text and
        // updates visibility before the selection is cleared.
        tvReset.setSafeClickListener {
            etSearch.setText("")
            viewModel.clearSelectedAgencies()
        }
        tvApply = view.findViewById(R.id.tv_apply)
        // Recent searches are saved, and the result is posted before navigating back, so the
        // parent's listener gets the current selection under SELECTED_AGENCY.
        tvApply.setSafeClickListener {
            FragmentUtils.hideKeyboard(this@SelectAgencyFragment)
            viewModel.saveRecentlySearchedAgencies()
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    SELECTED_AGENCY to viewModel.selectedAgencies.value
                )
            )
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        errorHelper = ErrorStateView(
            requireContext(),
            view.findViewById(R.id.cl_error_container)
        ).apply {
            // Retry repeats the search with whatever text the field holds now.
            setActionButtonListener {
                viewModel.search(etSearch.text.toString())
            }
        }

        customErrorSnackHelper = CustomErrorSnackHelper(view)
    }

    /**
     * The message shows the view model's maxSelectedAgencyCount, so it always names the same limit
     * that canSelectAgency enforces.
     */
    internal fun showErrorSnack() {
        val message = getString(
            R.string.reached_max_number_of_selected_agencies,
            viewModel.maxSelectedAgencyCount.toString()
        )
        customErrorSnackHelper.showSnack(message, isAlternateBackground = false, showCancel = true)
    }

    internal fun hideErrorSnack() {
        customErrorSnackHelper.hideSnack(true)
    }

    companion object {
        /**
         * REQUEST_KEY identifies the result for the parent's listener. SELECTED_AGENCY is the key
         * for both the incoming arguments list and the outgoing result bundle.
         */
        const val REQUEST_KEY = "select_agency_request_key"
        const val SELECTED_AGENCY = "selected_agency"
    }

    /**
     * Adapter for the strip of selected agencies, with remove-all enabled. Removal and clear-all
     * go to the given callbacks, and each chip shows the agency name.
     */
    class SelectedAgenciesAdapter(
        list: List<TruBrokerListingModel.AgencyModel2>,
        removeHandler: (TruBrokerListingModel.AgencyModel2) -> Unit,
        hideErrorSnackHandler: () -> Unit,
    ) : SelectedItemsAdapter<TruBrokerListingModel.AgencyModel2>(
        items = list,
        onItemRemoved = removeHandler,
        onClearAllClicked = hideErrorSnackHandler,
        showRemoveAll = true
    ) {
        override fun getDisplayText(item: TruBrokerListingModel.AgencyModel2): String {
            return item.name
        }

    }

    /**
     * Chip adapter for recently searched agencies. It labels each chip with the agency name and
     * passes taps to clickHandler.
     */
    class RecentlySearchedAgenciesAdapter(
        list: List<TruBrokerListingModel.AgencyModel2>,
        clickHandler: (TruBrokerListingModel.AgencyModel2) -> Unit
    ) : SimpleChipAdapter<TruBrokerListingModel.AgencyModel2>(
        items = list,
        onItemClick = clickHandler
    ) {
        override fun getDisplayText(item: TruBrokerListingModel.AgencyModel2): String {
            return item.name
        }
    }
}
