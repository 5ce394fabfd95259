/*
 * Fills the view fields of ActivityAddDeveloperBinding from an already inflated view tree; it has
 * no variables and no expressions to evaluate. The public constructor asks
 * ViewDataBinding.mapBindings to collect 19 views into an array, using sViewsWithIds to put each
 * id at a fixed index. The private constructor then casts those slots into the parent's
 * constructor in the parent's parameter order. The dirty-flag methods only track whether the first
 * bind is still pending, and executeBindings clears that flag without touching any view.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class SearchFilterBinding extends ActivityAddDeveloperBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 holds the root ConstraintLayout,
        // so the highest index here, 18, fits the array size of 19 passed to mapBindings. A new
        // entry needs a free index below that size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.ll_input_container, 3);
        sViewsWithIds.put(R.id.et_search_field, 4);
        sViewsWithIds.put(R.id.rv_selected_list, 5);
        sViewsWithIds.put(com.talrinia.pm.R.id.barrier, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.rv_developer_list, 8);
        sViewsWithIds.put(com.talrinia.login.R.id.constraint_error, 9);
        sViewsWithIds.put(com.talrinia.login.R.id.search_result_error_iv, 10);
        sViewsWithIds.put(com.talrinia.login.R.id.search_result_error_detail, 11);
        sViewsWithIds.put(com.talrinia.login.R.id.search_result_error_detail_2, 12);
        sViewsWithIds.put(com.talrinia.login.R.id.guideline13, 13);
        sViewsWithIds.put(R.id.ll_error_container, 14);
        sViewsWithIds.put(R.id.tv_dismiss_error, 15);
        sViewsWithIds.put(com.talrinia.login.R.id.ll_button_container, 16);
        sViewsWithIds.put(R.id.tv_reset, 17);
        sViewsWithIds.put(R.id.tv_apply, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable fields are watched; this is why
        // onFieldChange returns false. The casts follow the parent constructor's parameter order
        // rather than slot order, so slot 6 comes first. A mismatch throws ClassCastException or
        // wires the wrong view to a field of the same type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs. This replaces the
        // all-ones value that the field initializer gave mDirtyFlags after super() returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, as the mapping below shows, so a full invalidation is just
                // 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because only invalidateAll sets
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, because the binding declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
