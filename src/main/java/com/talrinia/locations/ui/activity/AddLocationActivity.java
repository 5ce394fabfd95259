/*
 * Runs a screen where the user searches for locations, picks one or several of them (or marks them
 * for exclusion), and returns the picked lists to the caller as an activity result. The static
 * open overloads put every launch option into an Intent through the private getIntent helpers, and
 * onCreate reads those extras back into fields and the view model. A boolean resource picks one of
 * two layouts: a classic layout that shows picks in a flow layout beside one mixed suggestion
 * list, or a chip view that shows picks as chips above separate recent and popular sections.
 * Typing queries the view model for matches, and clearing the text rebuilds the suggestions; every
 * pick is written to the view model's added or excluded list and then mirrored on screen. done()
 * and returnResult() copy those lists into the result Intent. Subclasses can change behaviour
 * through hooks such as filterLocationInfos, launchMapViewActivity and the log methods, which do
 * nothing here.
 */
package com.talrinia.locations.ui.activity;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.enums.FirebaseEventsEnums;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.GADataLayerEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.ErrorResponse;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PopularLocations;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.ui.dialog.ConfirmationDialog;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.GPSTracker;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.Utils;
import com.talrinia.locations.R;
import com.talrinia.locations.interfaces.CallbackAddLocationChip;
import com.talrinia.locations.model.LocationDataModel;
import com.talrinia.locations.ui.BottomSheetExcludingLocationsAlert;
import com.talrinia.locations.ui.adapter.AddLocationAdapter;
import com.talrinia.locations.ui.adapter.PopularRecentsAdapter;
import com.talrinia.locations.ui.adapter.SelectedLocationAdapter;
import com.talrinia.locations.viewmodel.AddLocationViewModel;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

/**
 * Screen to search and select (or exclude) locations.
 * In the classic layout the selected locations are shown in a flow layout; in the chip view
 * they are shown as chips in a recycler view together with recent and popular locations.
 */
