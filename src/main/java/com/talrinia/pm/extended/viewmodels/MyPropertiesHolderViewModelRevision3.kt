/*
 * Builds the fragment for each page of the user's property-listing screen, reads a resource flag
 * for multi-delete, and turns page swipes into calls to logging hooks that subclasses can
 * override. getAdManagementFragment picks a fragment from the page type. onPageChanged uses
 * isFragmentLoaded to skip the first page selection, then sends each later one to one of two
 * hooks.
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
import com.talrinia.pm.viewmodel.AdManagementViewModelBase

open class MyPropertiesHolderViewModelRevision3(application: Application) : BaseViewModel(application) {

    /**
     * Stays false until the first onPageChanged call, which only sets it, so the initial page
     * selection logs nothing.
     */
    var isFragmentLoaded = false
    open fun getAdManagementFragment(
        type: String?,
        model: PropertySearchQueryModel?,
        pageType: AdManagement_PAGE_TYPE,
        onMyAdsTabSelector: OnMyAdsTabSelector
    ): AdManagementBaseFragment<AdManagementViewModelBase>? {
        // Enum constants are compared by identity; any page type other than these two returns
        // null, so callers must handle a missing fragment.
        return if (pageType === AdManagement_PAGE_TYPE.DRAFT_PROPERTIES) {
            DraftsAdManagementFragmentRevision2.newInstance(model, pageType, onMyAdsTabSelector)
                    as AdManagementBaseFragment<AdManagementViewModelBase>
        } else if (pageType === AdManagement_PAGE_TYPE.MY_PROPERTIES) {
            AdManagementFragmentRevision2.newInstance(model, pageType, onMyAdsTabSelector)
                    as AdManagementBaseFragment<AdManagementViewModelBase>
        } else null
    }

    open fun isMultiDeleteEnabled(): Boolean {
        // Read from a boolean resource, so the value can differ per resource configuration without
        // code changes.
        return getApplication<Application>().resources
            .getBoolean(R.bool.is_multi_deletion_enabled)
    }

    /**
     * Both log hooks do nothing here; subclasses override them to record the event.
     */
    open fun logDraftPropertiesEvent(interactedFrom: String?) {}

    open fun logMyPropertiesEvent(interactedFrom: String?) {
    }

    fun onPageChanged(position: Int) {
        if (isFragmentLoaded) {
            // Position 0 goes to the draft hook and every other position to the my-properties
            // hook, e.g. position 1 calls logMyPropertiesEvent.
            if (position == 0) {
                logDraftPropertiesEvent(InteractedFromEnums.MY_PROPERTIES.interactedFrom);
            } else {
                logMyPropertiesEvent(InteractedFromEnums.DRAFTS.interactedFrom);
            }
        } else {
            isFragmentLoaded = true;
        }
    }

}
