package res;

/**
 * Names for the app's styleable attribute arrays and indexes, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class SdkComponents {
    public static final int inputTextGravityCenter = com.bayut.bayuteg.R.styleable.InputText_gravityCenter;
    public static final int inputTextStateError = com.bayut.bayuteg.R.styleable.InputText_state_error;
    public static final int[] inputTextStyleable = com.bayut.bayuteg.R.styleable.InputText;
    public static final int[] phoneFieldAttributes = com.bayut.bayuteg.R.styleable.PhoneField;
    public static final int phoneFieldLayoutType = com.bayut.bayuteg.R.styleable.PhoneField_layoutType;
}
