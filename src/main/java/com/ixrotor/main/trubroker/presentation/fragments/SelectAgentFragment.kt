/*
 * Runs a screen where the user searches for agents, picks some, and sends the picks back to the
 * calling fragment. Typing calls viewModel.search, and the agents flow fills the results list.
 * Taps on a result or on a recent chip call selectAgent, and the selectedAgents collector then
 * redraws the selected strip, the recent chips and the results, each passed through
 * filterSelectedAgents. Apply saves the recent agents and posts the selection under REQUEST_KEY
 * before going back. initUi must run before attachCollectors, because every collector and listener
 * writes to views that initUi assigns.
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
import com.ixrotor.main.trubroker.presentation.adapters.AgentAdapter
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentSearchViewModel
import com.ixrotor.main.utils.ErrorStateView
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.browselisting.utils.CustomDividerItemDecoration
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.Utils
import com.talrinia.common.util.setSafeClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectAgentFragment : BaseFragment<AgentSearchViewModel, ViewDataBinding>() {

    override fun getLayoutRes() = R.layout.fragment_tru_broker_select_agent

    override fun getViewModel() = AgentSearchViewModel::class.java

    override fun isStatusBarContentLight(color: Int) = true

    override fun getStatusBarBgColor() = com.talrinia.login.R.color.transparent

    /**
     * This and the other lateinit views below are assigned only in initUi, so touching one before
     * then throws.
     */
    private lateinit var ivClose: ImageView

    private lateinit var etSearch: EditText

    private lateinit var tvReset: TextView

    private lateinit var tvApply: TextView

    private lateinit var grpRecentlySearchedAgents: Group

    private lateinit var rvRecentlySearchedAgents: RecyclerView

    private lateinit var rvSearchedAgents: RecyclerView

    private lateinit var rvSelectedAgents: RecyclerView

    private lateinit var errorHelper: ErrorStateView

    /**
     * Created lazily on first use; tapping a selected chip calls unselectAgent, and the no-op
     * callback deliberately does nothing.
     */
    private val selectedAgentsAdapter by lazy {
        SelectedAgentsAdapter(
            list = listOf(),
            onAgentUnselected = {
                viewModel.unselectAgent(agent = it)
            },
            onNoOp = {},
        )
    }

    /**
     * Tapping a recent chip adds that agent to the selection rather than starting a search.
     */
    private val recentlySearchedAgentsAdapter by lazy {
        RecentlySearchedAgentsAdapter(
            list = listOf(),
            onAgentSelected = {
                viewModel.selectAgent(agent = it)
            },
        )
    }

    /**
     * Tapping a search result adds that agent to the selection.
     */
    private val searchedAgentsAdapter by lazy {
        AgentAdapter(
            items = listOf(),
            onItemClick = {
                viewModel.selectAgent(agent = it)
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound first, because the collectors launched next read them.
        initUi(view = view)
        attachCollectors()
        // Only the first agent of the passed list is preselected: for arguments [A, B], only A is
        // selected, and with no argument nothing is selected.
        arguments?.getParcelableArrayList<TruBrokerListingModel.BrokerModel>(SELECTED_AGENT)?.firstOrNull()?.let { agent ->
            viewModel.selectAgent(agent = agent)
        }
        // The loaded list reaches the screen through the recentlySearchedAgents collector.
        viewModel.loadRecentlySearchedAgents()
        etSearch.requestFocus()
        Utils.showSoftKeyboard(etSearch)
    }

    /**
     * Runs three independent collectors that are cancelled when the view stops and restarted when
     * it starts, so views are only updated while visible; collectLatest drops unfinished handling
     * when a newer value arrives.
     */
    private fun attachCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    viewModel.agents.collectLatest { state ->
                        when (state) {
                            is ApiLoading -> {
                                // Loading only hides the error and leaves the results list as it
                                // was.
                                errorHelper.toggleErrorVisibility(visible = false)
                            }
                            is ApiError -> {
                                rvSearchedAgents.visibility = View.GONE
                                // Throws if an ApiError carries a null error.
                                errorHelper.displayError(error = state.error!!)
                                // The retry button is hidden only for NO_DATA_RECEIVED, matched by
                                // enum name.
                                errorHelper.toggleActionButtonVisibility(visible = state.error?.name != ErrorResponseEnum.NO_DATA_RECEIVED.name)
                            }
                            is ApiSuccess -> {
                                rvSearchedAgents.visibility = View.VISIBLE
                                errorHelper.toggleErrorVisibility(visible = false)
                                // Results are filtered against the current selection before
                                // display, with an unchecked cast of the payload.
                                searchedAgentsAdapter.updateItems(items = viewModel.filterSelectedAgents(agents = state.data as List<TruBrokerListingModel.BrokerModel>))
                            }
                            else -> {
                                rvSearchedAgents.visibility = View.GONE
                                errorHelper.toggleErrorVisibility(visible = false)
                            }
                        }
                    }
                }
                launch {
                    // Selection changes re-filter all three lists here, because the agents
                    // collector above only runs when agents emits.
                    viewModel.selectedAgents.collectLatest { selectedAgents ->
                        rvSelectedAgents.visibility = if (selectedAgents.isEmpty()) View.GONE else View.VISIBLE
                        selectedAgentsAdapter.updateItems(selectedAgents)
                        viewModel.filterSelectedAgents(agents = viewModel.recentlySearchedAgents.value).run {
                            // The recent group shows only when filtered recents are non-empty and
                            // the search box is blank: with text "al", it stays hidden even if
                            // recents exist.
                            grpRecentlySearchedAgents.visibility = if (this.isNotEmpty() && etSearch.text.isNullOrBlank()) View.VISIBLE else View.GONE
                            recentlySearchedAgentsAdapter.updateItems(this)
                        }
                        (viewModel.agents.value as? ApiSuccess)?.data?.let { agents ->
                            searchedAgentsAdapter.updateItems(
                                items = viewModel.filterSelectedAgents(
                                    agents = agents as List<TruBrokerListingModel.BrokerModel>,
                                ),
                            )
                            // Hides the results list when filtering leaves zero items.
                            rvSearchedAgents.visibility = if (searchedAgentsAdapter.itemCount > 0) View.VISIBLE else View.GONE
                        }
                    }
                }
                launch {
                    viewModel.recentlySearchedAgents.collectLatest { recentlySearchedAgents ->
                        viewModel.filterSelectedAgents(agents = recentlySearchedAgents).run {
                            // Applies the same visibility rule as the selection collector, so both
                            // paths agree.
                            grpRecentlySearchedAgents.visibility = if (this.isNotEmpty() && etSearch.text.isNullOrBlank()) View.VISIBLE else View.GONE
                            recentlySearchedAgentsAdapter.updateItems(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds every lateinit view and wires all listeners.
     */
    private fun initUi(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        ivClose.setSafeClickListener {
            // The keyboard is hidden before going back so it does not stay open over the previous
            // screen.
            FragmentUtils.hideKeyboard(fragment = this)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        etSearch = view.findViewById(R.id.et_search)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Blank text hides the results and shows the recent group if filtered recents are
            // non-empty; any text does the reverse. For example, typing "a" hides the recents and
            // shows the results.
            override fun afterTextChanged(s: Editable?) {
                val isEditTextEmpty = s.isNullOrBlank()
                rvSearchedAgents.visibility = if (isEditTextEmpty) View.GONE else View.VISIBLE
                val isRecentlySearchedAgentsEmpty = viewModel.filterSelectedAgents(agents = viewModel.recentlySearchedAgents.value).isEmpty()
                grpRecentlySearchedAgents.visibility = if (isRecentlySearchedAgentsEmpty || !isEditTextEmpty) View.GONE else View.VISIBLE
                // Search runs for every change, including a blank query.
                viewModel.search(query = s.toString())
            }
        })
        rvSelectedAgents = view.findViewById(R.id.rv_selected_agents)
        rvSelectedAgents.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvSelectedAgents.adapter = selectedAgentsAdapter
        rvRecentlySearchedAgents = view.findViewById(R.id.rv_recently_searched_agents)
        // Lets the recent chips wrap onto further rows.
        rvRecentlySearchedAgents.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        rvRecentlySearchedAgents.adapter = recentlySearchedAgentsAdapter
        grpRecentlySearchedAgents = view.findViewById(R.id.grp_recently_searched_agents)
        rvSearchedAgents = view.findViewById(R.id.rv_agents)
        rvSearchedAgents.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Throws if the divider drawable cannot be loaded.
        rvSearchedAgents.addItemDecoration(CustomDividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_grey_1)!!, requireContext(), 1))
        rvSearchedAgents.adapter = searchedAgentsAdapter
        tvReset = view.findViewById(R.id.tv_reset)
        tvReset.setSafeClickListener {
            // Clearing the text triggers afterTextChanged, and so a blank search, before the
            // selection is cleared.
            etSearch.setText("")
            viewModel.clearSelectedAgents()
        }
        tvApply = view.findViewById(R.id.tv_apply)
        tvApply.setSafeClickListener {
            FragmentUtils.hideKeyboard(fragment = this)
            // Recents are saved before the result is posted; the bundle holds a new ArrayList
            // built from the current selection.
            viewModel.saveRecentlySearchedAgents()
            // The result is set on parentFragmentManager before going back, so a listener
            // registered there for REQUEST_KEY receives it.
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    SELECTED_AGENT to ArrayList(viewModel.selectedAgents.value),
                ),
            )
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        errorHelper = ErrorStateView(
            context = requireContext(),
            view = view.findViewById(R.id.ll_error_container),
        )
        errorHelper.setActionButtonListener {
            // Retry repeats the search with whatever text is currently in the box.
            viewModel.search(query = etSearch.text.toString())
        }
    }

    /**
     * SELECTED_AGENT is the key for both the incoming argument and the outgoing result bundle.
     */
    companion object {

        const val REQUEST_KEY = "select_agent_request_key"

        const val SELECTED_AGENT = "selected_agent"
    }
}
