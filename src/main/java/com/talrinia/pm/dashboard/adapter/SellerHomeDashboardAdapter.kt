/*
 * Feeds a RecyclerView with the seller home dashboard, where items holds one ViewState (Success,
 * Loading or Error) per fixed slot: 0 banner, 1 listing stats, 2 performance stats, 3 credit or
 * quota stats, 4 agent performance, 5 listings. getItemViewType turns each state and the class of
 * its data into a DashboardViewStatesEnum value. onCreateViewHolder inflates that enum's layout
 * and builds the matching holder, and onBindViewHolder casts the item back and binds it. The
 * update methods either replace slots 0 and 4 and notify, or change shared fields (selected tab,
 * graph wrapper, smart-utilization flag) that later binds read.
 */
package com.talrinia.pm.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.model.legion.PerformanceGraphModelWrapper
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.networking.api6.ArrayListWithTotalResultCount
import com.talrinia.pm.dashboard.adapter.view_holders.CreditStatsViewHolder
import com.talrinia.pm.dashboard.adapter.view_holders.DashboardListingsViewHolder
import com.talrinia.pm.dashboard.adapter.view_holders.EmptyViewHolder
import com.talrinia.pm.dashboard.adapter.view_holders.ListingStatsViewHolder
import com.talrinia.pm.dashboard.adapter.view_holders.QuotaStatsViewHolder
import com.talrinia.pm.dashboard.adapter.view_holders.SellerDashboardPerformanceStatsViewHolder
import com.talrinia.pm.dashboard.enums.DashboardViewStatesEnum
import com.talrinia.pm.dashboard.models.AgentPerformanceTrubrokerData
import com.talrinia.pm.dashboard.models.CreditStatsModel
import com.talrinia.pm.dashboard.models.ListingStatsModel
import com.talrinia.pm.dashboard.models.TruBrokerBannerData
import com.talrinia.pm.dashboard.models.UserQuotaModel
import com.talrinia.pm.dashboard.models.performance.PerformanceStatsModel
import com.talrinia.pm.dashboard.viewmodels.ViewState
import com.talrinia.pm.ui.viewholders.AgentPerformanceTruBrokerCallBackListener
import com.talrinia.pm.ui.viewholders.AgentPerformanceTrubrokerViewHolder
import com.talrinia.pm.ui.viewholders.TruBrokerBannerCallBackListener
import com.talrinia.pm.ui.viewholders.TrubrokerBannerDashboardViewHolder

/**
 * items is mutated in place by the update methods and is not copied, so the caller's list and the
 * adapter stay the same object. Slots 0 and 4 are indexed directly, so the list must already hold
 * at least five entries before those updates run.
 */
