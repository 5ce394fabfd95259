package com.ixrotor.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixrotor.main.databinding.TabItemFavouriteSavedSearchesBinding;
import com.ixrotor.main.models.FragmentTrackingInfo;

import java.util.List;

/**
 * Pages over the fragments held by the given tab models, in list order. Each tab shows the model's
 * page title.
 */
public class TabPagerAdapter extends FragmentStateAdapter {

    private final List<FragmentTrackingInfo> tabModels;

    public TabPagerAdapter(@NonNull Fragment fragment, List<FragmentTrackingInfo> tabModels) {
        super(fragment);
        this.tabModels = tabModels;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return tabModels.get(position).getFragment();
    }

    @Override
    public int getItemCount() {
        return tabModels == null ? 0 : tabModels.size();
    }

    /**
     * A null context gives a null custom view, so the tab falls back to TabLayout's default view.
     */
    public View getTabView(Context context, int position) {
        if (context == null) {
            return null;
        }
        TabItemFavouriteSavedSearchesBinding tabBinding = TabItemFavouriteSavedSearchesBinding.inflate(LayoutInflater.from(context));
        tabBinding.setTabTitle(context.getString(tabModels.get(position).getPageTitle()));
        tabBinding.executePendingBindings();
        return tabBinding.getRoot();
    }
}
