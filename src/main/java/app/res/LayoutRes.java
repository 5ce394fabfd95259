/*
 * Four layout id literals, numbered consecutively from 2131427401 at layoutA to 2131427404 at
 * layoutD.
 */
package app.res;

public abstract class LayoutRes {


    public static final int layoutA =
            2131427401;

    public static final int layoutB =
            2131427402;

    public static final int layoutC =
            2131427403;

    public static final int layoutD =
            2131427404;
}
