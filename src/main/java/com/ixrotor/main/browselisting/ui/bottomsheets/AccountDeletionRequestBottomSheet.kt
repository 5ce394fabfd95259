/*
 * Shows an account deletion request prompt. onCreate inflates
 * bottom_sheet_account_deletion_request, then initUi looks up the views and wires the buttons; it
 * must run after the layout is set. Confirm and cancel each dismiss the sheet before calling
 * onDoubleConfirmClick or onDoubleCancelClick on the listener.
 */
package com.ixrotor.main.browselisting.ui.bottomsheets

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.bayut.bayuteg.R
import com.ixrotor.main.interfaces.ConfirmDeletionListener
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.SafeClickListener

class AccountDeletionRequestBottomSheet(context: Context, themeResId: Int, private val systemRoleId: Int, private var listener:ConfirmDeletionListener) : BaseBottomSheetDialog(context, themeResId) {



    private var confirmDelete: TextView? = null
    private var cancelDelete: TextView? = null
    private var accountDeletionDesc2: TextView? = null

    fun initUi() {
        cancelDelete = findViewById(R.id.cancel_delete)
        confirmDelete = findViewById(R.id.confirm_delete)
        accountDeletionDesc2 = findViewById(R.id.account_deletion_desc2)

        // Role ids 3 and 24 share the admin description, and 6 gets the owner variant; any other
        // id leaves the layout's default text.
        when(systemRoleId){
            3, 24 -> {
                accountDeletionDesc2?.text = context.getString(R.string.deletion_admin_desc)
            }

            6 -> {
                accountDeletionDesc2?.text = context.getString(R.string.deletion_admin_owner_desc)
            }
        }

        confirmDelete?.setOnClickListener(SafeClickListener {
            this.dismiss()
            listener.onDoubleConfirmClick()
        })

        cancelDelete?.setOnClickListener(SafeClickListener {
            this.dismiss()
            listener.onDoubleCancelClick()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_account_deletion_request)
        initUi()
    }
}
