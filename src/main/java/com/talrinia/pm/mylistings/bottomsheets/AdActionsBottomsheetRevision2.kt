/*
 * Shows a bottom sheet of actions for one ad and passes each tapped action, with the ad's AdInfo,
 * to OnMyAdsClick. onCreate inflates the layout, wires every option to onClick through initViews
 * and expands the sheet. It then hides the options that PermittedActionsResponseModel does not
 * allow for the ad's status and disposition. Any click, including on the close button or the root
 * layout, closes the sheet 150 ms later.
 */
package com.talrinia.pm.mylistings.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.talrinia.common.model.legion.PermittedActionsResponseModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.pm.R
import com.talrinia.pm.interfaces.OnMyAdsClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * mContext is force-unwrapped for the base dialog, so a null context throws when the sheet is
 * constructed.
 */
class AdActionsBottomsheetRevision2(
    private val mContext: Context?,
    private val adInfo: AdInfo,
    val onMyAdItemClick: OnMyAdsClick?,
    val permittedModel: PermittedActionsResponseModel? = null
) : BaseBottomSheetDialog(mContext!!), View.OnClickListener {

    /**
     * These views stay null until onCreate calls initViews.
     */
    var rootLayout: View? = null
    var fabPropertyActionEdit: AppCompatImageView? = null
    var fabPropertyActionShare: AppCompatImageView? = null
    var fabPropertyActionDelete: AppCompatImageView? = null
    var ivActionMarkAsBooked: AppCompatImageView? = null
    var viewDelete: LinearLayout? = null
    var viewShare: LinearLayout? = null
    var viewEdit: LinearLayout? = null
    var ibClose: View? = null
    var viewMarkAsBooked: LinearLayout? = null
    val onClickListener: View.OnClickListener? = null

    private fun initViews(view: View?) {

        fabPropertyActionEdit = view?.findViewById(R.id.fabPropertyActionEdit)
        fabPropertyActionShare = view?.findViewById(R.id.fabPropertyActionShare)
        fabPropertyActionDelete = view?.findViewById(R.id.fabPropertyActionDelete)
        ivActionMarkAsBooked = view?.findViewById(R.id.ivActionBookUntil)
        viewDelete = view?.findViewById(R.id.view_delete)
        viewShare = view?.findViewById(R.id.view_share)
        viewEdit = view?.findViewById(R.id.view_edit)
        viewMarkAsBooked = view?.findViewById(R.id.view_book_until)
        ibClose = view?.findViewById(R.id.ib_close)
        rootLayout = view?.findViewById(R.id.root_layout)
        fabPropertyActionEdit?.setOnClickListener(this)
        viewEdit?.setOnClickListener(this)
        fabPropertyActionShare?.setOnClickListener(this)
        viewShare?.setOnClickListener(this)
        fabPropertyActionDelete?.setOnClickListener(this)
        viewDelete?.setOnClickListener(this)
        ivActionMarkAsBooked?.setOnClickListener(this)
        viewMarkAsBooked?.setOnClickListener(this)
        ibClose?.setOnClickListener(this)
        rootLayout?.setOnClickListener(this)
    }

    /**
     * Ids that match no branch, such as ib_close and root_layout, send no callback and only close
     * the sheet.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.fabPropertyActionEdit || view.id == R.id.view_edit)
            onMyAdItemClick?.onEdit(adInfo)
        else if (view.id == R.id.fabPropertyActionHide || view.id == R.id.view_hide)
            onMyAdItemClick?.onHide(adInfo)
        else if (view.id == R.id.fabPropertyActionShare || view.id == R.id.view_share)
            onMyAdItemClick?.onShare(adInfo)
        else if (view.id == R.id.fabPropertyActionDelete || view.id == R.id.view_delete)
            onMyAdItemClick?.onDelete(adInfo)
        else if (view.id == R.id.ivActionBookUntil || view.id == R.id.view_book_until) {
            // Both booking views are disabled first, which blocks a second booking tap during the
            // close delay, since disabled views deliver no clicks.
            ivActionMarkAsBooked?.isEnabled = false
            viewMarkAsBooked?.isEnabled = false
            onMyAdItemClick?.onBooking(adInfo)
        }
        // Close the sheet shortly after any click
        lifecycleScope.launch {
            // This runs in the dialog's lifecycleScope, so the close is dropped if the lifecycle
            // is destroyed before the delay ends.
            delay(150)
            cancel()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, so its rootView is the view itself, and that view
        // becomes the sheet content.
        val view1 = LayoutInflater.from(mContext)
            .inflate(R.layout.bottomsheet_ad_actions_rev_2, null, false)
        view1?.let {
            it.rootView?.let { rootView -> setContentView(rootView) }
        }
        initViews(view1)
        initUI()
        // The sheet opens fully rather than at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // This must follow initViews, because it sets visibility on the views found there.
        checkForOptionsAvailability()
    }

    private fun checkForOptionsAvailability() {
        // Without a permission model or a disposition, every option keeps its layout visibility.
        if (permittedModel == null || adInfo.dispositionModel == null) return
        val dispoSlug = adInfo.dispositionModel?.slug
        viewEdit?.visibility = permittedModel.getEditOptionVisibility(adInfo.status, dispoSlug)
        viewDelete?.visibility =
            permittedModel.getDeleteOptionVisibility(adInfo.status, dispoSlug)
        viewShare?.visibility =
            permittedModel.getShareOptionVisibility(adInfo.status, dispoSlug)
        // Unlike the other options, mark-as-booked also depends on the ad's purpose id.
        viewMarkAsBooked?.visibility =
            permittedModel.getMarkAsBookedOptionVisibility(adInfo.status, dispoSlug, adInfo.purposeId)
    }

    fun initUI() {
    }

}
