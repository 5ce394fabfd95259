package design;

/**
 * Names for the app's view ids, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class DesignIds {
    public static final int designBottomSheet = com.bayut.bayuteg.R.id.design_bottom_sheet;
    public static final int designContainer = com.bayut.bayuteg.R.id.container;
}
