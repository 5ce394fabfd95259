/*
 * Binds a list of Alerts into RecyclerView rows built by AlertViewHolder and sends each row's
 * interactions to an AlertListener. onCreateViewHolder inflates one row layout and gives the
 * holder the area, currency and preference helpers. onBindViewHolder lets the holder fill the row,
 * then attaches row-click, switch and frequency-spinner listeners. Each listener looks up its
 * alert in mValues at the holder's adapter position when the event fires, not at the position it
 * was bound with. Every change it reports is tagged with the email notification type.
 */
package com.ixrotor.main.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.interfaces.AlertListener
import com.ixrotor.main.scenes.home.viewholders.AlertViewHolder
import com.ixrotor.main.viewmodels.EmailAlertsViewModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api7.Alerts
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
// The rows' frequency spinner holds the KeyValueSpinnerAdapter that AlertViewHolder builds.
import com.ixrotor.main.adapters.KeyValueSpinnerAdapter as LanguageSpinnerAdapter

internal class ManageAlertsAdapter(val items: List<Alerts>,
                                   val preferenceHandler: PreferenceHandler,
                                   val currencyUtils: CurrencyRepository,
                                   val areaUtils: AreaRepository,
                                   val areaUnitInfo: AreaUnitInfo,
                                   val itemClickListener: AlertListener,
                                   val manageAlertsViewModel: EmailAlertsViewModel) : RecyclerView.Adapter<AlertViewHolder>() {
    /**
     * Same list instance as items, assigned in init; the item count and every listener lookup read
     * it.
     */
    private val mValues: List<Alerts>
    /**
     * Tag passed with every status and frequency change, so this adapter only reports email
     * alerts.
     */
    private val NOTIFICATION_TYPE_EMAIL = "email"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.manage_alert_list_item_rev1, parent, false)
        return AlertViewHolder(view, areaUnitInfo, areaUtils, preferenceHandler, currencyUtils)
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        // The holder gets the whole list plus the position and picks its own row from it.
        holder.bindData(position, items, manageAlertsViewModel)

        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time, so a row that has moved reports the alert now
            // at its place.
            val alert = mValues[holder.adapterPosition]
            itemClickListener?.onAlertClick(alert)
        }

        holder.switchAlerts?.setOnClickListener {
            val alert = mValues[holder.adapterPosition]
            // The listener runs after the click has toggled the switch, so isChecked is already
            // the new state.
            itemClickListener?.onAlertStatusChange(alert, holder.switchAlerts.isChecked, NOTIFICATION_TYPE_EMAIL)
        }

        holder.spinnerFrequency?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Last frequency position sent to the listener; null means nothing has been sent since
            // the preset was restored, so comparisons fall back to initialSelectedPosition.
            private var reportedPosition: Int? = null

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first callback after binding only restores the preset and clears the flag,
                // so attaching the listener never reports a frequency change. Later picks are
                // reported when they differ from the last one reported (initially the preset).
                if ((parent!!.adapter as LanguageSpinnerAdapter).isInitialSelection) {
                    parent.setSelection((parent.adapter as LanguageSpinnerAdapter).initialSelectedPosition)
                    (parent.adapter as LanguageSpinnerAdapter).isInitialSelection = false
                    reportedPosition = null
                } else if (position != (reportedPosition ?: (parent.adapter as LanguageSpinnerAdapter).initialSelectedPosition)) {
                    reportedPosition = position
                    val alert = mValues[holder.adapterPosition]
                    val key = (parent.adapter as LanguageSpinnerAdapter).getItem(position)!!.key
                    itemClickListener?.onAlertFrequencyChange(alert, key, NOTIFICATION_TYPE_EMAIL)
                    // Choosing a frequency turns an off switch on; setting isChecked in code does
                    // not fire the click listener above, so no separate status change is reported.
                    if (holder.switchAlerts != null && !holder.switchAlerts.isChecked)
                        holder.switchAlerts.isChecked = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getItemCount(): Int = mValues.size
    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position


    init {
        mValues = items
    }
}
