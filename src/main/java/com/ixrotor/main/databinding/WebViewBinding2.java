/*
 * Binds a web page screen: a ConstraintLayout holding a toolbar with back and share icons and a
 * title, a loader view, a progress bar, an AdvancedWebView and an included error layout. It keeps
 * an ObservableBoolean variable and a nested error binding, and onFieldChange handles a change on
 * either by setting a dirty bit. The nested binding also receives invalidation, pending checks,
 * the lifecycle owner and execution from this one. executeBindings updates no view from the
 * variable; it only clears flags and runs the error layout's bindings.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ErrorViewBinding;

import com.talrinia.pm.R;

public class WebViewBinding2 extends YoutubeWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root at 0, the included layout_error at 2 inside the root, and the seven
        // id-mapped views in 1 and 3 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"layout_error"},
                new int[]{2},
                new int[]{R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        // The ids are taken from several R classes; each is matched by value, and only its slot
        // number matters to the casts in the constructor.
        sViewsWithIds.put(com.bayut.bayuteg.R.id.loader, 1);
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 3);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ivBack, 4);
        sViewsWithIds.put(com.talrinia.login.R.id.tbTitle, 5);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.iv_share, 6);
        sViewsWithIds.put(R.id.webview, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    private long mDirtyFlags = -1L;

    public WebViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WebViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two local fields: 0 is the error binding and 1 the hamburger-menu flag, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (ErrorViewBinding) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (View) bindings[1]
                , (ProgressBar) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (im.delight.android.webview.AdvancedWebView) bindings[7]);
        this.clMain.setTag(null);
        // Makes the included error layout send its rebind requests through this binding.
        setContainedBinding(this.constraintError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a change from the error binding, 0x2 from the hamburger flag and 0x4 a
            // full invalidation, which also invalidates the error layout on the next line.
            mDirtyFlags = 0x4L;
        }
        constraintError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the error layout keeps this binding pending as well.
        if (constraintError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 254 is the only variable accepted; any other id returns false.
        if (254 == variableId) {
            setToShowHamburgerMenu((androidx.databinding.ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeConstraintError((ErrorViewBinding) object, fieldId);
            case 1:
                return onChangeToShowHamburgerMenu((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeConstraintError(ErrorViewBinding ConstraintError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToShowHamburgerMenu(androidx.databinding.ObservableBoolean ToShowHamburgerMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setToShowHamburgerMenu(@Nullable androidx.databinding.ObservableBoolean ToShowHamburgerMenu) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mToShowHamburgerMenu = ToShowHamburgerMenu;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included error layout the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        // Set the LifecycleOwner for any ViewDataBinding members
        this.constraintError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags without reading them, then runs any pending bindings of the error
            // layout.
            mDirtyFlags = 0;
        }
        executeBindingsOn(constraintError);
    }
}
