package app.res;

/**
 * Names for the app's layout resources, each pointing at the generated R field. The fields are compile-time
 * constants, so they can serve as switch labels.
 */
public abstract class LayoutIds {
    public static final int COUNTRY_ITEM = com.bayut.bayuteg.R.layout.item_country;
    public static final int LAYOUT_TOOLBAR = com.bayut.bayuteg.R.layout.layout_toolbar;
    public static final int PHONE_EDIT_TEXT_END = com.bayut.bayuteg.R.layout.phone_edit_text_end;
    public static final int PHONE_EDIT_TEXT_REVISION_1 = com.bayut.bayuteg.R.layout.phone_edit_text_revision_1;
    public static final int PHONE_EDIT_TEXT_REVISION_2 = com.bayut.bayuteg.R.layout.phone_edit_text_revision_2;
    public static final int PHONE_EDIT_TEXT_START = com.bayut.bayuteg.R.layout.phone_edit_text_start;
    public static final int SELECTION_BOTTOM_SHEET = com.bayut.bayuteg.R.layout.selection_bottom_sheet;
    public static final int SELECTION_ITEM = com.bayut.bayuteg.R.layout.item_selection_bottom_sheet;
    public static final int action_dialog = com.bayut.bayuteg.R.layout.action_dialog;
    public static final int activityMaps = com.bayut.bayuteg.R.layout.activity_maps;
    public static final int activity_maps = com.bayut.bayuteg.R.layout.activity_maps;
    public static final int activity_static_view = com.bayut.bayuteg.R.layout.activity_static_view;
    public static final int activity_web_content = com.bayut.bayuteg.R.layout.activity_web_content;
    public static final int area_spinner_item = com.bayut.bayuteg.R.layout.area_spinner_item;
    public static final int bottomSheetAlert = com.bayut.bayuteg.R.layout.bottom_sheet_alert;
    public static final int bottom_sheet_option_item = com.bayut.bayuteg.R.layout.bottom_sheet_option_item;
    public static final int confirmation_bottom_sheet = com.bayut.bayuteg.R.layout.confirmation_bottom_sheet;
    public static final int confirmation_dialog = com.bayut.bayuteg.R.layout.confirmation_dialog;
    public static final int customErrorSnackBar = com.bayut.bayuteg.R.layout.custom_error_snack_bar;
    public static final int custom_error_snack_bar = com.bayut.bayuteg.R.layout.custom_error_snack_bar;
    public static final int dialog_bottom_message = com.bayut.bayuteg.R.layout.dialog_bottom_message;
    public static final int dialog_bottom_sheet_list = com.bayut.bayuteg.R.layout.dialog_bottom_sheet_list;
    public static final int dialoge_prop_sort = com.bayut.bayuteg.R.layout.dialoge_prop_sort;
    public static final int itemChip = com.bayut.bayuteg.R.layout.item_chip;
    public static final int itemPopupMenu = com.bayut.bayuteg.R.layout.item_popup_menu;
    public static final int itemScheme = com.bayut.bayuteg.R.layout.item_scheme;
    public static final int item_country = com.bayut.bayuteg.R.layout.item_country;
    public static final int item_multi_selection_bottom_sheet = com.bayut.bayuteg.R.layout.item_multi_selection_bottom_sheet;
    public static final int item_scheme = com.bayut.bayuteg.R.layout.item_scheme;
    public static final int item_selection_bottom_sheet = com.bayut.bayuteg.R.layout.item_selection_bottom_sheet;
    public static final int item_selection_bottom_sheet_rv1 = com.bayut.bayuteg.R.layout.item_selection_bottom_sheet_rv1;
    public static final int layoutError = com.bayut.bayuteg.R.layout.layout_error;
    public static final int layout_bottom_sheet_item = com.bayut.bayuteg.R.layout.layout_bottom_sheet_item;
    public static final int layout_error = com.bayut.bayuteg.R.layout.layout_error;
    public static final int layout_toolbar = com.bayut.bayuteg.R.layout.layout_toolbar;
    public static final int multiSelectionBottomSheet = com.bayut.bayuteg.R.layout.multi_selection_bottom_sheet;
    public static final int multi_selection_bottom_sheet = com.bayut.bayuteg.R.layout.multi_selection_bottom_sheet;
    public static final int notification_account_deleted = com.bayut.bayuteg.R.layout.notification_account_deleted;
    public static final int optionItem = com.bayut.bayuteg.R.layout.item_multi_selection_bottom_sheet;
    public static final int option_menu = com.bayut.bayuteg.R.layout.option_menu;
    public static final int optionsBottomSheet = com.bayut.bayuteg.R.layout.options_bottom_sheet;
    public static final int photo_and_video_slider_item = com.bayut.bayuteg.R.layout.row_item_photos_video_slider;
    public static final int progressbar = com.bayut.bayuteg.R.layout.progressbar;
    public static final int progressbar_small = com.bayut.bayuteg.R.layout.progressbar_small;
    public static final int progressbar_transparent_bg = com.bayut.bayuteg.R.layout.progressbar_transparent_bg;
    public static final int row_ad_studio = com.bayut.bayuteg.R.layout.row_ad_studio;
    public static final int row_item_photo_video_slider_revision_1 = com.bayut.bayuteg.R.layout.row_item_photo_video_slider_revision_1;
    public static final int row_item_photos_video_slider = com.bayut.bayuteg.R.layout.row_item_photos_video_slider;
    public static final int selection_bottom_sheet = com.bayut.bayuteg.R.layout.selection_bottom_sheet;
    public static final int selection_list_item = com.bayut.bayuteg.R.layout.selection_list_item;
    public static final int selection_studio_item = com.bayut.bayuteg.R.layout.selection_studio_item;
    public static final int simple_spinner_item = com.bayut.bayuteg.R.layout.simple_spinner_item;
    public static final int sliderSelection = com.bayut.bayuteg.R.layout.slider_selection;
    public static final int snack_bar = com.bayut.bayuteg.R.layout.snack_bar;
    public static final int spinnerItem = com.bayut.bayuteg.R.layout.spinner_item_view;
    public static final int spinner_item_view = com.bayut.bayuteg.R.layout.spinner_item_view;
    public static final int text_value = com.bayut.bayuteg.R.layout.simple_spinner_item;
    public static final int value_label = com.bayut.bayuteg.R.layout.spinner_item_view;
    public static final int virtual_tour_preview = com.bayut.bayuteg.R.layout.virtual_tour_preview;
    public static final int webViewActivity = com.bayut.bayuteg.R.layout.activity_web_content;
}
