/*
 * Lets a user pick a role in a dialog and submit it to update their profile, then returns
 * RESULT_OK to the caller that started the activity for a result. RoleSelectionListener writes the
 * dialog's choice into selectedRole and the label. RoleUpdateObserver finishes the activity once
 * the update LiveData emits. The internal members exist so those two classes can reach them.
 */
package com.ixrotor.main.views.activities

import androidx.databinding.ViewDataBinding
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bayut.bayuteg.R
import com.ixrotor.main.ui.UserRoleSelectionDialog
import com.ixrotor.main.viewmodels.ConsumerProfileSettingsViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.UserRoles
import com.talrinia.common.util.AppAlerts

class RoleConfirmationActivity : BaseActivity<ConsumerProfileSettingsViewModel, ViewDataBinding>() {

	private var clParent: ConstraintLayout? = null
	private var ibBackButton: ImageButton? = null
	private var flRoleSelector: FrameLayout? = null
	internal var tvSelectedRole: TextView? = null
	private var tvUpdateButton: TextView? = null
	/**
	 * Null until a role is picked, and the update button will not submit while it is null.
	 */
	internal var selectedRole: UserRoles? = null

	internal val profileSettingsViewModel: ConsumerProfileSettingsViewModel
		get() = viewModel

	override fun getFirebaseScreenName(): String {
		return PageNamesEnum.PAGE_USER_ROLE_SELECTION.value
	}

	override fun getLayoutRes(): Int {
		return R.layout.activity_role_confirmation
	}

	override fun getViewModel(): Class<ConsumerProfileSettingsViewModel> {
		return ConsumerProfileSettingsViewModel::class.java
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initUi()
	}

	private fun initUi() {
		clParent = findViewById(R.id.cl_parent)
		ibBackButton = findViewById(com.talrinia.login.R.id.ib_back)

		flRoleSelector = findViewById(R.id.fl_role_selector)
		tvSelectedRole = findViewById(R.id.tv_selected_role)
		tvUpdateButton = findViewById(R.id.tv_update)

		ibBackButton?.setOnClickListener { onBackPressed() }
		flRoleSelector?.setOnClickListener {
			// A fresh dialog is created on each click and preselected with the current choice, so
			// reopening it shows the last pick.
			val userRoleSelectionDialog = UserRoleSelectionDialog()
			userRoleSelectionDialog.selectedRole = selectedRole
			userRoleSelectionDialog.listener = RoleSelectionListener(this)
			userRoleSelectionDialog.show(supportFragmentManager, "UserRoleSelectionDialog")
		}
		tvUpdateButton?.setOnClickListener {
			// With no role chosen, a red top snackbar asks for one and no request is sent.
			if(selectedRole == null) {
				AppAlerts.showSnackBarWithoutAction(clParent, this, getString(com.bayut.bayuteg.R.string.select_user_role), R.color.red, Gravity.TOP)
				return@setOnClickListener
			}
			// Name and mobile come from the view model's cached user data, which must already be
			// loaded or the non-null assertions throw. Any emission from the returned LiveData
			// counts as success.
			profileSettingsViewModel.updateUserRole(profileSettingsViewModel.userDataInfo!!.profile.name,
				profileSettingsViewModel.userDataInfo!!.profile.phoneNumber.mobile,
				selectedRole!!.userRoleId)
				.observe(this@RoleConfirmationActivity, RoleUpdateObserver(this@RoleConfirmationActivity))
		}
	}

	/**
	 * API start and stop events toggle the progress indicator. Connectivity and failure events
	 * show their payload as a red top snackbar.
	 */
	override fun onObserve(event: ViewModelEventsEnum, o: Any?) {
		super.onObserve(event, o)

		when (event) {
			ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
				AppAlerts.showSnackBarWithoutAction(clParent, this, o.toString(), R.color.red, Gravity.TOP)
			}

			ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
				AppAlerts.showSnackBarWithoutAction(clParent, this, o.toString(), R.color.red, Gravity.TOP)
			}

			ViewModelEventsEnum.ON_API_CALL_START -> showProgress()

			ViewModelEventsEnum.ON_API_CALL_STOP -> hideProgress()

			else -> {
			}
		}
	}

	companion object {

		const val ADD_PROPERTY_REQUEST_CODE = 1010
		const val MY_PROPERTY_REQUEST_CODE = 1011
		const val DRAFT_REQUEST_CODE = 1012

		@JvmStatic
		fun open(activity: Activity, requestCode: Int) {
			val intent = Intent(activity, RoleConfirmationActivity::class.java)
			activity.startActivityForResult(intent, requestCode)
		}
	}
}
