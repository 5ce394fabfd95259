/*
 * Implements IPmContract for this app by mapping listing-management requests to the app's own
 * screens: location pickers, post-ad and edit activities, the property detail screen, packages and
 * my listings. It also supplies resources, such as the amenity drawable map, the property type
 * resolver, the upsell animation and static map images, and it records ad upgrades in the stored
 * feedback statistics. Every ad edit overload picks its target through getPostAdClassByPurposeId.
 * The constructor's context and preferenceHandler are used only when
 * openPropertyDetailActivityRevision2 converts an AdInfo into a PropertyInfo.
 */
package com.ixrotor.main.module_contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.ixrotor.main.detail.ui.ImageSliderActivity
import com.ixrotor.main.enums.AmenityDrawableMap
import com.ixrotor.main.enums.PropertyTypeDrawableResolver
import com.ixrotor.main.locations.ui.activity.AddLocationScreenActivity
import com.ixrotor.main.post_ad.PostAdActivity
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.ui.extended.AddLocationActivityRevision2App
import com.ixrotor.main.utils.BaseHomeNavigator
import com.ixrotor.main.utils.StaticMapImageGenerator
import com.talrinia.browselisting.detail.model.RegulatoryInfo
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.model.CategoryFieldModel
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.pm.utils.ConfigurationPM
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase
import com.talrinia.locations.ui.activity.AddLocationActivity
import com.talrinia.locations.ui.activity.extended.AddLocationActivityRevision2
import com.talrinia.pm.R
import com.talrinia.pm.contractor.IPmContract
import com.talrinia.pm.extended.ui.fragments.AddImagesFragmentRevision2
import com.talrinia.pm.extended.viewmodels.AddPropertyViewModelRevision2
import com.talrinia.pm.core.rega_additional_info.RegulatoryInfoSectionModel
import com.talrinia.pm.mylistings.MyListingsActivityApp
import com.talrinia.pm.mylistings.bottomsheets.SectionToScrollEnum
import com.talrinia.pm.ui.activity.AdActivityApp
import com.talrinia.pm.ui.fragment.AdManagementBaseFragment
import com.google.gson.JsonElement
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList

class PmContractImpl(val context:Context, val preferenceHandler: PreferenceHandler, val generalRepository: UserFeedbackRepository):IPmContract {
    override fun selectCityForAgency(activity: Activity) {
        // The static flag is set before open, so the launched location screen can read it.
        AddLocationActivity.IS_LAUNCH_FROM_HOME_FRGMNT = true
        // Opens a city-level picker with request code 400, so the result comes back to the
        // activity under 400. The target is AddLocationActivityRevision2App, the same class that
        // getAddLocationActivityClassName returns, and all location types are allowed.
        AddLocationActivity.open(
            activity,
            true,
            false,
            false,
            false,
            null,
            null,
            null,
            Configuration.CITY_LEVEL,
            400,
            AddLocationActivityRevision2App::class.java,
            AddLocationActivity.LocationTypeEnum.getAllLocationTypeList(),
            "",
            "",
            false,
            ""
        )
    }

    override fun getAddLocationActivityClassName(): Class<out AddLocationActivityRevision2> {
        return AddLocationActivityRevision2App::class.java
    }

    override fun openPackagesScreen(activity: Activity, interactedFrom: String) {
        ConfigurationPM.openBuyLayerPackage(activity, interactedFrom, null, null)
    }

    /**
     * Read-modify-write in three steps: load the stored stats, raise the ad upgrade count on that
     * object, then save it back. Without the final set, the increment would not be persisted.
     */
    override fun updateAdUpgradeCountForFeedback() {
        val feedbackStatus = generalRepository.getFeedbackStats()
        feedbackStatus.increaseAdUpgradeCount()
        generalRepository.setFeedbackStatus(feedbackStatus)
    }

    override fun showRegulatoryInfoTitleInfo(context: Context) {
        TODO("Not yet implemented")
    }

