package purchases;

/**
 * Names for the app's string resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class StringRes {
    public static final int confirm_cancel_payment = com.bayut.bayuteg.R.string.confirm_cancel_payment;
    public static final int dialog_button_primary = com.bayut.bayuteg.R.string.dialog_button_primary;
    public static final int dialog_button_secondary = com.bayut.bayuteg.R.string.dialog_button_secondary;
    public static final int items_count_plural = com.bayut.bayuteg.R.string.items_count_plural;
    public static final int items_count_single = com.bayut.bayuteg.R.string.items_count_single;
    public static final int otp_page_title = com.bayut.bayuteg.R.string.otp_page_title;
    public static final int success_title_ad = com.bayut.bayuteg.R.string.success_title_ad;
    public static final int success_title_default = com.bayut.bayuteg.R.string.success_title_default;
    public static final int success_title_my_properties = com.bayut.bayuteg.R.string.success_title_my_properties;
}
