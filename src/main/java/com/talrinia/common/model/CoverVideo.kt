package com.talrinia.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import vl.c_2

/**
 * Parcelable cover video; externalID and orderIndex are required, and title, host and url may be
 * null.
 */
@Parcelize
data class CoverVideo(
        @c_2("externalID") var externalID: Int,
        @c_2("title") var title: String? = null,
        @c_2("host") var host: String? = null,
        @c_2("url") var url: String? = null,
        @c_2("orderIndex") var orderIndex: Int

) : Parcelable
