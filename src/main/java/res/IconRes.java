package res;

/**
 * Names for the app's drawable resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class IconRes {
    public static final int MAXIMIZE_ICON = com.bayut.bayuteg.R.drawable.maximize_icon;
    public static final int MINIMIZE_ICON = com.bayut.bayuteg.R.drawable.minimize_icon;
    public static final int closeButton = com.bayut.bayuteg.R.drawable.close_button;
}
