/*
 * Handles user profile resource emissions. Null values and statuses other than success or error
 * are ignored. Both success and error update the package information and the bottom bar, and
 * success then scrolls to the view for sectionToScroll.
 */
package com.talrinia.pm.ui.activity

import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.pm.agency.UserProfile
import com.talrinia.pm.mylistings.bottomsheets.SectionToScrollEnum
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for user profile resource
 * Updates package information and scrolls to the requested section
 */
internal class ResourceScrollCollector(
    private val activity: AdActivityApp<*>
) : FlowCollector<Resource<UserProfile>?> {
    
    override suspend fun emit(value: Resource<UserProfile>?) {
        if (value == null) return
        
        with(activity) {
            when (value.status) {
                Status.SUCCESS -> {
                    updatePackageInformation(value.data)
                    updateBottomBarWithApplicableCredits()

                    // Scroll to the requested section
                    when (sectionToScroll) {
                        SectionToScrollEnum.IMAGES -> {
                            // A null view passes position 0, and sections other than IMAGES and
                            // AMENITIES cause no scroll.
                            scrollToPosition(flAddImagesFragment?.top ?: 0)
                        }
                        
                        SectionToScrollEnum.AMENITIES -> scrollToPosition(layoutFeatures?.top ?: 0)
                        else -> {}
                    }
                }

                Status.ERROR -> {
                    // Error passes no profile data, only isError = true, so the package
                    // information is updated from the error state.
                    updatePackageInformation(isError = true)
                    updateBottomBarWithApplicableCredits()
                }

                else -> {}
            }
        }
    }
}
