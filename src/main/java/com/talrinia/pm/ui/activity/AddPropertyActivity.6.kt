package com.talrinia.pm.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.analytics.EventStringsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.extensions.showSnackbar
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.dialog.DialogBottomMessage
import com.talrinia.common.util.AnalyticsUtils
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.constants.Constants
import com.talrinia.pm.R
import com.talrinia.pm.event.AddPropertyApiEvent
import com.talrinia.pm.ui.dialog.NoImagesUploadedDialog
import com.talrinia.pm.utils.ConfigurationPM
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class AddPropertyActivity : BaseActivity<AddPropertyViewModelBase, ViewDataBinding>() {
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    private var propertyTypesAdapter: SelectionAdapter<PropertyTypeInfo>? = null

    private var mUploadedImages: ArrayList<Images> = ArrayList()

    private var flAddImages: FrameLayout? = null

    // TOP BAR
    private var pbTitle: ProgressBar? = null
    private var tvSaveAsDraft: TextView? = null
    private var tvUploadNow: TextView? = null
    private var vClickConsumer: View? = null

    // PROPERTY - PURPOSE
    private var rgPurpose: RadioGroup? = null
    private var rbBuy: RadioButton? = null
    private var rbRent: RadioButton? = null

    // PROPERTY - TYPE
    private var rgPropertyType: RadioGroup? = null
    private var rbResidential: RadioButton? = null
    private var rbCommercial: RadioButton? = null
    private var rvPropertyTypes: RecyclerView? = null

    // LOCATION
    private var tvAddLocation: TextView? = null
    private var ivRemoveLocation: ImageView? = null
    private var tvTapHere: TextView? = null
    private var tvYourLocationIsMarked: TextView? = null

    // CONTENT
    private var rbTitleEnglish: RadioButton? = null
    private var etTitleInput1: EditText? = null
    private var etTitleInput2: EditText? = null
    private var rbDescriptionEnglish: RadioButton? = null
    private var etDescriptionInput1: EditText? = null
    private var etDescriptionInput2: EditText? = null
    private var etPriceInput: EditText? = null
    private var etAreaInput: EditText? = null
    private var sAreaUnit: Spinner? = null
    private var sBeds: Spinner? = null
    private var llBedContainer: LinearLayout? = null
    private var sBaths: Spinner? = null
    private var llBathContainer: LinearLayout? = null
    private var llPropertyAgeContainer: LinearLayout? = null
    private var llAdditionalRoomsContainer: LinearLayout? = null

    private fun resetAllCommonFields() {
        etTitleInput1?.setText("")
        etTitleInput2?.setText("")

        etDescriptionInput1?.setText("")
        etDescriptionInput2?.setText("")

        rbTitleEnglish?.isChecked = true
        rbDescriptionEnglish?.isChecked = true

        etPriceInput?.setText("")
        etAreaInput?.setText("")

        sAreaUnit?.setSelection(0)
        sBeds?.setSelection(0)
        // The model values are cleared along with the spinner reset, so old counts are not sent.
        viewModel.adInfo?.beds = ""
        sBaths?.setSelection(0)
        viewModel.adInfo?.baths = ""

        // Additional Rooms
        clearAdditionalRooms()

        // Featured
        clearFeatures()

        // Images
        clearImages()
    }

    private fun saveAsDraft() {
        uploadProperty(true)
    }

    private fun setPropertyTypesAdapter(mPropertyTypeInfoList: List<PropertyTypeInfo>) {
        // Without a selected type the adapter starts at its initial position
        val mTypeID = SelectionAdapter.INITIAL_POSITION.takeIf { viewModel.adInfo?.adTypeInfo == null }
            ?: viewModel.adInfo?.adTypeInfo?.typeId
        // The selection is matched against each item's "typeId" field. If a type is already
        // chosen, its id is used instead of the initial position.
        mTypeID?.let { propertyTypesAdapter?.setData(it, mPropertyTypeInfoList, "typeId") }
        propertyTypesAdapter?.notifyDataSetChanged()

        propertyTypesAdapter?.let { adapter ->
            val adapterPosition = adapter.selectedItemPosition.takeIf { it != -1 }

            if (adapterPosition != null) {
                val recyclerView = rvPropertyTypes
                val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager

                layoutManager?.let {
                    val visibleRangeStartIndex = layoutManager.findFirstVisibleItemPosition()
                    val visibleRangeEndIndex = layoutManager.findLastVisibleItemPosition()

                    // With the first visible at 2 and the last at 8, the middle is 5 and the range
                    // is 6. A selected item at 7 targets 10, and one at 3 targets 0. Scrolling
                    // past the selection pulls it toward the centre.
                    val mMiddleOfRange = (visibleRangeStartIndex + visibleRangeEndIndex) / 2

                    val newRange = visibleRangeEndIndex - visibleRangeStartIndex

                    // Shift the target so the selected item ends up near the middle of the list
                    val selectedPositionWithLeftOffset =
                        if (adapterPosition > mMiddleOfRange) adapterPosition + newRange / 2
                        else adapterPosition - newRange / 2

                    // Keeps the scroll target from going below 0 when the selection is near the
                    // start of the list.
                    val allowedPositionWithLeftOffset = selectedPositionWithLeftOffset.coerceIn(
                        0,
                        propertyTypesAdapter!!.itemCount
                    )

                    // Posted 100 ms later so the scroll runs after the data change has been laid
                    // out.
                    rvPropertyTypes?.postDelayed({
                        rvPropertyTypes?.smoothScrollToPosition(allowedPositionWithLeftOffset)
                    }, 100)
                }
            }
        }
    }

    private fun shouldShowAdditionalRooms(status: Boolean) {
        llAdditionalRoomsContainer?.visibility = if (status) View.VISIBLE else View.GONE

        if (!status) {
            // Hiding the section also empties its stored rooms, so hidden choices are not
            // uploaded.
            viewModel.adInfo?.additionalRooms?.clear()
        }
    }

    private fun shouldShowAgeOfProperty(status: Boolean) {
        llPropertyAgeContainer?.visibility = if (status) View.VISIBLE else View.GONE

        if (!status) {
            // Hiding the section resets the stored age to 0.
            viewModel.adInfo?.propertyAge = 0
        }
    }

    private fun shouldShowBaths(status: Boolean) {
        llBathContainer?.visibility = if (status) View.VISIBLE else View.GONE
        if (status) {
            // When shown, the previously chosen key is restored. When hidden, the spinner goes
            // back to its first entry.
            sBaths?.setSelection(viewModel.selectedBathKey)
        } else {
            sBaths?.setSelection(0)
        }
    }

    private fun shouldShowBeds(status: Boolean) {
        llBedContainer?.visibility = if (status) View.VISIBLE else View.GONE
        if (status) {
            // Same rule as baths: restore the saved key when shown, reset to the first entry when
            // hidden.
            sBeds?.setSelection(viewModel.selectedBedKey)
        } else {
            sBeds?.setSelection(0)
        }
    }

    // Error Handling
    private fun showError(mEditTextView: EditText?) {
        mEditTextView?.let {
            // Marks the field by swapping its background to the error drawable. Nothing here
            // restores the normal one.
            it.background = ContextCompat.getDrawable(this, R.drawable.add_property_input_field_error)
        }
    }

    private fun showLoader() {
        pbTitle?.visibility = View.VISIBLE
    }

    private fun showSnack(
        msg: String,
        isRetryAvailable: Boolean
    ) {
        // The retry variant is used only when retry is requested.
        if (isRetryAvailable) {
            showSnackbar(customErrorSnackHelper, msg, isRetryAvailable)
        } else {
            showSnackbar(customErrorSnackHelper, msg)
        }
    }

    /**
     * Turns purpose, type and location input on or off together. Other fields are not affected.
     */
    private fun updatePrimaryInfoState(status: Boolean) {
        rgPurpose?.isEnabled = status
        rbBuy?.isEnabled = status
        rbRent?.isEnabled = status

        rgPropertyType?.isEnabled = status
        rbResidential?.isEnabled = status
        rbCommercial?.isEnabled = status

        tvAddLocation?.isEnabled = status
        ivRemoveLocation?.isEnabled = status
        tvTapHere?.isEnabled = status
        tvYourLocationIsMarked?.isEnabled = status
    }

    private fun updateUiClickable(adInfo: AdInfo) {
        // Only STARTED and UPLOADING count as busy. In every other status the buttons are enabled
        // again.
        val isIdleState =
            adInfo.apiStatus != ApiStatusEnum.STARTED && adInfo.apiStatus != ApiStatusEnum.UPLOADING

        // While busy, this view is shown over the form to absorb taps.
        vClickConsumer?.visibility = if (isIdleState) View.GONE else View.VISIBLE

        tvUploadNow?.isEnabled = isIdleState
        tvSaveAsDraft?.isEnabled = isIdleState
    }

    // METHODS
    private fun uploadNow() {
        uploadProperty(false)
    }

    private fun uploadProperty(isForcedSave: Boolean) {
        // The no-images prompt appears only for a real upload (not a draft), when the list is null
        // or empty and the view model allows it. Drafts never see it.
        if (viewModel.adInfo?.imagesList.isNullOrEmpty() && viewModel.shouldShowNoImagesUploadedDialog() && !isForcedSave) {
            NoImagesUploadedDialog(
                this@AddPropertyActivity,
                R.style.NoImagesUploadedDialog
            ) {
                // Confirming the dialog always continues as a full upload (true), even without
                // images.
                viewModel.preUploadProperty(true)

                initiatePropertyUpload()

                viewModel.publishUploadProperty(true, viewModel.adInfo)
            }.show()
        } else {
            // A draft save passes false here and to the publish call; a normal upload passes true.
            viewModel.preUploadProperty(!isForcedSave)

            initiatePropertyUpload()
            viewModel.publishUploadProperty(!isForcedSave, viewModel.adInfo)
        }
    }

    // SUBSCRIBERS/OBSERVERS
    // EventBus Observers
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnPropertyUpload(event: AddPropertyApiEvent) {
        // The status is set to UPLOADED before the UI handler runs, so it sees the finished state.
        if (event.isSuccess) {
            viewModel.adInfo?.apiStatus = ApiStatusEnum.UPLOADED

            // Resetting the images list with the response data
            mUploadedImages = ArrayList(event.adInfo.imagesList)

            val propertyId = viewModel.adInfo?.propertyId
            propertyId?.length

            if (event.adInfo != null) {
                viewModel.adInfo = event.adInfo
            }

            handleStatusChangeUi(event)
            hideLoader()
        } else if (event.apiStatusEnumCode == ApiStatusEnum.QUOTA_INSUFFICIENT.value) {
            viewModel.adInfo?.apiStatus = ApiStatusEnum.FAILED

            // Open Available Packages Dialog
            DialogBottomMessage(
                this,
                true,
                getString(R.string.add_property_lbl_listing_quota_not_available),
                getString(R.string.add_property_msg_listing_quota_not_available),
                getString(R.string.bottom_sheet_buy_premium_listing),
                DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT
            ) {
                // The button click is logged before the package screen opens.
                AnalyticsUtils.logFragmentDialogAnalytics(
                    EventStringsEnum.EVENT_PARAM_ADD_PROPERTY_PREMIUM_LISTINGS,
                    EventStringsEnum.EVENT_PARAM_LABEL_BTN_CLICKED
                )

                ConfigurationPM.openBuyLayerPackage(
                    this,
                    getString(R.string.payment_value_add_property_cta_upload_limit),
                    null,
                    null
                )
            }.show()

            hideLoader()
        } else if (event.responseType == ConfigurationPM.STATUS_RESPONSE_TYPE) {
            viewModel.adInfo?.apiStatus = event.adInfo.apiStatus
            viewModel.adInfo?.let { updateUiClickable(it) }

            hideLoader()
        } else {
            viewModel.adInfo?.apiStatus = ApiStatusEnum.FAILED

            // The raw failure message goes through the shared sync handler before display. Retry
            // is offered.
            val message = Constants.syncFailureMessageHandling(this, event.message)
            showSnack(message, true)
            viewModel.adInfo?.let { updateUiClickable(it) }
            hideLoader()
        }
    }

    /**
     * The caller reads "upload_later" to learn whether the ad was kept locally.
     */
    protected fun closeActivityWithDelay(forceLocal: Boolean) {
        val bundle = Intent()
            .also { returnIntent ->
                returnIntent.putExtra("upload_later", forceLocal)
            }

        // Waits 700 ms before returning RESULT_OK and finishing, so on-screen feedback can be seen
        // first.
        Handler(Looper.getMainLooper()).postDelayed({
            setResult(RESULT_OK, bundle)
            finish()

        }, 700L)
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_ADD_PROPERTY.value
    }

    protected fun getFlAddImages(): FrameLayout? {
        return flAddImages
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_add_property
    }

}
