/*
 * Builds the leaderboard section of the broker screen: inflates its layout in the background,
 * binds the filter controls to `AgentsListViewModel`, and renders the view model's
 * `leaderboardFilters` and `leaderboardAgents` flows. User actions (location, buy/rent, category,
 * completion status, retry) go to the view model, and the view only redraws when those flows emit.
 * The list is one `ConcatAdapter` that stacks shimmer placeholders, broker rows and a footer
 * button, and the view adds or removes these parts as each result state arrives. The shared
 * `isInitialLoad` flag decides between the full-section loader and error view on the first load
 * and the inline leaderboard error view afterwards. `inflate` must be called first, because every
 * view field is assigned only in its callback.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.LayoutCountAdapter
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.adapters.AgentLeaderboardAdapter2
import com.ixrotor.main.trubroker.presentation.adapters.ButtonAdapter
import com.ixrotor.main.trubroker.presentation.bottomsheets.CategorySelectionBottomSheet
import com.ixrotor.main.trubroker.presentation.bottomsheets.CompletionStatusBottomSheet
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentsListViewModel
import com.ixrotor.main.utils.ErrorStateView
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.ui.TruBrokerInfoBottomSheet
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Only `inflate` is public; the callbacks let the host screen handle navigation, and
 * `onInitialDataLoaded` tells it when the first load has finished, after either a success or a
 * no-data error.
 */
