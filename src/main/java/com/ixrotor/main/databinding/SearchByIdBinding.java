/*
 * Binds a search-by-id layout: a LinearLayout container in slot 0, an EditText in slot 1 and, in
 * slot 2, the TextView with the btn_search_by_id id. The constructor clears the container's tag,
 * attaches the binding to the root and queues a first pass. executeBindings only resets the dirty
 * flag, so the views are exposed only through the superclass fields for other code to use.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class SearchByIdBinding extends LayoutSearchPropertyByIdBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search_by_id, 1);
        sViewsWithIds.put(R.id.btn_search_by_id, 2);
    }

    private long mDirtyFlags = -1L;

    public SearchByIdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchByIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views as button, edit text, then container, which is slot order
        // 2, 1, 0 rather than ascending.
        super(bindingComponent, root, 0, (TextView) bindings[2], (EditText) bindings[1], (LinearLayout) bindings[0]);
        this.searchByIdViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses, and any nonzero value makes
            // hasPendingBindings return true.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
