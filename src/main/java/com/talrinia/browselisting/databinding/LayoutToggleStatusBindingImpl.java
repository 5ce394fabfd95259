/*
 * Connects the toggle-status layout to its RadioGroup root and four radio buttons; the layout
 * declares no data variables. The public constructor collects the views in one mapBindings pass
 * into a five-slot array keyed by sViewsWithIds. The private constructor casts them into the
 * parent's fields. The dirty flag only signals that the first, empty binding pass is pending until
 * executeBindings clears it.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.browselisting.R;

public class LayoutToggleStatusBindingImpl extends LayoutToggleStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Buttons first, second, third and fourth take slots 1 to 4 in that order, with slot 0
        // kept for the RadioGroup root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_first, 1);
        sViewsWithIds.put(R.id.rb_second, 2);
        sViewsWithIds.put(R.id.rb_third, 3);
        sViewsWithIds.put(R.id.rb_fourth, 4);
    }

    public LayoutToggleStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutToggleStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes rbFirst, rbFourth, rbSecond and rbThird in that order. So slots 1, 4, 2
        // and 3 are passed, which keeps each button in its own field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[0]
            );
        // Clears the layout tag on the RadioGroup after mapping. setRootTag then stores this
        // binding on the root view.
        this.rgToggleStatus.setTag(null);
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
