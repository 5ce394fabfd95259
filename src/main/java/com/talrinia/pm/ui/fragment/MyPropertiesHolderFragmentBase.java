/*
 * Hosts a two-page ViewPager2 that switches between a drafts list and an uploaded list, each page
 * being an AdManagementBaseFragment obtained from getAdManagementInstance. onCreate reads the
 * starting tab type and search query from the arguments; onCreateView lets the base class inflate
 * the layout, sets up the toolbar and calls initUI, which wires the pager, tab strip, page-change
 * callback and app-bar scrolling. Selection calls and pull-to-refresh toggling are passed on to
 * whichever page is current. Between onStart and onStop the fragment listens on the default
 * EventBus for top snackbar events.
 */
package com.talrinia.pm.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.talrinia.common.base.BaseFragment;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.enums.AdManagement_PAGE_TYPE;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.interfaces.OnSetToolbarTitle;
import com.talrinia.common.interfaces.PullToRefreshEnableListener;
import com.talrinia.common.interfaces.StatusBarStyleListener;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.common.util.AppBarForceExpandCollapseHandler;
import com.talrinia.common.util.TabsStateHelper;
import com.talrinia.pm.R;
import com.talrinia.pm.event.TopSnackBarEvent;
import com.talrinia.pm.extended.ui.fragments.DraftsAdManagementFragmentRevision2;
import com.talrinia.pm.interfaces.OnMyAdsTabSelector;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MyPropertiesHolderFragmentBase<VM extends BaseViewModel> extends BaseFragment<VM, ViewDataBinding> implements StatusBarStyleListener, OnMyAdsTabSelector {

    public static final String TAG = "MyPropertiesHolderFragmentBase";
    /**
     * The adapter always reports this many pages: index mDefaultDraftPosition for drafts, and
     * every other index for uploaded.
     */
    public static final int TOTAL_PAGE_COUNT = 2;
    public static final String ARG_TYPE = "argType";

    protected ViewPager2 viewPager;
    protected AppCompatTextView selectActionText;
    public TabLayout tabLayout;
    protected TabLayoutMediator tabMediator;

    /**
     * Created in initUI, so the selection and pull-to-refresh methods depend on initUI having run
     * first.
     */
    protected MyPropertiesHolderFragmentBase<VM>.SectionsPagerAdapter mSectionsPagerAdapter;
    protected String fragmentType;

    /**
     * Page indexes that decide which fragment, tab title and navigation label each position gets;
     * they are compared with ==, so any index other than the draft one is treated as uploaded.
     */
    protected int mDefaultDraftPosition = 0;
    protected int mDefaultUploadPosition = 1;

    protected PropertySearchQueryModel searchQueryModel;

    protected TabsStateHelper tabStateHelper;
    protected OnSetToolbarTitle onSetToolbarTitle;


    public AppBarLayout appbar;
    public CoordinatorLayout mainContent;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_properties_holder;
    }

    @Override
    public Class<VM> getViewModel() {
        // Returns the base view-model class whatever VM is, through an unchecked cast.
        return (Class<VM>) BaseViewModel.class;
    }

    /**
     * Holds one draft fragment and one uploaded fragment and hands back the same instances on
     * later requests, so reads of its two fields and createFragment refer to the same objects.
     */
    public class SectionsPagerAdapter extends FragmentStateAdapter {

        public AdManagementBaseFragment adManagementDraftFragment;
        public AdManagementBaseFragment adManagementUploadedFragment;

        public SectionsPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
            // Both pages are requested at construction time; getFragmentForIndex asks again only
            // if a field is still null.
            adManagementDraftFragment = getAdManagementInstance(AdManagement_PAGE_TYPE.DRAFT_PROPERTIES);
            adManagementUploadedFragment = getAdManagementInstance(AdManagement_PAGE_TYPE.MY_PROPERTIES);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return getFragmentForIndex(position);
        }

        /**
         * returns fragment associated with given index
         */
        public Fragment getFragmentForIndex(int position) {
            // Example: position 0 returns the draft fragment, while positions 1 or 5 both return
            // the uploaded fragment.
            if (position == mDefaultDraftPosition) {
                if (adManagementDraftFragment == null) {
                    adManagementDraftFragment = getAdManagementInstance(AdManagement_PAGE_TYPE.DRAFT_PROPERTIES);
                }
                return adManagementDraftFragment;
            } else {
                if (adManagementUploadedFragment == null) {
                    adManagementUploadedFragment = getAdManagementInstance(AdManagement_PAGE_TYPE.MY_PROPERTIES);
                }
                return adManagementUploadedFragment;
            }
        }

        @Override
        public int getItemCount() {
            return TOTAL_PAGE_COUNT;
        }

        /**
         * Builds a custom tab view for TabLayoutMediator; returns null when there is no context,
         * which leaves the tab without a custom view.
         */
        public View getTabView(Context context, int position) {
            if (context == null) {
                return null;
            }
            // Inflates with the activity's inflater and no parent, so the returned view has no
            // layout params from the tab.
            View rowView = getActivity().getLayoutInflater().inflate(R.layout.tab_item_my_properties, null, false);
            TextView tv = rowView.findViewById(R.id.tv_tab_title);

            if (position == mDefaultDraftPosition) {
                tv.setText(context.getString(R.string.STR_DRAFTS_SMALL));
            } else {
                tv.setText(context.getString(R.string.STR_UPLOADED));
            }

            return rowView.getRootView();
        }

    }

    public int getSelectedPageIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public boolean isStatusBarContentLight(int position) {
        return true;
    }

    @Override
    public int getStatusBarBgColor() {
        return R.color.background_color;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fragmentType stays null, and the fragmentType.equals call in initUI
        // then throws inside its try block, which stops setup at that step.
        if (getArguments() != null) {
            fragmentType = getArguments().getString(ARG_TYPE);
            searchQueryModel = getArguments().getParcelable("propertySearchQueryModel");
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);


        Toolbar mToolbar = view.findViewById(R.id.layout_toolbar);
        if (mToolbar != null) {
            // Runs only when the inflated layout contains a toolbar with this id.
            setUpToolbar(mToolbar, getString(R.string.STR_MY_PROPERTIES), R.color.toolbar_bg_color, false, null);
        }


        initUI(view);

        return view;
    }

    /**
     * Empty hook that initUI calls before the adapter and tabs are built.
     */
    public void setTabLayout() {

    }

    protected void initUI(View view) {
        if (view == null) {
            return;
        }
        // Any exception in this setup is printed and swallowed, so steps after the failing one are
        // skipped and the view is still returned.
        try {
            viewPager = view.findViewById(R.id.viewPager);
            tabLayout = view.findViewById(R.id.tabLayout);
            appbar = view.findViewById(R.id.appbar);
            mainContent = view.findViewById(R.id.main_content);

            // Created only for its effect on the app bar; the instance is not kept.
            new AppBarForceExpandCollapseHandler(appbar);

            View backButton = view.findViewById(R.id.btn_back);
            if (backButton != null) {
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }

                    }
                });
            }


            setTabLayout();

            // The adapter must be set on the pager before the mediator is attached, because
            // TabLayoutMediator needs an adapter at attach time.
            mSectionsPagerAdapter = new SectionsPagerAdapter(MyPropertiesHolderFragmentBase.this);
            // Keeps the neighbouring page alive, so with two pages both fragments stay created.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(mSectionsPagerAdapter);


            // Detaching the previous mediator stops an older pager and tab pair from staying
            // linked when the view is rebuilt.
            if (tabMediator != null) {
                tabMediator.detach();
            }

            tabMediator = new TabLayoutMediator(tabLayout, viewPager, true,
                    new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            tab.setCustomView(mSectionsPagerAdapter.getTabView(getContext(), position));

                        }

                    });
            tabMediator.attach();

            // Must exist before the page callback runs, since the callback writes the tab index
            // into it without a null check.
            if (tabStateHelper == null) {
                tabStateHelper = TabsStateHelper.getInstance();
            }

            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The select-action text is shown only on the uploaded page; this class never
                    // assigns it, so it stays null here unless set from elsewhere.
                    if (selectActionText != null) {
                        if (position == mDefaultDraftPosition) {
                            selectActionText.setVisibility(View.GONE);
                        } else {
                            selectActionText.setVisibility(View.VISIBLE);
                        }
                    }
                    tabStateHelper.setPropertyTypeIndex(position);

                    // Posted so the adapter refresh runs after the page change has finished rather
                    // than during the callback.
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            mSectionsPagerAdapter.notifyDataSetChanged();
                        }
                    });

                    if (onSetToolbarTitle != null) {
                        onSetToolbarTitle.setToolbarTitle(getString(R.string.STR_MY_PROPERTIES));
                    }

                    if (navigationScreenAction != null) {
                        if (position == mDefaultDraftPosition) {
                            navigationScreenAction.onNavigationScreenOpen(R.string.STR_DRAFTS_SMALL);
                        } else {
                            navigationScreenAction.onNavigationScreenOpen(R.string.STR_MY_PROPERTIES);
                        }
                    }

                    // Subclass hooks run last, after the base class has updated its state, title
                    // and navigation label.
                    onLogEvent(position);
                    onPageSelectedd(position);
                }
            });

            // Swiping is turned off, so the page changes only through tab taps or setCurrentItem.
            viewPager.setUserInputEnabled(false);

            // The argument must match the drafts string resource to open on drafts; any other
            // value opens the uploaded page.
            if (fragmentType.equals(getString(R.string.STR_DRAFTS_SMALL))) {
                viewPager.setCurrentItem(mDefaultDraftPosition);
            } else {
                viewPager.setCurrentItem(mDefaultUploadPosition);
            }

            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    int scrollRange = appbar.getTotalScrollRange();
                    // Example: with a scroll range of 200, an offset of 0 (fully expanded) enables
                    // refresh, -200 (fully collapsed) disables it, and -100 leaves it as it was.
                    if (verticalOffset == 0) {
                        enablePullToRefresh(true);
                    } else if (Math.abs(verticalOffset) >= Math.abs(scrollRange)) {
                        enablePullToRefresh(false);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public abstract void onLogEvent(int position);

    public abstract void onPageSelectedd(int position);

    /**
     * get instance of required adManagement fragment
     */
    protected AdManagementBaseFragment getAdManagementInstance(AdManagement_PAGE_TYPE pageType) {
        // Returns null in this class; the adapter calls it from its constructor and again from
        // getFragmentForIndex whenever a page field is null.
        return null;
    }

    public boolean isSelection() {
        // The current page is chosen by its runtime type, not its index.
        if (mSectionsPagerAdapter.getFragmentForIndex(viewPager.getCurrentItem()) instanceof DraftsAdManagementFragmentRevision2) {
            return mSectionsPagerAdapter.adManagementDraftFragment.isSelection();
        } else {
            if (mSectionsPagerAdapter != null) {
                AdManagementBaseFragment fragment = mSectionsPagerAdapter.adManagementUploadedFragment;
                if (fragment != null) {
                    return mSectionsPagerAdapter.adManagementUploadedFragment.isSelection();
                }
            }
            return false;
        }
    }

    public void removeSelection() {
        if (mSectionsPagerAdapter.getFragmentForIndex(viewPager.getCurrentItem()) instanceof DraftsAdManagementFragmentRevision2) {
            mSectionsPagerAdapter.adManagementDraftFragment.removeSelection();
        } else {
            mSectionsPagerAdapter.adManagementUploadedFragment.removeSelection();
        }
    }

    public void setSelection() {
        if (mSectionsPagerAdapter.getFragmentForIndex(viewPager.getCurrentItem()) instanceof DraftsAdManagementFragmentRevision2) {
            // Passes -1 to the page's setSelection; the draft page takes one argument and the
            // uploaded page takes two.
            mSectionsPagerAdapter.adManagementDraftFragment.setSelection(-1);
        } else {
            mSectionsPagerAdapter.adManagementUploadedFragment.setSelection(-1, -1);
        }
    }

    @Override
    public void onObserve(ViewModelEventsEnum event, Object data) {
        super.onObserve(event, data);

    }

    @Override
    public void onObserve(ViewModelEventsEnum event,int index, Object data) {
        super.onObserve(event, index, data);

    }

    private void enablePullToRefresh(boolean enable) {
        // Only pages that implement PullToRefreshEnableListener are told; failures in the page's
        // handler are printed and ignored.
        if (mSectionsPagerAdapter.getFragmentForIndex(viewPager.getCurrentItem()) instanceof PullToRefreshEnableListener) {
            PullToRefreshEnableListener listener = (PullToRefreshEnableListener) mSectionsPagerAdapter.getFragmentForIndex(viewPager.getCurrentItem());
            try {
                listener.onEnablePullToRefresh(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-announces the current page on each resume, with the same labels that the page
        // callback uses; navigationScreenAction is inherited.
        if (navigationScreenAction != null) {
            if (viewPager != null) {
                if (viewPager.getCurrentItem() == mDefaultDraftPosition) {
                    navigationScreenAction.onNavigationScreenOpen(R.string.STR_DRAFTS_SMALL);
                } else {
                    navigationScreenAction.onNavigationScreenOpen(R.string.STR_MY_PROPERTIES);
                }
            }
        }
    }

    public abstract void onClearUploadSelection(boolean isStartSelection);

    public abstract void onClearDeleteSelection(boolean isStartSelection, int position);

    public abstract void onNavigateToMyAds(AdInfo adInfo);

    public abstract void resetSelection(boolean keepTabStateHelperUnchange);

    public abstract void onNavigateToDrafts();

    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister are paired with start and stop, so snackbar events are handled
        // only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTopSnackBar(TopSnackBarEvent topSnackBarEvent) {
        AppAlerts.showSnackBarWithoutAction(mainContent, getContext(), topSnackBarEvent.getMessage(), topSnackBarEvent.getColor(), Gravity.TOP);
    }
}
