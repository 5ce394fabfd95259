package res;

/**
 * Names for the app's drawable resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class DrawableRes {
    public static final int btn_red_solid_shape = com.bayut.bayuteg.R.drawable.btn_red_solid_shape;
    public static final int default_icon = com.bayut.bayuteg.R.drawable.default_icon;
    public static final int errorIcon = com.bayut.bayuteg.R.drawable.error_icon;
    public static final int errorSnackbarBg = com.bayut.bayuteg.R.drawable.error_snackbar_bg;
    public static final int ic_red_alert = com.bayut.bayuteg.R.drawable.ic_red_alert;
    public static final int ic_step_2 = com.bayut.bayuteg.R.drawable.ic_step_2;
    public static final int ic_step_3 = com.bayut.bayuteg.R.drawable.ic_step_3;
    public static final int loadingImagePhone = com.bayut.bayuteg.R.drawable.loading_image_phone;
    public static final int loadingImageTablet = com.bayut.bayuteg.R.drawable.loading_image_tablet;
    public static final int stepCheckedIcon = com.bayut.bayuteg.R.drawable.step_checked_icon;
    public static final int stepDoneIcon = com.bayut.bayuteg.R.drawable.step_done_icon;
    public static final int stepPendingIcon = com.bayut.bayuteg.R.drawable.step_pending_icon;
}
