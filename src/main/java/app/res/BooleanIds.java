package app.res;

/**
 * Names for the app's boolean resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class BooleanIds {
    public static final int addMobileAppSource = com.bayut.bayuteg.R.bool.add_mobile_app_source;
    public static final int cover_photo_url_flag = com.bayut.bayuteg.R.bool.cover_photo_url_flag;
    public static final int currencyAfterPrice = com.bayut.bayuteg.R.bool.currency_after_price;
    public static final int deleteDateCheckEnabled = com.bayut.bayuteg.R.bool.delete_date_check_enabled;
    public static final int isDrawerIconVariantEnabled = com.bayut.bayuteg.R.bool.drawerVariantEnabled;
    public static final int isLightStatusBarEnabled = com.bayut.bayuteg.R.bool.statusBarLightEnabled;
    public static final int isLottieLoaderEnabled = com.bayut.bayuteg.R.bool.lottieLoaderEnabled;
    public static final int isRtl = com.bayut.bayuteg.R.bool.is_right_to_left;
    public static final int isSearchByIdEnabled = com.bayut.bayuteg.R.bool.searchByIdEnabled;
    public static final int isStatusBarLightEnabled = com.bayut.bayuteg.R.bool.statusBarLightEnabled;
    public static final int is_gallery_large_image = com.bayut.bayuteg.R.bool.is_gallery_large_image;
    public static final int keepRawAreaUnit = com.bayut.bayuteg.R.bool.keep_raw_area_unit;
    public static final int logged_out_favourites_enabled = com.bayut.bayuteg.R.bool.logged_out_favourites_enabled;
    public static final int lottieProgress = com.bayut.bayuteg.R.bool.lottieLoaderEnabled;
    public static final int myProperties_gallery_large_image_enabled = com.bayut.bayuteg.R.bool.my_properties_gallery_large_image_enabled;
    public static final int prop_detail_video_design_rev1 = com.bayut.bayuteg.R.bool.isVideoDesignRev1Enabled;
    public static final int propertyStatusEnabled = com.bayut.bayuteg.R.bool.property_status_enabled;
    public static final int rtlEnabled = com.bayut.bayuteg.R.bool.is_right_to_left;
    public static final int set_selected_city_from_location = com.bayut.bayuteg.R.bool.set_selected_city_from_location;
    public static final int showFirstRunWizard = com.bayut.bayuteg.R.bool.show_first_run_wizard;
    public static final int showPriceInWords = com.bayut.bayuteg.R.bool.show_price_in_words;
    public static final int showUnauthorizedDialog = com.bayut.bayuteg.R.bool.show_unauthorized_dialog;
    public static final int show_gallery_image_description = com.bayut.bayuteg.R.bool.show_gallery_image_description;
    public static final int statusBarLight = com.bayut.bayuteg.R.bool.statusBarLightEnabled;
    public static final int syncCookies = com.bayut.bayuteg.R.bool.sync_cookies;
    public static final int useCustomMapStyle = com.bayut.bayuteg.R.bool.use_custom_map_style;
    public static final int validatePassword = com.bayut.bayuteg.R.bool.validate_password;
    public static final int validatePhone = com.bayut.bayuteg.R.bool.validate_phone;
    public static final int validateRole = com.bayut.bayuteg.R.bool.validate_role;
}
