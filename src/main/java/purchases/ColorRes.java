package purchases;

/**
 * Names for the app's color resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class ColorRes {
    public static final int price_currency_color = com.bayut.bayuteg.R.color.price_currency_color;
    public static final int status_bar_color = com.bayut.bayuteg.R.color.status_bar_color;
}
