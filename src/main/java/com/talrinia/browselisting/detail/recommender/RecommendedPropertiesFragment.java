/*
 * Shows a section of recommended property listings inside a host screen, in a vertical or
 * horizontal RecyclerView. Loading happens in two steps: the view model first supplies a list of
 * listing ids, then the listings for those ids. Those listings fill one shared list that backs a
 * MultiViewListingAdapter. onCreateView reads the arguments, binds the views and then builds the
 * adapter and the styling, so the arguments are known before any view is configured. Loads start
 * on a SimilarPropertiesUpdateEvent, delivered only while the fragment is resumed, or when the
 * error text is tapped. Favourite toggles update the row at once and revert it if the API reports
 * an error; results from the detail screen and the login flow come back through onActivityResult.
 */
package com.talrinia.browselisting.detail.recommender;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent;
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent;
import com.talrinia.browselisting.detail.events.SimilarPropertiesUpdateEvent;
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3;
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity;
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum;
import com.talrinia.browselisting.ui.MultiViewListingAdapter;
import com.talrinia.browselisting.ui.ListingClickHelper;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.base.BaseFragment;
import com.talrinia.common.enums.ClassNameEnum;
import com.talrinia.common.enums.FirebaseScreensValue;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.ActivityLogSearchQueryModel;
import com.talrinia.common.model.ApiError;
import com.talrinia.common.model.ApiResult;
import com.talrinia.common.model.ApiSuccess;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.Resource;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.AnimationUtils;
import com.talrinia.common.util.BaseStringResourceFormatter;
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase;
import com.talrinia.common.util.MultiLangMarginItemDecoration;
import com.talrinia.common.util.constrainsts.BaseFilterConstraints;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Generic over the view model so subclasses can bind a subclass of
 * RecommendedPropertiesViewModelBase. Subclasses can also swap the detail activity classes and the
 * adapter factory, and fill the empty hooks for snackbars, login and item-click logging.
 */
public class RecommendedPropertiesFragment<VM extends RecommendedPropertiesViewModelBase> extends BaseFragment<VM, ViewDataBinding> {

    /**
     * Request code for every detail-screen launch. When the result is OK, onActivityResult copies
     * the favourite flag from the returned "propertyInfo" extra onto the row at "listing_index".
     */
    public static final int REQUEST_CODE_SEARCH_RESULT = 102;
    /**
     * onPropertyFavoriteClicked passes the literal 101 to startLoginFlow, which equals this value.
     * A successful login result therefore lands in the ACTION_FAVOURITE branch, which re-runs the
     * favourite add for the returned position.
     */
    protected static final int ACTION_FAVOURITE = 101;
    public static final int NAVIGATE_TO_RECOMMENDED = 103;
    /**
     * Argument key for the host screen name. The value is compared with the
     * HOME_FRAGMENT_REVISION_2 class name to pick home-screen styling, error handling and the
     * delayed scroll-to-start.
     */
    public static final String SCREEN_NAME_TAG = "screenName";
    private TextView tvSectionTitle;
    private RelativeLayout rlMain;
    private RecyclerView rvRecommendedListing;
    private TextView tvError;
    ProgressBar progressBar;
    protected MultiViewListingAdapter mAdapter;
    /**
     * Backing list shared with mAdapter by reference. It is only ever cleared, appended to or
     * edited in place, never reassigned, so the adapter keeps seeing the same list. Rows from each
     * id load replace the old ones.
     */
    private final List<PropertyInfo> mPropertyInfoList = new ArrayList<>();
    /**
     * Source screen defaults to the property detail page unless the two-argument constructor sets
     * another.
     */
    protected FirebaseScreensValue sourceScreensValue = FirebaseScreensValue.property_detail_page;
    /**
     * Vertical layout is the default; only the vertical and horizontal values get a layout manager
     * in initFragment.
     */
    protected ListingAdapterViewTypeEnum listingType = ListingAdapterViewTypeEnum.VIEW_TYPE_VERTICAL;
    protected PropertySearchQueryModel mPropertySearchQueryModel;
    /**
     * Falls back to the detail activity's name when no arguments or no screenName argument are
     * given.
     */
    private String screenName = PropertyDetailsActivity.class.getCanonicalName();

