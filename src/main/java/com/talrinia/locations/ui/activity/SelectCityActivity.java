/*
 * Lets the user pick cities from a server-fetched list, search them by title, and hand the choice
 * back to the caller as an activity result. A launcher calls one of the static open methods, which
 * pack the selection mode, request code, screen name, theme flag and an optional cross-city model
 * into the intent. onCreate reads these back, wires the views and listeners, and then loads the
 * full list through the view model. Typing runs paged title searches through getCitiesByTitle. The
 * flag mLoadingTypesCityList and the counter pageNumberTypedList keep one search in flight and are
 * shared with the scroll listener and with the view-model events handled in onObserve. Tapping a
 * city calls done, which returns the selected cities and finishes.
 */
package com.talrinia.locations.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.ErrorResponse;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.api6.CrossCityModel;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.EndlessRecyclerViewScrollListener;
import com.talrinia.locations.R;
import com.talrinia.locations.ui.adapter.FilterSelectCityAdapters;
import com.talrinia.locations.viewmodel.AddSelectCityViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The vm parameter lets a subclass bind a more specific AddSelectCityViewModel. The list data
 * lives in the view model and the adapter is built over viewModel.groupSelectCityInfos, so every
 * list update here is a view-model call followed by notifyDataSetChanged.
 */
public class SelectCityActivity<vm extends AddSelectCityViewModel> extends BaseActivity<vm, ViewDataBinding> {
    public static final String EXTRA_SELECTED_CITIES = "selected_cities";
    public static final String KEY_REQUEST_CODE_CITY = "key_request_code_city";
    private static final String IS_SHOW_TRANSPARENT_THEME = "is_show_trnsparent_theme";
    private static final String CROSS_CITY_MODEL = "cross_city_model";
    public static final String IS_OVERRIDE_TRANSITION = "is_override_transition";
    public static final String REQUEST_CODE = "request_code";
    private static final String IS_SINGLE_SELECTION = "is_single_selection";
    public static final String SCREEN_NAME = "screen-name";
    /**
     * Read only when the last page is reached: a value of zero there, with search text present,
     * shows the no-city error.
     */
    public static long mTotalCitiesCountByTitle;

    RecyclerView rvLocations;
    EditText etTypeLoc;
    TextView titleTvTab;
    ImageButton cancelImage;
    Toolbar toolbar;
    TextView tvDone;
    FilterSelectCityAdapters adapter;
    /**
     * Runs the 300 ms delayed list restores. afterTextChanged removes every pending callback on it
     * before scheduling new work, so only the restore from the latest edit can run.
     */
    private Handler mHandler = new Handler();
    private CrossCityModel crossCityModel;
    /**
     * Compared with getFilterFragmentCanonicalName to choose the exit animation, and filled from
     * the intent in onCreate.
     */
    private String screenName = "";

    /**
     * True while a title search is in flight. The text watcher and the scroll listener start no
     * new search while it is set. getCitiesByTitle, onLastPage and the empty-text restore clear
     * it.
     */
    private boolean mLoadingTypesCityList = false;
    /**
     * Page index for the next title search. It goes up by one after each non-empty page and
     * returns to 0 on a new query or on the last page. Example: page 0 returns cities, so it
     * becomes 1 and the next scroll to the end requests page 1.
     */
    int pageNumberTypedList = 0;

    /**
     * Setting header and models in list and update rvLocations
     *
     * @param cityList the city list, that is fetching from server.
     */
    private void updateCitiesList(List<LocationInfo> cityList) {
        hideProgress();
        viewModel.clearSearchedCities();
        viewModel.setCities(cityList, crossCityModel);
        adapter.notifyDataSetChanged();
    }

    /**
     * Setting header and models in list and update rvLocations
     *
     * @param cityList the city list, that is fetching from server.
     */
    private void updateAllCitiesList(List<LocationInfo> cityList) {

        hideProgress();

        // Any search results held by the view model are cleared before the full, headed list is
        // set.
        viewModel.clearSearchedCities();
        viewModel.setCitiesWithHeading(cityList, crossCityModel);
        adapter.notifyDataSetChanged();
    }


    private void updateAllCitiesPaginatedList2(List<LocationInfo> cityList) {

        hideProgress();

        viewModel.setCitiesWithHeadingOtherPaginated(cityList, crossCityModel, null);
        adapter.notifyDataSetChanged();

    }

