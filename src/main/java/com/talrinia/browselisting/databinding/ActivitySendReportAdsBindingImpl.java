/*
 * Binds the report screen's layout: a RelativeLayout root holding an included toolbar layout, an
 * included progress bar layout and a FrameLayout fragment container. The constructor maps the
 * inflated views into a four-slot array, registers both included bindings as children and marks
 * everything dirty. Dirty bits live in mDirtyFlags under a lock: 0x2 requests a full refresh and
 * 0x1 records a whole-object change in the toolbar binding. executeBindings reads and clears those
 * bits, sets the toolbar's back icon and title on a full refresh, and then runs both child
 * bindings.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

import androidx.appcompat.content.res.AppCompatResources;
import app.databinding.LinearContainerBinding;
import app.res.LayoutIds;

public class ActivitySendReportAdsBindingImpl extends ActivitySendReportAdsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total; the includes registered on the root view (slot 0) take slots 1 and
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar_with_title_and_back_button", "progressbar"},
                new int[] {1, 2}, new int[] {R.layout.toolbar_with_title_and_back_button, LayoutIds.progressbar});
        sViewsWithIds = new SparseIntArray();
        // The fragment container gets slot 3, which the constructor passes to the superclass as
        // its FrameLayout.
        sViewsWithIds.put(R.id.fragment_container, 3);
    }
    // views
    private final RelativeLayout mboundView0;
    private final LinearContainerBinding mboundView01;
    // System Internal; Should not be used by developers
    private long mDirtyFlags = -1L;

    public ActivitySendReportAdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array whose indexes match the slot
        // numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySendReportAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means one observed object, the toolbar binding, which
        // onFieldChange reports as local field 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.layoutToolbar);
        this.mboundView01 = (LinearContainerBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass applies the toolbar icon and
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x2 alone makes
                // executeBindings run its only block.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        // Children are invalidated as well, so their next pass redraws everything they own.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding LayoutToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit. Any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during the pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After invalidateAll the flags are 0x2, so the icon and title are set. A toolbar change
        // alone gives 0x1, which skips this block, but the children below still execute.
        if ((dirtyFlags & 0x2L) != 0L) {
                this.layoutToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_24));
                this.layoutToolbar.setTitle(getRoot().getResources().getString(R.string.STR_REPORT_PROPERTY));
        }
        // Children execute after the icon and title have been set on the toolbar binding.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(mboundView01);
    }
}
