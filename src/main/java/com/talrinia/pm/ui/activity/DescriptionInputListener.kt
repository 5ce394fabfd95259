package com.talrinia.pm.ui.activity

import android.view.View
import android.widget.EditText
import com.talrinia.pm.ui.dialog.InputTextBottomSheet

/**
 * Listener for the description input dialog
 * Sets the entered text on the description field and logs a description event when it is not empty
 */
internal class DescriptionInputListener(
    private val activity: AdActivityApp<*>
) : InputTextBottomSheet.OnClickListener {
    
    override fun onClose(editText: View) {
        // Throws ClassCastException if the dialog ever passes a view that is not an EditText.
        val value = (editText as EditText).text.toString()
        activity.etAdDescription?.setText(value)
        // An empty value still replaces the field text but logs no event.
        if (value.isNotEmpty()) {
            activity.viewModel.logDescriptionEvent(null)
        }
    }
}
