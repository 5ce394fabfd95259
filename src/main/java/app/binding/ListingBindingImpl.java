/*
 * Builds the listing binding from an inflated root and fills the nested bottom-quota binding's
 * title from a string resource. mapBindings fills a 12-slot array using INCLUDES and VIEWS. The
 * private constructor casts the slots into the base constructor, clears tags, registers
 * bottomQuota as contained and calls invalidateAll. In dirtyFlags, bit 2 means a full refresh and
 * bit 1 an _all change reported by bottomQuota. executeBindings clears the bits, sets the title
 * only on a full refresh, then runs the nested pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import res.BindingVariables;
import res.LayoutRes;
import res.StringRes;
import res.ViewId;

public class ListingBindingImpl extends ListingBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    @NonNull
    private final ConstraintLayout bottomQuotaContainer;
    private long dirtyFlags = -1;

    static {
        // The root (slot 0) includes layout_bottom_quota_ordering, bound into slot 3 as
        // bottomQuota; 12 must match the count given to mapBindings.
        INCLUDES = new IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[]{"layout_bottom_quota_ordering"}, new int[]{3}, new int[]{LayoutRes.layout_bottom_quota_ordering});
        VIEWS = new SparseIntArray();
        VIEWS.put(ViewId.footerDivider, 2);
        VIEWS.put(ViewId.appBarLayout, 4);
        VIEWS.put(ViewId.collapsingToolbar, 5);
        VIEWS.put(ViewId.toolbar, 6);
        VIEWS.put(ViewId.backImage, 7);
        VIEWS.put(ViewId.messageText, 8);
        VIEWS.put(ViewId.grandTotalText, 9);
        VIEWS.put(ViewId.listDivider, 10);
        VIEWS.put(ViewId.itemList, 11);
    }

    public ListingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS));
    }

    private ListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by position: headerImage is the view with id backImage (slot 7),
        // divider the one with listDivider (slot 10), actionText the one with grandTotalText (slot
        // 9), and footerView is slot 2.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[4], (ImageView) bindings[7], (View) bindings[10], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[11], (Toolbar) bindings[6], (CollapsingToolbarLayout) bindings[5], (TextView) bindings[8], (AppCompatTextView) bindings[9], (AbstractLottieTitleBinding) bindings[3], (View) bindings[2]);
        this.rootLayout.setTag(null);
        // Slot 1 is held privately and is not in VIEWS; its tag is cleared like the root's.
        this.bottomQuotaContainer = (ConstraintLayout) bindings[1];
        this.bottomQuotaContainer.setTag(null);
        setContainedBinding(this.bottomQuota);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 1, but bottomQuota is invalidated directly below, so
            // it is still refreshed.
            this.dirtyFlags = 2;
        }
        this.bottomQuota.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.bottomQuota.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBottomQuota((AbstractLottieTitleBinding) object, fieldId);
    }

    private boolean onChangeBottomQuota(@Nullable AbstractLottieTitleBinding bottomQuota, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                // Only an _all change marks bit 1 and asks for a rebind; any other field id
                // returns false.
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomQuota.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full refresh (bit 2) reloads the title, so a pass caused by bottomQuota alone
        // (flags 1) leaves the title unchanged.
        if ((2 & flags) != 0) {
            // The string comes from the root view's resources, and the title is set before the
            // nested pass below runs.
            this.bottomQuota.setTitle(getRoot().getResources().getString(StringRes.bottomQuotaTitle));
        }
        executeBindingsOn(this.bottomQuota);
    }
}
