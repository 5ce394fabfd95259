/*
 * Connects a layout whose root is a linear container to LinearContainerBinding, with no variables
 * or expressions. mapBindings fills one slot, the root, which the private constructor passes up as
 * container. The constructor then clears its tag and registers the binding before calling
 * invalidateAll. After the first pass, executeBindings only clears the flag and hasPendingBindings
 * reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBindingImpl extends LinearContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Holds all ones until the constructor's invalidateAll sets it to 1; the pass after that
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;


    public LinearContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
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

    /**
     * With zero observed fields passed up, no field change is ever reported, so false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /** Creates an instance of {@link LinearContainerBindingImpl}.
     */
    private LinearContainerBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root,
        @Nullable Object[] bindings
    ) {
        super(
            bindingComponent, root, 0,
            (LinearLayout) bindings[0]
        );

        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
