/*
 * Binds the text-child layout. The container is the root in slot 0, the title is in slot 1 and the
 * edit text in slot 2. The feature and item title variables are only stored. A change to the
 * watched feature object sets bit 0x1, and invalidateAll sets bit 0x4. executeBindings writes
 * nothing to any view and only clears the flags, so neither variable ends up in the title or edit
 * text through this class.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.BR;
import com.talrinia.pm.R;

public class AddPropertyFeatureTextChildBindingImpl extends AddPropertyFeatureTextChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, so the mapped ids use slots 1 and 2 and the array needs three
        // entries.
        sViewsWithIds.put(R.id.title_feature_checked_child, 1);
        sViewsWithIds.put(R.id.editText_feature_checked_child, 2);
    }

    public AddPropertyFeatureTextChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AddPropertyFeatureTextChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the feature. The casts follow
        // the slots: 0 is the container, 2 the edit text and 1 the title.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The container is the root, so its lookup tag is cleared through the field before
        // setRootTag ties this binding to the root view.
        this.checkChildParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x4. A feature change marked as 0x1 before this
                // call is overwritten.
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
        // Sends the value to a setter by its variable id. An unknown id returns false, and a value
        // of the wrong type makes the cast throw ClassCastException.
        if (BR.feature == variableId) {
            setFeature((com.talrinia.common.model.Features) variable);
        }
        else if (BR.itemTitle == variableId) {
            setItemTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the field and nothing else. No dirty bit is set and no rebind is requested.
     */
    public void setFeature(@Nullable com.talrinia.common.model.Features Feature) {
        this.mFeature = Feature;
    }
    public void setItemTitle(@Nullable String ItemTitle) {
        this.mItemTitle = ItemTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0, the feature, is handled. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFeature((com.talrinia.common.model.Features) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeature(com.talrinia.common.model.Features Feature, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true. Any other property id
        // returns false, which tells the caller to skip the rebind.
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
        // Clearing under the lock makes hasPendingBindings false afterwards. No view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
