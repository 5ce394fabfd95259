package app;

/**
 * Names for the app's data-binding property ids, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class BindingVariables {
    public static final int _all = com.talrinia.browselisting.BR._all;
    public static final int creditAvailable = com.talrinia.browselisting.BR.creditAvailable;
    public static final int description = com.talrinia.browselisting.BR.description;
    public static final int icon = com.talrinia.browselisting.BR.icon;
    public static final int index = com.talrinia.browselisting.BR.index;
    public static final int price = com.talrinia.browselisting.BR.price;
    public static final int profileTitle = com.talrinia.browselisting.BR.profileTitle;
    public static final int title = com.talrinia.browselisting.BR.title;
}
