package com.ixrotor.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.main.databinding.ManageAlertRowBinding;
import com.ixrotor.main.managers.AppInitializer;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api7.Alerts;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.Configuration;

import java.util.List;

/**
 * Lists the user's email alerts. A tap on a row opens the alert and the delete icon asks to remove
 * it; both are reported with the row position through the listener.
 */
public class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.AlertViewHolder> {
    private final Context mContext;
    private final AppInitializer appManager;
    private final CurrencyRepository currencyUtils;
    private final AreaRepository areaUtils;
    private final List<Alerts> mValues;
    private final AreaUnitInfo areaUnitInfo;
    private final OnAlertActionListener listener;

    public AlertsAdapter(Context context, AppInitializer appManager, CurrencyRepository currencyUtils, AreaRepository areaUtils,
                         List<Alerts> items, AreaUnitInfo areaUnitInfo, OnAlertActionListener listener) {
        this.mContext = context;
        this.appManager = appManager;
        this.currencyUtils = currencyUtils;
        this.areaUtils = areaUtils;
        this.mValues = items;
        this.areaUnitInfo = areaUnitInfo;
        this.listener = listener;
    }

    /**
     * Replaces the shown alerts with the given list; a null list empties the adapter.
     */
    public void setItemList(List<Alerts> items) {
        mValues.clear();
        if (items != null) {
            mValues.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position < 0 || position >= mValues.size()) {
            return;
        }
        mValues.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ManageAlertRowBinding binding = ManageAlertRowBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new AlertViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final AlertViewHolder holder, int position) {
        Alerts item = mValues.get(position);
        holder.binding.setLanguage(Configuration.getLanguageEnum(appManager.getPreferenceHandler()));
        holder.binding.setContext(mContext);
        holder.binding.setAlertDetail(item);
        holder.binding.setSelectedAreaUnit(areaUnitInfo);
        holder.binding.setDefaultAreaUnit(areaUtils.getStratDefaultAreaUnit());
        holder.binding.setSelectedCurrencyUnit(currencyUtils.getSelectedCurrencyUnit());
        holder.binding.executePendingBindings();
        // Positions are read when the click happens, so they stay right after earlier removals.
        holder.binding.getRoot().setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onClickAlert(adapterPosition, mValues.get(adapterPosition));
            }
        });
        holder.binding.tvDeleteIcon.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onDeleteAlert(adapterPosition, mValues.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    public interface OnAlertActionListener {
        void onClickAlert(int position, Alerts item);

        void onDeleteAlert(int position, Alerts item);
    }

    public static class AlertViewHolder extends RecyclerView.ViewHolder {
        final ManageAlertRowBinding binding;

        public AlertViewHolder(ManageAlertRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
