/*
 * Runs a home screen that switches between featured agents and featured agencies, with purpose and
 * city radio groups whose choices go to the view model. A choice changes the view model's home
 * state. The state collectors then re-check the radio groups with their listeners detached and
 * call updateUi, which animates the header between agent and agency layouts. The featured agent
 * and agency flows carry loading, error or success results, and these drive the shimmer
 * placeholder counts, the result adapters and one error view shared by both tabs. A window insets
 * listener adds the status bar height to the header sizes that updateUi reads, and every
 * navigation goes through the host TruBrokerActivity.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.ixrotor.main.views.custom.RecyclerItemAnimator
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.LayoutCountAdapter
import com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1
import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.trubroker.presentation.adapters.AgencyListAdapter
import com.ixrotor.main.trubroker.presentation.adapters.FeaturedAgentAdapter
import com.ixrotor.main.trubroker.presentation.bottomsheets.TruBrokerOnboardingBottomSheet
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.enums.Emirate
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubroker.presentation.models.enums.ListingType as TruBrokerType
import com.ixrotor.main.trubroker.presentation.viewmodels.FeaturedAgentsViewModel
import com.ixrotor.main.utils.ErrorStateView
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.NonClickableToolbar
import com.talrinia.common.util.setSafeClickListener
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import androidx.core.view.isVisible
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.flow.collectLatest

/**
 * Every lateinit view field is assigned in initUi, and the listeners and collectors read them, so
 * none of them may be touched before onViewCreated has run initUi.
 */
class TruBrokerHomeFragment : BaseFragment<FeaturedAgentsViewModel, ViewDataBinding>() {

    private lateinit var clRootLayout: CoordinatorLayout
    private lateinit var appBar: AppBarLayout
    lateinit var tvMainTitle: TextView
    private lateinit var tvToolbarTitle: TextView
    private lateinit var ivBackground: ImageView
    private lateinit var clContainer: ConstraintLayout
    private lateinit var toolbar: NonClickableToolbar
    private lateinit var ivBack: ImageView
    lateinit var rgAgentAgency: RadioGroup
    lateinit var rbAgents: RadioButton
    lateinit var rbAgencies: RadioButton
    lateinit var cvInputContainer: CardView
    lateinit var rgPurpose: RadioGroup
    lateinit var rbBuy: RadioButton
    lateinit var rbRent: RadioButton
    lateinit var vDivider: View
    lateinit var tvLocation: TextView
    lateinit var ivTruBrokerBadge: ImageView
    lateinit var rgCity: RadioGroup
    lateinit var rbDubai: RadioButton
    lateinit var rbAbuDhabi: RadioButton
    lateinit var tvFeaturedAgencies: TextView
    lateinit var rvFeaturedAgents: RecyclerView
    lateinit var rvFeaturedAgencies: RecyclerView
    lateinit var flViewAllItems: FrameLayout
    lateinit var tvViewAllItems: TextView
    lateinit var errorHelper: ErrorStateView

    lateinit var grpAgents: Group
    lateinit var grpAgencies: Group
    /**
     * Header and background heights in pixels. onViewCreated sets them from dimensions, and the
     * insets listener sets them again with the status bar inset added. The agent values apply only
     * on the agents tab while purpose filtration is allowed; every other case uses the agency
     * values.
     */
    private var agencyHeaderHeight: Int = 0
    private var agentHeaderHeight: Int = 0
    private var agentBackgroundImageHeight: Int = 0
    private var agencyBackgroundImageHeight: Int = 0
    /**
     * The type updateUi last applied to the current views; null means none has been applied yet.
     */
    private var appliedHomeType: TruBrokerType? = null

    /**
     * Lazy, so one instance serves this fragment, and initUi adds it to each newly bound app bar.
     */
    private val headerOffsetListener by lazy { AppBarOffsetListener(this) }

