/*
 * Presents the units passed in through the fragment arguments in an expandable bottom sheet, and
 * opens a full-screen image slider when the list's adapter reports a set of image ids.
 * onCreateDialog lets the sheet grow up to the screen height. onViewCreated then sets the title,
 * inflates the units layout into the base sheet's view stub, and only afterwards calls initUi,
 * because the RecyclerView that initUi looks up exists only once the stub has been inflated.
 */
package com.ixrotor.main.projects.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.browselisting.ui.bottomsheets.ExpandableBottomSheet
import com.ixrotor.main.detail.ui.ImageSliderActivity
import com.ixrotor.main.projects.ui.adapter.AvailableUnitsAdapter
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.model.Image
import com.talrinia.common.util.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows a bottom sheet containing all available units for a Project.
 */
class AvailableUnitsBottomSheet: ExpandableBottomSheet<ListingSearchViewModel>() {

    private lateinit var rvAvailableUnits: RecyclerView

    private var availableUnitsAdapter: AvailableUnitsAdapter? = null

    /**
     * Expects the stub layout to be inflated already, or the lookup into the lateinit field fails.
     * A missing AVAILABLE_UNITS argument gives an empty adapter rather than an error.
     */
    private fun initUi(rootView: View) {
        rvAvailableUnits = rootView.findViewById(R.id.rv_available_units)
        rvAvailableUnits.layoutManager = LinearLayoutManager(requireContext())

        val adapter = AvailableUnitsAdapter(arguments?.getParcelableArrayList(AVAILABLE_UNITS)
            ?: emptyList()) {
            openImageSliderWithCustomTitle(it)
        }

        rvAvailableUnits.adapter = adapter
        availableUnitsAdapter = adapter
    }

    /**
     * Wraps each string as an Image's imageId, so two ids become two Image objects, and launches
     * the slider with the floor-plan title and fixed display flags.
     */
    private fun openImageSliderWithCustomTitle(images: List<String>) {
        val intent = Intent(requireContext(), ImageSliderActivity::class.java)
        intent.putParcelableArrayListExtra("images", ArrayList(images.map { Image().apply { imageId = it} }))
        intent.putExtra("is_show_close_button", true)
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("custom_title", getString(com.talrinia.pm.R.string.STR_FLOOR_PLAN))
        intent.putExtra("is_from_projects", true)
        intent.putExtra("custom_image_priority", ImageLoadingPriortiesEnum.LARGE_800)
        startActivity(intent)
    }

    override fun getFirebaseScreenName(): String {
        return ""
    }

    companion object {
        const val AVAILABLE_UNITS = "available_units"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Only a BottomSheetDialog exposes the behavior; turning off fit-to-contents and capping
        // the height at the screen height lets the sheet expand beyond its content's natural size.
        if (dialog is BottomSheetDialog) {
            val sheet = dialog.behavior
            sheet.setFitToContents(false)
            sheet.setMaxHeight(DisplayUtils.getScreenHeight(requireContext()))
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bottomSheetTitle.text = getString(R.string.lbl_available_units)
        view.findViewById<TextView>(com.talrinia.login.R.id.tv_title)?.text = getString(R.string.lbl_available_units)

        // The layout resource must be set before inflate(); the ?. calls skip both steps when the
        // stub reference is null.
        binding.bottomSheetViewStub.viewStub?.layoutResource = R.layout.bottom_sheet_project_available_units
        val inflatedView = binding.bottomSheetViewStub.viewStub?.inflate()

        inflatedView?.updateLayoutParams { height = contentHeight }

        initUi(view)
    }

    override fun getViewModel(): Class<out ListingSearchViewModel> {
        return ListingSearchViewModel::class.java
    }

    override fun isToUseParentFragmentContext(): Boolean {
        return true
    }
}
