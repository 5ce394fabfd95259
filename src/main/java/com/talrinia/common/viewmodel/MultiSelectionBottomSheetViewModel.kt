package com.talrinia.common.viewmodel

import android.app.Application

import com.talrinia.common.base.BaseViewModel

class MultiSelectionBottomSheetViewModel(applicationContext: Application) :
    BaseViewModel(applicationContext) {

    var headingText: String? = null
    var ctaText: String? = null
    /**
     * Flag only; getCtaTextWithCount appends the count whether or not this is set.
     */
    var showSelectionCounter: Boolean = false
    /**
     * An array list of strings containing the strings to be displayed in the list
     **/
    var optionsList: ArrayList<String> = arrayListOf()

    /**
     * An array list of strings containing the strings which were selected from the list
     **/
    var selectionOptions: ArrayList<String> = arrayListOf()

    /**
     * @return string for call to action text along with selection counter in the bottom button
     **/
    fun getCtaTextWithCount(): String {
        val count = selectionOptions.size
        // With "Apply" and 3 selections this gives "Apply (3)"; with none, the plain text or "" if
        // null.
        return if (count > 0) {
            "${ctaText ?: ""} ($count)"
        } else {
            ctaText ?: ""
        }
    }

}
