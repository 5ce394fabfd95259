/*
 * Shows a two-button account deletion prompt. onCreate inflates bottom_sheet_account_deletion
 * before initUi looks up its views, so initUi must follow setContentView for the lookups to find
 * them. A role of 0 in the first value of userRoleInfo swaps the title text; a null pair or any
 * other role keeps the layout's title. Each button dismisses the sheet before calling its
 * ConfirmDeletionListener method.
 */
package com.ixrotor.main.browselisting.ui.bottomsheets

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.bayut.bayuteg.R
import com.ixrotor.main.interfaces.ConfirmDeletionListener
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.SafeClickListener

class AccountDeletionBottomSheet(context: Context, themeResId: Int, private val userRoleInfo: Pair<Int, *>?, private var listener:ConfirmDeletionListener) : BaseBottomSheetDialog(context, themeResId) {



    private var confirmDelete: TextView? = null
    private var cancelDelete: TextView? = null
    private var accountDeletionTitle: TextView? = null

    fun initUi() {
        accountDeletionTitle = findViewById(R.id.account_deletion_title)
        cancelDelete = findViewById(R.id.cancel_delete)
        confirmDelete = findViewById(R.id.confirm_delete)

        userRoleInfo?.first?.let { role ->
            if (role == 0) {
                accountDeletionTitle?.text = context.getString(R.string.account_deletion_title2)
            }
        }

        confirmDelete?.setOnClickListener(SafeClickListener {
            this.dismiss()
            listener.onConfirmDeletion()
        })

        cancelDelete?.setOnClickListener(SafeClickListener {
            this.dismiss()
            listener.onCancelDeletion()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_account_deletion)
        initUi()
    }
}
