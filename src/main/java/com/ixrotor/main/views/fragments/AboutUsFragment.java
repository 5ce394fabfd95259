/*
 * Shows a static screen on top of the shared base fragment, which inflates the layout from
 * getLayoutRes and resolves the view model class from getViewModel. onCreate logs a screen-open
 * analytics event through that view model. onCreateView then lets the base inflate the view before
 * it sets the toolbar title from the same string that getScreenResId reports.
 */
package com.ixrotor.main.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.AboutUsFragmentBinding;
import com.ixrotor.main.viewmodels.MyPropertiesNavigator;
import com.talrinia.common.base.BaseFragment;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.FcmEventsEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;

public class AboutUsFragment extends BaseFragment<MyPropertiesNavigator, AboutUsFragmentBinding> {
    public static final String TAG = "a";
    private View mView;


    public AboutUsFragment() {
        // Required empty public constructor
    }

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public Class<MyPropertiesNavigator> getViewModel() {
        return MyPropertiesNavigator.class;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate and in onCreate rather than onCreateView, so the event fires
        // when the fragment is created and not each time its view is rebuilt.
        viewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_ABOUT_US, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = super.onCreateView(inflater, container, savedInstanceState);
        // Must follow super.onCreateView, because the toolbar is reached through the binding of
        // the layout that call inflates.
        setUpToolbar(binding.layoutToolbar.toolbar, getString(R.string.about_us), com.talrinia.login.R.color.toolbar_bg_color, false, null);
        initUI();
        return mView;
    }

    private void initUI() {


    }

    /**
     * Both onObserve overloads only delegate to the base, so view-model events get no handling
     * specific to this screen.
     */
    @Override
    public void onObserve(@NonNull ViewModelEventsEnum viewModelEvent, Object eventData) {
        super.onObserve(viewModelEvent, eventData);
    }

    @Override
    public void onObserve(@NonNull ViewModelEventsEnum viewModelEvent, int actionId, Object eventData) {
        super.onObserve(viewModelEvent, actionId, eventData);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_about;
    }

    @Override
    public int getScreenResId() {
        return R.string.about_us;
    }

}
