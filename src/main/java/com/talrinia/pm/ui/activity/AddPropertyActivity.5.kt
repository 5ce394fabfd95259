package com.talrinia.pm.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.AdditionalRoom
import com.talrinia.common.model.Features
import com.talrinia.common.model.Geography
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.MapBoxActivity
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase
import java.text.SimpleDateFormat
import java.util.Locale

class AddPropertyActivity : BaseActivity<AddPropertyViewModelBase, ViewDataBinding>() {

    private var rbRent: RadioButton? = null
    private var etAreaInput: EditText? = null

    private var rbBuy: RadioButton? = null

    private var etTitleInput1: EditText? = null

    private var etTitleInput2: EditText? = null

    private var etDescriptionInput1: EditText? = null
    private var etDescriptionInput2: EditText? = null

    private var etPriceInput: EditText? = null
    private var sFrequency: Spinner? = null
    private var llAdditionalRoomsContainer: LinearLayout? = null

    private var llMarkLocationOnMap: LinearLayout? = null
    private var rbResidential: RadioButton? = null
    private var rbCommercial: RadioButton? = null
    private var ivRemoveLocation: ImageView? = null
    private var tvTapHere: TextView? = null
    private var tvYourLocationIsMarked: TextView? = null
    private var tvAddLocation: TextView? = null

    private var rvAdditionalRooms: RecyclerView? = null

    private var rvAddedFeatures: RecyclerView? = null

    private var addedFeaturesAdapter: SelectedItemsAdapter<Features>? = null

    private var etPlotLengthInput: EditText? = null
    private var etPlotWidthInput: EditText? = null
    private var etStreetWidthInput: EditText? = null

    private var sPropertyFacade: Spinner? = null

    private var sBeds: Spinner? = null
    private var sBaths: Spinner? = null

    private var additionalRoomsAdapter: SelectedItemsAdapter<AdditionalRoom>? = null

    private var rbMortgageYes: RadioButton? = null
    private var rbMortgageNo: RadioButton? = null

    private var rbFurnished: RadioButton? = null
    private var rbUnfurnished: RadioButton? = null

    private var rbDebtsYes: RadioButton? = null
    private var rbDebtsNo: RadioButton? = null

    private var rbAdditionalInfoYes: RadioButton? = null
    private var rbAdditionalInfoNo: RadioButton? = null
    private var etAdditionalInfoInput: EditText? = null

    private var rbReady: RadioButton? = null
    private var rbOffPlan: RadioButton? = null

    private var rbPropertyAgeMonths: RadioButton? = null
    private var etPropertyAgeInput: EditText? = null
    private var etAuthorizationCodeInput: EditText? = null

    private var tvExpiryDate: TextView? = null

    private fun openMap(view: View?) {
        val lat: Double
        val lon: Double
        // Use the ad's own coordinates only when both are set, otherwise the location's coordinates
        if (viewModel.adInfo?.adLatitude != 0.0 && viewModel.adInfo?.adLongitude != 0.0) {
            lat = viewModel.adInfo?.adLatitude ?: 0.0
            lon = viewModel.adInfo?.adLongitude ?: 0.0
        } else {
            // The location's coordinates are strings. Unparsable values become 0.0 rather than
            // throwing.
            lat = viewModel.adInfo?.location?.latitude?.toDoubleOrNull() ?: 0.0
            lon = viewModel.adInfo?.location?.longitude?.toDoubleOrNull() ?: 0.0
        }

        MapBoxActivity.open(
            this,
            latLon = Geography(lat, lon),
            isSelectPointAllow = true,
            title = getString(R.string.STR_ADD_PROPERTY),
            addressTitle = getString(R.string.STR_PROPERTY_LOCATION),
            dragPinMessage = getString(R.string.STR_DRAG_MESSAGE)
        )
    }

