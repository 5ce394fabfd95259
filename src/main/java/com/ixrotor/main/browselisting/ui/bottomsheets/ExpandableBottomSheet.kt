/*
 * Base fragment for bottom sheets that open at half the screen height and can be dragged to full
 * height. onCreateDialog sets up the behavior and attaches an ExpandableBottomSheetCallback, which
 * reads originalBgTopLeft and the binding to restyle the sheet while it slides. The back icon
 * makes the sheet hideable again before dismissing it.
 */
package com.ixrotor.main.browselisting.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.ixrotor.main.databinding.BaseExpandableBottomSheetBinding
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.util.DisplayUtils
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class ExpandableBottomSheet <VMBottomSheet: BaseViewModel> : BaseBottomSheetFragment<VMBottomSheet, BaseExpandableBottomSheetBinding>() {

    companion object {
        const val TAG = "BaseExpandableBottomSheet"
    }

    var contentHeight = 0


    /**
     * Lazy so resources are read only once the fragment is attached, and the callback uses it as
     * the full top corner radius.
     */
    internal val originalBgTopLeft: Float by lazy {
        resources.getDimension(R.dimen._10sdp)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as? BottomSheetDialog)?.apply {
                behavior.apply {
                    // With fitToContents off, expanding is not capped at the content's height.
                    setFitToContents(false)
                    // Screen height minus a fixed _45sdp margin, set only here, so it stays 0
                    // until the dialog is created.
                    contentHeight = DisplayUtils.getScreenHeight(context) - resources.getDimensionPixelSize(
                        com.talrinia.login.R.dimen._45sdp)
                    // Start at half the screen height
                    setPeekHeight(DisplayUtils.getScreenHeight(context).div(2), true)
                }
                behavior.addBottomSheetCallback(ExpandableBottomSheetCallback( this, this@ExpandableBottomSheet))
            }
        }
    }

    override fun getLayoutRes() = com.bayut.bayuteg.R.layout.base_expandable_bottom_sheet


    override fun getFirebaseScreenName(): String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View?>(com.talrinia.login.R.id.iv_back)?.apply {
            setSafeClickListener {
                ((dialog as? BottomSheetDialog)?.behavior)?.apply {
                    // The callback makes the sheet non-hideable while it is expanded, so hiding is
                    // turned back on before dismiss.
                    setHideable(true)
                    setSkipCollapsed(true)
                }
                dismiss()
            }
        }
    }





}
