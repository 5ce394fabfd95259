/*
 * Binds a list of alerts into RecyclerView rows built from a data-binding layout. Each row gets
 * the language, the currency and area units, and a frequency spinner fed by
 * KeyValueSpinnerAdapter. Row taps, switch toggles and spinner choices go to an
 * AlertItemInteractionListener, together with the alert at the row's current adapter position.
 * When that listener is null every interaction is ignored. Each bind installs fresh click and
 * selection listeners, so a recycled row drops the callbacks of the alert it showed before.
 */
package com.ixrotor.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.ManageAlertBindingBase;
import com.ixrotor.main.utils.constant.AppConstants;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api7.Alerts;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.Configuration;

import java.util.List;

public class AlertsAdapter2 extends RecyclerView.Adapter<AlertsAdapter2.AlertViewHolder> {
    private static final String NOTIFICATION_TYPE_EMAIL = "email";
    private static final String NOTIFICATION_TYPE_PUSH = "push";
    private final List<Alerts> mValues;
    private final Context mContext;
    private PreferenceHandler preferenceHandler;
    private AlertItemInteractionListener mManageAlertItemInteractionListener;
    private AreaUnitInfo areaUnitInfo;
    private final CurrencyRepository currencyUtils;
    private final AreaRepository areaUtils;

    public AlertsAdapter2(Context context, List<Alerts> items, PreferenceHandler preferenceHandler, CurrencyRepository currencyUtils, AreaRepository areaUtils, AreaUnitInfo areaUnitInfo, AlertItemInteractionListener manageAlertItemInteractionListener) {
        mContext = context;
        mValues = items;
        this.preferenceHandler = preferenceHandler;
        this.currencyUtils = currencyUtils;
        this.areaUtils = areaUtils;
        this.mManageAlertItemInteractionListener = manageAlertItemInteractionListener;
        this.areaUnitInfo = areaUnitInfo;
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ManageAlertBindingBase binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.manage_alert_list_item, parent, false);
        return new AlertViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final AlertViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.binding.setLanguage(Configuration.getLanguageEnum(preferenceHandler));
        holder.binding.setEmailAlert(holder.mItem);
        holder.binding.setContext(mContext);
        holder.binding.setSelectedAreaUnit(areaUnitInfo);
        holder.binding.setDefaultAreaUnit(areaUtils.getStratDefaultAreaUnit());
        holder.binding.setSelectedCurrencyUnit(currencyUtils.getSelectedCurrencyUnit());
        // An alert on automatic frequency preselects the first entry of the frequency list;
        // otherwise its stored frequency key is used. A key that matches no entry leaves the
        // adapter's initial position at -1.
        String spinnerItem = holder.mItem.isAutoFrequency() ? AppConstants.manageAlertsFrequencyList.get(0).getKey() : holder.mItem.getFrequency();
        KeyValueSpinnerAdapter adapter = new KeyValueSpinnerAdapter(mContext, AppConstants.manageAlertsFrequencyList, spinnerItem);
        holder.binding.setSpinAdapter(adapter);
        // The alert is looked up through getAdapterPosition at click time rather than through the
        // bound position, so it follows the row when items are inserted or removed above it.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (mManageAlertItemInteractionListener != null) {
                mManageAlertItemInteractionListener.onAlertClick(mValues.get(holder.getAdapterPosition()));
            }
        });
        // The switch toggles its checked state before the click listener runs, so isChecked gives
        // the new state. The change is always reported as an email notification.
        holder.binding.switchAlert.setOnClickListener(v -> {
            if (mManageAlertItemInteractionListener != null) {
                mManageAlertItemInteractionListener.onAlertStatusChange(mValues.get(holder.getAdapterPosition())
                        , holder.binding.switchAlert.isChecked(), NOTIFICATION_TYPE_EMAIL);
            }
        });

        holder.binding.spinnerFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Starts at the preselected position, so the spinner restoring that same item is not
            // mistaken for a user change. Example: with 2 preselected, picking 2 sends nothing.
            // Picking 0 next sends the key of entry 0 and sets reportedPosition to 0.
            private int reportedPosition = adapter.getInitialSelectedPosition();

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A change is reported only after the first callback has passed and the chosen
                // item differs from the last one reported (initially the preselected one).
                if (!((KeyValueSpinnerAdapter) parent.getAdapter()).isInitialSelection) {
                    if (position != reportedPosition && mManageAlertItemInteractionListener != null) {
                        reportedPosition = position;
                        mManageAlertItemInteractionListener.onAlertFrequencyChange(mValues.get(holder.getAdapterPosition())
                                , ((KeyValueSpinnerAdapter) parent.getAdapter()).getItem(position).getKey(), NOTIFICATION_TYPE_EMAIL);
                    }
                } else {
                    // The first callback re-applies the preselected position, overriding whatever
                    // the spinner reported during setup. It then clears the adapter's flag so
                    // later callbacks count as user choices.
                    parent.setSelection(((KeyValueSpinnerAdapter) parent.getAdapter()).getInitialSelectedPosition());
                    ((KeyValueSpinnerAdapter) parent.getAdapter()).isInitialSelection = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    public interface AlertItemInteractionListener {
        void onAlertClick(Alerts alert);

        void onAlertStatusChange(Alerts alert, boolean isChecked, String notificationType);

        void onAlertFrequencyChange(Alerts alert, String key, String notificationType);
    }

    /**
     * The holder rebuilds the binding from the inflated root, and mItem keeps the alert last bound
     * to this row.
     */
    public class AlertViewHolder extends RecyclerView.ViewHolder {

        ManageAlertBindingBase binding;
        Alerts mItem;

        public AlertViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
