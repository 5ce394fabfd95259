package res;

/**
 * Names for the app's style resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class Product {
    public static final int bottomSheetStyle = com.bayut.bayuteg.R.style.bottomSheetDialogTheme;
    public static final int popupMenuStyle = com.bayut.bayuteg.R.style.PopupMenuStyle;
}
