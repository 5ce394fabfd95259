/*
 * Concrete spinner item binding that copies value into the text view. Dirty bit 0x1 marks a new
 * value and bit 0x2 marks a full invalidate. setValue sets 0x1, notifies listeners of BR.value and
 * requests a rebind; invalidateAll sets 0x2. executeBindings clears the flags under the lock and
 * sets the text when either bit is present.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SimpleSpinnerItemAddPropertyBindingImpl extends SimpleSpinnerItemAddPropertyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id table is needed: the only view is the root, which mapBindings puts in slot 0.
        sViewsWithIds = null;
    }

    public SimpleSpinnerItemAddPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SimpleSpinnerItemAddPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the root's binding tag once it has been mapped.
        this.spinnerItemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "everything" bit here, since 0x1 is taken by value.
                mDirtyFlags = 0x2L;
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
        // Only BR.value is recognised; the variable is cast to String, so another type throws
        // ClassCastException, and any other id returns false without storing anything.
        if (BR.value == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable String Value) {
        // The value is stored before the flag is set, so a pass that sees bit 0x1 reads the new
        // value.
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that value changed before the view itself is
        // updated.
        notifyPropertyChanged(BR.value);
        // Queues a pass rather than updating the text view now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so it is at least as new as the bit that triggered this
        // pass.
        java.lang.String value = mValue;
        // The mask 0x3 covers both bits; after setValue("x") the flags are 0x1, 0x1 & 0x3 is 1,
        // and the text becomes "x".
        if ((dirtyFlags & 0x3L) != 0) {

            // A null value is passed through to setText as is.
            TextViewBindingAdapter.setText(this.spinnerItemText, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
