/*
 * Shows a tab pager whose first page is always a favourites list and whose second page, a
 * saved-searches screen, exists only when the host is HomeActivity2 and the show-saved-searches
 * argument is true. onViewCreated reads the arguments, builds the shared list of
 * FragmentTrackingInfo, and only then calls setupViewPager, which needs that list for the adapter,
 * the tab mediator and the page callback. An app bar offset listener turns pull-to-refresh on or
 * off in every page that implements PullToRefreshEnableListener. Screen-view analytics go through
 * the view model when the selected page changes.
 */
package com.ixrotor.main.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bayut.bayuteg.R;
import com.ixrotor.main.adapters.TabPagerAdapter;
import com.ixrotor.main.analytics.enums.AnalyticsEventParam;
import com.ixrotor.main.browselisting.ui.FavouritesListFragment;
import com.ixrotor.main.browselisting.ui.SavedSearchLoginFragment;
import com.ixrotor.main.databinding.FavouriteSavedSearchesBinding;
import com.ixrotor.main.models.FragmentTrackingInfo;
import com.ixrotor.main.viewmodels.SavedTabViewModel;
import com.ixrotor.main.views.activities.home.HomeActivity2;
import com.talrinia.browselisting.enums.FavouriteSavedTabsEnum;
import com.talrinia.common.base.BaseFragment;
import com.talrinia.common.base.InjectableFragment;
import com.talrinia.common.interfaces.PullToRefreshEnableListener;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.util.AppBarForceExpandCollapseHandler;
import com.talrinia.common.util.TabsStateHelper;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

// Hosts both the "Favourites" and the "Saved Searches" tabs.
public class FavouriteSavedSearchesFragment extends BaseFragment<SavedTabViewModel, FavouriteSavedSearchesBinding> {

    /**
     * Set by setupViewPager; while it is still null, hideProgressLoader does nothing.
     */
    private TabPagerAdapter pagerAdapter;
    /**
     * Tab list whose index equals the pager position, so favourites is always position 0 and saved
     * searches, when added, is position 1.
     */
    private ArrayList<FragmentTrackingInfo> favouriteSavedTabModels;
    private PropertySearchQueryModel propertySearchQueryModel;
    public static final String DEFAULT_TAB_SELECTION = "default_tab";
    /**
     * Read from the arguments and applied to the pager after a short delay in setupViewPager.
     */
    private FavouriteSavedTabsEnum defaultSelectedTab;
    /**
     * Last position a screen-view event was logged for; it starts at 0, so selecting position 0
     * first logs nothing. For selections 0, 1, 1, 0 only the moves to 1 and back to 0 are logged.
     */
    private int alReadyEventLoggedForPosition;
    private static final String PROPERTY_SEARCH_QUERY_MODEL = "propertySearchQueryModel";
    private TabLayoutMediator tabMediactor;

    private static final String IS_SHOW_SAVED_SEARCH = "show_save_search";
    /**
     * Stays true when the arguments lack the key.
     */
    private boolean isShowSavedSearches = true;

