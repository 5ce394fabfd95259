/*
 * Binds a layout whose root is itself the check box, with no variables and no expressions. The
 * public constructor maps one view slot and hands it to the private constructor. That constructor
 * clears the slot's tag, registers the binding on the root and calls invalidateAll.
 * executeBindings then only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckBoxBindingImpl extends CheckBoxBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at all ones, so the binding reports pending work until the first pass; invalidateAll
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;


    public CheckBoxBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so the one slot is filled from the root's binding tag alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /** Creates an instance of {@link CheckBoxBindingImpl}.
     */
    private CheckBoxBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root,
        @Nullable Object[] bindings
    ) {
        super(
            bindingComponent, root, 0,
            (CheckBox) bindings[0]
        );

        this.checkBox.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
