/*
 * Shows a searchable list of agencies, lets the user pick one or more of them as removable chips,
 * and returns the picks to the caller as an activity result. Callers start it through open(),
 * which packs the request code, theme flag, selection mode, city and preselected agencies into the
 * intent that onCreate reads back. Each search call asks the view model for a LiveData and renders
 * its loading, success or error states into one shared agencyList that backs the adapter. The view
 * model also holds the page counters, the selected, previous and recent agency lists and the
 * current error response, which updateErrorUI reads to fill the error views. Paging, headers,
 * recents, city filtering and animations are each switched by boolean resources.
 */
package com.talrinia.browselisting.listing.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.ui.adapter.AddAgencyAdapter;
import com.talrinia.browselisting.listing.ui.viewmodel.AddAgencyViewModel;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.Agency;
import com.talrinia.common.model.ApiError;
import com.talrinia.common.model.ApiLoading;
import com.talrinia.common.model.ApiResult;
import com.talrinia.common.model.ApiSuccess;
import com.talrinia.common.model.ErrorResponse;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.EndlessRecyclerViewScrollListener;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.Utils;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The view model is created by BaseActivity from getViewModel(), and the layout comes from
 * getLayoutRes(); both must be ready before onCreate reads viewModel.
 */
public class AddAgencyActivity extends BaseActivity<AddAgencyViewModel, ViewDataBinding> {

    private static final String ANIMATION_TYPE = "animationType";
    private static final String SELECTED_CITY = "selected_city";
    private static final String SELECTED_AGENCIES = "selected_agencies";
    private static final String IS_SINGLE_SELECTION = "is_single_selection";
    public static final String REQUEST_CODE = "request_code";
    public static final String KEY_REQUEST_CODE_AGENCY = "key_request_code_agency";
    public static final String ANIMATION_TYPE_BOTTOM_TO_TOP = "bottom_to_top";
    private static final String IS_THEME_TRANSPARENT = "isThemeTransparent";
    public static final int REQUEST_CODE_SELECT_AGENCY = 305;

    private Toolbar toolbar;
    private RecyclerView recyclerAgency;
    private EditText etTypeAgency;
    private Group contentError;
    private Button searchAgainBtn;
    private TextView tvDone;
    private AddAgencyAdapter mAdapter;
    private static final String TAG = "AddAgencyActivity";

    /**
     * Created during construction on the main thread, so its Runnables run on the UI thread; used
     * only to debounce the reload after the search box is emptied.
     */
    private final Handler mHandler = new Handler();
    /**
     * Typed as Object so the list can hold rows other than Agency, such as the recent-section
     * header that selectMultipleAgencies looks for before removing index 0.
     */
    public final List<Object> agencyList = new ArrayList<>();
    //for Snackbar
    private CoordinatorLayout clSnackbar;

    private FlowLayout flowLayout;
    /**
     * Guards against a second page request for the unfiltered list while one is in flight; set in
     * onLoadMore and cleared on success, error or last page.
     */
    private boolean mLoadingAllCityList = false;
    /**
     * Same guard as mLoadingAllCityList, but for paging through results of a typed search.
     */
    private boolean mLoadingTypedCityList = false;
    private TextView searchResultErrorDetail;
    private TextView searchResultErrorDetail2;
    private ImageView ivSearchResultError;
    private LocationInfo selectedCity;
    /**
     * Static, so one value is shared by every instance of this activity and its subclasses; it is
     * passed into searchAgency and compared against zero to decide between the empty-state errors
     * and the last-page case.
     */
    public static MutableLiveData<Long> mTotalAgenciesCount = new MutableLiveData<>();

    /**
     * Waits one second before focusing the search box and raising the keyboard, giving the window
     * and any entry transition time to settle; called from onStart, so it repeats on each return
     * to the foreground.
     */
    private void editTextFocusRequest() {

        etTypeAgency.postDelayed(new Runnable() {
            @Override
            public void run() {
                etTypeAgency.requestFocus();
                Utils.showSoftKeyboard(AddAgencyActivity.this, etTypeAgency);
            }
        }, 1000);
    }

