package res;

/**
 * Names for the app's integer resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class IntegerIds {
    public static final int commercial = com.bayut.bayuteg.R.integer.property_type_id_commercial;
    public static final int industrial = com.bayut.bayuteg.R.integer.property_type_id_industrial;
    public static final int plots = com.bayut.bayuteg.R.integer.property_type_id_plots;
    public static final int residential = com.bayut.bayuteg.R.integer.property_type_id_residential;
}