    /**
     * Fetched once from TabsStateHelper.getInstance() and told every selected page index.
     */
    private TabsStateHelper tabStateHelper;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_favourite_saved_searches;
    }

    @Override
    public Class getViewModel() {
        return SavedTabViewModel.class;
    }

    @Override
    public int getStatusBarBgColor() {
        return com.talrinia.login.R.color.background_color;
    }

    @Override
    public boolean isStatusBarContentLight(int theme) {
        return true;
    }

    /**
     * Same as the three-argument factory with saved searches shown.
     */
    public static FavouriteSavedSearchesFragment newInstance(PropertySearchQueryModel propertySearchQueryModel, FavouriteSavedTabsEnum tab) {
        return newInstance(propertySearchQueryModel, tab, true);
    }

    /**
     * The tab, query model and flag go into the arguments bundle, which onViewCreated reads back.
     */
    public static FavouriteSavedSearchesFragment newInstance(PropertySearchQueryModel propertySearchQueryModel
            , FavouriteSavedTabsEnum tab, boolean showSearches) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEFAULT_TAB_SELECTION, tab);
        bundle.putParcelable(PROPERTY_SEARCH_QUERY_MODEL, propertySearchQueryModel);
        bundle.putBoolean(IS_SHOW_SAVED_SEARCH, showSearches);
        FavouriteSavedSearchesFragment favoritesFragment = new FavouriteSavedSearchesFragment();
        favoritesFragment.setArguments(bundle);
        return favoritesFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(PROPERTY_SEARCH_QUERY_MODEL)) {
            propertySearchQueryModel = bundle.getParcelable(PROPERTY_SEARCH_QUERY_MODEL);
        }
        if (bundle != null && bundle.containsKey(DEFAULT_TAB_SELECTION)) {
            defaultSelectedTab = (FavouriteSavedTabsEnum) bundle.getSerializable(DEFAULT_TAB_SELECTION);

        }

        if (bundle != null && bundle.containsKey(IS_SHOW_SAVED_SEARCH)) {
            isShowSavedSearches = bundle.getBoolean(IS_SHOW_SAVED_SEARCH);
        }

        // With saved searches off there is only one tab, so the tab strip is hidden.
        binding.tabLayoutContainer.setVisibility(isShowSavedSearches ? View.VISIBLE : View.GONE);

        favouriteSavedTabModels = new ArrayList<>();
        favouriteSavedTabModels.add(new FragmentTrackingInfo(new FavouritesListFragment(), R.string.tab_title_favourites, AnalyticsEventParam.SAVED_SEARCHES.getValue(), AnalyticsEventParam.FAVORITES.getValue()));

        // Outside HomeActivity2 only the favourites page exists, the title is set on the
        // collapsing toolbar, and the toggle becomes a close button that finishes the activity.
        if (getActivity() instanceof HomeActivity2) {
            if (isShowSavedSearches) {
                favouriteSavedTabModels.add(new FragmentTrackingInfo(SavedSearchLoginFragment.newInstance(propertySearchQueryModel), R.string.tab_title_saved_searches, AnalyticsEventParam.FAVORITES.getValue(), AnalyticsEventParam.SAVED_SEARCHES.getValue()));
            }

            binding.drawerToggle.setOnClickListener(v -> onDrawerAction.onDrawerOpen());
        } else {
            binding.collapsingToolbar.setTitle(getString(R.string.tab_title_favourites));
            binding.drawerToggle.setImageResource(com.talrinia.pm.R.drawable.ic_cross_btn);

            // The dimension is cast to int, which drops any fractional pixels before it is used as
            // equal padding on all sides.
            int padding = (int)getResources().getDimension(R.dimen._3sdp);
            binding.drawerToggle.setPadding(padding, padding, padding, padding);

            binding.tabLayoutContainer.setVisibility(View.GONE);
            binding.drawerToggle.setOnClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        }

        setupViewPager();

        // Offset 0 enables refresh; an offset whose magnitude reaches the total scroll range
        // disables it; anything between keeps the last state. With a range of 200, an offset of
        // -50 changes nothing and -200 disables.
        binding.appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {

            // Vertical offset == 0 indicates appBar is fully expanded.
            int maxScrollSize = binding.appbar.getTotalScrollRange();
            if (verticalOffset == 0) {
                enablePullToRefresh(true);
            } else if (Math.abs(verticalOffset) >= Math.abs(maxScrollSize)) {
                enablePullToRefresh(false);
            }
        });

        new AppBarForceExpandCollapseHandler(binding.appbar);
    }

    private void enablePullToRefresh(boolean isEnable) {
        for (FragmentTrackingInfo trackingInfo : favouriteSavedTabModels) {

            // Only pages implementing the interface are told; an exception from one is printed and
            // the loop goes on to the rest.
            if(trackingInfo.getFragment() instanceof PullToRefreshEnableListener) {
                PullToRefreshEnableListener pullToRefreshEnableListener = (PullToRefreshEnableListener)trackingInfo.getFragment();
                try {
                    pullToRefreshEnableListener.onEnablePullToRefresh(isEnable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setupViewPager() {
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }

        // Keeps one page on each side alive, so with two tabs both pages stay created.
        binding.viewPager.setOffscreenPageLimit(1);

        pagerAdapter = new TabPagerAdapter(this, favouriteSavedTabModels);
        binding.viewPager.setAdapter(pagerAdapter);

        // Unbinds the previous mediator before a new one binds the same tab layout and pager.
        if (tabMediactor != null) {
            tabMediactor.detach();
        }

        // Each tab shows the custom view the adapter builds for its position.
        TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy = (tab, position) -> tab.setCustomView(pagerAdapter.getTabView(getContext(), position));

        // The true argument makes the mediator rebuild the tabs when the adapter's data changes.
        tabMediactor = new TabLayoutMediator(binding.tabLayout, binding.viewPager
                , true, tabConfigurationStrategy);

        tabMediactor.attach();

        if(tabStateHelper == null) {
            tabStateHelper = TabsStateHelper.getInstance();
        }

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // The index is stored before the duplicate check, so every selection is recorded
                // even when no event is logged.
                tabStateHelper.setPropertyTypeIndex(position);

                if (position == alReadyEventLoggedForPosition) {
                    return;
                }

                // Inside onPageSelected the current item equals position, so this logs the newly
                // selected page's tracking info.
                viewModel.logScreenViewEvent(
                        favouriteSavedTabModels.get(binding.viewPager.getCurrentItem()));

                alReadyEventLoggedForPosition = position;
            }
        });
        // Swiping is off; pages change only through the tabs, selectTab or the delayed default
        // selection.
        binding.viewPager.setUserInputEnabled(false);

        Handler handler = new Handler();
        // The default tab is selected 100 ms later on the main thread's looper, after the adapter
        // and mediator are attached, rather than immediately.
        handler.postDelayed(() -> binding.viewPager.setCurrentItem(defaultSelectedTab.getPosition()), 100);
    }

    /**
     * Switches directly to the page whose position the enum gives; the page callback then records
     * it and may log it.
     */
    public void selectTab(FavouriteSavedTabsEnum tab) {
        binding.viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Maps position 0 and 1 to navigation titles; returns 0 when the view binding or pager is
     * gone, or for any other position.
     */
    public int getSelectedTabNameRes() {
        if (binding == null) {
            return 0;
        }

        if (binding.viewPager == null) {
            return 0;
        }

        int selectedPosition = binding.viewPager.getCurrentItem();
        if (selectedPosition == 0) {
            return R.string.nav_tab_favourites;
        } else if (selectedPosition == 1) {
            return R.string.nav_tab_saved_searches;
        }

        return 0;
    }

    public void hideProgressLoader() {
        if (pagerAdapter == null) {
            return;
        }

        // Asks the adapter for the fragment at position 0, the favourites tab, and hides its
        // progress through whichever base type it extends.
        Fragment fragment = pagerAdapter.createFragment(0);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).hideProgress();
        } else if (fragment instanceof InjectableFragment) {
            ((InjectableFragment) fragment).hideProgress();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result on to every fragment currently held by the child fragment manager,
        // which includes the pager's pages.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