class SellerHomeDashboardAdapter(
    val items: MutableList<Any>,
    val isQuotaUser: Boolean = false,
    val isPackageUser: Boolean = false,
    var selectedTabIndex: Int = 0,
    val preferenceHandler: PreferenceHandler,
    val currencyRepository: CurrencyRepository,
    val truBrokerBannerCallBackListener: TruBrokerBannerCallBackListener,
    private val agentPerformanceTruBrokerCallBackListener: AgentPerformanceTruBrokerCallBackListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val updatedAdInfoModels: ArrayList<AdInfo> = arrayListOf()
    /**
     * Every callback field is read once, when a holder is created in onCreateViewHolder. A value
     * assigned after holders exist does not reach those holders, so set these before the list
     * first lays out.
     */
    var viewAllClickListener: ((Int, ViewState.Success) -> Unit)? = null
    var onPropertyClick: ((AdInfo, String, Int, Int) -> Unit)? = null
    var onViewCreditSummary: (() -> Unit)? = null
    var onViewPackages: (() -> Unit)? = null
    /**
     * Cached by updateGraphStats and only used on a Boolean-payload rebind of the performance
     * holder; it stays null until a PerformanceGraphModelWrapper arrives.
     */
    private var perfGraphModelWrapper: PerformanceGraphModelWrapper? = null
    var onPerformanceStatTabSelected: ((Int) -> Unit)? = null
    var onSmartUtilizationClicked: (() -> Unit)? = null
    /**
     * Passed to CreditStatsViewHolder on every full bind; updateSmartUtilizationEnabled changes it
     * and rebinds slot 3.
     */
    var smartUtilizationEnabled: Boolean = false

    /**
     * viewType must be one of the enum values produced by getItemViewType; each branch inflates
     * the layout tied to that same enum entry through getInflatedView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DashboardViewStatesEnum.LISTING_STATS_VIEW.value -> {
                // isQuotaUser is fixed at construction, so toggling quota mode needs a new
                // adapter.
                ListingStatsViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.LISTING_STATS_VIEW),
                    isQuotaUser
                )
            }

            DashboardViewStatesEnum.LISTING_STATS_ERROR.value -> {
                // Error placeholders for listing stats and listings also receive onPropertyClick,
                // unlike the other error placeholders, which use EmptyViewHolder's defaults.
                EmptyViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.LISTING_STATS_ERROR),
                    onPropertyClick = onPropertyClick
                )
            }

            DashboardViewStatesEnum.LISTING_STATS_LOADING.value -> {
                // Every loading placeholder passes true here, while the two empty-banner branches
                // pass false.
                EmptyViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.LISTING_STATS_LOADING),
                    true
                )
            }

            DashboardViewStatesEnum.PERFORMANCE_STATS_VIEW.value -> {
                SellerDashboardPerformanceStatsViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.PERFORMANCE_STATS_VIEW),
                    viewAllClickListener = viewAllClickListener,
                    onPerformanceStatTabSelected = onPerformanceStatTabSelected
                )
            }

            DashboardViewStatesEnum.PERFORMANCE_STATS_ERROR.value -> {
                EmptyViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.PERFORMANCE_STATS_ERROR)
                )
            }

            DashboardViewStatesEnum.PERFORMANCE_STATS_LOADING.value -> {
                EmptyViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.PERFORMANCE_STATS_LOADING),
                    true
                )
            }

            DashboardViewStatesEnum.CREDIT_STATS_VIEW.value -> {
                CreditStatsViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.CREDIT_STATS_VIEW),
                    preferenceHandler,
                    onViewCreditSummary = onViewCreditSummary,
                    onViewPackages = onViewPackages,
                    isPackageUser = isPackageUser,
                    onSmartUtilizationClicked = onSmartUtilizationClicked
                )
            }

            DashboardViewStatesEnum.CREDIT_STATS_ERROR.value -> {
                EmptyViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.CREDIT_STATS_ERROR)
                )
            }

            DashboardViewStatesEnum.CREDIT_STATS_LOADING.value -> {
                EmptyViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.CREDIT_STATS_LOADING),
                    true
                )
            }

            DashboardViewStatesEnum.LISTINGS_VIEW.value -> {
                DashboardListingsViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.LISTINGS_VIEW),
                    onPropertyClick = onPropertyClick,
                    viewAllClickListener = viewAllClickListener,
                    preferenceHandler = preferenceHandler,
                    isQuotaUser = isQuotaUser,
                    currencyRepository = currencyRepository
                )
            }

            DashboardViewStatesEnum.LISTINGS_ERROR.value -> {
                EmptyViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.LISTINGS_ERROR),
                    onPropertyClick = onPropertyClick
                )
            }

            DashboardViewStatesEnum.LISTINGS_LOADING.value -> {
                EmptyViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.LISTINGS_LOADING),
                    true
                )
            }

            DashboardViewStatesEnum.QUOTA_STATS_VIEW.value -> {
                QuotaStatsViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.QUOTA_STATS_VIEW)
                )
            }

            DashboardViewStatesEnum.QUOTA_STATS_ERROR.value -> {
                EmptyViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.QUOTA_STATS_ERROR)
                )
            }

            DashboardViewStatesEnum.QUOTA_STATS_LOADING.value -> {
                EmptyViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.QUOTA_STATS_LOADING),
                    true
                )
            }

            DashboardViewStatesEnum.TRUBROKER_BANNER_VIEW.value -> {
                // The banner listener comes straight from the constructor and is attached at
                // creation, so recycled holders keep the same listener.
                TrubrokerBannerDashboardViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.TRUBROKER_BANNER_VIEW)
                ).apply {
                    setCallBackListener(truBrokerBannerCallBackListener)
                }
            }

            // Chosen when slot 0 holds a Success with null data, or an Error whose errorViewType
            // is TRUBROKER_EMPTY_BANNER.
            DashboardViewStatesEnum.TRUBROKER_EMPTY_BANNER.value -> {
                EmptyViewHolder(
                    getInflatedView(parent, DashboardViewStatesEnum.TRUBROKER_EMPTY_BANNER),
                    false
                )
            }

            DashboardViewStatesEnum.AGENT_PERFORMANCE_TRUBROKER_VIEW.value -> {
                AgentPerformanceTrubrokerViewHolder(
                    getInflatedView(
                        parent,
                        DashboardViewStatesEnum.AGENT_PERFORMANCE_TRUBROKER_VIEW
                    )
                ).apply {
                    // Goes through the public getter, which returns the private constructor
                    // listener.
                    setCallBackListener(getAgentPerformanceTruBrokerCallBackListener())
                }
            }

            DashboardViewStatesEnum.AGENT_PERFORMANCE_TRUBROKER_EMPTY_BANNER.value -> {
                EmptyViewHolder(
                    getInflatedView(
                        parent,
                        DashboardViewStatesEnum.AGENT_PERFORMANCE_TRUBROKER_EMPTY_BANNER
                    ),
                    false
                )
            }

            else -> {
                // Also reached by the 0 that getItemViewType's fallbacks return, unless some enum
                // value equals 0.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * A Success is classified by the runtime class of its data; Loading and Error carry their enum
     * entry explicitly. Any item of another type throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is ViewState.Success -> {
                // ArrayListWithTotalResultCount is matched with a star projection because generic
                // element types are erased at runtime.
                when (item.data) {
                    is ListingStatsModel -> DashboardViewStatesEnum.LISTING_STATS_VIEW.value
                    is PerformanceStatsModel -> DashboardViewStatesEnum.PERFORMANCE_STATS_VIEW.value
                    is CreditStatsModel -> DashboardViewStatesEnum.CREDIT_STATS_VIEW.value
                    is ArrayListWithTotalResultCount<*> -> DashboardViewStatesEnum.LISTINGS_VIEW.value
                    is UserQuotaModel -> DashboardViewStatesEnum.QUOTA_STATS_VIEW.value
                    is TruBrokerBannerData -> DashboardViewStatesEnum.TRUBROKER_BANNER_VIEW.value
                    is AgentPerformanceTrubrokerData -> DashboardViewStatesEnum.AGENT_PERFORMANCE_TRUBROKER_VIEW.value
                    // Null data is resolved by slot. For example,
                    // updateTruBrokerBannerDashboard(null) stores Success(null) at 0, which yields
                    // TRUBROKER_EMPTY_BANNER; the same at 4 yields the agent empty banner; null
                    // anywhere else yields 0.
                    null -> when (position) {
                        0 -> DashboardViewStatesEnum.TRUBROKER_EMPTY_BANNER.value
                        4 -> DashboardViewStatesEnum.AGENT_PERFORMANCE_TRUBROKER_EMPTY_BANNER.value
                        else -> 0
                    }
                    else -> 0
                }
            }

            is ViewState.Loading -> {
                // Only the five loading entries listed map to themselves; any other
                // loadingViewType falls to 0.
                when (item.loadingViewType) {
                    DashboardViewStatesEnum.LISTING_STATS_LOADING -> DashboardViewStatesEnum.LISTING_STATS_LOADING.value
                    DashboardViewStatesEnum.PERFORMANCE_STATS_LOADING -> DashboardViewStatesEnum.PERFORMANCE_STATS_LOADING.value
                    DashboardViewStatesEnum.CREDIT_STATS_LOADING -> DashboardViewStatesEnum.CREDIT_STATS_LOADING.value
                    DashboardViewStatesEnum.LISTINGS_LOADING -> DashboardViewStatesEnum.LISTINGS_LOADING.value
                    DashboardViewStatesEnum.QUOTA_STATS_LOADING -> DashboardViewStatesEnum.QUOTA_STATS_LOADING.value
                    else -> 0
                }
            }

            is ViewState.Error -> {
                // Error states can also select the two empty-banner layouts, so an Error in slot 0
                // or 4 shows the same placeholder as a null Success there.
                when (item.errorViewType) {
                    DashboardViewStatesEnum.LISTING_STATS_ERROR -> DashboardViewStatesEnum.LISTING_STATS_ERROR.value
                    DashboardViewStatesEnum.PERFORMANCE_STATS_ERROR -> DashboardViewStatesEnum.PERFORMANCE_STATS_ERROR.value
                    DashboardViewStatesEnum.CREDIT_STATS_ERROR -> DashboardViewStatesEnum.CREDIT_STATS_ERROR.value
                    DashboardViewStatesEnum.LISTINGS_ERROR -> DashboardViewStatesEnum.LISTINGS_ERROR.value
                    DashboardViewStatesEnum.QUOTA_STATS_ERROR -> DashboardViewStatesEnum.QUOTA_STATS_ERROR.value
                    DashboardViewStatesEnum.TRUBROKER_EMPTY_BANNER -> DashboardViewStatesEnum.TRUBROKER_EMPTY_BANNER.value
                    DashboardViewStatesEnum.AGENT_PERFORMANCE_TRUBROKER_EMPTY_BANNER -> DashboardViewStatesEnum.AGENT_PERFORMANCE_TRUBROKER_EMPTY_BANNER.value
                    else -> 0
                }
            }

            else -> throw IllegalArgumentException("Invalid item type at position $position")
        }
    }

    /**
     * Partial rebind path. When a payload is present, only the holder types listed below are
     * updated, and other holders are left as they were for that change.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is inspected, so when RecyclerView merges several pending
        // payloads the rest are dropped here.
        if (payloads.isNotEmpty()) {
            when (holder) {
                is DashboardListingsViewHolder -> {
                    // The payload is applied only if it is an AdInfo; any other object leaves the
                    // listings holder unchanged.
                    val adId = payloads.first()
                    if (adId is AdInfo) {
                        holder.updateAdInfo(adId)
                    }
                }

                is SellerDashboardPerformanceStatsViewHolder -> {
                    // A Boolean payload triggers the graph refresh, and the boolean's value itself
                    // is not read. Nothing happens until updateGraphStats has cached a wrapper.
                    val expanded = payloads.first()
                    if (expanded is Boolean && perfGraphModelWrapper != null) {
                        holder.updateGraphStats(perfGraphModelWrapper!!, selectedTabIndex)
                    }
                }

                is TrubrokerBannerDashboardViewHolder -> {
                    // Banner holders rebind in full from the current slot, so the payload's
                    // content does not matter for them.
                    val item: ViewState.Success =
                        items[position] as ViewState.Success
                    holder.bind(
                        item.data as TruBrokerBannerData,
                        preferenceHandler.language
                    )
                }

                is AgentPerformanceTrubrokerViewHolder -> {
                    val item =
                        items[position] as ViewState.Success
                    holder.bind(
                        item.data as AgentPerformanceTrubrokerData,
                        preferenceHandler.language
                    )
                }
            }

        } else {
            // With no payloads, the RecyclerView base implementation calls the two-argument
            // onBindViewHolder below.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun getAgentPerformanceTruBrokerCallBackListener(): AgentPerformanceTruBrokerCallBackListener =
        agentPerformanceTruBrokerCallBackListener

    /**
     * Full bind: each holder type casts its slot back to the state that produced its view type, so
     * an item whose state changed without a notify call can throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is EmptyViewHolder -> {
                // Loading and error placeholders learn which section they stand for from their
                // slot. Positions 0 and 4, the empty banners, get no bind call.
                when (position) {
                    1 -> holder.bind(DashboardViewStatesEnum.LISTING_STATS_VIEW.value)
                    2 -> holder.bind(DashboardViewStatesEnum.PERFORMANCE_STATS_VIEW.value)
                    // Slot 3 shows quota or credit stats depending on isQuotaUser; for example, a
                    // quota user's loading row at 3 binds QUOTA_STATS_VIEW.
                    3 -> holder.bind(if (isQuotaUser) DashboardViewStatesEnum.QUOTA_STATS_VIEW.value else DashboardViewStatesEnum.CREDIT_STATS_VIEW.value)
                    5 -> holder.bind(DashboardViewStatesEnum.LISTINGS_VIEW.value)
                }
            }

            is SellerDashboardPerformanceStatsViewHolder -> {
                // The cast is a smart-cast statement with no result; it lets the bind call below
                // accept item as ViewState.Success.
                item as ViewState.Success
                holder.bind(item, selectedTabIndex)
            }

            is CreditStatsViewHolder -> {
                // The data must be a CreditStatsModel, which getItemViewType guarantees whenever
                // this holder type was chosen for this slot.
                val data = item as ViewState.Success
                holder.bind(data.data as CreditStatsModel, smartUtilizationEnabled)
            }

            is DashboardListingsViewHolder -> {
                item as ViewState.Success
                holder.bind(item)
            }

            is ListingStatsViewHolder -> {
                item as ViewState.Success
                holder.bind(item)
            }

            is QuotaStatsViewHolder -> {
                item as ViewState.Success
                holder.bind(item)
            }

            is TrubrokerBannerDashboardViewHolder -> {
                val data = item as ViewState.Success
                holder.bind(
                    data.data as TruBrokerBannerData,
                    preferenceHandler.language
                )
            }

            is AgentPerformanceTrubrokerViewHolder -> {
                item as ViewState.Success
                holder.bind(
                    item.data as AgentPerformanceTrubrokerData,
                    preferenceHandler.language
                )
            }
        }
    }

    /**
     * Collects each non-null AdInfo into updatedAdInfoModels; it does not notify, so nothing on
     * screen changes from this call.
     */
    fun updateAdInfo(adInfo: AdInfo?) {
        adInfo?.let { updatedAdInfoModels.add(it) }
    }

    /**
     * attachToRoot is false because RecyclerView adds the view to the parent itself.
     */
    private fun getInflatedView(parent: ViewGroup, dvse: DashboardViewStatesEnum): View {
        return LayoutInflater.from(parent.context).inflate(dvse.resLayout, parent, false)
    }

    fun updateTruBrokerBannerDashboard(truBrokerBannerData: TruBrokerBannerData?) {
        // Slot 0 is reserved for the banner. A null banner still becomes a Success, and
        // getItemViewType then maps it to the empty banner because its data is null.
        items[0] = ViewState.Success(truBrokerBannerData)
        notifyItemChanged(0)
    }

    fun updateAgentPerformance(data: AgentPerformanceTrubrokerData?) {
        // Assumes slot 4 already holds a Success, possibly wrapping null; any other item there
        // makes this cast throw.
        val current = (items[4] as ViewState.Success).data as? AgentPerformanceTrubrokerData
        // Carries the previously selected tab over to the incoming data. If slot 4 held data with
        // tab 2 and new data arrives with tab 0, the new data ends up with tab 2. Nothing is
        // copied when either the old or the new data is null.
        current?.let { data?.tabSelectedIndex = it.tabSelectedIndex }
        items[4] = ViewState.Success(data)
        notifyItemChanged(4)
    }

    /**
     * Data of any other type is ignored and any earlier wrapper stays cached. No notify is sent; a
     * caller must post a Boolean payload to the performance slot for the graph to redraw.
     */
    fun updateGraphStats(viewState: ViewState.Success) {
        if (viewState.data is PerformanceGraphModelWrapper) {
            perfGraphModelWrapper = viewState.data as PerformanceGraphModelWrapper
        }
    }

    /**
     * Only stored. It takes effect on the next full bind of slot 2 or on a Boolean-payload rebind
     * that uses the cached graph wrapper.
     */
    fun updateSelectedTabIndex(selectedTabIndex: Int) {
        this.selectedTabIndex = selectedTabIndex
    }

    /**
     * notifyItemChanged(3) carries no payload, so slot 3 takes the full bind path and
     * CreditStatsViewHolder receives the new flag. For a quota user, slot 3 holds quota stats,
     * which do not read this flag.
     */
    fun updateSmartUtilizationEnabled(enabled: Boolean) {
        this.smartUtilizationEnabled = enabled
        notifyItemChanged(3)
    }

    companion object
}
