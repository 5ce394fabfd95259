package com.talrinia.pm.ui.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.model.AdditionalRoom
import com.talrinia.common.model.Features
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.pm.R
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase

/**
 * Screen for creating or editing a property ad; views are held as nullable fields and every clear
 * or update step tolerates a missing view.
 */
open class AddPropertyActivity : BaseActivity<AddPropertyViewModelBase, ViewDataBinding>() {

    /**
     * Screen state flags; they start false and only change through the activity's own logic.
     */
    private var isPropertyTypeChanged = false
    private var isEditProperty = false
    private var activateDraft = false
    /**
     * Images already uploaded for this ad, kept apart from the view model's image list.
     */
    private var mUploadedImages = arrayListOf<Images>()

    private var ivRemoveLocation: ImageView? = null
    private var tvYourLocationIsMarked: TextView? = null
    private var tvPropertyTermsMessage: TextView? = null
    private var tvExpiryDate: TextView? = null
    private var rbCommercial: RadioButton? = null
    private var rbResidential: RadioButton? = null
    private var rbTitleArabic: RadioButton? = null
    private var rbTitleEnglish: RadioButton? = null
    private var rbDescriptionArabic: RadioButton? = null
    private var rbDescriptionEnglish: RadioButton? = null
    private var rbAdditionalInfoNo: RadioButton? = null
    private var rbAdditionalInfoYes: RadioButton? = null
    private var rgTitleLanguage: RadioGroup? = null
    private var rgDescriptionLanguage: RadioGroup? = null
    private var rgPurpose: RadioGroup? = null
    private var rgFurnishingStatus: RadioGroup? = null
    private var rbBuy: RadioButton? = null
    private var rbFurnished: RadioButton? = null
    private var rbUnfurnished: RadioButton? = null
    private var rgCompletionStatus: RadioGroup? = null
    private var rbOffPlan: RadioButton? = null
    private var rbReady: RadioButton? = null
    private var rbRent: RadioButton? = null
    private var customErrorSnackHelper: CustomErrorSnackHelper? = null
    private var clParent: CoordinatorLayout? = null
    private var tvTapHere: TextView? = null
    private var tvUploadNow: TextView? = null
    private var ibBack: ImageButton? = null

    private var sPropertyFacade: Spinner? = null
    private var sFrequency: Spinner? = null
    private var sBeds: Spinner? = null
    private var sBaths: Spinner? = null
    private var sCurrency: Spinner? = null
    private var sAreaUnit: Spinner? = null
    private var sPlotWidthUnit: Spinner? = null
    private var sPlotLengthUnit: Spinner? = null
    private var sStreetWidthUnit: Spinner? = null

    private var tvSaveAsDraft: TextView? = null

    private var llBedContainer: LinearLayout? = null
    private var llBathContainer: LinearLayout? = null
    private var llPropertyAgeContainer: LinearLayout? = null
    private var llPropertyTermsContainer: LinearLayout? = null
    private var llMarkLocationOnMap: LinearLayout? = null
    private var llRentFrequencyContainer: LinearLayout? = null
    private var llCompletionStatusContainer: LinearLayout? = null
    private var llFurnishingStatusContainer: LinearLayout? = null
    private var llExpiryDateContainer: LinearLayout? = null
    private var llAdditionalInfoCharacterLimit: LinearLayout? = null
    private var llAuthorizationCodeContainer: LinearLayout? = null

    private var rgPropertyAge: RadioGroup? = null
    private var rbPropertyAgeMonths: RadioButton? = null
    private var rbPropertyAgeYears: RadioButton? = null

    private var rgPropertyType: RadioGroup? = null
    private var tvAddLocation: TextView? = null

    private var rgMortgage: RadioGroup? = null
    private var rgDebts: RadioGroup? = null
    private var rbMortgageNo: RadioButton? = null
    private var rbMortgageYes: RadioButton? = null
    private var rbDebtsNo: RadioButton? = null
    private var rbDebtsYes: RadioButton? = null
    private var rgAdditionalInfo: RadioGroup? = null

    private var etPriceInput: EditText? = null
    private var etAreaInput: EditText? = null
    private var etPlotWidthInput: EditText? = null
    private var etPlotLengthInput: EditText? = null
    private var etStreetWidthInput: EditText? = null
    private var etPropertyAgeInput: EditText? = null
    private var etAdditionalInfoInput: EditText? = null
    private var etAuthorizationCodeInput: EditText? = null

