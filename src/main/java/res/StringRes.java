package res;

/**
 * Names for the app's string resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class StringRes {
    public static final int STR_SERVER_NOT_REACHABLE_ERROR = com.bayut.bayuteg.R.string.STR_SERVER_NOT_REACHABLE_ERROR;
    public static final int bottomQuotaTitle = com.bayut.bayuteg.R.string.bottom_quota_title;
    public static final int btn_dismiss = com.bayut.bayuteg.R.string.btn_dismiss;
    public static final int cart_bar_price_label = com.bayut.bayuteg.R.string.cart_bar_price_label;
    public static final int clear_cart_error_message = com.bayut.bayuteg.R.string.clear_cart_error_message;
    public static final int credits_format = com.bayut.bayuteg.R.string.credits_format;
    public static final int default_label = com.bayut.bayuteg.R.string.default_label;
    public static final int load_error = com.bayut.bayuteg.R.string.load_error;
    public static final int msgPaymentDeclined = com.bayut.bayuteg.R.string.msg_payment_declined;
    public static final int noInternetConnectionFound = com.bayut.bayuteg.R.string.no_internet_connection_found;
    public static final int no_internet_error_title = com.bayut.bayuteg.R.string.no_internet_error_title;
    public static final int otpTitle = com.bayut.bayuteg.R.string.otp_title;
    public static final int paymentErrorFormat = com.bayut.bayuteg.R.string.payment_error_format;
    public static final int quantity_format = com.bayut.bayuteg.R.string.quantity_format;
    public static final int retry = com.bayut.bayuteg.R.string.retry;
}
