/*
 * Looks up the row's quota value text, action text, action container and progress bar once at
 * construction as protected fields for subclasses to bind, beside a buy/publish click callback and
 * a row model.
 */
package com.talrinia.pm.ui.viewholders

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.R

open class QuotaAvailabilityViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    protected val tvAvailableQuota: AppCompatTextView =
        view.findViewById(R.id.tv_available_quota_value)
    protected val tvAction: AppCompatTextView = view.findViewById(R.id.tv_action)
    protected val llActionView: LinearLayout = view.findViewById(R.id.ll_action_view)
    protected val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)

    interface QuotaAvailabilityClickListener {
        fun onBuyNowClick()

        fun onPublishNowClick()
    }

    /**
     * Both fields are nullable and mutable, so binders must handle a missing value.
     */
    data class QuotaAvailabilityModel(
        var adInfo: AdInfo?,
        var isShowLoader: Boolean?
    )

}
