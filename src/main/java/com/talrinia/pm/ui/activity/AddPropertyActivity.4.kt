package com.talrinia.pm.ui.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.util.Utils
import com.talrinia.pm.R
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase
import com.talrinia.common.model.api6.PropertyTypeInfo

open class AddPropertyActivity : BaseActivity<AddPropertyViewModelBase, ViewDataBinding>() {

    private var ivRemoveLocation: ImageView? = null
    private var tvAddLocation: TextView? = null
    private var tvTapHere: TextView? = null
    private var tvYourLocationIsMarked: TextView? = null
    private var llMarkLocationOnMap: LinearLayout? = null

    private var etTitleInput2: EditText? = null
    private var etDescriptionInput2: EditText? = null

    private var rbTitleArabic: RadioButton? = null

    private var rbDescriptionArabic: RadioButton? = null

    private var etPriceInput: EditText? = null

    private var etAreaInput: EditText? = null
    private var etPlotWidthInput: EditText? = null
    private var etPlotLengthInput: EditText? = null
    private var etStreetWidthInput: EditText? = null
    private var sPropertyFacade: Spinner? = null

    private var rgPropertyType: RadioGroup? = null
    private var rbResidential: RadioButton? = null

    private var sBeds: Spinner? = null
    private var llBedContainer: LinearLayout? = null

    private var sBaths: Spinner? = null
    private var llBathContainer: LinearLayout? = null

    private var tvAddMoreRooms: TextView? = null
    private var llAdditionalRoomsContainer: LinearLayout? = null

    private var llPropertyAgeContainer: LinearLayout? = null
    private var etPropertyAgeInput: EditText? = null

    private var rbAdditionalInfoYes: RadioButton? = null

    private var etAdditionalInfoInput: EditText? = null

    private var cbPropertyTerms: CheckBox? = null

    private var activateDraft = false

    /**
     * The keyboard is hidden first so it does not cover the snack that validation may show.
     */
    private fun onUploadButtonClick(v: View) {
        Utils.hideSoftKeyboard(this)
        if (isFormValid()) {
            uploadNow()
        }
    }

    private fun onBackButtonClick(v: View) {
        Utils.hideSoftKeyboard(this)
        onBackPressed()
    }

    private fun initiatePropertyUpload() {
        // When offline, only the snack is shown. No loader starts and no request is sent.
        if (viewModel.isConnectedToInternet) {
            showSnack(getString(R.string.STR_PROPERTY_SYNCING), false)
            showLoader()
            val propertyUploadServiceClass = propertyUploadServiceClass
            // The flag passed on is true only when activateDraft is set, adInfo exists and the ad
            // is not in draft. In every other case it is false.
            viewModel.processPostAdRequest(propertyUploadServiceClass, if (activateDraft) if (viewModel.adInfo != null) !viewModel.adInfo!!.isInDraft else false else false)
        } else {
            showSnack(getString(R.string.NO_INTERNET_CONNECTIVITY), true)
        }
    }