    /**
     * Fills every form control from a saved ad so the user can edit it. Fields whose value matches
     * no option are left as they are, so the layout defaults stay visible.
     */
    private fun preFillData(adInfo: AdInfo) {
        adInfo.let {
            if (it.purposeId == PurposeEnum.for_sale.id)
                rbBuy?.isChecked = true
            else if (it.purpose == PurposeEnum.to_rent.id)
                rbRent?.isChecked = true

            val isCommercial =
                adInfo.adTypeInfo?.parentId == PropertyTypeEnum.COMMERCIAL.getTypeId(this)
            val isResidential =
                adInfo.adTypeInfo?.parentId == PropertyTypeEnum.RESIDENTIAL.getTypeId(this)

            if (isCommercial) {
                rbCommercial?.isChecked = true
            } else if (isResidential) {
                rbResidential?.isChecked = true
            }

            // This runs after the purpose and category radios are set and before the remaining
            // fields are filled, so later steps see the type-dependent form.
            onPropertyTypeChanged(adInfo.adTypeInfo)

            if (adInfo.furnishingStatus == FurnishingStatus.FURNISHED.furnishingStatus) {
                rbFurnished?.isChecked = true
            } else if (adInfo.furnishingStatus == FurnishingStatus.UNFURNISHED.furnishingStatus) {
                rbUnfurnished?.isChecked = true
            }

            // With a location, the saved title and the remove control are shown. Without one, the
            // text is cleared and all marker views are hidden. In both branches the "location is
            // marked" label is hidden.
            if (adInfo.location != null) {
                tvAddLocation?.text =
                    adInfo.location?.getTitle(viewModel.preferenceHandler.language)
                llMarkLocationOnMap?.visibility = View.VISIBLE
                ivRemoveLocation?.visibility = View.VISIBLE
                tvTapHere?.visibility = View.VISIBLE
                tvYourLocationIsMarked?.visibility = View.GONE

            } else {
                tvAddLocation?.text = ""
                llMarkLocationOnMap?.visibility = View.GONE
                ivRemoveLocation?.visibility = View.GONE
                tvTapHere?.visibility = View.GONE
                tvYourLocationIsMarked?.visibility = View.GONE

            }

            // If the saved rent frequency matches no key in frequencyList, indexOfFirst returns
            // -1. The spinner then falls back to the first entry instead of receiving an invalid
            // position.
            sFrequency?.setSelection(
                    viewModel.frequencyList.indexOfFirst { e -> e.key == adInfo.rentFrequency }
                            .takeIf { index -> index != -1 } ?: 0)
            etTitleInput1?.setText(adInfo.titleLang1)
            etTitleInput2?.setText(adInfo.titleLang2)
            etDescriptionInput1?.setText(adInfo.descriptionLang1)
            etDescriptionInput2?.setText(adInfo.descriptionLang2)

            // Price and area are shown with digit grouping delimiters, the same form the user
            // would type in.
            etPriceInput?.setText(StringUtils.getDelimeterString(adInfo.priceStr))
            etAreaInput?.setText(StringUtils.getDelimeterString(adInfo.areaStr))
            // The plot dimensions are numbers, so they are turned into strings before the
            // delimiters are applied.
            etPlotLengthInput?.setText(StringUtils.getDelimeterString(adInfo.plotLength.toString()))
            etPlotWidthInput?.setText(StringUtils.getDelimeterString(adInfo.plotWidth.toString()))
            etStreetWidthInput?.setText(StringUtils.getDelimeterString(adInfo.streetWidth.toString()))


            // The facade spinner uses the same rule: an unknown facade key selects position 0.
            sPropertyFacade?.setSelection(
                viewModel.propertyFacadeValues.indexOfFirst { e ->
                    e.key == adInfo.propertyFacade
                }.takeIf { index -> index != -1 } ?: 0
            )

            sBeds?.setSelection(
                viewModel.bedList.indexOfFirst { e ->
                    e.key == adInfo.beds
                }.takeIf { index -> index != -1 } ?: -2
            )
            sBaths?.setSelection(
                viewModel.bathList.indexOfFirst { e ->
                    e.key == adInfo.baths
                }.takeIf { index -> index != -1 } ?: -2
            )

            // Additional rooms are loaded only for types the view model allows. For other types
            // the container's visibility is left untouched.
            if (viewModel.shouldShowAdditionalRooms(adInfo.adTypeInfo?.typeId)) {
                llAdditionalRoomsContainer?.visibility = View.VISIBLE

                additionalRoomsAdapter?.addItems(adInfo.additionalRooms ?: arrayListOf())
                // The container stays visible, but the list itself is hidden when the ad has no
                // rooms, including when the list is null.
                rvAdditionalRooms?.visibility =
                    if (adInfo.additionalRooms.isNullOrEmpty())
                        View.GONE
                    else
                        View.VISIBLE
            }

            // Exactly one of the two mortgage radios is always checked, so the question never
            // appears unanswered for an existing ad.
            if (adInfo.hasAnyRestriction()) {
                rbMortgageYes?.isChecked = true
            } else {
                rbMortgageNo?.isChecked = true
            }

            if (adInfo.hasAnyDebt()) {
                rbDebtsYes?.isChecked = true
            } else {
                rbDebtsNo?.isChecked = true
            }

            // A null or blank devalue factor counts as "no additional info", and the input field
            // is not filled.
            if (adInfo.devalueFactor.let { it != null && it.isNotBlank() }) {
                rbAdditionalInfoYes?.isChecked = true
                etAdditionalInfoInput?.setText(adInfo.devalueFactor)
            } else {
                rbAdditionalInfoNo?.isChecked = true
            }

            if (adInfo.completionStatus == CompletionStatusEnum.READY.value) {
                rbReady?.isChecked = true
            } else if (adInfo.completionStatus == CompletionStatusEnum.OFF_PLAN.value) {
                rbOffPlan?.isChecked = true
            }

            // Only a positive age selects the months option. An age of zero or less leaves both
            // the radio and the field unchanged.
            if (adInfo.propertyAge > 0) {
                rbPropertyAgeMonths?.isChecked = true
                etPropertyAgeInput?.setText(adInfo.propertyAge.toString())
            }


            // A blank authorization code is not written, so any hint in the field stays visible.
            if (adInfo.authorizationCode.let { it != null && it.isNotBlank() }) {
                etAuthorizationCodeInput?.setText(adInfo.authorizationCode)
            }

            adInfo.expiryDate.let {
                if (it != null && it.isNotBlank()) {
                    // The stored expiry date is parsed as yyyy-MM-dd with an English locale, so
                    // parsing never depends on the app language. It is then shown as "MMM dd,
                    // yyyy" in the user's language, so the month name is translated.
                    tvExpiryDate?.text = SimpleDateFormat(
                        "MMM dd, yyyy",
                        Locale(viewModel.preferenceHandler.language)
                    ).format(SimpleDateFormat("yyyy-MM-dd", Locale("en")).parse(it))
                }
            }

            // Features are added before the visibility is set, and the list is hidden when the ad
            // has none.
            addedFeaturesAdapter?.addItems(adInfo.featuresList ?: arrayListOf())
            rvAddedFeatures?.visibility =
                    if (adInfo.featuresList.isNullOrEmpty())
                        View.GONE
                    else
                        View.VISIBLE
        }
    }
}
