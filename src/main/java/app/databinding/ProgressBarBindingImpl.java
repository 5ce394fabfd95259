/*
 * Connects a layout whose root is a single progress bar to ProgressBarBinding, with no variables
 * or expressions. mapBindings fills one slot, the root, which becomes progressBar. The private
 * constructor clears its tag, registers the binding on the root and calls invalidateAll.
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressBarBindingImpl extends ProgressBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view, the root, is found by its binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;


    public ProgressBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so a pass just clears the pending flag.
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

    /** Creates an instance of {@link ProgressBarBindingImpl}.
     */
    private ProgressBarBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root,
        @Nullable Object[] bindings
    ) {
        super(
            bindingComponent, root, 0,
            (ProgressBar) bindings[0]
        );

        this.progressBar.setTag(null);

        setRootTag(root);
        // Comes after the super call and setRootTag; the flag it sets is what hasPendingBindings
        // reports until the first pass.
        invalidateAll();
    }

}
