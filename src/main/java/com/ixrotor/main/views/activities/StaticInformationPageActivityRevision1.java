/*
 * Shows a static information page whose four sample listing cards are all bound to one sample
 * property from the view model, each with its cover photo loaded through Glide. The page's app bar
 * restyles the toolbar as it collapses and expands. A caller passes an interaction source and a
 * property as intent extras. onCreate reads them, and attemptCall later sends both with the
 * callback analytics event once the view model's buy-credits request yields a non-empty phone
 * number. Errors reported by the view model appear as snackbars over the scroll view.
 */
package com.ixrotor.main.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.bayut.bayuteg.R;
import com.bumptech.glide.Glide;
import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain;
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ItemListingViewHolder;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.FirebaseEventsEnums;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.GADataLayerEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.pm.extended.viewmodels.StaticInformationPageViewModelRevision2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public class StaticInformationPageActivityRevision1 extends BaseActivity<StaticInformationPageViewModelRevision2, ViewDataBinding>
        implements LeadsButtonViewMain.LeadButtonClickEventsListener {

    private TextView titleTvTb;
    private ImageButton ibCancel;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    /**
     * Stays null when the activity is started through either launcher without extras, and is then
     * passed as null to the callback event.
     */
    public PropertyInfo propertyInfo;
    /**
     * Set from the intent extra; the three-argument open writes "quota_credits_info" when given
     * null, so this is only null for the other two launchers.
     */
    public String interactedFrom;
    CommunicationManager communicationManager;


    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, StaticInformationPageActivityRevision1.class));
    }

    public static void openForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, StaticInformationPageActivityRevision1.class), requestCode);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_static_information_page;
    }

    @Override
    public Class<StaticInformationPageViewModelRevision2> getViewModel() {
        return StaticInformationPageViewModelRevision2.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups must come before initBinding and initViews, which read toolbar,
        // appBarLayout, titleTvTb and ibCancel.
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appbar);
        titleTvTb = findViewById(R.id.title_tv_tb);
        ibCancel = findViewById(R.id.ib_cancel);

        initBinding();
        initViews();
        // Extras are read after the cards are bound, so the sample cards never depend on the
        // passed property.
        if(getIntent()!=null) {
            if (getIntent().getStringExtra(GADataLayerEnums.INTERACTED_FROM.getValue()) != null) {
                interactedFrom = getIntent().getStringExtra(GADataLayerEnums.INTERACTED_FROM.getValue());
            }
        }
        if (getIntent() != null && getIntent().getParcelableExtra("property") != null) {
            propertyInfo = getIntent().getParcelableExtra("property");
        }


    }
    /**
     * Binds all four cards to the same sample model; holder 2 and holder 4 are declared as the
     * base holder type but built from the same app holder class. This activity is passed as the
     * lead button listener, and its listener methods below have empty bodies.
     */
    protected void initBinding() {
        setSupportActionBar(toolbar);

        View itemPropertyLayout1 = findViewById(R.id.item_property_1);
        com.ixrotor.main.adapter.adapterViewHolder.ItemListingViewHolderApp propertyHolder1 = new com.ixrotor.main.adapter.adapterViewHolder.ItemListingViewHolderApp(itemPropertyLayout1, false, null);

        View itemPropertyLayout2 = findViewById(R.id.item_property_2);
        ItemListingViewHolder propertyHolder2 = new com.ixrotor.main.adapter.adapterViewHolder.ItemListingViewHolderApp(itemPropertyLayout2, false, null);

        View itemPropertyLayout3 = findViewById(R.id.item_property_3);
        com.ixrotor.main.adapter.adapterViewHolder.ItemListingViewHolderApp propertyHolder3 = new com.ixrotor.main.adapter.adapterViewHolder.ItemListingViewHolderApp(itemPropertyLayout3, false, null);

        View itemPropertyLayout4 = findViewById(R.id.item_property_4);
        ItemListingViewHolder propertyHolder4 = new com.ixrotor.main.adapter.adapterViewHolder.ItemListingViewHolderApp(itemPropertyLayout4, false, null);

        // Hides the up arrow and the built-in title, so the custom title view and cancel button
        // serve instead.
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        PropertyInfo samplePropertyInfoModel = viewModel.getSamplePropertyInfoModel();

        propertyHolder1.bindData(this, samplePropertyInfoModel,
                null, viewModel.getCurrencyRepository(), viewModel.getAreaRepository(),
                viewModel.isCalculateArea(), null, null, null, null, false,
                false, null, null, this);

        propertyHolder2.bindData(this, samplePropertyInfoModel,
                null, viewModel.getCurrencyRepository(), viewModel.getAreaRepository(),
                viewModel.isCalculateArea(), null, null, null, null, false,
                false, null, null, this);

        propertyHolder3.bindData(this, samplePropertyInfoModel,
                null, viewModel.getCurrencyRepository(), viewModel.getAreaRepository(),
                viewModel.isCalculateArea(), null, null, null, null, false,
                false, null, null, this);

        propertyHolder4.bindData(this, samplePropertyInfoModel,
                null, viewModel.getCurrencyRepository(), viewModel.getAreaRepository(),
                viewModel.isCalculateArea(), null, null, null, null, false,
                false, null, null, this);

        // Requires the sample model to have a cover photo, since getCoverPhoto() is dereferenced
        // directly for each of the four cards.
        loadSampleCoverPhoto(this, samplePropertyInfoModel.getCoverPhoto().getApi7Url(false), propertyHolder1.thumbIv);
        loadSampleCoverPhoto(this, samplePropertyInfoModel.getCoverPhoto().getApi7Url(false), propertyHolder2.thumbIv);
        loadSampleCoverPhoto(this, samplePropertyInfoModel.getCoverPhoto().getApi7Url(false), propertyHolder3.thumbIv);
        loadSampleCoverPhoto(this, samplePropertyInfoModel.getCoverPhoto().getApi7Url(false), propertyHolder4.thumbIv);

        // Only the third card has its shimmer stopped; the cast assumes the view is a
        // ShimmerFrameLayout.
        if (propertyHolder3.shimmerLastUpdated != null) {
            ((ShimmerFrameLayout) propertyHolder3.shimmerLastUpdated).stopShimmer();
        }

    }
    private void initViews() {

        // Shows the toolbar title and styling once the app bar is fully collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Starts true so that the first callback while not collapsed applies the expanded
            // styling once; after that, the flag skips repeated restyling until the bar collapses
            // again.
            boolean isShow = true;
            // Cached from the first callback only; -1 marks it as not yet read.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // collapsed, so with a range of 300 an offset of -300 gives 0 and selects the
                // collapsed styling.
                if (scrollRange + verticalOffset == 0) {
                    titleTvTb.setText(getBaseContext().getResources().getString(R.string.static_page_lbl_property_upgrades));
                    try {
                        // setElevation is wrapped so that any exception is printed instead of
                        // breaking the scroll callback.
                        toolbar.setElevation(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isShow = true;
                    ibCancel.setColorFilter(getResources().getColor(R.color.toolbar_text_color));
                    toolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(StaticInformationPageActivityRevision1.this, R.color.toolbar_bg_color));
                } else if (isShow) {
                    toolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(StaticInformationPageActivityRevision1.this, R.color.colorPrimary));
                    titleTvTb.setText("");
                    ibCancel.setColorFilter(getResources().getColor(R.color.white));
                    try {
                        toolbar.setElevation(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isShow = false;
                }
            }
        });
    }
    /**
     * Placeholder and error use the same drawable, so a failed load looks like one still in
     * progress; a null ImageView is skipped without starting a request.
     */
    protected void loadSampleCoverPhoto(Context context, String url, ImageView imageView) {
        com.bumptech.glide.request.RequestOptions mGlideOptions = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.img_loading_pics)
                .error(R.drawable.img_loading_pics)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .priority(com.bumptech.glide.Priority.HIGH);
        if (imageView != null) {
            Glide.with(context)
                    .load(url)
                    .apply(mGlideOptions)
                    .into(imageView);
        }
    }
    @Override
    public void onObserve(ViewModelEventsEnum event, Object value) {
        super.onObserve(event, value);
    }

    @Override
    public void onObserve(ViewModelEventsEnum event, int loadMode, Object value) {
        // Calls the base two-argument handler directly, so loadMode is not passed on.
        super.onObserve(event, value);
        switch (event) {
            case NO_INTERNET_CONNECTION:

                // The retry click listener has an empty body, so the snackbar action does nothing
                // beyond dismissing.
                AppAlerts.showInternetErrorSnack(findViewById(R.id.scrollview), this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                }, R.color.red);
                break;
            case ON_API_REQUEST_FAILURE:
                // The error text is formatted with value.toString(), so value must be non-null for
                // this event.
                AppAlerts.showSnack(findViewById(R.id.scrollview), this, getString(R.string.static_page_lbl_call_sale_center_snackbar_error, value.toString()), "Resend code", R.color.text_color_3, R.color.text_color_24);
                break;
            case ON_REQUEST_SUCCESS:

                break;

        }
    }

    /**
     * Always true; initBinding reads viewModel.isCalculateArea() instead of this method.
     */
    public boolean isCalculateArea() {
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Applies the slide-out pair whenever the activity pauses, and onResume applies the
        // slide-in pair on each return.
        exitTransition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openingTransition();
    }

    public void onBackButtonPressed(View view) {
        onSupportNavigateUp();
    }

    /**
     * Runs the base back handling first, then returns the base up-navigation result.
     */
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    public static void open(Activity activity,String interactedFrom,PropertyInfo propertyInfo) {
        Intent intent= new Intent(activity, StaticInformationPageActivityRevision1.class);
        // A null source is replaced by "quota_credits_info", so onCreate always finds this extra
        // when this launcher is used.
        intent.putExtra(GADataLayerEnums.INTERACTED_FROM.getValue(),interactedFrom==null?"quota_credits_info":interactedFrom);
        intent.putExtra("property",propertyInfo);
        activity.startActivity(intent);
    }

    public void attemptCall(View view) {

        // Each call registers a new observer on the returned LiveData, tied to this activity's
        // lifecycle.
        viewModel.makeBuyCreditsRequest().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String phone) {

                // TextUtils.isEmpty treats null and "" alike, so neither shows the snackbar or
                // publishes the event.
                if (!TextUtils.isEmpty(phone)) {

                    AppAlerts.showSnack(findViewById(R.id.rl_main), StaticInformationPageActivityRevision1.this,
                            getString(R.string.static_page_lbl_call_sale_center_snackbar), getString(R.string.dismiss), R.color.text_color_3, R.color.text_color_24);

                    // Sends the interaction source and property read in onCreate, either of which
                    // may be null.
                    viewModel.publishRequestCallbackEvent(FirebaseEventsEnums.REQUEST_CALLBACK,"credits",interactedFrom,propertyInfo,null);
                }
            }
        });
    }

    @Override
    public String getFirebaseScreenName() {
        // The view model's flag chooses between the upgrades page name and the web content page
        // name.
        if(viewModel.isOverrideFirebaseScreen()){
            return PageNamesEnum.PAGE_PROPERTY_UPGRADES.getValue();
        }
        return PageNamesEnum.PAGE_WEB_CONTENT.getValue();
    }

    public void exitTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public void openingTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
    @Override
    public void onSendWhatsAppClick(PropertyInfo propertyData) {

    }

    @Override
    public void onPhoneClick(PropertyInfo propertyData) {

    }

    @Override
    public void onPhoneView(PropertyInfo propertyData) {

    }

    @Override
    public void onSMSClick(PropertyInfo propertyData) {

    }

    @Override
    public void onEmailClick(PropertyInfo propertyData) {
    }
    @Override
    public void onChatClick(PropertyInfo propertyData) {
    }
    @Override
    public void onWhatsappButtonClick(PropertyInfo propertyData) {

    }
    private void publishOnBoardingEvent() {
        viewModel.publishOnBoardingEvent(PageNamesEnum.PAGE_PROPERTY_UPGRADES.getValue(), PageNamesEnum.PAGE_PROPERTY_UPGRADES);
    }
}
