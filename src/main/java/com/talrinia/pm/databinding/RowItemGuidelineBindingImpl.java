/*
 * Concrete binding for a guideline row whose root is a LinearRoundedCornersLayout. It finds the
 * root, the image view and the text view once, then tracks a single dirty bit that invalidateAll
 * sets and executeBindings clears. With no variables or observed fields, setVariable,
 * onFieldChange and executeBindings change no view, and hasPendingBindings only tests whether the
 * flag word is non-zero.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.pm.R;

public class RowItemGuidelineBindingImpl extends RowItemGuidelineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view takes slot 1 and the text view slot 2; slot 0 is the root, hence the size
        // 3 below.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.txt_guideline, 2);
    }
    @NonNull
    private final com.talrinia.pm.ui.custom_layouts.LinearRoundedCornersLayout mboundView0;

    public RowItemGuidelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the tree once here, so the views are never looked up again.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowItemGuidelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Kept private because the abstract class exposes only the image and text views, not the
        // root.
        this.mboundView0 = (com.talrinia.pm.ui.custom_layouts.LinearRoundedCornersLayout) bindings[0];
        // The layout's tag is removed from the root, then setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the flag at construction makes the first pass run executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reads under the same lock as the writers, so it sees their latest flag value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this clear, hasPendingBindings stays false until invalidateAll sets the bit
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
