package com.talrinia.pm.ui.activity

import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseActivity
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase

/**
 * Base of the screens that add or edit an ad. The form is checked section by section; each
 * section that fails adds its error type to the list the view model fills, and the screen marks
 * the matching views.
 */
abstract class AdActivityBase<VM : AddPropertyViewModelBase> : BaseActivity<VM, ViewDataBinding>() {

    /**
     * The form sections an ad can fail on.
     */
    enum class AddPropertyErrorTypEnum {
        ERROR_PROPERTY_TYPE,
        ERROR_CITY,
        ERROR_LOCATION,
        ERROR_BEDROOMS,
        ERROR_BATHROOMS,
        ERROR_AREA,
        ERROR_PRICE,
        ERROR_ADVANCE_AMOUNT,
        ERROR_ADVANCE_AMOUNT_INVALID,
        ERROR_MONTHLY_INSTALLMENT_AMOUNT,
        ERROR_MONTHLY_INSTALLMENT_AMOUNT_INVALID,
        ERROR_REMAINING_NUMBER_OF_INSTALLMENTS,
        ERROR_PROPERTY_TITLE_MIN,
        ERROR_PROPERTY_TITLE_MIN_LANG_2_REVERSE,
        ERROR_PROPERTY_DESCRIPTION_MIN,
        ERROR_PROPERTY_DESCRIPTION_MIN_LANG_2_REVERSE,
        ERROR_MOBILE_NO_REQUIRED,
        ERROR_PHONE_NO_INVALID,
        ERROR_PROPERTY_EMAIL
    }
}
