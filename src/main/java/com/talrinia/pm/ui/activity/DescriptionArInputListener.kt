package com.talrinia.pm.ui.activity

import android.view.View
import android.widget.EditText
import com.talrinia.pm.ui.dialog.InputTextBottomSheet

/**
 * Listener for the "Ar" description input dialog
 * Sets the entered text on the "Ar" description field and logs a description event when it is not empty
 */
internal class DescriptionArInputListener(
    private val activity: AdActivityApp<*>
) : InputTextBottomSheet.OnClickListener {
    
    override fun onClose(editText: View) {
        // Throws ClassCastException if the dialog ever passes a view that is not an EditText.
        val value = (editText as EditText).text.toString()
        activity.etAdDescriptionAr?.setText(value)
        // Blank input clears the Ar field without logging; any other text logs the same
        // description event as the main field.
        if (value.isNotEmpty()) {
            activity.viewModel.logDescriptionEvent(null)
        }
    }
}
