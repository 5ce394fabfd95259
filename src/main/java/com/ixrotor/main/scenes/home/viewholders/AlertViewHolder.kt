/*
 * Binds one saved property alert into a RecyclerView row: its title, price and area ranges, beds
 * and baths, an active switch and a frequency spinner. bindData is the single entry point. It
 * resolves the alert's property type through the view model, then shows each section only when the
 * alert holds that criterion. Beds and baths go through paired helpers: with a resolved type,
 * commercial types hide them outright; without one, the alert's own criteria decide alone.
 * Language, currency and area units come from the preference handler and repositories given to the
 * constructor.
 */
package com.ixrotor.main.scenes.home.viewholders

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.KeyValueSpinnerAdapter
import com.ixrotor.main.utils.constant.AppConstants
import com.ixrotor.main.viewmodels.EmailAlertsViewModel
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.api7.Alerts
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration

class AlertViewHolder(view: View,
                      val areaUnitInfo: AreaUnitInfo,
                      val areaUtils: AreaRepository,
                      val preferenceHandler: PreferenceHandler,
                      val currencyUtils: CurrencyRepository) : RecyclerView.ViewHolder(view) {

    /**
     * findViewById gives null when the id is missing from the row layout, so these nullable views
     * are only touched through safe calls.
     */
    val switchAlerts: SwitchCompat? = itemView.findViewById(R.id.switch_alert)
    val spinnerFrequency: AppCompatSpinner? = itemView.findViewById(R.id.spinner_frequency)
    private val tvArea: AppCompatTextView? = itemView.findViewById(R.id.tv_area)
    private val tvPrice: AppCompatTextView? = itemView.findViewById(R.id.tv_price)
    /**
     * The title id comes from the login module's R class and is looked up on the constructor's
     * view rather than itemView.
     */
    val tvTitle: AppCompatTextView? = view.findViewById(com.talrinia.login.R.id.tv_title)
    /**
     * Key handed to the spinner adapter as its selection; it is overwritten on every bind.
     */
    var selectedFrequency: String = ""
    /**
     * These label and value views are declared non-null, so the bind code sets them directly
     * without safe calls.
     */
    var tvLblBeds: AppCompatTextView = itemView.findViewById(R.id.tv_lbl_beds)
    var tvLblBaths: AppCompatTextView = itemView.findViewById(R.id.tv_lbl_baths)
    var tvBeds: AppCompatTextView = itemView.findViewById(R.id.tv_beds)
    var tvBaths: AppCompatTextView = itemView.findViewById(R.id.tv_baths)
    var tvLblPrice: AppCompatTextView = itemView.findViewById(R.id.tv_lbl_price)
    var tvLblArea: AppCompatTextView = itemView.findViewById(R.id.tv_lbl_area)

    /**
     * For commercial types the label and value are both GONE. Otherwise the label follows
     * isContainBaths, while the value needs a non-empty baths list. The text is set even when the
     * view ends up hidden.
     */
    private fun hideBaths(info: PropertyTypeInfo, alerts: Alerts?) {
        tvLblBaths.visibility = if (isPropertyCommercial(info)) View.GONE else {
            if (alerts != null && alerts.isContainBaths()) View.VISIBLE else View.GONE
        }
        tvBaths.text = alerts?.getAlertBathsDesc(itemView.context)
        tvBaths.visibility = if (isPropertyCommercial(info)) View.GONE else {
            if (alerts != null && alerts.getBathsList()?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }
        tvBaths.isSelected = true
    }

    /**
     * Unlike baths, both the beds label and the beds value follow isContainBeds.
     */
    private fun hideBeds(info: PropertyTypeInfo, alerts: Alerts?) {
        tvLblBeds.visibility = if (isPropertyCommercial(info)) View.GONE else {
            if (alerts != null && alerts.isContainBeds()) View.VISIBLE else View.GONE
        }
        tvBeds.text = alerts?.getAlertBedsDesc(itemView.context)
        tvBeds.visibility = if (isPropertyCommercial(info)) View.GONE else {
            if (alerts != null && alerts.isContainBeds()) View.VISIBLE else View.GONE
        }
        tvBeds.isSelected = true
    }

    // A type counts as commercial when it or its parent is the commercial type.
    private fun isPropertyCommercial(info: PropertyTypeInfo): Boolean {
        // Example: parentId equal to the commercial id returns true without reading typeId; a null
        // parentId with a typeId equal to the commercial id also returns true; both null returns
        // false.
        val parentId = info.parentId
        val commercialTypeId = PropertyTypeEnum.COMMERCIAL.typeId
        return if (parentId != null && parentId == commercialTypeId) {
            true
        } else {
            val typeId = info.getTypeId()
            (typeId != null && typeId == commercialTypeId)
        }
    }

    /**
     * position must be a valid index into list, or get throws. A null list leaves alerts null,
     * which hides price, area, beds and baths and leaves the switch unchecked.
     */
    fun bindData(position: Int, list: List<Alerts>?, viewModel: EmailAlertsViewModel) {
        val alerts = list?.get(position)
        val category = alerts?.getCategory()
        // A null category or external ID leaves info null, which sends beds and baths to the
        // helpers that skip the commercial check.
        val info: PropertyTypeInfo? = category?.let {
            it.getExternalID()?.toInt()?.let { id ->
                viewModel.getPropertyTypeInfoSync(id)
            }
        }
        // Auto frequency maps to the first key of manageAlertsFrequencyList. Otherwise the
        // frequency's string form is used, which for a null alert is the text "null".
        selectedFrequency = if (alerts != null && alerts.isAutoFrequency()) AppConstants.manageAlertsFrequencyList[0].getKey() else alerts?.frequency.toString()
        // A new adapter is built on every bind so that it starts on this alert's frequency.
        val spinnerAdapter: KeyValueSpinnerAdapter? = itemView.context?.let {
            KeyValueSpinnerAdapter(it,
                    AppConstants.manageAlertsFrequencyList, selectedFrequency)
        }

        tvPrice?.text = alerts?.getAlertPriceRange(itemView.context, Configuration.getLanguageEnum(preferenceHandler), currencyUtils.getSelectedCurrencyUnit(), currencyUtils.getDefaultCurrencyUnit())
        tvTitle?.text = alerts?.getTitle(itemView.context, Configuration.getLanguageEnum(preferenceHandler))
        spinnerFrequency?.adapter = spinnerAdapter
        spinnerFrequency?.background = ContextCompat.getDrawable(itemView.context, R.drawable.spinner_bg)

        // Checked only when getActive() is exactly true; null or false leaves the switch off.
        switchAlerts?.isChecked = alerts?.getActive() == true

        tvLblPrice.visibility = if (alerts != null && alerts.isContainPrice()) View.VISIBLE else View.GONE
        tvPrice?.text = alerts?.getAlertPriceRange(itemView.context, Configuration.getLanguageEnum(preferenceHandler), currencyUtils.getSelectedCurrencyUnit(), currencyUtils.getDefaultCurrencyUnit())
        tvPrice?.visibility = if (alerts != null && alerts.isContainPrice()) View.VISIBLE else View.GONE

        // The range is formatted with the injected areaUnitInfo and the repository's default area
        // unit.
        tvArea?.text = alerts?.getAlertAreaRange(itemView.context, Configuration.getLanguageEnum(preferenceHandler), areaUnitInfo, areaUtils.getDefaultSelectedAreaUnit())
        if (alerts != null && alerts.isContainArea()) {
            tvLblArea.visibility = View.VISIBLE
            tvArea?.visibility = View.VISIBLE
        } else {
            tvLblArea.visibility = View.GONE
            tvArea?.visibility = View.GONE
        }

        if (info != null) {
            hideBaths(info, alerts)
        } else {
            hideBaths(alerts)
        }
        if (info != null) {
            hideBeds(info, alerts)
        } else {
            hideBeds(alerts)
        }


    }

    /**
     * Same visibility rules as the typed overload, without the commercial check.
     */
    private fun hideBaths(alerts: Alerts?) {
        tvLblBaths.visibility = if (alerts != null && alerts.isContainBaths()) View.VISIBLE else View.GONE
        tvBaths.text = alerts?.getAlertBathsDesc(itemView.context)
        tvBaths.visibility = if (alerts != null && alerts.getBathsList()?.isNotEmpty() == true) View.VISIBLE else View.GONE
        tvBaths.isSelected = true
    }

    private fun hideBeds(alerts: Alerts?) {
        tvLblBeds.visibility = if (alerts != null && alerts.isContainBeds()) View.VISIBLE else View.GONE
        tvBeds.text = alerts?.getAlertBedsDesc(itemView.context)
        tvBeds.visibility = if (alerts != null && alerts.isContainBeds()) View.VISIBLE else View.GONE
        tvBeds.isSelected = true
    }
}
