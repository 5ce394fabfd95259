/*
 * Shows a property's amenities as one Compose list inside an expandable bottom sheet. onCreate
 * reads the PropertyInfo and the amenity groups from the arguments and flattens the groups into
 * amenityList. onViewCreated then inflates the feature layout into the view stub and renders that
 * list. When there are more than ten amenities, a fading overlay is added to the dialog container,
 * and the slide callback moves its bottom margin as the sheet is dragged. Reaching the expanded
 * state logs a maximize event through the view model, and dismissal logs a minimize event.
 */
package com.ixrotor.main.browselisting.ui.bottomsheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.ixrotor.main.ui.compose.AmenitiesList
import com.ixrotor.main.viewmodels.PropertyActionViewModel
import com.talrinia.common.model.Amenities
import com.talrinia.common.model.Amenity
import com.talrinia.common.model.PropertyInfo
import com.talrinia.pm.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FeatureAmenitiesBottomSheet: ExpandableBottomSheet<PropertyActionViewModel>() {
    companion object {
        const val TAG = "FeatureAmenitiesBottomSheet"
        const val PROPERTY_INFO = "PropertyInfo"
        const val AMENITIES = "amenities"
    }

    /**
     * Set only in onViewCreated when the list has more than ten entries; while null, onSlide
     * changes nothing.
     */
    var fadingEffect: View? = null
    private var propertyInfo: PropertyInfo? = null
    private lateinit var composeAmenitiesView: ComposeView
    private val amenityList = arrayListOf<Amenity>()
    /**
     * Used as the multiplier when slideOffset is zero or positive. For example, if it resolves to
     * -100 px, an offset of 0.5 gives a bottom margin of -50 px.
     */
    private val fadingEffectMargin by lazy {
        resources.getDimensionPixelSize(R.dimen._minus50sdp)
    }
    private val fadingEffectMinimizeMargin by lazy {
        resources.getDimensionPixelSize(com.bayut.bayuteg.R.dimen._50sdp)
    }

    /**
     * Clearing first keeps a second call from duplicating entries; each Amenities group
     * contributes its amenity entries in order.
     */
    private fun populateAmenityList(list: List<Amenities>) {
        amenityList.clear()
        amenityList.addAll(list.flatMap { it.amenity })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        propertyInfo = arguments?.getParcelable(PROPERTY_INFO)
        // A missing argument becomes an empty list, so nothing is shown and no fading overlay is
        // added.
        val amenities = arguments?.getParcelableArrayList(AMENITIES) ?: arrayListOf<Amenities>()
        populateAmenityList(amenities)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // This fires on every transition into the expanded state, so repeated
                    // expansions log repeatedly.
                    viewModel.logFeaturesAmenitiesMaximizeEvent(propertyInfo)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                fadingEffect?.let { view ->
                    val layoutParam = view.layoutParams as ViewGroup.MarginLayoutParams
                    // A negative offset multiplied by the positive minimize margin also yields a
                    // margin of zero or below.
                    val marginTopMultiplier = if(slideOffset < 0) fadingEffectMinimizeMargin else fadingEffectMargin
                    layoutParam.bottomMargin = (marginTopMultiplier * slideOffset).toInt()
                    view.layoutParams = layoutParam
                }
            }
        })
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.logFeaturesAmenitiesMinimizeEvent(propertyInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomSheetTitle.text = getString(com.bayut.bayuteg.R.string.str_property_detail_features_amenities)
        view.findViewById<TextView>(com.talrinia.login.R.id.tv_title)?.text = getString(com.bayut.bayuteg.R.string.str_property_detail_features_amenities)
        // The layout resource has to be set before inflate, because inflate uses whatever resource
        // is set at that moment.
        binding.bottomSheetViewStub.viewStub?.layoutResource = com.bayut.bayuteg.R.layout.bottom_sheet_feature_amenities
        binding.bottomSheetViewStub.viewStub?.inflate()

        // This lookup only succeeds after the stub is inflated, since the ComposeView lives in the
        // inflated layout.
        composeAmenitiesView = view.findViewById(com.bayut.bayuteg.R.id.compose_amenities_view)
        composeAmenitiesView.apply {
            val layoutParams = this.layoutParams
            layoutParams.height = contentHeight
            this.layoutParams = layoutParams

            setContent {
                AmenitiesList(amenityList, viewModel.getAmenityDrawableMap())
            }
        }

        // Eleven amenities add the overlay, while ten do not.
        if (amenityList.size > 10) {
            val container = dialog!!.findViewById<ViewGroup>(com.talrinia.login.R.id.container)
            // Inflating with attachToRoot false returns the overlay itself, which is then added
            // explicitly; if the container is missing, fadingEffect is still set and onSlide keeps
            // adjusting its params.
            fadingEffect = layoutInflater.inflate(
                com.bayut.bayuteg.R.layout.features_bottomsheet_fading_layout,
                container,
                false
            )
            container?.addView(fadingEffect)
        }
    }

    override fun getViewModel(): Class<PropertyActionViewModel>
            = PropertyActionViewModel::class.java
}
