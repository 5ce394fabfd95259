/*
 * Binds the main screen layout, where the only data is a title shown in a text view. setTitle
 * stores the value, sets bit 0x1 and asks for a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits and, when either is set, writes the title text and
 * hides the view for a null title. The header, icon, list and guidelines are only looked up by id
 * and handed to MainContentBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BR;
import app.res.IdRes;

public class MainContentBindingImpl extends MainContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 are filled by id. Slot 0 (the root) and slot 1 (the title view) come from
        // their binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.idEndGuideline, 2);
        sViewsWithIds.put(IdRes.idCenterGuideline, 3);
        sViewsWithIds.put(IdRes.idStartGuideline, 4);
        sViewsWithIds.put(IdRes.idHeaderIcon, 5);
        sViewsWithIds.put(IdRes.idHeaderView, 6);
        sViewsWithIds.put(IdRes.idMainRecyclerView, 7);
    }

    /**
     * Bit 0x1 means the title changed and 0x2 a full invalidation; the initial all-ones value
     * keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public MainContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock setTitle uses, so a title set mid-pass leaves its bit
        // for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String localTitle = this.title;
        int titleVisibility = 0;

        long titleFlags = dirtyFlags & 0X3L;
        boolean hasTitle = false;
        if (titleFlags != 0L) {
            hasTitle = localTitle != null;
            if (titleFlags != 0L) {
                dirtyFlags |= hasTitle ? 0X8L : 0X4L;
            }

            // For example, setTitle(null) leads to GONE here, while any non-null title leads to
            // VISIBLE.
            titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0X3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, localTitle);
            this.titleView.setVisibility(titleVisibility);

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
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTitle(@Nullable String title) {

        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0X1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the title id is accepted; a non-String value throws ClassCastException, and any
        // other id returns false.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /** Creates an instance of {@link MainContentBindingImpl}.
     */
    private MainContentBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root,
        @Nullable Object[] bindings
    ) {
        // Argument order follows MainContentBinding's constructor: header 6, start guideline 4,
        // center 3, end 2, icon 5, list 7, title 1.
        super(
            bindingComponent, root, 0,
            (View) bindings[6],
            (Guideline) bindings[4],
            (Guideline) bindings[3],
            (Guideline) bindings[2],
            (ImageView) bindings[5],
            (RecyclerView) bindings[7],
            (TextView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