    /**
     * Setting header and models in list and update rvLocations
     *
     * @param cityList the city list, that is fetching from server.
     */
    private void updateCitiesByTitleList(List<LocationInfo> cityList) {

        hideProgress();

        // Only the first page of a query clears earlier results; later pages are passed on without
        // clearing.
        if (pageNumberTypedList == 0) {
            viewModel.clearSearchedCities();
        }

        viewModel.setCitiesByTitleWithHeading(cityList, crossCityModel, null, null);
        adapter.notifyDataSetChanged();
    }

    /*
     * Loading Other paginated Cities
     */
    private void onLoadMoreCities(String title) {
        // An empty title means the full list is wanted, so it is shown again after 300 ms on the
        // handler, where a keystroke can still cancel it. Otherwise the typed query is fetched at
        // the current pageNumberTypedList.
        if (TextUtils.isEmpty(title)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getAllCitiesList();
                }
            }, 300);
        } else {
            mLoadingTypesCityList = true;
            getCitiesByTitle(pageNumberTypedList);
            logSearchCityEvent();
        }
    }

    private void getCitiesByTitle(int pageNumber) {
        // The query is captured now so the callback can tell whether the text changed while the
        // request ran.
        final String query = etTypeLoc.getText().toString();
        // Each call attaches a new observer bound to this activity's lifecycle.
        viewModel.getCitiesAsync(54421, query, true, pageNumber, true, false).observe(this, new Observer<List<LocationInfo>>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable List<LocationInfo> cityTypesList) {

                if (cityTypesList != null && cityTypesList.size() > 0) {
                    viewModel.loadedRecentList = false;
                    updateCitiesByTitleList(cityTypesList);
                    hideShowErrorView(false, false, null);
                    // The page advances only when rows came back.
                    pageNumberTypedList += 1;
                } else {
                    hideShowErrorView(true, false, ErrorResponseEnum.NO_CITY_FOUND);
                }
                mLoadingTypesCityList = false;
                // If the user typed while this request ran, the text watcher started nothing, so
                // the newer query is fetched here from page 0. Example: the request for "Ab" is in
                // flight when the text becomes "Abc". On return, current is "Abc" rather than
                // "Ab", so the page resets to 0 and "Abc" is requested. Empty text fetches nothing
                // here; the delayed restore handles it.
                String current = etTypeLoc.getText().toString();
                if (!current.isEmpty() && !current.equals(query)) {
                    mLoadingTypesCityList = true;
                    pageNumberTypedList = 0;
                    getCitiesByTitle(0);
                }
            }
        });
    }

    /**
     * Switches between the list and the error view. errorType is only used when showing the error,
     * so callers pass null when hiding it.
     */
    private void hideShowErrorView(boolean shouldShowErrorView, boolean shouldShowActionButton, ErrorResponseEnum errorType) {
        if (shouldShowErrorView) {
            hideProgress();
            rvLocations.setVisibility(View.GONE);
            ErrorResponse errorResponse = new ErrorResponse.Builder(errorType).build();
            errorViewHelper.setError(this, errorResponse);
            setErrorViewVisibility(true);
            // shouldShowActionButton controls the retry button, and only the no-internet case sets
            // it.
            errorViewHelper.setActionButtonVisibility(shouldShowActionButton ? View.VISIBLE : View.GONE);
        } else {
            rvLocations.setVisibility(View.VISIBLE);
            setErrorViewVisibility(false);
        }
    }

    private void getAllCitiesList() {
        hideProgress();
        // Uses the cached view-model list, and shows the no-cities error instead of an empty list
        // when it is null or empty.
        if (viewModel.locationList != null && viewModel.locationList.size() > 0) {
            updateAllCitiesList(viewModel.locationList);
            hideShowErrorView(false, false, null);
        } else {
            hideShowErrorView(true, false, ErrorResponseEnum.NO_CITIES_DATA_FOUND);
        }

    }

    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_SELECT_CITY.getValue();
    }

    private void requestCities() {
        // Adds the cross-city model's allowed city ids to the view model before the request. The
        // retry path clears that collection first, so ids are not added twice.
        getAllowedCitiesList(crossCityModel);
        showProgress();

        viewModel.requestCities().observe(this, new Observer<List<LocationInfo>>() {

            @Override
            public void onChanged(@androidx.annotation.Nullable List<LocationInfo> cityTypesList) {

                // Offline, null is posted after the no-internet event, which has already shown the
                // retry view.
                if (cityTypesList == null) {
                    return;
                }
                // Rows are appended to locationList rather than replacing it. The retry button
                // only calls requestCities when that list is empty.
                viewModel.locationList.addAll(cityTypesList);

                // Sorts by the first-language title; null elements and null titles sort after all
                // titled items and compare equal to each other.
                Collections.sort(viewModel.locationList, new Comparator<LocationInfo>() {
                    @Override
                    public int compare(LocationInfo lhs, LocationInfo rhs) {
                        String l = lhs == null ? null : lhs.getCityTitleLang1();
                        String r = rhs == null ? null : rhs.getCityTitleLang1();
                        if (l != null && r != null) {
                            return l.compareTo(r);
                        } else {
                            return l == null ? (r == null ? 0 : 1) : -1;
                        }
                    }
                });

                getAllCitiesList();
            }
        });
    }

    private List<String> getAllowedCitiesList(CrossCityModel crossCityModel) {
        if (crossCityModel != null) {
            for (String id : crossCityModel.getAllowedCitiesIds()) {
                viewModel.allowedCitiess.add(id);

            }
        }

        return viewModel.allowedCitiess;
    }

    /**
     * Every launch sets IS_OVERRIDE_TRANSITION to false, while done and onClose set it to true in
     * their result intents.
     */
    private static Intent getIntent(@NonNull Context context, boolean isSingleSelect, @Nullable CrossCityModel crossCityModel, int requestCode,
                                    @NonNull String screenName, boolean isShowTransparentTheme, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(REQUEST_CODE, requestCode);
        intent.putExtra(IS_SINGLE_SELECTION, isSingleSelect);
        intent.putExtra(IS_OVERRIDE_TRANSITION, false);
        intent.putExtra(SCREEN_NAME, screenName);
        intent.putExtra(IS_SHOW_TRANSPARENT_THEME, isShowTransparentTheme);
        intent.putExtra(CROSS_CITY_MODEL,crossCityModel);
        return intent;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getViewModel() {
        return AddSelectCityViewModel.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onObserve(ViewModelEventsEnum event, Object object) {
        super.onObserve(event, object);
        switch (event) {

            // hideShowErrorView already shows the retry button for this case, and the retry
            // listener in initUI decides what to reload.
            case NO_INTERNET_CONNECTION:
                hideShowErrorView(true, true, ErrorResponseEnum.NO_INTERNET_CONNECTION);
                errorViewHelper.setActionButtonVisibility(View.VISIBLE);
                hideProgress();
                break;
            case ON_NO_CITY_FOUND:
                hideShowErrorView(true, false, ErrorResponseEnum.NO_CITY_FOUND);
                hideProgress();
                break;
            case ON_LAST_PAGE_REACHED:
                // Only a typed query with a zero total count turns the last page into the no-city
                // error; the full list never reaches this branch with empty text.
                if (!etTypeLoc.getText().toString().isEmpty() && mTotalCitiesCountByTitle == 0) {
                    hideShowErrorView(true, false, ErrorResponseEnum.NO_CITY_FOUND);
                }
                // Clears the loading flag and resets the page so the next query starts at page 0.
                onLastPage();
                hideProgress();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void openingTransition() {
        if (screenName.equals(getFilterFragmentCanonicalName())) {
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_no_change);
        } else {
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_no_change);
        }
    }

    public void exitTransition() {
        // Both animations slide out down when screenName equals getFilterFragmentCanonicalName;
        // any other screen name pairs slide_out_down with slide_no_change.
        if (screenName.equals(getFilterFragmentCanonicalName())) {
            overridePendingTransition(R.anim.slide_out_down, R.anim.slide_out_down);
        } else {
            overridePendingTransition(R.anim.slide_out_down, R.anim.slide_no_change);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, not only on finish, so the pending animation is overridden whenever
        // the activity leaves the foreground.
        exitTransition();
    }

    /**
     * Returns the empty string in this class, so the filter branches apply here only when
     * screenName is also empty.
     */
    public String getFilterFragmentCanonicalName() {
        return "";
    }

    /**
     * Does nothing in this class; it is called after each title search starts.
     */
    protected void logSearchCityEvent() {

    }

    /**
     * Does nothing in this class; it is called once for each tapped city before done runs.
     */
    public void logSelectCityEvent(LocationInfo locationInfo) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        openingTransition();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setTheme has to come before the content view is inflated, and the views exist once
        // super.onCreate returns, so the theme is set first.
        if (getIntent().getBooleanExtra(IS_SHOW_TRANSPARENT_THEME, false)) {
            setTheme(R.style.LocationsActivityThemeTransparent);
        } else {
            setTheme(R.style.LocationsActivityThemeWhite);
        }
        super.onCreate(savedInstanceState);

        // initViews must run before anything touches the view fields. initUI then reads
        // crossCityModel from the intent, which requestCities needs, so this order is required.
        initViews();

        boolean isSingleSelection = getIntent().getBooleanExtra(IS_SINGLE_SELECTION, false);
        int requestCode = getIntent().getIntExtra(REQUEST_CODE, 0);
        screenName = getIntent().getStringExtra(SCREEN_NAME);

        viewModel.setRequestCode(requestCode);

        // Only multi-selection makes the Done button visible; otherwise the button keeps its
        // layout visibility.
        if (!isSingleSelection)
            tvDone.setVisibility(View.VISIBLE);

        initUI();

        requestCities();

    }

    private void initUI() {
        // Any exception in this block is logged and the rest of the setup is skipped, including
        // reading crossCityModel.
        try {

            setSupportActionBar(toolbar);

            etTypeLoc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning true for Done consumes the action, so the text view's default Done
                    // handling does not run; other actions fall through.
                    return actionId == EditorInfo.IME_ACTION_DONE;

                }
            });

            adapter = new FilterSelectCityAdapters(this, viewModel.groupSelectCityInfos, viewModel.getPreferenceHandler(),
                    new FilterSelectCityAdapters.OnClickListener() {
                        @Override
                        public void onClick(LocationInfo value, String cityTitleSlug) {
                            // Each tap adds the city, if it is not null, and then finishes at once
                            // through done, in single and multi selection alike.
                            if (value != null) {
                                viewModel.getTempSelectedLocationInfo().add(value);
                                logSelectCityEvent(value);
                            }
                            done(null);
                        }
                    });
            rvLocations.setAdapter(adapter);

            // The layout must give rvLocations a LinearLayoutManager. Any other type fails the
            // cast, and the catch below skips the rest of the setup.
            RecyclerView.LayoutManager layoutManager = rvLocations.getLayoutManager();
            rvLocations.addOnScrollListener(new EndlessRecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                    /**
                     * Loading is in progress or last page is reached don't load the list
                     *
                     */
                    if (!viewModel.isLastPageLoadedV2() && !etTypeLoc.getText().toString().isEmpty() && !mLoadingTypesCityList) {
                        // Only a typed query loads further pages. The flag is set here and again
                        // in onLoadMoreCities, so a second scroll event cannot start another page
                        // before this one returns.
                        mLoadingTypesCityList = true;
                        Log.v("...", "Last Item Wow !");
                        //Do pagination.. i.e. fetch new data
                        showProgress();
                        onLoadMoreCities(etTypeLoc.getText().toString());
                    }
                }
            });

            etTypeLoc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Abort any pending search request
                    mHandler.removeCallbacksAndMessages(null);

                    // Clearing the text restores the full list after 300 ms and resets the search
                    // flag, so a new search can start even if an earlier one never reported back.
                    if (editable.toString().isEmpty()) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingTypesCityList = false;
                                viewModel.loadedRecentList = true;
                                viewModel.loadedpopular = true;
                                viewModel.clearSearchedCities();
                                getAllCitiesList();
                            }
                        }, 300);

                    } else {
                        // A new query while a request is running is not started here; the
                        // running request refetches for the current text when it completes.
                        if (!mLoadingTypesCityList) {
                            mLoadingTypesCityList = true;
                            // A new query always starts at page 0.
                            pageNumberTypedList = 0;
                            getCitiesByTitle(0);
                            logSearchCityEvent();
                        }
                    }
                }
            });

            // With no text and no cached list, the whole list is requested again, after clearing
            // the allowed ids so they are not added twice. Otherwise onLoadMoreCities reruns the
            // search at the current page or, for empty text, shows the cached list again.
            errorViewHelper.setActionButtonListener(view -> {

                hideShowErrorView(false, false, null);
                showProgress();

                if (etTypeLoc.getText().toString().isEmpty()
                        && (viewModel.locationList == null || viewModel.locationList.size() == 0)) {
                    viewModel.allowedCitiess.clear();
                    requestCities();
                } else {
                    onLoadMoreCities(etTypeLoc.getText().toString());
                }

            });

            // crossCityModel stays null when the extra is null; both Fragment launchers pass null,
            // so only the Activity launcher can supply one.
            if (getIntent() != null && getIntent().hasExtra(CROSS_CITY_MODEL))
                crossCityModel = getIntent().getExtras().getParcelable(CROSS_CITY_MODEL);

        } catch (Exception e) {
            Log.e("TAG", "Error while initialize UI components and message =" + e.getMessage());
        }

    }

    /**
     * requestCode is both stored as an extra and used as the result code. activityClass lets a
     * subclass be launched with the same extras.
     */
    public static void open(Activity activity, Boolean isSingleSelection, CrossCityModel crossCityModel, int requestCode,
                            @NonNull String screenName, Class<?> activityClass) {
        activity.startActivityForResult(getIntent(activity, isSingleSelection, crossCityModel, requestCode, screenName, false, activityClass), requestCode);
    }

    public static void open(Fragment fragment, Boolean isSingleSelection, int requestCode, @NonNull String screenName, Class<?> activityClass) {
        fragment.startActivityForResult(getIntent(fragment.getContext(), isSingleSelection, null, requestCode, screenName, false, activityClass), requestCode);
    }

    /**
     * This overload is the only one that takes a theme flag, and it ignores a null fragment.
     */
    public static void open(Fragment fragment, Boolean isSingleSelection, int requestCode, @NonNull String screenName, boolean isShowTransparentTheme, Class<?> activityClass) {
        if (fragment == null)
            return;
        fragment.startActivityForResult(getIntent(fragment.getContext(), isSingleSelection, null, requestCode, screenName, isShowTransparentTheme, activityClass), requestCode);
    }

    public void done(View view) {
        // The selected cities are copied into a new ArrayList for the parcelable extra. The class
        // loader is set so LocationInfo objects can be unparceled from the extras.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(
                EXTRA_SELECTED_CITIES, new ArrayList<>(viewModel.getTempSelectedLocationInfo()));
        intent.setExtrasClassLoader(LocationInfo.class.getClassLoader());
        intent.putExtra(KEY_REQUEST_CODE_CITY, viewModel.getRequestCode());
        intent.putExtra(IS_OVERRIDE_TRANSITION, true);
        // When the activity is hosted inside a parent activity, the result is set on the parent
        // instead.
        if (getParent() == null) {
            setResult(Activity.RESULT_OK, intent);
        } else {
            getParent().setResult(Activity.RESULT_OK, intent);
        }
        supportFinishAfterTransition();

    }

    public void onLastPage() {
        // Called for the last-page event; it ends the current search and resets paging for the
        // next query.
        mLoadingTypesCityList = false;
        pageNumberTypedList = 0;
    }

    /**
     * Returns RESULT_OK with only the transition flag and no selected-cities extra, then navigates
     * back.
     */
    public void onClose(View view) {

        Intent intent = new Intent();
        intent.putExtra(IS_OVERRIDE_TRANSITION, true);
        setResult(RESULT_OK, intent);
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Back handling runs first, followed by the default up navigation.
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    public void setErrorViewVisibility(boolean show) {
        if (show) {
            errorViewHelper.setErrorViewVisibility(View.VISIBLE);
        } else {
            errorViewHelper.setErrorViewVisibility(View.GONE);
        }
    }

    /*
     * Finding Popular Cities
     */
    public void getPopularCities() {

        String siteTag = viewModel.getCityLevel();
        LiveData<List<LocationInfo>> listLiveData = null;

        // Popular cities are fetched only when the configured list is not empty. The result is
        // stored in the view model and not shown here.
        if (Configuration.popularCitiesList.size() > 0) {
            listLiveData = viewModel.getPopularCities(Configuration.popularCitiesList, siteTag);
        }

        if (listLiveData != null) {
            listLiveData.observe(this, new Observer<List<LocationInfo>>() {
                @Override
                public void onChanged(@androidx.annotation.Nullable List<LocationInfo> cityTypesList) {


                    if (cityTypesList != null && cityTypesList.size() > 0) {
                        // The posted list must be an ArrayList, or this cast throws.
                        viewModel.setPopularCitiesListLocal((ArrayList<LocationInfo>) cityTypesList);
                    }
                }
            });
        }
    }

    /**
     * Returns this class; a subclass returns its own.
     */
    public Class<? extends SelectCityActivity> getSelectCityClassName() {
        return SelectCityActivity.class;
    }

    public void initViews() {
        rvLocations = findViewById(R.id.recycler_location);
        etTypeLoc = findViewById(R.id.type_loc_et);
        titleTvTab = findViewById(R.id.title_tv_tb);
        cancelImage = findViewById(R.id.cancel_ib_tb);
        toolbar = findViewById(R.id.toolbar);
        tvDone = findViewById(R.id.done_tv);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_select_city;
    }
}
