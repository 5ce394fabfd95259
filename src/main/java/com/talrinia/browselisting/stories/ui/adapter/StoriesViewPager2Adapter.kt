/*
 * Supplies a ViewPager2 with one story detail fragment per ad, passing each ad to its fragment
 * through a Bundle under the key "AdInfo". The page count is read from the ads list on every call,
 * and each created fragment is also kept in a list.
 */
package com.talrinia.browselisting.stories.ui.adapter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrinia.browselisting.stories.ui.fragment.StoryAdDetailFragment
import com.talrinia.browselisting.stories.viewmodel.StoryAdDetailViewModelBase
import com.talrinia.common.model.ui.AdInfo

open class StoriesViewPager2Adapter(
    activity: AppCompatActivity,
    val ads: ArrayList<AdInfo>
) :
    FragmentStateAdapter(activity) {

    private var fragments: ArrayList<Fragment> = ArrayList()

    override fun getItemCount(): Int {
        return ads.size
    }

    override fun createFragment(i: Int): Fragment {

        val args = Bundle().apply {
            putParcelable(
                "AdInfo",
                ads[i]
            )
        }

        val fragment: Fragment = StoryAdDetailFragment<StoryAdDetailViewModelBase>().apply {
            arguments = args
        }
        fragment.view?.rotationY = 180f
        // Clamps the insert index to the list size because adding past the end throws; with 2
        // stored fragments, page 5 is appended at index 2.
        fragments.add(i.coerceAtMost(fragments.size), fragment)

        return fragment
    }


}