    /**
     * Sets the search hint and the list type for the checked tab, then logs the tab change. The
     * log sends "agents" only for rbAgents and "agencies" for any other id.
     */
    val truBrokerTypeChangeListener by lazy {
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                rbAgents.id -> {
                    tvLocation.hint = getString(R.string.home_agent_tab_search_hint)
                    viewModel.updateTruBrokerType(TruBrokerType.AGENTS)
                }

                rbAgencies.id -> {
                    tvLocation.hint = getString(R.string.tru_broker_agency_search_hint)
                    viewModel.updateTruBrokerType(TruBrokerType.AGENCIES)
                }
            }
            viewModel.truBrokerEventLogger.logTruBrokerHomeTabChangeEvent(if (checkedId == rbAgents.id) "agents" else "agencies")
        }
    }

    /**
     * Ids other than buy and rent, such as a cleared selection, change nothing.
     */
    val purposeChangeListener by lazy {
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            if (checkedId == rbBuy.id) {
                viewModel.updateTruBrokerPurpose(PurposeType.BUY)
            } else if (checkedId == rbRent.id) {
                viewModel.updateTruBrokerPurpose(PurposeType.RENT)
            }
        }
    }

    /**
     * Updates the location and logs it only for the two city buttons; a cleared group (id -1) does
     * neither.
     */
    val cityChangeListener by lazy {
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                rbDubai.id -> {
                    viewModel.updateTruBrokerLocation(Emirate.DUBAI)
                    viewModel.truBrokerEventLogger.logTruBrokerHomeLocationChangeEvent(Emirate.DUBAI)
                }

                rbAbuDhabi.id -> {
                    viewModel.updateTruBrokerLocation(Emirate.ABU_DHABI)
                    viewModel.truBrokerEventLogger.logTruBrokerHomeLocationChangeEvent(Emirate.ABU_DHABI)
                }
            }
        }
    }

    /**
     * The agents list's placeholder rows: the featured agents collector sets the count to 6 while
     * loading and 0 on success.
     */
    val featuredAgentShimmerAdapter: LayoutCountAdapter by lazy {
        FeaturedAgentShimmerAdapterProvider.invoke()
    }

    val featuredAgentResultAdapter: FeaturedAgentAdapter by lazy {
        FeaturedAgentAdapter(AgentClickHandler(this))
    }

    /**
     * ConcatAdapter puts the placeholder rows ahead of the result rows in one list, so clearing
     * the results and raising the placeholder count swaps the list for shimmer.
     */
    private val featuredAgentAdapter by lazy {
        ConcatAdapter(featuredAgentShimmerAdapter, featuredAgentResultAdapter)
    }

    /**
     * The agencies list's placeholder rows, set to 0 when agencies load successfully.
     */
    val featuredAgencyShimmerAdapter: LayoutCountAdapter by lazy {
        AgentShimmerAdapterFactory.invoke()
    }

    val featuredAgencyResultAdapter: AgencyListAdapter by lazy {
        AgencyListAdapter(AgencySelectionHandler(this))
    }

    /**
     * Same ordering as the agents list: placeholders first, then the agency rows.
     */
    private val featuredAgencyAdapter by lazy {
        ConcatAdapter(featuredAgencyShimmerAdapter, featuredAgencyResultAdapter)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. On RESULT_OK it opens the filter screen with the returned
     * locations.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result intent or a missing "added_locations" extra both give an empty
                // list, so the filter screen still opens.
                val selectedLocations = result.data?.let { intent ->
                    (
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableArrayListExtra(
                                "added_locations",
                                LocationInfo::class.java,
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableArrayListExtra<LocationInfo>("added_locations")
                        }
                        )?.toList().orEmpty()
                }.orEmpty()
                openTruBrokerFilterFragment(
                    viewModel.createTruBrokerFilterModel(selectedLocations, false),
                )
                viewModel.truBrokerEventLogger.logLocationSelectEvent(
                    selectedLocations.joinToString(prefix = ";", postfix = ";", separator = ";") {
                        it.titleLang1 ?: ""
                    },
                )
            }
        }

    private val truBrokerHomeBundleProvider by lazy { AgentsAnalyticsBundleProvider(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the logger's base bundle provider in onCreate, which runs before any view listener
        // here can log an event.
        viewModel.truBrokerEventLogger.baseBundleProvider = truBrokerHomeBundleProvider
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared so that updateUi applies the current type to the freshly inflated views, even
        // when the state's type has not changed.
        appliedHomeType = null
        // Heights without insets. They are in effect until the insets listener first runs.
        agentHeaderHeight = resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._233sdp)
        agentBackgroundImageHeight = resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._166sdp)
        agencyHeaderHeight = resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._188sdp)
        agencyBackgroundImageHeight = resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._154sdp)

        // initUi must run first, because both collector setups and the insets listener use the
        // views it binds.
        initUi(view)
        attachCollectors()
        observeViewModel()

        // Status bar and navigation bar insets are applied to this view and its header.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // The toolbar grows by the top inset, and its top padding keeps its content below the
            // status bar.
            toolbar.updateLayoutParams<ViewGroup.LayoutParams> {
                height =
                    resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._51sdp) + systemBarsInsets.top
            }
            toolbar.setPaddingRelative(0, systemBarsInsets.top, 0, 0)

            tvMainTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin =
                    resources.getDimensionPixelSize(R.dimen._50sdp) + systemBarsInsets.top
            }

            // Each height is rebuilt from its base dimension on every dispatch, so repeated insets
            // never stack. For example, a base of 600 px and an 80 px inset always give 680 px,
            // however many times this runs.
            agentHeaderHeight =
                resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._233sdp) + systemBarsInsets.top
            agentBackgroundImageHeight =
                resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._166sdp) + systemBarsInsets.top
            agencyHeaderHeight =
                resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._188sdp) + systemBarsInsets.top
            agencyBackgroundImageHeight =
                resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._154sdp) + systemBarsInsets.top

            // The new heights are applied here directly, because updateUi returns early when the
            // type is unchanged and would not pick them up until the tab switches.
            with(viewModel.truBrokerHomeState.value.type == TruBrokerType.AGENTS && viewModel.isPurposeBasedFiltrationAllowed()) {
                clContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                    height =
                        if (this@with) agentHeaderHeight else agencyHeaderHeight
                }
                ivBackground.updateLayoutParams<ViewGroup.LayoutParams> {
                    height =
                        if (this@with) agentBackgroundImageHeight else agencyBackgroundImageHeight
                }
            }

            // Bottom padding keeps the content above the navigation bar. The other paddings are
            // kept as they are.
            view.setPaddingRelative(
                view.paddingStart,
                view.paddingTop,
                view.paddingEnd,
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )

            // The insets are returned rather than consumed, so child views are still dispatched
            // them.
            insets
        }

        // Records the onboarding as shown before the sheet is displayed.
        if (viewModel.shouldShowTruBrokerOnboarding()) {
            viewModel.truBrokerOnboardingShown()
            TruBrokerOnboardingBottomSheet(requireContext()).show()
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_tru_broker_home

    override fun getViewModel(): Class<FeaturedAgentsViewModel> =
        FeaturedAgentsViewModel::class.java

    override fun getStatusBarBgColor(): Int = com.talrinia.login.R.color.transparent

    /**
     * Returns true whatever colour is passed, so the status bar content is always light over the
     * transparent bar.
     */
    override fun isStatusBarContentLight(bgColor: Int): Boolean = true

    /**
     * Collects while the view is at least CREATED, so updateUi also runs while the fragment is
     * stopped. When observeViewModel's STARTED collector then calls updateUi with the same type,
     * the appliedHomeType check makes that call return at once.
     */
    private fun attachCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Keeps the header and tabs in sync with the home state
                viewModel.truBrokerHomeState.collect { state ->
                    updateUi(state.type)
                }
            }
        }
    }

    private fun initUi(view: View) {
        clRootLayout = view.findViewById(R.id.cl_root_layout)
        appBar = view.findViewById(R.id.app_bar)
        // The app bar reports its scroll offset to headerOffsetListener.
        appBar.addOnOffsetChangedListener(headerOffsetListener)
        tvMainTitle = view.findViewById(R.id.tv_find_my_agent_title)
        tvToolbarTitle = view.findViewById(R.id.tv_toolbar_title)
        ivBackground = view.findViewById(R.id.iv_background)
        clContainer = view.findViewById(com.talrinia.pm.R.id.cl_container)
        toolbar = view.findViewById(com.talrinia.login.R.id.toolbar)
        ivBack = view.findViewById(com.talrinia.login.R.id.iv_back)
        // Back goes through the activity's back dispatcher, so any registered back callbacks still
        // take part.
        ivBack.setSafeClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        rgAgentAgency = view.findViewById(R.id.rg_agent_agency)
        rbAgents = view.findViewById(R.id.rb_agents)
        rbAgencies = view.findViewById(R.id.rb_agencies)
        cvInputContainer = view.findViewById(R.id.cv_input_container)
        rgPurpose = view.findViewById(R.id.rg_purpose)
        rbBuy = view.findViewById(R.id.rb_buy)
        // Each of the buy, rent and city buttons switches to the bold font when checked and back
        // to the regular font when unchecked.
        rbBuy.setOnCheckedChangeListener { _, isChecked -> if (isChecked) selectTab(rbBuy) else unselectTab(rbBuy) }
        rbRent = view.findViewById(R.id.rb_rent)
        rbRent.setOnCheckedChangeListener { _, isChecked -> if (isChecked) selectTab(rbRent) else unselectTab(rbRent) }
        vDivider = view.findViewById(R.id.v_divider)
        tvLocation = view.findViewById(R.id.text_search)
        // Passes the current buy and agents check states to the host activity's search screen.
        tvLocation.setSafeClickListener {
            openLocationAgentAgencySearchFragment(
                rbBuy.isChecked,
                rbAgents.isChecked,
            )
        }
        ivTruBrokerBadge = view.findViewById(R.id.iv_tru_broker_badge)
        rgCity = view.findViewById(R.id.rg_city)
        rbDubai = view.findViewById(R.id.rb_dubai)
        // The city labels come from the view model's location objects.
        rbDubai.text = viewModel.createDubaiObject().titleLang1
        rbDubai.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectTab(rbDubai) else unselectTab(rbDubai)
        }
        rbAbuDhabi = view.findViewById(R.id.rb_abu_dhabi)
        rbAbuDhabi.text = viewModel.createAbuDhabiObject().titleLang1
        rbAbuDhabi.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectTab(rbAbuDhabi) else unselectTab(rbAbuDhabi)
        }
        // Both city buttons are hidden together when the view model hides city selection.
        rbDubai.visibility = if (!viewModel.hideCitySelection()) View.VISIBLE else View.GONE
        rbAbuDhabi.visibility = if (!viewModel.hideCitySelection()) View.VISIBLE else View.GONE
        tvFeaturedAgencies = view.findViewById(R.id.tv_featured_agencies)

        rvFeaturedAgents = view.findViewById(R.id.rv_featured_agents)
        rvFeaturedAgents.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvFeaturedAgents.itemAnimator = RecyclerItemAnimator()
        rvFeaturedAgents.adapter = featuredAgentAdapter

        rvFeaturedAgencies = view.findViewById(R.id.rv_featured_agencies)
        rvFeaturedAgencies.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvFeaturedAgencies.itemAnimator = RecyclerItemAnimator()
        rvFeaturedAgencies.adapter = featuredAgencyAdapter

        // "View all" opens the results screen with the current filter model and logs the tap.
        flViewAllItems = view.findViewById(R.id.fl_view_all_items)
        flViewAllItems.setSafeClickListener {
            openTruBrokerResultsFragment(
                viewModel.createTruBrokerFilterModel(),
            )
            viewModel.truBrokerEventLogger.logViewAllFeaturedItemsEvent()
        }
        tvViewAllItems = view.findViewById(R.id.tv_view_all_items)

        grpAgents = view.findViewById(R.id.grp_agents)
        grpAgencies = view.findViewById(R.id.grp_agencies)

        // One error view serves both tabs, and its action button asks the view model to retry the
        // featured request.
        errorHelper = ErrorStateView(
            requireContext(),
            view.findViewById<LinearLayout>(R.id.ll_error_container),
        )
        errorHelper.setActionButtonListener { viewModel.retryFeaturedItemRequest() }
    }

    /**
     * Like the other open functions, this uses a safe cast, so it does nothing when the host is
     * not a TruBrokerActivity.
     */
    private fun openLocationAgentAgencySearchFragment(isBuyTabCheck: Boolean, isAgentCheck: Boolean) {
        (activity as? TruBrokerActivity)?.openLocationAgentAgencySearchFragment(isBuyTabCheck, isAgentCheck)
    }

    /**
     * Builds the location picker intent. Its result comes back in activityResultLauncher.
     */
    private fun openLocationScreen() {
        val intent: Intent = Intent(
            requireActivity(),
            AddLocationActivityRevision1::class.java,
        ).apply {
            putExtra(
                "selected_locations",
                if (viewModel.truBrokerHomeState.value.type == TruBrokerType.AGENTS) {
                    if (viewModel.hideCitySelection()) {
                        arrayListOf<LocationInfo>()
                    } else {
                        arrayListOf(viewModel.getUserSelectedLocation())
                    }
                } else {
                    arrayListOf<LocationInfo>()
                },
            )
            putExtra(
                "excludedLocations",
                arrayListOf<LocationInfo>(),
            )
            putExtra("excludeLocationCell", true)
            putExtra(
                "from_screen",
                "TruBrokerHomeFragment",
            )
            putExtra("request_code", 112)
            putExtra(
                "is_show_property_count",
                resources.getBoolean(R.bool.is_show_property_count),
            )
            putExtra("excludeLocationCell", true)
            putExtra(
                "locationTypesToShow",
                com.talrinia.locations.ui.activity.AddLocationActivityRevision1.LocationTypeEnum.allLocationTypeList
                    as ArrayList<Int>,
            )
        }
        // The picked locations come back in activityResultLauncher's callback, which opens the
        // filter screen.
        activityResultLauncher.launch(intent)
    }

    private fun openTruBrokerFilterFragment(filterModel: TruBrokerFilterModel) {
        (activity as? TruBrokerActivity)?.openTruBrokerFilterFragment(filterModel)
    }

    private fun openTruBrokerResultsFragment(filterModel: TruBrokerFilterModel) {
        (activity as? TruBrokerActivity)?.openTruBrokerResultsFragment(filterModel)
    }

    /**
     * The radio buttons show which one is checked only through the font: bold here, regular in
     * unselectTab.
     */
    private fun selectTab(tab: RadioButton) {
        tab.typeface = ResourcesCompat.getFont(
            requireContext(),
            com.talrinia.pm.R.font.empg_bold,
        )
    }

    private fun unselectTab(tab: RadioButton) {
        tab.typeface = ResourcesCompat.getFont(
            requireContext(),
            R.font.empg_regular,
        )
    }

    /**
     * Called by the state collector on every emission, including the first; a type already applied
     * to this view is skipped.
     */
    fun updateUi(type: TruBrokerType) {
        if (type == appliedHomeType) return
        appliedHomeType = type
        // Inside this block, this is true only on the agents tab while purpose filtration is
        // allowed; it controls the purpose row, the divider and which header heights apply.
        with(type == TruBrokerType.AGENTS && viewModel.isPurposeBasedFiltrationAllowed()) {
            // Running transitions are ended first, so a quick second switch starts from a settled
            // layout rather than from one in mid-animation.
            TransitionManager.endTransitions(clRootLayout)
            // The delayed transition records the layout now and animates to the visibility and
            // height changes made below.
            TransitionManager.beginDelayedTransition(
                clRootLayout,
                TransitionSet().apply {
                    addTransition(
                        ChangeBounds().apply {
                            // The recyclers' children are excluded, so their rows are not
                            // bounds-animated while the header resizes.
                            excludeChildren(rvFeaturedAgents, true)
                            excludeChildren(rvFeaturedAgencies, true)
                            duration = 200
                            // Timing depends on direction. When showing, the bounds change starts
                            // at once and the purpose row fades in 100 ms later; when hiding, it
                            // fades out first and the bounds change follows after 100 ms.
                            startDelay = if (this@with) 0 else 100
                        },
                    )
                    addTransition(
                        Fade(
                            if (this@with) {
                                Fade.IN
                            } else {
                                Fade.OUT
                            },
                        ).apply {
                            addTarget(rgPurpose)
                            addTarget(vDivider)
                            duration = 200
                            startDelay = if (this@with) 100 else 0
                        },
                    )
                },
            )

            // Only these visibility and layout changes after beginDelayedTransition are animated.
            rgPurpose.visibility = if (this) View.VISIBLE else View.GONE
            vDivider.visibility = if (this) View.VISIBLE else View.GONE
            grpAgents.visibility = if (type == TruBrokerType.AGENTS) View.VISIBLE else View.GONE
            grpAgencies.visibility = if (type == TruBrokerType.AGENCIES) View.VISIBLE else View.GONE
            // The shared error view shows the new tab's error, or none, rather than the other tab's.
            val shownResult = if (type == TruBrokerType.AGENTS) viewModel.featuredAgents.value else viewModel.featuredAgencies.value
            errorHelper.toggleErrorVisibility(shownResult is ApiError)
            (shownResult as? ApiError)?.error?.let { errorHelper.displayError(it) }
            // The header and background heights follow the same condition, using the values with
            // the inset added when the insets listener has run.
            clContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                height = if (this@with) agentHeaderHeight else agencyHeaderHeight
            }
            ivBackground.updateLayoutParams<ViewGroup.LayoutParams> {
                height =
                    if (this@with) agentBackgroundImageHeight else agencyBackgroundImageHeight
            }
        }
    }

    /**
     * Shows each location by its titleLang1, and a tapped item goes to updateLocation.
     */
    private val locationListAdapter by lazy {
        LocationListAdapter({ it.titleLang1 }) {
            updateLocation(it)
        }
    }

    /**
     * A tapped location chip opens the filter screen for that location, like a location picked on
     * the location screen.
     */
    private fun updateLocation(location: LocationInfo) {
        openTruBrokerFilterFragment(viewModel.createTruBrokerFilterModel(listOf(location), false))
    }

    // Collects the home state and the featured agents and agencies while the fragment is started.
    private fun observeViewModel() {
        // Tied to the view lifecycle, so the collectors stop with the view and start again for a
        // new one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops a half-applied state when a newer one arrives.
                    viewModel.truBrokerHomeState.collectLatest { state ->
                        rgAgentAgency.setOnCheckedChangeListener(null)
                        rgAgentAgency.check(
                            when (state.type) {
                                TruBrokerType.AGENTS -> rbAgents.id
                                TruBrokerType.AGENCIES -> rbAgencies.id
                            }
                        )
                        rgAgentAgency.setOnCheckedChangeListener(truBrokerTypeChangeListener)

                        rgPurpose.setOnCheckedChangeListener(null)
                        rgPurpose.check(
                            when (state.purpose) {
                                PurposeType.BUY -> rbBuy.id
                                PurposeType.RENT -> rbRent.id
                            }
                        )
                        rgPurpose.setOnCheckedChangeListener(purposeChangeListener)

                        rgCity.setOnCheckedChangeListener(null)
                        // Any location other than the two cities checks -1, which clears the city
                        // group.
                        rgCity.check(
                            when (state.location) {
                                Emirate.DUBAI -> rbDubai.id
                                Emirate.ABU_DHABI -> rbAbuDhabi.id
                                else -> -1
                            }
                        )
                        rgCity.setOnCheckedChangeListener(cityChangeListener)

                        // The "view all" label follows the current tab.
                        tvViewAllItems.text = if (state.type == TruBrokerType.AGENTS) {
                            getString(R.string.view_all_tru_brokers)
                        } else {
                            getString(R.string.view_featured_agencies)
                        }
                        updateUi(state.type)
                    }
                }
                launch {
                    // Holds the most recent agents result, so work posted for a loading result can
                    // tell whether it is still current.
                    var latestAgentsResult: Any? = null
                    viewModel.featuredAgents.collect { result ->
                        if (result == null) return@collect
                        latestAgentsResult = result
                        val isError = result is ApiError
                        // An error hides the list. The tab's group is shown only when there is no
                        // error and its tab is checked.
                        rvFeaturedAgents.isVisible = !isError
                        // The shared error view follows the agents result only while the agents
                        // tab is checked.
                        if (rbAgents.isChecked) errorHelper.toggleErrorVisibility(isError)
                        grpAgents.isVisible = !isError && rbAgents.isChecked
                        when (result) {
                            is ApiLoading -> {
                                flViewAllItems.isVisible = false
                                // Posted work runs later. When loading is followed by success
                                // before the post runs, this check fails, so the loaded agents are
                                // not cleared and no 6 shimmer rows appear over them.
                                rvFeaturedAgents.post {
                                    if (latestAgentsResult === result) {
                                        featuredAgentResultAdapter.addData(emptyList())
                                        featuredAgentShimmerAdapter.items = 6
                                    }
                                }
                            }
                            is ApiError -> {
                                if (rbAgents.isChecked) result.error?.let { errorHelper.displayError(it) }
                            }
                            is ApiSuccess -> {
                                // The agents are added at once; the posted step hides the
                                // placeholders and shows "view all".
                                featuredAgentResultAdapter.addData(result.data.agents)
                                rvFeaturedAgents.post {
                                    featuredAgentShimmerAdapter.items = 0
                                    flViewAllItems.isVisible = true
                                }
                            }
                        }
                    }
                }
                launch {
                    // Works like the agents collector, except that loading only hides "view all".
                    // It neither clears the agencies nor raises the placeholder count, and posted
                    // work is not checked against a newer result.
                    viewModel.featuredAgencies.collect { result ->
                        if (result == null) return@collect
                        val isError = result is ApiError
                        rvFeaturedAgencies.isVisible = !isError
                        if (rbAgencies.isChecked) errorHelper.toggleErrorVisibility(isError)
                        grpAgencies.isVisible = !isError && rbAgencies.isChecked
                        when (result) {
                            is ApiLoading -> {
                                flViewAllItems.isVisible = false
                            }
                            is ApiError -> {
                                if (rbAgencies.isChecked) result.error?.let { errorHelper.displayError(it) }
                            }
                            is ApiSuccess -> {
                                // The placeholders are cleared at once, while the agencies and the
                                // "view all" button appear in the posted step.
                                featuredAgencyShimmerAdapter.items = 0
                                rvFeaturedAgencies.post {
                                    featuredAgencyResultAdapter.addData(result.data.agencies, true)
                                    flViewAllItems.isVisible = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A fixed tag string naming this fragment.
         */
        const val TAG: String = "TruBrokerHomeFragment"
    }
}
