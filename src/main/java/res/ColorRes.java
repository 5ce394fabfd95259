package res;

/**
 * Names for the app's color resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class ColorRes {
    public static final int blue = com.bayut.bayuteg.R.color.blue;
    public static final int cart_bar_inactive = com.bayut.bayuteg.R.color.cart_bar_inactive;
    public static final int disabled_tint = com.bayut.bayuteg.R.color.disabled_tint;
    public static final int enabled_tint = com.bayut.bayuteg.R.color.enabled_tint;
    public static final int purple = com.bayut.bayuteg.R.color.purple;
    public static final int statusBarBg = com.bayut.bayuteg.R.color.status_bar_bg;
    public static final int white = com.bayut.bayuteg.R.color.white;
}
