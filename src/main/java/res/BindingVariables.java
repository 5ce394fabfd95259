package res;

/**
 * Names for the app's data-binding property ids, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class BindingVariables {
    public static final int _all = com.talrinia.browselisting.BR._all;
}
