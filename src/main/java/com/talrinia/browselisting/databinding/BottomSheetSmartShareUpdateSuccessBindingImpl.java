/*
 * Connects an inflated layout's views to the typed fields of its base binding and binds no
 * variables. The constructor maps the view tree into a six-slot array, passes five id-tagged views
 * to the superclass, clears the root's tag and queues one rebind. executeBindings then only clears
 * the single dirty flag. setVariable accepts any id without storing anything.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.browselisting.R;

public class BottomSheetSmartShareUpdateSuccessBindingImpl extends BottomSheetSmartShareUpdateSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slot 0 holds the root, so
        // the ids start at 1.
        sViewsWithIds.put(R.id.handle, 1);
        sViewsWithIds.put(R.id.tv_list_updated, 2);
        sViewsWithIds.put(R.id.tv_send_enquirer_list, 3);
        sViewsWithIds.put(R.id.tv_copy_link, 4);
        sViewsWithIds.put(R.id.tv_share_options, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetSmartShareUpdateSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 6 slots: the root at 0, plus the five ids
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetSmartShareUpdateSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange always
        // returns false. Slot 4 (tv_copy_link) is passed as a FrameLayout, and slots 2, 3 and 5
        // are passed as text views.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root once mapping has located it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // There are no variables, so every variableId reports true even though nothing is
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs binding, so clearing the flags is all that makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
