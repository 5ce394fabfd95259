/*
 * Holds int constants for attribute and animation resources: four fixed literals in rising order,
 * and two fields that take their values from the app's generated R.anim entries.
 */
package app.res;

public abstract class AttrRes {

    public static final int attrA =
            2130771982;
    public static final int attrB =
            2130771983;


    /**
     * <p>constant value=
     * 2130772065</p>
     */
    public static final int attrC =
            2130772065;
    /**
     * <p>constant value=
     * 2130772069</p>
     */
    public static final int attrD =
            2130772069;

    /**
     * enterAnimation and exitAnimation read R.anim rather than R.attr, so they follow R when it is
     * regenerated, unlike the fixed literals above.
     */
    public static final int enterAnimation = com.bayut.bayuteg.R.anim.slide_in_from_right;
    public static final int exitAnimation = com.bayut.bayuteg.R.anim.slide_out_to_left;
}
