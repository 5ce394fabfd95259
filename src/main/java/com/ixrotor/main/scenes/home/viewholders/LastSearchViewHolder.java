/*
 * Shows the user's most recent search as a home screen row. The LastSearch observable and query
 * model both come from the HomeViewModel. The row is hidden at creation when there is no last
 * search and made visible again in bindData once one exists. bindData also picks a property-type
 * icon and syncs a shimmer placeholder with the view model's flag. The button forwards to
 * openLastSearch on the listener.
 */
package com.ixrotor.main.scenes.home.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.RowHomescreenLastSearchBinding;
import com.ixrotor.main.viewmodels.HomeViewModel;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PropertyTypeEnum;
import com.facebook.shimmer.ShimmerFrameLayout;
import listeners.HomeItemSelectListener;

public class LastSearchViewHolder extends RecyclerView.ViewHolder {

    RowHomescreenLastSearchBinding binding;
    HomeItemSelectListener homeItemSelectListener;
    LanguageEnum languageEnum;
    HomeViewModel viewModel;
    private ShimmerFrameLayout shimmerLayout;

    public LastSearchViewHolder(@NonNull View itemView, HomeItemSelectListener homeItemSelectListener, LanguageEnum languageEnum, HomeViewModel viewModel) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        this.homeItemSelectListener = homeItemSelectListener;
        this.languageEnum = languageEnum;
        this.viewModel = viewModel;

        // With no last search the row is hidden and the shimmer is kept off, whatever the view
        // model's shimmer flag says.
        if (viewModel.getLastSearch().get() == null) {
            itemView.setVisibility(View.GONE);
            showHideShimmer(false);
        } else {
            showHideShimmer(this.viewModel.isShowShimmerLastSearch());
        }

        binding.lastSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeItemSelectListener.openLastSearch();
            }
        });


    }

    private void initShimmerViewStub() {
        // The lookup goes through itemView, so the container must be part of this row's layout.
        shimmerLayout = itemView.findViewById(R.id.shimmer_view_container);
    }

    // show hide shimmer layout
    private void showHideShimmer(boolean show) {
        if (shimmerLayout == null && show) {
            initShimmerViewStub();
        }
        if (shimmerLayout != null) {
            if (show) {
                binding.lastSearchShimmer.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            } else {
                binding.lastSearchShimmer.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        }
    }

    public void bindData() {
        binding.setLastSearch(viewModel.getLastSearch());
        // Visibility is only ever switched on here; a row hidden in the constructor reappears on
        // the first bind that finds a last search.
        if (viewModel.getLastSearch().get() != null) {
            itemView.setVisibility(View.VISIBLE);
        }
        if (viewModel.getLastPropertySearchQueryModel() != null) {
            if (viewModel.getLastPropertySearchQueryModel().getPropertyType() != null) {
                binding.propertyTypeIv.setVisibility(View.VISIBLE);
                // The type id is first mapped to an alternate drawable. When none exists (-1), the
                // icon falls back to the office drawable for the commercial type and to the
                // apartments drawable for any other type.
                int alternateDrawableResource = viewModel.getPropertyTypeDrawableUtils().getAlternateDrawableResource(viewModel.getLastPropertySearchQueryModel().getPropertyType().getTypeId());
                if (alternateDrawableResource != -1) {
                    binding.propertyTypeIv.setImageResource(alternateDrawableResource);
                } else {
                    if (viewModel.getLastPropertySearchQueryModel().getPropertyType().getTypeId().intValue() == PropertyTypeEnum.COMMERCIAL.typeId) {
                        binding.propertyTypeIv.setImageResource(com.talrinia.pm.R.drawable.ic_office_checked);
                    } else {
                        binding.propertyTypeIv.setImageResource(com.talrinia.pm.R.drawable.ic_appartments_checked);
                    }
                }
            } else {
                // Without a property type, the parent type id picks the icon: commercial gives the
                // office drawable, anything else gives apartments. The view is made visible in
                // both branches.
                if (itemView.getContext() != null && viewModel.getLastPropertySearchQueryModel().getTypeParentId() == PropertyTypeEnum.COMMERCIAL.typeId) {
                    binding.propertyTypeIv.setImageResource(com.talrinia.pm.R.drawable.ic_office_checked);
                    binding.propertyTypeIv.setVisibility(View.VISIBLE);
                } else {
                    binding.propertyTypeIv.setImageResource(com.talrinia.pm.R.drawable.ic_appartments_checked);
                    binding.propertyTypeIv.setVisibility(View.VISIBLE);
                }
            }
        }
        // The shimmer is re-synced on every bind, so a shimmer started at creation stops once the
        // view model clears its flag.
        showHideShimmer(viewModel.isShowShimmerLastSearch());
    }
}
