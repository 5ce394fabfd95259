package com.talrinia.pm.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.AdditionalRoom
import com.talrinia.common.model.Features
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.AdInfoHelper
import com.talrinia.pm.R
import com.talrinia.pm.event.AddPropertyApiEvent
import com.talrinia.pm.service.PropertyUploadServiceBase
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase
import org.greenrobot.eventbus.EventBus

open class AddPropertyActivity : BaseActivity<AddPropertyViewModelBase, ViewDataBinding>(){

    protected var flAddImages: FrameLayout? = null
    private var sBeds: Spinner? = null
    private var rbBuy: RadioButton? = null
    private var sBaths: Spinner? = null
    private var isEditProperty: Boolean = false
    private var activateDraft: Boolean = false
    private var tvAddLocation: TextView? = null
    private var rvAdditionalRooms: RecyclerView? = null
    private var tvAddMoreRooms: TextView? = null
    private var additionalRoomsAdapter: SelectedItemsAdapter<AdditionalRoom>? = null
    private var rvAddedFeatures: RecyclerView? = null
    private var addedFeaturesAdapter: SelectedItemsAdapter<Features>? = null
    protected var llExpiryDateContainer: LinearLayout? = null
    protected var llAuthorizationCodeContainer: LinearLayout? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // location picked from the location list
                1010 -> {
                    data?.extras?.let { extras ->
                        if (extras.getInt("key_request_code_location") == 1010) {
                            // Only the first returned location is used; a missing or empty list
                            // leaves the current location untouched.
                            data.getParcelableArrayListExtra<LocationInfo>("added_locations")?.firstOrNull()?.let {
                                hideError(tvAddLocation)
                                // isLocationChanged compares against the stored location, so it
                                // must run before adInfo.location is overwritten below; on a
                                // change the listing type goes back to Buy and the common fields
                                // are cleared.
                                if (viewModel.isLocationChanged(it)) {
                                    rbBuy?.isChecked = true
                                    resetAllCommonFields()
                                }
                                viewModel.run {
                                    // The old latitude and longitude belong to the previous
                                    // location, so they are reset before the new location is
                                    // stored.
                                    adInfo?.resetLatLong()
                                    adInfo?.location = it
                                }
                                onLocationSelected()
                            }
                        }
                    }
                }

                // features selected
                1020 -> {
                    // The adapter is cleared first so the returned list replaces the shown
                    // features instead of adding to them.
                    addedFeaturesAdapter?.removeAllItems()
                    viewModel.run {
                        // A missing extra sets featuresList to null, which hides the list below.
                        adInfo?.featuresList = data?.getParcelableArrayListExtra("feature_list")
                        adInfo?.propertyFeaturesGroup = data?.getParcelableArrayListExtra("features_group")
                        adInfo?.featuresList?.let { featureList -> addedFeaturesAdapter?.addItems(featureList) }
                    }
                    rvAddedFeatures?.visibility =
                        if (viewModel.adInfo?.featuresList?.isNotEmpty() == true) View.VISIBLE else View.GONE
                }

                // additional rooms added
                1030 -> {
                    // Cleared first so the returned rooms replace the shown ones.
                    additionalRoomsAdapter?.removeAllItems()
                    viewModel.run {
                        adInfo?.additionalRooms = data?.getParcelableArrayListExtra(AddAdditionalRoomsActivity.NEW_ADDED_ROOMS)
                        adInfo?.additionalRooms?.let { room -> additionalRoomsAdapter?.addItems(room) }
                    }
                    rvAdditionalRooms?.visibility =
                        if (!viewModel.adInfo?.additionalRooms.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // Errors are cleared only when at least one room came back; an empty result
                    // leaves the current error state as it is.
                    if (!viewModel.adInfo?.additionalRooms.isNullOrEmpty()) {
                        hideError(sBeds)
                        hideError(sBaths)
                        hideError(tvAddMoreRooms)
                    }
                }

                // location marked on the map
                2000 -> {
                    // The current coordinate is the default, so a missing extra keeps the old
                    // value. If adInfo is null, the 0.0 fallback is read but nothing is stored.
                    data?.getDoubleExtra("latitude",
                        viewModel.adInfo?.adLatitude ?: 0.0)
                        ?.let { viewModel.adInfo?.adLatitude = it }
                    data?.getDoubleExtra("longitude",
                        viewModel.adInfo?.adLongitude ?: 0.0)
                        ?.let { viewModel.adInfo?.adLongitude = it }
                    onLocationMarkedOnMap()
                }
            }
        }
    }

    override fun onBackPressed(){
        viewModel.showDeletePropertyLocalDialog(this, getString(R.string.STR_DISCARD_PROPERTY)
        ) { deleteAndUseFreshData, _ ->
        }
    }

    override fun onStart(){
        super.onStart()
        // Registration is paired with the unregister in onStop, so events arrive only while the
        // activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop(){
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns the view model class used by this activity.
     */
    override fun getViewModel(): Class<out AddPropertyViewModelBase>{
        return AddPropertyViewModelBase::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // A default area unit is set on the fresh adInfo. In edit mode that object is replaced
        // below, so the incoming info keeps its own value.
        viewModel.adInfo?.areaUnitInfo = viewModel.areaRepository.getDefaultSelectedAreaUnit()
        intent?.let { intent ->
            AdInfoHelper.readFromIntent(intent)?.let { incomingAddPropertyInfo ->
                isEditProperty = true
                // Intent data means an existing property is being edited; it replaces the view
                // model state and is also saved locally.
                viewModel.adInfo = incomingAddPropertyInfo
                viewModel.savePropertyInfoLocal(incomingAddPropertyInfo)
            }
        }
        // Views must exist before preFillData and updatePrimaryInfoState touch them.
        initUi()
        if (isEditProperty) {
            // The status check ignores case, so "Draft" and "DRAFT" also count.
            activateDraft = viewModel.adInfo?.status?.equals("draft", true) == true
            viewModel.adInfo?.let { preFillData(it) }
            updatePrimaryInfoState(viewModel.isPrimaryInfoUpdatable)
        }
    }

    protected open fun openAddLocationActivity(){
    }

    protected open fun openFeatureSelectionActivity() {
    }

    private fun getPropertyTypes(pte: PropertyTypeEnum){
    }

    private fun setPropertyInfo(info: AdInfo){
    }

    private fun handleStatusChangeUi(event: AddPropertyApiEvent){
    }

    protected open fun showPropertyUploadedDialog(event: AddPropertyApiEvent){
    }

    protected open fun getPropertyUploadServiceClass(): Class<out PropertyUploadServiceBase> =
        PropertyUploadServiceBase::class.java

    protected open fun addImagesFragment(){
    }

    private fun openProductDetailsPage(){
    }

    /**
     * Each hideError and showError overload swaps only the background drawable, choosing the
     * spinner or text field style.
     */
    private fun hideError(spinner: Spinner?){
        spinner?.background = ContextCompat.getDrawable(this, R.drawable.spinner_bg_add_property)
    }

    private fun showError(spinner: Spinner?){
        spinner?.background = ContextCompat.getDrawable(this, R.drawable.spinner_bg_add_property_error)
    }

    private fun hideError(textView: TextView?){
        textView?.background = ContextCompat.getDrawable(this, R.drawable.add_property_input_field)
    }

    private fun showError(textView: TextView?){
        textView?.background = ContextCompat.getDrawable(this, R.drawable.add_property_input_field_error)
    }

    companion object
}
