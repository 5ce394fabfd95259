/*
 * Text view that can mark a label as required by appending " *", with the asterisk coloured from
 * the mandatoryColor resource. Inflated views read a mandatory attribute and apply it once at
 * construction, and code can call setMandatory afterwards.
 */
package com.talrinia.common.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.res.ColorRes
import res.StyleableIds

class MandatoryIndicatorTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initialize(attrs)
    }


    private fun initialize(attrs: AttributeSet?) {
       // The single-context constructor passes null, so only inflated views read the attribute,
       // which defaults to false.
       if (attrs!=null){
           val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.mandatoryTextView)
           val isMandatory = typedArray.getBoolean(StyleableIds.mandatory, false)
           typedArray.recycle()

           setMandatory(isMandatory)
       }
    }

    fun setMandatory(isMandatory: Boolean) {
        if (isMandatory) {
            // Going through toString drops existing spans. Each true call appends another marker,
            // so calling it twice gives two asterisks.
            this.text = this.text.toString() + " *"
            val spannableString = SpannableString(this.text)
            val redColor =
                ContextCompat.getColor(context, ColorRes.mandatoryColor)
            // The span covers only the final character: "Name" becomes "Name *", length 6, so the
            // span runs from 5 to 6 over the asterisk.
            spannableString.setSpan(
                ForegroundColorSpan(redColor),
                this.text.length - 1,
                this.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.text = spannableString
        }
    }
}
