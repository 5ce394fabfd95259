package com.ixrotor.main.views.activities

import com.talrinia.browselisting.leadsButtonModule.LeadsEventParamsProvider
import com.talrinia.common.enums.analytics.PageNamesEnum

/**
 * Tags lead events raised from this screen with the MY_ACTIVITY page name.
 */
internal class MyActivityLeadsParams : LeadsEventParamsProvider {
    override val pageNameEnum: PageNamesEnum
        get() = PageNamesEnum.MY_ACTIVITY
}
