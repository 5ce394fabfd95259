/*
 * A bottom sheet that shows the active search filters and asks for an email, then registers that
 * email through the view model and reports the outcome to a listener. The search query and
 * frequency come from fragment arguments in onCreate, and the view model turns them into filters
 * once the Compose content is set. Submitting an email starts the registration call, and
 * implicitRegister collects its result flow. On success the user is saved, a session change is
 * broadcast and the listener is told. On failure the error is mapped to an event and a message for
 * the listener, and in both cases the sheet is then dismissed.
 */
package com.ixrotor.main.browselisting.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bayut.bayuteg.R
import com.ixrotor.main.browselisting.ui.BrowseFiltersViewModel
import com.ixrotor.main.ui.compose.EmailAlertBottomSheetModule
import com.talrinia.browselisting.listing.ui.dialog.EmailAlertDialog
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.networking.keycloak.UserSessionChange
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class EmailAlertBottomSheet : BaseBottomSheetFragment<BrowseFiltersViewModel, ViewDataBinding>() {

    /**
     * Set only through setAlertDialogListener, which must be called before any registration result
     * arrives, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var alertDialogListener: EmailAlertDialog.AlertDialogListener
    /**
     * Filled in onCreate from the arguments; if the fragment has no arguments it stays
     * uninitialized and onViewCreated throws when it reads it.
     */
    private lateinit var propertySearchQueryModel: PropertySearchQueryModel
    private var selectedFrequency: Int = 0


    override fun getViewModel(): Class<out BrowseFiltersViewModel> {
        return BrowseFiltersViewModel::class.java
    }

    override fun getFirebaseScreenName(): String {
        return ""
    }

    override fun getLayoutRes(): Int {
        return R.layout.alert_email_bottom_sheet
    }

    override fun getTheme(): Int {
        return R.style.expandingBottomSheetDialogFragmentTheme
    }


    companion object {
        /**
         * The getter builds a new sheet on every read, so each access returns a different
         * instance.
         */
        val instance: EmailAlertBottomSheet
            get() = EmailAlertBottomSheet()
        const val TAG = "EmailAlertBottomSheet"
    }

    private fun implicitRegister() {

        // Collection is tied to the view lifecycle: it is cancelled when the view stops and
        // restarted when it starts again, so results are handled only while the sheet is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {

                    viewModel.implicitRegisterFlow.collect { result ->

                        when (result) {
                            is ApiSuccess -> {

                                // A cast check, not a conversion: it throws ClassCastException if
                                // the data is not UserDataInfo, and otherwise lets the following
                                // line treat result.data as UserDataInfo.
                                result.data as UserDataInfo

                                // The user is stored and the manager updated before the EventBus
                                // post, so subscribers reacting to UserSessionChange see the new
                                // user.
                                viewModel.userDataInfoDao.insertOrUpdateUserData(result.data)
                                viewModel.appUserManager.onUserStateChanged()
                                EventBus.getDefault().post(UserSessionChange(viewModel.userManager))
                                alertDialogListener.onSuccessRegister()

                                dismiss()
                            }

                            is ApiError -> {
                                // Checks run in order, so a missing connection takes priority; for
                                // example, code 409 with any other error value gives
                                // ON_DATA_ALREADY_EXIST.
                                val vmee = when {
                                    result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> {
                                        ViewModelEventsEnum.NO_INTERNET_CONNECTION
                                    }

                                    result.code == 409 -> {
                                        ViewModelEventsEnum.ON_DATA_ALREADY_EXIST
                                    }

                                    else -> {
                                        ViewModelEventsEnum.ON_API_REQUEST_FAILURE
                                    }
                                }

                                // Here the code is checked before the connection error, so the
                                // message can come from a different branch than the event above;
                                // for 409 the message is the email the user entered, which may be
                                // null.
                                val message = when {
                                    result.code == 409 -> {
                                        viewModel.email.get() as String?
                                    }

                                    result.code == 422 -> {
                                        getString(com.talrinia.pm.R.string.ERROR_INVALID_EMAIL_REGISTER)
                                    }

                                    result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> {
                                        getString(R.string.NO_INTERNET_CONNECTIVITY)
                                    }

                                    else -> {
                                        getString(R.string.STR_SERVER_ERROR)
                                    }
                                }

                                // The listener receives the event, the fixed value 3 and the
                                // message, and then the sheet closes.
                                alertDialogListener.notifyDialogObserver(
                                    vmee,
                                    3,
                                    message
                                )
                                dismiss()
                            }

                            // Loading needs no UI change, so nothing happens here.
                            ApiLoading -> {

                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the query argument is missing, while the frequency falls back to 0.
            propertySearchQueryModel = it.getParcelable("propertySearchQueryModel")!!
            selectedFrequency = it.getInt("selected_frequency", 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded; the callback below snaps it back whenever it settles half-expanded
        // or collapsed.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet fully expanded
                if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // addFilters and implicitRegister are called inside the composable content, so they run
        // when this content is composed rather than directly in onViewCreated.
        view.findViewById<ComposeView>(R.id.email_compose_view)?.setContent {

            viewModel.addFilters(propertySearchQueryModel, context, selectedFrequency)

            implicitRegister()

            // The submitted email is stored in viewModel.email before the call, and the 409 error
            // branch reads it back from there to build its message.
            EmailAlertBottomSheetModule(
                viewModel.filters,
                onDismiss = { dismiss() },
                onEmailSubmitted = { email ->
                    viewModel.email.set(email)
                    viewModel.implicitRegisterUserKeyCloak(viewModel.email.get() as String)
                }
            )
        }
    }

    /**
     * Must be called by the host before the sheet can get a registration result, since both the
     * success and the error branches use this listener.
     */
    fun setAlertDialogListener(alertDialogListener: EmailAlertDialog.AlertDialogListener) {
        this.alertDialogListener = alertDialogListener
    }
}
