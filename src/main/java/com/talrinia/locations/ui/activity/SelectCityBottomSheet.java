/*
 * Shows a bottom-sheet dialog where the user picks a city, either from the full city list or from
 * a paged search by title, and hands the choice back through a callback. onViewCreated runs
 * initViews to bind the views, the adapter and the listeners, then initDataAndObservers to fetch,
 * sort and show the full list. Typing starts a title search through the view model's LiveData, and
 * scrolling near the end of the list loads the next page. View-model events for no connection, no
 * match and last page arrive through onObserve. The fields mLoadingTypesCityList,
 * mPendingTitleSearch and pageNumberTypedList share the paging state, so that only one page
 * request runs at a time and edits made during a load still get searched. Picking a city from
 * either adapter adds it to the view model's temporary selection and calls done, which puts the
 * selection in an Intent for the callback and dismisses the sheet.
 */
package com.talrinia.locations.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.base.BaseBottomSheetFragment;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.ErrorResponse;
import com.talrinia.common.model.GroupSelectCityInfo;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.api6.CrossCityModel;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.DisplayUtils;
import com.talrinia.common.util.ErrorViewHelper;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.PopularCitiesDrawableUtilsBase;
import com.talrinia.common.util.Utils;
import com.talrinia.locations.R;
import com.talrinia.locations.interfaces.OnSelectCityBottomSheetCallback;
import com.talrinia.locations.ui.adapter.PopularCityAdapter;
import com.talrinia.locations.ui.adapter.SelectCityAdapter;
import com.talrinia.locations.viewmodel.AddSelectCityViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Subclasses can override the empty hooks below for popular-city drawables, analytics and a
 * canonical name. The callback passed to the constructor must not be null, because done, onClose
 * and callbackOnDismiss call it without a check.
 */
public class SelectCityBottomSheet<VM extends AddSelectCityViewModel> extends BaseBottomSheetFragment<VM, ViewDataBinding> {

    /**
     * Extra keys of the Intent handed to the callback. done sets all three keys, while onClose
     * sets only the transition flag, so an Intent without the selected-cities extra means the
     * sheet closed with no choice.
     */
    public static final String KEY_REQUEST_CODE_CITY = "key_request_code_city";
    public static final String EXTRA_SELECTED_CITIES = "selected_cities";
    public static final String IS_OVERRIDE_TRANSITION = "is_override_transition";
    BottomSheetBehavior behavior;
    FrameLayout bottomSheet;
    float offset;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Static and public, so every instance shares one value. This class only reads it, when the
     * last page arrives: a value of zero together with non-empty search text shows the no-city
     * error.
     */
    public static long mTotalCitiesCountByTitle = 0;
    protected ErrorViewHelper errorViewHelper;
    private View mRootView;
    private Activity activity;
    private RecyclerView rvCitites;
    private SelectCityAdapter selectCitiesAdapter;
    private LocationInfo selectedCity = null;
    private TextView titleSelectedCity;
    private EditText etTypeLoc;
    private ImageView ivClose;
    private TextView tvDone;
    /**
     * Created with the no-argument constructor, so it runs its tasks on the looper of the thread
     * that builds the fragment. It carries the 300 ms delayed reloads of the full list, and every
     * text edit clears all of its pending tasks.
     */
    private final Handler mHandler = new Handler();
    private CrossCityModel crossCityModel = null;
    private OnSelectCityBottomSheetCallback OnSelectCityBottomSheetCallback = null;
    /**
     * A value of -1, or any other non-positive value, makes getTheme fall back to the base class
     * theme.
     */
    private int mTheme = -1;
    /**
     * Guards paged title search so that only one page request is in flight. It is set before a
     * request and cleared when results arrive or the last page is reached. While it is set,
     * scrolling does not start another search, and typing defers its search until it is cleared.
     */
    private boolean mLoadingTypesCityList = false;
    /**
     * Set when the text changes while a page is loading. startPendingTitleSearch consumes it once
     * loading ends and restarts the search from page 0 with the latest text, so edits made during
     * a load are not lost.
     */
    private boolean mPendingTitleSearch = false;
    /**
     * The next title-search page to request. It goes up by one after each non-empty page, and
     * resetByTitleCittiesPages and onLastPage set it back to 0. updateCitiesByTitleList clears
     * earlier results only while it is still 0.
     */
    int pageNumberTypedList = 0;
    /**
     * Passed to the view model when it reads the recent city ids, so subclasses can change which
     * recent cities are listed.
     */
    protected boolean isExcludingLocations = false;
    /**
     * Becomes false after the first drag, so later drags no longer force the sheet to the expanded
     * state.
     */
    boolean swipeEnabled = true;

