/*
 * Gives ViewPager2 one TruBrokerStoryFragment page per agent id, and passes each page its agent,
 * the matching agent info, the shared filters and a caller string.
 */
package com.ixrotor.main.trubrokerstories.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.listing.model.AgentUiModel
import app.listing.model.StoryFilters
import com.ixrotor.main.trubrokerstories.presentation.ui.fragment.TruBrokerStoryFragment

class StoriesPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val agents: List<String>,
    private val agentInfos: List<AgentUiModel>,
    private val storyFilters: StoryFilters? = null,
    private val storiesCaller: String?
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return agents.size
    }

    override fun createFragment(position: Int): Fragment {
        // If agentInfos is shorter than agents, getOrNull passes null rather than throwing, and a
        // null caller becomes an empty string.
        return TruBrokerStoryFragment.newInstance(
            agents[position],
            agentInfos.getOrNull(position),
            storyFilters,
            storiesCaller ?: ""
        )
    }
}
