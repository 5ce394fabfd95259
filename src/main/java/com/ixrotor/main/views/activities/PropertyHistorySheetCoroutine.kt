/*
 * Opens the property history bottom sheet for one property and its list position, tagged with the
 * calling page. It is not a suspend function and runs directly on the caller.
 */
package com.ixrotor.main.views.activities

import com.ixrotor.main.browselisting.ui.bottomsheets.PropertyHistoryBottomSheet
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo

internal fun UserActivityLogActivity.propertyHistorySheetCoroutine(propertyInfo: PropertyInfo, position: Int, pageNamesEnum: PageNamesEnum) {
    val bottomSheetFragment = PropertyHistoryBottomSheet.getInstance(propertyInfo, position, pageNamesEnum,null)
    // The string is the tag under which the sheet is added to the activity's fragment manager.
    bottomSheetFragment.show(supportFragmentManager, "PropertyHistoryBottomSheet")
}
