package com.talrinia.common.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A title keyword picked for an ad; sent to the server as a KeyWordModelApi under the title key.
 */
@Parcelize
data class KeyWordModel(
    val id: Int = 0,
    val keyword: String = ""
) : Parcelable
