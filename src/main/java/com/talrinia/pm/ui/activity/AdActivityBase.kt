package com.talrinia.pm.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.dialog.DialogBottomMessage
import com.talrinia.common.util.Configuration
import com.talrinia.pm.R
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base of the screens that add or edit an ad. The form is checked section by section; each
 * section that fails adds its error type to the list the view model fills, and the screen marks
 * the matching views.
 */
abstract class AdActivityBase<VM : AddPropertyViewModelBase> : BaseActivity<VM, ViewDataBinding>() {

    companion object {
        const val IS_PRIMARY_INFO_UPDATABLE = "is_primary_info_updatable"
        const val KEY_AD_INFO = "ad_info"
        const val KEY_AD_ID = "ad_id"
        const val KEY_IS_EDIT_PROPERTY = "is_edit_property"
        const val KEY_IS_WEB_VIEW = "is_web_view"
        const val KEY_SECTION_TO_SCROLL = "section_to_scroll"
    }

    /**
     * True when the screen was opened on an existing ad; read from the intent in onCreate.
     */
    @JvmField
    var isEditProperty = false

    /**
     * False once the user chose to keep the ad as a draft instead of publishing it now.
     */
    var isUploadNow = true
    var isWebView = false

    var llRentFrequencyContainer: View? = null
    var sRentFrequency: Spinner? = null

    fun isEditProperty(): Boolean = isEditProperty

