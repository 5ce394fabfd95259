/*
 * Shows a filter screen for broker listings: every control writes its change into the shared view
 * model, and the controls are redrawn from the model's filter state flow. onViewCreated binds the
 * views in initUi, starts the collectors and registers result listeners for the agent, agency and
 * language picker screens. FilterViewCollector runs two collectors at once. One re-renders every
 * section, with an animated transition, on each filter state emission. The other sets the show
 * button label from the count request's loading, error or success state. The radio group listeners
 * are detached while the collector checks buttons, so redrawing from state does not feed back into
 * the model.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubroker.presentation.models.enums.ListingType as TruBrokerType
import com.ixrotor.main.trubroker.presentation.viewmodels.TruBrokerAgentViewModel2
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.eyalbira.loadingdots.LoadingDots
import com.talrinia.common.util.setSafeClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.ixrotor.main.trubroker.presentation.adapters.SelectableChipAdapter
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.utils.fadeOut
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.fadeIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The view model and the binding are type arguments for BaseFragment. Views are bound by
 * findViewById rather than through the binding.
 */
class TruBrokerFilterFragment : BaseFragment<TruBrokerAgentViewModel2, ViewDataBinding>() {

    /**
     * Every lateinit view below is assigned in initUi. The collectors read them, so initUi must
     * run before attachCollectors.
     */
    private lateinit var ivClose: ImageView
    internal lateinit var llFilterContent: LinearLayout
    internal lateinit var rgTruBrokerType: RadioGroup
    internal lateinit var rbAgents: RadioButton
    internal lateinit var rbAgencies: RadioButton
    internal lateinit var llPurpose: LinearLayout
    internal lateinit var rgPurpose: RadioGroup
    internal lateinit var rbBuy: RadioButton
    internal lateinit var rbRent: RadioButton
    internal lateinit var llCategoryType: LinearLayout
    private lateinit var rvCategoryTypes: RecyclerView
    private lateinit var llCompletionStatus: LinearLayout
    private lateinit var rvCompletionStatus: RecyclerView
    internal lateinit var tvSearchLocation: TextView
    internal lateinit var rvSelectedLocations: RecyclerView
    private lateinit var tvSearchAgent: TextView
    internal lateinit var rvSelectedAgents: RecyclerView
    internal lateinit var llAgentName: LinearLayout
    private lateinit var tvSearchAgency: TextView
    internal lateinit var rvSelectedAgencies: RecyclerView
    internal lateinit var llAgencyName: LinearLayout
    private lateinit var tvSearchLanguage: TextView
    internal lateinit var rvSelectedLanguages: RecyclerView
    private lateinit var tvResetButton: TextView
    internal lateinit var tvShowButton: TextView
    internal lateinit var truBrokerLayout: ViewGroup
    internal lateinit var truBrokerDivider: View
    internal lateinit var truBrokerSwitch: Switch
    internal lateinit var loadingDots: LoadingDots


    override fun getViewModel() = TruBrokerAgentViewModel2::class.java
    override fun getLayoutRes(): Int = R.layout.fragment_tru_broker_filter
    override fun isToUseParentFragmentContext(): Boolean = true
    override fun getStatusBarBgColor(): Int = com.talrinia.login.R.color.transparent
    override fun isStatusBarContentLight(statusBarColor: Int): Boolean = true

