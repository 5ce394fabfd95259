package com.talrinia.login.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.login.R
import com.talrinia.login.viewmodels.ProfileSettingsViewModel

/**
 * Set only through setDeleteAccountConfirmCallback. If it was never set, as after the sheet is
 * recreated, tapping the delete button closes the sheet and passes the tap to the host activity.
 */
open class DeleteAccountConfirmBottomsheet : BaseBottomSheetFragment<ProfileSettingsViewModel, ViewDataBinding>() {

    var deleteBtn: TextView? = null
    var cancelBtn: TextView? = null
    private var closeBtn: ImageView? = null
    private lateinit var callback: DeleteAccountConfirmCallback

    override fun getLayoutRes(): Int {
        return R.layout.bottomsheet_delete_account_confirmation
    }

    override fun getViewModel(): Class<out ProfileSettingsViewModel> {
        return ProfileSettingsViewModel::class.java
    }

    override fun getFirebaseScreenName(): String? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are looked up by id rather than through the binding, so a missing id leaves that
        // field null and its listener unset.
        deleteBtn = view.findViewById(R.id.tv_delete)
        cancelBtn = view.findViewById(R.id.tv_cancel)
        closeBtn = view.findViewById(R.id.iv_close_sheet)
        setClickListeners()
    }

    private fun setClickListeners() {
        cancelBtn?.setOnClickListener {
            dismiss()
        }
        closeBtn?.setOnClickListener {
            dismiss()
        }
        // When a callback is set, this listener does not dismiss the sheet; that is left to the callback.
        deleteBtn?.setOnClickListener {
            if (::callback.isInitialized) callback.onDeleteConfirm() else {
                val host = activity as? DeleteAccountConfirmCallback
                dismiss()
                host?.onDeleteConfirm()
            }
        }
    }

    fun setDeleteAccountConfirmCallback(callback: DeleteAccountConfirmCallback){
        this.callback = callback
    }

    interface DeleteAccountConfirmCallback{
        fun onDeleteConfirm()
    }
}