    /**
     * The form's views are looked up by id; its layout has no data binding.
     */
    override fun isToNotUseViewBinding(): Boolean = true

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_ADD_PROPERTY.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isEditProperty = intent.getBooleanExtra(KEY_IS_EDIT_PROPERTY, false)
        isWebView = intent.getBooleanExtra(KEY_IS_WEB_VIEW, false)
        viewModel.isPropertyEdit = isEditProperty
        viewModel.isPrimaryInfoUpdatable = intent.getBooleanExtra(IS_PRIMARY_INFO_UPDATABLE, !isEditProperty)
        initViews()
        initListeners()
        // An ad handed over by the caller is edited; otherwise the form starts from a new ad of
        // the screen's default type.
        val adInfo: AdInfo? = intent.getParcelableExtra(KEY_AD_INFO)
        // The view model posts its default ad (postValue) while it is built; the form's ad is set
        // once that has arrived, as an ad set earlier would be overwritten by it.
        val adInfoLiveData = viewModel.getAdInfoLiveData()
        adInfoLiveData?.observe(this, object : Observer<AdInfo?> {
            override fun onChanged(value: AdInfo?) {
                val defaultAdInfo = value ?: return
                adInfoLiveData.removeObserver(this)
                if (adInfo != null) {
                    setAdInfo(adInfo)
                    return
                }
                // A new ad starts from the form's empty values, not from one kept earlier.
                resetAdInfoDataFromCache(true)
                if (defaultAdInfo.purposeId.isNullOrEmpty()) {
                    defaultAdInfo.purposeId = PurposeEnum.for_sale.id
                }
                setDefaultPropertyType(defaultAdInfo)
                setAdInfo(defaultAdInfo)
            }
        })
    }

    /**
     * Looks up the form's common views; every view is optional, so a layout without one of them
     * still opens.
     */
    protected open fun initViews() {
        llRentFrequencyContainer = findViewById(R.id.rent_frequency_container)
        sRentFrequency = findViewById(R.id.spinner_frequency)
    }

    protected open fun initListeners() {
        sRentFrequency?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val frequency = parent?.getItemAtPosition(position) as? KeyValueModel<*> ?: return
                viewModel.adInfo?.rentFrequency = frequency.key
                viewModel.adInfo?.selectedRentFrequencyId = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Clears the ad kept in the cache and resets the form's ad to empty values.
     */
    open fun resetAdInfoDataFromCache(new: Boolean) {
        viewModel.resetAdInfoModelInCache(new)
    }

    /**
     * Gives a new ad its property type; the app screens pick their default type here.
     */
    protected open fun setDefaultPropertyType(adInfo: AdInfo) {}

    /**
     * Stores the ad in the view model (synchronously, so the form reads it at once) and fills the
     * form from it.
     */
    open fun setAdInfo(adInfo: AdInfo?) {
        if (adInfo == null) return
        val adInfoLiveData = viewModel.getAdInfoLiveData()
        if (adInfoLiveData == null) {
            viewModel.setAdInfoLiveData(MutableLiveData(adInfo))
        } else {
            adInfoLiveData.value = adInfo
        }
        setRentFrequencyVisibility(adInfo)
        setRentFrequency(adInfo)
    }

    open fun onPurposeChanged(selectedPurpose: PurposeEnum) {
        viewModel.adInfo?.purposeId = selectedPurpose.id
        viewModel.enableSaveDraftButton()
    }

    /**
     * The rent frequency applies only to rent ads.
     */
    fun setRentFrequencyVisibility(adInfo: AdInfo?) {
        val isRent = PurposeEnum.to_rent.id == adInfo?.purposeId
        llRentFrequencyContainer?.visibility = if (isRent) View.VISIBLE else View.GONE
    }

    /**
     * A rent ad without a frequency gets the first one of the list; any other ad loses it.
     */
    fun setRentFrequency(adInfo: AdInfo?) {
        if (adInfo == null) return
        if (PurposeEnum.to_rent.id != adInfo.purposeId) {
            adInfo.rentFrequency = null
            return
        }
        val frequencyList = Configuration.frequencyList
        if (adInfo.rentFrequency.isNullOrEmpty() && frequencyList.isNotEmpty()) {
            adInfo.rentFrequency = frequencyList[0].key
            adInfo.selectedRentFrequencyId = 0
        }
        val position = frequencyList.indexOfFirst { it.key.equals(adInfo.rentFrequency, true) }
        if (position >= 0 && position < (sRentFrequency?.adapter?.count ?: 0)) {
            sRentFrequency?.setSelection(position)
        }
    }

    /**
     * Edit mode keeps the primary information (purpose, type, location) fixed unless the view
     * model allows updating it.
     */
    open fun enableDisableEditPropertyMode(isEdit: Boolean?) {
        isEditProperty = isEdit == true
        viewModel.isPropertyEdit = isEditProperty
    }

    /**
     * Processes the ad's images and then updates it on the server; the outcome is shown by
     * updateAdAfterUpload.
     */
    open fun proceedToPropertyUpload(imagesAvailable: Boolean?) {
        showLoader()
        lifecycleScope.launch(Dispatchers.IO) {
            val adInfoRef = ObjectRef<AdInfo?>()
            adInfoRef.element = viewModel.adInfo
            val isImagesDeleted = viewModel.processImagesDeletion()
            val isImagesUploaded = viewModel.processImagesUploadingRequest(viewModel.adInfo)
            if (isImagesDeleted && isImagesUploaded) {
                adInfoRef.element = viewModel.processPostAdRequest() ?: viewModel.adInfo
            }
            updateAdAfterUpload(isImagesDeleted, isImagesUploaded, adInfoRef)
        }
    }

    open fun showLoader() {
        showProgress()
    }

    open fun hideLoader() {
        hideProgress()
    }

    open fun onPropertyUploadSuccess() {}

    open fun onPropertyUploadFailure() {}

    fun showErrorDialog(message: String?) {
        if (isFinishing) return
        DialogBottomMessage(
            this,
            true,
            getString(R.string.STR_SERVER_ERROR),
            message ?: getString(R.string.STR_SERVER_ERROR),
            getString(R.string.STR_OK),
            DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT
        ) {}.show()
    }

    /**
     * Copies what the server returned for the uploaded ad into the form's ad.
     */
    open fun populateRequiredFields(adInfo: AdInfo) {
        viewModel.adInfo?.let {
            it.propertyId = adInfo.propertyId
            it.apiStatus = adInfo.apiStatus
            it.status = adInfo.status
        }
    }

    /**
     * After a successful upload the caller learns the ad changed and the screen closes.
     */
    open fun postUploadSuccessDialog(adInfo: AdInfo) {
        onPropertyUploadSuccess()
        setResult(RESULT_OK, intent.putExtra(KEY_AD_INFO, adInfo))
        finish()
    }

    /**
     * The form sections an ad can fail on.
     */
    enum class AddPropertyErrorTypEnum {
        ERROR_PROPERTY_TYPE,
        ERROR_CITY,
        ERROR_LOCATION,
        ERROR_BEDROOMS,
        ERROR_BATHROOMS,
        ERROR_AREA,
        ERROR_PRICE,
        ERROR_ADVANCE_AMOUNT,
        ERROR_ADVANCE_AMOUNT_INVALID,
        ERROR_MONTHLY_INSTALLMENT_AMOUNT,
        ERROR_MONTHLY_INSTALLMENT_AMOUNT_INVALID,
        ERROR_REMAINING_NUMBER_OF_INSTALLMENTS,
        ERROR_PROPERTY_TITLE_MIN,
        ERROR_PROPERTY_TITLE_MIN_LANG_2_REVERSE,
        ERROR_PROPERTY_DESCRIPTION_MIN,
        ERROR_PROPERTY_DESCRIPTION_MIN_LANG_2_REVERSE,
        ERROR_MOBILE_NO_REQUIRED,
        ERROR_PHONE_NO_INVALID,
        ERROR_PROPERTY_EMAIL
    }
}