    /**
     * Keeps the field defaults, a vertical list and the detail-page source. Android uses this
     * constructor when it recreates a fragment, and the values from the two-argument constructor
     * are not part of the arguments bundle.
     */
    public RecommendedPropertiesFragment() {
    }

    public RecommendedPropertiesFragment(ListingAdapterViewTypeEnum listingType,
                                         FirebaseScreensValue sourceScreensValue) {

        this.listingType = listingType;
        this.sourceScreensValue = sourceScreensValue;

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_recommended_properties;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Class<VM> getViewModel() {
        // The cast always returns the base view model class, whatever VM is; a subclass that needs
        // its own view model type has to override this.
        return (Class<VM>) RecommendedPropertiesViewModelBase.class;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class inflates getLayoutRes(); the returned view is searched for the child
        // views below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Arguments are read before initFragment, because initFragment uses screenName for styling
        // and passes mPropertySearchQueryModel to the adapter.
        if (getArguments() != null) {
            screenName = getArguments().getString(SCREEN_NAME_TAG, PropertyDetailsActivity.class.getCanonicalName());
            mPropertySearchQueryModel = getArguments().getParcelable("propertySearchQueryModel");
        }
        rlMain = view.findViewById(R.id.rl_main);
        tvSectionTitle = view.findViewById(R.id.tv_section_title);
        rvRecommendedListing = view.findViewById(R.id.rv_recommended_listing);
        tvError = view.findViewById(R.id.tv_error);
        progressBar = view.findViewById(R.id.progress_bar);
        // Must follow the findViewById calls, since initFragment dereferences every bound view.
        initFragment();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Horizontal mode only: the container is made visible at once, and after 300 ms the base
        // class is notified through callbackOnReady with this class's canonical name.
        if (listingType.getValue() == ListingAdapterViewTypeEnum.VIEW_TYPE_HORIZONTAL.getValue()) {
            setIsPropertiesAvailable(true);
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callbackOnReady(RecommendedPropertiesFragment.class.getCanonicalName());
                }
            }, 300);

        }
    }

    @Override
    public void profileSettingChanged() {
        // Rebinds every row so content that depends on profile settings is redrawn.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Second load step: fetches full listings for the given ids and publishes them into the shared
     * list.
     */
    private void getRecommendedPropertiesByIds(final List<Double> listingIds) {
        // A new observer is attached on each call. Repeated loads, such as retry taps or further
        // similar-property events, each replace the contents of mPropertyInfoList with their
        // results.
        viewModel.getRecommendedListingByIds(listingIds).observe(getViewLifecycleOwner(), new Observer<List<PropertyInfo>>() {
            @Override
            public void onChanged(List<PropertyInfo> propertyInfoList) {
                // The progress bar collapses on every emission, including a null one.
                AnimationUtils.collapse(progressBar, 500);
                // A null result leaves the rows already shown untouched.
                if (propertyInfoList != null) {
                    rvRecommendedListing.setVisibility(View.VISIBLE);
                    mPropertyInfoList.clear();
                    mPropertyInfoList.addAll(propertyInfoList);
                    mAdapter.notifyDataSetChanged();

                    // Only on the home screen with a left-to-right layout: one second after the
                    // refresh, the list is scrolled back to its first item.
                    if (ClassNameEnum.HOME_FRAGMENT_REVISION_2.getClassName().equals(screenName) &&
                            !viewModel.getPreferenceHandler().isRTL()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rvRecommendedListing.scrollToPosition(0);
                            }
                        }, 1000);
                    }

                }
            }
        });
    }

    /**
     * First load step. When offline it hides progress and shows the error state; otherwise it
     * hides the error, shows progress and requests the id list. If the view model returns no
     * LiveData, the whole section is hidden. Each emission with non-null data starts
     * getRecommendedPropertiesByIds, so every emitted id list triggers a fresh listing fetch.
     */
    private void getRecommendedPropertiesIds() {
        if (viewModel.isConnectedToInternet()) {
            tvError.setVisibility(View.GONE);
            showProgress();
            // Raw cast bridges the view model's return type to the Resource-wrapped id list
            // expected here.
            final LiveData<Resource<List<Double>>> recommendedListingIds = (LiveData) viewModel.getRecommendedListingIds();
            if (recommendedListingIds == null) {
                setIsPropertiesAvailable(false);
                return;
            }
            recommendedListingIds.observe(getViewLifecycleOwner(), new Observer<Resource<List<Double>>>() {
                @Override
                public void onChanged(Resource<List<Double>> listResource) {
                    // Resources whose data is null are skipped here; error display for failed
                    // calls comes through onObserve instead.
                    if (listResource.getData() != null) {
                        getRecommendedPropertiesByIds(listResource.getData());
                    }
                }
            });
        } else {
            hideProgress();
            showError();
        }
    }

    /**
     * Configures the RecyclerView for listingType, builds the adapter over mPropertyInfoList,
     * wires the retry tap and applies margins and text styling chosen by screenName.
     */
    private void initFragment() {
        // Turning off change animations keeps notifyItemChanged, used for favourite toggles, from
        // cross-fading the whole row.
        if (rvRecommendedListing.getItemAnimator() != null) {
            ((SimpleItemAnimator) rvRecommendedListing.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // Any listingType other than vertical or horizontal leaves this null, so no layout manager
        // is set from code.
        LinearLayoutManager layoutManager = null;

        if (listingType.getValue() == ListingAdapterViewTypeEnum.VIEW_TYPE_VERTICAL.getValue()) {
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        } else if (listingType.getValue() == ListingAdapterViewTypeEnum.VIEW_TYPE_HORIZONTAL.getValue()) {
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            // Horizontal lists get start and end margins from dimension resources; the decoration
            // also receives the preference handler, which elsewhere supplies isRTL.
            MultiLangMarginItemDecoration start_end_margin_divider =
                    new MultiLangMarginItemDecoration((int) getResources().getDimension(R.dimen.detail_page_recommended_properties_start_margin),
                            (int) getResources().getDimension(R.dimen.detail_page_recommended_properties_end_margin),
                            viewModel.getPreferenceHandler()
                    );
            rvRecommendedListing.addItemDecoration(start_end_margin_divider);
        }

        if (layoutManager != null) {
            rvRecommendedListing.setLayoutManager(layoutManager);
        }

        // Built through the overridable factory; the adapter receives mPropertyInfoList itself, so
        // later edits to that list show after a notify call.
        mAdapter = getMultiViewListAdapter(getContext(),
                mPropertyInfoList,
                viewModel.getMapBoxStaticImageGenerator(),
                viewModel.getCurrencyRepository(),
                viewModel.getAreaRepository(),
                mPropertySearchQueryModel,
                viewModel.getAreaUnitConstraints(),
                new MultiViewListingAdapter.OnClickListener() {
                    @Override
                    public void logLastImageSwipeEvent(PropertyInfo item, int position, int positionImage) {
                        // These callbacks pass the listener itself, plus the row data, on to
                        // ListingClickHelper.
                        ListingClickHelper.onPropertyImpression(this, item, position, positionImage);
                    }

                    @Override
                    public void logMorePhotosEvent(PropertyInfo item, int position, int positionImage) {
                        ListingClickHelper.onPropertyImageClick(this, item, position, positionImage);
                    }

                    @Override
                    public void onBookNowClicked(PropertyInfo item, int position) {
                        ListingClickHelper.onPropertyCallClick(this, item, position);
                    }

                    @Override
                    public void onFavoriteClick(PropertyInfo item, Boolean isAdd, int position) {
                        // Favourite taps are the one callback handled here: they go through the
                        // login check in onPropertyFavoriteClicked, keyed by the listing's
                        // external id.
                        onPropertyFavoriteClicked(item.getExternalID(), isAdd, position);
                    }

                    @Override
                    public void onHistoryBadgeClick(PropertyInfo item, int position, PageNamesEnum pageNamesEnum) {
                        ListingClickHelper.onPropertyPageNavigated(this, item, position, pageNamesEnum);
                    }

                    @Override
                    public void onItemClick(int propertyIndex,
                                            PropertyInfo propertyInfo,
                                            View view,
                                            ListingAdapterViewTypeEnum listingAdapterViewTypeEnum,
                                            View rootView,
                                            int positionImage) {
                        // Opens the detail only when the host's isAlreadyInteracted returns true
                        // for the row's root view; the cast assumes the host activity is a
                        // BaseActivity.
                        if (getActivity() != null && ((BaseActivity) getActivity()).isAlreadyInteracted(rootView)) {
                            // The logging hook runs before the launch; it is empty here and meant
                            // for subclasses.
                            onListingItemClicked(propertyInfo, propertyIndex, listingAdapterViewTypeEnum);
                            openPropertyDetailsActivity(view, propertyIndex, propertyInfo);
                        }
                    }

                    @Override
                    public void onOffPlanBadgeClick(PropertyInfo item, int position) {
                        ListingClickHelper.onPropertyFavoriteClick(this, item, position);
                    }

                    @Override
                    public void onPaymentBottomSheetDismiss(PropertyInfo item) {
                        ListingClickHelper.onPropertyShareClick(this, item);
                    }

                    @Override
                    public void onPaymentInfoIconClicked(PropertyInfo item) {
                        ListingClickHelper.onPropertyContactClick(this, item);
                    }

                    @Override
                    public void onRecentSearchesClick(ActivityLogSearchQueryModel searchQueryModel, int propertyIndex) {
                        ListingClickHelper.onSearchLogItemClick(this, searchQueryModel, propertyIndex);
                    }

                    @Override
                    public void onShareTruBrokerClicked(PropertyInfo item) {
                        ListingClickHelper.onPropertyDetailsClick(this, item);
                    }

                    @Override
                    public String onTruBrokerBadgeClick(PropertyInfo item) {
                        return ListingClickHelper.getPropertyReference(this, item);
                    }

                    @Override
                    public void onTruCheckBadgeClick(PropertyInfo item, int positionId) {
                        ListingClickHelper.onPropertyPositionChanged(this, item, positionId);
                    }

                    @Override
                    public void onViewStoryBadgeClick(PropertyInfo item) {
                        ListingClickHelper.onPropertyLongClick(this, item);
                    }

                    @Override
                    public void onViewedContactedBadgeClick(PropertyInfo item, String externalId, int position) {
                        ListingClickHelper.onPropertyTagClick(this, item, externalId, position);
                    }

                },
                listingType,
                false,
                viewModel.getStringResourceFormatter(),
                false);


        rvRecommendedListing.setAdapter(mAdapter);

        // The error text doubles as a retry button that restarts the id fetch.
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRecommendedPropertiesIds();
            }
        });

        // Home-screen styling: a top margin on the list, a smaller, recoloured title with its own
        // margins. Other screens get title margins and side margins on the main container.
        if (screenName.equals(ClassNameEnum.HOME_FRAGMENT_REVISION_2.getClassName())) {
            setMargins(rvRecommendedListing, 0,
                    (int) getResources().getDimension(R.dimen._13sdp), 0, 0);
            tvSectionTitle.setTextColor(getResources().getColor(R.color.text_color_30));
            tvSectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
            setMargins(tvSectionTitle, (int) getResources().getDimension(R.dimen._16sdp), (int) getResources().getDimension(R.dimen._5sdp), 0, 0);
        } else {
            setMargins(tvSectionTitle,
                    (int) getResources().getDimension(R.dimen.recommended_title_left_margin),
                    (int) getResources().getDimension(R.dimen.recommended_title_top_margin),
                    0,
                    (int) getResources().getDimension(R.dimen.recommended_title_bottom_margin));

            setMargins(rlMain,
                    (int) getResources().getDimension(R.dimen.recommended_main_rl_side_margin),
                    0,
                    (int) getResources().getDimension(R.dimen.recommended_main_rl_side_margin),
                    0);
        }
    }

    /**
     * Sets both absolute and relative margins, so left also becomes start and right becomes end.
     * For example, (v, 16, 5, 0, 0) gives left and start 16 and top 5. Views whose layout params
     * are not MarginLayoutParams are left unchanged.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            p.setMarginStart(left);
            p.setMarginEnd(right);
            view.requestLayout();
        }
    }

    /**
     * Factory hook so subclasses can supply another adapter. The final constructor argument is
     * always false here.
     */
    public MultiViewListingAdapter getMultiViewListAdapter(Context context,
                                                           List<PropertyInfo> propertyList,
                                                           MapBoxStaticImageGeneratorBase mapBoxStaticImageGeneratorBase,
                                                           CurrencyRepository currencyRepository,
                                                           AreaRepository areaRepository,
                                                           PropertySearchQueryModel propertySearchQueryModel,
                                                           BaseFilterConstraints baseFilterConstraints,
                                                           MultiViewListingAdapter.OnClickListener propertiesClickListener,
                                                           ListingAdapterViewTypeEnum adapterType,
                                                           boolean isChecksClickable,
                                                           BaseStringResourceFormatter baseStringResourceFormatter,
                                                           boolean isCredexTabItem) {
        return new MultiViewListingAdapter(context,
                propertyList,
                mapBoxStaticImageGeneratorBase,
                currencyRepository,
                areaRepository,
                propertySearchQueryModel,
                baseFilterConstraints,
                propertiesClickListener,
                adapterType,
                isChecksClickable,
                baseStringResourceFormatter,
                isCredexTabItem,
                false);
    }

    /**
     * Overridable target for the classic detail screen, used when the remote flag is off.
     */
    protected Class<? extends PropertyDetailsActivity> getPropertyDetailClassName() {
        return PropertyDetailsActivity.class;
    }

    /**
     * Overridable target for the revision-3 detail screen, used when the remote flag is on.
     */
    protected Class<? extends PropertyDetailActivityRevision3> getPropertyDetailRevision3ClassName() {
        return PropertyDetailActivityRevision3.class;
    }

    /**
     * The remote config flag "rail_offerdetail_enabled" selects the revision-3 detail screen,
     * which gets a one-item list, or the classic screen, which gets the single listing. Both are
     * started for REQUEST_CODE_SEARCH_RESULT so the favourite state can be synced back. A
     * shared-element transition is used when a source view is given.
     */
    private void openPropertyDetailsActivity(View view, int propertyIndex, PropertyInfo propertyInfo) {

        Intent intent = null;

        if (viewModel.firebaseRemoteConfig()
                .getBoolean("rail_offerdetail_enabled")) {

            ArrayList<PropertyInfo> propertyInfoList = new ArrayList<>();
            propertyInfoList.add(propertyInfo);
            intent = PropertyDetailActivityRevision3.newIntent(getContext(),
                    propertyInfoList,
                    propertyIndex,
                    mPropertySearchQueryModel,
                    false,
                    (Class) getPropertyDetailRevision3ClassName(),
                    true);
        } else {
            intent = PropertyDetailsActivity.newIntent(getContext(),
                    propertyInfo,
                    propertyIndex,
                    mPropertySearchQueryModel,
                    false,
                    (Class) getPropertyDetailClassName());
        }

        if (view != null) {
            // The transition name comes from a string resource, so it pairs the clicked view with
            // the detail screen's element that carries the same name.
            Pair propertyTransition = Pair.create(view, getResources().getString(R.string.STR_PROP_DETAILS_TRANSITION));
            startActivityForResult(intent, REQUEST_CODE_SEARCH_RESULT, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), propertyTransition).toBundle());
        } else {
            startActivityForResult(intent, REQUEST_CODE_SEARCH_RESULT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or other non-OK results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == ACTION_FAVOURITE) {
                // A missing extra reads as -1 and is skipped. A returned position of 3, for
                // example, re-runs the favourite add on row 3.
                if (data != null && data.hasExtra("listing_position")) {
                    int propertyIndex = data.getIntExtra("listing_position", -1);
                    if (propertyIndex > -1) {
                        performPropertyFavoriteAction(true, propertyIndex);
                    }
                }
            } else if (requestCode == REQUEST_CODE_SEARCH_RESULT) {
                // updateListingAdapter rejects a null listing and out-of-range indexes; -1 is the
                // fallback when no index extra is present.
                updateListingAdapter((PropertyInfo) data.getParcelableExtra("propertyInfo"),
                        data.getIntExtra("listing_index", -1));
            }
        }
    }


    /**
     * Called only after the API confirms the change. Adding posts a favourite event, clears any
     * sticky unfavourite event and shows the add snackbar. Removing posts an unfavourite event
     * only when no sticky favourite event is stored, then shows the removal snackbar with the
     * row's listing.
     */
    protected void onFavoriteActionSuccess(PropertyInfo propertyInfo, PropertySearchQueryModel searchQueryModel, boolean isFavourite, int propertyIndex) {

        if (isFavourite) {
            postPropertyFavoriteEvent(propertyInfo.getExternalID());
            EventBus.getDefault().removeStickyEvent(PropertyUnFavoriteEvent.class);
            showFavoriteSnackBar();
        } else {
            if (EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent.class) == null) {
                postPropertyUnFavoriteEvent(propertyInfo.getExternalID());
            }
            showRemoveFavoriteSnackBar(mPropertyInfoList.get(propertyIndex), propertyInfo.getExternalID(), propertyIndex);
        }
    }

    /**
     * Empty hook; subclasses show the confirmation for an added favourite.
     */
    public void showFavoriteSnackBar() {
    }

    /**
     * Empty hook; subclasses show the removal message, which receives the row's listing, its
     * external id and its index.
     */
    public void showRemoveFavoriteSnackBar(PropertyInfo propertyInfo, String externalId, int propertyIndex) {
    }

    /**
     * Accumulates ids: if a sticky favourite event is stored, its id list is appended to and
     * re-posted; otherwise a new event starts with this id. For example, a stored ["A"] plus "B"
     * posts ["A", "B"]. post is not sticky, so this call does not replace the stored sticky event.
     */
    private void postPropertyFavoriteEvent(String externalId) {
        PropertyFavoriteEvent event = EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent.class);
        if (event != null) {
            event.getExternalId().add(externalId);
        } else {
            event = new PropertyFavoriteEvent(new ArrayList<>());
            event.getExternalId().add(externalId);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Same accumulation as the favourite variant, applied to the stored sticky unfavourite event.
     */
    private void postPropertyUnFavoriteEvent(String externalId) {
        PropertyUnFavoriteEvent event = EventBus.getDefault().getStickyEvent(PropertyUnFavoriteEvent.class);
        if (event != null) {
            event.getExternalId().add(externalId);
        } else {
            event = new PropertyUnFavoriteEvent(new ArrayList<>());
            event.getExternalId().add(externalId);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Maps view model lifecycle events onto the section's views after the base class has handled
     * them.
     */
    @Override
    public void onObserve(ViewModelEventsEnum event, int requestCodeFor, Object data) {
        super.onObserve(event, requestCodeFor, data);
        switch (event) {
            case ON_API_CALL_START:
                // Start events react only to request code 23 and stop events only to code 24; any
                // other code leaves the views as they are.
                if (requestCodeFor == 23) {
                    tvError.setVisibility(View.GONE);
                    rvRecommendedListing.setVisibility(View.GONE);
                    showProgress();
                    AnimationUtils.expand(progressBar, 500);
                }
                break;
            case ON_API_CALL_STOP:
                if (requestCodeFor == 24) {
                    tvError.setVisibility(View.GONE);
                    hideProgress();
                    AnimationUtils.collapse(progressBar, 500);
                    rvRecommendedListing.setVisibility(View.VISIBLE);
                    tvSectionTitle.setVisibility(View.VISIBLE);
                }
                break;
            // No data hides this fragment's root view. On the home screen the parent container is
            // hidden as well, so no empty slot remains.
            case ON_NO_DATA_RECEIVED:
                if (getView() != null) {
                    getView().setVisibility(View.GONE);
                }
                if (screenName.equals(ClassNameEnum.HOME_FRAGMENT_REVISION_2.getClassName())) {
                    setHomeContainerVisibility(View.GONE);
                }

                break;
            case NO_INTERNET_CONNECTION:
                AnimationUtils.collapse(progressBar, 500);
                showError();
                break;
            // Request failures and lost connectivity end the same way: the progress bar collapses
            // and the error state for this screen appears.
            case ON_API_REQUEST_FAILURE:
                AnimationUtils.collapse(progressBar, 500);
                showError();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume. EventBus rejects registering
        // the same subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so similar-property events posted while the fragment is
        // paused are not delivered to it.
        EventBus.getDefault().register(this);
    }

    /**
     * Updates the view model's property and the query model, then loads a fresh recommendation
     * set. New results replace any rows already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimilarPropertyIdEvent(SimilarPropertiesUpdateEvent event) {
        PropertyInfo propertyInfo = event.propertyInfo;
        // Stored before the load so later detail launches carry the new query model.
        mPropertySearchQueryModel = event.propertySearchQueryModel;
        viewModel.setPropertyInfo(propertyInfo);
        setIsPropertiesAvailable(true);
        getRecommendedPropertiesIds();
    }

    /**
     * Does nothing until onCreateView has bound rlMain.
     */
    private void setIsPropertiesAvailable(boolean value) {
        if (rlMain != null) {
            if (value) {
                rlMain.setVisibility(View.VISIBLE);
            } else {
                rlMain.setVisibility(View.GONE);

            }
        }
    }

    /**
     * A user with no id must log in first, unless the boolean resource allows favourites without
     * login. The literal 101 is the login request code.
     */
    protected void onPropertyFavoriteClicked(String externalId, Boolean isAddToFav, final int position) {
        if (viewModel.getUserManager().getUserId() == null && !getResources().getBoolean(R.bool.is_show_favourites_without_login)) {
            startLoginFlow(position, 101);
        } else {
            performPropertyFavoriteAction(isAddToFav, position);

        }
    }

    /**
     * Empty hook; subclasses start login and report back with the request code given.
     */
    protected void startLoginFlow(final int position, int favoriteRequestCode) {
    }

    /**
     * Flips the row's flag and redraws it before the API call, then observes the toggle result. An
     * ApiError reverts the flag and shows the error state. An ApiSuccess carrying true runs
     * onFavoriteActionSuccess. An ApiSuccess carrying false matches neither branch, so the row
     * keeps the new state.
     */
    protected void performPropertyFavoriteAction(Boolean isAddToFav, final int position) {
        if (mAdapter != null) {
            final PropertyInfo propertyInfo = mPropertyInfoList.get(position);
            propertyInfo.setIsFavourite(isAddToFav);
            mAdapter.notifyItemChanged(position);
            ((LiveData) viewModel.toggleFavorite(propertyInfo.getExternalID(),
                    isAddToFav)).observe(getViewLifecycleOwner(), new Observer<ApiResult<Boolean>>() {
                @Override
                public void onChanged(ApiResult<Boolean> apiResult) {
                    // Results that arrive while the list is empty are ignored.
                    if (mPropertyInfoList.size() > 0) {
                        if (apiResult instanceof ApiSuccess && ((ApiSuccess<Boolean>) apiResult).getData()) {
                            onFavoriteActionSuccess(propertyInfo, mPropertySearchQueryModel, isAddToFav, position);
                        } else if (apiResult instanceof ApiError) {
                            AnimationUtils.collapse(progressBar, 500);
                            showError();
                            // Restores the flag to the opposite of the requested value and redraws
                            // the row.
                            propertyInfo.setIsFavourite(isAddToFav ? false : true);
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Copies only the favourite flag from the listing returned by the detail screen; the rest of
     * the row is unchanged.
     */
    private void updateListingAdapter(PropertyInfo propertyInfo, int position) {
        // Positions outside the list are excluded by this check.
        if (propertyInfo != null && position >= 0 && mPropertyInfoList.size() > position) {
            mPropertyInfoList.get(position).setIsFavourite(propertyInfo.getIsFavourite());
            if (mAdapter != null) {
                mAdapter.notifyItemChanged(position);
            }
        }

    }

    /**
     * Empty hook, called before the detail screen opens, so subclasses can log the click with its
     * index and view type.
     */
    protected void onListingItemClicked(PropertyInfo propertyInfo, int propertyIndex, ListingAdapterViewTypeEnum listingViewType) {
    }

    /**
     * On the home screen the section and its parent container are hidden instead of showing an
     * error. Elsewhere the tappable error text replaces the list.
     */
    private void showError() {
        if (screenName.equals(ClassNameEnum.HOME_FRAGMENT_REVISION_2.getClassName())) {
            tvError.setVisibility(View.GONE);
            tvSectionTitle.setVisibility(View.GONE);
            rvRecommendedListing.setVisibility(View.GONE);
            setHomeContainerVisibility(View.GONE);
        } else {
            tvError.setVisibility(View.VISIBLE);
            rvRecommendedListing.setVisibility(View.GONE);
        }
    }

    /**
     * Assumes rlMain sits inside a FrameLayout. A different parent type or an unbound rlMain
     * throws, the exception is caught and printed, and the visibility stays as it was.
     */
    private void setHomeContainerVisibility(int visibility) {
        try {
            ((FrameLayout) rlMain.getParent()).setVisibility(visibility);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
