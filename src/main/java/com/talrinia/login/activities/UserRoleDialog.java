/*
 * Shows a dialog for picking a role for a registration model. onCreate requires a "registerModel"
 * parcelable in the arguments, gives it to the view model, and seeds selectedUserRole from its
 * role. onCreateView observes the grouped role data with the excluded roles left out and builds a
 * UserRolesAdapter that preselects that role's id. Adapter taps replace selectedUserRole through
 * onClick(int, UserRoles), and Done writes it into the host activity's registration model.
 */
package com.talrinia.login.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.base.BaseDialogFragment;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.model.GroupUserRolesInfo;
import com.talrinia.common.model.UserRoles;
import com.talrinia.common.model.useraccounts.RegisterModel;
import com.talrinia.common.util.Configuration;
import com.talrinia.login.R;
import com.talrinia.login.auth.RegisterActivity;
import com.talrinia.login.databinding.UserRolesDialogBinding;
import com.talrinia.login.viewmodels.RegisterViewModel;
import com.talrinia.login.viewmodels.UserRoleViewModel;

import java.util.List;

public class UserRoleDialog extends BaseDialogFragment<UserRoleViewModel, UserRolesDialogBinding> implements View.OnClickListener, UserRolesAdapter.OnClickListener {

    /**
     * Replaced on each adapter tap and written back only when Done is pressed.
     */
    UserRoles selectedUserRole = null;

    public static UserRoleDialog newInstance() {
        return new UserRoleDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.user_roles_dialog;
    }

    @Override
    public void onObserve(ViewModelEventsEnum viewModelEvent, Object data) {
    }

    @Override
    public Class<UserRoleViewModel> getViewModel() {
        return UserRoleViewModel.class;
    }

    @Override
    public void onObserve(ViewModelEventsEnum baseEvents, int integer, Object data) {
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_done) {
            // Requires the host activity to be a RegisterActivity whose viewModel is a
            // RegisterViewModel, otherwise the casts throw. The role is written to that model, not
            // to the one read from the arguments.
            RegisterModel registerModel = ((RegisterViewModel) ((RegisterActivity) getActivity()).viewModel).getRegisterModel();
            registerModel.setRole(selectedUserRole);
            dismiss();
        } else
            dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogTheme);

        // getArguments() is null when no arguments were set, so the dialog must be created with a
        // bundle holding "registerModel".
        RegisterModel registerModel = getArguments().getParcelable("registerModel");
        viewModel.setRegisterModel(registerModel);

        // An empty UserRoles stands in when no role is set, so getUserRoleId() in onCreateView
        // always has an object to call.
        selectedUserRole = registerModel.getRole() == null ? new UserRoles() : registerModel.getRole();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.btnDone.setOnClickListener(this);
        binding.ibClose.setOnClickListener(this);
        binding.lvUserRoles.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The observer is tied to the view lifecycle, so it is removed with the view. Each
        // emission builds a new adapter whose preselection comes from the current
        // selectedUserRole.
        viewModel.getGroupInfoUserRole(Configuration.userRolesExcluded).observe(
                getViewLifecycleOwner(),
                new Observer<List<GroupUserRolesInfo>>() {
                    @Override
                    public void onChanged(List<GroupUserRolesInfo> groupInfo) {
                        binding.setUserRoleAdapter(new UserRolesAdapter(getContext(), groupInfo,
                                Configuration.getLanguageEnum(viewModel.getPreferenceHandler()), UserRoleDialog.this,
                                selectedUserRole.getUserRoleId()));

                    }
                });
        return view;
    }

    @Override
    public void onClick(int position, UserRoles userRole) {
        // Only the latest tapped role is kept; the position is not used.
        this.selectedUserRole = userRole;
    }
}
