package com.ixrotor.main.trubroker

import agent.AgentReviewResponse
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.fragments.EarnMorePointsFragment
import com.ixrotor.main.trubroker.presentation.fragments.LeaderboardFragment
import com.ixrotor.main.trubroker.presentation.fragments.LocationAgentSearchFragment
import com.ixrotor.main.trubroker.presentation.fragments.TruBrokerAgencyDetailFragment
import com.ixrotor.main.trubroker.presentation.fragments.TruBrokerAgentDetailFragment
import com.ixrotor.main.trubroker.presentation.fragments.TruBrokerHomeFragment
import com.ixrotor.main.trubroker.presentation.fragments.TruBrokerReviewsFragment
import com.ixrotor.main.trubroker.presentation.fragments.TruBrokerSearchFragment
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.models.enums.AgencyTab
import com.ixrotor.main.trubroker.presentation.models.enums.ScreenRoute
import com.ixrotor.main.trubroker.presentation.viewmodels.FeaturedAgentsViewModel
import com.talrinia.browselisting.listing.interfaces.FilterSearchInterface
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertySearchQueryModel

/**
 * Hosts the broker screens of the app: the broker home, search results and filters, agent and
 * agency profiles, reviews, the leaderboard and the TruPoints guide. Which one opens first is
 * chosen by the LANDING_PAGE extra, or by the deep link the activity was started with.
 */
class TruBrokerActivity : BaseActivity<FeaturedAgentsViewModel, ViewDataBinding>(), FilterSearchInterface {

    companion object {
        private const val LANDING_PAGE = "landing_page"
        private const val LANDING_PAGE_AGENT_DETAIL = "agent_detail"
        private const val LANDING_PAGE_AGENCY_DETAIL = "agency_detail"
        private const val LANDING_PAGE_FILTER = "filter"
        private const val EXTERNAL_ID = "external_id"
        private const val DEFAULT_TAB = "default_tab"
        private const val FLOW_TYPE = "flow_type"
        private const val STORY_ID = "story_id"
        private const val STORY_EXTERNAL_ID = "story_external_id"
        private const val FILTER_MODEL = "filter_model"

        fun openAgentDetail(
            context: Context,
            agentExternalId: String?,
            flowType: String? = null,
            storyId: String? = null,
            storyExternalId: String? = null
        ) {
            context.startActivity(
                getIntent(context, LANDING_PAGE_AGENT_DETAIL).apply {
                    putExtra(EXTERNAL_ID, agentExternalId)
                    putExtra(FLOW_TYPE, flowType)
                    putExtra(STORY_ID, storyId)
                    putExtra(STORY_EXTERNAL_ID, storyExternalId)
                }
            )
        }

        fun openAgencyDetail(
            context: Context,
            agencyExternalId: String?,
            defaultTab: AgencyTab = AgencyTab.ABOUT,
            flowType: String? = null,
            storyId: String? = null
        ) {
            context.startActivity(
                getIntent(context, LANDING_PAGE_AGENCY_DETAIL).apply {
                    putExtra(EXTERNAL_ID, agencyExternalId)
                    putExtra(DEFAULT_TAB, defaultTab as Parcelable)
                    putExtra(FLOW_TYPE, flowType)
                    putExtra(STORY_ID, storyId)
                }
            )
        }

        fun openTruBrokerFilterFragment(context: Context, filterModel: TruBrokerFilterModel) {
            context.startActivity(
                getIntent(context, LANDING_PAGE_FILTER).apply {
                    putExtra(FILTER_MODEL, filterModel)
                }
            )
        }

        private fun getIntent(context: Context, landingPage: String) =
            Intent(context, TruBrokerActivity::class.java).apply {
                putExtra(LANDING_PAGE, landingPage)
            }
    }

    private val fragmentContainer by lazy { findViewById<View>(R.id.fl_fragment_container) }

    /**
     * The agent whose stories are being played, set by the agent profile before it opens them.
     */
    private var storyAgentExternalId: String? = null

    override fun getFirebaseScreenName(): String = PageNamesEnum.TRU_BROKER.value

    override fun getLayoutRes(): Int = R.layout.activity_tru_broker

    override fun isStatusBarContentLight(statusBarColor: Int): Boolean = true

    override fun getStatusBarBgColor(): Int = R.color.transparent

    override fun isTrueFullScreen(): Boolean = true

    override fun getViewModel(): Class<FeaturedAgentsViewModel> = FeaturedAgentsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The insets go to every child of the container and are returned unchanged, so each
        // screen applies them itself.
        ViewCompat.setOnApplyWindowInsetsListener(fragmentContainer) { v, insets ->
            val group = v as ViewGroup
            for (i in 0 until group.childCount) {
                group.getChildAt(i).dispatchApplyWindowInsets(insets.toWindowInsets())
            }
            insets
        }
        // After a configuration change the fragment manager restores the screens itself.
        if (savedInstanceState != null) return

