/*
 * Displays a GetStartedData object by binding it into the layout. The factory stores the data as a
 * parcelable in the fragment arguments. onViewCreated reads it back under the same key and passes
 * it to the data binding, so the data survives fragment recreation along with the arguments.
 */
package com.ixrotor.main.views.fragments;

import android.os.Bundle;
import android.view.View;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.FragmentGetStartedPageBinding;
import com.ixrotor.main.models.GetStartedData;
import com.ixrotor.main.viewmodels.BaseUserViewModel;
import com.talrinia.common.base.BaseFragment;

public class GetStartedPageFragment extends BaseFragment<BaseUserViewModel, FragmentGetStartedPageBinding> {

    private static String KEY_GET_STARTED_DATA = "getStartedData";

    public static GetStartedPageFragment newInstance(GetStartedData getStartedData){
        Bundle args = new Bundle();
        args.putParcelable(KEY_GET_STARTED_DATA,getStartedData);

        GetStartedPageFragment getStartedPageFragment = new GetStartedPageFragment();
        getStartedPageFragment.setArguments(args);
        return getStartedPageFragment;
    }

    @Override
    public Class<BaseUserViewModel> getViewModel() {
        return BaseUserViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_get_started_page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When no arguments were set, the binding variable is simply left unset.
        Bundle bundle = getArguments();
        if(bundle != null){
            GetStartedData  getStartedData = bundle.getParcelable(KEY_GET_STARTED_DATA);
            binding.setGetStartedData(getStartedData);
        }
    }
}
