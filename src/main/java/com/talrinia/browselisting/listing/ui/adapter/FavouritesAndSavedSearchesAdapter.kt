/*
 * Gives ViewPager2 one page per tab model, returning the fragment already stored at that position;
 * the page count is the tab list size.
 */
package com.talrinia.browselisting.listing.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrinia.browselisting.listing.model.FavouritesAndSavedTabModel
import java.util.ArrayList

class FavouritesAndSavedSearchesAdapter(val fragment: Fragment, val tabModels: ArrayList<FavouritesAndSavedTabModel>) :
    FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return tabModels[position].fragment
    }

    override fun getItemCount(): Int {
        return tabModels.size
    }
}
