/*
 * Shows a bottom sheet that confirms deleting one story ad and runs the delete through the view
 * model. onViewCreated binds the delete, cancel and close views and attaches their click handlers.
 * Delete checks connectivity, then observes the LiveData from deleteStoryAD and branches on its
 * Status. Every dismissal, whether from a button or a successful delete, passes through onDismiss
 * to the optional listener. Snackbar display is left to open hooks, and a successful delete is
 * recorded in a companion flag shared by all instances.
 */
package com.talrinia.pm.adstories.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.model.Status
import com.talrinia.common.model.story.StoryInfo
import com.talrinia.pm.R
import com.talrinia.pm.adstories.viewmodel.DeleteStoryViewModel

/**
 * VM must be DeleteStoryViewModel or a subtype, because getViewModel below hands back that class
 * for any VM.
 */
open class DeleteStoryBottomSheetBase<VM: DeleteStoryViewModel>(
    private val mTheme: Int,
    private val storyInfo: StoryInfo,
    private var onDeleteBottomSheetListener: OnDeleteBottomSheetListener? = null,
): BaseBottomSheetFragment<VM, ViewDataBinding>(){

    //Views
    lateinit var btnDelete: AppCompatTextView
    private lateinit var tvCancel: AppCompatTextView
    private lateinit var ibCloseBottomSheet: ImageButton
    private var contextMenuItemSnackbarHost: CoordinatorLayout? = null

    companion object {
        /**
         * Shared by every instance; this class only ever sets it to true, on a delete that
         * succeeds with non-null data.
         */
        var isStoryDeleted: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, so the listener hears about cancel, close and a successful
        // delete alike.
        callbackOnDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnDelete = view.findViewById(R.id.btnDelete)
        tvCancel = view.findViewById(R.id.tvCancel)
        ibCloseBottomSheet = view.findViewById(R.id.ivCross)
        contextMenuItemSnackbarHost = view.findViewById(R.id.contextMenuItemSnackbarHost)
        // Must follow the lookups above, because the handlers use the lateinit views.
        setListeners()
    }

    private fun setListeners() {
        btnDelete.setOnClickListener {
            deleteStoryAd()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
        ibCloseBottomSheet.setOnClickListener {
            dismiss()
        }
    }

    open fun callbackOnDismiss(){
        onDeleteBottomSheetListener?.onDismissDialog()
    }

    open fun deleteStoryAd() {
        // With no connection no request is made, and only the connectivity hook runs.
        if (!viewModel.isConnectedToInternet()) {
            showInternetErrorSnackbar()
            return
        }

        // Each call starts a new request and a new observer tied to the view lifecycle, so results
        // stop arriving once the view is destroyed.
        viewModel.deleteStoryAD(storyInfo).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    // A success with null data leaves the sheet open but is still logged as a
                    // confirmed delete.
                    if (res.data != null) {
                        isStoryDeleted=true
                        dismiss()
                    }
                    viewModel.logStoryAdDeleteConfirmClickEvent(true)
                }

                Status.NO_INTERNET -> {
                    showInternetErrorSnackbar()
                    viewModel.logStoryAdDeleteConfirmClickEvent(false)
                }

                else -> {
                    val eventMessage = res.message
                        ?: getString(R.string.STR_SERVER_ERROR)
                    showSnackbar(
                        eventMessage,
                        getString(R.string.snackbar_btn_retry),
                    ) {
                        // Retry notifies the listener as if the sheet were dismissed, then repeats
                        // the whole flow, including the connectivity check.
                        callbackOnDismiss()
                        deleteStoryAd()
                    }
                    viewModel.logStoryAdDeleteConfirmClickEvent(false)
                }
            }
        }
    }

    override fun getViewModel(): Class<out VM> {
        // Unchecked cast: it always returns the DeleteStoryViewModel class, whatever VM is.
        return DeleteStoryViewModel::class.java as Class<out VM>
    }

    override fun getLayoutRes(): Int = R.layout.delete_story_confirmation_bottom_sheet

    /**
     * Open hook with an empty body here; an override decides how the message and its retry action
     * appear.
     */
    open fun showSnackbar(
        eventMessage: String,
        actionText: String,
        listener: View.OnClickListener
    ){

    }

    open fun showInternetErrorSnackbar() {
    }

    override fun getFirebaseScreenName(): String {
        return ""
    }
}
