/*
 * Bottom sheet fragment that edits a time and a comment for a Product passed in its arguments, and
 * returns the result through callback. open puts the Product into a Bundle, sets callback and
 * shows the sheet. onViewCreated reads the product back, sets the localized title, and builds a
 * TimeAndCommentViewHolder seeded with the product's requestedAt and comment. Close, and Continue
 * once validateInput returns true, both invoke callback, clear it and dismiss, so onDismiss then
 * does nothing. Other dismissals, such as a swipe, report the holder's value from onDismiss.
 */
package com.talrinia.pm.core.bottomsheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.cart.Product
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.base.BaseViewModel
import com.talrinia.pm.R
import com.talrinia.pm.core.viewholders.TimeAndCommentViewHolder
import com.talrinia.pm.databinding.BottomSheetTimeAndCommentInputBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R as MaterialR

class TimeAndCommentInputBottomSheet : BaseBottomSheetFragment<BaseViewModel,
        BottomSheetTimeAndCommentInputBinding>() {

    override fun getLayoutRes(): Int = R.layout.bottom_sheet_time_and_comment_input

    override fun getViewModel(): Class<out BaseViewModel> {
        return BaseViewModel::class.java
    }
    override fun getTheme(): Int = R.style.bottomSheetDialogFragmentThemeRoundedTopCorners

    private var timeAndCommentViewHolder: TimeAndCommentViewHolder? = null

    companion object {
        private const val ARG_SELECTED_PRODUCT = "selected_product"
        fun open(product: Product, activity: FragmentActivity, onDataUpdated: (TimeAndComment?) -> Unit){
            val bundle = Bundle()
            // putParcelable requires Product to be Parcelable, and onViewCreated reads it back
            // under the same key.
            bundle .putParcelable(ARG_SELECTED_PRODUCT, product)

            val modal = TimeAndCommentInputBottomSheet()
            modal.arguments = bundle
            // callback is assigned directly on the instance, not stored in the Bundle.
            modal.callback = onDataUpdated
            modal.show(activity.supportFragmentManager, "TimeAndCommentInputBottomSheet")

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast assumes the base class creates a BottomSheetDialog.
        dialog.setOnShowListener { setBottomSheetExpanded(it as BottomSheetDialog) }
        return dialog
    }

    /**
     * Setting this to null after the first invocation stops onDismiss from reporting a second
     * time.
     */
    var callback: ((TimeAndComment?) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From API 33 the typed getParcelable is used, and older versions fall back to the
        // deprecated untyped call. Both yield null when there are no arguments.
        val product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.arguments?.getParcelable(ARG_SELECTED_PRODUCT, Product::class.java)
        }
        else{
            @Suppress("DEPRECATION")
            this.arguments?.getParcelable<Product>(ARG_SELECTED_PRODUCT)
        }

        binding.ivClose.setOnClickListener {
            // The close button reports whatever is currently entered and skips validateInput.
            callback?.invoke(timeAndCommentViewHolder?.getTimeAndComment())
            callback = null
            dismiss()
        }

        binding.tvTitle.text = product?.getLocalizedTitle(viewModel.languageConfigurationUtils.getLanguageEnum())

        timeAndCommentViewHolder = TimeAndCommentViewHolder(binding.lytTimeAndCommentInputForm,
        requireContext(), product?.requestedAt?:0L, product?.comment)

        binding.btnContinue.setOnClickListener {
            // If validation fails, the sheet stays open and nothing is reported.
            if(timeAndCommentViewHolder?.validateInput() == true){
                callback?.invoke(timeAndCommentViewHolder?.getTimeAndComment())
                callback = null
                dismiss()
            }
        }


    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This only fires when neither button has already cleared callback. The value may be null
        // if the holder was never built.
        callback?.invoke(timeAndCommentViewHolder?.getTimeAndComment())
    }

    /**
     * Plain holder for the result that is passed to callback.
     */
    class TimeAndComment(
        val timeStampInMilli: Long,
        val comment: String
    ) {

    }


    override fun getFirebaseScreenName(): String {
        return ""
    }
    private fun setBottomSheetExpanded(c: BottomSheetDialog?) {
        // The non-null cast throws if c is null or the dialog has no design_bottom_sheet view.
        val bottomSheet =
            c?.findViewById<View>(MaterialR.id.design_bottom_sheet) as FrameLayout

        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        // With skipCollapsed set, dragging the sheet down hides it directly instead of stopping at
        // the collapsed state.
        behavior.setSkipCollapsed(true)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
