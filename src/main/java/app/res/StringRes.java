/*
 * One string id literal plus a field copied from R.raw.
 */
package app.res;

public abstract class StringRes {
    public static final int stringA =
            2131886095;

    public static final int loaderAnimation = com.bayut.bayuteg.R.raw.loader_animation;
}