    /**
     * Passed to the view model along with the headed city lists. Through it the view model can
     * request the next page for the current text, switch its allowed and restricted loading flags,
     * or push the restricted list into the adapter.
     */
    onLoadMoreCallback onLoadmoreCallback = new onLoadMoreCallback() {
        @Override
        public void onLoadMore() {
            onLoadMoreCities(etTypeLoc.getText().toString());
        }

        @Override
        public void resetRestrictedList() {
            // Switches the view model from loading allowed cities to loading restricted ones.
            viewModel.loadingAllowedlist = false;
            viewModel.loadingRestrictedlist = true;
        }

        @Override
        public void updateRestrictedCititesList() {
            updateRestrictedCitiesList();
        }
    };


    /**
     * Only stores the arguments, because views do not exist yet. The request code goes to the view
     * model in initDataAndObservers and comes back in the Intent that done builds.
     */
    public SelectCityBottomSheet(int theme, LocationInfo selectedCity, OnSelectCityBottomSheetCallback OnSelectCityBottomSheetCallback, boolean isSingleSelection, int requestCode, CrossCityModel crossCityModel) {
        this.OnSelectCityBottomSheetCallback = OnSelectCityBottomSheetCallback;
        this.isSingleSelection = isSingleSelection;
        this.mRequestCode = requestCode;
        this.mTheme = theme;
        this.crossCityModel = crossCityModel;
        this.selectedCity = selectedCity;
    }

    private int mRequestCode;
    private boolean isSingleSelection = false;

    @Override
    public void onObserve(ViewModelEventsEnum event, int id, Object data) {

    }

    /**
     * Each handled event hides the progress bar. Only the no-connection case shows the retry
     * button. Events not listed here are left to the base class call.
     */
    @Override
    public void onObserve(ViewModelEventsEnum event, Object data) {
        super.onObserve(event, data);
        switch (event) {


            case NO_INTERNET_CONNECTION: {
                hideShowErrorView(true, true,
                        ErrorResponseEnum.NO_INTERNET_CONNECTION);
                errorViewHelper.setActionButtonVisibility(View.VISIBLE);
                hideProgress();
            }
            break;

            case ON_NO_CITY_FOUND: {
                hideShowErrorView(true, false,
                        ErrorResponseEnum.NO_CITY_FOUND_ALGOLIA);
                hideProgress();
            }
            break;


            case ON_LAST_PAGE_REACHED: {
                // Shows the no-city error only when search text is present and the shared title
                // count is zero. onLastPage runs in every case, so the loading flag is cleared and
                // any deferred search can still start.
                if (!etTypeLoc.getText().toString().isEmpty() && mTotalCitiesCountByTitle == 0) {
                    hideShowErrorView(true, false,
                            ErrorResponseEnum.NO_CITY_FOUND_ALGOLIA);
                }
                onLastPage();
                hideProgress();
            }
            break;

        }
    }

    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_SELECT_CITY.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 leaves the theme choice to the overridden getTheme.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public int getTheme() {
        // A positive resource id is used as given; 0 or -1 uses the base class theme.
        return mTheme <= 0 ? super.getTheme() : mTheme;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bottom_sheet_select_city;
    }

    @Override
    public Class getViewModel() {
        return AddSelectCityViewModel.class;
    }


