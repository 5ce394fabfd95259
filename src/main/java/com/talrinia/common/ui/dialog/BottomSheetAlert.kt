/*
 * A bottom sheet alert that reads its title, message, button labels and a show-buttons flag from
 * its arguments, then fills its views in onViewCreated. The open helper builds that argument
 * bundle, attaches the result callback and shows the sheet. initViews must run before setValues,
 * because setValues writes into the views that initViews looks up. The callback reports true for
 * confirm and false for cancel. Closing with the close icon or through onPause reports nothing.
 */
package com.talrinia.common.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.util.setSafeClickListener
import app.res.IdRes
import app.res.LayoutIds
import res.StyleRes

class BottomSheetAlert : BaseBottomSheetFragment<BaseViewModel, ViewDataBinding>() {

    var tvTitle: TextView? = null
    var ivClose: View? = null
    var tvMessage: TextView? = null
    private var btnConfirm: TextView? = null
    private var btnCancel: TextView? = null
    /**
     * The callback is held only in this field and is not stored in the arguments bundle.
     */
    var onConfirmAction: ((isConfirmed: Boolean) -> Unit)? = null

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_DESCRIPTION = "description"
        const val EXTRA_BTN_CONFIRM = "btn_confirm"
        const val EXTRA_BTN_CANCEL = "btn_cancel"
        const val EXTRA_SHOW_CTAS = "show_ctas"


        /**
         * Null button labels are stored as null and later shown as empty text. For example,
         * open(fm, title = "T", message = "M", confirmBtnText = null, cancelBtnText = "No",
         * showCTAs = true) shows an empty confirm label and a "No" cancel label.
         */
        fun open(
            fragmentManager: FragmentManager,
            onConfirmAction: ((isConfirmed: Boolean) -> Unit)? = null,
            title: String,
            message: String,
            confirmBtnText: String?,
            cancelBtnText: String?,
            showCTAs: Boolean
        ): BottomSheetAlert {
            val bottomSheetFragment = BottomSheetAlert()

            bottomSheetFragment.arguments = bundleOf(
                EXTRA_TITLE to title,
                EXTRA_DESCRIPTION to message,
                EXTRA_BTN_CONFIRM to confirmBtnText,
                EXTRA_BTN_CANCEL to cancelBtnText,
                EXTRA_SHOW_CTAS to showCTAs
            )

            bottomSheetFragment.onConfirmAction = onConfirmAction
            bottomSheetFragment.show(fragmentManager, "BaseBottomSheet")

            return bottomSheetFragment
        }
    }

    override fun getLayoutRes(): Int = LayoutIds.bottomSheetAlert

    override fun getViewModel(): Class<out BaseViewModel> = BaseViewModel::class.java

    override fun getFirebaseScreenName(): String = "BottomSheetAlert"

    override fun getTheme(): Int = StyleRes.bottomSheetFragmentTheme

    private fun initViews(baseMain: View) {
        ivClose = baseMain.findViewById(IdRes.ivClose)
        tvTitle = baseMain.findViewById(IdRes.tvTitle)
        tvMessage = baseMain.findViewById(IdRes.tvMessage)
        btnConfirm = baseMain.findViewById(IdRes.btnConfirm)
        btnCancel = baseMain.findViewById(IdRes.btnCancel)

        // Both buttons are shown only when the flag is stored as true. A missing flag or missing
        // arguments hide both, leaving the close icon as the only way out.
        btnCancel?.visibility = if (arguments?.getBoolean(EXTRA_SHOW_CTAS) == true) View.VISIBLE else View.GONE
        btnConfirm?.visibility = if (arguments?.getBoolean(EXTRA_SHOW_CTAS) == true) View.VISIBLE else View.GONE


        ivClose?.setSafeClickListener {
            dismiss()
        }

        // Confirm invokes the callback before dismissing. Cancel dismisses first and then reports
        // false.
        btnConfirm?.setSafeClickListener {
            onConfirmAction?.invoke(true)
            dismiss()
        }

        btnCancel?.setSafeClickListener {
            dismiss()
            onConfirmAction?.invoke(false)
        }
    }

    private fun setValues() {
        // A missing key gives empty text rather than the layout's default.
        tvTitle?.text = arguments?.getString(EXTRA_TITLE) ?: ""
        tvMessage?.text = arguments?.getString(EXTRA_DESCRIPTION) ?: ""

        btnConfirm?.text = arguments?.getString(EXTRA_BTN_CONFIRM) ?: ""
        btnCancel?.text = arguments?.getString(EXTRA_BTN_CANCEL) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setValues()
    }

    /**
     * The sheet is dismissed whenever the fragment pauses, so it does not stay open after the
     * screen is left or backgrounded.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
