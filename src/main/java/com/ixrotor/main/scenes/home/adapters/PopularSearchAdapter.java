/*
 * Shows popular search entries for one city and sends taps to the home listener. Each row is bound
 * with the city name and its PropertyResourceInfo. The city is shared by all rows and is set
 * through setCityBinding.
 */
package com.ixrotor.main.scenes.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.PopularSearchBinding;
import com.ixrotor.main.models.PropertyResourceInfo;
import com.ixrotor.main.viewmodels.HomeViewModel;
import listeners.HomeItemSelectListener;
import androidx.databinding.DataBindingUtil;

import java.util.List;

public class PopularSearchAdapter extends RecyclerView.Adapter<PopularSearchAdapter.PopularSearchViewHolder> {


    protected List<PropertyResourceInfo> dataSet;
    protected String city;
    Context context;
    protected HomeItemSelectListener homeItemSelectListener;
    protected HomeViewModel viewModel;

    public PopularSearchAdapter(List<PropertyResourceInfo> dataSet, String city, HomeItemSelectListener homeItemSelectListener, HomeViewModel viewModel,Context context) {
        this.dataSet = dataSet;
        this.city = city;
        this.viewModel = viewModel;
        this.homeItemSelectListener = homeItemSelectListener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null dataSet throws here, so the constructor needs a list, even an empty one.
        return dataSet.size();
    }

    /**
     * Only stores the new city; rows show it after they are next bound, since no change is
     * notified.
     */
    public void setCityBinding(String cityBinding) {
        city = cityBinding;
    }

    @Override
    public void onBindViewHolder(final PopularSearchViewHolder holder, final int position) {
        final PropertyResourceInfo model = dataSet.get(position);
        holder.binding.setLocationName(city);
        holder.binding.setPopularSearchModel(model);
        // getPropertyType holds a string resource ID, which is resolved here against the row's
        // context to set the title text.
        holder.binding.tvPopularSearchTitle.setText(holder.binding.getRoot().getContext().getString(model.getPropertyType()));
        // The lambda captures the bind-time position and reads dataSet at tap time, so it passes
        // whatever item is now at that index.
        holder.binding.popularSearchCell.setOnClickListener(view -> homeItemSelectListener.onPopularSearchClickListener(dataSet.get(position)));

    }

    @Override
    public PopularSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_homescreen_popular_search, parent, false);
        return new PopularSearchViewHolder(view);
    }

    public static class PopularSearchViewHolder extends RecyclerView.ViewHolder {
        public PopularSearchBinding binding;

        public PopularSearchViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
