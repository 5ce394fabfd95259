/*
 * Binds the main screen layout, which includes a layout_error sub-layout and holds views found by
 * id, such as the toolbar, the drawer toggles, the web view and the progress bar. mapBindings
 * fills ten slots: slot 0 is the root ConstraintLayout, slot 2 is the nested ErrorViewBinding, and
 * the remaining slots come from the id table. The nested binding is registered as a child, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it, so
 * it rebinds together with this binding. onFieldChange sends local field 0 to the included binding
 * and field 1 to the hamburger-menu flag, and each handler only sets a dirty bit.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ErrorViewBinding;

import com.talrinia.pm.R;

import im.delight.android.webview.AdvancedWebView;

public class MainActivityBinding extends PlotfinderWebviewFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        // Ten slots in all; the layout_error include sits under the root (index 0) and its binding
        // goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_error"}, new int[]{2}, new int[]{R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor casts; for example webview goes to slot 7 as
        // the AdvancedWebView and progressBar to slot 8 as the ProgressBar.
        sViewsWithIds.put(com.bayut.bayuteg.R.id.loader, 1);
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 3);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.llToolbarViews, 4);
        sViewsWithIds.put(R.id.drawerToggle, 5);
        sViewsWithIds.put(com.talrinia.login.R.id.tbTitle, 6);
        sViewsWithIds.put(R.id.webview, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.drawerToggleSec, 9);
    }

    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local fields that onFieldChange handles: the included error binding
        // and the hamburger-menu flag.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (ErrorViewBinding) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[4]
            , (View) bindings[1]
            , (ProgressBar) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (Toolbar) bindings[3]
            , (AdvancedWebView) bindings[7]
            );
        this.clMain.setTag(null);
        // Registers the included binding as a child, so its change events reach onFieldChange as
        // local field 0.
        setContainedBinding(this.constraintError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) marks a full rebind; the included binding is invalidated as well,
                // so both are refreshed.
                mDirtyFlags = 0x4L;
        }
        constraintError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this binding, even when
        // this binding's own flags are clear.
        if (constraintError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 254 is the toShowHamburgerMenu variable; the value must be an ObservableBoolean or null
        // for the cast to succeed.
        if (254 == variableId) {
            setToShowHamburgerMenu((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToShowHamburgerMenu(@Nullable androidx.databinding.ObservableBoolean ToShowHamburgerMenu) {
        this.mToShowHamburgerMenu = ToShowHamburgerMenu;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, so both observe on the same
        // lifecycle.
        constraintError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConstraintError((ErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeToShowHamburgerMenu((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConstraintError(ErrorViewBinding ConstraintError, int fieldId) {
        // Field id 0 stands for a change of the whole object, which sets flag 0; any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToShowHamburgerMenu(androidx.databinding.ObservableBoolean ToShowHamburgerMenu, int fieldId) {
        // ObservableBoolean reports its value changes with field id 0, which sets flag 1 (0x2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without evaluating any expression of its own, then lets the included
        // binding carry out its pending work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(constraintError);
    }
    /* flag mapping
        flag 0 (0x1L): constraintError
        flag 1 (0x2L): toShowHamburgerMenu
        flag 2 (0x4L): null
    flag mapping end*/
}
