package com.talrinia.pm.ui.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.util.Utils
import com.talrinia.pm.R
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase
import parsing.NumberParser
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class AddPropertyActivity : BaseActivity<AddPropertyViewModelBase, ViewDataBinding>() {
    //SECTION:UI_ELEMENTS

    private var rbPropertyAgeYears: RadioButton? = null
    private var rbPropertyAgeMonths: RadioButton? = null
    private var etPropertyAgeInput: EditText? = null
    private var tvExpiryDate: TextView? = null
    private var llAdditionalInfoCharacterLimit: LinearLayout? = null

    private var rbDescriptionEnglish: RadioButton? = null
    private var rbDescriptionArabic: RadioButton? = null

    private var etDescriptionInput1: EditText? = null

    private var rbAdditionalInfoYes: RadioButton? = null

    private var etAdditionalInfoInput: EditText? = null

    private var llCompletionStatusContainer: LinearLayout? = null
    private var rbOffPlan: RadioButton? = null
    private var rbReady: RadioButton? = null
    private var llRentFrequencyContainer: LinearLayout? = null
    private var rbResidential: RadioButton? = null
    private var rbCommercial: RadioButton? = null

    private var rbFurnished: RadioButton? = null
    private var rbUnfurnished: RadioButton? = null

    private var rbMortgageYes: RadioButton? = null
    private var rbDebtsYes: RadioButton? = null




    //ENDSECTION

    private var rbRent: RadioButton? = null
    private var rbBuy: RadioButton? = null
    private var tvAddLocation: TextView? = null
    private var ivRemoveLocation: ImageView? = null
    private var llMarkLocationOnMap: LinearLayout? = null
    private var tvTapHere: TextView? = null
    private var tvYourLocationIsMarked: TextView? = null

    private var rbTitleEnglish: RadioButton? = null
    private var rbTitleArabic: RadioButton? = null
    private var vfTitle: ViewFlipper? = null
    private var vfDescription: ViewFlipper? = null
    private var etDescriptionInput2: EditText? = null

    private fun onPurposeChanged(activity: AddPropertyActivity, group: RadioGroup, checkedId: Int) {
        Utils.hideSoftKeyboard(activity)
        // Rent shows rent frequency, buy shows completion status; each container is hidden when
        // the other purpose is checked.
        activity.llRentFrequencyContainer?.visibility =

            if (checkedId == activity.rbRent?.id) VISIBLE else GONE
        activity.llCompletionStatusContainer?.visibility =
            if (checkedId == activity.rbBuy?.id) VISIBLE else GONE

        // Purpose is left untouched for any other checked id.
        if(checkedId == activity.rbBuy?.id) activity.viewModel.adInfo?.purposeId =  PurposeEnum.for_sale.id
        else if(checkedId == activity.rbRent?.id) activity.viewModel.adInfo?.purposeId = PurposeEnum.to_rent.id
    }

    private fun onPropertyTypeChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {
        Utils.hideSoftKeyboard(activity)
        val radioButton: RadioButton = group.findViewById(checkedId)
        // Only a user press clears the chosen type; a programmatic check, such as restoring saved
        // data, keeps it.
        if (radioButton.isPressed) {
            activity.viewModel.adInfo?.propertyType = null
        }
        when {
            checkedId == activity.rbResidential?.id -> {
                activity.getPropertyTypes(PropertyTypeEnum.RESIDENTIAL)
                activity.shouldShowBeds(true)
                activity.shouldShowBaths(true)
            }
            checkedId == activity.rbCommercial?.id -> {
                activity.getPropertyTypes(PropertyTypeEnum.COMMERCIAL)
                activity.shouldShowBeds(false)
                activity.shouldShowBaths(false)
            }
        }

        // Runs after the type list is switched so furnishing options follow the current ad type
        // and saved status.
        activity.handleFurnishingStatus(
            activity.viewModel.adInfo?.adTypeInfo,
            activity.viewModel.adInfo?.furnishingStatus
        )
    }



    private fun onFurnishingChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {
        Utils.hideSoftKeyboard(activity)
        // Any id other than the two furnishing buttons clears the status to null.
        activity.viewModel.adInfo?.furnishingStatus = when {
            checkedId == activity.rbFurnished?.id -> FurnishingStatus.FURNISHED.furnishingStatus
            checkedId == activity.rbUnfurnished?.id -> FurnishingStatus.UNFURNISHED.furnishingStatus
            else -> null
        }
    }

    private fun onAddLocationClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        activity.openAddLocationActivity()
    }

    private fun onRemoveLocationClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        // Clears the stored location and hides every location-related view together so none of
        // them shows stale state.
        activity.viewModel.adInfo?.location = null
        activity.tvAddLocation?.text = ""
        activity.llMarkLocationOnMap?.visibility = GONE
        activity.ivRemoveLocation?.visibility = GONE
        activity.tvTapHere?.visibility = GONE
        activity.tvYourLocationIsMarked?.visibility = GONE
    }

    private fun onMarkLocationClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        activity.openMap(null)

    }

    private fun onMapClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        activity.openMap(null)
    }

    private fun onTitleLanguageChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {


        when {
            // Child 0 is the English input and child 1 the Arabic one; the same order holds for
            // the description flipper.
            checkedId == activity.rbTitleEnglish?.id -> activity.vfTitle?.displayedChild = 0
            checkedId == activity.rbTitleArabic?.id -> activity.vfTitle?.displayedChild = 1
        }
    }

    private fun onDescriptionLanguageChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {
        when {
            checkedId == activity.rbDescriptionEnglish?.id -> activity.vfDescription?.displayedChild =
                0
            checkedId == activity.rbDescriptionArabic?.id -> activity.vfDescription?.displayedChild =
                1
        }
    }

    // While the description field has focus, the parent may not intercept its touch events.
    private fun onDescriptionInput1Touch(
        activity: AddPropertyActivity,
        view: View,
        event: MotionEvent
    ): Boolean {
        if (activity.etDescriptionInput1?.hasFocus() == true) {
            // Asked on every touch while focused, so the parent does not take over a drag meant to
            // scroll the text inside the field.
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                // A scroll event hands interception back to the parent and is consumed here; every
                // other action returns false so the field still handles it.
                MotionEvent.ACTION_SCROLL -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

    private fun onDescriptionInput2Touch(
        activity: AddPropertyActivity,
        view: View,
        event: MotionEvent
    ): Boolean {
        // Same focus-gated touch handling as the first description input, applied to the second
        // one.
        if (activity.etDescriptionInput2?.hasFocus() == true) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

    private fun onAdditionalRoomsClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        activity.openAdditionalRoomsActivity()
    }

    private fun onMortgageChanged(activity: AddPropertyActivity, group: RadioGroup, checkedId: Int) {
        // Restriction is true only when the "yes" button is checked; a cleared group (id -1)
        // counts as no.
        activity.viewModel.adInfo?.hasAnyRestriction(
            checkedId == activity.rbMortgageYes?.id)

    }

    private fun onDebtsChanged(activity: AddPropertyActivity, group: RadioGroup, checkedId: Int) {
        activity.viewModel.adInfo?.hasAnyDebt(
            checkedId == activity.rbDebtsYes?.id)
    }

    private fun onAdditionalInfoChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {
        // The input and its character limit appear only for "yes", and both hide for any other
        // choice.
        activity.etAdditionalInfoInput?.visibility =
            if (checkedId == activity.rbAdditionalInfoYes?.id) VISIBLE else GONE

        activity.llAdditionalInfoCharacterLimit?.visibility =
            if (checkedId == activity.rbAdditionalInfoYes?.id) VISIBLE else GONE
    }

    private fun onCompletionStatusChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {
        Utils.hideSoftKeyboard(activity)
        // An unmatched id clears the completion status to null.
        activity.viewModel.adInfo?.completionStatus = when {
            checkedId == activity.rbOffPlan?.id -> CompletionStatusEnum.OFF_PLAN.value
            checkedId == activity.rbReady?.id -> CompletionStatusEnum.READY.value
            else -> null
        }
    }

    // The property age is stored in months.
    private fun onPropertyAgeChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {
        // Runs only when the radio selection changes; if the text does not parse as a number, the
        // stored age is left unchanged.
        activity.etPropertyAgeInput?.text?.toString()?.let {
            val enteredYear = NumberParser.parseNumber(it)
            if (enteredYear != null) {
                val year = enteredYear.toDouble()
                when {
                    // Years are converted to months, so 2.5 years becomes 30; the Double is
                    // truncated toward zero, so 1.05 years gives 12.6, stored as 12.
                    checkedId == activity.rbPropertyAgeYears?.id ->  activity.viewModel.adInfo?.propertyAge = (year * 12).toInt()
                    // Months are stored as entered, with any fraction truncated, so 7.9 gives 7.
                    checkedId == activity.rbPropertyAgeMonths?.id ->   activity.viewModel.adInfo?.propertyAge = (year ).toInt()
                }
            }
        }

    }

    private fun onExpiryDateClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        val calendar = Calendar.getInstance()

        // A saved date in the "yyyy-MM-dd" form opens the picker on that day; missing or
        // unparsable text falls back to today.
        val expiryDateString = activity.viewModel.adInfo?.expiryDate
        if (!expiryDateString.isNullOrEmpty()) {
            try {
                // The English locale keeps the stored digits ASCII, whatever the UI language.
                val parsedDate =
                    SimpleDateFormat("yyyy-MM-dd", Locale("en")).parse(expiryDateString)

                if (parsedDate != null) {
                    calendar.time = parsedDate
                }
            } catch (e: ParseException) {
            }
        }

        val datePickerDialog = DatePickerDialog(
            activity,
            R.style.custom_date_picker_theme,
            { _, year, monthOfYear, dayOfMonth ->
                val userSelectedDate = Calendar.getInstance()
                // The month from the picker is zero-based, matching Calendar.
                userSelectedDate.set(year, monthOfYear, dayOfMonth)
                // The stored value uses the fixed "yyyy-MM-dd" format, while the label uses the
                // user's language, e.g. "Mar 05, 2030".
                activity.viewModel.adInfo?.expiryDate =
                    SimpleDateFormat("yyyy-MM-dd", Locale("en")).format(userSelectedDate.time)
                activity.tvExpiryDate?.text = SimpleDateFormat(
                    "MMM dd, yyyy",
                    Locale(activity.viewModel.preferenceHandler.getLanguage())
                ).format(userSelectedDate.time)

            }, calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )

        // The earliest selectable day is 24 h (86,400,000 ms) after now, so today and past dates
        // can never be picked; the product fits in Int without overflow.
        datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis + (24 * 60 * 60 * 1000)
        datePickerDialog.show()

    }

    //SECTION:CLICKS
    private fun onFeatureSelectClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        // Features depend on the ad type, so the user is asked to pick a property type first.
        if (activity.viewModel.adInfo?.adTypeInfo == null) {
            activity.showSnack(
                activity.getString(R.string.STR_SELECT_PROPERTYTYPE),
                true
            )
            return
        }
        activity.openFeatureSelectionActivity()
    }

    private fun onTermsSpanClick(
        activity: AddPropertyActivity,
        spanUrl: String,
        view: View,
        span: Any?
    ) {
        Utils.hideSoftKeyboard(activity)
        val activityFromView = Utils.getActivityFromView(view) ?: return

        try {

            // The target is loaded by class name; if it is not found, the error is logged and
            // nothing opens.
            val intent = Intent(activityFromView, Class.forName(ClassNameEnum.ADV_WEB_ACTIVITY.className))
            intent.putExtra(
                "url_to_load",
                activity.getString(R.string.STR_ADD_PROPERT_TERM_URL_ADDRESS)
            )
            // The clicked span text becomes the page title; the URL always comes from the string
            // resource.
            intent.putExtra("title", spanUrl)
            activityFromView.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun onSaveDraftClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        // Saving a draft only happens when the form validates.
        if (activity.isFormValid())activity.saveAsDraft()
    }
    //ENDSECTION

}
