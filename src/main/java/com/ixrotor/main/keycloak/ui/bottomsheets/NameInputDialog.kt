/*
 * Collects a name in a bottom sheet and reports the result through onSubmit with the typed text,
 * or onSkip for the close button, the skip button or any other dismissal. The outcomeDelivered
 * flag is shared between the button handlers and the dismiss listener: a button sets it before
 * calling dismiss so the listener does not fire onSkip again, and the listener clears it
 * afterwards.
 */
package com.ixrotor.main.keycloak.ui.bottomsheets

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.bayut.bayuteg.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.Utils
import com.talrinia.common.util.setSafeClickListener

class NameInputDialog(context: Context) : BaseBottomSheetDialog(context, R.style.bottomSheetDialogTheme) {
    /**
     * Both callbacks must be assigned before the sheet is dismissed or any button is clicked,
     * since every exit path invokes one of them and reading an unassigned lateinit throws.
     */
    lateinit var onSubmit: (name: String) -> Unit
    lateinit var onSkip: () -> Unit

    var editName: EditText? = null
    var tvNameError: View? = null

    private var outcomeDelivered = false

    init {
        // This runs on every dismiss, including the submit, skip and close paths. onSkip fires
        // here only when no button has already delivered an outcome.
        setOnDismissListener {
            Utils.hideSoftKeyboard(editName)
            if (!outcomeDelivered) onSkip.invoke()
            // Cleared so that a later showing of the same instance starts with no outcome
            // recorded.
            outcomeDelivered = false
        }
        setContentView(R.layout.bottom_sheet_name_input)

        findViewById<View>(R.id.iv_btn_close)?.setSafeClickListener {
            outcomeDelivered = true
            dismiss()
            onSkip.invoke()
        }

        editName = findViewById(R.id.et_name_field)
        tvNameError = findViewById(R.id.tv_name_error)

        findViewById<View>(R.id.tv_button_submit)!!.setSafeClickListener {
            val name = editName?.text.toString()
            // Only a completely empty field is rejected; a name made of spaces passes and is
            // submitted as typed.
            if (name.isEmpty()) {
                showNameError()
            } else {
                hideNameError()
                Utils.hideSoftKeyboard(editName)
                outcomeDelivered = true
                dismiss()
                onSubmit.invoke(name)
            }
        }

        findViewById<View>(R.id.tv_button_skip)?.setSafeClickListener {
            Utils.hideSoftKeyboard(editName)
            outcomeDelivered = true
            dismiss()
            onSkip.invoke()
        }

        behavior.setState(3)
    }

    private fun showNameError() {
        editName?.background = ContextCompat.getDrawable(context, com.talrinia.pm.R.drawable.input_field_container_error)
        tvNameError?.visibility = View.VISIBLE
    }

    private fun hideNameError() {
        editName?.background = ContextCompat.getDrawable(context, com.talrinia.pm.R.drawable.input_field_container_default)
        tvNameError?.visibility = View.GONE
    }
}
