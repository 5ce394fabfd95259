/*
 * Maps names to drawable resource ids as int constants in two ways: fixed numbers grouped by
 * letter, some with 0 and 1 suffixed series, and fields copied from the app's generated R.drawable
 * entries. Each literal is a compile-time constant, so javac copies its value into every class
 * that reads it, and a change here reaches callers only after they are recompiled. Across the
 * literal groups the numbers rise with no repeats, in the order lowercase plain, uppercase plain,
 * lowercase 0, uppercase 0, lowercase 1, so no two literals share a value. Nothing here holds
 * state or runs code beyond static field initialization.
 */
package app.res;

/**
 * Declared abstract only to block direct instantiation; with no declared constructor a subclass
 * can still be made, and each member is reached through the class name, as in
 * DrawableRes.drawableA.
 */
public abstract class DrawableRes {
    /**
     * Uppercase series A to Z, with each letter followed by its 0 variant and no 1 variant; the
     * plain values climb from 2131232724 here to 2131233256 at drawableZ, all above the lowercase
     * plain top of 2131232721 at drawableLowerZ.
     */
    public static final int drawableA =
            2131232724;
    /**
     * The 0 variants run from 2131233700 here to 2131234338 at drawableZ0, all above the lowercase
     * 0 series, which tops out at 2131233697. Interleaving the declarations therefore does not
     * interleave the values.
     */
    public static final int drawableA0 =
            2131233700;
    public static final int drawableB =
            2131232728;
    public static final int drawableB0 =
            2131233701;
    public static final int drawableC =
            2131232729;
    public static final int drawableC0 =
            2131233704;
    public static final int drawableD =
            2131232730;
    public static final int drawableD0 =
            2131233773;
    /**
     * The step from drawableD at 2131232730 to drawableE at 2131232809 shows that neighbouring
     * letters are not neighbouring numbers. No value can be worked out from the one before it, so
     * each must be copied exactly.
     */
    public static final int drawableE =
            2131232809;
    public static final int drawableE0 =
            2131233804;
    public static final int drawableF =
            2131232869;
    public static final int drawableF0 =
            2131233805;
    public static final int drawableG =
            2131232870;
    public static final int drawableG0 =
            2131233809;
    public static final int drawableH =
            2131232871;
    public static final int drawableH0 =
            2131233810;
    public static final int drawableI =
            2131232873;
    public static final int drawableI0 =
            2131233922;
    public static final int drawableJ =
            2131232874;
    public static final int drawableJ0 =
            2131233931;
    public static final int drawableK =
            2131232875;
    public static final int drawableK0 =
            2131233932;
    public static final int drawableL =
            2131232876;
    public static final int drawableL0 =
            2131234041;
    public static final int drawableM =
            2131232879;
    public static final int drawableM0 =
            2131234047;
    public static final int drawableN =
            2131232911;
    public static final int drawableN0 =
            2131234070;
    public static final int drawableO =
            2131232912;
    public static final int drawableO0 =
            2131234071;
    public static final int drawableP =
            2131233068;
    public static final int drawableP0 =
            2131234073;
    public static final int drawableQ =
            2131233069;
    public static final int drawableQ0 =
            2131234074;
    public static final int drawableR =
            2131233090;
    public static final int drawableR0 =
            2131234085;
    public static final int drawableS =
            2131233091;
    public static final int drawableS0 =
            2131234087;
    public static final int drawableT =
            2131233136;
    public static final int drawableT0 =
            2131234090;
    public static final int drawableU =
            2131233137;
    public static final int drawableU0 =
            2131234092;
    /**
     * drawableV to drawableY are four consecutive numbers, 2131233251 to 2131233254, while
     * drawableZ skips one to 2131233256; runs like this are not a rule the rest of the series
     * follows.
     */
    public static final int drawableV =
            2131233251;
    public static final int drawableV0 =
            2131234122;
    public static final int drawableW =
            2131233252;
    public static final int drawableW0 =
            2131234140;
    public static final int drawableX =
            2131233253;
    public static final int drawableX0 =
            2131234189;
    public static final int drawableY =
            2131233254;
    public static final int drawableY0 =
            2131234229;
    public static final int drawableZ =
            2131233256;
    /**
     * drawableZ0 at 2131234338 is the highest uppercase literal, still below drawableLowerA1 at
     * 2131234483. In the lowercase fields that follow, letters A to N have plain, 0 and 1 forms
     * and O to Z stop at 0. Each of those fields repeats its literal in its Javadoc, so editing a
     * number without its Javadoc leaves the generated docs showing a value the field does not
     * hold.
     */
    public static final int drawableZ0 =
            2131234338;

