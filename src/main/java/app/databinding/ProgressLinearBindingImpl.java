/*
 * Connects a linear container holding a progress bar to ProgressLinearBinding, with no variables
 * or expressions. mapBindings fills two slots: the root container from its tag and the progress
 * bar from its id. The private constructor passes both up, clears the container's tag and calls
 * invalidateAll. executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;

public class ProgressLinearBindingImpl extends ProgressLinearBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The progress bar goes in slot 1; slot 0 is kept for the root container.
        sViewsWithIds.put(IdRes.idProgressBar, 1);
    }

    private long mDirtyFlags = -1L;


    public ProgressLinearBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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

    /** Creates an instance of {@link ProgressLinearBindingImpl}.
     */
    private ProgressLinearBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root,
        @Nullable Object[] bindings
    ) {
        // Argument order follows ProgressLinearBinding: the progress bar from slot 1 first, then
        // the container from slot 0.
        super(
            bindingComponent, root, 0,
            (ProgressBar) bindings[1],
            (LinearLayout) bindings[0]
        );

        // The progress bar was found by id, so only the container's tag is cleared.
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