    /**
     * callbackOnDismiss also runs from onDismiss, onCancel, onDestroy, done, onClose and the
     * hidden state, so the host's onDismissDialog can be called more than once for a single close.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        callbackOnDismiss();
    }

    /**
     * Requires mRootView to be set first, which onViewCreated does. If an exception is thrown
     * inside the try block, it is logged and the listeners after that point are never attached.
     */
    public void initViews() {
        progressBarParent = mRootView.findViewById(R.id.loader);
        progressBar = progressBarParent.findViewById(R.id.baseProgressbar);
        rvCitites = mRootView.findViewById(R.id.recycler_view_cities);
        etTypeLoc = mRootView.findViewById(R.id.type_loc_et);
        titleSelectedCity = mRootView.findViewById(R.id.tv_selected_city);
        ivClose = mRootView.findViewById(R.id.ib_close);
        tvDone = mRootView.findViewById(R.id.done_tv);
        View rootView = mRootView.getRootView();
        errorViewHelper = new ErrorViewHelper(rootView);
        // Kept so the dialog's show listener can change the activity window's soft-input mode.
        activity = getActivity();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // Shows the preselected city in the header. A null city leaves the header text unchanged.
        mapSelectedCityOnUI(selectedCity);

        rvCitites.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page when the first visible position plus the visible count
                // reaches the total. For example, 10 visible rows from position 40 out of 50 items
                // gives 50 >= 50, so a load starts.
                int visibleItemCount = rvCitites.getLayoutManager().getChildCount();
                int totalItemCount = rvCitites.getLayoutManager().getItemCount();
                int pos = ((LinearLayoutManager) rvCitites.getLayoutManager()).findFirstVisibleItemPosition();
                // Paging by scroll applies only to the title search. The full list is already held
                // in the view model and is not paged here.
                if (!etTypeLoc.getText().toString().isEmpty()) {
                    if (!viewModel.isLastPageLoaded() && visibleItemCount + pos >= totalItemCount && !mLoadingTypesCityList) {
                        mLoadingTypesCityList = true;
                        onLoadMoreCities(etTypeLoc.getText().toString());
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        try {
            // Returning true marks the Done action as handled, so the text view skips its own
            // default handling of that action.
            etTypeLoc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        return true;
                    }
                    return false;
                }
            });
            // The adapter reads the view model's grouped list directly, so every update method
            // below only changes that list and calls notifyDataSetChanged. Both click listeners
            // call done even for a null location, which closes the sheet with whatever is already
            // in the temporary selection.
            selectCitiesAdapter = new SelectCityAdapter(getContext(), selectedCity,
                    viewModel.groupSelectCityInfos, viewModel.getPreferenceHandler(),
                    new SelectCityAdapter.OnClickListener() {
                        @Override
                        public void onClick(LocationInfo locationInfo) {
                            if (locationInfo != null) {
                                viewModel.getTempSelectedLocationInfo().add(locationInfo);
                                viewModel.saveRecentSelectedLocations(locationInfo);
                                selectCitiesAdapter.toggleSelection(locationInfo, false);
                                mapSelectedCityOnUI(locationInfo);
                                logSelectCityEvent(locationInfo);
                            }
                            done(null);
                        }
                    }, new PopularCityAdapter.OnClickListener() {
                @Override
                public void onClick(LocationInfo locationInfo) {
                    if (locationInfo != null) {
                        viewModel.getTempSelectedLocationInfo().add(locationInfo);
                        viewModel.saveRecentSelectedLocations(locationInfo);
                        // The popular-city path marks the location as selected itself and passes
                        // true to toggleSelection, while the main list passes false and leaves the
                        // flag to the adapter.
                        locationInfo.setSelected(true);
                        selectCitiesAdapter.toggleSelection(locationInfo, true);
                        mapSelectedCityOnUI(locationInfo);
                        logSelectCityEvent(locationInfo);
                    }
                    done(null);
                }
            }, getPopularCitiesDrawableUtils(getContext()));
            FragmentActivity fragmentActivity = getActivity();
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentActivity, LinearLayoutManager.VERTICAL, false);
            rvCitites.setLayoutManager(layoutManager);
            rvCitites.setAdapter(selectCitiesAdapter);

            etTypeLoc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Cancels any pending delayed reload, whether scheduled by an earlier empty
                    // edit or by onLoadMoreCities, so only the latest edit's reload can run.
                    mHandler.removeCallbacksAndMessages(null);
                    // Clearing the text waits 300 ms before restoring the full list. Typed text
                    // starts page 0 of a title search at once, or once the loading page finishes.
                    if (TextUtils.isEmpty(editable.toString())) {

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resetAllCittiesPages();
                                getAllCitiesList();
                            }
                        }, 300);

                    } else {
                        if (!mLoadingTypesCityList) {
                            resetByTitleCittiesPages();
                            getCitiesByTitle(pageNumberTypedList);
                            logSearchCityEvent();
                        } else {
                            // A page is already loading, so the search is deferred.
                            // startPendingTitleSearch runs it when that load ends.
                            mPendingTitleSearch = true;
                        }
                    }

                }
            });

            // Retry behaviour: with empty text and no cached list, the allowed ids are cleared
            // before they are appended again and the full list is refetched. Otherwise the current
            // text is reloaded, which means the cached list for empty text or the current page for
            // non-empty text.
            errorViewHelper.setActionButtonListener(v -> {
                hideShowErrorView(false, false, null);
                if (etTypeLoc.getText().toString().isEmpty()
                        && (viewModel.locationList == null || viewModel.locationList.size() == 0)) {
                    viewModel.allowedCitiess.clear();
                    requestCities();
                } else {
                    onLoadMoreCities(etTypeLoc.getText().toString());
                }
            });
        } catch (Exception e) {
            Log.e("TAG", "Error while initialize UI components and message =" + e.getMessage());
        }

    }

    /**
     * Hook for subclasses. Here it returns null, and that null is passed to the adapter.
     */
    public PopularCitiesDrawableUtilsBase getPopularCitiesDrawableUtils(Context context) {
        return null;
    }

    /**
     * Clears the loading flag so a new title search can start immediately. It also sets
     * loadedRecentList, which allows addRecentLocationsToList to insert the recent section again.
     */
    private void resetAllCittiesPages() {
        viewModel.loadedRecentList = true;
        mLoadingTypesCityList = false;
        viewModel.loadedpopular = true;
        viewModel.loadedRestricted = true;
        viewModel.clearSearchedCities();
        viewModel.resetRestrictedLocationsListLocal();
        viewModel.resetAllCititsList();
    }

    /**
     * Runs only when a search was deferred and no page is loading. If the text was emptied in the
     * meantime, it just drops the flag, because the empty-text edit already scheduled the reload
     * of the full list.
     */
    private void startPendingTitleSearch() {
        if (mPendingTitleSearch && !mLoadingTypesCityList) {
            mPendingTitleSearch = false;
            if (!etTypeLoc.getText().toString().isEmpty()) {
                resetByTitleCittiesPages();
                getCitiesByTitle(pageNumberTypedList);
                logSearchCityEvent();
            }
        }
    }

    /**
     * Sets the loading flag before the request is made, so edits that arrive before the first page
     * defer instead of starting a second request.
     */
    private void resetByTitleCittiesPages() {
        mLoadingTypesCityList = true;
        pageNumberTypedList = 0;
        viewModel.loadedRestricted = true;
        viewModel.resetRestrictedLocationsListLocal();
        viewModel.resetAllCititsList();
    }


    /**
     * Fetches nothing. It only shows the list that requestCities has cached, and an empty or null
     * cache shows the no-city error without a retry button.
     */
    private void getAllCitiesList() {
        if (viewModel.locationList != null && viewModel.locationList.size() > 0) {
            updateAllCitiesList(viewModel.locationList);
            hideShowErrorView(false, false, null);
            scrolltoSelectedCity();
        } else {
            hideShowErrorView(true, false,
                    ErrorResponseEnum.NO_CITY_FOUND_ALGOLIA);
        }
    }

    protected void logSearchCityEvent() {

    }

    public void logSelectCityEvent(LocationInfo selectedLocationInfo) {

    }

    public void setErrorViewVisibility(boolean isVisible) {
        if (isVisible) {
            errorViewHelper.setErrorViewVisibility(View.VISIBLE);
        } else {
            errorViewHelper.setErrorViewVisibility(View.GONE);
        }
    }

    /**
     * With show set, it hides progress and builds the error from the enum, and showRetryAction
     * controls the button. With show cleared, it only hides the error view and ignores the enum,
     * so null is allowed there.
     */
    private void hideShowErrorView(boolean show, boolean showRetryAction, ErrorResponseEnum errorResponseEnum) {
        if (show) {
            hideProgress();
            errorViewHelper.setError(getContext(),
                    new ErrorResponse.Builder(errorResponseEnum).build());
            setErrorViewVisibility(true);
            errorViewHelper.setActionButtonVisibility(showRetryAction ? View.VISIBLE : View.GONE);
        } else {
            setErrorViewVisibility(false);
        }
    }

    private void scrolltoSelectedCity() {
        selectCitiesAdapter.scrolltoSelectedLocation(selectedCity);
    }


    /**
     * The request code reaches the view model before any fetch. The Done button is shown only for
     * multiple selection, because single selection closes on the first click.
     */
    private void initDataAndObservers() {
        viewModel.setRequestCode(mRequestCode);
        if (!isSingleSelection) {
            tvDone.setVisibility(View.VISIBLE);
        }
        requestCities();

    }


    /**
     * Appends the allowed ids to the view model's list without clearing it first. The retry
     * handler clears that list before calling requestCities again, so ids are not added twice.
     */
    private List<String> getAllowedCitiesList(CrossCityModel crossCityModel) {
        if (crossCityModel != null) {
            for (String id : crossCityModel.getAllowedCitiesIds()) {
                viewModel.allowedCitiess.add(id);
            }
        }
        return viewModel.allowedCitiess;
    }


    /**
     * Empty text redisplays the cached full list after 300 ms through mHandler, so the next edit
     * cancels that reload. Non-empty text marks a load in progress and requests the current page.
     */
    private void onLoadMoreCities(String mTypedTitle) {
        showProgress();
        if (TextUtils.isEmpty(mTypedTitle)) {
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


    /**
     * Queries only when the configured popular ids are present. It stores only non-empty results,
     * and the observer follows the activity's lifecycle, not the sheet's.
     */
    public void getPopularCities() {

        String level = viewModel.getCityLevel();
        LiveData<List<LocationInfo>> liveData = null;
        if (Configuration.popularCitiesList.size() > 0) {
            liveData = viewModel.getPopularCities(Configuration.popularCitiesList,
                    level);
        }
        if (liveData != null) {
            liveData.observe(getActivity(), new Observer<List<LocationInfo>>() {
                @Override
                public void onChanged(List<LocationInfo> locations) {
                    if (locations != null && locations.size() > 0) {
                        viewModel.setPopularCitiesListLocal((ArrayList<LocationInfo>) locations);
                    }
                }
            });

        }
    }


    /**
     * Same pattern as getPopularCities, using the recent ids from the view model. An empty id list
     * means no query is made.
     */
    public void getRecentLocations() {
        List<String> selectedLocationIds = viewModel.getRecentCitiesIds(isExcludingLocations);

        String level = viewModel.getCityLevel();
        LiveData<List<LocationInfo>> liveData = null;
        if (selectedLocationIds.size() > 0) {
            liveData = viewModel.getRecentLocations(selectedLocationIds, level);
        }
        if (liveData != null) {
            liveData.observe(getActivity(), new Observer<List<LocationInfo>>() {
                @Override
                public void onChanged(List<LocationInfo> locationInfos) {
                    if (locationInfos != null && locationInfos.size() > 0) {
                        viewModel.setRecentCitiesListLocal(locationInfos);
                    }
                }
            });
        }
    }

    /**
     * Reads the search text when the request is made. A non-empty result is shown and moves the
     * page counter forward, while an empty result shows the no-city error. Either way the loading
     * flag is cleared and any deferred search starts.
     */
    private void getCitiesByTitle(int pageNumber) {
        viewModel.getCitiesAsync(54422,
                etTypeLoc.getText().toString(), true, pageNumber,
                true,
                false).
                observe(getActivity(), new Observer<List<LocationInfo>>() {
                    @Override
                    public void onChanged(List<LocationInfo> locationInfos) {
                        if (locationInfos != null && locationInfos.size() > 0) {
                            viewModel.loadedRecentList = false;
                            updateCitiesByTitleList(locationInfos);
                            hideShowErrorView(false, false, null);
                            pageNumberTypedList++;
                        } else {
                            hideShowErrorView(true, false,
                                    ErrorResponseEnum.NO_CITY_FOUND_ALGOLIA);
                        }
                        mLoadingTypesCityList = false;
                        startPendingTitleSearch();
                    }
                });
    }

    /**
     * A null emission returns early and leaves the progress bar showing. Each non-null emission is
     * appended to the cached list, and the whole list is sorted before it is displayed.
     */
    private void requestCities() {
        showProgress();
        getAllowedCitiesList(crossCityModel);

        viewModel.requestCities().observe(getActivity(), new Observer<List<LocationInfo>>() {
            @Override
            public void onChanged(List<LocationInfo> locationInfos) {
                if (locationInfos == null) {
                    return;
                }
                viewModel.locationList.addAll(locationInfos);

                Collections.sort(viewModel.locationList, new Comparator<LocationInfo>() {
                    @Override
                    public int compare(LocationInfo lhs, LocationInfo rhs) {
                        // Null items and items with a null first-language title sort after all
                        // titled items and compare equal to each other.
                        String lhsTitle = lhs == null ? null : lhs.getCityTitleLang1();
                        String rhsTitle = rhs == null ? null : rhs.getCityTitleLang1();
                        if (lhsTitle == null || rhsTitle == null)
                            return lhsTitle == null ? (rhsTitle == null ? 0 : 1) : -1;
                        else return lhsTitle.compareTo(rhsTitle);
                    }
                });

                getAllCitiesList();
            }
        });

    }

    /**
     * The counter is still 0 for the first page, so old search results are cleared. For example,
     * typing "ab" shows page 0 and the counter becomes 1; the next page then arrives with 1 and is
     * appended.
     */
    private void updateCitiesByTitleList(List<LocationInfo> locationInfosList) {
        hideProgress();
        if (pageNumberTypedList == 0)
            viewModel.clearSearchedCities();

        viewModel.setCitiesByTitleWithHeading(locationInfosList, crossCityModel,
                selectedCity, onLoadmoreCallback);
        selectCitiesAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the headed list from the full cached list, after dropping any search results.
     */
    private void updateAllCitiesList(List<LocationInfo> locationInfosList) {
        hideProgress();
        viewModel.clearSearchedCities();
        viewModel.setCitiesWithHeading2(locationInfosList, crossCityModel);
        selectCitiesAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike updateAllCitiesList, it keeps existing entries and passes the selected city and the
     * load-more callback.
     */
    private void updateAllCitiesPaginatedList(List<LocationInfo> locationInfosList) {
        hideProgress();
        viewModel.setCitiesWithHeadingOther(locationInfosList, crossCityModel,
                selectedCity, onLoadmoreCallback);
        selectCitiesAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the page counter and the loading flag. The restricted cities are appended only if the
     * view model reports that the last page has loaded. A deferred search runs last, so it starts
     * from a clean state.
     */
    public void onLastPage() {
        mLoadingTypesCityList = false;
        pageNumberTypedList = 0;
        viewModel.loadedRestricted = true;
        if (viewModel.isLastPageLoaded()) {
            updateRestrictedCitiesList();
        }
        startPendingTitleSearch();
    }

    private void updateRestrictedCitiesList() {
        viewModel.setCitiesWithHeadingRestrictedList(viewModel.getRestrictedLocationsListLocal(),
                crossCityModel);
        selectCitiesAdapter.notifyDataSetChanged();
    }

    /**
     * Runs once per loadedRecentList cycle and skips if the heading is already present. The recent
     * items go in at index 2 when popular cities exist, otherwise at 0. The heading is then
     * inserted before them and the divider after them. For example, 3 recent items at index 2 end
     * up at 3 to 5, with the heading at 2 and the divider at 2 + 3 + 1 = 6.
     */
    private void addRecentLocationsToList(List<LocationInfo> recentLocationInfoList) {
        hideProgress();
        if (viewModel.getRecentLocationsListLocal().size() > 0) {
            if (viewModel.loadedRecentList) {


                String recentHeading = getContext().getString(R.string.STR_RECENT_CITIES);
                int index = 0;
                if (viewModel.getPopularCitiesListLocal().size() > 0) {
                    index = 2;
                } else {
                    index = 0;
                }
                if (!((GroupSelectCityInfo) viewModel.groupSelectCityInfos.getValue()).containsRecentHeading(recentHeading)) {

                    ((GroupSelectCityInfo) viewModel.groupSelectCityInfos.getValue()).getSelectCityInfos().addAll(index, viewModel.getRecentLocationsListLocal());
                    ((GroupSelectCityInfo) viewModel.groupSelectCityInfos.getValue()).getSelectCityInfos().add(index, recentHeading);
                    ((GroupSelectCityInfo) viewModel.groupSelectCityInfos.getValue()).getSelectCityInfos().add(index + viewModel.getRecentLocationsListLocal().size() + 1, "divider");

                    selectCitiesAdapter.notifyDataSetChanged();
                }
                viewModel.loadedRecentList = false;

            }
        }
    }


    /**
     * The order matters. mRootView must be set before initViews finds the views, and initViews
     * must build the adapter and tvDone before initDataAndObservers uses them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        initViews();
        initDataAndObservers();
    }

    /**
     * The show listener casts the dialog, so the base class must create a BottomSheetDialog. It
     * uses the activity field, which initViews sets before the dialog is shown.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                bottomSheetDialog = (BottomSheetDialog) dialog;
                setupFullHeight(bottomSheetDialog);
                bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callbackOnDismiss();
            }
        });
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callbackOnDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callbackOnDismiss();
        super.onCancel(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Sets the sheet height and the peek height from the display helper's values for 96 and 76
     * percent. The focus listener on the search field expands the sheet when the user starts
     * typing.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = DisplayUtils.getPercentageHeight(getContext(), 96);
        int minWindowHeight = DisplayUtils.getPercentageHeight(getContext(), 76);

        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        behavior.setPeekHeight(minWindowHeight, false);
        bottomSheet.invalidate();
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // the first drag fully expands the sheet once
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    if (swipeEnabled)
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    swipeEnabled = false;
                }
                behavior.getState();
                // Hiding the sheet by swiping counts as a close: the callback is notified and the
                // fragment is dismissed.
                if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    callbackOnDismiss();
                    dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                offset = slideOffset;
            }
        });

        etTypeLoc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        callbackOnDismiss();
    }

    /**
     * Uses a plain commit, so an exception such as a commit after the state has been saved is
     * logged instead of crashing.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction()
                    .add(this, tag).commit();
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
    }

    /**
     * Copies the temporary selection into a new ArrayList, because the parcelable extra needs an
     * ArrayList. The callback receives the Intent before the dismiss notice and the dismissal.
     */
    public void done(View v) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_CITIES,
                new ArrayList<LocationInfo>(viewModel.getTempSelectedLocationInfo()));
        intent.setExtrasClassLoader(LocationInfo.class.getClassLoader());
        intent.putExtra(KEY_REQUEST_CODE_CITY, viewModel.getRequestCode());
        intent.putExtra(IS_OVERRIDE_TRANSITION, true);
        OnSelectCityBottomSheetCallback.onCitySelected(intent);
        callbackOnDismiss();
        dismiss();
    }

    /**
     * Hides the keyboard through the root view, then tells the host the dialog is closing.
     */
    public void callbackOnDismiss() {
        Utils.hideSoftKeyboard(mRootView);
        OnSelectCityBottomSheetCallback.onDismissDialog();
    }

    /**
     * Reports a close with no selected-cities extra, which lets the host tell it apart from a
     * selection.
     */
    public void onClose() {
        Intent intent = new Intent();
        intent.putExtra(IS_OVERRIDE_TRANSITION, true);
        OnSelectCityBottomSheetCallback.onCitySelected(intent);
        callbackOnDismiss();
        dismiss();
    }

    /**
     * Computes the header title even for a null location and returns it, but writes it to the
     * header only for a non-null location.
     */
    public String mapSelectedCityOnUI(LocationInfo locationInfo) {
        String name = viewModel.getHeaderTitle(getContext(), locationInfo,
                viewModel.getPreferenceHandler().getLanguage());
        if (locationInfo != null) {
            titleSelectedCity.setText(name);
        }
        return name;
    }

    /**
     * Lets the view model drive paging and the restricted list without holding the sheet itself.
     */
    public interface onLoadMoreCallback {
        void onLoadMore();

        void resetRestrictedList();

        void updateRestrictedCititesList();
    }

    /**
     * Returns an empty string here; subclasses override it.
     */
    public String getFilterFragmentCanonicalName() {
        return "";
    }

}
