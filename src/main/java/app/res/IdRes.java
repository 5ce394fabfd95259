/*
 * Gathers view id constants: fixed numbers named by letter with 0 and 1 suffixed series, followed
 * by fields that copy the app's generated R.id entries. javac inlines the literals into callers as
 * compile-time constants, while the R-backed fields follow whatever the generated R class holds.
 * Across the literal groups the values rise strictly in the order lowercase plain, uppercase
 * plain, lowercase 0, uppercase 0, lowercase 1, uppercase 1, so none repeats. Among the R-backed
 * fields, one pair of names shares a single entry.
 */
package app.res;

/**
 * Abstract with only static fields, so there is no instance state; ids are read through the class
 * name, as in IdRes.idA.
 */
public abstract class IdRes {
    /**
     * The uppercase plain series runs from 2131362851 here to 2131363610 at idZ, just above
     * idLowerZ at 2131362838, the top of the lowercase plain series declared further down.
     */
    public static final int idA =
            2131362851;
    /**
     * The uppercase 0 series runs from 2131364799 here to 2131365764 at idZ0, placed between
     * idLowerZ0 at 2131364684 and idLowerA1 at 2131365774.
     */
    public static final int idA0 =
            2131364799;
    /**
     * Only letters A to L carry a 1 variant, running from 2131367137 here to 2131367445 at idL1,
     * the largest literals in the class. From idM on, each letter has just the plain and 0 forms.
     */
    public static final int idA1 =
            2131367137;
    public static final int idB =
            2131362855;
    public static final int idB0 =
            2131364800;
    public static final int idB1 =
            2131367143;
    public static final int idC =
            2131362863;
    public static final int idC0 =
            2131364810;
    public static final int idC1 =
            2131367187;
    public static final int idD =
            2131362973;
    public static final int idD0 =
            2131364881;
    public static final int idD1 =
            2131367326;
    public static final int idE =
            2131362986;
    public static final int idE0 =
            2131364902;
    public static final int idE1 =
            2131367366;
    /**
     * Neighbours can be far apart: idE is 2131362986 and idF is 2131363207, a gap of 221. Yet idK,
     * idL, idM and idN hold the consecutive numbers 2131363334 to 2131363337, so no value can be
     * inferred from its position.
     */
    public static final int idF =
            2131363207;
    public static final int idF0 =
            2131364909;
    public static final int idF1 =
            2131367393;
    public static final int idG =
            2131363228;
    public static final int idG0 =
            2131365015;
    public static final int idG1 =
            2131367395;
    public static final int idH =
            2131363247;
    public static final int idH0 =
            2131365017;
    public static final int idH1 =
            2131367397;
    public static final int idI =
            2131363273;
    public static final int idI0 =
            2131365249;
    public static final int idI1 =
            2131367398;
    public static final int idJ =
            2131363301;
    public static final int idJ0 =
            2131365331;
    public static final int idJ1 =
            2131367421;
    public static final int idK =
            2131363334;
    public static final int idK0 =
            2131365333;
    public static final int idK1 =
            2131367444;
    public static final int idL =
            2131363335;
    public static final int idL0 =
            2131365350;
    public static final int idL1 =
            2131367445;
    public static final int idM =
            2131363336;
    public static final int idM0 =
            2131365351;
    public static final int idN =
            2131363337;
    public static final int idN0 =
            2131365352;
    public static final int idO =
            2131363340;
    public static final int idO0 =
            2131365376;
    public static final int idP =
            2131363357;
    public static final int idP0 =
            2131365398;
    public static final int idQ =
            2131363365;
    public static final int idQ0 =
            2131365465;
    public static final int idR =
            2131363377;
    public static final int idR0 =
            2131365467;
    public static final int idS =
            2131363417;
    public static final int idS0 =
            2131365473;
    public static final int idT =
            2131363441;
    public static final int idT0 =
            2131365497;
    public static final int idU =
            2131363454;
    public static final int idU0 =
            2131365636;
    public static final int idV =
            2131363526;
    public static final int idV0 =
            2131365689;
    public static final int idW =
            2131363527;
    public static final int idW0 =
            2131365707;
    public static final int idX =
            2131363534;
    public static final int idX0 =
            2131365736;
    public static final int idY =
            2131363551;
    public static final int idY0 =
            2131365746;
    public static final int idZ =
            2131363610;
    public static final int idZ0 =
            2131365764;
    /**
     * In the lowercase series every letter A to Z has plain, 0 and 1 forms, 78 fields in all;
     * idLowerA at 2131361899 is the smallest literal in the class.
     */
    public static final int idLowerA =
            2131361899;
    /**
     * The lowercase 0 series starts at 2131363622, just above idZ at 2131363610, and ends at
     * idLowerZ0 with 2131364684.
     */
    public static final int idLowerA0 =
            2131363622;
    /**
     * The lowercase 1 series spans 2131365774 here to 2131367133 at idLowerZ1, ending just below
     * idA1 at 2131367137.
     */
    public static final int idLowerA1 =
            2131365774;
    public static final int idLowerB =
            2131362013;
    public static final int idLowerB0 =
            2131363623;
    public static final int idLowerB1 =
            2131365874;
    public static final int idLowerC =
            2131362044;
    public static final int idLowerC0 =
            2131363632;
    public static final int idLowerC1 =
            2131365911;
    public static final int idLowerD =
            2131362074;
    public static final int idLowerD0 =
            2131363737;
    public static final int idLowerD1 =
            2131365923;
    public static final int idLowerE =
            2131362140;
    public static final int idLowerE0 =
            2131363779;
    public static final int idLowerE1 =
            2131365927;
    public static final int idLowerF =
            2131362161;
    public static final int idLowerF0 =
            2131363797;
    public static final int idLowerF1 =
            2131365936;
    public static final int idLowerG =
            2131362167;
    public static final int idLowerG0 =
            2131363801;
    public static final int idLowerG1 =
            2131365986;
    public static final int idLowerH =
            2131362169;
    public static final int idLowerH0 =
            2131363824;
    public static final int idLowerH1 =
            2131366016;
    public static final int idLowerI =
            2131362188;
    public static final int idLowerI0 =
            2131363832;
    public static final int idLowerI1 =
            2131366170;
    public static final int idLowerJ =
            2131362201;
    public static final int idLowerJ0 =
            2131363966;
    public static final int idLowerJ1 =
            2131366177;
    public static final int idLowerK =
            2131362209;
    public static final int idLowerK0 =
            2131363973;
    public static final int idLowerK1 =
            2131366205;
    public static final int idLowerL =
            2131362240;
    public static final int idLowerL0 =
            2131363974;
    public static final int idLowerL1 =
            2131366217;
    public static final int idLowerM =
            2131362242;
    public static final int idLowerM0 =
            2131364166;
    public static final int idLowerM1 =
            2131366233;
    public static final int idLowerN =
            2131362243;
    public static final int idLowerN0 =
            2131364300;
    public static final int idLowerN1 =
            2131366285;
    public static final int idLowerO =
            2131362244;
    public static final int idLowerO0 =
            2131364305;
    public static final int idLowerO1 =
            2131366428;
    public static final int idLowerP =
            2131362273;
    public static final int idLowerP0 =
            2131364406;
    public static final int idLowerP1 =
            2131366437;
    public static final int idLowerQ =
            2131362284;
    public static final int idLowerQ0 =
            2131364450;
    public static final int idLowerQ1 =
            2131366438;
    public static final int idLowerR =
            2131362439;
    public static final int idLowerR0 =
            2131364453;
    public static final int idLowerR1 =
            2131366472;
    public static final int idLowerS =
            2131362464;
    public static final int idLowerS0 =
            2131364469;
    public static final int idLowerS1 =
            2131366552;
    public static final int idLowerT =
            2131362543;
    public static final int idLowerT0 =
            2131364471;
    public static final int idLowerT1 =
            2131366556;
    public static final int idLowerU =
            2131362596;
    public static final int idLowerU0 =
            2131364537;
    public static final int idLowerU1 =
            2131366685;
    public static final int idLowerV =
            2131362725;
    public static final int idLowerV0 =
            2131364595;
    public static final int idLowerV1 =
            2131366961;
    public static final int idLowerW =
            2131362734;
    public static final int idLowerW0 =
            2131364601;
    public static final int idLowerW1 =
            2131367071;
    public static final int idLowerX =
            2131362772;
    public static final int idLowerX0 =
            2131364602;
    public static final int idLowerX1 =
            2131367072;
    public static final int idLowerY =
            2131362775;
    public static final int idLowerY0 =
            2131364660;
    public static final int idLowerY1 =
            2131367115;
    public static final int idLowerZ =
            2131362838;
    public static final int idLowerZ0 =
            2131364684;
    public static final int idLowerZ1 =
            2131367133;

