package purchases;

/**
 * Names for the app's boolean resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class BoolRes {
    public static final int legion_client_flag = com.bayut.bayuteg.R.bool.legion_client_flag;
}