    /**
     * Static and private, with parameters, so it does not replace Activity.getIntent(); the
     * no-argument calls elsewhere in this class still read the launching intent. The animation
     * extra is only written when non-null, and onDestroy and openingTransition treat a missing
     * value like any non-matching type.
     */
    private static Intent getIntent(Context context, String animationType, boolean isSingleSelection,
                                    LocationInfo selCity,
                                    ArrayList<Agency> agencies, int requestCode,
                                    boolean isThemeTransparent, Class<? extends AddAgencyActivity> mClass) {
        final Intent intent = new Intent(context, mClass);
        intent.putExtra(REQUEST_CODE, requestCode);
        intent.putExtra(IS_THEME_TRANSPARENT, isThemeTransparent);
        intent.putExtra(IS_SINGLE_SELECTION, isSingleSelection);
        intent.putParcelableArrayListExtra(SELECTED_AGENCIES, agencies);
        if (animationType != null)
            intent.putExtra(ANIMATION_TYPE, animationType);
        intent.putExtra(SELECTED_CITY, selCity);

        return intent;
    }

    /**
     * Any exception thrown while binding views or listeners is caught and printed here, so a
     * missing view leaves the screen partly wired rather than crashing onCreate.
     */
    private void initUI() {
        try {
            toolbar = findViewById(R.id.toolbar);
            recyclerAgency = findViewById(R.id.recycler_agency);
            etTypeAgency = findViewById(R.id.type_agency_et);
            flowLayout = findViewById(R.id.flow_layout);
            searchAgainBtn = findViewById(R.id.search_again_btn);
            contentError = findViewById(R.id.content_error);
            clSnackbar = findViewById(R.id.cl_snackbar);
            tvDone = findViewById(R.id.done_tv);
            ivSearchResultError = findViewById(R.id.search_result_error_iv);
            searchResultErrorDetail = findViewById(R.id.search_result_error_detail);
            searchResultErrorDetail2 = findViewById(R.id.search_result_error_detail_2);
            setSupportActionBar(toolbar);
            // Every tap on a row goes through selectMultipleAgencies, even in single-selection
            // mode, where only the Done button is hidden.
            mAdapter = new AddAgencyAdapter(this, agencyList, viewModel.getPreferenceHandler(), new AddAgencyAdapter.OnAgencyItemClickListener() {
                @Override
                public void onClick(Agency agency) {
                    selectMultipleAgencies(agency);
                }
            });
            recyclerAgency.setAdapter(mAdapter);
            if (Configuration.IS_AGENCY_DIVIDER_DECORATION_ENABLED) {
                DividerItemDecoration dividerItemDecoration =
                        new DividerItemDecoration(recyclerAgency.getContext(),
                                DividerItemDecoration.VERTICAL);
                recyclerAgency.addItemDecoration(dividerItemDecoration);
            }
            // The scroll listener is only attached when paging is on; with paging off each search
            // replaces the whole list.
            if (getResources().getBoolean(R.bool.is_agencies_list_pagination_enabled)) {
                recyclerAgency.setOnScrollListener(new EndlessRecyclerViewScrollListener((LinearLayoutManager) recyclerAgency.getLayoutManager()) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                        // Asks the view model whether the last page is already loaded, telling it
                        // whether a typed search is active and what total is known. Only then is a
                        // page requested, and only if no request for the same mode (typed or
                        // unfiltered) is already running.
                        if (!viewModel.isLastPageLoaded(!TextUtils.isEmpty(etTypeAgency.getText().toString()), mTotalAgenciesCount.getValue())) {

                            if (!TextUtils.isEmpty(etTypeAgency.getText().toString())) {
                                if (!mLoadingTypedCityList) {
                                    mLoadingTypedCityList = true;
                                    loadAllAgencies(TextUtils.isEmpty(etTypeAgency.getText()) ? "" : etTypeAgency.getText().toString(), selectedCity, false);
                                }
                            } else {
                                if (!mLoadingAllCityList) {
                                    mLoadingAllCityList = true;
                                    loadAllAgencies(TextUtils.isEmpty(etTypeAgency.getText()) ? "" : etTypeAgency.getText().toString(), selectedCity, false);
                                }
                            }

                        }
                    }
                });
            }