    /**
     * <p>constant value=
     * 2131231233</p>
     */
    public static final int drawableLowerA =
            2131231233;
    /**
     * <p>constant value=
     * 2131233266</p>
     */
    public static final int drawableLowerA0 =
            2131233266;
    /**
     * <p>constant value=
     * 2131234483</p>
     */
    public static final int drawableLowerA1 =
            2131234483;
    /**
     * <p>constant value=
     * 2131231234</p>
     */
    public static final int drawableLowerB =
            2131231234;
    /**
     * <p>constant value=
     * 2131233267</p>
     */
    public static final int drawableLowerB0 =
            2131233267;
    /**
     * <p>constant value=
     * 2131234484</p>
     */
    public static final int drawableLowerB1 =
            2131234484;
    /**
     * <p>constant value=
     * 2131231235</p>
     */
    public static final int drawableLowerC =
            2131231235;
    /**
     * <p>constant value=
     * 2131233270</p>
     */
    public static final int drawableLowerC0 =
            2131233270;
    /**
     * <p>constant value=
     * 2131234485</p>
     */
    public static final int drawableLowerC1 =
            2131234485;
    /**
     * <p>constant value=
     * 2131231237</p>
     */
    public static final int drawableLowerD =
            2131231237;
    /**
     * <p>constant value=
     * 2131233271</p>
     */
    public static final int drawableLowerD0 =
            2131233271;
    /**
     * <p>constant value=
     * 2131234496</p>
     */
    public static final int drawableLowerD1 =
            2131234496;
    /**
     * <p>constant value=
     * 2131231240</p>
     */
    public static final int drawableLowerE =
            2131231240;
    /**
     * <p>constant value=
     * 2131233361</p>
     */
    public static final int drawableLowerE0 =
            2131233361;
    /**
     * <p>constant value=
     * 2131234501</p>
     */
    public static final int drawableLowerE1 =
            2131234501;
    /**
     * <p>constant value=
     * 2131231303</p>
     */
    public static final int drawableLowerF =
            2131231303;
    /**
     * <p>constant value=
     * 2131233362</p>
     */
    public static final int drawableLowerF0 =
            2131233362;
    /**
     * <p>constant value=
     * 2131234514</p>
     */
    public static final int drawableLowerF1 =
            2131234514;
    /**
     * <p>constant value=
     * 2131231305</p>
     */
    public static final int drawableLowerG =
            2131231305;
    /**
     * <p>constant value=
     * 2131233363</p>
     */
    public static final int drawableLowerG0 =
            2131233363;
    /**
     * <p>constant value=
     * 2131234544</p>
     */
    public static final int drawableLowerG1 =
            2131234544;
    /**
     * <p>constant value=
     * 2131231306</p>
     */
    public static final int drawableLowerH =
            2131231306;
    /**
     * <p>constant value=
     * 2131233365</p>
     */
    public static final int drawableLowerH0 =
            2131233365;
    /**
     * <p>constant value=
     * 2131234590</p>
     */
    public static final int drawableLowerH1 =
            2131234590;
    /**
     * <p>constant value=
     * 2131231308</p>
     */
    public static final int drawableLowerI =
            2131231308;
    /**
     * <p>constant value=
     * 2131233366</p>
     */
    public static final int drawableLowerI0 =
            2131233366;
    /**
     * <p>constant value=
     * 2131234593</p>
     */
    public static final int drawableLowerI1 =
            2131234593;
    /**
     * <p>constant value=
     * 2131231397</p>
     */
    public static final int drawableLowerJ =
            2131231397;
    /**
     * <p>constant value=
     * 2131233374</p>
     */
    public static final int drawableLowerJ0 =
            2131233374;
    /**
     * <p>constant value=
     * 2131234708</p>
     */
    public static final int drawableLowerJ1 =
            2131234708;
    /**
     * <p>constant value=
     * 2131231463</p>
     */
    public static final int drawableLowerK =
            2131231463;
    /**
     * <p>constant value=
     * 2131233384</p>
     */
    public static final int drawableLowerK0 =
            2131233384;
    /**
     * <p>constant value=
     * 2131234711</p>
     */
    public static final int drawableLowerK1 =
            2131234711;
    /**
     * <p>constant value=
     * 2131231529</p>
     */
    public static final int drawableLowerL =
            2131231529;
    /**
     * <p>constant value=
     * 2131233385</p>
     */
    public static final int drawableLowerL0 =
            2131233385;
    /**
     * <p>constant value=
     * 2131234712</p>
     */
    public static final int drawableLowerL1 =
            2131234712;
    /**
     * <p>constant value=
     * 2131231998</p>
     */
    public static final int drawableLowerM =
            2131231998;
    /**
     * <p>constant value=
     * 2131233386</p>
     */
    public static final int drawableLowerM0 =
            2131233386;
    /**
     * <p>constant value=
     * 2131234713</p>
     */
    public static final int drawableLowerM1 =
            2131234713;
    /**
     * <p>constant value=
     * 2131232045</p>
     */
    public static final int drawableLowerN =
            2131232045;
    /**
     * <p>constant value=
     * 2131233387</p>
     */
    public static final int drawableLowerN0 =
            2131233387;
    /**
     * <p>constant value=
     * 2131234779</p>
     */
    public static final int drawableLowerN1 =
            2131234779;
    /**
     * <p>constant value=
     * 2131232230</p>
     */
    public static final int drawableLowerO =
            2131232230;
    /**
     * <p>constant value=
     * 2131233389</p>
     */
    public static final int drawableLowerO0 =
            2131233389;
    /**
     * <p>constant value=
     * 2131232370</p>
     */
    public static final int drawableLowerP =
            2131232370;
    /**
     * <p>constant value=
     * 2131233410</p>
     */
    public static final int drawableLowerP0 =
            2131233410;
    /**
     * <p>constant value=
     * 2131232418</p>
     */
    public static final int drawableLowerQ =
            2131232418;
    /**
     * <p>constant value=
     * 2131233411</p>
     */
    public static final int drawableLowerQ0 =
            2131233411;
    /**
     * <p>constant value=
     * 2131232422</p>
     */
    public static final int drawableLowerR =
            2131232422;
    /**
     * <p>constant value=
     * 2131233426</p>
     */
    public static final int drawableLowerR0 =
            2131233426;
    /**
     * <p>constant value=
     * 2131232498</p>
     */
    public static final int drawableLowerS =
            2131232498;
    /**
     * <p>constant value=
     * 2131233427</p>
     */
    public static final int drawableLowerS0 =
            2131233427;
    /**
     * <p>constant value=
     * 2131232589</p>
     */
    public static final int drawableLowerT =
            2131232589;
    /**
     * <p>constant value=
     * 2131233471</p>
     */
    public static final int drawableLowerT0 =
            2131233471;
    /**
     * <p>constant value=
     * 2131232590</p>
     */
    public static final int drawableLowerU =
            2131232590;
    /**
     * <p>constant value=
     * 2131233472</p>
     */
    public static final int drawableLowerU0 =
            2131233472;
    /**
     * <p>constant value=
     * 2131232617</p>
     */
    public static final int drawableLowerV =
            2131232617;
    /**
     * <p>constant value=
     * 2131233485</p>
     */
    public static final int drawableLowerV0 =
            2131233485;
    /**
     * <p>constant value=
     * 2131232714</p>
     */
    public static final int drawableLowerW =
            2131232714;
    /**
     * <p>constant value=
     * 2131233488</p>
     */
    public static final int drawableLowerW0 =
            2131233488;
    /**
     * <p>constant value=
     * 2131232715</p>
     */
    public static final int drawableLowerX =
            2131232715;
    /**
     * <p>constant value=
     * 2131233693</p>
     */
    public static final int drawableLowerX0 =
            2131233693;
    /**
     * <p>constant value=
     * 2131232718</p>
     */
    public static final int drawableLowerY =
            2131232718;
    /**
     * <p>constant value=
     * 2131233694</p>
     */
    public static final int drawableLowerY0 =
            2131233694;
    /**
     * <p>constant value=
     * 2131232721</p>
     */
    public static final int drawableLowerZ =
            2131232721;
    /**
     * <p>constant value=
     * 2131233697</p>
     */
    public static final int drawableLowerZ0 =
            2131233697;

