package res;

/**
 * Names for the app's style resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class ThemeResources {
    public static final int bottomSheetTheme = com.bayut.bayuteg.R.style.bottomSheetTheme;
}
