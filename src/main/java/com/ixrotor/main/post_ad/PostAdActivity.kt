/*
 * Drives the screen for posting a new ad or editing an existing one, on top of a shared ad
 * activity base and PostAdViewModel. On creation it sets edit mode and locks location changes, and
 * a later call to setAdInfo keeps them locked when the city is missing or invalid. A purpose
 * change rewrites the ad's purpose and refreshes the rent frequency view. Submitting logs a review
 * event and processes images first, then either updates or uploads the ad. The upload's status
 * stream drives the progress display, navigation, error dialogs and analytics events.
 */
package com.ixrotor.main.post_ad

import android.os.Bundle

import androidx.lifecycle.Observer

import com.bayut.bayuteg.R
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.api6.PurposeInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.ui.activity.AdActivityApp

class PostAdActivity : AdActivityApp<PostAdViewModel>() {

    override fun getLayoutRes(): Int {
        return R.layout.ad_activity
    }

    override fun getViewModel(): Class<PostAdViewModel> {
        return PostAdViewModel::class.java
    }

    /**
     * The type id is set before the lookup because adTypeInfo is resolved from that same id.
     */
    override fun setDefaultPropertyType(adInfo: AdInfo) {
        adInfo.setTypeId(3)
        adInfo.adTypeInfo =
            viewModel.getPropertyTypeByTypeId(adInfo.typeId)
    }

    /**
     * Visibility is set before the value, and both calls accept a null ad.
     */
    private fun showHideRentFrequencyView(adInfo: AdInfo?) {
        setRentFrequencyVisibility(adInfo)
        setRentFrequency(adInfo)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, with edit mode taken from isEditProperty().
        enableDisableEditPropertyMode(isEditProperty())
        // Location changes start locked here, whatever setAdInfo later receives.
        enableLocationChange(false)
    }

    override fun onPurposeChanged(selectedPurpose: PurposeEnum) {
        super.onPurposeChanged(selectedPurpose)
        val adInfo = viewModel.adInfo
        // When the view model has no ad, the safe call skips the assignment and the null ad is
        // still passed on to refresh the rent view.
        viewModel.adInfo?.purposeInfo = PurposeInfo.fromPurposeEnum(selectedPurpose)
        showHideRentFrequencyView(adInfo)
    }

    override fun proceedToPropertyUpload(imagesAvailable: Boolean?) {
        // The review event goes out before image processing, passing the inverse of isUploadNow.
        viewModel.postAdEventsLogger.logReviewAdEvent(viewModel.adInfo,isEditProperty,!isUploadNow)
        // Only LOADING and SUCCESS are acted on; every other status is ignored here.
        viewModel.processPropertyImages().observe(this@PostAdActivity, Observer<Resource<Boolean>> {
            when (it.status) {
                Status.LOADING -> showLoader()
                Status.SUCCESS -> {
                    // A non-empty propertyId means the ad already exists on the server and is
                    // updated; a null or empty id posts a new ad.
                    if (!viewModel.adInfo?.propertyId.isNullOrEmpty()){
                        updateAd()
                    }else{
                        uploadAd()
                    }
                }
                else -> {}
            }
        })
    }

    override fun setAdInfo(propertyInfo: AdInfo?) {
        super.setAdInfo(propertyInfo)
        // A present and valid city leaves the current setting untouched, so this can only lock
        // location changes, never unlock them.
        if (propertyInfo?.selectedCity == null || !propertyInfo.selectedCity.isValidLocation) {
            enableLocationChange(false)
        }
    }

    private fun uploadAd() {
            // Each status of the upload maps to progress handling, a dialog or navigation, and
            // most of them also log a submit event with the status code as text.
            viewModel.uploadAd().observe(this@PostAdActivity, Observer<Resource<Long>> {
            when (it.status) {
                Status.LOADING -> showPostAdProgress()
                Status.SUCCESS -> {
                    // The returned id is stored as text, for example 12345 becomes "12345", so a
                    // later submit takes the update path.
                    viewModel.adInfo?.setPropertyId(it.data.toString())
                    hidePostAdProgress()
                    navigateAfterPostAdSuccess()
                    viewModel.postAdEventsLogger.logSubmitAdEvent(viewModel.adInfo,userPackageInfo, GADataLayerEnums.SUCCESS.value,isEditProperty,it.statusCode.toString())
                }
                Status.ERROR -> {
                    viewModel.postAdEventsLogger.logSubmitAdEvent(viewModel.adInfo,userPackageInfo, GADataLayerEnums.ERROR.value,isEditProperty,it.statusCode.toString())
                    hidePostAdProgress()
                    // A non-empty server message is shown; otherwise the generic server error
                    // string is used.
                    showErrorDialog(if (!it.message.isNullOrEmpty()) it.message ?: "" else getString(R.string.STR_SERVER_ERROR))
                }
                Status.ACCOUNT_DELETED -> {
                    viewModel.postAdEventsLogger.logSubmitAdEvent(viewModel.adInfo,userPackageInfo, GADataLayerEnums.ACCOUNT_DELETED.value,isEditProperty,it.statusCode.toString())
                    hidePostAdProgress()
                    showErrorDialog(it.message ?: getString(R.string.STR_SERVER_ERROR))
                }
                // Unlike the error, deleted-account and unauthorized cases, this branch and
                // NO_INTERNET log no submit event.
                Status.NO_DATA_FOUND -> {
                    hidePostAdProgress()
                    showErrorDialog(it.message ?: getString(R.string.STR_SERVER_ERROR))
                }
                Status.NO_INTERNET -> {
                    hidePostAdProgress()
                    showErrorDialog(it.message ?: getString(R.string.STR_SERVER_ERROR))
                }
                Status.UNAUTHORIZED -> {
                    viewModel.postAdEventsLogger.logSubmitAdEvent(viewModel.adInfo,userPackageInfo, GADataLayerEnums.UNAUTHORIZED.value,isEditProperty,it.statusCode.toString())
                    hidePostAdProgress()
                    showErrorDialog(it.message ?: getString(R.string.STR_SERVER_ERROR))
                }
                else -> {}
            }
        })
    }
}
