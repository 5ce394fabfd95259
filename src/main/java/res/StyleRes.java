package res;

/**
 * Names for the app's style resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class StyleRes {
    public static final int BottomSheetDialogTheme = com.bayut.bayuteg.R.style.bottomSheetDialogTheme;
    public static final int bottomSheetDialogTheme = com.bayut.bayuteg.R.style.bottomSheetDialogTheme;
    public static final int bottomSheetFragmentTheme = com.bayut.bayuteg.R.style.bottomSheetDialogFragmentTheme;
}
