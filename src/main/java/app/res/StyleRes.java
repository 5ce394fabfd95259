/*
 * One style literal and one field copied from R.attr.
 */
package app.res;

public abstract class StyleRes {
    public static final int styleA =
            2130970108;

    public static final int stateError = com.bayut.bayuteg.R.attr.state_error;
}
