package resources;

/**
 * Names for the app's view ids, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class ListingType {
    public static final int dialogRootId = com.bayut.bayuteg.R.id.design_bottom_sheet;
}