    /**
     * From here each field copies the R.id entry of the matching name, camelCased in most cases
     * and left unchanged in others such as btn_verify_phone or cl_main. These track R when it is
     * regenerated rather than holding a fixed number.
     */
    public static final int activate = com.bayut.bayuteg.R.id.activate;
    public static final int amenitiesGrid = com.bayut.bayuteg.R.id.amenities_grid;
    /**
     * btnCancel and btnConfirm copy R names that are already camelCase, so the field name and the
     * R name are identical.
     */
    public static final int btnCancel = com.bayut.bayuteg.R.id.btnCancel;
    public static final int btnConfirm = com.bayut.bayuteg.R.id.btnConfirm;
    public static final int btn_verify_phone = com.bayut.bayuteg.R.id.btn_verify_phone;
    public static final int checkBox = com.bayut.bayuteg.R.id.check_box;
    public static final int checkBoxLabel = com.bayut.bayuteg.R.id.check_box_label;
    public static final int cl_container = com.bayut.bayuteg.R.id.cl_container;
    public static final int cl_main = com.bayut.bayuteg.R.id.cl_main;
    public static final int deactivate = com.bayut.bayuteg.R.id.deactivate;
    public static final int delete = com.bayut.bayuteg.R.id.delete;
    public static final int drawerToggle = com.bayut.bayuteg.R.id.drawerToggle;
    public static final int edit = com.bayut.bayuteg.R.id.edit;
    public static final int errorTextView = com.bayut.bayuteg.R.id.error_text_view;
    public static final int et_phone = com.bayut.bayuteg.R.id.et_phone;
    public static final int fragmentContainer = com.bayut.bayuteg.R.id.fragment_container;
    public static final int hide = com.bayut.bayuteg.R.id.hide;
    /**
     * The id-prefixed fields keep the id_ part of their R names, which gives names such as
     * idCenterGuideline; unlike the letter-named literals above, their values come from R.
     */
    public static final int idCenterGuideline = com.bayut.bayuteg.R.id.id_center_guideline;
    public static final int idCloseButton = com.bayut.bayuteg.R.id.id_close_button;
    public static final int idEndGuideline = com.bayut.bayuteg.R.id.id_end_guideline;
    public static final int idHeaderIcon = com.bayut.bayuteg.R.id.id_header_icon;
    public static final int idHeaderView = com.bayut.bayuteg.R.id.id_header_view;
    public static final int idItemContainer = com.bayut.bayuteg.R.id.id_item_container;
    public static final int idItemIcon = com.bayut.bayuteg.R.id.id_item_icon;
    public static final int idItemSubtitle = com.bayut.bayuteg.R.id.id_item_subtitle;
    public static final int idItemTitle = com.bayut.bayuteg.R.id.id_item_title;
    public static final int idMainRecyclerView = com.bayut.bayuteg.R.id.id_main_recycler_view;
    public static final int idProgressBar = com.bayut.bayuteg.R.id.id_progress_bar;
    public static final int idRowLabel = com.bayut.bayuteg.R.id.id_row_label;
    public static final int idRowValue = com.bayut.bayuteg.R.id.id_row_value;
    public static final int idStartGuideline = com.bayut.bayuteg.R.id.id_start_guideline;
    public static final int idToolbarRecyclerView = com.bayut.bayuteg.R.id.id_toolbar_recycler_view;
    public static final int idToolbarTitle = com.bayut.bayuteg.R.id.id_toolbar_title;
    public static final int img_flag = com.bayut.bayuteg.R.id.img_flag;
    public static final int infoDetail = com.bayut.bayuteg.R.id.info_detail;
    public static final int infoGroup = com.bayut.bayuteg.R.id.info_group;
    public static final int infoLabel = com.bayut.bayuteg.R.id.info_label;
    public static final int infoNote = com.bayut.bayuteg.R.id.info_note;
    public static final int infoSummary = com.bayut.bayuteg.R.id.info_summary;
    public static final int infoTitle = com.bayut.bayuteg.R.id.info_title;
    public static final int infoValue = com.bayut.bayuteg.R.id.info_value;
    public static final int ivClose = com.bayut.bayuteg.R.id.ivClose;
    public static final int ivIcon = com.bayut.bayuteg.R.id.ivIcon;
    public static final int layout_main = com.bayut.bayuteg.R.id.layout_main;
    public static final int layout_selection = com.bayut.bayuteg.R.id.layout_selection;
    public static final int list = com.bayut.bayuteg.R.id.list;
    public static final int listDivider = com.bayut.bayuteg.R.id.list_divider;
    public static final int listImage = com.bayut.bayuteg.R.id.list_image;
    public static final int listLabel = com.bayut.bayuteg.R.id.list_label;
    public static final int loaderBackground = com.bayut.bayuteg.R.id.loader_background;
    public static final int lottieLoader = com.bayut.bayuteg.R.id.lottie_loader;
    public static final int lottieProgressBar = com.bayut.bayuteg.R.id.lottie_progress_bar;
    public static final int mapBack = com.bayut.bayuteg.R.id.map_back;
    public static final int mapImage = com.bayut.bayuteg.R.id.map_image;
    public static final int mapSubtitle = com.bayut.bayuteg.R.id.map_subtitle;
    public static final int mapTitle = com.bayut.bayuteg.R.id.map_title;
    public static final int mapToolbar = com.bayut.bayuteg.R.id.map_toolbar;
    public static final int mapView = com.bayut.bayuteg.R.id.mapView;
    public static final int maxEditText = com.bayut.bayuteg.R.id.max_edit_text;
    public static final int maxTextView = com.bayut.bayuteg.R.id.max_text_view;
    public static final int minEditText = com.bayut.bayuteg.R.id.min_edit_text;
    public static final int minTextView = com.bayut.bayuteg.R.id.min_text_view;
    public static final int parentLayout = com.bayut.bayuteg.R.id.parent_layout;
    /**
     * progressBar, progress_bar, progressView and progress_bar_layout each copy a different R.id
     * entry, so they are not interchangeable despite their similar names.
     */
    public static final int progressBar = com.bayut.bayuteg.R.id.progressBar;
    public static final int progressView = com.bayut.bayuteg.R.id.progress_view;
    public static final int progress_bar = com.bayut.bayuteg.R.id.progress_bar;
    public static final int progress_bar_layout = com.bayut.bayuteg.R.id.progress_bar_layout;
    public static final int publish = com.bayut.bayuteg.R.id.publish;
    public static final int radio_option = com.bayut.bayuteg.R.id.radio_option;
    public static final int rangeSeekbar = com.bayut.bayuteg.R.id.range_seekbar;
    public static final int retryButton = com.bayut.bayuteg.R.id.retry_button;
    public static final int rv_option_menu = com.bayut.bayuteg.R.id.rv_option_menu;
    public static final int searchById = com.bayut.bayuteg.R.id.search_by_id;
    public static final int share = com.bayut.bayuteg.R.id.share;
    public static final int spinnerItemText = com.bayut.bayuteg.R.id.spinner_item_text;
    /**
     * textWatcher is an int view id copied from R.id like the rest, not a listener object.
     */
    public static final int textWatcher = com.bayut.bayuteg.R.id.textWatcher;
    public static final int toolbarTitle = com.bayut.bayuteg.R.id.toolbar_title;
    /**
     * tvMessage and tv_message, declared a few lines apart, both copy R.id.tv_message and so
     * always hold the same value.
     */
    public static final int tvMessage = com.bayut.bayuteg.R.id.tv_message;
    public static final int tvTitle = com.bayut.bayuteg.R.id.tvTitle;
    public static final int tv_action = com.bayut.bayuteg.R.id.tv_action;
    public static final int tv_chip = com.bayut.bayuteg.R.id.tv_chip;
    public static final int tv_country_code = com.bayut.bayuteg.R.id.tv_country_code;
    public static final int tv_message = com.bayut.bayuteg.R.id.tv_message;
    public static final int tv_option = com.bayut.bayuteg.R.id.tv_option;
    public static final int tv_text = com.bayut.bayuteg.R.id.tv_text;
    public static final int txt_title = com.bayut.bayuteg.R.id.txt_title;
    public static final int upload = com.bayut.bayuteg.R.id.upload;
    public static final int view_separator = com.bayut.bayuteg.R.id.view_separator;
    public static final int web_view_container = com.bayut.bayuteg.R.id.web_view_container;
}
