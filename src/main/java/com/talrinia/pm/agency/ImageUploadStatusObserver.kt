/*
 * Collects the view model's image-upload status flow with an ImageUploadStatusCollector and
 * suspends for as long as collection runs.
 */
package com.talrinia.pm.agency

internal class ImageUploadStatusObserver(
    private val activity: AgencyInfoActivity
) {
    suspend operator fun invoke() {
        activity.viewModel.imageUploadStatus.collect(collector = ImageUploadStatusCollector(activity = activity))
    }
}
