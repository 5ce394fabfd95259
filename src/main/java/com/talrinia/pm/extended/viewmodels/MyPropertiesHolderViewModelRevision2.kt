/*
 * Backs a holder screen with a drafts tab and a my-properties tab. It builds the fragment for each
 * page type and reads a resource flag for multi-delete. Page changes go to two open logging hooks
 * that do nothing in this class.
 */
package com.talrinia.pm.extended.viewmodels

import android.app.Application
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.AdManagement_PAGE_TYPE
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.pm.R
import com.talrinia.pm.extended.ui.fragments.AdManagementFragmentRevision2
import com.talrinia.pm.extended.ui.fragments.DraftsAdManagementFragmentRevision2
import com.talrinia.pm.interfaces.OnMyAdsTabSelector
import com.talrinia.pm.ui.fragment.AdManagementBaseFragment

open class MyPropertiesHolderViewModelRevision2(application: Application) : BaseViewModel(application) {

    /**
     * Set by the first onPageChanged call, which suppresses logging for the page shown initially.
     */
    var isFragmentLoaded = false

    fun onPageChanged(position: Int) {
        // After the first call, position 0 calls logDraftPropertiesEvent with the MY_PROPERTIES
        // source. Any other position calls logMyPropertiesEvent with the DRAFTS source.
        if (isFragmentLoaded) {
            if (position == 0) logDraftPropertiesEvent(InteractedFromEnums.MY_PROPERTIES.interactedFrom)
            else logMyPropertiesEvent(InteractedFromEnums.DRAFTS.interactedFrom)
        } else isFragmentLoaded = true
    }

    open fun isMultiDeleteEnabled(): Boolean {
        // Read from a boolean resource, so the result can vary by resource configuration.
        return getApplication<Application>().resources.getBoolean(R.bool.is_multi_deletion_enabled)
    }

    open fun logDraftPropertiesEvent(interactedFrom: String){

    }

    open fun logMyPropertiesEvent(interactedFrom: String) {

    }

    open fun getAdManagementFragment(
        agentId: String?,
        query: PropertySearchQueryModel?,
        pageType: AdManagement_PAGE_TYPE,
        onMyAdsTabSelector: OnMyAdsTabSelector
    ):
            AdManagementBaseFragment<AdManagementViewmodelRevision2>? {
        // Page types other than DRAFT_PROPERTIES and MY_PROPERTIES return null, so callers must
        // handle a missing fragment.
        if (pageType == AdManagement_PAGE_TYPE.DRAFT_PROPERTIES) {
            return DraftsAdManagementFragmentRevision2.newInstance(
                query,
                pageType,
                onMyAdsTabSelector
            )
        } else if (pageType == AdManagement_PAGE_TYPE.MY_PROPERTIES) {
            return AdManagementFragmentRevision2.newInstance(
                query,
                pageType,
                onMyAdsTabSelector
            )
        } else return null
    }
}
