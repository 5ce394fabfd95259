package bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bayut.bayuteg.R as AppR
import com.ixrotor.main.keycloak.ui.viewmodels.KeyCloakAccountViewModel
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.phonefield.PhoneEditTextRevision2
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.launch

/**
 * Asks a user without a mobile number to add one before buying. The number is saved on the
 * user's profile; onResult gets true once it is saved and false when the sheet is closed without
 * a saved number.
 */
class PhoneValidationBottomSheet(
    private val onResult: (Boolean) -> Unit
) : BaseBottomSheetFragment<KeyCloakAccountViewModel, ViewDataBinding>() {

    private var etPhoneField: PhoneEditTextRevision2? = null
    private var tvUpdateButton: TextView? = null
    private var tvPhoneError: TextView? = null
    private var flLoader: View? = null
    private var isPhoneSaved = false

    override fun getLayoutRes(): Int = AppR.layout.fragment_key_cloak_edit_phone

    override fun getViewModel(): Class<KeyCloakAccountViewModel> = KeyCloakAccountViewModel::class.java

    override fun getFirebaseScreenName(): String = TAG

    override fun isToNotUseViewBinding(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etPhoneField = view.findViewById(AppR.id.et_phone_field)
        tvPhoneError = view.findViewById(AppR.id.tv_phone_error)
        flLoader = view.findViewById(AppR.id.fl_loader)
        etPhoneField?.showErrorOnEmpty = true
        tvPhoneError?.let { etPhoneField?.bindErrorTextDisplay(it) }
        tvUpdateButton = view.findViewById(AppR.id.tv_update_button)
        tvUpdateButton?.setSafeClickListener {
            val phoneField = etPhoneField ?: return@setSafeClickListener
            if (phoneField.isValid(true)) {
                viewModel.updatePhone(phoneField.text.toString())
            }
        }
        attachObservers()
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.updateProfile.collect {
                    when (val data = it?.data) {
                        is ApiLoading -> toggleInputs(false)
                        is ApiError -> {
                            toggleInputs(true)
                            tvPhoneError?.visibility = View.VISIBLE
                            tvPhoneError?.text = getString(data.errorMessageResId)
                        }
                        is ApiSuccess<*> -> {
                            // updatePhone stores the number only when the server answers true
                            if (data.data == true) {
                                isPhoneSaved = true
                                dismiss()
                            } else {
                                toggleInputs(true)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun toggleInputs(enabled: Boolean) {
        flLoader?.visibility = if (enabled) View.GONE else View.VISIBLE
        etPhoneField?.isEnabled = enabled
        tvUpdateButton?.isEnabled = enabled
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onResult(isPhoneSaved)
    }

    companion object {
        const val TAG = "PhoneValidationBottomSheet"
    }
}