    /**
     * Every check runs even after one fails, so each field's error state is set or cleared in a
     * single pass. The return value is true only when no check set a message.
     */
    private fun isFormValid(): Boolean {
        var errorMessage = ""

        if (cbPropertyTerms != null && !cbPropertyTerms!!.isChecked) {
            errorMessage = getString(R.string.add_property_validation_error_term_condition)
        }

        if (llPropertyAgeContainer is View && llPropertyAgeContainer!!.visibility == View.VISIBLE) {
            // A missing adInfo or age counts as 0 and fails, just like an explicit zero or
            // negative age.
            if ((viewModel.getAdInfo()?.getPropertyAge() ?: 0) <= 0) {
                errorMessage = getString(R.string.enter_age_of_property)
                showError(etPropertyAgeInput)
            } else {
                hideError(etPropertyAgeInput)
            }
        } else {
            // A hidden age field never blocks upload, and any error left on it from an earlier
            // pass is cleared.
            hideError(etPropertyAgeInput)
        }

        if (viewModel.isCompletionStatusMandatory) {
            val completionStatus = viewModel.adInfo?.completionStatus
            if (completionStatus == null || completionStatus.isEmpty()) {
                errorMessage = getString(R.string.add_property_validation_error_completion_status)
            }
        }

        if (rbAdditionalInfoYes != null && rbAdditionalInfoYes!!.isChecked) {
            val additionalInfo = viewModel.adInfo?.devalueFactor
            if (additionalInfo == null || additionalInfo.isBlank()) {
                errorMessage = getString(R.string.enter_additional_info)
                showError(etAdditionalInfoInput)
            } else {
                hideError(etAdditionalInfoInput)
            }
        } else {
            hideError(etAdditionalInfoInput)
        }

        // Rooms are validated only if at least one of the beds, baths or additional rooms
        // containers is visible. The check passes when any one of the three lists is non-empty.
        val showBedAreaBroom = llAdditionalRoomsContainer?.visibility == View.VISIBLE || llBathContainer?.visibility == View.VISIBLE || llBedContainer?.visibility == View.VISIBLE;

        if (showBedAreaBroom) {
            val additionalRooms = viewModel.adInfo?.additionalRooms
            val baths = viewModel.adInfo?.baths
            val beds = viewModel.adInfo?.beds
            // All three room controls are flagged together, because any single one of them
            // satisfies the requirement.
            if ((additionalRooms == null || additionalRooms.isEmpty()) &&
                    (baths == null || baths.isEmpty()) &&
                    (beds == null || beds.isEmpty())) {
                errorMessage = getString(R.string.enter_number_of_rooms)
                showError(tvAddMoreRooms)
                showError(sBaths);
                showError(sBeds);
            } else {
                hideError(tvAddMoreRooms)
                hideError(sBaths);
                hideError(sBeds);
            }
        } else {
            hideError(tvAddMoreRooms)
            hideError(sBaths);
            hideError(sBeds);
        }

        val propertyFacade = viewModel.adInfo?.propertyFacade;
        if (propertyFacade == null || propertyFacade.isEmpty()) {
            errorMessage = getString(R.string.select_property_facade)
            showError(sPropertyFacade)
        } else {
            hideError(sPropertyFacade)
        }

        // Missing values default to 0.0, so they fail the same way as an entered zero.
        val streetWidth = viewModel.adInfo?.streetWidth ?: 0.0;
        if (streetWidth <= 0) {
            errorMessage = getString(R.string.enter_street_width)
            showError(etStreetWidthInput)
        } else {
            hideError(etStreetWidthInput)
        }

        val plotWidth = viewModel.adInfo?.plotWidth ?: 0.0;
        if (plotWidth <= 0) {
            errorMessage = getString(R.string.enter_plot_width)
            showError(etPlotWidthInput)
        } else {
            hideError(etPlotWidthInput)
        }

        val plotLength = viewModel.adInfo?.plotLength ?: 0.0;
        if (plotLength <= 0) {
            errorMessage = getString(R.string.enter_plot_length)
            showError(etPlotLengthInput)
        } else {
            hideError(etPlotLengthInput)
        }

        val area = viewModel.adInfo?.area ?: 0.0;
        if (area <= 0) {
            errorMessage = getString(R.string.STR_AREA_IS_REQUIRED)
            showError(etAreaInput)
        } else {
            hideError(etAreaInput)
        }

        // Price fails only when adInfo or price is null, or when price is exactly 0.0.
        if (viewModel.adInfo == null || viewModel.adInfo!!.price == null || viewModel.adInfo!!.price == 0.0) {
            errorMessage = getString(R.string.STR_PRICE_IS_REQUIRED)
            showError(etPriceInput)
        } else {
            hideError(etPriceInput)
        }

        if (etDescriptionInput2?.text.isNullOrBlank()) {
            errorMessage = getString(R.string.STR_DESCRIPTION_REQUIRED)
            // On an empty description the Arabic option is checked before the input is flagged.
            rbDescriptionArabic?.isChecked = true
            showError(etDescriptionInput2)
        } else {
            hideError(etDescriptionInput2)
        }

        if (etTitleInput2?.text.isNullOrBlank()) {
            errorMessage = getString(R.string.STR_TITLE_IS_REQUIRED)
            // On an empty title the Arabic option is checked before the input is flagged.
            rbTitleArabic?.isChecked = true
            showError(etTitleInput2)
        } else {
            hideError(etTitleInput2)
        }

        if (viewModel.adInfo?.location == null) {
            errorMessage = getString(R.string.STR_SELECT_LOCATION)
            showError(tvAddLocation)
        } else {
            hideError(tvAddLocation)
        }

        // With no property type selected, typeId falls back to -1 before being passed to
        // shouldShowFurnishingInput. Furnishing is validated only when both view-model conditions
        // hold.
        val isFurnishingInputNeeded = viewModel.shouldAllowSettingFurnishingStatus() && viewModel.shouldShowFurnishingInput(viewModel.adInfo?.adTypeInfo?.typeId ?: -1)
        if (isFurnishingInputNeeded) {
            val furnishingStatus = viewModel.adInfo?.furnishingStatus
            if (furnishingStatus == null || furnishingStatus.isEmpty()) {
                errorMessage = getString(R.string.specify_furnishing_type)
            }
        }

        if (viewModel.adInfo?.adTypeInfo == null) {
            errorMessage = getString(R.string.STR_SELECT_PROPERTYTYPE)
        }

        // Because each failed check overwrites errorMessage, only the last failing check's message
        // is shown. The checks run from the bottom of the form to the top, so the message belongs
        // to the topmost invalid field, and property type wins over everything.
        if (errorMessage.isNotEmpty()) {
            showSnack(errorMessage, true)
        }

        return errorMessage.isEmpty()
    }

