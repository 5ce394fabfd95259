/*
 * Counts down, one tick per second, until property refresh is enabled. Each tick stores the
 * remaining time, formatted to hours, minutes and seconds, in the view model and refreshes the
 * list. Finishing stores null and refreshes again.
 */
package com.talrinia.browselisting.detail.ui.fragment

import android.os.CountDownTimer
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.util.DateUtils

class RefreshCountDownTimer(millis: Long, private val fragment: PropertyDetailFragment<*>) :
    CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val formattedTime = DateUtils.convertMilliSecondsToHourMinutSeconds(millisUntilFinished)
        fragment.viewModel.setTimeToEnableRefreshProperty(formattedTime)
        fragment.updateListState()
    }

    override fun onFinish() {
        fragment.viewModel.setTimeToEnableRefreshProperty(null)
        fragment.updateListState()
    }
}
