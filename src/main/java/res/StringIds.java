package res;

/**
 * Names for the app's string resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class StringIds {
    public static final int areaUnitTitleFormat = com.bayut.bayuteg.R.string.area_unit_title_format;
}
