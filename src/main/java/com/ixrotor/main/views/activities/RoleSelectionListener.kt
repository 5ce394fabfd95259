/*
 * Passes the dialog's choice, which may be null, into RoleConfirmationActivity. For a non-null
 * role, it shows the role's title in the language read from the view model's preferences.
 */
package com.ixrotor.main.views.activities

import com.ixrotor.main.ui.UserRoleSelectionDialog
import com.talrinia.common.model.UserRoles
import com.talrinia.common.util.Configuration

class RoleSelectionListener(private var activity: RoleConfirmationActivity) :
	UserRoleSelectionDialog.OnRoleSelectedListener {
	override fun onRoleSelected(identityTypes: UserRoles?) {
		activity.selectedRole = identityTypes
		activity.selectedRole?.let { role ->
			if (activity.tvSelectedRole != null) {
				activity.tvSelectedRole?.text = role.getUserRoleTitle(
					Configuration.getLanguageEnum(activity.profileSettingsViewModel.preferenceHandler)
				)
			}
		}
	}
}
