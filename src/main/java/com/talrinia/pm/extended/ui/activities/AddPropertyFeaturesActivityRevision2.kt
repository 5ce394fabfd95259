package com.talrinia.pm.extended.ui.activities

import com.talrinia.pm.extended.viewmodels.AddPropertyFeaturesViewModelRevision2
import com.talrinia.pm.ui.activity.AddPropertyFeaturesActivityBase

/**
 * Feature selection screen of the post-ad form on the Revision2 view model. The list, the
 * selection and the result handling are the base screen's; this revision only supplies its view
 * model, which loads the amenities from the listing service.
 */
open class AddPropertyFeaturesActivityRevision2 :
    AddPropertyFeaturesActivityBase<AddPropertyFeaturesViewModelRevision2>() {

    override fun getViewModel(): Class<AddPropertyFeaturesViewModelRevision2> {
        return AddPropertyFeaturesViewModelRevision2::class.java
    }
}
