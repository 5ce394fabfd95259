/*
 * Takes the close callback of an InputTextBottomSheet and copies its text into the revision's
 * description field, logging a description event only when that text is non-empty.
 */
package com.talrinia.pm.extended.ui.activities

import android.view.View
import android.widget.EditText
import com.talrinia.pm.ui.dialog.InputTextBottomSheet

class AdActivityRevision2DescriptionListener(private val revision: AdActivityRevision2) : InputTextBottomSheet.OnClickListener {
    override fun onClose(view: View?) {
        val description = (view as EditText).text.toString()
        revision.etAdDescription?.setText(description)
        if (description.length > 0)
            revision.viewModel.logDescriptionEvent(null)
    }
}
