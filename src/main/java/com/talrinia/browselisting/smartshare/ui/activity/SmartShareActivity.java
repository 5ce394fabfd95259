package com.talrinia.browselisting.smartshare.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3;
import com.talrinia.browselisting.smartshare.enums.SmartShareUserRole;
import com.talrinia.browselisting.smartshare.model.SmartShare;
import com.talrinia.browselisting.smartshare.ui.fragment.SmartShareFragment;
import com.talrinia.browselisting.smartshare.ui.fragment.SmartShareSelectionSummaryFragment;
import com.talrinia.browselisting.smartshare.viewmodel.SmartShareViewModel;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.analytics.PageNamesEnum;

/**
 * Hosts the smart share screens: the shared shortlist, the property selection and the selection
 * summary. The shortlist and role come in with the intent and are kept in the shared view model,
 * which the screens read from this activity.
 */
public class SmartShareActivity extends BaseActivity<SmartShareViewModel, ViewDataBinding> {

    public static final String SMART_SHARE_KEY = "smart_share";
    public static final String SMART_SHARE_ROLE_KEY = "smart_share_role";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmartShare smartShare = getIntent().getParcelableExtra(SMART_SHARE_KEY);
        if (smartShare != null) {
            viewModel.setSmartShare(smartShare);
        }
        String role = getIntent().getStringExtra(SMART_SHARE_ROLE_KEY);
        if (role != null) {
            viewModel.setSmartShareRole(SmartShareUserRole.valueOf(role));
        }
        if (savedInstanceState == null) {
            addSmartShareFragment(false);
        }
    }

    public SmartShareViewModel getSmartShareViewModel() {
        return viewModel;
    }

    /**
     * Shows the shortlist. With isUpdate the screens above it are dropped first, so the updated
     * list is shown on its own, with the share sheet of its link.
     */
    public void addSmartShareFragment(boolean isUpdate) {
        if (isUpdate) {
            getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Fragment shortlist = getSmartShareFragment();
        if (isUpdate && shortlist != null) {
            Bundle arguments = new Bundle();
            arguments.putBoolean(SmartShareFragment.SHOW_SHARE_SHEET, true);
            shortlist.setArguments(arguments);
        }
        showFragment(shortlist, false);
    }

    /** The sign-in that the summary's "generate link" starts hands its answer back to the summary. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.smart_share_container);
        if (requestCode == PropertyDetailActivityRevision3.REQUEST_CODE_SMART_SHARE_LOGIN && resultCode == RESULT_OK
                && shown instanceof SmartShareSelectionSummaryFragment) {
            ((SmartShareSelectionSummaryFragment<?>) shown).handleLoginResult();
        }
    }

    public void openSmartShareSelectPropertiesFragment() {
        showFragment(getSmartShareSelectPropertiesFragment(), true);
    }

    public void openSmartShareSelectionSummaryFragment() {
        showFragment(getSmartShareSelectionSummaryFragment(), true);
    }

    public void openFilterFragment() {
        showFragment(getFilterFragment(), true);
    }

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        if (fragment == null) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.smart_share_container, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    /**
     * The screens are supplied by the app, which extends them; without them nothing is shown.
     */
    protected Fragment getSmartShareFragment() {
        return null;
    }

    protected Fragment getSmartShareSelectPropertiesFragment() {
        return null;
    }

    protected Fragment getSmartShareSelectionSummaryFragment() {
        return null;
    }

    protected Fragment getFilterFragment() {
        return null;
    }

    @Override
    public boolean isToNotUseViewBinding() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_smart_share;
    }

    @Override
    public Class<? extends SmartShareViewModel> getViewModel() {
        return SmartShareViewModel.class;
    }

    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_SMART_SHARE.getValue();
    }
}
