/*
 * Specialises a shared loan-application screen by supplying this app's view model class,
 * city-picker activity and city bottom sheet through overrides, and logs a screen-open analytics
 * event once the screen is created.
 */
package com.ixrotor.main.detail.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.viewmodels.ListingLoanViewModel
import com.ixrotor.main.locations.ui.activity.SelectCityActivity
import com.talrinia.browselisting.detail.viewmodel.ApplyForLoanViewModel
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.locations.interfaces.OnSelectCityBottomSheetCallback
import com.talrinia.locations.ui.activity.SelectCityBottomSheet
import com.talrinia.locations.viewmodel.AddSelectCityViewModel
import com.talrinia.login.R

class ApplyForLoanActivity : com.talrinia.browselisting.detail.ui.activity.ApplyForLoanActivity() {
    /**
     * Created lazily through viewModelFactory on first access, which happens in onCreate.
     */
    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }


    /**
     * The cast is unchecked, so it is not verified here that ListingLoanViewModel is an
     * ApplyForLoanViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<ApplyForLoanViewModel> =
        ListingLoanViewModel::class.java as Class<ApplyForLoanViewModel>

    override val selectCityClassName: Class<SelectCityActivity>
        get() = SelectCityActivity::class.java


    override fun openCityBottomSheet(
        selectedCity: LocationInfo,
        fragmentManager: FragmentManager?,
        callback: OnSelectCityBottomSheetCallback?,
        countryId: Int
    ) {
        // The callback!! assertion runs before the fragmentManager check, so a null callback
        // throws a NullPointerException even when no sheet would be shown.
        val sheet: SelectCityBottomSheet<AddSelectCityViewModel> =
            com.talrinia.locations.ui.activity.extended.SelectCityBottomSheet(
                R.style.bottomSheetDialogFragmentTheme,
                selectedCity,
                callback!!,
                true,
                countryId,
                null
            )
        // With a null fragmentManager the sheet is built but never shown.
        if (fragmentManager != null) {
            sheet.show(fragmentManager, "SelectCityBottomSheet")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The base setup finishes before the analytics event is pushed.
        super.onCreate(savedInstanceState)
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_APPLY_FOR_LOAN, null, null)
    }


}
