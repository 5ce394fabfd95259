/*
 * Binds the report-success screen. The root layout hosts two included bindings, a toolbar and a
 * progress bar, and a constraint view and a continue button are found by id. The public
 * constructor fills five slots through mapBindings. The private constructor wires the children and
 * calls invalidateAll, which sets bit 0x2. executeBindings then sets the toolbar's cross icon and
 * report-property title on that bit and runs both children's bindings. No variables are bound.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.browselisting.BR;

public class FragmentReportAdSuccessBindingImpl extends FragmentReportAdSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 is the root, and its two includes go to slots 1 and 2 in the order of
        // the name and layout arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"toolbar_with_title_and_back_button", "progressbar_black_transparent"},
                new int[] {1, 2},
                new int[] {com.talrinia.browselisting.R.layout.toolbar_with_title_and_back_button,
                        com.talrinia.browselisting.R.layout.progressbar_black_transparent});
        // Views found by id take the remaining slots 3 and 4, so the constructor can cast
        // bindings[3] and bindings[4] directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.browselisting.R.id.contraint_main, 3);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.continue_btn, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.talrinia.browselisting.databinding.ProgressbarBlackTransparentBinding mboundView01;

    public FragmentReportAdSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentReportAdSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the toolbar binding, which onFieldChange handles as
        // field 0.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (LinearLayout) bindings[3]
            , (com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) bindings[1]
            );
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.talrinia.browselisting.databinding.ProgressbarBlackTransparentBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2, so the first executeBindings pass still
        // writes the toolbar icon and title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Both children are invalidated as well, so a full rebind also reaches the included
        // layouts.
        layoutToolbar.invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // This layout declares no variables, so any id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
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
        // Only a whole-object change of the toolbar sets bit 0x1; any other field id returns false
        // and sets nothing.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the icon and title are rewritten only on a full
        // invalidate. A toolbar change (0x1) only reruns the children below.
        if ((dirtyFlags & 0x2L) != 0) {

            layoutToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.talrinia.browselisting.R.drawable.ic_cross_btn));
            layoutToolbar.setTitle(getRoot().getResources().getString(com.talrinia.browselisting.R.string.STR_REPORT_PROPERTY));
        }
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