class TruBrokerLeaderboardView(
    private val context: Context,
    private val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: AgentsListViewModel,
    private val onSelectLocationClick: () -> Unit,
    private val onBrokerClick: (truBroker: BrokerModel) -> Unit,
    private val onTruPointsClick: (broker: BrokerModel) -> Unit,
    private val onViewLeaderboardClick: () -> Unit,
    private val onEarnTruPointsClick: () -> Unit,
    private val onInitialDataLoaded: () -> Unit,
    private val eventLogger: TruBrokerAnalytics,
) {

    /**
     * Stays true until the first success (after its 200 ms delay) or the first `NO_DATA_RECEIVED`
     * error. Results and retries on the main thread check it and then clear it, so
     * `onInitialDataLoaded` runs only while it is still true.
     */
    private var isInitialLoad: Boolean = true
    /**
     * These views are assigned in `initUi` once async inflation finishes; reading any of them
     * before that throws `UninitializedPropertyAccessException`.
     */
    private lateinit var tvSelectLocation: TextView
    private lateinit var rgPurpose: RadioGroup
    private lateinit var rbBuy: RadioButton
    private lateinit var rbRent: RadioButton
    private lateinit var tvCategory: TextView
    private lateinit var tvCompletionStatus: TextView
    private lateinit var rvLeaderboard: RecyclerView
    private lateinit var llNoTruPoints: LinearLayout
    private lateinit var ivNoPoints: ImageView
    private lateinit var tvNoPoints: TextView
    private lateinit var tvHowToTruPoints: TextView
    private lateinit var grpOverview: Group
    private lateinit var flLoader: FrameLayout
    private lateinit var loaderAnimation: LottieAnimationView
    private lateinit var errorViewHelperRev1: ErrorStateView
    private lateinit var leaderboardErrorViewHelperRev1: ErrorStateView

    /**
     * Attached to the group only by the filter collector, after it syncs the buttons. It maps the
     * checked id to a purpose, and an unknown id changes nothing. Analytics then read the purpose
     * and category back from the view model, so they log the updated state.
     */
    private val purposeChangeListener by lazy {
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                rbBuy.id -> {
                    viewModel.updateLeaderboardPurpose(PurposeType.BUY)
                }

                rbRent.id -> {
                    viewModel.updateLeaderboardPurpose(PurposeType.RENT)
                }
            }

            eventLogger.logLeaderboardPurposeAndTypeSelectEvent(
                viewModel.getSelectedPurpose(),
                viewModel.getSelectedCategory()
            )
        }
    }

    /**
     * A tap on a row opens a profile only for other brokers, while the TruPoints tap only reacts
     * on the signed-in agent's own row. Badge taps open the sheet for every row.
     */
    private val agentLeaderboardResultsAdapter by lazy {
        AgentLeaderboardAdapter2(
            onBrokerClick = { brokerModel ->
                if (!viewModel.isItMe(brokerModel)) {
                    eventLogger.logViewAgentProfileEvent(
                        agentId = brokerModel.externalId,
                        isTruBroker = brokerModel.isTruBroker,
                    )

                    onBrokerClick(brokerModel)
                }
            },
            onTruPointsClick = { brokerModel ->
                if (viewModel.isItMe(brokerModel)) {
                    onTruPointsClick(brokerModel)
                }
            },
            onBadgeClick = { brokerModel, badgeType ->
                openAgentBadgeBottomSheet(brokerModel, badgeType)
            }
        )
    }

    /**
     * The footer is added only after a successful load and is removed while loading and on a
     * no-data result, so it never shows under shimmer rows or an empty list.
     */
    private val singleButtonAdapter by lazy {
        ButtonAdapter(
            layoutResId = R.layout.view_holder_view_complete_leaderboard_button,
            onButtonClick = {
                eventLogger.logViewLeaderboardEvent()

                onViewLeaderboardClick()
            },
        )
    }

    /**
     * Five placeholder rows are shown while loading; the success path sets the count to 0 and
     * loading sets it back to 5.
     */
    private val agentLeaderboardShimmerAdapter: LayoutCountAdapter by lazy {
        LayoutCountAdapter(layoutResId = R.layout.view_holder_leaderboard_entry_shimmer).apply {
            items = 5
        }
    }

    /**
     * The order fixes the layout: shimmer rows above broker rows, and the footer, when added, goes
     * after both.
     */
    private val agentLeaderboardAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            agentLeaderboardShimmerAdapter,
            agentLeaderboardResultsAdapter,
            singleButtonAdapter
        )
    }

    /**
     * `AsyncLayoutInflater` inflates the layout off the main thread and runs the callback on the
     * main thread. The view is then added to `container` by hand, since this inflater does not
     * attach it.
     */
    fun inflate() {
        androidx.asynclayoutinflater.view.AsyncLayoutInflater(context).inflate(
            R.layout.layout_tru_broker_agent_leaderboard,
            container
        ) { view, _, _ ->
            container.addView(view)
            onUiInflated(view)

            // These view model calls run only after the views and collectors exist, so their first
            // emissions have widgets to update.
            viewModel.isForOverview = true
            viewModel.updateFiltersForLeaderboard()
        }
    }

    private fun onUiInflated(view: View) {
        // `initUi` must run first because the collectors write to the lateinit views it assigns.
        initUi(view)
        attachCollectors()
    }

    private fun initUi(view: View) {
        tvSelectLocation = view.findViewById(R.id.tv_select_location)
        tvSelectLocation.setSafeClickListener {
            onSelectLocationClick()
        }

        rgPurpose = view.findViewById(R.id.rg_purpose)
        rbBuy = view.findViewById(R.id.rb_buy)
        // Each button keeps its own listener for the bold/regular font. It stays attached while
        // the collector detaches the group listener, so the fonts still follow the checked state
        // during sync.
        rbBuy.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectTab(rbBuy)
            } else {
                unselectTab(rbBuy)
            }
        }
        rbRent = view.findViewById(R.id.rb_rent)
        rbRent.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectTab(rbRent)
            } else {
                unselectTab(rbRent)
            }
        }
        tvCategory = view.findViewById(R.id.tv_category)
        tvCategory.setSafeClickListener {
            // The sheet gets the current, default and available categories; on apply the view
            // model is updated first, so the logged event carries the new category.
            CategorySelectionBottomSheet(
                context = context,
                selectedCategory = viewModel.getSelectedCategory(),
                defaultCategory = viewModel.getDefaultCategory(),
                categoryOptions = viewModel.getCategoryOptions(),
                onApply = { selectedCategory ->
                    viewModel.updateLeaderboardCategory(selectedCategory)
                    eventLogger.logLeaderboardPurposeAndTypeSelectEvent(
                        viewModel.getSelectedPurpose(),
                        viewModel.getSelectedCategory()
                    )
                }
            ).show()
        }

        // This id and string come from the `com.talrinia.pm` resources, not this module's `R`.
        tvCompletionStatus = view.findViewById(com.talrinia.pm.R.id.tv_completion_status)
        tvCompletionStatus.setSafeClickListener {
            // Unlike the category sheet, applying a completion status logs no analytics event.
            CompletionStatusBottomSheet(
                context = context,
                selectedCompletionStatus = viewModel.getSelectedCompletionStatus(),
                defaultCompletionStatus = viewModel.getDefaultCompletionStatus(),
                completionStatusOptions = viewModel.getCompletionStatusOptions(),
                onApply = { selectedCompletionStatus ->
                    viewModel.updateLeaderboardCompletionStatus(selectedCompletionStatus)
                }
            ).show()
        }

        rvLeaderboard = view.findViewById(R.id.rv_leaderboard)
        // A plain vertical list; the concatenated adapters supply all rows.
        rvLeaderboard.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvLeaderboard.adapter = agentLeaderboardAdapter

        llNoTruPoints = view.findViewById(R.id.ll_no_tru_points)
        ivNoPoints = view.findViewById(R.id.iv_no_points)
        tvNoPoints = view.findViewById(R.id.tv_no_points_message)
        // Both strings are parsed as HTML in compact mode so their inline markup renders in the
        // text views.
        tvNoPoints.text = HtmlCompat.fromHtml(
            context.getString(com.talrinia.pm.R.string.you_have_not_earned_points),
            HtmlCompat.FROM_HTML_MODE_COMPACT,
        )

        tvHowToTruPoints = view.findViewById(R.id.tv_know_how_to_tru_points)
        tvHowToTruPoints.text = HtmlCompat.fromHtml(
            context.getString(com.talrinia.pm.R.string.know_how_to_tru_points),
            HtmlCompat.FROM_HTML_MODE_COMPACT,
        )
        tvHowToTruPoints.setSafeClickListener {
            eventLogger.logEarnMorePointsEvent("leaderboard")
            onEarnTruPointsClick()
        }

        grpOverview = view.findViewById(R.id.grp_overview)

        flLoader = view.findViewById(R.id.fl_loader)
        loaderAnimation = view.findViewById(R.id.loader_animation)

        // Full-section error view. If the first load never finished, retry reruns the filter
        // update; otherwise it only refetches agents.
        errorViewHelperRev1 = ErrorStateView(
            context = context,
            view = view.findViewById(R.id.cl_error_container),
        ).apply {
            setActionButtonListener {
                if (isInitialLoad) {
                    viewModel.updateFiltersForLeaderboard()
                } else {
                    viewModel.getAgentsForLeaderboard()
                }
            }
        }

        // Inline error view inside the leaderboard area, with its own element ids. Its retry only
        // refetches agents, because it is used only after the first load has cleared
        // `isInitialLoad`.
        leaderboardErrorViewHelperRev1 = ErrorStateView(
            context = context,
            view = view.findViewById(R.id.cl_leaderboard_error_container),
            errorImageId = R.id.iv_leaderboard_error_image,
            errorTitleId = R.id.tv_leaderboard_error_title,
            errorSubtitleId = R.id.tv_leaderboard_error_subtitle,
            errorButtonId = R.id.tv_leaderboard_error_action_button
        ).apply {
            setActionButtonListener {
                viewModel.getAgentsForLeaderboard()
            }
        }
    }

    private fun attachCollectors() {
        lifecycleOwner.lifecycleScope.launch {
            // The block runs while the owner is at least CREATED and is cancelled below that. The
            // two child launches collect in parallel, and `collectLatest` drops work for an
            // emission that a newer one replaces.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.leaderboardFilters.collectLatest { filter ->
                        tvSelectLocation.text = filter.locations.joinToString { location -> location.titleLang1 }

                        // Detach the listener so syncing the buttons with the filter doesn't trigger an update
                        rgPurpose.setOnCheckedChangeListener(null)
                        rbBuy.isChecked = filter.purpose == PurposeType.BUY
                        rbRent.isChecked = filter.purpose == PurposeType.RENT
                        rgPurpose.setOnCheckedChangeListener(purposeChangeListener)

                        // Any purpose other than BUY shows the rent category title.
                        tvCategory.text = if (filter.purpose == PurposeType.BUY) {
                            context.getString(filter.categoryTypeBuy.title)
                        } else {
                            context.getString(filter.categoryTypeRent.title)
                        }

                        tvCompletionStatus.text = context.getString(filter.completionStatus.displayText)
                    }
                }

                launch {
                    viewModel.leaderboardAgents.collectLatest { result ->
                        grpOverview.visibility = if (isInitialLoad && result !is ApiSuccess) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        flLoader.visibility = if (isInitialLoad && result is ApiLoading) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        when (result) {
                            is ApiLoading -> {
                                // Loading clears old rows, restores five shimmer rows, hides the
                                // no-points block and removes the footer, so a refetch never mixes
                                // stale and new content.
                                agentLeaderboardShimmerAdapter.items = 5
                                agentLeaderboardResultsAdapter.submitList(listOf())

                                loaderAnimation.playAnimation()

                                llNoTruPoints.visibility = View.GONE
                                rvLeaderboard.visibility = View.VISIBLE
                                agentLeaderboardAdapter.removeAdapter(singleButtonAdapter)

                                errorViewHelperRev1.toggleErrorVisibility(false)
                                leaderboardErrorViewHelperRev1.toggleErrorVisibility(false)
                            }

                            is ApiSuccess -> {
                                loaderAnimation.cancelAnimation()

                                // Only the range picked by `getAgentRangeForLeaderboard` is shown,
                                // but the empty check below uses the full `agents` list.
                                agentLeaderboardResultsAdapter.submitList(
                                    viewModel.getAgentRangeForLeaderboard(result.data.agents)
                                )
                                agentLeaderboardShimmerAdapter.items = 0
                                agentLeaderboardAdapter.addAdapter(singleButtonAdapter)

                                // Short pause before reporting that the initial data has loaded
                                lifecycleOwner.lifecycleScope.launch {
                                    delay(200)
                                    if (isInitialLoad)
                                        onInitialDataLoaded()
                                    isInitialLoad = false
                                }

                                // An empty list swaps the recycler for the no-points message. The
                                // footer was already added above.
                                if (result.data.agents.isEmpty()) {
                                    llNoTruPoints.visibility = View.VISIBLE
                                    rvLeaderboard.visibility = View.GONE
                                }
                            }

                            is ApiError -> {
                                // The recycler is hidden for every error kind; only no-data also
                                // shows the no-points block.
                                rvLeaderboard.visibility = View.GONE
                                loaderAnimation.cancelAnimation()

                                when (result.error) {
                                    // With no data, the no-points message is shown instead of an
                                    // error view. Like a success, this path clears
                                    // `isInitialLoad`.
                                    ErrorResponseEnum.NO_DATA_RECEIVED -> {
                                        llNoTruPoints.visibility = View.VISIBLE
                                        agentLeaderboardAdapter.removeAdapter(singleButtonAdapter)

                                        if (isInitialLoad)
                                            onInitialDataLoaded()
                                        isInitialLoad = false
                                    }

                                    else -> {
                                        // Before the first load completes, errors fill the whole
                                        // section; after it, they stay inside the leaderboard area
                                        // so the filters stay usable.
                                        if (isInitialLoad) {
                                            errorViewHelperRev1.displayError(result.error!!)
                                        } else {
                                            leaderboardErrorViewHelperRev1.displayError(result.error!!)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * `isLoggedInAsAgent` is true only when the tapped row is the signed-in agent's own entry.
     * Sharing logs the badge's `eventValue`, and every open also logs a badge click tagged with
     * the "leaderboard" section.
     */
    private fun openAgentBadgeBottomSheet(broker: BrokerModel, enum: AgentBadgeTypeEnum) {
        val isItMe = viewModel.isItMe(broker)
        TruBrokerInfoBottomSheet(
            mContext = context,
            isLoggedInAsAgent = isItMe,
            agentSlug = broker.slug,
            language = viewModel.preferenceHandler.getLanguage(),
            badgeType = enum,
            onShareClicked = {
                eventLogger.logShareAchievementEvent(enum.eventValue)
            }
        ).show()

        eventLogger.logBadgeClickEvent(
            badge = enum.eventValue,
            pageSection = "leaderboard",
        )
    }

    /**
     * The bold font comes from the `com.talrinia.pm` resources, while the regular one below comes
     * from this module's `R`.
     */
    private fun selectTab(tv: RadioButton) {
        tv.typeface = ResourcesCompat.getFont(context, com.talrinia.pm.R.font.empg_bold)
    }

    private fun unselectTab(tv: RadioButton) {
        tv.typeface = ResourcesCompat.getFont(context, R.font.empg_regular)
    }
}
