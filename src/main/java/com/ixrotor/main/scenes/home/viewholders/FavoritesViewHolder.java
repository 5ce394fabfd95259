/*
 * Hosts the home screen's favourites section as a horizontal, snapping carousel. The adapter comes
 * from the HomeViewModel and is built around the holder's own propertyInfos list. bindData refills
 * that list in place and hands it back to the adapter. A shimmer placeholder shows while the
 * favourites are null or empty, and a button reports FAVORITES_SECTION to the listener.
 */
package com.ixrotor.main.scenes.home.viewholders;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.HomeFavoritesSectionBinding;
import com.ixrotor.main.enums.HomeSectionType;
import com.ixrotor.main.scenes.home.adapters.HomeFatCardAdapter;
import com.ixrotor.main.viewmodels.HomeViewModel;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.util.MultiLangMarginItemDecoration;
import com.facebook.shimmer.ShimmerFrameLayout;
import listeners.HomeItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class FavoritesViewHolder extends RecyclerView.ViewHolder {
    HomeFavoritesSectionBinding binding;

    /**
     * This list instance is shared with the adapter for the holder's lifetime; bindData clears and
     * refills it rather than replacing it.
     */
    ArrayList<PropertyInfo> propertyInfos = new ArrayList<>();
    HomeFatCardAdapter favoritesAdapter;
    HomeItemSelectListener onItemSelectListener;
    HomeViewModel homeViewModel;
    Context context;

    private ShimmerFrameLayout shimmerLayout;

    public FavoritesViewHolder(@NonNull View itemView, List<PropertyInfo> favoriteProperties, HomeViewModel homeViewModel, Context context, LanguageEnum languageEnum, HomeItemSelectListener onItemSelectListener) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        this.onItemSelectListener = onItemSelectListener;
        this.homeViewModel = homeViewModel;
        this.context = context;
        final MultiLangMarginItemDecoration marginDecoration = new MultiLangMarginItemDecoration(
                (int) itemView.getResources().getDimension(R.dimen._12sdp),
                (int) itemView.getResources().getDimension(R.dimen._3sdp), languageEnum);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a full relayout on updates.
        binding.rvFavorites.setHasFixedSize(true);
        binding.rvFavorites.addItemDecoration(marginDecoration);
        binding.rvFavorites.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        SnapHelper snapHelper = new LinearSnapHelper();
        binding.rvFavorites.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(binding.rvFavorites);
        // The adapter starts on the empty propertyInfos. The favoriteProperties argument only
        // decides the initial shimmer state, and the items appear on the first bindData.
        favoritesAdapter = homeViewModel.getFavouritesAdapter(itemView.getContext(), propertyInfos, onItemSelectListener);
        binding.rvFavorites.setAdapter(favoritesAdapter);
        showHideShimmer(favoriteProperties == null || favoriteProperties.isEmpty());

        binding.btnViewFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelectListener.onClick(HomeSectionType.FAVORITES_SECTION);
            }
        });

    }

    private void initShimmerViewStub() {
        shimmerLayout = (ShimmerFrameLayout) binding.viewStubShimmer.findViewById(R.id.shimmer_view_container);
    }

    /**
     * The shimmer container is resolved only when first shown. Hiding before it was ever shown
     * does nothing.
     */
    private void showHideShimmer(boolean show) {
        if (shimmerLayout == null && show) {
            initShimmerViewStub();
        }
        if (shimmerLayout != null) {
            if (show) {
                binding.viewStubShimmer.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            } else {
                binding.viewStubShimmer.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        }
    }

    public void bindData(List<PropertyInfo> favoriteProperties) {
        // The shared list is cleared first, so a null input leaves the carousel empty instead of
        // keeping stale favourites.
        propertyInfos.clear();
        if (favoriteProperties != null) {
            propertyInfos.addAll(favoriteProperties);
        }
        favoritesAdapter.updateDataSet(propertyInfos);
        showHideShimmer(favoriteProperties == null || favoriteProperties.isEmpty());
    }


}
