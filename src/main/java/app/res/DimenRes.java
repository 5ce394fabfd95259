package app.res;

/**
 * Names for the app's dimension resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class DimenRes {
    public static final int bodySize = com.bayut.bayuteg.R.dimen.body_size;
    public static final int buttonSize = com.bayut.bayuteg.R.dimen.button_size;
    public static final int dimenEditPadding = com.bayut.bayuteg.R.dimen.dimen_edit_padding;
    public static final int dimenSelectionPadding = com.bayut.bayuteg.R.dimen.dimen_selection_padding;
    public static final int fieldTextSize = com.bayut.bayuteg.R.dimen.field_text_size;
    public static final int headingSize = com.bayut.bayuteg.R.dimen.heading_size;
    public static final int loaderSizeLarge = com.bayut.bayuteg.R.dimen.loader_size_large;
    public static final int loaderSizeSmall = com.bayut.bayuteg.R.dimen.loader_size_small;
    public static final int margin = com.bayut.bayuteg.R.dimen.margin;
    public static final int padding = com.bayut.bayuteg.R.dimen.padding;
    public static final int scrollThreshold = com.bayut.bayuteg.R.dimen.scroll_threshold;
    public static final int textSize = com.bayut.bayuteg.R.dimen.text_size;
    public static final int toolbarTitleTextSize = com.bayut.bayuteg.R.dimen.toolbar_title_text_size;
    public static final int videoHeightLarge = com.bayut.bayuteg.R.dimen.video_height_large;
}
