/*
 * Bottom sheet that explains a listing's verification status, choosing its message from whether
 * the listing is verified and whether it is off-plan or from a developer. Verified listings get a
 * formatted verification date and bold spans over the word "Check" and, when not off-plan, over
 * the date. Unverified listings show a fixed message, and for off-plan ones the bold parts come
 * from annotation tags in the string resource.
 */
package com.talrinia.browselisting.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.PropertyVerificationBottomsheetLayoutBinding
import com.talrinia.common.model.PropertyVerification
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.DateUtils

class PropertyVerificationBottomSheet @JvmOverloads constructor(
    mContext: Context,
    theme: Int,
    verification: PropertyVerification?,
    isVerified: Boolean,
    isOffPlan: Boolean = false,
    isDeveloper: Boolean = false
) :
    BaseBottomSheetDialog(mContext, theme) {

    private val binding: PropertyVerificationBottomsheetLayoutBinding =
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.property_verification_bottomsheet_layout,
            null,
            false
        )

    init {
        setContentView(binding.root)
        binding.isVerified = isVerified
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (isVerified) {
            verification?.let {
                // Forced unconditionally, so a present verification must carry updatedAt even when
                // verifiedAt is set, or this throws.
                val updatedAt = it.updatedAt!!
                // Falls back to the update time when no verification time is set
                val formattedDateStr = DateUtils.getFormattedDateStr(
                    DateUtils.getDateString(
                        (if (it.verifiedAt == 0.0) updatedAt else it.verifiedAt).toLong()
                    ),
                    "dd-MM-yyyy",
                    "dd MMMM yyyy"
                )

                // Relies on the formatted string splitting on spaces into day, month and year; for
                // "05 March 2021" this builds "05" plus the suffix for day 5, then " March, 2021".
                val date =
                    "${formattedDateStr.split(" ")[0]}${
                        DateUtils.getDateSuffix(
                            formattedDateStr.split(" ")[0].toInt(),
                            context
                        )
                    } ${formattedDateStr.split(" ")[1]}, ${formattedDateStr.split(" ")[2]}"

                var infoText = ""

                if(isOffPlan) {
                    infoText = if(isDeveloper)
                        context.getString(R.string.STR_TRUCHECK_DEVELOPER)
                    else
                        context.getString(R.string.STR_TRU_CHECK_INFO_OFF_PLAN)
                } else {
                    infoText = context.getString(R.string.STR_TRU_CHECK_INFO)
                    infoText = String.format(infoText, date)
                }

                // Case-insensitive search for the first occurrence of "Check"; the span below
                // covers exactly those five characters.
                val boldStartIndex = infoText.indexOf("Check", 0, true)
                val boldEndIndex = boldStartIndex + "Check".length

                 val dateStartStartIndex = infoText.indexOf(date,0,true)
                val dateEndIndex = dateStartStartIndex + date.length


                val styledString = SpannableString(infoText);
                styledString.setSpan(StyleSpan(Typeface.BOLD), boldStartIndex, boldEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Only the non-off-plan text has the date formatted into it, so only there is the
                // date span applied.
                if(!isOffPlan)
                    styledString.setSpan(StyleSpan(Typeface.BOLD), dateStartStartIndex, dateEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvTruCheckInfo.text = styledString
            }
        } else {
            if (isOffPlan) {
                // The cast holds only when the resource contains markup such as annotation tags; a
                // plain string resource comes back as a String.
                val ss: SpannedString =
                    context.getText(R.string.STR_CHECKED_INFO_OFF_PLAN) as SpannedString
                val annotations: Array<out Annotation> =
                    ss.getSpans(0, ss.length, Annotation::class.java)
                val spannableString = SpannableString(ss);
                for (annotation in annotations) {
                    if (annotation.value == "bold") {
                        val typeFace: Typeface? =
                            ResourcesCompat.getFont(context, R.font.empg_bold)
                        // Each annotation whose value is "bold" gets a style span over the same
                        // range in the copy; the loaded font's style is used, or plain bold if the
                        // font cannot be loaded.
                        spannableString.setSpan(
                            StyleSpan(typeFace?.style ?: Typeface.BOLD),
                            ss.getSpanStart(annotation),
                            ss.getSpanEnd(annotation),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.tvTruCheckInfo.text = spannableString
            } else
                binding.tvTruCheckInfo.text = context.getString(R.string.STR_CHECKED_INFO)
        }

    }
}
