/*
 * Binds a row layout with a label and a value text view inside a linear root, passing the mapped
 * views to ItemRowBinding without binding any data. The public constructor has mapBindings fill
 * three slots. The private one hands them up and clears the container's tag before registering on
 * the root and calling invalidateAll. After that, executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;

public class SimpleTextBinding extends ItemRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The label goes in slot 1 and the value in slot 2, both found by id; slot 0 is the root,
        // found by its tag.
        sViewsWithIds.put(IdRes.idRowLabel, 1);
        sViewsWithIds.put(IdRes.idRowValue, 2);
    }

    private long mDirtyFlags = -1L;


    public SimpleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        // No fields are observed, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /** Creates an instance of {@link SimpleTextBinding}.
     */
    private SimpleTextBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root,
        @Nullable Object[] bindings
    ) {
        // Passed in the order label (slot 1), root layout (slot 0), value (slot 2).
        super(
            bindingComponent, root, 0,
            (TextView) bindings[1],
            (LinearLayout) bindings[0],
            (TextView) bindings[2]
        );

        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
