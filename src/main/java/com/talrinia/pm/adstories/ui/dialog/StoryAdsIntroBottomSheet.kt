/*
 * Presents a fully expanded intro bottom sheet for story ads, built on the given activity, with an
 * image chosen by language. onCreate inflates the layout, sets it as content, binds the post and
 * close views and makes this class their click handler. A click on post sets a companion flag to
 * true and a click on close sets it to false; both then dismiss.
 */
package com.talrinia.pm.adstories.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.pm.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class StoryAdsIntroBottomSheet(
    private val mContext: Activity?,
    private val languageEnum: LanguageEnum
) : BaseBottomSheetDialog(mContext!!),
    View.OnClickListener {
    private var btnPostStory: TextView? = null

    private var ivStories: ImageView? = null

    var btnClose: ImageView? = null

    private fun initViews(view: View?) {
        btnPostStory = view?.findViewById(R.id.btn_post_story)
        btnClose = view?.findViewById(R.id.iv_close)
        ivStories = view?.findViewById(R.id.iv_main)
        btnPostStory?.setOnClickListener(this)
        btnClose?.setOnClickListener(this)
        // PRIMARY_LANGUAGE gets img_intro_stories; every other LanguageEnum value gets
        // img_u_intro_stories.
        ivStories?.setImageResource(if (languageEnum == LanguageEnum.PRIMARY_LANGUAGE) R.drawable.img_intro_stories else R.drawable.img_u_intro_stories)
    }

    companion object {
        var isShowPostAdScreen = false
    }

    /**
     * Clicks from any other view neither dismiss the sheet nor change the flag.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.btn_post_story) {
            isShowPostAdScreen = true
            dismiss()
        } else if (view?.id == R.id.iv_close) {
            dismiss()
            isShowPostAdScreen = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView =
            LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_story_ad_intro, null, false)
        contentView?.rootView?.let { setContentView(it) }
        initViews(contentView)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)// force expansion
    }

}
