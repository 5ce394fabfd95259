/*
 * Single-frame host activity that shows about us, contact us, quota, my properties or drafts,
 * chosen by a screen-type string extra that the static open methods write. onCreate reads that
 * type and an optional parcelable query model, then places the matching fragment in the frame;
 * drafts go through the my-properties path after writing the drafts tab label into the intent. A
 * deep-link URI in the intent data can then rebuild the my-properties fragment, with its tab name
 * and URI written back into the intent extras, so the intent is the state shared between onCreate,
 * initMyProperties and onActivityResult. Slide animations run on resume and pause, and a login
 * result either rebuilds my properties or closes the screen.
 */
package com.ixrotor.main.modules.propertymanagement.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.databinding.FrameBinding;

import com.bayut.bayuteg.R;
import com.ixrotor.main.viewmodels.MyPropertiesViewModel;
import com.ixrotor.main.views.fragments.AboutUsFragment;
import com.ixrotor.main.views.fragments.ContactUsFragment;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.AdManagement_PAGE_TYPE;
import com.talrinia.common.model.PropertySearchQueryModel;

public class StaticScreenActivity extends BaseActivity<MyPropertiesViewModel, FrameBinding>  {

    /**
     * Compared in onActivityResult to tell a login result from any other request.
     */
    private static int REQUEST_CODE_LOGIN = 12323;

    /**
     * Key for the deep-link Uri that handleDeepLinkIfNeeded stores and initMyProperties reads back
     * as a parcelable.
     */
    public static String DEEP_LINK_URI = "deeplink_uri";
    private static String SCREEN_TYPE = "openScreenType";
    private static String INTERACTED_FROM = "INTERACTED_FROM";


    private static String SCREEN_TYPE_DRAFT = "screen_draft";
    private static String SCREEN_TYPE_QUOTA = "screen_quota";
    public static String SCREEN_TYPE_MY_PROPERTY = "screen_my_property";
    private static String SCREEN_TYPE_ABOUT_US = "screen_about_us";
    private static String SCREEN_TYPE_CONTACT_US = "screen_contact_us";
    private static String EXTRA_PROPERTY_QUERY_MODEL =  "property_query_model";
    private static String DEFAULT_PROPERTY_TYPES_TO_LOAD =
            "default_property_types_to_load";
    /**
     * Stays null unless the launching intent carried a query model; it is handed to the
     * my-properties fragment.
     */
    PropertySearchQueryModel propertySearchQueryModel;
    /**
     * Sets SCREEN_TYPE_DRAFT: the my-properties holder, opened on its drafts tab.
     */
    public static void openDraft(Context context,PropertySearchQueryModel propertySearchQueryModel) {
        // No tab extra is passed here; onCreate fills in the drafts label before building the
        // list.
        Intent intent = new Intent(context, StaticScreenActivity.class);
        intent.putExtra(SCREEN_TYPE, SCREEN_TYPE_DRAFT);
        intent.putExtra(EXTRA_PROPERTY_QUERY_MODEL, propertySearchQueryModel);
        context.startActivity(intent);
    }

    public static void openQuota(Context context) {
        Intent intent = new Intent(context, StaticScreenActivity.class);
        intent.putExtra(SCREEN_TYPE, SCREEN_TYPE_QUOTA);
        context.startActivity(intent);
    }

    public static void openMyProperty(Activity activity, PropertySearchQueryModel propertySearchQueryModel,String propertyType) {
        Intent intent = new Intent(activity, StaticScreenActivity.class);
        intent.putExtra(SCREEN_TYPE, SCREEN_TYPE_MY_PROPERTY);
        intent.putExtra(DEFAULT_PROPERTY_TYPES_TO_LOAD, propertyType);
        intent.putExtra(EXTRA_PROPERTY_QUERY_MODEL, propertySearchQueryModel);
        activity.startActivity(intent);
    }

