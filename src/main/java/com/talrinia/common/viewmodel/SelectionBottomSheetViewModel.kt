package com.talrinia.common.viewmodel

import android.app.Application

import com.talrinia.common.base.BaseViewModel

class SelectionBottomSheetViewModel(applicationContext: Application) :
    BaseViewModel(applicationContext) {

    /**
     * -1 means no option is selected.
     */
    var selectedPosition: Int = -1
    var headingText: String? = null

    /**
     * An array list of strings containing the strings to be displayed in the list
     **/
    var optionsList: ArrayList<String>? = null

}
