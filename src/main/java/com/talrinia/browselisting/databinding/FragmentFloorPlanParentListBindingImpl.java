/*
 * Binds a floor-plan view model to a fragment layout that has a search field, an included toolbar
 * and an error panel. Construction maps the inflated view tree into a 17-slot array, passes the
 * typed views to the parent binding and marks everything dirty. Setting the view model, or an
 * errorResponse change reported by it, ORs a bit into mDirtyFlags under a lock. executeBindings
 * later takes and clears those bits and writes only the views they cover. The included toolbar
 * binding shares the lifecycle owner, is invalidated together with this one and is handed control
 * at the end of every pass.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ToolbarBinding;
import app.res.LayoutIds;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentFloorPlanParentListBindingImpl extends FragmentFloorPlanParentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 0, the root, includes the toolbar layout, and the toolbar's binding is placed in
        // slot 7 of the mapped array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {LayoutIds.LAYOUT_TOOLBAR});
        // Maps the ids of views with no bound expressions to their array slots; the other slots
        // are filled from tagged views and from the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 6);
        sViewsWithIds.put(R.id.data_group, 8);
        sViewsWithIds.put(R.id.guideline_left, 9);
        sViewsWithIds.put(R.id.guideline_right, 10);
        sViewsWithIds.put(R.id.tv_floor_plan_info, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.tv_location_title, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.cl_error, 15);
        sViewsWithIds.put(R.id.guideline, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFloorPlanParentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the slot array, so it must cover every index used in sIncludes,
        // sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentFloorPlanParentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 is the view model and 1 is the included
        // toolbar, which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (ToolbarBinding) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapping used to find the bound views.
        this.etSearch.setTag(null);
        this.goBackBtn.setTag(null);
        this.ivError.setTag(null);
        // Ties the toolbar binding to this one as its container.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvErrorDesc.setTag(null);
        this.tvErrorTitle.setTag(null);
        setRootTag(root);
        // The field initializer sets all-ones after the parent constructor returns, and this call
        // then narrows the flags to the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and the only one that re-applies the search icon; it
                // also lies inside the 0xd mask, so the error views are rebound as well.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so that it also rebinds fully.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings hands
        // control to it.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((FloorPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FloorPlanViewModel Vm) {
        // Moves the observer from any previous model to this one under local field id 0 before
        // storing it, so later property callbacks from this instance reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 records a new model; it is inside the 0xd mask, so the error views are read
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so both bindings observe under the same
        // lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((FloorPlanViewModel) object, fieldId);
            case 1 :
                return onChangeLayoutToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FloorPlanViewModel Vm, int fieldId) {
        // A change to all properties is treated like a new model (0x1) and an errorResponse change
        // sets 0x4; any other property returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorResponse) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(ToolbarBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 records a toolbar change but is outside both masks in executeBindings;
                    // the toolbar is refreshed through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes that arrive during binding set
            // fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmErrorResponseActionMessageStringUiMessageMobileUiErrorLayoutTrialViewBindingCheckErrorImpl5 = null;
        int vmErrorResponseGetActionMessageInt = 0;
        java.lang.String vmErrorResponseMessageDetailsStringUiMessageMobileUiErrorLayoutTrialViewBindingCheckErrorImpl3 = null;
        int vmErrorResponseGetMessageDetailsInt = 0;
        com.talrinia.common.model.ErrorResponse vmErrorResponse = null;
        int vmErrorResponseGetResourceIdInt = 0;
        int vmErrorResponseGetMessageTitleInt = 0;
        com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel vm = mVm;
        java.lang.String vmErrorResponseMessageTitleStringUiMessageMobileUiErrorLayoutTrialViewBindingCheckErrorImpl = null;

        // 0xd is 0x1 | 0x4 | 0x8: a new model, an errorResponse change or a full refresh. For
        // example, after only an errorResponse change the flags are 0x4. Because 0x4 & 0xd is
        // nonzero this block runs, while 0x4 & 0x8 is zero, so the search icon is not set again.
        if((dirtyFlags & 0xdL) != 0) {

            if (vm != null) {
                // vm.getErrorResponse()
                vmErrorResponse = vm.getErrorResponse();
            }

            // With no model or no error response, every id stays 0, and that 0 is what gets passed
            // to getStringFromId and to the image adapter.
            if(vmErrorResponse != null) {
                // read vm.errorResponse.messageDetails
                vmErrorResponseGetMessageDetailsInt = vmErrorResponse.getMessageDetails();
                // read vm.errorResponse.actionMessage
                vmErrorResponseGetActionMessageInt = vmErrorResponse.getActionMessage();
                // read vm.errorResponse.messageTitle
                vmErrorResponseGetMessageTitleInt = vmErrorResponse.getMessageTitle();
                // read vm.errorResponse.resourceId
                vmErrorResponseGetResourceIdInt = vmErrorResponse.getResourceId();
            }


                // read StringUtils.getStringFromId(vm.errorResponse.messageDetails)
                vmErrorResponseMessageDetailsStringUiMessageMobileUiErrorLayoutTrialViewBindingCheckErrorImpl3 = com.talrinia.common.util.StringUtils.getStringFromId(getRoot().getContext(), vmErrorResponseGetMessageDetailsInt);
                // read StringUtils.getStringFromId(vm.errorResponse.actionMessage)
                vmErrorResponseActionMessageStringUiMessageMobileUiErrorLayoutTrialViewBindingCheckErrorImpl5 = com.talrinia.common.util.StringUtils.getStringFromId(getRoot().getContext(), vmErrorResponseGetActionMessageInt);
                // read StringUtils.getStringFromId(vm.errorResponse.messageTitle)
                vmErrorResponseMessageTitleStringUiMessageMobileUiErrorLayoutTrialViewBindingCheckErrorImpl = com.talrinia.common.util.StringUtils.getStringFromId(getRoot().getContext(), vmErrorResponseGetMessageTitleInt);
        }
        // The search icon is fixed, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.etSearch, AppCompatResources.getDrawable(this.etSearch.getContext(), R.drawable.ic_search_grey));
        }
        if((dirtyFlags & 0xdL) != 0) {

            // These setters run under the same mask as the reads above, so they only receive
            // values computed in this pass.
            TextViewBindingAdapter.setText(this.goBackBtn, vmErrorResponseActionMessageStringUiMessageMobileUiErrorLayoutTrialViewBindingCheckErrorImpl5);
            com.talrinia.common.util.bindingAdapters.DataBindingAdapters.setImageViewResource(this.ivError, vmErrorResponseGetResourceIdInt);
            TextViewBindingAdapter.setText(this.tvErrorDesc, vmErrorResponseMessageDetailsStringUiMessageMobileUiErrorLayoutTrialViewBindingCheckErrorImpl3);
            TextViewBindingAdapter.setText(this.tvErrorTitle, vmErrorResponseMessageTitleStringUiMessageMobileUiErrorLayoutTrialViewBindingCheckErrorImpl);
        }
        // Hands control to the toolbar binding on every pass, whatever bits were set here.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
