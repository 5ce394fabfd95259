/*
 * Binds the floor-plan full-image screen to a BaseViewModel and an isRTL flag, with one bit per
 * kind of change in mDirtyFlags. setVm, setIsRTL, onChangeVm and invalidateAll set bits and
 * request a rebind. executeBindings takes and clears those bits under the lock, then refreshes
 * only the view groups whose mask matches. Error texts and the error image come from
 * vm.errorResponse. Radio button text sizes follow isRTL, and the back icon is set only on a full
 * invalidation.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.common.util.StringUtils;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityFloorPlanFullImageBindingImpl extends ActivityFloorPlanFullImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array, filling
     * slots 9 to 22; slots 0 to 8 hold the root and the views that carry expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loader, 9);
        sViewsWithIds.put(R.id.guideline1, 10);
        sViewsWithIds.put(R.id.image_view_pager, 11);
        sViewsWithIds.put(R.id.web_view_floor_plan, 12);
        sViewsWithIds.put(R.id.constraint_error, 13);
        sViewsWithIds.put(R.id.guideline13, 14);
        sViewsWithIds.put(R.id.content_error, 15);
        sViewsWithIds.put(R.id.btn_bg, 16);
        sViewsWithIds.put(R.id.tv_bg, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.tv_floor_plan_title, 19);
        sViewsWithIds.put(R.id.rg_plan_dimension, 20);
        sViewsWithIds.put(R.id.next_ib, 21);
        sViewsWithIds.put(R.id.previous_ib, 22);
    }
    /**
     * Slot 0, the root ConstraintLayout; the parent binding has no field for it, so it is held
     * here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFloorPlanFullImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size mapBindings fills, indices 0 to 22, which covers the highest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityFloorPlanFullImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; only field 0, the view model registered in
        // setVm, uses it.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[16]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.talrinia.browselisting.ui.CustomWebView) bindings[12]
            );
        // Clears the layout tags that mapBindings used to find the views carrying expressions.
        this.btnRetry.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rb2d.setTag(null);
        this.rb3d.setTag(null);
        this.rb3dLive.setTag(null);
        this.searchResultErrorDetail.setTag(null);
        this.searchResultErrorDetail2.setTag(null);
        this.searchResultErrorIv.setTag(null);
        // Links the root view back to this binding so binding lookups on the root find it.
        setRootTag(root);
        // Schedules the first pass, which pushes every value into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so older bits are dropped; 0x8 falls inside both the
                // 0xd and 0xa masks and also has its own block, so the next pass runs every block.
                // It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays pending until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sends each BR id to its typed setter; an unknown id returns false so the caller knows
        // this binding did not take it.
        if (BR.vm == variableId) {
            setVm((com.talrinia.common.base.BaseViewModel) variable);
        }
        else if (BR.isRTL == variableId) {
            setIsRTL((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.talrinia.common.base.BaseViewModel Vm) {
        // Moves observation in local slot 0 to the new model, so its property changes reach
        // onFieldChange case 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks a replaced view model; it belongs to the 0xd mask, so the error views
            // refresh on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsRTL(boolean IsRTL) {
        this.mIsRTL = IsRTL;
        synchronized(this) {
            // Bit 0x2 marks a new isRTL value; it belongs only to the 0xa mask, so only the radio
            // button text sizes are recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isRTL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.talrinia.common.base.BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.talrinia.common.base.BaseViewModel VmObj, int fieldId) {
        // BR._all means the whole model changed, so it is handled like a new view model.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during this pass sets new
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrinia.common.model.ErrorResponse vmErrorResponse = null;
        com.talrinia.common.base.BaseViewModel vm = mVm;
        int vmErrorResponseMessageTitle = 0;
        int vmErrorResponseActionMessage = 0;
        int vmErrorResponseMessageDetails = 0;
        int vmErrorResponseResourceId = 0;
        java.lang.String vmErrorResponseMessageDetailsErrorDetailAndroidSearchResultErrorDetailForVmErrorResponseMessageTitle = null;
        boolean isRTL = mIsRTL;
        java.lang.String vmErrorResponseMessageDetailsErrorDetailAndroidSearchResultErrorDetailErrorResponseMessageDetailsRv2dvmErrorResponseMessageDetailsRv3dvmErrorResponseMessageDetails2 = null;
        float IsRTLRv2dRv3dDimenRv2dvmErrorResponseMessageDetailsRv3d13sspRv3d11ssp = 0;
        float converter = 0;
        android.widget.RadioButton rv3d = this.rb3d;
        android.widget.RadioButton rv2d = this.rb2d;
        android.widget.RadioButton rv3dLive = this.rb3dLive;

        float temp = 0;
        java.lang.String vmErrorResponseActionMessgErrorResponseMessageDetailsRv2dvmErrorResponseActionMessgRv3dvmErrorResponseActionMessg3 = null;

        // 0xd is 0x1 (new vm), 0x4 (errorResponse changed) and 0x8 (full invalidation). For
        // example, an errorResponse change leaves flags at 0x4: 0x4 & 0xd is nonzero, so the error
        // views refresh, while 0x4 & 0xa is 0, so text sizes stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {



                // If vm or its errorResponse is null, all four resource ids stay 0 and are still
                // resolved and pushed to the views below.
                if (vm != null) {
                    // read vm.errorResponse
                    vmErrorResponse = vm.getErrorResponse();
                }


                if (vmErrorResponse != null) {
                    // read vm.errorResponse.messageDetails
                    vmErrorResponseMessageDetails = vmErrorResponse.getMessageDetails();
                    // read vm.errorResponse.actionMessage
                    vmErrorResponseActionMessage = vmErrorResponse.getActionMessage();
                    // read vm.errorResponse.messageTitle
                    vmErrorResponseMessageTitle = vmErrorResponse.getMessageTitle();
                    // read vm.errorResponse.resourceId
                    vmErrorResponseResourceId = vmErrorResponse.getResourceId();
                }

                // Each resource id is turned into a string through the root view's context before
                // any view is touched.
                vmErrorResponseMessageDetailsErrorDetailAndroidSearchResultErrorDetailErrorResponseMessageDetailsRv2dvmErrorResponseMessageDetailsRv3dvmErrorResponseMessageDetails2 = StringUtils.getStringFromId(getRoot().getContext(), vmErrorResponseMessageDetails);
                vmErrorResponseActionMessgErrorResponseMessageDetailsRv2dvmErrorResponseActionMessgRv3dvmErrorResponseActionMessg3 = StringUtils.getStringFromId(getRoot().getContext(), vmErrorResponseActionMessage);
                vmErrorResponseMessageDetailsErrorDetailAndroidSearchResultErrorDetailForVmErrorResponseMessageTitle = StringUtils.getStringFromId(getRoot().getContext(), vmErrorResponseMessageTitle);
        }
        // 0xa is 0x2 (isRTL changed) and 0x8 (full invalidation). For example, setIsRTL(true)
        // leaves flags at 0x2, so this block runs, but 0x2 & 0xd is 0 and the error texts are not
        // reread.
        if((dirtyFlags & 0xaL) != 0) {

                if((dirtyFlags & 0xaL) != 0) {
                    if(isRTL) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

            // read isRTL ? @dimen/_13ssp : @dimen/_11ssp
            IsRTLRv2dRv3dDimenRv2dvmErrorResponseMessageDetailsRv3d13sspRv3d11ssp = ((isRTL) ? (rv2d.getResources().getDimension(R.dimen._13ssp)) : (rv2d.getResources().getDimension(R.dimen._11ssp)));
            // read isRTL ? @dimen/_13ssp : @dimen/_11ssp
            temp = ((isRTL) ? (rv3dLive.getResources().getDimension(R.dimen._13ssp)) : (rv3dLive.getResources().getDimension(R.dimen._11ssp)));
            // read isRTL ? @dimen/_13ssp : @dimen/_11ssp
            converter = ((isRTL) ? (rv3d.getResources().getDimension(R.dimen._13ssp)) : (rv3d.getResources().getDimension(R.dimen._11ssp)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The retry button shows the action message; the first detail view shows the title and
            // the second shows the details.
            TextViewBindingAdapter.setText(this.btnRetry, vmErrorResponseActionMessgErrorResponseMessageDetailsRv2dvmErrorResponseActionMessgRv3dvmErrorResponseActionMessg3);
            TextViewBindingAdapter.setText(this.searchResultErrorDetail, vmErrorResponseMessageDetailsErrorDetailAndroidSearchResultErrorDetailForVmErrorResponseMessageTitle);
            TextViewBindingAdapter.setText(this.searchResultErrorDetail2, vmErrorResponseMessageDetailsErrorDetailAndroidSearchResultErrorDetailErrorResponseMessageDetailsRv2dvmErrorResponseMessageDetailsRv3dvmErrorResponseMessageDetails2);
            // The error image comes from resourceId through the project's own binding adapter.
            com.talrinia.common.util.bindingAdapters.DataBindingAdapters.setImageViewResource(this.searchResultErrorIv, vmErrorResponseResourceId);
        }
        // Only invalidateAll sets 0x8, so the back icon is loaded on the first pass and after each
        // full invalidation, not on model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ibBack, AppCompatResources.getDrawable(ibBack.getContext(), R.drawable.ic_back_white));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // TextViewBindingAdapter.setTextSize applies the value in pixels, which matches the
            // pixel values from getDimension above.
            TextViewBindingAdapter.setTextSize(this.rb2d, IsRTLRv2dRv3dDimenRv2dvmErrorResponseMessageDetailsRv3d13sspRv3d11ssp);
            TextViewBindingAdapter.setTextSize(this.rb3d, converter);
            TextViewBindingAdapter.setTextSize(this.rb3dLive, temp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
