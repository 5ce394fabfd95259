/*
 * Supplies the lead event analytics parameters for the my-activity screen. It reports
 * PageNamesEnum.MY_ACTIVITY as the page name. Every other getter forwards to the
 * LeadsEventParamsProvider.DefaultImpls method of the same name and passes this instance.
 */
package com.ixrotor.main.views.activities

import android.os.Bundle
import com.talrinia.browselisting.leadsButtonModule.LeadsEventParamsProvider
import com.talrinia.browselisting.leadsButtonModule.LeadsEventParamsProvider.DefaultImpls
import com.talrinia.common.enums.analytics.PageNamesEnum

internal class MyActivityLeadsParams : LeadsEventParamsProvider {
    /**
     * This is the only value this class sets itself, so changing it changes the page name on the
     * screen's lead events.
     */
    override fun getPageNameEnum(): PageNamesEnum = PageNamesEnum.MY_ACTIVITY

    // The screen has no search context, so the remaining values are the interface's defaults.
    override fun getPageGroup(): String = DefaultImpls.getPageGroup(this)
    override fun getPageSection(): String = DefaultImpls.getPageSection(this)
    override fun getInteractedFrom(): String = DefaultImpls.getInteractedFrom(this)
    /**
     * Because this is passed to each default, any default body that calls other getters on the
     * provider sees this class's overrides, such as the page name.
     */
    override fun getListingSearchId(): String = DefaultImpls.getListingSearchId(this)
    override fun getFlowType(): String = DefaultImpls.getFlowType(this)
    override fun getListingSearchType(): String = DefaultImpls.getListingSearchType(this)
    override fun getResultSource(): String = DefaultImpls.getResultSource(this)
    override fun getSortingType(): String = DefaultImpls.getSortingType(this)
    override fun getRecommended(): String = DefaultImpls.getRecommended(this)
    override fun getIsFromWeb(): String = DefaultImpls.getIsFromWeb(this)
    override fun getExperimentGroup(): String = DefaultImpls.getExperimentGroup(this)
    /**
     * The extra bundle also comes from the default, so this screen adds no parameters of its own.
     */
    override fun getAdditionalParams(): Bundle = DefaultImpls.getAdditionalParams(this)
}