    public static void openMyPropertyForResult(Activity activity, PropertySearchQueryModel propertySearchQueryModel,String propertyType,int requestCode,String InteractedField) {
        Intent intent = new Intent(activity, StaticScreenActivity.class);
        intent.putExtra(SCREEN_TYPE, SCREEN_TYPE_MY_PROPERTY);
        intent.putExtra(DEFAULT_PROPERTY_TYPES_TO_LOAD, propertyType);
        intent.putExtra(EXTRA_PROPERTY_QUERY_MODEL, propertySearchQueryModel);
        // Stored only for initMyProperties, which forwards it to the fragment; the caller gets the
        // result under its own requestCode.
        intent.putExtra(INTERACTED_FROM, InteractedField);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void openAboutUs(Context context) {
        Intent intent = new Intent(context, StaticScreenActivity.class);
        intent.putExtra(SCREEN_TYPE, SCREEN_TYPE_ABOUT_US);
        context.startActivity(intent);
    }


    public static void openContactUsForResult(int requestCode, Activity context) {
        Intent intent = new Intent(context, StaticScreenActivity.class);
        intent.putExtra(SCREEN_TYPE, SCREEN_TYPE_CONTACT_US);
        context.startActivityForResult(intent, requestCode);
    }
    public static void openContactUs(Context context) {
        Intent intent = new Intent(context, StaticScreenActivity.class);
        intent.putExtra(SCREEN_TYPE, SCREEN_TYPE_CONTACT_US);
        context.startActivity(intent);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Applies the slide-from-left, slide-to-right pair whenever this screen stops being in the
        // foreground.
        exitTransition();
    }

    @Override
    public void onResume() {
        super.onResume();
        openingTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the screen is opened only by a deep link; then no branch below matches and
        // only handleDeepLinkIfNeeded can add a fragment.
        String screenType = getIntent().getStringExtra(SCREEN_TYPE);
        if (getIntent().getParcelableExtra(EXTRA_PROPERTY_QUERY_MODEL)!=null){
            propertySearchQueryModel = getIntent().getParcelableExtra(EXTRA_PROPERTY_QUERY_MODEL);
        }

        // Calling equals on the constant keeps a null screenType from throwing.
        if (SCREEN_TYPE_ABOUT_US.equals(screenType)) {
            initiateFragmentView(
                    new AboutUsFragment(),
                    AboutUsFragment.class.getCanonicalName(),
                    true,
                    binding.frame.getId());
        } else if (SCREEN_TYPE_CONTACT_US.equals(screenType)) {
            initiateFragmentView(
                    new ContactUsFragment(),
                    ContactUsFragment.class.getCanonicalName(),
                    true,
                    binding.frame.getId());
        }
        else if (SCREEN_TYPE_QUOTA.equals(screenType)) {

            initiateFragmentView(
                    viewModel.getQuotaFragment(),
                    "QuotaFragment",
                    true,
                    binding.frame.getId());
        }
        else if (SCREEN_TYPE_MY_PROPERTY.equals(screenType)) {

            initMyProperties();
        } else if (SCREEN_TYPE_DRAFT.equals(screenType)) {
            // Writes into the activity's own intent, so initMyProperties reads the localized
            // drafts label as the tab to load.
            getIntent().putExtra(DEFAULT_PROPERTY_TYPES_TO_LOAD, getString(com.talrinia.pm.R.string.STR_DRAFTS_SMALL));
            initMyProperties();
        }


        // Runs after the screen-type branch, so a my-properties deep link builds that fragment
        // even when another branch or none has already run.
        handleDeepLinkIfNeeded();

    }

    /**
     * Each of the three extras is optional and goes to the fragment as null when missing; the
     * screen type and page type passed are always the my-properties ones, drafts included.
     */
    private  void initMyProperties(){
        String propertyType = null;
        String interaction=null;
        Uri url=null;

        if (null!=getIntent().getStringExtra(DEFAULT_PROPERTY_TYPES_TO_LOAD)){
            propertyType = getIntent().getStringExtra(DEFAULT_PROPERTY_TYPES_TO_LOAD);
        }
        if (null!=getIntent().getStringExtra(INTERACTED_FROM)){
            interaction = getIntent().getStringExtra(INTERACTED_FROM);
        }
        if (null!=getIntent().getParcelableExtra(DEEP_LINK_URI)){
            url = getIntent().getParcelableExtra(DEEP_LINK_URI);
        }
        initiateFragmentView(
                viewModel.getMyPropertiesFragment(propertyType, SCREEN_TYPE_MY_PROPERTY, propertySearchQueryModel, AdManagement_PAGE_TYPE.MY_PROPERTIES, url, interaction),
                "MyPropertiesFragment",
                true,
                binding.frame.getId());
    }


    private void handleDeepLinkIfNeeded() {
        // A launch without a data URI skips deep-link handling entirely.
        if (getIntent().getData() == null) {
            return;
        }
        // The view model maps the URI to a screen-type string; any value other than my properties
        // is ignored here.
        String deeplinkerScreenType = viewModel.getScreenTypeFromDeeplink(getIntent().getData());
        if (SCREEN_TYPE_MY_PROPERTY.equals(deeplinkerScreenType)) {


            Uri url = getIntent().getData();
            // The tab name, screen type and URI are written as extras so initMyProperties, and a
            // later rebuild after login, read the deep-link values.
            getIntent().putExtra(DEFAULT_PROPERTY_TYPES_TO_LOAD,viewModel.getMyPropertiesTabName(url));
            getIntent().putExtra(SCREEN_TYPE,SCREEN_TYPE_MY_PROPERTY);
            getIntent().putExtra(DEEP_LINK_URI,url);

            initMyProperties();
        }
    }

    @Override
    public int getLayoutRes() {
        return  com.talrinia.pm.R.layout.activity_static_view;
    }

    @Override
    public String getFirebaseScreenName() {
        // Returns an empty screen name.
        return  "";
    }

    @Override
    public Class<MyPropertiesViewModel> getViewModel() {
        return MyPropertiesViewModel.class;
    }

    public void openingTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public void exitTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onLoginRequestDismissed() {
        // Closing the host is the response to a dismissed login prompt; onActivityResult also
        // calls this when login is cancelled.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes get only the base class handling.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                // User state is refreshed before the fragment is rebuilt, and only my-properties
                // screens are rebuilt; drafts, quota and the static pages are left as they are.
                viewModel.getAppUserManager().onUserStateChanged();

                String screenType = getIntent().getStringExtra(SCREEN_TYPE);

                if (SCREEN_TYPE_MY_PROPERTY.equals(screenType)) {
                    initMyProperties();
                }
            } else if (resultCode == RESULT_CANCELED)
                onLoginRequestDismissed();
        }
    }
}
