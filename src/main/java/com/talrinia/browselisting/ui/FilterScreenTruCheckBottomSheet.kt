/*
 * Shows the property verification bottom sheet for the filter screen, with a transparent window, a
 * 16sdp top margin on the info text and the word Check in bold.
 */
package com.talrinia.browselisting.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.PropertyVerificationBottomsheetLayoutBinding
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

class FilterScreenTruCheckBottomSheet(mContext: Context, themeResId: Int) :
    BaseBottomSheetDialog(mContext, themeResId) {

    /**
     * The binding is inflated at construction, so init can set up the views before setContentView.
     */
    private val binding: PropertyVerificationBottomsheetLayoutBinding =
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.property_verification_bottomsheet_layout,
            null,
            false
        )

    init {
        (binding.tvTruCheckInfo.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = context.resources.getDimension(R.dimen._16sdp).toInt()
            binding.tvTruCheckInfo.layoutParams = this
        }
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        context.let {
            val filterSearchScreenBody = it.getString(R.string.STR_TRU_CHECK_INFO_FILTER_SCREEN)
            // The match ignores case, and the span covers five characters, the length of Check.
            // The string must contain the word, because an index of -1 makes setSpan throw.
            val checkStartIndex = filterSearchScreenBody.indexOf("Check", 0, true)
            val filterScreenBodySpannable =
                SpannableString(filterSearchScreenBody)
            filterScreenBodySpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                checkStartIndex,
                checkStartIndex + 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTruCheckInfo.text = filterScreenBodySpannable
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isVerified is set in onCreate, after init has already set the content view.
        binding.isVerified = true
    }

}
