/*
 * Connects an item layout to ItemBinding without binding any data: every child view is found by id
 * and nothing is written to the views. The public constructor has mapBindings fill a five-slot
 * array. The private one casts each slot to its field, clears the root's tag and calls
 * invalidateAll, and executeBindings only resets the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.IdRes;

public class ItemBindingImpl extends ItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the container, 2 the icon, 3 the subtitle and 4 the title; slot 0 is left for
        // the root, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.idItemContainer, 1);
        sViewsWithIds.put(IdRes.idItemIcon, 2);
        sViewsWithIds.put(IdRes.idItemSubtitle, 3);
        sViewsWithIds.put(IdRes.idItemTitle, 4);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            // Any non-zero value marks work as pending; 1 is enough, since executeBindings binds
            // nothing.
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

    /** Creates an instance of {@link ItemBindingImpl}.
     */
    private ItemBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root,
        @Nullable Object[] bindings
    ) {
        super(
            bindingComponent, root, 0,
            (TextView) bindings[4],
            (ImageView) bindings[2],
            (TextView) bindings[3],
            (LinearLayout) bindings[1]
        );


        // Only the root was found by tag, so only its tag is cleared; the id-mapped children are
        // left as they are.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
