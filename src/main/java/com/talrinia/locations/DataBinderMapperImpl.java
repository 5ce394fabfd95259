/*
 * Maps this module's ten binding layouts between three forms: R.layout ids, small local case
 * numbers and the view tag strings such as "layout/row_city_selection_0".
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a case number. getDataBinder then checks the
 * root view's tag against the one string expected for that layout and constructs the matching
 * binding class. getLayoutId goes the other way, from tag string to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns binding-variable ids into names.
 * collectDependencies lists two further mappers that cover layouts and ids from other modules.
 */
package com.talrinia.locations;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.locations.databinding.BottomSheetExcludingLocationsAlertBindingImpl;
import com.talrinia.locations.databinding.ItemExcludeLocationBindingImpl;
import com.talrinia.locations.databinding.RowCitySelectionBindingImpl;
import com.talrinia.locations.databinding.RowCitySelectionV2BindingImpl;
import com.talrinia.locations.databinding.RowPopularCitySelectionBindingImpl;
import com.talrinia.locations.databinding.RvPopularCitiesBindingImpl;
import com.talrinia.locations.databinding.SectionCityItemBindingImpl;
import com.talrinia.locations.databinding.SectionCityItemHeadingBindingImpl;
import com.talrinia.locations.databinding.SectionItemHeadingBindingImpl;
import com.talrinia.locations.databinding.ViewHolderAddCommuteLocationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
     * keep meaning "not a layout of this module". Each number must be distinct and must match a
     * case label in getDataBinder.
     */
    private static final int LAYOUT_BOTTOMSHEETEXCLUDINGLOCATIONSALERT = 1;

    private static final int LAYOUT_ITEMEXCLUDELOCATION = 2;

    private static final int LAYOUT_ROWCITYSELECTION = 3;

    private static final int LAYOUT_ROWCITYSELECTIONV2 = 4;

    private static final int LAYOUT_ROWPOPULARCITYSELECTION = 5;

    private static final int LAYOUT_RVPOPULARCITIES = 6;

    private static final int LAYOUT_SECTIONCITYITEM = 7;

    private static final int LAYOUT_SECTIONCITYITEMHEADING = 8;

    private static final int LAYOUT_SECTIONITEMHEADING = 9;

    private static final int LAYOUT_VIEWHOLDERADDCOMMUTELOCATION = 10;

    /**
     * The capacity of 10 matches the ten entries put below. Keys are R.layout ids and values are
     * the case numbers above.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        // The static block fills the table once, when the class loads, so every getDataBinder call
        // sees the complete table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.locations.R.layout.bottom_sheet_excluding_locations_alert, LAYOUT_BOTTOMSHEETEXCLUDINGLOCATIONSALERT);
                INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.locations.R.layout.item_exclude_location, LAYOUT_ITEMEXCLUDELOCATION);
                INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.locations.R.layout.row_city_selection, LAYOUT_ROWCITYSELECTION);
                INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.locations.R.layout.row_city_selection_v2, LAYOUT_ROWCITYSELECTIONV2);
                INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.locations.R.layout.row_popular_city_selection, LAYOUT_ROWPOPULARCITYSELECTION);
                INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.locations.R.layout.rv_popular_cities, LAYOUT_RVPOPULARCITIES);
                INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.locations.R.layout.section_city_item, LAYOUT_SECTIONCITYITEM);
                INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.locations.R.layout.section_city_item_heading, LAYOUT_SECTIONCITYITEMHEADING);
                INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.locations.R.layout.section_item_heading, LAYOUT_SECTIONITEMHEADING);
                INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.locations.R.layout.view_holder_add_commute_location, LAYOUT_VIEWHOLDERADDCOMMUTELOCATION);
            }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        // For example, R.layout.row_city_selection gives 3 and selects the RowCitySelection case.
        // An id from another module gives 0, skips the whole block and ends in the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag names the layout file the view was inflated from. Without a tag the layout
            // can't be verified, so a known layout with an untagged view throws instead of
            // returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_BOTTOMSHEETEXCLUDINGLOCATIONSALERT: {
                    // Each layout accepts exactly one tag string here. A view of this layout
                    // carrying any other tag raises IllegalArgumentException, and the message
                    // includes the tag actually received.
                    if ("layout/bottom_sheet_excluding_locations_alert_0".equals(tag)) {
                        return new BottomSheetExcludingLocationsAlertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_excluding_locations_alert is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEXCLUDELOCATION: {
                    if ("layout/item_exclude_location_0".equals(tag)) {
                        return new ItemExcludeLocationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exclude_location is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWCITYSELECTION: {
                    if ("layout/row_city_selection_0".equals(tag)) {
                        return new RowCitySelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_city_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWCITYSELECTIONV2: {
                    if ("layout/row_city_selection_v2_0".equals(tag)) {
                        return new RowCitySelectionV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_city_selection_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWPOPULARCITYSELECTION: {
                    if ("layout/row_popular_city_selection_0".equals(tag)) {
                        return new RowPopularCitySelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_popular_city_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_RVPOPULARCITIES: {
                    if ("layout/rv_popular_cities_0".equals(tag)) {
                        return new RvPopularCitiesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rv_popular_cities is invalid. Received: " + tag);
                }
                case  LAYOUT_SECTIONCITYITEM: {
                    if ("layout/section_city_item_0".equals(tag)) {
                        return new SectionCityItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for section_city_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SECTIONCITYITEMHEADING: {
                    if ("layout/section_city_item_heading_0".equals(tag)) {
                        return new SectionCityItemHeadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for section_city_item_heading is invalid. Received: " + tag);
                }
                case  LAYOUT_SECTIONITEMHEADING: {
                    if ("layout/section_item_heading_0".equals(tag)) {
                        return new SectionItemHeadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for section_item_heading is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERADDCOMMUTELOCATION: {
                    if ("layout/view_holder_add_commute_location_0".equals(tag)) {
                        return new ViewHolderAddCommuteLocationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_add_commute_location is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Returning null, rather
        // than throwing, leaves the id to other mappers.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as an unknown tag, so callers can treat 0 as "no
        // layout here".
        if (tag == null) {
            return 0;
        }
        // For example, "layout/rv_popular_cities_0" yields R.layout.rv_popular_cities. An unknown
        // tag makes the map return null, which becomes 0 instead of being unboxed and throwing
        // NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // After the tag check, every path returns null, for known and unknown layouts alike. This
        // overload never builds a binding from a view array.
        return null;
    }

    /**
     * Looks up the variable name for a binding-variable id. Ids outside 0 to 78 give null, because
     * SparseArray.get returns null for a missing key.
     */
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below, in this fixed order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.common.common.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Holds 79 entries with ids 0 to 78 and names in alphabetical order after "_all" at id 0.
         * The id of each name here must agree with the numbering the bindings use.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(79);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "adLatitude");
            sKeys.put(2, "adLongitude");
            sKeys.put(3, "apiStatus");
            sKeys.put(4, "area");
            sKeys.put(5, "areaMax");
            sKeys.put(6, "areaMin");
            sKeys.put(7, "baths");
            sKeys.put(8, "checked");
            sKeys.put(9, "commuteClickListener");
            sKeys.put(10, "commuteLocationInfo");
            sKeys.put(11, "confirmPassword");
            sKeys.put(12, "confirmPasswordErrorString");
            sKeys.put(13, "deposit");
            sKeys.put(14, "detailAvailable");
            sKeys.put(15, "drawableInt");
            sKeys.put(16, "email");
            sKeys.put(17, "emailErrorString");
            sKeys.put(18, "errorResponse");
            sKeys.put(19, "errorViewVisibility");
            sKeys.put(20, "favourite");
            sKeys.put(21, "featureValue");
            sKeys.put(22, "featuresCount");
            sKeys.put(23, "featuresList");
            sKeys.put(24, "firstName");
            sKeys.put(25, "firstNameErrorString");
            sKeys.put(26, "floorPlans");
            sKeys.put(27, "imagesCount");
            sKeys.put(28, "inDraft");
            sKeys.put(29, "isAllowed");
            sKeys.put(30, "isChecked");
            sKeys.put(31, "isError");
            sKeys.put(32, "isFavourite");
            sKeys.put(33, "isShowNegativeButton");
            sKeys.put(34, "lastNameErrorString");
            sKeys.put(35, "location");
            sKeys.put(36, "locationInfo");
            sKeys.put(37, "locationList");
            sKeys.put(38, "locationTextLang1");
            sKeys.put(39, "locationTextLang2");
            sKeys.put(40, "message");
            sKeys.put(41, "mobile");
            sKeys.put(42, "mobileErrorString");
            sKeys.put(43, "name");
            sKeys.put(44, "nameErrorString");
            sKeys.put(45, "negativeButtonTitle");
            sKeys.put(46, "neighbourhoodList");
            sKeys.put(47, "option");
            sKeys.put(48, "parentId");
            sKeys.put(49, "password");
            sKeys.put(50, "passwordErrorString");
            sKeys.put(51, "permitNumber");
            sKeys.put(52, "phone");
            sKeys.put(53, "phoneErrorString");
            sKeys.put(54, "phoneNumber");
            sKeys.put(55, "phoneNumberErrorString");
            sKeys.put(56, "positiveButtonTitle");
            sKeys.put(57, "price");
            sKeys.put(58, "priceMax");
            sKeys.put(59, "priceMin");
            sKeys.put(60, "product");
            sKeys.put(61, "propertyVisibility");
            sKeys.put(62, "purpose");
            sKeys.put(63, "purposeId");
            sKeys.put(64, "retryListener");
            sKeys.put(65, "role");
            sKeys.put(66, "roleErrorString");
            sKeys.put(67, "searchName");
            sKeys.put(68, "selectedCity");
            sKeys.put(69, "shouldShowSearchByIdOnCurrentFragment");
            sKeys.put(70, "showNewTag");
            sKeys.put(71, "test");
            sKeys.put(72, "title");
            sKeys.put(73, "trucheckEnabled");
            sKeys.put(74, "typeId");
            sKeys.put(75, "typeParentId");
            sKeys.put(76, "value");
            sKeys.put(77, "videoUrl");
            sKeys.put(78, "vm");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Each key must be character-for-character the same tag string that getDataBinder compares
         * against. Otherwise getLayoutId would resolve a tag that getDataBinder then rejects, or
         * the reverse.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

        static {
            sKeys.put("layout/bottom_sheet_excluding_locations_alert_0", com.talrinia.locations.R.layout.bottom_sheet_excluding_locations_alert);
            sKeys.put("layout/item_exclude_location_0", com.talrinia.locations.R.layout.item_exclude_location);
            sKeys.put("layout/row_city_selection_0", com.talrinia.locations.R.layout.row_city_selection);
            sKeys.put("layout/row_city_selection_v2_0", com.talrinia.locations.R.layout.row_city_selection_v2);
            sKeys.put("layout/row_popular_city_selection_0", com.talrinia.locations.R.layout.row_popular_city_selection);
            sKeys.put("layout/rv_popular_cities_0", com.talrinia.locations.R.layout.rv_popular_cities);
            sKeys.put("layout/section_city_item_0", com.talrinia.locations.R.layout.section_city_item);
            sKeys.put("layout/section_city_item_heading_0", com.talrinia.locations.R.layout.section_city_item_heading);
            sKeys.put("layout/section_item_heading_0", com.talrinia.locations.R.layout.section_item_heading);
            sKeys.put("layout/view_holder_add_commute_location_0", com.talrinia.locations.R.layout.view_holder_add_commute_location);
        }
    }
}
