package purchases;

/**
 * Names for the app's view ids, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class ViewId {
    public static final int close_button = com.bayut.bayuteg.R.id.close_button;
    public static final int items_count = com.bayut.bayuteg.R.id.items_count;
    public static final int products_list = com.bayut.bayuteg.R.id.products_list;
    public static final int summary_container = com.bayut.bayuteg.R.id.summary_container;
    public static final int title_text = com.bayut.bayuteg.R.id.title_text;
    public static final int total_price = com.bayut.bayuteg.R.id.total_price;
}
