/*
 * Shows a bottom sheet with a caller-supplied description and a close button that dismisses it.
 * All views are inflated and wired in onCreate, so the lateinit fields can be read only after the
 * dialog has been created.
 */
package com.talrinia.pm.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.pm.R

class CreditsInfoBottomSheet (context: Context, val description: String) : BaseBottomSheetDialog(context)
{
  lateinit var rootView: View
  lateinit var tvDescription: TextView
  lateinit var btnClose: ImageButton

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)

    rootView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet_product_info, null, false)
    tvDescription = rootView.findViewById(R.id.tvDescription)
    btnClose = rootView.findViewById(R.id.btn_close)

    tvDescription.text = description

    // Closing is the only action here; nothing is reported back to the caller.
    btnClose.setOnClickListener {
      dismiss()
    }

    setContentView(rootView)
  }
}
