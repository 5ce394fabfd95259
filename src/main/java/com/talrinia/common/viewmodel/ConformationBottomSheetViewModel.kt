/*
 * Adds nothing to BaseViewModel; it only passes the Application to it.
 */
package com.talrinia.common.viewmodel

import android.app.Application

import com.talrinia.common.base.BaseViewModel

class ConformationBottomSheetViewModel(applicationContext: Application) :
    BaseViewModel(applicationContext) {

}