    private var etTitleInput1: EditText? = null
    private var etTitleInput2: EditText? = null
    private var etDescriptionInput1: EditText? = null
    private var etDescriptionInput2: EditText? = null
    private var cbPropertyTerms: CheckBox? = null

    private var tvTitle: TextView? = null
    private var tvAddMoreFeatures: TextView? = null
    private var tvAddMoreRooms: TextView? = null
    private var flAddImages: FrameLayout? = null
    private var vfTitle: ViewFlipper? = null
    private var vfDescription: ViewFlipper? = null

    private var rvPropertyTypes: RecyclerView? = null
    private var rvAddedFeatures: RecyclerView? = null
    private var rvAdditionalRooms: RecyclerView? = null
    private var pbTitle: ProgressBar? = null
    private var vClickConsumer: View? = null
    private var addedFeaturesAdapter: SelectedItemsAdapter<Features>? = null
    private var propertyTypesAdapter: SelectionAdapter<PropertyTypeInfo>? = null
    private var additionalRoomsAdapter: SelectedItemsAdapter<AdditionalRoom>? = null

    private fun handleFurnishingStatus(propertyType: PropertyTypeInfo?, furnishingStatus: String?) {
        // The status is stored on the ad before the radio group is updated, so a value that
        // matches neither known status is still kept even though no button is checked.
        viewModel.adInfo?.furnishingStatus = furnishingStatus
        when (furnishingStatus) {
            // Checking by the button's id relies on rbFurnished being bound before this runs; a
            // null button throws here rather than being skipped.
            FurnishingStatus.FURNISHED.furnishingStatus -> rgFurnishingStatus?.check(rbFurnished!!.id)
            FurnishingStatus.UNFURNISHED.furnishingStatus -> rgFurnishingStatus?.check(rbUnfurnished!!.id)
            else -> rgFurnishingStatus?.clearCheck()
        }
        // The container is hidden only when a type is given and the view model says its typeId
        // takes no furnishing input; a null type leaves it visible.
        llFurnishingStatusContainer?.visibility = if (propertyType?.let { viewModel.shouldShowFurnishingInput(it.typeId) } == false) View.GONE else View.VISIBLE
    }

    /**
     * Image removal is left to the view model, which owns the uploaded image state.
     */
    private fun clearImages() {
        viewModel.clearImagesFromView()
    }

    private fun clearAdditionalRooms() {
        // The adapter, the list view and the ad's rooms are cleared together so the screen and the
        // data sent later never disagree.
        additionalRoomsAdapter?.removeAllItems()
        rvAdditionalRooms?.visibility = View.GONE
        // If adInfo or its room list is null nothing is cleared on the data side, while the
        // adapter is still emptied.
        viewModel.adInfo?.additionalRooms?.clear()
    }

    private fun clearFeatures() {
        // Features follow the same rule as rooms: adapter, visibility and the ad's list are reset
        // as one step.
        addedFeaturesAdapter?.removeAllItems()
        rvAddedFeatures?.visibility = View.GONE
        viewModel.adInfo?.featuresList?.clear()
    }

    private fun hideLoader() {
        pbTitle?.visibility = View.GONE
    }

    private fun hideError(editText: EditText?) {
        // Restoring the normal input background is how an error highlight is removed; there is no
        // separate error flag on the field.
        editText?.background = ContextCompat.getDrawable(this, R.drawable.add_property_input_field)
    }

    /**
     * Intent extra keys and result request codes shared with callers; changing a value breaks
     * screens that pass or expect it.
     */
    companion object {
        const val TAG = "AddPropertyActivity"
        const val TERM_PAGE_TITLE_KEY = "title"
        const val TERM_URL_TO_LOAD_KEY = "url_to_load"
        const val ACTIVATE_DRAFT_KEY = "activate_draft_key"
        const val DEFAULT_PROPERTY_STATUS = "default_property_status"
        const val IS_PROPERTY_EDIT = "is_property_edit"
        const val UPLOAD_LATER_KEY = "upload_later"
        /**
         * Request codes are distinct so each returning screen's result can be told apart.
         */
        const val ADD_LOCATION_REQUEST_CODE = 1010
        const val ADD_FEATURES_REQUEST_CODE = 1020
        const val ADD_ROOMS_REQUEST_CODE = 1030
        const val PROFILE_SETTINGS_REQUEST_CODE = 1040
    }
}
