package app;

/**
 * Names for the app's view ids, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class ViewId {
    public static final int animation = com.bayut.bayuteg.R.id.animation;
    public static final int avatar = com.bayut.bayuteg.R.id.avatar;
    public static final int badge = com.bayut.bayuteg.R.id.badge;
    public static final int caption = com.bayut.bayuteg.R.id.caption;
    public static final int divider = com.bayut.bayuteg.R.id.divider;
    public static final int footer = com.bayut.bayuteg.R.id.footer;
    public static final int footerDivider = com.bayut.bayuteg.R.id.footer_divider;
    public static final int header = com.bayut.bayuteg.R.id.header;
    public static final int headline = com.bayut.bayuteg.R.id.headline;
    public static final int image = com.bayut.bayuteg.R.id.image;
    public static final int label = com.bayut.bayuteg.R.id.label;
    public static final int listTitle = com.bayut.bayuteg.R.id.list_title;
    public static final int logo = com.bayut.bayuteg.R.id.logo;
    public static final int name = com.bayut.bayuteg.R.id.name;
    public static final int price = com.bayut.bayuteg.R.id.price;
    public static final int progress = com.bayut.bayuteg.R.id.progress;
    public static final int progressBar = com.bayut.bayuteg.R.id.progressBar;
    public static final int rating = com.bayut.bayuteg.R.id.rating;
    public static final int recyclerView = com.bayut.bayuteg.R.id.recyclerView;
    public static final int shimmer = com.bayut.bayuteg.R.id.shimmer;
    public static final int subtitle = com.bayut.bayuteg.R.id.subtitle;
    public static final int thumbnail = com.bayut.bayuteg.R.id.thumbnail;
    public static final int title = com.bayut.bayuteg.R.id.title;
    public static final int toolbar = com.bayut.bayuteg.R.id.toolbar;
    public static final int webView = com.bayut.bayuteg.R.id.web_view;
}
