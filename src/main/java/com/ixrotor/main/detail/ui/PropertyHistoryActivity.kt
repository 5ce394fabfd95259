/*
 * Adds app-level analytics to the shared property history screen. When the history purpose
 * changes, the listing, transaction type, list position and possibly null purpose go to the
 * app-level view model, tagged with the offer detail page name rather than a history page.
 */
package com.ixrotor.main.detail.ui

import androidx.activity.viewModels
import com.ixrotor.main.base.MainViewModel
import com.talrinia.browselisting.detail.enums.TransactionTypeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.browselisting.detail.ui.activity.PropertyHistoryActivity as BasePropertyHistoryActivity

class PropertyHistoryActivity : BasePropertyHistoryActivity() {

    private val appBaseViewModel by viewModels<MainViewModel> { viewModelFactory }

    override fun onHistoryPurposeChange(propertyInfo: PropertyInfo, transactionTypeEnum: TransactionTypeEnum, position: Int, purpose: String?) {
        appBaseViewModel.logHistoryPurposeChangedEvent(propertyInfo, transactionTypeEnum, position, purpose, PageNamesEnum.PAGE_OFFER_DETAIL.value)
    }

}
