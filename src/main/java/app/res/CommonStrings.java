package app.res;

/**
 * Names for the app's string resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class CommonStrings {
    public static final int SERVER_NOT_REACHABLE_ERROR = com.bayut.bayuteg.R.string.STR_SERVER_NOT_REACHABLE_ERROR;
}
