/*
 * Shows the last step of account deletion in a bottom sheet dialog whose body depends on the role
 * id it was built with. onCreate sets the layout, then initUi binds the views, picks the received
 * or sent layout and wires the Done button. A dismiss listener then hands every dismissal to the
 * ConfirmDeletionListener.
 */
package com.ixrotor.main.browselisting.ui.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bayut.bayuteg.R
import com.ixrotor.main.interfaces.ConfirmDeletionListener
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.SafeClickListener

class AccountDeletionFinalBottomSheet(
    context: Context,
    theme: Int,
    private val systemRoleId: Int,
    private var listener: ConfirmDeletionListener
) : BaseBottomSheetDialog(context, theme) {

    private var deletionRequestSentLayout: LinearLayout? = null
    private var deletionRequestReceivedLayout: LinearLayout? = null
    private var doneBtn: TextView? = null
    private var deletionRequestSentLayoutDesc: TextView? = null
    /**
     * Must run after setContentView, because before that findViewById returns null and every safe
     * call below does nothing.
     */
    fun initUi() {
        deletionRequestSentLayout = findViewById(R.id.deletion_request_sent_layout)
        deletionRequestReceivedLayout = findViewById(R.id.deletion_request_received_layout)
        doneBtn = findViewById(R.id.done_btn)
        deletionRequestSentLayoutDesc = findViewById(R.id.deletion_request_sent_layout_desc)

        // Role 0 shows only the received layout and sets no description text.
        if (systemRoleId == 0) {
            deletionRequestSentLayout?.visibility = View.GONE
            deletionRequestReceivedLayout?.visibility = View.VISIBLE
        } else {

            // Description shown for the user's system role; unknown roles leave the layouts untouched
            val descRes = when (systemRoleId) {
                3,
                24 -> R.string.account_deletion_agency_admin_desc

                6 -> R.string.deletion_request_admin_owner_desc

                2,
                5,
                7,
                8,
                10 -> R.string.deletion_sent_support_team_desc

                else -> null
            }

            // For example, role 5 selects deletion_sent_support_team_desc, shows the sent layout
            // and fills in its description, while role 4 gives null and this block is skipped.
            if (descRes != null) {
                deletionRequestSentLayout?.visibility = View.VISIBLE
                deletionRequestReceivedLayout?.visibility = View.GONE
                deletionRequestSentLayoutDesc?.text = context.getString(descRes)
            }
        }

        // Done only dismisses the sheet, and the listener callback comes from the dismiss listener
        // set in onCreate.
        doneBtn?.setOnClickListener(
            SafeClickListener {
            dismiss()
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_account_deletion_final)
        initUi()
        // Runs on any dismissal, not only one caused by the Done button, so onDoneClick fires
        // however the sheet closes.
        setOnDismissListener {
            listener.onDoneClick()
        }
    }
}