    override fun mergeAndGroupResponses(
        extraFields: JsonElement,
        fields: List<CategoryFieldModel>,
        context: Context,
        languageCode: String
    ): List<RegulatoryInfoSectionModel> {
        TODO("Not yet implemented")
    }

    override fun openMortgageActivity(
        context: Context,
        propertyInfo: PropertyInfo?,
        deviceUUID: String?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Returns a new images section of the ad form each call.
     */
    override fun getAddImagesFragmentClass(): Fragment {
       return AddImagesFragmentRevision2<AddPropertyViewModelRevision2>()
    }

    override fun getAmenityDrawableMap(): HashMap<String, Int>{
        return AmenityDrawableMap().getAmenitiesDrawableMap()
    }

    fun openRegaDetailBottomSheet(fragmentManager: FragmentManager, agencyUiModel: Any,propertyInfo: PropertyInfo?){
        TODO("Not yet implemented")
    }

    override fun setStaticImageOfMap(
        context: Context,
        imageView: ImageView?,
        latitude: Double,
        longitude: Double,
    ) {
        // The URL is built from the coordinates even when imageView is null. In that case Glide is
        // never called and nothing is shown.
        val staticMapImageGenerator = StaticMapImageGenerator()
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.bg_img_location)
        val url: String = staticMapImageGenerator.getStaticImageUrl(latitude, longitude)
        imageView?.let {
            Glide.with(context)
                .load(url)
                .apply(options)
                .into(it)
        }
    }
    override fun getPropertyTypeDrawableUtils(): PropertyTypeDrawableUtilsBase {
        return PropertyTypeDrawableResolver()
    }
    /**
     * PostAdActivity starts through the caller's ActivityResultLauncher, so its result goes to the
     * callback registered with that launcher. The intent carries no extras.
     */
    override fun startPostAdFlow(activity: FragmentActivity, givePopUpRequiredForBillBoard: Boolean, activityLauncher: androidx.activity.result.ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, PostAdActivity::class.java)
        activityLauncher.launch(intent)
    }

    override fun startNafazVerificationActivity(activity: Activity,id: String?,type: String?, requestCode: Int) {
        // Always throws, for any arguments. isIdentityVerificationRequired returns false in this
        // implementation.
        throw UnsupportedOperationException("Not applicable for this product.")
    }

    override fun getImageSliderActivityClass(): Class<*> {
        return ImageSliderActivity::class.java
    }

    override fun openForDailyRental(activityApp: Activity, adId: String, requestCode: Int){
        TODO("Not yet implemented")
    }

    override fun openWithClearStack(context: Context?) {
        // Delegates to BaseHomeNavigator, passing context through unchanged, including null.
        BaseHomeNavigator.openWithClearStack(context)
    }

    override fun openForBuySellProperty(activity: FragmentActivity, adId: String?, requestCode: Int) {
        // Buy/sell listings always open PostAdActivity, with the given adId and request code.
        AdActivityApp.openForBuySellProperty(activity, PostAdActivity::class.java,adId,requestCode)
    }

    override fun openPropertyDetailActivityRevision2(
        fragment: Fragment, adInfo: AdInfo
    ) {
        // The parser may return null. In that case the list stays empty and the detail screen gets
        // no PropertyInfo.
        val propInfoObject = PropertyInfoParser.parseUIModelToPropertyInfo(adInfo,context,preferenceHandler)

        // Despite its name, this is a list of zero or one PropertyInfo, passed as the detail
        // screen's item list.
        val bundle = ArrayList<PropertyInfo>()
        propInfoObject?.let {
            bundle.add(propInfoObject)
        }
        // The library screen starts the app's own detail activity, as Home's and favourites' cards do,
        // as the user's own listing: the calling screen, the my-property flag its pages take and the
        // AdInfo that its Edit button edits.
        val intent = PropertyDetailActivityRevision3.newIntent(
            fragment.context,
            bundle,
            0,
            null,
            false,
            com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3::class.java,
            false
        )
        intent.putExtra(PropertyDetailActivityRevision3.SCREEN_NAME, ClassNameEnum.AD_MANAGEMENT_FRAGMENT.className)
        intent.putExtra(PropertyDetailActivityRevision3.IS_MY_PROPERTY, true)
        intent.putExtra("AdInfo", adInfo)
        // The result returns to the fragment under
        // AdManagementBaseFragment.REQUEST_CODE_PROPERTY_DETAIL.
        fragment.startActivityForResult(intent, AdManagementBaseFragment.REQUEST_CODE_PROPERTY_DETAIL)
    }

    override fun openMyListingActivity(context: Context) {
        MyListingsActivityApp.open(context)
    }

    override fun getUpSellAnimationResId(): Int {
        // The animation resource comes from the com.bayut.bayuteg R class, not the pm module's R
        // imported above.
        return com.bayut.bayuteg.R.raw.upsell_animation
    }

    override fun selectCityLevelLocation(
        activity: Activity,
        mCityLocation: LocationInfo?,
        isCityLevel: Boolean, requestCode: Int
    ) {
        AddLocationActivity.IS_LAUNCH_FROM_HOME_FRGMNT = true
        // Works like selectCityForAgency, with three differences: the caller's request code
        // replaces 400, AddLocationScreenActivity replaces AddLocationActivityRevision2App, and
        // three extra trailing arguments are passed.
        AddLocationActivity.open(
            activity,
            true,
            false,
            false,
            false,
            null,
            null,
            null,
            Configuration.CITY_LEVEL,
            requestCode,
            AddLocationScreenActivity::class.java,
            AddLocationActivity.LocationTypeEnum.getAllLocationTypeList(),
            "",
            "",
            false,
            "",
            true,
            true,
            " = "
        )
    }

    override fun startNafazVerificationActivity(fragment: Fragment) {
        // Always throws, like the Activity overload above.
        throw UnsupportedOperationException("Not applicable for this product.")
    }

    override fun openAdEditActivity(
        fragmentActivity: FragmentActivity,
        adInfo: AdInfo?,
        isWebView: Boolean
    ) {
        // This overload fixes the request code at 1001, so a caller must handle the edit result
        // under 1001; the overloads below take the code from the caller.
        AdActivityApp.openForEdit(fragmentActivity, getPostAdClassByPurposeId(adInfo?.getPurposeId()), adInfo, isWebView, 1001)
    }

    override fun openAdEditActivity(
        activity: FragmentActivity,
        adInfo: AdInfo?,
        isWebView: Boolean,
        requestCode: Int
    ) {
        // Same as the overload above, except that results arrive under the caller's request code.
        AdActivityApp.openForEdit(activity, getPostAdClassByPurposeId(adInfo?.getPurposeId()), adInfo, isWebView, requestCode)
    }

    override fun openAdEditActivity(
        fragment: Fragment,
        adInfo: AdInfo?,
        isWebView: Boolean,
        requestCode: Int,
        sectionToScrollEnum: SectionToScrollEnum
    ) {
        // The caller's requestCode is passed, so results arrive under the code the caller asked for.
        AdActivityApp.openForEdit(
            fragment,
            getPostAdClassByPurposeId(adInfo?.getPurposeId()),
            adInfo,
            isWebView,
            requestCode,
            sectionToScrollEnum
        )
    }

    fun generateRegulatoryInformationList(context: Context): List<RegulatoryInfo> {
        TODO("Not yet implemented")
    }

    /**
     * Returns false unconditionally, so identity verification is never required here.
     */
    override fun isIdentityVerificationRequired(): Boolean {
        return false
    }

    /**
     * purposeId is not read. Every purpose ID, including null, gives PostAdActivity, so this never
     * returns null despite its nullable type.
     */
    override fun getPostAdClassByPurposeId(purposeId: String?): Class<*>? {
        return PostAdActivity::class.java
    }
}
