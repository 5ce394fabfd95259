/*
 * Presents a fully expanded bottom sheet, built on the given activity, for a story ad that has no
 * images. onCreate inflates its layout, sets it as content and wires both buttons to this class.
 * Any click records the choice in a companion flag and then dismisses.
 */
package com.talrinia.pm.adstories.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.pm.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The activity is asserted non-null, so passing null throws before the dialog is built.
 */
open class NoImagesStoryAdBottomSheet(private val mContext: Activity?) : BaseBottomSheetDialog(mContext!!),
    View.OnClickListener {
    private var btnAddPictures: TextView? = null

    var btnClose: ImageButton? = null

    private fun initViews(view: View?) {
        btnAddPictures = view?.findViewById(R.id.btn_add_pictures)
        btnClose = view?.findViewById(R.id.iv_close)
        btnAddPictures?.setOnClickListener(this)
        btnClose?.setOnClickListener(this)
    }

    companion object {
        var isShowPostAdScreen = false
    }

    /**
     * Add pictures sets the shared flag to true and close sets it to false. Any other view leaves
     * it unchanged but still dismisses.
     */
    override fun onClick(view: View?) {
        if (view?.id==R.id.btn_add_pictures) {
            isShowPostAdScreen = true
        }else if (view?.id==R.id.iv_close){
            isShowPostAdScreen = false
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView =
            LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_no_image_story_ad, null, false)
        contentView?.rootView?.let { setContentView(it) }
        initViews(contentView)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)// force expansion
    }
}
