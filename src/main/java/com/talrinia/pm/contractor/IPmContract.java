/*
 * Declares what this module needs from its implementer. This covers opening screens (listings, ad
 * editing, packages, verification, mortgage, city selection), looking up drawables, animations and
 * activity classes, and a few helpers for map images and regulatory info. Callers depend only on
 * this interface, so each method's behaviour comes from the implementing class.
 */
package com.talrinia.pm.contractor;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talrinia.common.model.CategoryFieldModel;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase;
import com.talrinia.locations.ui.activity.extended.AddLocationActivityRevision2;
import com.talrinia.pm.core.rega_additional_info.RegulatoryInfoSectionModel;
import com.talrinia.pm.mylistings.bottomsheets.SectionToScrollEnum;
import com.google.gson.JsonElement;


import java.util.HashMap;
import java.util.List;

public interface IPmContract {
    HashMap<String, Integer> getAmenityDrawableMap();

    int getUpSellAnimationResId();

    Class<? extends AddLocationActivityRevision2> getAddLocationActivityClassName();

    Class<?> getImageSliderActivityClass();

    /**
     * Returns the activity class for a purpose id; the mapping from ids to classes lives in the
     * implementation.
     */
    Class<?> getPostAdClassByPurposeId(String purposeId);

    /**
     * The request code identifies the result delivered back to the calling activity.
     */
    void openForBuySellProperty(FragmentActivity context, String property, int requestCode);

    void openForDailyRental(Activity context, String property, int requestCode);

    void openMyListingActivity(Context context);

    void selectCityForAgency(Activity context);

    PropertyTypeDrawableUtilsBase getPropertyTypeDrawableUtils();

    /**
     * Two overloads: this one passes an action, a property id and a request code from an activity,
     * while the other starts from a fragment with no extra arguments.
     */
    void startNafazVerificationActivity(Activity context, String action, String propertyId, int requestCode);

    void startNafazVerificationActivity(Fragment context);

    Fragment getAddImagesFragmentClass();

    void openPropertyDetailActivityRevision2(Fragment context, AdInfo adInfo);

    /**
     * One of three openAdEditActivity overloads; only this fragment-hosted one takes a section to
     * scroll to.
     */
    void openAdEditActivity(Fragment contextFragment, AdInfo adInfo, boolean enabledLocation, int addLocationRequestCode, SectionToScrollEnum type);

    void openPackagesScreen(Activity context, String searchBarTitle);

    void selectCityLevelLocation(Activity context, LocationInfo locationInfo, boolean enabledLocation, int requestCode);

    /**
     * The result of this flow comes back through the given launcher instead of a request code.
     */
    void startPostAdFlow(FragmentActivity context, boolean updateUserInfoFromServer, androidx.activity.result.ActivityResultLauncher<android.content.Intent> activityLauncher);

    void openAdEditActivity(FragmentActivity context, AdInfo adInfo, boolean enabled);

    void openAdEditActivity(FragmentActivity context, AdInfo adInfo, boolean enabledLocation, int addLocationRequestCode);

    void openWithClearStack(Context context);

    void openMortgageActivity(Context context, PropertyInfo propertyInfo, String devicePurpose);

    void updateAdUpgradeCountForFeedback();

    void setStaticImageOfMap(Context context, ImageView ivMapStatic, double latitude, double longitude);

    /**
     * Builds section models from a JSON response and the regulatory field definitions; context and
     * lang are passed through for the implementation to use.
     */
    List<RegulatoryInfoSectionModel> mergeAndGroupResponses(
            JsonElement response,
            List<CategoryFieldModel> regulatoryInfoFields,
            Context context,
            String lang
    );

    void showRegulatoryInfoTitleInfo(Context context);

    boolean isIdentityVerificationRequired();
}