public class AddLocationActivity<VM extends AddLocationViewModel> extends BaseActivity<VM, ViewDataBinding>
        implements CallbackAddLocationChip, View.OnClickListener {

    /**
     * Opens the screen with the exclude-locations cell flag set.
     */
    public static void open(Activity activity, Boolean isSingleSelection, Boolean showPropertyCount,
                            View v, PropertySearchQueryModel searchQueryModel, LocationInfo selectedCity,
                            ArrayList<LocationInfo> selectedLocations, ArrayList<LocationInfo> excludedLocations,
                            int requestCode, boolean excludeLocationsCell, Class<? extends AddLocationActivity> calledClass,
                            List<Integer> locationTypesToShow,
                            String locationSearchPurpose) {
        // Forwards to the full Activity overload with isExcluding fixed to false and no origin
        // screen, so the screen always starts in add mode here. excludeLocationsCell only decides
        // whether the exclude-locations entry may be inserted into the suggestion list.
        open(activity, isSingleSelection, showPropertyCount, v, searchQueryModel, selectedCity, selectedLocations, excludedLocations, requestCode, false, excludeLocationsCell, calledClass, locationTypesToShow, locationSearchPurpose, null);
    }

    /**
     * Opens the screen and marks whether it is launched from onboarding.
     */
    public static void open(Activity activity, Boolean isSingleSelection, Boolean showPropertyCount,
                            View v, LocationInfo selectedCity, PropertySearchQueryModel searchQueryModel,
                            ArrayList<LocationInfo> selectedLocations, ArrayList<LocationInfo> excludedLocations,
                            int requestCode, boolean excludeLocationsCell, Class<? extends AddLocationActivity> calledClass,
                            Boolean isFromOnboarding) {
        // In this overload selectedCity comes before searchQueryModel; the call swaps them back
        // into the order the target expects. Location types, search purpose and origin screen are
        // passed as null, so onCreate falls back to all three location types and an empty origin
        // screen.
        open(activity, isSingleSelection, showPropertyCount, v, searchQueryModel, selectedCity, selectedLocations, excludedLocations, requestCode, false, excludeLocationsCell, calledClass, null, null, null, isFromOnboarding);
    }

    /**
     * @param activity          activity that launches this screen.
     * @param isSingleSelection true when only one location can be selected.
     * @param v                 shared element view; used for the transition when visible.
     * @param requestCode       to identify the result.
     * @param selectedLocations the list of selected locations.
     * @param excludedLocations the list of excluded locations.
     */
    public static void open(Activity activity, Boolean isSingleSelection, Boolean showPropertyCount,
                            View v, PropertySearchQueryModel searchQueryModel, LocationInfo selectedCity,
                            ArrayList<LocationInfo> selectedLocations, ArrayList<LocationInfo> excludedLocations,
                            int requestCode, boolean isExcluding, boolean excludeLocationsCell,
                            Class<? extends AddLocationActivity> calledClass, List<Integer> locationTypesToShow,
                            String locationSearchPurpose, String fromScreen) {
        // Uses the getIntent variant that carries the excluded list. The theme flag is always
        // false from here, so onCreate applies the white theme.
        Intent startingIntent = getIntent(activity, isSingleSelection, showPropertyCount, selectedCity,
                selectedLocations, excludedLocations, requestCode, false, calledClass, locationTypesToShow,
                locationSearchPurpose);
        // These three extras are read back in onCreate: the excluding flag sets the mode and the
        // title, the cell flag gates the exclude-locations entry, and the query model is consulted
        // for an existing map pin.
        startingIntent.putExtra(KEY_IS_EXCLUDING_LOCATIONS, isExcluding);
        startingIntent.putExtra(KEY_IS_SHOW_EXCLUDE_LOCATION_CELL, excludeLocationsCell);
        startingIntent.putExtra(SEARCH_QUERY_MODEL, searchQueryModel);
        // The origin screen is written only when given; onCreate turns a missing value into an
        // empty string, so later equals calls on fromScreen never meet null.
        if (fromScreen != null) {
            startingIntent.putExtra(FROM_SCREEN, fromScreen);
        }
        // A shared-element transition is started only when the source view is non-null and
        // visible; otherwise the screen opens with a plain startActivityForResult under the same
        // request code.
        if (v != null && v.getVisibility() == View.VISIBLE) {
            // Records whether the source view is the edit text itself. In chip view, initViews
            // uses this to give the transition name either to the edit text or to its container,
            // so the animation matches the kind of view the caller passed.
            startingIntent.putExtra(SHARED_ELEMENT_CONTAINER, v instanceof AppCompatEditText);
            // The transition name links the caller's view to whichever view on this screen carries
            // the same name after initViews.
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, v, SHARED_TRANSITION);
            activity.startActivityForResult(startingIntent, requestCode, optionsCompat.toBundle());
        } else {
            activity.startActivityForResult(startingIntent, requestCode);
        }
    }

    /**
     * Same steps as the overload above, plus IS_FROM_ONBOARDING, which onCreate reads into
     * isFromOnboarding for the close, suggestion-search and chip-removal logs.
     */
    public static void open(Activity activity, Boolean isSingleSelection, Boolean showPropertyCount,
                            View v, PropertySearchQueryModel searchQueryModel, LocationInfo selectedCity,
                            ArrayList<LocationInfo> selectedLocations, ArrayList<LocationInfo> excludedLocations,
                            int requestCode, boolean isExcluding, boolean excludeLocationsCell,
                            Class<? extends AddLocationActivity> calledClass, List<Integer> locationTypesToShow,
                            String locationSearchPurpose, String fromScreen, Boolean isFromOnboarding) {
        Intent startingIntent = getIntent(activity, isSingleSelection, showPropertyCount, selectedCity,
                selectedLocations, excludedLocations, requestCode, false, calledClass, locationTypesToShow,
                locationSearchPurpose);
        startingIntent.putExtra(KEY_IS_EXCLUDING_LOCATIONS, isExcluding);
        startingIntent.putExtra(KEY_IS_SHOW_EXCLUDE_LOCATION_CELL, excludeLocationsCell);
        startingIntent.putExtra(SEARCH_QUERY_MODEL, searchQueryModel);
        startingIntent.putExtra(IS_FROM_ONBOARDING, isFromOnboarding);
        if (fromScreen != null) {
            startingIntent.putExtra(FROM_SCREEN, fromScreen);
        }
        if (v != null && v.getVisibility() == View.VISIBLE) {
            startingIntent.putExtra(SHARED_ELEMENT_CONTAINER, v instanceof AppCompatEditText);
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, v, SHARED_TRANSITION);
            activity.startActivityForResult(startingIntent, requestCode, optionsCompat.toBundle());
        } else {
            activity.startActivityForResult(startingIntent, requestCode);
        }
    }


    /**
     * Fragment shortcut that forwards to the fragment overload with no search query model, a
     * non-transparent theme, no excluded list, the exclude cell off, no origin screen and editing
     * off.
     */
    public static void open(Fragment fragment, Boolean isSingleSelection, Boolean hasMapLocationSelection,
                            View v, LocationInfo selectedCity, ArrayList<LocationInfo> selectedLocations,
                            int requestCode, Boolean isFromOnboarding, String locationReRequest,
                            boolean isExcluding, Class<? extends AddLocationActivity> calledClass, String level_comparator,
                            List<Integer> locationTypesToShow,
                            String locationSearchPurpose, String animationType) {
        open(fragment, isSingleSelection, hasMapLocationSelection, v, null, selectedCity, selectedLocations, requestCode, false, animationType, null, isExcluding, false, calledClass, locationTypesToShow, locationSearchPurpose, null, false);
    }

    /**
     * @param activity          Activity
     * @param isSingleSelection true when only one location can be selected.
     * @param v                 View from which the activity has to be launched.
     * @param selectedCity      the city of the property.
     * @param selectedLocations the list of selected locations.
     * @param requestCode       to identify the result.
     */
    public static void open(Activity activity, Boolean isSingleSelection, boolean hasMapLocationSelection,
                            boolean isLatLngUpdate, Boolean showPropertyCount, View v,
                            LocationInfo selectedCity, ArrayList<LocationInfo> selectedLocations,
                            String levelType, int requestCode, Class<? extends AddLocationActivity> addLocationClassName,
                            List<Integer> locationTypesToShow, String locationSearchPurpose, String fromScreen,
                            Boolean isEditProperty, String coordinatesSource) {
        // Uses the map-aware getIntent, so HAS_MAP_LOCATION_SELECTION and LAT_LNG_UPDATE are set.
        // No excluded list is sent, so the screen starts with an empty excluded list.
        Intent startingIntent = getIntent(activity, isSingleSelection, hasMapLocationSelection, isLatLngUpdate,
                showPropertyCount, selectedCity, selectedLocations, requestCode,
                levelType, false, addLocationClassName, locationTypesToShow, locationSearchPurpose);

        if (fromScreen != null) {
            startingIntent.putExtra(FROM_SCREEN, fromScreen);
        }
        // onCreate reads this into isFromEditProperty. It picks the edit-listing or add-property
        // value for the location-added log and is passed on when the map screen is started.
        startingIntent.putExtra(IS_EDIT_PROPERTY, isEditProperty);
        startingIntent.putExtra("selected_coordinates_source", coordinatesSource);
        // Unlike the search-query overloads, this path checks the view only for null, so a hidden
        // view still starts a scene transition. The transition name comes from a string resource
        // here instead of the SHARED_TRANSITION constant.
        if (v != null) {
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, v, activity.getString(R.string.STR_LOC_TRANSISION));
            activity.startActivityForResult(startingIntent, requestCode, optionsCompat.toBundle());
        } else {
            activity.startActivityForResult(startingIntent, requestCode);
        }
    }

    /**
     * Passes Boolean.FALSE, so the launch always takes the 14-argument getIntent path and writes
     * IS_FROM_ADD_PROPERTY as false.
     */
    public static void open(Activity activity, Boolean isSingleSelection, boolean hasMapLocationSelection,
                            boolean isLatLngUpdate, Boolean showPropertyCount, View v,
                            LocationInfo selectedCity, ArrayList<LocationInfo> selectedLocations,
                            String levelType, int requestCode, Class<? extends AddLocationActivity> addLocationClassName,
                            List<Integer> locationTypesToShow, String locationSearchPurpose) {
        open(activity, isSingleSelection, hasMapLocationSelection, isLatLngUpdate, showPropertyCount, v, selectedCity,
                selectedLocations, levelType, requestCode, addLocationClassName, locationTypesToShow,
                locationSearchPurpose, Boolean.FALSE);
    }

    public static void open(Activity activity, Boolean isSingleSelection, boolean hasMapLocationSelection,
                            boolean isLatLngUpdate, Boolean showPropertyCount, View v,
                            LocationInfo selectedCity, ArrayList<LocationInfo> selectedLocations,
                            String levelType, int requestCode, Class<? extends AddLocationActivity> addLocationClassName,
                            List<Integer> locationTypesToShow, String locationSearchPurpose, Boolean isFromAddProperty) {
        Intent startingIntent;
        // The null check keeps a null Boolean from reaching the primitive isFromAddProperty
        // parameter, where unboxing would throw a NullPointerException. The 13-argument helper
        // writes false itself.
        if (isFromAddProperty == null) {
            startingIntent = getIntent(activity, isSingleSelection, hasMapLocationSelection, isLatLngUpdate,
                    showPropertyCount, selectedCity, selectedLocations, requestCode,
                    levelType, false, addLocationClassName, locationTypesToShow, locationSearchPurpose);
        } else {
            startingIntent = getIntent(activity, isSingleSelection, hasMapLocationSelection, isLatLngUpdate,
                    showPropertyCount, selectedCity, selectedLocations, requestCode,
                    levelType, false, addLocationClassName, locationTypesToShow, locationSearchPurpose, isFromAddProperty);
        }
        // As in the other map-aware overloads, any non-null view starts the scene transition,
        // whether or not it is visible.
        if (v != null) {
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, v, activity.getString(R.string.STR_LOC_TRANSISION));
            activity.startActivityForResult(startingIntent, requestCode, optionsCompat.toBundle());
        } else {
            activity.startActivityForResult(startingIntent, requestCode);
        }
    }

    /**
     * @param activity             Activity
     * @param isSingleSelection    true when only one location can be selected.
     * @param v                    View from which the activity has to be launched.
     * @param selectedCity         the city of the property.
     * @param selectedLocations    the list of selected locations.
     * @param requestCode          to identify the result.
     * @param showPopularLocations whether the popular locations are shown.
     */
    public static void open(Activity activity, Boolean isSingleSelection, boolean hasMapLocationSelection,
                            boolean isLatLngUpdate, Boolean showPropertyCount, View v,
                            LocationInfo selectedCity, ArrayList<LocationInfo> selectedLocations,
                            String levelType, int requestCode, Class<? extends AddLocationActivity> addLocationClassName,
                            List<Integer> locationTypesToShow, String locationSearchPurpose, String fromScreen,
                            Boolean isEditProperty, String coordinatesSource, Boolean showPopularLocations, Boolean isRestrictBySearchEnabled, String levelComparator) {
        // The popular-locations flag is stored under its own key below.
        Intent startingIntent = getIntent(activity, isSingleSelection, hasMapLocationSelection, isLatLngUpdate,
                showPropertyCount, selectedCity, selectedLocations, requestCode,
                levelType, false, addLocationClassName, locationTypesToShow, locationSearchPurpose);


        // The origin screen is optional; without it onLocationSelected logs the search-results
        // values instead of the add-property ones.
        if (fromScreen != null) {
            startingIntent.putExtra(FROM_SCREEN, fromScreen);
        }
        startingIntent.putExtra(IS_EDIT_PROPERTY, isEditProperty);
        startingIntent.putExtra("selected_coordinates_source", coordinatesSource);
        // onCreate reads this with a default of true. When false, the chip view never attaches the
        // popular/recent adapter to its recycler view.
        startingIntent.putExtra(SHOW_POPULAR_LOCATIONS, showPopularLocations);
        startingIntent.putExtra(IS_RESTRICT_BY_SEARCH_ENABLED, isRestrictBySearchEnabled);
        // onCreate copies this into viewModel.levelComparator, which the chip-view popular query
        // in getLocationByPropertyCount passes to the repository.
        startingIntent.putExtra(LEVEL_COMPARATOR, levelComparator);
        if (v != null) {
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, v, activity.getString(R.string.STR_LOC_TRANSISION));
            activity.startActivityForResult(startingIntent, requestCode, optionsCompat.toBundle());
        } else {
            activity.startActivityForResult(startingIntent, requestCode);
        }
    }

    /**
     * Delegates with isFromAddProperty false, so every Intent built here carries that extra
     * explicitly.
     */
    private static Intent getIntent(Context context, boolean isSingleSelection,
                                    boolean showPropertyCount, LocationInfo selectedCity,
                                    ArrayList<LocationInfo> selectedLocations,
                                    int requestCode, String levelType,
                                    boolean isThemeTransparent, Class<? extends AddLocationActivity> calledClass,
                                    List<Integer> locationTypesToShow, String locationSearchPurpose) {
        return getIntent(context, isSingleSelection, showPropertyCount, selectedCity, selectedLocations, requestCode,
                levelType, isThemeTransparent, calledClass, locationTypesToShow, locationSearchPurpose, false);
    }

    private static Intent getIntent(Context context, boolean isSingleSelection,
                                    boolean showPropertyCount, LocationInfo selectedCity,
                                    ArrayList<LocationInfo> selectedLocations,
                                    int requestCode, String levelType,
                                    boolean isThemeTransparent, Class<? extends AddLocationActivity> calledClass,
                                    List<Integer> locationTypesToShow, String locationSearchPurpose, boolean isFromAddProperty) {
        // The Intent targets calledClass rather than this class, so callers can open a subclass;
        // every extra written below is read back in onCreate under the same key.
        Intent intent = new Intent(context, calledClass);
        intent.putExtra(REQUEST_CODE, requestCode);
        intent.putExtra(IS_THEME_TRANSPARENT, isThemeTransparent);
        intent.putExtra(IS_SHOW_PROPERTY_COUNT, showPropertyCount);
        intent.putExtra(IS_SINGLE_SELECTION, isSingleSelection);
        intent.putParcelableArrayListExtra(SELECTED_LOCATIONS, selectedLocations);
        intent.putExtra(SELECTED_CITY, selectedCity);
        intent.putExtra(Configuration.CITY_LEVEL, levelType);
        // The cast needs locationTypesToShow to be an ArrayList or null; any other List would
        // throw a ClassCastException here. A null list is stored as null, and onCreate then uses
        // all location types.
        intent.putIntegerArrayListExtra(LOCATION_TYPES_TO_SHOW, (ArrayList<Integer>) locationTypesToShow);
        intent.putExtra(LOCATION_PURPOSE, locationSearchPurpose);
        intent.putExtra(IS_FROM_ADD_PROPERTY, isFromAddProperty);
        return intent;
    }

    /**
     * @param context                 Context
     * @param isSingleSelection       true when only one location can be selected.
     * @param hasMapLocationSelection true if map view is associated with this activity.
     * @param selectedCity            the city of the property.
     * @param requestCode             to identify the result.
     * @param selectedLocations       the list of selected locations.
     */
    private static Intent getIntent(Context context, boolean isSingleSelection, boolean hasMapLocationSelection,
                                    boolean isLatLngUpdate, boolean showPropertyCount,
                                    LocationInfo selectedCity, ArrayList<LocationInfo> selectedLocations,
                                    int requestCode, String levelType,
                                    boolean isThemeTransparent, Class<? extends AddLocationActivity> calledClass,
                                    List<Integer> locationTypesToShow, String locationSearchPurpose) {
        // Delegates with isFromAddProperty false, matching the non-map helper above.
        return getIntent(context, isSingleSelection, hasMapLocationSelection, isLatLngUpdate, showPropertyCount,
                selectedCity, selectedLocations, requestCode, levelType, isThemeTransparent, calledClass,
                locationTypesToShow, locationSearchPurpose, false);
    }

    /**
     * @param context                 Context
     * @param isSingleSelection       true when only one location can be selected.
     * @param hasMapLocationSelection true if map view is associated with this activity.
     * @param selectedCity            the city of the property.
     * @param requestCode             to identify the result.
     * @param selectedLocations       the list of selected locations.
     */
    private static Intent getIntent(Context context, boolean isSingleSelection, boolean hasMapLocationSelection,
                                    boolean isLatLngUpdate, boolean showPropertyCount,
                                    LocationInfo selectedCity, ArrayList<LocationInfo> selectedLocations,
                                    int requestCode, String levelType,
                                    boolean isThemeTransparent, Class<? extends AddLocationActivity> calledClass,
                                    List<Integer> locationTypesToShow, String locationSearchPurpose, boolean isFromAddProperty) {
        Intent intent = new Intent(context, calledClass);
        intent.putExtra(REQUEST_CODE, requestCode);
        intent.putExtra(IS_THEME_TRANSPARENT, isThemeTransparent);
        intent.putExtra(IS_SHOW_PROPERTY_COUNT, showPropertyCount);
        intent.putExtra(IS_SINGLE_SELECTION, isSingleSelection);
        // onCreate hands this to the view model. When it is true, onLocationSelected adds the
        // tapped location and opens the map screen instead of taking the normal selection path.
        intent.putExtra(HAS_MAP_LOCATION_SELECTION, hasMapLocationSelection);
        // The lat/lng update flag is stored alongside the map flag so both describe the map flow
        // to the started screen.
        intent.putExtra(LAT_LNG_UPDATE, isLatLngUpdate);
        intent.putParcelableArrayListExtra(SELECTED_LOCATIONS, selectedLocations);
        intent.putExtra(SELECTED_CITY, selectedCity);
        intent.putExtra(Configuration.CITY_LEVEL, levelType);
        intent.putIntegerArrayListExtra(LOCATION_TYPES_TO_SHOW, (ArrayList<Integer>) locationTypesToShow);
        intent.putExtra(LOCATION_PURPOSE, locationSearchPurpose);
        // onCreate reads this into isFromAddActivity, which lifts the selection limit in
        // selectMultipleLocations and addSelectedLocation.
        intent.putExtra(IS_FROM_ADD_PROPERTY, isFromAddProperty);
        return intent;
    }

    private static Intent getIntent(Context context, boolean isSingleSelection, boolean showPropertyCount,
                                    LocationInfo selectedCity, ArrayList<LocationInfo> selectedLocations,
                                    ArrayList<LocationInfo> excludedLocations,
                                    int requestCode, boolean isThemeTransparent, Class<? extends AddLocationActivity> calledClass,
                                    List<Integer> locationTypesToShow, String locationSearchPurpose) {
        // Helper for the exclusion-aware launchers: it adds the excluded list but writes no map
        // flags, city level or IS_FROM_ADD_PROPERTY, so onCreate reads those flags as false.
        Intent intent = new Intent(context, calledClass);
        intent.putExtra(REQUEST_CODE, requestCode);
        intent.putExtra(IS_THEME_TRANSPARENT, isThemeTransparent);
        intent.putExtra(IS_SHOW_PROPERTY_COUNT, showPropertyCount);
        intent.putExtra(IS_SINGLE_SELECTION, isSingleSelection);
        intent.putParcelableArrayListExtra(SELECTED_LOCATIONS, selectedLocations);
        // onCreate copies a non-empty excluded list into both the previous and the user excluded
        // lists of the view model.
        intent.putParcelableArrayListExtra(EXCLUDED_LOCATIONS, excludedLocations);
        intent.putExtra(SELECTED_CITY, selectedCity);
        intent.putIntegerArrayListExtra(LOCATION_TYPES_TO_SHOW, (ArrayList<Integer>) locationTypesToShow);
        intent.putExtra(LOCATION_PURPOSE, locationSearchPurpose);
        return intent;
    }

    /**
     * @param fragment          Fragment
     * @param isSingleSelection true when only one location can be selected.
     * @param v                 View from which the activity has to be launched.
     * @param selectedCity      the city of the property.
     * @param selectedLocations the list of selected locations.
     * @param requestCode       to identify the result.
     */
    public static void open(Fragment fragment, Boolean isSingleSelection, Boolean showPropertyCount,
                            View v, PropertySearchQueryModel searchQueryModel, LocationInfo selectedCity,
                            ArrayList<LocationInfo> selectedLocations, int requestCode, Boolean isThemeTransparent, String animationType, ArrayList<LocationInfo> excludedLocations, boolean isExcluding, boolean excludeLocationsCell,
                            Class<? extends AddLocationActivity> calledClass, List<Integer> locationTypesToShow,
                            String locationSearchPurpose, String fromScreen, boolean isEditProperty) {
        // fragment.getContext() is used to build the Intent, so the fragment has to be attached
        // when this is called.
        Intent intent = getIntent(fragment.getContext(), isSingleSelection, showPropertyCount,
                selectedCity, selectedLocations, excludedLocations, requestCode,
                isThemeTransparent, calledClass, locationTypesToShow, locationSearchPurpose);
        intent.putExtra(KEY_IS_EXCLUDING_LOCATIONS, isExcluding);
        intent.putExtra(KEY_IS_SHOW_EXCLUDE_LOCATION_CELL, excludeLocationsCell);
        intent.putExtra(SEARCH_QUERY_MODEL, searchQueryModel);
        if (fromScreen != null) {
            intent.putExtra(FROM_SCREEN, fromScreen);
        }
        // The animation type is read in onCreate and onDestroy. In the classic layout with
        // left-to-right animations enabled, only "bottom_to_top" makes the screen slide up.
        if (animationType != null) {
            intent.putExtra(ANIMATION_TYPE, animationType);
        }
        if (v != null) {
            // Launching through the fragment sends the result to the fragment's onActivityResult
            // under requestCode; the options bundle is built from the fragment's activity.
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.getActivity(), v, fragment.getString(R.string.STR_LOC_TRANSISION));
            fragment.startActivityForResult(intent, requestCode, optionsCompat.toBundle());
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * A pick is accepted when the flow is from transactions and under the transaction limit, or
     * under the general limit in any flow, or always when launched from add property. For example,
     * with 3 picks already held, a transaction flow is accepted if 3 is below either limit.
     */
    private void selectMultipleLocations(LocationInfo model) {
        if ((viewModel.isFromTransactions() && viewModel.getSelectedLocationList(isExcludingLocations).size() < Configuration.LOCATION_TRANSACTION_SELECTION_LIMIT)
                || viewModel.getSelectedLocationList(isExcludingLocations).size() < Configuration.LOCATION_SELECTION_LIMIT ||
                isFromAddActivity) {
            // In chip view the parent/child rule and the list insert both happen inside
            // addSelectedLocationsToRecyclerView, so this method skips them there to avoid doing
            // the same work twice.
            if (!isChipView()) {
                viewModel.parentChildRemovalLogic(model, isExcludingLocations);
            }
            // The contains check keeps a location from being added twice; it relies on
            // LocationInfo equality.
            if (!viewModel.getSelectedLocationList(isExcludingLocations).contains(model)) {
                if (!isChipView()) {
                    viewModel.getSelectedLocationList(isExcludingLocations).add(model);
                }
            }
            if (isChipView()) {
                addSelectedLocationsToRecyclerView(model, viewModel.getIsSingleSelection());
            } else {
                // The flow layout is rebuilt from scratch from the view model list, so the chips
                // always match that list. Emptying the edit text then makes the watcher schedule a
                // suggestion reload after 300 ms.
                if (flowLayout != null) {
                    flowLayout.removeAllViews();
                    addSelectedLocationsToFlowLayout();
                    makeEditorEmpty();
                }
            }
        } else {
            // The message quotes the transaction limit in transaction flows and the general limit
            // elsewhere.
            if (viewModel.isFromTransactions()) {
                showSnack(getString(R.string.STR_SELECTION_LIMIT, Configuration.LOCATION_TRANSACTION_SELECTION_LIMIT), R.color.red);
            } else {
                showSnack(getString(R.string.STR_SELECTION_LIMIT, Configuration.LOCATION_SELECTION_LIMIT), R.color.red);
            }
        }
    }

    /**
     * Classic single-selection path: the location replaces the list through the view model and
     * done() returns at once. When the layout has no flow layout, the tap does nothing.
     */
    private void selectSingleLocation(LocationInfo model) {
        if (model != null) {
            if (flowLayout != null) {
                flowLayout.removeAllViews();
                viewModel.addLocationToSelectedList(model, isExcludingLocations);
                done();
            }
        }
    }

    /**
     * Handles a click on a location of the list according to the selection mode.
     */
    protected void onLocationSelected(LocationInfo locationInfo) {
        // The request-from value is the edit-listing or add-property value when opened from add
        // property, and the search-results value otherwise. The added-from value is
        // SELECT_LOCATION for add property and LOCATION_ADDED elsewhere. fromScreen is never null
        // because onCreate defaults it to an empty string.
        logLocationAddedEvent(locationInfo,
                fromScreen.equals(ADD_PROPERTY_SCREEN)
                        ? (isFromEditProperty ? FirebaseEventsEnums.EDIT_LISTING : FirebaseEventsEnums.ADD_PROPERTY).getValue()
                        : GADataLayerEnums.SEARCH_RESULTS.getValue(),
                (fromScreen.equals(ADD_PROPERTY_SCREEN) ? GADataLayerEnums.SELECT_LOCATION : GADataLayerEnums.LOCATION_ADDED).getValue());
        // The branches run in priority order: the map flow wins over single selection, single
        // selection over the map-pin conflict, and only then does a plain multiple pick happen.
        if (viewModel.hasMapLocationSelection()) {
            if (locationInfo != null) {
                if (flowLayout != null) {
                    flowLayout.removeAllViews();
                }
                viewModel.addLocationToSelectedList(locationInfo, isExcludingLocations);
                if (isChipView()) {
                    addSelectedLocationsToRecyclerView(locationInfo, viewModel.getIsSingleSelection());
                } else {
                    addSelectedLocationsToFlowLayout();
                }
            }
            // Emptying the text makes the watcher reload the suggestion lists before the map
            // screen opens.
            if (etTypeLocation != null) {
                etTypeLocation.setText("");
            }
            // The map screen receives the tapped location with a null second argument and false as
            // the fourth; isFromEditProperty is passed on as well.
            viewModel.startMapLocationActivity(this, locationInfo, null, Boolean.FALSE, isFromEditProperty);
        } else if (viewModel.getIsSingleSelection()) {
            if (isChipView()) {
                addSelectedLocationsToRecyclerView(locationInfo, viewModel.getIsSingleSelection());
            } else {
                selectSingleLocation(locationInfo);
            }
        } else if (propertySearchQueryModel != null && propertySearchQueryModel.hasPinMapLocation()) {
            AppAlerts.showDialogWithDualButtons(this, viewModel.getMapPinReplaceMessage(this),
                    new ConfirmationDialog.ConfirmationDialogCallBack() {
                        @Override
                        public void onDialogPositiveButtonResponse() {
                            propertySearchQueryModel.removeMapPinLocation();
                            // Clearing the added list before selecting means the confirmed pick
                            // replaces every earlier pick, not only the pin.
                            viewModel.getUserAddedLocations().clear();
                            selectMultipleLocations(locationInfo);
                        }

                        @Override
                        public void onDialogNegativeButton() {
                        }
                    });
        } else {
            selectMultipleLocations(locationInfo);
        }
    }

    private static final String TAG = "AddLocationActivity";
    private static final String ANIMATION_TYPE = "animationType";
    public static final String ANIMATION_TYPE_BOTTOM_TO_TOP = "bottom_to_top";
    public static final String ADD_PROPERTY_SCREEN = "add_property";
    public static final String FILTER_SEARCH_SCREEN = "filter_search";
    public static final String SEARCH_RESULT_SCREEN = "search_result";
    public static final String FROM_SCREEN = "from_screen";
    public static final String LEVEL_COMPARATOR = "level_comparator";
    /**
     * Caps how many entries getListExcludingSelectedLocations returns for each suggestion section.
     */
    public static final int DISPLAY_ITEMS_PER_PAGE = 5;


    private static final String LOCATION_TYPES_TO_SHOW = "locationTypesToShow";
    private static final String LOCATION_PURPOSE = "locationPurpose";

    public static final String SEARCH_QUERY_FILTERS = "search_query_filters";

    private static final String IS_SHOW_PROPERTY_COUNT = "is_show_property_count";
    public static final String REQUEST_CODE = "request_code";
    private static final String SHARED_TRANSITION = "transitionNameAddLocation";
    private static final String IS_THEME_TRANSPARENT = "isThemeTransparent";
    private static final String IS_SINGLE_SELECTION = "is_single_selection";
    public static final String HAS_MAP_LOCATION_SELECTION = "has_map_location_selection";
    private static final String LAT_LNG_UPDATE = "coordinates_update";
    public static final String SELECTED_LOCATIONS = "selected_locations";
    private static final String EXCLUDED_LOCATIONS = "excludedLocations";
    /**
     * Result keys: the caller reads both lists under these names, and onActivityResult reads them
     * when this screen has opened itself to pick exclusions.
     */
    public static final String EXTRA_ADDED_LOCATIONS = "added_locations";
    public static final String EXTRA_EXCLUDED_LOCATIONS = "excluded_locations";
    public static final String SELECTED_CITY = "selected_city";
    public static final String SEARCH_QUERY_MODEL = "search_query_model";
    public static final String SHARED_ELEMENT_CONTAINER = "shared_element_container";
    public static final String MAP_PIN_LOCATION = "map_pin_location";
    public static final String KEY_REQUEST_CODE_LOCATION = "key_request_code_location";
    /**
     * returnResult compares mRequestCode with this value (the int is widened to long). On a match,
     * the added locations are written into the search query model.
     */
    public static final long OPEN_LOCATION_REQUEST_CODE = 999;
    public static final int MAP_LOCATION_ACTIVITY = 200;
    public static final int MAP_LISTING_ACTIVITY = 100;
    private static final String SHOW_POPULAR_LOCATIONS = "showPopularLocations";
    private static final String IS_FROM_ADD_PROPERTY = "isFromAddProperty";
    private static final String KEY_IS_EXCLUDING_LOCATIONS = "is_excluding_locations";
    /**
     * Only the presence of this extra matters: onSupportNavigateUp checks hasExtra and ignores its
     * value.
     */
    private static final String KEEP_USER_EXCLUDED_LOCATIONS_ON_BACK_PRESS = "keepUserExcludedLocations";
    public static final String IS_EDIT_PROPERTY = "is_edit_property";
    public static final String IS_FROM_ONBOARDING = "is_from_onboarding";
    public static final String SHOULD_LOG_EVENT_ON_EDIT = "should_log_event_on_edit";
    /**
     * Delay before the location permission is requested.
     */
    private static final long LOCATION_PERMISSION_DIALOG_DELAY = 1000;
    private static final String KEY_IS_SHOW_EXCLUDE_LOCATION_CELL = "excludeLocationCell";
    /**
     * Request code used when this screen opens itself for exclusions; onActivityResult matches it
     * to apply the returned lists.
     */
    private static final int REQUEST_CODE_EXCLUDING_LOCATIONS = 5;
    /**
     * Highest index at which the exclude-locations cell is inserted.
     */
    private static final int DEFAULT_POSITION_FOR_EXCLUDE_LOC_SEC = 3;


    /**
     * Set from the launch extras; it is one of the gates in addExcludeLocationSectionIfNotAdded.
     */
    private boolean allowToShowExcludeLocCell = false;
    /**
     * Mixed list that backs AddLocationAdapter: String section headers, LocationInfo rows and the
     * Configuration.EXCLUDE_LOCATIONS marker. The adapter is given this same instance, so every
     * change must be followed by a notify call.
     */
    private final List<Object> mItemList = new ArrayList<>();
    /**
     * Chip-view sections for the popular/recent adapter. addRecentLocationsToList inserts a new
     * RECENT section at index 0, and the POPULAR section is replaced whenever popular results
     * arrive.
     */
    private final ArrayList<LocationDataModel> locationDetailList = new ArrayList<>();
    private AddLocationAdapter mAdapter;
    /**
     * Debounces the reload after the search text is emptied; each text change cancels the pending
     * reload.
     */
    private final Handler mHandler = new Handler();
    private boolean mLocationPermissionGranted;
    private PopularRecentsAdapter popularRecentsAdapter;
    protected Boolean isFromEditProperty;
    private SelectedLocationAdapter selectedLocationAdapter;
    RecyclerView rvLocations, rvSelectedLocations, rvRecentPopular;
    protected FlowLayout flowLayout;
    protected ImageView icSearchRev1;
    ImageView icSearch;
    private boolean showPopularLocations = true;
    protected Boolean isFromOnboarding;
    protected boolean isFromAddActivity;
    protected int mRequestCode;
    Boolean isSingleSelection;
    /**
     * Retry counter for getPopularLocations. It is reset to 0 on any non-empty answer and stops
     * the retries once it reaches 4.
     */
    int popularoffset = 0;
    /**
     * onCreate overwrites this default with the launch extra, which defaults to false.
     */
    protected boolean isExcludingLocations = true;
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 11;
    Toolbar toolbar;
    TextView tvTitleTb, tvDone, tvReset;
    ImageButton ivCancel;
    LinearLayout llContentView;

    /**
     * Posts the delayed done() after an exclusion result; onDestroy clears it.
     */
    Handler handler = new Handler();
    public static final String IS_RESTRICT_BY_SEARCH_ENABLED = "is_restrict_by_search_enabled";
    /**
     * Makes the GPS settings alert appear at most once per activity instance.
     */
    private boolean isShowGPSDialog = true;

    ConstraintLayout ccContentView, errorView;

    TextView tvClear;

    RelativeLayout mapButton;

    protected String fromScreen;
    protected PropertySearchQueryModel propertySearchQueryModel;
    LinearLayout snackBarAnchor, nestedScrollView;
    ConstraintLayout clContentView;
    LinearLayout containerEditText;
    RelativeLayout map_button_container;
    protected AppCompatEditText etTypeLocation;
    private LinearLayout llErrorContainer;
    TextView tvConfirm;
    private AppCompatTextView errorMessage;
    private AppCompatTextView canNotSelectMore, dismiss;
    protected LocationInfo selectedCity;
    /**
     * Static flag read and reset in the chip-view path of returnResult; being static, it is shared
     * by every instance in the process.
     */
    public static boolean IS_LAUNCH_FROM_HOME_FRGMNT = false;

    @Override
    public Class<VM> getViewModel() {
        // Unchecked cast; subclasses can override this method to supply their own view model
        // class.
        return (Class<VM>) AddLocationViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        // isChipView is read before any view is inflated, so the layout and the later code paths
        // always agree.
        if (isChipView())
            return R.layout.activity_new_add_location_rev_1;
        else
            return R.layout.activity_new_add_location;
    }


    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_ADD_LOCATION.getValue();
    }


    public View getEditTextView() {
        return etTypeLocation;
    }

    public View getIcSearchView() {
        return icSearchRev1;
    }

    public View getSearchView() {
        return icSearch;
    }


    public boolean isChipView() {
        // Reads a boolean resource on every call. Because resources can be qualified per
        // configuration, the layout choice follows the active resource set.
        return getResources().getBoolean(R.bool.add_location_rev1_enabled);
    }

    public void initViews() {
        rvLocations = findViewById(R.id.recycler_location);
        etTypeLocation = findViewById(R.id.type_loc_et);
        containerEditText = findViewById(R.id.container_edit_text);
        // Only the chip view swaps transition names: either the container or the edit text gets
        // the shared name, never both, depending on which kind of view the caller passed.
        if (isChipView() && getIntent() != null) {
            if (getIntent().getBooleanExtra(SHARED_ELEMENT_CONTAINER, false)) {
                etTypeLocation.setTransitionName(null);
                containerEditText.setTransitionName(getString(R.string.transitionNameAddLocation));
            } else {
                etTypeLocation.setTransitionName(getString(R.string.transitionNameAddLocation));
                containerEditText.setTransitionName(null);
            }
        }
        flowLayout = findViewById(R.id.flow_layout);
        clContentView = findViewById(R.id.content_view);
        tvTitleTb = findViewById(R.id.title_tv_tb);
        toolbar = findViewById(R.id.toolbar);
        tvDone = findViewById(R.id.done_tv);
        mapButton = findViewById(R.id.map_button_container);
        rvSelectedLocations = findViewById(R.id.recycler_selected_location);
        tvReset = findViewById(R.id.reset_tv);
        llContentView = findViewById(R.id.linear_location);
        rvRecentPopular = findViewById(R.id.rv_recent_popular);
        nestedScrollView = findViewById(R.id.add_location_scroll);
        ccContentView = findViewById(R.id.cl_add_new_location);
        tvClear = findViewById(R.id.tv_clear);
        icSearchRev1 = findViewById(R.id.ic_search_24_rev_1);
        errorView = findViewById(R.id.constraint_error);
        snackBarAnchor = findViewById(R.id.linear_location_rev_1);
        ivCancel = findViewById(R.id.cancel_ib_tb);
        tvConfirm = findViewById(R.id.confirm_tv);
        map_button_container = findViewById(R.id.map_button_container);
        llErrorContainer = findViewById(R.id.ll_error_container);
        errorMessage = findViewById(R.id.tv_cannot_select_more_that);
        canNotSelectMore = findViewById(R.id.tv_cannot_select_more_that);
        dismiss = findViewById(R.id.tv_dismiss_error);
        // Both layouts share this method. Views missing from the active layout come back as null,
        // so listeners are attached only when the view exists.
        if (dismiss != null) {
            dismiss.setOnClickListener(view -> hideLimitErrorMessage());
        }
        if (ivCancel != null) {
            ivCancel.setOnClickListener(this);
        }
        if (tvDone != null) {
            tvDone.setOnClickListener(this);
        }
        if (tvReset != null) {
            tvReset.setOnClickListener(this);
        }
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(this);
        }
        if (map_button_container != null) {
            map_button_container.setOnClickListener(this);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and the pending transition are applied before super.onCreate so they are in
        // place before any view is inflated.
        boolean isThemeTransparent = getIntent().getBooleanExtra(IS_THEME_TRANSPARENT, false);
        fromScreen = getIntent().getStringExtra(FROM_SCREEN);
        // Normalises a missing origin screen to an empty string so later equals calls are safe.
        fromScreen = fromScreen == null ? "" : fromScreen;

        isFromEditProperty = getIntent().getBooleanExtra(IS_EDIT_PROPERTY, false);

        isFromAddActivity = getIntent().getBooleanExtra(IS_FROM_ADD_PROPERTY, false);

        String animatedFrom = getIntent().getStringExtra(ANIMATION_TYPE);
        if (isThemeTransparent) {
            setTheme(R.style.LocationsActivityThemeTransparent);
        } else {
            setTheme(R.style.LocationsActivityThemeWhite);
        }
        setScreenTransition(animatedFrom);
        // The view model is used only after super.onCreate, which supplies it along with the views
        // that initViews looks up.
        super.onCreate(savedInstanceState);
        initViews();
        setErrorViewVisibility(false);

        // May be null when the launcher did not pass a level comparator.
        viewModel.levelComparator = getIntent().getStringExtra(LEVEL_COMPARATOR);
        isSingleSelection = getIntent().getBooleanExtra(IS_SINGLE_SELECTION, false);
        Boolean showPropertyCount = getIntent().getBooleanExtra(IS_SHOW_PROPERTY_COUNT, false);
        mRequestCode = getIntent().getIntExtra(REQUEST_CODE, 0);
        propertySearchQueryModel = getIntent().getParcelableExtra(SEARCH_QUERY_MODEL);

        selectedCity = getIntent().getParcelableExtra(SELECTED_CITY);
        showPopularLocations = getIntent().getBooleanExtra(SHOW_POPULAR_LOCATIONS, true);
        isFromOnboarding = getIntent().getBooleanExtra(IS_FROM_ONBOARDING, false);
        viewModel.setRequestCode(mRequestCode);
        viewModel.setMapLocationSelection(getIntent().getBooleanExtra(HAS_MAP_LOCATION_SELECTION, false));
        viewModel.setIsSingleSelection(isSingleSelection);
        viewModel.setIsShowPropertyCount(showPropertyCount);
        logOpenScreenEvent();
        // In single selection a tap finishes the screen at once, so Done and Reset are hidden.
        tvDone.setVisibility(isSingleSelection ? View.GONE : View.VISIBLE);
        tvReset.setVisibility(isSingleSelection ? View.GONE : View.VISIBLE);
        // Unless the caller passes its own list, all three types (nearby, popular, recent) are
        // allowed; the type checks in onCreate, loadLocations and the permission flow all read
        // this list.
        List<Integer> locationTypeList = LocationTypeEnum.getAllLocationTypeList();
        if (getIntent().getIntegerArrayListExtra(LOCATION_TYPES_TO_SHOW) != null) {
            locationTypeList = getIntent().getIntegerArrayListExtra(LOCATION_TYPES_TO_SHOW);
        }
        viewModel.setLocationTypesToShow(locationTypeList);
        viewModel.setLocationSearchPurpose(getIntent().getStringExtra(LOCATION_PURPOSE));
        isExcludingLocations = getIntent().getBooleanExtra(KEY_IS_EXCLUDING_LOCATIONS, false);
        allowToShowExcludeLocCell = getIntent().getBooleanExtra(KEY_IS_SHOW_EXCLUDE_LOCATION_CELL, false);
        ArrayList<LocationInfo> selectedLocations = getIntent().getParcelableArrayListExtra(SELECTED_LOCATIONS);
        ArrayList<LocationInfo> excludedLocation = getIntent().getParcelableArrayListExtra(EXCLUDED_LOCATIONS);
        // initUI needs the mode and selection flags set above. The progress indicator stays until
        // the first data arrives or onResume finds items.
        initUI();
        showProgress();

        // Incoming picks go into two lists. The previous list is what reset and back rebuild the
        // flow layout from, and the user list is what gets returned.
        if (selectedLocations != null && selectedLocations.size() > 0) {
            viewModel.getPreviousSelectedList().addAll(selectedLocations);
            viewModel.getUserAddedLocations().addAll(selectedLocations);
            if (!isExcludingLocations) {
                addPreviousSelectedLocationsToFlowLayout();
            }
        }
        if (excludedLocation != null && excludedLocation.size() > 0) {
            viewModel.getPreviousExcludedLocations().addAll(excludedLocation);
            viewModel.getUserExcludedLocations().addAll(excludedLocation);
            // The flow layout is filled only from the incoming list that matches the current mode.
            if (isExcludingLocations) {
                addPreviousSelectedLocationsToFlowLayout();
            }
        }

        // For getting the most recent locations from the databases.
        if (viewModel.getLocationTypesToShow().contains(LocationTypeEnum.LOCATION_TYPE_RECENT.type)) {
            // Recents load in both layouts; the classic layout puts them at the top of mItemList
            // and the chip view builds its RECENT section from them.
            getRecentLocations();
        }

        if (!isChipView()) {
            // The classic layout asks for location permission first, and its answer decides
            // between nearby and popular suggestions.
            getLocationPermission();
        } else {
            if (viewModel.getUserAddedLocations().isEmpty()) {
                // The chip view loads popular locations only when nothing was preselected. The
                // list may be null here, and mapPopularLocations then returns null.
                getPopularLocations(selectedLocations, 0);
            }
        }
    }

    private void initUI() {
        // Any exception during setup is logged and the rest of initUI is skipped, so views after
        // the failing step may have no listeners or adapters.
        try {
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
            // The exclude title takes precedence over the single-selection title; otherwise the
            // layout's own title stays.
            if (isExcludingLocations && tvTitleTb != null) {
                tvTitleTb.setText(R.string.lbl_exclude_location);
            } else if (isSingleSelection && tvTitleTb != null) {
                tvTitleTb.setText(R.string.lbl_ad_select_location);
            }


            if (etTypeLocation != null) {
                // The keyboard's Done action finishes the selection exactly like the Done button.
                etTypeLocation.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        done();
                        return true;
                    }
                    return false;
                });
            }

            if (isChipView()) {
                // The chip adapter is built before the listener setup below so the reset lambda
                // can reference it. This call also replaces the reset click handler that initViews
                // attached.
                selectedLocationAdapter = new SelectedLocationAdapter(this, Configuration.getLanguageEnum(viewModel.getPreferenceHandler()), false, !isFromAddActivity);
                resetSelectedLocationListListener();
                emptyEditTextListener();
                popularRecentsAdapter = new PopularRecentsAdapter(this, Configuration.getLanguageEnum(viewModel.getPreferenceHandler()), new ArrayList<>(), false, true, false, null);
            }

            /*
              Initialize location Adapter to make connection between View Data and List Data
             */
            mAdapter = new AddLocationAdapter(this, mItemList, viewModel.getPreferenceHandler(), viewModel.getIsShowPropertyCount(), new AddLocationAdapter.OnLocationItemClickListener() {
                @Override
                public void onClick(LocationInfo cityName) {
                    onLocationSelected(cityName);
                }

                @Override
                public void onExcludeLocationClick() {

                    // Clears the first-time flag and redraws before the exclusion screen opens, so
                    // whatever depends on that flag is shown only once.
                    if (mAdapter != null && mAdapter.isExcludeLocShowingFirstTime()) {
                        mAdapter.setIsExcludeLocShowingFirstTime(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    logExcludeLocationsClickEvent();
                    openLocationsScreenToExclude();
                }
            }, isExcludingLocations, viewModel.showNewTagOnSelectLocations());

            // Set Adapter to RecyclerView
            rvLocations.setAdapter(mAdapter);

            if (isChipView()) {
                // With showPopularLocations false, the recent/popular recycler view has no
                // adapter, but locationDetailList is still filled.
                if (showPopularLocations) {
                    rvRecentPopular.setAdapter(popularRecentsAdapter);
                }
                rvSelectedLocations.setAdapter(selectedLocationAdapter);
                rvSelectedLocations.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            }

            if (etTypeLocation != null) {
                etTypeLocation.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(final Editable editable) {
                        // Logs on every change, including the programmatic setText("") calls made
                        // after a pick.
                        logSearchLocationEvent();
                        // Remove all callback and messages for if the user is entering multiple characters.
                        mHandler.removeCallbacksAndMessages(null);
                        // An empty query restores the suggestion view. In chip view the
                        // recent/popular list replaces the search results and the clear button is
                        // hidden; in the classic layout the flat list is shown. Either way the
                        // lists reload after 300 ms unless another keystroke comes first.
                        if (editable.toString().isEmpty()) {
                            hideShowErrorView(false, null);
                            if (isChipView()) {
                                nestedScrollView.setVisibility(View.VISIBLE);
                                hideShowLocationsList(false);
                                tvClear.setVisibility(View.GONE);
                                etTypeLocation.setPaddingRelative(0, (int) getResources().getDimension(R.dimen._8sdp), (int) getResources().getDimension(R.dimen._12sdp), (int) getResources().getDimension(R.dimen._8sdp));
                            } else {
                                if (nestedScrollView != null) {
                                    nestedScrollView.setVisibility(View.GONE);
                                }
                                rvLocations.setVisibility(View.VISIBLE);
                            }
                            // The delayed reload turns neighbourhood info off, because it applies
                            // only to typed search results.
                            mHandler.postDelayed(() -> {
                                if (mAdapter != null) {
                                    mAdapter.setShowNeighbourhoodInfo(false);
                                    loadLocations();
                                }
                            }, 300);
                        } else {
                            if (nestedScrollView != null) {
                                nestedScrollView.setVisibility(View.GONE);
                            }
                            if (tvClear != null) {
                                tvClear.setVisibility(View.VISIBLE);
                                // The larger end padding keeps the typed text clear of the
                                // now-visible clear button.
                                etTypeLocation.setPaddingRelative(0, (int) getResources().getDimension(R.dimen._8sdp), (int) getResources().getDimension(R.dimen._35sdp), (int) getResources().getDimension(R.dimen._8sdp));
                            }
                            getLocationByTitle();
                        }
                    }

                });
            }
            // Retry hides the error, shows progress and rebuilds the suggestion lists, whatever
            // request had failed.
            errorViewHelper.setActionButtonListener(v -> {
                hideShowErrorView(false, null);
                showProgress();
                loadLocations();
            });

            /*
              Hide the map button when excluding or selecting a single location
             */
            if (isExcludingLocations || isSingleSelection) {
                if (mapButton != null) {
                    mapButton.setVisibility(View.GONE);
                    // This assumes the edit text sits in a RelativeLayout; other layout params
                    // would throw a ClassCastException, which the surrounding catch would log.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) etTypeLocation.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    etTypeLocation.setLayoutParams(params);
                }
            }
        } catch (Exception ex) {
            Logger.e(TAG, "Error while initialize UI components and message =" + ex.getMessage());
        }
    }

    /**
     * Searches the locations matching the text entered in the edit text.
     */
    public void getLocationByTitle() {
        // Neighbourhood info is turned on for typed search results; the debounced reload turns it
        // off again.
        if (mAdapter != null)
            mAdapter.setShowNeighbourhoodInfo(true);

        String levelType;
        // When cities are included in the search, the level is taken with a flag that is true for
        // every origin screen except add property.
        if (viewModel.shouldShowCitiesInSearch()) {
            levelType = viewModel.getCityLevel(selectedCity, !ADD_PROPERTY_SCREEN.equals(fromScreen));
        } else {
            levelType = getCityLevel();
        }
        Logger.d("LOCATION__", "searching locations on lavel " + levelType);
        if (selectedCity != null) {
            Logger.d("LOCATION__", "selected city " + selectedCity.getCityTitleLang1());
        }

        // Each keystroke starts a new query and observes its LiveData. Every answer clears
        // mItemList first, so the answer delivered last decides what is shown.
        viewModel.getLocationsByTitleFromAlgolia(0, etTypeLocation.getText().toString(), levelType, selectedCity).observe(this, locationInfos -> {
            mItemList.clear();
            hideProgress();
            if (locationInfos != null) {
                // At most 25 rows, minus any already included or excluded ones; a null answer
                // leaves the cleared list empty.
                addLocationsToList(filterLocationInfos(locationInfos), false, 25);
                hideShowErrorView(false, null);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Method to get the location from the latitude and longitude values for the current location of the device
     */
    public void getLocationByLatLong(String latitude, String longitude, int radius) {
        getCityLevel();
        String levelType;
        if (viewModel.shouldShowCitiesInSearch()) {
            levelType = viewModel.getCityLevel(selectedCity, !ADD_PROPERTY_SCREEN.equals(fromScreen));
        } else {
            // This branch calls the view model directly instead of the overridable getCityLevel(),
            // so a subclass override does not apply here.
            levelType = viewModel.getCityLevel(selectedCity);
        }

        LiveData<List<LocationInfo>> locationResult = viewModel.getLocationsByLatLngFromAlgolia(0, latitude, longitude, levelType, selectedCity);
        // The query can return null LiveData, in which case nothing is observed and no popular
        // fallback runs.
        if (locationResult != null) {
            locationResult.observe(this, locationInfos -> {
                        if (locationInfos != null && locationInfos.size() > 0) {
                            viewModel.setLatLongLocationsListLocal(locationInfos);
                            // Nearby results are appended after whatever is already in mItemList,
                            // under their own header; the inserted range starts at the old size.
                            int startPosition = mItemList.size();
                            mItemList.add(getString(R.string.STR_LOOKUP_NEARBY));
                            addLocationsToList(filterLocationInfos(locationInfos), true, 5);
                            if (mAdapter != null) {
                                mAdapter.notifyItemRangeInserted(startPosition,
                                        mItemList.size() - startPosition
                                );
                            }
                            hideProgress();
                        } else {
                            // An empty nearby answer falls back to popular locations, but only
                            // when the popular type is allowed.
                            if (viewModel.getLocationTypesToShow().contains(LocationTypeEnum.LOCATION_TYPE_POPULAR.type)) {
                                getLocationByPropertyCount();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Method to get the popular locations.
     */
    public void getLocationByPropertyCount() {
        String levelType;
        if (viewModel.shouldShowCitiesInSearch()) {
            levelType = viewModel.getCityLevel(selectedCity, !ADD_PROPERTY_SCREEN.equals(fromScreen));
        } else {
            levelType = getCityLevel();
        }
        LiveData<List<LocationInfo>> locationResult;
        // The chip view asks the repository with the level comparator and the transaction flag,
        // while the classic layout runs the property-count query for the selected city.
        if (isChipView()) {
            locationResult = viewModel.getLocationsRepository().getLocationsFromAlgoliaAsync(this.viewModel, null, null, null, levelType, viewModel.isFromTransactions(), viewModel.levelComparator);
        } else
            locationResult = viewModel.getLocationsByPropertyCountFromAlgolia(0, levelType, selectedCity);

        locationResult.observe(this, locationInfos -> {
            hideProgress();
            if (locationInfos != null && locationInfos.size() > 0) {
                viewModel.setLocationsListLocal(locationInfos);
                int startPosition = mItemList.size();
                mItemList.add(getString(R.string.lbl_popular_locations));
                // The answer is stored in the view model first, and the rows are taken from that
                // stored copy, capped at 5.
                addLocationsToList(filterLocationInfos(viewModel.getLocationsListLocal()), false, 5);
                if (mAdapter != null) {
                    mAdapter.notifyItemRangeInserted(startPosition, mItemList.size() - startPosition);
                }
                if (isChipView()) {
                    // The POPULAR section is replaced only while no chip is selected, so popular
                    // suggestions do not change under an active selection.
                    if (selectedLocationAdapter.getListItems().isEmpty()) {
                        // Looping over a copy lets items be removed from locationDetailList
                        // without a ConcurrentModificationException.
                        for (LocationDataModel item : new ArrayList<>(locationDetailList)) {
                            if (item.getItemType() == com.talrinia.locations.model.LocationTypeEnum.POPULAR) {
                                locationDetailList.remove(item);
                            }
                        }
                        locationDetailList.add(new LocationDataModel((ArrayList) locationInfos, com.talrinia.locations.model.LocationTypeEnum.POPULAR));
                        popularRecentsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Method to show the errorviews.
     *
     * @param shouldShowError is the errorview has to be shown or not.
     */
    protected void hideShowErrorView(boolean shouldShowError, final ErrorResponseEnum errorType) {
        // Showing an error hides both lists before the error view appears. Hiding it shows either
        // the search results or the suggestions, depending on whether the edit text holds text.
        if (shouldShowError) {
            hideContent();
            errorViewHelper.setError(this, new ErrorResponse.Builder(errorType).build());
            errorViewHelper.setErrorViewVisibility(View.VISIBLE);
        } else {
            errorViewHelper.setErrorViewVisibility(View.GONE);
            if (etTypeLocation != null) {
                hideShowLocationsList(etTypeLocation.getText().length() > 0);
            }
        }
    }

    /**
     * Method to show the given locations or the search results.
     *
     * @param show is true to show the locations else false.
     */
    private void hideShowLocationsList(boolean show) {
        // The two lists are shown in turn: search results when true, recent/popular sections when
        // false.
        if (rvLocations != null) {
            rvLocations.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (rvRecentPopular != null) {
            rvRecentPopular.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Method to hide the content of views.
     */
    private void hideContent() {
        if (rvLocations != null) {
            rvLocations.setVisibility(View.GONE);
        }
        if (rvRecentPopular != null) {
            rvRecentPopular.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the city level used for the location searches.
     */
    protected String getCityLevel() {
        // Overridable city level used by the title search, the popular and recent queries, and
        // getPopularLocations.
        return viewModel.getCityLevel(selectedCity);
    }


    private void setScreenTransition(String animatedFrom) {
        // Classic layout: with left-to-right animations enabled it slides up only for
        // "bottom_to_top", otherwise it always slides up. Chip view: it slides from the left when
        // that flag is on and from the right when it is off.
        if (!isChipView()) {

            if (getResources().getBoolean(R.bool.is_left_to_right_animation_enabled)) {
                if (!TextUtils.isEmpty(animatedFrom) && animatedFrom.equals(ANIMATION_TYPE_BOTTOM_TO_TOP)) {
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_no_change);
                }
            } else {
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_no_change);
            }
        } else {
            if (getResources().getBoolean(R.bool.is_left_to_right_animation_enabled)) {
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_no_change);
            } else {
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_no_change);

            }
        }
    }

    /**
     * Method to get the location and add it to the list.
     */
    public void loadLocations() {
        // Rebuilds the flat list from cached data: recent entries with a header, then nearby
        // entries if any, else popular entries, then the exclude marker. Each section keeps at
        // most 5 entries not already picked.
        mItemList.clear();
        if (viewModel.getRecentLocationsListLocal().size() > 0) {
            List<LocationInfo> list = getListExcludingSelectedLocations(viewModel.getRecentLocationsListLocal(), viewModel.getIncludedAndExcludedLocations());
            mItemList.addAll(filterLocationInfos(list));

            if (mItemList.size() > 0) {
                // The recent header goes in only when at least one recent entry survived the
                // filter.
                mItemList.add(0, getString(R.string.STR_SELECT_RECENT_SEARCH));
            }
        }
        if (viewModel.getNearbyLocationsListLocal().size() > 0) {
            mItemList.add(getString(R.string.STR_LOOKUP_NEARBY));
            mItemList.addAll(filterLocationInfos(getListExcludingSelectedLocations(viewModel.getNearbyLocationsListLocal(), viewModel.getIncludedAndExcludedLocations())));
        } else if (viewModel.getLocationsListLocal().size() > 0) {
            mItemList.add(getString(R.string.lbl_popular_locations));
            mItemList.addAll(filterLocationInfos(getListExcludingSelectedLocations(viewModel.getLocationsListLocal(), viewModel.getIncludedAndExcludedLocations())));
        }
        addExcludeLocationSectionIfNotAdded();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // getListExcludingSelectedLocations returns nothing when there are no picks, so the cached
        // sections above would be empty. The list is therefore cleared and refetched through
        // populateLocations.
        if (viewModel.getSelectedLocationList(isExcludingLocations).size() == 0) {
            mItemList.clear();
            populateLocations();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animation type is read again from the launch Intent because it is not kept in a
        // field.
        String animatedFrom = getIntent().getStringExtra(ANIMATION_TYPE);

        if (!isChipView()) {

            if (!TextUtils.isEmpty(animatedFrom) && animatedFrom.equals(ANIMATION_TYPE_BOTTOM_TO_TOP)) {
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
            }
            overridePendingTransition(R.anim.slide_out_down, R.anim.slide_in_up);
        } else {
            finish();
        }

        // Removing pending callbacks keeps a delayed reload or a delayed done() from running after
        // the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        mItemList.clear();
        locationDetailList.clear();
    }

    /**
     * Called when the map button is clicked.
     */

    public void launchMapViewActivity() {

    }

    /**
     * Sets the added and excluded locations as the result and closes the screen.
     */
    protected void returnResult(int requestCode) {
        // In add mode with at least one added location, the excluded list is emptied so the caller
        // does not receive both lists.
        if (!isExcludingLocations && viewModel.getUserAddedLocations().size() > 0 && viewModel.getUserExcludedLocations() != null) {
            viewModel.getUserExcludedLocations().clear();
        }
        Utils.hideSoftKeyboard(this);
        Intent intent = new Intent();
        // The caller gets back the request code it launched with, as stored in the view model.
        intent.putExtra(KEY_REQUEST_CODE_LOCATION, viewModel.getRequestCode());

        // Fresh ArrayList copies go into the Intent, so later edits to the view model lists do not
        // reach it.
        intent.putParcelableArrayListExtra(EXTRA_EXCLUDED_LOCATIONS, new ArrayList<>(viewModel.getUserExcludedLocations()));
        intent.putParcelableArrayListExtra(EXTRA_ADDED_LOCATIONS, new ArrayList<>(viewModel.getUserAddedLocations()));

        if (!isExcludingLocations) {
            // Inside a parent activity the result is set on the parent; setResult on this activity
            // below runs in every case, so exclude mode is covered too.
            if (getParent() == null) {
                setResult(requestCode, intent);
            } else {
                getParent().setResult(requestCode, intent);
            }
        }
        // When opened with the open-location code, the added locations become the search query's
        // location list. A remote config flag decides whether the model rides back in the result
        // or the filter-search hook is called.
        if (mRequestCode == OPEN_LOCATION_REQUEST_CODE) {
            propertySearchQueryModel.setLocationList(viewModel.getUserAddedLocations());

            if (viewModel.firebaseRemoteConfig().getBoolean("is_bottom_navigation_enabled")) {
                Bundle dataBundle = new Bundle();
                dataBundle.putParcelable("propertySearchQueryModel", propertySearchQueryModel);
                intent.putExtras(dataBundle);
            } else {
                openFilterSearchActivity(propertySearchQueryModel);
            }

            viewModel.logLocationSuggestionSearch(viewModel.getUserAddedLocations(), isFromOnboarding);
        }
        setResult(requestCode, intent);
        // Classic layout: it finishes with the shared-element return transition when anything is
        // picked, and plainly otherwise. Chip view: it finishes only when the home-fragment flag
        // is set, and clears that flag; otherwise it just hides the search icon.
        if (!isChipView()) {
            if ((viewModel.getUserAddedLocations() != null && viewModel.getUserAddedLocations().size() > 0) || (viewModel.getUserExcludedLocations() != null && viewModel.getUserExcludedLocations().size() > 0)) {
                supportFinishAfterTransition();
            } else {
                finish();
            }
        } else {
            if (IS_LAUNCH_FROM_HOME_FRGMNT) {
                IS_LAUNCH_FROM_HOME_FRGMNT = false;
                finish();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else {
                icSearchRev1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hook called from returnResult when bottom navigation is off; it does nothing here.
     */
    public void openFilterSearchActivity(PropertySearchQueryModel propertySearchQueryModel) {

    }


    private void returnResult() {
        // Shortcut for returnResult with RESULT_OK.
        returnResult(RESULT_OK);
    }

    @Override
    public void onBackPressed() {
        // Routing the back key through onSupportNavigateUp gives the hardware back key and the
        // toolbar arrow the same logic.
        onSupportNavigateUp();
    }

    @Override
    public void onClick(View view) {
        // Done and Confirm share done(). In chip view the reset button's listener is replaced in
        // initUI, so this reset branch serves only the classic layout.
        int id = view.getId();
        if (id == R.id.cancel_ib_tb) {
            onClose();
        } else if (id == R.id.done_tv || id == R.id.confirm_tv) {
            done();
        } else if (id == R.id.map_button_container) {
            launchMapViewActivity();
        } else if (id == R.id.reset_tv) {
            onReset();
        }
    }

    public void onClose() {
        // Logs the close with the onboarding flag before taking the normal back path.
        viewModel.logLocationSearchClose(isFromOnboarding);
        onBackPressed();
    }

    public void emptyEditTextListener() {
        // Emptying the text lets the watcher restore the suggestion lists; the error view is
        // hidden first.
        tvClear.setOnClickListener(view -> {
                    errorView.setVisibility(View.GONE);
                    if (etTypeLocation != null) {
                        etTypeLocation.setText("");
                    }
                }
        );
    }

    @Override
    public void onObserve(ViewModelEventsEnum viewModelEventsEnum, Object eventData) {
        super.onObserve(viewModelEventsEnum, eventData);
        switch (viewModelEventsEnum) {
            // With an empty search the full no-internet error view is shown. With text, a snack
            // appears only when the chip adapter already holds at least the general limit.
            case NO_INTERNET_CONNECTION:
                if (TextUtils.isEmpty(etTypeLocation.getText())) {
                    hideShowErrorView(true, ErrorResponseEnum.NO_INTERNET_CONNECTION);
                } else {
                    if (selectedLocationAdapter != null && selectedLocationAdapter.getSelectedCityList().size() >= Configuration.LOCATION_SELECTION_LIMIT) {
                        showSnack((String) eventData, R.color.red);
                    }
                }

                hideProgress();
                break;
            case ON_NO_LOCATION_FOUND:
                // A no-result event matters only while text is typed; the chip view uses its own
                // error type, and the retry button is always shown.
                if (etTypeLocation.getText() != null && etTypeLocation.getText().length() != 0) {
                    if (isChipView()) {
                        hideShowErrorView(true, ErrorResponseEnum.NO_LOCATION_FOUND_REV_1);
                    } else {
                        hideShowErrorView(true, ErrorResponseEnum.NO_LOCATION_FOUND);
                    }
                    errorViewHelper.setActionButtonVisibility(View.VISIBLE);
                    hideProgress();
                }

                break;
            default:
                break;
        }
    }

    /**
     * With permission already granted, suggestions load at once. Otherwise the system prompt
     * appears after LOCATION_PERMISSION_DIALOG_DELAY ms, and its answer arrives in
     * onRequestPermissionsResult.
     */
    private void getLocationPermission() {
        /*
         * Request location permission, so that we can get the location of the
         * device. The result of the permission request is handled by a callback,
         * onRequestPermissionsResult.
         */
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
            getPopularOrNearbyLocation();
        } else {
            new Handler().postDelayed(() -> ActivityCompat.requestPermissions(AddLocationActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION), LOCATION_PERMISSION_DIALOG_DELAY);
        }
    }


    /**
     * Method to check the if the permission for the location has been allowed by the user or not.
     *
     * @param requestCode  is the request code for the result.
     * @param permissions  is the list of permissions
     * @param grantResults is the result for the permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag is reset first, so any other request code or a denial leaves it false.
        mLocationPermissionGranted = false;
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                    getPopularOrNearbyLocation();
                    logLocationEvent(GADataLayerEnums.ALLOW.getValue());
                } else {
                    // On denial, popular locations stand in for nearby ones, but only if the
                    // popular type is allowed.
                    if (viewModel.getLocationTypesToShow().contains(LocationTypeEnum.LOCATION_TYPE_POPULAR.type)) {
                        getLocationByPropertyCount();
                    }
                    logLocationEvent(GADataLayerEnums.DENY.getValue());
                }
            }

        }

    }

    /**
     * Receives the allow or deny value after the permission prompt; it does nothing here.
     */
    protected void logLocationEvent(String event) {

    }

    /**
     * Method to get the locations e.g. current, popular or recent.
     */
    private void getPopularOrNearbyLocation() {
        // The chip view gets its popular data from getPopularLocations, so this whole flow is
        // skipped there.
        if (isChipView()) {
            return;
        }
        if (mLocationPermissionGranted && viewModel.getLocationTypesToShow().contains(LocationTypeEnum.LOCATION_TYPE_NEARBY.type)) {
            GPSTracker mGpsTracker = new GPSTracker(AddLocationActivity.this);
            if (mGpsTracker.getIsGPSTrackingEnabled()) {
                double latitude = mGpsTracker.getLatitude();
                double longitude = mGpsTracker.getLongitude();
                // A position of exactly 0,0 is treated as no fix and falls back to popular
                // locations.
                if (latitude == 0 && longitude == 0) {
                    if (viewModel.getLocationTypesToShow().contains(LocationTypeEnum.LOCATION_TYPE_POPULAR.type)) {
                        getLocationByPropertyCount();
                    }
                } else {
                    if (mAdapter != null) {
                        // The adapter gets the device position before the nearby search starts.
                        mAdapter.setMyLocation(latitude, longitude);
                        getLocationByLatLong(String.valueOf(latitude), String.valueOf(longitude), 5);
                    }
                }
            } else {
                // The GPS settings alert appears once per activity instance; popular suggestions
                // load either way.
                if (isShowGPSDialog) {
                    mGpsTracker.showSettingsAlert();
                    isShowGPSDialog = false;
                }
                if (viewModel.getLocationTypesToShow().contains(LocationTypeEnum.LOCATION_TYPE_POPULAR.type)) {
                    getLocationByPropertyCount();
                }
            }
        } else {
            if (viewModel.getLocationTypesToShow().contains(LocationTypeEnum.LOCATION_TYPE_POPULAR.type)) {
                getLocationByPropertyCount();
            }
        }
    }

    /**
     * On Android 10 the instance state is saved while the activity is not finishing.
     */
    @Override
    protected void onStop() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            if (!isFinishing()) {
                Instrumentation instrumentation = new Instrumentation();
                instrumentation.callActivityOnSaveInstanceState(this, new Bundle());
            }
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the progress indicator when returning to a screen that already has items, for
        // example after the permission prompt or another screen.
        if (mItemList != null && mItemList.size() > 0) {
            hideProgress();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requests focus and the keyboard on every start, not only the first.
        editTextFocusRequest();
    }

    /**
     * focus of the EditText and launching of the Keyboard
     */
    private void editTextFocusRequest() {
        if (etTypeLocation != null) {
            // The 1000 ms delay moves focus and the keyboard request after any enter transition
            // has had time to run.
            etTypeLocation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    etTypeLocation.requestFocus();
                    Utils.showSoftKeyboard(AddLocationActivity.this, etTypeLocation);
                }
            }, 1000);
        }

    }

    /**
     * Applies the locations returned by the exclude-locations screen.
     *
     * @param resultCode is the result of the operation
     * @param data       is the related data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data returns before super.onActivityResult, so such results are not
        // passed on.
        if (data == null) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case REQUEST_CODE_EXCLUDING_LOCATIONS:
                // Both lists replace the view model's lists whenever present, even for
                // RESULT_CANCELED. The exclusion screen's back path returns RESULT_CANCELED with
                // its lists, so those lists are kept while the redraw and done() below are
                // skipped.
                ArrayList<LocationInfo> excludedLocations = data.getParcelableArrayListExtra(EXTRA_EXCLUDED_LOCATIONS);
                ArrayList<LocationInfo> addedLocations = data.getParcelableArrayListExtra(EXTRA_ADDED_LOCATIONS);
                if (excludedLocations != null) {
                    viewModel.getUserExcludedLocations().clear();
                    viewModel.getUserExcludedLocations().addAll(excludedLocations);
                }
                if (addedLocations != null) {
                    viewModel.getUserAddedLocations().clear();
                    viewModel.getUserAddedLocations().addAll(addedLocations);
                }
                if (resultCode == RESULT_OK && flowLayout != null) {
                    flowLayout.removeAllViews();
                    addLocationsToExcludedFlowLayout(viewModel.getUserExcludedLocations());
                    // done() runs on a later message, 10 ms after the flow layout was rebuilt,
                    // instead of inside onActivityResult.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            done();
                        }
                    }, 10);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Adds the location as a chip if the selection limit allows it.
     *
     * @param locationInfo contains the selected location.
     */
    @Override
    public boolean addSelectedLocation(LocationInfo locationInfo) {
        // Outside transaction and add-property flows, adding stops at the general limit;
        // transaction flows stop at the transaction limit; add-property flows have no limit. For
        // example, with the limit reached and a general flow, a snack is shown and false is
        // returned.
        if (selectedLocationAdapter != null && selectedLocationAdapter.getSelectedCityList().size() >= Configuration.LOCATION_SELECTION_LIMIT
                && !viewModel.isFromTransactions() && !isFromAddActivity
        ) {
            showSnack(getString(R.string.error_can_select_max_of_5_locations, Configuration.LOCATION_SELECTION_LIMIT), R.color.text_color_6);
        } else if (selectedLocationAdapter != null && selectedLocationAdapter.getSelectedCityList().size() >= Configuration.LOCATION_TRANSACTION_SELECTION_LIMIT && viewModel.isFromTransactions()) {
            showSnack(getString(R.string.error_can_select_max_of_5_locations, Configuration.LOCATION_TRANSACTION_SELECTION_LIMIT), R.color.text_color_6);
        } else {
            // Returns true only when the location was not already a chip and has now been added.
            if (!selectedLocationAdapter.getListItems().contains(locationInfo)) {
                addSelectedLocationsToRecyclerView(locationInfo, viewModel.getIsSingleSelection());
                return true;
            }

        }
        return false;
    }

    /**
     * create selected locations and add in flow layout
     */
    public void addSelectedLocationsToFlowLayout() {
        // Draws the list for the current mode; the caller clears the flow layout first.
        if (isExcludingLocations) {
            addLocationsToExcludedFlowLayout(viewModel.getUserExcludedLocations());
        } else {
            addLocationToAddedFlowLayout(viewModel.getUserAddedLocations());
        }
    }

    /**
     * Method to add the selected locations on flow layout.
     *
     * @param locationList contains the list of locations.
     */
    public void addLocationToAddedFlowLayout(List<LocationInfo> locationList) {
        // Only the classic layout builds flow-layout rows here; the chip view hands the whole list
        // to the chip adapter after the loop.
        for (LocationInfo item : locationList) {
            if (!isChipView()) {
                //inflate grid view row
                View view = LayoutInflater.from(this).inflate(R.layout.row_grid_locations, null, false);
                ImageView imageViewLoc = view.findViewById(R.id.ic_loc);
                TextView tvLocName = view.findViewById(R.id.loc_name_tv);
                ImageButton imageViewCloseLoc = view.findViewById(R.id.close_ib);
                imageViewCloseLoc.setClickable(true);
                imageViewCloseLoc.setFocusable(true);
                imageViewCloseLoc.setImageResource(R.drawable.ic_close_small);
                LinearLayout llCell = view.findViewById(R.id.linear);
                tvLocName.setText(item.getTitle(Configuration.getLanguageEnum(viewModel.getPreferenceHandler()).getValue()));
                view.setBackground(getDrawable(R.drawable.grid_row_selector));
                tvLocName.setTextColor(getResources().getColor(R.color.text_color_3));
                imageViewCloseLoc.setColorFilter(getResources().getColor(R.color.text_color_3));

                if (imageViewLoc != null) {
                    // The location icon shows only for locations with a positive radius.
                    if (item.getRadius() > 0) {
                        imageViewLoc.setVisibility(View.VISIBLE);
                    } else {
                        imageViewLoc.setVisibility(View.GONE);
                    }
                }

                //set click event for grid remove view
                imageViewCloseLoc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (flowLayout != null) {
                            flowLayout.removeView(llCell);
                        }
                        // Removes the location from the added list and, if it was the search
                        // query's map pin, drops the pin too, so the two stay consistent.
                        viewModel.getUserAddedLocations().remove(item);
                        if (propertySearchQueryModel != null && propertySearchQueryModel.isMapPinLocation(item)) {
                            propertySearchQueryModel.removeMapPinLocation();
                        }
                        // With an empty search the suggestions are rebuilt, so the removed
                        // location can appear there again; otherwise the current search is rerun.
                        if (etTypeLocation.getText().toString().equals("")) {
                            loadLocations();
                        } else {
                            getLocationByTitle();
                        }
                    }
                });

                if (flowLayout != null) {
                    flowLayout.addView(llCell);
                    flowLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        if (isChipView()) {
            selectedLocationAdapter.addItems(locationList);
        }
    }

    /**
     * Method to build the excluded locations so that it can be viewed on the screen.
     *
     * @param locationList is the list of excluded location.
     */
    public void addLocationsToExcludedFlowLayout(List<LocationInfo> locationList) {
        // A null list draws nothing, which keeps callers that pass view model lists free of their
        // own null checks.
        if (locationList == null) {
            return;
        }
        for (LocationInfo item : locationList) {
            View view = LayoutInflater.from(this).inflate(R.layout.row_grid_excluded_location, null, false);
            TextView tvLocName = view.findViewById(R.id.loc_name_tv);
            ImageButton imageViewCloseLoc = view.findViewById(R.id.close_ib);
            LinearLayout llCell = view.findViewById(R.id.linear);

            tvLocName.setText(item.getTitle(Configuration.getLanguageEnum(viewModel.getPreferenceHandler()).getValue()));

            //set click event for grid remove view
            imageViewCloseLoc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flowLayout != null) {
                        flowLayout.removeView(llCell);
                    }
                    // Removing an exclusion only edits the view model list; the refresh below
                    // decides whether it reappears in the suggestions.
                    viewModel.getUserExcludedLocations().remove(item);
                    if (etTypeLocation.getText().toString().equals("")) {
                        loadLocations();
                    } else {
                        getLocationByTitle();
                    }
                }
            });

            if (flowLayout != null) {
                flowLayout.addView(llCell);
                flowLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Method to add the selected locations to the list.
     *
     * @param model             contains the selected location.
     * @param isSingleSelection if it is true, only one location can be selected.
     */
    public void addSelectedLocationsToRecyclerView(LocationInfo model, boolean isSingleSelection) {
        // The view model applies its parent/child rule before the contains check and the insert.
        // The chip adapter is then refreshed from the added list, whichever mode is active.
        viewModel.parentChildRemovalLogic(model, isExcludingLocations);

        if (!viewModel.getSelectedLocationList(isExcludingLocations).contains(model)) {
            viewModel.getSelectedLocationList(isExcludingLocations).add(model);
        }
        selectedLocationAdapter.addItems(viewModel.getUserAddedLocations());

        // setRecent drops the new chip from the recent section; the popular/recent adapter then
        // redraws from locationDetailList.
        setRecent();
        rvSelectedLocations.scrollToPosition(0);
        popularRecentsAdapter.updatePopularAndRecents(locationDetailList);
        // In single selection the first chip finishes the screen at once.
        if (isSingleSelection)
            done();
    }

    /**
     * Method to remove the selected location from the recycler view.
     *
     * @param model is the selected location.
     */
    @Override
    public void removeSelectedLocation(LocationInfo model) {
        // The chip is removed before the removal event is logged with the onboarding flag.
        removeSelectedLocationFromRecyclerView(model);
        firebaseRemoveChipEvent(isFromOnboarding);
    }

    @Override
    public void removeAllSelectedLocations(List<? extends LocationInfo> list) {
        // The joined names are logged before the locations are removed from the lists.
        String removedCities = extractLocNames(list);
        logClearLocationEventRev1(removedCities, isFromOnboarding);
        removeAllSelectedLocationFromRecyclerView((List<LocationInfo>) list);
    }

    /**
     * Joins the titles of the given locations with commas.
     */
    private String extractLocNames(List<? extends LocationInfo> list) {
        // Builds the names in list order with ", " between them; for example, three locations A, B
        // and C give "A, B, C". The separator test uses indexOf, which finds the first equal
        // element.
        String names = "";
        for (LocationInfo item : list) {
            names = names + item.getTitle(Configuration.getLanguageEnum(viewModel.getPreferenceHandler()).getValue());
            if (list.indexOf(item) != list.size() - 1) {
                names = names + ", ";
            }
        }
        return names;
    }

    public void removeAllSelectedLocationFromRecyclerView(List<LocationInfo> list) {
        // The list is removed from both the view model and the chip adapter; the cast requires the
        // caller to pass an ArrayList.
        viewModel.getSelectedLocationList(isExcludingLocations).removeAll(list);
        selectedLocationAdapter.removeAllItems((ArrayList<LocationInfo>) list);
        setRecent();
        popularRecentsAdapter.updatePopularAndRecents(locationDetailList);
    }

    /**
     * Method to remove the selected location from the recycler view.
     *
     * @param model is the selected location.
     */
    public void removeSelectedLocationFromRecyclerView(LocationInfo model) {
        if (viewModel.getSelectedLocationList(isExcludingLocations).contains(model)) {
            viewModel.getSelectedLocationList(isExcludingLocations).remove(model);
        }
        selectedLocationAdapter.removeItem(model);
        // Recents are refreshed only when the removed chip is a recent location, so it can return
        // to that section.
        if (viewModel.getRecentLocationsListLocal().contains(model)) {
            setRecent();
            popularRecentsAdapter.updatePopularAndRecents(locationDetailList);
        }
    }

    /**
     * Replaces the reset handler set in initViews. It clears the chips and the added list, then
     * reloads popular locations with no seed list.
     */
    public void resetSelectedLocationListListener() {
        if (errorView != null)
            errorView.setVisibility(View.GONE);
        if (tvReset != null) {
            tvReset.setOnClickListener(view -> {
                logResetLocationEvent();
                selectedLocationAdapter.resetList();
                viewModel.getUserAddedLocations().clear();
                getPopularLocations(null, 0);
            });
        }
    }

    /**
     * Thin wrapper over the error view helper, used in onCreate to start with the error hidden.
     */
    public void setErrorViewVisibility(boolean state) {
        if (state) {
            errorViewHelper.setErrorViewVisibility(View.VISIBLE);
        } else {
            errorViewHelper.setErrorViewVisibility(View.GONE);
        }
    }

    /**
     * Receives the tapped location plus the two values chosen in onLocationSelected; it does
     * nothing here.
     */
    public void logLocationAddedEvent(LocationInfo locationInfo, String locationRequestFrom, String locationAddedFrom) {
    }

    /**
     * Add LocationInfo to recent list
     *
     * @param model that has to be added to recent list
     */
    @Override
    public void addLocationInRecents(LocationInfo model) {
        // Adds the location to the RECENT section only if it is missing there, then redraws both
        // adapters and scrolls both lists to the start.
        for (LocationDataModel item : locationDetailList) {
            if (item.getItemType() == com.talrinia.locations.model.LocationTypeEnum.RECENT && !item.getData().contains(model)) {
                item.getData().add(model);
                selectedLocationAdapter.notifyItemChanged(0);
                popularRecentsAdapter.updateList(locationDetailList, getString(R.string.recents));
                popularRecentsAdapter.notifyDataSetChanged();
                rvRecentPopular.scrollToPosition(0);
                rvSelectedLocations.scrollToPosition(0);
            }
        }
    }

    /**
     * Returns the index of the first RECENT section, or -1 when locationDetailList has none.
     */
    public int getRecentIndex() {
        for (LocationDataModel item : locationDetailList) {
            if (item.getItemType() == com.talrinia.locations.model.LocationTypeEnum.RECENT) {
                return locationDetailList.indexOf(item);
            }
        }
        return -1;
    }

    /**
     * Syncs the recent locations section with the selected chips.
     */
    public void setRecent() {
        // Every cached recent that is not a chip and not listed yet goes to the front of the
        // section; every recent that is a chip is taken out. For example, with recents A and B, no
        // chips and an empty section, it becomes B, A.
        int indexOfRecent = getRecentIndex();
        for (LocationInfo item : viewModel.getRecentLocationsListLocal()) {
            if (!selectedLocationAdapter.getListItems().contains(item) && !locationDetailList.get(indexOfRecent).getData().contains(item)) {
                locationDetailList.get(indexOfRecent).getData().add(0, item);
            } else if (selectedLocationAdapter.getListItems().contains(item)) {
                locationDetailList.get(getRecentIndex()).getData().remove(item);
            }
        }
    }

    /**
     * This method is used to populate data on view or recant and popular adapter .
     */

    public void populateLocations() {
        // Redraws the flat list, then refetches recents and the nearby or popular data.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        getRecentLocations();
        getPopularOrNearbyLocation();
    }


    public void getRecentLocations() {
        // Recent ids come from the local database, filtered by city id (null when no city is set),
        // the current mode and RECENT_LOCATIONS_LIMIT.
        String cityId = selectedCity != null ? selectedCity.getCityId() : null;
        List<String> recentLocationIds = viewModel.getIdsOfRecentLocationsFromDatabase(cityId, isExcludingLocations, Configuration.RECENT_LOCATIONS_LIMIT);
        String levelType;

        if (viewModel.shouldShowCitiesInSearch()) {
            levelType = viewModel.getCityLevel(selectedCity, !ADD_PROPERTY_SCREEN.equals(fromScreen));
        } else {
            levelType = getCityLevel();
        }

        LiveData<List<LocationInfo>> resultLiveData;
        // With no stored ids nothing is observed, and the existing recent data stays as it is.
        if (recentLocationIds.size() > 0) {
            resultLiveData = viewModel.getRecentLocations(recentLocationIds, levelType, selectedCity, Configuration.RECENT_LOCATIONS_LIMIT);
        } else {
            resultLiveData = null;
        }
        if (resultLiveData != null) {
            resultLiveData.observe(this, locationInfos -> {
                if (locationInfos != null && locationInfos.size() > 0) {
                    viewModel.setRecentLocationsListLocal(locationInfos);
                    addRecentLocationsToList(filterLocationInfos(locationInfos));
                }
            });
        }
    }

    /**
     * Rebuilds from the lists captured at launch, which reset and back rely on to undo unsaved
     * changes.
     */
    private void addPreviousSelectedLocationsToFlowLayout() {
        if (isExcludingLocations) {
            addLocationsToExcludedFlowLayout(viewModel.getPreviousExcludedLocations());
        } else {
            addLocationToAddedFlowLayout(viewModel.getPreviousSelectedList());
        }
    }

    private void addExcludeLocationSectionIfNotAdded() {
        // The marker is placed only when at least 3 items exist, the feature resource is on, the
        // cell is allowed, the screen is in add mode, the search is empty and the
        // exclude_locations remote flag is on.
        if (mItemList == null || mItemList.size() < DEFAULT_POSITION_FOR_EXCLUDE_LOC_SEC) {
            return;
        }
        if (!getResources().getBoolean(R.bool.is_exclude_locations_enabled)) {
            return;
        }
        if (!allowToShowExcludeLocCell) {
            return;
        }
        if (isExcludingLocations) {
            return;
        }
        if (etTypeLocation != null && !TextUtils.isEmpty(etTypeLocation.getText())) {
            return;
        }
        if (!viewModel.firebaseRemoteConfig().getBoolean("exclude_locations")) {
            return;
        }
        if (mItemList.size() > 1) {
            int indexOfExcludeLocSEC = mItemList.indexOf(Configuration.EXCLUDE_LOCATIONS);
            // A marker already at index 1 or 2 is left in place; one found further down is removed
            // and inserted again below.
            if (indexOfExcludeLocSEC > 0 && indexOfExcludeLocSEC < DEFAULT_POSITION_FOR_EXCLUDE_LOC_SEC) {
                return;
            }
            if (indexOfExcludeLocSEC > 0) {
                mItemList.remove(indexOfExcludeLocSEC);
            }
        }
        // The marker goes before the first header after index 0, but never deeper than index 3.
        // For example, with a recent header, A, B and then the popular header, it lands at 3; with
        // a popular header followed by 4 rows, it also lands at 3.
        int indexToMove = 1;
        while (indexToMove < mItemList.size()) {
            if (mItemList.get(indexToMove) instanceof String) {
                break;
            }
            indexToMove = indexToMove + 1;
        }
        indexToMove = Math.min(indexToMove, DEFAULT_POSITION_FOR_EXCLUDE_LOC_SEC);
        mItemList.add(indexToMove, Configuration.EXCLUDE_LOCATIONS);
    }

    @Override
    public void getPopularLocations(final ArrayList<LocationInfo> selectedLocations, int offset) {
        // Builds the popular query from the breadcrumb level given by offset. A non-empty answer
        // replaces the POPULAR section; an empty one retries with the next level.
        ArrayList<PopularLocations> popularLocations = mapPopularLocations(selectedLocations, offset);
        viewModel.getLocationsFromAlgoliaAsync(viewModel, popularLocations, selectedLocations, selectedCity, getCityLevel()).observe(this, listofPopulars -> {
            hideProgress();
            if (listofPopulars != null && listofPopulars.size() > 0) {
                popularoffset = 0;
                List<LocationInfo> list = filterLocationInfos(listofPopulars);
                ArrayList<LocationInfo> locationInfoArrayList = new ArrayList(list);

                // The popular adapter learns which breadcrumb entries were queried before its list
                // is refreshed.
                popularRecentsAdapter.updateSelectedLocations(popularLocations);

                viewModel.setLocationsListLocal(locationInfoArrayList);
                int startPosition = 0;
                if (locationDetailList != null) {
                    // Removing through the iterator lets the old POPULAR sections be dropped
                    // during the loop; the new section is then appended at the end.
                    Iterator<LocationDataModel> iterator = locationDetailList.iterator();
                    while (iterator.hasNext()) {
                        LocationDataModel item = iterator.next();
                        if (item.getItemType() == com.talrinia.locations.model.LocationTypeEnum.POPULAR) {
                            startPosition = locationDetailList.indexOf(item);
                            iterator.remove();
                        }
                    }
                    locationDetailList.add(new LocationDataModel(locationInfoArrayList, com.talrinia.locations.model.LocationTypeEnum.POPULAR));
                    popularRecentsAdapter.updateList(locationDetailList, getString(R.string.popular));
                }
            } else {
                // Retries run at levels 1, 2 and 3 after level 0; once the counter reaches 4 they
                // stop and the popular section is left unchanged.
                popularoffset = popularoffset + 1;
                if (popularoffset < 4) {
                    getPopularLocations(selectedLocations, popularoffset);
                }
            }
        });
    }

    /**
     * Builds the popular locations query from the breadcrumbs of the given locations at the given level.
     */
    private ArrayList<PopularLocations> mapPopularLocations(ArrayList<LocationInfo> locations, int level) {
        // A null input gives a null query. Locations with both breadcrumb strings and a slug or
        // key give their breadcrumb part at index level; the others give their id and title.
        if (locations == null) {
            return null;
        }
        ArrayList<PopularLocations> popularLocations = new ArrayList<>();
        for (LocationInfo item : locations) {
            if (item.getBreadCrumb() != null && item.getLocationBreadCrumbMapLang1() != null
                    && (item.getLocationSlug() != null || item.getLocationKey() != null)) {
                String breadCrumb = item.getBreadCrumb();
                String breadCrumbLang1 = item.getLocationBreadCrumbMapLang1();
                // One leading and one trailing separator are cut before splitting, so ";a;b;"
                // splits to a and b without empty ends.
                if (breadCrumb.startsWith(";")) {
                    breadCrumb = breadCrumb.substring(1);
                }
                if (breadCrumb.endsWith(";")) {
                    breadCrumb = breadCrumb.substring(0, breadCrumb.length() - 1);
                }
                if (breadCrumbLang1.startsWith(",")) {
                    breadCrumbLang1 = breadCrumbLang1.substring(1);
                }
                if (breadCrumbLang1.endsWith(",")) {
                    breadCrumbLang1 = breadCrumbLang1.substring(0, breadCrumbLang1.length() - 1);
                }
                String[] breadCrumbParts = breadCrumb.split(";");
                String[] breadCrumbLang1Parts = breadCrumbLang1.split(",");
                // A location whose breadcrumb has too few parts for this level adds nothing. For
                // example, 2 parts at level 2 are skipped.
                if (breadCrumbParts.length > level && breadCrumbLang1Parts.length > level) {
                    PopularLocations popularLocation = new PopularLocations(breadCrumbParts[level], breadCrumbLang1Parts[level]);
                    // Breadcrumb entries are deduplicated through equals, while the id/title
                    // fallback below is added without that check.
                    if (!popularLocations.contains(popularLocation)) {
                        popularLocations.add(popularLocation);
                    }
                }
                continue;
            }
            popularLocations.add(new PopularLocations(item.getLocationId(),
                    item.getTitle(viewModel.getPreferenceHandler().getLanguage())));
        }
        return popularLocations;
    }


    private void addLocationsToList(List<LocationInfo> modelList, boolean showDistance, int limit) {
        // The limit counts input positions, not added rows. For example, with limit 5 and 2 of the
        // first 5 already picked, 3 rows are added.
        int size = modelList.size();
        if (size > limit) {
            size = limit;
        }

        for (int i = 0; i < size; i++) {
            if (!viewModel.getIncludedAndExcludedLocations().contains(modelList.get(i))) {
                // The distance flag is set on the LocationInfo objects themselves, so it stays on
                // those instances wherever else they are shown.
                modelList.get(i).setShowDistance(showDistance);
                mItemList.add(modelList.get(i));
            }
        }
        addExcludeLocationSectionIfNotAdded();

    }

    private void addRecentLocationsToList(List<LocationInfo> locationListData) {
        ArrayList<LocationInfo> filteredLocations = new ArrayList<>();
        // Both layouts filter the first RECENT_LOCATIONS_LIMIT entries by location id against the
        // picked and excluded lists; the ids must not be null for equals to work.
        if (isChipView()) {
            int size = locationListData.size();
            if (size > Configuration.RECENT_LOCATIONS_LIMIT) {
                size = Configuration.RECENT_LOCATIONS_LIMIT;
            }

            int index = 0;
            for (int i = 0; i < size; i++) {
                boolean isContainedLocation = false;
                for (LocationInfo item : viewModel.getIncludedAndExcludedLocations()) {
                    if (locationListData.get(i).getLocationId().equals(item.getLocationId())) {
                        isContainedLocation = true;
                        break;
                    }
                }
                if (!isContainedLocation) {
                    filteredLocations.add(index, locationListData.get(i));
                    index++;
                }
            }

            // The first recent answer creates the RECENT section at index 0; later answers only
            // replace its data.
            int indexOfRecent = getRecentIndex();
            if (indexOfRecent == -1) {
                locationDetailList.add(0, new LocationDataModel(filteredLocations, com.talrinia.locations.model.LocationTypeEnum.RECENT));
            } else {
                locationDetailList.get(indexOfRecent).setData(filteredLocations);
            }
            popularRecentsAdapter.updateList(locationDetailList, getString(R.string.recent));
            selectedLocationAdapter.updateRecentsList((ArrayList<LocationInfo>) viewModel.getRecentLocationsListLocal());
            if (popularRecentsAdapter != null) {
                popularRecentsAdapter.notifyDataSetChanged();
            }
        } else {
            int size = locationListData.size();
            if (size > Configuration.RECENT_LOCATIONS_LIMIT) {
                size = Configuration.RECENT_LOCATIONS_LIMIT;
            }

            int index = 0;
            for (int i = 0; i < size; i++) {
                boolean isContainedLocation = false;
                for (LocationInfo item : viewModel.getIncludedAndExcludedLocations()) {
                    if (locationListData.get(i).getLocationId().equals(item.getLocationId())) {
                        isContainedLocation = true;
                        break;
                    }
                }
                if (!isContainedLocation) {
                    // Recents are inserted in order at the front of mItemList. For example, a
                    // popular header and X followed by recents A and B become a recent header, A,
                    // B, the popular header, X.
                    mItemList.add(index, locationListData.get(i));
                    index++;
                }
            }
            if (index > 0) mItemList.add(0, getString(R.string.STR_SELECT_RECENT_SEARCH));
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }

        // Progress is hidden in both layouts once recents are placed.
        hideProgress();
    }

    /**
     * Returns up to five locations whose id differs from every entry of the second list;
     * nothing is returned when the second list is empty.
     */
    private List<LocationInfo> getListExcludingSelectedLocations(List<LocationInfo> nearbyLocations, List<LocationInfo> selectedLocationAddedList) {
        // The flag becomes true only after a comparison that did not match, and is set back to
        // false on a match. For example, A, B and C against a picked B give A and C.
        List<LocationInfo> updatedNearbyLocations = new ArrayList<>();
        for (int i = 0; i < nearbyLocations.size(); i++) {
            boolean isNotContainedLocation = false;
            for (int j = 0; j < selectedLocationAddedList.size(); j++) {
                if (nearbyLocations.get(i).getLocationId().equals(selectedLocationAddedList.get(j).getLocationId())) {
                    isNotContainedLocation = false;
                    break;
                }
                isNotContainedLocation = true;
            }
            if (isNotContainedLocation && updatedNearbyLocations.size() < DISPLAY_ITEMS_PER_PAGE) {
                updatedNearbyLocations.add(nearbyLocations.get(i));
            }
        }
        return updatedNearbyLocations;
    }


    /**
     * Keeps the popular locations within 2000 metres of the current GPS position; distanceTo
     * measures in metres.
     */
    private List<LocationInfo> calculateDistance(List<LocationInfo> popularLocations) {
        List<LocationInfo> filterdPopularLocations = new ArrayList<>();
        try {

            GPSTracker mGpsTracker = new GPSTracker(AddLocationActivity.this);
            Location locationA = new Location("locationA");
            locationA.setLatitude(mGpsTracker.getLatitude());
            locationA.setLongitude(mGpsTracker.getLongitude());

            for (LocationInfo locationInfo : popularLocations) {
                Location locationB = new Location("locationB");
                locationB.setLatitude(Double.parseDouble(locationInfo.getLatitude()));
                locationB.setLongitude(Double.parseDouble(locationInfo.getLongitude()));
                double distance = locationA.distanceTo(locationB);
                if (distance <= 2000)
                    filterdPopularLocations.add(locationInfo);
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return filterdPopularLocations;
    }

    /**
     * Clears the selected or excluded locations.
     */
    public void onReset() {
        logResetLocationEvent();
        // Only the previous list for the current mode is cleared, so the picks of the other mode
        // stay as they were.
        if (!isExcludingLocations && viewModel.getPreviousSelectedList() != null) {
            viewModel.getPreviousSelectedList().clear();
        }
        if (isExcludingLocations && viewModel.getPreviousExcludedLocations() != null) {
            viewModel.getPreviousExcludedLocations().clear();
        }
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }

        // this method used to clear selected/excluded locations
        viewModel.clearAllSelectedOrExcludedList(isExcludingLocations);
        // The previous list for this mode was just cleared, so this draws nothing and the flow
        // layout stays empty.
        addPreviousSelectedLocationsToFlowLayout();
    }

    /**
     * Shows a message at the top of the content view, or the limit error message in chip view.
     *
     * @param message    snack message
     * @param colorResId color resource
     */
    public void showSnack(String message, int colorResId) {
        // The classic layout content views take a top snackbar; the chip view, which lacks them,
        // shows the animated limit banner instead.
        if (clContentView != null) {
            AppAlerts.showSnackBarWithoutAction(clContentView, this, message, colorResId, Gravity.TOP);
        } else if (llContentView != null) {
            AppAlerts.showSnackBarWithoutAction(llContentView, this, message, colorResId, Gravity.TOP);
        } else if (isChipView()) {
            showLimitErrorMessage(message);
        }
    }


    /**
     * for back arrow option on update title toolbar-----
     * same as backPress
     */
    @Override
    public boolean onSupportNavigateUp() {
        Utils.hideSoftKeyboard(this);
        // When this screen was opened by itself for exclusions, back returns the current lists
        // with RESULT_CANCELED. Otherwise the flow layout is reset to the launch selections,
        // discarding unsaved picks.
        boolean keepUserExcludedLocations = getIntent() != null && getIntent().hasExtra(KEEP_USER_EXCLUDED_LOCATIONS_ON_BACK_PRESS);
        if (isExcludingLocations && keepUserExcludedLocations) {
            returnResult(RESULT_CANCELED);
        } else {
            removeFlowLayoutViewsLogic();
        }
        // A flow layout that still shows chips goes through the platform back path; otherwise the
        // classic layout finishes plainly and the chip view finishes with its return transition.
        if (flowLayout != null && flowLayout.getChildCount() > 0) {
            super.onBackPressed();
        } else {
            if (!isChipView()) {
                finish();
            } else {
                icSearchRev1.setVisibility(View.GONE);
                supportFinishAfterTransition();

            }
        }
        return super.onSupportNavigateUp();
    }


    private void removeFlowLayoutViewsLogic() {
        // Rebuilds the flow layout from the lists captured at launch, so edits made on this screen
        // are dropped from it.
        if (flowLayout != null) {
            flowLayout.removeAllViews();
            addPreviousSelectedLocationsToFlowLayout();
        }
    }

    /**
     * Method to display a message when the selection limit is reached.
     * It uses Animation.
     *
     * @param message to be displayed.
     */
    private void showLimitErrorMessage(String message) {
        if (llErrorContainer != null) {
            // Sets the message and slides the banner up; a null message keeps the previous text.
            if (canNotSelectMore != null) {
                canNotSelectMore.setText(message);
            }
            llErrorContainer.setVisibility(View.VISIBLE);
            if (message != null) {
                errorMessage.setText(message);
            }
            llErrorContainer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_up));
        }
    }

    /**
     * Method to hide the limit error message.
     */
    private void hideLimitErrorMessage() {
        // Only a visible banner is animated out; it is set to GONE when the 500 ms slide ends, so
        // it stays on screen during the animation.
        if (llErrorContainer != null && llErrorContainer.getVisibility() == View.VISIBLE) {
            llErrorContainer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_down));
            llErrorContainer.getAnimation().setDuration(500);
            llErrorContainer.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    llErrorContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Finishes the selection and returns the result.
     */
    public void done() {
        // In chip view the search text is emptied first, and transaction flows save recents before
        // the result is built.
        if (isChipView()) {
            icSearchRev1.setVisibility(View.GONE);
            etTypeLocation.getText().clear();
            if (viewModel.isFromTransactions()) {
                viewModel.saveRecentLocations(Configuration.RECENT_LOCATIONS_LIMIT);
            }
        }
        // In exclude mode with nothing excluded: if exclusions existed at launch, they are cleared
        // and RESULT_OK reports their removal; if this screen was opened by itself,
        // RESULT_CANCELED is returned; otherwise RESULT_OK is returned.
        if (isExcludingLocations && (viewModel.getUserExcludedLocations() == null || viewModel.getUserExcludedLocations().size() == 0)) {
            if (viewModel.getPreviousExcludedLocations() != null && viewModel.getPreviousExcludedLocations().size() > 0) {
                viewModel.getPreviousExcludedLocations().clear();
                returnResult();
            } else {
                // getCallingActivity is non-null only for a launch made for a result, and the name
                // check matches this base class exactly, not a subclass.
                if (getCallingActivity()!=null && AddLocationActivity.class.getName().equals(getCallingActivity().getClassName())) {
                    returnResult(RESULT_CANCELED);
                } else {
                    returnResult();
                }
            }
        } else if (isExcludingLocations && viewModel.getUserAddedLocations().size() > 0) {
            // Excluding while locations are added asks the user first. Confirming clears the added
            // and previous lists and returns; dismissing keeps the screen open.
            new BottomSheetExcludingLocationsAlert(this, confirm -> {
                if (confirm) {
                    viewModel.getUserAddedLocations().clear();
                    viewModel.getPreviousSelectedList().clear();
                    returnResult();
                }
            }).show();
        } else returnResult();
    }

    /**
     * Emptying the text makes the watcher schedule the 300 ms suggestion reload.
     */
    private void makeEditorEmpty() {
        etTypeLocation.setText("");
    }

    /**
     * Opens this screen again to pick the locations to exclude.
     */
    private void openLocationsScreenToExclude() {
        // Copies every extra of the current launch so the exclusion screen starts with the same
        // flags, then replaces the two lists and switches on exclude mode and the back-press keep
        // flag.
        Intent intent = new Intent(this, getAddLocationClassName());
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        // The casts need the view model to hold ArrayList instances; onActivityResult reads the
        // edited lists back under REQUEST_CODE_EXCLUDING_LOCATIONS.
        intent.putParcelableArrayListExtra(EXCLUDED_LOCATIONS, (ArrayList<LocationInfo>) viewModel.getUserExcludedLocations());
        intent.putParcelableArrayListExtra(SELECTED_LOCATIONS, (ArrayList<LocationInfo>) viewModel.getUserAddedLocations());
        intent.putExtra(KEY_IS_EXCLUDING_LOCATIONS, true);
        intent.putExtra(KEEP_USER_EXCLUDED_LOCATIONS_ON_BACK_PRESS, true);

        startActivityForResult(intent, REQUEST_CODE_EXCLUDING_LOCATIONS);
    }

    /**
     * Returns its input unchanged; every result list passes through it, so a subclass can filter
     * all sections in one place.
     */
    protected List<LocationInfo> filterLocationInfos(List<LocationInfo> locationInfos) {
        return locationInfos;
    }

    /**
     * Class used for the exclusion launch; a subclass can override it so the second screen is the
     * same subclass.
     */
    public Class<? extends AddLocationActivity> getAddLocationClassName() {
        return AddLocationActivity.class;
    }

    /**
     * The type numbers must match the integers callers put into LOCATION_TYPES_TO_SHOW;
     * getAllLocationTypeList returns them in declaration order.
     */
    public enum LocationTypeEnum {
        LOCATION_TYPE_NEARBY(1),
        LOCATION_TYPE_POPULAR(2),
        LOCATION_TYPE_RECENT(3);

        private final int type;

        LocationTypeEnum(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }


        public static List<Integer> getAllLocationTypeList() {
            List<Integer> list = new ArrayList<>();
            for (LocationTypeEnum item : values()) {
                list.add(item.type);
            }
            return list;
        }
    }

    /**
     * Called from the text watcher on every change; it does nothing here.
     */
    public void logSearchLocationEvent() {

    }

    public void logResetLocationEvent() {

    }

    public void logClearLocationEventRev1(String removedCities, boolean isFromOnboarding) {

    }

    public void firebaseRemoveChipEvent(boolean isFromOnboarding) {

    }

    /**
     * Called once from onCreate after the view model's selection flags are set; it does nothing
     * here.
     */
    public void logOpenScreenEvent() {

    }

    /**
     * Called from the adapter's exclude-entry callback just before the exclusion screen opens; it
     * does nothing here.
     */
    public void logExcludeLocationsClickEvent() {

    }

}
