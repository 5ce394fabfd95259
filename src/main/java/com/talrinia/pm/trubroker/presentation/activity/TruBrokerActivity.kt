/*
 * Hosts the TruBroker screens in a single full-screen activity. The companion's open functions
 * build an intent whose landing-page extra, plus an agent id for the history page, chooses the
 * first fragment. onCreate forwards window insets from the container to its children. Only on a
 * fresh start does it replace the container's content with the leaderboard or the history
 * fragment. Both swaps use the same slide animations, and only the history fragment can be put on
 * the back stack.
 */
package com.talrinia.pm.trubroker.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.pm.R
import com.talrinia.pm.trubroker.presentation.fragments.AgentTruPointActivityHistoryFragment
import com.talrinia.pm.trubroker.presentation.fragments.TruBrokerLeaderboardFragment

class TruBrokerActivity : BaseActivity<BaseViewModel, ViewDataBinding>() {

    companion object {
        private const val LANDING_PAGE = "landing_page"
        private const val LANDING_PAGE_LEADER_BOARD = "leader_board"
        private const val LANDING_PAGE_AGENT_TRU_POINTS_HISTORY = "agent_tru_points_history"
        /**
         * The "agent_id" key is a literal here and must match the one onCreate reads back.
         */
        fun openAgentTruPointsHistory(context: Context, agentId: Int) {
            context.startActivity(
                getAgentIntent(
                    context,
                    LANDING_PAGE_AGENT_TRU_POINTS_HISTORY
                ).apply {
                    putExtra("agent_id", agentId)
                }
            )
        }

        fun openLeaderBoard(context: Context) {
            context.startActivity(getAgentIntent(context, LANDING_PAGE_LEADER_BOARD))
        }

        private fun getAgentIntent(context: Context, landingPage: String) =
            Intent(context, TruBrokerActivity::class.java).apply {
                putExtra(LANDING_PAGE, landingPage)
            }
    }

    override fun getFirebaseScreenName(): String = PageNamesEnum.TRU_BROKER.value

    override fun getLayoutRes(): Int = R.layout.activity_tru_broker

    override fun isStatusBarContentLight(statusBarColor: Int): Boolean = true

    override fun getStatusBarBgColor(): Int = R.color.transparent
    /**
     * Being lazy, the lookup runs on first use, which comes after super.onCreate.
     */
    private val fragmentContainer by lazy { findViewById<View>(R.id.fl_fragment_container) }
    override fun isTrueFullScreen(): Boolean = true
    override fun getViewModel(): Class<out BaseViewModel> = BaseViewModel::class.java
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each child receives the insets, and the listener returns them unchanged so that they are
        // not consumed at the container.
        ViewCompat.setOnApplyWindowInsetsListener(fragmentContainer) { v, insets ->
            val group = v as ViewGroup
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                // propagate real window insets to child without consuming them
                child.dispatchApplyWindowInsets(insets.toWindowInsets())
            }
            insets
        }
        // A recreated activity skips this step, since the fragment manager restores its own
        // fragment and a second replace would be redundant. A missing or unknown landing page
        // leaves the container empty.
        if (savedInstanceState == null) when (intent.getStringExtra(LANDING_PAGE)) {
            LANDING_PAGE_LEADER_BOARD -> openLeaderboardFragment()
            LANDING_PAGE_AGENT_TRU_POINTS_HISTORY -> {
                // A missing id falls back to -1, so it is dropped, as are 0 and negative ids. An
                // id of 42 opens the history without a back-stack entry, because it is the first
                // screen.
                intent.getIntExtra("agent_id", -1).takeIf { it > 0 }?.let {
                    openAgentTruPointsHistoryFragment(it, addToBackStack = false)
                }
            }
        }
    }

    /**
     * The leaderboard is never put on the back stack.
     */
    private fun openLeaderboardFragment() {
        supportFragmentManager.beginTransaction().addDefaultAnimations()
            .replace(fragmentContainer.id, TruBrokerLeaderboardFragment.getInstance()).commit()
    }

    /**
     * The four animations are enter, exit, pop-enter and pop-exit. The two slide-from-left ones
     * play only when a back-stack entry is popped.
     */
    fun FragmentTransaction.addDefaultAnimations(): FragmentTransaction {
        return setCustomAnimations(
            R.anim.slide_in_from_right,
            R.anim.slide_out_to_left,
            R.anim.slide_in_from_left,
            R.anim.slide_out_to_right
        )
    }

    /**
     * When addToBackStack is true, pressing back returns to the previous fragment. When it is
     * false, the old fragment is simply replaced.
     */
    fun openAgentTruPointsHistoryFragment(agentId: Int, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().addDefaultAnimations().replace(
            fragmentContainer.id,
            AgentTruPointActivityHistoryFragment.getInstance(agentId)
        ).apply {
            if (addToBackStack) {
                addToBackStack(AgentTruPointActivityHistoryFragment.javaClass.name)
            }
        }.commit()
    }
}
