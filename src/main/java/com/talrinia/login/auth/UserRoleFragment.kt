/*
 * Lets the user pick a role during registration. onCreate copies the RegisterModel from the
 * arguments into the view model. onViewCreated asks the view model for grouped roles, leaving out
 * Configuration.userRolesExcluded, and shows them through UserRolesAdapterV1. Tapping a role
 * writes it into the hosting RegisterActivity's register model and enables the Done button, which
 * only navigates back.
 */
package com.talrinia.login.auth

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.UserRoles
import com.talrinia.common.model.useraccounts.RegisterModel
import com.talrinia.common.util.Configuration
import com.talrinia.login.R
import com.talrinia.login.databinding.FragmentUserRoleBinding
import com.talrinia.login.viewmodels.UserRoleViewModel

class UserRoleFragment : BaseFragment<UserRoleViewModel, FragmentUserRoleBinding>() {

    /**
     * Set once in onCreate from the incoming model's role and used only to preselect a row and set
     * the first button state; clicks do not update it.
     */
    private var selectedUserRole: UserRoles? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or key yields null, so no role is preselected and the Done
        // button stays disabled.
        val registerModel = arguments?.getParcelable<RegisterModel>("registerModel")
        viewModel.registerModel = registerModel
        selectedUserRole = registerModel?.role
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDone.setOnClickListener { handleBackAndRoleSelection() }
        // Runs before the role list arrives, so the button already reflects a role carried in from
        // the previous screen.
        updateButtonState(selectedUserRole)
        binding.lvUserRoles.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Each emission replaces the adapter; with no preselected role the adapter gets the
        // userRoleId of a freshly built UserRoles().
        viewModel.getGroupInfoUserRole(Configuration.userRolesExcluded).observe(viewLifecycleOwner) {
            binding.userRoleAdapter = UserRolesAdapterV1(requireContext(), it, Configuration.getLanguageEnum(viewModel.preferenceHandler), (selectedUserRole ?: UserRoles()).userRoleId,
                object : UserRolesAdapterV1.OnClickListener {
                    override fun onClick(position: Int, role: UserRoles) {
                        (activity as RegisterActivity<*>).viewModel.registerModel?.role = role
                        updateButtonState(role)
                    }
                })
        }
    }

    /**
     * The role is already stored on click, so Done only has to leave the screen.
     */
    private fun handleBackAndRoleSelection() {
        activity?.onBackPressed()
    }

    /**
     * A null role disables the button and swaps to the disabled background; any non-null role
     * enables it.
     */
    internal fun updateButtonState(role: UserRoles?) = with(binding.btnDone) {
        val isEnabled = role != null
        setBackgroundResource(if (isEnabled) R.drawable.bg_btn_update_enabled else R.drawable.bg_btn_disable)
        this.isEnabled = isEnabled
        this.isClickable = isEnabled
    }

    override fun getLayoutRes() = R.layout.fragment_user_role

    override fun getViewModel(): Class<UserRoleViewModel> = UserRoleViewModel::class.java

    override fun onObserve(viewModelEvent: ViewModelEventsEnum, data: Any?) {
    }

    override fun onObserve(viewModelEvent: ViewModelEventsEnum, adapterPosition: Int, data: Any?) {
    }

    companion object {
        const val TAG = "UserRoleFragment"
    }
}
