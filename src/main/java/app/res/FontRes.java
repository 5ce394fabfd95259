package app.res;

/**
 * Names for the app's font resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class FontRes {
    public static final int fontActive = com.bayut.bayuteg.R.font.empg_semibold;
    public static final int fontDefault = com.bayut.bayuteg.R.font.empg_regular;
}
