package payments;

/**
 * Names for the app's string resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class StringRes {
    public static final int CARD_DETAILS_INVALID = com.bayut.bayuteg.R.string.card_details_invalid;
    public static final int CARD_NUMBER_INVALID = com.bayut.bayuteg.R.string.card_number_invalid;
    public static final int CVV_INVALID = com.bayut.bayuteg.R.string.cvv_invalid;
    public static final int GENERIC_ERROR = com.bayut.bayuteg.R.string.generic_error;
    public static final int NO_INTERNET_CONNECTION = com.bayut.bayuteg.R.string.no_internet_connection;
    public static final int SERVER_NOT_REACHABLE_ERROR = com.bayut.bayuteg.R.string.server_not_reachable_error;
}
