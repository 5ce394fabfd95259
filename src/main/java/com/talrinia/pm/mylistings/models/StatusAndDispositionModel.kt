package com.talrinia.pm.mylistings.models

import java.io.Serializable
import com.talrinia.common.model.ui.Disposition
import com.talrinia.common.model.ui.Status
import com.google.gson.annotations.SerializedName

/**
 * One entry of "statuses_and_dispositions": a listing status with the dispositions it can have.
 */
data class StatusAndDispositionModel(
    @SerializedName("status")
    val status: Status?,
    @SerializedName("dispositions")
    val dispositions: List<Disposition>?
) : Serializable
