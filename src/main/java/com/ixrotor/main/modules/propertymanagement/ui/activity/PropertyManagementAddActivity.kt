/*
 * Adapts the shared add-property screen: it supplies its own view model class, upload service and
 * location picker, leaves feature selection and the images fragment empty, and checks the user's
 * role and license on creation. That check reads role ids and license numbers from the view model
 * and observes role groups from userRoleViewModel to find a display title. It then shows or hides
 * the authorization-code and expiry-date containers and may open RoleMismatchDialog. The companion
 * open overloads start the screen for a result, optionally carrying an AdInfo.
 */
package com.ixrotor.main.modules.propertymanagement.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bayut.bayuteg.R
import app.mitarex.PropertyAddViewModel
import com.ixrotor.main.locations.ui.activity.AddLocationScreenActivity
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.views.activities.ContainerActivity
import com.ixrotor.main.views.activities.accounts.dialog.RoleMismatchDialog
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.UserRoleEnum
import com.talrinia.common.model.UserRoles
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.AdInfoHelper
import com.talrinia.common.util.Configuration
import com.talrinia.locations.ui.activity.AddLocationActivity
import com.talrinia.login.viewmodels.UserRoleViewModel
import com.talrinia.pm.extended.services.PropertyUploadService
import com.talrinia.pm.service.PropertyUploadServiceBase
import com.talrinia.pm.ui.activity.AddPropertyActivity
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase

class PropertyManagementAddActivity : AddPropertyActivity() {
    lateinit var userRoleViewModel: UserRoleViewModel

    override fun getViewModel(): Class<out AddPropertyViewModelBase> {
        return PropertyAddViewModel::class.java
    }

    override fun openAddLocationActivity() {
        // The is_show_property_count resource value is passed as the metropolitan-cities argument,
        // so each resource configuration decides that option of the location picker.
        val isMetropolitanCities = resources.getBoolean(R.bool.is_show_property_count)
        AddLocationActivity.open(
            this, true, false, false, isMetropolitanCities, null,
            null, ArrayList(), Configuration.DEFAULT_ALGOLIA_CITY_LEVEL, 1010,
            AddLocationScreenActivity::class.java, AddLocationActivity.LocationTypeEnum.getAllLocationTypeList(), "",true
        )
    }

    override fun openFeatureSelectionActivity() {
        //no-op
    }

    override fun addImagesFragment() {

    }

    override fun getPropertyUploadServiceClass(): Class<out PropertyUploadServiceBase?> {
        return PropertyUploadService::class.java
    }

    /**
     * Uses only the first role id and the first license number; with no role id nothing changes.
     * The observer runs on each LiveData emission, so the containers are set and the dialog may
     * appear again every time.
     */
    private fun updateUiBasedOnUserInfo() {
        val userRoleIds =
            viewModel.getUserRoleIds()
        val userLicenseNumbers = viewModel.getUserLicenseNumbers()
        userRoleIds?.firstOrNull()?.let { userRoleId ->
            val listLiveData = userRoleViewModel.getGroupInfoUserRole(ArrayList())
            listLiveData.observe(this) { userRoleResult ->
                var userRoleTitle: String? = null
                // The first group that holds a UserRoles with the matching id wins, and its title
                // is taken in the preference language; the break skips the remaining groups.
                for (groupUserRolesInfo in userRoleResult) {
                    val roleName = groupUserRolesInfo.objectsList.filterIsInstance<UserRoles>()
                        .find { it.userRoleId == userRoleId }?.getUserRoleTitle(
                            LanguageEnum.fromString(
                                viewModel.preferenceHandler.language
                            )
                        )
                    if (roleName != null) {
                        userRoleTitle = roleName
                        break
                    }
                }
                if (userRoleTitle == null) {
                    // Fallback when no group matched: the enum entry whose firebaseEventName
                    // equals the view model's value supplies a string resource. If no entry
                    // matches, first throws NoSuchElementException.
                    userRoleTitle =
                        UserRoleEnum.values().first {
                            it.firebaseEventName == viewModel
                                .getUserRoleFirebaseEventName()
                        }.let { role ->
                            getString(
                                role.displayNameId
                            )
                        }
                }
                val finalUserRoleTitle = userRoleTitle
                // Role type two hides the authorization code and expiry date fields and skips the
                // license check; every other role shows the fields and checks.
                if (userRoleId == UserRoleEnum.USER_ROLE_TYPE_TWO.userRole) {
                    llAuthorizationCodeContainer?.visibility = View.GONE
                    llExpiryDateContainer?.visibility = View.GONE
                } else {
                    llAuthorizationCodeContainer?.visibility = View.VISIBLE
                    llExpiryDateContainer?.visibility = View.VISIBLE
                    val licenseNumber = userLicenseNumbers?.firstOrNull()?.number.orEmpty()
                    // licenseNumber is empty when the list is null or empty, or when its first
                    // number is null or empty, so flag is true in each case. For example, a null
                    // list makes size == 0 false, but licenseNumber is "", so the dialog still
                    // shows.
                    val flag = userLicenseNumbers?.size == 0 || licenseNumber.isEmpty()
                    if (flag) {
                        val dialog = RoleMismatchDialog(this, R.style.LicenseRegistrationPromptDialog)
                        dialog.titleResId = R.string.license_number_not_found
                        dialog.userRoleTitle = finalUserRoleTitle
                        dialog.language = viewModel.preferenceHandler.language
                        val activityRef = this
                        dialog.listener = (object : RoleMismatchDialog.ContactSupportListener {
                            override fun onContactSupport() {
                                // Contact support
                                ContainerActivity.open(activityRef, 2, Bundle(), null);
                            }

                            override fun onGoToSettings() {
                                AuthNavigator.openProfileSettingActivity(
                                    activityRef,
                                    1040
                                )
                                // Go to Settings
                            }

                            override fun onCancel() {
                                dialog.onBackPressed()
                            }

                        })
                        dialog.show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate so that the base-class setup runs before the role check.
        updateUiBasedOnUserInfo()
    }

    companion object {
        /**
         * Both overloads build the same intent. AdInfo goes into its extras only when it is
         * non-null, and the result returns to the given fragment or activity under requestCode.
         */
        fun open(fragment: Fragment, info: AdInfo?, requestCode: Int) {
            val intent = Intent(fragment.context, PropertyManagementAddActivity::class.java)
            info?.let { AdInfoHelper.writeToIntent(intent, it) }
            fragment.startActivityForResult(intent, requestCode)
        }

        fun open(activity: Activity, info: AdInfo?, requestCode: Int) {
            val intent = Intent(activity, PropertyManagementAddActivity::class.java)
            info?.let { AdInfoHelper.writeToIntent(intent, it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
