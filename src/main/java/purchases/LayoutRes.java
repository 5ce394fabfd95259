package purchases;

/**
 * Names for the app's layout resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class LayoutRes {
    public static final int activity_quota_payment_successful = com.bayut.bayuteg.R.layout.activity_quota_payment_successful;
}