    /**
     * Lazy, so that rbAgents and rbAgencies are read only when the listener first fires, after
     * initUi has bound them. Any checked id other than rbAgents is logged as "agencies".
     */
    internal val truBrokerTypeChangeListener by lazy {
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                rbAgents.id -> {
                    viewModel.updateTruBrokerType(TruBrokerType.AGENTS)
                }

                rbAgencies.id -> {
                    viewModel.updateTruBrokerType(TruBrokerType.AGENCIES)
                }
            }
            // Logging runs after the view model update. It runs even if checkedId matched neither
            // button.
            viewModel.truBrokerEventLogger.logFilterChangeEvent(
                "tab_name",
                if (checkedId == rbAgents.id) "agents" else "agencies",
                viewModel.getPageSection()
            )
        }
    }

    /**
     * The collector attaches this listener only after it has checked the current purpose. It
     * therefore fires for user taps only.
     */
    internal val purposeChangeListener by lazy {
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                rbBuy.id -> {
                    viewModel.updatePurpose(PurposeType.BUY)
                }

                rbRent.id -> {
                    viewModel.updatePurpose(PurposeType.RENT)
                }
            }
            // The event value is read back from the view model after updatePurpose, as "<purpose
            // eventValue>/<selected category eventValue>". It therefore reflects whatever category
            // the model holds for the new purpose.
            viewModel.truBrokerEventLogger.logFilterChangeEvent(
                "purpose and type",
                viewModel.purpose.eventValue + "/" + viewModel.selectedCategory.eventValue,
                viewModel.getPageSection()
            )
        }
    }

    /**
     * Starts with the residential categories. The collector swaps in the rent categories whenever
     * the state's purpose is RENT.
     */
    private val categoryTypesAdapter: CategoryTypeLabelAdapter by lazy {
        CategoryTypeLabelAdapter(
            CategoryType.ResidentialCategory.values().toList(),
            CategoryTypeSelectionHandler()
        )
    }

    /**
     * Lists every CompletionStatusEnum value once. Only the selected item changes, set from state
     * in the collector.
     */
    private val completionStatusAdapter by lazy {
        CompletionStatusLabelAdapter(
            CompletionStatusEnum.values().toList(),
            CompletionStatusSelectionHandler()
        )
    }

    /**
     * Starts empty. Its contents are replaced from the state's locations on every filter emission.
     * The remove actions receive this fragment.
     */
    internal val selectedLocationsAdapter by lazy {
        SelectedLocationAdapter2(
            mutableListOf(),
            RemoveLocationAction(this),
            RemoveAllLocationsAction(this)
        )
    }

    /**
     * Replaced from state.agents on each emission. It is shown only when agents is non-empty and
     * the type is AGENTS.
     */
    internal val selectedAgentsAdapter by lazy {
        SelectedAgentAdapter(
            mutableListOf(),
            RemoveAgentAction(this),
            ClearAgentAction(this)
        )
    }

    /**
     * Registered under "select_agent_request_key" in onViewCreated. It handles the result sent
     * back by the agent picker.
     */
    private val selectAgentResultListener by lazy {
        AgentResultListener(this)
    }

    /**
     * Replaced from state.agencies on each emission. It is shown only for the AGENCIES type with a
     * non-empty list.
     */
    internal val selectedAgenciesAdapter by lazy {
        SelectedAgencyAdapter(
            mutableListOf(),
            RemoveAgencyAction(this),
            RemoveAllAgenciesAction(this)
        )
    }

    /**
     * Receives results posted under "select_agency_request_key".
     */
    private val selectAgencyResultListener by lazy {
        AgencyResultListener(this)
    }

    /**
     * Replaced from state.languages on each emission, whatever the listing type.
     */
    internal val selectedLanguagesAdapter by lazy {
        SelectedLanguageAdapter(
            mutableListOf(),
            RemoveLanguageAction(this),
            RemoveAllLanguagesAction(this)
        )
    }

    /**
     * Receives results posted under "select_language_request_key".
     */
    private val selectLanguageResultListener by lazy {
        LanguageResultListener(this)
    }


    /**
     * Tied to the view lifecycle, so collection stops when the view is destroyed. It restarts if a
     * new view reaches CREATED.
     */
    private fun attachCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The with block puts FilterViewCollector in scope as the receiver. Its CoroutineScope
            // extension can then launch into the repeatOnLifecycle scope.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) { with(FilterViewCollector()) { collectFilterViews() } }
        }
    }

    private fun initUi(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        // Closing goes through the activity's back dispatcher, the same path as the show button.
        ivClose.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        llFilterContent = view.findViewById(R.id.ll_filter_content)
        rgTruBrokerType = view.findViewById(R.id.rg_tru_broker_type)
        rbAgents = view.findViewById(R.id.rb_agents)
        // The checked button gets a bold font and the unchecked one a regular font. This fires
        // both for user taps and for the collector's programmatic check calls.
        rbAgents.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectTab(rbAgents) else unselectTab(rbAgents)
        }
        rbAgencies = view.findViewById(R.id.rb_agencies)
        rbAgencies.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectTab(rbAgencies) else unselectTab(rbAgencies)
        }
        llPurpose = view.findViewById(R.id.ll_purpose)
        rgPurpose = view.findViewById(R.id.rg_purpose)
        rbBuy = view.findViewById(R.id.rb_buy)
        rbBuy.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectTab(rbBuy) else unselectTab(rbBuy)
        }
        rbRent = view.findViewById(R.id.rb_rent)
        rbRent.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectTab(rbRent) else unselectTab(rbRent)
        }
        llCategoryType = view.findViewById(R.id.ll_category_type)
        rvCategoryTypes = view.findViewById(R.id.rv_category_types)
        // Category chips wrap into rows instead of scrolling.
        rvCategoryTypes.layoutManager =
            FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        // With no item animator, selection changes redraw the chips without the default change
        // animation.
        rvCategoryTypes.itemAnimator = null
        rvCategoryTypes.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The same spacing goes on all four sides of every chip. Two adjacent chips are
                // therefore separated by twice this value.
                val topBottomLeftRightSpacing =
                    resources.getDimensionPixelSize(R.dimen._5sdp)
                outRect.left = topBottomLeftRightSpacing
                outRect.right = topBottomLeftRightSpacing
                outRect.top = topBottomLeftRightSpacing
                outRect.bottom = topBottomLeftRightSpacing
            }
        })
        rvCategoryTypes.adapter = categoryTypesAdapter

        llCompletionStatus = view.findViewById(R.id.ll_completion_status)
        rvCompletionStatus = view.findViewById(R.id.rv_completion_status)
        // Laid out the same way as the category chips: wrapped rows, no item animator, equal
        // spacing on every side.
        rvCompletionStatus.layoutManager =
            FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        rvCompletionStatus.itemAnimator = null
        rvCompletionStatus.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val topBottomLeftRightSpacing =
                    resources.getDimensionPixelSize(R.dimen._5sdp)
                outRect.left = topBottomLeftRightSpacing
                outRect.right = topBottomLeftRightSpacing
                outRect.top = topBottomLeftRightSpacing
                outRect.bottom = topBottomLeftRightSpacing
            }
        })
        rvCompletionStatus.adapter = completionStatusAdapter

        tvSearchLocation = view.findViewById(R.id.tv_search_location)
        tvSearchLocation.setSafeClickListener {
            openLocationScreen()
        }
        rvSelectedLocations = view.findViewById(R.id.rv_selected_locations)
        rvSelectedLocations.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvSelectedLocations.adapter = selectedLocationsAdapter
        llAgentName = view.findViewById(R.id.ll_agent_name)
        tvSearchAgent = view.findViewById(R.id.tv_search_agent)
        // Passes the agents currently in the filter state, so the picker opens with the present
        // selection. If the parent is not a TruBrokerNavigator, the safe cast makes the tap do
        // nothing.
        tvSearchAgent.setSafeClickListener {
            (parentFragment as? TruBrokerNavigator)?.openTruBrokerSelectAgentFragment(viewModel.truBrokerFilterState.value.agents)
        }
        rvSelectedAgents = view.findViewById(R.id.rv_selected_agents)
        rvSelectedAgents.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvSelectedAgents.adapter = selectedAgentsAdapter
        llAgencyName = view.findViewById(R.id.ll_agency_name)
        tvSearchAgency = view.findViewById(R.id.tv_search_agency)
        // Same pattern as the agent search: passes the current agencies to the parent navigator,
        // if there is one.
        tvSearchAgency.setSafeClickListener {
            (parentFragment as? TruBrokerNavigator)?.openTruBrokerSelectAgencyFragment(viewModel.truBrokerFilterState.value.agencies)
        }
        rvSelectedAgencies = view.findViewById(R.id.rv_selected_agencies)
        rvSelectedAgencies.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvSelectedAgencies.adapter = selectedAgenciesAdapter
        tvSearchLanguage = view.findViewById(R.id.tv_search_language)
        // Passes the current languages to the language picker through the parent navigator.
        tvSearchLanguage.setSafeClickListener {
            (parentFragment as? TruBrokerNavigator)?.openTruBrokerSelectLanguageFragment(viewModel.truBrokerFilterState.value.languages)
        }
        rvSelectedLanguages = view.findViewById(R.id.rv_selected_languages)
        rvSelectedLanguages.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvSelectedLanguages.adapter = selectedLanguagesAdapter
        tvResetButton = view.findViewById(R.id.tv_reset_button)
        tvResetButton.setSafeClickListener {
            // Only the model is reset. The views follow through the next filter state emission.
            viewModel.resetFilterModel()
        }

        tvShowButton = view.findViewById(R.id.tv_show_button)
        // Closes the screen first and then logs the search page view. The filter itself was
        // already applied to the model as each control changed.
        tvShowButton.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
            viewModel.truBrokerEventLogger.logSearchPageViewEvent()
        }

        truBrokerLayout = view.findViewById(R.id.tru_broker_layout)
        truBrokerDivider = view.findViewById(R.id.tru_broker_divider)
        truBrokerSwitch = view.findViewById(R.id.trubroker_switch)
        // This sets the initial visibility. Afterwards the collector fades the section in or out
        // according to the type and this same check.
        truBrokerLayout.visibility =
            if (viewModel.displayTruBrokerFilter()) View.VISIBLE else View.GONE

        loadingDots = view.findViewById(R.id.loading_dots)
    }

    private fun openLocationScreen() {
        (parentFragment as? TruBrokerNavigator)?.openAddLocationActivity()
    }

    /**
     * The bold font comes from a different module's R class than the regular font used in
     * unselectTab.
     */
    private fun selectTab(button: RadioButton) {
        button.typeface =
            ResourcesCompat.getFont(requireContext(), com.talrinia.pm.R.font.empg_bold)
    }

    private fun unselectTab(button: RadioButton) {
        button.typeface = ResourcesCompat.getFont(requireContext(), R.font.empg_regular)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        // Runs after initUi, so the collectors find every lateinit view already bound.
        attachCollectors()
        // Registered with this fragment as lifecycle owner, so results are delivered only while it
        // is at least started. Each key is matched by a picker screen that posts to the same
        // parent fragment manager.
        parentFragmentManager.setFragmentResultListener(
            "select_language_request_key",
            this,
            selectLanguageResultListener::invoke
        )
        parentFragmentManager.setFragmentResultListener(
            "select_agent_request_key",
            this,
            selectAgentResultListener::invoke
        )
        parentFragmentManager.setFragmentResultListener(
            "select_agency_request_key",
            this,
            selectAgencyResultListener::invoke
        )
    }

    /**
     * Called by the category chip adapter when a chip is chosen. It logs the current purpose
     * paired with the chosen category, not the category the model holds afterwards.
     */
    private inner class CategoryTypeSelectionHandler : (CategoryType) -> Unit {
        override fun invoke(categoryType: CategoryType) {
            viewModel.updateCategoryType(categoryType)
            viewModel.truBrokerEventLogger.logFilterChangeEvent(
                "purpose and type",
                viewModel.purpose.eventValue + "/" + categoryType.eventValue,
                viewModel.getPageSection()
            )
        }
    }

    /**
     * Declared with residential items, but typed on CategoryType so the collector can later load
     * rent categories into it.
     */
    private inner class CategoryTypeLabelAdapter(
        items: List<CategoryType.ResidentialCategory>,
        onItemSelected: CategoryTypeSelectionHandler
    ) : SelectableChipAdapter<CategoryType>(items, onItemSelected) {
        /**
         * item.title is a string resource id, resolved through the fragment's getString.
         */
        override fun getLabelText(item: CategoryType): String {
            return getString(item.title)
        }
    }

    /**
     * Maps an agency model to its name as display text.
     */
    private object FilterItemNameMapper : (TruBrokerListingModel.AgencyModel2) -> CharSequence {
        override fun invoke(item: TruBrokerListingModel.AgencyModel2): CharSequence = item.name

    }

    /**
     * Updates the model only; unlike the category handler, it logs no event.
     */
    private inner class CompletionStatusSelectionHandler : (CompletionStatusEnum) -> Unit {
        override fun invoke(completionStatus: CompletionStatusEnum) {
            viewModel.updateCompletionStatus(completionStatus)
        }
    }

    private inner class CompletionStatusLabelAdapter(
        items: List<CompletionStatusEnum>,
        onItemSelected: CompletionStatusSelectionHandler
    ) : SelectableChipAdapter<CompletionStatusEnum>(items, onItemSelected) {
        override fun getLabelText(item: CompletionStatusEnum): String {
            return getString(item.displayText)
        }
    }

    /**
     * The two launches run side by side, so a slow count update never delays the filter redraw, or
     * the reverse.
     */
    private inner class FilterViewCollector {
        suspend fun CoroutineScope.collectFilterViews() {

            launch {
                // collectLatest drops an unfinished handler when a newer state arrives. The
                // handler holds no suspension point, so in practice each emission is rendered in
                // full.
                viewModel.truBrokerFilterState.collectLatest {

                    // Fade out and move the old filter views together, then fade in the new ones
                    TransitionManager.endTransitions(llFilterContent)
                    // Any running transition is ended first, so rapid emissions do not stack
                    // animations. The outer set is sequential, with 200 ms per step: old views
                    // fade out while bounds change together, then new views fade in.
                    TransitionManager.beginDelayedTransition(
                        llFilterContent,
                        TransitionSet().apply {
                            addTransition(TransitionSet().apply {
                                addTransition(Fade(Fade.OUT))
                                addTransition(ChangeBounds())
                                setOrdering(TransitionSet.ORDERING_TOGETHER)
                            })
                            addTransition(Fade(Fade.IN))
                            setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                            setDuration(200)
                        }
                    )

                    // The listener is removed before check() and restored afterwards. Checking
                    // from state would otherwise call updateTruBrokerType again and log a filter
                    // change event.
                    rgTruBrokerType.setOnCheckedChangeListener(null)
                    rgTruBrokerType.check(
                        when (it.type) {
                            TruBrokerType.AGENTS -> rbAgents.id
                            TruBrokerType.AGENCIES -> rbAgencies.id
                        }
                    )
                    rgTruBrokerType.setOnCheckedChangeListener(truBrokerTypeChangeListener)

                    // The purpose and category sections share this rule. Both are shown only for
                    // AGENTS, and only when the model allows purpose-based filtering.
                    llPurpose.visibility =
                        if (it.type == TruBrokerType.AGENTS && viewModel.isPurposeBasedFiltrationAllowed())
                            VISIBLE
                        else
                            GONE

                    rgPurpose.setOnCheckedChangeListener(null)
                    rgPurpose.check(
                        when (it.purpose) {
                            PurposeType.BUY -> rbBuy.id
                            PurposeType.RENT -> rbRent.id
                        }
                    )
                    rgPurpose.setOnCheckedChangeListener(purposeChangeListener)

                    llCategoryType.visibility =
                        if (it.type == TruBrokerType.AGENTS && viewModel.isPurposeBasedFiltrationAllowed())
                            VISIBLE
                        else
                            GONE

                    // The chip set follows the purpose: BUY lists the residential categories and
                    // RENT lists the rent categories. For example, switching to RENT reloads the
                    // rent chips before the selection is set.
                    val categories = if (it.purpose == PurposeType.BUY)
                        CategoryType.ResidentialCategory.values().toList()
                    else
                        CategoryType.RentCategoryType.values().toList()
                    categoryTypesAdapter.updateItems(categories)

                    // The state keeps a separate category for each purpose. Switching purpose
                    // therefore brings back the category last chosen for that purpose.
                    val selectedCategory = if (it.purpose == PurposeType.BUY)
                        it.categoryTypeBuy
                    else
                        it.categoryTypeRent
                    categoryTypesAdapter.setSelectedItem(selectedCategory)
                    completionStatusAdapter.setSelectedItem(it.completionStatus)


                    // Only the hint changes with the type. The same locations list serves both
                    // agents and agencies.
                    tvSearchLocation.hint = if (it.type == TruBrokerType.AGENTS)
                        getString(R.string.search_for_agents_by_location)
                    else
                        getString(R.string.search_for_agencies_by_location)

                    // An empty list hides the chip row but still clears the adapter on the next
                    // line.
                    rvSelectedLocations.visibility =
                        if (it.locations.isNotEmpty())
                            VISIBLE
                        else
                            GONE
                    selectedLocationsAdapter.updateItems(it.locations)

                    rvSelectedLanguages.visibility =
                        if (it.languages.isNotEmpty())
                            VISIBLE
                        else
                            GONE
                    selectedLanguagesAdapter.updateItems(it.languages)


                    llAgentName.visibility =
                        if (it.type == TruBrokerType.AGENTS)
                            VISIBLE
                        else
                            GONE
                    // Hidden for AGENCIES even when agents are still held in state. The adapter is
                    // updated regardless, so the chips are current if the type switches back.
                    rvSelectedAgents.visibility =
                        if (it.agents.isNotEmpty() && it.type == TruBrokerType.AGENTS)
                            VISIBLE
                        else
                            GONE
                    selectedAgentsAdapter.updateItems(it.agents)

                    llAgencyName.visibility =
                        if (it.type == TruBrokerType.AGENCIES)
                            VISIBLE
                        else
                            GONE
                    // Mirrors the agent rule: shown only for AGENCIES with at least one agency
                    // selected.
                    rvSelectedAgencies.visibility =
                        if (it.agencies.isNotEmpty() && it.type == TruBrokerType.AGENCIES)
                            VISIBLE
                        else
                            GONE
                    selectedAgenciesAdapter.updateItems(it.agencies)


                    truBrokerLayout.setBackgroundColor(ContextCompat.getColor(truBrokerLayout.context, R.color.white))
                    // The toggle shows only for AGENTS, and only when the model allows the broker
                    // filter.
                    val showTruBrokerToggle = it.type == TruBrokerType.AGENTS && viewModel.displayTruBrokerFilter()
                    if (showTruBrokerToggle) {
                        // Fades in only when not already visible, so repeated emissions do not
                        // restart the animation on a shown section.
                        if (truBrokerLayout.visibility != VISIBLE) {
                            truBrokerLayout.fadeIn(300)
                        }
                    } else {
                        truBrokerLayout.fadeOut(300, 0)
                    }

                    truBrokerDivider.visibility =
                        if (showTruBrokerToggle)
                            VISIBLE
                        else
                            GONE

                    // The switch is set from state and then given a fresh listener on every
                    // emission. The listener sends user toggles to updateTruBrokerToggle.
                    truBrokerSwitch.isChecked = it.showTruBrokersOnly
                    truBrokerSwitch.setOnCheckedChangeListener { _, isChecked ->
                        viewModel.updateTruBrokerToggle(isChecked)
                    }
                }
            }

            launch {
                // Each count state replaces the previous button label.
                viewModel.truBrokerCount.collectLatest {

                    // The dots show only while loading. In that state the button text is cleared
                    // on the next lines, so the dots take its place.
                    loadingDots.visibility =
                        if (it == ApiLoading)
                            VISIBLE
                        else
                            GONE

                    if (it is ApiLoading) {
                        tvShowButton.text = ""
                    } else if (it is ApiError) {
                        // The type is read from the current filter state at the moment the count
                        // arrives. On error the button shows a count of "0" with the plural
                        // wording for that type.
                        if (viewModel.truBrokerFilterState.value.type == TruBrokerType.AGENTS)
                            tvShowButton.text = getString(R.string.show_n_agents, "0")
                        else
                            tvShowButton.text = getString(R.string.show_n_agencies, "0")
                    } else if (it is ApiSuccess) {
                        // Singular wording is used only when the count converts to exactly 1. For
                        // example, a count of 1 gives show_n_agent, and 0 or 25 give
                        // show_n_agents. The count is passed through
                        // ConversionUtils.getCommaFormattedNumber for display.
                        tvShowButton.text = if (viewModel.truBrokerFilterState.value.type == TruBrokerType.AGENTS) {
                            getString(
                                if (it.data.toInt() == 1) R.string.show_n_agent else R.string.show_n_agents,
                                ConversionUtils.getCommaFormattedNumber(it.data)
                            )
                        } else {
                            getString(
                                if (it.data.toInt() == 1) R.string.show_n_agency else R.string.show_n_agencies,
                                ConversionUtils.getCommaFormattedNumber(it.data)
                            )
                        }
                    }
                }
            }
        }
    }
}