            etTypeAgency.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // Drops any pending debounced reload first, so typing a character quickly
                    // after clearing the box does not trigger a stale full reload 300 ms later.
                    mHandler.removeCallbacksAndMessages(null);
                    if (s.toString().isEmpty()) {
                        // An emptied box waits 300 ms, then resets the unfiltered page to 0, hides
                        // the error and reloads from scratch with clearList true, so the old typed
                        // results are removed on success.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resetUISearch();
                                loadAllAgencies(etTypeAgency.getText().toString(), selectedCity, true);

                            }
                        }, 300);
                    } else {
                        // For typed text the paged list and title page counter are reset first, so
                        // the request below asks for page 0 of the new query.
                        resetUIAfterSearch();
                        // With paging on, the reset above has already cleared the typed loading
                        // flag, so every keystroke starts a request, with paging on or off.
                        loadAllAgencies(etTypeAgency.getText().toString(), selectedCity, false);
                    }
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
            });
            if (searchAgainBtn != null) {
                searchAgainBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadAllAgencies(etTypeAgency.getText().toString(), selectedCity, true);
                    }
                });
            }

            // In single-selection mode the Done button is hidden; multi-selection returns picks
            // through done().
            if (tvDone != null)
                tvDone.setVisibility(getIntent().getBooleanExtra(IS_SINGLE_SELECTION, false) ? View.GONE : View.VISIBLE);

            // Reads viewModel.getErrorResponse(), which is why onCreate sets a default error
            // response before calling initUI.
            updateErrorUI(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts one search for searchKey and observes the LiveData it returns, bound to this
     * activity's lifecycle, so each call adds a new observer. clearList decides whether a success
     * replaces the list; without paging the list is always replaced.
     */
    private void loadAllAgencies(String searchKey, LocationInfo locationInfo, boolean clearList) {

        final LiveData<ApiResult<List<Agency>>> liveData;


        // With paging on, the page comes from viewModel.page for an empty key and
        // viewModel.pageByTitle for typed text; with paging off it is always 0. For example,
        // paging on, empty key and page 2 requests page 2 of AGENCIES_PAGE_SIZE_COUNT items.
        liveData = viewModel.searchAgency(searchKey,
                getResources().getBoolean(R.bool.is_city_based_agencies_filter_enabled),
                getResources().getBoolean(R.bool.is_typo_tolerance_on_agencies_filter_enabled),
                getResources().getBoolean(R.bool.is_agencies_list_pagination_enabled) ? (TextUtils.isEmpty(searchKey) ? viewModel.page : viewModel.pageByTitle) : 0,
                Configuration.AGENCIES_PAGE_SIZE_COUNT,
                locationInfo,
                getResources().getBoolean(R.bool.is_sort_by_ad_count_agencies_search_enabled), mTotalAgenciesCount);

        liveData.observe(this, new Observer<ApiResult<List<Agency>>>() {
            @Override
            public void onChanged(ApiResult<List<Agency>> result) {
                // Results arriving while the activity is closing are ignored, so views are not
                // touched after finish.
                if (AddAgencyActivity.this.isFinishing())
                    return;
                // Results for a query that no longer matches the search box are dropped.
                if (!TextUtils.equals(searchKey, etTypeAgency.getText().toString()))
                    return;
                if (result instanceof ApiSuccess) {
                    showHideLoader(false);
                    recyclerAgency.setVisibility(View.VISIBLE);
                    // With paging on and clearList false, new results are appended below the rows
                    // already shown, which is how later pages accumulate.
                    if (!getResources().getBoolean(R.bool.is_agencies_list_pagination_enabled) || clearList)
                        agencyList.clear();

                    // The view model turns the raw agencies into rows in agencyList, adding
                    // headers and recent entries according to the flags passed here; the adapter
                    // is then told the whole data set changed.
                    viewModel.addAgenciesToList(AddAgencyActivity.this,
                            getResources().getBoolean(R.bool.is_agencies_adapter_show_headers_enabled),
                            ((ApiSuccess<List<Agency>>) result).getData(),
                            TextUtils.isEmpty(searchKey),
                            getResources().getBoolean(R.bool.is_save_recent_agencies_enabled),
                            locationInfo,
                            agencyList);
                    mAdapter.notifyDataSetChanged();
                    // After a successful page the matching counter moves forward and its loading
                    // flag is released. For example, an unfiltered load of page 0 leaves page at
                    // 1, so the next scroll asks for page 1.
                    if (getResources().getBoolean(R.bool.is_agencies_list_pagination_enabled)) {
                        if (TextUtils.isEmpty(searchKey)) {
                            viewModel.page++;
                            mLoadingAllCityList = false;
                        } else {
                            viewModel.pageByTitle++;
                            mLoadingTypedCityList = false;
                        }
                    }
                } else if (result instanceof ApiLoading) {
                    contentError.setVisibility(View.GONE);
                    recyclerAgency.setVisibility(View.GONE);
                    showHideLoader(true);

                } else if (result instanceof ApiError) {

                    // Both the error views and any later scroll depend on the flags being released
                    // here first, otherwise a failed page would block all further paging for that
                    // mode.
                    ApiError error = ((ApiError) result);
                    if (TextUtils.isEmpty(searchKey))
                        mLoadingAllCityList = false;
                    else
                        mLoadingTypedCityList = false;
                    if (error.getError() == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                        // The error response must be stored before updateErrorUI, because that
                        // method reads its image, button text and messages from the view model.
                        viewModel.setErrorResponse(new ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build());
                        updateErrorUI(true);
                        contentError.setVisibility(View.VISIBLE);
                        recyclerAgency.setVisibility(View.GONE);
                        showHideLoader(false);
                    } else {

                        if (error.getError() == ErrorResponseEnum.NO_DATA_RECEIVED) {

                            if (!getResources().getBoolean(R.bool.is_consistent_error_enabled)) {

                                // Only these two call types change the stored error response when
                                // the consistent-error flag is off; the views below are updated in
                                // every case.
                                if (error.getCallType() == 42) {
                                    viewModel.setErrorResponse(new ErrorResponse.Builder(ErrorResponseEnum.NO_AGENCIES_FOUND).build());
                                    updateErrorUI(true);
                                } else if (error.getCallType() == 43332) {
                                    viewModel.setErrorResponse(new ErrorResponse.Builder(ErrorResponseEnum.NO_AGENCY_FOUND).build());
                                    updateErrorUI(true);
                                }
                            } else {
                                // With consistent errors enabled, every empty response shows the
                                // same generic no-data message regardless of call type.
                                viewModel.setErrorResponse(new ErrorResponse.Builder(ErrorResponseEnum.NO_DATA_RECEIVED).build());
                                updateErrorUI(true);

                            }

                            // Hidden list plus visible error group is the empty-state layout for
                            // every NO_DATA_RECEIVED result.
                            contentError.setVisibility(View.VISIBLE);
                            recyclerAgency.setVisibility(View.GONE);
                            showHideLoader(false);
                        } else if (java.util.Objects.equals(error.getError(), ErrorResponseEnum.ON_LAST_PAGE_REACHED)) {

                            // The count check decides between an empty state and the normal end of
                            // a long list. When some agencies were already counted, reaching the
                            // last page shows no error and keeps the rows already loaded.
                            if (!etTypeAgency.getText().toString().isEmpty() && mTotalAgenciesCount.getValue() == 0) {
                                // a typed search found no agency
                                viewModel.setErrorResponse(new ErrorResponse.Builder(ErrorResponseEnum.NO_AGENCY_FOUND).build());
                                updateErrorUI(true);
                            }

                            if (etTypeAgency.getText().toString().isEmpty() && mTotalAgenciesCount.getValue() == 0) {
                                // the unfiltered list has no agencies
                                viewModel.setErrorResponse(new ErrorResponse.Builder(ErrorResponseEnum.NO_AGENCIES_FOUND).build());
                                updateErrorUI(true);
                            }

                            // Resets both page counters and loading flags, so the next search or
                            // scroll starts again from page 0.
                            onLastPage();
                            showHideLoader(false);
                        }
                    }

                }
            }
        });
    }

    /**
     * Setting empty text fires the TextWatcher, which schedules the debounced full reload.
     */
    private void makeEditorEmpty() {
        etTypeAgency.setText("");
    }

    /**
     * agencies is cast to ArrayList, so callers must pass an ArrayList or null. A non-null view
     * starts a shared-element transition named by STR_AGENCY_TRANSISION; otherwise the activity
     * starts plainly. The theme is always the non-transparent one from this entry point.
     */
    public static void open(Fragment fragment, String animationType, Boolean isSingleSelection, View view,
                            LocationInfo selCity, List<Agency> agencies, int requestCode, Class<? extends AddAgencyActivity> mClass) {

        Intent intent = getIntent(fragment.getContext(), animationType,
                isSingleSelection, selCity,
                (ArrayList<Agency>) agencies, requestCode, false, mClass);

        if (view != null)
            fragment.startActivityForResult(intent, requestCode,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.getActivity(),
                            view, fragment.getString(R.string.STR_AGENCY_TRANSISION)).toBundle());
        else
            fragment.startActivityForResult(intent, requestCode);
    }


    /**
     * Rebuilds the chips from the agencies the screen was opened with, so leaving by back shows
     * the original selection rather than the one in progress.
     */
    private void removeFlowLayoutViewsLogic() {
        flowLayout.removeAllViews();
        addAgencyToFlowLayout(viewModel.getPreviousSelectedAgencyList());
    }

    /**
     * Only acts with paging on: the typed-search page restarts at 0 and the list is emptied so the
     * new query's first page is not appended to old rows.
     */
    private void resetUIAfterSearch() {
        if (getResources().getBoolean(R.bool.is_agencies_list_pagination_enabled)) {
            agencyList.clear();
            mAdapter.notifyDataSetChanged();
            viewModel.pageByTitle = 0;
            mLoadingTypedCityList = false;
        }
    }

    /**
     * The unfiltered page resets only with paging on, but the error views are hidden either way.
     */
    private void resetUISearch() {
        if (getResources().getBoolean(R.bool.is_agencies_list_pagination_enabled)) {
            viewModel.page = 0;
        }
        setErrorVisibility(false);
    }

    /**
     * Adds a tapped agency to the selection unless AGENCY_SELECTION_LIMIT is already reached, in
     * which case a red snackbar shows the limit. A selected agency is removed from the visible
     * rows and all chips are rebuilt from the full selection.
     */
    private void selectMultipleAgencies(Agency mAgency) {

        if (viewModel.getSelectedAgencyList().size() < Configuration.AGENCY_SELECTION_LIMIT) {

            // Tapping an agency that is already selected skips the list changes but still rebuilds
            // the chips below.
            if (!viewModel.getSelectedAgencyList().contains(mAgency)) {
                if (getResources().getBoolean(R.bool.is_save_recent_agencies_enabled) && TextUtils.isEmpty(etTypeAgency.getText())) {

                    // With recents enabled and no text typed, the agency can appear both in the
                    // recent section and in the main list. A probe carrying only the external ID
                    // is used to remove its first and then its last occurrence; when it appears
                    // once, the second lookup returns -1 and nothing more is removed.
                    if (viewModel.getRecentSelectedAgencies().contains(mAgency)) {
                        Agency dummyAgency = new Agency();
                        dummyAgency.setExternalID(mAgency.getExternalID());
                        viewModel.getSelectedAgencyList().add(mAgency);
                        int firstIndexOfAgency = agencyList.indexOf(dummyAgency);
                        if (firstIndexOfAgency > -1) {
                            agencyList.remove(firstIndexOfAgency);
                        }
                        int lastIndexOfAgency = agencyList.lastIndexOf(dummyAgency);
                        if (lastIndexOfAgency > -1) {
                            agencyList.remove(lastIndexOfAgency);
                        }
                        viewModel.getRecentSelectedAgencies().remove(mAgency);
                        // Once the last recent agency is selected, the recent header is removed by
                        // taking index 0, which assumes the header is the first row.
                        if (viewModel.getRecentSelectedAgencies().size() == 0) {
                            String recentAgencyHeader = viewModel.getHeaderTitle(AddAgencyActivity.this, true, selectedCity);
                            if (viewModel.containsRecentHeader(recentAgencyHeader, agencyList))
                                agencyList.remove(0);
                        }
                    } else {
                        viewModel.getSelectedAgencyList().add(mAgency);
                        agencyList.remove(mAgency);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    viewModel.getSelectedAgencyList().add(mAgency);
                    agencyList.remove(mAgency);
                    mAdapter.notifyDataSetChanged();
                }
            }

            flowLayout.removeAllViews();
            addAgencyToFlowLayout(viewModel.getSelectedAgencyList());
            // The search box is only cleared for a typed search whose agency is not among the
            // recents; clearing it triggers the debounced reload of the unfiltered list.
            if (!TextUtils.isEmpty(etTypeAgency.getText()) && !viewModel.getRecentSelectedAgencies().contains(mAgency))
                makeEditorEmpty();

        } else {
            showSnack(getString(R.string.add_agency_selection_limit_txt, Configuration.AGENCY_SELECTION_LIMIT), R.color.red);
        }
    }

    /**
     * The optional image and detail views are null-checked because the layout may not include
     * them; the error group itself must exist.
     */
    private void setErrorVisibility(boolean isVisible) {

        if (isVisible) {
            contentError.setVisibility(View.VISIBLE);
            if (ivSearchResultError != null)
                ivSearchResultError.setVisibility(View.VISIBLE);
            if (searchResultErrorDetail != null)
                searchResultErrorDetail.setVisibility(View.VISIBLE);
            if (searchResultErrorDetail2 != null)
                searchResultErrorDetail2.setVisibility(View.VISIBLE);
        } else {
            contentError.setVisibility(View.GONE);
            if (ivSearchResultError != null)
                ivSearchResultError.setVisibility(View.GONE);
            if (searchResultErrorDetail != null)
                searchResultErrorDetail.setVisibility(View.GONE);
            if (searchResultErrorDetail2 != null)
                searchResultErrorDetail2.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one chip per agency in the given list, without clearing existing chips, so callers
     * remove views first when rebuilding. Whether the chip row is visible depends on the size of
     * the current selection, not on the list passed in.
     */
    public void addAgencyToFlowLayout(List<Agency> agencies) {
        if (viewModel.getSelectedAgencyList().size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            for (Agency agencyInfo : agencies) {
                final View view = LayoutInflater.from(this).inflate(R.layout.row_grid_agency, null, false);

                final LinearLayout linear = view.findViewById(R.id.linear);
                ((TextView) view.findViewById(R.id.agecny_name_tv)).setText(agencyInfo.getTitle());
                // Closing a chip removes that agency from the selection, restarts the unfiltered
                // page and reloads the list and recents so the agency can show up again as a row;
                // the chip row hides when the selection becomes empty.
                view.findViewById(R.id.close_ib).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        flowLayout.removeView(linear);
                        viewModel.getSelectedAgencyList().remove(agencyInfo);
                        resetUISearch();
                        loadAllAgencies(etTypeAgency.getText().toString(), selectedCity, true);
                        loadRecentAgencies();
                        if (viewModel.getSelectedAgencyList().size() == 0)
                            flowLayout.setVisibility(View.GONE);
                    }
                });
                flowLayout.addView(linear);
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the current selection as a new ArrayList under the key "agency", with the caller's
     * request code, then finishes with any shared-element return transition. When the activity is
     * embedded in a parent, the result is set on the parent instead.
     */
    public void done(View view) {
        Utils.hideSoftKeyboard(this);
        final Intent intent = new Intent();
        intent.putParcelableArrayListExtra("agency", new ArrayList<>(viewModel.getSelectedAgencyList()));
        intent.setExtrasClassLoader(Agency.class.getClassLoader());
        intent.putExtra(KEY_REQUEST_CODE_AGENCY, viewModel.requestCode);

        if (getParent() == null) {
            setResult(Activity.RESULT_OK, intent);
        } else {
            getParent().setResult(Activity.RESULT_OK, intent);
        }
        supportFinishAfterTransition();
    }

    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_ADD_AGENCY.getValue();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_agency;
    }

    @Override
    public Class<AddAgencyViewModel> getViewModel() {
        return AddAgencyViewModel.class;
    }

    /**
     * Fetches the stored recent agencies for the selected city and inserts them into agencyList
     * once they arrive. It does nothing when the activity is closing, recents are disabled, or no
     * city with a location id is set.
     */
    public void loadRecentAgencies() {

        if (isFinishing() || !getResources().getBoolean(R.bool.is_save_recent_agencies_enabled))
            return;

        if (selectedCity == null)
            return;

        if (selectedCity.getLocationId() == null) {
            return;
        }
        final List<String> recentAgencyIds = viewModel.getIdsOfRecentAgencies(selectedCity);
        final LiveData<ApiResult<List<Agency>>> result = viewModel.getRecentAgencies(selectedCity,
                recentAgencyIds);

        result.observe(this, new Observer<ApiResult<List<Agency>>>() {
            @Override
            public void onChanged(ApiResult<List<Agency>> apiResult) {

                if (apiResult instanceof ApiSuccess) {

                    // The fetched agencies are reordered to match the stored id order before being
                    // kept as the recent list and added as rows.
                    viewModel.setRecentSelectedAgencies(viewModel.getOrderedRecentAgencies(((ApiSuccess<List<Agency>>) apiResult).getData(), recentAgencyIds));
                    viewModel.addRecentAgenciesToList(AddAgencyActivity.this, true,
                            agencyList, selectedCity,
                            getResources().getBoolean(R.bool.is_save_recent_agencies_enabled));
                    mAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * Back is routed through onSupportNavigateUp so the keyboard is hidden and the chips restored
     * on both back and up navigation.
     */
    @Override
    public void onBackPressed() {
        onSupportNavigateUp();
    }


    public void onClose(View view) {
        onBackPressed();
    }

    /**
     * The theme has to be applied before super.onCreate, because the window is set up from it
     * there. A default error response is stored before initUI so its call to updateErrorUI has
     * something to read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if (getIntent().getBooleanExtra(IS_THEME_TRANSPARENT, false))
            setTheme(R.style.LocationsActivityThemeTransparent);
        else
            setTheme(R.style.AgencyActivityThemeWhite);
        super.onCreate(savedInstanceState);
        int requestCode = getIntent().getIntExtra(REQUEST_CODE, 0);
        ArrayList<Agency> selectedAgencies = getIntent().getParcelableArrayListExtra(SELECTED_AGENCIES);
        selectedCity = getIntent().getParcelableExtra(SELECTED_CITY);
        viewModel.requestCode = requestCode;
        viewModel.setErrorResponse(new ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build());
        initUI();
        // Preselected agencies seed both the previous list, used to restore chips on back, and the
        // working selection that done() returns.
        if (selectedAgencies != null && selectedAgencies.size() > 0) {
            viewModel.getPreviousSelectedAgencyList().addAll(selectedAgencies);
            viewModel.getSelectedAgencyList().addAll(selectedAgencies);
            addAgencyToFlowLayout(viewModel.getPreviousSelectedAgencyList());
        }
        // The shared total is reset for this screen before the first search runs.
        mTotalAgenciesCount.setValue(0L);
        // The first unfiltered load and the recents fetch wait 300 ms after creation, posted on
        // the root view.
        findViewById(android.R.id.content).getRootView().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAllAgencies("", selectedCity, false);
                loadRecentAgencies();
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exit animations depend on the animation type given at launch; a missing extra counts as
        // not bottom-to-top.
        String animationType = getIntent().getStringExtra(ANIMATION_TYPE);
        if (!TextUtils.isEmpty(animationType) && animationType.equals(ANIMATION_TYPE_BOTTOM_TO_TOP))
            overridePendingTransition(com.talrinia.locations.R.anim.slide_in_up, com.talrinia.locations.R.anim.slide_out_down);
        overridePendingTransition(com.talrinia.locations.R.anim.slide_out_down, com.talrinia.locations.R.anim.slide_in_up);
    }


    /**
     * Called on the last-page error so later requests of either kind begin at page 0 with no
     * request marked as running.
     */
    public void onLastPage() {
        mLoadingTypedCityList = false;
        mLoadingAllCityList = false;
        viewModel.pageByTitle = 0;
        viewModel.page = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the entry animation override is applied
        // each time.
        openingTransition();
    }


    @Override
    protected void onStart() {
        super.onStart();
        editTextFocusRequest();


    }

    @Override
    public boolean onSupportNavigateUp() {
        Utils.hideSoftKeyboard(this);
        removeFlowLayoutViewsLogic();
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Only acts when the consistent-animation resource is on. Bottom-to-top launches slide up; any
     * other launch slides in from the right only when no agencies were preselected.
     */
    public void openingTransition() {

        final String animationType = getIntent().getStringExtra(ANIMATION_TYPE);
        final ArrayList<Agency> selectedAgencies = getIntent().getParcelableArrayListExtra(SELECTED_AGENCIES);

        if (getResources().getBoolean(R.bool.is_agencies_fitler_animation_conistant)) {
            if (!TextUtils.isEmpty(animationType) && animationType.equals(ANIMATION_TYPE_BOTTOM_TO_TOP))
                overridePendingTransition(com.talrinia.locations.R.anim.slide_in_up, com.talrinia.locations.R.anim.slide_no_change);
            else if (selectedAgencies == null || selectedAgencies.size() <= 0)
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }

    }

    /**
     * Clears the working selection and refreshes the chip row, which then hides because the
     * selection is empty; existing chip views are not removed here.
     */
    public void resetAll(View view) {
        viewModel.getSelectedAgencyList().clear();
        addAgencyToFlowLayout(viewModel.getSelectedAgencyList());
    }

    /**
     * Prefers a progress bar with id baseProgressbar in the layout and toggles it together with
     * its parent container; when none exists, falls back to BaseActivity's showProgress and
     * hideProgress.
     */
    public void showHideLoader(boolean show) {
        if (findViewById(R.id.baseProgressbar) != null) {

            if (show) {
                (findViewById(R.id.baseProgressbar)).setVisibility(View.VISIBLE);
                ((View) findViewById(R.id.baseProgressbar).getParent()).setVisibility(View.VISIBLE);

            } else {
                (findViewById(R.id.baseProgressbar)).setVisibility(View.GONE);
                ((View) findViewById(R.id.baseProgressbar).getParent()).setVisibility(View.GONE);
            }

        } else {

            if (show)
                showProgress();
            else
                hideProgress();
        }

    }


    /**
     * The snackbar is anchored to the coordinator layout and shown at the top of the screen.
     */
    public void showSnack(String msg, int backgroundColor) {
        AppAlerts.showSnackBarWithoutAction(clSnackbar, this, msg, backgroundColor, Gravity.TOP);
    }

    /**
     * Shows or hides the error views and fills them from the stored error response: the action
     * button text falls back to STR_SEARCH_AGAIN when the response gives none.
     */
    public void updateErrorUI(boolean isVisible) {

        setErrorVisibility(isVisible);
        String actionBtnText = StringUtils.getStringFromId(AddAgencyActivity.this, viewModel.getErrorResponse().actionMessage);
        if (searchAgainBtn != null)
            searchAgainBtn.setText(actionBtnText != null && !TextUtils.isEmpty(actionBtnText) ? actionBtnText : getString(R.string.STR_SEARCH_AGAIN));
        ivSearchResultError.setImageResource(viewModel.getErrorResponse().getResourceId());
        // With city filtering and a city that has a location id, the title is formatted with the
        // city name in the user's language. With city filtering but no usable city, the text
        // depends on whether a search is typed. Without city filtering, the title is formatted
        // with an empty string.
        if (getResources().getBoolean(R.bool.is_city_based_agencies_filter_enabled) && selectedCity != null && selectedCity.getLocationId() != null) {
            searchResultErrorDetail.setText(StringUtils.getStringFromId(this,
                    viewModel.getErrorResponse().getMessageTitle(), (selectedCity != null ?
                            selectedCity.getCityTitle(viewModel.getPreferenceHandler().getLanguage()) : "")));
        } else if (getResources().getBoolean(R.bool.is_city_based_agencies_filter_enabled)) {
            searchResultErrorDetail.setText(StringUtils.getStringFromId(this,
                    !etTypeAgency.getText().toString().isEmpty() ? R.string.STR_NO_AGENCY_RESULTS : R.string.STR_NO_AGENCIES_RESULTS_NO_CITY));
        } else {
            searchResultErrorDetail.setText(StringUtils.getStringFromId(this,
                    viewModel.getErrorResponse().getMessageTitle(), ""));
        }


        // The second detail line always shows the stored response's details message, whichever
        // title branch ran above.
        searchResultErrorDetail2.setText(StringUtils.getStringFromId(this,
                viewModel.getErrorResponse().getMessageDetails()));

    }
}
