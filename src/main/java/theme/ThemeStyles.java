package theme;

/**
 * Names for the app's style resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class ThemeStyles {
    public static final int BottomSheet = com.bayut.bayuteg.R.style.bottomSheetDialogFragmentTheme;
}
