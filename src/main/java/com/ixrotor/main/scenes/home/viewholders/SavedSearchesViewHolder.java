/*
 * Shows a horizontal carousel of saved searches that settles on one item at a time, with a shimmer
 * placeholder while the list is null or empty. The constructor sets up the RecyclerView and
 * SavedSearchesAdapter with the initial lists. bindData later hands new lists to the adapter
 * through updateDataSet and re-evaluates the placeholder. The shimmer view is created lazily from
 * a ViewStub the first time it has to be shown, and the section button reports
 * SAVED_SEARCHES_SECTION to the HomeItemSelectListener.
 */
package com.ixrotor.main.scenes.home.viewholders;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.SavedSearchSectionBinding;
import com.ixrotor.main.enums.HomeSectionType;
import com.ixrotor.main.scenes.home.adapters.SavedSearchesAdapter;
import com.ixrotor.main.viewmodels.HomeViewModel;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.util.MultiLangMarginItemDecoration;
import com.talrinia.networking.models.api6.SavedSearchInfo;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import listeners.HomeItemSelectListener;

public class SavedSearchesViewHolder extends RecyclerView.ViewHolder {

    private SavedSearchesAdapter adapter;
    private SavedSearchSectionBinding binding;
    /**
     * Holds the latest list passed in, first by the constructor and then by bindData.
     */
    private List<SavedSearchInfo> savedSearchInfos;
    private HomeViewModel viewModel;
    private List<PropertySearchQueryModel> queryModelList;
    private HomeItemSelectListener listener;

    /**
     * Stays null until showHideShimmer first needs to show the placeholder.
     */
    private ShimmerFrameLayout shimmerLayout;


    public SavedSearchesViewHolder(View view,
                                   List<SavedSearchInfo> savedSearchInfos,
                                   List<PropertySearchQueryModel> queryModelList,
                                   HomeViewModel viewModel,
                                   LanguageEnum languageEnum,
                                   HomeItemSelectListener listener12) {
        super(view);
        this.viewModel = viewModel;
        binding = DataBindingUtil.bind(view);
        this.savedSearchInfos = savedSearchInfos;
        this.queryModelList = queryModelList;
        this.listener = listener12;

        MultiLangMarginItemDecoration itemDecoration = new MultiLangMarginItemDecoration((int) view.getResources().getDimension(R.dimen._12sdp), (int) view.getResources().getDimension(R.dimen._3sdp),languageEnum);
        binding.rvSavedSearches.addItemDecoration(itemDecoration);
        binding.rvSavedSearches.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // PagerSnapHelper with the horizontal layout manager makes a fling settle on a single
        // item.
        SnapHelper snapHelper = new PagerSnapHelper();
        binding.rvSavedSearches.setLayoutManager(mLayoutManager);
        snapHelper.attachToRecyclerView(binding.rvSavedSearches);

        adapter = new SavedSearchesAdapter(this.savedSearchInfos,
                queryModelList,
                languageEnum,
                listener12,
                viewModel);
        binding.rvSavedSearches.setAdapter(adapter);

        // The initial list decides the placeholder, e.g. an empty list inflates and starts the
        // shimmer.
        showHideShimmer(this.savedSearchInfos == null || this.savedSearchInfos.isEmpty());

        binding.btnSavedSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onClick(HomeSectionType.SAVED_SEARCHES_SECTION);
            }
        });
    }

    /**
     * A ViewStub removes itself from the hierarchy once inflated, so a later lookup finds no stub;
     * the fallback then picks up the already inflated container, and the instanceof check also
     * skips a null result.
     */
    private void initShimmerViewStub() {
        final ViewStub stub = binding.getRoot().findViewById(R.id.viewStubShimmer);
        final View shimmerContainer = binding.getRoot().findViewById(R.id.shimmer_view_container);
        if (stub != null) {
            this.shimmerLayout = stub.inflate().findViewById(R.id.shimmer_view_container);
        } else if (shimmerContainer instanceof ShimmerFrameLayout) {
            this.shimmerLayout = (ShimmerFrameLayout) shimmerContainer;
        }
    }

    private void showHideShimmer(boolean show) {
        // Inflates only when showing; a hide request before the shimmer exists does nothing, so no
        // view is created just to be hidden.
        if (this.shimmerLayout == null && show) {
            initShimmerViewStub();
        }
        if (this.shimmerLayout != null) {
            if (show) {
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            } else {
                // Stops the animation before hiding the view.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        }
    }

    public void bindData(List<SavedSearchInfo> savedSearchInfos, List<PropertySearchQueryModel> queryModelList) {
        this.savedSearchInfos = savedSearchInfos;
        // The adapter receives both lists together so its entries stay paired.
        this.adapter.updateDataSet(this.savedSearchInfos, queryModelList);
        this.showHideShimmer(savedSearchInfos == null || savedSearchInfos.isEmpty());

    }

    public static final int SAVED_SEARCH_REQUEST_CODE = 2002;
    public static final String SAVED_SEARCH_UPDATE_INFO = "updatedInfo";
    public static final String SAVED_SEARCH_UPDATE_QUERY_MODEL = "updatedQueryModel";
}
