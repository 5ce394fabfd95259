/*
 * Shows the owner's action buttons for a listing and a status-reason row, choosing what is visible
 * from status checks on the view model's property info. bind first sets every row's visibility and
 * the reason text and colour, then attaches click handlers that forward each tap to the supplied
 * listener. The status checks, the reason text and its colour all come from helpers reached
 * through the view model, so the view model must hold the property before bind is called.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase

class MyPropertySectionActionButtons(val view: View, val viewModel: DetailActivityViewModelBase,
                                     val listener: MyPropertySectionActionButtonClickListener) :
        PropertyDetailViewHolderBase(view) {

    private val llActions: LinearLayout = view.findViewById(R.id.ll_actions)
    private val llActions3: LinearLayout = view.findViewById(R.id.ll_actions3)
    private val llActivate: LinearLayout = view.findViewById(R.id.ll_activate)
    private val llDelete: LinearLayout = view.findViewById(R.id.ll_actions2)
    private val llDeactivate: LinearLayout = view.findViewById(R.id.ll_deactivate)
    private val llActionShare: LinearLayout = view.findViewById(R.id.ll_actionShare)
    private val llEdit: LinearLayout = view.findViewById(R.id.ll_edit)
    private val tvRejectionReason: TextView = view.findViewById(R.id.txt_status_reason)
    private val ivStatus: AppCompatImageView = view.findViewById(R.id.iv_status)
    val context: Context = view.context!!

    private fun setActionButtonsVisibility(property: PropertyInfo?) {

        // llActions and llActions3 are hidden once the property is approved and sharable, and
        // shown in every other case, including a null property, since a null check result is not
        // equal to true.
        llActions.visibility = if (viewModel.propertyInfo?.isPropertyApprovedAndSharable(viewModel.getPropertyStatusBaseHelper())
                        == true) View.GONE else View.VISIBLE

        llActions3?.visibility = if (property?.isPropertyApprovedAndSharable(viewModel.getPropertyStatusBaseHelper()) == true)
            View.GONE else View.VISIBLE

        // Activate appears only for inactive properties, while delete is hidden and deactivate and
        // share are shown only when approved, so delete and deactivate are never visible together.
        llActivate.visibility = if (viewModel.propertyInfo?.isPropertyInactive(viewModel.getPropertyStatusBaseHelper()) == true) View.VISIBLE else View.GONE
        llDelete.visibility = if (viewModel.propertyInfo?.isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) == true) View.GONE else View.VISIBLE
        llDeactivate.visibility = if (viewModel.propertyInfo?.isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) == true) View.VISIBLE else View.GONE
        llActionShare.visibility = if (viewModel.propertyInfo?.isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) == true) View.VISIBLE else View.GONE
        // llActions3 is set again here from the approval check alone, and as the later assignment
        // this is the visibility it keeps.
        llActions3.visibility = if (viewModel.propertyInfo?.isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) == true) View.GONE else View.VISIBLE

        // Only drafts hide the status reason row
        if (property?.status.equals(PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE)
                || !property?.status.equals(PropertyStatusBaseHelper.PROPERTY_STATUS_DRAFT)
                || property?.status.equals(PropertyStatusBaseHelper.PROPERTY_STATUS_EXPIRED)
        ) {

            // The helper builds the reason text from the rejection and deletion reasons, the
            // status and the review status; an empty or null result hides both the text and the
            // status icon below.
            val title = viewModel.propertyStatusHelper.getRejectionReason(context, property?.rejectionReason,
                            property?.status, 0, property?.deletionReason, property?.reviewStatus)
            tvRejectionReason.visibility =
                    if (!title.isNullOrEmpty()) View.VISIBLE
                    else View.GONE

            ivStatus.visibility =if (TextUtils.isEmpty(viewModel.propertyStatusHelper.getRejectionReason(context,
                            property?.rejectionReason, property?.status, 0,
                            property?.deletionReason, property?.reviewStatus))) {
                View.GONE
            } else {
                View.VISIBLE
            }

            tvRejectionReason.text = title
            // The fourth argument is 1 only when both reasons are non-empty, so a rejection and a
            // deletion reason together give 1 while a rejection reason alone gives 0; the icon
            // tint below uses the same colour.
            tvRejectionReason.setTextColor(viewModel.propertyStatusHelper
                    .getPropertyRejectionReasonColor(context, property?.status, 0,
                            if (!TextUtils.isEmpty(property?.rejectionReason) && !TextUtils.isEmpty(property?.deletionReason)) 1 else 0, property?.reviewStatus))
            ImageViewCompat.setImageTintList(ivStatus, ColorStateList.valueOf(viewModel.propertyStatusHelper.getPropertyRejectionReasonColor(context, property?.status, 0, if (!TextUtils.isEmpty(property?.rejectionReason) && !TextUtils.isEmpty(property?.deletionReason)) 1 else 0, property?.reviewStatus)))
        } else {
            tvRejectionReason.visibility = View.GONE
            ivStatus.visibility = View.GONE
        }
    }

    private fun setListeners() {
        // Each bind registers these handlers again, replacing earlier ones, and llActions3 and
        // llActionShare both trigger the share callback.
        llEdit.setOnClickListener { listener.onEditItemClick() }
        llActions3.setOnClickListener { listener.onShareItemClick() }
        llActivate.setOnClickListener { listener.onActivateItemClick() }
        llDeactivate.setOnClickListener { listener.onDeActivateItemClick() }
        llDelete.setOnClickListener { listener.onDeleteItemClick() }
        llActionShare.setOnClickListener { listener.onShareItemClick() }
    }

    fun bind() {
        // Visibility is computed from the view model's current property, so bind must run again
        // after that property changes for the rows to update.
        setActionButtonsVisibility(viewModel.propertyInfo)
        setListeners()
    }

    interface MyPropertySectionActionButtonClickListener {
        fun onEditItemClick()
        fun onShareItemClick()
        fun onActivateItemClick()
        fun onDeleteItemClick()
        fun onDeActivateItemClick()
    }

}
