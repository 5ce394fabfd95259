/*
 * Shows a non-cancellable dialog about a role mismatch, with a title, an HTML body and a sentence
 * in which one phrase becomes a bold, coloured, tappable link. Callers set titleResId,
 * userRoleTitle, language and listener before the dialog is shown, because onCreate reads them
 * only once while building the views. Every button reports through ContactSupportListener, and
 * only Cancel also dismisses the dialog.
 */
package com.ixrotor.main.views.activities.accounts.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bayut.bayuteg.R
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.login.R as LoginR
import com.talrinia.pm.R as PmR

class RoleMismatchDialog (context: Context, themeResId: Int): Dialog(context, themeResId) {

    var tvTitle: TextView? = null
    var tvBody: TextView? = null
    var tvContactSupport: TextView? = null
    var tvCancel: TextView? = null
    var tvGoToSettings: TextView? = null

    /**
     * Must hold a valid string resource id before show(). The -1 default is not one, and onCreate
     * passes it straight to getString.
     */
    var titleResId: Int = -1
    var listener: ContactSupportListener? = null
    var userRoleTitle: String = ""
    /**
     * Compared with the primary language value to choose which fixed phrase becomes the link.
     */
    var language: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.license_number_prompt_dialog)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With back presses and outside touches disabled, the buttons are the only way out of the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvTitle = findViewById(LoginR.id.tv_title)
        tvTitle?.text = context.getString(titleResId)
        tvBody = findViewById(R.id.tv_body)
        // The role title is formatted into the string first, and then the result is parsed as
        // HTML, so markup in the resource renders as styling.
        tvBody?.text = Html.fromHtml(context.getString(R.string.you_had_registered_as_individual, userRoleTitle))

        tvContactSupport = findViewById(R.id.tv_contact_support)
        val spannableString = SpannableString(context.getString(R.string.rega_contact_support, userRoleTitle))
        val spanStart: Int
        val spanEnd: Int
        // The link covers only the phrase found by indexOf. spanEnd is the start plus the phrase
        // length, so a phrase at index 20 with length 15 spans 20 to 35.
        if (language == LanguageEnum.PRIMARY_LANGUAGE.value) {
            spanStart = spannableString.indexOf("contact support")
            spanEnd = spanStart + "contact support".length
        } else {
            // Any language other than the primary one searches for this fixed phrase instead.
            spanStart = spannableString.indexOf("فريق الدعم")
            spanEnd = spanStart + "فريق الدعم".length
        }
        val spanPrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onContactSupport()
            }

            // Because super is not called, the default link underline and link colour are not
            // applied. The ForegroundColorSpan below supplies the colour instead.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        // All three spans share the same range with exclusive bounds, so text inserted at either
        // edge does not inherit them.
        spannableString.setSpan(spanPrivacy, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            spanStart,
            spanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, PmR.color.fb_bg_color)),
            spanStart,
            spanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpan.
        tvContactSupport?.movementMethod = LinkMovementMethod()
        tvContactSupport?.text = spannableString

        tvCancel = findViewById(R.id.tv_cancel)
        tvCancel?.setOnClickListener {
            // Dismisses before notifying, so the listener runs while the dialog is already
            // closing.
            dismiss()
            listener?.onCancel()
        }

        tvGoToSettings = findViewById(R.id.tv_go_to_settings)
        // Unlike Cancel, this leaves the dialog open, and closing it is up to the listener.
        tvGoToSettings?.setOnClickListener {
            listener?.onGoToSettings()
        }
    }

    /**
     * Receives the three user actions. The dialog holds at most one listener and skips callbacks
     * when it is null.
     */
    interface ContactSupportListener {
        fun onCancel()

        fun onContactSupport()

        fun onGoToSettings()
    }


}
