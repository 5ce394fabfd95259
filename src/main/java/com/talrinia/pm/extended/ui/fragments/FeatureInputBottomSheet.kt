/*
 * Shows a bottom sheet where the user edits one text or number value for a feature and hands the
 * result back through a callback. openFeatureInputBottomSheet puts the feature into the fragment
 * arguments, shows the sheet and stores the callback and its owner in the companion. On view
 * creation the sheet reads the feature, fills the title and input, and then attaches listeners. A
 * text watcher keeps the submit button enabled only for acceptable input. Submit passes the typed
 * text to the callback, reset passes an empty string, and both dismiss the sheet.
 */
package com.talrinia.pm.extended.ui.fragments

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.Features
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.setMaxLength
import com.talrinia.pm.R
import com.talrinia.pm.databinding.FeatureInputBottomsheetLayoutBinding

class FeatureInputBottomSheet : BaseBottomSheetFragment<BaseViewModel, FeatureInputBottomsheetLayoutBinding>() {

    //region --> VARIABLES

    var feature: Features? = null
    //endregion

    override fun getLayoutRes(): Int = R.layout.feature_input_bottomsheet_layout
    override fun getViewModel(): Class<BaseViewModel> = BaseViewModel::class.java
    override fun getTheme(): Int = R.style.FullHeightBottomSheet

    /**
     * The fields are filled before the watcher is added, so the initial setText does not trigger
     * the watcher.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDataFromIntent()
        setupListeners()
    }

    //region -----> METHODS

    private fun getDataFromIntent() {
        // From API 33 the class-typed getParcelable is used; older devices use the untyped
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            feature = arguments?.getParcelable(REQUESTED_FEATURE, Features::class.java)
        } else {
            feature = arguments?.getParcelable(REQUESTED_FEATURE)
        }

        feature?.let { feat ->
            binding?.apply {
                tvFeatureTitle.text =
                    feat.getTitle(
                        Configuration.getLanguageEnum(viewModel.preferenceHandler)
                            .getValue()
                    )
                // A null featureValue shows as an empty field.
                etInput.setText(feat.featureValue.orEmpty())

                // This only enables the button. With no preset value, the button keeps its layout
                // state until the user types.
                if (!feat.featureValue.isNullOrEmpty()) {
                    setAmenityButtonEnable(true)
                }

                // Only the "number" format changes the input. It allows digits only, at most three
                // of them, so 0 to 999.
                when (feat.featureFormat) {
                    "number" -> {
                        etInput.inputType = InputType.TYPE_CLASS_NUMBER
                        etInput.setMaxLength(3)
                    }
                }
            }
        }
    }

    /**
     * Background, enabled and clickable always change together, so a greyed button cannot be
     * tapped.
     */
    private fun setAmenityButtonEnable(boolean: Boolean) {
        binding?.tvSubmitAmenities?.apply {
            setBackgroundResource(
                if (boolean) R.drawable.bg_round_corner_login_rev_1
                else R.drawable.disable_btn_rounded_bg
            )
            isEnabled = boolean
            isClickable = boolean
        }
    }

    private fun setupListeners() {
        binding?.etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // For numbers, "empty" means the text does not parse or is not positive: "0" or ""
                // disables the button and "12" enables it. Elvis binds tighter than <=, so the
                // check reads (parsed ?: 0) <= 0. For other formats, any character enables the
                // button.
                val isEmpty = when (feature?.featureFormat == "number") {
                    true -> {
                        editable?.toString().orEmpty().toIntOrNull() ?: 0 <= 0
                    }

                    else -> {
                        editable.isNullOrEmpty()
                    }
                }
                setAmenityButtonEnable(!isEmpty)
            }
        })

        binding?.apply {
            // An empty string is sent as the cleared value.
            resetButton.setOnClickListener {
                onSubmitPressed?.invoke("")
                dismiss()
            }

            tvSubmitAmenities.setOnClickListener {
                // The raw, untrimmed text is what the caller receives.
                val inputValue = etInput.text?.toString().orEmpty()

                val isValid =
                    when (feature?.featureFormat == "number") {
                        true -> {
                            true
                        }

                        else -> true
                    }

                if (isValid) {
                    onSubmitPressed?.invoke(inputValue)
                    dismiss()
                }
            }
        }
    }

    //endregion

    override fun onDestroy() {
        super.onDestroy()
        // The callback is cleared only if it still belongs to this instance, so a newer sheet's
        // callback survives an older sheet being destroyed.
        if (callbackOwner === this) {
            onSubmitPressed = null
            callbackOwner = null
        }
    }

    //region -----> COMPANION OBJECTS
    companion object {
        /**
         * The same tag names the fragment transaction and the analytics screen.
         */
        const val TAG = "FeatureInputBottomSheet"
        /**
         * This is the argument key shared by the writer in openFeatureInputBottomSheet and the
         * reader in getDataFromIntent.
         */
        const val REQUESTED_FEATURE = "feature"
        /**
         * Stored in the companion, so it is shared by all instances, and cleared when the sheet
         * that set it is destroyed. Each call to openFeatureInputBottomSheet replaces it.
         */
        private var onSubmitPressed: ((String) -> Unit)? = null
        /**
         * This records which sheet installed onSubmitPressed, so that onDestroy can tell whether
         * it may clear it.
         */
        private var callbackOwner: FeatureInputBottomSheet? = null

        fun openFeatureInputBottomSheet(
            fragmentManager: FragmentManager,
            features: Features?,
            onSubmitAction: (String) -> Unit
        ) {
            val superAmenityFragment = FeatureInputBottomSheet()
            val intent = Bundle()
            intent.putParcelable(REQUESTED_FEATURE, features)
            superAmenityFragment.arguments = intent
            superAmenityFragment.show(
                fragmentManager, TAG
            )
            // The callback and owner are replaced on every open, so only the latest sheet's submit
            // reaches a caller.
            onSubmitPressed = onSubmitAction
            callbackOwner = superAmenityFragment
        }
    }
    //endregion

    override fun getFirebaseScreenName(): String? {
        return TAG
    }
}
