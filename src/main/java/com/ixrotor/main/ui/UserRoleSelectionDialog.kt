/*
 * Shows a dialog listing user roles from UserRoleViewModel, leaving out
 * Configuration.userRolesExcluded. Tapping a row only records selectedRole; the listener hears of
 * it only when the done button is pressed, and the close button dismisses without calling it. A
 * caller may set selectedRole before showing; its userRoleId, or -1 when none, is passed to the
 * adapter.
 */
package com.ixrotor.main.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseDialogFragment
import com.talrinia.common.model.UserRoles
import com.talrinia.common.util.Configuration
import com.talrinia.login.activities.UserRolesAdapter
import com.talrinia.login.viewmodels.UserRoleViewModel
import com.talrinia.pm.R

class UserRoleSelectionDialog : BaseDialogFragment<UserRoleViewModel, ViewDataBinding>(), View.OnClickListener {
    private var ibClose: ImageView? = null
    private var rvUserRoles: RecyclerView? = null
    private var btnDone: Button? = null
    /**
     * Not saved with instance state, so it is null after the system recreates the dialog.
     */
    var listener: OnRoleSelectedListener? = null
    var selectedRole: UserRoles? = null

    interface OnRoleSelectedListener {
        fun onRoleSelected(role: UserRoles?)
    }

    /**
     * Matches on the ids of views found in onViewCreated; done may report null when no role was
     * chosen.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ibClose?.id -> {
                dismiss()
            }
            btnDone?.id -> {
                listener?.onRoleSelected(selectedRole)
                dismiss()
            }
        }
    }

    override fun getViewModel(): Class<UserRoleViewModel> = UserRoleViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.MyDialogTheme
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ibClose = view.findViewById(com.bayut.bayuteg.R.id.ib_close)
        ibClose?.setOnClickListener(this)

        btnDone = view.findViewById(com.bayut.bayuteg.R.id.btn_done)
        btnDone?.setOnClickListener(this)

        rvUserRoles = view.findViewById<RecyclerView?>(com.bayut.bayuteg.R.id.rv_user_roles)
            ?.apply {
                this.layoutManager = LinearLayoutManager(this@UserRoleSelectionDialog.context, RecyclerView.VERTICAL, false)
            }

        // Each emission builds a new adapter with the current selectedRole's id, so a choice made
        // before a re-emission is handed to the new adapter.
        viewModel.getGroupInfoUserRole(Configuration.userRolesExcluded).observe(viewLifecycleOwner) {
            rvUserRoles?.apply {
                adapter = UserRolesAdapter(
                    this@UserRoleSelectionDialog.context,
                    it,
                    Configuration.getLanguageEnum(viewModel.preferenceHandler),
                    { _, role -> selectedRole = role },
                    selectedRole?.userRoleId ?: -1
                )
            }
        }

    }

    override fun getLayoutRes(): Int = com.bayut.bayuteg.R.layout.dialog_user_role_selection

    companion object {
        const val TAG: String = "UserRoleSelectionDialog"
    }
}
