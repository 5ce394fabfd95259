package resources;

/**
 * Names for the app's view ids, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class MaterialIds {
    public static final int bottomSheet = com.bayut.bayuteg.R.id.design_bottom_sheet;
}
