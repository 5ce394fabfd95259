/*
 * Binds a floor-plan view model to the search-list layout. The layout has an error panel fed from
 * the model's errorResponse and a location title whose gravity follows a right-to-left boolean
 * resource. The constructor maps the view tree into nine slots, passes the typed views to the
 * parent and requests a full bind. setVm and the model's property callbacks OR bits into
 * mDirtyFlags under a lock. executeBindings takes and clears those bits, rebinds the error panel
 * when any bit is set, and sets the title's gravity only on a full refresh.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentFloorPlanSearchListBindingImpl extends FragmentFloorPlanSearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only the three views without bound expressions are listed
        // by id, and the rest are found by tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.cl_error, 7);
        sViewsWithIds.put(R.id.guideline, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFloorPlanSearchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: slot 0 is the root, slots 1 to 5 are the bound views, and slots 6 to 8 are the
        // ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFloorPlanSearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the view model, under local id 0.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Resets the tags used to locate these views, since mapping is finished.
        this.goBackBtn.setTag(null);
        this.ivError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvErrorDesc.setTag(null);
        this.tvErrorTitle.setTag(null);
        this.tvLocationTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only one that drives the gravity step; it
                // also lies inside the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Re-registers the observer from any previous model onto this one as local field 0, so its
        // property callbacks reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 records a new model; it triggers the error-panel step but not the gravity step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((FloorPlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FloorPlanViewModel Vm, int fieldId) {
        // Whole-object changes map to 0x1 and errorResponse changes map to 0x2; other properties
        // return false and leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorResponse) {
            synchronized(this) {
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
            // Swaps the flags under the lock so that bits set during this pass wait for the next
            // one.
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

        // Reads the right-to-left resource only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
                // read tvLocationTitle.resources.getBoolean(R.bool.is_right_to_left)
                boolean tvLocationTitleIsRightToLeft = this.tvLocationTitle.getResources().getBoolean(R.bool.is_right_to_left);
            if((dirtyFlags & 0x4L) != 0) {
                if(tvLocationTitleIsRightToLeft) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // 0x7 covers a new model (0x1), an errorResponse change (0x2) and a full refresh (0x4).
        // For example, flags of 0x2 give 0x2 & 0x7 = 0x2, so the panel is rebound, while 0x2 & 0x4
        // = 0 leaves the title gravity as it was.
        if((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // vm.getErrorResponse()
                vmErrorResponse = vm.getErrorResponse();
            }

            // Without a model or an error response all four ids remain 0, and those zeros are what
            // reach getStringFromId and the image adapter.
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
        // Uses the same mask as the reads, so the views receive only values computed in this pass.
        if((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.goBackBtn, vmErrorResponseActionMessageStringUiMessageMobileUiErrorLayoutTrialViewBindingCheckErrorImpl5);
            com.talrinia.common.util.bindingAdapters.DataBindingAdapters.setImageViewResource(this.ivError, vmErrorResponseGetResourceIdInt);
            TextViewBindingAdapter.setText(this.tvErrorDesc, vmErrorResponseMessageDetailsStringUiMessageMobileUiErrorLayoutTrialViewBindingCheckErrorImpl3);
            TextViewBindingAdapter.setText(this.tvErrorTitle, vmErrorResponseMessageTitleStringUiMessageMobileUiErrorLayoutTrialViewBindingCheckErrorImpl);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Reads the resource again: true gives Gravity.RIGHT and false gives Gravity.LEFT.
            // Both are absolute sides, so the alignment follows the resource value when the bind
            // runs.
            this.tvLocationTitle.setGravity(this.tvLocationTitle.getResources().getBoolean(R.bool.is_right_to_left) ? Gravity.RIGHT : Gravity.LEFT);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
