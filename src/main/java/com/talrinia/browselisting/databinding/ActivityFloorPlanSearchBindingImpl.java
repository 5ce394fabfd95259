/*
 * Binds the floor-plan search screen: a search field, a divider, a fragment container and an
 * included toolbar binding that this class owns and drives. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to the toolbar binding. executeBindings sets the search icon and
 * the toolbar's icon and title, then always runs the toolbar's own pending bindings.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityFloorPlanSearchBindingImpl extends ActivityFloorPlanSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 search field, 2 included toolbar, 3 divider, 4 fragment container.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The layout at slot 0 includes the toolbar layout, whose binding goes in slot 2.
        sIncludes.setIncludes(0
            , new String[] {"toolbar_with_title_and_back_button"}
            , new int[] {2}
            , new int[] {R.layout.toolbar_with_title_and_back_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFloorPlanSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFloorPlanSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) bindings[2]
            );
        this.etSearch.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this binding.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 drives the only block in executeBindings, so the static icon and title
                // are applied on construction and after each full invalidation.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated as well so its own values are reapplied.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar binding counts as pending here.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar binding observes with the same lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding LayoutToolbarObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 makes hasPendingBindings report true; executeBindings acts only on
                    // 0x2 and on the toolbar's own bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes made during this pass
            // start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding layoutToolbar = this.layoutToolbar;

        if ((dirtyFlags & 0x2L) != 0) {
            androidx.appcompat.widget.AppCompatEditText rvEtSearch = this.etSearch;
            android.graphics.drawable.Drawable rvEtSearchContextCompatGetDrawableRvEtSearchGetContextRDrawableIcSearchGrey = AppCompatResources.getDrawable(rvEtSearch.getContext(), R.drawable.ic_search_grey);
            // Puts the grey search icon at the start of the field, so it follows layout direction.
            TextViewBindingAdapter.setDrawableStart(rvEtSearch, rvEtSearchContextCompatGetDrawableRvEtSearchGetContextRDrawableIcSearchGrey);

            android.graphics.drawable.Drawable androidDrawableIcBackWhite = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_white);
            layoutToolbar.setIcon(androidDrawableIcBackWhite);

            java.lang.String androidStringSearchResult = getRoot().getResources().getString(R.string.STR_SEARCH_RESULT);
            // The toolbar title comes from the STR_SEARCH_RESULT string resource.
            layoutToolbar.setTitle(androidStringSearchResult);
        }
        // Runs outside the flag check, so the toolbar's own changes flush on every pass of this
        // binding.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
