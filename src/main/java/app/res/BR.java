package app.res;

/**
 * Names for the app's data-binding property ids, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class BR {
    public static final int _all = com.talrinia.browselisting.BR._all;
    public static final int icon = com.talrinia.browselisting.BR.icon;
    public static final int isEnabled = com.talrinia.browselisting.BR.isEnabled;
    public static final int isError = com.talrinia.browselisting.BR.isError;
    public static final int message = com.talrinia.browselisting.BR.message;
    public static final int negativeButtonTitle = com.talrinia.browselisting.BR.negativeButtonTitle;
    public static final int positiveButtonTitle = com.talrinia.browselisting.BR.positiveButtonTitle;
    public static final int showNegativeButton = com.talrinia.browselisting.BR.showNegativeButton;
    public static final int title = com.talrinia.browselisting.BR.title;
}