    /**
     * From here each field copies the R.drawable entry of the matching name, camelCased in most
     * cases, so these follow the generated R class rather than a fixed number. Whether javac
     * inlines them into callers depends on whether that R field is itself a constant expression;
     * if it is not, the value is read when this class is initialized.
     */
    public static final int apartments = com.bayut.bayuteg.R.drawable.apartments;
    /**
     * Several entries come as a bare name followed by its Checked form, such as apartments and
     * apartmentsChecked, each copying the R entry without or with the _checked suffix; the two are
     * separate ids, and nothing here chooses between them.
     */
    public static final int apartmentsChecked = com.bayut.bayuteg.R.drawable.apartments_checked;
    public static final int backIcon = com.bayut.bayuteg.R.drawable.back_icon;
    /**
     * The bg fields come in plain, Error and Focused forms, each a separate R.drawable entry, so
     * picking a form means passing a different id.
     */
    public static final int bgBoxed = com.bayut.bayuteg.R.drawable.bg_boxed;
    public static final int bgBoxedError = com.bayut.bayuteg.R.drawable.bg_boxed_error;
    public static final int bgInput = com.bayut.bayuteg.R.drawable.bg_input;
    public static final int bgOutlined = com.bayut.bayuteg.R.drawable.bg_outlined;
    public static final int bgOutlinedError = com.bayut.bayuteg.R.drawable.bg_outlined_error;
    public static final int bgOutlinedFocused = com.bayut.bayuteg.R.drawable.bg_outlined_focused;
    public static final int bgPlain = com.bayut.bayuteg.R.drawable.bg_plain;
    /**
     * black_block and black_block_alt keep the snake_case R name instead of camelCase, so their
     * style differs from their neighbours while still matching R exactly.
     */
    public static final int black_block = com.bayut.bayuteg.R.drawable.black_block;
    public static final int black_block_alt = com.bayut.bayuteg.R.drawable.black_block_alt;
    public static final int bulkUnits = com.bayut.bayuteg.R.drawable.bulk_units;
    public static final int bulkUnitsChecked = com.bayut.bayuteg.R.drawable.bulk_units_checked;
    public static final int commercialBuilding = com.bayut.bayuteg.R.drawable.commercial_building;
    public static final int commercialBuildingChecked = com.bayut.bayuteg.R.drawable.commercial_building_checked;
    public static final int commercialFloor = com.bayut.bayuteg.R.drawable.commercial_floor;
    public static final int commercialFloorChecked = com.bayut.bayuteg.R.drawable.commercial_floor_checked;
    public static final int commercialPlot = com.bayut.bayuteg.R.drawable.commercial_plot;
    public static final int commercialPlotChecked = com.bayut.bayuteg.R.drawable.commercial_plot_checked;
    public static final int commercialVilla = com.bayut.bayuteg.R.drawable.commercial_villa;
    public static final int commercialVillaChecked = com.bayut.bayuteg.R.drawable.commercial_villa_checked;
    /**
     * defaultErrorImage, imagePlaceholder and noImage are three distinct R entries; which one to
     * show is left to the code that reads them.
     */
    public static final int defaultErrorImage = com.bayut.bayuteg.R.drawable.default_error_image;
    public static final int drawableActive = com.bayut.bayuteg.R.drawable.drawable_active;
    public static final int drawableDefault = com.bayut.bayuteg.R.drawable.drawable_default;
    /**
     * drawableActive, drawableDefault and drawableSelected copy R entries whose own names begin
     * with drawable_, and they are separate from the letter-named literals above despite the
     * shared prefix.
     */
    public static final int drawableSelected = com.bayut.bayuteg.R.drawable.drawable_selected;
    /**
     * Six drawer icon fields, each pointing at its own R entry; the Default, Home and Variant
     * names are independent ids with no link beyond their naming.
     */
    public static final int drawerIcon = com.bayut.bayuteg.R.drawable.drawer_icon;
    public static final int drawerIconDefault = com.bayut.bayuteg.R.drawable.drawer_icon_default;
    public static final int drawerIconHome = com.bayut.bayuteg.R.drawable.drawer_icon_home;
    public static final int drawerIconVariant1 = com.bayut.bayuteg.R.drawable.drawer_icon_variant1;
    public static final int drawerIconVariant1Home = com.bayut.bayuteg.R.drawable.drawer_icon_variant1_home;
    public static final int drawerIconVariant2 = com.bayut.bayuteg.R.drawable.drawer_icon_variant2;
    public static final int factory = com.bayut.bayuteg.R.drawable.factory;
    public static final int factoryChecked = com.bayut.bayuteg.R.drawable.factory_checked;
    public static final int hotelApartment = com.bayut.bayuteg.R.drawable.hotel_apartment;
    public static final int hotelApartmentChecked = com.bayut.bayuteg.R.drawable.hotel_apartment_checked;
    /**
     * icPhoneUnverified and icPhoneVerified are two separate ids; this class holds no logic, so
     * the caller decides which to use.
     */
    public static final int icPhoneUnverified = com.bayut.bayuteg.R.drawable.ic_phone_unverified;
    public static final int icPhoneVerified = com.bayut.bayuteg.R.drawable.ic_phone_verified;
    public static final int imagePlaceholder = com.bayut.bayuteg.R.drawable.image_placeholder;
    public static final int industrialLand = com.bayut.bayuteg.R.drawable.industrial_land;
    public static final int industrialLandChecked = com.bayut.bayuteg.R.drawable.industrial_land_checked;
    public static final int invisibleIcon = com.bayut.bayuteg.R.drawable.invisible_icon;
    public static final int labourCamps = com.bayut.bayuteg.R.drawable.labour_camps;
    public static final int labourCampsChecked = com.bayut.bayuteg.R.drawable.labour_camps_checked;
    public static final int mapMarker = com.bayut.bayuteg.R.drawable.map_marker;
    public static final int mixedUsedLand = com.bayut.bayuteg.R.drawable.mixed_used_land;
    public static final int mixedUsedLandChecked = com.bayut.bayuteg.R.drawable.mixed_used_land_checked;
    /**
     * Each no-prefixed field names a separate R.drawable entry; noAgencies and noAgency are
     * different entries despite their near-identical names, as are noProperties and
     * noPropertiesLegacy further down.
     */
    public static final int noAgencies = com.bayut.bayuteg.R.drawable.no_agencies;
    public static final int noAgency = com.bayut.bayuteg.R.drawable.no_agency;
    public static final int noAlerts = com.bayut.bayuteg.R.drawable.no_alerts;
    public static final int noCityFoundAlgolia = com.bayut.bayuteg.R.drawable.no_city_found_algolia;
    public static final int noContactedActivity = com.bayut.bayuteg.R.drawable.no_contacted_activity;
    public static final int noData = com.bayut.bayuteg.R.drawable.no_data;
    public static final int noFavourites = com.bayut.bayuteg.R.drawable.no_favourites;
    public static final int noImage = com.bayut.bayuteg.R.drawable.no_image;
    /**
     * noInternetConnection and noInternetConnectionRev1 copy two distinct R entries; Rev1 is part
     * of the R name, not a variant computed here.
     */
    public static final int noInternetConnection = com.bayut.bayuteg.R.drawable.no_internet_connection;
    public static final int noInternetConnectionRev1 = com.bayut.bayuteg.R.drawable.no_internet_connection_rev1;
    public static final int noLeads = com.bayut.bayuteg.R.drawable.no_leads;
    public static final int noLicense = com.bayut.bayuteg.R.drawable.no_license;
    public static final int noProperties = com.bayut.bayuteg.R.drawable.no_properties;
    public static final int noPropertiesLegacy = com.bayut.bayuteg.R.drawable.no_properties_legacy;
    public static final int noReviews = com.bayut.bayuteg.R.drawable.no_reviews;
    public static final int noSearchesActivity = com.bayut.bayuteg.R.drawable.no_searches_activity;
    public static final int noTruPoints = com.bayut.bayuteg.R.drawable.no_tru_points;
    public static final int noViewedActivity = com.bayut.bayuteg.R.drawable.no_viewed_activity;
    public static final int offices = com.bayut.bayuteg.R.drawable.offices;
    public static final int officesChecked = com.bayut.bayuteg.R.drawable.offices_checked;
    public static final int otherCommercial = com.bayut.bayuteg.R.drawable.other_commercial;
    public static final int otherCommercialChecked = com.bayut.bayuteg.R.drawable.other_commercial_checked;
    public static final int pageNotFound = com.bayut.bayuteg.R.drawable.page_not_found;
    public static final int penthouse = com.bayut.bayuteg.R.drawable.penthouse;
    public static final int penthouseChecked = com.bayut.bayuteg.R.drawable.penthouse_checked;
    public static final int primaryPhoneTypeIcon = com.bayut.bayuteg.R.drawable.primary_phone_type_icon;
    /**
     * propertyStatusBackground, statusBackground, statusBorderedBackground and status_outline each
     * copy a different R entry; status_outline keeps its snake_case R name unchanged.
     */
    public static final int propertyStatusBackground = com.bayut.bayuteg.R.drawable.property_status_background;
    public static final int requestFailure = com.bayut.bayuteg.R.drawable.request_failure;
    public static final int residentialBuilding = com.bayut.bayuteg.R.drawable.residential_building;
    public static final int residentialBuildingChecked = com.bayut.bayuteg.R.drawable.residential_building_checked;
    public static final int residentialFloor = com.bayut.bayuteg.R.drawable.residential_floor;
    public static final int residentialFloorChecked = com.bayut.bayuteg.R.drawable.residential_floor_checked;
    public static final int residentialPlot = com.bayut.bayuteg.R.drawable.residential_plot;
    public static final int residentialPlotChecked = com.bayut.bayuteg.R.drawable.residential_plot_checked;
    public static final int secondaryPhoneTypeIcon = com.bayut.bayuteg.R.drawable.secondary_phone_type_icon;
    public static final int selectedBackground = com.bayut.bayuteg.R.drawable.selected_background;
    public static final int shops = com.bayut.bayuteg.R.drawable.shops;
    public static final int shopsChecked = com.bayut.bayuteg.R.drawable.shops_checked;
    public static final int showroom = com.bayut.bayuteg.R.drawable.showroom;
    public static final int showroomChecked = com.bayut.bayuteg.R.drawable.showroom_checked;
    public static final int statusBackground = com.bayut.bayuteg.R.drawable.status_background;
    public static final int statusBorderedBackground = com.bayut.bayuteg.R.drawable.status_bordered_background;
    public static final int status_outline = com.bayut.bayuteg.R.drawable.status_outline;
    public static final int townhouse = com.bayut.bayuteg.R.drawable.townhouse;
    public static final int townhouseChecked = com.bayut.bayuteg.R.drawable.townhouse_checked;
    /**
     * Four truCheck fields, one per R entry with the matching suffix; nothing here maps a status
     * value to one of them, so that mapping has to happen in the code that reads them.
     */
    public static final int truCheckApproved = com.bayut.bayuteg.R.drawable.tru_check_approved;
    public static final int truCheckExpired = com.bayut.bayuteg.R.drawable.tru_check_expired;
    public static final int truCheckPending = com.bayut.bayuteg.R.drawable.tru_check_pending;
    public static final int truCheckRejected = com.bayut.bayuteg.R.drawable.tru_check_rejected;
    public static final int villaCompound = com.bayut.bayuteg.R.drawable.villa_compound;
    public static final int villaCompoundChecked = com.bayut.bayuteg.R.drawable.villa_compound_checked;
    public static final int villas = com.bayut.bayuteg.R.drawable.villas;
    public static final int villasChecked = com.bayut.bayuteg.R.drawable.villas_checked;
    /**
     * visibilityOff and visibilityOn form one pair and invisibleIcon and visibleIcon another; the
     * four are separate R entries.
     */
    public static final int visibilityOff = com.bayut.bayuteg.R.drawable.visibility_off;
    public static final int visibilityOn = com.bayut.bayuteg.R.drawable.visibility_on;
    public static final int visibleIcon = com.bayut.bayuteg.R.drawable.visible_icon;
    public static final int warehouses = com.bayut.bayuteg.R.drawable.warehouses;
    public static final int warehousesChecked = com.bayut.bayuteg.R.drawable.warehouses_checked;
}
