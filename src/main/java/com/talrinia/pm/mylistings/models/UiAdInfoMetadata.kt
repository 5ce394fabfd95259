package com.talrinia.pm.mylistings.models

import com.talrinia.common.model.ui.AdInfo

/**
 * An ad as the posting form shows it, with the form's metadata. Mutable holder; both are null
 * until the parser fills them.
 */
data class UiAdInfoMetadata(
    var adInfo: AdInfo? = null,
    var metadata: AdFormMetaData? = null
)
