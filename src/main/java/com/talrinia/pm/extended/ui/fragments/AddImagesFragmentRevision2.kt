/*
 * Adapts the shared image-picking section to the revised add-property view model, taking that
 * model's class from the hosting activity and its layout from the model. After the base handling
 * of a picker result, each successful pick is logged as a gallery or camera event tagged with the
 * ad purpose's gaName, and each reorder is logged as a drag event.
 */
package com.talrinia.pm.extended.ui.fragments

import android.app.Activity
import android.content.Intent
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.pm.extended.services.PropertyUploadService
import com.talrinia.pm.extended.viewmodels.AddPropertyViewModelRevision2
import com.talrinia.pm.ui.fragment.AddImagesFragment

open class AddImagesFragmentRevision2<VM : AddPropertyViewModelRevision2> : AddImagesFragment<AddPropertyViewModelRevision2>() {

    /**
     * The class the hosting form asked for (the post-ad form asks for its own subclass), so the
     * section gets the form's view model and its ad.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<AddPropertyViewModelRevision2> =
        ((activity as? BaseActivity<*, *>)?.getViewModel() ?: AddPropertyViewModelRevision2::class.java) as Class<AddPropertyViewModelRevision2>

    override fun getPropertyUploadServiceClass(): Class<out PropertyUploadService> = PropertyUploadService::class.java

    override fun getLayoutRes(): Int = viewModel.getImagesFragmentLayoutRes()

    /**
     * Does nothing, so this section sets no status bar color.
     */
    override fun updateStatusBarColor() = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks log nothing.
        if (resultCode == Activity.RESULT_OK) {
            with(viewModel) {
                when (requestCode) {
                    // Codes 3331 and 5551 both log gallery events, 4441 logs a camera event, and
                    // any other code logs nothing.
                    3331 -> {
                        logGalleryImageEvent(PurposeEnum.getPurposeFromId(adInfo?.purposeId).gaName)
                    }
                    4441 -> {
                        logCameraImageEvent(PurposeEnum.getPurposeFromId(adInfo?.purposeId).gaName)
                    }
                    5551 -> {
                        logGalleryImageEvent(PurposeEnum.getPurposeFromId(adInfo?.purposeId).gaName)
                    }
                }
            }
        }
    }

    override fun onImagesListReorder(fromPosition: Int, toPosition: Int) {
        // Moving the image at position 0 to position 2 logs "0:2".
        viewModel.logImageDragEvent("$fromPosition:$toPosition")

    }
}
