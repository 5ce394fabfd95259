package com.talrinia.pm.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import com.talrinia.pm.R

/**
 * Asks before an ad goes up without images. "Add images" only closes the dialog so the user can
 * add them; "Upload anyway" closes it and runs onUploadAnyway.
 */
class NoImagesUploadedDialog(
    context: Context,
    themeResId: Int,
    private val onUploadAnyway: () -> Unit
) : Dialog(context, themeResId) {

    init {
        // The title bar must be turned off before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_no_images_uploaded)
        findViewById<View>(R.id.btn_no_images_add).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btn_no_images_upload).setOnClickListener {
            dismiss()
            onUploadAnyway()
        }
    }
}
