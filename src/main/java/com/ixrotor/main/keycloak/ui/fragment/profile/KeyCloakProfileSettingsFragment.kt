/*
 * Shows the signed-in user's name, email, phone and password state, all read from
 * KeyCloakAccountViewModel, and sends each edit tap to KeyCloakProfileSettingsActivity, which
 * opens the matching edit screen. Those screens report back through fragment results keyed
 * edit_name, edit_phone and edit_password_request_key. When the "result" flag is true, the field
 * is refreshed and the activity result is set to RESULT_OK. Account deletion either opens
 * DeleteAccountBottomSheet directly or first asks the view model for the system role id. The
 * userRole flow then drives a chain of bottom sheets, optional support e-mail requests and finally
 * deactivateAccount. Two collectors started in onViewCreated show a loader and disable the buttons
 * while a request runs, and show a snackbar on failure.
 */
package com.ixrotor.main.keycloak.ui.fragment.profile

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import com.ixrotor.main.browselisting.ui.bottomsheets.AccountDeletionBottomSheet
import com.ixrotor.main.browselisting.ui.bottomsheets.AccountDeletionFinalBottomSheet
import com.ixrotor.main.browselisting.ui.bottomsheets.AccountDeletionRequestBottomSheet
import com.ixrotor.main.interfaces.ConfirmDeletionListener
import com.ixrotor.main.keycloak.ui.activity.KeyCloakProfileSettingsActivity
import com.ixrotor.main.keycloak.ui.bottomsheets.DeleteAccountBottomSheet
import com.ixrotor.main.keycloak.ui.viewmodels.KeyCloakAccountViewModel
import com.ixrotor.main.viewmodels.AccountDeletionViewModel
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.phonefield.PhoneEditTextRevision2
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.SafeClickListener
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class KeyCloakProfileSettingsFragment : BaseFragment<KeyCloakAccountViewModel, ViewDataBinding>() {
    /**
     * All of these views are bound in initUi, which onViewCreated calls before it attaches the
     * observers and result listeners, so nothing may touch them earlier than that.
     */
    private lateinit var ivBack: ImageView
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvNameField: TextView
    private lateinit var tvEditNameButton: TextView
    private lateinit var tvEmailField: TextView
    private lateinit var tvEditEmailButton: TextView
    private lateinit var etPhoneField: PhoneEditTextRevision2
    private lateinit var tvEditPhoneButton: TextView
    private lateinit var tvPasswordField: TextView
    private lateinit var tvEditPasswordButton: TextView
    private lateinit var tvDeleteAccountButton: TextView
    private lateinit var flLoader: FrameLayout
    private lateinit var loaderAnimation: LottieAnimationView
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    /**
     * Built on first use with the same viewModelFactory as the main view model and scoped to this
     * fragment. Here it serves only the support e-mail request and the log…Event calls made from
     * the deletion sheets.
     */
    private val accountDeletionViewModel: AccountDeletionViewModel by lazy { ViewModelProvider(this, viewModelFactory)[AccountDeletionViewModel::class.java] }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_key_cloak_profile_settings
    }

    override fun getViewModel(): Class<KeyCloakAccountViewModel> {
        return KeyCloakAccountViewModel::class.java
    }

    override fun getStatusBarBgColor(): Int {
        return R.color.transparent
    }

    override fun isStatusBarContentLight(statusBarBgColor: Int): Boolean {
        return true
    }

    override fun isToUseActivityContext(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        attachObservers()
        // Each listener has this fragment as its lifecycle owner, so a result is delivered only
        // while the fragment is at least STARTED. A bundle without a "result" key counts as false
        // and refreshes nothing.
        parentFragmentManager.setFragmentResultListener("edit_name_request_key", this) { _, bundle ->
            val result = bundle.containsKey("result") && bundle.getBoolean("result")
            if (result) {
                // Reads the name back from the view model, so the edit screen must have stored the
                // new value there before posting the result. RESULT_OK is what the activity hands
                // back to whoever launched it.
                tvNameField.text = viewModel.userName
                activity?.setResult(Activity.RESULT_OK)
            }
        }
        parentFragmentManager.setFragmentResultListener("edit_phone_request_key", this) { _, bundle ->
            val result = bundle.containsKey("result") && bundle.getBoolean("result")
            if (result) {
                etPhoneField.text = viewModel.userPhone
                activity?.setResult(Activity.RESULT_OK)
            }
        }
        parentFragmentManager.setFragmentResultListener("edit_password_request_key", this) { _, bundle ->
            val result = bundle.containsKey("result") && bundle.getBoolean("result")
            if (result) {
                // The real password is never displayed; this fixed mask also replaces the empty
                // text that initUi sets for users without a password.
                tvPasswordField.text = "********"
                activity?.setResult(Activity.RESULT_OK)
            }
        }
    }

    private fun initUi(view: View) {
        ivBack = view.findViewById(R.id.iv_back)
        ivBack.setSafeClickListener {
            // Goes through the back dispatcher instead of finishing, so any registered back
            // callbacks still run.
            activity?.onBackPressedDispatcher?.run { onBackPressed() }
        }
        tvToolbarTitle=view.findViewById(R.id.tv_title)
        tvToolbarTitle.text=getString(R.string.profile_screen_title)

        tvNameField = view.findViewById(R.id.tv_name_field)
        tvNameField.text = viewModel.userName
        tvEditNameButton = view.findViewById(R.id.tv_edit_name_button)
        // The name is locked only when this flag is on and isDisableAllowed returns false; with
        // the flag off, the edit button always stays visible.
        val isUserNameFieldDisablingEnabled =
            resources.getBoolean(R.bool.is_user_name_field_disabling_enabled)
        if (isUserNameFieldDisablingEnabled && !viewModel.isDisableAllowed()) {
            tvEditNameButton.visibility = View.GONE
            tvNameField.setTextColor(resources.getColor(R.color.hint_text_color))
            tvNameField.setBackgroundResource(R.drawable.input_field_container_disabled)
        }

        tvEditNameButton.setSafeClickListener {
            (activity as? KeyCloakProfileSettingsActivity)?.openEditNameFragment()
        }
        tvEmailField = view.findViewById(R.id.tv_email_field)
        tvEmailField.text = viewModel.userEmail
        // With email updates off, the field only looks disabled; the edit button is hidden further
        // down by the same flag.
        if (!resources.getBoolean(R.bool.is_update_email_allowed)) {
            tvEmailField.setBackgroundResource(R.drawable.input_field_container_disabled)
            context?.let { tvEmailField.setTextColor(ContextCompat.getColor(it, R.color.hint_text_color)) }
        }

        etPhoneField = view.findViewById(R.id.et_phone_field)
        etPhoneField.setDesignType(getString(R.string.DESIGN_TYPE_NEW))
        etPhoneField.showErrorOnEmpty = false
        etPhoneField.text = viewModel.userPhone
        // Tapping the phone field itself opens the editor only while no phone is stored; once a
        // number exists, the edit button made visible below is the way in.
        etPhoneField.setCustomClickListener(SafeClickListener {
            if (viewModel.userPhone.isEmpty()) {
                (activity as? KeyCloakProfileSettingsActivity)?.openEditPhoneFragment()
            }
        })
        tvEditPhoneButton = view.findViewById(R.id.tv_edit_phone_button)
        tvEditPhoneButton.setSafeClickListener {
            (activity as? KeyCloakProfileSettingsActivity)?.openEditPhoneFragment()
        }
        // Visibility is decided once, from the phone value at view creation; after an edit result,
        // only the field text is refreshed.
        tvEditPhoneButton.visibility =
            if (viewModel.userPhone.isNotEmpty()) View.VISIBLE else View.GONE

        tvEditEmailButton = view.findViewById(R.id.tv_edit_email_button)
        tvEditEmailButton.setSafeClickListener {
            (activity as? KeyCloakProfileSettingsActivity)?.openEditEmailFragment()
        }
        tvEditEmailButton.visibility =
            if (resources.getBoolean(R.bool.is_update_email_allowed)) View.VISIBLE else View.GONE

        tvPasswordField = view.findViewById(R.id.tv_password_field)
        // With this flag on, users for whom hasPassword is false see neither the label nor the
        // field; the nullable lookup tolerates a layout without tv_password.
        if (resources.getBoolean(R.bool.hide_password_for_passwordless_login)) {
            view.findViewById<View?>(R.id.tv_password)?.visibility =
                if (viewModel.hasPassword()) View.VISIBLE else View.GONE
            tvPasswordField.visibility =
                if (viewModel.hasPassword()) View.VISIBLE else View.GONE
        }
        // Without an existing password the field stays empty and acts as the entry point for
        // setting one (see its click listener), while the edit button below is hidden.
        if (!viewModel.doesUserHaveExistingPassword()) {
            tvPasswordField.text = ""
        }

        tvPasswordField.setSafeClickListener {
            if (!viewModel.doesUserHaveExistingPassword()) {
                (activity as? KeyCloakProfileSettingsActivity)?.openEditPasswordFragment()
            }
        }

        tvEditPasswordButton = view.findViewById(R.id.tv_edit_password_button)
        tvEditPasswordButton.setSafeClickListener {
            (activity as? KeyCloakProfileSettingsActivity)?.openEditPasswordFragment()
        }
        tvEditPasswordButton.visibility =
            if (viewModel.doesUserHaveExistingPassword()) View.VISIBLE else View.GONE

        tvDeleteAccountButton = view.findViewById(R.id.tv_delete_account_button)
        // With advanced deletion on, the tap only requests the role id; the sheet flow starts when
        // the userRole collector in attachObservers receives the answer.
        tvDeleteAccountButton.setSafeClickListener {
            if (resources.getBoolean(R.bool.is_advanced_account_deletion_enabled)) {
                viewModel.getSystemRoleId()
            } else {
                deactivateUserAccount()
            }
        }

        flLoader = view.findViewById(R.id.fl_loader)
        loaderAnimation = view.findViewById(R.id.loader_animation)

        // Built on the root view, so error snacks show over this screen.
        customErrorSnackHelper = CustomErrorSnackHelper(view)
    }

    private fun disableInputs() {
        toggleInputs(false)
    }

    private fun enableInputs() {
        toggleInputs(true)
    }

    /**
     * Enables or disables the four action buttons together; the tap listeners on the phone and
     * password fields are left as they are.
     */
    private fun toggleInputs(isEnabled: Boolean) {
        tvEditNameButton.isEnabled = isEnabled
        tvEditPhoneButton.isEnabled = isEnabled
        tvEditPasswordButton.isEnabled = isEnabled
        tvDeleteAccountButton.isEnabled = isEnabled
    }

    private fun showLoader() {
        flLoader.visibility = View.VISIBLE
        loaderAnimation.apply {
            // Rewinds to frame 0 so each load plays from the start, not from wherever the last
            // cancelAnimation stopped it.
            setProgress(0f)
            playAnimation()
        }
    }

    private fun hideLoader() {
        flLoader.visibility = View.GONE
        loaderAnimation.cancelAnimation()
    }

    private fun attachObservers() {
        // repeatOnLifecycle(STARTED) cancels both collectors when the view stops and restarts them
        // when it starts again, so UI updates only run on a started view. The two inner launches
        // collect the flows side by side, and collectLatest drops an unfinished handler when a
        // newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // An event that is null, or whose data is null, is skipped without touching
                    // the loader.
                    viewModel.deactivateAccount.collectLatest { event ->
                        event?.data?.let { response ->
                            when (response) {
                                is ApiLoading -> {
                                    showLoader()
                                    disableInputs()
                                    customErrorSnackHelper.hideSnack()
                                }

                                is ApiError -> {
                                    hideLoader()
                                    enableInputs()
                                    customErrorSnackHelper.showSnack(
                                        getString(
                                            response.errorMessageResId
                                        )
                                    )
                                }

                                is ApiSuccess<*> -> {
                                    hideLoader()
                                    enableInputs()
                                    // The loader is hidden before leaving, so it is not left
                                    // running while the activity handles the exit.
                                    logOutAndFinish()
                                }
                            }
                        }
                    }
                }

                launch {
                    // Three states are handled: LOADING, isError, and everything else. The last is
                    // treated as success and needs non-null data that is a Pair whose first value
                    // is the role id.
                    viewModel.userRole.collectLatest { event ->
                        event?.data?.let { resource ->
                            if (resource.status == Status.LOADING) {
                                showLoader()
                                disableInputs()
                                customErrorSnackHelper.hideSnack()
                            } else if (resource.isError) {
                                hideLoader()
                                enableInputs()
                                // A numeric message is a string resource id
                                val message = resource.message?.let {
                                    it.toIntOrNull()?.let { code -> getString(code) } ?: it
                                }
                                    ?: getString(R.string.something_went_wrong_try_again)
                                customErrorSnackHelper.showSnack(message)
                            } else {
                                hideLoader()
                                enableInputs()
                                val response = resource.data!!
                                handleAccountDeletion(response as Pair<Int, String>)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Role id 0 skips the information sheet and goes straight to DeleteAccountBottomSheet. Any
     * other id first shows AccountDeletionBottomSheet with the whole pair, and only its cancel and
     * confirm callbacks act; the pair's second value is passed to the log calls.
     */
    private fun handleAccountDeletion(response: Pair<Int, String>) {
        if (response.component1() == 0) {
            deactivateUserAccount()
        } else {
            AccountDeletionBottomSheet(
                requireContext(),
                R.style.bottomSheetDialogFragmentTheme,
                response,
                object : ConfirmDeletionListener {
                    override fun onCancelDeletion() {
                        accountDeletionViewModel.logCancelDeletionFirstBSEvent(response.component2())
                    }

                    override fun onConfirmDeletion() {
                        accountDeletionViewModel.logConfirmDeletionFirstBSEvent(response.component2())
                        // The role id decides whether a support e-mail or a second confirmation follows
                        when (response.component1()) {
                            0 -> viewModel.deactivateAccount()

                            // The second argument is the bottom-sheet type sent with the e-mail
                            // request: ids 5, 7 and 10 send 4, ids 2 and 8 send 1. Ids 3, 6 and 24
                            // need a second confirmation first, and any other id does nothing
                            // further here.
                            5, 7, 10 -> sendEmailDeleteAccountRequest(
                                response,
                                4
                            )

                            2, 8 -> sendEmailDeleteAccountRequest(
                                response,
                                1
                            )

                            3, 6, 24 -> deleteAccountConfirmationRequest(
                                response
                            )

                            else -> {}
                        }
                    }

                    override fun onDoneClick() {
                    }

                    override fun onDoubleConfirmClick() {
                    }

                    override fun onDoubleCancelClick() {
                    }
                }).show()
        }
    }

    /**
     * Second confirmation step for ids 3, 6 and 24. On double-confirm, ids 3 and 24 request type 2
     * and id 6 requests type 3; a double-cancel only logs.
     */
    private fun deleteAccountConfirmationRequest(response: Pair<Int, String>) {
        AccountDeletionRequestBottomSheet(
            requireContext(),
            R.style.bottomSheetDialogFragmentTheme,
            response.component1(),
            object : ConfirmDeletionListener {
                override fun onDoubleCancelClick() {
                    accountDeletionViewModel.logCancelDeletionSecondBSEvent(response.component2())
                }

                override fun onDoubleConfirmClick() {
                    accountDeletionViewModel.logConfirmDeletionSecondBSEvent(response.component2())
                    when (response.component1()) {
                        3, 24 -> sendEmailDeleteAccountRequest(
                            response,
                            2
                        )

                        6 -> sendEmailDeleteAccountRequest(
                            response,
                            3
                        )

                        else -> {}
                    }
                }

                override fun onCancelDeletion() {
                }

                override fun onConfirmDeletion() {
                }

                override fun onDoneClick() {
                }
            }).show()
    }

    private fun sendEmailDeleteAccountRequest(
        response: Pair<Int, String>,
        bottomSheetType: Int
    ) {
        showProgress()
        // The returned LiveData is observed with the fragment, not its view, as owner. The final
        // sheet opens only on SUCCESS, and every other status, including loading, goes to
        // handleErrorResponse.
        accountDeletionViewModel.sendEmailDeleteAccountRequest(bottomSheetType)
            .observe(this) { result -> val resource = result as Resource<String>
                if (resource.status == Status.SUCCESS) {
                    hideProgress()
                    AccountDeletionFinalBottomSheet(
                        requireContext(), R.style.bottomSheetDialogFragmentTheme,
                        response.component1(),
                        object : ConfirmDeletionListener {
                            override fun onDoneClick() {
                                // Done is the only action on the final sheet. Deactivation and the
                                // exit then run through the deactivateAccount flow collected in
                                // attachObservers.
                                viewModel.deactivateAccount()
                            }

                            override fun onCancelDeletion() {
                            }

                            override fun onConfirmDeletion() {
                            }

                            override fun onDoubleConfirmClick() {
                            }

                            override fun onDoubleCancelClick() {
                            }
                        }).show()
                } else {
                    handleErrorResponse(resource)
                }
            }
    }

    /**
     * Every branch hides the progress first. ACCOUNT_DELETED still calls deactivateAccount, and
     * UNAUTHORIZED leaves through the activity; ERROR and any unlisted status share the
     * server-not-reachable snack, shown with true as the second argument.
     */
    private fun handleErrorResponse(resource: Resource<*>) {
        hideProgress()
        when (resource.status) {
            Status.ERROR -> {
                customErrorSnackHelper.showSnack(
                    getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR),
                    true
                )
            }

            Status.NO_INTERNET -> {
                customErrorSnackHelper.showSnack(
                    getString(R.string.NO_INTERNET_CONNECTIVITY),
                    true
                )
            }

            Status.ACCOUNT_DELETED -> {
                viewModel.deactivateAccount()
            }

            Status.UNAUTHORIZED -> {
                logOutAndFinish()
            }

            else -> {
                customErrorSnackHelper.showSnack(
                    getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR),
                    true
                )
            }
        }
    }

    /**
     * Shown on childFragmentManager, so the sheet belongs to this fragment. The callback needs the
     * qualified this because inside apply the receiver is the sheet, and it hands off to the
     * activity just as logOutAndFinish does.
     */
    private fun deactivateUserAccount() {
        DeleteAccountBottomSheet().apply {
            onAccountDeleted = {
                (this@KeyCloakProfileSettingsFragment.activity as? KeyCloakProfileSettingsActivity)?.onAccountDeleted()
            }
        }.show(childFragmentManager, null)
    }

    /**
     * Both a successful deactivation and an UNAUTHORIZED status end here; when the host is not
     * KeyCloakProfileSettingsActivity, or the fragment is detached, the safe cast makes this do
     * nothing.
     */
    private fun logOutAndFinish() {
        (activity as? KeyCloakProfileSettingsActivity)?.onAccountDeleted()
    }
}
