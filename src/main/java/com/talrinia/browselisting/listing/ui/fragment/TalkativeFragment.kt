package com.talrinia.browselisting.listing.ui.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.base.BaseViewModel

/**
 * Fragment that collects the button clicks of its child screens, each under its button name with
 * the event it stands for and the event's parameters, for reporting.
 */
abstract class TalkativeFragment<VM : BaseViewModel> : BaseFragment<VM, ViewDataBinding>() {

    val buttonClickEventsMap: HashMap<String, Pair<EventName, Bundle?>> = HashMap()

    /**
     * Records the click of the named button; a later click of the same button replaces it.
     */
    open fun addRemoveButtonClickEventsMap(buttonName: String, params: Bundle?, eventName: EventName) {
        buttonClickEventsMap[buttonName] = Pair(eventName, params)
    }
}
