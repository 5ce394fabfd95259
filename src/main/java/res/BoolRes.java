package res;

/**
 * Names for the app's boolean resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class BoolRes {
    public static final int isTablet = com.bayut.bayuteg.R.bool.is_tablet;
    public static final int rtl = com.bayut.bayuteg.R.bool.is_right_to_left;
}
