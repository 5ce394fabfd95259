/*
 * Shows a settings screen where the user picks a currency and an area unit from two spinners and
 * applies them. On creation it looks up its views, fills each spinner with the current choice
 * preselected, and wires the back arrow and toolbar title. Pressing the update button hands both
 * selections to the view model and then restarts the app through BaseHomeNavigator.
 */
package com.ixrotor.main.views.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import com.bayut.bayuteg.R
import com.talrinia.login.utils.CurrencySpinnerAdapter
import com.ixrotor.main.utils.BaseHomeNavigator
import com.ixrotor.main.viewmodels.AppSettingsViewModel
import com.talrinia.common.adapter.AreaSpinnerAdapter
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.setSafeClickListener

class AppSettingsActivity : BaseActivity<AppSettingsViewModel, ViewDataBinding>(){
    /**
     * These view fields are lateinit and are assigned only inside initUi, so reading any of them
     * before onCreate has run it throws.
     */
    private lateinit var spinnerCurrency: Spinner
    private lateinit var ivBack: ImageView
    private lateinit var tvToolbarTitle: TextView
    private lateinit var spinnerArea: Spinner
    private lateinit var tvUpdateButton: TextView
    private lateinit var grpArea: Group
    private lateinit var grpCurrency: Group

    override fun getLayoutRes() = R.layout.activity_app_settings


    override fun getStatusBarBgColor(): Int {
        return R.color.white
    }


    override fun getFirebaseScreenName(): String {
        return ""
    }


    override fun getViewModel() = AppSettingsViewModel::class.java
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }
   private fun initUi() {
       ivBack = findViewById<ImageView>(com.talrinia.login.R.id.iv_back).apply {
            setSafeClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
       }
       tvToolbarTitle = findViewById<TextView>(com.talrinia.login.R.id.tv_title).apply {
           text = getString(com.talrinia.pm.R.string.STR_SETTINGS)
       }
       spinnerCurrency = findViewById(com.talrinia.login.R.id.spinner_currency)
       spinnerCurrency.run {
           // The adapter gets the currency list, the logged-in user's currency (null when no user
           // is logged in) and the current language. The selection is then set by looking up the
           // selected unit's bankCode in that same adapter.
           adapter = CurrencySpinnerAdapter(this@AppSettingsActivity, viewModel.getCurrencyInfo(),viewModel.getLoggedInUser()?.currency,Configuration.getLanguageEnum(viewModel.preferenceHandler))
           setSelection((adapter as CurrencySpinnerAdapter).getPosition(viewModel.getSelectedCurrencyUnit().bankCode))
       }
       grpCurrency = findViewById<Group>(R.id.grp_currency)

       spinnerArea = findViewById(R.id.spinner_area)


       spinnerArea.run {
           adapter = AreaSpinnerAdapter(this@AppSettingsActivity, Configuration.areaUnitsList,viewModel.getLoggedInUser()?.area,Configuration.getLanguageEnum(viewModel.preferenceHandler),true)
           // This follows the same pattern as the currency spinner, but the list is the shared
           // Configuration.areaUnitsList and the preselected entry comes from the default area
           // unit's code.
           setSelection((adapter as AreaSpinnerAdapter).getPosition(viewModel.getDefaultSelectedAreaUnit().code))

       }
       grpArea = findViewById<Group>(R.id.grp_area)

        tvUpdateButton = findViewById<TextView>(R.id.tv_update_button).apply {
        setSafeClickListener {
            run {

                // Both casts expect each spinner to have a current selection; a null selectedItem
                // would make the cast throw here.
                val selectedArea = spinnerArea.selectedItem as AreaUnitInfo
                val selectedCurrency = spinnerCurrency.selectedItem as CurrencyInfo
                viewModel.saveAreaAndCurrency(selectedArea,selectedCurrency)
                viewModel.updateUserSelectedAreaCurrency()
                // The restart comes last, so both view-model calls have been made before the app
                // is relaunched with the new units.
                restartApp()
            }
        }
       }
   }

    private fun restartApp() {
        BaseHomeNavigator.restartApp(this)
    }


}
