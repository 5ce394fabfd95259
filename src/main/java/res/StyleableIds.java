package res;

/**
 * Names for the app's styleable attribute arrays and indexes, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class StyleableIds {
    public static final int mandatory = com.bayut.bayuteg.R.styleable.MandatoryIndicatorTextView_mandatory;
    public static final int[] mandatoryTextView = com.bayut.bayuteg.R.styleable.MandatoryIndicatorTextView;
}
