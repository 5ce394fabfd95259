/*
 * Shows a home-screen section of popular searches with a buy, rent and off-plan radio group, and
 * rebinds the list when the purpose changes. The constructor builds the adapter around the
 * holder's own propertySearchList, so bindData refreshes the shown items by refilling that same
 * list and calling notifyDataSetChanged rather than giving the adapter a new list. The radio
 * listener writes purpose and completion status into the view model's shared
 * PropertySearchQueryModel, then calls bindData with the matching list. The section title and the
 * adapter's city label both come from getLocName.
 */
package com.ixrotor.main.scenes.home.viewholders;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.HomeScreenPopularSearchSectionBinding;
import com.ixrotor.main.models.PropertyResourceInfo;
import com.ixrotor.main.scenes.home.adapters.PopularSearchAdapter;
import com.ixrotor.main.utils.constant.AppConstants;
import com.ixrotor.main.viewmodels.HomeViewModel;
import com.talrinia.common.enums.CompletionStatusEnum;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.util.MultiLangMarginItemDecoration;
import com.talrinia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import listeners.HomeItemSelectListener;

public class PopularLocationsViewHolder extends RecyclerView.ViewHolder {

    protected HomeViewModel viewModel;
    protected HomeItemSelectListener homeItemSelectListener;
    protected HomeScreenPopularSearchSectionBinding binding;
    protected Context context;
    /**
     * Shared by reference with popularLocationsAdapter, which receives this list in
     * initPopularLocationsAdapter; reassigning the field would leave the adapter showing the old
     * list.
     */
    protected List<PropertyResourceInfo> propertySearchList = new ArrayList<>();
    protected String cityName = "";
    protected PopularSearchAdapter popularLocationsAdapter;
    protected LanguageEnum languageEnum;

    public PopularLocationsViewHolder(View view, HomeViewModel viewModel, Context context, LanguageEnum languageEnum, HomeItemSelectListener homeItemSelectListener) {
        super(view);
        this.viewModel = viewModel;
        this.homeItemSelectListener = homeItemSelectListener;
        binding = DataBindingUtil.bind(view);
        this.context = context;
        this.languageEnum=languageEnum;
        MultiLangMarginItemDecoration itemDecoration = new MultiLangMarginItemDecoration((int) view.getResources().getDimension(R.dimen._12sdp), (int) view.getResources().getDimension(R.dimen._3sdp),languageEnum);
        binding.rvPopularLocations.addItemDecoration(itemDecoration);
        binding.rvPopularLocations.setNestedScrollingEnabled(false);
        // Computed before initPopularLocationsAdapter because the adapter receives cityName when
        // it is constructed; bindData later pushes fresh names through setCityBinding.
        cityName = getLocName();
        initPopularLocationsAdapter();
        binding.rvPopularLocations.setAdapter(popularLocationsAdapter);

        // A missing purpose defaults to rent before the model is bound, so the binding never
        // starts from a null purpose.
        if (viewModel.getPropertySearchQueryModel().getPurpose() == null){
            viewModel.getPropertySearchQueryModel().setPurpose(PurposeEnum.to_rent.getValue());
        }
        binding.setPropertySearchQueryModel(viewModel.getPropertySearchQueryModel());
        binding.setOffPlanPurposeEnabled(view.getContext().getResources().getBoolean(com.talrinia.pm.R.bool.is_off_plan_purpose_enabled));
        setCheckedChangeListener(viewModel);
    }

    public void bindData(List<PropertyResourceInfo> searchList, PropertySearchQueryModel propertySearchQueryModel) {
        // The off-plan button is hidden with GONE when the is_off_plan_purpose_enabled resource is
        // false; the null check skips layouts that have no such button.
        if (binding.buyRentRg.findViewById(R.id.rb_for_offplan) != null) {
            binding.buyRentRg.findViewById(R.id.rb_for_offplan).setVisibility(itemView.getContext().getResources().getBoolean(com.talrinia.pm.R.bool.is_off_plan_purpose_enabled) ? View.VISIBLE : View.GONE);
        }
        // Replaces the list's contents rather than the list object, keeping the adapter's
        // reference valid.
        if (propertySearchList.size() > 0) {
            propertySearchList.clear();
        }
        propertySearchList.addAll(searchList);

        // A null model, or one with no purpose, leaves the previously bound model in place.
        if (propertySearchQueryModel != null && propertySearchQueryModel.getPurpose() != null) {
            binding.setPropertySearchQueryModel(propertySearchQueryModel);
        }

        String name = getLocName();
        popularLocationsAdapter.setCityBinding(name);
        // The title and the adapter use the same name, e.g. when getLocName falls back to the
        // STR_COUNTRY string, both show that string.
        binding.homeScreenRowTitle.setText(context.getString(R.string.lbl_popular_in, name));
        popularLocationsAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the view model's popular location name in the current language, falling back to
     * STR_COUNTRY when there is no last search query, its location list is null or empty, or the
     * returned name is null or empty.
     */
    protected String getLocName() {
        if (viewModel.getLastSearchQueryModel() == null || viewModel.getLastSearchQueryModel().getLocationList() == null || viewModel.getLastSearchQueryModel().getLocationList().size() == 0) {
            return context.getResources().getString(com.talrinia.pm.R.string.STR_COUNTRY);
        } else {
            String name = viewModel.getPopularLocation(languageEnum.getValue());
            return StringUtils.isNotEmptyOrNULL(name) ? name : context.getResources().getString(com.talrinia.pm.R.string.STR_COUNTRY);
        }
    }

    protected void initPopularLocationsAdapter() {
        popularLocationsAdapter = new PopularSearchAdapter(propertySearchList, cityName, homeItemSelectListener, viewModel, context);
    }

    protected void setCheckedChangeListener(HomeViewModel viewModel) {
        // Each branch updates the shared query model first and only then rebinds, so bindData
        // receives a model that already carries the new purpose.
        binding.buyRentRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_for_sale:
                    // Sale sets completion status to ALL only when none is set, so an existing
                    // status is kept.
                    if (this.viewModel.getPropertySearchQueryModel().getCompletionStatus() == null) {
                        this.viewModel.getPropertySearchQueryModel().setCompletionStatus(CompletionStatusEnum.ALL.getValue());
                    }
                    this.viewModel.getPropertySearchQueryModel().setPurpose(PurposeEnum.for_sale.getValue());
                    bindData(this.viewModel.getPopularSearchList(), viewModel.getPropertySearchQueryModel());
                    break;
                case R.id.rb_to_rent:
                    // Rent clears completion status entirely.
                    this.viewModel.getPropertySearchQueryModel().setCompletionStatus(null);
                    this.viewModel.getPropertySearchQueryModel().setPurpose(PurposeEnum.to_rent.getValue());
                    bindData(this.viewModel.getPopularSearchList(), viewModel.getPropertySearchQueryModel());
                    break;
                case R.id.rb_for_offplan:
                    // Off-plan is stored as a sale purpose with the OFF_PLAN completion status.
                    this.viewModel.getPropertySearchQueryModel().setCompletionStatus(CompletionStatusEnum.OFF_PLAN.getValue());
                    this.viewModel.getPropertySearchQueryModel().setPurpose(PurposeEnum.for_sale.getValue());
                    // Off-plan uses a fixed list from AppConstants instead of the view model's
                    // popular searches.
                    bindData(AppConstants.getPopular(), viewModel.getPropertySearchQueryModel());
                    break;
                default:
                    break;
            }
        });
    }

}
