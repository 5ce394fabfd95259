/*
 * Shows property listings as large cards, each bound through HiddenIndicatorViewHolder with
 * helpers taken from HomeViewModel2. For each row, onBindViewHolder builds a
 * ListingAdapterClickListener whose callbacks mostly forward to the HomeItemSelectListener. Some
 * of these callbacks use the property and position captured at bind time rather than the values
 * the card passes back. The adapter owns a private copy of the list. updateDataSet refills that
 * copy in place, asks the view model to reload recently viewed properties, and then redraws.
 */
package com.ixrotor.main.scenes.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.ixrotor.main.adapters.adapterviewholder.HiddenIndicatorViewHolder;
import com.ixrotor.main.utils.ViewAnimations;
import com.ixrotor.main.viewmodels.HomeViewModel2;
import com.talrinia.browselisting.listing.ListingAdapterClickListener;
import com.talrinia.browselisting.listing.ui.adapter.ListingClickActions;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.PropertyInfo;
import listeners.HomeItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFatCardAdapter extends RecyclerView.Adapter {

    public HomeItemSelectListener listener;
    public HomeViewModel2 homeViewModel;
    public List<PropertyInfo> propertyInfos;
    public com.bumptech.glide.request.RequestOptions imageOptions;
    public Context context;

    public HomeFatCardAdapter(List<PropertyInfo> propertyInfos, HomeItemSelectListener homeItemSelectListener, HomeViewModel2 homeViewModel, Context context) {
        // Copies the caller's list, so the clear and addAll in updateDataSet never change the
        // caller's list; a null argument throws here.
        this.propertyInfos = new ArrayList<>(propertyInfos);
        this.listener = homeItemSelectListener;
        this.homeViewModel = homeViewModel;
        this.context = context;
        imageOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.fat_card_no_image).
                error(R.drawable.fat_card_no_image)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).priority(com.bumptech.glide.Priority.HIGH);
    }

    /**
     * Protected hook that onCreateViewHolder uses to build every row, so a subclass can supply its
     * own view holder, as long as it still extends HiddenIndicatorViewHolder for the cast in
     * getViewHolder.
     */
    protected HiddenIndicatorViewHolder getHomeFatCard(View view) {
        return new HiddenIndicatorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return propertyInfos.size();
    }

    public HiddenIndicatorViewHolder getViewHolder(RecyclerView.ViewHolder viewHolder) {
        return (HiddenIndicatorViewHolder) viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder view_holder, final int position) {
        ViewAnimations.setCellWidth(view_holder.itemView);
        HiddenIndicatorViewHolder viewHolder = getViewHolder(view_holder);
        final PropertyInfo propertyInfo = propertyInfos.get(position);
        // The recently-viewed helper, currency, area and search-query objects are fetched from the
        // view model on each bind, so the card uses their state at that moment.
        viewHolder.bindData(context, propertyInfo,
                homeViewModel.getLeadsUseCase().getRecentlyViewedHelper(),
                homeViewModel.getCurrencyRepository(),
                homeViewModel.getAreaRepository(),
                homeViewModel.getPropertySearchQueryModel(),
                imageOptions,
                new ListingAdapterClickListener() {

                    @Override
                    public void onBookNowClicked(PropertyInfo propertyInfo, int position) {
                        // Book-now passes this same listener to ListingClickActions, together with
                        // the property and index given by the card.
                        ListingClickActions.notifyItemClick(this, propertyInfo, position);
                    }

                    @Override
                    public void onFavoriteClick(String propertyExternalID, Boolean isFavourite, int position) {
                        // Ignores the ID and flag the card passes; the listener gets the bind-time
                        // property's external ID and the card's position through onMarkUnFavorite.
                        listener.onMarkUnFavorite(propertyInfo.getExternalID(), position);
                    }

                    @Override
                    public void onHistoryBadgeClick(PropertyInfo propertyInfo, int index, PageNamesEnum pageNamesEnum) {
                        // Sends the position captured at bind time rather than the index argument.
                        listener.onHistoryBadgeClick(propertyInfo, position, pageNamesEnum);
                    }

                    @Override
                    public void onItemClick(int positionInList, PropertyInfo propertyInfo, View favoriteView, View shareView, int position) {
                        // Logs the tap through the view model with the list position before
                        // opening the property's detail screen.
                        homeViewModel.logFavoriteClickEvent(propertyInfo, positionInList);
                        listener.openPropertyDetail(propertyInfo);
                    }

                    @Override
                    public void onOffPlanBadgeClick(PropertyInfo propertyInfo, int position) {
                        listener.onOffPlanBadgeClick(propertyInfo, position);
                    }

                    @Override
                    public void onPaymentBottomSheetDismiss(PropertyInfo propertyInfo) {
                        listener.onPaymentBottomSheetDismiss(propertyInfo);
                    }

                    @Override
                    public void onPaymentInfoIconClicked(PropertyInfo propertyInfo) {
                        listener.onPaymentInfoIconClicked(propertyInfo);
                    }

                    @Override
                    public void onShareTruBrokerClicked(PropertyInfo propertyInfo) {
                        listener.onShareTruBrokerClicked(propertyInfo);
                    }

                    @Override
                    public String onTruBrokerBadgeClick(PropertyInfo propertyInfo) {
                        listener.onTruBrokerBadgeClick(propertyInfo);
                        // The card receives the current user's ID from the view model's user
                        // manager as this callback's result.
                        return homeViewModel.userManager.getUserId();
                    }

                    @Override
                    public void onTruCheckBadgeClick(PropertyInfo propertyInfo, int position) {
                        listener.onTruCheckBadgeClick(propertyInfo, position);
                    }

                    @Override
                    public void onViewStoryBadgeClick(PropertyInfo propertyInfo) {
                        listener.onViewStoryClick(propertyInfo);
                    }

                    @Override
                    public void onViewedContactedBadgeClick(PropertyInfo propertyInfo, String badgeText, int position) {
                        listener.onViewedContactedBadgeClick(propertyInfo, badgeText, position);
                    }
                },
                null, false, null, null, false);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fat_card_layout, parent, false);

        return getHomeFatCard(view);

    }

    /**
     * Refills the owned list in place and asks the view model to reload recently viewed properties
     * before every row is redrawn; passing the adapter's own public list would empty it, because
     * clear runs before addAll.
     */
    public void updateDataSet(List<PropertyInfo> data) {
        propertyInfos.clear();
        propertyInfos.addAll(data);
        homeViewModel.reloadRecentViewedProperties();
        notifyDataSetChanged();
    }


}
