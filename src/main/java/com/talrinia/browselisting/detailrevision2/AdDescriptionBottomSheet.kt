/*
 * Shows an ad's title and description inside a Material bottom sheet dialog, with a close button
 * that dismisses it. Callers hand in the AdInfo through setUIModel, and optionally a theme through
 * setTheme, before the fragment's view is created. This order matters because onViewCreated looks
 * up the three views and then calls bindData, which reads adInfo at once. Sizing happens
 * separately: the dialog's show listener keeps the dialog and its behavior in fields and runs
 * setupFullHeight.
 */
package com.talrinia.browselisting.detailrevision2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class AdDescriptionBottomSheet<VM: DetailActivityViewModelBase> : BaseBottomSheetFragment<VM, ViewDataBinding>() {

    private var mContext: Context? = null
    lateinit var tvPropertyDescriptionTitle : AppCompatTextView
    lateinit var tvPropertyDescription : AppCompatTextView
    protected lateinit var adInfo : AdInfo
    private var mTheme: Int = 0
    var bottomSheetDialog: BottomSheetDialog? = null
    var behavior: BottomSheetBehavior<*>? = null
    lateinit var ibCloseBottomSheet: ImageButton

    // Sizes the sheet to 85% of the screen height and peeks at that height
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog?) {

        // design_bottom_sheet is the Material container around the inflated layout, and its
        // BottomSheetBehavior is what accepts the peek height.
        val bottomSheet = bottomSheetDialog?.findViewById<View>(com.talrinia.browselisting.R.id.design_bottom_sheet) as FrameLayout
        behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        val windowHeight = DisplayUtils.getPercentageHeight(context,85)
        if (layoutParams != null) {
            layoutParams!!.height = windowHeight
        }
        // Peeking at the same height as the sheet makes the collapsed state already show the whole
        // sheet; false applies it without animating.
        behavior?.setPeekHeight(windowHeight, false)
        bottomSheet.invalidate()
    }

    override fun getLayoutRes(): Int {
        return R.layout.property_description_bottom_sheet_revision_2
    }

    override fun getFirebaseScreenName(): String? {
        return null
    }

    override fun getViewModel(): Class<VM> {
        // Always returns the base view model class, whatever VM a subclass names; the cast to
        // Class<VM> is unchecked.
        return DetailActivityViewModelBase::class.java as Class<VM>
    }

    override fun getTheme(): Int {
        // A theme of zero or below counts as not set: setTheme(0) leaves the base fragment's theme
        // in place, while any positive resource id replaces it.
        return if (mTheme <= 0) super.getTheme() else mTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs each time the dialog is shown, storing it in bottomSheetDialog and resizing the
        // sheet.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            bottomSheetDialog = d
            setupFullHeight(d)
        }
        dialog.setOnDismissListener {
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvPropertyDescriptionTitle = view.findViewById(R.id.tv_property_title)
        tvPropertyDescription = view.findViewById(R.id.tv_property_description)
        ibCloseBottomSheet = view.findViewById(R.id.ib_close)
        bindData()

    }

    /**
     * Shows the title and the description only when their getters return non-null, and hides each
     * view otherwise, so an ad without a description shows just the title. If adInfo was never
     * set, reading it throws and the catch below drops the error, leaving both views as inflated.
     * The close button is still wired, because that step sits after the try.
     */
    fun bindData() {
        try {
            if (adInfo.getTitle() != null) {
                tvPropertyDescriptionTitle!!.text = adInfo.title
                tvPropertyDescriptionTitle!!.visibility = View.VISIBLE
            } else {
                tvPropertyDescriptionTitle!!.visibility = View.GONE
            }

            if (adInfo.getDescription() != null) {
                tvPropertyDescription.text = adInfo.description
                tvPropertyDescription.visibility = View.VISIBLE
            } else {
                tvPropertyDescription.visibility = View.GONE
            }

        } catch (e: Exception) {

        }

        ibCloseBottomSheet!!.setOnClickListener { dismiss() }
    }

    fun setBaseContext(baseContext: Context) {
        this.mContext = baseContext
    }

    fun setTheme(theme: Int) {
        this.mTheme = theme
    }

    fun setUIModel(adInfo: AdInfo) {
        this.adInfo = adInfo
    }

}
