package com.talrinia.browselisting.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.FavouriteSavedTabsEnum
import com.talrinia.browselisting.viewmodel.FavouritesAndSavedSearchViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.util.TabsStateHelper

/**
 * Hosts the favourites and saved searches pages in one pager, switched by a radio group. The
 * page classes come from the subclass; favourites is page 0 and saved searches page 1, and the
 * saved searches page is left out when the "show_save_search" argument is false.
 */
abstract class FavouritesAndSavedSearchFragmentBase<VM : FavouritesAndSavedSearchViewModelBase> :
    BaseFragment<VM, ViewDataBinding>() {

    var radioGroup: RadioGroup? = null
    lateinit var backBtn: View
    private var viewPager: ViewPager2? = null
    val pagerFragments = ArrayList<Fragment>()
    var tabStateHelper: TabsStateHelper? = null
        private set
    private var defaultSelectedTab: FavouriteSavedTabsEnum = FavouriteSavedTabsEnum.FAVOURITE
    private var isShowSavedSearches = true

    abstract fun getFavourites(): Class<out Fragment>

    abstract fun getSavedSearchClass(): Class<out Fragment>

    override fun getLayoutRes(): Int {
        return R.layout.fragment_favourite_saved_searches
    }

    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            if (bundle.containsKey(DEFAULT_TAB_SELECTION)) {
                (bundle.getSerializable(DEFAULT_TAB_SELECTION) as? FavouriteSavedTabsEnum)?.let { defaultSelectedTab = it }
            }
            // Defaults to true when the argument is absent.
            if (bundle.containsKey(IS_SHOW_SAVED_SEARCH)) {
                isShowSavedSearches = bundle.getBoolean(IS_SHOW_SAVED_SEARCH)
            }
        }
        radioGroup = view.findViewById(R.id.radioGroup)
        backBtn = view.findViewById(R.id.back_btn)
        viewPager = view.findViewById(R.id.viewPager)

        pagerFragments.clear()
        pagerFragments.add(getFavourites().getDeclaredConstructor().newInstance())
        if (isShowSavedSearches) {
            pagerFragments.add(getSavedSearchClass().getDeclaredConstructor().newInstance())
        }
        radioGroup?.visibility = if (isShowSavedSearches) View.VISIBLE else View.GONE
        setupViewPager()
    }

    private fun setupViewPager() {
        val pager = viewPager ?: return
        if (tabStateHelper == null) {
            tabStateHelper = TabsStateHelper.getInstance()
        }
        // With at most two pages, a limit of 1 keeps the other page alive next to the current one.
        pager.offscreenPageLimit = 1
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pagerFragments.size

            override fun createFragment(position: Int): Fragment = pagerFragments[position]
        }
        // Pages change only through the radio group.
        pager.isUserInputEnabled = false
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var lastPosition = -1

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabStateHelper?.propertyTypeIndex = position
                if (lastPosition != -1 && lastPosition != position) {
                    viewModel.logTabChangeEvent(getTabName(lastPosition), getTabName(position))
                }
                lastPosition = position
                radioGroup?.check(if (position == FavouriteSavedTabsEnum.SAVED_SEARCHES.position) R.id.rb_second else R.id.rb_first)
            }
        })
        radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            val position = if (checkedId == R.id.rb_second) FavouriteSavedTabsEnum.SAVED_SEARCHES.position else FavouriteSavedTabsEnum.FAVOURITE.position
            if (position < pagerFragments.size && pager.currentItem != position) {
                pager.currentItem = position
            }
        }
        val defaultPosition = defaultSelectedTab.position
        pager.setCurrentItem(if (defaultPosition < pagerFragments.size) defaultPosition else 0, false)
    }

    private fun getTabName(position: Int): String {
        return if (position == FavouriteSavedTabsEnum.SAVED_SEARCHES.position) TAB_SAVED_SEARCHES else TAB_FAVOURITES
    }

    fun getTabPosition(): Int {
        return viewPager?.currentItem ?: 0
    }

    fun selectTab(tab: FavouriteSavedTabsEnum) {
        if (tab.position < pagerFragments.size) {
            viewPager?.currentItem = tab.position
        }
    }

    companion object {
        const val DEFAULT_TAB_SELECTION = "default_tab"
        const val IS_SHOW_SAVED_SEARCH = "show_save_search"
        const val TAB_FAVOURITES = "favorites"
        const val TAB_SAVED_SEARCHES = "saved_searches"
    }
}
