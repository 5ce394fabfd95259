package res;

/**
 * Names for the app's layout resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class LayoutRes {
    public static final int activityCheckoutCard = com.bayut.bayuteg.R.layout.activity_checkout_card;
    public static final int activity_quota_buy = com.bayut.bayuteg.R.layout.activity_quota_buy;
    public static final int activity_quota_order_checkout = com.bayut.bayuteg.R.layout.activity_quota_order_checkout;
    public static final int activity_quota_order_checkout_rv1 = com.bayut.bayuteg.R.layout.activity_quota_order_checkout_rv1;
    public static final int activity_quota_ordering = com.bayut.bayuteg.R.layout.activity_quota_ordering;
    public static final int fragment_o_t_p_verification = com.bayut.bayuteg.R.layout.fragment_o_t_p_verification;
    public static final int item_product = com.bayut.bayuteg.R.layout.item_product;
    public static final int item_separator = com.bayut.bayuteg.R.layout.item_separator;
    public static final int item_summary = com.bayut.bayuteg.R.layout.item_summary;
    public static final int layout_bottom_quota_ordering = com.bayut.bayuteg.R.layout.layout_bottom_quota_ordering;
    public static final int layout_order_summary_card = com.bayut.bayuteg.R.layout.layout_order_summary_card;
    public static final int layout_order_summary_card_rv1 = com.bayut.bayuteg.R.layout.layout_order_summary_card_rv1;
    public static final int row_item_product_ordering = com.bayut.bayuteg.R.layout.row_item_product_ordering;
    public static final int row_item_products_checkout = com.bayut.bayuteg.R.layout.row_item_products_checkout;
}
