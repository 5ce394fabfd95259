/*
 * Binding for the home screen shell: a loader, a container, a fragment container, a bottom
 * navigation bar and an onboarding container under a coordinator layout. It declares no variables,
 * so executeBindings only resets the dirty flag. The real work happens once in the constructors,
 * which locate six views and pass them to the parent binding.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeContainerBinding extends HomeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids come from two different R classes; each maps to its slot in the bindings array, with
        // slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(com.talrinia.login.R.id.container, 2);
        sViewsWithIds.put(com.talrinia.login.R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.bottom_nav_view, 4);
        sViewsWithIds.put(R.id.onboarding_container, 5);
    }

    public HomeContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must equal the number of slots read back in the private constructor, 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private HomeContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order, so each cast must stay paired with its slot: 4 is the
        // bottom bar, 2 the container, 3 the fragment container, 1 the loader and 5 the onboarding
        // container.
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[4], (LinearLayout) bindings[2], (CoordinatorLayout) bindings[0],
                (FrameLayout) bindings[3], (View) bindings[1], (FrameLayout) bindings[5]);
        this.contentHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
