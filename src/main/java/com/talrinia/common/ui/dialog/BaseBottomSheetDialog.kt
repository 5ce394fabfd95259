/*
 * A themed bottom sheet dialog that falls back to the shared bottom sheet theme and, on API 26 and
 * later, adjusts the window each time the dialog starts.
 */
package com.talrinia.common.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R as MaterialR
import res.StyleRes

 open class BaseBottomSheetDialog : BottomSheetDialog {
     constructor(context: Context) : super(context, StyleRes.bottomSheetDialogTheme)

     constructor(context: Context, theme: Int) : super(context, theme)

     constructor(
         context: Context,
         cancelable: Boolean,
         cancelListener: DialogInterface.OnCancelListener?
     ) : super(context, cancelable, cancelListener)

     override fun onStart() {
         super.onStart()
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             window?.apply {
                 // Clearing fitsSystemWindows on the Material container lets the sheet draw under
                 // the system bars. OR-ing in the light navigation bar flag keeps any UI flags
                 // already set.
                 findViewById<View>(MaterialR.id.container).fitsSystemWindows = false
                 decorView.apply {
                     systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                 }
             }
         }
     }
}
