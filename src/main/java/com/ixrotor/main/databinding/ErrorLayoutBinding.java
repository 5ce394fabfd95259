/*
 * Fills an error screen from a view model's ErrorResponse. setVm registers the model as observable
 * slot 0 and marks it dirty, and onFieldChange turns change notices from the model or the included
 * toolbar into dirty bits. executeBindings reads four resource ids from the response: it turns
 * three into strings through StringUtils and uses the fourth as an image. It then writes them into
 * the title, description, button and error image. The included toolbar binding is a child, so
 * invalidation, pending checks, the lifecycle owner and execution are all passed on to it. Dirty
 * bits are 0x1 for the model replaced or wholly changed, 0x2 for the toolbar, 0x4 for model field
 * 67 and 0x8 for a full invalidation.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToolbarBinding;

import com.ixrotor.main.viewmodels.EmailAlertsViewModel;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.model.ErrorResponse;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;
import com.talrinia.pm.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ErrorLayoutBinding extends ManageAlertsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for 11 slots. The view at slot 1, the AppBarLayout, holds an included
        // layout_toolbar whose binding goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{6}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views that carry no binding tag are found by id and take slots 7 to 10.
        sViewsWithIds.put(com.bayut.bayuteg.R.id.recycler_manage_alerts, 7);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.group_error, 8);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.guideline_error_top, 9);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.cl_snackbar, 10);
    }

    /**
     * The root ConstraintLayout is not exposed by the superclass; it is kept here only so its tag
     * can be cleared.
     */
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public ErrorLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ErrorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for the view model and 1 for the toolbar binding.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[1]
                , (CoordinatorLayout) bindings[10]
                , (Button) bindings[5]
                , (Group) bindings[8]
                , (Guideline) bindings[9]
                , (ImageView) bindings[2]
                , (ToolbarBinding) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        mDirtyFlags = -1L;
        appBarLayout.setTag(null);
        goBackBtn.setTag(null);
        ivError.setTag(null);
        // Makes layoutToolbar a child of this binding, so the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(layoutToolbar);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        tvErrorDescription.setTag(null);
        tvErrorTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when only the toolbar has some. Otherwise a caller that checks
        // before executing would leave a stale toolbar.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so both bindings observe under one lifecycle.
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit 0x8, which the 0xd mask in executeBindings covers, so
            // every error view reloads. The toolbar is invalidated on its own below.
            mDirtyFlags = 8L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((EmailAlertsViewModel) object, fieldId);
            case 1:
                return onChangeLayoutToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(EmailAlertsViewModel Vm, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1, and field 67 sets 0x4. Any other
        // field returns false, so it causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutToolbar(ToolbarBinding LayoutToolbar, int fieldId) {
        // 0x2 is outside the 0xd mask, so a toolbar change does not reload the error views; only
        // the toolbar's own pass runs.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel Vm = mVm;
        // 0xd is 0x1, 0x4 and 0x8 combined. After setVm the flags are 0x1, and 0x1 & 0xd is
        // nonzero, so the response is read. A toolbar-only change gives 0x2 & 0xd = 0, so it is
        // skipped.
        long dirtyFlagsForVmErrorResponse = dirtyFlags & 0xdL;
        String vmErrorResponseMessageDetailsResGetRootContextVmErrorResponseMessageDetailsRes = null;
        ErrorResponse vmErrorResponse = null;
        String vmErrorResponseActionMessageResGetRootContextVmErrorResponseActionMessageRes = null;
        String vmErrorResponseMessageTitleResGetRootContextVmErrorResponseMessageTitleRes = null;
        int vmErrorResponseResourceId = 0;
        if (dirtyFlagsForVmErrorResponse != 0) {
            // With no model or no response, every resource id stays 0, and that 0 goes to
            // StringUtils and the image adapter as it is.
            if (Vm != null) {
                vmErrorResponse = Vm.getErrorResponse();
            }
            int vmErrorResponseMessageDetailsRes = 0;
            int vmErrorResponseActionMessageRes = 0;
            int vmErrorResponseMessageTitleRes = 0;
            if (vmErrorResponse != null) {
                vmErrorResponseMessageDetailsRes = vmErrorResponse.getMessageDetails();
                vmErrorResponseActionMessageRes = vmErrorResponse.getActionMessage();
                vmErrorResponseMessageTitleRes = vmErrorResponse.getMessageTitle();
                vmErrorResponseResourceId = vmErrorResponse.getResourceId();
            }
            vmErrorResponseMessageDetailsResGetRootContextVmErrorResponseMessageDetailsRes = StringUtils.getStringFromId(getRoot().getContext(), vmErrorResponseMessageDetailsRes);
            vmErrorResponseActionMessageResGetRootContextVmErrorResponseActionMessageRes = StringUtils.getStringFromId(getRoot().getContext(), vmErrorResponseActionMessageRes);
            vmErrorResponseMessageTitleResGetRootContextVmErrorResponseMessageTitleRes = StringUtils.getStringFromId(getRoot().getContext(), vmErrorResponseMessageTitleRes);
        }
        // The views are written only in a pass that has just recomputed the response values.
        // Outside such a pass the locals still hold their null and 0 defaults, which would blank
        // the views.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.goBackBtn, vmErrorResponseActionMessageResGetRootContextVmErrorResponseActionMessageRes);
            DataBindingAdapters.setImageViewResource(this.ivError, vmErrorResponseResourceId);
            TextViewBindingAdapter.setText(this.tvErrorDescription, vmErrorResponseMessageDetailsResGetRootContextVmErrorResponseMessageDetailsRes);
            TextViewBindingAdapter.setText(this.tvErrorTitle, vmErrorResponseMessageTitleResGetRootContextVmErrorResponseMessageTitleRes);
        }
        // Runs the included toolbar's bindings after this binding's own, on every pass, whichever
        // bits were set.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 270 is accepted. A value of another type throws ClassCastException at the cast.
        if (270 == variableId) {
            setVm((EmailAlertsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable EmailAlertsViewModel Vm) {
        // Moves observation on slot 0 from the previous model to this one before storing it.
        // Listeners are then told of the change and a rebind is scheduled.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

}