        // The first screen is not put on the back stack, so back from it closes the activity.
        setFirstFragment(getFirstFragment())
    }

    private fun getFirstFragment(): Fragment {
        val uri: Uri? = intent?.data
        return when (intent?.getStringExtra(LANDING_PAGE)) {
            LANDING_PAGE_AGENT_DETAIL -> TruBrokerAgentDetailFragment.getInstance(
                intent.getStringExtra(EXTERNAL_ID) ?: "",
                null,
                flowType = intent.getStringExtra(FLOW_TYPE),
                storyId = intent.getStringExtra(STORY_ID),
                storyExternalId = intent.getStringExtra(STORY_EXTERNAL_ID)
            )

            LANDING_PAGE_AGENCY_DETAIL -> TruBrokerAgencyDetailFragment.getInstance(
                intent.getStringExtra(EXTERNAL_ID) ?: "",
                intent.getParcelableExtra(DEFAULT_TAB) ?: AgencyTab.ABOUT,
                flowType = intent.getStringExtra(FLOW_TYPE),
                storyId = intent.getStringExtra(STORY_ID)
            )

            LANDING_PAGE_FILTER -> TruBrokerSearchFragment.getInstance(
                intent.getParcelableExtra<TruBrokerFilterModel>(FILTER_MODEL)!!,
                true
            )

            else -> if (uri != null) getDeepLinkFragment(uri) else TruBrokerHomeFragment()
        }
    }

    /**
     * A broker or company link opens the profile it names, or the search with its filters read
     * from the link; a link with no path after the section opens the broker home.
     */
    private fun getDeepLinkFragment(uri: Uri): Fragment {
        return when (viewModel.identifyDeepLink(uri)) {
            ScreenRoute.AGENT_DETAIL -> TruBrokerAgentDetailFragment.getInstance(
                viewModel.extractAgentExternalId(uri),
                viewModel.extractAgentTab(uri),
                uri
            )

            ScreenRoute.AGENCY_DETAIL -> TruBrokerAgencyDetailFragment.getInstance(
                viewModel.extractAgencyExternalId(uri),
                viewModel.extractAgencyTab(uri),
                uri
            )

            ScreenRoute.SEARCH -> TruBrokerSearchFragment.getInstance(uri)
            else -> TruBrokerHomeFragment()
        }
    }

    private fun setFirstFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(fragmentContainer.id, fragment)
            .commit()
    }

    /**
     * Every screen opened from another one goes on the back stack, so back returns to it.
     */
    private fun openFragment(fragment: Fragment, tag: String?) {
        supportFragmentManager.beginTransaction().addDefaultAnimations()
            .add(fragmentContainer.id, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * The four animations are enter, exit, pop enter and pop exit.
     */
    private fun FragmentTransaction.addDefaultAnimations(): FragmentTransaction {
        return setCustomAnimations(
            R.anim.slide_in_from_right,
            R.anim.slide_out_to_left,
            R.anim.slide_in_from_left,
            R.anim.slide_out_to_right
        )
    }

    fun openTruBrokerFilterFragment(filterModel: TruBrokerFilterModel) {
        openFragment(TruBrokerSearchFragment.getInstance(filterModel, true), TruBrokerSearchFragment.TAG)
    }

    fun openTruBrokerResultsFragment(filterModel: TruBrokerFilterModel) {
        openFragment(TruBrokerSearchFragment.getInstance(filterModel, false), TruBrokerSearchFragment.TAG)
    }

    fun openLocationAgentAgencySearchFragment(isBuyTabCheck: Boolean, isAgentCheck: Boolean) {
        openFragment(LocationAgentSearchFragment.getInstance(isBuyTabCheck, isAgentCheck, true), null)
    }

    fun openTruBrokerAgentDetailFragment(agent: TruBrokerListingModel.BrokerModel) {
        openFragment(TruBrokerAgentDetailFragment.getInstance(agent), TruBrokerAgentDetailFragment.TAG)
    }

    fun openTruBrokerAgencyDetailFragment(agency: TruBrokerListingModel.AgencyModel2) {
        openFragment(TruBrokerAgencyDetailFragment.getInstance(agency), TruBrokerAgencyDetailFragment.TAG)
    }

    fun openEarnMoreTruPointsFragment(name: String, location: String) {
        openFragment(EarnMorePointsFragment.getInstance(name, location), null)
    }

    fun openAgentReviewsFragment(agentExternalId: String, agentName: String, reviews: AgentReviewResponse) {
        openFragment(TruBrokerReviewsFragment.getInstance(agentExternalId, agentName, reviews), null)
    }

    fun openLeaderboardFragment(agent: TruBrokerListingModel.BrokerModel, leaderboardFilters: TruBrokerFilterModel) {
        openFragment(LeaderboardFragment.getInstance(agent, leaderboardFilters), LeaderboardFragment.TAG)
    }

    /**
     * Shares the link as plain text through the system chooser.
     */
    fun openShareSheet(link: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * The properties filter of an agent's or agency's profile closes through that profile. Its
     * choices reach the profile's search as they are made, so applying them only closes it.
     */
    override fun handleClose() {
        when (val profile = supportFragmentManager.findFragmentById(fragmentContainer.id)) {
            is TruBrokerAgentDetailFragment -> profile.closeFilters()
            is TruBrokerAgencyDetailFragment -> profile.closeFilters()
        }
    }

    override fun applyFilters() = handleClose()
    override fun applyCancelFilters() = handleClose()
    override fun applyCBSCancelFilters() = handleClose()

    // The broker screens show no title, and the reset, commute and saved-search variants belong
    // to the search screens' filter, not to a profile's.
    override fun setTitle(title: String) {}
    override fun applyDefaultFilters() {}
    override fun applyDefaultFiltersDialogMode() {}
    override fun applyDefaultFiltersWithLocationHisID() {}
    override fun applyDefaultFiltersInCommuteMode() {}
    override fun applyResetFiltersInFilterMode(previousFilters: PropertySearchQueryModel) {}
    override fun applyDefaultPriceFiltersInCommuteModeWithoutQuery() {}
    override fun applyResetedAreaUnitAndCurrencyToCommuteLocations(previousFilters: PropertySearchQueryModel) {}

    fun setAgentExternalId(agentExternalId: String) {
        storyAgentExternalId = agentExternalId
    }

    fun getAgentExternalId(): String? = storyAgentExternalId
}
