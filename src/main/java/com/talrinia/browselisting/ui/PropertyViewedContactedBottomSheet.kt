/*
 * Bottom sheet that tells the user when they viewed a listing or contacted its agent, with the
 * date in bold; any status other than VIEWED selects the contacted message.
 */
package com.talrinia.browselisting.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import com.talrinia.browselisting.R
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

class PropertyViewedContactedBottomSheet(
    context: Context,
    theme: Int,
    viewedStatusEnum: PropertyViewedStatusEnum,
    formattedDate: String
) :
    BaseBottomSheetDialog(context, theme) {


    init {
        setContentView(R.layout.bottom_sheet_property_viewed_contacted)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvViewedContacted = findViewById<TextView>(R.id.tv_viewed_contacted_message)

        val msg: String = if (viewedStatusEnum == PropertyViewedStatusEnum.VIEWED) {
           context.getString(R.string.property_viewed_on)
        } else {
            context.getString(R.string.agent_contacted_on)
        }
        val styledString = SpannableString("$msg $formattedDate.");
        // The span starts at the space after msg and stops before the trailing period: with a
        // 9-character msg and "12 May 2021" (11 characters), it covers indices 9 to 21, leaving
        // the period at 21 unstyled.
        styledString.setSpan(
            StyleSpan(Typeface.BOLD), msg.length, msg.length + formattedDate.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvViewedContacted?.text = styledString

    }
}
