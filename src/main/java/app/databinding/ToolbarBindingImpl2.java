/*
 * Connects a toolbar layout with a title, a close button and a list to ToolbarBinding2, without
 * binding any data. mapBindings fills four slots: the three children by id and the root by its
 * tag. The private constructor casts the children into the base type's fields, keeps the root as
 * rootLayout, clears its tag and calls invalidateAll. After that, executeBindings only resets the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;

public class ToolbarBindingImpl2 extends ToolbarBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title takes slot 1, the close button slot 2 and the list slot 3; slot 0 is the root.
        sViewsWithIds.put(IdRes.idToolbarTitle, 1);
        sViewsWithIds.put(IdRes.idCloseButton, 2);
        sViewsWithIds.put(IdRes.idToolbarRecyclerView, 3);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ToolbarBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    /** Creates an instance of {@link ToolbarBindingImpl2}.
     */
    private ToolbarBindingImpl2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @Nullable Object[] bindings
    ) {
        // Argument order follows ToolbarBinding2: close button from slot 2, list from slot 3,
        // title from slot 1.
        super(
                bindingComponent, root, 0,
                (ImageButton) bindings[2],
                (RecyclerView) bindings[3],
                (TextView) bindings[1]
        );

        // The root is only held here; it is the one view mapped by tag, so only its tag is
        // cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