    /**
     * The dialog's data string is ignored, and the activity closes only on a positive result.
     */
    private fun onBackPressedDialogResult(success: Boolean, data: String) {
        if (success) {
            finish()
        }
    }

    /**
     * Once a map point is marked, the "tap here" prompt is swapped for the marked confirmation.
     */
    private fun onLocationMarkedOnMap() {
        tvTapHere?.visibility = View.GONE
        tvYourLocationIsMarked?.visibility = View.VISIBLE
    }

    /**
     * After a location is selected, map marking and removal become available. The marked state is
     * reset, so the prompt shows again until a point is marked.
     */
    private fun onLocationSelected() {
        if (null != tvAddLocation) {
            // The title is taken in the language from the preference handler.
            val location = viewModel.adInfo?.location?.getTitle(viewModel.preferenceHandler.language)
            tvAddLocation!!.text = location
        }
        llMarkLocationOnMap?.visibility = View.VISIBLE
        ivRemoveLocation?.visibility = View.VISIBLE
        tvTapHere?.visibility = View.VISIBLE
        tvYourLocationIsMarked?.visibility = View.GONE
    }

    private fun onPropertyTypeChanged(adType: PropertyTypeInfo?) {
        if (null != adType) {
            // Features are cleared only when the type actually changed, and this happens before
            // the section visibility is recomputed for the new type.
            if (viewModel.isPropertyTypeChanged(adType)) {
                clearFeatures()
            }

            shouldShowBeds(viewModel.shouldShowBeds(adType.typeId))
            shouldShowBaths(viewModel.shouldShowBaths(adType.typeId))
            shouldShowAdditionalRooms(viewModel.shouldShowAdditionalRooms(adType.typeId))
            shouldShowAgeOfProperty(viewModel.shouldShowAgeOfProperty(adType.typeId))
        } else {
            // With no type chosen, beds and baths are shown only when the residential radio button
            // is the checked one. Additional rooms and property age are always hidden.
            if (null != rgPropertyType) {
                shouldShowBeds(rbResidential != null && rgPropertyType!!.checkedRadioButtonId == rbResidential!!.id)
                shouldShowBaths(rbResidential != null && rgPropertyType!!.checkedRadioButtonId == rbResidential!!.id)
            }

            shouldShowAdditionalRooms(false)
            shouldShowAgeOfProperty(false)
        }

        // This runs for both branches, including a null adType, so the furnishing state follows
        // every type change.
        handleFurnishingStatus(adType, viewModel.adInfo?.furnishingStatus)
    }

    private fun openAdditionalRoomsActivity() {
        // Without a parent type id nothing is opened.
        val parentAdTypeId = viewModel.adInfo?.adTypeInfo?.parentId?.toInt()?: return
        // 1030 is the request code for the additional rooms result
        AddAdditionalRoomsActivity.open(this, viewModel.adInfo?.additionalRooms, parentAdTypeId, 1030)
    }
}
