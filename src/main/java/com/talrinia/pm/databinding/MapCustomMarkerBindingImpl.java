/*
 * Concrete binding for the map marker layout: mapBindings fills a three-slot array with the root
 * LinearLayout at 0, the image at 1 and the text at 2, and the constructor passes them straight to
 * the superclass. With no variables or observed fields, rebinding only clears the dirty flag.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;
import com.google.android.material.textview.MaterialTextView;

public class MapCustomMarkerBindingImpl extends MapCustomMarkerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is taken by the root, so the two id'd views start at 1 and the array size passed
        // below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.marker_image, 1);
        sViewsWithIds.put(R.id.marker_text, 2);
    }
    private long mDirtyFlags = -1L;

    public MapCustomMarkerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MapCustomMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        // The root here is the llLayout field itself, so its tag is cleared before setRootTag
        // records this binding on that view.
        this.llLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks everything dirty; hasPendingBindings stays true until
                // executeBindings resets the flag to 0.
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
}
